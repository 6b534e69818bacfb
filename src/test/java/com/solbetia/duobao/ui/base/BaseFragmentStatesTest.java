package com.solbetia.duobao.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentStatesTest {

    public static class PageFragment extends BaseFragment {
        int reloads;

        @Override
        public View createContentView(LayoutInflater inflater) {
            return new TextView(getActivity());
        }

        @Override
        public void initStates() {
            reloads++;
        }
    }

    private static String shown(View root) {
        StringBuilder shown = new StringBuilder();
        int[] ids = {R.id.content_layout, R.id.error_layout, R.id.empty_layout, R.id.progress_layout};
        String[] names = {"content", "error", "empty", "progress"};
        for (int i = 0; i < ids.length; i++) {
            if (root.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                shown.append(names[i]);
            }
        }
        return shown.toString();
    }

    @Test
    public void oneStateViewShowsAtATimeAndErrorReloads() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        assertEquals("", shown(root));

        fragment.showProgress(false);
        assertEquals("progress", shown(root));
        fragment.showContent(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("content", shown(root));
        fragment.showEmpty(false);
        assertEquals("empty", shown(root));
        fragment.showError(true);
        fragment.showError(false);
        assertEquals("error", shown(root));

        root.findViewById(R.id.tv_reload).performClick();
        assertEquals(1, fragment.reloads);
        fragment.showContent(false);
        assertEquals("content", shown(root));
    }
}
