package io.getstream.video.android.ui.common;

/** Holds resource ids. */
public final class R {
  private R() {}

  public static final class array {
    public static final int stream_video_avatar_gradient_colors = 2130903046;

    private array() {}
  }

  public static final class color {
    public static final int stream_video_action_icon_disabled = 2131100531;

    public static final int stream_video_action_icon_disabled_background = 2131100532;

    public static final int stream_video_action_icon_disabled_background_dark = 2131100533;

    public static final int stream_video_action_icon_disabled_dark = 2131100534;

    public static final int stream_video_action_icon_enabled = 2131100535;

    public static final int stream_video_action_icon_enabled_background = 2131100536;

    public static final int stream_video_action_icon_enabled_background_dark = 2131100537;

    public static final int stream_video_action_icon_enabled_dark = 2131100538;

    public static final int stream_video_alert_caution = 2131100539;

    public static final int stream_video_alert_success = 2131100540;

    public static final int stream_video_alert_warning = 2131100541;

    public static final int stream_video_app_background = 2131100542;

    public static final int stream_video_app_background_dark = 2131100543;

    public static final int stream_video_audio_leave = 2131100544;

    public static final int stream_video_audio_leave_dark = 2131100545;

    public static final int stream_video_audio_room_actions = 2131100546;

    public static final int stream_video_audio_room_actions_dark = 2131100547;

    public static final int stream_video_avatar_border_color = 2131100548;

    public static final int stream_video_avatar_gradient_blue = 2131100549;

    public static final int stream_video_avatar_gradient_brown = 2131100550;

    public static final int stream_video_avatar_gradient_green = 2131100551;

    public static final int stream_video_avatar_gradient_orange = 2131100552;

    public static final int stream_video_avatar_gradient_red = 2131100553;

    public static final int stream_video_avatar_gradient_yellow = 2131100554;

    public static final int stream_video_bars_background = 2131100555;

    public static final int stream_video_bars_background_dark = 2131100556;

    public static final int stream_video_base_primary = 2131100557;

    public static final int stream_video_base_quaternary = 2131100558;

    public static final int stream_video_base_quinary = 2131100559;

    public static final int stream_video_base_secondary = 2131100560;

    public static final int stream_video_base_senary = 2131100561;

    public static final int stream_video_base_sheet_primary = 2131100562;

    public static final int stream_video_base_sheet_quaternary = 2131100563;

    public static final int stream_video_base_sheet_quinary = 2131100564;

    public static final int stream_video_base_sheet_secondary = 2131100565;

    public static final int stream_video_base_sheet_tertiary = 2131100566;

    public static final int stream_video_base_tertiary = 2131100567;

    public static final int stream_video_borders = 2131100568;

    public static final int stream_video_borders_dark = 2131100569;

    public static final int stream_video_brand_cyan = 2131100570;

    public static final int stream_video_brand_green = 2131100571;

    public static final int stream_video_brand_maroon = 2131100572;

    public static final int stream_video_brand_primary = 2131100573;

    public static final int stream_video_brand_primary_dk = 2131100574;

    public static final int stream_video_brand_primary_lt = 2131100575;

    public static final int stream_video_brand_red = 2131100576;

    public static final int stream_video_brand_red_dk = 2131100577;

    public static final int stream_video_brand_red_lt = 2131100578;

    public static final int stream_video_brand_secondary = 2131100579;

    public static final int stream_video_brand_secondary_transparent = 2131100580;

    public static final int stream_video_brand_violet = 2131100581;

    public static final int stream_video_brand_yellow = 2131100582;

    public static final int stream_video_button_alert_default = 2131100583;

    public static final int stream_video_button_alert_disabled = 2131100584;

    public static final int stream_video_button_alert_pressed = 2131100585;

    public static final int stream_video_button_brand_default = 2131100586;

    public static final int stream_video_button_brand_disabled = 2131100587;

    public static final int stream_video_button_brand_pressed = 2131100588;

    public static final int stream_video_button_primary_default = 2131100589;

    public static final int stream_video_button_primary_disabled = 2131100590;

    public static final int stream_video_button_primary_pressed = 2131100591;

    public static final int stream_video_call_description = 2131100592;

    public static final int stream_video_call_description_dark = 2131100593;

    public static final int stream_video_call_gradient_end = 2131100594;

    public static final int stream_video_call_gradient_start = 2131100595;

    public static final int stream_video_connection_indicator_good = 2131100596;

    public static final int stream_video_connection_indicator_great = 2131100597;

