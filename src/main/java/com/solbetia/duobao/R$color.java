/*
 * Maps each color resource name to the int ID that Android resource lookups take, such as
 * Resources.getColor or ContextCompat.getColor. Each ID follows the platform's 0xPPTTEEEE layout:
 * one byte for the package, one for the resource type, and two for the entry. All 164 fields here
 * share the prefix 0x7f0c, and their entry numbers run from 0x0000 to 0x00a3. The class holds no
 * state and has no methods. Callers read a constant and hand it to the framework, which resolves
 * it against the packaged resource table for the current configuration, for example light or dark
 * themes.
 */
package com.solbetia.duobao;

/**
 * Final, with only static constants, so no instance is ever needed. Fields are listed by name, but
 * their IDs are not in name order, so an ID cannot be worked out from a field's position in the
 * list.
 */
public final class R$color {
    /**
     * These two IDs sit near the top of the range (0x0092, 0x0093), while most names just below
     * them use low entries. The numbering is fixed by the resource table, not by alphabetical
     * order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c0092;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0093;
    public static final int abc_color_highlight_material = 0x7f0c0094;
    /**
     * This holds the lowest color entry, 0x0000, even though it sorts third by name. The gap from
     * its neighbours (0x0094 and 0x0095) shows how far ID order and name order drift apart.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0095;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c0096;
    public static final int abc_primary_text_material_dark = 0x7f0c0097;
    public static final int abc_primary_text_material_light = 0x7f0c0098;
    /**
     * The base name has entry 0x0099, but its _normal, _pressed and _selected siblings have 0x0001
     * to 0x0003. Related names can therefore sit far apart in ID space.
     */
    public static final int abc_search_url_text = 0x7f0c0099;
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    public static final int abc_secondary_text_material_dark = 0x7f0c009a;
    public static final int abc_secondary_text_material_light = 0x7f0c009b;
    /**
     * Each _dark/_light pair is a separate ID. Code that picks one picks it explicitly, and
     * nothing here switches between them.
     */
    public static final int accent_material_dark = 0x7f0c0004;
    public static final int accent_material_light = 0x7f0c0005;
    public static final int ad_actionbar_dropdown_bg = 0x7f0c0006;
    public static final int background_floating_material_dark = 0x7f0c0007;
    public static final int background_floating_material_light = 0x7f0c0008;
    public static final int background_material_dark = 0x7f0c0009;
    public static final int background_material_light = 0x7f0c000a;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c000b;
    public static final int bright_foreground_disabled_material_light = 0x7f0c000c;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c000d;
    public static final int bright_foreground_inverse_material_light = 0x7f0c000e;
    public static final int bright_foreground_material_dark = 0x7f0c000f;
    public static final int bright_foreground_material_light = 0x7f0c0010;
    public static final int button_material_dark = 0x7f0c0011;
    public static final int button_material_light = 0x7f0c0012;
    public static final int cardview_dark_background = 0x7f0c0013;
    public static final int cardview_light_background = 0x7f0c0014;
    public static final int cardview_shadow_end_color = 0x7f0c0015;
    public static final int cardview_shadow_start_color = 0x7f0c0016;
    /**
     * These are resource IDs, not ARGB values. Passing colorAccent straight to a method such as
     * setBackgroundColor reads 0x7f0c0017 as alpha 0x7f, red 0x0c, green 0x00, blue 0x17, which
     * paints a half-transparent near-black. The ID must go through a color lookup first.
     */
    public static final int colorAccent = 0x7f0c0017;
    public static final int colorPrimary = 0x7f0c0018;
    public static final int colorPrimaryDark = 0x7f0c0019;
    /**
     * The com_facebook_ prefix keeps this group's names apart from the app's own db_ names in a
     * single shared namespace. Most of the group uses consecutive entries from 0x001a to 0x002b.
     */
    public static final int com_facebook_blue = 0x7f0c001a;
    public static final int com_facebook_button_background_color = 0x7f0c001b;
    public static final int com_facebook_button_background_color_disabled = 0x7f0c001c;
    public static final int com_facebook_button_background_color_focused = 0x7f0c001d;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7f0c001e;
    public static final int com_facebook_button_background_color_pressed = 0x7f0c001f;
    public static final int com_facebook_button_background_color_selected = 0x7f0c0020;
    public static final int com_facebook_button_border_color_focused = 0x7f0c0021;
    public static final int com_facebook_button_login_silver_background_color = 0x7f0c0022;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f0c0023;
    public static final int com_facebook_button_send_background_color = 0x7f0c0024;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f0c0025;
    /**
     * Unlike the consecutive run around it, this entry is 0x009c, as is
     * com_facebook_send_button_text_color below at 0x009d. A name that looks like it belongs to a
     * group does not imply a nearby ID.
     */
    public static final int com_facebook_button_text_color = 0x7f0c009c;
    public static final int com_facebook_device_auth_text = 0x7f0c0026;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f0c0027;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f0c0028;
    public static final int com_facebook_likeview_text_color = 0x7f0c0029;
    public static final int com_facebook_messenger_blue = 0x7f0c002a;
    public static final int com_facebook_send_button_text_color = 0x7f0c009d;
    public static final int com_facebook_share_button_text_color = 0x7f0c002b;
    /**
     * In both sign-in groups, each unsuffixed name (0x009e here) sits in the high range. Its
     * _default, _disabled, _focused and _pressed variants take consecutive low entries, 0x002c to
     * 0x002f for this one.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0c009e;
    public static final int common_google_signin_btn_text_dark_default = 0x7f0c002c;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c002d;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0c002e;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c002f;
    public static final int common_google_signin_btn_text_light = 0x7f0c009f;
    public static final int common_google_signin_btn_text_light_default = 0x7f0c0030;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0031;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0c0032;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0c0033;
    /**
     * This group repeats the layout of the group above with entries 0x00a0 and 0x00a1 for the two
     * unsuffixed names and 0x0034 to 0x003b for the suffixed ones.
     */
    public static final int common_plus_signin_btn_text_dark = 0x7f0c00a0;
    public static final int common_plus_signin_btn_text_dark_default = 0x7f0c0034;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0c0035;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7f0c0036;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0c0037;
    public static final int common_plus_signin_btn_text_light = 0x7f0c00a1;
    public static final int common_plus_signin_btn_text_light_default = 0x7f0c0038;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7f0c0039;
    public static final int common_plus_signin_btn_text_light_focused = 0x7f0c003a;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7f0c003b;
    /**
     * The db_ colors take an unbroken run from 0x003c to 0x0064, in the same order as their names.
     * Adding or removing a color in this range shifts every later entry, so stored or hard-coded
     * copies of these numbers go stale.
     */
    public static final int db_actionbar_bg_active = 0x7f0c003c;
    public static final int db_actionbar_dropdown_item_divider = 0x7f0c003d;
    public static final int db_actionbar_text = 0x7f0c003e;
    public static final int db_actionbar_text_color_gray = 0x7f0c003f;
    public static final int db_app_background = 0x7f0c0040;
    public static final int db_app_textColor = 0x7f0c0041;
    /**
     * Being static final int, each constant is copied into any class that reads it when that class
     * is built. A changed value only reaches callers that are rebuilt along with it.
     */
    public static final int db_base_color = 0x7f0c0042;
    public static final int db_black = 0x7f0c0043;
    public static final int db_bonus_disable_bg = 0x7f0c0044;
    public static final int db_bonus_normal_bg = 0x7f0c0045;
    public static final int db_bonus_select_bg = 0x7f0c0046;
    public static final int db_common_bg_pressed = 0x7f0c0047;
    public static final int db_common_line = 0x7f0c0048;
    public static final int db_dark_gray = 0x7f0c0049;
    public static final int db_dialog_negative_color = 0x7f0c004a;
    public static final int db_divider_color = 0x7f0c004b;
    public static final int db_gold_yellow = 0x7f0c004c;
    public static final int db_gray = 0x7f0c004d;
    public static final int db_gray_152 = 0x7f0c004e;
    public static final int db_green = 0x7f0c004f;
    public static final int db_guide_1_bg = 0x7f0c0050;
    public static final int db_guide_2_bg = 0x7f0c0051;
    public static final int db_guide_3_bg = 0x7f0c0052;
    public static final int db_home_goods_name_color = 0x7f0c0053;
    public static final int db_impt = 0x7f0c0054;
    public static final int db_item_selected_bg = 0x7f0c0055;
    public static final int db_loading_mask_bg = 0x7f0c0056;
    public static final int db_main_top_bg_active = 0x7f0c0057;
    /**
     * The field name must match the resource name exactly, spelling included. Renaming either side
     * alone breaks every reference that uses the other.
     */
    public static final int db_materail_teal_300 = 0x7f0c0058;
    public static final int db_material_teal = 0x7f0c0059;
    public static final int db_number_picker_disable_bg = 0x7f0c005a;
    public static final int db_number_picker_pressed_bg = 0x7f0c005b;
    public static final int db_reveal_goods_name_color = 0x7f0c005c;
    /**
     * As with the other db_ names, this spelling is the resource's key. Code and layouts must
     * refer to it exactly as written here.
     */
    public static final int db_swipe_refesh_color = 0x7f0c005d;
    public static final int db_tab_index_text_checked_color = 0x7f0c005e;
    public static final int db_text_black_light = 0x7f0c005f;
    public static final int db_text_blue = 0x7f0c0060;
    public static final int db_text_gray = 0x7f0c0061;
    public static final int db_text_gray_modify_mobile = 0x7f0c0062;
    public static final int db_text_selected_bg = 0x7f0c0063;
    /**
     * This is the last entry, 0x0064, of the db_ run. The next name starts a new group at 0x0065.
     */
    public static final int db_white = 0x7f0c0064;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0065;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0066;
    public static final int dim_foreground_material_dark = 0x7f0c0067;
    public static final int dim_foreground_material_light = 0x7f0c0068;
    public static final int foreground_material_dark = 0x7f0c0069;
    public static final int foreground_material_light = 0x7f0c006a;
    public static final int highlighted_text_material_dark = 0x7f0c006b;
    public static final int highlighted_text_material_light = 0x7f0c006c;
    public static final int hint_foreground_material_dark = 0x7f0c006d;
    public static final int hint_foreground_material_light = 0x7f0c006e;
    /**
     * The material_ colors run in name order from 0x006f to 0x007e. The numeric suffixes sort as
     * text, not as numbers, which is why grey_100 (0x0076) comes before grey_50 (0x0078).
     */
    public static final int material_blue = 0x7f0c006f;
    public static final int material_blue_grey_800 = 0x7f0c0070;
    public static final int material_blue_grey_900 = 0x7f0c0071;
    public static final int material_blue_grey_950 = 0x7f0c0072;
    public static final int material_deep_teal_200 = 0x7f0c0073;
    public static final int material_deep_teal_500 = 0x7f0c0074;
    public static final int material_green = 0x7f0c0075;
    public static final int material_grey_100 = 0x7f0c0076;
    public static final int material_grey_300 = 0x7f0c0077;
    public static final int material_grey_50 = 0x7f0c0078;
    public static final int material_grey_600 = 0x7f0c0079;
    public static final int material_grey_800 = 0x7f0c007a;
    public static final int material_grey_850 = 0x7f0c007b;
    public static final int material_grey_900 = 0x7f0c007c;
    public static final int material_red = 0x7f0c007d;
    public static final int material_yellow = 0x7f0c007e;
    /**
     * From here to the switch_thumb names, the low-range entries continue in name order, 0x007f
     * through 0x0090.
     */
    public static final int primary_dark_material_dark = 0x7f0c007f;
    public static final int primary_dark_material_light = 0x7f0c0080;
    public static final int primary_material_dark = 0x7f0c0081;
    public static final int primary_material_light = 0x7f0c0082;
    public static final int primary_text_default_material_dark = 0x7f0c0083;
    public static final int primary_text_default_material_light = 0x7f0c0084;
    public static final int primary_text_disabled_material_dark = 0x7f0c0085;
    public static final int primary_text_disabled_material_light = 0x7f0c0086;
    /**
     * These two IDs are separate from the highlight colors above. Which one a view uses is decided
     * wherever the ID is read, not here.
     */
    public static final int ripple_material_dark = 0x7f0c0087;
    public static final int ripple_material_light = 0x7f0c0088;
    public static final int secondary_text_default_material_dark = 0x7f0c0089;
    public static final int secondary_text_default_material_light = 0x7f0c008a;
    public static final int secondary_text_disabled_material_dark = 0x7f0c008b;
    public static final int secondary_text_disabled_material_light = 0x7f0c008c;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c008d;
    public static final int switch_thumb_disabled_material_light = 0x7f0c008e;
    /**
     * These two IDs, 0x00a2 and 0x00a3, are the highest color entries. The names on either side of
     * them use low entries 0x008e and 0x008f.
     */
    public static final int switch_thumb_material_dark = 0x7f0c00a2;
    public static final int switch_thumb_material_light = 0x7f0c00a3;
    public static final int switch_thumb_normal_material_dark = 0x7f0c008f;
    public static final int switch_thumb_normal_material_light = 0x7f0c0090;
    /**
     * This closes the low range at 0x0091. The next entry, 0x0092, is the first field of the
     * class, so the two ranges meet without a gap.
     */
    public static final int transparent = 0x7f0c0091;
}
