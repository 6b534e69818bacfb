/*
 * Screen listing the bet codes one user placed on a goods item, with a title, a subtitle naming
 * the user and a count line. The values arrive as intent extras. onCreate injects statAgent from
 * an object graph extended with GoodsDetailActivityModule, and once the views are bound,
 * initActionBar fills the texts and a grid of codes. Page tracking starts in onResume and ends in
 * onPause through statAgent, so the injection in onCreate must come before either.
 */
package com.solbetia.duobao.ui.detail;

import android.os.Bundle;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.ui.base.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_goods_detail_user_bet_code)
public class GoodsDetailUserBetCodeActivity extends BaseActivity {

    @Extra
    String title;

    @Extra
    String nickname;

    @Extra
    int betCount;

    @Extra
    ArrayList<String> codes;

    @ViewById
    TextView titleView2;

    @ViewById
    TextView subtitleView;

    @ViewById
    TextView countView;

    @ViewById
    GridView codeGrid;

    @Inject
    UmAgent statAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplicationLike.getInstance().getObjectGraph().plus(new GoodsDetailActivityModule()).inject(this);
    }

    @AfterViews
    void initActionBar() {
        titleView2.setText(title);
        subtitleView.setText(String.format(getString(R.string.goods_detail_user_bet_code_subtitle), nickname));
        // Formats betCount into the count string (for example 5) and renders it as HTML so that
        // markup in the resource applies.
        countView.setText(Html
                .fromHtml(String.format(getResources().getString(R.string.goods_detail_user_bet_code_count), betCount)));
        // Each code becomes one grid cell, shown in the code_view text view of the
        // goods_user_bet_code_item layout.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, R.layout.goods_user_bet_code_item, R.id.code_view, codes);
        codeGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        statAgent.endPageTracking(this, "GoodsDetailUserBetCodeActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        statAgent.startPageTracking(this, "GoodsDetailUserBetCodeActivity");
    }

}
