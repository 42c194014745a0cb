package com.galtedor.ihulu;

public final class R {
    public static final class styleable {
        public static final int[] RoundAngleImageView = {2130772019, 2130772020};
        public static final int[] CircleImageView = {2130772021, 2130772022};
        public static final int[] MyViewPager = {2130772018};
        public static final int[] NumberCodeView = {2130771968};
        public static final int[] ChattingSelfHelpMenuBar = {2130771999, 2130772000, 2130772001, 2130772002, 2130772003,
                2130772004};
        public static final int ChattingSelfHelpMenuBar_menuMaxTextLength = 5;
        public static final int ChattingSelfHelpMenuBar_menuTextColor = 2;
        public static final int ChattingSelfHelpMenuBar_menuTextSize = 0;
        public static final int ChattingSelfHelpMenuBar_subMenuMaxTextLength = 4;
        public static final int ChattingSelfHelpMenuBar_subMenuTextColor = 3;
        public static final int ChattingSelfHelpMenuBar_subMenuTextSize = 1;
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_width = 0;
        public static final int MyViewPager_show_cycle = 0;
        public static final int NumberCodeView_isPassword = 0;
        public static final int RoundAngleImageView_roundHeight = 1;
        public static final int RoundAngleImageView_roundWidth = 0;
        public static final int[] RoundedImageView = {16843037, 2130772006, 2130772007, 2130772008, 2130772009,
                2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017};
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 7;
        public static final int RoundedImageView_riv_border_width = 6;
        public static final int RoundedImageView_riv_corner_radius = 1;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 2;
        public static final int RoundedImageView_riv_corner_radius_top_right = 3;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;
        public static final int[] aliwx_PullToRefresh = {2130772005};
        public static final int aliwx_PullToRefresh_aliwx_ptrShowIndicator = 0;
    }

