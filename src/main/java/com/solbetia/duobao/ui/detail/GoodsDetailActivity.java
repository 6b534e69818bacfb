package com.solbetia.duobao.ui.detail;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.goods.GoodsDetailBetRecordsResponse;
import com.solbetia.duobao.beans.goods.GoodsDetailInfo;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.beans.user.UserBetCodeResponse;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.GoodsDetailCountDownFinishedEvent;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.FavoriteOperHandler;
import com.solbetia.duobao.requests.GoodsDetailBetRecordsHttpHandler;
import com.solbetia.duobao.requests.GoodsDetailHttpHandler;
import com.solbetia.duobao.requests.UserBetCodeHttpHandler;
import com.solbetia.duobao.ui.account.login.facebook.FacebookShareActivity_;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.cart.NumberPickerDetail;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pulltorefresh.loadmore.LoadMoreListView;
import com.pulltorefresh.loadmore.LoadMoreListView$OnLoadMoreListener;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * One period of one goods: its images, name and price, the period's progress, count-down or
 * winner, the person's own codes and the period's bet records (a page at a time), with favourite,
 * share, add to cart and buy now. goodsPeriod 0 asks for the goods' current period.
 */
@EActivity(R.layout.activity_goods_detail)
public class GoodsDetailActivity extends BaseActivity {

    @Extra
    int goodsId;
    @Extra
    int goodsPeriod;

    @Pref
    AccountPref_ accountPref;
    @Pref
    OtherPref_ otherPref;

    @ViewById(R.id.refresh_layout)
    PtrGifFrameLayout refreshLayout;
    @ViewById(R.id.layout_root)
    LinearLayout rootLayout;
    @ViewById(R.id.headerLayout)
    RelativeLayout headerLayout;
    @ViewById(R.id.text_title)
    TextView titleText;
    @ViewById(R.id.btn_back)
    ImageButton backButton;
    @ViewById(R.id.text_goods_name)
    TextView nameText;
    @ViewById(R.id.layout_price)
    LinearLayout priceLayout;
    @ViewById(R.id.layout_winner)
    RelativeLayout winnerLayout;
    @ViewById(R.id.img_winner_avatar)
    ImageView imageView;
    @ViewById(R.id.btn_detail)
    Button detailButton;
    @ViewById(R.id.layout_record)
    LinearLayout recordLayout;
    @ViewById(R.id.layout_guide)
    LinearLayout guideLayout;
    @ViewById(R.id.text_help)
    TextView helpText;
    @ViewById(R.id.layout_participant)
    LinearLayout participantLayout;
    @ViewById(R.id.listView)
    LoadMoreListView loadMoreListView;
    @ViewById(R.id.layout_bottom_bar)
    RelativeLayout bottomBar;
    @ViewById(R.id.btn_add_to_cart)
    Button addToCartButton;
    @ViewById(R.id.btn_buy_now)
    Button buyNowButton;
    @ViewById(R.id.layout_favorite)
    LinearLayout favoriteLayout;
    @ViewById(R.id.layout_share)
    LinearLayout shareLayout;
    @ViewById(R.id.layout_cart)
    RelativeLayout cartLayout;
    @ViewById(R.id.layout_number_picker)
    NumberPickerDetail numberPicker;
    @ViewById(R.id.btn_confirm)
    Button confirmButton;
    @ViewById(R.id.layout_loading)
    LoadingView loadingView;

    @Inject
    GoodsDetailHttpHandler goodsDetailHandler;
    @Inject
    GoodsDetailBetRecordsHttpHandler betRecordsHandler;
    @Inject
    UserBetCodeHttpHandler userBetCodeHandler;
    @Inject
    FavoriteOperHandler favoriteOperHandler;
    @Inject
    BetAdapter betAdapter;
    @Inject
    CartHelper cartHelper;
    @Inject
    ToastHelper toastHelper;
    @Inject
    BaseUrls baseUrls;
    @Inject
    @Named("avatar_detail")
    DisplayImageOptions avatarOptions;
    @Inject
    DisplayImageOptions imageOptions;
    @Inject
    UmAgent umAgent;

