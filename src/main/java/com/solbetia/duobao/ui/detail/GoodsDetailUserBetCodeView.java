/*
 * Row that shows the current user's bet codes for a goods item, with up to six codes inline and a
 * button that opens the full list. bindCodes flattens the code arrays into the shared codes list,
 * decides which rows and buttons show, fills the count text and installs the click listener. That
 * listener later reads codes and goodsDetail to build the activity intent.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;
import com.solbetia.duobao.beans.user.UserBetCodeResponse;
import com.solbetia.duobao.components.stat.UmengHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_goods_detail_user_bet_code)
public class GoodsDetailUserBetCodeView extends LinearLayout {

    GoodsDetailResponse goodsDetail;

    /**
     * Filled by bindCodes and read by the more button when clicked, so it holds the codes of the
     * latest bind.
     */
    public ArrayList<String> codes = new ArrayList<String>();

    @ViewById TextView codeView1;
    @ViewById TextView codeView2;
    @ViewById TextView codeView3;
    @ViewById TextView codeView4;
    @ViewById TextView codeView5;
    @ViewById TextView codeView6;

    @ViewById TextView moreButton;
    @ViewById TextView countText;
    @ViewById LinearLayout codeContainer;

    public void bindCodes(Context context, UserBetCodeResponse.CodeList[] codeList
            , GoodsDetailResponse goodsDetail) {
        // A null or empty array returns before anything changes, keeping the previous codes and
        // views.
        if (codeList == null || codeList.length < 1) {
            return;
        }
        this.goodsDetail = goodsDetail;
        // Clearing first stops codes from an earlier bind from piling up.
        codes.clear();
        TextView[] textViews = { codeView1, codeView2, codeView3, codeView4, codeView5, codeView6 };
        for (UserBetCodeResponse.CodeList codeListEntry : codeList) {
            codes.addAll(Arrays.asList(codeListEntry.code));
        }
        int size = codes.size();
        // If every entry has an empty code array, size is 0 and the views keep their old state,
        // even though codes was cleared.
        if (size >= 1) {
            // The second row shows from the fourth code on, the "more" button beyond six codes
            if (size <= 3) {
                codeContainer.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
            }else if (size <= 6) {
                codeContainer.setVisibility(View.VISIBLE);
                moreButton.setVisibility(View.GONE);
            }else{
                codeContainer.setVisibility(View.VISIBLE);
                moreButton.setVisibility(View.VISIBLE);
            }

            // All six cells are hidden first so a bind with fewer codes leaves no older ones
            // showing. With 5 codes, cells 1 to 5 show, cell 6 stays hidden, the second row shows
            // and the button stays hidden.
            for (TextView textView : textViews) {
                textView.setVisibility(View.GONE);
            }
            for (int i = 0; i < size; i++) {
                if (i >= 6) { break; }
                textViews[i].setVisibility(View.VISIBLE);
                textViews[i].setText(codes.get(i));
            }
            // The total counts all codes, not just the six shown.
            countText.setText(Html.fromHtml(String.format(getResources().getString(
                    R.string.d_bao_total),codes.size())));
            setupMoreButton(context);
        }
    }

    public GoodsDetailUserBetCodeView(Context context) {
        super(context);
    }

    public GoodsDetailUserBetCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupMoreButton(final Context context) {
        moreButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The intent carries the whole codes list, and its size as the bet count.
                UmengHelper.recordDetailClick(context,moreButton.getText().toString());
                Intent intent = GoodsDetailUserBetCodeActivity_.
                        createIntentBuilder(context).setUniquePeriod(goodsDetail.info.unique_period).
                        setGoodsName(goodsDetail.info.goods_name).
                        setCodesList(codes).
                        setBetCount(codes.size()).get();
                context.startActivity(intent);
            }
        });
    }
}
