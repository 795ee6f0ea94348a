package com.privilin.app;

public final class R {
    private R() {}

    public static final class color {
        public static int amber=0x7f06001b;
        public static int anthracite=0x7f06001e;
        public static int black=0x7f060023;
        public static int black_overlay=0x7f060024;
        public static int colorAccent=0x7f06003d;
        public static int colorPrimary=0x7f06003f;
        public static int colorPrimaryDark=0x7f060040;
        public static int darkGreen=0x7f06004e;
        public static int darkred=0x7f06004f;
        public static int debug_blue=0x7f060050;
        public static int debug_green=0x7f060051;
        public static int debug_red=0x7f060052;
        public static int dialog_overlay_light=0x7f060079;
        public static int dialog_primary=0x7f06007a;
        public static int dialog_secondary=0x7f06007b;
        public static int dusk_two=0x7f060080;
        public static int gray=0x7f060085;
        public static int green=0x7f060086;
        public static int greyPrimary=0x7f060087;
        public static int greySecondary=0x7f060088;
        public static int greyish_brown=0x7f060089;
        public static int iris=0x7f06008e;
        public static int label_info_title_color=0x7f06008f;
        public static int label_info_value_color=0x7f060090;
        public static int label_tab_color=0x7f060091;
        public static int orangeRed=0x7f06029c;
        public static int orange_pink=0x7f06029d;
        public static int pale_lilac=0x7f06029e;
        public static int periwinkle=0x7f06029f;
        public static int perrywinkle=0x7f0602a0;
        public static int pinkish_grey=0x7f0602a1;
        public static int red=0x7f0602ac;
        public static int ripple_color=0x7f0602ad;
        public static int scarlet=0x7f0602b0;
        public static int sun_yellow=0x7f0602b5;
        public static int trans=0x7f0602c3;
        public static int tv_invalid_color=0x7f0602c5;
        public static int warm_grey=0x7f0602c6;
        public static int warm_grey_two=0x7f0602c7;
        public static int white=0x7f0602ca;
        public static int white_four=0x7f0602cb;
        public static int white_three=0x7f0602cd;
        public static int white_two=0x7f0602ce;
        public static int wind_bg_color=0x7f0602cf;
        public static int yellow=0x7f0602d0;

        private color() {}
    }

    public static final class dimen {
        public static int big_headline_text_size=0x7f070055;
        public static int body1_text_size=0x7f070056;
        public static int body2_text_size=0x7f070057;
        public static int caption_text_size=0x7f07005a;
        public static int default_button_height=0x7f070067;
        public static int default_edittext_height=0x7f07006a;
        public static int default_edittext_padding=0x7f07006b;
        public static int default_empty_view_msg_text_size=0x7f07006c;
        public static int default_line_spacing_extra=0x7f07006d;
        public static int default_menu_arrow_icon_size=0x7f07006e;
        public static int default_more_small_text_size=0x7f07006f;
        public static int default_popupmenu_item_icon_size=0x7f070070;
        public static int default_round_box_radius=0x7f070071;
        public static int default_small_text_size=0x7f070072;
        public static int default_subtitle_text_size=0x7f070073;
        public static int default_switch_button_height=0x7f070074;
        public static int default_switch_button_width=0x7f070075;
        public static int default_text_size=0x7f070076;
        public static int default_title_bar_height=0x7f070077;
        public static int default_title_button_padding=0x7f070078;
        public static int default_title_button_width=0x7f070079;
        public static int default_title_text_margin_left=0x7f07007a;
        public static int default_title_text_size=0x7f07007b;
        public static int dialog_button_text_size=0x7f0700ac;
        public static int dialog_header_text_size=0x7f0700ad;
        public static int dialog_hint_text_size=0x7f0700af;
        public static int dialog_title_text_size=0x7f0700b0;
        public static int headline_text_size=0x7f0700b7;
        public static int margin_huge=0x7f070255;
        public static int margin_large=0x7f070256;
        public static int margin_larger=0x7f070257;
        public static int margin_medium=0x7f070258;
        public static int margin_more_tiny=0x7f070259;
        public static int margin_normal=0x7f07025a;
        public static int margin_small=0x7f07025b;
        public static int margin_tiny=0x7f07025c;
        public static int subheader_text_size=0x7f070367;
        public static int title_text_size=0x7f07037a;

