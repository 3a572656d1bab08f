package com.yc.handbook;

public final class R {
    public static final class anim {
        public static final int scalestyle=0x7f040000;
        public static final int shape=0x7f040001;
    }
    public static final class attr {
    	public static final int background=0x7f010000;
    	public static final int primaryText=0x7f010001;
    	public static final int secondaryTextColor=0x7f010002;
    	public static final int isTesting=0x7f010004;
    	public static final int refresh=0x7f010003;
    }
    public static final class drawable {
        public static final int baise=0x7f02000b;
        public static final int black=0x7f02000f;
        public static final int blue=0x7f020009;
        public static final int chengse=0x7f02000d;
        public static final int darkgray=0x7f020006;
        public static final int green=0x7f020008;
        public static final int huibai=0x7f02000c;
        public static final int huise=0x7f02000a;
        public static final int icon=0x7f020000;
        public static final int line=0x7f020001;
        public static final int list_bg=0x7f020002;
        public static final int main_bg=0x7f020003;
        public static final int selector=0x7f020004;
        public static final int small_title=0x7f020005;
        public static final int whie=0x7f02000e;
        public static final int white=0x7f020007;
    }
    public static final class layout {
        public static final int child_layout=0x7f030000;
        public static final int child_show=0x7f030001;
        public static final int com_add_adwo=0x7f030002;
        public static final int list_corner=0x7f030003;
        public static final int list_item=0x7f030004;
        public static final int main=0x7f030005;
        public static final int mylistviewstyle=0x7f030006;
        public static final int push_up_in=0x7f030007;
        public static final int push_up_out=0x7f030008;
        public static final int show=0x7f030009;
        public static final int title=0x7f03000a;
        public static final int web_view_show=0x7f03000b;
        public static final int zoom_in=0x7f03000c;
        public static final int zoom_out=0x7f03000d;
    }
    public static final class string {
        public static final int alert_dialog_cancel=0x7f050005;
        public static final int alert_dialog_ok=0x7f050004;
        public static final int alert_dialog_two_buttons_title=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int back=0x7f050002;
        public static final int home=0x7f050001;
        public static final int no=0x7f050006;
        public static final int yes=0x7f050007;

    }
    public static final class id{
        public static final int chb=0x7f060008;
        public static final int main_grid=0x7f060007;
        public static final int time=0x7f060006;
        public static final int text=0x7f060005;
        public static final int ad1=0x7f060004;
        public static final int topTextView=0x7f060009;
        public static final int bottomTextView=0x7f06000a;
        public static final int title=0x7f06000b;
        public static final int title_img=0x7f06000c;
        public static final int title_name=0x7f06000d;
    	public static final int directory_ChildId=0x7f060003;
    	public static final int webvShowId=0x7f060011;
    	public static final int title_home=0x7f060010;
    	public static final int title_msg=0x7f06000f;
    	public static final int title_back=0x7f06000e;
    	public static final int homeMsgTitleId=0x7f060000;
    	public static final int listLinearLayout=0x7f060001;
        public static final int childImgId=0x7f060002;
    
    }
    
    
public static final class styleable{
public static final int[] com_adwo_adsdk_AdwoAdView ={
	0x7f010000,0x7f010001,0x7f010002,0x7f010003,0x7f010004};
//attr中获取到对应资源项的索引值
    public static final int com_adwo_adsdk_AdwoAdView_background=0;
    public static final int com_adwo_adsdk_AdwoAdView_primaryText=1;
    public static final int com_adwo_adsdk_AdwoAdView_secondaryTextColor=2;
    public static final int com_adwo_adsdk_AdwoAdView_refresh=3;
    public static final int com_adwo_adsdk_AdwoAdView_isTesting=4;
}
}
