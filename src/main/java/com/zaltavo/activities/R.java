package com.zaltavo.activities;

public final class R {
    public static final class attr {
        /**
         * <p>May be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".
         */
        public static final int centered=0x7f010000;
        /**  Sets the default font face (from the system font families).
             <p>Must be one of the following constant values.</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <colgroup align="left" />
             <thead>
             <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
             </thead>
             <tr><td><code>normal</code></td><td>0</td><td></td></tr>
             <tr><td><code>sans</code></td><td>1</td><td></td></tr>
             <tr><td><code>serif</code></td><td>2</td><td></td></tr>
             <tr><td><code>monospace</code></td><td>3</td><td></td></tr>
             </table>
        */
        public static final int fontFamily=0x7f010001;
        /**  Color of the selected page indicator.
             <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
             "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
             "<code>#<i>aarrggbb</i></code>".
        */
        public static final int selectedColor=0x7f010002;
        /**  Width of the page indicator stroke.
             <p>May be a floating point value, such as "<code>1.2</code>".
             <p>May be a floating point value, such as "<code>100</code>".
             <p>May be a floating point value, such as "<code>1.2pt</code>".
             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             <p>Must be one of the following constant values.</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <colgroup align="left" />
             <thead>
             <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
             </thead>
             <tr><td><code>px</code></td><td></td><td>Pixels</td></tr>
             <tr><td><code>dp</code></td><td></td><td>Device Independent Pixels</td></tr>
             <tr><td><code>dip</code></td><td></td><td>Device Independent Pixels</td></tr>
             <tr><td><code>sp</code></td><td></td><td>Scaled Pixels (best for text size)</td></tr>
             <tr><td><code>pt</code></td><td></td><td>Points (1/72 of an inch)</td></tr>
             <tr><td><code>in</code></td><td></td><td>Inches (physical distance)</td></tr>
             <tr><td><code>mm</code></td><td></td><td>Millimeters (physical distance)</td></tr>
             </table>
        */
        public static final int strokeWidth=0x7f010003;
        public static final int textColor=0x7f010004;
        public static final int textColorHighlight=0x7f010005;
        public static final int textColorHint=0x7f010006;
        public static final int textColorLink=0x7f010007;
        public static final int textSize=0x7f010008;
        public static final int textStyle=0x7f010009;
        public static final int typeface=0x7f01000a;
        /**  Color of the text when using the Holo/ICS Tab style. Unselected tabs are slightly
             transparent.
             <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
             "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
             "<code>#<i>aarrggbb</i></code>".
        */
        public static final int unselectedColor=0x7f01000b;
        /**  Drawable used for the page indicator.
             <p>This may be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             or more generic form of a color value.
        */
        public static final int vpiUnderlinePageIndicatorStyle=0x7f01000c;
        /**  <p>Must be a integer value, such as "<code>100</code>".
        */
        public static final int ADcollapsed_height=0x7f01000d;
        /**  <p>Must be a integer value, such as "<code>100</code>".
        */
        public static final int ADdrag_scroll_start=0x7f01000e;
        /**  <p>Must be a floating point value, such as "<code>1.2</code>".
        */
        public static final int ADmax_drag_scroll_speed=0x7f01000f;
        /**  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
             "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
             "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ADfloat_background_color=0x7f010010;
        /**  <p>Must be one of the following constant values.</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <colgroup align="left" />
             <thead>
             <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
             </thead>
             <tr><td><code>none</code></td><td>0</td><td></td></tr>
             <tr><td><code>flingRight</code></td><td>1</td><td></td></tr>
             <tr><td><code>flingLeft</code></td><td>2</td><td></td></tr>
             <tr><td><code>slideRight</code></td><td>4</td><td></td></tr>
             <tr><td><code>slideLeft</code></td><td>8</td><td></td></tr>
             </table>
        */
        public static final int ADremove_mode=0x7f010011;
        /**  <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".
        */
        public static final int ADtrack_drag_sort=0x7f010012;
        /**  <p>May be a floating point value, such as "<code>1.2</code>".
        */
        public static final int ADfloat_alpha=0x7f010013;
        /**  <p>Must be a integer value, such as "<code>100</code>".
        */
        public static final int ADslide_shuffle_speed=0x7f010014;
        /**  <p>Must be a integer value, such as "<code>100</code>".
        */
        public static final int ADremove_animation_duration=0x7f010015;
        /**  <p>Must be a integer value, such as "<code>100</code>".
        */
        public static final int ADdrop_animation_duration=0x7f010016;
        /**  <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".
        */
        public static final int ADdrag_enabled=0x7f010017;
        /**  <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".
        */
        public static final int ADsort_enabled=0x7f010018;
        /**  <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".
        */
        public static final int ADremove_enabled=0x7f010019;
        /**  <p>May be a integer value, such as "<code>100</code>".
        */
        public static final int ADdrag_start_mode=0x7f01001a;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADdrag_handle_id=0x7f01001b;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADfling_handle_id=0x7f01001c;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADclick_remove_id=0x7f01001d;
        /**  <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".
        */
        public static final int ADuse_default_controller=0x7f01001e;
        /**  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
             "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
             "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ADsteppertext_color=0x7f01001f;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADsteppertext_background=0x7f010020;
        /**  <p>Must be a dimension value, which is a floating point number appended
             with a unit such as  "<code>14.5sp</code>".
             Available units are: px (pixels), dp (density-independent pixels),
             sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
        */
        public static final int ADsteppertext_size=0x7f010021;
        /**  <p>May be a dimension value, which is a floating point number appended
             with a unit such as  "<code>14.5sp</code>".
             Available units are: px (pixels), dp (density-independent pixels),
             sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
        */
        public static final int ADstepper_button_text_size=0x7f010022;
        /**  <p>May be a dimension value, which is a floating point number appended
             with a unit such as  "<code>14.5sp</code>".
             Available units are: px (pixels), dp (density-independent pixels),
             sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
        */
        public static final int ADstepperlabel_width=0x7f010023;
        /**  <p>May be a dimension value, which is a floating point number appended
             with a unit such as  "<code>14.5sp</code>".
             Available units are: px (pixels), dp (density-independent pixels),
             sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
        */
        public static final int ADstepperleft_width=0x7f010024;
        /**  <p>May be a dimension value, which is a floating point number appended
             with a unit such as  "<code>14.5sp</code>".
             Available units are: px (pixels), dp (density-independent pixels),
             sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
        */
        public static final int ADstepperright_width=0x7f010025;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADstepper_left_content=0x7f010026;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADstepper_left_background=0x7f010027;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADstepper_right_content=0x7f010028;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADstepper_right_background=0x7f010029;
        public static final int ADstepper_height=0x7f01002a;
        /**  <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".
        */
        public static final int fades=0x7f01002b;
        /**  <p>Must be a integer value, such as "<code>100</code>".
        */
        public static final int fadeDelay=0x7f01002c;
        /**  <p>Must be a integer value, such as "<code>100</code>".
        */
        public static final int fadeLength=0x7f01002d;
        /**  <p>May be a dimension value, which is a floating point number appended
             with a unit such as  "<code>14.5sp</code>".
             Available units are: px (pixels), dp (density-independent pixels),
             sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
        */
        public static final int ADtitle_textsize=0x7f01002f;
        /**  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
             "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
             "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ADtitle_color=0x7f01002e;
        /**  <p>May be a string value, such as "<code>&lt;string&gt;</code>".
        */
        public static final int ADtitle_text=0x7f010030;
        public static final int ADtitle_drawable=0x7f010031;
        /**  <p>May be a string value, such as "<code>&lt;string&gt;</code>".
        */
        public static final int ADcontent_text=0x7f010034;
        /**  <p>May be a dimension value, which is a floating point number appended
             with a unit such as  "<code>14.5sp</code>".
             Available units are: px (pixels), dp (density-independent pixels),
             sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
        */
        public static final int ADcontent_textsize=0x7f010033;
        /**  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
             "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
             "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ADcontent_color=0x7f010032;
        /**  <p>May be a reference to another resource, in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
             generic form
             "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".
        */
        public static final int ADcontent_drawable=0x7f010035;
        public static final int rowSpace=0x7f010036;
        public static final int colSpace=0x7f010037;
        public static final int paddingLeft=0x7f010038;
        public static final int paddingRight=0x7f010039;
        public static final int paddingTop=0x7f01003a;
        public static final int paddingBottom=0x7f01003b;
        public static final int portcolumns=0x7f01003c;
        public static final int landcolumns=0x7f01003d;
        /**  <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".
        */
        public static final int textAllCaps=0x7f01003e;
        /**  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
             "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
             "<code>#<i>aarrggbb</i></code>".
        */
        public static final int shadowColor=0x7f01003f;
        /**  <p>May be a floating point value, such as "<code>1.2</code>".
        */
        public static final int shadowDx=0x7f010040;
        /**  <p>May be a floating point value, such as "<code>1.2</code>".
        */
        public static final int shadowDy=0x7f010041;
        /**  <p>May be a floating point value, such as "<code>1.2</code>".
        */
        public static final int shadowRadius=0x7f010042;
        public static final int border_thickness=0x7f010043;
        public static final int border_inner_thickness=0x7f010044;
        public static final int border_inside_color=0x7f010045;
        public static final int border_outside_color=0x7f010046;
    }
    public static final class color {
        /**  public colour values
        */
        public static final int ad_color_black=0x7f090000;
        public static final int ad_color_blue=0x7f090001;
        public static final int ad_color_green=0x7f090003;
        public static final int ad_color_red=0x7f090004;
        public static final int ad_color_white=0x7f090005;
        public static final int ad_color_yellow=0x7f090006;
        public static final int ad_icon_frame_color=0x7f090007;
        public static final int ad_color_gray=0x7f090002;
        public static final int ad_title_line=0x7f090008;
        public static final int possible_result_points=0x7f090038;
        public static final int result_image_border=0x7f090039;
        public static final int result_view=0x7f09003c;
        public static final int viewfinder_laser=0x7f090041;
        public static final int viewfinder_mask=0x7f090042;
        public static final int result_points=0x7f09003b;
        public static final int ad_transparent=0x7f090009;
        public static final int result_minor_text=0x7f09003a;
        public static final int default_underline_indicator_selected_color=0x7f090030;
        public static final int viewfinder_frame=0x7f090040;
    }
    public static final class dimen {
        public static final int ad_text_size_large=0x7f06000d;
        public static final int ad_text_size_middle=0x7f06000e;
        public static final int ad_text_size_xmini=0x7f060011;
        public static final int ad_custom_dlg_btn_height=0x7f060006;
        public static final int ad_custom_dlg_btn_width=0x7f060007;
        public static final int ad_shape_corner_radius=0x7f06000a;
        public static final int ad_shape_corner_radius_small=0x7f06000c;
        public static final int ad_shape_corner_radius_middle=0x7f06000b;
        public static final int ad_title_margin_vertical=0x7f060013;
        public static final int ad_title_text_size=0x7f060014;
        public static final int ad_actionbar_height=0x7f060001;
        public static final int ad_list_child_height64=0x7f060009;
        public static final int ad_list_child_height48=0x7f060008;
        public static final int ad_widget_size128=0x7f060021;
        public static final int ad_widget_size96=0x7f060026;
        public static final int ad_widget_size64=0x7f060025;
        public static final int ad_widget_size54=0x7f060024;
        public static final int ad_widget_size48=0x7f060023;
        public static final int ad_widget_size36=0x7f060022;
        public static final int ad_actionbar_spinner_width=0x7f060002;
        public static final int ad_actionbar_txt_backup_width=0x7f060003;
        public static final int ad_actionbar_btn_more_width=0x7f060000;
        public static final int ad_title_bar_height=0x7f060012;
        public static final int ad_widget_margin_left=0x7f060019;
        public static final int ad_widget_margin_left_s=0x7f06001a;
        public static final int ad_widget_margin_right=0x7f06001b;
        public static final int ad_widget_margin_right_s=0x7f06001c;
        public static final int ad_widget_margin_top=0x7f06001d;
        public static final int ad_widget_margin_top_s=0x7f06001e;
        public static final int ad_widget_margin_bottom=0x7f060017;
        public static final int ad_widget_margin_bottom_s=0x7f060018;
        public static final int ad_widget_padding_size1=0x7f06001f;
        public static final int ad_widget_padding_size2=0x7f060020;
        public static final int activity_vertical_margin=0x7f06002d;
        public static final int activity_horizontal_margin=0x7f06002c;
        public static final int ad_barcode_view_max_size=0x7f060004;
        public static final int ad_barcode_view_min_size=0x7f060005;
        public static final int barcode_view_max_size=0x7f06002a;
        public static final int barcode_view_min_size=0x7f06002b;
        public static final int ad_text_size_mini=0x7f06000f;
        public static final int ad_text_size_small=0x7f060010;
        public static final int ad_titlebar_padding_h=0x7f060015;
        public static final int ad_titlebar_padding_v=0x7f060016;
    }
    public static final class drawable {
        public static final int ad_activity_title_bar=0x7f020000;
        public static final int ad_ic_ab_back_holo_light=0x7f020002;
        public static final int ad_ic_btn_search=0x7f020003;
        public static final int ad_ic_library=0x7f020004;
        public static final int ad_ic_menu_moreoverflow_normal_holo_light=0x7f020005;
        public static final int ad_ic_pic_error=0x7f020006;
        public static final int ad_ic_pulltorefresh_arrow=0x7f020007;
        public static final int ad_page_control_bg=0x7f020008;
        public static final int ad_page_control_h=0x7f020009;
        public static final int ad_page_control_n=0x7f02000a;
        public static final int ad_pull_to_refresh_header_background=0x7f02000b;
        public static final int ad_searchline=0x7f02000c;
        public static final int ad_shape_radius_white_bg=0x7f02000e;
        public static final int ad_shape_icon_frame=0x7f02000d;
        public static final int ad_switch_bg=0x7f02000f;
        public static final int ad_switch_check_bg=0x7f020010;
        public static final int ad_switch_checked=0x7f020011;
        public static final int ad_switch_thumb_activated_holo_dark=0x7f020012;
        public static final int ad_switch_unchecked=0x7f020013;
        public static final int ad_tab_indicator=0x7f020014;
        public static final int ad_tab_selected_focused_holo=0x7f020015;
        public static final int ad_tab_selected_holo=0x7f020016;
        public static final int ad_tab_selected_pressed_holo=0x7f020017;
        public static final int ad_tab_unselected_focused_holo=0x7f020018;
        public static final int ad_tab_unselected_holo=0x7f020019;
        public static final int ad_tab_unselected_pressed_holo=0x7f02001a;
        public static final int ad_flashpage=0x7f020001;
        public static final int ad_zxing_corner_lb=0x7f02001b;
        public static final int ad_zxing_corner_lt=0x7f02001c;
        public static final int ad_zxing_corner_rb=0x7f02001d;
        public static final int ad_zxing_corner_rt=0x7f02001e;
        public static final int ad_zxing_scaning_ani=0x7f02001f;
        public static final int ali_info=0x7f020020;
        public static final int ali_info2=0x7f020021;
        public static final int shape_adstepper_label_bg=0x7f02003f;
        public static final int shape_adstepper_left_btn_bg=0x7f020040;
        public static final int shape_adstepper_right_btn_bg=0x7f020041;
    }
    public static final class layout {
        public static final int ad_actionbar=0x7f030000;
        public static final int ad_gallery=0x7f030002;
        public static final int ad_grid=0x7f030003;
        public static final int ad_custom_dialog_contentview=0x7f030001;
        public static final int ad_popspinner_child=0x7f030004;
        public static final int ad_pull_to_refresh_header=0x7f030005;
        public static final int ad_stepper_lable=0x7f030006;
        public static final int ad_titlebar=0x7f030007;
        public static final int adbaseweb=0x7f030008;
        public static final int adcapture=0x7f030009;
    }
    public static final class menu {
        public static final int ad_main=0x7f0d0000;
    }
    public static final class anim {
        public static final int push_left_in=0x7f040004;
        public static final int push_left_out=0x7f040005;
        public static final int push_right_in=0x7f040006;
        public static final int push_right_out=0x7f040007;
        public static final int push_down_in=0x7f040002;
        public static final int push_down_out=0x7f040003;
        public static final int push_up_in=0x7f040008;
        public static final int push_up_out=0x7f040009;

