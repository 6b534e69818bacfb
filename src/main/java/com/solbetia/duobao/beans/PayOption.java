/*
 * One payment choice for the client, with two channel numbers, a label, a maximum amount and
 * display flags.
 */
package com.solbetia.duobao.beans;

import java.io.Serializable;

public class PayOption extends Jsonable implements Serializable{

    public int client_pay_type;//客户端支付类型
    public int type;//充值渠道号
    public String name;
    public String lab;//标签
    public int max_amount;
    public boolean is_show;
    public boolean flag;

}
