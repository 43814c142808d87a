package com.braleza.module_ui_baobaobashi;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorBtnCancel = 2131034155;
        public static int colorBtnConfirm = 2131034156;
        public static int colorUiTheme = 2131034157;
        public static int colortextMain = 2131034158;

        private color() {
        }
    }

    public static final class drawable {
        public static int dialog_back_icon = 2131165315;
        public static int dialog_edit_cursor = 2131165316;
        public static int dialog_edit_text_bg = 2131165317;
        public static int dialog_progress_drawable = 2131165318;
        public static int dialog_radiobutton = 2131165319;
        public static int dialog_round_orange_bg = 2131165320;
        public static int dialog_round_progress_bg = 2131165321;
        public static int dialog_round_white_bg = 2131165322;
        public static int dialog_shape_solid_black_bg = 2131165323;
        public static int dialog_square_stroke_orange_bg = 2131165324;
        public static int dialog_stroke_orange_bg = 2131165325;
        public static int dialog_triangle_icon = 2131165326;
        public static int dialog_ui_setting = 2131165327;
        public static int dialog_ui_title_icon = 2131165328;

        private drawable() {
        }
    }

    public static final class id {
        public static int dialog_btn_cancel = 2131230856;
        public static int dialog_btn_continue = 2131230857;
        public static int dialog_clear_data = 2131230859;
        public static int dialog_close_button = 2131230860;
        public static int dialog_confirm_button = 2131230862;
        public static int dialog_desc_text = 2131230863;
        public static int dialog_detail_info_tip = 2131230864;
        public static int dialog_detail_tip = 2131230865;
        public static int dialog_exit_confirm = 2131230866;
        public static int dialog_exit_continue = 2131230867;
        public static int dialog_exit_desc = 2131230868;
        public static int dialog_exit_title = 2131230869;
        public static int dialog_input_user_identification = 2131230870;
        public static int dialog_input_user_name = 2131230871;
        public static int dialog_privacy_container = 2131230872;
        public static int dialog_radio_group = 2131230873;
        public static int dialog_real_name_tip = 2131230874;
        public static int dialog_reward_viewlayout = 2131230875;
        public static int dialog_submit_button = 2131230876;
        public static int dialog_title_bar = 2131230877;
        public static int dialog_top_title_container = 2131230878;
        public static int dialog_verifying_input_tip = 2131230879;
        public static int progressBar = 2131230980;
        public static int progress_container = 2131230984;
        public static int progress_info_text = 2131230986;
        public static int progress_per_text = 2131230987;
        public static int progress_view = 2131230988;
        public static int reward_result_ads = 2131230994;
        public static int reward_result_bottom = 2131230995;
        public static int reward_result_continue = 2131230996;
        public static int reward_result_continue_btn = 2131230997;
        public static int reward_result_more = 2131230998;
        public static int reward_result_title = 2131230999;
        public static int setting_container = 2131231022;
        public static int text_answer1 = 2131231071;
        public static int text_answer2 = 2131231072;
        public static int text_answer3 = 2131231073;
        public static int text_cancel = 2131231074;
        public static int text_confirm = 2131231075;
        public static int text_setting1 = 2131231076;
        public static int text_setting2 = 2131231077;
        public static int text_setting3 = 2131231078;
        public static int title_back = 2131231083;

        public static int titleView = 2131231082;
        public static int title_close = 2131231084;
        public static int ui_ads_setting = 2131231215;
        public static int ui_desc_text = 2131231216;
        public static int ui_dialog_bottom = 2131231217;
        public static int ui_dialog_buttons = 2131231218;
        public static int ui_man_calc = 2131231219;
        public static int ui_man_content = 2131231220;
        public static int ui_man_no = 2131231221;
        public static int ui_man_ok = 2131231222;
        public static int ui_man_result = 2131231223;
        public static int ui_man_title = 2131231224;
        public static int ui_minor_text = 2131231225;
        public static int ui_policy_content = 2131231226;
        public static int ui_policy_hide_option = 2131231227;
        public static int ui_policy_no = 2131231228;
        public static int ui_policy_ok = 2131231229;
        public static int ui_policy_ok2 = 2131231230;
        public static int ui_policy_title = 2131231231;
        public static int ui_policy_title_bg = 2131231232;
        public static int ui_privacy_url_desc = 2131231233;
        public static int ui_report_content = 2131231234;
        public static int ui_report_desc = 2131231235;
        public static int ui_report_no = 2131231236;
        public static int ui_report_ok = 2131231237;
        public static int ui_report_title = 2131231238;
        public static int ui_tellus_content = 2131231239;
        public static int ui_tellus_no = 2131231240;
        public static int ui_tellus_ok = 2131231241;
        public static int ui_tellus_title = 2131231242;
        public static int ui_title_text = 2131231243;
        public static int ui_top_title = 2131231244;
        public static int ui_top_title_bg = 2131231245;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_clear_data_ui = 2131427360;
        public static int dialog_common_title_bar = 2131427361;
        public static int dialog_common_window = 2131427362;
        public static int dialog_minor_tip = 2131427363;
        public static int dialog_parent_mode = 2131427364;
        public static int dialog_privacy = 2131427365;
        public static int dialog_progress = 2131427366;
        public static int dialog_quit = 2131427367;
        public static int dialog_real_name = 2131427368;
        public static int dialog_report = 2131427369;
        public static int dialog_rest_tip = 2131427370;
        public static int dialog_reward_result = 2131427371;
        public static int dialog_user_policy_ui = 2131427372;
        public static int dialog_view = 2131427373;

        private layout() {
        }
    }
    public static final class string {
        public static int together_policy_private_title = 2131623992;
        public static int together_policy_title = 2131623993;
        public static int together_policy_user_title = 2131623994;

        private string() {
        }
    }
}
