package com.solbetia.duobao.ui.views.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * One goods cell of the home grid: image, buy-unit badge, name, progress and the add-to-cart
 * button, whose taps go to the listener.
 */
public class HomeGoodsItemView extends LinearLayout {

    public interface AddToCartListener {
        void onAddToCart();
    }

    private ImageView thumbnailView;
    private ImageView badgeView;
    private TextView titleView;
    private ProgressBar progressBar;
    private AddToCartListener addToCartListener;

    public HomeGoodsItemView(Context context) {
        super(context);
        init();
    }

    public HomeGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_home_goods_item_content, this);
        thumbnailView = (ImageView) findViewById(R.id.goods_image);
        badgeView = (ImageView) findViewById(R.id.buy_unit_icon);
        titleView = (TextView) findViewById(R.id.goods_name);
        progressBar = (ProgressBar) findViewById(R.id.betting_progress);
        findViewById(R.id.btn_add_to_cart).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addToCartListener != null) {
                    addToCartListener.onAddToCart();
                }
            }
        });
    }

    public void setBadgeVisible(boolean visible) {
        badgeView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void loadImage(String url, DisplayImageOptions options) {
        ExImageLoader.getInstance().displayImage(url, thumbnailView, options);
    }

    public void setAddToCartListener(AddToCartListener addToCartListener) {
        this.addToCartListener = addToCartListener;
    }

    public ImageView getThumbnail() {
        return thumbnailView;
    }
}
