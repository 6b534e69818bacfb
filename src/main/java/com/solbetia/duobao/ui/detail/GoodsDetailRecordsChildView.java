/*
 * Row view for one bet record. bind fills the avatar, nickname, IP line, bet count and bet time
 * from a Records object, and a click on the container opens a web page with that user's details.
 * Layout inflation and view lookup are done by the subclass GoodsDetailRecordsChildView_, so the
 * @ViewById fields are set only once that subclass has inflated the layout. The adapter sets
 * baseUrls when it creates a row; without baseUrls a click does nothing.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.beans.goods.GoodsDetailBetRecordsResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import de.hdodenhof.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.goods_detail_records_item)
public class GoodsDetailRecordsChildView extends LinearLayout {

    @ViewById
    LinearLayout container;

    @ViewById
    CircleImageView avatarView;

    @ViewById
    TextView nicknameView;

    @ViewById
    TextView ipView;

    @ViewById
    TextView bettingCountView;

    @ViewById
    TextView bettingTimeView;

    Context context;

    GoodsDetailBetRecordsResponse.Records records;

    BaseUrls baseUrls;

    public GoodsDetailRecordsChildView(Context context) {
        super(context);
    }

    public GoodsDetailRecordsChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends the bound record's user_id to the detail URL (a user_id of 42 adds ?user_id=42); the
     * NEW_TASK flag lets startActivity work when the stored context is not an Activity.
     */
    @Click
    void openUserDetail() {
        if (baseUrls != null) {
            String detailUrl = baseUrls.getOtherUserDetailUrl() + "?user_id=" + records.user_id;
            Intent intent =
                    DBWebActivity_.createIntentBuilder(context).title(getResources().getString(R.string.other_user_detail)).url(detailUrl).get();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void bind(Context context, GoodsDetailBetRecordsResponse.Records record, DisplayImageOptions avatarOptions) {
        // A null record leaves the row showing its previous content, which matters because rows
        // are recycled.
        if (record != null) {
            this.context = context;
            this.records = record;
            loadAvatar(record.user_pic, avatarOptions);
            // Shows the user_id as text when the nickname is null or empty.
            nicknameView.setText(TextUtils.isEmpty(record.user_nickname) ? "" + record.user_id
                    : record.user_nickname);
            // Wraps the location text and the IP in parentheses, in the form (location IP: ip).
            ipView.setText("(" + record.user_ip_addr + " IP: " + record.user_ip + ")");
            // The resource is a format string with one argument, and it is rendered as HTML so
            // that markup in it styles the count.
            bettingCountView.setText(Html.fromHtml(String.format(getResources().getString(R.string.goods_detail_betting_count2),
                    record.user_betting_count)));
            bettingTimeView.setText(record.user_betting_time_str);
        }
    }

    /**
     * Annotated to run on the main thread; the subclass override does this by posting the call to
     * the main looper.
     */
    @UiThread
    void loadAvatar(String url, DisplayImageOptions options) {
        ExImageLoader.getInstance().displayImage(url, avatarView, options);
    }
}
