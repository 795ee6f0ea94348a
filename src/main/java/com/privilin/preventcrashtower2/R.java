package com.privilin.preventcrashtower2;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int slide_in_from_left = 2130772009;
        public static int slide_in_from_right = 2130772010;
        public static int slide_out_to_left = 2130772013;
        public static int slide_out_to_right = 2130772014;
    }

    public static final class array {
        private array() {
        }

        public static int tolley_direction = 2130903041;
    }

    public static final class attr {
        private attr() {
        }

        public static int angle = 2130968635;
        public static int faceColor = 2130969056;
        public static int initialValue = 2130969231;
        public static int intScale = 2130969233;
        public static int labelTextSize = 2130969276;
        public static int lowerText = 2130969380;
        public static int lowerTextSize = 2130969381;
        public static int majorNickInterval = 2130969383;
        public static int maxValue = 2130969429;
        public static int minValue = 2130969443;
        public static int needleColor = 2130969488;
        public static int needleShadow = 2130969489;
        public static int scaleColor = 2130969650;
        public static int start = 2130969725;
        public static int textSize = 2130969863;
        public static int totalNicks = 2130969916;
        public static int upperText = 2130969941;
        public static int upperTextSize = 2130969942;
        public static int valuePerNick = 2130969948;
        public static int volumeViewStyle = 2130969960;
        public static int volumeView_numOfLines = 2130969961;
        public static int volumeView_selectedColorLines = 2130969962;
        public static int volumeView_unselectedColorLines = 2130969963;
        public static int volumeView_volume = 2130969964;
    }

    public static final class bool {
        private bool() {
        }

        public static int landscape = 2131034118;
    }

    public static final class color {
        private color() {
        }

        public static int blue_theme_lv0 = 2131099685;
        public static int blue_theme_lv1 = 2131099686;
        public static int blue_theme_lv2 = 2131099687;
        public static int blue_theme_lv3 = 2131099688;
        public static int ic_launcher_background = 2131099789;
        public static int trolley_fill_white = 2131100356;
        public static int warnning_color = 2131100360;
        public static int warnning_red = 2131100361;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;
        public static int dialog_height = 2131165358;
        public static int dialog_width = 2131165361;
        public static int item_offset = 2131165375;
        public static int main_control_view_width = 2131165774;
        public static int main_indicator_width = 2131165775;
        public static int main_indicator_width_small = 2131165776;
        public static int main_logo_width = 2131165777;
        public static int margin_10dp = 2131165779;
        public static int margin_20dp = 2131165780;
        public static int tower_status_view_margin = 2131166083;
        public static int width_10dp = 2131166084;
        public static int width_12dp = 2131166085;
        public static int width_150dp = 2131166086;
        public static int width_15dp = 2131166087;
        public static int width_18dp = 2131166088;
        public static int width_200dp = 2131166089;
        public static int width_30dp = 2131166090;
        public static int width_40dp = 2131166091;
        public static int width_5dp = 2131166092;
        public static int width_60dp = 2131166093;
        public static int width_8dp = 2131166094;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int anemometer_icon = 2131230807;
        public static int bg = 2131230814;
        public static int bn_main = 2131230820;
        public static int btn_logout = 2131230828;
        public static int btn_next = 2131230829;
        public static int btn_notice = 2131230830;
        public static int btn_setting = 2131230835;
        public static int compass_icon = 2131230855;
        public static int edittext_bg = 2131230864;
        public static int fade_red = 2131230865;
        public static int gage = 2131230867;
        public static int gradient_up = 2131230870;
        public static int header_bg = 2131230871;
        public static int header_image = 2131230872;
        public static int home_siren_gray_2 = 2131230873;
        public static int ic_avg_wind = 2131230878;
        public static int ic_close_black_24px = 2131230895;
        public static int ic_close_white_24px = 2131230896;
        public static int ic_compass = 2131230897;
        public static int ic_crane = 2131230898;
        public static int ic_distance = 2131230899;
        public static int ic_hash = 2131230902;
        public static int ic_length = 2131230908;
        public static int ic_max_wind = 2131230913;
        public static int ic_maximize = 2131230914;
        public static int ic_minus_square = 2131230917;
        public static int ic_rotate_ccw = 2131230940;
        public static int ic_ruler = 2131230941;
        public static int ic_type = 2131230944;
        public static int ic_wind = 2131230945;
        public static int ico_light_error = 2131230946;
        public static int ico_light_off = 2131230947;
        public static int ico_light_on = 2131230948;
        public static int ico_submenu_setting = 2131230949;
        public static int indicator_compass = 2131230951;
        public static int indicator_compass_2 = 2131230952;
        public static int indicator_compass_3 = 2131230953;
        public static int indicator_compass_4 = 2131230954;
        public static int indicator_compass_5 = 2131230955;
        public static int indicator_compass_5_black = 2131230956;
        public static int intro_bg = 2131230957;
        public static int refresh = 2131231063;
        public static int rotate_dir_l = 2131231064;
        public static int rotate_dir_r = 2131231065;
        public static int rounded_corner_border_amber = 2131231066;
        public static int rounded_corner_border_blue = 2131231067;
        public static int rounded_corner_fill = 2131231069;
        public static int rounded_corner_fill2 = 2131231070;
        public static int settings = 2131231074;
        public static int splash = 2131231075;
        public static int textbg = 2131231078;
        public static int tower_image = 2131231081;
        public static int update = 2131231083;
        public static int w_0 = 2131231084;
        public static int w_1 = 2131231085;
        public static int w_10 = 2131231086;
        public static int w_11 = 2131231087;
        public static int w_12 = 2131231088;
        public static int w_13 = 2131231089;
        public static int w_14 = 2131231090;
        public static int w_15 = 2131231091;
        public static int w_16 = 2131231092;
        public static int w_17 = 2131231093;
        public static int w_18 = 2131231094;
        public static int w_19 = 2131231095;
        public static int w_2 = 2131231096;
        public static int w_20 = 2131231097;
        public static int w_3 = 2131231098;
        public static int w_4 = 2131231099;
        public static int w_5 = 2131231100;
        public static int w_6 = 2131231101;
        public static int w_7 = 2131231102;
        public static int w_8 = 2131231103;
        public static int w_9 = 2131231104;
        public static int w_bar = 2131231105;
        public static int w_c = 2131231106;
        public static int w_d = 2131231107;
        public static int w_f = 2131231108;
        public static int w_l_01 = 2131231109;
        public static int w_l_010 = 2131231110;
        public static int w_l_02 = 2131231111;
        public static int w_l_03 = 2131231112;
        public static int w_l_04 = 2131231113;
        public static int w_l_05 = 2131231114;
        public static int w_l_06 = 2131231115;
        public static int w_l_07 = 2131231116;
        public static int w_l_08 = 2131231117;
        public static int w_l_09 = 2131231118;
        public static int w_l_11 = 2131231119;
        public static int w_l_12 = 2131231120;
        public static int w_l_13 = 2131231121;
        public static int w_l_14 = 2131231122;
        public static int w_l_15 = 2131231123;
        public static int w_l_16 = 2131231124;
        public static int w_l_17 = 2131231125;
        public static int w_l_18 = 2131231126;
        public static int w_l_19 = 2131231127;
        public static int w_l_20 = 2131231128;
        public static int wind_avg_level = 2131231129;
        public static int wind_level = 2131231130;
        public static int working_level = 2131231131;
    }

    public static final class id {
        private id() {
        }

        public static int AdmindegreeView = 2131427329;
        public static int Admindegress = 2131427330;
        public static int CloseBack = 2131427337;
        public static int Outerview = 2131427351;
        public static int addAnemometerBtn = 2131427432;
        public static int addBtn = 2131427433;
        public static int admin = 2131427436;
        public static int admin_area = 2131427437;
        public static int admin_check = 2131427438;
        public static int admin_menu = 2131427439;
        public static int admin_open = 2131427440;
        public static int admin_pwd_edit = 2131427441;
        public static int after_sensor_compass = 2131427442;
        public static int after_sensor_incline = 2131427443;
        public static int all_tower = 2131427448;
        public static int anemometer_area = 2131427452;
        public static int anglesSettings = 2131427453;
        public static int app_info_layout = 2131427461;
        public static int app_update_area = 2131427462;
        public static int array2 = 2131427464;
        public static int array3 = 2131427465;
        public static int array4 = 2131427466;
        public static int attr_name = 2131427469;
        public static int attr_value = 2131427470;
        public static int attr_value2 = 2131427471;
        public static int attr_value3 = 2131427472;
        public static int avg_gage_bar = 2131427477;
        public static int avg_gage_bg = 2131427478;
        public static int avg_unit_ms = 2131427479;
        public static int avgwindIcon = 2131427480;
        public static int avgwindInfo = 2131427481;
        public static int avgwindTitle = 2131427482;
        public static int avoid1 = 2131427483;
        public static int avoid1_left = 2131427484;
        public static int avoid1_right = 2131427485;
        public static int avoid2 = 2131427486;
        public static int avoid2_left = 2131427487;
        public static int avoid2_right = 2131427488;
        public static int avoid_area = 2131427489;
        public static int btn3 = 2131427536;
        public static int btn_login = 2131427562;
        public static int cal_start = 2131427572;
        public static int cal_stop = 2131427573;
        public static int calibration = 2131427574;
        public static int calibrationg_card = 2131427575;
        public static int calibrationsettings = 2131427576;
        public static int cancel = 2131427581;
        public static int cardinal_points = 2131427584;
        public static int cardview = 2131427585;
        public static int chk_active = 2131427604;
        public static int chk_active_area = 2131427605;
        public static int choicesite = 2131427606;
        public static int choicetower = 2131427607;
        public static int cjib_length = 2131427611;
        public static int cjibicon = 2131427612;
        public static int clear_text = 2131427613;
        public static int compass_offset = 2131427631;
        public static int compassicon = 2131427632;
        public static int confirm = 2131427634;
        public static int connetion_status = 2131427637;
        public static int container = 2131427640;
        public static int content = 2131427642;
        public static int control_menu = 2131427652;
        public static int current_value = 2131427666;
        public static int dashCircle = 2131427671;
        public static int defaulSet = 2131427676;
        public static int des_cnt = 2131427680;
        public static int diffdegresslist = 2131427712;
        public static int dirBackward = 2131427714;
        public static int dirForward = 2131427715;
        public static int distance1 = 2131427722;
        public static int distance2 = 2131427723;
        public static int distance3 = 2131427724;
        public static int distance4 = 2131427725;
        public static int distance_1 = 2131427726;
        public static int distance_2 = 2131427727;
        public static int distance_column = 2131427728;
        public static int distance_views = 2131427729;
        public static int edit_baseTowerIdx = 2131427744;
        public static int edit_email = 2131427745;
        public static int edit_max_count = 2131427747;
        public static int edit_period_polling = 2131427748;
        public static int edit_pw = 2131427749;
        public static int edit_siteName = 2131427751;
        public static int edit_towercount = 2131427753;
        public static int edit_trolley_end = 2131427754;
        public static int edit_trolley_offset = 2131427755;
        public static int edittext = 2131427756;
        public static int exit = 2131427768;
        public static int frag1 = 2131427789;
        public static int frag10 = 2131427790;
        public static int frag11 = 2131427791;
        public static int frag12 = 2131427792;
        public static int frag13 = 2131427793;
        public static int frag14 = 2131427794;
        public static int frag15 = 2131427795;
        public static int frag16 = 2131427796;
        public static int frag17 = 2131427797;
        public static int frag18 = 2131427798;
        public static int frag19 = 2131427799;
        public static int frag2 = 2131427800;
        public static int frag20 = 2131427801;
        public static int frag21 = 2131427802;
        public static int frag22 = 2131427803;
        public static int frag23 = 2131427804;
        public static int frag24 = 2131427805;
        public static int frag25 = 2131427806;
        public static int frag3 = 2131427807;
        public static int frag4 = 2131427808;
        public static int frag5 = 2131427809;
        public static int frag6 = 2131427810;
        public static int frag7 = 2131427811;
        public static int frag8 = 2131427812;
        public static int frag9 = 2131427813;
        public static int gage_bar = 2131427818;
        public static int gage_bg = 2131427819;
        public static int gage_layout = 2131427820;
        public static int googleDrive = 2131427825;
        public static int header = 2131427860;
        public static int header_title = 2131427862;
        public static int image = 2131427878;
        public static int img_logo = 2131427885;
        public static int incline_offset = 2131427887;
        public static int incline_offset_ared = 2131427888;
        public static int inclineicon = 2131427889;
        public static int info_area = 2131427912;
        public static int ip = 2131427920;
        public static int itemroot = 2131427941;
        public static int jib_length = 2131427943;
        public static int jiblenicon = 2131427944;
        public static int launcherupdate = 2131427951;
        public static int layout_distance = 2131427954;
        public static int layout_root = 2131427955;
        public static int linechart = 2131427998;
        public static int log_scrollview = 2131428005;
        public static int login_layout = 2131428007;
        public static int logo = 2131428008;
        public static int logout = 2131428009;
        public static int lteinfo = 2131428010;
        public static int lv_tower = 2131428012;
        public static int mainlayout = 2131428020;
        public static int max_value = 2131428045;
        public static int ment = 2131428061;
        public static int modify = 2131428068;
        public static int nolink = 2131428122;
        public static int op_notice = 2131428134;
        public static int overlay_area = 2131428138;
        public static int pre_current_value = 2131428173;
        public static int pre_previous_value = 2131428174;
        public static int pre_squence_value = 2131428175;
        public static int previous_value = 2131428180;
        public static int progress = 2131428181;
        public static int progressBar = 2131428182;
        public static int radioGroup = 2131428191;
        public static int radiusicon = 2131428192;
        public static int readsensor = 2131428194;
        public static int recyclerView = 2131428197;
        public static int refresh = 2131428199;
        public static int req_distance_start = 2131428204;
        public static int req_distance_stop = 2131428205;
        public static int restaurant_top_card = 2131428206;
        public static int retry = 2131428207;
        public static int rightArea = 2131428210;
        public static int root = 2131428215;
        public static int rootview = 2131428216;
        public static int save = 2131428226;
        public static int save_cal = 2131428227;
        public static int save_ment = 2131428228;
        public static int save_site = 2131428231;
        public static int save_tower = 2131428232;
        public static int scrollView = 2131428240;
        public static int scrollViewRight = 2131428241;
        public static int sensor2_title = 2131428260;
        public static int sensor_area = 2131428261;
        public static int sensor_compass = 2131428262;
        public static int sensor_diff = 2131428263;
        public static int sensor_incline = 2131428264;
        public static int sensor_info_area = 2131428265;
        public static int set_end = 2131428269;
        public static int set_orgin = 2131428270;
        public static int simple_towerinfoview = 2131428279;
        public static int simul = 2131428280;
        public static int site_area = 2131428282;
        public static int site_name = 2131428283;
        public static int site_topic = 2131428284;
        public static int site_topic_tag = 2131428285;
        public static int sitelayout = 2131428286;
        public static int sitename = 2131428287;
        public static int sitetitle = 2131428288;
        public static int speed = 2131428301;
        public static int spin_kit = 2131428302;
        public static int squence_value = 2131428310;
        public static int start = 2131428318;
        public static int start_cal = 2131428323;
        public static int status = 2131428326;
        public static int stop = 2131428329;
        public static int tail = 2131428358;
        public static int tail_views = 2131428359;
        public static int thread_status = 2131428390;
        public static int title = 2131428394;
        public static int title_dummy = 2131428398;
        public static int towerCnt = 2131428409;
        public static int towerName = 2131428410;
        public static int tower_angle = 2131428411;
        public static int tower_counterjib_length = 2131428412;
        public static int tower_height = 2131428413;
        public static int tower_info_area = 2131428414;
        public static int tower_jib_length = 2131428415;
        public static int tower_number = 2131428416;
        public static int tower_slope = 2131428417;
        public static int tower_status_container = 2131428418;
        public static int tower_trolley = 2131428419;
        public static int tower_type = 2131428420;
        public static int tower_views = 2131428421;
        public static int towerid = 2131428422;
        public static int toweridicon = 2131428423;
        public static int towername = 2131428424;
        public static int trolleySettings = 2131428435;
        public static int trolley_cal_setup = 2131428436;
        public static int trolley_sensing_card = 2131428437;
        public static int trolley_sensor_reset = 2131428438;
        public static int trolley_settings = 2131428439;
        public static int trolley_settins_close = 2131428440;
        public static int tv_avg_wind_speed = 2131428442;
        public static int tv_cjiblength = 2131428443;
        public static int tv_compass = 2131428444;
        public static int tv_current_wind_speed = 2131428445;
        public static int tv_distance1 = 2131428446;
        public static int tv_distance1_title = 2131428447;
        public static int tv_distance2 = 2131428448;
        public static int tv_distance2_title = 2131428449;
        public static int tv_distance3 = 2131428450;
        public static int tv_distance3_title = 2131428451;
        public static int tv_distance4 = 2131428452;
        public static int tv_distance4_title = 2131428453;
        public static int tv_incline = 2131428454;
        public static int tv_ip_address = 2131428455;
        public static int tv_jiblength = 2131428456;
        public static int tv_progress = 2131428457;
        public static int tv_radius = 2131428458;
        public static int tv_server_name = 2131428459;
        public static int tv_site_name = 2131428460;
        public static int tv_tower_count = 2131428462;
        public static int tv_tower_name = 2131428463;
        public static int tv_towerid = 2131428464;
        public static int txt_distance1 = 2131428469;
        public static int txt_distance2 = 2131428470;
        public static int txt_distance3 = 2131428471;
        public static int txt_distance4 = 2131428472;
        public static int type_l = 2131428473;
        public static int type_t = 2131428474;
        public static int unit_ms = 2131428477;
        public static int update = 2131428480;
        public static int updatetime = 2131428482;
        public static int usersettings = 2131428488;
        public static int version_info = 2131428490;
        public static int vol_down = 2131428504;
        public static int vol_up = 2131428505;
        public static int volume_view = 2131428506;
        public static int warnning_fg = 2131428507;
        public static int windIcon = 2131428512;
        public static int windInfo = 2131428513;
        public static int windSiteName = 2131428514;
        public static int windTitle = 2131428515;
        public static int wind_area = 2131428516;
        public static int wind_info = 2131428517;
        public static int wind_title = 2131428518;
        public static int windavgreport = 2131428519;
        public static int windreport = 2131428520;
        public static int work_state = 2131428523;
        public static int x_distance = 2131428527;
        public static int y_distance = 2131428530;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_intro = 2131623967;
        public static int activity_site_detail = 2131623973;
        public static int activity_socket = 2131623974;
        public static int activity_tcp_demo = 2131623975;
        public static int add_site_layout = 2131623976;
        public static int anemometer_layout = 2131623979;
        public static int cacs_settings_menu = 2131623983;
        public static int compass = 2131623984;
        public static int dialog_update = 2131624003;
        public static int distance_info = 2131624005;
        public static int distance_list_att = 2131624006;
        public static int fragment_item = 2131624017;
        public static int fragment_tower_system = 2131624023;
        public static int item_images = 2131624032;
        public static int item_server = 2131624033;
        public static int item_site = 2131624034;
        public static int item_tower = 2131624035;
        public static int item_towerconfig = 2131624036;
        public static int line_chart = 2131624103;
        public static int monitoring_activity = 2131624121;
        public static int prevent_towerfragment = 2131624185;
        public static int preventactivity_main = 2131624186;
        public static int remote_switch_frag = 2131624187;
        public static int row_counter = 2131624189;
        public static int site_config = 2131624197;
        public static int tower_attr_info = 2131624217;
        public static int tower_attr_info_2_line = 2131624218;
        public static int tower_attr_info_3_line = 2131624219;
        public static int tower_attr_info_3_line_small = 2131624220;
        public static int tower_config = 2131624221;
        public static int tower_distance_view = 2131624222;
        public static int tower_info_view = 2131624223;
        public static int tower_status_view = 2131624224;
        public static int tower_view = 2131624225;
        public static int towersystem_layout = 2131624226;
        public static int trolley_config = 2131624227;
        public static int wind_avg_report = 2131624229;
        public static int wind_report = 2131624231;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755010;
        public static int ic_launcher_foreground = 2131755011;
        public static int ic_launcher_round = 2131755012;
    }

    public static final class string {
        private string() {
        }

        public static int AvoidZone_format = 2132017152;
        public static int all_tower_monitoring = 2132017182;
        public static int anemometer_server_list = 2132017184;
        public static int angle = 2132017185;
        public static int angle_format = 2132017186;
        public static int app_name = 2132017188;
        public static int avoid_degree_format = 2132017191;
        public static int between_tower_distance = 2132017192;
        public static int connected = 2132017234;
        public static int connecting_ap = 2132017235;
        public static int counterjiblength = 2132017239;
        public static int default_notification_channel_id = 2132017240;
        public static int degree_format = 2132017242;
        public static int degree_format_float = 2132017243;
        public static int degree_format_int = 2132017244;
        public static int distance = 2132017259;
        public static int distance_meter_format = 2132017260;
        public static int empty_site = 2132017261;
        public static int empty_towers = 2132017262;
        public static int enter = 2132017263;
        public static int find_ap = 2132017280;
        public static int foreground_service_running = 2132017284;
        public static int foreground_service_stop = 2132017285;
        public static int foreground_service_stop_comment = 2132017286;
        public static int hello_blank_fragment = 2132017292;
        public static int incline_format = 2132017298;
        public static int initialize = 2132017299;
        public static int jiblength = 2132017303;
        public static int jiblength_format = 2132017304;
        public static int meter_format = 2132017393;
        public static int meter_format_integer = 2132017394;
        public static int no_data_for_windspeed = 2132017433;
        public static int no_registration_device = 2132017434;
        public static int normal = 2132017435;
        public static int not_connected_ap = 2132017436;
        public static int not_connected_camera = 2132017437;
        public static int per_minute = 2132017447;
        public static int ready_all_device = 2132017453;
        public static int released = 2132017456;
        public static int selected = 2132017461;
        public static int site_list = 2132017467;
        public static int slope = 2132017468;
        public static int status = 2132017471;
        public static int total_tower_count = 2132017481;
        public static int tower = 2132017482;
        public static int towerNo_format = 2132017483;
        public static int towerNo_format2 = 2132017484;
        public static int tower_config = 2132017485;
        public static int tower_format = 2132017486;
        public static int tower_format2 = 2132017487;
        public static int tower_format3 = 2132017488;
        public static int tower_format4 = 2132017489;
        public static int tower_list = 2132017490;
        public static int tower_title = 2132017491;
        public static int towernumber = 2132017492;
        public static int towertype = 2132017493;
        public static int trolley = 2132017494;
        public static int trolley_config = 2132017495;
        public static int trolley_count_format = 2132017496;
        public static int trolley_current_value = 2132017497;
        public static int trolley_format = 2132017498;
        public static int trolley_format_int = 2132017499;
        public static int trolley_previous_value = 2132017500;
        public static int trolley_squence_value = 2132017501;
        public static int version = 2132017508;
        public static int wifi_on = 2132017510;
    }

    public static final class style {
        private style() {
        }

        public static int DividerHorizontal = 2132082978;
        public static int DividerVertical = 2132082979;
        public static int label_tab = 2132083924;
        public static int label_title = 2132083925;
        public static int label_value = 2132083926;
        public static int label_value2 = 2132083927;
        public static int reverse_label_title = 2132083928;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] CircleOuterView = {2130969056, 2130969231, 2130969233, 2130969276, 2130969380, 2130969381, 2130969383, 2130969429, 2130969443, 2130969488, 2130969489, 2130969650, 2130969863, 2130969916, 2130969941, 2130969942, 2130969948};
        public static int CircleOuterView_faceColor = 0;
        public static int CircleOuterView_initialValue = 1;
        public static int CircleOuterView_intScale = 2;
        public static int CircleOuterView_labelTextSize = 3;
        public static int CircleOuterView_lowerText = 4;
        public static int CircleOuterView_lowerTextSize = 5;
        public static int CircleOuterView_majorNickInterval = 6;
        public static int CircleOuterView_maxValue = 7;
        public static int CircleOuterView_minValue = 8;
        public static int CircleOuterView_needleColor = 9;
        public static int CircleOuterView_needleShadow = 10;
        public static int CircleOuterView_scaleColor = 11;
        public static int CircleOuterView_textSize = 12;
        public static int CircleOuterView_totalNicks = 13;
        public static int CircleOuterView_upperText = 14;
        public static int CircleOuterView_upperTextSize = 15;
        public static int CircleOuterView_valuePerNick = 16;
        public static int[] VolumeView = {2130969961, 2130969962, 2130969963, 2130969964};
        public static int VolumeView_volumeView_numOfLines = 0;
        public static int VolumeView_volumeView_selectedColorLines = 1;
        public static int VolumeView_volumeView_unselectedColorLines = 2;
        public static int VolumeView_volumeView_volume = 3;
        public static int[] arccircle = {2130968635, 2130969725};
        public static int arccircle_angle = 0;
        public static int arccircle_start = 1;
    }

    public static final class xml {
        private xml() {
        }

        public static int network_security_config = 2132279299;
        public static int provider_paths = 2132279300;
        public static int usb_device_filter = 2132279306;
    }
}
