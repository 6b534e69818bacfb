package com.solbetia.duobao.ui.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.main.MainActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;

/**
 * The intro pages shown on the first launch: one slide per page with a dot each, the next button
 * turns the pages and on the last one goes on to the main screen.
 */
@EActivity(R.layout.activity_guide)
public class GuideActivity extends BaseActivity {

    ViewPager viewPager;
    Button nextButton;
    LinearLayout dotsContainer;

    private final int[] colors = {R.color.db_guide_1_bg, R.color.db_guide_2_bg, R.color.db_guide_3_bg};
    private final int[] titles = {R.drawable.guide_1_title, R.drawable.guide_2_title, R.drawable.guide_3_title};
    private final int[] images = {R.drawable.guide_1_image, R.drawable.guide_2_image, R.drawable.guide_3_image};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplicationLike.getInstance().getObjectGraph().plus(new GuideActivityModule()).inject(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    void initViews() {
        List<View> pages = new ArrayList<>(colors.length);
        int dotSize = getResources().getDimensionPixelSize(R.dimen.db_guide_dot_wh);
        dotsContainer.removeAllViews();
        for (int i = 0; i < colors.length; i++) {
            GuideSliderView page = GuideSliderView_.build(this);
            page.setContainerColor(getResources().getColor(colors[i]));
            page.setImageResources(titles[i], images[i]);
            pages.add(page);

            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            dotsContainer.addView(dot, params);
        }
        viewPager.setAdapter(new GuideSliderAdatper(pages));
        viewPager.setPageTransformer(true, new GuideSliderTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);
    }

    private void showPage(int position) {
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            dotsContainer.getChildAt(i).setBackgroundResource(
                    i == position ? R.color.db_guide_dot_selected : R.color.db_guide_dot_normal);
        }
        nextButton.setText(position == colors.length - 1 ? R.string.db_guide_go : R.string.db_guide_next);
    }

    void onNextClick() {
        int next = viewPager.getCurrentItem() + 1;
        if (next < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(next, true);
        } else {
            MainActivity_.intentBuilder(this).start();
            finish();
        }
    }
}
