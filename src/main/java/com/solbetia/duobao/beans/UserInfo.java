/*
 * Profile reply: a status, a message and a Data block of account fields such as contact details,
 * balance and invitation code. Data is built up front, so when the JSON has no data key, callers
 * still get an object holding zeros, false and nulls.
 */
package com.solbetia.duobao.beans;

public class UserInfo extends Jsonable {

    public int ret;
    public String msg;
    public Data data = new Data();

    public static class Data extends Jsonable {

        public String email;
        public String mobile_number;
        public String contact_mobile;
        public float brokerage;
        public String avatar;
        public int balance;
        public int gender;
        public int fresh;
		public int id;
        public String nickname;

        public int type;
        public boolean have_password;
        public boolean bind_show; // 是否显示绑定邀请码
        public String bind_code; // 邀请码
    }
}
