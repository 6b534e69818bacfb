/*
 * Static helpers, each of which builds a small attribute map and sends one Umeng event, with the
 * caller supplying the Context. Numbers and booleans are turned into strings before they go into
 * the map. Methods that call onEventValue also send a count as the event's numeric value. Every
 * method that builds a map catches its exceptions, some printing the stack trace and others
 * dropping it silently, so a failed stat call does not reach the caller.
 */
package com.solbetia.duobao.components.stat;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class UmengHelper {

    public static Logger logger
            = Logger.getLogger("UmengHelper");

    /**
     * Ends the profile session begun by signIn or signInWithProvider. There is no try block here,
     * so an exception propagates to the caller.
     */
    public static void signOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * The goods id is sent as a string under favo_add, so 12 becomes "12".
     */
    public static void addFavorite(Context c, int id){
        try {
            HashMap map = new HashMap(1);
            map.put("goods_id", ""+id);
            MobclickAgent.onEvent(c, "favo_add", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * count goes into the map as text and is also sent as the event value. For example, count 6
     * with pay_type weixin sends {count: "6", pay_type: "weixin"} with value 6.
     */
    public static void recordRechargeClick(Context context, int count, String pay_type){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("count", String.valueOf(count));
            hashMap.put("pay_type", pay_type);
            MobclickAgent.onEventValue(context, "recharge_click", hashMap, count);
        }catch (Exception e){

        }
    }

    /**
     * Sends the same attributes as recordRechargeClick plus pay_result, under recharge_result.
     */
    public static void recordRechargeResult(Context context, int count, String pay_type, String pay_result){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("count", String.valueOf(count));
            hashMap.put("pay_result", pay_result);
            hashMap.put("pay_type", pay_type);
            MobclickAgent.onEventValue(context, "recharge_result", hashMap, count);
        }catch (Exception e){

        }
    }

    /**
     * refuse_coin is encoded as "1" or "0". For example, (5, alipay, true) sends count "5",
     * pay_type alipay, refuse_coin "1", and value 5.
     */
    public static void recordPaymentClick(Context context, int count, String pay_type, boolean refuse_coin){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("count", String.valueOf(count));
            hashMap.put("pay_type", pay_type);
            hashMap.put("refuse_coin", refuse_coin?"1":"0");
            MobclickAgent.onEventValue(context, "payment_click", hashMap, count);
        }catch (Exception e){

        }
    }

    public static void recordRegister(Context context, String result_code){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("result_code", result_code);
            MobclickAgent.onEvent(context, "register", hashMap);
        }catch (Exception e){

        }
    }

    /**
     * pos is sent as text, so 0 becomes "0". The raw HashMap accepts any key and value types.
     */
    public static void recordHomeBannerClick(Context context, String oper_type, int pos){
        try{
            HashMap map = new HashMap(2);
            map.put("oper_type", oper_type);
            map.put("pos", ""+pos);
            MobclickAgent.onEvent(context, "home_banner_click", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Here count is only the event value and is not put in the map. buy_unit and categoryId go in
     * as text.
     */
    public static void recordDetailAddToCart(Context context, String btnLabel, int buy_unit, int categoryId, int count){
        try {
            HashMap map = new HashMap(3);
            map.put("btnlabel", btnLabel);
            map.put("buy_unit", ""+buy_unit);
            map.put("categoryid", ""+categoryId);
            MobclickAgent.onEventValue(context, "detail_add_to_cart", map, count);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * isTen selects the goods_buy_unit label: true gives "ten" and false gives "one".
     */
    public static void recordHomeAddToCart(Context context, String sort_type, int goods_pos, boolean isTen){
        try{
            HashMap map = new HashMap(3);
            map.put("sort_type", sort_type);
            map.put("goods_pos", ""+goods_pos);
            map.put("goods_buy_unit", isTen?"ten":"one");
            MobclickAgent.onEvent(context, "home_add_to_cart", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Pay type labels that callers can pass as pay_type to the recharge and payment methods.
     */
    public static final String weixinType = "weixin";
    public static final String alipayType = "alipay";
    public static final String coinType = "coin";

    /**
     * result_code and login_from are stored as given, so a null argument goes into the map as a
     * null value.
     */
    public static void recordLogin(Context context, String result_code, String login_from){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("result_code", result_code);
            hashMap.put("login_from", login_from);
            MobclickAgent.onEvent(context, "login", hashMap);
        }catch (Exception e){

        }
    }

    /**
     * One-argument sign-in. signInWithProvider also passes a provider string.
     */
    public static void signIn(String pId){
        MobclickAgent.onProfileSignIn(pId);
    }



    public static void signInWithProvider(String pProvider, String pId) {
        MobclickAgent.onProfileSignIn(pProvider, pId);
    }


    /**
     * only_coin is passed through as the caller's string, unlike refuse_coin in
     * recordPaymentClick, which is built from a boolean.
     */
    public static void recordPaymentCoin(Context context, int count, String only_coin){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("count", String.valueOf(count));
            hashMap.put("only_coin", only_coin);
            MobclickAgent.onEventValue(context, "payment_coin", hashMap, count);
        }catch (Exception e){

        }
    }

    /**
     * Mirrors recordRechargeResult but is sent under payment_result. count goes in as text and
     * also as the event value.
     */
    public static void recordPaymentResult(Context context, int count, String pay_type, String pay_result){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("count", String.valueOf(count));
            hashMap.put("pay_result", pay_result);
            hashMap.put("pay_type", pay_type);
            MobclickAgent.onEventValue(context, "payment_result", hashMap, count);
        }catch (Exception e){

        }
    }

    /**
     * The event id matches UmParams.EVENT.eventSearch but is written as a literal here.
     */
    public static void recordSearch(Context context, String searchKey){
        try{
            HashMap<String, String> map = new HashMap<>(1);
            map.put("search_key", searchKey);
            MobclickAgent.onEvent(context, "event_search", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same literal as UmParams.EVENT.eventCategory. Each call carries one category_type
     * entry.
     */
    public static void recordCategoryClick(Context context, String categoryType){
        try{
            HashMap<String, String> map = new HashMap<>(1);
            map.put("category_type", categoryType);
            MobclickAgent.onEvent(context, "event_category", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This helper and the click helpers below share one shape: a single label entry sent under a
     * fixed event id, with the stack trace printed on failure.
     */
    public static void recordHomeClick(Context context, String clickLabel){
        try{
            HashMap<String, String> map = new HashMap<>(1);
            map.put("click_label", clickLabel);
            MobclickAgent.onEvent(context, "home_click", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void recordCategoryAddAllToCart(Context context, String category){
        try{
            HashMap<String, String> map = new HashMap<>(1);
            map.put("category", category);
            MobclickAgent.onEvent(context, "category_add_all_to_cart", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records a single add under category_add_to_cart, separate from the add-all event above.
     */
    public static void recordCategoryAddToCart(Context context, String category){
        try{
            HashMap<String, String> map = new HashMap<>(1);
            map.put("category", category);
            MobclickAgent.onEvent(context, "category_add_to_cart", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void recordDetailClick(Context context, String clickLabel){
        try{
            HashMap<String, String> map = new HashMap<>(1);
            map.put("click_label", clickLabel);
            MobclickAgent.onEvent(context, "detail_click", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The label is sent unchanged under update_app.
     */
    public static void recordUpdateAppClick(Context context, String clickLabel){
        try{
            HashMap<String, String> map = new HashMap<>(1);
            map.put("click_label", clickLabel);
            MobclickAgent.onEvent(context, "update_app", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The attribute key here is label, not click_label as in the other click helpers.
     */
    public static void recordSettingClick(Context context, String label){
        try{
            HashMap<String, String> map = new HashMap<>(1);
            map.put("label", label);
            MobclickAgent.onEvent(context, "setting", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
