package com.galtedor.ihulu;

public final class R {
	public static final class layout {
		/** Create from the res/layout/ac_fragment_footer.xml resource file.
		 */
		 
		public static final int ac_fragment_footer = 0x7f030000;
		/** Create from the res/layout/ac_fragment_main.xml resource file.
		 */
		 
		public static final int ac_fragment_main = 0x7f030001;
		/** Create from the res/layout/ac_guide.xml resource file.
		 */
		 
		public static final int ac_guide = 0x7f030002;
		/** Create from the res/layout/ac_launch.xml resource file.
		 */
		 
		public static final int ac_launch = 0x7f030003;
		
		public static final int activity_bottom_sheet_number_code_view = 0x7f030004;
		
		public static final int activity_capture = 0x7f030005;
		
		public static final int activity_float_view = 0x7f030006;
		
		public static final int activity_main = 0x7f030007;
		/**
		 * Create from the res/layout/addr.xml resource file.
		 */
		 
		public static final int addr = 0x7f030008;
		/**
		 * Create from the res/layout/addr_item.xml resource file.
		 */
		 
		public static final int addr_item = 0x7f030009;
		
		public static final int aliwx_activity_at_msg_list = 0x7f03000a;
		
		public static final int aliwx_activity_send_at_msg_detail = 0x7f03000b;
		
		public static final int aliwx_activity_videoplayer = 0x7f03000c;
		
		public static final int aliwx_alert_dialog = 0x7f03000d;
		
		public static final int aliwx_at_message_receive_item = 0x7f03000e;
		
		public static final int aliwx_at_message_receive_item_title = 0x7f03000f;
		
		public static final int aliwx_at_message_send_item = 0x7f030010;
		
		public static final int aliwx_audio_flipper_from = 0x7f030011;
		
		public static final int aliwx_audio_flipper_to = 0x7f030012;
		
		public static final int aliwx_chatting = 0x7f030013;
		
		public static final int aliwx_chatting_bottom_selfhelp_menu_layout = 0x7f030014;
		
		public static final int aliwx_chatting_detail = 0x7f030015;
		
		public static final int aliwx_chatting_detail_audio_unread = 0x7f030016;
		
		public static final int aliwx_chatting_detail_custom_msg = 0x7f030017;
		
		public static final int aliwx_chatting_detail_download_image_progress = 0x7f030018;
		
		public static final int aliwx_chatting_detail_download_video_init = 0x7f030019;
		
		public static final int aliwx_chatting_detail_download_video_progress = 0x7f03001a;
		
		public static final int aliwx_chatting_detail_feedback_view = 0x7f03001b;
		
		public static final int aliwx_chatting_detail_first_new_msg_notify = 0x7f03001c;
		
		public static final int aliwx_chatting_detail_from = 0x7f03001d;
		
		public static final int aliwx_chatting_detail_gif = 0x7f03001e;
		
		public static final int aliwx_chatting_detail_grid = 0x7f03001f;
		
		public static final int aliwx_chatting_detail_item = 0x7f030020;
		
		public static final int aliwx_chatting_detail_item_focus_item = 0x7f030021;
		
		public static final int aliwx_chatting_detail_item_leftname = 0x7f030022;
		
		public static final int aliwx_chatting_detail_item_sendstate = 0x7f030023;
		
		public static final int aliwx_chatting_detail_item_time = 0x7f030024;
		
		public static final int aliwx_chatting_detail_item_video_size_stub = 0x7f030025;
		
		public static final int aliwx_chatting_detail_left_from = 0x7f030026;
		
		public static final int aliwx_chatting_detail_left_name = 0x7f030027;
		
		public static final int aliwx_chatting_detail_left_right_head = 0x7f030028;
		
		public static final int aliwx_chatting_detail_list = 0x7f030029;
		
		public static final int aliwx_chatting_detail_msg_unread_count = 0x7f03002a;
		
		public static final int aliwx_chatting_detail_phrase_list = 0x7f03002b;
		
		public static final int aliwx_chatting_detail_play_video_btn = 0x7f03002c;
		
		public static final int aliwx_chatting_detail_receive_state = 0x7f03002d;
		
		public static final int aliwx_chatting_detail_send_state = 0x7f03002e;
		
		public static final int aliwx_chatting_detail_show_gif_progress = 0x7f03002f;
		
		public static final int aliwx_chatting_detail_smily = 0x7f030030;
		
		public static final int aliwx_chatting_detail_smily_radio = 0x7f030031;
		
		public static final int aliwx_chatting_detail_upload_video_progress = 0x7f030032;
		
		public static final int aliwx_chatting_expand_view_pager_layout = 0x7f030033;
		
		public static final int aliwx_check_code = 0x7f030034;
		
		public static final int aliwx_cloud_chat_pwd_dialog = 0x7f030035;
		
		public static final int aliwx_cloud_pwd_settting_hint = 0x7f030036;
		
		public static final int aliwx_common_popup_bg = 0x7f030037;
		
		public static final int aliwx_common_simple_title = 0x7f030038;
		
		public static final int aliwx_contacts_header_layout = 0x7f030039;
		
		public static final int aliwx_contacts_layout = 0x7f03003a;
		
		public static final int aliwx_conversation_custom_view_item = 0x7f03003b;
		
		public static final int aliwx_custom_item_without_head = 0x7f03003c;
		
