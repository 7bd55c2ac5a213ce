package sid.sdk.auth;

public final class R {

    public static final class attr {
        public static int containerName = 2130968932;
        public static int containerVersion = 2130968941;
        public static int elkLoaderContainerMinimalHeight = 2130969056;
        public static int sidButtonClientId = 2130969738;
        public static int sidButtonCornerRadius = 2130969739;
        public static int sidButtonLoader = 2130969740;
        public static int sidButtonStrokeColor = 2130969741;
        public static int sidButtonText = 2130969742;
        public static int sidButtonType = 2130969743;

        private attr() {
        }
    }

    public static final class bool {
        public static int sidButtonIsTablet = 2131034120;

        private bool() {
        }
    }

    public static final class color {
        public static int color_sid_button_grey = 2131099761;
        public static int color_sid_button_primary = 2131099762;
        public static int color_sid_button_white = 2131099763;
        public static int color_sid_primary_dark_default = 2131099764;
        public static int color_sid_primary_light_default = 2131099765;
        public static int color_sid_secondary_dark_default = 2131099766;
        public static int color_sid_secondary_light_default = 2131099767;
        public static int color_sid_text_button_white = 2131099768;
        public static int color_sid_theme_default_dark = 2131099769;
        public static int color_sid_theme_default_light = 2131099770;
        public static int color_sid_warning_default = 2131099771;
        public static int color_sid_widget_background_dark_default = 2131099772;
        public static int color_sid_widget_background_light_default = 2131099773;

        private color() {
        }
    }

    public static final class dimen {
        public static int sid_constraint_match_parent = 2131166300;
        public static int sid_corner_default = 2131166301;
        public static int sid_corner_large = 2131166302;
        public static int sid_corner_small = 2131166303;
        public static int sid_large_border_height = 2131166304;
        public static int sid_logo_padding = 2131166305;
        public static int sid_max_height = 2131166306;
        public static int sid_medium_border_height = 2131166307;
        public static int sid_min_height = 2131166308;
        public static int sid_padding_tiny = 2131166309;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_sid_anim_sb_logo_16dp = 2131231232;
        public static int ic_sid_anim_sb_logo_22dp = 2131231233;
        public static int ic_sid_anim_sb_logo_26dp = 2131231234;
        public static int ic_sid_arrow_big = 2131231235;
        public static int ic_sid_arrow_left = 2131231236;
        public static int ic_sid_arrow_mini_right = 2131231237;
        public static int ic_sid_arrow_right = 2131231238;
        public static int ic_sid_baseline_arrow_24dp = 2131231239;
        public static int ic_sid_baseline_close_24dp = 2131231240;
        public static int ic_sid_cross = 2131231241;
        public static int ic_sid_cross_black = 2131231242;
        public static int ic_sid_cross_without_curve = 2131231243;
        public static int ic_sid_dots = 2131231244;
        public static int ic_sid_spinner = 2131231245;
        public static int ic_sid_user_avatar = 2131231246;
        public static int img_sid_cat_error_cat = 2131231266;
        public static int img_sid_cat_error_nose = 2131231267;
        public static int img_sid_cat_error_wire = 2131231268;
        public static int img_sid_profile_holder = 2131231269;

        private drawable() {
        }
    }

    public static final class id {
        public static int continue_on = 2131427749;
        public static int default_type = 2131427787;
        public static int fill = 2131428062;
        public static int login = 2131428337;
        public static int login_short = 2131428339;
        public static int progress = 2131428579;
        public static int root_view = 2131428638;
        public static int sid_login_text_view = 2131428726;
        public static int toolbar = 2131428852;
        public static int web_view = 2131429048;
        public static int white_type = 2131429053;

        private id() {
        }
    }

    public static final class integer {
        public static int sid_animation_circle_duration = 2131492937;
        public static int sid_animation_path_alpha_duration = 2131492938;

        private integer() {
        }
    }

    public static final class layout {
        public static int sid_button_layout = 2131624351;
        public static int sid_web_view_activity = 2131624352;

