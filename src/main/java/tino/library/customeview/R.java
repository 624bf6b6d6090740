package tino.library.customeview;

public final class R {
	public static final class attr {
		public static final int cs_left_icon = 2130968994;
		public static final int cs_left_text = 2130968995;
		public static final int cs_right_text = 2130968996;
		public static final int ct_left_icon = 2130968997;
		public static final int ct_right_icon = 2130968998;
		public static final int ct_right_text = 2130968999;
		public static final int ct_right_text_color = 2130969000;
		public static final int ct_show_bottom_line = 2130969001;
		public static final int ct_title = 2130969002;
		public static final int ct_title_color = 2130969003;
		public static final int cib_image = 2130968832;
		public static final int cib_lr_image = 2130968833;
		public static final int cib_lr_text = 2130968834;
		public static final int cib_text = 2130968835;
		public static final int show_bottom_line = 2130969744;
		public static final int show_left_icon = 2130969745;
		public static final int show_right_arrow = 2130969746;

		private attr() {
		}
	}

	public static final class color {
		public static final int colorAccent = 2131099706;
		public static final int colorBlack = 2131099707;
		public static final int colorPrimary = 2131099709;
		public static final int colorPrimaryDark = 2131099710;
		public static final int colorWhite = 2131099711;
		public static final int mainColor = 2131100189;
		public static final int search_text_color = 2131100435;
		public static final int tab_text_color_nor = 2131100453;
		public static final int transparent = 2131100457;

		private color() {
		}
	}

	public static final class drawable {
		public static final int ic_back = 2131230904;
		public static final int ic_back_white = 2131230905;
		public static final int ic_more = 2131230922;
		public static final int ic_right_arrow = 2131230927;

		private drawable() {
		}
	}

	public static final class id {
		public static final int cs_iv_left = 2131296510;
		public static final int cs_iv_right = 2131296511;
		public static final int cs_line = 2131296512;
		public static final int cs_tv_left = 2131296513;
		public static final int cs_tv_right = 2131296514;
		public static final int img = 2131296724;
		public static final int iv_back = 2131296765;
		public static final int iv_more = 2131296771;
		public static final int text = 2131297181;
		public static final int tv_more = 2131297320;
		public static final int tv_title = 2131297335;
		public static final int view_line = 2131297356;

		private id() {
		}
	}

	public static final class layout {
		public static final int custome_setting = 2131492943;
		public static final int custome_titlebar = 2131492944;
		public static final int image_button_lr = 2131492992;
		public static final int image_text_button = 2131492994;

		private layout() {
		}
	}

	public static final class string {
		public static final int app_name = 2131820663;

		private string() {
		}
	}

	public static final class styleable {
		public static final int CustomImageButton_cib_image = 0;
		public static final int CustomImageButton_cib_text = 1;
		public static final int CustomImageButton_LR_cib_lr_image = 0;
		public static final int CustomImageButton_LR_cib_lr_text = 1;
		public static final int CustomSettingItem_cs_left_icon = 0;
		public static final int CustomSettingItem_cs_left_text = 1;
		public static final int CustomSettingItem_cs_right_text = 2;
		public static final int CustomSettingItem_show_bottom_line = 3;
		public static final int CustomSettingItem_show_left_icon = 4;
		public static final int CustomSettingItem_show_right_arrow = 5;
		public static final int CustomTitleBar_ct_left_icon = 0;
		public static final int CustomTitleBar_ct_right_icon = 1;
		public static final int CustomTitleBar_ct_right_text = 2;
		public static final int CustomTitleBar_ct_right_text_color = 3;
		public static final int CustomTitleBar_ct_show_bottom_line = 4;
		public static final int CustomTitleBar_ct_title = 5;
		public static final int CustomTitleBar_ct_title_color = 6;
		public static final int[] CustomImageButton;
		public static final int[] CustomImageButton_LR;
		public static final int[] CustomSettingItem;
		public static final int[] CustomTitleBar;

		static {
			CustomImageButton = new int[]{2130968832, 2130968835};
			CustomImageButton_LR = new int[]{2130968833, 2130968834};
			CustomSettingItem = new int[]{2130968994, 2130968995, 2130968996, 2130969744, 2130969745, 2130969746};
			CustomTitleBar = new int[]{2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003};
		}

		private styleable() {
		}
	}
}