		public static final int aliwx_default_chatting_title = 0x7f03003d;
		
		public static final int aliwx_empty_head_imageview = 0x7f03003e;
		
		public static final int aliwx_enlarge_enhanced_text = 0x7f03003f;
		
		public static final int aliwx_enlarge_enhanced_text_activity = 0x7f030040;
		
		public static final int aliwx_enter_chatting_room_layout = 0x7f030041;
		
		public static final int aliwx_fast_send_photo_popup_window = 0x7f030042;
		
		public static final int aliwx_fast_send_photo_popup_window_cover = 0x7f030043;
		
		public static final int aliwx_feedback = 0x7f030044;
		
		public static final int aliwx_feedback_edit_view = 0x7f030045;
		
		public static final int aliwx_fragment_at_msg_list = 0x7f030046;
		
		public static final int aliwx_fragment_contacts = 0x7f030047;
		
		public static final int aliwx_fragment_send_at_message_detail = 0x7f030048;
		
		public static final int aliwx_gif_smily_item = 0x7f030049;
		
		public static final int aliwx_gif_smily_show_layout = 0x7f03004a;
		
		public static final int aliwx_image_detail_fragment = 0x7f03004b;
		
		public static final int aliwx_image_view = 0x7f03004c;
		
		public static final int aliwx_imageview = 0x7f03004d;
		
		public static final int aliwx_imageviewer = 0x7f03004e;
		
		public static final int aliwx_list_dialog_item = 0x7f03004f;
		
		public static final int aliwx_list_dialog_layout = 0x7f030050;
		
		public static final int aliwx_member_item = 0x7f030051;
		
		public static final int aliwx_message = 0x7f030052;
		
		public static final int aliwx_message_item = 0x7f030053;
		
		public static final int aliwx_message_layout = 0x7f030054;
		
		public static final int aliwx_multi_image_player = 0x7f030055;
		
		public static final int aliwx_multi_pick_album = 0x7f030056;
		
		public static final int aliwx_multi_pick_album_item = 0x7f030057;
		
		public static final int aliwx_multi_pick_gallery = 0x7f030058;
		
		public static final int aliwx_multi_pick_gallery_item = 0x7f030059;
		
		public static final int aliwx_pull_down_refresh_toast = 0x7f03005a;
		
		public static final int aliwx_pull_to_refresh_header = 0x7f03005b;
		
		public static final int aliwx_pull_to_refresh_header_1 = 0x7f03005c;
		
		public static final int aliwx_record_dialog = 0x7f03005d;
		
		public static final int aliwx_reply_bar_select = 0x7f03005e;
		
		public static final int aliwx_search_text = 0x7f03005f;
		
		public static final int aliwx_select_dialog = 0x7f030060;
		
		public static final int aliwx_select_dialog_item = 0x7f030061;
		
		public static final int aliwx_select_dialog_multichoice = 0x7f030062;
		
		public static final int aliwx_select_dialog_singlechoice = 0x7f030063;
		
		public static final int aliwx_self_help_menu_click_progress_layout = 0x7f030064;
		
		public static final int aliwx_self_help_menu_navigation_layout = 0x7f030065;
		
		public static final int aliwx_self_menu = 0x7f030066;
		
		public static final int aliwx_send_at_msg_detail_contact_item = 0x7f030067;
		
		public static final int aliwx_sliding_tab_receive = 0x7f030068;
		
		public static final int aliwx_sliding_tab_send = 0x7f030069;
		
		public static final int aliwx_smiley_detail_layout = 0x7f03006a;
		
		public static final int aliwx_smiley_indicator_item = 0x7f03006b;
		
		public static final int aliwx_smiley_layout = 0x7f03006c;
		
		public static final int aliwx_smily_delete_button = 0x7f03006d;
		
		public static final int aliwx_smily_item = 0x7f03006e;
		
		public static final int aliwx_template_audio_item = 0x7f03006f;
		
		public static final int aliwx_template_cloud_auto_reply_item = 0x7f030070;
		
		public static final int aliwx_template_custom_item = 0x7f030071;
		
		public static final int aliwx_template_flex_grid_item = 0x7f030072;
		
		public static final int aliwx_template_flow_item = 0x7f030073;
		
		public static final int aliwx_template_horizontal_item = 0x7f030074;
		
		public static final int aliwx_template_image_text_item = 0x7f030075;
		
		public static final int aliwx_template_text_item = 0x7f030076;
		
		public static final int aliwx_template_vertical_item = 0x7f030077;
		
		public static final int aliwx_template_webview_item = 0x7f030078;
		
		public static final int aliwx_title_bar_shadow = 0x7f030079;
		
		public static final int aliwx_title_self_state = 0x7f03007a;
		
		public static final int aliwx_tooltip_chatwindow = 0x7f03007b;
		
		public static final int aliwx_tooltip_chatwindow_2 = 0x7f03007c;
		
		public static final int aliwx_tooltip_chatwindow_rec_funbar = 0x7f03007d;
		
		public static final int aliwx_tooltip_chatwindow_rec_text = 0x7f03007e;
		
		public static final int aliwx_tooltip_head = 0x7f03007f;
		
		public static final int aliwx_tooltip_popwindows = 0x7f030080;
		
		public static final int aliwx_tribe_member_item = 0x7f030081;
		
		public static final int aliwx_tribe_member_layout = 0x7f030082;
		/**
		 * Create from the res/layout/banner_item.xml resource file.
		 */
		 
