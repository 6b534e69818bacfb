/*
 * Reply with the available payment options and the current balance; data stays null unless the
 * JSON supplies it.
 */
package com.solbetia.duobao.beans;

import java.util.ArrayList;

public class PayParamsResponse extends Jsonable {

    public int ret;
    public Data data;

    public static class Data extends Jsonable {
        public ArrayList<PayOption> options;
        public int balance;
    }
}
