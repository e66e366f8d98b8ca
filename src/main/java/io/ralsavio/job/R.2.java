package io.ralsavio.job;

/**
 * Generated resource class R: drawable resource identifiers and the
 * ViewIds class with navigation action identifiers.
 */
public final class R {

    public static final class drawable {
        private drawable() {}

        public static int background_bank_balance = 0x7f080079;

        public static int background_emergency = 0x7f08007a;

        public static int background_finalization_message = 0x7f08007b;

        public static int background_interview_info = 0x7f08007c;

        public static int background_motivation_emoji = 0x7f08007d;

        public static int background_quiz_response = 0x7f08007e;

        public static int bg_attestation = 0x7f080080;

        public static int bg_badge = 0x7f080081;

        public static int bg_bottom_blur = 0x7f080082;

        public static int bg_bottom_nav = 0x7f080083;

        public static int bg_default = 0x7f080084;

        public static int bg_item_check_box = 0x7f080085;

        public static int bg_job_offer_type = 0x7f080086;

        public static int bg_modal = 0x7f080087;

        public static int bg_profil_button = 0x7f080088;

        public static int bg_profile_edit_infos = 0x7f080089;

        public static int bg_rating_job_offer = 0x7f08008a;

        public static int bg_search_view = 0x7f08008b;

        public static int bg_tab_profile = 0x7f08008c;

        public static int block_team_see_more = 0x7f08008d;

        public static int border_expense_report_reason = 0x7f08008e;

        public static int border_hint_of_red = 0x7f08008f;

        public static int border_location_switch = 0x7f080090;

        public static int border_search_edit = 0x7f080091;

        public static int border_start_easter_blue = 0x7f080092;

        public static int border_start_gold_tips = 0x7f080093;

        public static int border_start_persian_red = 0x7f080094;

        public static int border_stroke_emerald = 0x7f080095;

        public static int bottom_sheet_border = 0x7f080096;

        public static int bottom_sheet_border_hint_of_red = 0x7f080097;

        public static int bottom_sheet_border_lavender = 0x7f080098;

        public static int bottom_sheet_border_white = 0x7f080099;

        public static int brief_profile_picture_step_1 = 0x7f08009a;

        public static int brief_profile_picture_step_2 = 0x7f08009b;

        public static int brief_profile_picture_step_3 = 0x7f08009c;

        public static int brief_profile_picture_step_4 = 0x7f08009d;

        public static int camera_button_not_selected = 0x7f0800a6;

        public static int camera_button_selected = 0x7f0800a7;

        public static int camera_button_validate = 0x7f0800a8;

        public static int card_proposal_border = 0x7f0800a9;

        public static int card_proposal_category_border = 0x7f0800aa;

        public static int card_proposal_cta_button_border = 0x7f0800ab;

        public static int card_proposal_cta_container_border = 0x7f0800ac;

        public static int card_proposal_detail_button = 0x7f0800ad;

        public static int card_proposal_indicator = 0x7f0800ae;

        public static int circle_chat_user = 0x7f0800af;

        public static int code_form_border = 0x7f0800b0;

        public static int cta_army_green_border_rounded = 0x7f0800c6;

        public static int cta_black_alpha_border = 0x7f0800c7;

        public static int cta_grey_rounded = 0x7f0800c8;

        public static int cta_inactive_background = 0x7f0800c9;

        public static int cta_pampas_border = 0x7f0800ca;

        public static int cta_squash_background = 0x7f0800cb;

        public static int cta_tealish_background = 0x7f0800cc;

        public static int cta_warm_pink_background = 0x7f0800cd;

        public static int cta_white_border = 0x7f0800ce;

        public static int cta_white_border_bottom = 0x7f0800cf;

        public static int cta_white_border_top = 0x7f0800d0;

        public static int cursor_indicator = 0x7f0800d1;

        public static int divider_chat_list = 0x7f0800d7;

        public static int divider_gray_05 = 0x7f0800d8;

        public static int dot_not_selected = 0x7f0800d9;

        public static int dot_selected = 0x7f0800da;

        public static int dot_selector = 0x7f0800db;

        public static int f1 = 0x7f08012c;

        public static int f2 = 0x7f08012d;

        public static int f3 = 0x7f08012e;

        public static int f4 = 0x7f08012f;

