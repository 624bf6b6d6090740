package com.lanrevan.tino_statusbar;

public final class R {
    public static final class attr {
        public static final int ct_left_icon = 2130968997;
        public static final int ct_right_icon = 2130968998;
        public static final int ct_right_text = 2130968999;
        public static final int ct_right_text_color = 2130969000;
        public static final int ct_show_bottom_line = 2130969001;
        public static final int ct_title = 2130969002;
        public static final int ct_title_color = 2130969003;
        public static final int use_type = 2130970019;

        private attr() {}
    }

    public static final class color {
        public static final int colorBlack = 2131099707;
        public static final int search_text_color = 2131100435;
        public static final int tab_text_color_nor = 2131100453;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_back = 2131230904;
        public static final int ic_back_white = 2131230905;
        public static final int ic_more = 2131230922;
        public static final int ic_right_arrow = 2131230927;

        private drawable() {}
    }

    public static final class id {
        public static final int iv_back = 2131296765;
        public static final int iv_more = 2131296771;
        public static final int tv_more = 2131297320;
        public static final int tv_title = 2131297335;
        public static final int use_height = 2131297344;
        public static final int use_padding_top = 2131297345;
        public static final int view_line = 2131297356;

        private id() {}
    }

    public static final class layout {
        public static final int custome_titlebar = 2131492944;
        public static final int layout_new_titlebar = 2131493005;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131820663;

        private string() {}
    }

    public static final class styleable {
        public static final int CustomTitleBar_ct_left_icon = 0;
        public static final int CustomTitleBar_ct_right_icon = 1;
        public static final int CustomTitleBar_ct_right_text = 2;
        public static final int CustomTitleBar_ct_right_text_color = 3;
        public static final int CustomTitleBar_ct_show_bottom_line = 4;
        public static final int CustomTitleBar_ct_title = 5;
        public static final int CustomTitleBar_ct_title_color = 6;
        public static final int[] CustomTitleBar = new int[]{2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003};
        public static final int StatusBarHeightView_use_type = 0;
        public static final int[] StatusBarHeightView = new int[]{2130970019};

        private styleable() {}
    }
}
