/*
 * Bet record response for a goods item: ret, msg, count and t, then records grouped under
 * time_flag labels, where each group holds Records that describe one user's bet on one goods
 * period with nickname, IP, time and bet count. Items holds the same kind of group as a List, and
 * Items1 pairs one label with a single record.
 */
package com.solbetia.duobao.beans.goods;

import com.solbetia.duobao.beans.Jsonable;

import java.util.List;

public class GoodsDetailBetRecordsResponse extends Jsonable {
	public int ret;
	public String msg;
	public int count;
	public long t;
	public RecordWrapper[] records;

	public static class RecordWrapper extends Jsonable {
		public String time_flag;
		public Records[] record_list;
	}

	public static class Items extends Jsonable {
		public String time_flag;
		public List<Records> record_list;
	}

	public static class Items1 extends Jsonable {
		public String time_flag;
		public Records record;
	}

	public static class Records extends Jsonable {
		public int user_id;
		public String user_nickname;
		public String user_pic;
		public String user_ip;
		public String user_ip_addr;
		public long user_betting_time;
		public String user_betting_time_str;
		public int user_betting_count;
		public int goods_id;
		public String goods_name;
		public int goods_period;
		public String unique_period;
		public int status;
	}
}