    public static final class style {
        public static final int AnimBottomInOut = 2131296334;
        public static final int AnimationActivity = 2131296320;
        public static final int AppBaseTheme = 2131296318;
        public static final int AppTheme = 2131296319;
        public static final int BottomToTop = 2131296331;
        public static final int CouponSortStyle = 2131296327;
        public static final int CustomWindowTitleBackground = 2131296316;
        public static final int FindBtnStyle = 2131296323;
        public static final int FooterStyle = 2131296321;
        public static final int HorizontalLine = 2131296258;
        public static final int InputGroupCodeViewLine = 2131296257;
        public static final int InputGroupCodeViewNumber = 2131296256;
        public static final int MissionBtnStyle = 2131296324;
        public static final int MissionBtnStyleNoBg = 2131296326;
        public static final int MissionBtnStyle_signed = 2131296325;
        public static final int MyDialogStyleBottom = 2131296335;
        public static final int ProjectBtnStyle = 2131296322;
        public static final int RightPush = 2131296333;
        public static final int RightPushTheme = 2131296332;
        public static final int SortBtnStyle = 2131296328;
        public static final int StoreExchangeTheme = 2131296330;
        public static final int Aliwx_ChattingDetailStyle_default = 2131296265;
        public static final int Aliwx_ChattingDetailStyle_green = 2131296267;
        public static final int Aliwx_ChattingDetailStyle_orange = 2131296268;
        public static final int Aliwx_ContentOverlay = 2131296263;
        public static final int Aliwx_ContentOverlay_default = 2131296266;
        public static final int Aliwx_ConverationStyle_default = 2131296264;
        public static final int Aliwx_DialogWindowTitle = 2131296298;
        public static final int aliwx_My_Theme_Dialog_Alert = 2131296297;
        public static final int Aliwx_Theme_Translucent = 2131296295;
        public static final int Aliwx_WXAnimation_Activity = 2131296269;
        public static final int aliwx_chatting_detail_chat_send_style = 2131296292;
        public static final int aliwx_chatting_detail_expand_style = 2131296289;
        public static final int aliwx_chatting_detail_input_text_style = 2131296288;
        public static final int aliwx_chatting_detail_item_style = 2131296299;
        public static final int aliwx_chatting_detail_phrase_style = 2131296290;
        public static final int aliwx_chatting_detail_record_button_style = 2131296287;
        public static final int aliwx_chatting_detail_record_style = 2131296291;
        public static final int aliwx_chatting_detail_show_time_style = 2131296283;
        public static final int aliwx_chatting_detail_sysmsg_style = 2131296286;
        public static final int aliwx_chatting_detail_text_left_style = 2131296285;
        public static final int aliwx_chatting_detail_text_right_style = 2131296284;
        public static final int aliwx_check_code_question_style = 2131296296;
        public static final int aliwx_column_first_grade_style = 2131296307;
        public static final int aliwx_column_first_grade_with_click_style = 2131296308;
        public static final int aliwx_column_msg_style_1_line = 2131296281;
        public static final int aliwx_column_msg_time_style = 2131296282;
        public static final int aliwx_column_msg_title_style = 2131296280;
        public static final int aliwx_column_second_grade_style = 2131296312;
        public static final int aliwx_column_second_grade_with_click_style = 2131296313;
        public static final int aliwx_column_third_grade_style = 2131296309;
        public static final int aliwx_column_third_grade_with_click_style = 2131296310;
        public static final int aliwx_common_first_text_style = 2131296260;
        public static final int aliwx_common_head_style = 2131296262;
        public static final int aliwx_common_head_view_style = 2131296294;
        public static final int aliwx_common_head_view_style_external = 2131296314;
        public static final int aliwx_common_popup_bg_animation = 2131296305;
        public static final int aliwx_common_text_shadow_white_offset_0_2_75_down = 2131296311;
        public static final int aliwx_common_title_left_btn_shadow = 2131296272;
        public static final int aliwx_common_title_left_btn_shadow_white = 2131296273;
        public static final int aliwx_common_title_right_btn_shadow = 2131296274;
        public static final int aliwx_common_title_right_btn_shadow_white = 2131296275;
        public static final int aliwx_common_title_style = 2131296270;
        public static final int aliwx_common_title_style_blue = 2131296271;
        public static final int aliwx_common_title_text_shadow = 2131296276;
        public static final int aliwx_common_title_text_shadow_white = 2131296277;
        public static final int aliwx_common_white_btn_text_style = 2131296261;
        public static final int aliwx_dividedListStyle = 2131296259;
        public static final int aliwx_messageactivity_menu_animation = 2131296306;
        public static final int aliwx_pull_to_refresh_text_sytle = 2131296293;
        public static final int aliwx_radio_button_style = 2131296279;
        public static final int aliwx_self_title_text_shadow = 2131296278;
        public static final int dialog = 2131296329;
        public static final int feedback_title = 2131296315;
        public static final int goods_focus_price_style = 2131296304;
        public static final int order_focus_grey_style = 2131296303;
        public static final int order_focus_id_grey_style = 2131296301;
        public static final int order_focus_id_style = 2131296302;
        public static final int popup_window = 2131296317;
        public static final int trade_focus_title_style = 2131296300;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131231539;
        public static final int UMBreak_Network = 2131231531;
        public static final int UMDialog_InstallAPK = 2131231543;
        public static final int UMGprsCondition = 2131231537;
        public static final int UMIgnore = 2131231541;
        public static final int UMNewVersion = 2131231533;
        public static final int UMNotNow = 2131231540;
        public static final int UMTargetSize = 2131231536;
        public static final int UMToast_IsUpdating = 2131231542;
        public static final int UMUpdateCheck = 2131231544;
        public static final int UMUpdateContent = 2131231534;
        public static final int UMUpdateNow = 2131231538;
        public static final int UMUpdateSize = 2131231535;
        public static final int UMUpdateTitle = 2131231532;
        public static final int about_feedback = 2131231420;
        public static final int about_feedback_contact_hint = 2131231422;
        public static final int about_feedback_content_hint = 2131231421;
        public static final int about_note = 2131231424;
        public static final int about_note_content = 2131231425;
        public static final int about_tips = 2131231426;
        public static final int about_update = 2131231423;
        public static final int act_notice = 2131231058;
        public static final int action_settings = 2131230722;
        public static final int ad_pic = 2131231137;
        public static final int ad_vid = 2131231138;
        public static final int addr_add = 2131231393;
        public static final int addr_addr = 2131231397;
        public static final int addr_consignee = 2131231394;
        public static final int addr_default = 2131231398;
        public static final int addr_isdefault = 2131231399;
        public static final int addr_mobile = 2131231395;
        public static final int addr_region = 2131231396;
        public static final int alisdk_message_10000_action = 2131230807;
        public static final int alisdk_message_10000_message = 2131230806;
        public static final int alisdk_message_10000_name = 2131230805;
        public static final int alisdk_message_10000_type = 2131230808;
        public static final int alisdk_message_10002_action = 2131230741;
        public static final int alisdk_message_10002_message = 2131230740;
        public static final int alisdk_message_10002_name = 2131230739;
        public static final int alisdk_message_10002_type = 2131230742;
        public static final int alisdk_message_10003_action = 2131230811;
        public static final int alisdk_message_10003_message = 2131230810;
        public static final int alisdk_message_10003_name = 2131230809;
        public static final int alisdk_message_10003_type = 2131230812;
        public static final int alisdk_message_10004_action = 2131230815;
        public static final int alisdk_message_10004_message = 2131230814;
        public static final int alisdk_message_10004_name = 2131230813;
        public static final int alisdk_message_10004_type = 2131230816;
        public static final int alisdk_message_10005_action = 2131230831;
        public static final int alisdk_message_10005_message = 2131230830;
        public static final int alisdk_message_10005_name = 2131230829;
        public static final int alisdk_message_10005_type = 2131230832;
        public static final int alisdk_message_10010_action = 2131230733;
        public static final int alisdk_message_10010_message = 2131230732;
        public static final int alisdk_message_10010_name = 2131230731;
        public static final int alisdk_message_10010_type = 2131230734;
        public static final int alisdk_message_10011_action = 2131230835;
        public static final int alisdk_message_10011_message = 2131230834;
        public static final int alisdk_message_10011_name = 2131230833;
        public static final int alisdk_message_10011_type = 2131230836;
        public static final int alisdk_message_10012_action = 2131230749;
        public static final int alisdk_message_10012_message = 2131230748;
        public static final int alisdk_message_10012_name = 2131230747;
        public static final int alisdk_message_10012_type = 2131230750;
        public static final int alisdk_message_10014_action = 2131230781;
        public static final int alisdk_message_10014_message = 2131230780;
        public static final int alisdk_message_10014_name = 2131230779;
        public static final int alisdk_message_10014_type = 2131230782;
        public static final int alisdk_message_10016_action = 2131230803;
        public static final int alisdk_message_10016_message = 2131230802;
        public static final int alisdk_message_10016_type = 2131230804;
        public static final int alisdk_message_10022_action = 2131230745;
        public static final int alisdk_message_10022_message = 2131230744;
        public static final int alisdk_message_10022_name = 2131230743;
        public static final int alisdk_message_10022_type = 2131230746;
        public static final int alisdk_message_100_action = 2131230737;
        public static final int alisdk_message_100_message = 2131230736;
        public static final int alisdk_message_100_name = 2131230735;
        public static final int alisdk_message_100_type = 2131230738;
        public static final int alisdk_message_101_action = 2131230827;
        public static final int alisdk_message_101_message = 2131230826;
        public static final int alisdk_message_101_name = 2131230825;
        public static final int alisdk_message_101_type = 2131230828;
        public static final int alisdk_message_12_action = 2131230753;
        public static final int alisdk_message_12_message = 2131230752;
        public static final int alisdk_message_12_name = 2131230751;
        public static final int alisdk_message_12_type = 2131230754;
        public static final int alisdk_message_13_action = 2131230757;
        public static final int alisdk_message_13_message = 2131230756;
        public static final int alisdk_message_13_name = 2131230755;
        public static final int alisdk_message_13_type = 2131230758;
        public static final int alisdk_message_14_action = 2131230761;
        public static final int alisdk_message_14_message = 2131230760;
        public static final int alisdk_message_14_name = 2131230759;
        public static final int alisdk_message_14_type = 2131230762;
        public static final int alisdk_message_15_action = 2131230765;
        public static final int alisdk_message_15_message = 2131230764;
        public static final int alisdk_message_15_name = 2131230763;
        public static final int alisdk_message_15_type = 2131230766;
        public static final int alisdk_message_16_action = 2131230769;
        public static final int alisdk_message_16_message = 2131230768;
        public static final int alisdk_message_16_name = 2131230767;
        public static final int alisdk_message_16_type = 2131230770;
        public static final int alisdk_message_17_action = 2131230773;
        public static final int alisdk_message_17_message = 2131230772;
        public static final int alisdk_message_17_name = 2131230771;
        public static final int alisdk_message_17_type = 2131230774;
        public static final int alisdk_message_18_action = 2131230777;
        public static final int alisdk_message_18_message = 2131230776;
        public static final int alisdk_message_18_name = 2131230775;
        public static final int alisdk_message_18_type = 2131230778;
        public static final int alisdk_message_1_action = 2131230725;
        public static final int alisdk_message_1_message = 2131230724;
        public static final int alisdk_message_1_name = 2131230723;
        public static final int alisdk_message_1_type = 2131230726;
        public static final int alisdk_message_2_action = 2131230729;
        public static final int alisdk_message_2_message = 2131230728;
        public static final int alisdk_message_2_name = 2131230727;
        public static final int alisdk_message_2_type = 2131230730;
        public static final int alisdk_message_651_action = 2131230785;
        public static final int alisdk_message_651_message = 2131230784;
        public static final int alisdk_message_651_name = 2131230783;
        public static final int alisdk_message_651_type = 2131230786;
        public static final int alisdk_message_701_action = 2131230788;
        public static final int alisdk_message_701_message = 2131230787;
        public static final int alisdk_message_701_type = 2131230789;
        public static final int alisdk_message_702_action = 2131230791;
        public static final int alisdk_message_702_message = 2131230790;
        public static final int alisdk_message_702_type = 2131230792;
        public static final int alisdk_message_703_action = 2131230794;
        public static final int alisdk_message_703_message = 2131230793;
        public static final int alisdk_message_703_type = 2131230795;
        public static final int alisdk_message_704_action = 2131230797;
        public static final int alisdk_message_704_message = 2131230796;
        public static final int alisdk_message_704_type = 2131230798;
        public static final int alisdk_message_705_action = 2131230800;
        public static final int alisdk_message_705_message = 2131230799;
        public static final int alisdk_message_705_type = 2131230801;
        public static final int alisdk_message_951_action = 2131230819;
        public static final int alisdk_message_951_message = 2131230818;
        public static final int alisdk_message_951_name = 2131230817;
        public static final int alisdk_message_951_type = 2131230820;
        public static final int alisdk_message_952_action = 2131230823;
        public static final int alisdk_message_952_message = 2131230822;
        public static final int alisdk_message_952_name = 2131230821;
        public static final int alisdk_message_952_type = 2131230824;
        public static final int aliwx_add_friend = 2131231012;
        public static final int aliwx_add_friend_processing = 2131231010;
        public static final int aliwx_aliwangwang = 2131230914;
        public static final int aliwx_app_name = 2131230842;
        public static final int aliwx_at_message_all_read = 2131230958;
        public static final int aliwx_at_message_all_unread = 2131230961;
        public static final int aliwx_at_message_at_again = 2131230962;
        public static final int aliwx_at_message_detail_title = 2131230956;
        public static final int aliwx_at_message_mark_all_read = 2131230954;
        public static final int aliwx_at_message_read = 2131230960;
        public static final int aliwx_at_message_read_time = 2131230963;
        public static final int aliwx_at_message_read_unread = 2131230957;
        public static final int aliwx_at_message_receive = 2131230952;
        public static final int aliwx_at_message_receive_title_read = 2131230976;
        public static final int aliwx_at_message_receive_title_unread = 2131230975;
        public static final int aliwx_at_message_send = 2131230953;
        public static final int aliwx_at_message_title = 2131230955;
        public static final int aliwx_at_message_unread = 2131230959;
        public static final int aliwx_at_msg_notify = 2131230950;
        public static final int aliwx_at_msg_unread_count = 2131230949;
        public static final int aliwx_back = 2131230857;
        public static final int aliwx_blacklist_send_msg_toast = 2131230875;
        public static final int aliwx_buy = 2131230945;
        public static final int aliwx_camera_fail = 2131230852;
        public static final int aliwx_cancel = 2131230855;
        public static final int aliwx_cannot_launch_album = 2131230864;
        public static final int aliwx_cannot_launch_video = 2131230865;
        public static final int aliwx_chatting_msg_cleared = 2131230892;
        public static final int aliwx_check_code_and = 2131230925;
        public static final int aliwx_check_code_cancel = 2131230928;
        public static final int aliwx_check_code_change = 2131230929;
        public static final int aliwx_check_code_click = 2131230924;
        public static final int aliwx_check_code_complete = 2131230926;
        public static final int aliwx_check_code_fail = 2131230927;
        public static final int aliwx_checkcode_fail = 2131230845;
        public static final int aliwx_checkcode_success = 2131230844;
        public static final int aliwx_clear_chatting_msg = 2131230891;
        public static final int aliwx_cloud_chat_pwd_hint = 2131230917;
        public static final int aliwx_cloud_msg_mention = 2131230919;
        public static final int aliwx_cloud_password_hint = 2131230921;
        public static final int aliwx_confirm = 2131230854;
        public static final int aliwx_conversation_cancel_top = 2131230908;
        public static final int aliwx_conversation_del = 2131230905;
        public static final int aliwx_conversation_list_empty = 2131230991;
        public static final int aliwx_conversation_title = 2131230915;
        public static final int aliwx_conversation_top = 2131230906;
        public static final int aliwx_conversation_top_fail_tip = 2131230907;
        public static final int aliwx_copy = 2131230869;
        public static final int aliwx_default_time = 2131230879;
        public static final int aliwx_del_message = 2131230867;
        public static final int aliwx_do_not_prompt_any_more = 2131230918;
        public static final int aliwx_download_image_failed = 2131230909;
        public static final int aliwx_download_original = 2131231001;
        public static final int aliwx_download_original_fail = 2131231004;
        public static final int aliwx_download_original_success = 2131231003;
        public static final int aliwx_download_original_with_size = 2131231002;
        public static final int aliwx_draft_notify = 2131230951;
        public static final int aliwx_file_read_err = 2131230861;
        public static final int aliwx_finish = 2131230932;
        public static final int aliwx_first_new_msg_notify = 2131230996;
        public static final int aliwx_forget_cloud_password = 2131230922;
        public static final int aliwx_forward = 2131230940;
        public static final int aliwx_freight = 2131230944;
        public static final int aliwx_friend_search = 2131230984;
        public static final int aliwx_goods_offline = 2131230947;
        public static final int aliwx_goto_chat_list_bottom = 2131230993;
        public static final int aliwx_goto_chat_list_bottom_with_unread_msg = 2131230994;
        public static final int aliwx_goto_chat_list_bottom_with_unread_msg_m = 2131230995;
        public static final int aliwx_image_ls_indicator = 2131230939;
        public static final int aliwx_image_save_fail = 2131230898;
        public static final int aliwx_image_saved = 2131230897;
        public static final int aliwx_insert_sdcard = 2131230850;
        public static final int aliwx_last_update_time = 2131230902;
        public static final int aliwx_loading = 2131230856;
        public static final int aliwx_mark_all_at_msg_read_failed = 2131230974;
        public static final int aliwx_mark_all_at_msg_read_success = 2131230973;
        public static final int aliwx_message_already_destroy = 2131231016;
        public static final int aliwx_message_receiving = 2131231005;
        public static final int aliwx_message_will_destroy = 2131231015;
        public static final int aliwx_more = 2131230936;
        public static final int aliwx_more_function = 2131230941;
        public static final int aliwx_move_cancel_toast = 2131230862;
        public static final int aliwx_msg_empty = 2131230877;
        public static final int aliwx_msg_not_support = 2131230878;
        public static final int aliwx_multi_delete_image_title = 2131230933;
        public static final int aliwx_multi_image_brower = 2131230910;
        public static final int aliwx_net_null = 2131230843;
        public static final int aliwx_net_null_setting = 2131230849;
        public static final int aliwx_no_enough_sdcard_size = 2131230904;
        public static final int aliwx_no_microphone_permission_alert_message = 2131230999;
        public static final int aliwx_no_microphone_permission_alert_title = 2131230998;
        public static final int aliwx_no_more_at_msg_context = 2131230982;
        public static final int aliwx_no_support_photo = 2131230876;
        public static final int aliwx_no_ww_friend = 2131230992;
        public static final int aliwx_now_price = 2131230942;
        public static final int aliwx_null_image = 2131230866;
        public static final int aliwx_origin_price = 2131230943;
        public static final int aliwx_packageTime = 2131230841;
        public static final int aliwx_password_invalid = 2131230920;
        public static final int aliwx_picture_mark = 2131230899;
        public static final int aliwx_preview = 2131230931;
        public static final int aliwx_profile_account = 2131231014;
        public static final int aliwx_public_account_update_tip = 2131230923;
        public static final int aliwx_pull_to_refresh_contact_pull_label = 2131230885;
        public static final int aliwx_pull_to_refresh_contact_release_label = 2131230886;
        public static final int aliwx_pull_to_refresh_friend_pull_label = 2131230990;
        public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 0x7f0800a8;
        public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 0x7f0800aa;
        public static final int aliwx_pull_to_refresh_from_bottom_release_label = 0x7f0800a9;
        public static final int aliwx_pull_to_refresh_pull_label = 0x7f0800a3;
        public static final int aliwx_pull_to_refresh_refreshing_label = 0x7f0800a7;
        public static final int aliwx_pull_to_refresh_release_label = 0x7f0800a4;
        public static final int aliwx_pull_to_refresh_tribe_members_pull_label = 0x7f080109;
        public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label = 0x7f08010a;
        public static final int aliwx_pull_to_refresh_tribe_members_release_label = 0x7f08010b;
        public static final int aliwx_pull_up_to_load_more_at_msg_loading = 0x7f080102;
        public static final int aliwx_pull_up_to_load_more_at_msg_pull = 0x7f080101;
        public static final int aliwx_pull_up_to_load_more_at_msg_release = 0x7f080103;
        public static final int aliwx_re_send = 0x7f080094;
        public static final int aliwx_re_send_msg = 0x7f0800ad;
        public static final int aliwx_re_sync_msg = 0x7f0800b7;
        public static final int aliwx_receiver_again = 0x7f080099;
        public static final int aliwx_record_time = 0x7f08008c;
        public static final int aliwx_record_too_short = 0x7f08008f;
        public static final int aliwx_record_video_fail = 0x7f080083;
        public static final int aliwx_refresh_fail = 0x7f0800b5;
        public static final int aliwx_refresh_success = 0x7f0800b4;
        public static final int aliwx_release_stop_record = 0x7f0800a2;
        public static final int aliwx_releast_send = 0x7f0800a0;
        public static final int aliwx_reload_again = 0x7f08009a;
        public static final int aliwx_remark_name = 0x7f080125;
        public static final int aliwx_reply_bar_album = 0x7f08007f;
        public static final int aliwx_reply_bar_camera = 0x7f08007e;
        public static final int aliwx_reply_bar_video = 0x7f080080;
        public static final int aliwx_res_version = 0x7f080130;
        public static final int aliwx_rmb_character = 0x7f0800e4;
        public static final int aliwx_save = 0x7f0800d9;
        public static final int aliwx_save_image = 0x7f0800da;
        public static final int aliwx_search = 0x7f080107;
        public static final int aliwx_search_friend_hint = 0x7f08011e;
        public static final int aliwx_search_friend_not_found = 0x7f08011f;
        public static final int aliwx_search_friend_not_found_message = 0x7f080120;
        public static final int aliwx_search_friend_processing = 0x7f080121;
        public static final int aliwx_search_text_hint = 0x7f08010d;
        public static final int aliwx_send = 0x7f080085;
        public static final int aliwx_send_at_all_message_read = 0x7f0800f6;
        public static final int aliwx_send_at_all_message_unread = 0x7f0800f7;
        public static final int aliwx_send_at_message_read = 0x7f0800f5;
        public static final int aliwx_send_at_message_see_detail = 0x7f0800f8;
        public static final int aliwx_send_at_message_unread = 0x7f0800f4;
        public static final int aliwx_send_at_msg_detail_at_again = 0x7f0800fa;
        public static final int aliwx_send_at_msg_detail_content = 0x7f0800f9;
        public static final int aliwx_send_at_msg_detail_read = 0x7f0800fc;
        public static final int aliwx_send_at_msg_detail_unread = 0x7f0800fb;
        public static final int aliwx_send_msg = 0x7f080123;
        public static final int aliwx_send_original = 0x7f080118;
        public static final int aliwx_send_url = 0x7f0800e2;
        public static final int aliwx_sender_inputing = 0x7f0800ae;
        public static final int aliwx_sender_selecting_picture = 0x7f0800b0;
        public static final int aliwx_sender_speaking = 0x7f0800af;
        public static final int aliwx_server_unconnected = 0x7f080096;
        public static final int aliwx_setting_hint = 0x7f0800c4;
        public static final int aliwx_smily_tao = 0x7f080098;
        public static final int aliwx_smily_ww = 0x7f080097;
        public static final int aliwx_speak_toast = 0x7f08008b;
        public static final int aliwx_start = 0x7f080115;
        public static final int aliwx_start_camera_error = 0x7f0800a1;
        public static final int aliwx_sync_failed = 0x7f0800d7;
        public static final int aliwx_sync_success = 0x7f0800d6;
        public static final int aliwx_title_back = 0x7f08008a;
        public static final int aliwx_tribe_at_notification_tip = 0x7f080105;
        public static final int aliwx_tribe_normal_notification_tip = 0x7f080104;
        public static final int aliwx_ttid = 0x7f080078;
        public static final int aliwx_ttid_check_url = 0x7f08012e;
        public static final int aliwx_ungroup = 0x7f08010c;
        public static final int aliwx_unread_noti = 0x7f0800c1;
        public static final int aliwx_update_client_info_url = 0x7f08012f;
        public static final int aliwx_updating_messsage = 0x7f0800d2;
        public static final int aliwx_ww_unread_noti2 = 0x7f0800bf;
        public static final int aliwx_ww_unread_noti3 = 0x7f0800c0;
        public static final int all = 0x7f0801a0;
        public static final int already_sign = 0x7f08030c;
        public static final int app_name = 0x7f080000;
        public static final int app_name_price = 0x7f080155;
        public static final int bank_area = 0x7f0802f0;
        public static final int bank_point = 0x7f0802f1;
        public static final int bar_ad = 0x7f080190;
        public static final int bar_buy = 0x7f080191;
        public static final int bar_mine = 0x7f080192;
        public static final int bar_today = 0x7f08018f;
        public static final int bindnow = 0x7f080165;
        public static final int cancel = 0x7f080163;
        public static final int card_area = 0x7f0802ab;
        public static final int card_bank = 0x7f0802a9;
        public static final int card_mobile = 0x7f0802aa;
        public static final int card_no = 0x7f0802a8;
        public static final int card_point = 0x7f0802ac;
        public static final int category = 0x7f080177;
        public static final int chat_with_e_commence = 0x7f080312;
        public static final int chat_with_kefu_after = 0x7f080311;
        public static final int chat_with_kefu_before = 0x7f080310;
        public static final int chat_with_robot = 0x7f080313;
        public static final int choice_addr = 0x7f0802e7;
        public static final int choice_bankpoint = 0x7f0802ea;
        public static final int choice_date = 0x7f0802e6;
        public static final int choice_income = 0x7f0802e8;
        public static final int choice_interest = 0x7f0802e9;
        public static final int choice_pay = 0x7f0802eb;
        public static final int choice_sex = 0x7f0802e5;
        public static final int chongzhi = 0x7f080235;
        public static final int chongzhi_jine = 0x7f080236;
        public static final int clear_log = 0x7f08012a;
        public static final int clear_message_records = 0x7f080315;
        public static final int close = 0x7f080173;
        public static final int com_taobao_tae_sdk_alert_message = 0x7f080133;
        public static final int com_taobao_tae_sdk_back_message = 0x7f080075;
        public static final int com_taobao_tae_sdk_close_message = 0x7f080076;
        public static final int com_taobao_tae_sdk_loading_progress_message = 0x7f080131;
        public static final int com_taobao_tae_sdk_more_message = 0x7f080077;
        public static final int com_taobao_tae_sdk_network_not_available_message = 0x7f080134;
        public static final int com_taobao_tae_sdk_system_exception = 0x7f080132;
        public static final int com_taobao_tae_sdk_web_view_activity_basewebviewactivity_strings_menulist_copy = 0x7f080138;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_strings_titlebar_title = 0x7f080137;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_email_edit = 0x7f080135;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_edit = 0x7f080136;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_feedbackcomplete = 0x7f08013f;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontact = 0x7f08013e;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontent = 0x7f08013c;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_maximages = 0x7f080139;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontact = 0x7f08013d;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontent = 0x7f08013b;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nowifi = 0x7f08013a;
        public static final int comment = 0x7f0801e4;
        public static final int comment_feedback = 0x7f080154;
        public static final int comment_post = 0x7f0801cd;
        public static final int comment_post_title = 0x7f080271;
        public static final int complete = 0x7f080158;
        public static final int copyright = 0x7f080156;
        public static final int coupon_status_disable = 0x7f080250;
        public static final int coupon_status_enable = 0x7f080251;
        public static final int coupon_status_used = 0x7f080252;
        public static final int coupon_tag_new = 0x7f080254;
        public static final int coupon_tag_sale = 0x7f080256;
        public static final int coupon_tag_type = 0x7f080253;
        public static final int coupon_tag_use = 0x7f080255;
        public static final int coupon_type_01 = 0x7f08025b;
        public static final int coupon_type_02 = 0x7f08025c;
        public static final int coupon_type_03 = 0x7f08025d;
        public static final int coupon_type_04 = 0x7f08025e;
        public static final int coupon_type_1 = 0x7f080257;
        public static final int coupon_type_2 = 0x7f080258;
        public static final int coupon_type_3 = 0x7f080259;
        public static final int coupon_type_4 = 0x7f08025a;
        public static final int def = 0x7f080170;
        public static final int define_roundedimageview = 0x7f080140;
        public static final int desc_pay = 0x7f0802df;
        public static final int detail = 0x7f0801e3;
        public static final int download = 0x7f08016a;
        public static final int empty = 0x7f08017a;
        public static final int empty_addr = 0x7f080181;
        public static final int empty_atten = 0x7f080180;
        public static final int empty_coupon = 0x7f08017f;
        public static final int empty_do_mission = 0x7f080184;
        public static final int empty_do_order = 0x7f080183;
        public static final int empty_mission = 0x7f08017e;
        public static final int empty_order = 0x7f08017d;
        public static final int empty_search = 0x7f08017b;
        public static final int empty_user = 0x7f08017c;
        public static final int empty_wifi = 0x7f080182;
        public static final int express_type = 0x7f0801e6;
        public static final int find_huodong = 0x7f080209;
        public static final int find_more = 0x7f08020d;
        public static final int find_renwu = 0x7f080208;
        public static final int find_shouci = 0x7f08020b;
        public static final int find_wanshan = 0x7f08020a;
        public static final int find_yaoqing = 0x7f08020c;
        public static final int finish = 0x7f0801cc;
        public static final int float_ball_description = 0x7f080129;
        public static final int footer_bar_find = 0x7f08018d;
        public static final int footer_bar_toay = 0x7f08018c;
        public static final int footer_bar_user = 0x7f08018e;
        public static final int from_album = 0x7f080174;
        public static final int from_camera = 0x7f080175;
        public static final int give = 0x7f08023e;
        public static final int goods = 0x7f0801e2;
        public static final int goods_addr = 0x7f0801f1;
        public static final int goods_buy = 0x7f0801eb;
        public static final int goods_description = 0x7f080309;
        public static final int goods_exchange_time = 0x7f0801f2;
        public static final int goods_order = 0x7f0801ea;
        public static final int goods_price = 0x7f0801ef;
        public static final int goods_remarks = 0x7f0801e8;
        public static final int goods_sale_title = 0x7f0801e7;
        public static final int goods_share = 0x7f0801ed;
        public static final int goods_share_rule = 0x7f0801de;
        public static final int goods_share_rule_1 = 0x7f0801df;
        public static final int goods_share_rule_2 = 0x7f0801e0;
        public static final int goods_share_title = 0x7f0801ec;
        public static final int goods_sku = 0x7f0801ee;
        public static final int goods_stock = 0x7f0801f0;
        public static final int goods_total = 0x7f0801e9;
        public static final int hello_world = 0x7f080001;
        public static final int high_search = 0x7f080172;
        public static final int hint_comment_post = 0x7f0802dc;
        public static final int hint_input_cardno = 0x7f0802cb;
        public static final int hint_input_idcard = 0x7f0802cc;
        public static final int hint_input_mobile = 0x7f0802cd;
        public static final int hint_input_nickname = 0x7f0802ce;
        public static final int hint_input_realname = 0x7f0802ca;
        public static final int hint_password = 0x7f0802d0;
        public static final int hint_pay = 0x7f0802dd;
        public static final int hint_pay_password_1 = 0x7f0802d9;
        public static final int hint_pay_password_2 = 0x7f0802da;
        public static final int hint_signup = 0x7f0802db;
        public static final int hint_signup_password_0 = 0x7f0802d6;
        public static final int hint_signup_password_1 = 0x7f0802d7;
        public static final int hint_signup_password_2 = 0x7f0802d8;
        public static final int hint_signup_recommend = 0x7f0802d1;
        public static final int hint_signup_username = 0x7f0802d2;
        public static final int hint_signup_verify = 0x7f0802d3;
        public static final int hint_signup_verify_retry = 0x7f0802d4;
        public static final int hint_signup_verify_send = 0x7f0802d5;
        public static final int hint_username = 0x7f0802cf;
        public static final int hint_withdraw_money = 0x7f0802de;
        public static final int hundred = 0x7f08016e;
        public static final int iknow = 0x7f080166;
        public static final int info_avatar = 0x7f080275;
        public static final int info_birth = 0x7f08027d;
        public static final int info_cardno = 0x7f08027c;
        public static final int info_idcard = 0x7f08027a;
        public static final int info_income = 0x7f08027f;
        public static final int info_interest = 0x7f080280;
        public static final int info_mobile = 0x7f08027b;
        public static final int info_nick = 0x7f080277;
        public static final int info_real = 0x7f080279;
        public static final int info_region = 0x7f08027e;
        public static final int info_sex = 0x7f080278;
        public static final int info_submit = 0x7f080281;
        public static final int info_username = 0x7f080276;
        public static final int leave_message = 0x7f080318;
        public static final int library_roundedimageview_author = 0x7f080141;
        public static final int library_roundedimageview_authorWebsite = 0x7f080142;
        public static final int library_roundedimageview_isOpenSource = 0x7f080143;
        public static final int library_roundedimageview_libraryDescription = 0x7f080144;
        public static final int library_roundedimageview_libraryName = 0x7f080145;
        public static final int library_roundedimageview_libraryVersion = 0x7f080146;
        public static final int library_roundedimageview_libraryWebsite = 0x7f080147;
        public static final int library_roundedimageview_licenseId = 0x7f080148;
        public static final int library_roundedimageview_repositoryLink = 0x7f080149;
        public static final int log_name = 0x7f08012c;
        public static final int log_name_hint = 0x7f08012d;
        public static final int man = 0x7f08015d;
        public static final int me = 0x7f080171;
        public static final int menu_1 = 0x7f080199;
        public static final int menu_2 = 0x7f08019a;
        public static final int menu_3 = 0x7f08019b;
        public static final int menu_4 = 0x7f08019c;
        public static final int mission_all_process = 0x7f0801c4;
        public static final int mission_app_status = 0x7f0801d6;
        public static final int mission_app_step = 0x7f0801d7;
        public static final int mission_app_step_1 = 0x7f0801d8;
        public static final int mission_app_step_2 = 0x7f0801d9;
        public static final int mission_app_step_3 = 0x7f0801da;
        public static final int mission_bond = 0x7f0801ad;
        public static final int mission_bond_filter = 0x7f0801d3;
        public static final int mission_checked = 0x7f0801b8;
        public static final int mission_checking = 0x7f0801b7;
        public static final int mission_close = 0x7f0801c9;
        public static final int mission_closed = 0x7f0801ca;
        public static final int mission_confirm = 0x7f0801be;
        public static final int mission_coupon = 0x7f0801b2;
        public static final int mission_cycle = 0x7f0801ae;
        public static final int mission_cycle_1 = 0x7f0801ce;
        public static final int mission_cycle_2 = 0x7f0801cf;
        public static final int mission_cycle_3 = 0x7f0801d0;
        public static final int mission_cycle_4 = 0x7f0801d1;
        public static final int mission_cycle_5 = 0x7f0801d2;
        public static final int mission_delete = 0x7f0801b9;
        public static final int mission_demand = 0x7f0801af;
        public static final int mission_expire = 0x7f0801b0;
        public static final int mission_expire_time = 0x7f0801c6;
        public static final int mission_filter = 0x7f0801ab;
        public static final int mission_fine = 0x7f0801b1;
        public static final int mission_get = 0x7f0801b5;
        public static final int mission_get_time = 0x7f0801c5;
        public static final int mission_huluzi = 0x7f0801b3;
        public static final int mission_jinbi = 0x7f0801bf;
        public static final int mission_money = 0x7f0801c0;
        public static final int mission_money_notenough = 0x7f0801c1;
        public static final int mission_need_signin = 0x7f0801bd;
        public static final int mission_out_max = 0x7f0801bb;
        public static final int mission_process = 0x7f0801c3;
        public static final int mission_processing = 0x7f0801c2;
        public static final int mission_profit = 0x7f0801ac;
        public static final int mission_share = 0x7f0801d5;
        public static final int mission_share_rule = 0x7f0801db;
        public static final int mission_share_rule_1 = 0x7f0801dc;
        public static final int mission_share_rule_2 = 0x7f0801dd;
        public static final int mission_share_title = 0x7f0801d4;
        public static final int mission_surplus = 0x7f0801b4;
        public static final int mission_text_browse = 0x7f08018b;
        public static final int mission_text_image = 0x7f080186;
        public static final int mission_text_regist = 0x7f08018a;
        public static final int mission_text_share = 0x7f080188;
        public static final int mission_text_trial = 0x7f080189;
        public static final int mission_text_video = 0x7f080187;
        public static final int mission_today_do = 0x7f0801c8;
        public static final int mission_today_finish = 0x7f0801ba;
        public static final int mission_today_not = 0x7f0801bc;
        public static final int mission_today_undo = 0x7f0801c7;
        public static final int mission_todo = 0x7f0801b6;
        public static final int mobile_disable = 0x7f08028f;
        public static final int mobile_edit_done = 0x7f080292;
        public static final int mobile_edit_tips = 0x7f080291;
        public static final int mobile_edit_title = 0x7f080290;
        public static final int mobile_enable = 0x7f08028e;
        public static final int mobile_tips1 = 0x7f08028b;
        public static final int mobile_tips2 = 0x7f08028d;
        public static final int mobile_tips3 = 0x7f08028c;
        public static final int mobile_title = 0x7f08028a;
        public static final int next_step = 0x7f0802e0;
        public static final int nexttime = 0x7f080164;
        public static final int nick_edit_tips1 = 0x7f08029f;
        public static final int nick_edit_tips2 = 0x7f0802a0;
        public static final int nick_edit_title = 0x7f08029e;
        public static final int not_coupon = 0x7f08023d;
        public static final int not_updated_yet = 0x7f0802c6;
        public static final int note_balance = 0x7f080246;
        public static final int note_gettime = 0x7f080248;
        public static final int note_mission_bond = 0x7f080243;
        public static final int note_mission_cycle = 0x7f080241;
        public static final int note_mission_expire = 0x7f080242;
        public static final int note_mission_fine = 0x7f080244;
        public static final int note_mission_profit = 0x7f080240;
        public static final int note_mission_type = 0x7f08023f;
        public static final int note_overdue = 0x7f080249;
        public static final int note_process = 0x7f080247;
        public static final int note_seed = 0x7f080245;
        public static final int notice_center = 0x7f080150;
        public static final int number = 0x7f0801e5;
        public static final int ok = 0x7f080160;
        public static final int okwithdraw = 0x7f080161;
        public static final int open = 0x7f08015f;
        public static final int order_close = 0x7f0801fa;
        public static final int order_detail = 0x7f0801f9;
        public static final int order_ensure = 0x7f080202;
        public static final int order_finish = 0x7f0801fb;
        public static final int order_remove = 0x7f0801fc;
        public static final int order_status_pay = 0x7f0801f3;
        public static final int order_status_receive = 0x7f0801f5;
        public static final int order_status_send = 0x7f0801f4;
        public static final int order_to_express = 0x7f0801f7;
        public static final int order_to_pay = 0x7f0801f6;
        public static final int order_to_receive = 0x7f0801f8;
        public static final int pay_order = 0x7f080203;
        public static final int pay_recharge = 0x7f080204;
        public static final int pay_type = 0x7f080205;
        public static final int pay_type_alipay = 0x7f0802ec;
        public static final int pay_type_alipay_desc = 0x7f0802ed;
        public static final int pay_type_weixin = 0x7f0802ee;
        public static final int pay_type_weixin_desc = 0x7f0802ef;
        public static final int paytips = 0x7f08015a;
        public static final int pname_01 = 0x7f08019d;
        public static final int pname_02 = 0x7f08019e;
        public static final int pname_03 = 0x7f08019f;
        public static final int processing = 0x7f0801cb;
        public static final int pull_to_refresh = 0x7f0802c3;
        public static final int pull_to_refresh_footer_pull_label = 0x7f08014d;
        public static final int pull_to_refresh_footer_refreshing_label = 0x7f08014f;
        public static final int pull_to_refresh_footer_release_label = 0x7f08014e;
        public static final int pull_to_refresh_pull_label = 0x7f08014a;
        public static final int pull_to_refresh_refreshing_label = 0x7f08014c;
        public static final int pull_to_refresh_release_label = 0x7f08014b;
        public static final int real_complete = 0x7f080289;
        public static final int real_confirm = 0x7f080285;
        public static final int real_confirm_subject = 0x7f080284;
        public static final int real_confirm_title = 0x7f080283;
        public static final int real_tips1 = 0x7f080286;
        public static final int real_tips2 = 0x7f080287;
        public static final int real_tips3 = 0x7f080288;
        public static final int real_upload = 0x7f080282;
        public static final int rebate_count = 0x7f080178;
        public static final int rebate_income = 0x7f080179;
        public static final int recharge = 0x7f08021f;
        public static final int recommend_article = 0x7f080195;
        public static final int recommend_goods = 0x7f080194;
        public static final int recommend_mission = 0x7f080193;
        public static final int refreshing = 0x7f0802c5;
        public static final int release_to_refresh = 0x7f0802c4;
        public static final int reset_pay_pwd = 0x7f08029c;
        public static final int reset_signin_pwd = 0x7f08029b;
        public static final int safe_draw = 0x7f0802b2;
        public static final int safe_draw_edit = 0x7f0802b3;
        public static final int safe_mobile = 0x7f0802ad;
        public static final int safe_mobile_bind = 0x7f0802b4;
        public static final int safe_pay_pwd = 0x7f0802b0;
        public static final int safe_pay_pwd_confirm = 0x7f0802b1;
        public static final int safe_pay_pwd_tip = 0x7f0802ba;
        public static final int safe_pwd_confirm = 0x7f0802b9;
        public static final int safe_pwd_edit = 0x7f0802b5;
        public static final int safe_pwd_new = 0x7f0802b8;
        public static final int safe_pwd_old = 0x7f0802b7;
        public static final int safe_pwd_set = 0x7f0802b6;
        public static final int safe_signin_pwd = 0x7f0802ae;
        public static final int safe_signin_pwd_confirm = 0x7f0802af;
        public static final int save = 0x7f080167;
        public static final int scan_result = 0x7f08016b;
        public static final int scan_text = 0x7f080185;
        public static final int search = 0x7f080169;
        public static final int search_invite = 0x7f08023c;
        public static final int seed_desc = 0x7f08023a;
        public static final int seed_invite = 0x7f08023b;
        public static final int select = 0x7f080168;
        public static final int set_ = 0x7f080264;
        public static final int set_about = 0x7f08026f;
        public static final int set_address = 0x7f080262;
        public static final int set_edit = 0x7f080263;
        public static final int set_exit = 0x7f08025f;
        public static final int set_help = 0x7f080270;
        public static final int set_intro = 0x7f080261;
        public static final int set_lock = 0x7f08026e;
        public static final int set_mobile = 0x7f08026c;
        public static final int set_pay_pwd_tips = 0x7f080273;
        public static final int set_pwd_tips = 0x7f080274;
        public static final int set_real = 0x7f080265;
        public static final int set_real_custom = 0x7f080266;
        public static final int set_real_ing = 0x7f08026a;
        public static final int set_real_no = 0x7f080268;
        public static final int set_real_server = 0x7f080267;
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
        public static final int aliwx_receive_at_msg_content_layout=0x7f0b0071;
        public static final int aliwx_receive_at_msg_head=0x7f0b006f;
        public static final int aliwx_receive_at_msg_head_layout=0x7f0b006e;
        public static final int aliwx_receive_at_msg_item_divider=0x7f0b0075;
        public static final int aliwx_receive_at_msg_item_layout=0x7f0b006d;
        public static final int aliwx_receive_at_msg_name=0x7f0b0073;
        public static final int aliwx_receive_at_msg_time=0x7f0b0072;
        public static final int aliwx_receive_at_msg_unread_notify=0x7f0b0070;
        public static final int aliwx_scrollView=0x7f0b0202;
        public static final int aliwx_search_btn=0x7f0b01ab;
        public static final int aliwx_search_contacts_layout=0x7f0b0140;
        public static final int aliwx_search_contacts_listview=0x7f0b0141;
        public static final int aliwx_search_head_layout=0x7f0b01aa;
        public static final int aliwx_search_iv=0x7f0b011c;
        public static final int aliwx_search_key=0x7f0b01ad;
        public static final int aliwx_search_layout=0x7f0b011b;
        public static final int aliwx_select_box=0x7f0b011e;
        public static final int aliwx_select_multi_image_textview=0x7f0b0181;
        public static final int aliwx_select_name=0x7f0b0120;
        public static final int aliwx_send_at_message_arrow=0x7f0b0077;
        public static final int aliwx_send_at_message_content=0x7f0b007a;
        public static final int aliwx_send_at_message_content_layout=0x7f0b0078;
        public static final int aliwx_send_at_message_detail_container=0x7f0b004e;
        public static final int aliwx_send_at_message_item_title=0x7f0b0076;
        public static final int aliwx_send_at_message_read_unread=0x7f0b007b;
        public static final int aliwx_send_at_message_time=0x7f0b007c;
        public static final int aliwx_send_at_message_unread_notify=0x7f0b0079;
        public static final int aliwx_switcherLayout=0x7f0b01fd;
        public static final int aliwx_title=0x7f0b016f;
        public static final int aliwx_title_button=0x7f0b0125;
        public static final int aliwx_title_button_tv=0x7f0b017e;
        public static final int aliwx_title_ls_button=0x7f0b018d;
        public static final int aliwx_title_unread=0x7f0b0126;
        public static final int asrLayout=0x7f0b0097;
        public static final int asr_layout_stub=0x7f0b0096;
        public static final int at_all_text=0x7f0b0201;
        public static final int at_detail_load_again=0x7f0b014e;
        public static final int at_member_count=0x7f0b01ff;
        public static final int at_msg_list_fragment_container=0x7f0b004d;
        public static final int at_msg_listview=0x7f0b0134;
        public static final int at_msg_load_label=0x7f0b0137;
        public static final int at_msg_notify=0x7f0b0176;
        public static final int at_ok_text=0x7f0b0200;
        public static final int at_sure_layout=0x7f0b01fe;
        public static final int audio_center_time=0x7f0b01c0;
        public static final int audio_left_time=0x7f0b007d;
        public static final int audio_right_time=0x7f0b0082;
        public static final int audio_unread=0x7f0b00d4;
        public static final int auto_focus=0x7f0b000b;
        public static final int avatar=0x7f0b02a0;
        public static final int back_ball=0x7f0b01f1;
        public static final int bar_select_icon=0x7f0b01a8;
        public static final int bar_select_text=0x7f0b01a9;
        public static final int bg_view=0x7f0b0199;
        public static final int binded_phone_info=0x7f0b0113;
        public static final int bottom_button=0x7f0b0157;
        public static final int bottom_line=0x7f0b0193;
        public static final int bottom_number_code_layout=0x7f0b03e7;
        public static final int bottom_original_image_layout=0x7f0b0162;
        public static final int bottom_sheet_number_code_view=0x7f0b003b;
        public static final int btn_10=0x7f0b03df;
        public static final int btn_100=0x7f0b03e3;
        public static final int btn_20=0x7f0b03e0;
        public static final int btn_200=0x7f0b03e4;
        public static final int btn_30=0x7f0b03e1;
        public static final int btn_50=0x7f0b03e2;
        public static final int btn_action=0x7f0b0031;
        public static final int btn_add=0x7f0b0320;
        public static final int btn_album=0x7f0b03d4;
        public static final int btn_buy=0x7f0b02ac;
        public static final int btn_camera=0x7f0b03d5;
        public static final int btn_cancel=0x7f0b022e;
        public static final int btn_close=0x7f0b0238;
        public static final int btn_confirm=0x7f0b02f0;
        public static final int btn_contacts=0x7f0b03dd;
        public static final int btn_copy=0x7f0b02b9;
        public static final int btn_coupon=0x7f0b0033;
        public static final int btn_delete=0x7f0b0388;
        public static final int btn_desc=0x7f0b02f3;
        public static final int btn_do=0x7f0b024f;
        public static final int btn_down=0x7f0b02ce;
        public static final int btn_finish=0x7f0b02fa;
        public static final int btn_layout=0x7f0b01df;
        public static final int btn_mobile=0x7f0b0245;
        public static final int btn_ok=0x7f0b0226;
        public static final int btn_pay=0x7f0b03a0;
        public static final int btn_pay_pwd=0x7f0b0247;
        public static final int btn_point=0x7f0b0290;
        public static final int btn_realy=0x7f0b0246;
        public static final int btn_receive=0x7f0b0380;
        public static final int btn_recharge=0x7f0b0332;
        public static final int btn_retry=0x7f0b0249;
        public static final int btn_search=0x7f0b02b7;
        public static final int btn_send=0x7f0b0378;
        public static final int btn_sign=0x7f0b03c5;
        public static final int btn_time=0x7f0b02f4;
        public static final int btn_verity=0x7f0b0363;
        public static final int btn_withdraw=0x7f0b0333;
        public static final int bubble_layout=0x7f0b01d6;
        public static final int button1=0x7f0b0069;
        public static final int button2=0x7f0b006b;
        public static final int button3=0x7f0b006a;
        public static final int button4=0x7f0b01e0;
        public static final int buttonPanel=0x7f0b0067;
        public static final int cancel_button=0x7f0b010d;
        public static final int cb_all=0x7f0b0387;
        public static final int cb_atten=0x7f0b02b1;
        public static final int cb_can=0x7f0b0301;
        public static final int cb_def=0x7f0b0324;
        public static final int cb_disable=0x7f0b0228;
        public static final int cb_mission=0x7f0b027d;
        public static final int cb_seed=0x7f0b02eb;
        public static final int cb_show=0x7f0b0349;
        public static final int center_audio=0x7f0b01c4;
        public static final int center_audio_fail=0x7f0b01c2;
        public static final int center_audio_layout=0x7f0b01bf;
        public static final int center_audio_notplaying=0x7f0b01c3;
        public static final int center_audio_progress=0x7f0b01c1;
        public static final int center_custom_msg=0x7f0b00d3;
        public static final int center_custom_msg_unread_count=0x7f0b00d2;
        public static final int change_button=0x7f0b010c;
        public static final int chat_back=0x7f0b004a;
        public static final int chat_inputtext=0x7f0b00a2;
        public static final int chat_list=0x7f0b00ab;
        public static final int chat_main_layout=0x7f0b008d;
        public static final int chat_record=0x7f0b00a3;
        public static final int chat_send=0x7f0b00a8;
        public static final int chat_title=0x7f0b004b;
        public static final int chat_with_seller=0x7f0b0002;
        public static final int chatting_bottom_selfhelp_menu=0x7f0b008b;
        public static final int chatting_detail_reply_gridview=0x7f0b00c1;
        public static final int check_code_and=0x7f0b0108;
        public static final int check_code_click=0x7f0b0106;
        public static final int check_code_complete=0x7f0b010a;
        public static final int check_code_fail=0x7f0b0105;
        public static final int check_code_tag1=0x7f0b0107;
        public static final int check_code_tag2=0x7f0b0109;
        public static final int check_code_tip=0x7f0b0104;
        public static final int check_image=0x7f0b010b;
        public static final int checkbox=0x7f0b0240;
        public static final int child_item_root=0x7f0b01d2;
        public static final int circle=0x7f0b00b8;
        public static final int clamp=0x7f0b001b;
        public static final int clear_log=0x7f0b003f;
        public static final int close_bottom_number_code_view=0x7f0b03e8;
        public static final int close_tooltip=0x7f0b01ee;
        public static final int com_taobao_tae_sdk_progress_dialog_body=0x7f0b0209;
        public static final int com_taobao_tae_sdk_progress_dialog_message=0x7f0b020a;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_bottom_layout=0x7f0b020c;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_forward_button=0x7f0b020f;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_handwriter=0x7f0b020d;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_handwriter_layout=0x7f0b020b;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_refresh_button=0x7f0b020e;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar_back_button=0x7f0b0210;
        public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_album_button=0x7f0b0222;
        public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_cancel_button=0x7f0b0224;
        public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_linearlayout=0x7f0b0221;
        public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_photograph_button=0x7f0b0223;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_choosepicture_button=0x7f0b0215;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_email_edit=0x7f0b0213;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_feedback_edit=0x7f0b0212;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_images_layout=0x7f0b0214;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_main=0x7f0b0211;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_imageview=0x7f0b0219;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_newimage_imageview=0x7f0b0218;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_send_button=0x7f0b0216;
        public static final int com_taobao_tae_sdk_web_view_menu_item_title=0x7f0b021b;
        public static final int com_taobao_tae_sdk_web_view_menu_layout=0x7f0b021a;
        public static final int com_taobao_tae_sdk_web_view_title_bar=0x7f0b021c;
        public static final int com_taobao_tae_sdk_web_view_title_bar_back_button=0x7f0b021d;
        public static final int com_taobao_tae_sdk_web_view_title_bar_close_button=0x7f0b021f;
        public static final int com_taobao_tae_sdk_web_view_title_bar_more_button=0x7f0b0220;
        public static final int com_taobao_tae_sdk_web_view_title_bar_title=0x7f0b021e;
        public static final int common_popup_bg_layout=0x7f0b0114;
        public static final int container=0x7f0b012d;
        public static final int content=0x7f0b0177;
        public static final int contentPanel=0x7f0b0062;
        public static final int content_layout=0x7f0b00be;
        public static final int conversation_content=0x7f0b0123;
        public static final int conversation_name=0x7f0b0122;
        public static final int coupon_tips=0x7f0b01e3;
        public static final int custom=0x7f0b0066;
        public static final int customPanel=0x7f0b0065;
        public static final int custom_content_layout=0x7f0b0124;
        public static final int custom_view=0x7f0b00aa;
        public static final int date_time=0x7f0b01f6;
        public static final int decode=0x7f0b000c;
        public static final int decode_failed=0x7f0b000d;
        public static final int decode_succeeded=0x7f0b000e;
        public static final int default_title=0x7f0b0049;
        public static final int deleteButton=0x7f0b01bd;
        public static final int delete_image_btn=0x7f0b018a;
        public static final int delete_multi_image_layout=0x7f0b0187;
        public static final int delete_multi_image_textview=0x7f0b0188;
        public static final int delete_title_back=0x7f0b0189;
        public static final int description=0x7f0b003e;
        public static final int description_text=0x7f0b01d4;
        public static final int detail_content_layout=0x7f0b0143;
        public static final int divider=0x7f0b0133;
        public static final int divider_line=0x7f0b01fc;
        public static final int divider_line_shadow=0x7f0b0204;
        public static final int download_audio_fail=0x7f0b007f;
        public static final int download_audio_progress=0x7f0b007e;
        public static final int download_image_progress=0x7f0b00cb;
        public static final int download_init_progress=0x7f0b0055;
        public static final int download_original=0x7f0b0158;
        public static final int download_right_audio_fail=0x7f0b0084;
        public static final int download_right_audio_progress=0x7f0b0083;
        public static final int download_video_init_stub=0x7f0b0054;
        public static final int download_video_progress=0x7f0b0057;
        public static final int download_video_progress_stub=0x7f0b0056;
        public static final int editText1=0x7f0b030b;
        public static final int editText2=0x7f0b03a3;
        public static final int empty=0x7f0b024d;
        public static final int empty_view=0x7f0b0135;
        public static final int encode_failed=0x7f0b000f;
        public static final int encode_succeeded=0x7f0b0010;
        public static final int enlarged_text=0x7f0b012c;
        public static final int enlarged_text_scroll=0x7f0b012b;
        public static final int enter_chatting_room_layout=0x7f0b00a9;
        public static final int enter_room=0x7f0b012e;
        public static final int et_addr=0x7f0b0323;
        public static final int et_alipay=0x7f0b03db;
        public static final int et_cardno=0x7f0b034d;
        public static final int et_comment=0x7f0b0225;
        public static final int et_consignee=0x7f0b0321;
        public static final int et_contact=0x7f0b0362;
        public static final int et_content=0x7f0b0360;
        public static final int et_idcard=0x7f0b03ad;
        public static final int et_mobile=0x7f0b0322;
        public static final int et_money=0x7f0b039e;
        public static final int et_nick=0x7f0b039c;
        public static final int et_pass=0x7f0b0235;
        public static final int et_password=0x7f0b0364;
        public static final int et_pay=0x7f0b03a1;
        public static final int et_pay_confirm=0x7f0b03a2;
        public static final int et_pwd=0x7f0b0348;
        public static final int et_realname=0x7f0b03ac;
        public static final int et_recommend=0x7f0b034a;
        public static final int et_remarks=0x7f0b02aa;
        public static final int et_search=0x7f0b02b6;
        public static final int et_signin=0x7f0b03ca;
        public static final int et_signin_confirm=0x7f0b03cb;
        public static final int et_verify=0x7f0b0248;
        public static final int et_verity=0x7f0b0346;
        public static final int expand_view_container=0x7f0b00a5;
        public static final int expandableListView1=0x7f0b0338;
        public static final int face_button=0x7f0b00a4;
        public static final int fastReplyList=0x7f0b0091;
        public static final int fastReplyListStub=0x7f0b0090;
        public static final int feedback_hint_tv=0x7f0b00ba;
        public static final int feedback_phone_tv=0x7f0b00bc;
        public static final int feedback_right_icon=0x7f0b00bb;
        public static final int fileupload=0x7f0b01ed;
        public static final int finish=0x7f0b0194;
        public static final int first_new_msg_notify=0x7f0b00c2;
        public static final int floatball=0x7f0b0251;
        public static final int flow_btn_layout=0x7f0b01cb;
        public static final int flow_button1=0x7f0b01cd;
        public static final int flow_button2=0x7f0b01ce;
        public static final int flow_button3=0x7f0b01cf;
        public static final int flow_button4=0x7f0b01d0;
        public static final int flow_leftSpacer=0x7f0b01cc;
        public static final int flow_msg=0x7f0b01d9;
        public static final int flow_rightSpacer=0x7f0b01d1;
        public static final int flow_share_description=0x7f0b01c9;
        public static final int flow_share_first_layout=0x7f0b01c7;
        public static final int flow_share_img=0x7f0b01c8;
        public static final int flow_share_title=0x7f0b01c6;
        public static final int flow_vertical_text=0x7f0b01ca;
        public static final int fly_coupon=0x7f0b0032;
        public static final int fly_launcher=0x7f0b0027;
        public static final int fly_launcher_1=0x7f0b0028;
        public static final int fly_launcher_2=0x7f0b002e;
        public static final int fly_pause=0x7f0b0307;
        public static final int focus_goods_detail_buy=0x7f0b00f7;
        public static final int focus_goods_detail_item_pic=0x7f0b00ed;
        public static final int focus_goods_detail_item_title=0x7f0b00ef;
        public static final int focus_goods_detail_now_price=0x7f0b00f1;
        public static final int focus_goods_detail_off=0x7f0b00f8;
        public static final int focus_goods_freight=0x7f0b00f5;
        public static final int focus_goods_freight_label=0x7f0b00f4;
        public static final int focus_goods_item_layout=0x7f0b00eb;
        public static final int focus_goods_item_pic_layout=0x7f0b00ec;
        public static final int focus_goods_layout=0x7f0b00ee;
        public static final int focus_goods_now_price_label=0x7f0b00f0;
        public static final int focus_goods_origin_price=0x7f0b00f3;
        public static final int focus_goods_origin_price_label=0x7f0b00f2;
        public static final int focus_goods_send_url=0x7f0b00f6;
        public static final int fragment_layout=0x7f0b0024;
        public static final int frame=0x7f0b0383;
        public static final int frameLayout1=0x7f0b0337;
        public static final int gif=0x7f0b014f;
        public static final int gif_image_detail_view=0x7f0b0153;
        public static final int gif_radio=0x7f0b0100;
        public static final int gif_smiley_show_view=0x7f0b0150;
        public static final int gif_smily_scroller=0x7f0b00fd;
        public static final int goldtree_viewdatakey=0x7f0b0004;
        public static final int goldtree_viewholderkey=0x7f0b0003;
        public static final int goto_chat_list_bottom_tv=0x7f0b00ad;
        public static final int goto_new_msgs_top_tv=0x7f0b00ac;
        public static final int gridGallery=0x7f0b0196;
        public static final int gridview=0x7f0b0017;
        public static final int head=0x7f0b012a;
        public static final int header_action=0x7f0b0328;
        public static final int header_title=0x7f0b0327;
        public static final int hint=0x7f0b019a;
        public static final int hold_to_speak_image=0x7f0b01a4;
        public static final int horListview=0x7f0b01f2;
        public static final int horizontal_msg=0x7f0b01d8;
        public static final int horizontal_outer_indicator=0x7f0b01bc;
        public static final int hs_goods=0x7f0b0286;
        public static final int hs_mission=0x7f0b0283;
        public static final int ib_type=0x7f0b0384;
        public static final int ibtn_back=0x7f0b03cc;
        public static final int ibtn_pause=0x7f0b0305;
        public static final int ibtn_play=0x7f0b0308;
        public static final int ibtn_search=0x7f0b0334;
        public static final int icon=0x7f0b005f;
        public static final int image=0x7f0b0163;
        public static final int imageButton0=0x7f0b028f;
        public static final int imageButton1=0x7f0b02af;
        public static final int imageButton2=0x7f0b02b2;
        public static final int imageLayout=0x7f0b0161;
        public static final int imageView=0x7f0b0136;
        public static final int imageView1=0x7f0b024e;
        public static final int image_check=0x7f0b0184;
        public static final int image_detail_default_view=0x7f0b0154;
        public static final int image_detail_download_fail_textview=0x7f0b0156;
        public static final int image_detail_download_fail_view=0x7f0b0155;
        public static final int image_detail_layout=0x7f0b0151;
        public static final int image_detail_progress=0x7f0b0159;
        public static final int image_detail_view=0x7f0b0152;
        public static final int image_item=0x7f0b0198;
        public static final int imgNoMedia=0x7f0b0197;
        public static final int imgRichpushBtnBack=0x7f0b02be;
        public static final int imgView=0x7f0b02bf;
        public static final int img_cover=0x7f0b0052;
        public static final int inner_pager_indicator=0x7f0b01ba;
        public static final int inner_pager_layout=0x7f0b01b8;
        public static final int inner_view_pager=0x7f0b01b9;
        public static final int input_code_numbers_layout=0x7f0b03ea;
        public static final int input_code_result_textView=0x7f0b03e9;
        public static final int iv_about=0x7f0b03b8;
        public static final int iv_activity=0x7f0b0025;
        public static final int iv_advertise=0x7f0b03cf;
        public static final int iv_app=0x7f0b02cc;
        public static final int iv_avatar=0x7f0b036a;
        public static final int iv_back=0x7f0b0050;
        public static final int iv_bag=0x7f0b037f;
        public static final int iv_bannel=0x7f0b0379;
        public static final int iv_banner=0x7f0b0372;
        public static final int iv_blur=0x7f0b02f1;
        public static final int iv_finish=0x7f0b0231;
        public static final int iv_icon=0x7f0b0288;
        public static final int iv_img=0x7f0b0361;
        public static final int iv_launcher=0x7f0b002a;
        public static final int iv_loading=0x7f0b0303;
        public static final int iv_logo=0x7f0b0237;
        public static final int iv_more=0x7f0b03f2;
        public static final int iv_open=0x7f0b002c;
        public static final int iv_pipe=0x7f0b03c6;
        public static final int iv_playbutton=0x7f0b0053;
        public static final int iv_point=0x7f0b0023;
        public static final int iv_profit=0x7f0b03c7;
        public static final int iv_redPoint=0x7f0b039a;
        public static final int iv_search=0x7f0b025d;
        public static final int iv_signdate=0x7f0b03c3;
        public static final int iv_size=0x7f0b00fa;
        public static final int iv_slide=0x7f0b0233;
        public static final int iv_src=0x7f0b02f2;
        public static final int iv_tag=0x7f0b035c;
        public static final int iv_task=0x7f0b02c4;
        public static final int iv_thumb=0x7f0b0266;
        public static final int iv_to_user=0x7f0b025b;
        public static final int iv_topic_1_thumb=0x7f0b0270;
        public static final int iv_topic_2_thumb=0x7f0b0274;
        public static final int iv_topic_3_thumb=0x7f0b0278;
        public static final int iv_topic_4_thumb=0x7f0b027c;
        public static final int iv_type=0x7f0b039f;
        public static final int iv_upload_1=0x7f0b03af;
        public static final int iv_upload_2=0x7f0b03b0;
        public static final int iv_upload_3=0x7f0b03b1;
        public static final int launch_product_query=0x7f0b0011;
        public static final int layoutOfNewImageWithDelete=0x7f0b0217;
        public static final int leftSpacer=0x7f0b0068;
        public static final int left_audio=0x7f0b0081;
        public static final int left_audio_layout=0x7f0b00ca;
        public static final int left_audio_notplaying=0x7f0b0080;
        public static final int left_button=0x7f0b0111;
        public static final int left_content_layout=0x7f0b0006;
        public static final int left_custom_msg=0x7f0b00cf;
        public static final int left_from=0x7f0b00bd;
        public static final int left_gif=0x7f0b00c6;
        public static final int left_gif_stub=0x7f0b00c7;
        public static final int left_head=0x7f0b00bf;
        public static final int left_iv_play_button=0x7f0b00ce;
        public static final int left_iv_play_button_stub=0x7f0b00cd;
        public static final int left_iv_size_layout=0x7f0b00c9;
        public static final int left_iv_size_layout_stub=0x7f0b00c8;
        public static final int left_name=0x7f0b00c4;
        public static final int left_text=0x7f0b00c5;
        public static final int left_video_download_progress_stub=0x7f0b00cc;
        public static final int line=0x7f0b00f9;
        public static final int linearLayout1=0x7f0b02ae;
        public static final int linearLayout2=0x7f0b03ae;
        public static final int listView1=0x7f0b0043;
        public static final int listview=0x7f0b01f5;
        public static final int ll_background=0x7f0b022d;
        public static final int ll_center=0x7f0b031e;
        public static final int ll_comment=0x7f0b02c8;
        public static final int ll_content=0x7f0b0232;
        public static final int ll_date=0x7f0b037c;
        public static final int ll_dialog=0x7f0b02f9;
        public static final int ll_guide=0x7f0b0399;
        public static final int ll_rec_today=0x7f0b0393;
        public static final int ll_rec_total=0x7f0b0394;
        public static final int ll_redblock=0x7f0b02f6;
        public static final int ll_search=0x7f0b0375;
        public static final int ll_stable=0x7f0b03bd;
        public static final int ll_task=0x7f0b02c3;
        public static final int ll_title=0x7f0b02f7;
        public static final int ll_withdraw=0x7f0b03d9;
        public static final int lly_action_add=0x7f0b033c;
        public static final int lly_add=0x7f0b02a7;
        public static final int lly_addr=0x7f0b02a3;
        public static final int lly_balance=0x7f0b02ec;
        public static final int lly_bond=0x7f0b032f;
        public static final int lly_card=0x7f0b03d8;
        public static final int lly_cate=0x7f0b0343;
        public static final int lly_content=0x7f0b03d2;
        public static final int lly_detail=0x7f0b02d0;
        public static final int tv_type=0x7f0b035a;
        public static final int tv_update=0x7f0b03ba;
        public static final int tv_use_bond=0x7f0b0330;
        public static final int tv_username=0x7f0b036e;
        public static final int tv_val=0x7f0b0267;
        public static final int tv_value=0x7f0b02cb;
        public static final int tv_verity=0x7f0b0347;
        public static final int tv_version=0x7f0b03b9;
        public static final int tv_view=0x7f0b028c;
        public static final int tv_weixin=0x7f0b030c;
        public static final int tv_withdrawing=0x7f0b0391;
        public static final int umeng_common_icon_view=0x7f0b0311;
        public static final int umeng_common_notification=0x7f0b0315;
        public static final int umeng_common_notification_controller=0x7f0b0312;
        public static final int umeng_common_progress_bar=0x7f0b0318;
        public static final int umeng_common_progress_text=0x7f0b0317;
        public static final int umeng_common_rich_notification_cancel=0x7f0b0314;
        public static final int umeng_common_rich_notification_continue=0x7f0b0313;
        public static final int umeng_common_title=0x7f0b0316;
        public static final int umeng_update_content=0x7f0b0319;
        public static final int umeng_update_frame=0x7f0b0241;
        public static final int umeng_update_id_cancel=0x7f0b031b;
        public static final int umeng_update_id_check=0x7f0b0244;
        public static final int umeng_update_id_close=0x7f0b0243;
        public static final int umeng_update_id_ignore=0x7f0b031c;
        public static final int umeng_update_id_ok=0x7f0b031a;
        public static final int umeng_update_wifi_indicator=0x7f0b0242;
        public static final int unknow_type_tip=0x7f0b01c5;
        public static final int unread=0x7f0b0172;
        public static final int update_message_layout=0x7f0b01e5;
        public static final int update_message_progressbar=0x7f0b01e6;
        public static final int update_message_text=0x7f0b01e7;
        public static final int upload_log=0x7f0b0041;
        public static final int upload_video_init_progress=0x7f0b00e0;
        public static final int userinfo=0x7f0b029f;
        public static final int username=0x7f0b02a2;
        public static final int v_card=0x7f0b03d7;
        public static final int v_close=0x7f0b03d3;
        public static final int v_head=0x7f0b02b3;
        public static final int v_line=0x7f0b033e;
        public static final int v_margin=0x7f0b0268;
        public static final int v_padding=0x7f0b0359;
        public static final int v_pay=0x7f0b03d6;
        public static final int v_top=0x7f0b03d0;
        public static final int vertical_msg=0x7f0b01d7;
        public static final int vertical_share_first_layout=0x7f0b01db;
        public static final int view1=0x7f0b02e5;
        public static final int view2=0x7f0b02e6;
        public static final int viewPager=0x7f0b03c8;
        public static final int viewPager1=0x7f0b0034;
        public static final int view_margin=0x7f0b0381;
        public static final int view_noMargin=0x7f0b0382;
        public static final int viewfinder_view=0x7f0b003d;
        public static final int webView1=0x7f0b023e;
        public static final int webview=0x7f0b0018;
        public static final int whole_back=0x7f0b008c;
        public static final int whole_cover=0x7f0b005a;
        public static final int whole_cover_stub=0x7f0b0059;
        public static final int wx_bg_image=0x7f0b015b;
        public static final int wx_chat_bg_image=0x7f0b0088;
        public static final int wx_chat_container=0x7f0b0089;
        public static final int wx_chat_framelayout=0x7f0b0087;
        public static final int wx_checkcode_container=0x7f0b015e;
        public static final int wx_contacts_container=0x7f0b0121;
        public static final int wx_conversation_container=0x7f0b017a;
        public static final int wx_image_pick_container=0x7f0b015c;
        public static final int wx_image_view=0x7f0b015a;
        public static final int wx_image_view_container=0x7f0b015d;
        public static final int zoom=0x7f0b0166;
    }

