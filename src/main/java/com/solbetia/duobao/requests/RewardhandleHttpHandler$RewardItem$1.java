/*
 * Parcelable.Creator used as RewardItem.CREATOR; createFromParcel hands the parcel to createItem,
 * which calls RewardItem's protected parcel constructor, reachable here because both classes share
 * a package.
 */
package com.solbetia.duobao.requests;

import android.os.Parcel;
import android.os.Parcelable;

final class RewardhandleHttpHandler$RewardItem$1 implements Parcelable.Creator {
        RewardhandleHttpHandler$RewardItem$1() {
        }

        public RewardhandleHttpHandler$RewardItem createItem(final Parcel in) {
            return new RewardhandleHttpHandler$RewardItem(in);
        }

        public RewardhandleHttpHandler$RewardItem[] createArray(final int size) {
            return new RewardhandleHttpHandler$RewardItem[size];
        }

        @Override
        public Object createFromParcel(final Parcel in) {
            return createItem(in);
        }

        @Override
        public Object[] newArray(final int size) {
            return createArray(size);
        }
    }