        private layout() {
        }
    }

    public static final class raw {
        public static int actalis_root_ca = 2132017152;
        public static int actalis_webclickstream = 2132017153;
        public static int global_sign = 2132017156;
        public static int harica_root_ca = 2132017157;
        public static int id_sb_ru = 2132017158;
        public static int id_sb_ru_ext = 2132017159;
        public static int id_sb_ru_root = 2132017160;
        public static int id_sb_ru_x11 = 2132017161;
        public static int rusca_root_rsa2022 = 2132017163;
        public static int rusca_sub_rsa2022 = 2132017164;
        public static int sbca_ext = 2132017165;
        public static int sbca_ext_web = 2132017166;
        public static int sbca_int = 2132017167;
        public static int sbca_root_ext = 2132017168;
        public static int sbca_root_int = 2132017169;
        public static int sbca_test_ext = 2132017170;
        public static int sbca_test_ext_g2 = 2132017171;
        public static int sbca_test_int = 2132017172;
        public static int sbca_test_int_g2 = 2132017173;
        public static int sbca_test_root_ext = 2132017174;
        public static int sbca_test_root_int = 2132017175;

        private raw() {
        }
    }

    public static final class string {
        public static int browser_not_found = 2132082807;
        public static int browser_or_webview_not_found = 2132082808;
        public static int sid_auth_by_continue = 2132083575;
        public static int sid_browser_header_back_button_text = 2132083576;
        public static int sid_browser_header_close_button_text = 2132083577;
        public static int sid_browser_not_found_toast = 2132083578;
        public static int sid_close_button_desctiption = 2132083579;
        public static int sid_continue_sid_logo_text = 2132083580;
        public static int sid_ds_continue = 2132083581;
        public static int sid_elk_error_button = 2132083582;
        public static int sid_elk_error_description = 2132083583;
        public static int sid_elk_error_title = 2132083584;
        public static int sid_error_screen_image_description = 2132083585;
        public static int sid_fill_sid_logo_text = 2132083586;
        public static int sid_login_as_text = 2132083587;
        public static int sid_login_sb_id_logo_text = 2132083588;
        public static int sid_login_short_sid_logo_text = 2132083589;
        public static int sid_open_sb_description = 2132083590;
        public static int sid_open_sb_service_partner = 2132083591;
        public static int sid_open_sb_title = 2132083592;
        public static int sid_rotate_spinner_default_description = 2132083593;
        public static int sid_rotate_spinner_label_animation = 2132083594;
        public static int sid_sb_host = 2132083595;
        public static int sid_sb_online_host = 2132083596;
        public static int sid_sb_online_scheme = 2132083597;
        public static int sid_sb_scheme = 2132083598;
        public static int sid_talkback_click_text = 2132083599;
        public static int sid_user_info_image_description = 2132083600;
        public static int sid_versions_error_message_format = 2132083601;
        public static int sid_versions_info_message_format = 2132083602;
        public static int sid_versions_warning_message_format = 2132083603;
        public static int sms_sender = 2132083606;

        private string() {
        }
    }

    public static final class style {
        public static int SIDAppModalStyle = 2132148671;
        public static int SIDBottomSheetDialogTheme = 2132148672;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ELKContainerView = {2130968932, 2130968941, 2130969056};
        public static int ELKContainerView_containerName = 0;
        public static int ELKContainerView_containerVersion = 1;
        public static int ELKContainerView_elkLoaderContainerMinimalHeight = 2;
        public static int[] SIDButton = {2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743};
        public static int SIDButton_sidButtonClientId = 0;
        public static int SIDButton_sidButtonCornerRadius = 1;
        public static int SIDButton_sidButtonLoader = 2;
        public static int SIDButton_sidButtonStrokeColor = 3;
        public static int SIDButton_sidButtonText = 4;
        public static int SIDButton_sidButtonType = 5;

        private styleable() {
        }
    }

    private R() {
    }
}