		public static final int banner_item = 0x7f030083;
		/**
		 * Create from the res/layout/cate_radiobutton.xml resource file.
		 */
		 
		public static final int cate_radiobutton = 0x7f030084;
		
		public static final int chatting_selfhelp_menu_bar = 0x7f030085;
		
		public static final int chatting_selfhelp_sub_menu_item = 0x7f030086;
		
		public static final int chatting_selfhelp_sub_menu_list = 0x7f030087;
		public static final int choice_checkbox = 0x7f030088;
		
		public static final int com_taobao_tae_sdk_progress_dialog = 0x7f030089;
		
		public static final int com_taobao_tae_sdk_web_view_activity = 0x7f03008a;
		
		public static final int com_taobao_tae_sdk_web_view_activity_feedback = 0x7f03008b;
		
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar = 0x7f03008c;
		
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback = 0x7f03008d;
		
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete = 0x7f03008e;
		
		public static final int com_taobao_tae_sdk_web_view_menu = 0x7f03008f;
		
		public static final int com_taobao_tae_sdk_web_view_menu_item = 0x7f030090;
		
		public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f030091;
		
		public static final int com_taobao_tea_sdk_web_view_actvity_selectpicturepopwindows = 0x7f030092;
		
		public static final int commnet_post = 0x7f030093;
		/**
		 * Create from the res/layout/coupon.xml resource file.
		 */
		 
		public static final int coupon = 0x7f030094;
		/**
		 * Create from the res/layout/coupon_item.xml resource file.
		 */
		 
		public static final int coupon_item = 0x7f030095;
		/**
		 * Create from the res/layout/dialog_alert.xml resource file.
		 */
		 
		public static final int dialog_alert = 0x7f030096;
		/**
		 * Create from the res/layout/dialog_confirm.xml resource file.
		 */
		 
		public static final int dialog_confirm = 0x7f030097;
		/**
		 * Create from the res/layout/dialog_loading.xml resource file.
		 */
		 
		public static final int dialog_loading = 0x7f030098;
		/**
		 * Create from the res/layout/dialog_mission_done.xml resource file.
		 */
		 
		public static final int dialog_mission_done = 0x7f030099;
		
		public static final int dialog_mission_slide = 0x7f03009a;
		
		public static final int dialog_mission_stream = 0x7f03009b;
		/**
		 * Create from the res/layout/dialog_pass.xml resource file.
		 */
		 
		public static final int dialog_pass = 0x7f03009c;
		/**
		 * Create from the res/layout/dialog_popup.xml resource file.
		 */
		 
		public static final int dialog_popup = 0x7f03009d;
		/**
		 * Create from the res/layout/dialog_popup_guide.xml resource file.
		 */
		 
		public static final int dialog_popup_guide = 0x7f03009e;
		/**
		 * Create from the res/layout/dialog_popup_signed.xml resource file.
		 */
		 
		public static final int dialog_popup_signed = 0x7f03009f;
		/**
		 * Create from the res/layout/dialog_rule.xml resource file.
		 */
		 
		public static final int dialog_rule = 0x7f0300a0;
		/**
		 * Create from the res/layout/dialog_third_confirm.xml resource file.
		 */
		 
		public static final int dialog_third_confirm = 0x7f0300a1;
		/**
		 * Create from the res/layout/dialog_tip.xml resource file.
		 */
		 
		public static final int dialog_tip = 0x7f0300a2;
		/**
		 * Create from the res/layout/dialog_tip_mission.xml resource file.
		 */
		 
		public static final int dialog_tip_mission = 0x7f0300a3;
		
		public static final int dialog_tip_pay = 0x7f0300a4;
		/**
		 * Create from the res/layout/dialog_update.xml resource file.
		 */
		 
		public static final int dialog_update = 0x7f0300a5;
		/**
		 * Create from the res/layout/dialog_user_set.xml resource file.
		 */
		 
		public static final int dialog_user_set = 0x7f0300a6;
		/**
		 * Create from the res/layout/dialog_verify.xml resource file.
		 */
		 
		public static final int dialog_verify = 0x7f0300a7;
		
		public static final int dialog_webview = 0x7f0300a8;
		/**
		 * Create from the res/layout/dialog_weixin.xml resource file.
		 */
		 
		public static final int dialog_weixin = 0x7f0300a9;
		/**
		 * Create from the res/layout/dialog_withdraw.xml resource file.
		 */
		 
		public static final int dialog_withdraw = 0x7f0300aa;
		/**
		 * Create from the res/layout/empty.xml resource file.
		 */
		 
		public static final int empty = 0x7f0300ab;
		/**
		 * Create from the res/layout/empty_addr.xml resource file.
		 */
		 
		public static final int empty_addr = 0x7f0300ac;
		/**
		 * Create from the res/layout/empty_atten.xml resource file.
		 */
		 
		public static final int empty_atten = 0x7f0300ad;
		/**
		 * Create from the res/layout/empty_coupon.xml resource file.
		 */
		 
		public static final int empty_coupon = 0x7f0300ae;
		/**
		 * Create from the res/layout/empty_mission.xml resource file.
		 */
		 
		public static final int empty_mission = 0x7f0300af;
		/**
		 * Create from the res/layout/empty_order.xml resource file.
		 */
		 
