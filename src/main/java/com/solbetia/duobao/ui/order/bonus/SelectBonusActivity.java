/*
 * Shows the bonuses passed in through extras as a list, marks the one whose id equals selectId,
 * and hands a chosen bonus back to the caller as an activity result. Once the views are bound,
 * initActionBar sorts the list and attaches a SelectBonusAdapter. A row click calls selectBonus,
 * and the give-up menu item clears the choice. Both paths end in navigateBack, which puts the
 * current selected value, possibly null, into the result under "use_bonus_info" and finishes.
 */
package com.solbetia.duobao.ui.order.bonus;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.bonus.BonusInfo;
import com.solbetia.duobao.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.activity_select_bonus)
public class SelectBonusActivity extends BaseActivity {

    @Extra
    public int selectId;

    @Extra
    public ArrayList<BonusInfo.Data> bonusList;

    @ViewById
    ListView listView;

    SelectBonusAdapter adapter;

    /**
     * Stays null when no entry matches selectId or when the user gives up, and that null is what
     * the caller receives.
     */
    public BonusInfo.Data selected = null;

    @AfterViews
    void initActionBar() {
        // With a null or empty list no adapter is set, so the list stays blank and adapter stays
        // null.
        if (bonusList != null && bonusList.size() != 0) {
            for (BonusInfo.Data bonus : bonusList) {
                if (bonus.id == selectId) {
                    bonus.isSelect = true;
                    selected = bonus;
                }
            }
            // Higher price first; equal prices ordered by earlier expiry
            Collections.sort(bonusList, new Comparator<BonusInfo.Data>() {
                @Override
                public int compare(BonusInfo.Data d0, BonusInfo.Data d1) {
                    // For example, prices 10 and 5 give 5 - 10 = -5, so the 10 sorts first; at
                    // equal prices, expiries 100 and 200 give -100, so 100 sorts first.
                    return d0.price == d1.price ? (int) (d0.expire_unix - d1.expire_unix) : (d1.price - d0.price);
                }
            });
            adapter = new SelectBonusAdapter(this);
            adapter.setBonusList(bonusList);
            listView.setAdapter(adapter);
        }
    }

    public void selectBonus(BonusInfo.Data bonus) {
        // Called from a row click; the picker closes at once with this bonus.
        selected = bonus;
        navigateBack();
    }

    @UiThread
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateBack() {
        Intent intent = new Intent();
        // The caller reads the choice back from this key.
        intent.putExtra("use_bonus_info", selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.select_bonus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_give_up_bonus:
                // Clearing selected before returning tells the caller that no bonus is used.
                selected = null;
                navigateBack();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