    public static final class drawable {
        public static final int about_logo=0x7f020000;
        public static final int activity_notice=0x7f020001;
        public static final int ad_cate_app=0x7f020002;
        public static final int ad_cate_game=0x7f020003;
        public static final int ad_cate_image=0x7f020004;
        public static final int ad_cate_share=0x7f020005;
        public static final int ad_cate_table=0x7f020006;
        public static final int ad_cate_video=0x7f020007;
        public static final int ad_launcher=0x7f020008;
        public static final int ad_launcher_close=0x7f020009;
        public static final int addetail=0x7f02000a;
        public static final int addr_def=0x7f02000b;
        public static final int addr_def_none=0x7f02000c;
        public static final int addr_def_nor=0x7f02000d;
        public static final int addr_def_sel=0x7f02000e;
        public static final int addr_del=0x7f02000f;
        public static final int addr_edit=0x7f020010;
        public static final int aliwx_alert_dialog_item_bg=0x7f020011;
        public static final int aliwx_arrow=0x7f020012;
        public static final int aliwx_as6=0x7f020013;
        public static final int aliwx_at6=0x7f020014;
        public static final int aliwx_audio_unread=0x7f020015;
        public static final int aliwx_bg_photo_window=0x7f020016;
        public static final int aliwx_bg_photo_window_normal=0x7f020017;
        public static final int aliwx_bg_photo_window_pressed=0x7f020018;
        public static final int aliwx_bg_source=0x7f020019;
        public static final int aliwx_blue_button_bg_nor=0x7f02001a;
        public static final int aliwx_blue_button_bg_p=0x7f02001b;
        public static final int aliwx_btn_add=0x7f02001c;
        public static final int aliwx_btn_disable=0x7f02001d;
        public static final int aliwx_btn_search_bar=0x7f02001e;
        public static final int aliwx_btn_text_color=0x7f02001f;
        public static final int aliwx_center_audio_backgroud_from=0x7f020020;
        public static final int aliwx_chat_tribe_profile=0x7f020021;
        public static final int aliwx_chatfrom_play_01=0x7f020022;
        public static final int aliwx_chatfrom_play_02=0x7f020023;
        public static final int aliwx_chatfrom_play_03=0x7f020024;
        public static final int aliwx_chatfrom_play_r01=0x7f020025;
        public static final int aliwx_chatfrom_play_r02=0x7f020026;
        public static final int aliwx_chatfrom_play_r03=0x7f020027;
        public static final int aliwx_chatto_voice_playing_f1=0x7f020028;
        public static final int aliwx_chatto_voice_playing_f2=0x7f020029;
        public static final int aliwx_chatto_voice_playing_f3=0x7f02002a;
        public static final int aliwx_cloud_msg_forget_password=0x7f02002b;
        public static final int aliwx_cloud_msg_forget_password_normal=0x7f02002c;
        public static final int aliwx_cloud_msg_forget_password_press=0x7f02002d;
        public static final int aliwx_column_first_grade_color=0x7f02002e;
        public static final int aliwx_column_second_grade_color=0x7f02002f;
        public static final int aliwx_column_third_grade_color=0x7f020030;
        public static final int aliwx_comment_l=0x7f020031;
        public static final int aliwx_comment_l_bg=0x7f020032;
        public static final int aliwx_comment_l_green=0x7f020033;
        public static final int aliwx_comment_l_green_bg=0x7f020034;
        public static final int aliwx_comment_l_green_press=0x7f020035;
        public static final int aliwx_comment_l_nested=0x7f020036;
        public static final int aliwx_comment_l_orange=0x7f020037;
        public static final int aliwx_comment_l_orange_bg=0x7f020038;
        public static final int aliwx_comment_l_orange_press=0x7f020039;
        public static final int aliwx_comment_l_press=0x7f02003a;
        public static final int aliwx_comment_middle_n=0x7f02003b;
        public static final int aliwx_comment_middle_p=0x7f02003c;
        public static final int aliwx_comment_r=0x7f02003d;
        public static final int aliwx_comment_r_bg=0x7f02003e;
        public static final int aliwx_comment_r_green=0x7f02003f;
        public static final int aliwx_comment_r_green_bg=0x7f020040;
        public static final int aliwx_comment_r_green_press=0x7f020041;
        public static final int aliwx_comment_r_nested=0x7f020042;
        public static final int aliwx_comment_r_orange=0x7f020043;
        public static final int aliwx_comment_r_orange_bg=0x7f020044;
        public static final int aliwx_comment_r_orange_press=0x7f020045;
        public static final int aliwx_comment_r_press=0x7f020046;
        public static final int aliwx_common_back_btn_bg=0x7f020047;
        public static final int aliwx_common_back_btn_bg_white=0x7f020048;
        public static final int aliwx_common_back_btn_normal=0x7f020049;
        public static final int aliwx_common_back_btn_pressed=0x7f02004a;
        public static final int aliwx_common_back_btn_white_normal=0x7f02004b;
        public static final int aliwx_common_back_btn_white_pressed=0x7f02004c;
        public static final int aliwx_common_blue_btn_bg=0x7f02004d;
        public static final int aliwx_common_blue_oval_bg=0x7f02004e;
        public static final int aliwx_common_check_bg=0x7f02004f;
        public static final int aliwx_common_checkbox_normal=0x7f020050;
        public static final int aliwx_common_checkbox_normal_new=0x7f020051;
        public static final int aliwx_common_checkbox_pressed=0x7f020052;
        public static final int aliwx_common_checkbox_pressed_new=0x7f020053;
        public static final int aliwx_common_dialog_content_bg=0x7f020054;
        public static final int aliwx_common_dialog_white_bg=0x7f020055;
        public static final int aliwx_common_double_line=0x7f020056;
        public static final int aliwx_common_green_btn_bg=0x7f020057;
        public static final int aliwx_common_grey_btn_bg=0x7f020058;
        public static final int aliwx_common_grey_btn_textcolor=0x7f020059;
        public static final int aliwx_common_white_btn_bg=0x7f02005a;
        public static final int aliwx_commont_title_btn_text=0x7f02005b;
        public static final int aliwx_contacts_search_btn_bg=0x7f02005c;
        public static final int aliwx_contacts_search_btn_text_bg=0x7f02005d;
        public static final int aliwx_cover_avatar=0x7f02005e;
        public static final int aliwx_default_black_bg=0x7f02005f;
        public static final int aliwx_default_gallery_image=0x7f020060;
        public static final int aliwx_default_photo=0x7f020061;
        public static final int aliwx_default_photo_right=0x7f020062;
        public static final int aliwx_dialog_content_bg=0x7f020063;
        public static final int aliwx_divider=0x7f020064;
        public static final int aliwx_download_original_button=0x7f020065;
        public static final int aliwx_download_video_fail=0x7f020066;
        public static final int aliwx_editor_more_normal=0x7f020067;
        public static final int aliwx_editor_more_pressed=0x7f020068;
        public static final int aliwx_empty_head=0x7f020069;
        public static final int aliwx_emptystate_fail_image=0x7f02006a;
        public static final int aliwx_fail_photo_left=0x7f02006b;
        public static final int aliwx_fail_photo_right=0x7f02006c;
        public static final int aliwx_friend_item_bg=0x7f02006d;
        public static final int aliwx_friends_search_icon=0x7f02006e;
        public static final int aliwx_friends_search_icon_pressed=0x7f02006f;
        public static final int aliwx_g001=0x7f020070;
        public static final int aliwx_g002=0x7f020071;
        public static final int aliwx_g003=0x7f020072;
        public static final int aliwx_g004=0x7f020073;
        public static final int aliwx_g005=0x7f020074;
        public static final int aliwx_g006=0x7f020075;
        public static final int aliwx_g007=0x7f020076;
        public static final int aliwx_g008=0x7f020077;
        public static final int aliwx_g009=0x7f020078;
        public static final int aliwx_g010=0x7f020079;
        public static final int aliwx_g011=0x7f02007a;
        public static final int aliwx_g012=0x7f02007b;
        public static final int aliwx_g013=0x7f02007c;
        public static final int aliwx_g014=0x7f02007d;
        public static final int aliwx_g015=0x7f02007e;
        public static final int aliwx_g016=0x7f02007f;
        public static final int aliwx_g017=0x7f020080;
        public static final int aliwx_g018=0x7f020081;
        public static final int aliwx_g019=0x7f020082;
        public static final int aliwx_g020=0x7f020083;
        public static final int aliwx_g021=0x7f020084;
        public static final int aliwx_goto_chat_list_bottom_bg=0x7f020085;
        public static final int aliwx_goto_chat_list_bottom_icon=0x7f020086;
        public static final int aliwx_gray_button_bg_nor=0x7f020087;
        public static final int aliwx_gray_button_bg_p=0x7f020088;
        public static final int aliwx_green_button_bg_nor=0x7f020089;
        public static final int aliwx_green_button_bg_p=0x7f02008a;
        public static final int aliwx_head_bg_0=0x7f02008b;
        public static final int aliwx_head_default=0x7f02008c;
        public static final int aliwx_hold_to_speak_icon_voice=0x7f02008d;
        public static final int aliwx_hold_to_speak_icon_voice2=0x7f02008e;
        public static final int aliwx_hold_to_speak_icon_voice3=0x7f02008f;
        public static final int aliwx_hold_to_speak_icon_voice4=0x7f020090;
        public static final int aliwx_horizontal_divider_line=0x7f020091;
        public static final int aliwx_ic_pulltorefresh_arrow=0x7f020092;
        public static final int aliwx_icon_rec_tab_select=0x7f020093;
        public static final int aliwx_icon_rec_tab_unselect=0x7f020094;
        public static final int aliwx_icon_send_tab_select=0x7f020095;
        public static final int aliwx_icon_send_tab_unselect=0x7f020096;
        public static final int aliwx_icon_write=0x7f020097;
        public static final int aliwx_image_download_fail_view=0x7f020098;
        public static final int aliwx_image_viewer_bg=0x7f020099;
        public static final int aliwx_imageviewer_btn_bg_d=0x7f02009a;
        public static final int aliwx_imageviewer_btn_bg_n=0x7f02009b;
        public static final int aliwx_img_loading=0x7f02009c;
        public static final int aliwx_input_status_image=0x7f02009d;
        public static final int aliwx_input_text_bg=0x7f02009e;
        public static final int aliwx_loading_progress=0x7f02009f;
        public static final int aliwx_location_msg_bg=0x7f0200a0;
        public static final int aliwx_menu_del_msg=0x7f0200a1;
        public static final int aliwx_msg_unsent=0x7f0200a2;
        public static final int aliwx_my_progress=0x7f0200a3;
        public static final int aliwx_new_red_bg=0x7f0200a4;
        public static final int aliwx_news_background=0x7f0200a5;
        public static final int aliwx_no_network_icn=0x7f0200a6;
        public static final int aliwx_notification_bg=0x7f0200a7;
        public static final int aliwx_photo_group_offline=0x7f0200a8;
        public static final int aliwx_photo_group_online=0x7f0200a9;
        public static final int aliwx_photo_self_offline=0x7f0200aa;
        public static final int aliwx_photo_self_online=0x7f0200ab;
        public static final int aliwx_pic_more_bg=0x7f0200ac;
        public static final int aliwx_picture_select=0x7f0200ad;
        public static final int aliwx_picture_select_titlebar=0x7f0200ae;
        public static final int aliwx_picture_unselect=0x7f0200af;
        public static final int aliwx_picture_unselect_titlebar=0x7f0200b0;
        public static final int aliwx_player_playbtn=0x7f0200b1;
        public static final int aliwx_player_replaybtn=0x7f0200b2;
        public static final int aliwx_pub_bg_emple=0x7f0200b3;
        public static final int aliwx_pub_btn_white_nor=0x7f0200b4;
        public static final int aliwx_receive_tab_icon=0x7f0200b5;
        public static final int aliwx_record_bg=0x7f0200b6;
        public static final int aliwx_record_btn_bg=0x7f0200b7;
        public static final int aliwx_record_btn_green_bg=0x7f0200b8;
        public static final int aliwx_record_btn_orange_bg=0x7f0200b9;
        public static final int aliwx_record_delete=0x7f0200ba;
        public static final int aliwx_record_dialog_bg1=0x7f0200bb;
        public static final int aliwx_record_dialog_bg2=0x7f0200bc;
        public static final int aliwx_record_not_send=0x7f0200bd;
        public static final int aliwx_recordbutton_normal_bg=0x7f0200be;
        public static final int aliwx_recordbutton_normal_bg_green=0x7f0200bf;
        public static final int aliwx_recordbutton_normal_bg_orange=0x7f0200c0;
        public static final int aliwx_recordbutton_pressed_bg=0x7f0200c1;
        public static final int aliwx_recordbutton_pressed_bg_green=0x7f0200c2;
        public static final int aliwx_recordbutton_pressed_bg_orange=0x7f0200c3;
        public static final int aliwx_refresh_toast_bg=0x7f0200c4;
        public static final int aliwx_refresh_toast_failed=0x7f0200c5;
        public static final int aliwx_refresh_toast_suc=0x7f0200c6;
        public static final int aliwx_reply_bar_album=0x7f0200c7;
        public static final int aliwx_reply_bar_camera=0x7f0200c8;
        public static final int aliwx_reply_bar_close_normal=0x7f0200c9;
        public static final int aliwx_reply_bar_close_pressed=0x7f0200ca;
        public static final int aliwx_reply_bar_expand=0x7f0200cb;
        public static final int aliwx_reply_bar_expand_checked=0x7f0200cc;
        public static final int aliwx_reply_bar_expand_normal=0x7f0200cd;
        public static final int aliwx_reply_bar_expand_pressed=0x7f0200ce;
        public static final int aliwx_reply_bar_expand_unchecked=0x7f0200cf;
        public static final int aliwx_reply_bar_face_bg=0x7f0200d0;
        public static final int aliwx_reply_bar_face_normal=0x7f0200d1;
        public static final int aliwx_reply_bar_face_pressed=0x7f0200d2;
        public static final int aliwx_reply_bar_face_view_bg=0x7f0200d3;
        public static final int aliwx_reply_bar_hide_menu=0x7f0200d4;
        public static final int aliwx_reply_bar_hide_menu_normal=0x7f0200d5;
        public static final int aliwx_reply_bar_hide_menu_pressed=0x7f0200d6;
        public static final int aliwx_reply_bar_keyboard_bg=0x7f0200d7;
        public static final int aliwx_reply_bar_record_bg=0x7f0200d8;
        public static final int aliwx_reply_bar_record_normal=0x7f0200d9;
        public static final int aliwx_reply_bar_record_pressed=0x7f0200da;
        public static final int aliwx_reply_bar_record_view_bg=0x7f0200db;
        public static final int aliwx_reply_bar_shortvideo=0x7f0200dc;
        public static final int aliwx_reply_bar_shortvideo_new=0x7f0200dd;
        public static final int aliwx_reply_bar_show_menu=0x7f0200de;
        public static final int aliwx_reply_bar_show_menu_normal=0x7f0200df;
        public static final int aliwx_reply_bar_show_menu_pressed=0x7f0200e0;
        public static final int aliwx_reply_bar_text_normal=0x7f0200e1;
        public static final int aliwx_reply_bar_text_pressed=0x7f0200e2;
        public static final int aliwx_room_head_default=0x7f0200e3;
        public static final int aliwx_s001=0x7f0200e4;
        public static final int aliwx_s002=0x7f0200e5;
        public static final int aliwx_s003=0x7f0200e6;
        public static final int aliwx_s004=0x7f0200e7;
        public static final int aliwx_s005=0x7f0200e8;
        public static final int aliwx_s006=0x7f0200e9;
        public static final int aliwx_s007=0x7f0200ea;
        public static final int aliwx_s008=0x7f0200eb;
        public static final int aliwx_s009=0x7f0200ec;
        public static final int aliwx_s010=0x7f0200ed;
        public static final int aliwx_s011=0x7f0200ee;
        public static final int aliwx_s012=0x7f0200ef;
        public static final int aliwx_s013=0x7f0200f0;
        public static final int aliwx_s014=0x7f0200f1;
        public static final int aliwx_s015=0x7f0200f2;
        public static final int aliwx_s016=0x7f0200f3;
        public static final int aliwx_s017=0x7f0200f4;
        public static final int aliwx_s018=0x7f0200f5;
        public static final int aliwx_s019=0x7f0200f6;
        public static final int aliwx_s020=0x7f0200f7;
        public static final int aliwx_s021=0x7f0200f8;
        public static final int aliwx_s022=0x7f0200f9;
        public static final int aliwx_s023=0x7f0200fa;
        public static final int aliwx_s024=0x7f0200fb;
        public static final int aliwx_s025=0x7f0200fc;
        public static final int aliwx_s026=0x7f0200fd;
        public static final int aliwx_s027=0x7f0200fe;
        public static final int aliwx_s028=0x7f0200ff;
        public static final int aliwx_s029=0x7f020100;
        public static final int aliwx_s030=0x7f020101;
        public static final int aliwx_s031=0x7f020102;
        public static final int aliwx_s032=0x7f020103;
        public static final int aliwx_s033=0x7f020104;
        public static final int aliwx_s034=0x7f020105;
        public static final int aliwx_s035=0x7f020106;
        public static final int aliwx_s036=0x7f020107;
        public static final int aliwx_s037=0x7f020108;
        public static final int aliwx_s038=0x7f020109;
        public static final int aliwx_s039=0x7f02010a;
        public static final int aliwx_s040=0x7f02010b;
        public static final int aliwx_s041=0x7f02010c;
        public static final int aliwx_s042=0x7f02010d;
        public static final int aliwx_s043=0x7f02010e;
        public static final int aliwx_s044=0x7f02010f;
        public static final int aliwx_s045=0x7f020110;
        public static final int aliwx_s046=0x7f020111;
        public static final int aliwx_s047=0x7f020112;
        public static final int aliwx_s048=0x7f020113;
        public static final int aliwx_s049=0x7f020114;
        public static final int aliwx_s050=0x7f020115;
        public static final int aliwx_s051=0x7f020116;
        public static final int aliwx_s052=0x7f020117;
        public static final int aliwx_s053=0x7f020118;
        public static final int aliwx_s054=0x7f020119;
        public static final int aliwx_s055=0x7f02011a;
        public static final int aliwx_s056=0x7f02011b;
        public static final int aliwx_s057=0x7f02011c;
        public static final int aliwx_s058=0x7f02011d;
        public static final int aliwx_s059=0x7f02011e;
        public static final int aliwx_s060=0x7f02011f;
        public static final int aliwx_s061=0x7f020120;
        public static final int aliwx_s062=0x7f020121;
        public static final int aliwx_s063=0x7f020122;
        public static final int aliwx_s064=0x7f020123;
        public static final int aliwx_s065=0x7f020124;
        public static final int aliwx_s066=0x7f020125;
        public static final int aliwx_s067=0x7f020126;
        public static final int aliwx_s068=0x7f020127;
        public static final int aliwx_s069=0x7f020128;
        public static final int aliwx_s070=0x7f020129;
        public static final int aliwx_s071=0x7f02012a;
        public static final int aliwx_s072=0x7f02012b;
        public static final int aliwx_s073=0x7f02012c;
        public static final int aliwx_s074=0x7f02012d;
        public static final int aliwx_s075=0x7f02012e;
        public static final int aliwx_s076=0x7f02012f;
        public static final int aliwx_s077=0x7f020130;
        public static final int aliwx_s078=0x7f020131;
        public static final int aliwx_s079=0x7f020132;
        public static final int aliwx_s080=0x7f020133;
        public static final int aliwx_s081=0x7f020134;
        public static final int aliwx_s082=0x7f020135;
        public static final int aliwx_s083=0x7f020136;
        public static final int aliwx_s084=0x7f020137;
        public static final int aliwx_s085=0x7f020138;
        public static final int aliwx_s086=0x7f020139;
        public static final int aliwx_s087 = 0x7f02013a;
        public static final int aliwx_s088 = 0x7f02013b;
        public static final int aliwx_s089 = 0x7f02013c;
        public static final int aliwx_s090 = 0x7f02013d;
        public static final int aliwx_s091 = 0x7f02013e;
        public static final int aliwx_s092 = 0x7f02013f;
        public static final int aliwx_s093 = 0x7f020140;
        public static final int aliwx_s094 = 0x7f020141;
        public static final int aliwx_s095 = 0x7f020142;
        public static final int aliwx_s096 = 0x7f020143;
        public static final int aliwx_s097 = 0x7f020144;
        public static final int aliwx_s098 = 0x7f020145;
        public static final int aliwx_s099 = 0x7f020146;
        public static final int aliwx_search_icon = 0x7f020147;
        public static final int aliwx_search_icon_delete_bg = 0x7f020148;
        public static final int aliwx_search_icon_delete_normal = 0x7f020149;
        public static final int aliwx_search_icon_delete_pressed = 0x7f02014a;
        public static final int aliwx_search_text_bg = 0x7f02014b;
        public static final int aliwx_selected = 0x7f02014c;
        public static final int aliwx_self_help_menu_icon = 0x7f02014d;
        public static final int aliwx_self_help_menu_navigation_img = 0x7f02014e;
        public static final int aliwx_self_help_menu_pop_bg = 0x7f02014f;
        public static final int aliwx_send_original_btn_off = 0x7f020150;
        public static final int aliwx_send_original_btn_on = 0x7f020151;
        public static final int aliwx_send_tab_icon = 0x7f020152;
        public static final int aliwx_shanchu_dw = 0x7f020153;
        public static final int aliwx_shanchu_nm = 0x7f020154;
        public static final int aliwx_smily_delete_bg = 0x7f020155;
        public static final int aliwx_smily_tab_bg = 0x7f020156;
        public static final int aliwx_smily_tab_normal = 0x7f020157;
        public static final int aliwx_smily_tab_selected = 0x7f020158;
        public static final int aliwx_smily_text_color = 0x7f020159;
        public static final int aliwx_sysmsg_item_bg = 0x7f02015a;
        public static final int aliwx_sysmsgbg = 0x7f02015b;
        public static final int aliwx_time_text_view_border = 0x7f02015c;
        public static final int aliwx_title_loading_normal = 0x7f02015d;
        public static final int aliwx_tooltip_button = 0x7f02015e;
        public static final int aliwx_tooltip_button_first = 0x7f02015f;
        public static final int aliwx_tooltip_button_first_checked = 0x7f020160;
        public static final int aliwx_tooltip_button_last = 0x7f020161;
        public static final int aliwx_tooltip_button_last_checked = 0x7f020162;
        public static final int aliwx_tooltip_button_middle = 0x7f020163;
        public static final int aliwx_tooltip_button_middle_checked = 0x7f020164;
        public static final int aliwx_tooltip_button_middle_with_right = 0x7f020165;
        public static final int aliwx_tooltip_icon_f = 0x7f020166;
        public static final int aliwx_tooltip_icon_nf = 0x7f020167;
        public static final int aliwx_tooltip_listview_divider = 0x7f020168;
        public static final int aliwx_tooltip_triangle = 0x7f020169;
        public static final int aliwx_top_delete_bg = 0x7f02016a;
        public static final int aliwx_top_delete_normal = 0x7f02016b;
        public static final int aliwx_top_delete_pressed = 0x7f02016c;
        public static final int aliwx_topbar_at_icon_new = 0x7f02016d;
        public static final int aliwx_topbar_icon_download_bg = 0x7f02016e;
        public static final int aliwx_topbar_icon_download_nor = 0x7f02016f;
        public static final int aliwx_topbar_icon_download_pre = 0x7f020170;
        public static final int aliwx_topbar_icon_message_bg = 0x7f020171;
        public static final int aliwx_topbar_icon_message_nor = 0x7f020172;
        public static final int aliwx_topbar_icon_message_pre = 0x7f020173;
        public static final int aliwx_topbar_icon_new = 0x7f020174;
        public static final int aliwx_trade_focus_bg = 0x7f020175;
        public static final int aliwx_transparent_button_bg_n = 0x7f020176;
        public static final int aliwx_tribe_at_icon = 0x7f020177;
        public static final int aliwx_tribe_at_icon_black = 0x7f020178;
        public static final int aliwx_tribe_head_default = 0x7f020179;
        public static final int aliwx_tribe_info_icon = 0x7f02017a;
        public static final int aliwx_tribe_slice1 = 0x7f02017b;
        public static final int aliwx_tribe_slice2 = 0x7f02017c;
        public static final int aliwx_unread_goto_chat_list_bottom_bg = 0x7f02017d;
        public static final int aliwx_unread_hint = 0x7f02017e;
        public static final int aliwx_unread_msg_notify_bg = 0x7f02017f;
        public static final int aliwx_unread_msg_up_arrow_icon = 0x7f020180;
        public static final int aliwx_unread_red_bg = 0x7f020181;
        public static final int aliwx_unread_red_bg2 = 0x7f020182;
        public static final int aliwx_unselected = 0x7f020183;
        public static final int aliwx_vertical_divider_line = 0x7f020184;
        public static final int aliwx_weitao_msg_bg = 0x7f020185;
        public static final int aliwx_wq_common_green_btn_bg = 0x7f020186;
        public static final int aliwx_wq_common_grey_btn_bg = 0x7f020187;
        public static final int alltask = 0x7f020188;
        public static final int animation_goldbeating01 = 0x7f020189;
        public static final int animation_goldbeating02 = 0x7f02018a;
        public static final int animation_goldbeating03 = 0x7f02018b;
        public static final int animation_goldbeating04 = 0x7f02018c;
        public static final int animation_goldbeating05 = 0x7f02018d;
        public static final int animation_goldbeating06 = 0x7f02018e;
        public static final int animation_goldbeating07 = 0x7f02018f;
        public static final int animation_goldbeating08 = 0x7f020190;
        public static final int animation_goldbeating09 = 0x7f020191;
        public static final int animation_goldbeating10 = 0x7f020192;
        public static final int animation_goldbeating11 = 0x7f020193;
        public static final int animation_goldbeating12 = 0x7f020194;
        public static final int animation_goldbeating13 = 0x7f020195;
        public static final int animation_goldbeating14 = 0x7f020196;
        public static final int animation_goldbeating15 = 0x7f020197;
        public static final int animation_goldbeating16 = 0x7f020198;
        public static final int animation_goldbeating17 = 0x7f020199;
        public static final int animation_goldbeating18 = 0x7f02019a;
        public static final int animation_goldbeating19 = 0x7f02019b;
        public static final int animation_goldbeating20 = 0x7f02019c;
        public static final int animation_goldbeating21 = 0x7f02019d;
        public static final int anybuy = 0x7f02019e;
        public static final int anybuy_no = 0x7f02019f;
        public static final int anybuy_yes = 0x7f0201a0;
        public static final int asset_top_01 = 0x7f0201a1;
        public static final int asset_top_02 = 0x7f0201a2;
        public static final int bar_ad = 0x7f0201a3;
        public static final int bar_ad_nor = 0x7f0201a4;
        public static final int bar_ad_sel = 0x7f0201a5;
        public static final int bar_buy = 0x7f0201a6;
        public static final int bar_buy_nor = 0x7f0201a7;
        public static final int bar_buy_sel = 0x7f0201a8;
        public static final int bar_mine = 0x7f0201a9;
        public static final int bar_mine_nor = 0x7f0201aa;
        public static final int bar_mine_sel = 0x7f0201ab;
        public static final int bar_today = 0x7f0201ac;
        public static final int bar_today_nor = 0x7f0201ad;
        public static final int bar_today_sel = 0x7f0201ae;
        public static final int bg_gray_back_button = 0x7f0201af;
        public static final int bg_numbers_layout = 0x7f0201b0;
        public static final int bill_cate = 0x7f0201b1;
        public static final int bill_cate_nor = 0x7f0201b2;
        public static final int bill_cate_sel = 0x7f0201b3;
        public static final int bill_icon = 0x7f0201b4;
        public static final int bill_search = 0x7f0201b5;
        public static final int bill_search_icon = 0x7f0201b6;
        public static final int bill_search_select = 0x7f0201b7;
        public static final int bill_time = 0x7f0201b8;
        public static final int bill_time_nor = 0x7f0201b9;
        public static final int bill_time_sel = 0x7f0201ba;
        public static final int bill_top = 0x7f0201bb;
        public static final int btn_pressed = 0x7f0201bc;
        public static final int button_blue_solid = 0x7f0201bd;
        public static final int button_blue_solid_disable = 0x7f0201be;
        public static final int card_add_bg = 0x7f0201bf;
        public static final int card_item_bg = 0x7f0201c0;
        public static final int chang = 0x7f0201c1;
        public static final int chatting_selfhelp_bar_keyboard_drawable = 0x7f0201c2;
        public static final int check_mission = 0x7f0201c3;
        public static final int check_selected = 0x7f0201c4;
        public static final int check_unselected = 0x7f0201c5;
        public static final int classic_platform_corners_bg = 0x7f0201c6;
        public static final int com_taobao_tae_sdk_root_cer = 0x7f0201c7;
        public static final int com_taobao_tae_sdk_simple_toast_bg = 0x7f0201c8;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture = 0x7f0201c9;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable = 0x7f0201ca;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext = 0x7f0201cb;
        public static final int com_taobao_tae_sdk_web_view_menu_item_bg = 0x7f0201cc;
        public static final int com_taobao_tae_sdk_web_view_title_bar_back = 0x7f0201cd;
        public static final int com_taobao_tae_sdk_web_view_title_bar_close = 0x7f0201ce;
        public static final int com_taobao_tae_sdk_web_view_title_bar_more = 0x7f0201cf;
        public static final int comment_feedback = 0x7f0201d0;
        public static final int confirm_button = 0x7f0201d1;
        public static final int confirm_dialogue = 0x7f0201d2;
        public static final int confirm_five = 0x7f0201d3;
        public static final int confirm_four = 0x7f0201d4;
        public static final int confirm_one = 0x7f0201d5;
        public static final int confirm_three = 0x7f0201d6;
        public static final int confirm_two = 0x7f0201d7;
        public static final int contacts = 0x7f0201d8;
        public static final int coupon_button = 0x7f0201d9;
        public static final int coupon_check = 0x7f0201da;
        public static final int coupon_dis = 0x7f0201db;
        public static final int coupon_dis_nor = 0x7f0201dc;
        public static final int coupon_dis_sel = 0x7f0201dd;
        public static final int coupon_disable_bg = 0x7f0201de;
        public static final int coupon_disable_tag = 0x7f0201df;
        public static final int coupon_image = 0x7f0201e0;
        public static final int coupon_type_1 = 0x7f0201e1;
        public static final int coupon_type_2 = 0x7f0201e2;
        public static final int coupon_type_3 = 0x7f0201e3;
        public static final int coupon_type_4 = 0x7f0201e4;
        public static final int coupon_type_bg = 0x7f0201e5;
        public static final int coupon_type_daijin = 0x7f0201e6;
        public static final int coupon_used_bg = 0x7f0201e7;
        public static final int coupon_used_tag = 0x7f0201e8;
        public static final int create_tribe_icon = 0x7f0201e9;
        public static final int custom_button_blue = 0x7f0201ea;
        public static final int custom_button_green = 0x7f0201eb;
        public static final int custom_button_grey = 0x7f0201ec;
        public static final int custom_button_red = 0x7f0201ed;
        public static final int dialog_alert_bg = 0x7f0201ee;
        public static final int dialog_alert_top_bg = 0x7f0201ef;
        public static final int dialog_btn_bottom = 0x7f0201f0;
        public static final int dialog_btn_bottom_nor = 0x7f0201f1;
        public static final int dialog_btn_bottom_sel = 0x7f0201f2;
        public static final int dialog_btn_left = 0x7f0201f3;
        public static final int dialog_btn_left_nor = 0x7f0201f4;
        public static final int dialog_btn_left_sel = 0x7f0201f5;
        public static final int dialog_btn_right = 0x7f0201f6;
        public static final int dialog_btn_right_nor = 0x7f0201f7;
        public static final int dialog_btn_right_sel = 0x7f0201f8;
        public static final int dialog_oval_cancel = 0x7f0201f9;
        public static final int dialog_oval_ensure = 0x7f0201fa;
        public static final int download_progress = 0x7f0201fb;
        public static final int edit_password = 0x7f0201fc;
        public static final int edit_password_hide = 0x7f0201fd;
        public static final int edit_password_show = 0x7f0201fe;
        public static final int edittext_border = 0x7f0201ff;
        public static final int empty = 0x7f020200;
        public static final int empty_addr = 0x7f020201;
        public static final int empty_atten = 0x7f020202;
        public static final int empty_coupon = 0x7f020203;
        public static final int empty_mission = 0x7f020204;
        public static final int empty_order = 0x7f020205;
        public static final int empty_search = 0x7f020206;
        public static final int empty_user = 0x7f020207;
        public static final int empty_wifi = 0x7f020208;
        public static final int emptystate_empty_image = 0x7f020209;
        public static final int eye_display = 0x7f02020a;
        public static final int eye_hide = 0x7f02020b;
        public static final int fail_big = 0x7f02020c;
        public static final int fail_small = 0x7f02020d;
        public static final int feedback_bg = 0x7f02020e;
        public static final int filter_radio = 0x7f02020f;
        public static final int filter_radio_check = 0x7f020210;
        public static final int filter_radio_nor = 0x7f020211;
        public static final int filter_radiobutton_bg = 0x7f020212;
        public static final int goods_atten = 0x7f020213;
        public static final int goods_atten_nor = 0x7f020214;
        public static final int goods_atten_sel = 0x7f020215;
        public static final int goods_rebate = 0x7f020216;
        public static final int goods_share = 0x7f020217;
        public static final int goods_tag_rebate = 0x7f020218;
        public static final int goods_tag_sale = 0x7f020219;
        public static final int guide_1 = 0x7f02021a;
        public static final int guide_2 = 0x7f02021b;
        public static final int guide_3 = 0x7f02021c;
        public static final int guide_4 = 0x7f02021d;
        public static final int ic_back_gray_n = 0x7f02021e;
        public static final int ic_back_gray_p = 0x7f02021f;
        public static final int ic_input_code_delete = 0x7f020220;
        public static final int ic_launcher = 0x7f020221;
        public static final int ic_main_user = 0x7f020222;
        public static final int ic_richpush_actionbar_back = 0x7f020223;
        public static final int ic_richpush_actionbar_divider = 0x7f020224;
        public static final int ic_switch = 0x7f020225;
        public static final int ic_switch_off = 0x7f020226;
        public static final int ic_switch_on = 0x7f020227;
        public static final int iknow = 0x7f020228;
        public static final int ikonw_arrow = 0x7f020229;
        public static final int infostream = 0x7f02022a;
        public static final int isreal_btn = 0x7f02022b;
        public static final int item_border = 0x7f02022c;
        public static final int item_border_selected = 0x7f02022d;
        public static final int kf = 0x7f02022e;
        public static final int launcher = 0x7f02022f;
        public static final int list_selector = 0x7f020230;
        public static final int load_big = 0x7f020231;
        public static final int load_small = 0x7f020232;
        public static final int loading_bg = 0x7f020233;
        public static final int login_left = 0x7f020234;
        public static final int login_left_normal = 0x7f020235;
        public static final int login_left_press = 0x7f020236;
        public static final int logo_01_00001 = 0x7f020237;
        public static final int logo_01_00002 = 0x7f020238;
        public static final int logo_01_00003 = 0x7f020239;
        public static final int logo_01_00004 = 0x7f02023a;
        public static final int logo_01_00005 = 0x7f02023b;
        public static final int logo_01_00006 = 0x7f02023c;
        public static final int logo_01_00007 = 0x7f02023d;
        public static final int logo_01_00008 = 0x7f02023e;
        public static final int logo_01_00009 = 0x7f02023f;
        public static final int logo_01_00010 = 0x7f020240;
        public static final int logo_01_00011 = 0x7f020241;
        public static final int logo_01_00012 = 0x7f020242;
        public static final int logo_01_00013 = 0x7f020243;
        public static final int logo_01_00014 = 0x7f020244;
        public static final int logo_01_00015 = 0x7f020245;
        public static final int logo_01_00016 = 0x7f020246;
        public static final int logo_01_00017 = 0x7f020247;
        public static final int logo_01_00018 = 0x7f020248;
        public static final int logo_01_00019 = 0x7f020249;
        public static final int logo_01_00020 = 0x7f02024a;
        public static final int logo_01_00021 = 0x7f02024b;
        public static final int logo_01_00022 = 0x7f02024c;
        public static final int logo_01_00023 = 0x7f02024d;
        public static final int logo_01_00024 = 0x7f02024e;
        public static final int logo_01_00025 = 0x7f02024f;
        public static final int logo_01_00026 = 0x7f020250;
        public static final int lucky_close = 0x7f020251;
        public static final int lucky_gray = 0x7f020252;
        public static final int lucky_open = 0x7f020253;
        public static final int message_bannel = 0x7f020254;
        public static final int message_comment_back = 0x7f020255;
        public static final int message_comment_red = 0x7f020256;
        public static final int message_tag_bg = 0x7f020257;
        public static final int message_tag_bg_oval = 0x7f020258;
        public static final int mission_1 = 0x7f020259;
        public static final int mission_2 = 0x7f02025a;
        public static final int mission_3 = 0x7f02025b;
        public static final int mission_4 = 0x7f02025c;
        public static final int mission_5 = 0x7f02025d;
        public static final int mission_6 = 0x7f02025e;
        public static final int mission_7 = 0x7f02025f;
        public static final int mission_addetail = 0x7f020260;
        public static final int mission_back = 0x7f020261;
        public static final int mission_bond = 0x7f020262;
        public static final int mission_btn_background = 0x7f020263;
        public static final int mission_btn_background_signed = 0x7f020264;
        public static final int mission_btn_lines_checked = 0x7f020265;
        public static final int mission_btn_lines_checked_signed = 0x7f020266;
        public static final int mission_btn_lines_normal = 0x7f020267;
        public static final int mission_btn_lines_normal_signed = 0x7f020268;
        public static final int mission_comment = 0x7f020269;
        public static final int mission_coupon = 0x7f02026a;
        public static final int mission_cycle = 0x7f02026b;
        public static final int mission_desc = 0x7f02026c;
        public static final int mission_dialog_check = 0x7f02026d;
        public static final int mission_finish_top = 0x7f02026e;
        public static final int mission_like = 0x7f02026f;
        public static final int mission_redbg = 0x7f020270;
        public static final int mission_second = 0x7f020271;
        public static final int mission_share = 0x7f020272;
        public static final int mission_sildeout = 0x7f020273;
        public static final int mission_time = 0x7f020274;
        public static final int mission_upload = 0x7f020275;
        public static final int mission_view = 0x7f020276;
        public static final int more = 0x7f020277;
        public static final int more_browser = 0x7f020278;
        public static final int more_refresh = 0x7f020279;
        public static final int more_share = 0x7f02027a;
        public static final int my_asset_eye = 0x7f02027b;
        public static final int my_mission_check = 0x7f02027c;
        public static final int myself_icn_dw = 0x7f02027d;
        public static final int nav_attention_btn = 0x7f02027e;
        public static final int nav_attention_btn_checked = 0x7f02027f;
        public static final int nav_attention_btn_nor = 0x7f020280;
        public static final int nav_back_btn_black = 0x7f020281;
        public static final int nav_back_btn_black_nor = 0x7f020282;
        public static final int nav_back_btn_black_press = 0x7f020283;
        public static final int nav_back_btn_white = 0x7f020284;
        public static final int nav_back_btn_white_nor = 0x7f020285;
        public static final int nav_back_btn_white_press = 0x7f020286;
        public static final int note_icon = 0x7f020287;
        public static final int number_point = 0x7f020288;
        public static final int order_action_btn = 0x7f020289;
        public static final int order_finish_btn = 0x7f02028a;
        public static final int pay_alipay = 0x7f02028b;
        public static final int pay_jd = 0x7f02028c;
        public static final int pay_wx = 0x7f02028d;
        public static final int pay_ye = 0x7f02028e;
        public static final int point = 0x7f02028f;
        public static final int pop_close = 0x7f020290;
        public static final int pop_text = 0x7f020291;
        public static final int popbackground = 0x7f020292;
        public static final int popup_bg = 0x7f020293;
        public static final int popup_bottom = 0x7f020294;
        public static final int popup_gift = 0x7f020295;
        public static final int popup_notice = 0x7f020296;
        public static final int popup_top = 0x7f020297;
        public static final int popup_update = 0x7f020298;
        public static final int preview = 0x7f020299;
        public static final int project_btn_bg = 0x7f02029a;
        public static final int real_confirm_temp = 0x7f02029b;
        public static final int real_upload_1 = 0x7f02029c;
        public static final int real_upload_2 = 0x7f02029d;
        public static final int real_upload_3 = 0x7f02029e;
        public static final int redbag_bg = 0x7f02029f;
        public static final int redbag_bg_white = 0x7f0202a0;
        public static final int redbag_btn_bg = 0x7f0202a1;
        public static final int redbag_btn_bg_red = 0x7f0202a2;
        public static final int redbag_ihuluu = 0x7f0202a3;
        public static final int redbag_iknow = 0x7f0202a4;
        public static final int redbag_img_tccoin = 0x7f0202a5;
        public static final int redbag_img_tccoin_press = 0x7f0202a6;
        public static final int redbag_top_bg = 0x7f0202a7;
        public static final int refresh_arrow_down = 0x7f0202a8;
        public static final int refresh_arrow_up = 0x7f0202a9;
        public static final int reg_logo = 0x7f0202aa;
        public static final int reg_password = 0x7f0202ab;
        public static final int reg_recommend = 0x7f0202ac;
        public static final int reg_username = 0x7f0202ad;
        public static final int reg_verity = 0x7f0202ae;
        public static final int richpush_btn_selector = 0x7f0202af;
        public static final int search_bg = 0x7f0202b0;
        public static final int seed_invite = 0x7f0202b1;
        public static final int share_logo = 0x7f0202b2;
        public static final int share_msg_nor = 0x7f0202b3;
        public static final int share_msg_sel = 0x7f0202b4;
        public static final int share_penyou_nor = 0x7f0202b5;
        public static final int share_penyou_sel = 0x7f0202b6;
        public static final int share_qq_nor = 0x7f0202b7;
        public static final int share_qq_sel = 0x7f0202b8;
        public static final int share_weixin_nor = 0x7f0202b9;
        public static final int share_weixin_sel = 0x7f0202ba;
        public static final int shopcart = 0x7f0202bb;
        public static final int sign_ad = 0x7f0202bc;
        public static final int sign_bg = 0x7f0202bd;
        public static final int sign_bg_transp = 0x7f0202be;
        public static final int sign_bg_xh = 0x7f0202bf;
        public static final int sign_date = 0x7f0202c0;
        public static final int sign_img_redbagbg = 0x7f0202c1;
        public static final int sign_img_redbagbg2 = 0x7f0202c2;
        public static final int sign_pipe = 0x7f0202c3;
        public static final int sign_problem = 0x7f0202c4;
        public static final int sign_profit = 0x7f0202c5;
        public static final int sign_vertical = 0x7f0202c6;
        public static final int sign_whitebg = 0x7f0202c7;
        public static final int signed_close = 0x7f0202c8;
        public static final int signed_dialog_bg = 0x7f0202c9;
        public static final int skyblue_platform_list_item = 0x7f0202ca;
        public static final int skyblue_platform_list_item_selected = 0x7f0202cb;
        public static final int skyblue_platform_list_selector = 0x7f0202cc;
        public static final int sort_asc = 0x7f0202cd;
        public static final int sort_asc_sel = 0x7f0202ce;
        public static final int sort_btn_background = 0x7f0202cf;
        public static final int sort_desc = 0x7f0202d0;
        public static final int sort_desc_sel = 0x7f0202d1;
        public static final int sort_down = 0x7f0202d2;
        public static final int sort_down_nor = 0x7f0202d3;
        public static final int sort_down_sel = 0x7f0202d4;
        public static final int sort_nor = 0x7f0202d5;
        public static final int sort_up = 0x7f0202d6;
        public static final int sort_up_nor = 0x7f0202d7;
        public static final int sort_up_sel = 0x7f0202d8;
        public static final int ssdk_oks_shake_to_share_back = 0x7f0202d9;
        public static final int ssdk_recomm_def_app_image = 0x7f0202da;
        public static final int ssdk_recomm_friends_share_msg = 0x7f0202db;
        public static final int star_left = 0x7f0202dc;
        public static final int star_right=0x7f0202dd;
        public static final int style=0x7f0202de;
        public static final int style_grid=0x7f0202df;
        public static final int style_list=0x7f0202e0;
        public static final int system_btn=0x7f0202e1;
        public static final int system_btn_hollow=0x7f0202e2;
        public static final int system_btn_oval_disabled=0x7f0202e3;
        public static final int system_btn_oval_hollow_nor=0x7f0202e4;
        public static final int system_btn_oval_hollow_pressed=0x7f0202e5;
        public static final int system_btn_oval_nor=0x7f0202e6;
        public static final int system_btn_oval_pressed=0x7f0202e7;
        public static final int system_btn_rectangle=0x7f0202e8;
        public static final int system_btn_rectangle_disabled=0x7f0202e9;
        public static final int system_btn_rectangle_nor=0x7f0202ea;
        public static final int system_btn_rectangle_pressed=0x7f0202eb;
        public static final int system_btn_rounded=0x7f0202ec;
        public static final int system_btn_rounded_disabled=0x7f0202ed;
        public static final int system_btn_rounded_hollow=0x7f0202ee;
        public static final int system_btn_rounded_hollow_nor=0x7f0202ef;
        public static final int system_btn_rounded_hollow_pressed=0x7f0202f0;
        public static final int system_btn_rounded_nor=0x7f0202f1;
        public static final int system_btn_rounded_pressed=0x7f0202f2;
        public static final int system_notice=0x7f0202f3;
        public static final int task_0=0x7f0202f4;
        public static final int task_1=0x7f0202f5;
        public static final int task_2=0x7f0202f6;
        public static final int task_3=0x7f0202f7;
        public static final int task_4=0x7f0202f8;
        public static final int task_5=0x7f0202f9;
        public static final int task_6=0x7f0202fa;
        public static final int task_7=0x7f0202fb;
        public static final int task_btn_1=0x7f0202fc;
        public static final int task_btn_2=0x7f0202fd;
        public static final int task_message=0x7f0202fe;
        public static final int task_notice=0x7f0202ff;
        public static final int tb_munion_icon=0x7f020300;
        public static final int tb_munion_item_selector=0x7f020301;
        public static final int test=0x7f020302;
        public static final int time_bg=0x7f020303;
        public static final int today_finish=0x7f020304;
        public static final int top_more=0x7f020305;
        public static final int top_search=0x7f020306;
        public static final int top_user=0x7f020307;
        public static final int top_user_nor=0x7f020308;
        public static final int top_user_press=0x7f020309;
        public static final int trash=0x7f02030a;
        public static final int trash_nor=0x7f02030b;
        public static final int trash_press=0x7f02030c;
        public static final int tv_card=0x7f02030d;
        public static final int tv_coupon=0x7f02030e;
        public static final int tv_point=0x7f02030f;
        public static final int tv_seed=0x7f020310;
        public static final int umeng_common_gradient_green=0x7f020311;
        public static final int umeng_common_gradient_orange=0x7f020312;
        public static final int umeng_common_gradient_red=0x7f020313;
        public static final int umeng_fb_plus=0x7f020314;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020315;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020316;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020317;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020318;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020319;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02031a;
        public static final int umeng_update_button_cancel_bg_focused=0x7f02031b;
        public static final int umeng_update_button_cancel_bg_normal=0x7f02031c;
        public static final int umeng_update_button_cancel_bg_selector=0x7f02031d;
        public static final int umeng_update_button_cancel_bg_tap=0x7f02031e;
        public static final int umeng_update_button_check_selector=0x7f02031f;
        public static final int umeng_update_button_close_bg_selector=0x7f020320;
        public static final int umeng_update_button_ok_bg_focused=0x7f020321;
        public static final int umeng_update_button_ok_bg_normal=0x7f020322;
        public static final int umeng_update_button_ok_bg_selector=0x7f020323;
        public static final int umeng_update_button_ok_bg_tap=0x7f020324;
        public static final int umeng_update_close_bg_normal=0x7f020325;
        public static final int umeng_update_close_bg_tap=0x7f020326;
        public static final int umeng_update_dialog_bg=0x7f020327;
        public static final int umeng_update_title_bg=0x7f020328;
        public static final int umeng_update_wifi_disable=0x7f020329;
        public static final int uncheck_mission=0x7f02032a;
        public static final int upload_img=0x7f02032b;
        public static final int user_asset=0x7f02032c;
        public static final int user_atten=0x7f02032d;
        public static final int user_card=0x7f02032e;
        public static final int user_center=0x7f02032f;
        public static final int user_coupons=0x7f020330;
        public static final int user_dividend=0x7f020331;
        public static final int user_fare=0x7f020332;
        public static final int user_invite=0x7f020333;
        public static final int user_menu_arrow=0x7f020334;
        public static final int user_menu_arrow_white=0x7f020335;
        public static final int user_message=0x7f020336;
        public static final int user_message_nor=0x7f020337;
        public static final int user_message_press=0x7f020338;
        public static final int user_mission=0x7f020339;
        public static final int user_order=0x7f02033a;
        public static final int user_recommend=0x7f02033b;
        public static final int user_seed=0x7f02033c;
        public static final int user_set_btn=0x7f02033d;
        public static final int user_set_close=0x7f02033e;
        public static final int user_set_disable=0x7f02033f;
        public static final int user_set_enable=0x7f020340;
        public static final int user_setting=0x7f020341;
        public static final int user_setting_nor=0x7f020342;
        public static final int user_setting_press=0x7f020343;
        public static final int user_shape_bond=0x7f020344;
        public static final int user_shape_withdraw=0x7f020345;
        public static final int user_shape_withdrawing=0x7f020346;
        public static final int user_task_item_bg=0x7f020347;
        public static final int user_top_01=0x7f020348;
        public static final int user_top_02=0x7f020349;
        public static final int video_pause=0x7f02034a;
        public static final int video_play=0x7f02034b;
        public static final int video_progress=0x7f02034c;
        public static final int wx_01=0x7f02034d;
        public static final int wx_02=0x7f02034e;
        public static final int yw_1222=0x7f02034f;
        public static final int zhen=0x7f020350;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;