		public static final int empty_order = 0x7f0300b0;
		/**
		 * Create from the res/layout/empty_search.xml resource file.
		 */
		 
		public static final int empty_search = 0x7f0300b1;
		/**
		 * Create from the res/layout/empty_user.xml resource file.
		 */
		 
		public static final int empty_user = 0x7f0300b2;
		/**
		 * Create from the res/layout/empty_wifi.xml resource file.
		 */
		 
		public static final int empty_wifi = 0x7f0300b3;
		/** Create from the res/layout/filter_radio.xml resource file.
		 */
		 
		public static final int filter_radio = 0x7f0300b4;
		/** Create from the res/layout/float_ball.xml resource file.
		 */
		 
		public static final int float_ball = 0x7f0300b5;
		/**
		 * Create from the res/layout/fragment_cate_rb.xml resource file.
		 */
		 
		public static final int fragment_cate_rb = 0x7f0300b6;
		/**
		 * Create from the res/layout/fragment_goods.xml resource file.
		 */
		 
		public static final int fragment_goods = 0x7f0300b7;
		/**
		 * Create from the res/layout/fragment_goods_sort.xml resource file.
		 */
		 
		public static final int fragment_goods_sort = 0x7f0300b8;
		/**
		 * Create from the res/layout/fragment_header.xml resource file.
		 */
		 
		public static final int fragment_header = 0x7f0300b9;
		/**
		 * Create from the res/layout/fragment_mission.xml resource file.
		 */
		 
		public static final int fragment_mission = 0x7f0300ba;
		/**
		 * Create from the res/layout/fragment_mission_sort.xml resource file.
		 */
		 
		public static final int fragment_mission_sort = 0x7f0300bb;
		/**
		 * Create from the res/layout/fragment_rb.xml resource file.
		 */
		 
		public static final int fragment_rb = 0x7f0300bc;
		/**
		 * Create from the res/layout/fragment_today.xml resource file.
		 */
		 
		public static final int fragment_today = 0x7f0300bd;
		/**
		 * Create from the res/layout/fragment_today_article_item.xml resource file.
		 */
		 
		public static final int fragment_today_article_item = 0x7f0300be;
		/**
		 * Create from the res/layout/fragment_today_asset_item.xml resource file.
		 */
		 
		public static final int fragment_today_asset_item = 0x7f0300bf;
		/**
		 * Create from the res/layout/fragment_today_goods_item.xml resource file.
		 */
		 
		public static final int fragment_today_goods_item = 0x7f0300c0;
		/** Create from the res/layout/fragment_today_header.xml resource file.
		 */
		 
		public static final int fragment_today_header = 0x7f0300c1;
		/** Create from the res/layout/fragment_today_header_old.xml resource file.
		 */
		 
		public static final int fragment_today_header_old = 0x7f0300c2;
		/**
		 * Create from the res/layout/fragment_today_item.xml resource file.
		 */
		 
		public static final int fragment_today_item = 0x7f0300c3;
		/**
		 * Create from the res/layout/fragment_today_menu_item.xml resource file.
		 */
		 
		public static final int fragment_today_menu_item = 0x7f0300c4;
		/**
		 * Create from the res/layout/fragment_today_mission_grid_item.xml resource file.
		 */
		 
		public static final int fragment_today_mission_grid_item = 0x7f0300c5;
		/**
		 * Create from the res/layout/fragment_today_mission_item.xml resource file.
		 */
		 
		public static final int fragment_today_mission_item = 0x7f0300c6;
		/**
		 * Create from the res/layout/fragment_today_mission_list_item.xml resource file.
		 */
		 
		public static final int fragment_today_mission_list_item = 0x7f0300c7;
		/** Create from the res/layout/fragment_user.xml resource file.
		 */
		 
		public static final int fragment_user = 0x7f0300c8;
		/**
		 * Create from the res/layout/fragment_user_menu.xml resource file.
		 */
		 
		public static final int fragment_user_menu = 0x7f0300c9;
		/**
		 * Create from the res/layout/fragment_user_preview.xml resource file.
		 */
		 
		public static final int fragment_user_preview = 0x7f0300ca;
		/**
		 * Create from the res/layout/goods_buy.xml resource file.
		 */
		 
		public static final int goods_buy = 0x7f0300cb;
		/**
		 * Create from the res/layout/goods_confirm.xml resource file.
		 */
		 
		public static final int goods_confirm = 0x7f0300cc;
		/** Create from the res/layout/goods_detail.xml resource file.
		 */
		 
		public static final int goods_detail = 0x7f0300cd;
		/** Create from the res/layout/goods_item.xml resource file.
		 */
		 
		public static final int goods_item = 0x7f0300ce;
		/**
		 * Create from the res/layout/goods_search.xml resource file.
		 */
		 
		public static final int goods_search = 0x7f0300cf;
		/**
		 * Create from the res/layout/goods_share.xml resource file.
		 */
		 
		public static final int goods_share = 0x7f0300d0;
		/**
		 * Create from the res/layout/imageview.xml resource file.
		 */
		 
		public static final int imageview = 0x7f0300d1;
		
		public static final int item_view_input_group_code = 0x7f0300d2;
		
		public static final int jpush_richpush_actionbar_layout = 0x7f0300d3;
		/** Create from the res/layout/list_page.xml resource file.
		 */
		 
		public static final int list_page = 0x7f0300d4;
		
		public static final int message_center_content = 0x7f0300d5;
		
