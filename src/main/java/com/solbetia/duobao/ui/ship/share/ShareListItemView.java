/*
 * Shows one grid cell for a share image. bind records the cell's position and activity and shows
 * either the image bitmap or the add icon. Clicks on the image or its overlay report that position
 * back to the activity.
 */
package com.solbetia.duobao.ui.ship.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.share.ShareImage;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shareimage_layout)
public class ShareListItemView extends LinearLayout {

    @ViewById
    ImageView imageView;

    @ViewById
    ImageView overlayView;

    /**
     * Updated on each bind, so a recycled cell reports the position it currently shows.
     */
    private int position;

    /**
     * Set only by bind; both click handlers rely on it.
     */
    private AddShareActivity activity;

    public ShareListItemView(Context context) {
        super(context);
    }

    public ShareListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Click
    void onRemoveClick() {
        // Reached from clicks on the overlay view.
        activity.removeImage(position);
    }

    public void bind(ShareImage shareImage, int position, int count, AddShareActivity activity) {
        // Any failure, such as views not yet bound, is dropped and leaves the cell as it was.
        try {
            this.position = position;
            this.activity = activity;
            // the last cell is the "add picture" placeholder
            if (position == count - 1) {
                imageView.setImageResource(R.drawable.ic_addpic_focused);
            } else {
                imageView.setImageBitmap(shareImage.mBitmap);
            }
        } catch (Exception ignored) {
        }
    }

    @Click
    void onSelectClick() {
        // Sends the bound position; the placeholder cell reports count - 1.
        activity.selectImage(position);
    }

}
