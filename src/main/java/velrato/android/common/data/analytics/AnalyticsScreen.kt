/*
 * Lists the screens that can be tracked, each paired with the string sent as the screen_name
 * parameter. trackScreenView and trackScreenViewWithBuilder in AnalyticsInteractor read only
 * screenName, so constant order and the comment groupings have no effect on tracking. The string,
 * not the constant name, is what reports show, so editing a string changes reported data while
 * renaming a constant does not.
 */
package velrato.android.common.data.analytics

/**
 * All the screen events that can be tracked.
 */
@Suppress("KDocMissingDocumentation")
enum class AnalyticsScreen(val screenName: String) {
    // Access screens
    CMA_SIGNUP_CONNECT("signup_custom_start"),
    /**
     * Constant names and their strings often differ, as here where a LOGIN constant reports
     * "signup_custom_connect". Search reports by the string.
     */
    CMA_LOGIN_CONNECT("signup_custom_connect"),
    CMA_ACCESS("login_cma"),
    COACH_ACCESS("login_coach"),
    FITNESS_ACCESS("login_fitness"),
    /**
     * This has the same string as INTAKE_SELECT_COACH, so the two are reported as one screen.
     */
    FITNESS_ONBOARDING_COACH_SELECT("intake_select_coach"),
    FITNESS_ONBOARDING_PERSONAL_INFO("intake_personal_info"),
    FITNESS_ONBOARDING_BECOME_PRO("intake_become_pro"),

    // ************ Home screens ************
    HOME_CHS("home_chs"),
    HOME_CALENDAR("home_calendar"),
    HOME_SOCIAL("home_social"),
    HOME_ME("home_me"),
    HOME_EXPLORE("home_explore"),
    NOTIFICATION_CENTER("notification_center"),
    HABITS_OVERVIEW("habits_overview"),
    HABITS_SETTINGS("habits_settings"),
    HABIT_EDITOR("habit_editor"),
    HABIT_DETAIL("habit_detail"),

    // ************ Session screens ************
    DIARY_OVERVIEW("diary"),
    TRAINING_DETAILS("diary_training_detail"),
    TRAINING_DETAILS_ONBOARDING("diary_training_introduction"),
    TRAINING_SUMMARY("training_summary"),
    DIARY_MONTH_CALENDAR("diary_month_calendar"),
    /**
     * Reported as "workout_library", not by a name derived from the constant.
     */
    WORKOUT_OVERVIEW("workout_library"),
    WORKOUT_SEARCH_RESULT("workout_library_filter_results"),
    WORKOUT_FILTER("workout_library_filter"),
    WORKOUT_DETAIL("workout_detail"),
    WORKOUT_SCHEDULER("workout_plan_in"),
    WORKOUT_EDITOR("workout_editor"),
    WORKOUT_HISTORY("workout_history"),
    PROGRESS_OVERVIEW("progress_overview"),
    PROGRESS_BODY_COMPOSITION("progress_body_metrics"),
    PROGRESS_DETAIL("progress_detail"),
    PROGRESS_SELECTOR("progress_selector"),

    // ************ Club screens ************
    CLUB_DETAIL("club_detail"),
    CLUB_FINDER("club_finder"),
    CLUB_FINDER_CLUB_DETAIL("club_finder_club_detail"),
    CLUB_SWITCHER("club_switch"),
    COACH_CLUB_SWITCHER("club_switch_coach"),
    /**
     * The schedule screens are reported under a class_schedule prefix.
     */
    SCHEDULE_OVERVIEW("class_schedule"),
    SCHEDULE_EVENT_DETAIL("class_schedule_event_detail"),
    SCHEDULE_WEB("class_schedule_webview"),

    // ************ Settings screens ************
    SETTINGS("app_settings"),
    SETTINGS_ACCOUNT("app_settings_account"),
    SETTINGS_NOTFICATIONS("app_settings_notifications"),
    SETTINGS_PRIVACY("app_settings_privacy"),
    SETTINGS_HELP("app_settings_help"),
    SETTINGS_PLAYER("app_settings_player"),
    SETTINGS_GRANT_ACCESS("app_settings_grant_access"),

    // ************ User Profile screens ************
    USER_PROFILE("user_profile"),
    USER_FOLLOWERS("user_profile_followers"),
    USER_FOLLOWING("user_profile_following"),
    USER_LIKERS("user_profile_likers"),

    // ************ Scoring and goals screens ************
    CHALLENGE_OVERVIEW("challenge_overview"),
    CHALLENGE_HISTORY("challenge_history"),
    CHALLENGE_DETAIL("challenge_detail"),
    ACHIEVEMENTS_OVERVIEW("achievement_overview"),

    //************ Social/Community screens ************
    GROUP_OVERVIEW("group_overview"),
    GROUP_MEMBERS("group_members"),
    SOCIAL_SEARCH("community_search_group"),
    SEARCH_USERS("community_search_user"),
    GROUP_DETAIL("group_detail"),
    STREAM_ITEM_DETAIL("stream_item"),
    STREAM_ITEM_LIKERS("stream_item_likers"),
    COMPOSE_POST("stream_writepost"),

    // ************ Pro tier screens ************
    PRO_FEATURES("upgrade_pro_b2c"),
    PRO_PRICING("upgrade_pro_b2c_buy"),
    PRO_PLATFORM("upgrade_pro_b2b"),

    /**
     * Reported as "upgrade_freemium", unlike the other constants in this group, which use an
     * upgrade_pro prefix.
     */
    COACH_MEMBERSHIPS("upgrade_freemium"),

