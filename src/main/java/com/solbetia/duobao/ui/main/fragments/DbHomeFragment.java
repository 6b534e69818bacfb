/*
 * Home screen fragment: a pull-to-refresh, load-more grid of goods whose header holds the banner
 * switcher, shortcut buttons, a rotating winner notice, a server-provided menu icon and four sort
 * tabs. onViewsCreated injects dependencies, builds the header and calls refreshData, which binds
 * the adapter, starts the first goods load and installs the listeners held in the DbHomeFragment$N
 * classes, which read and write this fragment's package-private fields directly. Goods, banners,
 * announcements and the menu icon are fetched on background threads and handed back through
 * @UiThread methods or uiHandler. The shared flags pullRefreshing, loadingMore and firstPageLoad
 * decide which loading indicator is shown and which is completed.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.base.ImgAnimationUtils;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.BannerMenuIconResponse;
import com.solbetia.duobao.beans.BannerResponse;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;
import com.solbetia.duobao.beans.goods.GoodsRequest;
import com.solbetia.duobao.beans.goods.GoodsResponse;
import com.solbetia.duobao.beans.td.actions.TDBannerActions;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.otto.UpdateWinnerNoticeMsgEvent;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.AnnouncedHttpHandler;
import com.solbetia.duobao.requests.BannerHttpHandler;
import com.solbetia.duobao.requests.ClientConfigHandler;
import com.solbetia.duobao.requests.GoodsHttpHandler;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.base.BaseFragment;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.detail.ImageViewSwitcher;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity;
import com.solbetia.duobao.ui.main.adapter.HomeGoodsAdapter;
import com.solbetia.duobao.ui.search.DBSearchActivity_;
import com.solbetia.duobao.ui.search.DbCategoryActivity_;
import com.solbetia.duobao.ui.search.DbCategoryGoodsListActivity_;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.solbetia.duobao.ui.views.TextIndexTabStripView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pulltorefresh.loadmore.LoadMoreGridView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.api.BackgroundExecutor;
import org.apache.log4j.Logger;

@EFragment
public class DbHomeFragment extends BaseFragment implements View.OnClickListener {
	private static final String TAG = "DbHomeFragment";
	private Logger logger = Logger.getLogger(TAG);

    /**
     * View size info
     */
    private static int switcherHeightRes = 0;

	/**
	 * View components
	 */
	LinearLayout searchButton;
	LinearLayout categoryButton;
	
	LinearLayout goodsListButton;
	LinearLayout shareButton;
	LinearLayout faqButton;
	
	LinearLayout menuIconLayout;
	
	LinearLayout winnerNoticeLayout;
	TextView winnerNoticeText;

    TextView menuIconTitle;
	ImageView menuIconView;
	TextIndexTabStripView tabStrip;

    LoadingView loadingView;

	ImageViewSwitcher viewSwitcher;

	PtrGifFrameLayout refreshLayout;
	LoadMoreGridView goodsGridView;
	
	/**
	 * Holds goodsList after bindAdapter and after every onGoodsLoaded; the listeners look up items
	 * in it by grid position.
	 */
	@Inject HomeGoodsAdapter goodsAdapter;
	
	/**
	 * Data components
	 */

	@Inject AnnouncedHttpHandler announcedHandler;
	
	@Inject GoodsHttpHandler goodsHttpHandler;
	@Inject BannerHttpHandler bannerHttpHandler;
	@Inject ClientConfigHandler clientConfigHandler;

    @Inject public DisplayImageOptions menuIconOptions;
	
	/**
	 * Registered in onResume and unregistered in onPause, so updateWinnerNoticeEvent only receives
	 * events while the fragment is resumed.
	 */
	@Inject @Named("any") Bus eventBus;
	
	@Inject ActivityHelper activityHelper;
	@Inject ToastHelper toastHelper;
	@Inject NetworkHelper networkHelper;
	
	@Inject UmAgent umAgent;
	@Inject public AccountManagerHelper accountManager;

	@Inject TdSend tdSender;
	@Inject @Named("banner") DisplayImageOptions bannerOptions;
	
	@Inject BaseUrls baseUrls;
	@Inject ImgAnimationUtils imgAnimationUtils;
	/**
	 * Local cache components
	 */
	boolean pullRefreshing ;
	/**
	 * pullRefreshing and loadingMore mark which kind of load is running. onGoodsLoaded and
	 * finishRefresh complete the matching indicator and clear the flag. While either flag is set,
	 * showLoading and hideLoading do nothing.
	 */
	boolean loadingMore;

	/**
	 * A page-1 load replaces this list and load-more appends to it. An empty list is what makes a
	 * failed load show the error view.
	 */
	List<GoodsItem> goodsList = new ArrayList<>();
	
	/**
	 * Static, so the tab-3 sort direction is shared by every instance of the fragment.
	 */
	static boolean sortAscending = true;

	/**
	 * Page to request next. loadGoodsPage stores the page it asks for, and onGoodsLoaded adds one
	 * when goods arrive, so after page 1 loads it is 2, which load-more then requests.
	 */
	int pageNumber = 1;

	/**
	 * Last sort type requested; pull refresh and load-more reuse it.
	 */
	int sortType = GoodsRequest.SORT_TYPE_HOT;

	/**
	 * Last goods response. Its t and count are sent with the next request, and its count caps
	 * load-more. It becomes null after a fetch that returns null.
	 */
	GoodsResponse goodsResponse = new GoodsResponse();

	/**
	 * Chooses the full-screen loading view over the inline one; refreshData and every tab
	 * selection set it.
	 */
	boolean firstPageLoad = true;

	/**
	 * Bound to the looper of the thread that constructs the fragment; the notice loop and
	 * onAnnouncedLoaded post to it.
	 */
	Handler uiHandler = new Handler();
	
	/**
	 * Stays null until startAnnouncedRotation loads it; until then the rotator advances the index
	 * without animating.
	 */
	Animation flipAnimation;
	
	/**
	 * Passed as the category when an add-to-cart is recorded. initTabs starts it as "hot", and
	 * each tab selection replaces it with the tab's display string.
	 */
	String currentCategory;
	
	/**
	 * Set by showBanners and loadBanners; updateAnnouncedRotation restarts the switcher only once
	 * both are non-null.
	 */
	List<ImageView> bannerImageViews = null;
	BannerResponse bannerResponse = null;

    /**
     * Set by injectDependencies and used as the context for views, intents and animations.
     */
    MainActivity mainActivity = null;

    /**
     * First item of the last good menu icon response; onClick opens its link.
     */
    BannerMenuIconResponse.Data menuIconData;


	/**
	 * The host must be a MainActivity, or the cast throws ClassCastException. Anything that uses
	 * mainActivity or an injected field has to run after this, which is why onViewsCreated calls
	 * it first.
	 */
	private void injectDependencies() {
		mainActivity = (MainActivity)this.getActivity();
		mainActivity.getObjectGraph().inject(this);
	}
	
	/**
	 * With a network, it shows the notice and content, loads the menu icon, rebinds the adapter,
	 * then either fetches goods or restores the notice rotation, and finally installs the tabs and
	 * listeners. Without a network, only the error view is shown and no listeners are installed.
	 */
	private void refreshData() {
		if(networkHelper.isNetworkConnected()) {
			setWinnerNoticeVisible(true);
			showContent(false);
			loadMenuIcon();
			
			firstPageLoad = true;
			bindAdapter();
			
			// Only an empty list triggers a fetch of page 1 sorted hot; goods already held are
			// rebound without a network call.
			if(goodsList.size() == 0)
				loadGoodsPage(1, GoodsRequest.SORT_TYPE_HOT, false);
			else {
                updateAnnouncedRotation(false);
            }
			setupTabs();
			setupListeners();
		} else {
			showError(false);
		}
	}

	/**
	 * Titles go in the index order that DbHomeFragment$11 switches on.
	 */
	private void setupTabs() {
		List<String> titleList = new ArrayList<>(4);
		titleList.add(getString(R.string.goods_category_home_hot));
		titleList.add(getString(R.string.goods_category_home_new));
		titleList.add(getString(R.string.goods_category_home_watingopen));
		titleList.add(getString(R.string.goods_category_home_watingbuy));

		tabStrip.setTitles(titleList);
		initTabs();
	}

	/**
	 * The adapter receives the current list before it is attached to the grid.
	 */
	private void bindAdapter() {
		goodsAdapter.setGoods(goodsList);
		goodsGridView.setAdapter(goodsAdapter);
		goodsAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Installs the grid click, pull-to-refresh, load-more, scroll and add-to-cart listeners, each
	 * a DbHomeFragment$N object holding this fragment.
	 */
	private void setupListeners() {
		goodsGridView.setOnItemClickListener(new DbHomeFragment$4(this));
		
		refreshLayout.setPtrHandler(new DbHomeFragment$5(this));
		
		goodsGridView.setOnLoadMoreListener(new DbHomeFragment$6(this));
		
		goodsGridView.setOnScrollListener(new DbHomeFragment$7(this));
		
		goodsAdapter.setCartAnimation(new DbHomeFragment$8(this));
	}

    /**
     * Pauses the banner rotation once the switcher has mostly scrolled off screen and restarts it
     * at 5 seconds when it returns. The test compares the switcher's bottom edge (location[1] plus
     * its measured height) with the expected banner height plus 25dp. For example, with top -300
     * px, height 555 px, banner 555 px and 25dp as 75 px, the value is -300+555-555-75 = -375,
     * which is below 20, so rotation stops.
     */
    final void updateViewSwitcher(){
        try {
            if (viewSwitcher != null) {
                int[] location = new int[2];
                viewSwitcher.getLocationOnScreen(location);
                // Below Lollipop, a different dimension resource gives the expected banner height.
                switcherHeightRes = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.dimen.dimen_185dp_4_3 : R.dimen.dimen_185dp;
                int switcherHeight = getResources().getDimensionPixelSize(switcherHeightRes);
                int deltaHeight = getResources().getDimensionPixelSize(R.dimen.dimen_25dp);
                Log.d("ViewSwitcher", "vsViewSwitcher height＝ " + location[1]);
                if (location[1] + viewSwitcher.getMeasuredHeight() - (switcherHeight) - deltaHeight < 20) {
                    if (viewSwitcher.isSwitching()) {
                        viewSwitcher.stopSwitching();
                        Log.d("ViewSwitcher", "stop");
                    }
                } else if (!viewSwitcher.isSwitching()) {
                    Log.d("ViewSwitcher", "start");
                    viewSwitcher.startSwitching(5000L);
                }
            }
        }catch (Resources.NotFoundException pE){
            pE.printStackTrace();
        }
    }

    /**
     * Completes whichever indicator is active and clears its flag; used on the paths where no
     * goods are added.
     */
    private void finishRefresh()
    {
        if (loadingMore) {
            goodsGridView.loadComplete(true);
            loadingMore = false;
        }
        if (pullRefreshing) {
            refreshLayout.refreshComplete();
            pullRefreshing = false;
        }
    }

    /**
     * loadGoodsPage calls this from its background thread, so it is posted to the UI thread. Pull
     * refresh and load-more have their own indicators, so the loading view appears only for other
     * loads.
     */
    @UiThread
    void showLoading()
    {
        if (!pullRefreshing && !loadingMore) {
            if (firstPageLoad) {
                loadingView.showFullLoading(mainActivity);
            } else {
                loadingView.showLoading(mainActivity);
            }
        }
    }

    /**
     * Acts only when neither flag is set at the time of the call, so the order in which callers
     * clear the flags decides whether the loading view is hidden.
     */
    private void hideLoading()
    {
        if (!pullRefreshing && !loadingMore) {
            if (firstPageLoad) {
                loadingView.hideFullLoading();
            } else {
                loadingView.hideLoading();
            }
        }
    }

	/**
	 * currentCategory holds "hot" until the first tab selection replaces it.
	 */
	private void initTabs() {
		currentCategory = "hot";

		tabStrip.setTabListener(new DbHomeFragment$11(this));
	}	
	
	/**
	 * Only the body views are looked up here; createHeaderView assigns the header views later.
	 */
	@Override
	public View createContentView(LayoutInflater inflater) {
		View contentView =  inflater.inflate(R.layout.frag_home_body, null);
        searchButton = (LinearLayout) contentView.findViewById(R.id.action_search);
		refreshLayout = (PtrGifFrameLayout) contentView.findViewById(R.id.refresh_layout);
		goodsGridView = (LoadMoreGridView) contentView.findViewById(R.id.gv_goods_list);
		categoryButton = (LinearLayout) contentView.findViewById(R.id.action_search_category);

        loadingView = (LoadingView)contentView.findViewById(R.id.view_loading);

        return contentView;
	}

    @Override
    public void initStates() {
        refreshData();
    }

	/**
	 * Runs on the "loadGoodsBackground" executor, which onPause cancels. loadBanners and
	 * loadAnnounced are called from this thread. When changeTab is true, banners and the notice
	 * are left alone and only the grid reloads.
	 */
	@Background(id = "loadGoodsBackground")
	void loadGoodsPage(int pageNum, int sortType, boolean changeTab) {
        // showLoading is posted to the UI thread rather than run here.
        showLoading();

        if (!changeTab) {
            loadBanners();
            loadAnnounced();
        }
		// goodsResponse is null after a fetch that returned null; a fresh one supplies the fields
		// the request reads.
		if (goodsResponse == null) {
			goodsResponse = new GoodsResponse();
		}

		// Stored before the fetch, so a later refresh or load-more reuses this page and sort type
		// even if the fetch fails.
		pageNumber = pageNum;
		this.sortType = sortType;
		
		GoodsRequest request = new GoodsRequest();
		request.category = 0;
		request.page_num = pageNum;
		// t and count from the previous response are sent back with the request; category is fixed
		// at 0.
		request.t = goodsResponse.t;
		request.sort_type = sortType;
        request.count = goodsResponse.count;

        logger.debug("count = " + request.count);
		// fetchGoods blocks this background thread. Its result, possibly null, replaces
		// goodsResponse and goes to onGoodsLoaded on the UI thread.
		goodsResponse = goodsHttpHandler.fetchGoods(request);
		onGoodsLoaded(goodsResponse);
	}
	
	/**
	 * Each header button sends its device action, records the click and opens its screen, with the
	 * tapped button as the transition view.
	 */
	@Click({R.id.action_search, R.id.action_search_category})
		void onHeaderButtonClick(View view) {
		switch(view.getId()){
			case R.id.action_search_category:
				tdSender.sendDeviceAction(TDDeviceActions.ACTION_ID_HOME_CATEGORY);
				UmengHelper.recordHomeClick(getActivity(), getString(R.string.flurry_home_click_category));
                activityHelper.startActivityWithTransition(mainActivity, DbCategoryActivity_.intent(mainActivity).get(), categoryButton);
				break;
			case R.id.action_search:
				tdSender.sendDeviceAction(TDDeviceActions.ACTION_ID_HOME_SEARCH);
				UmengHelper.recordHomeClick(getActivity(), "Search");

                activityHelper.startActivityWithTransition(mainActivity, DBSearchActivity_.intent(mainActivity).get(), searchButton);
				break;
		}
	}
	
	/**
	 * Routes a banner tap by the action word in its link, testing the words in order; the first
	 * match wins, and a link with none of them does nothing. The link is lowercased only for
	 * matching; query values come from the original link. position indexes both response.data and views, which showBanners builds in
	 * the same order.
	 */
	void handleBannerClick(int position, BannerResponse response, List<ImageView> views) {
		// position must be a valid index into response.data; a null banner at that position is
		// ignored.
		BannerResponse.Banner banner = response.data[position];
		if (banner != null) {
			tdSender.sendBannerCode(TDBannerActions.ACTION_ID_HOME_BANNER, banner.key);
			
			if (!(TextUtils.isEmpty(banner.link))) {
				String url = banner.link.toLowerCase();
				Uri uri = Uri.parse(banner.link);
				UmengHelper.recordHomeBannerClick(mainActivity, url, position);
			
				String link = url;
				// openweb shows the url query value inside DBWebActivity_. openbrowser hands the
				// same value to any app handling ACTION_VIEW, started as a new task.
				if (link.indexOf("openweb") > 0) {
					String linkUrl = uri.getQueryParameter("url");
					Intent intent = DBWebActivity_.createIntentBuilder(mainActivity)
							.url(linkUrl).get();
					activityHelper.startActivityWithTransition(mainActivity, intent, views.get(position));
				} 
				else if (link.indexOf("openbrowser") > 0) {
					String linkUrl = uri.getQueryParameter("url");
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(linkUrl));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else if (link.indexOf("opendetail") > 0) {
					String goodsId = uri.getQueryParameter("goods_id");
					String goodsPeriod = uri.getQueryParameter("goods_period");
					if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(goodsPeriod)) {
						logger.debug("goods_id or goods_period is null");
					} else {
						// Both values must be integers; a non-numeric goods_id or goods_period
						// makes parseInt throw NumberFormatException.
						int id = Integer.parseInt(goodsId);
						int period = Integer.parseInt(goodsPeriod);
						Intent intent = GoodsDetailActivity_.intentBuilder(mainActivity)
								.goodsId(id).goodsPeriod(period).get();
						activityHelper.startActivityWithTransition(mainActivity, intent, views.get(position));
					}
				} else if (link.indexOf("opensearch") > 0) {
					// opensearch passes the keyword query value as the search key and marks the
					// search as opened from a link.
					String linkUrl = uri.getQueryParameter("keyword");
					Intent intent = DBSearchActivity_.intent(mainActivity)
							.searchKey(linkUrl).fromOpenLink(true).get();
                    activityHelper.startActivityWithTransition(mainActivity, intent, views.get(position));
				}
			}
		}
	}
	
	/**
	 * Runs on the UI thread for results fetched in the background. New views are built only when
	 * code is 1 and data is present. A null response, code 0 or any other code leaves the
	 * switcher's old views in place. One FIT_XY ImageView per banner is built in data order, with
	 * its image loaded from dl_link using bannerOptions.
	 */
	@UiThread
	void showBanners(BannerResponse response) {
		if (isAdded() && response != null && response.code != 0) {
			if (response.code == 1 && response.data != null) {
				List<ImageView> views = new ArrayList<ImageView>(response.data.length);
				for (int i = 0; i < response.data.length; i++) {
					ImageView imgView = new ImageView(mainActivity);
					imgView.setScaleType(ImageView.ScaleType.FIT_XY);
					ExImageLoader.getInstance().displayImage(response.data[i].dl_link, imgView, bannerOptions);
					views.add(imgView);
				}
				bannerImageViews = views;
				bindBannerViews(views, response);
			}
		}
	}

	/**
	 * Replaces the switcher's views and restarts rotation every 5 seconds. The click listener
	 * holds this same response and these views, so a click resolves against the banners being
	 * shown.
	 */
	void bindBannerViews(List<ImageView> views, BannerResponse response) {
		if (views != null && response != null && response.data != null && isAdded()) {
			viewSwitcher.setImageViews(views);
			viewSwitcher.startSwitching(5000L);
			viewSwitcher.setItemClickListener(new DbHomeFragment$1(this, response, views));
		}
	}

	/**
	 * Success needs a non-null response with ret 1. A successful response with no goods array
	 * completes the indicators and shows the error view only if nothing is displayed yet. With
	 * goods, pageNumber advances; load-more appends and any other load replaces the list. For
	 * example, 20 more items on top of 20 shown makes 40, and pageNumber goes from 2 to 3. A
	 * failed or null response completes the indicators, shows the error view if the list is empty,
	 * and always shows the network toast.
	 */
	@UiThread
	void onGoodsLoaded(GoodsResponse response) {
		if (response != null && response.ret == 1) {
			showContent(false);
			if (response.goods == null) {
                finishRefresh();
                hideLoading();
				if (goodsList.size() == 0) {
					showError(false);
				}
			} else {
                pageNumber++;
				if (loadingMore) {
					goodsGridView.loadComplete(true);
					loadingMore = false;
					// Arrays.asList has a fixed size, so it is copied into an ArrayList that later
					// load-more pages can append to.
					goodsList.addAll(new ArrayList<GoodsItem>(Arrays.asList((response.goods))));
				} else {
					if (pullRefreshing) {
						pullRefreshing = false;
						refreshLayout.refreshComplete();
					}
					goodsList = new ArrayList<GoodsItem>(Arrays.asList((response.goods)));
				}

				// The adapter is given the list again because a page-1 load replaced the
				// reference.
				goodsAdapter.setGoods(goodsList);
				goodsAdapter.notifyDataSetChanged();
                hideLoading();
			}
		} else {
            finishRefresh();
            hideLoading();
			if (goodsList.size() == 0) {
				showError(false);
			}
			toastHelper.showShort(R.string.toast_network_disable);
		}
	}
	
	/**
	 * Posted to the UI thread, so background paths such as loadAnnounced can call it.
	 */
	@UiThread
	void setWinnerNoticeVisible(boolean isVisible) {
		winnerNoticeLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

    //banners
	void loadBanners() {
		// The request blocks the calling thread. bannerResponse is stored even when null, and
		// showBanners moves the result to the UI thread.
		BannerResponse response = bannerHttpHandler.getBanner();
		bannerResponse = response;
        showBanners(response);
    }

    //Notification
    List<GoodsLatestAnnouncedResponse.Item> announcedItems = new ArrayList<>(4);
    /**
     * Index of the notice being shown; DbHomeFragment$2 advances it modulo the list size and
     * DbHomeFragment$3 pulls it back inside the list.
     */
    int announcedIndex = 0;
    /**
     * One shared runnable. Stopping the loop relies on removeCallbacks with this reference, and
     * each start removes it first so that only one loop is pending.
     */
    private Runnable announcedRotator = new DbHomeFragment$2(this);

    /**
     * Called from a background thread, so the list swap and visibility change are posted to
     * uiHandler, after the pending rotator is removed. The notice shows only when more than 6
     * items arrive: 7 items start rotation, and 6 hide the notice.
     */
    private void onAnnouncedLoaded(final GoodsLatestAnnouncedResponse response) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                uiHandler.removeCallbacks(announcedRotator);
                announcedItems.clear();
                announcedItems = new ArrayList<>(Arrays.asList(response.list));
                if (announcedItems.size() > 6) {
                    setWinnerNoticeVisible(true);
                    startAnnouncedRotation();
                } else {
                   setWinnerNoticeVisible(false);
                }
            }
        });
    }

    /**
     * Fetches the latest announced items in the background. With a list, onAnnouncedLoaded takes
     * over. Otherwise the items already held are kept, and only their rotation and visibility are
     * re-applied.
     */
    @Background
    public void loadAnnounced() {
        GoodsLatestAnnouncedResponse response = announcedHandler.getAnnounced();
        if (response != null && response.list != null) {
            onAnnouncedLoaded(response);
        } else {
            updateAnnouncedRotation(false);
        }
    }

    /**
     * Removes any pending rotator and reposts it to run at once, then loads a new flip animation
     * with its end listener. A detached fragment skips all of this.
     */
    @UiThread
    void startAnnouncedRotation() {
        if (uiHandler != null && announcedRotator != null && isAdded()) {
            uiHandler.removeCallbacks(announcedRotator);
            uiHandler.postDelayed(announcedRotator, 0);

            flipAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.scroll_to_right);
            flipAnimation.setInterpolator(new AccelerateInterpolator());
            flipAnimation.setAnimationListener(new DbHomeFragment$3(this));
        }
    }

    /**
     * Re-applies the more-than-6 rule to the items already held, and restarts the banner switcher
     * at 3 seconds once banners exist. onResume passes true, which leaves the notice visibility as
     * it is.
     */
    @UiThread
    void updateAnnouncedRotation(boolean isInBackground) {
        if (announcedItems.size() > 6) {
            startAnnouncedRotation();
            if (!isInBackground)
                setWinnerNoticeVisible(true);
        } else {
            if (!isInBackground)
                setWinnerNoticeVisible(false);
        }

        if (bannerResponse != null && bannerImageViews != null) {
		    viewSwitcher.startSwitching(3000L);
        }
    }

    /**
     * Inflates the grid header and assigns every header view field; the notice, tab and menu icon
     * fields stay null until this runs. It needs mainActivity from injectDependencies for the
     * switcher's dot size.
     */
    @NonNull
	     private View createHeaderView() {
                View headerView = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_top_page_header, null);

                //init head components
                // Switcher
                viewSwitcher = (ImageViewSwitcher) headerView.findViewById(R.id.vsViewSwitcher);

                // Home item buttons
                goodsListButton = (LinearLayout) headerView.findViewById(R.id.table_merchendise);
                shareButton = (LinearLayout) headerView.findViewById(R.id.table_share);
                faqButton = (LinearLayout) headerView.findViewById(R.id.table_faq);
                // Winner notice
                winnerNoticeLayout = (LinearLayout) headerView.findViewById(R.id.post_news);
                winnerNoticeText = (TextView) headerView.findViewById(R.id.news_topic);
                tabStrip = (TextIndexTabStripView) headerView.findViewById(R.id.vpTabsPager);


                //Operations Icon
                menuIconLayout = (LinearLayout) headerView.findViewById(R.id.operation_icon_layout);
                menuIconView = (ImageView) headerView.findViewById(R.id.operation_icon);
                menuIconTitle = (TextView) headerView.findViewById(R.id.operation_title);

                // Bind listeners
                goodsListButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                faqButton.setOnClickListener(this);
                winnerNoticeLayout.setOnClickListener(this);
                winnerNoticeText.setOnClickListener(this);

                viewSwitcher.init(this.getActivity(), uiHandler, mainActivity.getResources().getDimensionPixelSize(R.dimen.db_view_switch_dot_wh));
                return headerView;
     }

    /**
     * load operation icon data from server
     */
    @Background(id = "loadBannerMenuIcon")
    void loadMenuIcon() {
        // Runs under its own background id, so the cancel in onPause does not stop it. Only the
        // first data item is used. An empty list changes nothing, while a null response, a code
        // other than 1 or a null data list hides the layout. Any exception, including a null
        // activity after detaching, is caught and ignored.
        try {
            BannerMenuIconResponse response = clientConfigHandler.getBannerMenuIcon();
            if (response != null && response.code == 1 && response.data != null) {
                   if(response.data.size() > 0) {
                       menuIconData = response.data.get(0);

                       if(!TextUtils.isEmpty(menuIconData.icon)) {
                           getActivity().runOnUiThread(new DbHomeFragment$9(this));
                       }
                       // Queued on the UI thread; the title and layout are shown even when the
                       // item has no icon URL.
                       showMenuIcon();
                   }
            } else {
                menuIconLayout.post(new DbHomeFragment$10(this));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Makes the layout visible and clickable; onClick then opens menuIconData.link.
     */
    @UiThread
    void showMenuIcon() {
    	if (menuIconData != null) {
    		menuIconTitle.setText(menuIconData.title);
    	}

        menuIconLayout.setVisibility(View.VISIBLE);
        menuIconLayout.setOnClickListener(this);
    }

    /**********************************************************************
     *********************** UI related methods ***************************
     **********************************************************************/
	
	@AfterViews
	void onViewsCreated() {
		// Order matters: injection sets mainActivity and the injected fields, and the header must
		// exist and be added to goodsGridView (assigned in createContentView) before refreshData
		// touches header views.
		injectDependencies();

        View headView = createHeaderView();

		goodsGridView.addHeaderView(headView);
        refreshData();
        refreshLayout.setHeaderEnabled(true);

        Log.d("Home", "home afterview");
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregisters from the bus, stops the banner switcher, cancels pending goods loads by their
     * background id with interruption, stops the notice loop and ends page tracking. Loads under
     * other ids, such as the menu icon and announcements, keep running.
     */
    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        viewSwitcher.stopSwitching();
		BackgroundExecutor.cancelAll("loadGoodsBackground", true);
        uiHandler.removeCallbacks(announcedRotator);
        umAgent.endPageTracking(mainActivity, "home_fragment");
    }

    /**
     * Registers for bus events and restarts the notice loop when more than 6 items are held,
     * without changing the notice visibility.
     */
    @Override
    public void onResume() {
        super.onResume();

        eventBus.register(this);
        umAgent.startPageTracking(mainActivity, "home_fragment");
        updateAnnouncedRotation(true);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.table_merchendise:
            	UmengHelper.recordHomeClick(getActivity(), getString(R.string.flurry_home_click_goodslist));
                activityHelper.startActivityWithTransition(mainActivity, DbCategoryGoodsListActivity_.intentBuilder(mainActivity)
                        .categoryTitle(getString(R.string.flurry_home_click_goodslist))
                        .categoryId(0)
                        .get(), goodsListButton);
                break;
            case R.id.table_share:

            	UmengHelper.recordHomeClick(getActivity(), getString(R.string.share_group_title));
            	
                //Share News
                String url = baseUrls.getH5BaseUrl() + "/share-win.html?type=shareAll";
                activityHelper.startActivityWithTransition(mainActivity, DBWebActivity_.createIntentBuilder(mainActivity)
                        .url(url)
                        .title(this.getResources().getString(R.string.share_group_title))
                        .get(), shareButton);
                break;
            case R.id.table_faq:

            	UmengHelper.recordHomeClick(getActivity(), getString(R.string.faq_group_title));
                url = baseUrls.getFAQUrl();
                activityHelper.startActivityWithTransition(mainActivity, DBWebActivity_.createIntentBuilder(mainActivity).url(url).title(this.getResources().getString(R.string.faq_group_title)).get(), faqButton);
                break;
            case R.id.operation_icon_layout:
                if (menuIconData != null && !TextUtils.isEmpty(menuIconData.link)) {
                    // When the link needs login and accountManager.hasBalance() is false, the
                    // login screen opens. Otherwise an OpenLinkHelper injected from the
                    // application graph opens the link with the icon title.
                    if (menuIconData.need_login && !accountManager.hasBalance()) {
                        LoginActivity_.intent(mainActivity).start();
                    } else {
                    	OpenLinkHelper openLinkHelper = MyApplicationLike.getInstance().getObjectGraph().inject(new OpenLinkHelper(mainActivity));
            			openLinkHelper.openLinkWithOptions(menuIconData.link, false, menuIconData.title);
                    }
                }
                break;
            case R.id.post_news:
            case R.id.news_topic:

            	UmengHelper.recordHomeClick(getActivity(), "WinnerNotice");
                // Picks the notice being shown, clamped to the last item: with 5 items and
                // announcedIndex 7 it opens item 4. With no items, index 0 fails the check below
                // and nothing opens.
                int index = 0;
                if (announcedIndex >= announcedItems.size()) {
                    index = announcedItems.size() > 1 ? (announcedItems.size() - 1) : 0;
                } else {
                    index = announcedIndex;
                }
                //如果中奖消息不为空
                if (index <= announcedItems.size() - 1) {
                    activityHelper.startActivityWithTransition(mainActivity, GoodsDetailActivity_.intentBuilder(mainActivity)
                            .goodsId(announcedItems.get(index).goods_id)
                            .goodsPeriod(announcedItems.get(index).goods_period)
                            .get(), winnerNoticeLayout);
                }
                break;
        }
    }

    /**
     * Scrolls the grid to the top over 300 ms, then after the same delay starts an automatic pull
     * refresh. Does nothing until createContentView has set both views.
     */
    public void scrollToTop () {
        if (goodsGridView != null && refreshLayout != null) {
            goodsGridView.smoothScrollToPositionFromTop(0,0,300);
            final Handler handler = new Handler();
            handler.postDelayed(new DbHomeFragment$12(this), 300);
        }
    }

    /**
     * Stops only the banner switcher and the notice loop; unlike onPause it leaves the bus
     * registration and pending loads alone. Exceptions are printed and ignored.
     */
    public void pauseRotation(){
        try {
            if(viewSwitcher != null){
                viewSwitcher.stopSwitching();
            }

            if(uiHandler != null && announcedRotator != null){
                uiHandler.removeCallbacks(announcedRotator);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The banner restarts only if the switcher is on screen. The notice loop is reposted at once
     * whatever the item count; with no items it just reposts itself every 5 seconds.
     */
    public void resumeRotation(){
        try {
            updateViewSwitcher();

            if(uiHandler != null && announcedRotator != null){
                uiHandler.removeCallbacks(announcedRotator);
                uiHandler.post(announcedRotator);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Bus handler, active between onResume and onPause; it reloads the announced list in the
     * background.
     */
    @Subscribe
    public void updateWinnerNoticeEvent(UpdateWinnerNoticeMsgEvent updateWinnerNoticeMsgEvent) {
        Log.d(TAG, "updateWinnerNoticeEvent: update");
		loadAnnounced();
    }

}