        public static final int zoom_enter=0x7f04000a;
        public static final int zoom_exit=0x7f04000b;

        //alpha
        public static final int alpha_fade_in=0x7f040000;
        public static final int alpha_fade_out=0x7f040001;

    }
    public static final class id {
        //根部view的IDs
        public static final int root_view=0x7f0a000b;
        public static final int ad_img_flashpage=0x7f0a0003;
        public static final int ad_btn_actionbar_more=0x7f0a0000;
        public static final int ad_gallery=0x7f0a0001;
        public static final int ad_grid=0x7f0a0002;
        public static final int ad_panel_actionbar_action=0x7f0a0004;
        public static final int ad_spinner_actionbar_selector=0x7f0a0005;
        public static final int ad_txt_actionbar_backup=0x7f0a0006;
        public static final int ad_txt_actionbar_title=0x7f0a0007;
        public static final int normal=0x7f0a000f;

        public static final int bold=0x7f0a000d;
        public static final int italic=0x7f0a000e;
        public static final int sans=0x7f0a0011;
        public static final int serif=0x7f0a0012;
        public static final int monospace=0x7f0a0010;


        public static final int ADonDown=0x7f0a0015;
        public static final int ADclickRemove=0x7f0a0013;
        public static final int ADflingRemove=0x7f0a0014;
        public static final int ADonLongPress=0x7f0a0016;
        public static final int ADonMove=0x7f0a0017;