        public static int f5 = 0x7f080130;

        public static int ic_arrow_back_black = 0x7f080135;

        public static int ic_arrow_back_grey = 0x7f080136;

        public static int ic_arrow_down_white = 0x7f080138;

        public static int ic_arrow_go_black = 0x7f080139;

        public static int ic_arrow_go_grey = 0x7f08013a;

        public static int ic_arrow_tealish_down = 0x7f08013b;

        public static int ic_arrow_upper = 0x7f08013c;

        public static int ic_background_bg_bottom_blur = 0x7f08013d;

        public static int ic_bike = 0x7f08013e;

        public static int ic_boussole = 0x7f08013f;

        public static int ic_bubble_down = 0x7f080140;

        public static int ic_bubble_question = 0x7f080141;

        public static int ic_bubble_quit = 0x7f080142;

        public static int ic_camera = 0x7f080149;

        public static int ic_camera_undo = 0x7f08014a;

        public static int ic_cancel = 0x7f08014b;

        public static int ic_car = 0x7f08014c;

        public static int ic_certif = 0x7f08014d;

        public static int ic_chat_active = 0x7f08014e;

        public static int ic_chat_inactive = 0x7f08014f;

        public static int ic_chat_selector = 0x7f080150;

        public static int ic_check_1 = 0x7f080151;

        public static int ic_check_2 = 0x7f080152;

        public static int ic_check_3 = 0x7f080153;

        public static int ic_check_5 = 0x7f080154;

        public static int ic_check_7 = 0x7f080155;

        public static int ic_check_8 = 0x7f080156;

        public static int ic_check_9 = 0x7f080157;

        public static int ic_chrono_late = 0x7f080158;

        public static int ic_chrono_ontime = 0x7f080159;

        public static int ic_computing = 0x7f08015b;

        public static int ic_credit_card = 0x7f08015c;

        public static int ic_curved_arrow = 0x7f08015d;

        public static int ic_discussion = 0x7f08015e;

        public static int ic_dots = 0x7f08015f;

        public static int ic_down_green = 0x7f080160;

        public static int ic_edit_profile = 0x7f080161;

        public static int ic_facture = 0x7f080162;

        public static int ic_flash = 0x7f080163;

        public static int ic_flip_camera = 0x7f080165;

        public static int ic_heart = 0x7f080166;

        public static int ic_heart_disabled = 0x7f080167;

        public static int ic_heart_enabled = 0x7f080168;

        public static int ic_heart_filter = 0x7f080169;

        public static int ic_help = 0x7f08016a;

        public static int ic_language = 0x7f08016c;

        public static int ic_last_black = 0x7f08016d;

        public static int ic_lightning = 0x7f08016e;

        public static int ic_lock = 0x7f08016f;

        public static int ic_material = 0x7f080173;

        public static int ic_minus_grey_disabled = 0x7f080174;

        public static int ic_minus_grey_enabled = 0x7f080175;

        public static int ic_minus_white_disabled = 0x7f080176;

        public static int ic_minus_white_enabled = 0x7f080177;

        public static int ic_missions_active = 0x7f080178;

        public static int ic_missions_inactive = 0x7f080179;

        public static int ic_mobility = 0x7f08017a;

        public static int ic_my_mission_selector = 0x7f08017f;

        public static int ic_navigation_ic_down_grey = 0x7f080180;

        public static int ic_next_black = 0x7f080181;

        public static int ic_next_green = 0x7f080182;

        public static int ic_next_grey = 0x7f080183;

        public static int ic_next_rounded_background_tealish = 0x7f080184;

        public static int ic_next_silver = 0x7f080185;

        public static int ic_next_tealish = 0x7f080186;

        public static int ic_next_warm_pink = 0x7f080187;

        public static int ic_next_white = 0x7f080188;

        public static int ic_nope_red = 0x7f080189;

        public static int ic_nope_white = 0x7f08018a;

        public static int ic_notification_logo = 0x7f08018b;

        public static int ic_play = 0x7f08018c;

        public static int ic_plus_grey_disabled = 0x7f08018d;

        public static int ic_plus_grey_enabled = 0x7f08018e;

        public static int ic_plus_white_disabled = 0x7f08018f;

        public static int ic_plus_white_enabled = 0x7f080190;

