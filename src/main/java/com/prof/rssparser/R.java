package com.prof.rssparser;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in=0x7f010020;

    private anim() {
    }
  }

  public static final class attr {
    public static int alpha=0x7f040035;

    public static int font=0x7f0401d0;

    public static int fontProviderAuthority=0x7f0401d2;

    public static int fontProviderCerts=0x7f0401d3;

    public static int fontProviderFetchStrategy=0x7f0401d4;

    public static int fontProviderFetchTimeout=0x7f0401d5;

    public static int fontProviderPackage=0x7f0401d6;

    public static int fontProviderQuery=0x7f0401d7;

    public static int fontStyle=0x7f0401d9;

    public static int fontVariationSettings=0x7f0401da;

    public static int fontWeight=0x7f0401db;

    public static int ttcIndex=0x7f040482;

    private attr() {
    }
  }

  public static final class color {
    public static int notification_action_color_filter=0x7f0600f0;

    public static int notification_icon_bg_color=0x7f0600f1;

    public static int ripple_material_light=0x7f06010b;

    public static int secondary_text_default_material_light=0x7f06010e;

    private color() {
    }
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material=0x7f07005a;

    public static int compat_button_inset_vertical_material=0x7f07005b;

    public static int compat_button_padding_horizontal_material=0x7f07005c;

    public static int compat_button_padding_vertical_material=0x7f07005d;

    public static int compat_control_corner_material=0x7f07005e;

    public static int compat_notification_large_icon_max_height=0x7f07005f;

    public static int compat_notification_large_icon_max_width=0x7f070060;

    public static int notification_action_icon_size=0x7f070196;

    public static int notification_action_text_size=0x7f070197;

    public static int notification_big_circle_margin=0x7f070198;

    public static int notification_content_margin_start=0x7f070199;

    public static int notification_large_icon_height=0x7f07019a;

    public static int notification_large_icon_width=0x7f07019b;

    public static int notification_main_column_padding_top=0x7f07019c;

    public static int notification_media_narrow_margin=0x7f07019d;

    public static int notification_right_icon_size=0x7f07019e;

    public static int notification_right_side_padding_top=0x7f07019f;

    public static int notification_small_icon_background_padding=0x7f0701a0;

    public static int notification_small_icon_size_as_large=0x7f0701a1;

    public static int notification_subtext_size=0x7f0701a2;

    public static int notification_top_pad=0x7f0701a3;

    public static int notification_top_pad_large_text=0x7f0701a4;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int notification_action_background=0x7f0800f5;

    public static int notification_bg=0x7f0800f6;

    public static int notification_bg_low=0x7f0800f7;

    public static int notification_bg_low_normal=0x7f0800f8;

    public static int notification_bg_low_pressed=0x7f0800f9;

    public static int notification_bg_normal=0x7f0800fa;

    public static int notification_bg_normal_pressed=0x7f0800fb;

    public static int notification_icon_background=0x7f0800fc;

    public static int notification_template_icon_bg=0x7f0800fd;

    public static int notification_template_icon_low_bg=0x7f0800fe;

    public static int notification_tile_bg=0x7f0800ff;

    public static int notify_panel_notification_icon_bg=0x7f080100;

    private drawable() {
    }
  }

  public static final class id {
    public static int accessibility_action_clickable_span=0x7f0a0011;

    public static int accessibility_custom_action_0=0x7f0a0012;

    public static int accessibility_custom_action_1=0x7f0a0013;

    public static int accessibility_custom_action_10=0x7f0a0014;

    public static int accessibility_custom_action_11=0x7f0a0015;

    public static int accessibility_custom_action_12=0x7f0a0016;

    public static int accessibility_custom_action_13=0x7f0a0017;

    public static int accessibility_custom_action_14=0x7f0a0018;

    public static int accessibility_custom_action_15=0x7f0a0019;

    public static int accessibility_custom_action_16=0x7f0a001a;

    public static int accessibility_custom_action_17=0x7f0a001b;

    public static int accessibility_custom_action_18=0x7f0a001c;

    public static int accessibility_custom_action_19=0x7f0a001d;

    public static int accessibility_custom_action_2=0x7f0a001e;

    public static int accessibility_custom_action_20=0x7f0a001f;

    public static int accessibility_custom_action_21=0x7f0a0020;

    public static int accessibility_custom_action_22=0x7f0a0021;

    public static int accessibility_custom_action_23=0x7f0a0022;

    public static int accessibility_custom_action_24=0x7f0a0023;

    public static int accessibility_custom_action_25=0x7f0a0024;

    public static int accessibility_custom_action_26=0x7f0a0025;

    public static int accessibility_custom_action_27=0x7f0a0026;

    public static int accessibility_custom_action_28=0x7f0a0027;

    public static int accessibility_custom_action_29=0x7f0a0028;

    public static int accessibility_custom_action_3=0x7f0a0029;

    public static int accessibility_custom_action_30=0x7f0a002a;

    public static int accessibility_custom_action_31=0x7f0a002b;

    public static int accessibility_custom_action_4=0x7f0a002c;

    public static int accessibility_custom_action_5=0x7f0a002d;

    public static int accessibility_custom_action_6=0x7f0a002e;

    public static int accessibility_custom_action_7=0x7f0a002f;

    public static int accessibility_custom_action_8=0x7f0a0030;

    public static int accessibility_custom_action_9=0x7f0a0031;

    public static int action_container=0x7f0a003e;

    public static int action_divider=0x7f0a0040;

    public static int action_image=0x7f0a0041;

    public static int action_text=0x7f0a0048;

    public static int actions=0x7f0a0049;

    public static int async=0x7f0a0078;

    public static int blocking=0x7f0a009e;

    public static int chronometer=0x7f0a0109;

    public static int dialog_button=0x7f0a0157;

    public static int forever=0x7f0a01d0;

    public static int fragment_container_view_tag=0x7f0a01d2;

    public static int icon=0x7f0a0216;

    public static int icon_group=0x7f0a0218;

    public static int info=0x7f0a0228;

    public static int italic=0x7f0a0233;

    public static int line1=0x7f0a0250;

    public static int line3=0x7f0a0251;

    public static int normal=0x7f0a02e4;

    public static int notification_background=0x7f0a02e7;

    public static int notification_main_column=0x7f0a02ec;

    public static int notification_main_column_container=0x7f0a02ed;

    public static int right_icon=0x7f0a034e;

    public static int right_side=0x7f0a0350;

    public static int tag_accessibility_actions=0x7f0a03e1;

    public static int tag_accessibility_clickable_spans=0x7f0a03e2;

    public static int tag_accessibility_heading=0x7f0a03e3;

    public static int tag_accessibility_pane_title=0x7f0a03e4;

    public static int tag_screen_reader_focusable=0x7f0a03ec;

    public static int tag_transition_group=0x7f0a03ee;

    public static int tag_unhandled_key_event_manager=0x7f0a03ef;

    public static int tag_unhandled_key_listeners=0x7f0a03f0;

    public static int text=0x7f0a03fb;

    public static int text2=0x7f0a03fc;

    public static int time=0x7f0a040e;

    public static int title=0x7f0a0413;

    public static int visible_removing_fragment_view_tag=0x7f0a0491;

    private id() {
    }
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum=0x7f0b0022;

    private integer() {
    }
  }

  public static final class layout {
    public static int custom_dialog=0x7f0d003b;

    public static int notification_action=0x7f0d00cd;

    public static int notification_action_tombstone=0x7f0d00ce;

    public static int notification_template_custom_big=0x7f0d00d6;

    public static int notification_template_icon_group=0x7f0d00d7;

    public static int notification_template_part_chronometer=0x7f0d00db;

    public static int notification_template_part_time=0x7f0d00dc;

    private layout() {
    }
  }

  public static final class string {
    public static int status_bar_notification_info_overflow=0x7f130212;

    private string() {
    }
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification=0x7f1401bf;

    public static int TextAppearance_Compat_Notification_Info=0x7f1401c0;

    public static int TextAppearance_Compat_Notification_Line2=0x7f1401c2;

    public static int TextAppearance_Compat_Notification_Time=0x7f1401c5;

    public static int TextAppearance_Compat_Notification_Title=0x7f1401c7;

    public static int Widget_Compat_NotificationActionContainer=0x7f1402b7;

    public static int Widget_Compat_NotificationActionText=0x7f1402b8;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] ColorStateListItem;

    public static int ColorStateListItem_alpha=3;

    public static int ColorStateListItem_android_alpha=1;

    public static int ColorStateListItem_android_color=0;

    public static int ColorStateListItem_android_lStar=2;

    public static int ColorStateListItem_lStar=4;

    public static int[] FontFamily;

    public static int[] FontFamilyFont;

    public static int FontFamilyFont_android_font=0;

    public static int FontFamilyFont_android_fontStyle=2;

    public static int FontFamilyFont_android_fontVariationSettings=4;

    public static int FontFamilyFont_android_fontWeight=1;

    public static int FontFamilyFont_android_ttcIndex=3;

    public static int FontFamilyFont_font=5;

    public static int FontFamilyFont_fontStyle=6;

    public static int FontFamilyFont_fontVariationSettings=7;

    public static int FontFamilyFont_fontWeight=8;

    public static int FontFamilyFont_ttcIndex=9;

    public static int FontFamily_fontProviderAuthority=0;

    public static int FontFamily_fontProviderCerts=1;

    public static int FontFamily_fontProviderFetchStrategy=2;

    public static int FontFamily_fontProviderFetchTimeout=3;

    public static int FontFamily_fontProviderPackage=4;

    public static int FontFamily_fontProviderQuery=5;

    public static int FontFamily_fontProviderSystemFontFamily=6;

    public static int[] Fragment;

    public static int[] FragmentContainerView;

    public static int FragmentContainerView_android_name=0;

    public static int FragmentContainerView_android_tag=1;

    public static int Fragment_android_id=1;

    public static int Fragment_android_name=0;

    public static int Fragment_android_tag=2;

    public static int[] GradientColor;

    public static int GradientColorItem_android_color=0;

    public static int GradientColorItem_android_offset=1;

    public static int[] GradientColorItem;

    public static int GradientColor_android_centerColor=7;

    public static int GradientColor_android_centerX=3;

    public static int GradientColor_android_centerY=4;

    public static int GradientColor_android_endColor=1;

    public static int GradientColor_android_endX=10;

    public static int GradientColor_android_endY=11;

    public static int GradientColor_android_gradientRadius=5;

    public static int GradientColor_android_startColor=0;

    public static int GradientColor_android_startX=8;

    public static int GradientColor_android_startY=9;

    public static int GradientColor_android_tileMode=6;

    public static int GradientColor_android_type=2;

    static {
      ColorStateListItem=new int[] { 16843173, 16843551, 16844359, 2130968629, 2130969152 };
      FontFamily=new int[] { 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048 };
      FontFamilyFont=new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969040, 2130969049, 2130969050, 2130969051, 2130969730 };
      Fragment=new int[] { 16842755, 16842960, 16842961 };
      FragmentContainerView=new int[] { 16842755, 16842961 };
      GradientColor=new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
      GradientColorItem=new int[] { 16843173, 16844052 };
    }

    private styleable() {
    }
  }
}