        public static final int ad_custom_dlg_title=0x7f0a0019;
        public static final int ad_custom_dlg_msg=0x7f0a001a;
        public static final int ad_custom_dlg_view=0x7f0a001b;
        public static final int ad_custom_negative_panel=0x7f0a001c;
        public static final int ad_dlg_btn_negative=0x7f0a001d;
        public static final int ad_custom_positive_panel=0x7f0a001e;
        public static final int ad_dlg_btn_positive=0x7f0a001f;
        public static final int adactionbar=0x7f0a0018;
        public static final int pull_to_refresh_text=0x7f0a0024;
        public static final int pull_to_refresh_image=0x7f0a0023;
        public static final int pull_to_refresh_progress=0x7f0a0022;
        public static final int pull_to_refresh_updated_at=0x7f0a0025;
        public static final int ad_title_panel=0x7f0a0026;
        public static final int ad_btn_title_left=0x7f0a0028;
        public static final int ad_txt_title=0x7f0a0027;
        public static final int ad_btn_title_right=0x7f0a0029;
        public static final int ad_cbx_pop_spinner=0x7f0a0020;
        public static final int ad_txt_pop_spinner=0x7f0a0021;
        public static final int img_cacheview=0x7f0a002a;
        public static final int preview_view=0x7f0a002b;
        public static final int viewfinder_view=0x7f0a002c;
        public static final int relativeLayoutResult=0x7f0a002d;
        public static final int textViewResult=0x7f0a002e;
        public static final int action_settings=0x7f0a0054;
    }
    public static final class style{
        /**
        Base application theme.
    */
        public static final int AppBaseTheme=0x7f070000;
        /**
        Application theme.
    */
        public static final int AppTheme=0x7f070001;
    }
    public static final class string{
        public static final int ad_action_settings=0x7f0c0001;