    public static final int stream_video_connection_indicator_poor = 2131100598;

    public static final int stream_video_connection_quality_background = 2131100599;

    public static final int stream_video_connection_quality_background_dark = 2131100600;

    public static final int stream_video_connection_quality_bar_background = 2131100601;

    public static final int stream_video_deactivated_volume_indicator = 2131100602;

    public static final int stream_video_deactivated_volume_indicator_dark = 2131100603;

    public static final int stream_video_disabled = 2131100604;

    public static final int stream_video_disabled_dark = 2131100605;

    public static final int stream_video_error_accent = 2131100606;

    public static final int stream_video_error_accent_dark = 2131100607;

    public static final int stream_video_focused_border_color = 2131100608;

    public static final int stream_video_highlight = 2131100609;

    public static final int stream_video_highlight_dark = 2131100610;

    public static final int stream_video_icon_active = 2131100611;

    public static final int stream_video_icon_alert = 2131100612;

    public static final int stream_video_icon_default = 2131100613;

    public static final int stream_video_icon_disabled = 2131100614;

    public static final int stream_video_icon_pressed = 2131100615;

    public static final int stream_video_info_accent = 2131100616;

    public static final int stream_video_info_accent_dark = 2131100617;

    public static final int stream_video_input_background = 2131100618;

    public static final int stream_video_input_background_dark = 2131100619;

    public static final int stream_video_link_background = 2131100620;

    public static final int stream_video_link_background_dark = 2131100621;

    public static final int stream_video_live_indicator = 2131100622;

    public static final int stream_video_live_indicator_dark = 2131100623;

    public static final int stream_video_lobby_background = 2131100624;

    public static final int stream_video_lobby_background_dark = 2131100625;

    public static final int stream_video_overlay_dark = 2131100626;

    public static final int stream_video_overlay_dark_dark = 2131100627;

    public static final int stream_video_overlay_regular = 2131100628;

    public static final int stream_video_overlay_regular_dark = 2131100629;

    public static final int stream_video_participant_container_background = 2131100630;

    public static final int stream_video_participant_label_background = 2131100631;

    public static final int stream_video_participant_label_background_dark = 2131100632;

    public static final int stream_video_primary_accent = 2131100633;

    public static final int stream_video_primary_accent_dark = 2131100634;

    public static final int stream_video_screen_sharing_tooltip_background = 2131100635;

    public static final int stream_video_screen_sharing_tooltip_content = 2131100636;

    public static final int stream_video_text_avatar_initials = 2131100637;

    public static final int stream_video_text_high_emphasis = 2131100638;

    public static final int stream_video_text_high_emphasis_dark = 2131100639;

    public static final int stream_video_text_low_emphasis = 2131100640;

    public static final int stream_video_text_low_emphasis_dark = 2131100641;

    public static final int stream_video_volume_indicator_background = 2131100642;

    public static final int stream_video_volume_indicator_background_dark = 2131100643;

    private color() {}
  }

  public static final class dimen {
    public static final int stream_video_IndicatorBackgroundSize = 2131166144;

    public static final int stream_video_activeSpeakerBoarderWidth = 2131166145;

    public static final int stream_video_activeSpeakerScreenSharingBoarderWidth = 2131166146;

    public static final int stream_video_audioAvatarBorderPadding = 2131166147;

    public static final int stream_video_audioAvatarPadding = 2131166148;

    public static final int stream_video_audioAvatarSize = 2131166149;

    public static final int stream_video_audioContentTopPadding = 2131166150;

    public static final int stream_video_audioLevelIndicatorBarMaxHeight = 2131166151;

    public static final int stream_video_audioLevelIndicatorBarPadding = 2131166152;

    public static final int stream_video_audioLevelIndicatorBarSeparatorWidth = 2131166153;

    public static final int stream_video_audioLevelIndicatorBarWidth = 2131166154;

    public static final int stream_video_audioLevelIndicatorInternalPadding = 2131166155;

    public static final int stream_video_audioMicPadding = 2131166156;

    public static final int stream_video_audioMicSize = 2131166157;

    public static final int stream_video_audioRoomAvatarLandscapePadding = 2131166158;

    public static final int stream_video_audioRoomAvatarPortraitPadding = 2131166159;

    public static final int stream_video_avatarAppbarPadding = 2131166160;

    public static final int stream_video_avatarBorderWidth = 2131166161;

    public static final int stream_video_bodyTextSize = 2131166162;

    public static final int stream_video_buttonToggleOffAlpha = 2131166163;

