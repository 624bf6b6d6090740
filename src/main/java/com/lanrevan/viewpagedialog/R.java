package com.lanrevan.viewpagedialog;

public final class R {
    public static final class anim {
        public static final int dialog_enter = 2130772011;
        public static final int dialog_exit = 2130772012;

        private anim() {}
    }

    public static final class color {
        public static final int colorAccent = 2131099706;
        public static final int colorPrimary = 2131099709;
        public static final int colorPrimaryDark = 2131099710;

        private color() {}
    }

    public static final class id {
        public static final int container = 2131296497;
        public static final int coordinator = 2131296505;
        public static final int design_bottom_sheet = 2131296548;
        public static final int touch_outside = 2131297221;

        private id() {}
    }

    public static final class layout {
        public static final int design_view_pager_bottom_sheet_dialog = 2131492961;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131820663;
        public static final int view_pager_bottom_sheet_behavior = 2131821977;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2131886093;
        public static final int basedialog_anim_style = 2131887285;
        public static final int dialog_animation = 2131887295;

        private style() {}
    }
}
