package com.solbetia.duobao.beans.share;

import com.solbetia.duobao.beans.BaseResponse;

/**
 * 晒单结果
 */
public class AddShareResponse extends BaseResponse {
    public int share_id;
}