		public static final int message_content_descrip = 0x7f0300d6;
		
		public static final int message_text_desc = 0x7f0300d7;
		/**
		 * Create from the res/layout/mission_app.xml resource file.
		 */
		 
		public static final int mission_app = 0x7f0300d8;
		/**
		 * Create from the res/layout/mission_confirm.xml resource file.
		 */
		 
		public static final int mission_confirm = 0x7f0300d9;
		/**
		 * Create from the res/layout/mission_image.xml resource file.
		 */
		 
		public static final int mission_image = 0x7f0300da;
		/**
		 * Create from the res/layout/mission_item.xml resource file.
		 */
		 
		public static final int mission_item = 0x7f0300db;
		/**
		 * Create from the res/layout/mission_search.xml resource file.
		 */
		 
		public static final int mission_search = 0x7f0300dc;
		/**
		 * Create from the res/layout/mission_search_cate_item.xml resource file.
		 */
		 
		public static final int mission_search_cate_item = 0x7f0300dd;
		/**
		 * Create from the res/layout/mission_search_list.xml resource file.
		 */
		 
		public static final int mission_search_list = 0x7f0300de;
		/**
		 * Create from the res/layout/mission_share.xml resource file.
		 */
		 
		public static final int mission_share = 0x7f0300df;
		
		public static final int mission_signup = 0x7f0300e0;
		/**
		 * Create from the res/layout/mission_upload.xml resource file.
		 */
		 
		public static final int mission_upload = 0x7f0300e1;
		
		public static final int mission_url = 0x7f0300e2;
		/**
		 * Create from the res/layout/mission_video.xml resource file.
		 */
		 
		public static final int mission_video = 0x7f0300e3;
		/** Create from the res/layout/region_choice.xml resource file.
		 */
		 
		public static final int region_choice = 0x7f0300e4;
		/** Create from the res/layout/region_choice_item.xml resource file.
		 */
		 
		public static final int region_choice_item = 0x7f0300e5;
		/**
		 * Create from the res/layout/search.xml resource file.
		 */
		 
		public static final int search = 0x7f0300e6;
		/** Create from the res/layout/share.xml resource file.
		 */
		 
		public static final int share = 0x7f0300e7;
		/** Create from the res/layout/star_left.xml resource file.
		 */
		 
		public static final int star_left = 0x7f0300e8;
		/** Create from the res/layout/star_right.xml resource file.
		 */
		 
		public static final int star_right = 0x7f0300e9;
		
		public static final int tb_munion_aditem = 0x7f0300ea;
		
		public static final int umeng_common_download_notification = 0x7f0300eb;
		
		public static final int umeng_update_dialog = 0x7f0300ec;
		
		public static final int update_notification = 0x7f0300ed;
		
		public static final int user_activitynotice_item = 0x7f0300ee;
		/**
		 * Create from the res/layout/user_addr.xml resource file.
		 */
		 
		public static final int user_addr = 0x7f0300ef;
		/**
		 * Create from the res/layout/user_addr_add.xml resource file.
		 */
		 
		public static final int user_addr_add = 0x7f0300f0;
		/**
		 * Create from the res/layout/user_addr_edit.xml resource file.
		 */
		 
		public static final int user_addr_edit = 0x7f0300f1;
		/** Create from the res/layout/user_addr_item.xml resource file.
		 */
		 
		public static final int user_addr_item = 0x7f0300f2;
		/** Create from the res/layout/user_asset.xml resource file.
		 */
		 
		public static final int user_asset = 0x7f0300f3;
		/** Create from the res/layout/user_asset_item.xml resource file.
		 */
		 
		public static final int user_asset_item = 0x7f0300f4;
		/**
		 * Create from the res/layout/user_atten.xml resource file.
		 */
		 
		public static final int user_atten = 0x7f0300f5;
		/**
		 * Create from the res/layout/user_bill.xml resource file.
		 */
		 
		public static final int user_bill = 0x7f0300f6;
		/**
		 * Create from the res/layout/user_bill_detail.xml resource file.
		 */
		 
		public static final int user_bill_detail = 0x7f0300f7;
		/**
		 * Create from the res/layout/user_bill_group.xml resource file.
		 */
		 
		public static final int user_bill_group = 0x7f0300f8;
		/**
		 * Create from the res/layout/user_bill_header.xml resource file.
		 */
		 
		public static final int user_bill_header = 0x7f0300f9;
		/**
		 * Create from the res/layout/user_bill_item.xml resource file.
		 */
		 
		public static final int user_bill_item = 0x7f0300fa;
		/**
		 * Create from the res/layout/user_bill_search.xml resource file.
		 */
		 
		public static final int user_bill_search = 0x7f0300fb;
		/**
		 * Create from the res/layout/user_bill_select.xml resource file.
		 */
		 
		public static final int user_bill_select = 0x7f0300fc;
		/**
		 * Create from the res/layout/user_bill_select_cate.xml resource file.
		 */
		 
		public static final int user_bill_select_cate = 0x7f0300fd;
		/**
		 * Create from the res/layout/user_bill_select_cate_item.xml resource file.
		 */
		 
		public static final int user_bill_select_cate_item = 0x7f0300fe;
		/**
		 * Create from the res/layout/user_bill_select_time.xml resource file.
		 */
		 
