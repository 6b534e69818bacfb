/*
 * Sends a GET request to a URL the caller supplies and parses the JSON reply into a PayResponse.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.PayResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class PayHttpHandler
{
	@Inject
	BaseUrls        baseUrls;
	
	@Inject
	HttpHelper      httpHelper;

	public PayHttpHandler()
	{
	}
	
	public PayResponse sendPayRequest(String url)
	{
		PayResponse response = null;
		try
		{            
            // The URL is used exactly as given, with a 10000 ms timeout.
            String jsonString = httpHelper.get(url, 10000, -1);
            Jsoner jsoner = Jsoner.getInstance();
            response = jsoner.fromJson(jsonString, PayResponse.class);
		}
		catch (Exception ex)
		{
		}
		// Any exception is dropped silently, so null means a request or parse failure with no log.
		return response;
	}
}
