package com.solbetia.duobao.components.otto;

/**
 * 更新反馈
 */
public class UpdateFeedbackEvent {
}
