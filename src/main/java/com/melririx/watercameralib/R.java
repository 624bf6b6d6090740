package com.melririx.watercameralib;

public final class R {
    public static final class array {
        public static final int weather_list = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static final int common_header_color = 2130968936;
        public static final int common_header_icon = 2130968937;
        public static final int common_header_size = 2130968938;
        public static final int common_header_text = 2130968939;
        public static final int common_left_color = 2130968940;
        public static final int common_left_size = 2130968941;
        public static final int common_left_text = 2130968942;
        public static final int common_right_color = 2130968943;
        public static final int common_right_icon = 2130968944;
        public static final int common_right_size = 2130968945;
        public static final int common_right_text = 2130968946;
        public static final int nav_bottom_can_scroll = 2130969546;
        public static final int nav_bottom_devider_height = 2130969547;
        public static final int nav_bottom_devider_line = 2130969548;
        public static final int nav_bottom_icon_default_height = 2130969549;
        public static final int nav_bottom_icon_size = 2130969550;
        public static final int nav_bottom_icon_top = 2130969551;
        public static final int nav_bottom_item_bg = 2130969552;
        public static final int nav_bottom_item_h_margin = 2130969553;
        public static final int nav_bottom_item_has_bg = 2130969554;
        public static final int nav_bottom_item_height = 2130969555;
        public static final int nav_bottom_item_v_margin = 2130969556;
        public static final int nav_bottom_item_width = 2130969557;
        public static final int nav_bottom_show_devider = 2130969558;
        public static final int nav_bottom_text_default = 2130969559;
        public static final int nav_bottom_text_selected = 2130969560;
        public static final int nav_bottom_text_size = 2130969561;
        public static final int nav_bottom_text_top = 2130969562;
        public static final int nav_bottombar_bg = 2130969563;
        public static final int nav_bottombar_height = 2130969564;
        public static final int nav_center_icon_height = 2130969565;
        public static final int nav_center_icon_top = 2130969566;
        public static final int nav_center_icon_width = 2130969567;
        public static final int nav_mode = 2130969568;
        public static final int round_radius_size = 2130969696;
        public static final int round_types = 2130969697;
        public static final int sev_content_text = 2130969716;
        public static final int sev_data_mode = 2130969717;
        public static final int sev_header_text = 2130969718;
        public static final int sev_show_devider_line = 2130969719;
        public static final int siv_content_text = 2130969759;
        public static final int siv_header_text = 2130969760;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_black = 2131099681;
        public static final int black = 2131099682;
        public static final int black_11 = 2131099684;
        public static final int color33 = 2131099703;
        public static final int color66 = 2131099704;
        public static final int color99 = 2131099705;
        public static final int colorMain = 2131099708;
        public static final int colorWhite = 2131099711;
        public static final int common_app_bg_colors = 2131099712;
        public static final int common_app_color = 2131099713;
        public static final int common_bottom_bar_bg = 2131099714;
        public static final int common_bottom_bar_div_bg = 2131099715;
        public static final int common_dialog_cancle_colors = 2131099716;
        public static final int common_dialog_sure_colors = 2131099717;
        public static final int common_dialog_text_cancle_color = 2131099718;
        public static final int common_tab_text_normal_color = 2131099719;
        public static final int common_tab_text_selected_color = 2131099720;
        public static final int translate = 2131100456;
        public static final int white = 2131100466;

        private color() {
        }
    }