    public static final int stream_video_buttonToggleOnAlpha = 2131166164;

    public static final int stream_video_callAppBarCenterContentSpacingEnd = 2131166165;

    public static final int stream_video_callAppBarCenterContentSpacingStart = 2131166166;

    public static final int stream_video_callAppBarLeadingContentSpacingEnd = 2131166167;

    public static final int stream_video_callAppBarLeadingContentSpacingStart = 2131166168;

    public static final int stream_video_callAppBarPadding = 2131166169;

    public static final int stream_video_callAppBarRecordingIndicatorSize = 2131166170;

    public static final int stream_video_callAppBarTrailingContentSpacingEnd = 2131166171;

    public static final int stream_video_callAppBarTrailingContentSpacingStart = 2131166172;

    public static final int stream_video_callAvatarSize = 2131166173;

    public static final int stream_video_callParticipantLabelHeight = 2131166174;

    public static final int stream_video_callParticipantLabelPadding = 2131166175;

    public static final int stream_video_callParticipantLabelTextMaxWidth = 2131166176;

    public static final int stream_video_callParticipantLabelTextPadding = 2131166177;

    public static final int stream_video_callParticipantSoundIndicatorPaddingStart = 2131166178;

    public static final int stream_video_callParticipant_container_radius = 2131166179;

    public static final int stream_video_callParticipantsAvatarsMargin = 2131166180;

    public static final int stream_video_callStatusParticipantsMargin = 2131166181;

    public static final int stream_video_captionLineHeight = 2131166182;

    public static final int stream_video_captionTextSize = 2131166183;

    public static final int stream_video_component_height_l = 2131166184;

    public static final int stream_video_component_height_m = 2131166185;

    public static final int stream_video_component_height_s = 2131166186;

    public static final int stream_video_component_padding_bottom = 2131166187;

    public static final int stream_video_component_padding_end = 2131166188;

    public static final int stream_video_component_padding_fixed = 2131166189;

    public static final int stream_video_component_padding_start = 2131166190;

    public static final int stream_video_component_padding_top = 2131166191;

    public static final int stream_video_connectionIndicatorBarMaxHeight = 2131166192;

    public static final int stream_video_connectionIndicatorBarSeparatorWidth = 2131166193;

    public static final int stream_video_connectionIndicatorBarWidth = 2131166194;

    public static final int stream_video_controlActionsBottomPadding = 2131166195;

    public static final int stream_video_controlActionsButtonSize = 2131166196;

    public static final int stream_video_controlActionsElevation = 2131166197;

    public static final int stream_video_controlActionsHeight = 2131166198;

    public static final int stream_video_directCallUserNameTextSize = 2131166199;

    public static final int stream_video_floatingVideoHeight = 2131166200;

    public static final int stream_video_floatingVideoPadding = 2131166201;

    public static final int stream_video_floatingVideoRadius = 2131166202;

    public static final int stream_video_floatingVideoWidth = 2131166203;

    public static final int stream_video_footnoteLineHeight = 2131166204;

    public static final int stream_video_footnoteTextSize = 2131166205;

    public static final int stream_video_generic_3xl = 2131166206;

    public static final int stream_video_generic_l = 2131166207;

    public static final int stream_video_generic_m = 2131166208;

    public static final int stream_video_generic_max = 2131166209;

    public static final int stream_video_generic_s = 2131166210;

    public static final int stream_video_generic_xl = 2131166211;

    public static final int stream_video_generic_xs = 2131166212;

    public static final int stream_video_generic_xxl = 2131166213;

    public static final int stream_video_generic_xxs = 2131166214;

    public static final int stream_video_groupCallUserNameTextSize = 2131166215;

    public static final int stream_video_headerElevation = 2131166216;

    public static final int stream_video_incomingCallOptionsBottomPadding = 2131166217;

    public static final int stream_video_landscapeControlActionsButtonSize = 2131166218;

    public static final int stream_video_landscapeControlActionsWidth = 2131166219;

    public static final int stream_video_landscapeTopAppBarHeight = 2131166220;

    public static final int stream_video_largeButtonSize = 2131166221;

    public static final int stream_video_line_height_l = 2131166222;

    public static final int stream_video_line_height_m = 2131166223;

    public static final int stream_video_line_height_s = 2131166224;

    public static final int stream_video_line_height_xl = 2131166225;

    public static final int stream_video_line_height_xs = 2131166226;

    public static final int stream_video_line_height_xxl = 2131166227;

    public static final int stream_video_lobbyControlActionsItemSpaceBy = 2131166228;