        //默认的文本值
        public static final int ad_msg_default_status=0x7f0c000b;
        public static final int ad_msg_default_time=0x7f0c000c;
        public static final int ad_app_name=0x7f0c0003;
        public static final int ad_button_ok=0x7f0c0005;
        public static final int ad_msg_camera_framework_bug=0x7f0c000a;

        public static final int ad_pull_to_refresh_pull_label=0x7f0c000e;
        public static final int ad_pull_to_refresh_refreshing_label=0x7f0c000f;
        public static final int ad_pull_to_refresh_release_label=0x7f0c0010;
        public static final int ad_pull_to_refresh_tap_label=0x7f0c0011;
        public static final int ad_remote_call_failed=0x7f0c0012;
        public static final int ad_format=0x7f0c0009;
        //标题按钮
        public static final int ad_actionbar_txt_up_content=0x7f0c0002;

        public static final int ad_msg_result=0x7f0c000d;
        public static final int ad_confirm_install=0x7f0c0007;
        public static final int ad_confirm_install_hint=0x7f0c0008;
        public static final int ad_check_sign_failed=0x7f0c0006;
        public static final int ad_barcode_hint=0x7f0c0004;
    }
    public static final class integer{
        public static final int default_underline_indicator_fade_delay=0x7f0b0000;
        public static final int default_underline_indicator_fade_length=0x7f0b0001;
    }
    public static final class bool{
        public static final int default_underline_indicator_fades=0x7f080000;
    }
    /**
     * Declares the raw resources.
     */
    public static final class raw {
        public static final int beep=0x7f050001;