    public static final class dimen {
        public static final int common_btn_height = 2131165270;
        public static final int common_btn_radius = 2131165271;
        public static final int common_btn_text_size = 2131165272;
        public static final int common_btn_text_size_1 = 2131165273;
        public static final int common_dialog_bg_radius = 2131165274;
        public static final int common_dialog_btn_height = 2131165275;
        public static final int common_dialog_btn_margin = 2131165276;
        public static final int common_dialog_btn_radius = 2131165277;
        public static final int common_dialog_btn_text_size = 2131165278;
        public static final int common_dialog_input_text_size = 2131165279;
        public static final int common_dialog_margin_bottom = 2131165280;
        public static final int common_dialog_margin_start_end = 2131165281;
        public static final int common_dialog_margin_top = 2131165282;
        public static final int common_dialog_msg_text_size = 2131165283;
        public static final int common_dialog_title_text_size = 2131165284;
        public static final int common_tab_center_btn_height = 2131165285;
        public static final int common_tab_center_btn_margintop = 2131165286;
        public static final int common_tab_center_btn_width = 2131165287;
        public static final int common_tab_deivder_height = 2131165288;
        public static final int common_tab_icon_size = 2131165289;
        public static final int common_tab_icon_top_margin = 2131165290;
        public static final int common_tab_nav_height = 2131165291;
        public static final int common_tab_text_size = 2131165292;
        public static final int common_tab_text_top_margin = 2131165293;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_half_top_white = 2131230844;
        public static final int bg_sy_bgjl_item_1 = 2131230845;
        public static final int bg_sy_kqdk_1 = 2131230846;
        public static final int bg_sy_wygl_1 = 2131230847;
        public static final int bg_vip_left_btn = 2131230849;
        public static final int common_cancle_g_bg = 2131230880;
        public static final int comon_dialog_bg = 2131230881;
        public static final int dialog_net_loading_progress = 2131230891;
        public static final int ic_launcher_background = 2131230917;
        public static final int ic_launcher_foreground = 2131230918;
        public static final int media_editor_progress = 2131230988;
        public static final int net_loading = 2131231028;
        public static final int selector_media_download = 2131231057;
        public static final int shape_bg_editor = 2131231066;
        public static final int shape_bg_pick_next = 2131231084;
        public static final int shape_bg_toolbar_next_btn = 2131231089;
        public static final int shape_bg_wm_tab = 2131231093;
        public static final int shape_blue_10 = 2131231095;
        public static final int shape_blue_13 = 2131231096;
        public static final int shape_blue_14 = 2131231097;
        public static final int shape_blue_1_5 = 2131231098;
        public static final int shape_blue_6 = 2131231100;
        public static final int shape_blue_8 = 2131231101;
        public static final int shape_blue_all_10 = 2131231102;
        public static final int shape_blue_left_top10 = 2131231103;
        public static final int shape_blue_right_top10 = 2131231104;
        public static final int shape_flag_common_func_title = 2131231112;
        public static final int shape_gry_6 = 2131231115;
        public static final int shape_watermark_check_work_01 = 2131231122;
        public static final int shape_watermark_work_01 = 2131231123;
        public static final int shape_white_10 = 2131231124;
        public static final int shape_white_4 = 2131231127;
        public static final int shape_white_8 = 2131231129;
        public static final int shape_white_gray_8 = 2131231130;
        public static final int shape_white_gray_8_2 = 2131231131;
        public static final int shape_white_transparency_12 = 2131231136;
        public static final int sp_ic_loading = 2131231137;
        public static final int sy_bg_bgjl_item_30 = 2131231138;
        public static final int sy_bg_black_23 = 2131231139;
        public static final int sy_bg_gcjl_item_1 = 2131231140;
        public static final int sy_bg_gcjl_item_2 = 2131231141;
        public static final int sy_bg_gcjl_item_3 = 2131231142;
        public static final int sy_bg_gl_item_1 = 2131231143;
        public static final int sy_bg_gl_item_2 = 2131231144;
        public static final int sy_bg_gl_item_4 = 2131231145;
        public static final int sy_bg_gl_item_5 = 2131231146;
        public static final int sy_bg_kqdk = 2131231147;
        public static final int sy_bg_white_20 = 2131231148;
        public static final int sy_bg_wrfz_item_1 = 2131231149;
        public static final int sy_bg_wygl_item_1 = 2131231150;
        public static final int sy_bg_wygl_item_2 = 2131231151;
        public static final int sy_bg_wygl_item_3 = 2131231152;
        public static final int sy_editor_dialog_input_bg = 2131231153;
        public static final int sy_flag_kqdk = 2131231154;
        public static final int sy_flag_wygl_1 = 2131231155;

