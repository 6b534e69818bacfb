package com.solbetia.duobao.ui.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.requests.HotkeyHttpHandler;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Header row of the search keyword list: the server's hot keywords as tags. A tapped tag goes to
 * the TagClickListener.
 */
@EViewGroup(R.layout.view_keyword_header)
public class KeywordHeaderView extends LinearLayout {

    public interface TagClickListener {
        void onTagClick(String word);
    }

    @ViewById(R.id.hot_TagGroup)
    TagGroup tagGroup;

    public KeywordHeaderView(Context context) {
        super(context);
    }

    public KeywordHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null response (the request failed) leaves the tags as they are.
     */
    public void setKeywords(HotkeyHttpHandler.HotkeyResponse response) {
        if (response != null && response.list != null) {
            List<String> words = new ArrayList<>();
            for (HotkeyHttpHandler.HotkeyResponse.HotkeyInfo info : response.list) {
                words.add(info.keyword);
            }
            tagGroup.setTags(words);
        }
    }

    public void setTagClickListener(final TagClickListener listener) {
        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                listener.onTagClick(tag);
            }
        });
    }
}
