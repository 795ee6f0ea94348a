package de.welbevik.ning;

public final class R {
  private R() {}

  public static final class color {
    public static int colorAccent=0x7f06003d;

    public static int colorPrimary=0x7f06003f;

    public static int colorPrimaryDark=0x7f060040;

    public static int ic_app_icon_background=0x7f06008c;

    private color() {}
  }

  public static final class dimen {
    public static int text_margin=0x7f070379;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_app_icon_background=0x7f08009a;

    public static int ic_app_icon_foreground=0x7f08009b;

    public static int ic_arrow_downward_white_64dp=0x7f08009d;

    public static int ic_baseline_cast_48=0x7f08009f;

    public static int ic_baseline_devices_other_48=0x7f0800a0;

    public static int ic_baseline_layers_48=0x7f0800a1;

    public static int ic_baseline_phone_android_48=0x7f0800a2;

    public static int ic_baseline_router_48=0x7f0800a3;

    public static int ic_baseline_settings_ethernet_48=0x7f0800a4;

    public static int ic_baseline_speaker_48=0x7f0800a5;

    public static int ic_baseline_videogame_asset_48=0x7f0800a6;

    public static int ic_laptop_white_48dp=0x7f0800b8;

    public static int ic_memory_white_48dp=0x7f0800c3;

    public static int ic_network_check_black_48dp=0x7f0800ca;

    public static int ic_settings_ethernet_white_24dp=0x7f0800de;

    public static int ic_settings_white_24dp=0x7f0800df;

    private drawable() {}
  }

  public static final class id {
    public static int action_appPreferenceFragment=0x7f0b004e;

    public static int action_deviceFragment_to_deviceInfoFragment=0x7f0b0058;

    public static int appPreferenceFragment=0x7f0b0084;

    public static int deviceFragment=0x7f0b0174;

    public static int deviceHwAddressTextView=0x7f0b0175;

    public static int deviceInfoFragment=0x7f0b0176;

    public static int deviceIpTextView=0x7f0b0177;

    public static int deviceNameTextView=0x7f0b0178;

    public static int deviceTypeTextView=0x7f0b0179;

    public static int deviceVendorTextView=0x7f0b017a;

    public static int device_icon=0x7f0b017b;

    public static int devicesList=0x7f0b017c;

    public static int imageView=0x7f0b022b;

    public static int interface_select_title=0x7f0b024d;

    public static int ipTextView=0x7f0b0251;

    public static int list=0x7f0b029f;

    public static int macTextView=0x7f0b02ad;

    public static int nav_graph=0x7f0b0307;

    public static int nav_host_fragment=0x7f0b0308;

    public static int portNumberTextView=0x7f0b034a;

    public static int progressBar=0x7f0b0356;

    public static int protocolTextView=0x7f0b0359;

    public static int serviceNameTextView=0x7f0b03ac;

    public static int swipeDownImage=0x7f0b03f3;

    public static int swipeDownView=0x7f0b03f4;

    public static int swipeDownViewImage=0x7f0b03f5;

    public static int textView=0x7f0b0413;

    public static int textView10=0x7f0b0414;

    public static int textView2=0x7f0b0415;

    public static int textView3=0x7f0b0416;

    public static int textView4=0x7f0b0417;

    public static int textView6=0x7f0b0418;

    public static int textView7=0x7f0b0419;

    public static int textView8=0x7f0b041a;

    public static int textView9=0x7f0b041b;

    public static int title_detail=0x7f0b042d;

    public static int toolbar=0x7f0b0433;

    public static int vendorTextView=0x7f0b0489;

    private id() {}
  }

  public static final class layout {
    public static int activity_ipscan=0x7f0e0020;

    public static int drawer_header_layout=0x7f0e0048;

    public static int fragment_device=0x7f0e004e;

    public static int fragment_deviceinfo_list=0x7f0e004f;

    public static int fragment_network_list=0x7f0e0052;

    public static int fragment_port_item=0x7f0e0055;

    public static int spinner_item=0x7f0e0106;

    private layout() {}
  }

  public static final class menu {
    public static int drawer_menu=0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_app_icon=0x7f100000;

    public static int ic_app_icon_round=0x7f100001;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph=0x7f110000;

    private navigation() {}
  }

  public static final class string {
    public static int app_name=0x7f140024;

    public static int device_icon=0x7f14005e;

    public static int device_type_cast=0x7f14005f;

    public static int device_type_game_console=0x7f140060;

    public static int device_type_home_appliance=0x7f140061;

    public static int device_type_network_device=0x7f140062;

    public static int device_type_pc=0x7f140063;

    public static int device_type_phone=0x7f140064;

    public static int device_type_router=0x7f140065;

    public static int device_type_soc=0x7f140066;

    public static int device_type_speaker=0x7f140067;

    public static int device_type_unknown=0x7f140068;

    public static int device_type_vm=0x7f140069;

    public static int error_network_not_found=0x7f140072;

    public static int field_name_device_ip=0x7f14007b;

    public static int field_name_device_mac=0x7f14007c;

    public static int field_name_device_name=0x7f14007d;

    public static int field_name_device_type=0x7f14007e;

    public static int field_name_vendor_name=0x7f14007f;

    public static int hideMacAddressDetails=0x7f14008d;

    public static int interfaces_submenu=0x7f140094;

    public static int preferences_submenu=0x7f14012b;

    public static int snackbar_copy_message=0x7f14013d;

    public static int swipe_down_to_scan_the_network=0x7f140142;

    public static int this_device=0x7f140143;

    public static int title_card_device_info=0x7f140145;

    public static int title_device_detail=0x7f140146;

    public static int title_network_overview=0x7f140147;

    public static int title_open_ports=0x7f140148;

    private string() {}
  }

  public static final class style {
    public static int AppTheme=0x7f150008;

    private style() {}
  }

  public static final class xml {
    public static int app_preference_fragment=0x7f180000;

    private xml() {}
  }
}
