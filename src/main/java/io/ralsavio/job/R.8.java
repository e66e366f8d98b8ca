package io.ralsavio.job;

public final class R {

	public static final class ViewIds {
		
		public static int transferRequestConfirmationFragment = 2131364772;
		public static int transferRequestFragment = 2131364773;
		public static int transfer_request_arrow_list = 2131364774;
		public static int transfer_request_confirmation_arrow_list = 2131364775;
		public static int transfer_request_confirmation_image = 2131364776;
		public static int transfer_request_confirmation_subtitle = 2131364777;
		public static int transfer_request_confirmation_title = 2131364778;
		public static int transfer_request_cta = 2131364779;
		public static int transfer_request_iban = 2131364780;
		public static int transfer_request_iban_arrow = 2131364781;
		public static int transfer_request_iban_container = 2131364782;
		public static int transfer_request_iban_value = 2131364783;
		public static int transfer_request_subtitle = 2131364784;
		public static int transfer_request_title = 2131364785;
		public static int transition_default_to_left = 2131364791;
		public static int transition_default_to_right = 2131364792;
		public static int transition_expanded_to_collapsed = 2131364793;
		public static int transition_half_expanded_to_collapsed = 2131364794;
		public static int transition_half_expanded_to_expanded = 2131364795;
		public static int tv_last_message = 2131364805;
		public static int updateContractFragment = 2131364816;
		public static int update_contract_cta = 2131364817;
		public static int update_contract_link = 2131364818;
		public static int update_contract_subtitle = 2131364819;
		public static int update_contract_text = 2131364820;
		public static int update_contract_title = 2131364821;
		public static int waitingFragment = 2131364855;
		public static int waiting_cta = 2131364856;
		public static int waiting_link = 2131364857;
		public static int waiting_title = 2131364858;

		/** Hiding the constructor */
        private ViewIds() {}

		
		public static int transactions_transfer_auto_container = 2131364757;
		
		public static int transactions_transfer_auto_switch = 2131364758;
		
		public static int transactions_transfer_auto_title = 2131364759;
		
		public static int transactions_transfer_empty_image = 2131364760;
		
		public static int transactions_transfer_empty_message = 2131364761;
		
		public static int transactions_transfer_fill_iban_button = 2131364762;
		
		public static int transactions_transfer_fill_iban_container = 2131364763;
		
		public static int transactions_transfer_fill_iban_text = 2131364764;
		
		public static int transactions_transfer_iban_arrow = 2131364765;
		
		public static int transactions_transfer_iban_container = 2131364766;
		
		public static int transactions_transfer_iban_subtitle = 2131364767;
		
		public static int transactions_transfer_iban_title = 2131364768;
		
		public static int transactions_transfer_now_cta = 2131364769;
		
		public static int transactions_transfer_now_cta_separator = 2131364770;
		
		public static int transactions_transfer_shimmer = 2131364771;
	}
	
	public static final class interpolator {
		/** Hiding the constructor */
        private interpolator() {}
		
		public static int decelerate_cubic = 2131492870;
	}
	
	public static final class layout {
		/** Hiding the constructor */
        private layout() {}

		
		public static int activity_add_location = 2131558428;
		public static int activity_balance = 2131558429;
		public static int activity_camera = 2131558430;
		public static int activity_chat = 2131558431;
		public static int activity_cookie = 2131558432;
		public static int activity_edit_info = 2131558433;
		public static int activity_end_of_life = 2131558434;
		public static int activity_hard_skills = 2131558435;
		public static int activity_insurance = 2131558436;
		public static int activity_invoice = 2131558437;
		public static int activity_job_map = 2131558438;
		public static int activity_link_webview = 2131558439;
		public static int activity_login = 2131558440;
		public static int activity_mission_detail = 2131558441;
		public static int activity_modal_customer_feedback = 2131558442;
		public static int activity_modal_social_opinion = 2131558443;
		public static int activity_navigation = 2131558444;
		public static int activity_onboarding = 2131558445;
		public static int activity_payment_info = 2131558446;
		public static int activity_preferences = 2131558447;
		public static int activity_profile_picture = 2131558448;
		public static int activity_proposal_flow = 2131558449;
		public static int activity_quiz = 2131558450;
		public static int activity_signup = 2131558451;
		public static int activity_signup_declined = 2131558452;
		public static int activity_siret = 2131558453;
		public static int activity_startup = 2131558454;
		
		public static int block_ending_footer = 2131558457;

