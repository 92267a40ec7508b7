package com.example.test_periscopedemo;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int location=0x7f040002;
        public static final int me=0x7f040003;
        public static final int weather=0x7f040001;
        public static final int white=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int arrow_left=0x7f020000;
        public static final int arrow_right=0x7f020001;
        public static final int bg1=0x7f020002;
        public static final int bottom30=0x7f020003;
        public static final int custom_loc=0x7f020004;
        public static final int girl83=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int icon40_normal=0x7f020007;
        public static final int icon40_press=0x7f020008;
        public static final int icon72=0x7f020009;
        public static final int item=0x7f02000a;
        public static final int item_press=0x7f02000b;
        public static final int layout_head=0x7f02000c;
        public static final int line=0x7f02000d;
        public static final int line_qianse=0x7f02000e;
        public static final int location40_normal=0x7f02000f;
        public static final int location40_press=0x7f020010;
        public static final int location_arrows=0x7f020011;
        public static final int location_arrows48=0x7f020012;
        public static final int location_arrows64=0x7f020013;
        public static final int location_arrows72=0x7f020014;
        public static final int location_arrows96=0x7f020015;
        public static final int location_arrows_red=0x7f020016;
        public static final int login_bar=0x7f020017;
        public static final int login_char=0x7f020018;
        public static final int login_icon=0x7f020019;
        public static final int login_over=0x7f02001a;
        public static final int me_normal=0x7f02001b;
        public static final int me_presse=0x7f02001c;
        public static final int name_icon=0x7f02001d;
        public static final int pl_blue=0x7f02001e;
        public static final int pl_red=0x7f02001f;
        public static final int pl_yellow=0x7f020020;
        public static final int psw_icon=0x7f020021;
        public static final int qq=0x7f020022;
        public static final int top=0x7f020023;
        public static final int top_bar_bg=0x7f020024;
        public static final int weather_dayu=0x7f020025;
        public static final int weather_dayu64=0x7f020026;
        public static final int weather_duoyun=0x7f020027;
        public static final int weather_duoyun32=0x7f020028;
        public static final int weather_duoyun64=0x7f020029;
        public static final int weather_duoyunzhuanzhenyu=0x7f02002a;
        public static final int weather_duoyunzhuanzhenyu64=0x7f02002b;
        public static final int weather_leiyu=0x7f02002c;
        public static final int weather_leiyu64=0x7f02002d;
        public static final int weather_logo=0x7f02002e;
        public static final int weather_qing=0x7f02002f;
        public static final int weather_qing64=0x7f020030;
        public static final int weather_xiaoyu=0x7f020031;
        public static final int weather_xiaoyu64=0x7f020032;
        public static final int weather_xue=0x7f020033;
        public static final int weather_xue64=0x7f020034;
        public static final int weather_yingzhuazhenyu=0x7f020035;
        public static final int weather_yingzhuazhenyu64=0x7f020036;
        public static final int weixin=0x7f020037;
        public static final int xinlang=0x7f020038;
    }
    public static final class id {
        public static final int action_settings=0x7f090041;
        public static final int bmapview=0x7f090013;
        public static final int btn_login=0x7f09001b;
        public static final int btn_msgAddr=0x7f090003;
        public static final int btn_regist=0x7f09001a;
        public static final int button1=0x7f090000;
        public static final int button2=0x7f090006;
        public static final int et_login_psw=0x7f090019;
        public static final int et_login_userName=0x7f090018;
        public static final int iBtn_Login=0x7f090020;
        public static final int iBtn_custom=0x7f090014;
        public static final int ibtn_login_back=0x7f090017;
        public static final int imageView1=0x7f09001f;
        public static final int iv_afterDayStyle=0x7f09003b;
        public static final int iv_logo=0x7f09001c;
        public static final int iv_nextDayStyle=0x7f090034;
        public static final int iv_toDayStyle=0x7f09002d;
        public static final int iv_weatherStyle=0x7f090028;
        public static final int layout_bottom=0x7f09001e;
        public static final int layout_gpsAddr=0x7f090023;
        public static final int layout_niName=0x7f090021;
        public static final int listView=0x7f090012;
        public static final int locationImg=0x7f09000b;
        public static final int locationLayout=0x7f09000a;
        public static final int meImg=0x7f09000e;
        public static final int meLayout=0x7f09000d;
        public static final int rl_login_back=0x7f090016;
        public static final int textView1=0x7f090002;
        public static final int textView2=0x7f090001;
        public static final int textView3=0x7f090004;
        public static final int tv_addr=0x7f090015;
        public static final int tv_afterDay=0x7f09003a;
        public static final int tv_afterDayStyle=0x7f090040;
        public static final int tv_afterDay_o1=0x7f09003d;
        public static final int tv_afterDay_o2=0x7f09003f;
        public static final int tv_afterDay_tempBottom=0x7f09003e;
        public static final int tv_afterDay_tempTop=0x7f09003c;
        public static final int tv_chatNumber=0x7f090024;
        public static final int tv_cityName=0x7f090025;
        public static final int tv_gpsAddr=0x7f090010;
        public static final int tv_location=0x7f09000c;
        public static final int tv_me=0x7f09000f;
        public static final int tv_neChen=0x7f090022;
        public static final int tv_nextDay=0x7f090033;
        public static final int tv_nextDayStyle=0x7f090039;
        public static final int tv_nextDay_o1=0x7f090036;
        public static final int tv_nextDay_o2=0x7f090038;
        public static final int tv_nextDay_tempBottom=0x7f090037;
        public static final int tv_nextDay_tempTop=0x7f090035;
        public static final int tv_sd=0x7f09002b;
        public static final int tv_style=0x7f090029;
        public static final int tv_temp=0x7f090026;
        public static final int tv_time=0x7f090011;
        public static final int tv_toDay=0x7f09002c;
        public static final int tv_toDayStyle=0x7f090032;
        public static final int tv_toDay_o1=0x7f09002f;
        public static final int tv_toDay_o2=0x7f090031;
        public static final int tv_toDay_tempBottom=0x7f090030;
        public static final int tv_toDay_tempTop=0x7f09002e;
        public static final int tv_userName=0x7f090005;
        public static final int tv_wdAndws=0x7f09002a;
        public static final int tv_weather=0x7f090009;
        public static final int tv_weatherTime=0x7f090027;
        public static final int viewPager=0x7f09001d;
        public static final int weatherImg=0x7f090008;
        public static final int weatherLayout=0x7f090007;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int bottom=0x7f030001;
        public static final int list_item=0x7f030002;
        public static final int list_main=0x7f030003;
        public static final int location_main=0x7f030004;
        public static final int login=0x7f030005;
        public static final int main=0x7f030006;
        public static final int me_main=0x7f030007;
        public static final int weather_main=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
