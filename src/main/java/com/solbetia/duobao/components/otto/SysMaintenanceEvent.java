package com.solbetia.duobao.components.otto;

/**
 * 系统维护
 */
public class SysMaintenanceEvent {
}