    public static final int stream_video_lobbyControlActionsPadding = 2131166229;

    public static final int stream_video_lobbyVideoHeight = 2131166230;

    public static final int stream_video_mediumButtonSize = 2131166231;

    public static final int stream_video_microphoneIndicatorPadding = 2131166232;

    public static final int stream_video_microphoneIndicatorSize = 2131166233;

    public static final int stream_video_onCallStatusTextAlpha = 2131166234;

    public static final int stream_video_onCallStatusTextSize = 2131166235;

    public static final int stream_video_outgoingCallOptionsBottomPadding = 2131166236;

    public static final int stream_video_participantInfoMenuAppBarHeight = 2131166237;

    public static final int stream_video_participantInfoMenuOptionsHeight = 2131166238;

    public static final int stream_video_participantsGridPadding = 2131166239;

    public static final int stream_video_participantsInfoAvatarSize = 2131166240;

    public static final int stream_video_participantsInfoMenuOptionsButtonHeight = 2131166241;

    public static final int stream_video_participantsTextPadding = 2131166242;

    public static final int stream_video_reactionSize = 2131166243;

    public static final int stream_video_roundness_l = 2131166244;

    public static final int stream_video_roundness_m = 2131166245;

    public static final int stream_video_roundness_s = 2131166246;

    public static final int stream_video_roundness_xl = 2131166247;

    public static final int stream_video_screenShareButtonSize = 2131166248;

    public static final int stream_video_screenShareParticipantItemSize = 2131166249;

    public static final int stream_video_screenShareParticipantsListHeight = 2131166250;

    public static final int stream_video_screenShareParticipantsListItemMargin = 2131166251;

    public static final int stream_video_screenShareParticipantsListPadding = 2131166252;

    public static final int stream_video_screenShareParticipantsMargin = 2131166253;

    public static final int stream_video_screenShareParticipantsRadius = 2131166254;

    public static final int stream_video_screenSharePresenterPadding = 2131166255;

    public static final int stream_video_screenSharePresenterTooltipHeight = 2131166256;

    public static final int stream_video_screenSharePresenterTooltipMargin = 2131166257;

    public static final int stream_video_screenSharePresenterTooltipPadding = 2131166258;

    public static final int stream_video_screenShareTooltipIconPadding = 2131166259;

    public static final int stream_video_singleAvatarAppbarPadding = 2131166260;

    public static final int stream_video_singleAvatarSize = 2131166261;

    public static final int stream_video_smallButtonSize = 2131166262;

    public static final int stream_video_spacing_l = 2131166263;

    public static final int stream_video_spacing_m = 2131166264;

    public static final int stream_video_spacing_s = 2131166265;

    public static final int stream_video_spacing_xl = 2131166266;

    public static final int stream_video_spacing_xs = 2131166267;

    public static final int stream_video_spacing_xxs = 2131166268;

    public static final int stream_video_tabBarTextSize = 2131166269;

    public static final int stream_video_text_size_l = 2131166270;

    public static final int stream_video_text_size_m = 2131166271;

    public static final int stream_video_text_size_s = 2131166272;

    public static final int stream_video_text_size_xl = 2131166273;

    public static final int stream_video_text_size_xs = 2131166274;

    public static final int stream_video_text_size_xxl = 2131166275;

    public static final int stream_video_title1LineHeight = 2131166276;

    public static final int stream_video_title1TextSize = 2131166277;

    public static final int stream_video_title3LineHeight = 2131166278;

    public static final int stream_video_title3TextSize = 2131166279;

    public static final int stream_video_topAppbarHeight = 2131166280;

    public static final int stream_video_topAppbarTextSize = 2131166281;

    private dimen() {}
  }

  public static final class drawable {
    public static final int stream_video_call_sample = 2131231342;

    public static final int stream_video_ic_arrow_back = 2131231343;

    public static final int stream_video_ic_call = 2131231344;

    public static final int stream_video_ic_call_end = 2131231345;

    public static final int stream_video_ic_camera_flip = 2131231346;

    public static final int stream_video_ic_close = 2131231348;

    public static final int stream_video_ic_fullscreen = 2131231349;

    public static final int stream_video_ic_fullscreen_exit = 2131231350;

    public static final int stream_video_ic_join_call = 2131231351;

    public static final int stream_video_ic_landscape_mode = 2131231352;

    public static final int stream_video_ic_leave = 2131231353;

    public static final int stream_video_ic_live = 2131231354;

    public static final int stream_video_ic_message = 2131231355;