		public static int block_expense_report_amount = 2131558458;
		public static int block_expense_report_reason = 2131558459;
		public static int block_header_search = 2131558460;
		public static int block_header_signup = 2131558461;
		public static int block_header_white = 2131558462;
		public static int block_job_date_place = 2131558463;
		public static int block_job_detail_decla_hour_view = 2131558464;
		public static int block_job_detail_feedback = 2131558465;
		public static int block_job_detail_operations = 2131558466;
		
		public static int block_job_detail_operations_finish_early = 2131558467;
		public static int block_job_detail_team = 2131558468;
		public static int block_motivation = 2131558469;
		public static int block_ops_message = 2131558470;
		public static int block_transport_time_travel = 2131558471;
		public static int compound_additional_info = 2131558472;
		public static int compound_balance = 2131558473;
		public static int compound_banner = 2131558474;
		
		public static int compound_banner_description = 2131558475;
		public static int compound_banner_reminder = 2131558476;
		public static int compound_banner_significant = 2131558477;
		public static int compound_bottom_navigation = 2131558478;
		public static int compound_card_proposal = 2131558479;
		
		public static int compound_card_proposal_cta = 2131558480;
		public static int compound_card_proposal_header = 2131558481;
		public static int compound_crossfade_background = 2131558482;
		public static int compound_cta_with_arrow_and_amount = 2131558483;
		public static int compound_expandable = 2131558484;
		public static int compound_feedback = 2131558485;
		public static int compound_hardskill = 2131558486;
		public static int compound_hardskills_list = 2131558487;
		
		public static int compound_kpi = 2131558488;
		
		public static int compound_light_card_proposal = 2131558489;
		public static int compound_notation = 2131558490;
		
		
		public static int compound_notification = 2131558491;
		public static int compound_progress_button = 2131558492;
		public static int compound_quiz_indicator = 2131558493;
		public static int compound_rating_job = 2131558494;
		public static int compound_siret_edit = 2131558495;
		
		public static int compound_slidable_button = 2131558496;
		
		public static int compound_sms_code = 2131558497;
		
		public static int compound_snack_message = 2131558498;
		
		public static int compound_stripes_image = 2131558499;
		public static int compound_team_photo = 2131558500;
		
		public static int compound_tooltip_operation = 2131558501;
		
		public static int content_chat_base = 2131558502;
		
		public static int content_missions_base = 2131558503;
		public static int content_profile_base = 2131558504;
		
		public static int content_proposal_base = 2131558505;
		public static int empty_view_chat_list = 2131558524;
		public static int footer_transactions = 2131558536;
		
		public static int fragment_bottom_sheet_alarm = 2131558537;
		public static int fragment_bottom_sheet_comment = 2131558538;
		public static int fragment_bottom_sheet_edit_info = 2131558539;
		
		
		public static int fragment_bottom_sheet_emergency = 2131558540;
		
		public static int fragment_bottom_sheet_expense_report = 2131558541;
		public static int fragment_bottom_sheet_feedback_comment = 2131558542;
		public static int fragment_bottom_sheet_feedback_feeling = 2131558543;
		public static int fragment_bottom_sheet_feedback_rating = 2131558544;
		public static int fragment_bottom_sheet_geoloc = 2131558545;
		
		public static int fragment_bottom_sheet_infos = 2131558546;
		
		public static int fragment_bottom_sheet_interview_modification = 2131558547;
		public static int fragment_bottom_sheet_job_no_more_offer = 2131558548;
		public static int fragment_bottom_sheet_location_selection = 2131558549;
		public static int fragment_bottom_sheet_login = 2131558550;
		public static int fragment_bottom_sheet_notification = 2131558551;
		
		public static int fragment_bottom_sheet_on_spot_contact = 2131558552;
		public static int fragment_bottom_sheet_pause_quit = 2131558553;
		public static int fragment_bottom_sheet_phone_warning = 2131558554;
		public static int fragment_bottom_sheet_photo_chooser = 2131558555;
		public static int fragment_bottom_sheet_quiz_mandatory = 2131558556;
		public static int fragment_bottom_sheet_report_hours = 2131558557;
		public static int fragment_bottom_sheet_report_hours_billing = 2131558558;
		public static int fragment_bottom_sheet_social_tell_your_friends = 2131558559;
		
		public static int fragment_bottom_sheet_team = 2131558560;
		public static int fragment_bottom_sheet_webview = 2131558561;
		