    // ************ Connect screens ************
    SCALE_MEASUREMENT("scale_data"),
    SCALE_MEASURE("scale_measure"),
    CONNECTION_OVERVIEW("connection_overview"),
    DEVICE_SETTINGS("device_settings"),

    // ************ Checkin screens ************
    QR_SCANNER("qr_scanner"),
    QR_GENERATOR("qr_generator"),

    // ************ Coach Finder ************
    COACH_OVERVIEW("coach_finder"),
    COACH_DETAIL("coach_finder_detail"),
    COACH_PROFILE_EDITOR("coach_finder_edit_profile"),

    // ************ Check-in screens ************
    CHECK_IN_BARCODE("barcodes_overview"),
    CHECK_IN_BARCODE_CREATE("barcodes_create"),

    // ************ Web Pages  ************
    WEB_PAGE("webview"),

    /**
     * The coach intake screens start a run of constants with no group heading. The explainer steps
     * differ only by their trailing number, 1 to 4.
     */
    COACH_ONBOARDING_BASIC_INFO("intake_coach_details"),
    COACH_ONBOARDING_SURVEY("intake_coach_questionnaire"),
    COACH_ONBOARDING_EXPLAIN_STEP_1("intake_coach_explainer_1"),
    COACH_ONBOARDING_EXPLAIN_STEP_2("intake_coach_explainer_2"),
    COACH_ONBOARDING_EXPLAIN_STEP_3("intake_coach_explainer_3"),
    COACH_ONBOARDING_EXPLAIN_STEP_4("intake_coach_explainer_4"),

    /**
     * The coach constants use a coach_ prefix in their strings.
     */
    COACH_HOME_CLIENT_LIST("coach_client_list"),
    COACH_HOME_LIBRARY("coach_library"),
    COACH_HOME_ACCOUNT("coach_account"),

    COACH_ADD_CLIENT_BASIC_INFO("coach_add_client_basic"),
    COACH_ADD_CLIENT_ADVANCED_INFO("coach_add_client_advanced"),

    COACH_SELECT_CLIENTS("coach_mass_select_clients"),
    COACH_CLIENT_DETAIL_PLAN("coach_client_detail_plan"),
    COACH_CLIENT_DETAIL_PERFORMANCE("coach_client_detail_performance"),
    COACH_CLIENT_DETAIL_NOTES("coach_client_detail_notes"),
    COACH_CLIENT_DETAIL_COACHING("coach_client_detail_coaching"),
    COACH_CLIENT_DETAIL_ACCOUNT("coach_client_detail_account"),

    /**
     * These edit screens report under coach_client_edit even though the constant names lack a
     * COACH prefix.
     */
    EDIT_CLIENT_BASIC_INFO("coach_client_edit_basic_info"),
    EDIT_CLIENT_ADDRESS("coach_client_edit_address"),
    EDIT_CLIENT_BANK("coach_client_edit_bank"),
    EDIT_ADVANCED_INFO("coach_client_edit_advanced_info"),
    CLIENT_PRO_DETAIL("coach_client_edit_pro"),
    CLIENT_CREDIT_DETAIL("coach_client_edit_products"),

    /**
     * Intake editing for a client is distinct from the user's own intake_ screens further down.
     */
    CLIENT_INTAKE("coach_client_intake_edit"),
    CLIENT_MEDICAL_INFO("coach_client_intake_medical_edit"),

    COACH_NOTE_COMPOSE("coach_note_compose"),

    // ************ Activity screens ************
    ACTIVITY_LIBRARY("activity_library"),
    ACTIVITY_DETAIL("activity_detail"),
    ACTIVITY_HISTORY("activity_history"),
    ACTIVITY_INSTRUCTIONS("activity_instructions"),
    ACTIVITY_PLAYER("activity_player"),
    ACTIVITY_EDITOR("activity_editor"),

    // ************ Food App screens ************
    FOOD_APP("food_app"),

    /**
     * This and the following constants sit after the food app heading in code, but it is their
     * strings that identify them in reports.
     */
    EXPLORE_SEARCH("explore_search"),

    INTAKE_NAME("intake_name"),
    INTAKE_GOAL("intake_goal"),
    INTAKE_LEVEL("intake_level"),
    INTAKE_HEALTH_CONNECTION("intake_health_connection"),
    INTAKE_GENDER("intake_gender"),
    INTAKE_BIRTHDAY("intake_birthday"),
    INTAKE_HEIGHT("intake_height"),
    INTAKE_WEIGHT("intake_weight"),
    /**
     * This has the same string as FITNESS_ONBOARDING_COACH_SELECT.
     */
    INTAKE_SELECT_COACH("intake_select_coach"),
    INTAKE_MY_PLAN("intake_my_plan"),
    MY_PLAN("my_plan"),

    VIDEO_WORKOUT_OVERVIEW("video_workout_library"),
    VIDEO_WORKOUT_DETAIL("video_workout_detail"),

    CARDIO_TRACKING("cardio_tracking"),
    VISITS_DETAIL("visits_detail"),

    /**
     * The AI workout result uses its own screen name, separate from workout_detail.
     */
    AI_WORKOUT_GENERATOR("ai_workout_generator"),
    WORKOUT_DETAIL_AI_RESULT("workout_detail_ai_result"),
    HABIT_LIBRARY("habit_library"),
    /**
     * The trailing comma and blank line before the brace are allowed by Kotlin and add no
     * constant.
     */
    FITPOINTS_EPLANATION("fitpoints_eplanation"),

}