        private drawable() {
        }
    }

    public static final class ViewId {
        public static final int banner = 2131296396;
        public static final int bottom_bar = 2131296405;
        public static final int bottom_rooter = 2131296406;
        public static final int btn_change = 2131296417;
        public static final int btn_led = 2131296420;
        public static final int btn_left = 2131296421;
        public static final int btn_ok = 2131296422;
        public static final int btn_right = 2131296423;
        public static final int camera_rooter = 2131296436;
        public static final int circle = 2131296457;
        public static final int close = 2131296464;
        public static final int common_iv_left = 2131296470;
        public static final int common_iv_right = 2131296471;
        public static final int common_status_bar = 2131296472;
        public static final int common_tv_header = 2131296473;
        public static final int common_tv_left = 2131296474;
        public static final int common_tv_right = 2131296475;
        public static final int conTitle = 2131296486;
        public static final int container = 2131296497;
        public static final int cover = 2131296508;
        public static final int dialog_icon = 2131296556;
        public static final int duration_text = 2131296595;
        public static final int editor_container = 2131296604;
        public static final int editor_rooter = 2131296605;
        public static final int empty = 2131296608;
        public static final int empty_root = 2131296610;
        public static final int et_content = 2131296619;
        public static final int fl_container = 2131296647;
        public static final int frameBanner = 2131296664;
        public static final int free_all = 2131296665;
        public static final int gl_camera = 2131296688;
        public static final int header = 2131296698;
        public static final int header_content = 2131296699;
        public static final int header_dw = 2131296700;
        public static final int header_loc = 2131296701;
        public static final int header_time = 2131296702;
        public static final int header_type = 2131296704;
        public static final int header_weather = 2131296705;
        public static final int image_preview = 2131296723;
        public static final int img_url = 2131296725;
        public static final int it_toolbar = 2131296735;
        public static final int ivBg = 2131296748;
        public static final int iv_album = 2131296763;
        public static final int iv_delete = 2131296766;
        public static final int iv_empty_icon = 2131296768;
        public static final int iv_kaca = 2131296770;
        public static final int iv_progress = 2131296773;
        public static final int iv_repalce = 2131296774;
        public static final int iv_save = 2131296775;
        public static final int iv_sy_vip = 2131296776;
        public static final int iv_watermark = 2131296777;
        public static final int iwm_iv_watermark = 2131296779;
        public static final int iwm_tv_name = 2131296780;
        public static final int line = 2131296817;
        public static final int line1 = 2131296818;
        public static final int line2 = 2131296819;
        public static final int ll_content = 2131296826;
        public static final int ll_sure = 2131296830;
        public static final int more = 2131296895;
        public static final int navBar = 2131296923;
        public static final int nav_bottom_bar = 2131296924;
        public static final int nav_bottom_devider = 2131296925;
        public static final int nav_bottom_icon = 2131296926;
        public static final int nav_bottom_item_root = 2131296927;
        public static final int nav_bottom_title = 2131296928;
        public static final int nav_bottom_viewpager2 = 2131296929;
        public static final int next = 2131296944;
        public static final int none = 2131296948;
        public static final int pb_load = 2131296978;
        public static final int preview_video = 2131296995;
        public static final int rcv_data = 2131297006;
        public static final int rcv_picked = 2131297007;
        public static final int redo = 2131297012;
        public static final int round = 2131297038;
        public static final int rv_medias = 2131297044;
        public static final int rv_watermark = 2131297046;
        public static final int save = 2131297047;
        public static final int selected_bg = 2131297091;
        public static final int share = 2131297094;
        public static final int show_save = 2131297101;
        public static final int sp_window = 2131297112;
        public static final int sv_image = 2131297148;
        public static final int sy_container = 2131297154;
        public static final int tablayout = 2131297164;
        public static final int times_remind = 2131297206;
        public static final int toolbar_top = 2131297218;
        public static final int tv1 = 2131297242;
        public static final int tv2 = 2131297243;
        public static final int tvBeiZhu = 2131297246;
        public static final int tvContent = 2131297251;
        public static final int tvJw = 2131297262;
        public static final int tvLocation = 2131297265;
        public static final int tvTime = 2131297277;
        public static final int tvTitle = 2131297281;
        public static final int tvWeather = 2131297293;
        public static final int tvWeek = 2131297294;
        public static final int tvWeekWeather = 2131297295;
        public static final int tvYMD = 2131297298;
        public static final int tv_altitude = 2131297299;
        public static final int tv_content = 2131297305;
        public static final int tv_date = 2131297307;
        public static final int tv_date_time = 2131297308;
        public static final int tv_day = 2131297309;
        public static final int tv_dw = 2131297310;
        public static final int tv_empty = 2131297311;
        public static final int tv_empty_name = 2131297312;
        public static final int tv_header = 2131297314;
        public static final int tv_latlang = 2131297315;
        public static final int tv_load_dialog = 2131297316;
        public static final int tv_loading = 2131297317;
        public static final int tv_location = 2131297318;
        public static final int tv_modify = 2131297319;
        public static final int tv_picked = 2131297325;
        public static final int tv_pro_loc = 2131297326;
        public static final int tv_pro_remark = 2131297327;
        public static final int tv_pro_theme = 2131297328;
        public static final int tv_project_latlong = 2131297329;
        public static final int tv_remark = 2131297331;
        public static final int tv_temp = 2131297332;
        public static final int tv_theme = 2131297333;
        public static final int tv_time = 2131297334;
        public static final int tv_title = 2131297335;
        public static final int tv_type = 2131297336;
        public static final int tv_weather = 2131297337;
        public static final int tv_week = 2131297338;
        public static final int video_play = 2131297350;
        public static final int video_preview = 2131297351;
        public static final int video_thumbnail = 2131297352;
        public static final int video_view = 2131297353;
        public static final int view_foot = 2131297354;
        public static final int view_head = 2131297355;
        public static final int viewpager = 2131297365;
        public static final int viewpager2 = 2131297366;
        public static final int wm_editor = 2131297379;

