/*
 * Looks up shipment tracking in two GETs through AQueryHelper. The first reply yields a company
 * code, which is appended to the second URL. A JSON parse failure of the first reply gives null,
 * and so does an empty code. The injected baseUrls field is not read here.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;
import android.util.Log;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.AQueryHelper;

import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLogisticsHandler {
    @Inject
    BaseUrls baseUrls;

    @Inject
    AQueryHelper logisticsHelper;

    // get corp code first, then query logistics with it
    public String queryLogistics(String shopCorpUrl, String logisticsUrl, int shopIndex) {
        String responseOfShopCorp = logisticsHelper.get(shopCorpUrl, 10000, -1L);
        try {
            JSONArray array = new JSONArray(responseOfShopCorp);
            // Picks the entry at shopIndex and falls back to entry 0 when the index is past the
            // end: with 3 entries, shopIndex 5 gives 0 and shopIndex 1 gives 1. An empty array or
            // a negative index makes getJSONObject throw JSONException, which ends in null.
            JSONObject jsonObject = array.getJSONObject(array.length() > 0 &&
                    shopIndex >= array.length() ? 0 : shopIndex);
            String corpCode;
            if (jsonObject.has("comCode")) {
                corpCode = jsonObject.getString("comCode");
            } else {
                // no comCode key: take the first value starting with "com"
                String attr = null;
                // If no value matches, attr keeps the last value read. An object with no keys
                // leaves attr null, which the isEmpty check below turns into a null return.
                for (Iterator key = jsonObject.keys(); key.hasNext(); ) {
                    attr = jsonObject.getString((String) key.next());
                    if (attr.startsWith("com")) {
                        break;
                    }
                }
                corpCode = attr;
            }

            if (!TextUtils.isEmpty(corpCode)) {
                // The code is joined with &, so logisticsUrl is expected to already carry a query
                // string.
                logisticsUrl += "&type=" + corpCode;
                String logisticsJson = logisticsHelper.get(logisticsUrl, 10000, -1L);
                Log.d("GetLogisticsHandler", logisticsJson);
                return logisticsJson;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
