/*
 * Feeds a list of goods items to a list widget, building one HomeGoodsView per row. Injected
 * helpers and image options are copied onto each newly created row view. Every bind passes the
 * row's item, its position and the optional cart animation callback set through setCartAnimation.
 */
package com.solbetia.duobao.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.ui.main.view.HomeGoodsView;
import com.solbetia.duobao.ui.main.view.HomeGoodsView_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home商品列表适配器
 * 
 */
public class HomeGoodsAdapter extends BaseAdapter {
	
	@Inject
	DisplayImageOptions imageOptions;
	@Inject
	TdSend tdSend;
	@Inject
	ToastHelper toastHelper;
	@Inject
	CartHelper cartHelper;
	/**
	 * Starts empty, so getCount returns zero until setGoods runs; setGoods keeps the caller's list
	 * itself, not a copy.
	 */
	List<GoodsItem> goods = new ArrayList<GoodsItem>();
	/**
	 * Stays null until setCartAnimation is called and is handed unchanged to every bind.
	 */
	HomeGoodsAdapter$AddtoCartAnimation cartAnimation = null;

	private Context context;

	@Inject
	public HomeGoodsAdapter(Context context) {

		this.context = context;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {

		return getGoodsItem(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	public GoodsItem getGoodsItem(int position) {
		
		return goods.get(position);
	}
	
	public void setCartAnimation(HomeGoodsAdapter$AddtoCartAnimation cartAnimation){
		this.cartAnimation = cartAnimation;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HomeGoodsView homeGoodsView;
		// Helpers are copied only when a row view is created; a recycled view already carries them
		// from its creation.
		if (convertView == null) {
			
			HomeGoodsView v = HomeGoodsView_.create(context);
			v.cartHelper = cartHelper;
			v.toastHelper = toastHelper;
			v.imageOptions = imageOptions;
			v.tdSend = tdSend;
			homeGoodsView = (HomeGoodsView) v;
		} else {
			
			homeGoodsView = (HomeGoodsView) convertView;
		}
		
		// Rebinding on every call is needed because a recycled view still shows the item of its
		// previous position.
		homeGoodsView.bind(context, position, getGoodsItem(position), cartAnimation);
		
		return homeGoodsView;
	}
	
	public void setGoods(List<GoodsItem> goods) {
		this.goods = goods;
	}

}