        public static int ic_profil_selector = 0x7f080191;

        public static int ic_profile_active = 0x7f080192;

        public static int ic_profile_face = 0x7f080193;

        public static int ic_profile_inactive = 0x7f080194;

        public static int ic_profile_pin = 0x7f080195;

        public static int ic_proposition_active = 0x7f080196;

        public static int ic_proposition_inactive = 0x7f080197;

        public static int ic_proposition_selector = 0x7f080198;

        public static int ic_question_light = 0x7f080199;

        public static int ic_quit_white = 0x7f08019a;

        public static int ic_rotate_90_degrees = 0x7f08019b;

        public static int ic_satellite = 0x7f08019e;

        public static int ic_settings = 0x7f08019f;

        public static int ic_share = 0x7f0801a0;

        public static int ic_star_active = 0x7f0801a1;

        public static int ic_star_inactive = 0x7f0801a2;

        public static int ic_stripes_background = 0x7f0801a3;

        public static int ic_stripes_background_white = 0x7f0801a4;

        public static int ic_studies = 0x7f0801a5;

        public static int ic_take_photo = 0x7f0801a6;

        public static int ic_tel_white = 0x7f0801a7;

        public static int ic_tel_white_background = 0x7f0801a8;

        public static int ic_tick_ic_check_9 = 0x7f0801a9;

        public static int ic_train = 0x7f0801aa;

        public static int ic_uncheck_2 = 0x7f0801ab;

        public static int ic_upload = 0x7f0801ac;

        public static int ic_waiting1 = 0x7f0801ad;

        public static int ic_warning = 0x7f0801ae;

        public static int ic_warning_picto = 0x7f0801af;

        public static int ic_work = 0x7f0801b0;

        public static int ic_yep_1 = 0x7f0801b1;

        public static int ic_yep_green = 0x7f0801b2;

        public static int img_airplane = 0x7f0801b4;

        public static int img_alarm = 0x7f0801b5;

        public static int img_alien = 0x7f0801b6;

        public static int img_animation = 0x7f0801b7;

        public static int img_attestation = 0x7f0801b8;

        public static int img_baloon = 0x7f0801b9;

        public static int img_blind = 0x7f0801ba;

        public static int img_book = 0x7f0801bb;

        public static int img_books = 0x7f0801bc;

        public static int img_boom = 0x7f0801bd;

        public static int img_briefcase = 0x7f0801be;

        public static int img_bulb = 0x7f0801bf;

        public static int img_characters = 0x7f0801c0;

        public static int img_check = 0x7f0801c1;

        public static int img_checklist = 0x7f0801c2;

        public static int img_cry = 0x7f0801c3;

        public static int img_deco = 0x7f0801c4;

        public static int img_default_customer_logo = 0x7f0801c5;

        public static int img_disconect = 0x7f0801c6;

        public static int img_dog = 0x7f0801c7;

        public static int img_earth = 0x7f0801c8;

        public static int img_facture = 0x7f0801c9;

        public static int img_fearful_big = 0x7f0801ca;

        public static int img_firework = 0x7f0801cb;

        public static int img_flyers = 0x7f0801cc;

        public static int img_fml = 0x7f0801cd;

        public static int img_green1 = 0x7f0801ce;

        public static int img_green_leaf = 0x7f0801cf;

        public static int img_handling = 0x7f0801d0;

        public static int img_heartheart = 0x7f0801d1;

        public static int img_helicopter = 0x7f0801d2;

        public static int img_hostess = 0x7f0801d3;

        public static int img_house_garden = 0x7f0801d4;

        public static int img_hurry = 0x7f0801d5;

        public static int img_id_card = 0x7f0801d6;

        public static int img_kind_of = 0x7f0801d7;

        public static int img_locker = 0x7f0801d8;

        public static int img_locker_heart = 0x7f0801d9;

        public static int img_love = 0x7f0801da;

        public static int img_maps_home_office_f = 0x7f0801db;

        public static int img_maps_home_office_m = 0x7f0801dc;

        public static int img_mdr = 0x7f0801dd;

        public static int img_mobile_phone = 0x7f0801de;

        public static int img_network = 0x7f0801df;

        public static int img_no_expression = 0x7f0801e0;

