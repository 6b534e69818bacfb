/*
 * Expandable list adapter that shows bet records grouped by a time flag. Each Items entry is a
 * group header, and the entries in its record_list are that group's children. The list is supplied
 * through setItems and read on demand; a null list or a null record_list counts as zero groups or
 * zero children. Group rows are GoodsDetailRecordsGroupView and child rows
 * GoodsDetailRecordsChildView, both created through their factories and reused through
 * convertView.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.solbetia.duobao.beans.goods.GoodsDetailBetRecordsResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GoodsDetailRecordsAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Set by injection after construction and handed to each new child view so its click handler
     * can build the user-detail link.
     */
    @Inject
    BaseUrls baseUrls;

    @Inject
    @Named("avatar_detail")
    DisplayImageOptions avatarOptions;

    private List<GoodsDetailBetRecordsResponse.Items> items;

    @Inject
    public GoodsDetailRecordsAdapter(Context context) {
        this.context = context;
    }

    public GoodsDetailBetRecordsResponse.Items getItem(int groupPosition) {
        return items == null ? null : items.get(groupPosition);
    }

    public GoodsDetailBetRecordsResponse.Records getRecord(int groupPosition, int childPosition) {
        // Returns null when either the items list or that group's record_list is null, consistent
        // with getChildrenCount reporting zero in those cases.
        return items == null ? null : (items.get(groupPosition).record_list == null ? null : items.get(groupPosition).record_list.get(childPosition));
    }

    public List<GoodsDetailBetRecordsResponse.Items> getItems() {
        return items;
    }

    /**
     * Stores the reference as given and does not notify observers, so callers must call
     * notifyDataSetChanged for the list to redraw.
     */
    public void setItems(List<GoodsDetailBetRecordsResponse.Items> items) {
        this.items = items;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getRecord(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions double as ids; since hasStableIds returns false, the list does not expect them
        // to survive data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a newly created row receives baseUrls; a recycled row already holds it from when it
        // was created.
        if (view == null) {
            GoodsDetailRecordsChildView recordsChildView = GoodsDetailRecordsChildView_.createView(context);
            view = recordsChildView;
            recordsChildView.baseUrls = baseUrls;
        }
        GoodsDetailRecordsChildView recordsChildView = (GoodsDetailRecordsChildView) view;
        GoodsDetailBetRecordsResponse.Records record = getRecord(groupPosition, childPosition);
        recordsChildView.bind(context, record, avatarOptions);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: a group whose record_list holds 3 records yields 3 children, while a null
        // record_list yields 0.
        return items == null ? 0 : (items.get(groupPosition).record_list == null ? 0 : items.get(groupPosition).record_list.size());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getItem(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            GoodsDetailRecordsGroupView recordsGroupView = GoodsDetailRecordsGroupView_.createView(context);
            view = recordsGroupView;
        }

        GoodsDetailRecordsGroupView recordsGroupView = (GoodsDetailRecordsGroupView) view;
        GoodsDetailBetRecordsResponse.Items items = getItem(groupPosition);
        recordsGroupView.setTimeFlag(items.time_flag);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