        private dimen() {}
    }

    public static final class drawable {
        public static int dologo=0x7f08008e;
        public static int ic_launcher_background=0x7f0800ba;
        public static int ic_launcher_foreground=0x7f0800bb;
        public static int selector_bg_button=0x7f080161;
        public static int splash=0x7f080163;

        private drawable() {}
    }

    public static final class font {
        public static int digital_dismay=0x7f090000;
        public static int font_family=0x7f090001;
        public static int nanum_square_bold=0x7f090002;
        public static int nanum_square_extrabold=0x7f090003;
        public static int nanum_square_light=0x7f090004;
        public static int nanum_square_regular=0x7f090005;

        private font() {}
    }

    public static final class id {
        public static int body=0x7f0b00b8;
        public static int footer_close_button=0x7f0b01c8;
        public static int footer_confirm_button=0x7f0b01c9;
        public static int header_container=0x7f0b0215;
        public static int hint=0x7f0b0219;
        public static int image_view=0x7f0b022c;
        public static int layout_root=0x7f0b0273;
        public static int popup_message=0x7f0b0349;
        public static int text_view=0x7f0b041f;
        public static int title=0x7f0b042a;

        private id() {}
    }

    public static final class layout {
        public static int activity_main=0x7f0e0021;
        public static int alert_dialog=0x7f0e002a;
        public static int footer=0x7f0e004c;
        public static int header=0x7f0e005b;
        public static int popup_message=0x7f0e00e8;
        public static int simple_grid_item=0x7f0e0103;
        public static int simple_list_item=0x7f0e0104;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher=0x7f100002;
        public static int ic_launcher_round=0x7f100004;
        public static int logo_privilin=0x7f100005;

        private mipmap() {}
    }

    public static final class string {
        public static int RES_INVALID_ARGUMENT=0x7f140001;
        public static int alert_notice=0x7f14001d;
        public static int app_name=0x7f140024;
        public static int cancel=0x7f140033;
        public static int close=0x7f14003c;
        public static int confirm=0x7f140050;
        public static int connect_error=0x7f140051;
        public static int connection_success=0x7f140054;
        public static int exit=0x7f140073;
        public static int hint_email=0x7f14008f;
        public static int hint_pw=0x7f140090;
        public static int login=0x7f1400c2;
        public static int login_fail=0x7f1400c3;
        public static int notify=0x7f14011f;
        public static int open=0x7f140120;
        public static int please_check_network_connection=0x7f140129;
        public static int receive_error=0x7f14012e;
        public static int send_error=0x7f140136;
        public static int service_start=0x7f140137;
        public static int service_stop=0x7f140138;
        public static int settings=0x7f140139;
        public static int share=0x7f14013a;

        private string() {}
    }

    public static final class style {
        public static int AppTheme=0x7f150008;
        public static int AppTheme_Body1=0x7f150009;
        public static int AppTheme_Body2=0x7f15000a;
        public static int AppTheme_Caption=0x7f15000b;
        public static int AppTheme_Divider=0x7f15000c;
        public static int AppTheme_Headline=0x7f15000d;
        public static int AppTheme_LargeHeadline=0x7f15000e;
        public static int AppTheme_NoActionBar=0x7f15000f;
        public static int AppTheme_Overflow=0x7f150010;
        public static int AppTheme_Subheader=0x7f150011;
        public static int AppTheme_TextDivider=0x7f150012;
        public static int AppTheme_Title=0x7f150013;
        public static int DigitText=0x7f150121;
        public static int FlatButton=0x7f150125;
        public static int MediumText=0x7f150139;
        public static int MediumText_bold=0x7f15013a;
        public static int SplashTheme=0x7f1501cb;
        public static int TextStyle=0x7f15025a;

        private style() {}
    }
}
