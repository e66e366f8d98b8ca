package io.ralsavio.job;

// Resource id holder for the app: anim, array, attr, color and dimen resource constants.
public final class R
{
	
	private R() {}
	
	
	public static final class anim
	{
		private anim() {}
		
		public static int bounce                      = 0x7f01001f;
		public static int frag_fade_enter             = 0x7f010030;
		public static int frag_fade_exit              = 0x7f010031;
		public static int grid_layout_animation_from_bottom = 0x7f010033;
		public static int item_animation_from_bottom  = 0x7f01003b;
		public static int slide_bottom_in             = 0x7f01004b;
		public static int slide_bottom_out            = 0x7f01004c;
		public static int slide_down                  = 0x7f01004d;
		public static int slide_left_in               = 0x7f01004e;
		public static int slide_left_out              = 0x7f01004f;
		public static int slide_right_in              = 0x7f010050;
		public static int slide_right_out             = 0x7f010051;
		public static int slide_up                    = 0x7f010052;
		public static int stay                        = 0x7f010053;
	}
	
	
	public static final class array
	{
		private array() {}
		
		public static int com_google_android_gms_fonts_certs = 0x7f030000;
		public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
		public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
		public static int default_profile_picture_f   = 0x7f030003;
		public static int default_profile_picture_m   = 0x7f030004;
		public static int quiz_sad_face               = 0x7f030007;
		public static int quiz_smile_face             = 0x7f030008;
	}
	
	
	public static final class attr
	{
		private attr() {}
		
		public static int SlidableButtonBackgroundColor = 0x7f040002;
		public static int SlidableButtonBackgroundText = 0x7f040003;
		public static int backgroundColor             = 0x7f040054;
		public static int expDuration                 = 0x7f0401f9;
		public static int expExpandScrollTogether     = 0x7f0401fa;
		public static int expLockClose                = 0x7f0401fb;
		public static int expWithParentScroll         = 0x7f0401fc;
		public static int imageRatio                  = 0x7f040281;
		public static int imageSrc                    = 0x7f040283;
		public static int readMoreColor               = 0x7f040434;
		public static int readMoreMaxLine             = 0x7f040435;
		public static int readMoreText                = 0x7f040436;
		public static int spIcon                      = 0x7f0404e8;
		public static int spTitle                     = 0x7f0404e9;
		public static int spTitleButton               = 0x7f0404ea;
		public static int stripesWhite                = 0x7f0408c0;
		public static int textColorError              = 0x7f04092c;
	}
	
	
	public static final class color
	{
		private color() {}
		
