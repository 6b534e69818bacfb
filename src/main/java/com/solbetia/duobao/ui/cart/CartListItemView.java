/*
 * Cart row that shows one Cart's image, name, price, remaining count and quantity picker. bind
 * fills the row and passes the Cart to the embedded NumberPicker, which writes the chosen count
 * back into it. In edit mode the click handlers flip the Cart's selection flag; otherwise they
 * open the goods detail screen. Each flip ends in updateCheckState, which redraws the checkbox and
 * asks the fragment to refresh its bottom bar. The annotated fields and handlers are wired up by
 * the CartListItemView_ subclass.
 */
package com.solbetia.duobao.ui.cart;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.main.fragments.DbCartFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.listview_item_cart)
public class CartListItemView extends LinearLayout {

    @ViewById
    ImageButton  selectButton;
    @ViewById
    ImageView    goodsImage;
    @ViewById
    ImageView    tagImage;
    @ViewById
    TextView     nameText;
    @ViewById
    TextView     limitText;
    @ViewById
    TextView     priceText;
    @ViewById
    NumberPicker numberPicker;
    @ViewById
    LinearLayout tagLayout;
    /**
     * Must be set before bind, because bind reads editMode, imageOptions, mainActivity and string
     * resources from it.
     */
    public DbCartFragment fragment;
    Cart          cart;

    public CartListItemView(Context context) {
        super(context);
    }

    public CartListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * CartListItemView_ overrides this to post to the main thread, so the redraw runs after the
     * caller returns.
     */
    @UiThread
    void updateCheckState() {
        if (cart.getIsSelect()) {
            selectButton.setImageResource(R.drawable.checkbox_on);
        } else {
            selectButton.setImageResource(R.drawable.checkbox_off);
        }

        fragment.updateBottomBar();
    }

    /**
     * The select button's visibility is reset to match edit mode on every bind, because rows are
     * recycled. A null buy unit counts as 1, and only a unit of exactly 10 shows the tag image and
     * layout. The limit text appears only when the betting-left flag is set, and it shows the
     * remaining count.
     */
    public void bind(Cart cart) {
        this.cart = cart;

        if (fragment.editMode) {
            selectButton.setVisibility(View.VISIBLE);
        } else {
            selectButton.setVisibility(View.GONE);
        }

        ExImageLoader.getInstance().displayImage(cart.getGoodsImages(),
                goodsImage, fragment.imageOptions);

        String goodsName = this.cart.getGoodsName();
        nameText.setText(goodsName);
        priceText.setText(Html.fromHtml(String.format(
                fragment.getString(R.string.goodss_price),
                this.cart.getGoodsPrice(),
                this.cart.getBettingLeftCount())));
        numberPicker.bind(fragment, this.cart);
        updateCheckState();

        int unit = this.cart.getGoodsBuyUnit() == null ? 1 : this.cart
                .getGoodsBuyUnit();
        if (unit == 10) {
            tagImage.setVisibility(VISIBLE);
            tagLayout.setVisibility(VISIBLE);
        } else {
            tagImage.setVisibility(GONE);
            tagLayout.setVisibility(GONE);
        }
        if (this.cart.getIsBettingLeftAjus()) {
            limitText.setVisibility(VISIBLE);
            limitText.setText(String.format(
                    fragment.getString(R.string.nberpicker_based),
                    this.cart.getBettingLeftCount()));
        } else {
            limitText.setVisibility(GONE);
        }
    }

    @Click
    void onCheckClick() {
        if (fragment.editMode) {
            cart.setIsSelect(!cart.getIsSelect());
            updateCheckState();
        }
    }

    @Click
    void onContentClick() {
        if (fragment.editMode) {
            cart.setIsSelect(!cart.getIsSelect());
            updateCheckState();
        } else {
            GoodsDetailActivity_.intentBuilder(fragment.mainActivity)
                    .goodsId(cart.getGoodsId()).goodsPeriod(cart.getGoodsPeriod()).start();
        }
    }

    @Click
    void onDetailClick() {
        if (fragment.editMode) {
            cart.setIsSelect(!cart.getIsSelect());
            updateCheckState();
        } else {
            GoodsDetailActivity_.intentBuilder(fragment.mainActivity)
                    .goodsId(cart.getGoodsId()).goodsPeriod(cart.getGoodsPeriod()).start();
        }
    }

    /**
     * Unlike the other handlers, this one flips the selection without checking edit mode. The
     * button it is attached to is visible only in edit mode.
     */
    @Click
    void onToggleClick() {
        cart.setIsSelect(!cart.getIsSelect());
        updateCheckState();
    }

    @Click
    void onExtraClick() {
    }
}