		public static int fragment_bottom_sheet_welcome_back = 2131558562;
		public static int fragment_brief_profile_picture = 2131558563;
		public static int fragment_brief_profile_picture_step = 2131558564;
		public static int fragment_channels = 2131558565;
		public static int fragment_choose_role = 2131558566;
		public static int fragment_confirmation = 2131558567;
		public static int fragment_congrats = 2131558568;
		public static int fragment_finalization = 2131558569;
		public static int fragment_hard_skills_attestation = 2131558570;
		public static int fragment_hard_skills_experience_customer_name = 2131558571;
		public static int fragment_hard_skills_experience_duration = 2131558572;
		public static int fragment_hard_skills_experience_introduction = 2131558573;
		public static int fragment_hard_skills_experience_type = 2131558574;
		public static int fragment_hard_skills_field = 2131558575;
		public static int fragment_hard_skills_field_school_search = 2131558576;
		
		public static int fragment_hard_skills_field_school_years = 2131558577;
		
		public static int fragment_hard_skills_upload = 2131558578;
		public static int fragment_hours_confirmation = 2131558579;
		public static int fragment_insurance_congrats = 2131558580;
		public static int fragment_insurance_contract = 2131558581;
		public static int fragment_insurance_presentation = 2131558582;
		public static int fragment_interstitial = 2131558583;
		public static int fragment_invoice_detail = 2131558584;
		
		public static int fragment_invoice_list = 2131558585;
		public static int fragment_mission_billing_contest = 2131558586;
		public static int fragment_mission_billing_explanation = 2131558587;
		public static int fragment_mission_billing_summary = 2131558588;
		public static int fragment_mission_detail = 2131558589;
		public static int fragment_mission_webview = 2131558590;
		
		public static int fragment_missions = 2131558591;
		
		public static int fragment_missions_tab = 2131558592;
		
		public static int fragment_modal_additional_info = 2131558593;
		public static int fragment_modal_auto_staff = 2131558594;
		public static int fragment_modal_backup_acceptation = 2131558595;
		public static int fragment_modal_backup_confirmation = 2131558596;
		public static int fragment_my_profile = 2131558597;
		public static int fragment_name_location = 2131558598;
		public static int fragment_onboarding_ending = 2131558599;
		public static int fragment_onboarding_expiration_date = 2131558600;
		public static int fragment_onboarding_nationality = 2131558601;
		public static int fragment_onboarding_paper_type = 2131558602;
		public static int fragment_onboarding_ready = 2131558603;
		public static int fragment_onboarding_siret_fill = 2131558604;
		public static int fragment_onboarding_siret_hidden = 2131558605;
		public static int fragment_onboarding_siret_infos = 2131558606;
		public static int fragment_onboarding_siret_question = 2131558607;
		public static int fragment_onboarding_sp_contract = 2131558608;
		public static int fragment_onboarding_sp_contract_presentation = 2131558609;
		public static int fragment_onboarding_steps_summary = 2131558610;
		public static int fragment_onboarding_upload = 2131558611;
		public static int fragment_profile = 2131558612;
		public static int fragment_profile_infos = 2131558613;
		
		public static int fragment_profile_picture_crop = 2131558614;
		
		public static int fragment_profile_picture_fullscreen = 2131558615;
		public static int fragment_profile_settings = 2131558616;
		public static int fragment_proposal = 2131558617;
		public static int fragment_proposal_card_expanded = 2131558618;
		public static int fragment_proposal_card_half_expanded = 2131558619;
		public static int fragment_question = 2131558620;
		
		public static int fragment_quiz_questions = 2131558621;
		
		public static int fragment_root_feedback_bottom_sheet = 2131558622;
		public static int fragment_root_hard_skills_bottom_sheet = 2131558623;
		public static int fragment_search_location = 2131558624;
		public static int fragment_shift_choice = 2131558625;
		public static int fragment_shift_question = 2131558626;
		public static int fragment_signup_address = 2131558627;
		public static int fragment_signup_address_confirmation = 2131558628;
		public static int fragment_signup_birthday = 2131558629;
		public static int fragment_signup_blocked = 2131558630;
		public static int fragment_signup_check_pool = 2131558631;
		public static int fragment_signup_freelance = 2131558632;
		public static int fragment_signup_hardskills = 2131558633;
		
		public static int fragment_signup_interview_schedule = 2131558634;
		public static int fragment_signup_interview_summary = 2131558635;
		public static int fragment_signup_interview_video = 2131558636;
		public static int fragment_signup_mail = 2131558637;
		
		public static int fragment_signup_marketing_provenance = 2131558638;
		public static int fragment_signup_marketing_sponsor = 2131558639;
		public static int fragment_signup_name = 2131558640;
		public static int fragment_signup_phone = 2131558641;
		public static int fragment_signup_pool_open_no_more_slot = 2131558642;
		public static int fragment_signup_pool_result = 2131558643;
		public static int fragment_signup_privacy = 2131558644;
		public static int fragment_signup_questions = 2131558645;
		public static int fragment_signup_sex = 2131558646;
		public static int fragment_signup_steps = 2131558647;
		public static int fragment_signup_sworn_statement = 2131558648;
		public static int fragment_siret_fill = 2131558649;
		
