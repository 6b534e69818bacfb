/*
 * Holds string constants for Umeng page names and event ids, grouped by kind so that callers share
 * one spelling.
 */
package com.solbetia.duobao.components.stat;

public class UmParams {
    /**
     * Page names for tracking. Fragment entries are written in snake_case, while activity entries
     * are in CamelCase.
     */
    public static class Screen{
        public static final String homeFragment = "home_fragment";
        public static final String resultFragment = "result_fragment";
        public static final String findFragment = "find_fragment";
        public static final String cartFragment = "cart_fragment";
        public static final String userFragment = "user_fragment";

        public static final String orderActivity = "OrderActivity";
        public static final String reChargeActivity = "ReChargeActivity";
        public static final String payResultActivity = "PayResultActivity";
        public static final String dbWebActivity = "DBWebActivity";
        public static final String profileActivity = "ProfileActivity";
        public static final String shipAddressActivity = "ShipAddressActivity";
        public static final String addressEditActivity = "AddressEditActivity";
        public static final String virtualAddressEditActivity = "VirtualAddressEditActivity";

        public static final String nickNameActivity = "NickNameActivity";
        public static final String genderActivity = "GenderActivity";
        public static final String contactMobileActivity = "ContactMobileActivity";
        public static final String modifyPasswordActivity = "ModifyPasswordActivity";

        public static final String loginActivity = "LoginActivity";
        public static final String registerActivity = "RegisterActivity";
        public static final String resetPasswordActivity = "ResetPasswordActivity";
    }

    /**
     * These values equal the literal ids that UmengHelper.recordSearch and recordCategoryClick
     * send. Those methods do not read these constants, so changing a value here would not change
     * those events.
     */
    public static class EVENT{
        public static final String eventSearch = "event_search";
        public static final String eventCategory = "event_category";

    }
}
