package com.melririx.modelmain;

public final class R {

    public static final class color {
        public static final int bg_black = 2131099681;
        public static final int black = 2131099682;
        public static final int translate = 2131100456;
        public static final int white = 2131100466;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131230917;
        public static final int ic_launcher_foreground = 2131230918;
        public static final int layer_progressbarbg = 2131230960;
        public static final int login_check_choose = 2131230965;
        public static final int login_check_choose1 = 2131230966;
        public static final int select_pay = 2131231055;
        public static final int shape_bg_21 = 2131231061;
        public static final int shape_bg_outlogin_20 = 2131231082;
        public static final int shape_bg_pay_value = 2131231083;
        public static final int shape_bg_qq_20 = 2131231085;
        public static final int shape_bg_set_10 = 2131231086;
        public static final int shape_bg_set_bot_10 = 2131231087;
        public static final int shape_bg_set_line_10 = 2131231088;
        public static final int shape_bg_white_top_20 = 2131231092;
        public static final int shape_bg_wx_20 = 2131231094;
        public static final int shape_button_pay = 2131231108;
        public static final int shape_button_pay_1 = 2131231109;
        public static final int shape_button_pay_money = 2131231110;
        public static final int shape_circle = 2131231111;
        public static final int shape_gry_vip_10 = 2131231116;
        public static final int shape_gry_vip_15 = 2131231117;
        public static final int shape_white_15 = 2131231125;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bt = 2131296411;
        public static final int con = 2131296480;
        public static final int con1 = 2131296481;
        public static final int conButton = 2131296482;
        public static final int conContent = 2131296483;
        public static final int conPrice = 2131296485;
        public static final int conUserInfo = 2131296487;
        public static final int conpay = 2131296495;
        public static final int etContent = 2131296617;
        public static final int etLianxi = 2131296618;
        public static final int isAgreement = 2131296733;
        public static final int it_toolbar = 2131296735;
        public static final int ivBack = 2131296747;
        public static final int ivBreak = 2131296749;
        public static final int ivCancel = 2131296750;
        public static final int ivIcon = 2131296753;
        public static final int ivKeFu = 2131296754;
        public static final int ivLogo = 2131296755;
        public static final int ivTeHui = 2131296757;
        public static final int ivTouVipBg = 2131296758;
        public static final int ivTouXiang = 2131296759;
        public static final int ivVip = 2131296760;
        public static final int ivVipIcon = 2131296761;
        public static final int ivVipLogo = 2131296762;
        public static final int line = 2131296817;
        public static final int line1 = 2131296818;
        public static final int llXY = 2131296825;
        public static final int nest = 2131296940;
        public static final int pbNumber = 2131296977;
        public static final int recyclerView = 2131297009;
        public static final int toolbar = 2131297217;
        public static final int tvAlipay = 2131297245;
        public static final int tvButton = 2131297247;
        public static final int tvCancel = 2131297248;
        public static final int tvCheHui = 2131297249;
        public static final int tvClose = 2131297250;
        public static final int tvDelete = 2131297253;
        public static final int tvDes = 2131297254;
        public static final int tvDetail = 2131297255;
        public static final int tvFanKui = 2131297257;
        public static final int tvFankuiContent = 2131297258;
        public static final int tvICP = 2131297261;
        public static final int tvLianxi = 2131297263;
        public static final int tvLineTime = 2131297264;
        public static final int tvLogOut = 2131297266;
        public static final int tvName = 2131297267;
        public static final int tvOpen = 2131297268;
        public static final int tvPayMoney = 2131297269;
        public static final int tvPayValue = 2131297270;
        public static final int tvPrivacy = 2131297271;
        public static final int tvQQ = 2131297272;
        public static final int tvQQLogin = 2131297273;
        public static final int tvRead = 2131297274;
        public static final int tvSure = 2131297275;
        public static final int tvThree = 2131297276;
        public static final int tvTime = 2131297277;
        public static final int tvTimeVip = 2131297280;
        public static final int tvTitle = 2131297281;
        public static final int tvTuiLogin = 2131297282;
        public static final int tvUserAgreement = 2131297284;
        public static final int tvUserInfo = 2131297285;
        public static final int tvVersion = 2131297286;
        public static final int tvVipName = 2131297287;
        public static final int tvVipOriPrice = 2131297288;
        public static final int tvVipPrice = 2131297289;
        public static final int tvVipXieYi = 2131297290;
        public static final int tvWXLogin = 2131297291;
        public static final int tvWeChatPay = 2131297292;
        public static final int tvWxLogin = 2131297296;
        public static final int tvXieyi = 2131297297;
        public static final int webView = 2131297372;
        public static final int wvAgreement = 2131297383;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about_us = 2131492895;
        public static final int activity_fan_kui = 2131492901;
        public static final int activity_ke_fu = 2131492910;
        public static final int activity_login = 2131492911;
        public static final int activity_login_new = 2131492912;
        public static final int activity_main = 2131492913;
        public static final int activity_main1 = 2131492914;
        public static final int activity_service_qq = 2131492916;
        public static final int activity_setting = 2131492917;
        public static final int activity_vip = 2131492920;
        public static final int activity_web = 2131492921;
        public static final int dialog_chehui = 2131492966;
        public static final int dialog_chehui_new = 2131492967;
        public static final int dialog_fankui = 2131492971;
        public static final int dialog_login = 2131492974;
        public static final int dialog_updata = 2131492979;
        public static final int dialog_zhuxiao = 2131492980;
        public static final int dialog_zhuxiao_new = 2131492981;
        public static final int fragment_center = 2131492984;
        public static final int fragment_my = 2131492986;
        public static final int item_my = 2131492998;
        public static final int item_vip_money = 2131493000;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int complete_icon_qq = 2131624250;
        public static final int complete_icon_weixin = 2131624251;
        public static final int ic_launcher_round = 2131624346;
        public static final int icon_return_white = 2131624484;
        public static final int login_icon_checked = 2131624510;
        public static final int login_icon_choice = 2131624511;
        public static final int login_icon_qq = 2131624512;
        public static final int login_icon_uncheck = 2131624513;
        public static final int login_icon_wechat = 2131624514;
        public static final int me_icon_enter = 2131624516;
        public static final int me_icon_vip = 2131624521;
        public static final int me_img_banner = 2131624522;
        public static final int me_img_bg = 2131624523;
        public static final int me_img_tx = 2131624524;
        public static final int nav_btn_back = 2131624528;
        public static final int payment_icon_alipay = 2131624532;
        public static final int payment_icon_normal = 2131624533;
        public static final int payment_icon_selected = 2131624534;
        public static final int payment_icon_wechat = 2131624535;
        public static final int setting_icon_enter = 2131624543;
        public static final int vip_icon_checked = 2131624627;
        public static final int vip_icon_recommend = 2131624628;
        public static final int vip_icon_text = 2131624629;
        public static final int vip_icon_uncheck = 2131624630;
        public static final int vip_img_bg = 2131624631;
        public static final int vip_img_privilege = 2131624632;
        public static final int vippop_icon_close = 2131624633;
        public static final int ic_logo = 2131624352;
        public static final int me_icon_album = 2131624515;
        public static final int me_icon_feedback = 2131624517;
        public static final int me_icon_service = 2131624518;
        public static final int me_icon_setting = 2131624519;
        public static final int me_icon_us = 2131624520;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int TencentAppId = 2131820569;
        public static final int TencentSecret = 2131820570;
        public static final int WxAppId = 2131820577;
        public static final int WxAppSecret = 2131820578;
        public static final int channel = 2131820801;
        public static final int app_name = 2131820663;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_MyVipManager = 2131886201;
        public static final int Theme_MyVipManager = 2131886789;

        private style() {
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