    GoodsDetailResponse goodsDetail;
    UserBetCodeResponse userBetCodes;
    GoodsDetailBetRecordsResponse betRecords;
    GoodsDetailBetRecordsHttpHandler.Request recordsRequest = new GoodsDetailBetRecordsHttpHandler.Request();
    List<GoodsDetailBetRecordsResponse.Items1> records = new ArrayList<GoodsDetailBetRecordsResponse.Items1>();
    int recordCount;
    boolean favorite;
    // which button opened the number picker: buy now goes on to the cart after adding
    boolean buyNow;
    GoodsDetailCountDownView countDownView;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected before the layout is set, so afterViews finds the adapter and the handlers.
        MyApplicationLike.getInstance().getObjectGraph().plus(new GoodsDetailActivityModule()).inject(this);
    }

    @AfterViews
    void afterViews() {
        titleText.setText(R.string.goods_detail_title);
        // The goods' part of the page scrolls with the records, as the list's header.
        ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
        loadMoreListView.addHeaderView(rootLayout);
        betAdapter.setRecords(records);
        loadMoreListView.setAdapter(betAdapter);
        loadMoreListView.setOnLoadMoreListener(new LoadMoreListView$OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recordsRequest.page_num++;
                loadGoodsDetail();
            }
        });
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        if (otherPref.getHideShare().get()) {
            shareLayout.setVisibility(View.GONE);
            findViewById(R.id.share_img).setVisibility(View.GONE);
            findViewById(R.id.btn_invite).setVisibility(View.GONE);
        }
        setProgressVisible(true);
        loadGoodsDetail();
    }

    /**
     * Loads the period again from its first page of records.
     */
    void refresh() {
        recordsRequest.page_num = 1;
        loadGoodsDetail();
    }

    /**
     * On the first page it fetches the period, the person's codes and the favourite mark, then the
     * page of records; a later page fetches only its records.
     */
    @Background(id = "goods_detail", serial = "goods_detail")
    void loadGoodsDetail() {
        GoodsDetailResponse response = goodsDetail;
        int userId = 0;
        int pageNum = recordsRequest.page_num;
        boolean firstPage = pageNum == 1;
        if (firstPage) {
            response = goodsDetailHandler.fetchGoodsDetail(goodsId, goodsPeriod);
            if (response == null || response.ret != 1 || response.info == null) {
                onRetry();
                return;
            }
            userId = accountPref.getUserId().get();
            userBetCodes = userId > 0 ? userBetCodeHandler.fetchSinglePeriodBetCode(userId, goodsId, response.info.goods_period) : null;
            recordsRequest.goods_id = goodsId;
            recordsRequest.goods_period = response.info.goods_period;
            recordsRequest.t = 0;
            recordsRequest.count = 0;
        }
        GoodsDetailBetRecordsResponse page = betRecordsHandler.fetchBetRecords(recordsRequest);
        if (page != null && page.ret == 1) {
            // later pages stay on the list as the first page saw it
            recordsRequest.t = page.t;
            recordsRequest.count = page.count;
            betRecords = page;
        } else {
            betRecords = null;
            recordsRequest.page_num = pageNum - 1;
        }
        if (firstPage) {
            // the favourite mark below is shown with it
            goodsDetail = response;
            showGoodsDetail(response);
            if (userId > 0) {
                setItemChecked(goodsId, favorite);
            }
        }
        showParticipants(response);
        onLoadComplete();
    }

    @UiThread
    void showGoodsDetail(GoodsDetailResponse response) {
        records.clear();
        recordCount = 0;
        resetView();
        showHeader(response);
        showGoodsInfo(response);
        showPrice(response);
        showPeriodInfo(response);
        showWinners(response);
        showRecords(response);
        dismissLoading();
    }

    @UiThread
    void resetView() {
        if (countDownView != null) {
            countDownView.stopTimer();
            countDownView = null;
        }
        winnerLayout.removeAllViews();
        recordLayout.removeAllViews();
        cartLayout.setVisibility(View.GONE);
    }

    /**
     * The goods' pictures turn in the header; with no intro pictures the main picture stands alone.
     */
    @UiThread
    void showHeader(GoodsDetailResponse response) {
        GoodsDetailInfo.GoodsImage images = response.info.goods_images;
        List<String> urls = new ArrayList<String>();
        if (images != null && images.intro_pics != null && images.intro_pics.length > 0) {
            for (String url : images.intro_pics) {
                urls.add(url);
            }
        } else if (images != null) {
            urls.add(images.main_pic);
        }
        List<ImageView> views = new ArrayList<ImageView>();
        for (String url : urls) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ExImageLoader.getInstance().displayImage(url, view, imageOptions);
            views.add(view);
        }
        ImageViewSwitcher switcher = ImageViewSwitcher_.create(this);
        switcher.init(this, handler, getResources().getDimensionPixelSize(R.dimen.goods_detail_dot_size));
        switcher.setImageViews(views);
        headerLayout.removeAllViews();
        headerLayout.addView(switcher, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @UiThread
    void showGoodsInfo(GoodsDetailResponse response) {
        nameText.setText(response.info.goods_name);
        favoriteLayout.setSelected(favorite);
    }

    @UiThread
    void showPrice(GoodsDetailResponse response) {
        ((TextView) priceLayout.findViewById(R.id.text_price)).setText(
                String.format(getString(R.string.goods_price), response.info.goods_price));
    }

    /**
     * A running period shows its progress and can be bought; a closed one counts down to its draw
     * and offers the goods' newest period instead.
     */
    @UiThread
    void showPeriodInfo(GoodsDetailResponse response) {
        boolean running = response.info.status == GoodsDetailResponse.GOODS_STATE_PERIODING;
        addToCartButton.setVisibility(running ? View.VISIBLE : View.GONE);
        buyNowButton.setVisibility(running ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_more).setVisibility(!running && response.latest_period != response.info.goods_period
                ? View.VISIBLE : View.GONE);
        if (running) {
            GoodsDetailProgressView progressView = GoodsDetailProgressView_.createView(this);
            progressView.setPeriod(response.info.unique_period);
            progressView.setProgress(response.info.betting_progress);
            progressView.setJoinedCount(response.info.goods_price);
            progressView.setRemainCount(response.info.betting_left_count);
            winnerLayout.addView(progressView);
            numberPicker.setGoodsDetail(response);
        } else if (response.info.status != GoodsDetailResponse.GOODS_STATE_PERIOD_REVEALED) {
            countDownView = GoodsDetailCountDownView_.build(this);
            countDownView.bind(this, handler, response);
            winnerLayout.addView(countDownView);
        }
    }

    @UiThread
    void showWinners(GoodsDetailResponse response) {
        if (response.info.status == GoodsDetailResponse.GOODS_STATE_PERIOD_REVEALED) {
            GoodsDetailWinnerView winnerView = GoodsDetailWinnerView_.build(this);
            winnerView.bind(this, response, baseUrls, avatarOptions);
            winnerLayout.addView(winnerView);
        }
    }

    /**
     * The person's own codes of this period; nothing shows without codes.
     */
    @UiThread
    void showRecords(GoodsDetailResponse response) {
        boolean hasCodes = userBetCodes != null && userBetCodes.list != null && userBetCodes.list.length > 0;
        recordLayout.setVisibility(hasCodes ? View.VISIBLE : View.GONE);
        if (hasCodes) {
            GoodsDetailUserBetCodeView codeView = GoodsDetailUserBetCodeView_.build(this);
            codeView.bindCodes(this, userBetCodes.list, response);
            recordLayout.addView(codeView);
        }
    }

    /**
     * Adds the page of records just loaded; a group whose time continues the last shown one gets
     * no second heading.
     */
    @UiThread
    void showParticipants(GoodsDetailResponse response) {
        if (betRecords != null && betRecords.records != null) {
            for (GoodsDetailBetRecordsResponse.RecordWrapper wrapper : betRecords.records) {
                if (records.isEmpty() || !records.get(records.size() - 1).time_flag.equals(wrapper.time_flag)) {
                    GoodsDetailBetRecordsResponse.Items1 group = new GoodsDetailBetRecordsResponse.Items1();
                    group.time_flag = wrapper.time_flag;
                    records.add(group);
                }
                for (GoodsDetailBetRecordsResponse.Records record : wrapper.record_list) {
                    GoodsDetailBetRecordsResponse.Items1 child = new GoodsDetailBetRecordsResponse.Items1();
                    child.time_flag = wrapper.time_flag;
                    child.record = record;
                    records.add(child);
                    recordCount++;
                }
            }
            betRecords = null;
        }
        participantLayout.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        betAdapter.notifyDataSetChanged();
    }

    @UiThread
    void onLoadComplete() {
        loadMoreListView.loadComplete(recordCount < recordsRequest.count);
    }

    @UiThread
    void onRetry() {
        dismissLoading();
        toastHelper.showShort(R.string.network_error);
    }

    @UiThread
    void setProgressVisible(boolean visible) {
        if (visible) {
            loadingView.show(this);
        } else {
            loadingView.hide();
        }
    }

    @UiThread
    void dismissLoading() {
        setProgressVisible(false);
        setRefreshing(false);
    }

    @UiThread
    void setRefreshing(boolean isRefreshing) {
        if (!isRefreshing) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * The period's draw time has come: its result is loaded.
     */
    public void countDownTimerFinished(GoodsDetailCountDownFinishedEvent uuid) {
        refresh();
    }

    /**
     * Asks the server whether the goods is among the person's favourites; without an answer the
     * mark stays as isChecked.
     */
    @Background
    void setItemChecked(int goodsId, boolean isChecked) {
        FavoriteOperHandler.FavoriteGoodsIdData ids = favoriteOperHandler.fetchFavoriteGoodsIds();
        favorite = ids != null && ids.ret == 1 && ids.data != null ? ids.data.contains(goodsId) : isChecked;
        showGoodsInfo(goodsDetail);
    }

    /**
     * Adds (OPER_TYPE_ADD) or removes (OPER_TYPE_DELETE) the goods from the favourites.
     */
    @Background
    void processMenuItem(int newsState, MenuItem item) {
        FavoriteOperHandler.Result result = null;
        try {
            result = favoriteOperHandler.updateFavorite(goodsId, newsState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleFavoriteResult(result, item, newsState);
    }

    @UiThread
    void handleFavoriteResult(FavoriteOperHandler.Result result, MenuItem item, int category) {
        if (result != null && result.ret == 1) {
            favorite = category == FavoriteOperHandler.OPER_TYPE_ADD;
            favoriteLayout.setSelected(favorite);
            if (item != null) {
                item.setChecked(favorite);
            }
            if (favorite) {
                UmengHelper.addFavorite(this, goodsId);
            }
            toastHelper.showShort(favorite ? R.string.favorite_added : R.string.favorite_removed);
        } else {
            toastHelper.showShort(R.string.network_error);
        }
    }

    @Click({R.id.btn_back, R.id.btn_add_to_cart, R.id.btn_buy_now, R.id.btn_confirm, R.id.text_help})
    void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                navigateBack();
                break;
            case R.id.btn_add_to_cart:
            case R.id.btn_buy_now:
                buyNow = view.getId() == R.id.btn_buy_now;
                cartLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:
                addToCart();
                break;
            case R.id.text_help:
                openWeb(helpText.getText().toString(), baseUrls.getFAQUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Puts the count chosen in the picker into the cart; buy now then goes on to the cart tab.
     */
    void addToCart() {
        // the typed count is brought within the picker's bounds when its field loses focus
        numberPicker.editText.clearFocus();
        int count = numberPicker.readValue();
        cartLayout.setVisibility(View.GONE);
        GoodsDetailInfo info = goodsDetail.info;
        GoodsItem item = new GoodsItem();
        item.goods_id = info.goods_id;
        item.goods_name = info.goods_name;
        item.goods_price = info.goods_price;
        item.goods_period = info.goods_period;
        item.betting_left_count = info.betting_left_count;
        item.goods_buy_unit = info.goods_buy_unit;
        item.goods_default_buy_unit = count;
        item.goods_images.main_pic = info.goods_images == null ? null : info.goods_images.main_pic;
        if (cartHelper.addToCart(item)) {
            UmengHelper.recordDetailAddToCart(this, (buyNow ? buyNowButton : addToCartButton).getText().toString(),
                    info.goods_buy_unit, info.goods_category_id, count);
            if (buyNow) {
                MainActivity_.intentBuilder(this).tabIndex(3).start();
            } else {
                toastHelper.showShort(R.string.add_to_cart_succeed);
            }
        }
    }

    @Click({R.id.layout_favorite, R.id.layout_share, R.id.share_img, R.id.layout_guide, R.id.layout_root,
            R.id.layout_record, R.id.layout_price, R.id.layout_participant})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_favorite:
                if (goodsDetail != null) {
                    processMenuItem(favorite ? FavoriteOperHandler.OPER_TYPE_DELETE : FavoriteOperHandler.OPER_TYPE_ADD, null);
                }
                break;
            case R.id.layout_share:
            case R.id.share_img:
                share();
                break;
            case R.id.layout_guide:
                openWeb(getString(R.string.goods_detail_guide), baseUrls.getFAQUrl());
                break;
            case R.id.layout_root:
                cartLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Click(R.id.btn_invite)
    void onInviteClick() {
        share();
    }

    /**
     * Opens the goods' newest period.
     */
    @Click(R.id.btn_more)
    void onMoreClick() {
        GoodsDetailActivity_.intentBuilder(this).goodsId(goodsId).goodsPeriod(goodsDetail.latest_period).start();
    }

    void share() {
        if (goodsDetail != null) {
            FacebookShareActivity_.newIntent(this).title(goodsDetail.info.goods_name)
                    .content(goodsDetail.info.goods_name)
                    .shareTargetUrl(baseUrls.getGoodsDetailShareUrl() + "?goods_id=" + goodsId
                            + "&goods_period=" + goodsDetail.info.goods_period)
                    .shareImageUrl(goodsDetail.info.goods_images == null ? "" : goodsDetail.info.goods_images.main_pic)
                    .start();
        }
    }

    void openWeb(String title, String url) {
        DBWebActivity_.createIntentBuilder(this).title(title).url(url).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "GoodsDetailActivity");
        BusProvider.INSTANCE.getMainThreadBus().register(this);
        if (countDownView != null) {
            countDownView.startTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        umAgent.endPageTracking(this, "GoodsDetailActivity");
        BusProvider.INSTANCE.getMainThreadBus().unregister(this);
        if (countDownView != null) {
            countDownView.stopTimer();
        }
    }
}