    public static final int stream_video_ic_mic_off = 2131231356;

    public static final int stream_video_ic_mic_on = 2131231357;

    public static final int stream_video_ic_options = 2131231358;

    public static final int stream_video_ic_participants = 2131231359;

    public static final int stream_video_ic_play = 2131231360;

    public static final int stream_video_ic_portrait_mode = 2131231361;

    public static final int stream_video_ic_preview_avatar = 2131231362;

    public static final int stream_video_ic_reaction = 2131231363;

    public static final int stream_video_ic_screensharing = 2131231365;

    public static final int stream_video_ic_selected = 2131231366;

    public static final int stream_video_ic_speaker_off = 2131231367;

    public static final int stream_video_ic_speaker_on = 2131231368;

    public static final int stream_video_ic_videocam_off = 2131231371;

    public static final int stream_video_ic_videocam_on = 2131231372;

    private drawable() {}
  }

  public static final class id {
    public static final int firstParticipant = 2131362258;

    public static final int firstParticipantRow = 2131362259;

    public static final int fourthParticipant = 2131362279;

    public static final int secondParticipant = 2131362754;

    public static final int secondParticipantRow = 2131362755;

    public static final int thirdParticipant = 2131362915;

    private id() {}
  }

  public static final class layout {
    public static final int stream_video_content_participant = 2131558707;

    private layout() {}
  }

  public static final class plurals {
    public static final int stream_video_call_participants_info_number_of_participants = 2131755032;

    private plurals() {}
  }

  public static final class string {
    public static final int stream_video_audio_leave = 2131886913;

    public static final int stream_video_audio_room_title = 2131886914;

    public static final int stream_video_back_button_content_description = 2131886915;

    public static final int stream_video_call_controls_accept_call = 2131886916;

    public static final int stream_video_call_controls_cancel_call = 2131886917;

    public static final int stream_video_call_controls_chat_dialog = 2131886918;

    public static final int stream_video_call_controls_flip_camera = 2131886919;

    public static final int stream_video_call_controls_leave_call = 2131886920;

    public static final int stream_video_call_controls_reaction = 2131886921;

    public static final int stream_video_call_controls_settings = 2131886922;

    public static final int stream_video_call_controls_toggle_camera = 2131886923;

    public static final int stream_video_call_controls_toggle_microphone = 2131886924;

    public static final int stream_video_call_controls_toggle_speakerphone = 2131886925;

    public static final int stream_video_call_notification_action_accept = 2131886926;

    public static final int stream_video_call_notification_action_cancel = 2131886927;

    public static final int stream_video_call_notification_action_reject = 2131886929;

    public static final int stream_video_call_participants_conjunction = 2131886932;

    public static final int stream_video_call_participants_empty = 2131886933;

    public static final int stream_video_call_participants_info_add_participants = 2131886934;

    public static final int stream_video_call_participants_info_invite = 2131886935;

    public static final int stream_video_call_participants_info_options_invite = 2131886936;

    public static final int stream_video_call_participants_info_options_mute = 2131886937;

    public static final int stream_video_call_participants_info_options_unmute = 2131886938;

    public static final int stream_video_call_participants_menu_content_description = 2131886939;

    public static final int stream_video_call_participants_trailing = 2131886940;

    public static final int stream_video_call_reconnecting = 2131886941;

    public static final int stream_video_call_recording = 2131886942;

    public static final int stream_video_call_rendering_failed = 2131886943;

    public static final int stream_video_call_status_incoming = 2131886949;

    public static final int stream_video_call_status_outgoing = 2131886950;

    public static final int stream_video_change_orientation = 2131886951;

    public static final int stream_video_default_app_bar_title = 2131886952;

    public static final int stream_video_invite_users_accept = 2131886959;

    public static final int stream_video_invite_users_cancel = 2131886960;

    public static final int stream_video_invite_users_message = 2131886961;

    public static final int stream_video_invite_users_title = 2131886962;

    public static final int stream_video_live = 2131886963;

    public static final int stream_video_livestreaming_on_backstage = 2131886964;

    public static final int stream_video_myself = 2131886965;

    public static final int stream_video_permissions_cancel = 2131886977;

    public static final int stream_video_permissions_message = 2131886978;

    public static final int stream_video_permissions_settings = 2131886979;

    public static final int stream_video_permissions_title = 2131886980;

    public static final int stream_video_screen_sharing_title = 2131886986;

    public static final int stream_video_toggle_fullscreen = 2131886987;

    private string() {}
  }
}
