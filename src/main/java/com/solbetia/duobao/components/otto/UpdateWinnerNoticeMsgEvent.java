package com.solbetia.duobao.components.otto;

/**
 * 更新中奖公告
 */
public class UpdateWinnerNoticeMsgEvent {
}
