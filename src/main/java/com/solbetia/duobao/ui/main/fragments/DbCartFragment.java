/*
 * Shows the shopping cart stored on the device and checks it against the server before checkout.
 * initViews runs once the views are bound: it pulls dependencies from the MainActivity object
 * graph, attaches a CartAdapter and sets up pull-to-refresh. On each resume the fragment registers
 * on the event bus and queues reloadCart, which reads carts on a background thread and redraws on
 * the UI thread, followed by checkCart. checkCart sends the carts to the server, updates or
 * deletes local rows, clamps betting counts and hands off to onCheckCartFinished on the UI thread.
 * Both background methods share the serial executor "cart", so a reload queued before a check has
 * replaced the shared carts list before the check reads it. The buy button runs checkCart(true),
 * which also fetches pay options and opens the order screen; edit mode switches the bottom bar
 * between totals and a selection/delete bar.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.beans.PayDiscountResponse;
import com.solbetia.duobao.beans.PayOption;
import com.solbetia.duobao.beans.cart.CartGetRequest;
import com.solbetia.duobao.beans.cart.CartGetResponse;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.otto.CartChangeEvent;
import com.solbetia.duobao.components.otto.CheckRefreshCartEvent;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.requests.CartGetHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseFragment;
import com.solbetia.duobao.ui.cart.CartAdapter;
import com.solbetia.duobao.ui.main.MainActivity;
import com.solbetia.duobao.ui.order.OrderActivity_;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class DbCartFragment extends  BaseFragment {

    public static final Logger logger = Logger.getLogger("DbCartFragment");

    @ViewById
    TextView titleText;

    /**
     * Injected fields are null until injectDependencies runs in initViews; nothing may use them
     * earlier.
     */
    @Inject
    ActivityHelper activityHelper;

    @Inject
    AccountManagerHelper accountManager;

    @Inject
    UmAgent statAgent;

    @Inject
    NetworkHelper networkHelper;

    @ViewById
    TextView totalText;

    @ViewById
    TextView countText;

    @ViewById
    TextView selectedCountText;

    @ViewById
    ImageButton selectAllButton;


    @ViewById
    RelativeLayout normalBar;
    @ViewById
    RelativeLayout editBar;

    @Inject
    public DisplayImageOptions imageOptions;

    @ViewById
    TextView editButton;

    @ViewById
    PtrGifFrameLayout refreshLayout;

    @ViewById
    ListView listView;

    CartAdapter adapter;

    @Inject
    CartGetHttpHandler cartGetHandler;

    @Inject
    TdSend tdSender;

    @Inject
    CartHelper cartHelper;

    @Inject
    UserInfoHttpHandler userInfoHandler;

    @ViewById
    RelativeLayout cartContent;

    @ViewById
    LinearLayout emptyView;

    @Inject
    public CartDao cartDao;

    /**
     * The qualifier must match the "any" key requested in the generated adapter.
     */
    @Inject
    @Named("any")
    Bus eventBus;

    /**
     * Written on the background thread by checkCart; it holds the last server response, which may
     * be null.
     */
    CartGetResponse cartResponse = null;

    /**
     * Replaced only when checkCart runs with fetchPayOption set; otherwise it keeps its previous
     * value, which starts as an empty list.
     */
    ArrayList<PayOption> payOptions = new ArrayList<PayOption>();

    PayDiscountResponse.Data discountData = null;
    /**
     * Created lazily and set back to null on dismiss, so the next showProgressDialog builds a new
     * dialog.
     */
    ProgressDialog progressDialog = null;

    /**
     * Shared between background and UI threads and replaced wholesale by reloadCart; refreshList
     * hands the same list reference to the adapter.
     */
    public List<Cart> carts = new ArrayList<Cart>();

    /**
     * Chooses which bottom bar updateBottomBar shows; onEditClick flips it and deleteCheckedCarts
     * resets it to false.
     */
    public boolean editMode = false;

    public MainActivity mainActivity;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_cart, null);
    }

    private void injectDependencies() {
        // The host activity must be a MainActivity, or this cast throws; the fragment is injected
        // from that activity's graph.
        mainActivity = (MainActivity) getActivity();
        mainActivity.getObjectGraph().inject(this);
    }

    void showProgressDialog(String msg) {
        // One dialog is reused while it exists, so repeated calls only change its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mainActivity);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Background(serial = "cart")
    void checkCart(boolean fetchPayOption) {
        cartHelper.resetBettingAdjust();

        logger.debug("checkCart");
        // With no carts, the network call is skipped, but onCheckCartFinished still runs so the
        // refresh indicator stops and the buy flow can show the empty-cart dialog.
        if (carts == null || carts.size() == 0) {
            onCheckCartFinished(false, fetchPayOption);
            return;
        }
        // One request entry per local cart, carrying its goods id and period.
        CartGetRequest request = new CartGetRequest();
        for (Cart cart : carts) {
            CartGetRequest.Data data = new CartGetRequest.Data();
            data.goods_id = cart.getGoodsId();
            data.goods_period = cart.getGoodsPeriod();
            request.ids.add(data);
        }

        // The current list is persisted before the network call, so local edits survive even if
        // the request fails.
        cartDao.saveCarts(carts);
        cartResponse = cartGetHandler.getCartList(request);
        // A missing or empty response counts as no change; pay options are not refetched on this
        // path, so the buy flow uses whatever payOptions already holds.
        if (cartResponse == null || cartResponse.list == null || cartResponse.list.size() == 0) {
            onCheckCartFinished(false, fetchPayOption);
            return;
        }

        List<Cart> newCarts = new ArrayList<Cart>();
        boolean hasNew = false;
        boolean hasInvalid = false;

        // update local goods from the server state; goods no longer available are removed
        for (CartGetResponse.Data data : cartResponse.list) {
            // Server entries are matched to local carts by goods id; entries with no local cart
            // are ignored.
            Cart cart = cartHelper.findByGoodsId(data.goods_id);
            if (null != cart) {
                // A cart is kept only when the server reports status 1 and a non-zero remaining
                // count; otherwise it is deleted below.
                if (data.status == 1 && data.betting_left_count != 0) {
                    // Only positive or non-empty server values overwrite the local ones, while
                    // period and remaining count are always taken from the server.
                    if (data.goods_id > 0) {
                        cart.setGoodsId(data.goods_id);
                    }
                    cart.setGoodsPeriod(data.goods_period);
                    if (!TextUtils.isEmpty(data.goods_name)) {
                        cart.setGoodsName(data.goods_name);
                    }
                    if (data.goods_price > 0) {
                        cart.setGoodsPrice(data.goods_price);
                    }
                    if (data.goods_buy_unit > 0) {
                        cart.setGoodsBuyUnit(data.goods_buy_unit);
                    }
                    cart.setBettingLeftCount(data.betting_left_count);

                    // Clamps the user's count to what is left, e.g. a count of 10 with 4 left
                    // becomes 4 and is flagged as adjusted.
                    if (cart.getUserBettingCount() != null && cart.getUserBettingCount() > data.betting_left_count) {
                        cart.setUserBettingCount(data.betting_left_count);
                        cart.setIsBettingLeftAjus(true);
                    }

                    newCarts.add(cart);
                    hasNew = true;
                } else {
                    cartDao.deleteCart(cart);
                    hasInvalid = true;
                    // hasNew is set for deletions too, so the UI reloads and drops the removed
                    // rows.
                    hasNew = true;
                }
            }
        }

        if (newCarts.size() > 0) {
            cartDao.saveCarts(newCarts);
        }

        if (hasInvalid) {
            // showToast is a UI-thread method, so calling it from this background thread is
            // allowed.
            showToast(getString(R.string.cart_has_invalid_goods));
        }

        // Pay options and discount are fetched only for the buy flow, not for plain refreshes.
        if (fetchPayOption) {
            payOptions = userInfoHandler.fetchPayOptions();
            discountData = userInfoHandler.fetchPayDiscount();
        }
        // hasNew is true whenever any server entry matched a local cart, even if no value changed.
        onCheckCartFinished(hasNew, fetchPayOption);
    }

    @UiThread
    void onCheckCartFinished(boolean hasNew, boolean jumpToOrder) {
        logger.debug("checkCartFinish " + hasNew);
        // Stops the pull-to-refresh indicator on every path, including the empty and failed ones.
        refreshLayout.refreshComplete();
        if (hasNew) {
            // Other listeners are told the cart changed, and a reload is queued on the serial
            // executor; the notify below redraws the current list in the meantime.
            eventBus.post(new CartChangeEvent());
            reloadCart();
        }
        adapter.notifyDataSetChanged();
        // Only the buy flow continues: the progress dialog closes, then the empty-cart dialog, a
        // load-failure toast or the order screen appears, depending on carts and payOptions.
        if (jumpToOrder) {
            dismissProgressDialog();
            if (carts == null || carts.size() == 0) {
                showEmptyCartDialog();
            } else if (payOptions == null || payOptions.size() == 0) {
                showToast(getString(R.string.pay_option_load_failed));
            } else {
                activityHelper.startActivityWithSlide(mainActivity, OrderActivity_.intentBuilder(mainActivity).payOptions(payOptions).discountData(discountData).get());
            }
        }
    }

    @AfterViews
    void initViews() {
        // Injection has to come first, because the adapter and the later lifecycle calls use
        // injected fields.
        this.injectDependencies();
        titleText.setText(getString(R.string.tab_cart));
        showContent(false);
        adapter = new CartAdapter(this);
        listView.setAdapter(adapter);
        setupPullToRefresh();
    }

    @UiThread
    void showToast(String text) {
        Toast.makeText(mainActivity, text, Toast.LENGTH_LONG).show();
    }

    void setupPullToRefresh() {
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh checks the cart without fetching pay options or opening the order
                // screen.
                checkCart(false);
                hideKeyboard();
            }
        });
    }

    @Subscribe
    public void checkCartEvent(CheckRefreshCartEvent event) {
        // Both calls go to the "cart" serial queue, so the check reads the freshly reloaded list.
        reloadCart();
        checkCart(false);
    }

    void hideKeyboard() {
        // Any failure, such as a null activity or view when the fragment is detached, is ignored.
        try {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    void dismissProgressDialog() {
        // The null check lets this be called when no dialog is showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Background(serial = "cart")
    void reloadCart() {
        // The cart store is read on the background thread, and the redraw is posted to the UI
        // thread.
        carts = cartHelper.getAllCarts();
        refreshList();
    }

    @UiThread
    void refreshList() {
        // A null or empty list shows the empty view and hides the edit button.
        if (carts != null && carts.size() > 0) {
            cartContent.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            updateBottomBar();
            // The adapter gets the same list reference, so selection changes made through it are
            // visible here.
            adapter.carts = carts;
            adapter.notifyDataSetChanged();
        } else {
            cartContent.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        }
    }

    public void updateBottomBar() {
        if (editMode) {
            editButton.setText(mainActivity.getString(R.string.done));
            normalBar.setVisibility(View.GONE);
            editBar.setVisibility(View.VISIBLE);
            updateSelectionState();
        } else {
            editButton.setText(mainActivity.getString(R.string.edit));
            normalBar.setVisibility(View.VISIBLE);
            editBar.setVisibility(View.GONE);
            updateTotals();
        }
    }

    @Background
    void deleteCheckedCarts() {
        // Runs on the default background executor, not the "cart" queue; the reload it queues
        // afterwards redraws the bar with editMode now false.
        cartDao.deleteCarts(getCheckedCarts());
        editMode = false;
        eventBus.post(new CartChangeEvent());
        reloadCart();
    }

    private List<Cart> getCheckedCarts() {
        List<Cart> checkedCars = new ArrayList<Cart>();
        for (Cart cart : carts) {
            if (cart.getIsSelect()) {
                checkedCars.add(cart);
            }
        }
        return checkedCars;
    }

    @Click
    void onDeleteClick() {
        List<Cart> checkedGoods = getCheckedCarts();
        // An empty selection only shows a toast; the confirmation dialog needs at least one
        // checked cart.
        if (checkedGoods == null || checkedGoods.size() == 0) {
            showToast(getString(R.string.no_selected_cart));
        } else {
            showDeleteConfirmDialog();
        }
    }

    void showDeleteConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle(getString(R.string.deletor_confirm_if));
        // Only the positive button deletes; the negative button has no listener, so it just closes
        // the dialog.
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCheckedCarts();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog ad = builder.create();
        AlertDialogHelper.tintButtons(ad, mainActivity);
        ad.show();
    }

    void showEmptyCartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle(getString(R.string.cart_empty_hint));
        builder.setPositiveButton(getString(R.string.ok), null);
        AlertDialog ad = builder.create();
        AlertDialogHelper.tintButtons(ad, mainActivity);
        ad.show();
    }

    @Click
    void onBuyClick() {
        // When accountManager.hasBalance() returns false, the login screen opens instead of the
        // buy flow.
        if (!accountManager.hasBalance()) {
            activityHelper.startActivityWithSlide(mainActivity, LoginActivity_.intentBuilder(mainActivity).get());
        } else {
            // The dialog is shown before the background check starts and is dismissed in
            // onCheckCartFinished.
            showProgressDialog(getString(R.string.buy_continue1));
            checkCart(true);
            tdSender.sendDeviceAction(TDDeviceActions.ACTION_ID_CART_PAY);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the tracking started in onResume; unregistering stops bus events from
        // reaching a paused fragment.
        statAgent.endPageTracking(mainActivity, "cart_fragment");
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        statAgent.startPageTracking(mainActivity, "cart_fragment");
        eventBus.register(this);
        // Every resume reloads and then rechecks, in that order on the serial queue.
        reloadCart();
        checkCart(false);
    }

    void updateTotals() {
        // The count is the number of cart rows, and the sum adds the user betting counts with null
        // counted as 0, e.g. 2, null and 5 give 7.
        int total = carts.size();
        countText.setText(String.format(mainActivity.getString(R.string.total_count), total));
        int sum = 0;
        for (Cart cart : carts) {
            sum += (cart.getUserBettingCount() == null ? 0 : cart.getUserBettingCount());
        }
        totalText.setText("" + sum);
    }

    @Click
    void onHomeClick() {
        mainActivity.selectTab(0);
    }

    /**
     * Cached by updateSelectionState and read by onSelectAllClick; it is stale until edit mode has
     * drawn the bar.
     */
    private int checkedCount = 0;

    void updateSelectionState() {
        checkedCount = 0;
        for (Cart cart : carts) {
            if (cart.getIsSelect()) {
                checkedCount++;
            }
        }

        selectedCountText.setText(String.format(mainActivity.getString(R.string.selected_count), checkedCount));

        // The checked icon appears only when every cart is selected.
        if (checkedCount == carts.size()) {
            selectAllButton.setImageResource(R.drawable.checkbox_selected);
        } else {
            selectAllButton.setImageResource(R.drawable.checkbox_deselected);
        }
    }

    @Click
    void onSelectAllClick() {
        // Selects all unless everything is already selected, in which case it deselects all, e.g.
        // 2 of 3 checked selects all three.
        boolean selected = checkedCount != carts.size();
        for (Cart cart : carts) {
            cart.setIsSelect(selected);
        }
        refreshList();
    }

    @Click
    void onEditClick() {
        // Toggles edit mode and redraws, which swaps the bottom bar and the edit button text.
        editMode = !editMode;
        refreshList();
        tdSender.sendDeviceAction(TDDeviceActions.ACTION_ID_CART_EDIT);
    }
}
