/*
 * Turns a backend request path and its result code into one Umeng analytics event. recordApiCall
 * first swaps the signed-in user's id for [id]. It then picks an event name by path prefix and
 * folds paths that carry other ids into fixed keys, so counts group per endpoint rather than per
 * object. Each event carries a one-entry map from the normalised path to the result code.
 */
package com.solbetia.duobao.components.stat;

import android.content.Context;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class HttpStat {

    private static final Logger logger
            = Logger.getLogger("HttpStat");

    public static final String payEventName = "OKHttp_Pay_release";
    public static final String authEventName = "OKHttp_Auth_release";
    public static final String goodsEventName = "OKHttp_Goods_release";
    public static final String smsEventName = "OKHttp_Sms_release";
    public static final String uploadEventName = "OKHttp_Upload_release";

    public static final String userProfileEventName = "OKHttp_User_Profile_release";
    public static final String userAddressEventName = "OKHttp_User_Address_release";
    public static final String userOtherEventName = "OKHttp_User_Other_release";
    public static final String otherEventName = "OKHttp_Other_release";

    @Inject Context context;
    @Inject AccountManagerHelper accountManagerHelper;

    /**
     * Exceptions from any step, such as a null path or a failing user id lookup, are caught and
     * dropped, so they do not reach the caller.
     */
    public void recordApiCall(String requestUrl, String result_code){
        try{
            logger.debug(requestUrl);
            // the current user's id is replaced so that paths group under one key
            String id = accountManagerHelper.getPrefs().getUserId().get() + "";
            // Example: with user id 42, /v2/user/42/profile becomes /v2/user/[id]/profile. Every
            // occurrence is replaced, and the later /v2/user/[id] checks depend on this step
            // having run.
            if(requestUrl.contains(id)){
                requestUrl = requestUrl.replaceAll(id, "[id]");
            }
            HashMap<String, String> hashMap = new HashMap<>();
            String result = requestUrl;
            // Goods detail paths collapse: /v2/goods/detail/7/luck_alg becomes
            // /v2/goods/detail/[GOODS_ID]/luck_alg, and any other detail path becomes
            // /v2/goods/detail. Other goods paths are kept as they are.
            if(result.startsWith("/v2/goods")){
                if(result.startsWith("/v2/goods/detail")){
                    if(result.contains("betting_record")){
                        result = "/v2/goods/detail/[GOODS_ID]/betting_record";
                    }else if(result.contains("luck_alg")){
                        result = "/v2/goods/detail/[GOODS_ID]/luck_alg";
                    }else{
                        result = "/v2/goods/detail";
                    }
                }
                hashMap.put(result, result_code);
                MobclickAgent.onEvent(context, goodsEventName, hashMap);
            }else if(result.startsWith("/pay")){
                hashMap.put(result, result_code);
                MobclickAgent.onEvent(context, payEventName, hashMap);
            }else if(result.startsWith("/v2/auth")){
                hashMap.put(result, result_code);
                MobclickAgent.onEvent(context, authEventName, hashMap);
            }else if(result.startsWith("/v2/sms")){
                hashMap.put(result, result_code);
                MobclickAgent.onEvent(context, smsEventName, hashMap);
            }else if(result.startsWith("/v2/upload")){
                hashMap.put(result, result_code);
                MobclickAgent.onEvent(context, uploadEventName, hashMap);
            }else if(result.startsWith("/v2/user")){
                // A user id other than the signed-in one is left raw, so such a path skips these
                // branches and goes to the other-user event.
                if(result.startsWith("/v2/user/[id]/profile")){
                    hashMap.put(result, result_code);
                    MobclickAgent.onEvent(context, userProfileEventName, hashMap);
                }else if(result.startsWith("/v2/user/[id]/address") || result.startsWith("/v2/user/[id]/virtualaddress")){
                    if(result.contains("update")){
                        result = "/v2/user/[id]/address/[address_id]/update";
                    }else if(result.contains("delete")){
                        result = "/v2/user/[id]/address/[address_id]/delete";
                    }
                    hashMap.put(result, result_code);
                    MobclickAgent.onEvent(context, userAddressEventName, hashMap);
                }else{
                    if(result.startsWith("/v2/user/[id]/order")){
                        result = "/v2/user/[id]/order";
                    }
                    hashMap.put(result, result_code);
                    MobclickAgent.onEvent(context, userOtherEventName, hashMap);
                }
            }else if(result.startsWith("/v2/api/")){
                hashMap.put(result, result_code);
                MobclickAgent.onEvent(context, userAddressEventName, hashMap);
            }else{
                hashMap.put(result, result_code);
                MobclickAgent.onEvent(context, otherEventName, hashMap);
            }
            logger.debug("result " + result + " result_code " + result_code);
        }catch (Exception e){

        }
    }

}