        public static final int aliwx_account_arrow_size=0x7f070073;
        public static final int aliwx_account_edittext_bottom_height=0x7f070076;
        public static final int aliwx_account_edittext_top_height=0x7f070075;
        public static final int aliwx_activity_horizontal_margin=0x7f0700bc;
        public static final int aliwx_activity_vertical_margin=0x7f0700bd;
        public static final int aliwx_asr_recording_inner_size=0x7f070095;
        public static final int aliwx_asr_recording_max_size=0x7f070097;
        public static final int aliwx_asr_recording_min_size=0x7f070094;
        public static final int aliwx_asr_recording_stroken_width=0x7f070096;
        public static final int aliwx_audio_height=0x7f070004;
        public static final int aliwx_audio_minwidth=0x7f070005;
        public static final int aliwx_barscan_preview_decode_size=0x7f07007d;
        public static final int aliwx_base_edit_text_top_margin=0x7f070017;
        public static final int aliwx_basic_btn_width=0x7f070069;
        public static final int aliwx_bottom_tab_height=0x7f07005d;
        public static final int aliwx_button_parent_right_margin=0x7f070015;
        public static final int aliwx_chat_head_choice_padding_bottom=0x7f070099;
        public static final int aliwx_chat_head_choice_padding_margin=0x7f070098;
        public static final int aliwx_chat_head_padding_bottom=0x7f07009b;
        public static final int aliwx_chat_head_padding_margin=0x7f07009a;
        public static final int aliwx_chatting_detail_bubble_width=0x7f070057;
        public static final int aliwx_chatting_head_size=0x7f0700e6;
        public static final int aliwx_chatting_left_content_margin_left=0x7f0700eb;
        public static final int aliwx_chatting_left_content_margin_right=0x7f0700ec;
        public static final int aliwx_chatting_left_content_text_size=0x7f0700ed;
        public static final int aliwx_chatting_left_name_margin_bottom=0x7f0700e9;
        public static final int aliwx_chatting_left_name_margin_left=0x7f0700e7;
        public static final int aliwx_chatting_left_name_margin_right=0x7f0700e8;
        public static final int aliwx_chatting_left_name_text_size=0x7f0700ea;
        public static final int aliwx_chatting_padding_bottom=0x7f0700e5;
        public static final int aliwx_chatting_padding_left=0x7f0700e3;
        public static final int aliwx_chatting_padding_right=0x7f0700e4;
        public static final int aliwx_chatting_reply_bar_height=0x7f070047;
        public static final int aliwx_chatting_right_content_margin_left=0x7f0700ee;
        public static final int aliwx_chatting_right_content_margin_right=0x7f0700ef;
        public static final int aliwx_chatting_right_content_text_size=0x7f0700f0;
        public static final int aliwx_chatting_system_message_text_size=0x7f0700f1;
        public static final int aliwx_clothing_size_edit_font=0x7f070093;
        public static final int aliwx_clothing_size_edit_height=0x7f070092;
        public static final int aliwx_clothing_size_edit_shoe_width=0x7f070091;
        public static final int aliwx_clothing_size_edit_width=0x7f070090;
        public static final int aliwx_clothing_size_padding_left=0x7f07008d;
        public static final int aliwx_clothing_size_padding_right=0x7f07008e;
        public static final int aliwx_clothing_size_unit_width=0x7f07008f;
        public static final int aliwx_column_height=0x7f07004b;
        public static final int aliwx_column_top_margin=0x7f070016;
        public static final int aliwx_column_up_unit_margin=0x7f070014;
        public static final int aliwx_common_17_size=0x7f070023;
        public static final int aliwx_common_android_safe_margin=0x7f070064;
        public static final int aliwx_common_big_head_size=0x7f07009f;
        public static final int aliwx_common_big_margin=0x7f070062;
        public static final int aliwx_common_btn_height=0x7f070040;
        public static final int aliwx_common_btn_width=0x7f07009e;
        public static final int aliwx_common_checkbox_size=0x7f070031;
        public static final int aliwx_common_grey_btn_width=0x7f070067;
        public static final int aliwx_common_half_safe_margin=0x7f070027;
        public static final int aliwx_common_head_size=0x7f070024;
        public static final int aliwx_common_multi_padding=0x7f0700a1;
        public static final int aliwx_common_quart_safe_margin=0x7f07003d;
        public static final int aliwx_common_safe_margin=0x7f070011;
        public static final int aliwx_common_small_margin=0x7f070036;
        public static final int aliwx_common_text_size=0x7f070022;
        public static final int aliwx_common_title_right_btn_width=0x7f070065;
        public static final int aliwx_common_two_safe_margin=0x7f070063;
        public static final int aliwx_common_two_unit_margin=0x7f070013;
        public static final int aliwx_common_unit_margin=0x7f070012;
        public static final int aliwx_conversation_content_layout_margin_bottom=0x7f0700d7;
        public static final int aliwx_conversation_content_layout_margin_left=0x7f0700d5;
        public static final int aliwx_conversation_content_layout_margin_right=0x7f0700d6;
        public static final int aliwx_conversation_content_layout_padding_bottom=0x7f0700d9;
        public static final int aliwx_conversation_content_layout_padding_top=0x7f0700d8;
        public static final int aliwx_conversation_content_text_size=0x7f0700da;
        public static final int aliwx_conversation_divider_height=0x7f0700e2;
        public static final int aliwx_conversation_divider_margin_left=0x7f0700e0;
        public static final int aliwx_conversation_divider_margin_right=0x7f0700e1;
        public static final int aliwx_conversation_head_margin_left=0x7f0700ce;
        public static final int aliwx_conversation_head_size=0x7f0700cd;
        public static final int aliwx_conversation_item_height=0x7f0700cc;
        public static final int aliwx_conversation_receive_not_remind_unread_icon_margin_left=0x7f0700db;
        public static final int aliwx_conversation_receive_not_remind_unread_icon_margin_top=0x7f0700dc;
        public static final int aliwx_conversation_time_margin_right=0x7f0700de;
        public static final int aliwx_conversation_time_margin_top=0x7f0700dd;
        public static final int aliwx_conversation_time_text_size=0x7f0700df;
        public static final int aliwx_conversation_title_margin_left=0x7f0700d2;
        public static final int aliwx_conversation_title_margin_right=0x7f0700d3;
        public static final int aliwx_conversation_title_margin_top=0x7f0700d1;
        public static final int aliwx_conversation_title_text_size=0x7f0700d4;
        public static final int aliwx_conversation_unread_icon_margin_left=0x7f0700cf;
        public static final int aliwx_conversation_unread_icon_margin_top=0x7f0700d0;
        public static final int aliwx_delete_icon_size=0x7f070074;
        public static final int aliwx_detail_profile_padding_bottom=0x7f070029;
        public static final int aliwx_detail_profile_padding_top=0x7f070028;
        public static final int aliwx_editview_h=0x7f07000b;
        public static final int aliwx_enlarge_text_size=0x7f070041;
        public static final int aliwx_enlarged_text_smily_column_width=0x7f070044;
        public static final int aliwx_enlarged_text_view_padding=0x7f070042;
        public static final int aliwx_enlarged_text_view_padding_right=0x7f070043;
        public static final int aliwx_expand_button_size=0x7f070007;
        public static final int aliwx_font_first_grade=0x7f07003b;
        public static final int aliwx_font_fourth_grade=0x7f070020;
        public static final int aliwx_font_second_grade=0x7f07001e;
        public static final int aliwx_font_third_grade=0x7f07001f;
        public static final int aliwx_font_top_grade=0x7f070021;
        public static final int aliwx_friend_X=0x7f070050;
        public static final int aliwx_friend_Y=0x7f070051;
        public static final int aliwx_friend_alpha_height=0x7f07002e;
        public static final int aliwx_friend_find_icon_size=0x7f07006c;
        public static final int aliwx_friend_find_view_height=0x7f07006b;
        public static final int aliwx_friend_info_btn_width=0x7f070048;
        public static final int aliwx_friend_item_height=0x7f07002f;
        public static final int aliwx_friend_letter_size=0x7f070034;
        public static final int aliwx_friend_recommond_margin_top=0x7f07006a;
        public static final int aliwx_friend_select_btn_width=0x7f07003f;
        public static final int aliwx_friends_title_padding=0x7f070078;
        public static final int aliwx_geo_width=0x7f07001d;
        public static final int aliwx_gif_item_size=0x7f07001c;
        public static final int aliwx_guide_margin_left=0x7f070081;
        public static final int aliwx_guide_margin_top=0x7f070080;
        public static final int aliwx_head_block_height=0x7f07005c;
        public static final int aliwx_hint_text_view_height=0x7f070071;
        public static final int aliwx_imageview_button_height=0x7f07000c;
        public static final int aliwx_item_size=0x7f0700a2;
        public static final int aliwx_large_padding=0x7f07000f;
        public static final int aliwx_line_seperator=0x7f070089;
        public static final int aliwx_login_detect_progress_width=0x7f07007e;
        public static final int aliwx_long_title_right_btn_width=0x7f070066;
        public static final int aliwx_ls_BANNER_HEIGHT_IN_DP=0x7f0700ca;
        public static final int aliwx_ls_act_detail_net_null_height=0x7f0700b6;
        public static final int aliwx_ls_act_detail_pop_up_height=0x7f0700a8;
        public static final int aliwx_ls_act_edit_pop_up_height=0x7f0700b1;
        public static final int aliwx_ls_act_edit_pop_up_height_approve=0x7f0700b3;
        public static final int aliwx_ls_act_edit_pop_up_height_location=0x7f0700b2;
        public static final int aliwx_ls_act_margin_left=0x7f0700b5;
        public static final int aliwx_ls_chat_group_width_minus=0x7f0700c9;
        public static final int aliwx_ls_common_title_height=0x7f0700a7;
        public static final int aliwx_ls_detail_feedback_empty_height=0x7f0700c7;
        public static final int aliwx_ls_detail_qa_popup_height=0x7f0700c3;
        public static final int aliwx_ls_detail_tag_image_margin=0x7f0700c5;
        public static final int aliwx_ls_detail_tag_margin=0x7f0700c4;
        public static final int aliwx_ls_detail_tag_size=0x7f0700c8;
        public static final int aliwx_ls_detail_tag_text_margin=0x7f0700c6;
        public static final int aliwx_ls_detail_title_height=0x7f0700c2;
        public static final int aliwx_ls_fifth_grade_text_size=0x7f0700b0;
        public static final int aliwx_ls_filter_city_item_height=0x7f0700c1;
        public static final int aliwx_ls_first_grade_text_size=0x7f0700ab;
        public static final int aliwx_ls_fourth_grade_text_size=0x7f0700ae;
        public static final int aliwx_ls_listview_head_height=0x7f0700bb;
        public static final int aliwx_ls_main_act_subitem_height=0x7f0700b8;
        public static final int aliwx_ls_main_act_subitem_height_new=0x7f0700b9;
        public static final int aliwx_ls_main_act_subitem_height_without_recommend=0x7f0700ba;
        public static final int aliwx_ls_main_margrin=0x7f0700b7;
        public static final int aliwx_ls_pic_width=0x7f070053;
        public static final int aliwx_ls_second_grade_text_size=0x7f0700ac;
        public static final int aliwx_ls_self_info_pop_up_height_profession_choice=0x7f0700c0;
        public static final int aliwx_ls_self_info_pop_up_height_three_choice=0x7f0700bf;
        public static final int aliwx_ls_sixth_grade_text_size=0x7f0700af;
        public static final int aliwx_ls_sliding_width=0x7f0700be;
        public static final int aliwx_ls_super_text_size=0x7f0700a9;
        public static final int aliwx_ls_thrid_grade_text_size=0x7f0700ad;
        public static final int aliwx_ls_title_bar_height=0x7f0700b4;
        public static final int aliwx_ls_title_text_size=0x7f0700aa;
        public static final int aliwx_max_sharetext_width=0x7f07002b;
        public static final int aliwx_max_sharetext_width_new=0x7f070082;
        public static final int aliwx_max_text_width=0x7f07000a;
        public static final int aliwx_message_content_margin_right=0x7f070026;
        public static final int aliwx_message_item_height=0x7f070010;
        public static final int aliwx_more_item_height=0x7f070049;
        public static final int aliwx_name_set_padding=0x7f07006d;
        public static final int aliwx_name_set_text_height=0x7f07006e;
        public static final int aliwx_net_alert_height=0x7f070008;
        public static final int aliwx_net_alert_icon_size=0x7f07000d;
        public static final int aliwx_normal_head_size=0x7f07003e;
        public static final int aliwx_one_dp=0x7f0700a6;
        public static final int aliwx_one_primary_text_size=0x7f070052;
        public static final int aliwx_order_detail_pic_width=0x7f070055;
        public static final int aliwx_order_pic_width=0x7f070054;
        public static final int aliwx_plugin_icon_size=0x7f070070;
        public static final int aliwx_plugin_text_padding=0x7f070058;
        public static final int aliwx_pop_up_win_width=0x7f07005e;
        public static final int aliwx_pop_up_win_width_ls=0x7f070061;
        public static final int aliwx_popup_height=0x7f07002d;
        public static final int aliwx_popup_photo_size=0x7f0700cb;
        public static final int aliwx_popwindow_tips_height=0x7f07004d;
        public static final int aliwx_popwindow_tips_xoff=0x7f07004e;
        public static final int aliwx_public_platform_layout_width=0x7f07007f;
        public static final int aliwx_pull_down_toast_size=0x7f07001a;
        public static final int aliwx_reply_bar_bottom_height=0x7f07009c;
        public static final int aliwx_right_sliding_left_padding=0x7f07008a;
        public static final int aliwx_right_sliding_right_padding=0x7f07008b;
        public static final int aliwx_right_sliding_text_padding=0x7f07008c;
        public static final int aliwx_search_btn_height=0x7f070039;
        public static final int aliwx_search_btn_width=0x7f070032;
        public static final int aliwx_search_button_w=0x7f07004f;
        public static final int aliwx_search_icon_size=0x7f07003c;
        public static final int aliwx_search_text_bg_height=0x7f07003a;
        public static final int aliwx_search_text_view_height=0x7f070033;
        public static final int aliwx_search_view_height=0x7f070038;
        public static final int aliwx_second_text_size=0x7f070030;
        public static final int aliwx_send_button_w=0x7f070009;
        public static final int aliwx_send_original_check_left_margin=0x7f070045;
        public static final int aliwx_send_original_check_right_margin=0x7f070046;
        public static final int aliwx_setting_item_height=0x7f07006f;
        public static final int aliwx_setting_item_margin_top=0x7f070072;
        public static final int aliwx_setting_layout_padding=0x7f070056;
        public static final int aliwx_setting_margin=0x7f07002c;
        public static final int aliwx_singletp_vertical_img_padding_height=0x7f07002a;
        public static final int aliwx_singletp_vertical_img_padding_height_new=0x7f070088;
        public static final int aliwx_singletp_vertical_padding_bottom=0x7f070086;
        public static final int aliwx_singletp_vertical_padding_left=0x7f070084;
        public static final int aliwx_singletp_vertical_padding_right=0x7f070085;
        public static final int aliwx_singletp_vertical_padding_top=0x7f070083;
        public static final int aliwx_smily_column_width=0x7f070006;
        public static final int aliwx_smily_fastreply_width=0x7f07004c;
        public static final int aliwx_smily_item_size=0x7f07001b;
        public static final int aliwx_text_padding=0x7f070059;
        public static final int aliwx_third_text_size=0x7f07009d;
        public static final int aliwx_title_bar_height=0x7f07000e;
        public static final int aliwx_title_bar_popup_height=0x7f0700a0;
        public static final int aliwx_title_btn_fifth_width=0x7f070077;
        public static final int aliwx_title_head_width=0x7f07005a;
        public static final int aliwx_title_height=0x7f07004a;
        public static final int aliwx_title_middle_margin=0x7f070018;
        public static final int aliwx_title_shadow_height=0x7f070019;
        public static final int aliwx_title_state_width=0x7f07005b;
        public static final int aliwx_tribe_bulletin_default_height=0x7f07007b;
        public static final int aliwx_tribe_bulletin_default_width=0x7f07007a;
        public static final int aliwx_tribe_chatting_menu_bulletin_height=0x7f070079;
        public static final int aliwx_unread_text_size=0x7f070025;
        public static final int aliwx_voip_hangup_padding=0x7f07007c;
        public static final int aliwx_weitao_msg_padding=0x7f070087;
        public static final int aliwx_wq_big_text_size=0x7f0700a3;
        public static final int aliwx_wq_middle_text_size=0x7f0700a4;
        public static final int aliwx_wq_small_text_size=0x7f0700a5;
        public static final int aliwx_ww_grou_indicator_size=0x7f070037;
        public static final int aliwx_ww_group_bg_height=0x7f070035;
        public static final int common_title_btn_height2=0x7f070068;
        public static final int pay_textview_height=0x7f070003;
        public static final int pay_textview_width=0x7f070002;
        public static final int pop_up_win_width_2=0x7f07005f;
        public static final int pop_up_win_width_3=0x7f070060;
    }
}