        private ViewId() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492913;
        public static final int adapter_item_watermark = 2131492923;
        public static final int adapter_media_picked = 2131492924;
        public static final int adapter_media_picker = 2131492925;
        public static final int adapter_saved_media = 2131492926;
        public static final int adapter_watermark = 2131492928;
        public static final int common_dialog_vip_notify = 2131492938;
        public static final int common_header_lyt = 2131492939;
        public static final int common_lyt_empty = 2131492940;
        public static final int dialog_bottom_sheet = 2131492965;
        public static final int dialog_editor_input = 2131492970;
        public static final int dialog_load_net = 2131492973;
        public static final int dialog_media_editor_progress = 2131492975;
        public static final int editor_water_mark = 2131492982;
        public static final int fragment_dialog_watermark_type = 2131492985;
        public static final int fragment_tab_watermark_type = 2131492987;
        public static final int fragment_water_mark = 2131492988;
        public static final int media_picker_page = 2131493029;
        public static final int media_show_page = 2131493030;
        public static final int nav_bottom_bar = 2131493063;
        public static final int nav_bottom_bar_item = 2131493064;
        public static final int page_camera = 2131493081;
        public static final int page_camera_pic_show = 2131493082;
        public static final int page_local_image = 2131493083;
        public static final int page_pic_show = 2131493084;
        public static final int page_pic_show_detail = 2131493085;
        public static final int page_watermark_type = 2131493086;
        public static final int tab_watermark = 2131493117;
        public static final int watermark_check_work_001 = 2131493146;
        public static final int watermark_check_work_002 = 2131493147;
        public static final int watermark_check_work_003 = 2131493148;
        public static final int watermark_check_work_004 = 2131493149;
        public static final int watermark_check_work_005 = 2131493150;
        public static final int watermark_check_work_006 = 2131493151;
        public static final int watermark_check_work_01 = 2131493152;
        public static final int watermark_check_work_02 = 2131493153;
        public static final int watermark_check_work_03 = 2131493154;
        public static final int watermark_check_work_04 = 2131493155;
        public static final int watermark_check_work_05 = 2131493156;
        public static final int watermark_check_work_06 = 2131493157;
        public static final int watermark_home_01 = 2131493158;
        public static final int watermark_home_02 = 2131493159;
        public static final int watermark_home_03 = 2131493160;
        public static final int watermark_home_04 = 2131493161;
        public static final int watermark_home_05 = 2131493162;
        public static final int watermark_home_06 = 2131493163;
        public static final int watermark_project_01 = 2131493164;
        public static final int watermark_project_02 = 2131493165;
        public static final int watermark_project_03 = 2131493166;
        public static final int watermark_project_04 = 2131493167;
        public static final int watermark_project_05 = 2131493168;
        public static final int watermark_project_06 = 2131493169;
        public static final int watermark_work_01 = 2131493170;
        public static final int watermark_work_02 = 2131493171;
        public static final int watermark_work_03 = 2131493172;
        public static final int watermark_work_04 = 2131493173;
        public static final int watermark_work_05 = 2131493174;
        public static final int watermark_work_06 = 2131493175;
        public static final int widget_sy_editor_item = 2131493177;
    public static final int widget_sy_input_item = 2131493178;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int cam_ic_cp = 2131624218;
        public static final int cam_ic_download = 2131624219;
        public static final int cam_ic_edit = 2131624220;
        public static final int cam_ic_light_off = 2131624221;
        public static final int cam_ic_light_on = 2131624222;
        public static final int cam_ic_photograph = 2131624223;
        public static final int cam_ic_qiehuan = 2131624224;
        public static final int cam_ic_shuiyin = 2131624225;
        public static final int cam_ic_vip = 2131624226;
        public static final int camera_icon_edit = 2131624227;
        public static final int ic_launcher = 2131624345;
        public static final int ic_launcher_round = 2131624346;
        public static final int ic_logo = 2131624352;
        public static final int icon_circle_blue = 2131624470;
        public static final int icon_circle_yellow = 2131624471;
        public static final int icon_date = 2131624474;
        public static final int icon_location_b = 2131624482;
        public static final int icon_location_w = 2131624483;
        public static final int icon_wechat = 2131624492;
        public static final int me_icon_enter = 2131624516;
        public static final int photo_ic_del = 2131624536;
        public static final int sp_ic_play = 2131624551;
        public static final int sy_add_brand_image = 2131624552;
        public static final int sy_ic_back = 2131624553;
        public static final int sy_ic_download = 2131624554;
        public static final int sy_ic_download_status = 2131624555;
        public static final int sy_ic_rili = 2131624556;
        public static final int sy_ic_save = 2131624557;
        public static final int sy_ic_selected = 2131624558;
        public static final int sy_ic_share = 2131624559;
        public static final int sy_room = 2131624560;
        public static final int sy_sun = 2131624561;
        public static final int symb_check_work_1 = 2131624562;
        public static final int symb_check_work_2 = 2131624563;
        public static final int symb_check_work_3 = 2131624564;
        public static final int symb_check_work_4 = 2131624565;
        public static final int symb_check_work_5 = 2131624566;
        public static final int symb_check_work_6 = 2131624567;
        public static final int symb_home_manager_1 = 2131624568;
        public static final int symb_home_manager_2 = 2131624569;
        public static final int symb_home_manager_3 = 2131624570;
        public static final int symb_home_manager_4 = 2131624571;
        public static final int symb_home_manager_5 = 2131624572;
        public static final int symb_home_manager_6 = 2131624573;
        public static final int symb_project_recoder_1 = 2131624574;
        public static final int symb_project_recoder_2 = 2131624575;
        public static final int symb_project_recoder_3 = 2131624576;
        public static final int symb_project_recoder_4 = 2131624577;
        public static final int symb_project_recoder_5 = 2131624578;
        public static final int symb_project_recoder_6 = 2131624579;
        public static final int symb_project_recoder_7 = 2131624580;
        public static final int symb_project_recoder_8 = 2131624581;
        public static final int symb_work_recoder_1 = 2131624582;
        public static final int symb_work_recoder_2 = 2131624583;
        public static final int symb_work_recoder_3 = 2131624584;
        public static final int symb_work_recoder_4 = 2131624585;
        public static final int symb_work_recoder_5 = 2131624586;
        public static final int symb_work_recoder_6 = 2131624587;
        public static final int tab_btn_paizhao = 2131624588;
        public static final int tool_icon_enter = 2131624604;
        public static final int watermark_img_1 = 2131624634;
        public static final int watermark_img_2 = 2131624635;
        public static final int watermark_img_3 = 2131624636;
        public static final int watermark_img_4 = 2131624637;
        public static final int watermark_img_5 = 2131624638;
        public static final int watermark_img_6 = 2131624639;
        public static final int watermark_img_bg = 2131624640;
        public static final int wyxl_ic_location = 2131624641;
        public static final int wyxl_ic_time = 2131624642;

