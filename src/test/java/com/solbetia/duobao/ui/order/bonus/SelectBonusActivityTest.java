package com.solbetia.duobao.ui.order.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.bonus.BonusInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Bonus selection lists the bonuses dearest first, marks the chosen one and hands back the one tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectBonusActivityTest {

    private static BonusInfo.Data bonus(int id, int price) {
        BonusInfo.Data data = new BonusInfo.Data();
        data.id = id;
        data.price = price;
        data.title = "bonus " + id;
        return data;
    }

    @Test
    public void tappedBonusIsHandedBack() {
        ArrayList<BonusInfo.Data> list = new ArrayList<BonusInfo.Data>();
        list.add(bonus(1, 2));
        list.add(bonus(2, 10));
        list.add(bonus(3, 5));
        Intent intent = SelectBonusActivity_.intent(RuntimeEnvironment.getApplication())
                .bonusList(list).selectId(3).get();
        SelectBonusActivity activity = Robolectric.buildActivity(SelectBonusActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView listView = activity.listView;
        assertEquals(3, listView.getAdapter().getCount());
        assertEquals(2, ((BonusInfo.Data) listView.getAdapter().getItem(0)).id);
        assertEquals(3, activity.selected.id);
        assertTrue(((BonusInfo.Data) listView.getAdapter().getItem(1)).isSelect);

        listView.getAdapter().getView(0, null, listView).findViewById(R.id.container).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BonusInfo.Data chosen = (BonusInfo.Data) shadowOf(activity).getResultIntent().getSerializableExtra("use_bonus_info");
        assertEquals(2, chosen.id);
    }
}
