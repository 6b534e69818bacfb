package com.solbetia.duobao.ui.ship;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static com.solbetia.duobao.ui.account.AccountTesting.menu;
import static com.solbetia.duobao.ui.account.AccountTesting.signIn;
import static com.solbetia.duobao.ui.account.AccountTesting.type;
import static com.solbetia.duobao.ui.account.AccountTesting.waitForBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.account.AccountTesting;
import com.solbetia.duobao.ui.main.TabTesting;
import com.solbetia.duobao.ui.ship.edit.AddressEditActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A signed-in person's shipping and virtual addresses against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShipAddressTest extends AccountTesting {

    private static final String MOBILE = "13900000001";

    private ActivityController<ShipAddressActivity_> controller;
    private ShipAddressActivity ship;

    @Before
    public void signedIn() throws Exception {
        signIn(app, MOBILE, "seed-pass-1");
        waitFor(() -> account.getUserId().get() > 0);
        controller = Robolectric.buildActivity(ShipAddressActivity_.class, ShipAddressActivity_.newIntentBuilder(app).get()).setup();
        ship = controller.get();
        waitForBackground();
    }

    private JsonArray serverAddresses() throws Exception {
        return TabTesting.get(server.url() + "/api/user/" + account.getUserId().get() + "/address?token=" + account.getToken().get())
                .getAsJsonArray("data");
    }

    /** Opens what the list screen started, as the system would, and leaves the list screen meanwhile. */
    private Activity openStarted() throws Exception {
        controller.pause();
        Activity next = AppStart.launch(shadowOf(ship).getNextStartedActivity());
        waitForBackground();
        return next;
    }

    /** Back to the list screen, which loads again from the server. */
    private void backToList(Activity editor) throws Exception {
        waitFor(editor::isFinishing);
        controller.resume();
        waitForBackground();
    }

    private static void select(Spinner spinner, int position) throws Exception {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        waitForBackground();
    }

    private static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void assertListed(String name, int row, boolean isDefault) {
        View item = ship.addressList.getChildAt(row);
        assertTrue(AppStart.visibleTexts(item).contains(name));
        assertEquals(isDefault ? View.VISIBLE : View.GONE, item.findViewById(R.id.item_address_default).getVisibility());
    }

    private void addAddress(String name) throws Exception {
        menu(ship, R.id.menu_item_add_ship_address);
        Activity editor = openStarted();
        type(editor, R.id.nameInput, name);
        type(editor, R.id.mobileInput, "13811112222");
        select((Spinner) editor.findViewById(R.id.provinceSpinner), 2);
        select((Spinner) editor.findViewById(R.id.citySpinner), 2);
        select((Spinner) editor.findViewById(R.id.areaSpinner), 1);
        type(editor, R.id.addressInput, "1 Harbour Road");
        menu(editor, R.id.action_submit);
        backToList(editor);
    }

    @Test
    public void addEditSetDefaultAndDeleteAHomeAddress() throws Exception {
        addAddress("Ann Lee");
        JsonObject saved = serverAddresses().get(0).getAsJsonObject();
        assertEquals("Guangdong", saved.get("state").getAsString());
        assertEquals("Shenzhen", saved.get("city").getAsString());
        assertEquals("Futian", saved.get("district").getAsString());
        assertListed("Ann Lee", 0, true);
        addAddress("Bo Chen");
        assertListed("Bo Chen", 1, false);

        // edit the second one: a new name, and it becomes the default, listed first
        ship.addressList.getChildAt(1).findViewById(R.id.item_address).performClick();
        Activity editor = openStarted();
        type(editor, R.id.nameInput, "Bo Chen Jr");
        ((SwitchCompat) editor.findViewById(R.id.defaultSwitch)).setChecked(true);
        menu(editor, R.id.action_submit);
        backToList(editor);
        assertListed("Bo Chen Jr", 0, true);
        assertListed("Ann Lee", 1, false);

        ship.addressList.getChildAt(0).findViewById(R.id.item_address).performClick();
        editor = openStarted();
        editor.findViewById(R.id.addressLayout).performClick();
        clickPositive();
        backToList(editor);
        assertEquals(1, serverAddresses().size());
        assertEquals(1, ship.addressList.getChildCount());
        assertListed("Ann Lee", 0, true);
    }

    @Test
    public void theProvinceCityAndAreaListsFollowEachOther() throws Exception {
        menu(ship, R.id.menu_item_add_ship_address);
        Activity editor = openStarted();
        Spinner provinces = (Spinner) editor.findViewById(R.id.provinceSpinner);
        Spinner cities = (Spinner) editor.findViewById(R.id.citySpinner);
        Spinner areas = (Spinner) editor.findViewById(R.id.areaSpinner);
        // the lists start with a "please choose" entry
        assertEquals(3, provinces.getCount());
        assertEquals(1, cities.getCount());
        select(provinces, 2);
        assertEquals(3, cities.getCount());
        select(cities, 1);
        assertEquals("Liwan", ((com.solbetia.duobao.beans.address.DistrictData.Data) areas.getItemAtPosition(1)).area);
        select(areas, 2);
        // another province empties the area list again
        select(provinces, 1);
        assertEquals(2, cities.getCount());
        assertEquals(1, areas.getCount());
    }

    @Test
    public void leavingTheEditorBeforeItsListsArriveDoesNotCrash() throws Exception {
        menu(ship, R.id.menu_item_add_ship_address);
        controller.pause();
        // the lists' requests are slow: they answer only once the person has left the editor
        List<Runnable> slow = new ArrayList<>();
        BackgroundExecutor.setExecutor(slow::add);
        Robolectric.buildActivity(AddressEditActivity_.class, shadowOf(ship).getNextStartedActivity())
                .setup().pause().stop().destroy();
        slow.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyNameOrMobileIsRefused() throws Exception {
        menu(ship, R.id.menu_item_add_ship_address);
        Activity editor = openStarted();
        type(editor, R.id.mobileInput, "13811112222");
        menu(editor, R.id.action_submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.notice_illegal_name), ShadowToast.getTextOfLatestToast());
        type(editor, R.id.nameInput, "Ann Lee");
        type(editor, R.id.mobileInput, "");
        menu(editor, R.id.action_submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.notice_illegal_mobile_number), ShadowToast.getTextOfLatestToast());
        waitForBackground();
        assertEquals(0, serverAddresses().size());
    }

    @Test
    public void aVirtualAddressIsSavedAndCleared() throws Exception {
        menu(ship, R.id.menu_item_add_virtual_address);
        Activity editor = openStarted();
        type(editor, R.id.phoneEdit, "13833334444");
        type(editor, R.id.qqEdit, "123456");
        menu(editor, R.id.action_save);
        backToList(editor);
        assertEquals(2, ship.virtualList.getChildCount());
        assertTrue(AppStart.visibleTexts(ship.virtualList.getChildAt(0)).contains("13833334444"));

        ship.virtualList.getChildAt(0).findViewById(R.id.item_address).performClick();
        editor = openStarted();
        assertEquals("123456", ((android.widget.TextView) editor.findViewById(R.id.qqEdit)).getText().toString());
        editor.findViewById(R.id.addressLayout).performClick();
        clickPositive();
        backToList(editor);
        assertEquals(View.GONE, ship.virtualList.getVisibility());
        assertEquals(View.VISIBLE, ship.emptyLayout.getVisibility());
    }

    @Test
    public void aVirtualValueMovedToAnotherFieldIsSaved() throws Exception {
        menu(ship, R.id.menu_item_add_virtual_address);
        Activity editor = openStarted();
        type(editor, R.id.qqEdit, "123456");
        menu(editor, R.id.action_save);
        backToList(editor);

        ship.virtualList.getChildAt(0).findViewById(R.id.item_address).performClick();
        editor = openStarted();
        type(editor, R.id.qqEdit, "");
        type(editor, R.id.otherEdit, "123456");
        menu(editor, R.id.action_save);
        backToList(editor);
        JsonArray virtuals = TabTesting.get(server.url() + "/api/user/" + account.getUserId().get()
                + "/virtualaddress?token=" + account.getToken().get()).getAsJsonArray("data");
        assertEquals(1, virtuals.size());
        assertEquals(6, virtuals.get(0).getAsJsonObject().get("type").getAsInt());
    }
}