		public static int fragment_slots = 2131558650;
		public static int fragment_transfer_request = 2131558651;
		public static int fragment_transfer_request_confirmation = 2131558652;
		public static int fragment_update_contract = 2131558653;
		public static int fragment_waiting = 2131558654;
		
		public static int header_job_list = 2131558655;
		public static int header_modal_tealish = 2131558656;
		public static int header_profile = 2131558657;
		public static int header_transactions = 2131558658;
		public static int item_additional_description = 2131558701;
		public static int item_additional_job_infos = 2131558702;
		public static int item_channel_custom = 2131558703;
		public static int item_check_box_image = 2131558704;
		
		public static int item_expense_picture = 2131558705;
		public static int item_feedback = 2131558706;
		public static int item_feeling = 2131558707;
		
		public static int item_hard_skill = 2131558708;
		public static int item_hard_skill_field_content = 2131558709;
		public static int item_hard_skill_field_header = 2131558710;
		
		public static int item_invoice = 2131558711;
		
		public static int item_job_list = 2131558712;
		public static int item_link = 2131558713;
		public static int item_location_selection = 2131558714;
		public static int item_paper_type = 2131558715;
		public static int item_popup_menu = 2131558716;
		public static int item_quiz_response = 2131558717;
		public static int item_report_hour = 2131558718;
		public static int item_report_hour_billing = 2131558719;
		public static int item_requirement = 2131558720;
		public static int item_school_result = 2131558721;
		public static int item_search_address = 2131558722;
		public static int item_signup_question = 2131558723;
		public static int item_slots = 2131558724;
		public static int item_slots_header = 2131558725;
		public static int item_student_like_customer = 2131558726;
		public static int item_team_student = 2131558727;
		public static int item_title_select = 2131558728;
		
		public static int item_transaction = 2131558729;
		
		public static int load_state_footer = 2131558730;
		public static int load_state_user_jobs = 2131558731;
		public static int missions_tab_not_selected_custom = 2131558750;
		public static int missions_tab_selected_custom = 2131558751;
		public static int modal_header = 2131558752;
		public static int progress_view = 2131558829;
		
		public static int proposal_alternative_page = 2131558830;
		
		public static int shimmer_invoice_list_item = 2131558834;
		public static int shimmer_job_list_item = 2131558835;
		public static int shimmer_job_offer_detail_placeholder = 2131558836;
		
		public static int shimmer_transfer_item = 2131558837;
		public static int shimmer_user_job_detail_placeholder = 2131558838;
		public static int snack_message_view = 2131558839;
		
		public static int snack_message_view_no_constraint = 2131558840;
		
		public static int view_chip_description = 2131558942;
		public static int view_chip_tag = 2131558943;
	}
	
	public static final class menu {
		/** Hiding the constructor */
        private menu() {}
		
		public static int bottom_navigation_menu = 2131689472;
	}
	
	public static final class mipmap {
		/** Hiding the constructor */
        private mipmap() {}
		
		public static int ic_launcher = 2131755008;
		public static int ic_launcher_foreground = 2131755009;
		
		public static int ic_launcher_round = 2131755010;
	}
	
	public static final class navigation {
		/** Hiding the constructor */
        private navigation() {}
		
		public static int nav_graph_add_location = 2131820544;
		public static int nav_graph_balance_transfer = 2131820545;
		public static int nav_graph_bottom_sheet_feedback = 2131820546;
		public static int nav_graph_bottom_sheet_hard_skills = 2131820547;
		public static int nav_graph_chat = 2131820548;
		public static int nav_graph_insurance = 2131820549;
		public static int nav_graph_invoice = 2131820550;
		public static int nav_graph_job_offer = 2131820551;
		public static int nav_graph_mission_detail = 2131820552;
		public static int nav_graph_missions = 2131820553;
		public static int nav_graph_onboarding = 2131820554;
		public static int nav_graph_profile = 2131820555;
		public static int nav_graph_profile_picture = 2131820556;
		public static int nav_graph_proposal = 2131820557;
		public static int nav_graph_signup = 2131820558;
		public static int nav_graph_siret = 2131820559;
		public static int nav_graph_startup = 2131820560;
	}
	
	public static final class plurals {
		/** Hiding the constructor */
        private plurals() {}
		