        public static int img_notes = 0x7f0801e1;

        public static int img_phone = 0x7f0801e2;

        public static int img_placeholder = 0x7f0801e3;

        public static int img_pool = 0x7f0801e4;

        public static int img_popschool = 0x7f0801e5;

        public static int img_profile_flyers = 0x7f0801e6;

        public static int img_profile_hostess = 0x7f0801e7;

        public static int img_quiz_100 = 0x7f0801e8;

        public static int img_rocket = 0x7f0801e9;

        public static int img_sales = 0x7f0801ea;

        public static int img_search = 0x7f0801eb;

        public static int img_sleep = 0x7f0801ec;

        public static int img_smile_face = 0x7f0801ed;

        public static int img_smile_halo = 0x7f0801ee;

        public static int img_smile_sun = 0x7f0801ef;

        public static int img_smiling = 0x7f0801f0;

        public static int img_solde = 0x7f0801f1;

        public static int img_speed_train = 0x7f0801f2;

        public static int img_star = 0x7f0801f3;

        public static int img_superstar = 0x7f0801f4;

        public static int img_survey = 0x7f0801f5;

        public static int img_target = 0x7f0801f6;

        public static int img_telescope = 0x7f0801f7;

        public static int img_thumb_up = 0x7f0801f8;

        public static int img_traffic_light = 0x7f0801f9;

        public static int img_turtle = 0x7f0801fa;

        public static int img_tv = 0x7f0801fb;

        public static int img_under_18 = 0x7f0801fc;

        public static int img_university = 0x7f0801fd;

        public static int img_video_brief = 0x7f0801fe;

        public static int img_watch = 0x7f0801ff;

        public static int img_woot = 0x7f080200;

        public static int img_zzz = 0x7f080201;

        public static int input_white_border = 0x7f080202;

        public static int item_link_white_smoke_border = 0x7f080269;

        public static int job_detail_unstaffed = 0x7f08026a;

        public static int kpi_border = 0x7f08026b;

        public static int layerlist_additionalinfo_video = 0x7f08026c;

        public static int layout_travel_border = 0x7f08026d;

        public static int line_armygreen_0_5 = 0x7f08026e;

        public static int line_gainsboro = 0x7f08026f;

        public static int line_silver = 0x7f080270;

        public static int line_silver_0_5 = 0x7f080271;

        public static int line_white = 0x7f080272;

        public static int line_white_smoke = 0x7f080273;

        public static int list_popup_window = 0x7f080274;

        public static int logo_placeholder = 0x7f080275;

        public static int m1 = 0x7f080276;

        public static int m2 = 0x7f080277;

        public static int m3 = 0x7f080278;

        public static int m4 = 0x7f080281;

        public static int missions_tab_selected_border = 0x7f08028c;

        public static int notification_red = 0x7f0802bc;

        public static int notification_red_alpha_25 = 0x7f0802bd;

        public static int notification_red_alpha_50 = 0x7f0802be;

        public static int other_logo = 0x7f0802c4;

        public static int overlay_video_image = 0x7f0802c5;

        public static int profile_header_border = 0x7f0802d3;

        public static int progress_bar_check = 0x7f0802d4;

        public static int progress_bar_motivation = 0x7f0802d5;

        public static int question_cancel_button_background = 0x7f0802da;

        public static int selector_arrow_next = 0x7f0802dd;

        public static int selector_bg_feeling = 0x7f0802de;

        public static int selector_camera_button = 0x7f0802df;

        public static int selector_check_box = 0x7f0802e0;

        public static int selector_cta_next_arrow = 0x7f0802e1;

        public static int selector_cta_next_arrow_error = 0x7f0802e2;

        public static int selector_cta_next_arrow_not_deactivate = 0x7f0802e3;

        public static int selector_customer_like = 0x7f0802e4;

        public static int selector_like_filter_thumb_icon = 0x7f0802e5;

        public static int selector_text_next = 0x7f0802e6;

        public static int selector_toggle_check_only = 0x7f0802e7;

        public static int selector_toggle_grey_lock = 0x7f0802e8;

        public static int selector_toggle_tealish_lock = 0x7f0802e9;

        public static int separator_green_white = 0x7f0802ea;

        public static int separator_lavender = 0x7f0802eb;

        public static int separator_silver = 0x7f0802ec;

