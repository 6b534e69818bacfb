/*
 * Looks up one order for the current account. It fills the order-info URL template with the stored
 * user id, token and order id, then parses the JSON reply into an OrderResponse.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.order.OrderResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class QueryOrderInfoHttpHandler
{
	@Inject
	BaseUrls        baseUrls;
	
	@Inject
	HttpHelper      httpHelper;

	@Inject
    AccountManagerHelper accountManagerHelper;

	public QueryOrderInfoHttpHandler()
	{
	}
	
	public OrderResponse queryOrderInfo(String order_id)
	{
		// A null order id returns null at once, before any preference read or network call.
		if (order_id == null)
		{
			return null;
		}
		
		try
		{
		    AccountPref_ accountPref = accountManagerHelper.getPrefs();
		    String url = baseUrls.getOrderInfoUrl();
            // The order of steps matters. "[id]" becomes the user id, then "?token=" is appended,
            // then "[ORDER_ID]" is replaced. The template therefore must not already hold a query,
            // and the token is appended without URL encoding.
            url = url.replace("[id]", Integer.toString(accountPref.getUserId().get()));
			url += "?token=" + accountPref.getToken().get();
			url = url.replace("[ORDER_ID]", order_id);

			String jsonString = httpHelper.get(url, 10000, -1);
			// An empty or null body, or any exception in the try block, ends in a null return
			// without logging.
			if (!TextUtils.isEmpty(jsonString))
			{
			    Jsoner jsoner = Jsoner.getInstance();
			    return jsoner.fromJson(jsonString, OrderResponse.class);
			}
		}
		catch (Exception ex)
		{
		}
		return null;
	}
}
