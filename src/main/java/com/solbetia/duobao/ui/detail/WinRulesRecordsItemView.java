/*
 * Shows one winning-rule record: date plus time, a nickname, and the time_to_int value. When
 * tapped, it opens a web page with that user's details; the generated subclass wires the tap to
 * the nickname text. The adapter sets baseUrls, and bind supplies context and detail, so the click
 * handler depends on both having happened.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsDetailInfo;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.h5.DBWebActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_win_rule_record)
public class WinRulesRecordsItemView extends LinearLayout{
	@ViewById
	TextView dateText;
	@ViewById
	TextView nicknameText;
    @ViewById
    TextView timeText;

	Context context;
	GoodsDetailInfo.ResultDetail detail;
	BaseUrls baseUrls;

    public WinRulesRecordsItemView(Context context) {
        super(context);
    }

    public WinRulesRecordsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	@Click
	void openUserDetail(){

		// Without baseUrls the click does nothing; detail and context must already have been set
		// by bind.
		if(baseUrls != null) {
			// For a base value B and user_id 42, the page address becomes B?user_id=42.
			String url = baseUrls.getOtherUserDetailUrl() + "?user_id=" + detail.user_id;
			Intent intent = DBWebActivity_.createIntentBuilder(context)
					.title(getResources().getString(R.string.user_info))
					.url(url)
					.get();
			// A new task is required because the stored context may not be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

    public void bind(Context context, GoodsDetailInfo.ResultDetail detail) {
    	// A null detail leaves every field untouched, so a recycled row keeps showing its previous
    	// record.
    	if(detail != null) {
			this.context = context;
	        dateText.setText(detail.date + " " + detail.time);
	        this.detail = detail;
	        timeText.setText(""+detail.time_to_int);
	        // An empty or null nickname falls back to the numeric id, so nickname "" with user_id
	        // 42 shows "42".
	        nicknameText.setText(TextUtils.isEmpty(detail.user_nickname)?""+detail.user_id:detail.user_nickname);
    	}
    }
    
}
