/*
 * Fades and slides the two images of each guide page as the pager scrolls. position is the page's
 * offset from the centre in page widths, so it is 0 when centred and -1 or 1 one page away. Every
 * page passed in must be a GuideSliderView, or the cast fails.
 */
package com.solbetia.duobao.ui.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GuideSliderTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();

        final GuideSliderView sliderView = (GuideSliderView)page;

        if (position < -1) {            // 页面已经超过向左一页很多
            sliderView.secondImage.setAlpha(0);
            sliderView.firstImage.setAlpha(0);
        } else if (position <= 0) {     // 向右滑动，PositionOffset从0 -1 变化
            // For example, at position -0.5 the first image's alpha is 1-0.4 = 0.6 and the
            // second's is 0.5, and the second image shifts left by half the page width.
            sliderView.firstImage.setAlpha(1+position*0.8f);
            sliderView.secondImage.setAlpha(1+position);
            sliderView.secondImage.setTranslationX(pageWidth * position);
        } else if (position <= 1) {     // 向左滑动，PositionOffset从1-0 变化
            sliderView.firstImage.setAlpha(1-position*0.8f);
            sliderView.secondImage.setAlpha(1-position);
            sliderView.secondImage.setTranslationX(pageWidth * position);
        } else {                        // 页面已经超过向右一页很多
            sliderView.secondImage.setAlpha(0);
            sliderView.firstImage.setAlpha(0);
        }
    }
}