        public static int shape_bg_feeling_not_selected = 0x7f0802ed;

        public static int shape_bg_feeling_selected = 0x7f0802ee;

        public static int shape_login_form_comment = 0x7f0802ef;

        public static int shape_transfer_iban = 0x7f0802f0;

        public static int shimmer_view_background = 0x7f0802f1;

        public static int snack_msg_army_green = 0x7f0802f2;

        public static int snack_msg_squash = 0x7f0802f3;

        public static int snack_msg_tealish = 0x7f0802f4;

        public static int snack_msg_warm_pink = 0x7f0802f5;

        public static int splash_logo_foreground = 0x7f0802f6;

        public static int stream_ic_gif = 0x7f0802f7;

        public static int stream_ic_image = 0x7f0802f8;

        public static int stream_ic_notification = 0x7f0802f9;

        public static int tab_indicator_profile = 0x7f080383;

        public static int thumb_seekbar_default = 0x7f080385;

        public static int thumb_seekbar_step2 = 0x7f080386;

        public static int thumb_seekbar_step3 = 0x7f080387;

        public static int thumb_seekbar_step4 = 0x7f080388;
    }

    public static final class ViewIds {

        public static int action_HardSkillsFieldFragment_to_hardSkillFieldSchoolSearchFragment = 0x7f0a0038;

        public static int action_HardSkillsFieldFragment_to_hardSkillsAttestationFragment = 0x7f0a0039;

        public static int action_HardSkillsFieldFragment_to_hardSkillsUploadFragment = 0x7f0a003a;

        public static int action_autoStaffFragment_to_missionDetailFragment = 0x7f0a003b;

        public static int action_backupAcceptationFragment_to_missionDetailFragment = 0x7f0a003c;

        public static int action_bottomSheetFeedbackFeelingFragment_to_bottomSheetFeedbackCommentFragment = 0x7f0a0044;

        public static int action_bottomSheetFeedbackRatingFragment_to_bottomSheetFeedbackCommentFragment = 0x7f0a0045;

        public static int action_bottomSheetFeedbackRatingFragment_to_bottomSheetFeedbackFeelingFragment = 0x7f0a0046;

        public static int action_briefProfilePictureFragment_to_cropProfilePictureFragment = 0x7f0a0047;

        public static int action_chooseRoleFragment_to_confirmationFragment = 0x7f0a0049;

        public static int action_chooseRoleFragment_to_hoursConfirmationFragment = 0x7f0a004a;

        public static int action_chooseRoleFragment_to_questionFragment = 0x7f0a004b;

        public static int action_confirmationFragment_to_congratsFragment = 0x7f0a004c;

        public static int action_confirmationFragment_to_waitingFragment = 0x7f0a004d;

        public static int action_finalizationFragment_to_missionDetailFragment = 0x7f0a0051;

        public static int action_finalizationFragment_to_missionWebviewFragment = 0x7f0a0052;

        public static int action_fullScreenProfilePictureFragment_to_briefProfilePictureFragment = 0x7f0a0053;

        public static int action_hardSkillFieldSchoolSearchFragment_to_hardSkillsFieldSchoolYearsFragment = 0x7f0a0054;

        public static int action_hardSkillsAttestationFragment_to_HardSkillsFieldFragment = 0x7f0a0055;

        public static int action_hardSkillsExperienceCustomerNameFragment_to_hardSkillsExperienceDurationFragment = 0x7f0a0056;

        public static int action_hardSkillsExperienceCustomerNameFragment_to_hardSkillsFieldFragment = 0x7f0a0057;

        public static int action_hardSkillsExperienceIntroductionFragment_to_hardSkillsExperienceTypeFragment = 0x7f0a0058;

        public static int action_hardSkillsExperienceTypeFragment_to_hardSkillsExperienceTypeNameFragment = 0x7f0a0059;

        public static int action_hardSkillsFieldFragment_to_hardSkillsExperienceDurationFragment = 0x7f0a005a;

        public static int action_hardSkillsFieldSchoolYearsFragment_to_hardSkillsAttestationFragment = 0x7f0a005b;

        public static int action_hardSkillsUploadFragment_to_HardSkillsFieldFragment = 0x7f0a005c;

