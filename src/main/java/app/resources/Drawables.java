/*
 * Gives each drawable name its own int constant so other code can refer to it by name. Only static
 * final int fields with literal values appear, so there is no state, no initialisation order and
 * nothing to call. As constant variables the values are inlined by javac into every class that
 * reads them, so a changed value reaches only callers that are recompiled.
 */
package app.resources;

/**
 * Final; its 108 fields hold distinct values in four runs, 2131230726 to 2131230811, 2131230837 to
 * 2131230844, 2131230898 to 2131230909 and 2131230930 to 2131230931, none of which overlaps the
 * Dimens range.
 */
public final class Drawables {
    /**
     * Declaration order is not value order; with the names sorted, values rise by one inside each
     * run, so abc_ab_share_pack_mtrl_alpha is lowest at 2131230726 and
     * abc_item_background_holo_light follows this field at 2131230767.
     */
    public static final int abc_item_background_holo_dark = 2131230766;
    public static final int abc_ic_voice_search_api_material = 2131230765;
    public static final int notification_bg_normal = 2131230903;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230743;
    public static final int tooltip_frame_light = 2131230931;
    public static final int abc_popup_background_mtrl_mult = 2131230781;
    public static final int abc_seekbar_thumb_material = 2131230790;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230800;
    public static final int abc_list_focused_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230772;
    public static final int abc_text_cursor_material = 2131230799;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230774;
    public static final int abc_spinner_textfield_background_material = 2131230794;
    /**
     * The suffixes sort as text, so the _000 twin takes 2131230786 and this _005 field the next
     * value, 2131230787.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230787;
    public static final int abc_control_background_material = 2131230744;
    public static final int abc_ic_go_search_api_material = 2131230751;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230801;
    public static final int abc_ic_search_api_material = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230760;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230750;
    /**
     * The btn_checkbox_ and btn_radio_ fields form the separate run 2131230837 to 2131230844; this
     * entry is fourth in name order, 2131230837 + 3 = 2131230840.
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230840;
    public static final int btn_checkbox_checked_mtrl = 2131230837;
    public static final int abc_textfield_default_mtrl_alpha = 2131230807;
    public static final int btn_radio_off_mtrl = 2131230841;
    public static final int notification_icon_background = 2131230905;
    public static final int abc_cab_background_top_material = 2131230742;
    public static final int abc_seekbar_tick_mark_material = 2131230791;
    public static final int abc_edit_text_material = 2131230746;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230838;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230788;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230737;
    public static final int abc_item_background_holo_light = 2131230767;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230785;
    public static final int abc_dialog_material_background = 2131230745;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int btn_radio_on_mtrl = 2131230843;
    public static final int abc_cab_background_internal_bg = 2131230741;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230748;
    public static final int abc_list_divider_mtrl_alpha = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230773;
    /**
     * Of the two switch_to_on names, _00001 sorts first and takes 2131230739, so this field holds
     * 2131230740, the last value before the abc_cab_ names.
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230740;
    public static final int abc_ratingbar_material = 2131230783;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230842;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230753;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230803;
    public static final int abc_list_selector_holo_dark = 2131230778;
    public static final int notification_template_icon_bg = 2131230906;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230757;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
    public static final int abc_list_divider_material = 2131230768;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230786;
    /**
     * notification_bg is 2131230899, and longer names that begin with it sort after it, so this
     * field is 2131230900, its _normal and _pressed variants are 2131230901 and 2131230902, and
     * notification_bg_normal is 2131230903.
     */
    public static final int notification_bg_low = 2131230900;
    public static final int abc_ic_clear_material = 2131230749;
    public static final int abc_switch_track_mtrl_alpha = 2131230796;
    public static final int abc_btn_radio_material_anim = 2131230736;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_list_longpressed_holo = 2131230771;
    public static final int notification_template_icon_low_bg = 2131230907;
    public static final int abc_seekbar_track_material = 2131230792;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230756;
    public static final int abc_btn_check_material_anim = 2131230730;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230802;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230782;
    /**
     * The two tooltip_frame_ fields hold the highest values, 2131230930 for this one and
     * 2131230931 for the light one, and no field takes 2131230910 to 2131230929.
     */
    public static final int tooltip_frame_dark = 2131230930;
    public static final int abc_ic_menu_overflow_material = 2131230754;
    public static final int abc_list_selector_holo_light = 2131230779;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230805;
    public static final int abc_btn_check_material = 2131230729;
    public static final int notification_bg_low_pressed = 2131230902;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230738;
    public static final int abc_ic_ab_back_material = 2131230747;
    public static final int notification_action_background = 2131230898;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230798;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230739;
    public static final int abc_tab_indicator_material = 2131230797;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int notification_bg_normal_pressed = 2131230904;
    public static final int btn_checkbox_unchecked_mtrl = 2131230839;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;
    public static final int notification_bg_low_normal = 2131230901;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int notification_bg = 2131230899;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230804;
    public static final int abc_ratingbar_small_material = 2131230784;
    /**
     * This holds 2131230811, the top of the abc_ run; the next value in the class, 2131230837,
     * belongs to btn_checkbox_checked_mtrl, so no field takes 2131230812 to 2131230836.
     */
    public static final int abc_vector_test = 2131230811;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
    public static final int abc_list_selector_background_transition_holo_light = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230777;
    public static final int abc_switch_thumb_material = 2131230795;
    public static final int abc_list_selector_disabled_holo_dark = 2131230776;
    public static final int abc_textfield_search_material = 2131230810;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    /**
     * The star icons fill 2131230759 to 2131230764, the three abc_ic_star_black_ sizes first and
     * then the three abc_ic_star_half_black_ sizes, since "black_" sorts before "half_".
     */
    public static final int abc_ic_star_black_16dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230761;
    public static final int abc_ic_star_half_black_16dp = 2131230762;
    public static final int abc_ic_star_half_black_36dp = 2131230763;
    public static final int abc_ic_star_half_black_48dp = 2131230764;
    public static final int abc_spinner_mtrl_am_alpha = 2131230793;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230844;
    public static final int notification_tile_bg = 2131230908;
    /**
     * Last by value in its run at 2131230909, one above notification_tile_bg, because "notify"
     * sorts after "notification".
     */
    public static final int notify_panel_notification_icon_bg = 2131230909;

}
