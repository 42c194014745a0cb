package com.galtedor.ihulu;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

    public static final class string {
        public static final int start = 0x7f08015b;
        public static final int test = 0x7f08015c;
        public static final int tips = 0x7f080159;
        public static final int waiting = 0x7f080157;
		
	    public static final int zero=0x7f08016c;
		public static final int ten=0x7f08016d;
		public static final int time=0x7f080176;
		public static final int thousand=0x7f08016f;
		
		//User
		public static final int woman=0x7f08015e;
		public static final int user_signin=0x7f0802e1;
		public static final int user_signup=0x7f0802e2;
		
		public static final int sort_all = 0x7f0801a3;
		public static final int sort_bond = 0x7f0801a4;
		public static final int sort_profit = 0x7f0801a5;
		public static final int sort_cycle = 0x7f0801a6;
		public static final int sort_sale = 0x7f0801a7;
		public static final int sort_price = 0x7f0801a8;
		public static final int sort_new = 0x7f0801a9;
		public static final int sort_money = 0x7f0801aa;
		
		public static final int status_undo = 0x7f0801fd;
		public static final int status_do = 0x7f0801fe;
		public static final int status_disable = 0x7f0801ff;
		public static final int status_rebate = 0x7f080200;
		public static final int status_finish =0x7f080201;
		
		public static final int tag_sale = 0x7f080206;
		public static final int tag_rebate = 0x7f080207;
		
		public static final int time_error = 0x7f0802c9;
		public static final int sms_verity = 0x7f0802bb;
		
		public static final int updated_at = 0x7f0802c7;
		public static final int updated_just_now = 0x7f0802c8;
		public static final int shouxufei = 0x7f080238;
		public static final int shouxufei_hint = 0x7f080239;
		public static final int tixian = 0x7f080237;
		
		//User center
		public static final int user_free_balance = 0x7f08021b;
		public static final int user_freeze_balance = 0x7f08021c;
		public static final int user_forget = 0x7f0802e3;
		public static final int user_reset = 0x7f0802e4;
		
		public static final int share_weixin = 0x7f0802fe;
		public static final int share_pengyou = 0x7f0802ff;
		public static final int share_qq = 0x7f080300;
		public static final int share_msg = 0x7f080301;
		public static final int share_msg_content = 0x7f080306;
		public static final int share_image = 0x7f080302;
		public static final int share_url = 0x7f080303;
		public static final int share_content = 0x7f080305;
		public static final int share_title = 0x7f080304;
		
		public static final int spread_description = 0x7f080308;
		public static final int title_description = 0x7f080307;
		public static final int withdraw_description = 0x7f08030a;
		public static final int withdrawrule = 0x7f080162;
        public static final int sign_desc = 0x7f08030b;
		public static final int sign_present = 0x7f08030e;
		public static final int sign_present_signup = 0x7f08030f;
		public static final int sign_present_title = 0x7f08030d;
		
		public static final int withdraw = 0x7f080220;
		public static final int withdraw_card_add = 0x7f080221;
		public static final int withdraw_money = 0x7f0802f2;
		public static final int withdraw_tips1 = 0x7f0802f7;
		public static final int withdraw_tips2 = 0x7f0802f8;		
		public static final int withdraw_to_alipay = 0x7f0802f3;
		public static final int withdraw_to_wxinpay = 0x7f0802f4;
		public static final int withdraw_to_bank = 0x7f0802f5;
		public static final int withdraw_to_mobile = 0x7f0802f6;
		
		public static final int withdraw_alipay = 0x7f0802f9;
		public static final int withdraw_alipay_hint = 0x7f0802fb;
		public static final int withdraw_wxinname = 0x7f0802fa;
		public static final int withdraw_wxinname_hint = 0x7f0802fc;
		public static final int withdraw_mobile_hint = 0x7f0802fd;
		
		public static final int set_recommend = 0x7f080260;
		public static final int set_safe = 0x7f08026d;
		public static final int set_real_yes = 0x7f080269;
		public static final int set_real_upload = 0x7f08026b;
		public static final int set_signin_pwd_tips = 0x7f080272;
		public static final int set_user_tags = 0x7f080314;
		
		public static final int show_faq = 0x7f080317;
		
		public static final int unread_message_count = 0x7f080316;
		
		public static final int title_user_info =0x7f080227;
		public static final int user_money_total=0x7f080224;
		public static final int user_default_mobile=0x7f080223;
		public static final int user_use_bond_total=0x7f080222;
		public static final int user_rec_today=0x7f080225;
		public static final int user_rec_total=0x7f080226;
        public static final int user_address=0x7f080229;
		public static final int user_info=0x7f080228;
		public static final int user_card_add=0x7f08022a;
		public static final int user_card_add_title=0x7f08022b;
		public static final int user_card_select=0x7f08022c;
		public static final int user_withdraw=0x7f08022d;
		public static final int user_draw=0x7f08022e;
		public static final int user_bill_detail=0x7f080230;
		public static final int user_msg=0x7f08022f;
		public static final int user_bill_liushuihao=0x7f080231;
		public static final int user_bill_beizhu=0x7f080232;
		public static final int user_bill_money=0x7f080233;
		public static final int user_bill_time=0x7f080234;

		//User center 2
		public static final int title_activity_change_tag = 0x7f08031a;
		public static final int title_activity_tag_list = 0x7f080319;
		
		public static final int user_card=0x7f080219;
		public static final int user_seed=0x7f080218;
		public static final int user_tips=0x7f08021a;
		public static final int user_free_bond=0x7f08021e;
		public static final int user_use_bond=0x7f08021d;
		public static final int user_coupon=0x7f080217;
		public static final int user_dividend=0x7f080216;
		public static final int user_invite=0x7f080215;
		public static final int user_atten=0x7f080214;
		public static final int user_recommend=0x7f080213;
		
		public static final int user_fare=0x7f080212;
		public static final int user_order=0x7f080211;
		public static final int user_message=0x7f080210;
		public static final int user_mission=0x7f08020f;
		public static final int user_asset=0x7f08020e;

		//User center Share
		public static final int user_invite_link=0x7f08024c;
				
		public static final int user_invite_link_copy=0x7f08024d;
		
		public static final int user_invite_qrcode=0x7f08024a;
		public static final int user_invite_scan=0x7f08024b;
				
		//Invite
		public static final int user_invite_begin=0x7f08024e;
		public static final int user_invite_real=0x7f08024f;
		
		public static final int signin=0x7f080196;
		public static final int signin_desc=0x7f080197;
		public static final int signin_web_desc=0x7f080198;
		
		public static final int verify_title=0x7f080293;
		public static final int verify_tips1=0x7f080294;
		public static final int verify_signin=0x7f080295;
		public static final int verify_signin_tips=0x7f080298;
		public static final int verify_pay=0x7f080296;
		public static final int verify_pay_tips=0x7f080299;
		public static final int verify_card=0x7f080297;
		public static final int verify_card_tips=0x7f08029a;
		
		//verify card
		public static final int verify_info = 0x7f08029d;
		
		public static final int upload_log = 0x7f08012b;
		public static final int sys_notice = 0x7f080151;
		public static final int task_notice = 0x7f080153;
		
		public static final int share_to = 0x7f0801e1;
	
	    public static final int tb_munion_tip_download_prefix = 0x7f08031b;
	    
	    public static final int umeng_common_action_info_exist = 0x7f08031c;
	    public static final int umeng_common_info_interrupt = 0x7f08031d;
	    public static final int umeng_common_action_pause = 0x7f08031e;
	    public static final int umeng_common_action_continue = 0x7f08031f;
	    public static final int umeng_common_action_cancel = 0x7f080320;
	    public static final int umeng_common_download_notification_prefix = 0x7f080321;
	    public static final int umeng_common_pause_notification_prefix = 0x7f080322;
	    public static final int umeng_common_start_download_notification = 0x7f080323;
	    public static final int umeng_common_start_patch_notification = 0x7f080324;
	    public static final int umeng_common_network_break_alert = 0x7f080325;
	    public static final int umeng_common_download_failed = 0x7f080326;
	    public static final int umeng_common_download_finish = 0x7f080327;
	    public static final int umeng_common_patch_finish = 0x7f080328;
	    public static final int umeng_common_silent_download_finish = 0x7f080329;
	    public static final int umeng_common_icon = 0x7f08032a;
    }

	public static final class raw {
		
        public static final int beep = 0x7f040003;
		
        public static final int aliwx_itemmatch = 0x7f040000;
	
		public static final int aliwx_play_completed = 0x7f040001;
		
		public static final int aliwx_sent = 0x7f040002;

	}
	
	public static final class menu {
		public static final int main = 0x7f0d0000;
	}
	
}
