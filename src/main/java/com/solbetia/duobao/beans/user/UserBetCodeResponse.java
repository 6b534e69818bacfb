/*
 * Holds a ret status and an array of CodeList entries.
 */
package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 批量购买幸运码
 */
public class UserBetCodeResponse extends Jsonable {
    public int ret;
    public CodeList[] list;

    /**
     * Each entry pairs one time string with the codes listed under it.
     */
    public static class CodeList extends Jsonable {
        public String time;
        public String[] code;
    }
}
