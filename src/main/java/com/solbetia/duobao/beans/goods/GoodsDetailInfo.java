/*
 * Describes one goods period: its identity, price and betting progress, its start, end and result
 * timing, and the winner's code, user and IP data, with nested arrays for result details and for
 * the winner's betting detail. ResultDetail is the only nested type that is Parcelable, so it
 * alone can travel through an Android Parcel. Its constructor and writeToParcel must keep the same
 * field order.
 */
package com.solbetia.duobao.beans.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.solbetia.duobao.beans.Jsonable;

public class GoodsDetailInfo extends Jsonable {
	public int goods_id;

	public int goods_category_id;

	public long absolute_result_time;

	public String goods_name;

	public String goods_name_highlight;

	public long reuslt_time;

	public String result_time_str;

	public int goods_price;

	public int goods_period;

	public String unique_period;

	public int betting_count;

	public int betting_left_count;

	public int betting_progress;

	public int status;

	public String first_betting_time_str;

	public long start;

	public long end;

	public String start_str;

	public String end_str;

	public int goods_buy_unit;

	public int goods_default_buy_unit;

	public long remain_time;

	public String luck_code;

	public String luck_user_ip;

	public int luck_user_id;

	public String luck_user_nickname;

	public String luck_user_ip_address;

	public int luck_user_betting_count;

	public String luck_user_pic;

	/**
	 * goods_images starts as an empty GoodsImage, so it is non-null before any value is assigned.
	 */
	public GoodsImage goods_images = new GoodsImage();

	public LuckAlgorith luck_alg;

	public ResultDetail[] result_detail;

	public LuckUserBettingDetail[] luck_user_betting_detail;

	public static class LuckUserBettingDetail extends Jsonable {
		public String time_str;
		public long time;
		public String[] codes;
	}

	public static class ResultDetail extends Jsonable implements Parcelable {
		public int user_id;
		public String user_nickname;
		public String date;
		public String time;
		/**
		 * HH:mm:ss:SSS
		 */
		public int time_to_int;
		public int goods_id;
		public int goods_period;
		public String goods_name;
		public String unique_period;
		public int tickets_count;

		/**
		 * Reads fields in exactly the order writeToParcel writes them: an int, two strings, an
		 * int, then the nickname string and the rest. Swapping any two reads would mix up fields
		 * or types.
		 */
		public ResultDetail(Parcel in) {
			this.user_id = in.readInt();
			this.date = in.readString();
			this.time = in.readString();
			this.time_to_int = in.readInt();
			this.user_nickname = in.readString();
			this.goods_id = in.readInt();
			this.goods_period = in.readInt();
			this.goods_name = in.readString();
			this.unique_period = in.readString();
			this.tickets_count = in.readInt();
		}

		/**
		 * Returns 0 to report that the parcel holds no file descriptors.
		 */
		@Override
		public int describeContents() {

			return 0;
		}

		/**
		 * The flags argument is ignored, and all ten fields are written each time. user_nickname
		 * is written after time_to_int, not in declaration order, to match the constructor.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.user_id);
            dest.writeString(this.date);
            dest.writeString(this.time);
            dest.writeInt(this.time_to_int);
            dest.writeString(this.user_nickname);
            dest.writeInt(this.goods_id);
            dest.writeInt(this.goods_period);
            dest.writeString(this.goods_name);
            dest.writeString(this.unique_period);
            dest.writeInt(this.tickets_count);
		}
		/**
		 * CREATOR is the static field Android looks up to rebuild a ResultDetail, or an array of
		 * them, from a Parcel.
		 */
		public static final Creator<ResultDetail> CREATOR = new Creator<ResultDetail>() {
			@Override
			public ResultDetail createFromParcel(Parcel in) {
				return new ResultDetail(in);

			}
			@Override
			public ResultDetail[] newArray(int size) {
				return new ResultDetail[size];
			}
		};
	}

	public static class LuckAlgorith extends Jsonable {
		public String lottery_url;
		public String lottery_code;
		public long sum_time;
		public String lottery_period;
		public int remainder;
		public int goods_price;
		public long base_num;
		public String luck_code;

	}

	public static class GoodsImage extends Jsonable {
		public String main_pic;
		public String[] intro_pics;
		public String[] intro_big_pics;

	}

}
