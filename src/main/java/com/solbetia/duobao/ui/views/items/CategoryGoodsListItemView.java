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
 * One goods row of the category and search lists: image, buy-unit badge, name, price, shares left,
 * progress and the add-to-cart button, which only goods on sale (status 1) show.
 */
public class CategoryGoodsListItemView extends LinearLayout {

    public interface AddToCartListener {
        void onAddToCart();
    }

    private ImageView thumbnailView;
    private ImageView badgeView;
    private TextView titleView;
    private TextView countText;
    private TextView quantityText;
    private ProgressBar progressBar;
    private View addButton;
    private AddToCartListener addToCartListener;

    public CategoryGoodsListItemView(Context context) {
        super(context);
        init();
    }

    public CategoryGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_category_goods_item, this);
        thumbnailView = (ImageView) findViewById(R.id.goods_image);
        badgeView = (ImageView) findViewById(R.id.buy_unit_icon);
        titleView = (TextView) findViewById(R.id.goods_name);
        countText = (TextView) findViewById(R.id.goods_price);
        quantityText = (TextView) findViewById(R.id.betting_left_count);
        progressBar = (ProgressBar) findViewById(R.id.betting_progress);
        addButton = findViewById(R.id.btn_add_to_cart);
        addButton.setOnClickListener(new OnClickListener() {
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

    public void setCountText(int price) {
        countText.setText(getResources().getString(R.string.goods_total_count, price));
    }

    public void setQuantity(int left) {
        quantityText.setText(getResources().getString(R.string.goods_left_count, left));
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setStatus(int status) {
        addButton.setVisibility(status == 1 ? VISIBLE : GONE);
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