		public static final int user_bill_select_time = 0x7f0300ff;
		/**
		 * Create from the res/layout/user_bill_select_time_item.xml resource file.
		 */
		 
		public static final int user_bill_select_time_item = 0x7f030100;
		/** Create from the res/layout/user_bind_mobile.xml resource file.
		 */
		 
		public static final int user_bind_mobile = 0x7f030101;
		/**
		 * Create from the res/layout/user_bond.xml resource file.
		 */
		 
		public static final int user_bond = 0x7f030102;
		/**
		 * Create from the res/layout/user_bond_header.xml resource file.
		 */
		 
		public static final int user_bond_header = 0x7f030103;
		/**
		 * Create from the res/layout/user_bond_item.xml resource file.
		 */
		 
		public static final int user_bond_item = 0x7f030104;
		/**
		 * Create from the res/layout/user_card.xml resource file.
		 */
		 
		public static final int user_card = 0x7f030105;
		/**
		 * Create from the res/layout/user_card_add.xml resource file.
		 */
		 
		public static final int user_card_add = 0x7f030106;
		/**
		 * Create from the res/layout/user_card_edit.xml resource file.
		 */
		 
		public static final int user_card_edit = 0x7f030107;
		/**
		 * Create from the res/layout/user_card_item.xml resource file.
		 */
		 
		public static final int user_card_item = 0x7f030108;
		/** Create from the res/layout/user_coupon.xml resource file.
		 */
		 
		public static final int user_coupon = 0x7f030109;
		/** Create from the res/layout/user_coupon_item.xml resource file.
		 */
		 
		public static final int user_coupon_item = 0x7f03010a;
		/**
		 * Create from the res/layout/user_dividend.xml resource file.
		 */
		 
		public static final int user_dividend = 0x7f03010b;
		/**
		 * Create from the res/layout/user_dividend_item.xml resource file.
		 */
		 
		public static final int user_dividend_item = 0x7f03010c;
		/** Create from the res/layout/user_feedback.xml resource file.
		 */
		 
		public static final int user_feedback = 0x7f03010d;
		/**
		 * Create from the res/layout/user_forget_step_1.xml resource file.
		 */
		 
		public static final int user_forget_step_1 = 0x7f03010e;
		/**
		 * Create from the res/layout/user_forget_step_2.xml resource file.
		 */
		 
		public static final int user_forget_step_2 = 0x7f03010f;
		/**
		 * Create from the res/layout/user_goods.xml resource file.
		 */
		 
		public static final int user_goods = 0x7f030110;
		/**
		 * Create from the res/layout/user_goods_item.xml resource file.
		 */
		 
		public static final int user_goods_item = 0x7f030111;
		/**
		 * Create from the res/layout/user_header.xml resource file.
		 */
		 
		public static final int user_header = 0x7f030112;
		/**
		 * Create from the res/layout/user_history_luckybag.xml resource file.
		 */
		 
		public static final int user_history_luckybag = 0x7f030113;
		/**
		 * Create from the res/layout/user_info.xml resource file.
		 */
		 
		public static final int user_info = 0x7f030114;
		/**
		 * Create from the res/layout/user_invite.xml resource file.
		 */
		 
		public static final int user_invite = 0x7f030115;
		/** Create from the res/layout/user_invite_list.xml resource file.
		 */
		 
		public static final int user_invite_list = 0x7f030116;
		/** Create from the res/layout/user_invite_list_item.xml resource file.
		 */
		 
		public static final int user_invite_list_item = 0x7f030117;
		/** Create from the res/layout/user_lucky_bag.xml resource file.
		 */
		 
		public static final int user_lucky_bag = 0x7f030118;
		/** Create from the res/layout/user_lucky_history_item.xml resource file.
		 */
		 
		public static final int user_lucky_history_item = 0x7f030119;
		/** Create from the res/layout/user_luckybag_item.xml resource file.
		 */
		 
		public static final int user_luckybag_item = 0x7f03011a;
		/**
		 * Create from the res/layout/user_message.xml resource file.
		 */
		 
		public static final int user_message = 0x7f03011b;
		/**
		 * Create from the res/layout/user_message_item.xml resource file.
		 */
		 
		public static final int user_message_item = 0x7f03011c;
		
		public static final int user_messagecenter_item = 0x7f03011d;
		public static final int user_messagecenter_item_lasted = 0x7f03011e;
		/**
		 * Create from the res/layout/user_mission.xml resource file.
		 */
		 
		public static final int user_mission = 0x7f03011f;
		/**
		 * Create from the res/layout/user_mission_process.xml resource file.
		 */
		 
		public static final int user_mission_process = 0x7f030120;
		/**
		 * Create from the res/layout/user_mission_spread_item.xml resource file.
		 */
		 
		public static final int user_mission_spread_item = 0x7f030121;
		/** Create from the res/layout/user_mobile.xml resource file.
		 */
		 
		public static final int user_mobile = 0x7f030122;
		/** Create from the res/layout/user_mobile_edit.xml resource file.
		 */
		 
		public static final int user_mobile_edit = 0x7f030123;
		/**
		 * Create from the res/layout/user_mobile_recharge.xml resource file.
		 */
		 
		public static final int user_mobile_recharge = 0x7f030124;
		/**
		 * Create from the res/layout/user_mobile_recharge_item.xml resource file.
		 */
		 
		public static final int user_mobile_recharge_item = 0x7f030125;
		/**
		 * Create from the res/layout/user_myasset.xml resource file.
		 */
		 