		public static int Manatee                     = 0x7f060000;
		public static int Persimmon                   = 0x7f060001;
		public static int alabaster                   = 0x7f06001d;
		public static int alabasterSolid              = 0x7f06001e;
		public static int alto                        = 0x7f06001f;
		public static int alto2                       = 0x7f060020;
		public static int altoGray                    = 0x7f060021;
		public static int aquamarineBlue              = 0x7f060024;
		public static int armyGreen                   = 0x7f060025;
		public static int athensGray                  = 0x7f060026;
		public static int black                       = 0x7f06002b;
		public static int black_alpha_20              = 0x7f06002c;
		public static int black_alpha_5               = 0x7f06002d;
		public static int black_alpha_70              = 0x7f06002e;
		public static int boulder_16                  = 0x7f06002f;
		public static int brightSun                   = 0x7f060030;
		public static int bright_gray                 = 0x7f060037;
		public static int christalle                  = 0x7f060040;
		public static int clearCamel                  = 0x7f060041;
		public static int contessa                    = 0x7f060050;
		public static int cookie_essential_switch_track_color = 0x7f060051;
		public static int cornflower_blue_92          = 0x7f060052;
		public static int cottonCandy                 = 0x7f060053;
		public static int cta_confirm_button          = 0x7f060054;
		public static int dawn                        = 0x7f060055;
		public static int dk_cyan                     = 0x7f060080;
		public static int dk_green                    = 0x7f060081;
		public static int dodgerBlue                  = 0x7f060082;
		public static int doveGray                    = 0x7f060083;
		public static int easternBlue                 = 0x7f060084;
		public static int emerald                     = 0x7f060085;
		public static int gainsboro                   = 0x7f060092;
		public static int gainsboro50                 = 0x7f060093;
		public static int gallery                     = 0x7f060094;
		public static int generic_switch_thumb_color  = 0x7f060095;
		public static int geraldine                   = 0x7f060096;
		public static int goldTips                    = 0x7f060097;
		public static int gray                        = 0x7f060098;
		public static int greenSmoke                  = 0x7f060099;
		public static int greenWhite                  = 0x7f06009a;
		public static int hawkesBlue                  = 0x7f06009b;
		public static int hintOfGreen                 = 0x7f06009e;
		public static int hintOfRed                   = 0x7f06009f;
		public static int ic_launcher_background      = 0x7f0600a0;
		public static int iceberg                     = 0x7f0600a1;
		public static int iron                        = 0x7f0600ce;
		public static int jumbo_11                    = 0x7f0600cf;
		public static int lavender                    = 0x7f0600d0;
		public static int lightLavender               = 0x7f0600d1;
		public static int lightPink                   = 0x7f0600d2;
		public static int loadingGray                 = 0x7f0600d3;
		public static int lola                        = 0x7f0600d4;
		public static int lt_orange                   = 0x7f0600d5;
		public static int lt_pink                     = 0x7f0600d6;
		public static int lt_yellow                   = 0x7f0600d7;
		public static int mercury                     = 0x7f060287;
		public static int mischka                     = 0x7f060288;
		public static int montana                     = 0x7f060289;
		public static int nobel                       = 0x7f0602c1;
		public static int offWhite                    = 0x7f0602c6;
		public static int paleMauve                   = 0x7f0602c7;
		public static int pampas                      = 0x7f0602c8;
		public static int pause_switch_track_color    = 0x7f0602c9;
		public static int persianRed                  = 0x7f0602ce;
		public static int platinum                    = 0x7f0602e6;
		public static int puertoRico                  = 0x7f0602f0;
		public static int selector_cta_color          = 0x7f060452;
		public static int selector_cta_color2         = 0x7f060453;
		public static int selector_cta_color_error    = 0x7f060454;
		public static int selector_cta_color_not_deactivate = 0x7f060455;
		public static int selector_hint_years         = 0x7f060456;
		public static int selector_like_filter_thumb_icon_color = 0x7f060457;
		public static int selector_like_filter_track_color = 0x7f060458;
		public static int silver                      = 0x7f06045c;
		public static int silverChalice               = 0x7f06045d;
		public static int siret_switch_track_color    = 0x7f06045e;
		public static int sonicSilver                 = 0x7f06045f;
		public static int squash                      = 0x7f060460;
		public static int switch_thumb_color_disabled = 0x7f060493;
		public static int systemRed                   = 0x7f06049a;
		public static int tealish                     = 0x7f06049b;
		public static int tealish25                   = 0x7f06049c;
		public static int tealish50                   = 0x7f06049d;
		public static int transparent                 = 0x7f0604a0;
		public static int tundora                     = 0x7f0604a1;
		public static int violetRed                   = 0x7f0604a4;
		public static int warmPink                    = 0x7f0604a5;
		public static int warmPink22                  = 0x7f0604a6;
		public static int warmPink25                  = 0x7f0604a7;
		public static int warmPink50                  = 0x7f0604a8;
		public static int white                       = 0x7f0604a9;
		public static int whiteSmoke                  = 0x7f0604aa;
		public static int whiteSmoke95                = 0x7f0604ab;
		public static int white_alpha_0               = 0x7f0604ac;
		public static int white_alpha_20              = 0x7f0604ad;
		public static int white_alpha_30              = 0x7f0604ae;
		public static int white_alpha_50              = 0x7f0604af;
		public static int white_alpha_60              = 0x7f0604b0;
		public static int white_alpha_70              = 0x7f0604b1;
		public static int white_alpha_80              = 0x7f0604b2;
		public static int white_alpha_91              = 0x7f0604b3;
		public static int wildSand                    = 0x7f0604b4;
	}
	
	
	public static final class dimen
	{
		private dimen() {}
		