		public static int chat_list_number_message = 2131886081;
		public static int chat_list_title = 2131886082;
		public static int job_infos_student = 2131886085;
		public static int job_list_title_current_mission = 2131886086;
		public static int job_list_title_finished_mission = 2131886087;
		
		public static int job_list_title_waiting_mission = 2131886088;
		
		public static int job_offer_choice_leader = 2131886089;
		public static int job_offer_choice_student = 2131886090;
		public static int job_offer_missions_notif = 2131886091;
		
		public static int job_offer_reload = 2131886092;
		public static int job_offer_staffed_congrats_multiple = 2131886093;
		
		public static int mission_billing_contest_characters_left_count = 2131886113;
		public static int onspot_contact_bottom_title = 2131886115;
		public static int profile_billing_list_jobs_count = 2131886116;
		public static int profile_preferences_fav_customer_item_subtitle = 2131886117;
		public static int stream_ui_message_list_thread_separator = 2131886123;
	}
	
	public static final class string {
		
		public static int additional_job_infos_briefing_pdf = 2132017179;
		
		public static int additional_job_infos_briefing_video = 2132017180;
		public static int additional_job_infos_curfew = 2132017181;
		public static int additional_job_infos_debriefing = 2132017182;
		public static int additional_job_infos_debriefing_leader = 2132017183;
		
		public static int additional_job_infos_feedback = 2132017184;
		public static int additional_job_infos_job_certificate = 2132017185;
		public static int additional_job_infos_job_letter = 2132017186;
		public static int additional_job_infos_material = 2132017187;
		
		public static int additional_job_infos_material_content = 2132017188;
		public static int additional_job_infos_other = 2132017189;
		public static int additional_job_infos_qa = 2132017190;
		public static int additional_job_infos_refund = 2132017191;
		public static int additional_job_infos_requirements = 2132017192;
		public static int alert_cancel_title = 2132017193;
		public static int alert_logout_message = 2132017194;
		public static int alert_logout_message_female = 2132017195;
		public static int alert_logout_message_male = 2132017196;
		public static int alert_no_title = 2132017197;
		public static int alert_yes_title = 2132017198;
		
		public static int app_name = 2132017200;
		
		public static int ask_rating_opinion_header = 2132017202;
		
		public static int ask_rating_opinion_neutral_button = 2132017203;
		
		
		public static int ask_rating_opinion_no_button = 2132017204;
		
		public static int ask_rating_opinion_title = 2132017205;
		public static int ask_rating_opinion_title_female = 2132017206;
		public static int ask_rating_opinion_title_male = 2132017207;
		public static int ask_rating_opinion_yes_button = 2132017208;
		public static int ask_rating_stores_choice_subtitle = 2132017209;
		public static int ask_rating_stores_choice_text = 2132017210;
		public static int ask_rating_stores_choice_title = 2132017211;
		public static int ask_rating_stores_google_button = 2132017212;
		public static int ask_rating_stores_no_button = 2132017213;
		public static int ask_rating_stores_store_button = 2132017214;
		
		public static int backup_acceptation_description = 2132017215;
		public static int backup_acceptation_description_title = 2132017216;
		public static int backup_acceptation_title = 2132017217;
		
		public static int backup_confirmation_condition_1 = 2132017218;
		public static int backup_confirmation_condition_2 = 2132017219;
		public static int backup_confirmation_condition_2_female = 2132017220;
		public static int backup_confirmation_condition_2_male = 2132017221;
		
		public static int backup_confirmation_condition_3 = 2132017222;
		public static int backup_confirmation_condition_3_female = 2132017223;
		public static int backup_confirmation_condition_3_male = 2132017224;
		public static int backup_confirmation_conditions_title = 2132017225;
		
		
		public static int backup_confirmation_description = 2132017226;
		public static int backup_confirmation_probability_percent = 2132017227;
		public static int backup_confirmation_probability_static = 2132017228;
		public static int backup_confirmation_probability_title = 2132017229;
		
		public static int backup_confirmation_up_title = 2132017230;
		public static int backup_confirmation_validation_button = 2132017231;
		
		public static int backup_confirmation_withdraw_button = 2132017232;
		
		public static int balance_discover_tooltip_description = 2132017233;
		public static int balance_discover_tooltip_title = 2132017234;
		public static int balance_history_auto_transfer_confirmation = 2132017235;
		public static int balance_history_auto_transfer_label = 2132017236;
		public static int balance_history_empty_iban_label = 2132017237;
		public static int balance_history_empty_label = 2132017238;
		public static int balance_history_end_label = 2132017239;
		public static int balance_history_end_secondary_label = 2132017240;
		public static int balance_history_invoices_button = 2132017241;
	}
}
