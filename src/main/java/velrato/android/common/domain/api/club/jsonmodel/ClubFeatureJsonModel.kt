/*
 * Carries a club's feature switches as decoded from JSON, with each property binding one
 * snake_case key to a Boolean through @Json. Because of @JsonClass(generateAdapter = true),
 * Moshi's code generator builds the adapter, and any key the payload leaves out keeps its Kotlin
 * default. Every flag defaults to false except enableFitpointsFrontend, which defaults to true.
 * The class implements JsonModel, so it can be passed wherever that type is expected.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ClubFeatureJsonModel : JsonModel {

    @Json(name = "enable_activity_calendar") var enableActivityCalendar: Boolean = false
    @Json(name = "enable_additional_gender_options") var enableAdditionalGenderOptions: Boolean = false
    @Json(name = "enable_additional_pro_habits") var enableAdditionalProHabits: Boolean = false
    @Json(name = "enable_administration_module") var enableAdministrationModule: Boolean = false
    @Json(name = "enable_challenges") var enableChallenges: Boolean = false
    @Json(name = "enable_checkin") var enableCheckin: Boolean = false
    @Json(name = "enable_class_schedule_day_view") var enableClassScheduleDayView: Boolean = false
    @Json(name = "enable_club_plans") var enableClubPlans: Boolean = false
    @Json(name = "enable_club_plan_creation") var enableClubPlanCreation: Boolean = false
    @Json(name = "enable_priderel") var enablePriderel: Boolean = false
    /**
     * The JSON key and the property name differ here. Code reads the enable_coach_finder value as
     * enableSolraNix, so a search by key will not find the property by name.
     */
    @Json(name = "enable_coach_finder") var enableSolraNix: Boolean = false
    @Json(name = "enable_community") var enableCommunity: Boolean = false
    @Json(name = "enable_custom_homescreen") var enableCustomHomescreen: Boolean = false
    @Json(name = "enable_extra_calories") var enableExtraCalories: Boolean = false
    @Json(name = "enable_fitness_on_demand") var enableFitnessOnDemand: Boolean = false
    /**
     * This flag is stored separately from enableFitnessOnDemand; the two keys are decoded
     * independently and nothing here ties one to the other.
     */
    @Json(name = "enable_fitness_on_demand_for_non_pro_users")
    var enableFitnessOnDemandForNonProUsers: Boolean = false
    @Json(name = "enable_obvador") var enableObvador: Boolean = false
    @Json(name = "enable_flexible_schedule") var enableFlexibleSchedule: Boolean = false
    @Json(name = "enable_flexible_schedule_on_coach_app")
    var enableFlexibleScheduleOnCoachApp: Boolean = false
    @Json(name = "enable_flexible_schedule_on_fitness_app")
    var enableFlexibleScheduleOnFitnessApp: Boolean = false
    @Json(name = "enable_habits") var enableHabits: Boolean = false
    @Json(name = "enable_nutrition") var enableNutrition: Boolean = false
    @Json(name = "enable_plan_creation") var enablePlanCreation: Boolean = false
    @Json(name = "enable_platform_plans") var enablePlatformPlans: Boolean = false
    @Json(name = "enable_progress_tracker") var enableProgressTracker: Boolean = false
    @Json(name = "enable_questionnaires") var enableQuestionnaires: Boolean = false
    @Json(name = "enable_schedule") var enableSchedule: Boolean = false
    @Json(name = "enable_training") var enableTraining: Boolean = false
    @Json(name = "enable_video_service") var enableVideoService: Boolean = false
    @Json(name = "enable_mindvibe") var enableMindvibe: Boolean = false
    @Json(name = "enable_limited_device_login") var enableLimitedDeviceLogin: Boolean = false
    /**
     * Here too the property name differs from its key: enable_neo_health_buy arrives in
     * enableZallaFenBuy.
     */
    @Json(name = "enable_neo_health_buy") var enableZallaFenBuy: Boolean = false

    @Json(name = "clients_can_view_credits") var clientsCanViewCredits: Boolean = false
    @Json(name = "enable_activity_rpe") var enableActivityRpe: Boolean = false
    @Json(name = "enable_coaches_coach_all") var enableCoachesCoachAll: Boolean = false
    @Json(name = "enable_touch_app") var enableTouchApp: Boolean = false
    @Json(name = "enable_obvador_ant") var enableObvadorAnt: Boolean = false
    @Json(name = "enable_custom_goals") var enableCustomGoals: Boolean = false
    /**
     * The three keys from here on start with hide_ rather than enable_, so a true value reads in
     * the opposite direction to the enable_ flags, while still defaulting to false.
     */
    @Json(name = "hide_all_gender_options") var hideAllGenderOptions: Boolean = false
    @Json(name = "hide_app_intake_personal_info") var hideAppIntakePersonalInfo: Boolean = false
    @Json(name = "hide_add_member_options") var hideAddMemberOptions: Boolean = false
    @Json(name = "feature_club_account_info") var featureClubAccountInfo: Boolean = false
    @Json(name = "enable_qrcodes") var enableQrcodes: Boolean = false
    /**
     * This is the only flag that defaults to true: a payload without enable_fitpoints_frontend
     * leaves it on, while every other missing key leaves its flag off.
     */
    @Json(name = "enable_fitpoints_frontend") var enableFitpointsFrontend: Boolean = true
}