        public static final int ad_crush=0x7f050000;
    }
    /** Attributes that can be used with a [declare-styleable]
     <a href="{@docRoot}guide/topics/resources/more-resources.html#Style">Styleable</a>
     tag. This can then be retrieved with the .TypedArray} object
     supplied to your View constructor.
     For example, you could place the attributes in an XML file at
     src/com/example/pkg/R.attrs.xml:
     <pre>&lt;declare-styleable name="PieChart"&gt;
     &lt;attr format="color" name="color" /&gt;
     &lt;attr format="integer" min="0" max="100" name="index" /&gt;
     &lt;attr format="string" name="name" /&gt;
     &lt;/declare-styleable&gt;</pre>
     Then inflate your layout as described in Available Resources,
     System Resources and declare and <i>xmlns:android</i> attribute
     at your view's root XML element, for example:
     <pre>&lt;com.example.pkg.PieChart
     android:layout_width="fill_parent"
     android:layout_height="wrap_content" xmlns:android="http://schemas.android.com/apk/res/android"
     <b>xmlns:example="http://schemas.android.com/apk/res/com.example.pkg"</b>
     android:background="@color/opaque_red"
     <b>example:color="#289f00"
     example:index="42"
     example:name="Favorite!"</b>
     /&gt;</pre>
     Reference the value in your view constructor by using an XML
     block iterator and the
     TypedArray} methods to retrieve inidividual values:
     <pre>public PieChart(Context context, AttributeSet attrs) {
     super(context,attrs);
     TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieChart);
     mColor = a.getInt(R.styleable.PieChart_color, 0xFF00FF);
     mIndex = a.getInteger(R.styleable.PieChart_index, 0);
     mName = a.getString(R.styleable.PieChart_name);
     a.recycle();
     }</pre>
     */
    public static final class styleable {
        /**
         TextAppearance

         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #TextAppearance_fontFamily com.zaltavo.activities:fontFamily}</code></td><td>  Sets the default font face (from the system font families).
         <p>Must be one of the following constant values.</p>

         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <thead>
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         </thead>
         <tr><td><code>normal</code></td><td>0</td><td></td></tr>
         <tr><td><code>sans</code></td><td>1</td><td></td></tr>
         <tr><td><code>serif</code></td><td>2</td><td></td></tr>
         <tr><td><code>monospace</code></td><td>3</td><td></td></tr>
         </table></td></tr>
         </table>
         @see #TextAppearance_fontFamily
         */
        public static final int[] TextAppearance = {
                0x7f010001, 0x7f010004, 0x7f010005, 0x7f010006,
                0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
                0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041,
                0x7f010042
        };
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#fontFamily}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>Must be one of the following constant values.</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <thead>
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         </thead>
         <tr><td><code>normal</code></td><td>0</td><td></td></tr>
         <tr><td><code>sans</code></td><td>1</td><td></td></tr>
         <tr><td><code>serif</code></td><td>2</td><td></td></tr>
         <tr><td><code>monospace</code></td><td>3</td><td></td></tr>
         </table>

         @attr name com.zaltavo.activities:fontFamily
         */
        public static final int TextAppearance_fontFamily = 0;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#textColor}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:textColor
         */
        public static final int TextAppearance_textColor = 1;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#textColorHighlight}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:textColorHighlight
         */
        public static final int TextAppearance_textColorHighlight = 2;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#textColorHint}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:textColorHint
         */
        public static final int TextAppearance_textColorHint = 3;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#textColorLink}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:textColorLink
         */
        public static final int TextAppearance_textColorLink = 4;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#textSize}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a dimension value, which is a floating point number appended
         with a unit such as  "<code>14.5sp</code>".
         Available units are: px (pixels), dp (density-independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).

         @attr name com.zaltavo.activities:textSize
         */
        public static final int TextAppearance_textSize = 5;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#textStyle}
         attribute's value can be found in the {@link #TextAppearance} array.



         @attr name com.zaltavo.activities:textStyle
         */
        public static final int TextAppearance_textStyle = 6;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#typeface}
         attribute's value can be found in the {@link #TextAppearance} array.



         @attr name com.zaltavo.activities:typeface
         */
        public static final int TextAppearance_typeface = 7;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#textAllCaps}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".

         @attr name com.zaltavo.activities:textAllCaps
         */
        public static final int TextAppearance_textAllCaps = 8;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#shadowColor}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:shadowColor
         */
        public static final int TextAppearance_shadowColor = 9;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#shadowDx}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a floating point value, such as "<code>1.2</code>".

         @attr name com.zaltavo.activities:shadowDx
         */
        public static final int TextAppearance_shadowDx = 10;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#shadowDy}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a floating point value, such as "<code>1.2</code>".

         @attr name com.zaltavo.activities:shadowDy
         */
        public static final int TextAppearance_shadowDy = 11;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#shadowRadius}
         attribute's value can be found in the {@link #TextAppearance} array.


         <p>May be a floating point value, such as "<code>1.2</code>".

         @attr name com.zaltavo.activities:shadowRadius
         */
        public static final int TextAppearance_shadowRadius = 12;
        /**
         Styleable attributes

         <p>Includes the following attribute:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ADUnderlinePageIndicator_android_background android:background}</code></td><td>  Background of the view, behind the indicators.</td></tr>
         <tr><td><code>{@link #ADUnderlinePageIndicator_fadeDelay com.zaltavo.activities:fadeDelay}</code></td><td></td></tr>
         <tr><td><code>{@link #ADUnderlinePageIndicator_fadeLength com.zaltavo.activities:fadeLength}</code></td><td></td></tr>
         <tr><td><code>{@link #ADUnderlinePageIndicator_fades com.zaltavo.activities:fades}</code></td><td></td></tr>
         <tr><td><code>{@link #ADUnderlinePageIndicator_selectedColor com.zaltavo.activities:selectedColor}</code></td><td>  Color of the selected page indicator.</td></tr>
         </table>
         @see #ADUnderlinePageIndicator_android_background
         @see #ADUnderlinePageIndicator_fadeDelay
         @see #ADUnderlinePageIndicator_fadeLength
         @see #ADUnderlinePageIndicator_fades
         @see #ADUnderlinePageIndicator_selectedColor
         */
        public static final int[] ADUnderlinePageIndicator = {
                0x010100d4, 0x7f010002, 0x7f01002b, 0x7f01002c,
                0x7f01002d
        };
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#selectedColor}
         attribute's value can be found in the {@link #ADUnderlinePageIndicator} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:selectedColor
         */
        public static final int ADUnderlinePageIndicator_selectedColor = 1;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#fades}
         attribute's value can be found in the {@link #ADUnderlinePageIndicator} array.


         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".

