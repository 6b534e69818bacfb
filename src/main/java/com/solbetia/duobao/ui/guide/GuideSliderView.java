/*
 * Guide page view holding a coloured container and two images that GuideSliderTransformer
 * animates. The three fields are filled from layout_guide_page, so setContainerColor and
 * setImageResources work only after that has happened.
 */
package com.solbetia.duobao.ui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.layout_guide_page)
public class GuideSliderView extends LinearLayout {

    @ViewById
    LinearLayout container;

    @ViewById
    ImageView firstImage;

    @ViewById
    ImageView secondImage;

    public GuideSliderView(Context context) {
        super(context);
    }

    public GuideSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainerColor(int color) {
        container.setBackgroundColor(color);
    }

    /**
     * Both images are set as view backgrounds, not as image sources.
     */
    public void setImageResources(int resIdFirst, int resIdSecond) {
        firstImage.setBackgroundResource(resIdFirst);
        secondImage.setBackgroundResource(resIdSecond);
    }

}
