/*
 * Shows the goods categories in a list with a header that holds a search entry and a special
 * section. loadCategories runs in the background: it shows the rows cached in the local database,
 * then fetches from the server. When the server's last_update_time differs from the stored one,
 * the rows are shown, saved and the time stored. When the fetch fails and nothing was cached, a
 * network-error view with a reload action appears. The category list keeps an empty placeholder at
 * index 0 once data is loaded. Item clicks and header clicks open goods-list or search screens
 * through ActivityHelper.
 */
package com.solbetia.duobao.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.CategoryDaoHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.beans.goods.CategoryResponse;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.GoodsCategoryHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.base.BaseNetWorkUnAvailableView;
import com.solbetia.duobao.ui.base.ReloadListener;
import com.solbetia.duobao.ui.views.ScrollListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.db_category_activity)
public class DbCategoryActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DbCategoryActivity";
    @ViewById
    ScrollListView categoryList;
    @ViewById
    BaseNetWorkUnAvailableView networkUnavailableView;
    @Inject
    ActivityHelper activityHelper5;
    @Inject
    GoodsCategoryHttpHandler goodsCategoryHttpHandler;
    @Pref
    OtherPref_ otherPref;
    @Inject NetworkHelper networkHelper;
    @Inject
    CategoryDaoHelper categoryDaoHelper;
    @Inject
    CategoryAdapter categoryAdapter;
    @Inject
    UmAgent umAgent;


    /**
     * The same list object is handed to the adapter. After a load it holds a blank placeholder at
     * index 0 followed by the real categories.
     */
    private List<CategoryResponse.Category> categories = new ArrayList<>(8);
    LinearLayout headerNormal;
    LinearLayout categoryHeaderLayout;
    RelativeLayout headerSpecial;

    /**
     * Inflated with no parent. Both clickable sections report to this activity's onClick, which
     * tells them apart by view id.
     */
    private View createHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.db_category_header, null);
        headerNormal = (LinearLayout) headerView.findViewById(R.id.header_normal);
        categoryHeaderLayout = (LinearLayout) headerView.findViewById(R.id.category_header_layout);
        categoryHeaderLayout.setOnClickListener(this);
        headerSpecial = (RelativeLayout) headerView.findViewById(R.id.header_special);
        headerSpecial.setOnClickListener(this);
        return headerView;
    }

    private void bindItemClick(){
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemID) {
                // Header rows report a negative id through the list's header-wrapping adapter, so
                // only category rows pass. The id is then used as the category index.
                if (itemID >=0){
                    int index = Integer.parseInt(""+itemID);
                    Intent intent=null;
                    // Index 0 is the blank placeholder added in showCachedCategories, so it opens
                    // the ten-item list and reads no category data.
                    if (index==0){
                        UmengHelper.recordCategoryClick(DbCategoryActivity.this, getResources().getString(R.string.category_special_title));
                         intent = DbCategoryGoodsListActivity_.intentBuilder(DbCategoryActivity.this).categoryTitle(getResources().getString(R.string.category_special_title))
                                .tenList(true).get();
                    }else {
                        CategoryResponse.Category category = categoryAdapter.getCategory(index);
                        UmengHelper.recordCategoryClick(DbCategoryActivity.this, category.name);
                        intent = DbCategoryGoodsListActivity_.intentBuilder(DbCategoryActivity.this).categoryTitle(category.name)
                                .categoryId(category.id).get();
                    }
                    if (intent!=null) {
                        activityHelper5.startActivityWithTransition(DbCategoryActivity.this,intent,view);
                    }
                }
            }
        });
    }

    @AfterViews
    void initActionBar() {
        // The header is added before setAdapter, which the list requires on older platforms. This
        // method uses the injected adapter, so injection in onCreate must finish before views are
        // bound.
        categoryList.addHeaderView(createHeaderView());
        categoryAdapter.setCategories(categories);
        categoryList.setAdapter(categoryAdapter);
        bindItemClick();
        loadCategories();
    }

    //如果service返回的类别列表不为空，更新service返回的内容到本地。
    @UiThread
    void handleServerResponse(CategoryResponse response) {
        // Only a response with ret 1 and a non-null category list is applied.
        if (response != null && response.ret == 1 && response.categories != null) {
            showCachedCategories(response.categories);
            Log.d(TAG, "loadFinish: Categories update from Server");
            saveCategories(response);
            // The stored time lets the next load skip this step. For example, with 100 stored, a
            // server time of 100 does nothing, while 120 shows, saves and stores 120.
            otherPref.edit().editCategoryUpdateTime().put(response.last_update_time).apply();
        }
    }

    @UiThread
    void showCachedCategories(List<CategoryResponse.Category> caches) {
        // A null list leaves the current rows as they are. With 5 cached categories the list ends
        // with 6 entries, the blank one at index 0 and the first real category at index 1.
        if (caches != null) {
            //清除数据
            categories.clear();
            Log.d(TAG, "loadFinish: Categories update from DB");
            //填充查询到的内容
            categories.addAll(caches);
            //增加一个空的Category占位
            categories.add(0, new CategoryResponse.Category());
            categoryAdapter.setCategories(categories);
            categoryList.setAdapter(categoryAdapter);
        }
    }

    @UiThread
    void showNetworkError() {
        // Reload acts only when the network is connected. Otherwise the error view stays visible
        // and nothing is fetched.
        networkUnavailableView.setVisibility(View.VISIBLE);
        networkUnavailableView.setReloadListener(new ReloadListener() {
            @Override
            public void onReload() {
                if (networkHelper.isNetworkConnected()){
                    networkUnavailableView.setVisibility(View.GONE);
                    loadCategories();
                }
            }
        });
    }


    @Background
    public void saveCategories(CategoryResponse response) {
        // The database write runs off the UI thread, after the UI update in handleServerResponse
        // has been posted.
        categoryDaoHelper.saveCategories(response);
    }

    //启动一个后台的线程，从本地DB和后台Service中加载类别信息
    @Background(id = "categories")
    void loadCategories() {
        // Cached rows are posted to the UI before the network call, so they appear while the fetch
        // is still pending.
        List<CategoryResponse.Category> caches = categoryDaoHelper.getCategories();
        showCachedCategories(caches);
        CategoryResponse response = goodsCategoryHttpHandler.fetchCategories();
        if (response != null) {
            if (response.last_update_time != otherPref.getCategoryUpdateTime().get()) {
                handleServerResponse(response);
            }
        }else {
            // The error view appears only when both the fetch and the cache returned null. An
            // empty cached list does not trigger it.
            if (caches == null){
                showNetworkError();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Exit goes through ActivityHelper instead of the default finish.
        activityHelper5.exitActivity(DbCategoryActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_header_layout: {
                UmengHelper.recordCategoryClick(this, getString(R.string.category_search_title));
                Intent intentByTapSearch = DBSearchActivity_.intent(DbCategoryActivity.this).get();
                activityHelper5.startActivityWithTransition(this, intentByTapSearch, categoryHeaderLayout);
                break;
            }
            case R.id.header_special: {
                UmengHelper.recordCategoryClick(this,getString(R.string.category_header_special_title));
                // Uses categoryId 0. The list's index-0 entry uses tenList(true) instead.
                Intent intent = DbCategoryGoodsListActivity_.intentBuilder(DbCategoryActivity.this).categoryTitle(getString(R.string.category_header_special_title))
                        .categoryId(0)
                        .get();
                activityHelper5.startActivityWithTransition(this,intent,headerSpecial);
                break;
            }
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, using a graph extended with this activity's module.
        // The Inject fields stay null until this returns.
        MyApplicationLike.getInstance().getObjectGraph()
                .plus(new DbCategoryActivityModule()).inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking is ended on pause and started on resume, so each visible period is
        // reported once.
        umAgent.endPageTracking(this,"DbCategoryActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "DbCategoryActivity");
    }
}
