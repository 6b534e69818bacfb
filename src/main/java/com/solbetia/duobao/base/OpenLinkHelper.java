package com.solbetia.duobao.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.favorite.FavoriteActivity_;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.search.DBSearchActivity_;

import javax.inject.Inject;

public class OpenLinkHelper {

	private static final String TAG = "OpenLinkHelper";

	/**
	 * Consulted only for coupon and event links. The injection adapter sets it after construction,
	 * so it is still null inside the constructor.
	 */
	@Inject public AccountManagerHelper accountManager;

	/**
	 * 打开链接的帮助类，主要是处理scheme以及普通链接两种方式
	 */

	Context context;

	@Inject
	public OpenLinkHelper(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the from(2) marker for openweb links and passes an empty title.
	 */
	public void openLink(String links) {
		openLinkWithOptions(links, true, "");
	}
	
	public void openLinkWithOptions(String links, boolean keepType, String title) {
		try {
			// The lowercase copy is used only to match prefixes. Query values are read from uri,
			// which is parsed from the original string, so they keep their case.
			String link = links.toLowerCase();
			Uri uri = Uri.parse(links);
			Intent intent = null;
			// The "http" prefix also covers https links. Plain web links get the title but never
			// from(2), whatever keepType says.
			if (link.startsWith("http")) {
				//打开普通url
				intent = DBWebActivity_.createIntentBuilder(context).title(title)
		                .url(links).get();
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
				// Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return ;
			}
			
			if (link.startsWith("airduobao://openweb")) {
				//打开任意url
				String url = uri.getQueryParameter("url");
				
				// This is the only place keepType has any effect.
				if (keepType) {
					intent = DBWebActivity_.createIntentBuilder(context).from(2).title(title)
			                .url(url).get();
				} else {
					intent = DBWebActivity_.createIntentBuilder(context).title(title)
			                .url(url).get();
				}
				
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if (link.startsWith("airduobao://openbrowser")) {

				String url = uri.getQueryParameter("url");
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				
			} else if (link.startsWith("airduobao://opendetail")) {
				//打开商品详情
				String goodsId = uri.getQueryParameter("goods_id");
				String goodsPeriod = uri.getQueryParameter("goods_period");

				// Both ids must be present. A non-numeric value makes parseInt throw, and the
				// outer catch logs it.
				if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(goodsPeriod)) {
					int gid = Integer.parseInt(goodsId);
					int period_num = Integer.parseInt(goodsPeriod);
					intent = GoodsDetailActivity_.intentBuilder(context).goodsId(gid)
							.goodsPeriod(period_num).get();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {
					Log.d(TAG, "goods_id or goods_period is null");
				}

			} else if (link.startsWith("airduobao://opensearch")){
				//搜索
				String keyword = uri.getQueryParameter("keyword");
				
				intent = DBSearchActivity_.intent(context).fromOpenLink(true).searchKey(keyword).get();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				
			} else if (link.startsWith("airduobao://favorite")) {
				
				//收藏页面
				FavoriteActivity_.newIntentBuilder(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
				
			} else if (link.startsWith("airduobao://opentab")) {
				// A tab name that is not recognised keeps index 0, the home tab. Only an absent or
				// empty index parameter opens nothing.
				int index = 0;
				//切换主页面的tab
				// the tab's name is matched on the lowercase link
				String tab = Uri.parse(link).getQueryParameter("index");
				
				if (!TextUtils.isEmpty(tab)) {
					if (tab.equals("home")) {
						index = 0;
					} else if (tab.equals("annouce")) {
						index = 1;
					} else if (tab.equals("discovery")) {
						index = 2;
					} else if (tab.equals("cart")) {
						index = 3;
					} else if (tab.equals("profile")) {
						index = 4;
					}
					
					intent = MainActivity_.intentBuilder(context).tabIndex(index).get();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				
			} else if (link.startsWith("airduobao://coupon")) {
				
				//打开优惠券
				if (!accountManager.hasBalance()) {
					//没有登录, 跳转到登录界面
					intent = LoginActivity_.intentBuilder(context).get();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {
					String url = uri.getQueryParameter("url");
					intent = DBWebActivity_.createIntentBuilder(context)
							.title(context.getString(R.string.bind_chance_title))
				            .url(url).get();
					
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				
			} else if (link.startsWith("airduobao://event")) {
					
				// Same login check as for coupon links.
				if (!accountManager.hasBalance()) {
					//没有登录, 跳转到登录界面
					intent = LoginActivity_.intentBuilder(context).get();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {
					// A missing or non-numeric event_type makes parseInt throw; the catch logs it
					// and nothing opens.
					int eventType = Integer.parseInt(uri.getQueryParameter("event_type"));
					String url = uri.getQueryParameter("url");
					
					switch (eventType) {
					// Event type 0 opens the page with no title, 1 uses the prize detail title and
					// 2 uses the bind chance title.
					case 0:
						
						intent = DBWebActivity_.createIntentBuilder(context)
				                .url(url).get();
						
						break;
						
					case 1:
						
						intent = DBWebActivity_.createIntentBuilder(context).title(context.getString(R.string.notification_prize_detail))
				                .url(url).get();
						
						break;
						
					case 2:
						
						intent = DBWebActivity_.createIntentBuilder(context)
								.title(context.getString(R.string.bind_chance_title))
					            .url(url).get();
						
						break;

					default:
						Log.d(TAG, "unknown event_type: " + eventType);
						// Returning here skips startActivity, because intent is still null.
						return;
					}
					
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
			// Links that match no prefix reach the end without starting anything or logging.
			Log.e(TAG, "failed to open link: " + links, e);
		}
		
	}

}
