/*
 * Header row for a group of bet records that shows the group's time flag; timeFlagView is set only
 * after the subclass GoodsDetailRecordsGroupView_ inflates the layout, so setTimeFlag must not run
 * before that.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.goods_detail_records_group_item)
public class GoodsDetailRecordsGroupView extends LinearLayout {

    @ViewById
    TextView timeFlagView;

    public GoodsDetailRecordsGroupView(Context context) {
        super(context);
    }

    public GoodsDetailRecordsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeFlag(String timeFlag) {
        timeFlagView.setText(timeFlag);
    }
}