         @attr name com.zaltavo.activities:fades
         */
        public static final int ADUnderlinePageIndicator_fades = 2;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#fadeDelay}
         attribute's value can be found in the {@link #ADUnderlinePageIndicator} array.


         <p>May be a integer value, such as "<code>100</code>".

         @attr name com.zaltavo.activities:fadeDelay
         */
        public static final int ADUnderlinePageIndicator_fadeDelay = 3;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#fadeLength}
         attribute's value can be found in the {@link #ADUnderlinePageIndicator} array.


         <p>May be a integer value, such as "<code>100</code>".

         @attr name com.zaltavo.activities:fadeLength
         */
        public static final int ADUnderlinePageIndicator_fadeLength = 4;
        /**
         <p>This symbol is the offset where the {@link android.R.attr#background}
         attribute's value can be found in the {@link #ADUnderlinePageIndicator} array.

         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".
         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name android:background
         */
        public static final int ADUnderlinePageIndicator_android_background = 0;
        /**
         Styleable attributes

         <p>Includes the following attribute:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ADtitletext_ADcontent_color com.zaltavo.activities:ADcontent_color}</code></td><td></td></tr>
         <tr><td><code>{@link #ADtitletext_ADcontent_drawable com.zaltavo.activities:ADcontent_drawable}</code></td><td></td></tr>
         <tr><td><code>{@link #ADtitletext_ADcontent_text com.zaltavo.activities:ADcontent_text}</code></td><td></td></tr>
         <tr><td><code>{@link #ADtitletext_ADcontent_textsize com.zaltavo.activities:ADcontent_textsize}</code></td><td></td></tr>
         <tr><td><code>{@link #ADtitletext_ADtitle_color com.zaltavo.activities:ADtitle_color}</code></td><td></td></tr>
         <tr><td><code>{@link #ADtitletext_ADtitle_drawable com.zaltavo.activities:ADtitle_drawable}</code></td><td></td></tr>
         <tr><td><code>{@link #ADtitletext_ADtitle_text com.zaltavo.activities:ADtitle_text}</code></td><td></td></tr>
         <tr><td><code>{@link #ADtitletext_ADtitle_textsize com.zaltavo.activities:ADtitle_textsize}</code></td><td></td></tr>
         </table>
         @see #ADtitletext_ADcontent_color
         @see #ADtitletext_ADcontent_drawable
         @see #ADtitletext_ADcontent_text
         @see #ADtitletext_ADcontent_textsize
         @see #ADtitletext_ADtitle_color
         @see #ADtitletext_ADtitle_drawable
         @see #ADtitletext_ADtitle_text
         @see #ADtitletext_ADtitle_textsize
         */
        public static final int[] ADtitletext = {
                0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
                0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035
        };
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADcontent_color}
         attribute's value can be found in the {@link #ADtitletext} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:ADcontent_color
         */
        public static final int ADtitletext_ADcontent_color = 4;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADcontent_drawable}
         attribute's value can be found in the {@link #ADtitletext} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADcontent_drawable
         */
        public static final int ADtitletext_ADcontent_drawable = 7;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADcontent_text}
         attribute's value can be found in the {@link #ADtitletext} array.


         <p>May be a string value, such as "<code>&lt;string&gt;</code>".

         @attr name com.zaltavo.activities:ADcontent_text
         */
        public static final int ADtitletext_ADcontent_text = 6;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADcontent_textsize}
         attribute's value can be found in the {@link #ADtitletext} array.


         <p>May be a dimension value, which is a floating point number appended
         with a unit such as  "<code>14.5sp</code>".
         Available units are: px (pixels), dp (density-independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).

         @attr name com.zaltavo.activities:ADcontent_textsize
         */
        public static final int ADtitletext_ADcontent_textsize = 5;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADtitle_color}
         attribute's value can be found in the {@link #ADtitletext} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:ADtitle_color
         */
        public static final int ADtitletext_ADtitle_color = 0;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADtitle_drawable}
         attribute's value can be found in the {@link #ADtitletext} array.


         @attr name com.zaltavo.activities:ADtitle_drawable
         */
        public static final int ADtitletext_ADtitle_drawable = 3;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADtitle_text}
         attribute's value can be found in the {@link #ADtitletext} array.


         <p>May be a string value, such as "<code>&lt;string&gt;</code>".

         @attr name com.zaltavo.activities:ADtitle_text
         */
        public static final int ADtitletext_ADtitle_text = 2;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADtitle_textsize}
         attribute's value can be found in the {@link #ADtitletext} array.


         <p>May be a dimension value, which is a floating point number appended
         with a unit such as  "<code>14.5sp</code>".
         Available units are: px (pixels), dp (density-independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).

         @attr name com.zaltavo.activities:ADtitle_textsize
         */
        public static final int ADtitletext_ADtitle_textsize = 1;
        /**
         Styleable attributes

         <p>Includes the following attribute:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #Ad_StackLayoutView_colSpace com.zaltavo.activities:colSpace}</code></td><td></td></tr>
         <tr><td><code>{@link #Ad_StackLayoutView_landcolumns com.zaltavo.activities:landcolumns}</code></td><td></td></tr>
         <tr><td><code>{@link #Ad_StackLayoutView_paddingBottom com.zaltavo.activities:paddingBottom}</code></td><td></td></tr>
         <tr><td><code>{@link #Ad_StackLayoutView_paddingLeft com.zaltavo.activities:paddingLeft}</code></td><td></td></tr>
         <tr><td><code>{@link #Ad_StackLayoutView_paddingRight com.zaltavo.activities:paddingRight}</code></td><td></td></tr>
         <tr><td><code>{@link #Ad_StackLayoutView_paddingTop com.zaltavo.activities:paddingTop}</code></td><td></td></tr>
         <tr><td><code>{@link #Ad_StackLayoutView_portcolumns com.zaltavo.activities:portcolumns}</code></td><td></td></tr>
         <tr><td><code>{@link #Ad_StackLayoutView_rowSpace com.zaltavo.activities:rowSpace}</code></td><td></td></tr>
         </table>
         @see #Ad_StackLayoutView_colSpace
         @see #Ad_StackLayoutView_landcolumns
         @see #Ad_StackLayoutView_paddingBottom
         @see #Ad_StackLayoutView_paddingLeft
         @see #Ad_StackLayoutView_paddingRight
         @see #Ad_StackLayoutView_paddingTop
         @see #Ad_StackLayoutView_portcolumns
         @see #Ad_StackLayoutView_rowSpace
         */
        public static final int[] Ad_StackLayoutView = {
                0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
                0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d
        };
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#colSpace}
         attribute's value can be found in the {@link #Ad_StackLayoutView} array.

         @attr name com.zaltavo.activities:colSpace
         */
        public static final int Ad_StackLayoutView_colSpace = 1;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#landcolumns}
         attribute's value can be found in the {@link #Ad_StackLayoutView} array.

         @attr name com.zaltavo.activities:landcolumns
         */
        public static final int Ad_StackLayoutView_landcolumns = 7;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#paddingBottom}
         attribute's value can be found in the {@link #Ad_StackLayoutView} array.

         @attr name com.zaltavo.activities:paddingBottom
         */
        public static final int Ad_StackLayoutView_paddingBottom = 5;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#paddingLeft}
         attribute's value can be found in the {@link #Ad_StackLayoutView} array.

         @attr name com.zaltavo.activities:paddingLeft
         */
        public static final int Ad_StackLayoutView_paddingLeft = 2;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#paddingRight}
         attribute's value can be found in the {@link #Ad_StackLayoutView} array.

         @attr name com.zaltavo.activities:paddingRight
         */
        public static final int Ad_StackLayoutView_paddingRight = 3;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#paddingTop}
         attribute's value can be found in the {@link #Ad_StackLayoutView} array.

         @attr name com.zaltavo.activities:paddingTop
         */
        public static final int Ad_StackLayoutView_paddingTop = 4;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#portcolumns}
         attribute's value can be found in the {@link #Ad_StackLayoutView} array.

         @attr name com.zaltavo.activities:portcolumns
         */
        public static final int Ad_StackLayoutView_portcolumns = 6;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#rowSpace}
         attribute's value can be found in the {@link #Ad_StackLayoutView} array.

         @attr name com.zaltavo.activities:rowSpace
         */
        public static final int Ad_StackLayoutView_rowSpace = 0;
        /**
         Styleable attributes
         */
        public static final int[] ADStepper = {
                0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
                0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026,
                0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a
        };
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepper_button_text_size}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a dimension value, which is a floating point number appended
         with a unit such as  "<code>14.5sp</code>".
         Available units are: px (pixels), dp (density-independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         <p>This may also be a reference to a resource (in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
         theme attribute (in the form
         "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
         containing a value of this type.

         @attr name com.zaltavo.activities:ADstepper_button_text_size
         */
        public static final int ADStepper_ADstepper_button_text_size = 3;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepper_height}
         attribute's value can be found in the {@link #ADStepper} array.



         @attr name com.zaltavo.activities:ADstepper_height
         */
        public static final int ADStepper_ADstepper_height = 11;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepper_left_background}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADstepper_left_background
         */
        public static final int ADStepper_ADstepper_left_background = 8;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepper_left_content}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADstepper_left_content
         */
        public static final int ADStepper_ADstepper_left_content = 7;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepper_right_background}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADstepper_right_background
         */
        public static final int ADStepper_ADstepper_right_background = 10;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepper_right_content}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADstepper_right_content
         */
        public static final int ADStepper_ADstepper_right_content = 9;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepperleft_width}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a dimension value, which is a floating point number appended
         with a unit such as  "<code>14.5sp</code>".
         Available units are: px (pixels), dp (density-independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         <p>This may also be a reference to a resource (in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
         theme attribute (in the form
         "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
         containing a value of this type.

         @attr name com.zaltavo.activities:ADstepperleft_width
         */
        public static final int ADStepper_ADstepperleft_width = 5;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepperright_width}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a dimension value, which is a floating point number appended
         with a unit such as  "<code>14.5sp</code>".
         Available units are: px (pixels), dp (density-independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         <p>This may also be a reference to a resource (in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
         theme attribute (in the form
         "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
         containing a value of this type.

         @attr name com.zaltavo.activities:ADstepperright_width
         */
        public static final int ADStepper_ADstepperright_width = 6;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADstepperlabel_width}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a dimension value, which is a floating point number appended
         with a unit such as  "<code>14.5sp</code>".
         Available units are: px (pixels), dp (density-independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         <p>This may also be a reference to a resource (in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
         theme attribute (in the form
         "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
         containing a value of this type.

         @attr name com.zaltavo.activities:ADstepperlabel_width
         */
        public static final int ADStepper_ADstepperlabel_width = 4;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADsteppertext_background}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADsteppertext_background
         */
        public static final int ADStepper_ADsteppertext_background = 1;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADsteppertext_color}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:ADsteppertext_color
         */
        public static final int ADStepper_ADsteppertext_color = 0;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADsteppertext_size}
         attribute's value can be found in the {@link #ADStepper} array.


         <p>May be a dimension value, which is a floating point number appended
         with a unit such as  "<code>14.5sp</code>".
         Available units are: px (pixels), dp (density-independent pixels),
         sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).

         @attr name com.zaltavo.activities:ADsteppertext_size
         */
        public static final int ADStepper_ADsteppertext_size = 2;
        /**
         Styleable attributes
         */
        public static final int[] ADDragSortListView = {
                0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
                0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
                0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
                0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
                0x7f01001d, 0x7f01001e
        };
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADcollapsed_height}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>Must be a integer value, such as "<code>100</code>".

         @attr name com.zaltavo.activities:ADcollapsed_height
         */
        public static final int ADDragSortListView_ADcollapsed_height = 0;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADdrag_scroll_start}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>Must be a integer value, such as "<code>100</code>".

         @attr name com.zaltavo.activities:ADdrag_scroll_start
         */
        public static final int ADDragSortListView_ADdrag_scroll_start = 1;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADmax_drag_scroll_speed}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>Must be a floating point value, such as "<code>1.2</code>".

         @attr name com.zaltavo.activities:ADmax_drag_scroll_speed
         */
        public static final int ADDragSortListView_ADmax_drag_scroll_speed = 2;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADfloat_background_color}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         "<code>#<i>aarrggbb</i></code>".

         @attr name com.zaltavo.activities:ADfloat_background_color
         */
        public static final int ADDragSortListView_ADfloat_background_color = 3;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADremove_mode}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>Must be one of the following constant values.</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <thead>
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         </thead>
         <tr><td><code>none</code></td><td>0</td><td></td></tr>
         <tr><td><code>flingRight</code></td><td>1</td><td></td></tr>
         <tr><td><code>flingLeft</code></td><td>2</td><td></td></tr>
         <tr><td><code>slideRight</code></td><td>4</td><td></td></tr>
         <tr><td><code>slideLeft</code></td><td>8</td><td></td></tr>
         </table>

         @attr name com.zaltavo.activities:ADremove_mode
         */
        public static final int ADDragSortListView_ADremove_mode = 4;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADtrack_drag_sort}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".

         @attr name com.zaltavo.activities:ADtrack_drag_sort
         */
        public static final int ADDragSortListView_ADtrack_drag_sort = 5;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADfloat_alpha}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a floating point value, such as "<code>1.2</code>".

         @attr name com.zaltavo.activities:ADfloat_alpha
         */
        public static final int ADDragSortListView_ADfloat_alpha = 6;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADslide_shuffle_speed}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>Must be a integer value, such as "<code>100</code>".

         @attr name com.zaltavo.activities:ADslide_shuffle_speed
         */
        public static final int ADDragSortListView_ADslide_shuffle_speed = 7;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADremove_animation_duration}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>Must be a integer value, such as "<code>100</code>".

         @attr name com.zaltavo.activities:ADremove_animation_duration
         */
        public static final int ADDragSortListView_ADremove_animation_duration = 8;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADdrop_animation_duration}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>Must be a integer value, such as "<code>100</code>".

         @attr name com.zaltavo.activities:ADdrop_animation_duration
         */
        public static final int ADDragSortListView_ADdrop_animation_duration = 9;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADdrag_enabled}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".

         @attr name com.zaltavo.activities:ADdrag_enabled
         */
        public static final int ADDragSortListView_ADdrag_enabled = 10;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADsort_enabled}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".

         @attr name com.zaltavo.activities:ADsort_enabled
         */
        public static final int ADDragSortListView_ADsort_enabled = 11;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADremove_enabled}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".

         @attr name com.zaltavo.activities:ADremove_enabled
         */
        public static final int ADDragSortListView_ADremove_enabled = 12;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADdrag_start_mode}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a integer value, such as "<code>100</code>".

         @attr name com.zaltavo.activities:ADdrag_start_mode
         */
        public static final int ADDragSortListView_ADdrag_start_mode = 13;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADdrag_handle_id}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADdrag_handle_id
         */
        public static final int ADDragSortListView_ADdrag_handle_id = 14;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADfling_handle_id}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADfling_handle_id
         */
        public static final int ADDragSortListView_ADfling_handle_id = 15;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADclick_remove_id}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a reference to another resource, in the form
         "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or more
         generic form
         "<code>@[[<i>package</i>:]<i>type</i>:]<i>name</i></code>".

         @attr name com.zaltavo.activities:ADclick_remove_id
         */
        public static final int ADDragSortListView_ADclick_remove_id = 16;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#ADuse_default_controller}
         attribute's value can be found in the {@link #ADDragSortListView} array.


         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".

         @attr name com.zaltavo.activities:ADuse_default_controller
         */
        public static final int ADDragSortListView_ADuse_default_controller = 17;
        /**
         Styleable attributes
         */
        public static final int[] roundedimageview = {
                0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046
        };
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#border_inner_thickness}
         attribute's value can be found in the {@link #roundedimageview} array.



         @attr name com.zaltavo.activities:border_inner_thickness
         */
        public static final int roundedimageview_border_inner_thickness = 1;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#border_inside_color}
         attribute's value can be found in the {@link #roundedimageview} array.



         @attr name com.zaltavo.activities:border_inside_color
         */
        public static final int roundedimageview_border_inside_color = 2;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#border_outside_color}
         attribute's value can be found in the {@link #roundedimageview} array.



         @attr name com.zaltavo.activities:border_outside_color
         */
        public static final int roundedimageview_border_outside_color = 3;
        /**
         <p>This symbol is the offset where the {@link com.zaltavo.activities.R.attr#border_thickness}
         attribute's value can be found in the {@link #roundedimageview} array.



         @attr name com.zaltavo.activities:border_thickness
         */
        public static final int roundedimageview_border_thickness = 0;


    };

}