		public static int additional_description_item_top_margin = 0x7f070051;
		public static int additional_description_top_margin = 0x7f070052;
		public static int auto_size_max               = 0x7f070054;
		public static int auto_size_medium            = 0x7f070055;
		public static int auto_size_min               = 0x7f070056;
		public static int auto_size_question_max      = 0x7f070057;
		public static int backup_confirmation_conditions_margin_vertical = 0x7f070058;
		public static int bottom_sheet_alarm_textview_travel_text_size = 0x7f070059;
		public static int bottom_sheet_alarm_textview_travel_width = 0x7f07005a;
		public static int bottom_sheet_big_vertical_margin = 0x7f07005b;
		public static int bottom_sheet_big_vertical_margin_bottom = 0x7f07005c;
		public static int bottom_sheet_bottom_padding = 0x7f07005d;
		public static int bottom_sheet_feedback_title_margin_top = 0x7f07005e;
		public static int bottom_sheet_horizontal_big_margin = 0x7f07005f;
		public static int bottom_sheet_horizontal_padding = 0x7f070060;
		public static int bottom_sheet_horizontal_small_margin = 0x7f070061;
		public static int bottom_sheet_horizontal_small_padding = 0x7f070062;
		public static int bottom_sheet_image_bottom_margin = 0x7f070063;
		public static int bottom_sheet_infos_description_text_top_margin = 0x7f070064;
		public static int bottom_sheet_infos_description_title_top_margin = 0x7f070065;
		public static int bottom_sheet_infos_separator_small_margin = 0x7f070066;
		public static int bottom_sheet_small_vertical_margin = 0x7f070067;
		public static int bottom_sheet_very_small_vertical_margin = 0x7f070068;
		public static int bottom_sheet_welcome_back_separator_small_margin = 0x7f070069;
		public static int brief_profile_picture_horizontal_padding = 0x7f07006a;
		public static int brief_profile_picture_vertical_big_margin = 0x7f07006b;
		public static int camera_capture_button       = 0x7f07006c;
		public static int camera_capture_button_margin_bottom = 0x7f07006d;
		public static int camera_overlay_corner_top_margin = 0x7f07006e;
		public static int camera_overlay_corner_width = 0x7f07006f;
		public static int camera_overlay_stroke_radius = 0x7f070070;
		public static int camera_overlay_stroke_width = 0x7f070071;
		public static int card_proposal_container_horizontal_margin = 0x7f070072;
		public static int card_proposal_container_width = 0x7f070073;
		public static int card_proposal_elevation     = 0x7f070074;
		public static int card_proposal_header_horizontal_margins = 0x7f070075;
		public static int card_proposal_semi_expanded_view_horizontal_margin = 0x7f070076;
		public static int card_proposal_semi_expanded_view_horizontal_padding = 0x7f070077;
		public static int card_proposal_translation_z = 0x7f070078;
		public static int check_box_image_horizontal_padding = 0x7f07007c;
		public static int check_box_image_recycler_margin = 0x7f07007d;
		public static int check_box_image_size        = 0x7f07007e;
		public static int check_box_image_vertical_padding = 0x7f07007f;
		public static int compound_job_offer_padding_horizontal = 0x7f070088;
		public static int compound_job_offer_padding_vertical = 0x7f070089;
		public static int compound_job_offer_text_margin_start = 0x7f07008a;
		public static int contract_button_horizontal_big_margin = 0x7f07008b;
		public static int contract_button_horizontal_margin = 0x7f07008c;
		public static int contract_checkbox_horizontal_margin = 0x7f07008d;
		public static int contract_text_horizontal_padding = 0x7f07008e;
		public static int contract_text_vertical_padding = 0x7f07008f;
		public static int corner_radius_card_category = 0x7f070090;
		public static int corner_radius_ops_message   = 0x7f070091;
		public static int corner_radius_progress_button = 0x7f070092;
		public static int corner_radius_settings_link = 0x7f070093;
		public static int cta_arrow_drawable_padding  = 0x7f070094;
		public static int cta_bottom_margin           = 0x7f070095;
		public static int cta_bottom_small_margin     = 0x7f070096;
		public static int cta_confirm_button_height   = 0x7f070097;
		public static int cta_confirm_button_width    = 0x7f070098;
		public static int cta_horizontal_margin       = 0x7f070099;
		public static int cta_small_padding           = 0x7f07009a;
		public static int customer_feedback_fill_text_margin_bottom = 0x7f07009b;
		public static int customer_feedback_kpi_rating_star_size = 0x7f07009c;
		public static int detail_date_title_margin_top = 0x7f0700ce;
		public static int detail_description_item_height = 0x7f0700cf;
		public static int detail_feedback_description_margin_top = 0x7f0700d0;
		public static int detail_goal_descr_margin_top = 0x7f0700d1;
		public static int detail_goal_margin_top     = 0x7f0700d2;
		public static int detail_maps_height         = 0x7f0700d3;
		public static int detail_maps_margin_top     = 0x7f0700d4;
		public static int detail_places_margin_top   = 0x7f0700d5;
		public static int detail_title_value_margin  = 0x7f0700d6;
		public static int edit_info_edit_horizontal_padding = 0x7f0700d9;
		public static int edit_info_edit_top_margin  = 0x7f0700da;
		public static int edit_info_edit_vertical_padding = 0x7f0700db;
		public static int edit_info_horizontal_margin = 0x7f0700dc;
		public static int edit_text_input_layout_padding_bottom = 0x7f0700dd;
		public static int edit_text_input_layout_padding_end = 0x7f0700de;
		public static int edit_text_input_layout_padding_start = 0x7f0700df;
		public static int edit_text_input_layout_padding_top = 0x7f0700e0;
		public static int edit_text_margin_bottom     = 0x7f0700e1;
		public static int edit_text_padding_top       = 0x7f0700e2;
		public static int empty_horizontal_margins    = 0x7f0700e3;
		public static int empty_vertical_margins      = 0x7f0700e4;
		public static int expense_report_amount_size  = 0x7f070108;
		public static int expense_report_cta_size     = 0x7f070109;
		public static int hard_skill_field_header_close_padding = 0x7f07010d;
		public static int hard_skill_field_header_close_start_margin = 0x7f07010e;
		public static int hard_skill_field_header_elevation = 0x7f07010f;
		public static int hard_skill_field_header_height = 0x7f070110;
		public static int hard_skill_field_header_separator_height = 0x7f070111;
		public static int hard_skill_field_horizontal_margin = 0x7f070112;
		public static int hard_skill_field_search_view_horizontal_margin = 0x7f070113;
		public static int hard_skill_field_search_view_top_margin = 0x7f070114;
		public static int hard_skill_field_size       = 0x7f070115;
		public static int header_mission_amount_margin_start = 0x7f070116;
		public static int header_mission_back_horizontal_padding = 0x7f070117;
		public static int header_mission_category_margin_end = 0x7f070118;
		public static int header_mission_customer_name_margin_bottom = 0x7f070119;
		public static int header_mission_customer_name_margin_end = 0x7f07011a;
		public static int header_mission_margin_start = 0x7f07011b;
		public static int header_mission_margin_vertical = 0x7f07011c;
		public static int interstitial_horizontal_margin = 0x7f070152;
		public static int interstitial_scroll_top_padding = 0x7f070153;
		public static int invoice_list_horizontal_margin = 0x7f070154;
		public static int invoice_list_horizontal_padding = 0x7f070155;
		public static int invoice_list_vertical_padding = 0x7f070156;
		public static int item_additional_info_title_margin_start = 0x7f070157;
		public static int item_decoration_default_margin = 0x7f070158;
		public static int item_decoration_margin_10   = 0x7f070159;
		public static int item_decoration_margin_12   = 0x7f07015a;
		public static int item_decoration_margin_15   = 0x7f07015b;
		public static int item_transaction_container_margin_horizontal = 0x7f07015f;
		public static int job_detail_description_margin_top = 0x7f070160;
		public static int job_detail_frame_margin_side = 0x7f070161;
		public static int job_detail_horizontal_padding = 0x7f070162;
		public static int job_detail_placeholder_description_height = 0x7f070163;
		public static int job_detail_placeholder_height = 0x7f070164;
		public static int job_detail_placeholder_subtitle_height = 0x7f070165;
		public static int job_detail_placeholder_subtitle_width = 0x7f070166;
		public static int job_detail_placeholder_title_height = 0x7f070167;
		public static int job_detail_placeholder_title_width = 0x7f070168;
		public static int job_detail_placeholder_width = 0x7f070169;
		public static int job_detail_quiz_gap        = 0x7f07016a;
		public static int job_detail_quiz_height     = 0x7f07016b;
		public static int job_detail_quiz_horizontal_padding = 0x7f07016c;
		public static int job_title_value_margin     = 0x7f07016d;
		public static int list_popup_windows_horizontal_offset = 0x7f07016e;
		public static int location_name_horizontal_padding = 0x7f07016f;
		public static int location_name_recycler_margin = 0x7f070170;
		public static int location_selection_horizontal_margin = 0x7f070171;
		public static int location_selection_recycler_margin = 0x7f070172;
		public static int login_form_padding         = 0x7f070173;
		public static int login_margin_side          = 0x7f070174;
		public static int login_margin_side_line     = 0x7f070175;
		public static int login_subtitle_margin_top  = 0x7f070176;
		public static int logo_company_item_size     = 0x7f070177;
		public static int missions_item_element_text_margin_other = 0x7f07026c;
		public static int missions_placeholder_item_title_height = 0x7f07026d;
		public static int missions_placeholder_item_title_width = 0x7f07026e;
		public static int modal_horizontal_padding    = 0x7f07026f;
		public static int modal_link_vertical_margin  = 0x7f070270;
		public static int modal_separator_big_margin  = 0x7f070271;
		public static int modal_separator_small_margin = 0x7f070272;
		public static int motivation_bar_progress_horizontal_margin = 0x7f070273;
		public static int motivation_bar_progress_radius = 0x7f070274;
		public static int navigation_cta_horizontal   = 0x7f070338;
		public static int navigation_cta_padding_drawable = 0x7f070339;
		public static int navigation_cta_vertical     = 0x7f07033a;
		public static int navigation_padding          = 0x7f07033b;
		public static int notation_cta_size           = 0x7f07033c;
		public static int notation_cta_top_padding    = 0x7f07033d;
		public static int offer_header_value_big_margin_top = 0x7f07034d;
		public static int offer_slot_gap_margin       = 0x7f07034e;
		public static int profile_default_margin      = 0x7f07036e;
		public static int profile_default_padding     = 0x7f07036f;
		public static int profile_header_bg_height_max = 0x7f070370;
		public static int profile_header_bg_height_medium = 0x7f070371;
		public static int profile_header_bg_height_min = 0x7f070372;
		public static int profile_header_button_size  = 0x7f070373;
		public static int profile_header_edit_drawable_padding = 0x7f070374;
		public static int profile_header_edit_end_margin = 0x7f070375;
		public static int profile_header_edit_padding = 0x7f070376;
		public static int profile_header_edit_top_margin = 0x7f070377;
		public static int profile_header_img_margin   = 0x7f070378;
		public static int profile_header_location_margin = 0x7f070379;
		public static int profile_header_name_top_margin = 0x7f07037a;
		public static int profile_header_picture_border_big = 0x7f07037b;
		public static int profile_header_picture_border_little = 0x7f07037c;
		public static int profile_header_picture_size = 0x7f07037d;
		public static int profile_header_picture_top_margin = 0x7f07037e;
		public static int profile_horizontal_big_padding = 0x7f07037f;
		public static int profile_horizontal_small_margin = 0x7f070380;
		public static int profile_horizontal_small_padding = 0x7f070381;
		public static int profile_vertical_margin     = 0x7f070382;
		public static int profile_vertical_small_margin = 0x7f070383;
		public static int profile_vertical_very_big_margin = 0x7f070384;
		public static int proposal_alternative_page_text_top_margin_38 = 0x7f070385;
		public static int proposal_alternative_page_text_top_margin_56 = 0x7f070386;
		public static int rating_star_small_size      = 0x7f070387;
		public static int ratings_job_margin_horizontal = 0x7f070388;
		public static int ratings_job_padding         = 0x7f070389;
		public static int ratings_job_view_margin_top = 0x7f07038a;
		public static int recycler_item_62            = 0x7f07038b;
		public static int reminder_banner_drawable_margin_horizontal = 0x7f07038c;
		public static int reminder_banner_margin_start = 0x7f07038d;
		public static int requirement_recycler_item_side_margin = 0x7f07038e;
		public static int scroll_fading_edge_length   = 0x7f07038f;
		public static int search_view_height          = 0x7f070390;
		public static int settings_horizontal_big_margin = 0x7f070391;
		public static int settings_horizontal_small_padding = 0x7f070392;
		public static int signup_blocked_description_top = 0x7f070393;
		public static int signup_header_top_padding   = 0x7f070394;
		public static int signup_marketing_height     = 0x7f070395;
		public static int siret_fill_horizontal_margin = 0x7f070396;
		public static int size_time_text              = 0x7f070397;
		public static int snack_message_bottom_margin_with_navigation = 0x7f070399;
		public static int snack_message_bottom_margin_without_navigation = 0x7f07039a;
		public static int tick_size                   = 0x7f07045c;
		public static int tooltip_margin_horizontal   = 0x7f070460;
		public static int tooltip_offset_x            = 0x7f070461;
		public static int tooltip_offset_y            = 0x7f070462;
		public static int transactions_corner_radius  = 0x7f070468;
		public static int transactions_header_height  = 0x7f070469;
		public static int transfer_arrow_up_margin_bottom = 0x7f07046a;
		public static int transfer_confirmation_padding_horizontal = 0x7f07046b;
		public static int transfer_container_padding_horizontal = 0x7f07046c;
		public static int transfer_padding_horizontal = 0x7f07046d;
	}
	
}