		public static final int user_myasset = 0x7f030126;
		/**
		 * Create from the res/layout/user_nickname_edit.xml resource file.
		 */
		 
		public static final int user_nickname_edit = 0x7f030127;
		/**
		 * Create from the res/layout/user_note.xml resource file.
		 */
		 
		public static final int user_note = 0x7f030128;
		/**
		 * Create from the res/layout/user_order.xml resource file.
		 */
		 
		public static final int user_order = 0x7f030129;
		/**
		 * Create from the res/layout/user_order_item.xml resource file.
		 */
		 
		public static final int user_order_item = 0x7f03012a;
		/** Create from the res/layout/user_pay.xml resource file.
		 */
		 
		public static final int user_pay = 0x7f03012b;
		/** Create from the res/layout/user_pay_item.xml resource file.
		 */
		 
		public static final int user_pay_item = 0x7f03012c;
		/** Create from the res/layout/user_pay_pwd_edit.xml resource file.
		 */
		 
		public static final int user_pay_pwd_edit = 0x7f03012d;
		/**
		 * Create from the res/layout/user_pay_pwd_set_step_1.xml resource file.
		 */
		 
		public static final int user_pay_pwd_set_step_1 = 0x7f03012e;
		/**
		 * Create from the res/layout/user_pay_pwd_set_step_2.xml resource file.
		 */
		 
		public static final int user_pay_pwd_set_step_2 = 0x7f03012f;
		/** Create from the res/layout/user_pay_type.xml resource file.
		 */
		 
		public static final int user_pay_type = 0x7f030130;
		/**
		 * Create from the res/layout/user_profile.xml resource file.
		 */
		 
		public static final int user_profile = 0x7f030131;
		/**
		 * Create from the res/layout/user_real.xml resource file.
		 */
		 
		public static final int user_real = 0x7f030132;
		/**
		 * Create from the res/layout/user_real_confirm.xml resource file.
		 */
		 
		public static final int user_real_confirm = 0x7f030133;
		/**
		 * Create from the res/layout/user_real_edit.xml resource file.
		 */
		 
		public static final int user_real_edit = 0x7f030134;
		/**
		 * Create from the res/layout/user_real_upload.xml resource file.
		 */
		 
		public static final int user_real_upload = 0x7f030135;
		/** Create from the res/layout/user_rebate.xml resource file.
		 */
		 
		public static final int user_rebate = 0x7f030136;
		/** Create from the res/layout/user_rebate_item.xml resource file.
		 */
		 
		public static final int user_rebate_item = 0x7f030137;
		/** Create from the res/layout/user_safe_verify.xml resource file.
		 */
		 
		public static final int user_safe_verify = 0x7f030138;
		/** Create from the res/layout/user_seed.xml resource file.
		 */
		 
		public static final int user_seed = 0x7f030139;
		/**
		 * Create from the res/layout/user_seed_header.xml resource file.
		 */
		 
		public static final int user_seed_header = 0x7f03013a;
		/**
		 * Create from the res/layout/user_seed_item.xml resource file.
		 */
		 
		public static final int user_seed_item = 0x7f03013b;
		/**
		 * Create from the res/layout/user_setting.xml resource file.
		 */
		 
		public static final int user_setting = 0x7f03013c;
		/**
		 * Create from the res/layout/user_setting_about.xml resource file.
		 */
		 
		public static final int user_setting_about = 0x7f03013d;
		/**
		 * Create from the res/layout/user_setting_header.xml resource file.
		 */
		 
		public static final int user_setting_header = 0x7f03013e;
		/**
		 * Create from the res/layout/user_signed_fragment.xml resource file.
		 */
		 
		public static final int user_signed_fragment = 0x7f03013f;
		/** Create from the res/layout/user_signed_header.xml resource file.
		 */
		 
		public static final int user_signed_header = 0x7f030140;
		/** Create from the res/layout/user_signin.xml resource file.
		 */
		 
		public static final int user_signin = 0x7f030141;
		/** Create from the res/layout/user_signin_pwd_edit.xml resource file.
		 */
		 
		public static final int user_signin_pwd_edit = 0x7f030142;
		/** Create from the res/layout/user_signup.xml resource file.
		 */
		 
		public static final int user_signup = 0x7f030143;
		
		public static final int user_systemnotice_item = 0x7f030144;
		/** Create from the res/layout/user_task.xml resource file.
		 */
		 
		public static final int user_task = 0x7f030145;
		
		public static final int user_task1 = 0x7f030146;
		
		public static final int user_task_activity = 0x7f030147;
		
		public static final int user_task_advertise_item = 0x7f030148;
		/**
		 * Create from the res/layout/user_task_item.xml resource file.
		 */
		 
		public static final int user_task_item = 0x7f030149;
		
		public static final int user_upload = 0x7f03014a;
		/**
		 * Create from the res/layout/user_verify.xml resource file.
		 */
		 
		public static final int user_verify = 0x7f03014b;
		/** Create from the res/layout/user_verify_card.xml resource file.
		 */
		 
		public static final int user_verify_card = 0x7f03014c;
		/**
		 * Create from the res/layout/user_verify_pay.xml resource file.
		 */
		 
		public static final int user_verify_pay = 0x7f03014d;
		/** Create from the res/layout/user_verify_signin.xml resource file.
		 */
		 
