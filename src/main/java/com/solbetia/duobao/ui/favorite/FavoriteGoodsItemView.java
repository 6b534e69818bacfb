/*
 * A list row that shows one goods item. bind remembers the position and fills in the picture,
 * buy-unit icon and name, then shows either the betting block or the status label. The click
 * handlers report that position to the registered listener. The ViewById fields are filled by the
 * generated subclass after inflation, so they are null on an instance built with these
 * constructors alone.
 */
package com.solbetia.duobao.ui.favorite;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Working instances come from FavoriteGoodsItemView_.newInstance, which inflates this layout and
 * binds the fields.
 */
@EViewGroup(R.layout.item_carousel_dy)
public class FavoriteGoodsItemView extends LinearLayout
{

    @ViewById
    ImageView mainPicView;

    @ViewById
    ImageView buyUnitIcon;

    @ViewById
    TextView priceView;

    @ViewById
    TextView actionView;

    @ViewById
    RelativeLayout bettingLayout;

    @ViewById
    ProgressBar progressBar;

    @ViewById
    TextView nameView;

    @ViewById
    TextView leftCountView;

    @ViewById
    TextView statusView;

    /**
     * This field must be set before bind, which passes it unchanged to the image loader.
     */
    public DisplayImageOptions imageOptions;
    private FavoriteGoodsItemView$FavoriteItemListenr itemListener = null;
    /**
     * The position stays -1 until bind runs, so a click before that reports -1.
     */
    private int itemPosition = -1;

    public FavoriteGoodsItemView(Context context)
    {
        super(context);
    }

    public FavoriteGoodsItemView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public ImageView getMainPicView()
    {
        return mainPicView;
    }

    /**
     * The generated subclass posts this to the main thread, so callers may invoke it from any
     * thread.
     */
    @UiThread
    public void setMainPicResource(int resId)
    {
        mainPicView.setImageResource(resId);
    }

    public void bind(Context context, int position, GoodsItem goodsItem)
    {
        // A null item returns at once and leaves the row showing its previous data and position.
        if (null == goodsItem) {
            return;
        }
        itemPosition = position;

        // goods_images and goods_name must be non-null, or the dereference and trim() throw
        // NullPointerException.
        loadMainPic(goodsItem.goods_images.main_pic, imageOptions);
        // Only a buy unit of exactly 10 shows the icon; a unit of 1, for example, hides it.
        setBuyUnitIconVisible(goodsItem.goods_buy_unit == 10);
        setName(goodsItem.goods_name.trim());
        // Any status other than 1 hides the betting block and shows the status label. Status 1
        // does the reverse and fills in the price, left count and progress.
        if (goodsItem.status != 1) {
            bettingLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            if (actionView.getVisibility() == View.VISIBLE) {
                actionView.setVisibility(View.GONE);
            }
        } else {
            if (actionView.getVisibility() == View.GONE) {
                actionView.setVisibility(View.VISIBLE);
            }

            bettingLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);

            setPrice(goodsItem.goods_price);
            setLeftCount(goodsItem.betting_left_count);
            setProgress(goodsItem.betting_progress);
        }
    }

    @UiThread
    public void setMainPicBitmap(Bitmap bitmap)
    {
        mainPicView.setImageBitmap(bitmap);
    }

    public void setItemListener(FavoriteGoodsItemView$FavoriteItemListenr itemListener)
    {
        this.itemListener = itemListener;
    }

    public void setName(String name)
    {
        nameView.setText(name);
    }

    @UiThread
    public void loadMainPic(String imageUrl, DisplayImageOptions imageOptions)
    {
        ExImageLoader.getInstance().displayImage(imageUrl, mainPicView, imageOptions);
    }

    public void setBuyUnitIconVisible(boolean visible)
    {
        buyUnitIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The generated subclass wires this to the action_view click, and it passes the picture view
     * together with the position.
     */
    @Click
    void onImageClick()
    {
        if (itemListener != null) {
            itemListener.onMainPicClick(mainPicView, itemPosition);
        }
    }

    /**
     * The int price is substituted into the goods_price format string resource.
     */
    public void setPrice(int price)
    {
        // getResources().getString(...) is passed through String.format, so the resource must
        // contain a format specifier that accepts an int.
        priceView.setText(String.format(getResources().getString(R.string.goods_price), price));
    }

    /**
     * The generated subclass wires this to the btn_toBetting click, when that view is present.
     */
    @Click
    void onActionClick()
    {
        if (itemListener != null) {
            itemListener.onActionClick(itemPosition);
        }
    }

    public void setLeftCount(int leftCount)
    {
        // Concatenating with "" turns the int into text, because setText(int) would treat the
        // number as a string resource id.
        leftCountView.setText("" + leftCount);
    }

    public void setProgress(int progress)
    {
        // ProgressBar clamps the value into its 0..max range.
        progressBar.setProgress(progress);
    }

}