        public static int action_hoursConfirmationFragment_to_congratsFragment = 0x7f0a005d;

        public static int action_hoursConfirmationFragment_to_waitingFragment = 0x7f0a005e;

        public static int action_insuranceContractFragment_to_insuranceCongratsFragment = 0x7f0a0060;

        public static int action_insuranceContractFragment_to_onboardingEndingFragment = 0x7f0a0061;

        public static int action_insurancePresentationFragment_to_insuranceContractFragment = 0x7f0a0062;

        public static int action_interstitialFragment_self = 0x7f0a0063;

        public static int action_interstitialFragment_to_proposalFragment = 0x7f0a0064;

        public static int action_invoiceListFragment_to_invoiceDetailFragment = 0x7f0a0065;

        public static int action_missionBillingContestExplanationFragment_self = 0x7f0a0068;

        public static int action_missionBillingContestExplanationFragment_to_missionBillingSummaryFragment = 0x7f0a0069;

        public static int action_missionBillingContestFragment_to_missionBillingContestExplanationFragment = 0x7f0a006a;

        public static int action_missionBillingSummaryFragment_to_missionBillingContestExplanationFragment = 0x7f0a006b;

        public static int action_missionBillingSummaryFragment_to_missionDetailFragment = 0x7f0a006c;

        public static int action_missionDetailFragment_to_autoStaffFragment = 0x7f0a006d;

        public static int action_missionDetailFragment_to_backupAcceptationFragment = 0x7f0a006e;

        public static int action_missionDetailFragment_to_backupConfirmationFragment = 0x7f0a006f;

        public static int action_missionDetailFragment_to_finalizationFragment = 0x7f0a0070;

        public static int action_missionDetailFragment_to_missionBillingContestExplanationFragment = 0x7f0a0071;

        public static int action_missionDetailFragment_to_missionBillingContestFragment = 0x7f0a0072;

        public static int action_missionDetailFragment_to_missionBillingSummaryFragment = 0x7f0a0073;

        public static int action_missionDetailFragment_to_missionWebviewFragment = 0x7f0a0074;

        public static int action_missionDetailFragment_to_modalAdditionalInfoFragment = 0x7f0a0075;

        public static int action_missionWebviewFragment_to_missionDetailFragment = 0x7f0a0076;

        public static int action_onboardingBriefProfilePictureFragment_to_onboardingCropProfilePictureFragment = 0x7f0a007a;

        public static int action_onboardingCropProfilePictureFragment_to_onboardingStepsSummaryFragment = 0x7f0a007b;

        public static int action_onboardingExpirationDateFragment_to_onboardingUploadFragment = 0x7f0a007c;

        public static int action_onboardingFullscreenProfilePictureFragment_to_onboardingBriefProfilePictureFragment = 0x7f0a007d;

        public static int action_onboardingInsurancePresentationFragment_to_insuranceContractFragment = 0x7f0a007e;

        public static int action_onboardingInsurancePresentationFragment_to_onboardingEndingFragment = 0x7f0a007f;

        public static int action_onboardingNationalityFragment_to_onboardingPaperTypeFragment = 0x7f0a0080;

        public static int action_onboardingPaperTypeFragment_to_onboardingExpirationDateFragment = 0x7f0a0081;

        public static int action_onboardingReadyFragment_to_onboardingStepsSummaryFragment = 0x7f0a0082;

        public static int action_onboardingSiretFillFragment_to_onboardingSiretHiddenFragment = 0x7f0a0083;

        public static int action_onboardingSiretFillFragment_to_onboardingStepsSummaryFragment = 0x7f0a0084;

        public static int action_onboardingSiretHiddenFragment_to_onboardingUploadFragment = 0x7f0a0085;

        public static int action_onboardingSiretInfosFragment_to_onboardingSiretFillFragment = 0x7f0a0086;

        public static int action_onboardingSiretQuestionFragment_to_onboardingSiretFillFragment = 0x7f0a0087;

        public static int action_onboardingSiretQuestionFragment_to_onboardingSiretInfosFragment = 0x7f0a0088;

        public static int action_onboardingSpContractFragment_to_onboardingEndingFragment = 0x7f0a0089;

        public static int action_onboardingSpContractFragment_to_onboardingInsurancePresentationFragment = 0x7f0a008a;
    }
}
