/*
 * Maps each dimension resource name to the int ID that lookups such as Resources.getDimension,
 * getDimensionPixelSize and getDimensionPixelOffset take. Every ID has the prefix 0x7f07, and the
 * 135 fields use entries from 0x0000 to 0x0086. Callers get back a size for the current device
 * density and configuration, so one ID can yield different pixel counts on different screens. The
 * class only names IDs and does no conversion itself.
 */
package com.solbetia.duobao;

/**
 * Only constants live here, and their numeric order does not follow their name order. Look an ID
 * up by name, never by position.
 */
public final class R$dimen {
    /**
     * This first field listed has entry 0x000e. Several abc_ names nearby use small entries
     * (0x0004 to 0x0010) scattered among larger ones.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07000e;
    /**
     * The entry is 0x0004. The value read depends on which lookup is used. getDimensionPixelSize
     * rounds to the nearest pixel and turns any nonzero size into at least 1, so 1.5 px becomes 2,
     * while getDimensionPixelOffset truncates the same 1.5 px to 1.
     */
    public static final int abc_action_bar_default_height_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000f;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070010;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070014;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070015;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070016;
    public static final int abc_action_bar_progress_bar_size = 0x7f070005;
    public static final int abc_action_bar_stacked_max_height = 0x7f070017;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070018;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070019;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001a;
    public static final int abc_action_button_min_height_material = 0x7f07001b;
    public static final int abc_action_button_min_width_material = 0x7f07001c;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07001d;
    /**
     * This holds the lowest dimen entry, 0x0000, though it sits partway down the name list.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    public static final int abc_button_inset_horizontal_material = 0x7f07001e;
    public static final int abc_button_inset_vertical_material = 0x7f07001f;
    public static final int abc_button_padding_horizontal_material = 0x7f070020;
    public static final int abc_button_padding_vertical_material = 0x7f070021;
    /**
     * Resource names may mix case, and the field keeps the resource's exact spelling. Changing the
     * case on one side breaks the lookup.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070008;
    public static final int abc_control_corner_material = 0x7f070022;
    public static final int abc_control_inset_material = 0x7f070023;
    public static final int abc_control_padding_material = 0x7f070024;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070026;
    public static final int abc_dialog_min_width_minor = 0x7f070027;
    public static final int abc_dialog_padding_material = 0x7f070028;
    public static final int abc_dialog_padding_top_material = 0x7f070029;
    /**
     * Like every field here, this is a dimen-type ID (prefix 0x7f07). It is read as a dimension
     * whatever its name suggests.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07002a;
    public static final int abc_disabled_alpha_material_light = 0x7f07002b;
    public static final int abc_dropdownitem_icon_width = 0x7f07002c;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002d;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002e;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002f;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070030;
    public static final int abc_edit_text_inset_top_material = 0x7f070031;
    public static final int abc_floating_window_z = 0x7f070032;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070033;
    public static final int abc_panel_menu_list_width = 0x7f070034;
    public static final int abc_search_view_preferred_width = 0x7f070035;
    public static final int abc_search_view_text_min_width = 0x7f070009;
    public static final int abc_switch_padding = 0x7f070013;
    public static final int abc_text_size_body_1_material = 0x7f070036;
    public static final int abc_text_size_body_2_material = 0x7f070037;
    public static final int abc_text_size_button_material = 0x7f070038;
    public static final int abc_text_size_caption_material = 0x7f070039;
    public static final int abc_text_size_display_1_material = 0x7f07003a;
    public static final int abc_text_size_display_2_material = 0x7f07003b;
    public static final int abc_text_size_display_3_material = 0x7f07003c;
    public static final int abc_text_size_display_4_material = 0x7f07003d;
    public static final int abc_text_size_headline_material = 0x7f07003e;
    public static final int abc_text_size_large_material = 0x7f07003f;
    public static final int abc_text_size_medium_material = 0x7f070040;
    public static final int abc_text_size_menu_material = 0x7f070041;
    public static final int abc_text_size_small_material = 0x7f070042;
    public static final int abc_text_size_subhead_material = 0x7f070043;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070006;
    public static final int abc_text_size_title_material = 0x7f070044;
    public static final int abc_text_size_title_material_toolbar = 0x7f070007;
    /**
     * The horizontal and vertical margins are not adjacent: 0x0011 versus 0x0045. Paired names
     * don't guarantee paired IDs.
     */
    public static final int activity_horizontal_margin = 0x7f070011;
    public static final int activity_vertical_margin = 0x7f070045;
    public static final int cardview_compat_inset_shadow = 0x7f070046;
    public static final int cardview_default_elevation = 0x7f070047;
    public static final int cardview_default_radius = 0x7f070048;
    /**
     * The com_facebook_ dimensions form one unbroken run from 0x0049 to 0x005e, in name order.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 0x7f070049;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f07004a;
    public static final int com_facebook_button_corner_radius = 0x7f07004b;
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f07004c;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f07004d;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f07004e;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f07004f;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f070050;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f070051;
    public static final int com_facebook_likeview_edge_padding = 0x7f070052;
    public static final int com_facebook_likeview_internal_padding = 0x7f070053;
    public static final int com_facebook_likeview_text_size = 0x7f070054;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f070055;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f070056;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f070057;
    public static final int com_facebook_share_button_compound_drawable_padding = 0x7f070058;
    public static final int com_facebook_share_button_padding_bottom = 0x7f070059;
    public static final int com_facebook_share_button_padding_left = 0x7f07005a;
    public static final int com_facebook_share_button_padding_right = 0x7f07005b;
    public static final int com_facebook_share_button_padding_top = 0x7f07005c;
    public static final int com_facebook_share_button_text_size = 0x7f07005d;
    public static final int com_facebook_tooltip_horizontal_padding = 0x7f07005e;
    /**
     * Most db_ dimensions run from 0x005f to 0x007e in name order. Four of them take low entries
     * instead: 0x0001, 0x0002, 0x0003 and 0x0012.
     */
    public static final int db_action_bar_button_min_width = 0x7f07005f;
    public static final int db_action_bar_height = 0x7f070060;
    public static final int db_add_share_gridview_item_height = 0x7f070061;
    public static final int db_add_share_gridview_vertical_spacing = 0x7f070062;
    public static final int db_betting_code_text_size = 0x7f070063;
    public static final int db_bottom_line_tip_w = 0x7f070064;
    public static final int db_cart_adjust_amount_margin = 0x7f070065;
    /**
     * This one breaks the db_ run with the low entry 0x0001, between neighbours at 0x0065 and
     * 0x0066.
     */
    public static final int db_cart_adjust_common_margin = 0x7f070001;
    public static final int db_cart_adjust_submit_width = 0x7f070066;
    /**
     * This field and the next take the low entries 0x0002 and 0x0003. Their neighbours stay in the
     * 0x0060s.
     */
    public static final int db_cart_image_width = 0x7f070002;
    public static final int db_cart_number_picker_distance = 0x7f070003;
    public static final int db_dot_margin_bottom = 0x7f070067;
    public static final int db_dot_margin_left = 0x7f070068;
    public static final int db_dot_margin_top = 0x7f070069;
    public static final int db_dot_text_size = 0x7f07006a;
    public static final int db_dot_wh = 0x7f07006b;
    public static final int db_dot_wh2 = 0x7f07006c;
    public static final int db_fragment_bottom_text_title = 0x7f07006d;
    public static final int db_fragment_title_text_size = 0x7f07006e;
    public static final int db_fragment_title_view_height = 0x7f07006f;
    public static final int db_goods_wh = 0x7f070070;
    public static final int db_guide_dot_wh = 0x7f070071;
    /**
     * This db_ name has the low entry 0x0012, between neighbours at 0x0071 and 0x0072.
     */
    public static final int db_home_banner_height = 0x7f070012;
    public static final int db_index_tab_height = 0x7f070072;
    public static final int db_margin_padding_wh = 0x7f070073;
    public static final int db_number_picker_radius = 0x7f070074;
    public static final int db_radio_button_height = 0x7f070075;
    public static final int db_radio_button_margin_left = 0x7f070076;
    public static final int db_radio_button_padding_left = 0x7f070077;
    public static final int db_result_waiting_text_size = 0x7f070078;
    /**
     * The kitkat and lollipop heights are two separate IDs, 0x0079 and 0x007a. Nothing here
     * chooses between them, so the calling code decides which one to read.
     */
    public static final int db_statusbar_height_kitkat = 0x7f070079;
    public static final int db_statusbar_height_lollipop = 0x7f07007a;
    /**
     * The field must keep the resource's exact spelling, since code and layouts refer to it by
     * this name.
     */
    public static final int db_text_tab_indicator_heigth = 0x7f07007b;
    public static final int db_text_tab_indicator_minus_length = 0x7f07007c;
    public static final int db_view_switch_dot_wh = 0x7f07007d;
    public static final int db_view_switcher_dot_size = 0x7f07007e;
    /**
     * These four dialog sizes take the consecutive low entries 0x000a to 0x000d, out of step with
     * the names around them.
     */
    public static final int dialog_fixed_height_major = 0x7f07000a;
    public static final int dialog_fixed_height_minor = 0x7f07000b;
    public static final int dialog_fixed_width_major = 0x7f07000c;
    public static final int dialog_fixed_width_minor = 0x7f07000d;
    /**
     * This picks up at 0x007f, right after db_view_switcher_dot_size at 0x007e, and the run
     * continues in name order to the end.
     */
    public static final int disabled_alpha_material_dark = 0x7f07007f;
    public static final int disabled_alpha_material_light = 0x7f070080;
    public static final int highlight_alpha_material_colored = 0x7f070081;
    public static final int highlight_alpha_material_dark = 0x7f070082;
    public static final int highlight_alpha_material_light = 0x7f070083;
    /**
     * The last three fields hold the top entries, 0x0084 to 0x0086. Adding a dimension after them
     * takes the next entry, 0x0087.
     */
    public static final int notification_large_icon_height = 0x7f070084;
    public static final int notification_large_icon_width = 0x7f070085;
    public static final int notification_subtext_size = 0x7f070086;
}
