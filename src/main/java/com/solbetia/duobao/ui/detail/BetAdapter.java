/*
 * Feeds a list view with bet records where each item is either a group header carrying time_flag
 * or a child row carrying a record. getItemViewType chooses the kind by whether record is null,
 * and getView creates or recycles the matching view. Records must be supplied through setRecords
 * before the list asks for its count, since records starts out null. The injected BaseUrls and
 * avatar options are passed to child rows.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.beans.goods.GoodsDetailBetRecordsResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BetAdapter
    extends BaseAdapter
{

    @Inject
    @Named("avatar_detail")
    DisplayImageOptions avatarOptions;
    @Inject
    BaseUrls baseUrls;
    private Context context;
    private List<GoodsDetailBetRecordsResponse.Items1> records;

    @Inject
    public BetAdapter(Context context) {
        this.context = context;
    }

    /**
     * These match the values getItemViewType returns: 1 for rows with a record, 0 for headers.
     */
    private static final int viewTypeChild = 1;
    private static final int viewTypeGroup = 0;

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return getRecord(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever rows before it are
        // added or removed.
        return (long)i;
    }

    @Override
    public int getItemViewType(int i) {
        byte viewType;
        // An item with a null record is a group header (type 0), and any other item is a child row
        // (type 1).
        if (((GoodsDetailBetRecordsResponse.Items1)records.get(i)).record == null) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    public com.solbetia.duobao.beans.goods.GoodsDetailBetRecordsResponse.Items1 getRecord(int i) {
        return (com.solbetia.duobao.beans.goods.GoodsDetailBetRecordsResponse.Items1)records.get(i);
    }

    public List<GoodsDetailBetRecordsResponse.Items1> getRecords() {
        return records;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        View itemView;
        switch (getItemViewType(i)) {
        // The list only hands back a convertView of the same type, so the casts here match the
        // view that was created for that type.
        case 0:
            if (view == null) {
                itemView = GoodsDetailRecordsGroupView_.createView(context);
            } else {
                itemView = view;
            }
            ((GoodsDetailRecordsGroupView)itemView).setTimeFlag(getRecord(i).time_flag);
            break;

        case 1:
            if (view == null) {
                GoodsDetailRecordsChildView childView = GoodsDetailRecordsChildView_.createView(context);
                itemView = childView;
                // BaseUrls is set only when the child view is created, and a recycled view keeps
                // the one it got then.
                childView.baseUrls = baseUrls;
            } else {
                itemView = view;
            }
            ((GoodsDetailRecordsChildView)itemView).bind(context, getRecord(i).record, avatarOptions);
            break;

        // getItemViewType returns only 0 or 1, so this branch just returns the passed view
        // unchanged.
        default:
            itemView = view;
            break;
        }

        return itemView;
    }

    @Override
    public int getViewTypeCount() {
        // Two types match the two cases in getView, so recycling keeps headers and child rows
        // apart.
        return 2;
    }

    public void setRecords(List<GoodsDetailBetRecordsResponse.Items1> list) {
        // Stores the caller's list itself, so later changes to that list show up once the list
        // view reloads.
        records = list;
    }
}
