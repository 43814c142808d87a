package com.braleza.module_ui;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int anzhuang = 2131165306;
        public static int mainbtn_more_zh = 2131165337;
        public static int more_back = 2131165338;
        public static int more_hot_text = 2131165339;
        public static int more_line = 2131165340;
        public static int more_line2 = 2131165341;
        public static int more_list_background = 2131165342;
        public static int more_more_text = 2131165343;
        public static int more_new = 2131165344;
        public static int more_try_text = 2131165345;

        private drawable() {
        }
    }

    public static final class id {
        public static int app_play_item_image_gif = 2131230797;
        public static int app_play_item_text = 2131230798;
        public static int common_item = 2131230833;
        public static int container_horizeontal = 2131230837;
        public static int dialog_app_play_Top = 2131230851;
        public static int dialog_app_play_Top_title = 2131230852;
        public static int dialog_app_play_bottom = 2131230853;
        public static int dialog_app_play_content = 2131230854;
        public static int dialog_bg = 2131230855;
        public static int dialog_close_button = 2131230860;
        public static int dialog_close_button1 = 2131230861;
        public static int float_button_horizontal = 2131230904;
        public static int float_button_vertical = 2131230905;
        public static int image_main = 2131230929;
        public static int image_main_background = 2131230930;
        public static int image_main_container = 2131230931;
        public static int loading_view = 2131230949;
        public static int progressBar = 2131230980;
        public static int progressText = 2131230981;
        public static int progressTitle = 2131230982;
        public static int scroll_container = 2131231008;
        public static int scroll_horizeontal = 2131231009;
        public static int scroll_vertical = 2131231010;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_app_play = 2131427357;
        public static int dialog_app_play_item_horizontal = 2131427358;
        public static int dialog_app_play_item_vertical = 2131427359;
        public static int float_button_app_play = 2131427374;
        public static int float_button_app_play_item = 2131427375;
        public static int gameloading = 2131427376;

        private layout() {
        }
    }
}
