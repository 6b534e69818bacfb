/*
 * Lists saved search keywords, plus one trailing row that offers to clear the history. The history
 * is stored in preferences as a single string with each keyword followed by ";;;". addKeyword
 * reads the stored history, removes the given keyword, saves the result and shows at most the
 * first 20 entries. The delete icon on each row calls it with that row's keyword. clearHistory
 * empties both the shown list and the stored string.
 */
package com.solbetia.duobao.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;

import java.util.ArrayList;
import java.util.List;

public class KeywordListAdapter extends BaseAdapter {
    Context context;
    private List<String> keywords;
    private OtherPref_ prefs;

    public KeywordListAdapter(Context activity, OtherPref_ prefs) {
        this.context = activity;
        this.prefs = prefs;
    }


    /**
     * No bounds check is made, so position must be below keywords.size(). The trailing clear row
     * has no keyword.
     */
    public String getKeyword(int position) {
        return keywords.get(position);
    }

    public void clearHistory() {
        keywords.clear();
        // Storing an empty string leaves no entries when the history is next split in addKeyword.
        prefs.getHistorySearch().put("");
        notifyDataSetChanged();
    }

    public void addKeyword(String str) {
        String historySearch = prefs.getHistorySearch().get();
        List<String> historyData = new ArrayList<String>();
        // For example, "a;;;b;;;" splits into ["a","b"] because String.split drops trailing empty
        // strings. An empty stored value splits into [""], which the isEmpty check skips.
        for (String keyword : historySearch.split(";;;")) {
            if (!TextUtils.isEmpty(keyword)) {
                historyData.add(keyword);
            }
        }
        // remove(Object) drops only the first equal entry, so a duplicate further along would
        // stay.
        if (historyData.contains(str)) {
            historyData.remove(str);
        }

        String searchStr = "";
        // Every entry is followed by the separator, so the saved string ends with ";;;" unless it
        // is empty.
        for (int i = 0; i < historyData.size(); i++) {
            String value = historyData.get(i);
            searchStr += value + ";;;";
        }
        prefs.getHistorySearch().put(searchStr);

        // Only the display is capped. With 25 stored entries, all 25 are saved and the first 20
        // are shown, through a subList view that is backed by historyData.
        if (historyData.size() > 20) {
            keywords = historyData.subList(0, 20);
        } else {
            keywords = historyData;
        }
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so clearHistory later clears the caller's list, and that list
     * must be mutable.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, so the clear row appears only when there is at least
        // one keyword.
        if (keywords == null || keywords.size() <= 0) {
            return 0;
        } else {
            // One extra row is added for the clear action. For example, 3 keywords give 4 rows:
            // positions 0 to 2 are keywords and position 3 is the clear row.
            return keywords.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return getKeyword(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_search_keyword, null);
            KeywordListAdapter$ViewHolder holder = new KeywordListAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        // Every view inflated above gets a holder tag, so a recycled convertView always carries
        // one.
        KeywordListAdapter$ViewHolder holder = (KeywordListAdapter$ViewHolder) convertView.getTag();
        // Both branches set the visibility of all three sections, because a recycled row may have
        // last been shown as the other kind.
        if (position == getCount() - 1) {
            holder.keywordContainer.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.GONE);
            holder.clearLayout.setVisibility(View.VISIBLE);
            holder.clearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Asks for confirmation first; only the positive button clears the history.
                    new AlertDialog.Builder(context)
                            .setMessage("确定要清除所有搜索记录吗？")
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    clearHistory();
                                }
                            }).create().show();
                }
            });
        } else {
            // The history header is shown only above the first keyword.
            if (position != 0) {
                holder.headerLayout.setVisibility(View.GONE);
            } else {
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            holder.keywordContainer.setVisibility(View.VISIBLE);
            holder.clearLayout.setVisibility(View.GONE);
            holder.keywordText.setText(keywords.get(position));

            // The keyword is kept on the icon's tag, and the listener reads it from the clicked
            // view.
            holder.deleteIcon.setTag(keywords.get(position));
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    addKeyword((String) v.getTag());
                }
            });
        }
        return convertView;
    }
}
