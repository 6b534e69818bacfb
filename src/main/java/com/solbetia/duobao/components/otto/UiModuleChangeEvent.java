package com.solbetia.duobao.components.otto;

/**
 * UI模块变化
 */
public class UiModuleChangeEvent {
}
