/*
 * Fluent builder for the intent that opens WinRulesActivity_. Each setter stores one extra under
 * the key that WinRulesActivity_.injectExtras reads. The builder can be created from a Context, a
 * framework Fragment or a support Fragment, and startForResult launches from whichever of these
 * was given, so the result comes back to that caller.
 */
package com.solbetia.duobao.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.solbetia.duobao.beans.goods.GoodsDetailInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WinRulesActivity_$IntentBuilder_ extends ActivityIntentBuilder<WinRulesActivity_$IntentBuilder_> {

    /**
     * At most one of these is set, depending on the constructor used.
     */
    private android.support.v4.app.Fragment supportFragment;
    private android.app.Fragment fragment;

    public WinRulesActivity_$IntentBuilder_(Context context) {
        super(context, WinRulesActivity_.class);
    }

    public WinRulesActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment's activity serves as the Context for building the intent.
        super(fragment.getActivity(), WinRulesActivity_.class);
        this.fragment = fragment;
    }

    public WinRulesActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), WinRulesActivity_.class);
        this.supportFragment = supportFragment;
    }

    public WinRulesActivity_$IntentBuilder_ sumTime(long sumTime) {
        // Each key string must match the EXTRA_ constant in WinRulesActivity_, or the value is
        // never read back.
        return super.extra("extraSumTime", sumTime);
    }

    public WinRulesActivity_$IntentBuilder_ lotteryUrl(String lotteryUrl) {
        return super.extra("extraLotteryUrl", lotteryUrl);
    }

    public WinRulesActivity_$IntentBuilder_ betRecords(GoodsDetailInfo.ResultDetail[] betRecords) {
        return super.extra("extraLastFiftyBetRecords", betRecords);
    }

    @Override
    public void startForResult(int requestCode) {
        // Checked in order: support fragment, framework fragment, Activity context, then any other
        // context.
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(intent, requestCode);
        } else if (this.fragment != null) {
            // The framework fragment overload that takes options exists only from API 16.
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                this.fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            // A non-Activity context cannot receive a result, so requestCode is dropped and the
            // activity is simply started.
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public WinRulesActivity_$IntentBuilder_ goodsId(int goodsId) {
        return super.extra("extraGoodsId", goodsId);
    }

    public WinRulesActivity_$IntentBuilder_ lotteryCode(String lotteryCode) {
        return super.extra("extraLotteryCode", lotteryCode);
    }

    public WinRulesActivity_$IntentBuilder_ goodsPeriod(int goodsPeriod) {
        return super.extra("extraGoodsPeriod", goodsPeriod);
    }

    public WinRulesActivity_$IntentBuilder_ lotteryPeriod(String lotteryPeriod) {
        return super.extra("extraLotteryPeriod", lotteryPeriod);
    }

    public WinRulesActivity_$IntentBuilder_ resultCode(String resultCode) {
        // The key is spelled "extraGoodsRusltCode", matching EXTRA_GOODS_RESULT_CODE exactly.
        return super.extra("extraGoodsRusltCode", resultCode);
    }
}