		public static final int user_verify_signin = 0x7f03014e;
		/** Create from the res/layout/user_withdraw.xml resource file.
		 */
		 
		public static final int user_withdraw = 0x7f03014f;
		/** Create from the res/layout/user_withdraw_alipay.xml resource file.
		 */
		 
		public static final int user_withdraw_alipay = 0x7f030150;
		/** Create from the res/layout/user_withdraw_bank.xml resource file.
		 */
		 
		public static final int user_withdraw_bank = 0x7f030151;
		/** Create from the res/layout/user_withdraw_card.xml resource file.
		 */
		 
		public static final int user_withdraw_card = 0x7f030152;
		/** Create from the res/layout/user_withdraw_card_item.xml resource file.
		 */
		 
		public static final int user_withdraw_card_item = 0x7f030153;
		/** Create from the res/layout/user_withdraw_mobile.xml resource file.
		 */
		 
		public static final int user_withdraw_mobile = 0x7f030154;
		/** Create from the res/layout/user_withdraw_wxinpay.xml resource file.
		 */
		 
		public static final int user_withdraw_wxinpay = 0x7f030155;
		/** Create from the res/layout/view_bottom_sheet_input_code.xml resource file.
		 */
		 
		public static final int view_bottom_sheet_input_code = 0x7f030156;
		/** Create from the res/layout/view_input_group_code.xml resource file.
		 */
		 
		public static final int view_input_group_code = 0x7f030157;
		/** Create from the res/layout/view_number_edit.xml resource file.
		 */
		 
		public static final int view_number_edit = 0x7f030158;
		/** Create from the res/layout/view_number_input_layout.xml resource file.
		 */
		 
		public static final int view_number_input_layout = 0x7f030159;
		/** Create from the res/layout/webview.xml resource file.
		 */
		 
		public static final int webview = 0x7f03015a;
		/**
		 * Create from the res/layout/webview_pop.xml resource file.
		 */
		 
		public static final int webview_pop = 0x7f03015b;
		/** Create from the res/layout/withdrawtype_item.xml resource file.
		 */
		 
		public static final int withdrawtype_item = 0x7f03015c;
	}
	
	public static final class integer {
		
		public static final int aliwx_max_chat_inputtext_lines =0x7f0a0002;
		
		public static final int aliwx_max_chatting_word_length = 0x7f0a0000;
		
		public static final int aliwx_max_gif_in_wifi_size =0x7f0a0003;
		
		public static final int aliwx_max_gif_not_wifi_size =0x7f0a0004;
		
		public static final int aliwx_once_read_msg_size = 0x7f0a0001;
		
		public static final int aliwx_visible = 0x7f0a0005;
	}
	
	public static final class id {
		public static final int Lin = 0x7f0b0250;
		public static final int PullToRefreshExpandableListViewID = 0x7f0b0001;
		public static final int PullToRefreshListViewID =0x7f0b0000;
		public static final int _an = 0x7f0b0035;
		public static final int _load = 0x7f0b0036;
		public static final int _mainRadioGroup = 0x7f0b001e;
		public static final int about_version_code = 0x7f0b0019;
		public static final int action_settings = 0x7f0b03f6;
		public static final int actionbarLayoutId =0x7f0b02bd;
		public static final int ad_image = 0x7f0b0310;
		public static final int adsRl = 0x7f0b0038;
		public static final int album_iv = 0x7f0b0190;
		public static final int album_list = 0x7f0b018e;
		public static final int album_name = 0x7f0b0191;
		public static final int album_num = 0x7f0b0192;
		public static final int album_pic = 0x7f0b018f;
		public static final int alertTitle = 0x7f0b0060;
		public static final int aliwx_at_content = 0x7f0b0127;
		public static final int aliwx_at_image =0x7f0b0128;
		public static final int aliwx_at_msg_unread = 0x7f0b0129;
		public static final int aliwx_cancel_search = 0x7f0b01ac;
		public static final int aliwx_download_fail = 0x7f0b0058;
		public static final int aliwx_dummy_list_top = 0x7f0b013f;
		public static final int aliwx_empty_image = 0x7f0b013a;
		public static final int aliwx_empty_text = 0x7f0b013b;
		public static final int aliwx_fb_edit_tv = 0x7f0b0131;
		public static final int aliwx_fragment_contacts = 0x7f0b0138;
		public static final int aliwx_friends_letter = 0x7f0b013d;
		public static final int aliwx_friends_overlay = 0x7f0b013e;
		public static final int aliwx_gallery = 0x7f0b0203;
		public static final int aliwx_head = 0x7f0b011f;
		public static final int aliwx_list_dialog_cancel_btn = 0x7f0b016e;
		public static final int aliwx_list_dialog_item = 0x7f0b016a;
		public static final int aliwx_list_dialog_item_check = 0x7f0b016b;
		public static final int aliwx_list_dialog_list = 0x7f0b016d;
		public static final int aliwx_list_dialog_title = 0x7f0b016c;
		public static final int aliwx_list_top = 0x7f0b011d;
		public static final int aliwx_listview = 0x7f0b013c;
		public static final int aliwx_noresult_arrow = 0x7f0b01b0;
		public static final int aliwx_noresult_layout =0x7f0b01ae;
		public static final int aliwx_noresult_tip = 0x7f0b01af;
		public static final int aliwx_receive_at_msg_content = 0x7f0b0074;
	}
}
