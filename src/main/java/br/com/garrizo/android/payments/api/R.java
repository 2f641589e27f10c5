package br.com.garrizo.android.payments.api;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 0x7f030002;
        public static int font = 0x7f03000c;
        public static int fontProviderAuthority = 0x7f03000d;
        public static int fontProviderCerts = 0x7f03000e;
        public static int fontProviderFetchStrategy = 0x7f030010;
        public static int fontProviderFetchTimeout = 0x7f030011;
        public static int fontProviderPackage = 0x7f030012;
        public static int fontProviderQuery = 0x7f030013;
        public static int fontStyle = 0x7f030015;
        public static int fontVariationSettings = 0x7f030016;
        public static int fontWeight = 0x7f030017;
        public static int ttcIndex = 0x7f03002c;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 0x7f04000f;
        public static int notification_icon_bg_color = 0x7f040010;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 0x7f050000;
        public static int compat_button_inset_vertical_material = 0x7f050001;
        public static int compat_button_padding_horizontal_material = 0x7f050002;
        public static int compat_button_padding_vertical_material = 0x7f050003;
        public static int compat_control_corner_material = 0x7f050004;
        public static int compat_notification_large_icon_max_height = 0x7f050005;
        public static int compat_notification_large_icon_max_width = 0x7f050006;
        public static int notification_action_icon_size = 0x7f050007;
        public static int notification_action_text_size = 0x7f050008;
        public static int notification_big_circle_margin = 0x7f050009;
        public static int notification_content_margin_start = 0x7f05000a;
        public static int notification_large_icon_height = 0x7f05000b;
        public static int notification_large_icon_width = 0x7f05000c;
        public static int notification_main_column_padding_top = 0x7f05000d;
        public static int notification_media_narrow_margin = 0x7f05000e;
        public static int notification_right_icon_size = 0x7f05000f;
        public static int notification_right_side_padding_top = 0x7f050010;
        public static int notification_small_icon_background_padding = 0x7f050011;
        public static int notification_small_icon_size_as_large = 0x7f050012;
        public static int notification_subtext_size = 0x7f050013;
        public static int notification_top_pad = 0x7f050014;
        public static int notification_top_pad_large_text = 0x7f050015;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 0x7f060023;
        public static int notification_bg = 0x7f060024;
        public static int notification_bg_low = 0x7f060025;
        public static int notification_bg_low_normal = 0x7f060026;
        public static int notification_bg_low_pressed = 0x7f060027;
        public static int notification_bg_normal = 0x7f060028;
        public static int notification_bg_normal_pressed = 0x7f060029;
        public static int notification_icon_background = 0x7f06002a;
        public static int notification_template_icon_bg = 0x7f06002c;
        public static int notification_template_icon_low_bg = 0x7f06002d;
        public static int notification_tile_bg = 0x7f06002e;
        public static int notify_panel_notification_icon_bg = 0x7f06002f;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 0x7f070021;
        public static int action_divider = 0x7f070022;
        public static int action_image = 0x7f070023;
        public static int action_text = 0x7f070024;
        public static int actions = 0x7f070025;
        public static int async = 0x7f07002d;
        public static int blocking = 0x7f07002f;
        public static int chronometer = 0x7f070031;
        public static int forever = 0x7f070035;
        public static int icon = 0x7f070038;
        public static int icon_group = 0x7f070039;
        public static int info = 0x7f07003b;
        public static int italic = 0x7f07003c;
        public static int line1 = 0x7f07003e;
        public static int line3 = 0x7f07003f;
        public static int none = 0x7f070043;
        public static int normal = 0x7f070044;
        public static int notification_background = 0x7f070045;
        public static int notification_main_column = 0x7f070046;
        public static int notification_main_column_container = 0x7f070047;
        public static int right_icon = 0x7f070049;
        public static int right_side = 0x7f07004a;
        public static int tag_transition_group = 0x7f070059;
        public static int tag_unhandled_key_event_manager = 0x7f07005a;
        public static int tag_unhandled_key_listeners = 0x7f07005b;
        public static int text = 0x7f07005d;
        public static int text2 = 0x7f07005e;
        public static int time = 0x7f07005f;
        public static int title = 0x7f070060;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 0x7f080001;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 0x7f090003;
        public static int notification_action_tombstone = 0x7f090004;
        public static int notification_template_custom_big = 0x7f090005;
        public static int notification_template_icon_group = 0x7f090006;
        public static int notification_template_part_chronometer = 0x7f090007;
        public static int notification_template_part_time = 0x7f090008;

        private layout() {
        }
    }

    public static final class string {
        public static int credit = 0x7f0b0023;
        public static int credit_admin = 0x7f0b0024;
        public static int credit_admin_product_type = 0x7f0b0025;
        public static int credit_store = 0x7f0b0026;
        public static int credit_store_product_type = 0x7f0b0027;
        public static int debit = 0x7f0b0028;
        public static int debit_postdated = 0x7f0b0029;
        public static int internalError = 0x7f0b0050;
        public static int parceled_credit = 0x7f0b0059;
        public static int pix = 0x7f0b0068;
        public static int pre_authorization = 0x7f0b0069;
        public static int pre_authorization_confirmation = 0x7f0b006a;
        public static int pre_authorization_credit_admin = 0x7f0b006b;
        public static int pre_authorization_credit_store = 0x7f0b006c;
        public static int pre_authorization_substitutive = 0x7f0b006d;
        public static int private_label = 0x7f0b006f;
        public static int private_label_query = 0x7f0b0070;
        public static int status_bar_notification_info_overflow = 0x7f0b0219;
        public static int voucher = 0x7f0b021b;
        public static int voucher_feed = 0x7f0b021c;
        public static int voucher_fleet = 0x7f0b021d;
        public static int voucher_meal = 0x7f0b021e;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 0x7f0c0002;
        public static int TextAppearance_Compat_Notification_Info = 0x7f0c0003;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f0c0004;
        public static int TextAppearance_Compat_Notification_Time = 0x7f0c0005;
        public static int TextAppearance_Compat_Notification_Title = 0x7f0c0006;
        public static int Widget_Compat_NotificationActionContainer = 0x7f0c0007;
        public static int Widget_Compat_NotificationActionText = 0x7f0c0008;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {
                16843173,
                16843551,
                16844359,
                0x7f030002,
                0x7f03001a
        };
        public static int[] FontFamily = {
                0x7f03000d,
                0x7f03000e,
                0x7f03000f,
                0x7f030010,
                0x7f030011,
                0x7f030012,
                0x7f030013,
                0x7f030014
        };
        public static int[] FontFamilyFont = {
                0x1010532,
                0x1010533,
                0x101053f,
                0x101056f,
                0x1010570,
                0x7f03000c,
                0x7f030015,
                0x7f030016,
                0x7f030017,
                0x7f03002c
        };
        public static int[] GradientColor = {
                0x101019d,
                0x101019e,
                0x10101a1,
                0x10101a2,
                0x10101a3,
                0x10101a4,
                0x1010201,
                0x101020b,
                0x1010510,
                0x1010511,
                0x1010512,
                0x1010513
        };
        public static int[] GradientColorItem = {
                0x10101a5,
                0x1010514
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int payments_core_errors = 0x7f0e0004;

        private xml() {
        }
    }
}
