package com.zalnovo.web;

public final class R {
    public static final class anim {
        public static final int alpha_fade_in = 0x7f040000;
        public static final int alpha_fade_out = 0x7f040001;
        public static final int push_down_in = 0x7f040002;
        public static final int push_down_out = 0x7f040003;
        public static final int push_left_in = 0x7f040004;
        public static final int push_left_out = 0x7f040005;
        public static final int push_right_in = 0x7f040006;
        public static final int push_right_out = 0x7f040007;
        public static final int push_up_in = 0x7f040008;
        public static final int push_up_out = 0x7f040009;
        public static final int zoom_enter = 0x7f04000a;
        public static final int zoom_exit = 0x7f04000b;
    
    }
    public static final class attr {
        public static final int centered = 0x7f010000;
        /**
         * 字体类型
         */
        public static final int fontFamily = 0x7f010001;
        public static final int selectedColor = 0x7f010002;
        public static final int strokeWidth = 0x7f010003;
        public static final int textColor = 0x7f010004;
        public static final int textColorHighlight = 0x7f010005;
        public static final int textColorHint = 0x7f010006;
        public static final int textColorLink = 0x7f010007;
        public static final int textSize = 0x7f010008;
        public static final int textStyle = 0x7f010009;
        public static final int typeface = 0x7f01000a;
        public static final int unselectedColor = 0x7f01000b;
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f01000c;
        public static final int ADcollapsed_height = 0x7f01000d;
        public static final int ADdrag_scroll_start = 0x7f01000e;
        public static final int ADmax_drag_scroll_speed = 0x7f01000f;
        public static final int ADfloat_background_color = 0x7f010010;
        public static final int ADremove_mode = 0x7f010011;
        public static final int ADtrack_drag_sort = 0x7f010012;
        public static final int ADfloat_alpha = 0x7f010013;
        public static final int ADslide_shuffle_speed = 0x7f010014;
        public static final int ADremove_animation_duration = 0x7f010015;
        public static final int ADdrop_animation_duration = 0x7f010016;
        public static final int ADdrag_enabled = 0x7f010017;
        public static final int ADsort_enabled = 0x7f010018;
        public static final int ADremove_enabled = 0x7f010019;
        public static final int ADdrag_start_mode = 0x7f01001a;
        public static final int ADdrag_handle_id = 0x7f01001b;
        public static final int ADfling_handle_id = 0x7f01001c;
        public static final int ADclick_remove_id = 0x7f01001d;
        public static final int ADuse_default_controller = 0x7f01001e;
        public static final int ADsteppertext_color = 0x7f01001f;
        public static final int ADsteppertext_background = 0x7f010020;
        public static final int ADsteppertext_size = 0x7f010021;
        public static final int ADstepper_button_text_size = 0x7f010022;
        public static final int ADstepperlabel_width = 0x7f010023;
        public static final int ADstepperleft_width = 0x7f010024;
        public static final int ADstepperright_width = 0x7f010025;
        public static final int ADstepper_left_content = 0x7f010026;
        public static final int ADstepper_right_content = 0x7f010028;
        public static final int ADstepper_right_background = 0x7f010029;
        public static final int ADstepper_left_background = 0x7f010027;
        public static final int ADstepper_height = 0x7f01002a;
        public static final int ADtitle_color = 0x7f01002e;
        public static final int ADtitle_textsize = 0x7f01002f;
        public static final int ADtitle_text = 0x7f010030;
        public static final int ADtitle_drawable = 0x7f010031;
        public static final int ADcontent_color = 0x7f010032;
        public static final int ADcontent_textsize = 0x7f010033;
        public static final int ADcontent_text = 0x7f010034;
        public static final int ADcontent_drawable = 0x7f010035;
        public static final int rowSpace = 0x7f010036;
        public static final int colSpace = 0x7f010037;
        public static final int paddingLeft = 0x7f010038;
        public static final int paddingRight = 0x7f010039;
        public static final int paddingTop = 0x7f01003a;
        public static final int paddingBottom = 0x7f01003b;
        public static final int landcolumns = 0x7f01003d;
        public static final int portcolumns = 0x7f01003c;
        public static final int textAllCaps = 0x7f01003e;
        public static final int shadowColor = 0x7f01003f;
        public static final int shadowDx = 0x7f010040;
        public static final int shadowDy = 0x7f010041;
        public static final int shadowRadius = 0x7f010042;
        public static final int fades = 0x7f01002b;
        public static final int fadeDelay = 0x7f01002c;
        public static final int fadeLength = 0x7f01002d;
        public static final int border_thickness = 0x7f010043;
        public static final int border_inner_thickness = 0x7f010044;
        public static final int border_inside_color = 0x7f010045;
        public static final int border_outside_color = 0x7f010046;
    }
    public static final class bool {
        public static final int default_underline_indicator_fades = 0x7f080000;
    
    }
    public static final class color {
        public static final int ad_color_black = 0x7f090000;
        public static final int ad_color_blue = 0x7f090001;
        public static final int ad_color_gray = 0x7f090002;
        public static final int ad_color_green = 0x7f090003;
        public static final int ad_color_red = 0x7f090004;
        public static final int ad_color_white = 0x7f090005;
        public static final int ad_color_yellow = 0x7f090006;
        public static final int ad_icon_frame_color = 0x7f090007;
        public static final int ad_title_line = 0x7f090008;
        public static final int ad_transparent = 0x7f090009;
        public static final int app_btn_normal = 0x7f09000b;
        public static final int app_btn_pressed = 0x7f09000c;
        public static final int app_color_background_gray = 0x7f09000d;
        public static final int app_color_deep_gray = 0x7f09000e;
        public static final int app_color_deep_green = 0x7f09000f;
        public static final int app_color_gray = 0x7f090010;
        public static final int app_color_gray_cancel = 0x7f090011;
        public static final int app_color_green = 0x7f090012;
        public static final int app_color_light_blue = 0x7f090013;
        public static final int app_color_light_gray = 0x7f090014;
        public static final int app_color_light_yellow = 0x7f090015;
        public static final int app_color_main_darkblue = 0x7f090016;
        public static final int app_color_main_darkgreen = 0x7f090017;
        public static final int app_color_main_darkpurple = 0x7f090018;
        public static final int app_color_main_darkyellow = 0x7f090019;
        public static final int app_color_main_lightblue = 0x7f09001a;
        public static final int app_color_main_lightgreen = 0x7f09001b;
        public static final int app_color_main_lightpurple = 0x7f09001c;
        public static final int app_color_main_lightyellow = 0x7f09001d;
        public static final int app_color_main_orange = 0x7f09001e;
        public static final int app_color_main_red = 0x7f09001f;
        public static final int app_color_orange = 0x7f090020;
        public static final int app_color_purple = 0x7f090021;
        public static final int app_color_red = 0x7f090022;
        public static final int app_color_title_gray = 0x7f090023;
        public static final int app_color_yellow = 0x7f090024;
        public static final int app_edit_border_gray = 0x7f090025;
        public static final int app_list_status_press = 0x7f090026;
        public static final int app_main_color = 0x7f090027;
        public static final int app_normal_blue = 0x7f090028;
        public static final int app_text_black = 0x7f090029;
        public static final int app_title_gray = 0x7f09002a;
        public static final int default_underline_indicator_selected_color = 0x7f090030;
        public static final int divider_gray = 0x7f090032;
        public static final int main_page_bg = 0x7f090036;
        public static final int main_page_bg_transparent = 0x7f090037;
        public static final int possible_result_points = 0x7f090038;
        public static final int result_image_border = 0x7f090039;
        public static final int result_minor_text = 0x7f09003a;
        public static final int result_points = 0x7f09003b;
        public static final int result_view = 0x7f09003c;
        public static final int transparent_background = 0x7f09003f;
        public static final int viewfinder_frame = 0x7f090040;
        public static final int viewfinder_laser = 0x7f090041;
        public static final int viewfinder_mask = 0x7f090042;
    
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f06002c;
        public static final int activity_vertical_margin = 0x7f06002d;
        public static final int ad_actionbar_btn_more_width = 0x7f060000;
        public static final int ad_actionbar_height = 0x7f060001;
        public static final int ad_actionbar_spinner_width = 0x7f060002;
        public static final int ad_actionbar_txt_backup_width = 0x7f060003;
        public static final int ad_barcode_view_max_size = 0x7f060004;
        public static final int ad_barcode_view_min_size = 0x7f060005;
        public static final int ad_custom_dlg_btn_height = 0x7f060006;
        public static final int ad_custom_dlg_btn_width = 0x7f060007;
        public static final int ad_list_child_height48 = 0x7f060008;
        public static final int ad_list_child_height64 = 0x7f060009;
        /**
         * Default radius used for rounding corners.
         */
        public static final int ad_shape_corner_radius = 0x7f06000a;
        /**
         * 普通(中)尺寸圆角矩形
         */
        public static final int ad_shape_corner_radius_middle = 0x7f06000b;
        /**
         * 小尺寸圆角矩形
         */
        public static final int ad_shape_corner_radius_small = 0x7f06000c;
        public static final int ad_text_size_large = 0x7f06000d;
        public static final int ad_text_size_middle = 0x7f06000e;
        public static final int ad_text_size_mini = 0x7f06000f;
        public static final int ad_text_size_small = 0x7f060010;
        public static final int ad_text_size_xmini = 0x7f060011;
        public static final int ad_title_bar_height = 0x7f060012;
        public static final int ad_title_margin_vertical = 0x7f060013;
        public static final int ad_title_text_size = 0x7f060014;
        public static final int ad_titlebar_padding_h = 0x7f060015;
        public static final int ad_titlebar_padding_v = 0x7f060016;
        public static final int ad_widget_margin_bottom = 0x7f060017;
        public static final int ad_widget_margin_bottom_s = 0x7f060018;
        public static final int ad_widget_margin_left = 0x7f060019;
        public static final int ad_widget_margin_left_s = 0x7f06001a;
        public static final int ad_widget_margin_right = 0x7f06001b;
        public static final int ad_widget_margin_right_s = 0x7f06001c;
        public static final int ad_widget_margin_top = 0x7f06001d;
        public static final int ad_widget_margin_top_s = 0x7f06001e;
        public static final int ad_widget_padding_size1 = 0x7f06001f;
        public static final int ad_widget_padding_size2 = 0x7f060020;
        public static final int ad_widget_size128 = 0x7f060021;
        public static final int ad_widget_size36 = 0x7f060022;
        public static final int ad_widget_size48 = 0x7f060023;
        public static final int ad_widget_size54 = 0x7f060024;
        public static final int ad_widget_size64 = 0x7f060025;
        public static final int ad_widget_size96 = 0x7f060026;
        public static final int app_widget_size12 = 0x7f060027;
        public static final int app_widget_size24 = 0x7f060028;
        public static final int title_text_size = 0x7f060029;
        public static final int barcode_view_max_size = 0x7f06002a;
        public static final int barcode_view_min_size = 0x7f06002b;
    
    }
    public static final class drawable {
        public static final int ad_activity_title_bar = 0x7f020000;
        public static final int ad_flashpage = 0x7f020001;
        public static final int ad_ic_ab_back_holo_light = 0x7f020002;
        public static final int ad_ic_btn_search = 0x7f020003;
        public static final int ad_ic_library = 0x7f020004;
        public static final int ad_ic_menu_moreoverflow_normal_holo_light = 0x7f020005;
        public static final int ad_ic_pic_error = 0x7f020006;
        public static final int ad_ic_pulltorefresh_arrow = 0x7f020007;
        public static final int ad_page_control_bg = 0x7f020008;
        public static final int ad_page_control_h = 0x7f020009;
        public static final int ad_page_control_n = 0x7f02000a;
        public static final int ad_pull_to_refresh_header_background = 0x7f02000b;
        public static final int ad_searchline = 0x7f02000c;
        public static final int ad_shape_icon_frame = 0x7f02000d;
        public static final int ad_shape_radius_white_bg = 0x7f02000e;
        public static final int ad_switch_bg = 0x7f02000f;
        public static final int ad_switch_check_bg = 0x7f020010;
        public static final int ad_switch_checked = 0x7f020011;
        public static final int ad_switch_thumb_activated_holo_dark = 0x7f020012;
        public static final int ad_switch_unchecked = 0x7f020013;
        public static final int ad_tab_indicator = 0x7f020014;
        public static final int ad_tab_selected_focused_holo = 0x7f020015;
        public static final int ad_tab_selected_holo = 0x7f020016;
        public static final int ad_tab_selected_pressed_holo = 0x7f020017;
        public static final int ad_tab_unselected_focused_holo = 0x7f020018;
        public static final int ad_tab_unselected_holo = 0x7f020019;
        public static final int ad_tab_unselected_pressed_holo = 0x7f02001a;
        public static final int ad_zxing_corner_lb = 0x7f02001b;
        public static final int ad_zxing_corner_lt = 0x7f02001c;
        public static final int ad_zxing_corner_rb = 0x7f02001d;
        public static final int ad_zxing_corner_rt = 0x7f02001e;
        public static final int ad_zxing_scaning_ani = 0x7f02001f;
        public static final int ali_info = 0x7f020020;
        public static final int ali_info2 = 0x7f020021;
        public static final int divider_drawable_gray = 0x7f02004b;
        public static final int ic_back = 0x7f02002b;
        public static final int ic_launcher = 0x7f02002c;
        public static final int radiobutton_textcolor_selectors = 0x7f02003d;
        public static final int shape_adstepper_label_bg = 0x7f02003f;
        public static final int shape_adstepper_left_btn_bg = 0x7f020040;
        public static final int shape_adstepper_right_btn_bg = 0x7f020041;
        public static final int shape_blue_solid_radius = 0x7f020042;
        public static final int shape_gray_solid_radius = 0x7f020044;
        public static final int transparent = 0x7f02004c;
    }
    public static final class id {
        public static final int ad_btn_actionbar_more = 0x7f0a0000;
        public static final int ad_gallery = 0x7f0a0001;
        public static final int ad_grid = 0x7f0a0002;
        public static final int ad_img_flashpage = 0x7f0a0003;
        public static final int ad_panel_actionbar_action = 0x7f0a0004;
        public static final int ad_spinner_actionbar_selector = 0x7f0a0005;
        public static final int ad_txt_actionbar_backup = 0x7f0a0006;
        public static final int ad_txt_actionbar_title = 0x7f0a0007;
        public static final int action_settings = 0x7f0a0054;
        public static final int adactionbar = 0x7f0a0018;
        public static final int ad_custom_dlg_title = 0x7f0a0019;
        public static final int ad_custom_dlg_msg = 0x7f0a001a;
        public static final int ad_custom_dlg_view = 0x7f0a001b;
        public static final int ad_custom_negative_panel = 0x7f0a001c;
        public static final int ad_dlg_btn_negative = 0x7f0a001d;
        public static final int ad_custom_positive_panel = 0x7f0a001e;
        public static final int ad_dlg_btn_positive = 0x7f0a001f;
        public static final int ad_cbx_pop_spinner = 0x7f0a0020;
        public static final int ad_txt_pop_spinner = 0x7f0a0021;
        public static final int pull_to_refresh_progress = 0x7f0a0022;
        public static final int pull_to_refresh_image = 0x7f0a0023;
        public static final int pull_to_refresh_text = 0x7f0a0024;
        public static final int pull_to_refresh_updated_at = 0x7f0a0025;
        public static final int btn_title_left = 0x7f0a0008;
        public static final int ad_txt_title = 0x7f0a0027;
        public static final int ad_title_panel = 0x7f0a0026;
        public static final int ad_btn_title_left = 0x7f0a0028;
        public static final int ad_btn_title_right = 0x7f0a0029;
        public static final int btn_title_right = 0x7f0a0009;
        public static final int img_cacheview = 0x7f0a002a;
        public static final int preview_view = 0x7f0a002b;
        public static final int viewfinder_view = 0x7f0a002c;
        public static final int relativeLayoutResult = 0x7f0a002d;
        public static final int textViewResult = 0x7f0a002e;
        public static final int edit_pwd = 0x7f0a000a;
        public static final int root_view = 0x7f0a000b;
        public static final int txt_title_content = 0x7f0a000c;
        public static final int bold = 0x7f0a000d;
        public static final int italic = 0x7f0a000e;
        public static final int normal = 0x7f0a000f;
        public static final int monospace = 0x7f0a0010;
        public static final int sans = 0x7f0a0011;
        public static final int serif = 0x7f0a0012;
        public static final int ADonDown = 0x7f0a0015;
        public static final int ADonMove = 0x7f0a0017;
        public static final int ADonLongPress = 0x7f0a0016;
        public static final int ADclickRemove = 0x7f0a0013;
        public static final int ADflingRemove = 0x7f0a0014;
        public static final int cust_title = 0x7f0a0036;
    
    }
    public static final class integer {
        public static final int default_underline_indicator_fade_delay = 0x7f0b0000;
        public static final int default_underline_indicator_fade_length = 0x7f0b0001;
    
    }
    public static final class layout {
        public static final int ad_actionbar = 0x7f030000;
        public static final int ad_custom_dialog_contentview = 0x7f030001;
        public static final int ad_gallery = 0x7f030002;
        public static final int ad_grid = 0x7f030003;
        public static final int ad_popspinner_child = 0x7f030004;
        public static final int ad_pull_to_refresh_header = 0x7f030005;
        public static final int ad_stepper_lable = 0x7f030006;
        public static final int ad_titlebar = 0x7f030007;
        public static final int adbaseweb = 0x7f030008;
        public static final int adcapture = 0x7f030009;
        public static final int custom_title_view = 0x7f03000e;
    
    }
    public static final class menu {
        public static final int ad_main = 0x7f0d0000;
    }
    public static final class raw {
        public static final int ad_crush = 0x7f050000;
        public static final int beep = 0x7f050001;
    }
    public static final class string {
        public static final int ad_action_settings = 0x7f0c0001;
        public static final int ad_actionbar_txt_up_content = 0x7f0c0002;
        public static final int ad_app_name = 0x7f0c0003;
        public static final int ad_barcode_hint = 0x7f0c0004;
        public static final int ad_button_ok = 0x7f0c0005;
        public static final int ad_check_sign_failed = 0x7f0c0006;
        public static final int ad_confirm_install = 0x7f0c0007;
        public static final int ad_confirm_install_hint = 0x7f0c0008;
        public static final int ad_format = 0x7f0c0009;
        public static final int ad_msg_camera_framework_bug = 0x7f0c000a;
        public static final int ad_msg_default_status = 0x7f0c000b;
        public static final int ad_msg_default_time = 0x7f0c000c;
        public static final int ad_msg_result = 0x7f0c000d;
        public static final int ad_pull_to_refresh_pull_label = 0x7f0c000e;
        public static final int ad_pull_to_refresh_refreshing_label = 0x7f0c000f;
        public static final int ad_pull_to_refresh_release_label = 0x7f0c0010;
        public static final int ad_pull_to_refresh_tap_label = 0x7f0c0011;
        public static final int ad_remote_call_failed = 0x7f0c0012;
        public static final int app_name = 0x7f0c0013;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        /**
         * Application theme.
         */
        public static final int AppTheme = 0x7f070001;
        public static final int main_tab_bottom = 0x7f070004;
        public static final int style_txt_middle_black = 0x7f070005;
        public static final int style_txt_middle_bold_black = 0x7f070006;
        public static final int style_txt_middle_bold_gray = 0x7f070007;
        public static final int style_txt_middle_center_black = 0x7f070008;
        public static final int style_txt_middle_center_bold_black = 0x7f070009;
        public static final int style_txt_middle_center_bold_gray = 0x7f07000a;
        public static final int style_txt_middle_center_gray = 0x7f07000b;
        public static final int style_txt_middle_center_white = 0x7f07000c;
        public static final int style_txt_middle_gray = 0x7f07000d;
        public static final int style_txt_small_black = 0x7f07000e;
        public static final int style_txt_small_bold_black = 0x7f07000f;
        public static final int style_txt_small_bold_gray = 0x7f070010;
        public static final int style_txt_small_center_black = 0x7f070011;
        public static final int style_txt_small_center_bold_black = 0x7f070012;
        public static final int style_txt_small_center_bold_gray = 0x7f070013;
        public static final int style_txt_small_center_gray = 0x7f070014;
        public static final int style_txt_small_gray = 0x7f070015;
    }
    public static final class styleable {
        public static final int[] TextAppearance = { 0x7f010001,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
                0x7f010009, 0x7f01000a, 0x7f01003e, 0x7f01003f, 0x7f010040,
                0x7f010041, 0x7f010042 };
        public static final int TextAppearance_fontFamily = 0;
        public static final int TextAppearance_shadowColor = 9;
        public static final int TextAppearance_shadowDx = 10;
        public static final int TextAppearance_shadowDy = 11;
        public static final int TextAppearance_shadowRadius = 12;
        public static final int TextAppearance_textAllCaps = 8;
        public static final int TextAppearance_textColor = 1;
        public static final int TextAppearance_textColorHighlight = 2;
        public static final int TextAppearance_textColorHint = 3;
        public static final int TextAppearance_textColorLink = 4;
        public static final int TextAppearance_textSize = 5;
        public static final int TextAppearance_textStyle = 6;
        public static final int TextAppearance_typeface = 7;
        public static final int[] ADUnderlinePageIndicator = {
                0x010100d4, 0x7f010002, 0x7f01002b, 0x7f01002c, 0x7f01002d };
        public static final int ADUnderlinePageIndicator_android_background = 0;
        public static final int ADUnderlinePageIndicator_fadeDelay = 3;
        public static final int ADUnderlinePageIndicator_fadeLength = 4;
        public static final int ADUnderlinePageIndicator_fades = 2;
        public static final int ADUnderlinePageIndicator_selectedColor = 1;
        /**
         * Attrs for DragSort listview
         */
        public static final int[] ADDragSortListView = { 0x7f01000d,
                0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
                0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
                0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
                0x7f01001d, 0x7f01001e };
        public static final int ADDragSortListView_ADclick_remove_id = 16;
        public static final int ADDragSortListView_ADcollapsed_height = 0;
        public static final int ADDragSortListView_ADdrag_enabled = 10;
        public static final int ADDragSortListView_ADdrag_handle_id = 14;
        public static final int ADDragSortListView_ADdrag_scroll_start = 1;
        public static final int ADDragSortListView_ADdrag_start_mode = 13;
        public static final int ADDragSortListView_ADdrop_animation_duration = 9;
        public static final int ADDragSortListView_ADfling_handle_id = 15;
        public static final int ADDragSortListView_ADfloat_alpha = 6;
        public static final int ADDragSortListView_ADfloat_background_color = 3;
        public static final int ADDragSortListView_ADmax_drag_scroll_speed = 2;
        public static final int ADDragSortListView_ADremove_animation_duration = 8;
        public static final int ADDragSortListView_ADremove_enabled = 12;
        public static final int ADDragSortListView_ADremove_mode = 4;
        public static final int ADDragSortListView_ADslide_shuffle_speed = 7;
        public static final int ADDragSortListView_ADsort_enabled = 11;
        public static final int ADDragSortListView_ADtrack_drag_sort = 5;
        public static final int ADDragSortListView_ADuse_default_controller = 17;
        /**
         * Attrs for Stepper
         */
        public static final int[] ADStepper = { 0x7f01001f, 0x7f010020,
                0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
                0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a };
        public static final int ADStepper_ADstepper_button_text_size = 3;
        public static final int ADStepper_ADstepper_height = 11;
        public static final int ADStepper_ADstepper_left_background = 8;
        public static final int ADStepper_ADstepper_left_content = 7;
        public static final int ADStepper_ADstepper_right_background = 10;
        public static final int ADStepper_ADstepper_right_content = 9;
        public static final int ADStepper_ADstepperlabel_width = 4;
        public static final int ADStepper_ADstepperleft_width = 5;
        public static final int ADStepper_ADstepperright_width = 6;
        public static final int ADStepper_ADsteppertext_background = 1;
        public static final int ADStepper_ADsteppertext_color = 0;
        public static final int ADStepper_ADsteppertext_size = 2;
        /**
         * Attrs for TitleText
         */
        public static final int[] ADtitletext = { 0x7f01002e, 0x7f01002f,
                0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
                0x7f010035 };
        public static final int ADtitletext_ADcontent_color = 4;
        public static final int ADtitletext_ADcontent_drawable = 7;
        public static final int ADtitletext_ADcontent_text = 6;
        public static final int ADtitletext_ADcontent_textsize = 5;
        public static final int ADtitletext_ADtitle_color = 0;
        public static final int ADtitletext_ADtitle_drawable = 3;
        public static final int ADtitletext_ADtitle_text = 2;
        public static final int ADtitletext_ADtitle_textsize = 1;
        /**
         * Attrs for StackLayoutView
         */
        public static final int[] Ad_StackLayoutView = { 0x7f010036,
                0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b,
                0x7f01003c, 0x7f01003d };
        public static final int Ad_StackLayoutView_colSpace = 1;
        public static final int Ad_StackLayoutView_landcolumns = 7;
        public static final int Ad_StackLayoutView_paddingBottom = 5;
        public static final int Ad_StackLayoutView_paddingLeft = 2;
        public static final int Ad_StackLayoutView_paddingRight = 3;
        public static final int Ad_StackLayoutView_paddingTop = 4;
        public static final int Ad_StackLayoutView_portcolumns = 6;
        public static final int Ad_StackLayoutView_rowSpace = 0;
        /**
         * Attrs for RoundedImageView
         */
        public static final int[] roundedimageview = { 0x7f010043,
                0x7f010044, 0x7f010045, 0x7f010046 };
        public static final int roundedimageview_border_inner_thickness = 1;
        public static final int roundedimageview_border_inside_color = 2;
        public static final int roundedimageview_border_outside_color = 3;
        public static final int roundedimageview_border_thickness = 0;
    
    }
}
