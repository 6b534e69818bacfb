/*
 * Backs a list of winning-rule records. An array of result details, set from outside through
 * setDetails, feeds one WinRulesRecordsItemView per row. Each row gets the injected BaseUrls so
 * that a click on it can build a user-detail link.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.beans.goods.GoodsDetailInfo;
import com.solbetia.duobao.configs.urls.BaseUrls;

import javax.inject.Inject;

public class WinRulesRecordsAdapter extends BaseAdapter {
	private Context context;
    @Inject
    BaseUrls baseUrls;
    GoodsDetailInfo.ResultDetail[] details;

    @Inject
    WinRulesRecordsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null when no array has been set; otherwise it indexes the array directly, so
     * position must lie inside it.
     */
    public GoodsDetailInfo.ResultDetail getDetail(int position) {
        return details != null ? details[position] : null;
    }

    public void setDetails(GoodsDetailInfo.ResultDetail[] details) {
        this.details = details;
    }

    @Override
    public int getCount() {
        // A null array counts as an empty list, so a list shown before setDetails has zero rows.
        return details == null ? 0 : details.length;
    }

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // BaseUrls is handed over only when a row is first created; recycled rows keep the value
        // they got then, and every row is rebound to the current position.
        if (convertView == null) {
            convertView = WinRulesRecordsItemView_.create(context);
            ((WinRulesRecordsItemView)convertView).baseUrls = baseUrls;
        }

        WinRulesRecordsItemView itemView = (WinRulesRecordsItemView) convertView;
        itemView.bind(context, getDetail(position));

        return itemView;
    }
}
