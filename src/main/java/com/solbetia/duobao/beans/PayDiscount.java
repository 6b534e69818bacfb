/*
 * One discount rule, with a rate and a minimum amount; being Serializable lets it sit inside
 * PayDiscountResponse.Data.
 */
package com.solbetia.duobao.beans;

import java.io.Serializable;

public class PayDiscount extends Jsonable implements Serializable {

    public float rate;//折扣率
    public int min_amount;//最小价格
}