    private mipmap() {
    }
    }

    public static final class string {
        public static final int choose_media_compose_string = 2131820805;
        public static final int choose_media_image_gif_string = 2131820806;
        public static final int choose_media_image_gif_string_1 = 2131820807;
        public static final int choose_media_overflow_string = 2131820808;
        public static final int choose_video_string = 2131820809;
        public static final int free_times_all = 2131821076;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityStyle = 2131886081;
        public static final int Base_Theme_MyVipManager = 2131886201;
        public static final int CustomBottomSheetDialogTheme = 2131886375;
        public static final int DialogIconCloseStyle = 2131886379;
        public static final int DialogIconStyle = 2131886380;
        public static final int DialogInputTextStyle = 2131886381;
        public static final int DialogMsgTextStyle = 2131886382;
        public static final int DialogTitleTextStyle = 2131886384;
        public static final int DialogsStyle = 2131886385;
        public static final int DoubleCancleBtnStyle = 2131886386;
        public static final int DoublebtnLayoutStyle = 2131886388;
        public static final int FullScreen = 2131886397;
        public static final int SettingArrow = 2131886488;
        public static final int SettingDevider = 2131886489;
        public static final int SettingFuncLyt = 2131886490;
        public static final int SettingText = 2131886491;
        public static final int SignleCancleBtnStyle = 2131886551;
        public static final int TabLayoutTextStyle = 2131886557;
        public static final int TabLayoutTextStyle2 = 2131886558;
        public static final int Theme_MyVipManager = 2131886789;
        public static final int TitleText1 = 2131886901;
        public static final int TitleTextMore = 2131886902;
        public static final int UserFuncArrow = 2131886903;
        public static final int UserFuncDevider = 2131886904;
        public static final int UserFuncHeader = 2131886905;
        public static final int UserFuncLyt = 2131886906;
        public static final int UserFuncText = 2131886907;
        public static final int VipBtnLayoutStyle = 2131886908;
        public static final int VipLeftBtnStyle = 2131886909;
        public static final int VipRightBtnStyle = 2131886910;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BottomBarNavigation_nav_bottom_can_scroll = 0;
        public static final int BottomBarNavigation_nav_bottom_devider_height = 1;
        public static final int BottomBarNavigation_nav_bottom_devider_line = 2;
        public static final int BottomBarNavigation_nav_bottom_icon_default_height = 3;
        public static final int BottomBarNavigation_nav_bottom_icon_size = 4;
        public static final int BottomBarNavigation_nav_bottom_icon_top = 5;
        public static final int BottomBarNavigation_nav_bottom_item_bg = 6;
        public static final int BottomBarNavigation_nav_bottom_item_h_margin = 7;
        public static final int BottomBarNavigation_nav_bottom_item_has_bg = 8;
        public static final int BottomBarNavigation_nav_bottom_item_height = 9;
        public static final int BottomBarNavigation_nav_bottom_item_v_margin = 10;
        public static final int BottomBarNavigation_nav_bottom_item_width = 11;
        public static final int BottomBarNavigation_nav_bottom_show_devider = 12;
        public static final int BottomBarNavigation_nav_bottom_text_default = 13;
        public static final int BottomBarNavigation_nav_bottom_text_selected = 14;
        public static final int BottomBarNavigation_nav_bottom_text_size = 15;
        public static final int BottomBarNavigation_nav_bottom_text_top = 16;
        public static final int BottomBarNavigation_nav_bottombar_bg = 17;
        public static final int BottomBarNavigation_nav_bottombar_height = 18;
        public static final int BottomBarNavigation_nav_center_icon_height = 19;
        public static final int BottomBarNavigation_nav_center_icon_top = 20;
        public static final int BottomBarNavigation_nav_center_icon_width = 21;
        public static final int BottomBarNavigation_nav_mode = 22;
        public static final int CommonHeader_common_header_color = 0;
        public static final int CommonHeader_common_header_icon = 1;
        public static final int CommonHeader_common_header_size = 2;
        public static final int CommonHeader_common_header_text = 3;
        public static final int CommonHeader_common_left_color = 4;
        public static final int CommonHeader_common_left_size = 5;
        public static final int CommonHeader_common_left_text = 6;
        public static final int CommonHeader_common_right_color = 7;
        public static final int CommonHeader_common_right_icon = 8;
        public static final int CommonHeader_common_right_size = 9;
        public static final int CommonHeader_common_right_text = 10;
        public static final int RoundImgView_round_radius_size = 0;
        public static final int RoundImgView_round_types = 1;
        public static final int SyEditorView_sev_content_text = 0;
        public static final int SyEditorView_sev_data_mode = 1;
        public static final int SyEditorView_sev_header_text = 2;
        public static final int SyEditorView_sev_show_devider_line = 3;
        public static final int SyInputView_siv_content_text = 0;
        public static final int SyInputView_siv_header_text = 1;
        public static final int[] BottomBarNavigation = {R.attr.nav_bottom_can_scroll, R.attr.nav_bottom_devider_height, R.attr.nav_bottom_devider_line, R.attr.nav_bottom_icon_default_height, R.attr.nav_bottom_icon_size, R.attr.nav_bottom_icon_top, R.attr.nav_bottom_item_bg, R.attr.nav_bottom_item_h_margin, R.attr.nav_bottom_item_has_bg, R.attr.nav_bottom_item_height, R.attr.nav_bottom_item_v_margin, R.attr.nav_bottom_item_width, R.attr.nav_bottom_show_devider, R.attr.nav_bottom_text_default, R.attr.nav_bottom_text_selected, R.attr.nav_bottom_text_size, R.attr.nav_bottom_text_top, R.attr.nav_bottombar_bg, R.attr.nav_bottombar_height, R.attr.nav_center_icon_height, R.attr.nav_center_icon_top, R.attr.nav_center_icon_width, R.attr.nav_mode};
        public static final int[] CommonHeader = {R.attr.common_header_color, R.attr.common_header_icon, R.attr.common_header_size, R.attr.common_header_text, R.attr.common_left_color, R.attr.common_left_size, R.attr.common_left_text, R.attr.common_right_color, R.attr.common_right_icon, R.attr.common_right_size, R.attr.common_right_text};
        public static final int[] RoundImgView = {R.attr.round_radius_size, R.attr.round_types};
        public static final int[] SyEditorView = {R.attr.sev_content_text, R.attr.sev_data_mode, R.attr.sev_header_text, R.attr.sev_show_devider_line};
        public static final int[] SyInputView = {R.attr.siv_content_text, R.attr.siv_header_text};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int file_paths = 2132017155;

        private xml() {
        }
    }
}
