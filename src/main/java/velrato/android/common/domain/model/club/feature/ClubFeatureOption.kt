/*
 * Lists every per-club feature switch the app knows, each paired with a snake-case key string.
 * ClubFeatureMapper stores and matches the constant name, not the key, so renaming a constant
 * makes rows already stored under the old name fail to load. toString returns the name, so string
 * conversion yields the stored form rather than the key.
 */
package velrato.android.common.domain.model.club.feature

/**
 * Names and keys do not follow one rule, so neither can be derived from the other: CLUB_FINDER
 * uses "enable_club_picker" and VIEW_CREDITS has no "enable_" prefix.
 */
enum class ClubFeatureOption(val key: String) {
    QR_CODES(key = "enable_qrcodes"),
    COMMUNITY(key = "enable_community"),
    CHALLENGES(key = "enable_challenges"),
    PROGRESS_TRACKER(key = "enable_progress_tracker"),
    ACTIVITY_CALENDAR(key = "enable_activity_calendar"),
    TRAINING(key = "enable_training"),
    CLUB_PLANS(key = "enable_club_plans"),
    PLATFORM_PLANS(key = "enable_platform_plans"),
    PLAN_CREATION(key = "enable_plan_creation"),
    CLUB_PLAN_CREATION(key = "enable_club_plan_creation"),
    CUSTOM_HOME_SCREEN(key = "enable_custom_homescreen"),
    /**
     * The key is passed by position here; it has the same effect as the named key = form used
     * elsewhere.
     */
    COACHES_COACH_ALL("enable_coaches_coach_all_clients"),
    TOUCH_APP(key = "enable_touch_app"),
    NUTRITION(key = "enable_nutrition"),
    NEO_HEALTH_ONYX(key = "enable_neo_health_onyx"),
    NEO_HEALTH_ONYX_SE(key = "enable_neo_health_onyx_se"),
    NEO_HEALTH_GO(key = "enable_neo_health_go"),
    NEO_HEALTH_PULSE(key = "enable_neo_health_pulse"),
    NEO_HEALTH_BEAT(key = "enable_neo_health_beat"),
    MYZONE_HEARTRATE_TRACKERS(key = "enable_myzone_heartrate_trackers"),
    GARMIN_HEARTRATE_TRACKERS(key = "enable_garmin_heartrate_trackers"),
    POLAR_HEARTRATE_TRACKERS(key = "enable_polar_heartrate_trackers"),
    OTHER_HEARTRATE_TRACKERS(key = "enable_other_heartrate_trackers"),
    CLUB_FINDER(key = "enable_club_picker"),
    COACH_FINDER(key = "enable_coach_finder"),
    QUESTIONNAIRES(key = "enable_questionnaires"),
    VIEW_CREDITS(key = "clients_can_view_credits"),
    ADMINISTRATION_MODULE(key = "enable_administration_module"),
    FIXED_SCHEDULE(key = "enable_schedule"),
    CUSTOM_GOALS(key = "enable_custom_goals"),
    ACCOUNT_INFO(key = "enable_club_account_info"),
    HABITS(key = "enable_habits"),
    ADDITIONAL_PRO_HABITS(key = "enable_additional_pro_habits"),
    APP_INTAKE_PERSONAL_INFO(key = "enable_app_intake_personal_info"),
    /**
     * This key and HIDE_ADD_MEMBER_OPTIONS's key start with "hide_", so an enabled value switches
     * something off rather than on.
     */
    HIDE_GENDER(key = "hide_all_gender_options"),
    FITNESS_ON_DEMAND(key = "enable_fitness_on_demand"),
    FITNESS_ON_DEMAND_FOR_NON_PRO_USERS(key = "enable_fitness_on_demand_for_non_pro_users"),
    VIDEO_WORKOUTS(key = "enable_video_workouts"),
    MINDVIBE(key = "enable_mindvibe"),
    CLASS_SCHEDULE_DAY_VIEW(key = "enable_schedule_day_view"),
    OBVADOR(key = "enable_obvador"),
    OBVADOR_ANT(key = "enable_obvador_ant"),
    ADDITIONAL_GENDER_OPTIONS(key = "enable_additional_gender_options"),
    FLEXIBLE_SCHEDULE(key = "enable_flexible_schedule"),
    FLEXIBLE_SCHEDULE_COACH_APP(key = "enable_flexible_schedule_on_coach_app"),
    FLEXIBLE_SCHEDULE_FITNESS_APP(key = "enable_flexible_schedule_on_fitness_app"),
    ACTIVITY_RPE(key = "enable_activity_rpe"),
    CHECKIN(key = "enable_checkin"),
    NEO_HEALTH_BUY(key = "enable_neo_health_buy"),
    FITPOINTS_FRONTEND(key = "enable_fitpoints_frontend"),
    LIMITED_DEVICES_LOGIN(key = "enable_limited_device_login"),
    HIDE_ADD_MEMBER_OPTIONS(key = "hide_add_member_options"),
    /**
     * The semicolon ends the list of constants; Kotlin requires it because members follow.
     */
    ;

    /**
     * Makes string conversion give the constant name, for example "QR_CODES" and not
     * "enable_qrcodes".
     */
    override fun toString(): String {
        return name
    }

    /**
     * Empty companion object that extension functions can be declared on, as
     * ClubFeatureOption.Companion.
     */
    companion object

    /**
     * Thrown by ClubFeatureMapper.fromCursor when a stored name matches no constant, then wrapped
     * in InvalidCursorException there.
     */
    class UnknownClubFeatureOption : Exception()
}
