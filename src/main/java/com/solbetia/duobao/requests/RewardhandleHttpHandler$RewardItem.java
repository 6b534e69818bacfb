/*
 * One reward entry, parsed from JSON through Jsonable and passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same field order and the same
 * types, since a Parcel holds values by position only: swapping two writes, or reading result_time
 * with readInt instead of readLong, shifts every later field.
 */
package com.solbetia.duobao.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.solbetia.duobao.beans.Jsonable;

public class RewardhandleHttpHandler$RewardItem extends Jsonable implements Parcelable {
        /**
         * Android finds the creator through a public static field named CREATOR, so the name must
         * not change.
         */
        public static final Parcelable.Creator<RewardhandleHttpHandler$RewardItem> CREATOR = new RewardhandleHttpHandler$RewardItem$1();
        public int id;
        public int user_id;
        public int goods_id;
        public int goods_type;
        public int goods_period;
        public String goods_name;
        public String goods_image;
        public int goods_price;
        public int goods_buy_unit;
        public String lucky_code;
        public String unique_period;
        public long result_time;
        public int betting_count;
        public int betting_time;
        public int status;
        public int is_read;

        /**
         * Reads back in exactly the order writeToParcel writes: ints, then the two name and image
         * strings, and so on down to is_read. A null string round-trips as null.
         */
        protected RewardhandleHttpHandler$RewardItem(final Parcel in) {
            this.id = in.readInt();
            this.user_id = in.readInt();
            this.goods_id = in.readInt();
            this.goods_type = in.readInt();
            this.goods_period = in.readInt();
            this.goods_name = in.readString();
            this.goods_image = in.readString();
            this.goods_price = in.readInt();
            this.goods_buy_unit = in.readInt();
            this.lucky_code = in.readString();
            this.unique_period = in.readString();
            this.result_time = in.readLong();
            this.betting_count = in.readInt();
            this.betting_time = in.readInt();
            this.status = in.readInt();
            this.is_read = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.user_id);
            dest.writeInt(this.goods_id);
            dest.writeInt(this.goods_type);
            dest.writeInt(this.goods_period);
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_image);
            dest.writeInt(this.goods_price);
            dest.writeInt(this.goods_buy_unit);
            dest.writeString(this.lucky_code);
            dest.writeString(this.unique_period);
            dest.writeLong(this.result_time);
            dest.writeInt(this.betting_count);
            dest.writeInt(this.betting_time);
            dest.writeInt(this.status);
            dest.writeInt(this.is_read);
        }
    }
