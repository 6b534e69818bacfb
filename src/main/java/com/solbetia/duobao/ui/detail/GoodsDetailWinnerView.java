/*
 * Panel that shows the winner of a goods period: ids, nickname, avatar, winning code, bet count,
 * period and result time. bind stores the context, URLs and detail, wires the rules link, and
 * fills each text through a helper that formats a resource string. It then asks for the avatar. A
 * click on the rules link opens the win-rules activity with the detail's algorithm data. A click
 * on the avatar or name opens a web page for the winner.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import de.hdodenhof.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_goods_detail_big_winner)
public class GoodsDetailWinnerView extends LinearLayout {
    @ViewById TextView userIdText;
    @ViewById TextView nicknameText;
    @ViewById CircleImageView avatar;
    @ViewById TextView rulesLinkText;
    @ViewById TextView resultTimeText;
    @ViewById TextView uniquePeriodText;
    @ViewById TextView luckCodeText;
    @ViewById TextView luckUserBetCountText;
    @ViewById TextView totalCountText;

    private Context context;
    private BaseUrls baseUrls;
    /**
     * Pattern with milliseconds, used only when the detail has no ready-made result time string.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());

    /**
     * Stays null until bind gets a non-null detail; both click handlers read it when clicked.
     */
    GoodsDetailResponse goodsDetail = null;

    public GoodsDetailWinnerView(Context context) {
        super(context);
    }

    public GoodsDetailWinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setTotalCount(int userId) {
        totalCountText.setText(Html.fromHtml(String.format(getResources().getString(R.string.my_luck_user_id),
                userId)));
    }

    private void setupRulesClick(final Context context ) {
        rulesLinkText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked at click time, so a click before bind does nothing.
                if (goodsDetail != null && goodsDetail.info != null) {
                    UmengHelper.recordDetailClick(context, rulesLinkText.getText().toString());
                    WinRulesActivity_.intentBuilder(context).betRecords(goodsDetail.info.result_detail)
                            .goodsId(goodsDetail.info.goods_id)
                            .resultCode(goodsDetail.info.luck_code)
                            .lotteryUrl(goodsDetail.info.luck_alg.lottery_url)
                            .lotteryPeriod(goodsDetail.info.luck_alg.lottery_period)
                            .lotteryCode(goodsDetail.info.luck_alg.lottery_code)
                            .sumTime(goodsDetail.info.luck_alg.sum_time)
                            .goodsPeriod(goodsDetail.info.goods_period).start();
                }
            }
        });
    }

    private void setUserId(String userId) {
        // A null or empty value shows the no_access resource text instead.
        if (TextUtils.isEmpty(userId)) {
            userId = getResources().getString(R.string.no_access);
        }
        userIdText.setText(Html.fromHtml(String.format(getResources().getString(R.string.user_id),
                userId)));
    }

    private void setNickname(String nickname , int userId) {
        // An empty nickname falls back to the id as text, so id 123 shows as "123".
        if (TextUtils.isEmpty(nickname)) {
            nickname = userId + "";
        }
        nicknameText.setText(Html.fromHtml(String.format(getResources().getString(R.string.my_luck_user_name),
                nickname)));
    }

    private void setLuckBetCount(int count) {
        luckUserBetCountText.setText(Html.fromHtml(String.format(getResources().getString(R.string.win_bao_total),
                count)));
    }

    private void setUniquePeriod(String uniquePeriod) {
        uniquePeriodText.setText(Html.fromHtml(String.format(getResources().getString(R.string.bao_period),
                uniquePeriod)));
    }

    /**
     * Unlike the other setters, the result time is not passed through Html.fromHtml.
     */
    private void setResultTime(String resTime) {
        resultTimeText.setText(String.format(getResources().getString(R.string.game_result_date),
                resTime));
    }

    private void setLuckCode(String code) {
        // A null code shows as an empty string.
        String text = (code == null ? "":code);
        luckCodeText.setText(text);
    }


    public void bind(Context context, GoodsDetailResponse goodsDetail,BaseUrls baseUrls, DisplayImageOptions options) {
        // A null detail leaves the panel and its stored fields unchanged.
        if (goodsDetail != null) {
            this.context = context;
            this.baseUrls = baseUrls;
            this.goodsDetail = goodsDetail;
            // The listener is set anew on each bind and reads goodsDetail when clicked, so it
            // follows the latest bind.
            setupRulesClick(context);

            setLuckBetCount(goodsDetail.info.luck_user_betting_count);
            setTotalCount(goodsDetail.info.luck_user_id);
            setLuckCode(goodsDetail.info.luck_code);
            setUserId(goodsDetail.info.luck_user_ip_address);
            setUniquePeriod(goodsDetail.info.unique_period);
            setNickname(goodsDetail.info.luck_user_nickname, goodsDetail.info.luck_user_id);
            loadAvatar(goodsDetail.info.luck_user_pic, options);
            // A null or empty result_time_str falls back to formatting reuslt_time as milliseconds
            // since the epoch, in the default time zone.
            if (TextUtils.isEmpty(goodsDetail.info.result_time_str)) {
                setResultTime(dateFormat.format(new Date(goodsDetail.info.reuslt_time)));
            }else {
                setResultTime(goodsDetail.info.result_time_str);
            }

        }
    }

    /**
     * Marked to run on the UI thread; the subclass posts the call to the main looper.
     */
    @UiThread
    void setAvatar(Bitmap bitmap) {
        this.avatar.setImageBitmap(bitmap);
    }

    @Click({R.id.avatar, R.id.winner_name_txt})
    void onUserDetailClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.avatar:
            case R.id.winner_name_txt:
                // baseUrls is only assigned in bind, after its non-null detail check, so a
                // non-null value here means goodsDetail is set too.
                if (baseUrls != null) {
                    // For user id 42, the page is the other-user URL followed by "?user_id=42".
                    String url = baseUrls.getOtherUserDetailUrl() + "?user_id=" + goodsDetail.info.luck_user_id;
                    Intent intent = DBWebActivity_.createIntentBuilder(context)
                            .title(getResources().getString(R.string.home_title)).url(url).get();
                    // NEW_TASK lets the start work when the stored context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
        }
    }


    @UiThread
    void loadAvatar(String src, DisplayImageOptions options) {
        // Only sources that start with "http", which includes https, are loaded; any other source
        // leaves the avatar's current image.
        if (!TextUtils.isEmpty(src) && src.startsWith("http")) {
            ExImageLoader.getInstance().displayImage(src,avatar,options);
        }
    }


}
