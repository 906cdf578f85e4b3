/*
 * Lists the analytics event identifiers, each pairing a constant with the string passed as
 * technicalName. Code holding an AnalyticsEvent reads technicalName to get that string. The
 * constant name is not the string itself, and in many entries the two differ in word order,
 * wording or prefix. The enum has no behaviour and no mutable state, so its whole contract is the
 * mapping. Changing a string changes what every reader of technicalName sees, while renaming a
 * constant leaves the string as it was.
 */
package velrato.android.common.data.analytics

/**
 * technicalName is the value to match on. Nothing here makes the strings distinct, so any reverse
 * lookup by string depends on keeping them unique by hand.
 */
enum class AnalyticsEvent(val technicalName: String) {
    /**
     * The only entry whose constant name has neither an ACTION_ nor a VOD_ prefix.
     */
    SCREEN_EVENT("screen_event"),
    ACTION_LOGIN_SUCCESSFUL("action_login_successful"),
    ACTION_SIGNUP_SUCCESSFUL("action_signup_successful"),
    ACTION_CHS_TILE_CLICK("action_chs_tile_click"),
    ACTION_CHS_BANNER_CLICK("action_chs_banner_click"),
    ACTION_APP_CREATE_NOTIFICATION("action_app_create_notification"),
    /**
     * The string drops the word with: action_app_resume_notification, not
     * action_app_resume_with_notification.
     */
    ACTION_APP_RESUME_WITH_NOTIFICATION("action_app_resume_notification"),
    /**
     * The constant says NAVIGATION_ITEM_CLICKED but the string is action_fab_menu_item_click, so
     * search by the string, not the constant name.
     */
    ACTION_FAB_NAVIGATION_ITEM_CLICKED("action_fab_menu_item_click"),
    ACTION_FAB_MENU_CLICKED("action_fab_menu_click"),
    /**
     * Several strings from here reverse the constant's word order; for example, ADD_WORKOUT
     * becomes action_workout_add and JOINED_CHALLENGE becomes action_challenge_join.
     */
    ACTION_ADD_WORKOUT("action_workout_add"),
    ACTION_JOINED_CHALLENGE("action_challenge_join"),
    ACTION_CLUB_ADDED("action_club_add"),
    ACTION_WORKOUT_CREATED("action_workout_create"),
    ACTION_ADD_BODY_METRIC_MEASUREMENT("action_bodymetric_value_add"),
    /**
     * The two membership purchases use different verbs in their strings: upgrade_freemium and
     * purchase_pro.
     */
    ACTION_FREEMIUM_MEMBERSHIP_PURCHASED("action_upgrade_freemium"),
    ACTION_PRO_MEMBERSHIP_PURCHASED("action_purchase_pro"),
    ACTION_HABIT_GOAL_ACHIEVED("action_habit_goal_achieved"),
    ACTION_HABIT_TYPE_ENABLED("action_habit_type_enable"),
    ACTION_HABIT_TYPE_DISABLED("action_habit_type_disable"),
    ACTION_HABIT_STATE_CHANGED("action_habit_state_changed"),
    ACTION_HABIT_PROGRESS_CHANGED("action_habit_progress_changed"),
    ACTION_JOIN_CLASS("action_class_join"),
    ACTION_JOIN_WAITINGLIST_CLASS("action_class_waitinglist_join"),
    ACTION_FILTER_APPLY("action_filter_apply"),
    ACTION_FILTER_TAP("action_filter_tap"),
    /**
     * The string names a class custom link, not a schedule event link.
     */
    ACTION_SCHEDULE_EVENT_LINK_CLICK("action_class_custom_link_click"),
    ACTION_SCHEDULE_PLAY_CUSTOM_VIDEO("action_play_custom_video"),
    ACTION_ACTIVITY_PERSONAL_NOTE_ADDED("action_activity_personal_note_added"),
    ACTION_ACTIVITY_DELETE("action_activity_delete"),
    ACTION_ACTIVITY_LINK("action_activity_link"),
    ACTION_ACTIVITY_MOVE("action_activity_move"),
    ACTION_ACTIVITY_DUPLICATE("action_activity_duplicate"),
    ACTION_ACTIVITY_DONE("action_activity_done"),
    ACTION_PLAYER_COMPLETE("action_player_complete"),
    ACTION_PLAYER_SKIP("action_player_skip"),
    ACTION_PLAYER_PAUSE("action_player_pause"),
    ACTION_PLAYER_START("action_player_start"),
    /**
     * The string leaves out the activity part: action_rest_modify.
     */
    ACTION_ACTIVITY_REST_MODIFY("action_rest_modify"),
    ACTION_ACTIVITY_ADD_MULTIPLE("action_activity_add_multiple"),
    ACTION_ACTIVITY_ADD_SINGLE("action_activity_add_single"),
    ACTION_TRAINING_SHARE_IMAGE_CHANGE("action_training_share_image_change"),
    ACTION_TRAINING_SHARE_CLICK("action_training_share_click"),
    ACTION_SYNC_STARTED("action_sync_started"),
    /**
     * The explore suffixes vary: tab_clicked, item_click, and show_all with no click suffix at
     * all.
     */
    ACTION_EXPLORE_TAB_CLICK("action_explore_tab_clicked"),
    ACTION_EXPLORE_ITEM_CLICK("action_explore_item_click"),
    ACTION_EXPLORE_SEARCH_ITEM_CLICK("action_explore_search_item_click"),
    ACTION_EXPLORE_SHOW_ALL_CLICK("action_explore_show_all"),
    ACTION_INTAKE_START("action_intake_start"),
    ACTION_INTAKE_COMPLETE("action_intake_complete"),
    ACTION_INTAKE_PAUSE("action_intake_pause"),
    ACTION_INTAKE_EXIT("action_intake_exit"),
    ACTION_COMMUNITY_POST("action_community_post"),
    ACTION_GROUP_JOIN("action_group_join"),
    ACTION_MY_PLAN_CLICK("action_my_plan_click"),
    ACTION_VIDEO_WORKOUT_PLAY("action_video_workout_play"),
    ACTION_VIDEO_WORKOUT_DIRECT_PLAY("action_video_workout_direct_play"),
    ACTION_VIDEO_WORKOUT_PLANNED("action_video_workout_planned"),
    ACTION_VIDEO_WORKOUT_ACTIVITY_ADD("action_video_workout_activity_add"),
    /**
     * The verb moves to the front in the string: action_finish_video_workout.
     */
    ACTION_VIDEO_WORKOUT_FINISH("action_finish_video_workout"),
    ACTION_EXPLORE_HEART_RATE_WEARABLES("action_explore_heart_rate_wearables"),
    ACTION_FINISH_TRAINING("action_finish_training"),
    ACTION_FINISH_UNCOMPLETED_TRAINING("action_finish_uncompleted_training"),
    /**
     * Both heart-rate strings insert _tracking_, which the constant names lack.
     */
    ACTION_HEART_RATE_STARTED("action_heart_rate_tracking_started"),
    ACTION_HEART_RATE_COMPLETED("action_heart_rate_tracking_completed"),
    /**
     * These four VOD_ values use spaced, capitalised names instead of snake_case. Anything
     * matching on exact names must keep that casing.
     */
    VOD_BILLABLE_PLAY("Billable Play"),
    VOD_PLAY_FINISHED("Video Play Finished"),
    VOD_VIDEO_ERROR("Video Error"),
    VOD_VIDEO_STOP("Video Stop"),
    ACTION_OBVADOR_CLICKED("action_obvador_clicked"),
    ACTION_OBVADOR_STARTED("action_obvador_started"),
    /**
     * The string adds _successful, which the constant name lacks.
     */
    ACTION_CONNECT_DEVICE("action_connect_device_successful"),
    ACTION_CARDIO_TRACKING_STARTED("action_cardio_tracking_started"),
    ACTION_CARDIO_TRACKING_COMPLETED("action_cardio_tracking_completed"),
    /**
     * From here through ACTION_FEED_ITEM_CLICKED the strings carry no action_ prefix, even though
     * the constants do, so a check for an action_ prefix would miss them.
     */
    ACTION_APP_FIRST_LAUNCH("app_first_launch"),
    ACTION_APP_OPENED("app_opened"),
    ACTION_HOME_CLIENTS_TAB_CLICKED("home_clients_tab_clicked"),
    ACTION_HOME_SCHEDULE_TAB_CLICKED("home_schedule_tab_clicked"),
    ACTION_HOME_LIBRARY_TAB_CLICKED("home_library_tab_clicked"),
    ACTION_HOME_ACCOUNT_TAB_CLICKED("home_account_tab_clicked"),
    ACTION_HOME_FEED_TAB_CLICKED("home_feed_tab_clicked"),
    ACTION_ADD_NEW_CLIENT_ATTEMPTED("add_new_client_attempted"),
    ACTION_IMPORT_NEW_CLIENT_ATTEMPTED("import_new_client_attempted"),
    ACTION_NEW_CLIENT_ADDED("new_client_added"),
    ACTION_LOGIN_SCREEN_SIGNUP_CLICKED("login_screen_signup_clicked"),
    ACTION_FREEMIUM_ONBOARDING_VIEWED("freemium_onboarding_viewed"),
    ACTION_CLIENT_CONTACT_BUTTON_CLICKED("client_contact_button_clicked"),
    /**
     * The progress tab strings start with progress_, with no action_ or client_ prefix.
     */
    ACTION_PROGRESS_METRICS_TAB_CLICKED("progress_metrics_tab_clicked"),
    ACTION_PROGRESS_BODY_COMPOSITION_TAB_CLICKED("progress_body_composition_tab_clicked"),
    ACTION_CLIENT_DETAIL_PLAN_TAB_CLICKED("client_detail_plan_tab_clicked"),
    ACTION_CLIENT_DETAIL_PERFORMANCE_TAB_CLICKED("client_detail_performance_tab_clicked"),
    ACTION_CLIENT_DETAIL_NOTES_TAB_CLICKED("client_detail_notes_tab_clicked"),
    ACTION_CLIENT_NOTE_ADDED("client_note_added"),
    ACTION_CLIENT_DETAIL_COACHING_TAB_CLICKED("client_detail_coaching_tab_clicked"),
    ACTION_CLIENT_MEDICAL_STATUS_SAVE_CLICKED("client_medical_status_save_clicked"),
    ACTION_CLIENT_INTAKE_SAVE_CLICKED("client_intake_save_clicked"),
    ACTION_CLIENT_DETAIL_ACCOUNT_TAB_CLICKED("client_detail_account_tab_clicked"),
    ACTION_CLIENT_PROFILE_ACTIVATION_SENT("client_profile_activation_sent"),
    ACTION_CLIENT_PROFILE_ACTIVATION_MANUAL("client_profile_activation_manual"),
    ACTION_CLIENT_PRO_SET("client_pro_set"),
    ACTION_CLIENT_UNSUBSCRIPTION("client_unsubscription"),
    ACTION_FEED_ITEM_CLICKED("feed_item_clicked"),
    /**
     * The action_ prefix returns with the AI workout entries and stays for every entry after them.
     */
    ACTION_AI_WORKOUT_REQUESTED("action_ai_workout_requested"),
    ACTION_AI_WORKOUT_GENERATED("action_ai_workout_generated"),
    ACTION_AI_WORKOUT_PLANNED("action_ai_workout_planned"),
    ACTION_AI_WORKOUT_DISCARDED("action_ai_workout_discarded"),
    ACTION_AI_WORKOUT_RATED("action_ai_workout_rated"),
    ACTION_USER_PROFILE_TAB_SWITCHED("action_user_profile_tab_switched"),
    ACTION_HOME_SOCIAL_TAB_SWITCHED("action_home_social_tab_switched"),
    ACTION_POST_CREATED("action_post_created"),
    ACTION_ACTIVITY_STAT_CLICKED("action_activity_stat_clicked"),
    /**
     * Kotlin's ordinal() follows declaration order, so inserting an entry anywhere above the end
     * shifts the ordinals of all later constants.
     */
    ACTION_CLUB_SHORTCUT_CLICKED("action_club_shortcut_clicked")
}
