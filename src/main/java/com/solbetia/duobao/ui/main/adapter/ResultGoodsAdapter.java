/*
 * Supplies a list widget with rows for recently announced goods, each shown by a ResultGoodsView.
 * New row views receive the injected URL config, activity helper, main activity and list image
 * options. Every bind also hands them one Handler that all rows share. The adapter records, in
 * resultViews, which view was last bound at each position so outside code can reach it.
 */
package com.solbetia.duobao.ui.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.main.MainActivity;
import com.solbetia.duobao.ui.main.view.ResultGoodsView;
import com.solbetia.duobao.ui.main.view.ResultGoodsView_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResultGoodsAdapter extends BaseAdapter {

    @Inject
    MainActivity mainActivity;
    @Inject
    DisplayImageOptions imageOptions;
    @Inject
    DisplayImageOptions listImageOptions;
    @Inject
    BaseUrls baseUrls;
    @Inject
    ActivityHelper activityHelper;
    List<GoodsLatestAnnouncedResponse.Item> goods = new ArrayList<GoodsLatestAnnouncedResponse.Item>();
    private Context context;
    /**
     * Public map from position to the view last bound there, updated on every getView; because
     * rows are recycled, one view can be stored under several positions at once.
     */
    public ArrayMap<Integer, ResultGoodsView> resultViews = new ArrayMap<Integer, ResultGoodsView>();
    Handler handler;

    @Inject
    public ResultGoodsAdapter(Context context) {
        this.context = context;
        // The no-argument Handler attaches to the looper of the thread running this constructor,
        // and every row posts through this one instance.
        handler = new Handler();
    }

    public GoodsLatestAnnouncedResponse.Item getGoodsItem(int position) {
        return goods.get(position);
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultGoodsView homeGoodsView;
        if (convertView == null) {
            ResultGoodsView v = ResultGoodsView_.create(context);
            v.baseUrls = baseUrls;
            v.activityHelper = activityHelper;
            v.mainActivity = mainActivity;
            // Rows get listImageOptions, not imageOptions.
            v.imageOptions = listImageOptions;
            homeGoodsView = (ResultGoodsView) v;
        } else {
            homeGoodsView = (ResultGoodsView) convertView;
        }
        homeGoodsView.bind(context, position, getGoodsItem(position), handler);

        // Overwrites any earlier entry for this position, so the map holds the most recent view
        // bound to it.
        resultViews.put(position, homeGoodsView);

        return homeGoodsView;
    }

    /**
     * Returns the held list itself, so callers see and change the same items the adapter displays.
     */
    public List<GoodsLatestAnnouncedResponse.Item> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsLatestAnnouncedResponse.Item> goods) {
        this.goods = goods;
    }

}
