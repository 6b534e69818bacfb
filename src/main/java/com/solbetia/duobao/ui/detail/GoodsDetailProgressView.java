/*
 * Shows a goods item's sale progress as a progress bar plus the period and the joined and
 * remaining counts, each formatted from a string resource. Its views are bound by name from
 * goods_detail_progress, so the setters work only after inflation.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ConstantConditions")
@EViewGroup(R.layout.goods_detail_progress)
public class GoodsDetailProgressView
	extends LinearLayout
{
	@ViewById
	ProgressBar progressBar;
	@ViewById
	TextView periodView, joinedView, remainView;

	public GoodsDetailProgressView(Context context)
	{
		super(context);
	}

	public GoodsDetailProgressView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setProgress(int progress)
	{
		// The value is read against the bar's maximum, which is set in the layout and not here.
		progressBar.setProgress(progress);
	}

	public void setPeriod(String period)
	{
		periodView.setText(String.format(
			getResources().getString(R.string.db_result_item_unique_period0), period));
	}

	public void setJoinedCount(int joinedCount)
	{
		// The joined count fills the db_goods_detail_needed_count format.
		joinedView.setText(String.format(
			getResources().getString(R.string.db_goods_detail_needed_count), joinedCount));
	}

	public void setRemainCount(int remainCount)
	{
		// The formatted text is parsed as HTML, so markup in the resource string is rendered as
		// styling.
		remainView.setText(Html.fromHtml(String.format(
			getResources().getString(R.string.db_goods_detail_left_count), remainCount)));
	}
}
