/*
 * Converts a JSON object of boolean club feature flags to and from a ClubFeatureJsonModel using
 * Moshi's streaming JsonReader and JsonWriter. When reading, each key is matched against a fixed
 * options table by index. Its value is decoded with one shared boolean adapter into a nullable
 * local. Only after the whole object has been consumed are the non-null locals copied onto a newly
 * built model. Null results are gathered through ClusterCallbackDispatcher.addJsonReadError and
 * reported together as one JsonDataException, while writing emits all 44 keys in the same order as
 * the options table.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi adapter for ClubFeatureJsonModel that keeps no mutable state between calls, only the
 * immutable options table and the delegated boolean adapter, so one instance can serve repeated
 * reads and writes. The Moshi instance is used once, at construction, to obtain that boolean
 * adapter.
 */
class ClubFeatureJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubFeatureJsonModel>() {
    /**
     * Key table for selectName, where each name's position is the index it returns. The when
     * branches in fromJson are keyed on those indices, so inserting, removing or reordering a name
     * shifts every later branch onto the wrong property unless the branches are renumbered to
     * match. Example: "enable_training" is the fifth entry, so selectName yields 4 and branch 4
     * fills enableTraining. The same order is repeated by hand in toJson.
     */
    private val options = JsonReader.Options.of("enable_qrcodes", "enable_nutrition",
            "enable_community", "enable_progress_tracker", "enable_training", "enable_plan_creation",
            "enable_club_plan_creation", "enable_platform_plans", "enable_club_plans", "enable_custom_homescreen",
            "enable_extra_calories", "enable_challenges", "enable_priderel", "enable_activity_calendar",
            "enable_coaches_coach_all", "enable_schedule", "enable_touch_app", "enable_coach_finder",
            "enable_questionnaires", "clients_can_view_credits", "enable_administration_module", "enable_custom_goals",
            "feature_club_account_info", "enable_habits", "enable_additional_pro_habits",
            "hide_app_intake_personal_info", "hide_all_gender_options", "enable_fitness_on_demand",
            "enable_fitness_on_demand_for_non_pro_users", "enable_mindvibe", "enable_class_schedule_day_view",
            "enable_video_service", "enable_obvador", "enable_obvador_ant", "enable_additional_gender_options",
            "enable_flexible_schedule", "enable_flexible_schedule_on_coach_app",
            "enable_flexible_schedule_on_fitness_app", "enable_activity_rpe", "enable_checkin",
            "enable_neo_health_buy", "enable_fitpoints_frontend", "enable_limited_device_login",
            "hide_add_member_options")

    /**
     * One adapter decodes and encodes all 44 flags. The field name given here is that of the first
     * property only. Per-key property and JSON names for error reports are passed separately to
     * addJsonReadError in each branch.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enableQrcodes")

    /**
     * Reads one object and either returns a populated model or throws; the shown body never
     * returns null, although the signature allows it. A key missing from the JSON is not an error:
     * its local stays null, and the model keeps whatever value its constructor gave that property.
     */
    override fun fromJson(reader: JsonReader): ClubFeatureJsonModel? {
        // Error set for keys whose value decoded to null. Each addJsonReadError call returns the
        // set that replaces this one. It is checked only after endObject, so one bad key does not
        // stop the remaining keys from being read.
        var missingProperty: Set<String> = emptySet()
        // The reader must be positioned at an object start. There is no null check on input here,
        // so a JSON null at this point goes straight to beginObject.
        reader.beginObject()
        // One nullable local per key, declared in the same order as the options table. Null means
        // no non-null value has been decoded for that key, which lets the copy step below tell an
        // absent key apart from a decoded false.
        var enableQrcodes: Boolean? = null
        var enableNutrition: Boolean? = null
        var enableCommunity: Boolean? = null
        var enableProgressTracker: Boolean? = null
        var enableTraining: Boolean? = null
        var enablePlanCreation: Boolean? = null
        var enableClubPlanCreation: Boolean? = null
        var enablePlatformPlans: Boolean? = null
        var enableClubPlans: Boolean? = null
        var enableCustomHomescreen: Boolean? = null
        var enableExtraCalories: Boolean? = null
        var enableChallenges: Boolean? = null
        var enablePriderel: Boolean? = null
        var enableActivityCalendar: Boolean? = null
        var enableCoachesCoachAll: Boolean? = null
        var enableSchedule: Boolean? = null
        var enableTouchApp: Boolean? = null
        // This local and the model property keep the name shown. They are tied to the JSON key
        // "enable_coach_finder" only by index 17, both in the when branch and in toJson.
        var enableSolraNix: Boolean? = null
        var enableQuestionnaires: Boolean? = null
        var clientsCanViewCredits: Boolean? = null
        var enableAdministrationModule: Boolean? = null
        var enableCustomGoals: Boolean? = null
        var featureClubAccountInfo: Boolean? = null
        var enableHabits: Boolean? = null
        var enableAdditionalProHabits: Boolean? = null
        var hideAppIntakePersonalInfo: Boolean? = null
        var hideAllGenderOptions: Boolean? = null
        var enableFitnessOnDemand: Boolean? = null
        var enableFitnessOnDemandForNonProUsers: Boolean? = null
        var enableMindvibe: Boolean? = null
        var enableClassScheduleDayView: Boolean? = null
        var enableVideoService: Boolean? = null
        var enableObvador: Boolean? = null
        var enableObvadorAnt: Boolean? = null
        var enableAdditionalGenderOptions: Boolean? = null
        var enableFlexibleSchedule: Boolean? = null
        var enableFlexibleScheduleOnCoachApp: Boolean? = null
        var enableFlexibleScheduleOnFitnessApp: Boolean? = null
        var enableActivityRpe: Boolean? = null
        var enableCheckin: Boolean? = null
        // This local is likewise tied to the index-40 key purely by position, in both fromJson and
        // toJson. The Kotlin name and the JSON name do not match textually, so searching for one
        // will not find the other.
        var enableZallaFenBuy: Boolean? = null
        var enableFitpointsFrontend: Boolean? = null
        var enableLimitedDeviceLogin: Boolean? = null
        var hideAddMemberOptions: Boolean? = null

        // Loops until the reader reports the end of the current object. Each pass must consume
        // exactly one name and its value, either through selectName plus the adapter or through
        // skipName plus skipValue, or the loop would face the same name again.
        while (reader.hasNext()) {
            // selectName returns the index of the next name in the prepared options, or -1 without
            // consuming the name when nothing matches. A key that appears twice is read twice, and
            // the later non-null value overwrites the earlier one in the local.
            when (reader.selectName(options)) {
                // Every numbered branch follows one pattern: decode, then either report through
                // addJsonReadError with the Kotlin property name, the JSON key and the reader, or
                // store the value. Example: {"enable_qrcodes": true} takes branch 0 and sets
                // enableQrcodes to true. If the adapter yields null for that key, enableQrcodes
                // keeps its previous value, and the returned error set replaces missingProperty.
                0 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableQrcodes", "enable_qrcodes", reader, missingProperty) else enableQrcodes = value
                }
                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableNutrition", "enable_nutrition", reader, missingProperty) else enableNutrition = value
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableCommunity", "enable_community", reader, missingProperty) else enableCommunity = value
                }
                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableProgressTracker", "enable_progress_tracker", reader, missingProperty) else enableProgressTracker = value
                }
                4 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableTraining", "enable_training", reader, missingProperty) else enableTraining = value
                }
                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enablePlanCreation", "enable_plan_creation", reader, missingProperty) else enablePlanCreation = value
                }
                6 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableClubPlanCreation", "enable_club_plan_creation", reader, missingProperty) else enableClubPlanCreation = value
                }
                7 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enablePlatformPlans", "enable_platform_plans", reader, missingProperty) else enablePlatformPlans = value
                }
                8 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableClubPlans", "enable_club_plans", reader, missingProperty) else enableClubPlans = value
                }
                9 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableCustomHomescreen", "enable_custom_homescreen", reader, missingProperty) else enableCustomHomescreen = value
                }
                10 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableExtraCalories", "enable_extra_calories", reader, missingProperty) else enableExtraCalories = value
                }
                11 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableChallenges", "enable_challenges", reader, missingProperty) else enableChallenges = value
                }
                12 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enablePriderel", "enable_priderel", reader, missingProperty) else enablePriderel = value
                }
                13 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableActivityCalendar", "enable_activity_calendar", reader, missingProperty) else enableActivityCalendar = value
                }
                14 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableCoachesCoachAll", "enable_coaches_coach_all", reader, missingProperty) else enableCoachesCoachAll = value
                }
                15 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableSchedule", "enable_schedule", reader, missingProperty) else enableSchedule = value
                }
                16 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableTouchApp", "enable_touch_app", reader, missingProperty) else enableTouchApp = value
                }
                17 -> {
                    val value = booleanAdapter.fromJson(reader)
                    // Branch 17 feeds the "enable_coach_finder" key into enableSolraNix. The error
                    // report receives both spellings, the JSON key and the property name.
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableSolraNix", "enable_coach_finder", reader, missingProperty) else enableSolraNix = value
                }
                18 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableQuestionnaires", "enable_questionnaires", reader, missingProperty) else enableQuestionnaires = value
                }
                19 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("clientsCanViewCredits", "clients_can_view_credits", reader, missingProperty) else clientsCanViewCredits = value
                }
                20 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableAdministrationModule", "enable_administration_module", reader, missingProperty) else enableAdministrationModule = value
                }
                21 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableCustomGoals", "enable_custom_goals", reader, missingProperty) else enableCustomGoals = value
                }
                22 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("featureClubAccountInfo", "feature_club_account_info", reader, missingProperty) else featureClubAccountInfo = value
                }
                23 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableHabits", "enable_habits", reader, missingProperty) else enableHabits = value
                }
                24 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableAdditionalProHabits", "enable_additional_pro_habits", reader, missingProperty) else enableAdditionalProHabits = value
                }
                25 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("hideAppIntakePersonalInfo", "hide_app_intake_personal_info", reader, missingProperty) else hideAppIntakePersonalInfo = value
                }
                26 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("hideAllGenderOptions", "hide_all_gender_options", reader, missingProperty) else hideAllGenderOptions = value
                }
                27 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableFitnessOnDemand", "enable_fitness_on_demand", reader, missingProperty) else enableFitnessOnDemand = value
                }
                28 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableFitnessOnDemandForNonProUsers", "enable_fitness_on_demand_for_non_pro_users", reader, missingProperty) else enableFitnessOnDemandForNonProUsers = value
                }
                29 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableMindvibe", "enable_mindvibe", reader, missingProperty) else enableMindvibe = value
                }
                30 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableClassScheduleDayView", "enable_class_schedule_day_view", reader, missingProperty) else enableClassScheduleDayView = value
                }
                31 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableVideoService", "enable_video_service", reader, missingProperty) else enableVideoService = value
                }
                32 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableObvador", "enable_obvador", reader, missingProperty) else enableObvador = value
                }
                33 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableObvadorAnt", "enable_obvador_ant", reader, missingProperty) else enableObvadorAnt = value
                }
                34 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableAdditionalGenderOptions", "enable_additional_gender_options", reader, missingProperty) else enableAdditionalGenderOptions = value
                }
                35 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableFlexibleSchedule", "enable_flexible_schedule", reader, missingProperty) else enableFlexibleSchedule = value
                }
                36 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableFlexibleScheduleOnCoachApp", "enable_flexible_schedule_on_coach_app", reader, missingProperty) else enableFlexibleScheduleOnCoachApp = value
                }
                37 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableFlexibleScheduleOnFitnessApp", "enable_flexible_schedule_on_fitness_app", reader, missingProperty) else enableFlexibleScheduleOnFitnessApp = value
                }
                38 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableActivityRpe", "enable_activity_rpe", reader, missingProperty) else enableActivityRpe = value
                }
                39 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableCheckin", "enable_checkin", reader, missingProperty) else enableCheckin = value
                }
                40 -> {
                    val value = booleanAdapter.fromJson(reader)
                    // Branch 40 pairs enableZallaFenBuy with the index-40 key. A new flag has to
                    // be appended to the options table and given the next free branch index, 44,
                    // rather than reusing an existing one.
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableZallaFenBuy", "enable_neo_health_buy", reader, missingProperty) else enableZallaFenBuy = value
                }
                41 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableFitpointsFrontend", "enable_fitpoints_frontend", reader, missingProperty) else enableFitpointsFrontend = value
                }
                42 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("enableLimitedDeviceLogin", "enable_limited_device_login", reader, missingProperty) else enableLimitedDeviceLogin = value
                }
                43 -> {
                    val value = booleanAdapter.fromJson(reader)
                    // Branch 43 is the last index in the 44-entry options table, so selectName
                    // never returns a higher value for these options.
                    if (value == null) missingProperty = ClusterCallbackDispatcher.addJsonReadError("hideAddMemberOptions", "hide_add_member_options", reader, missingProperty) else hideAddMemberOptions = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName removes only the unmatched name. Without this call the value token
                    // would remain, and the next selectName would run on a value instead of a
                    // name. Unrecognised keys are therefore dropped without being reported.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any error is thrown. This leaves the reader positioned
        // after this object even when the read then fails.
        reader.endObject()
        // Any key whose value decoded to null makes the whole read fail, and no partial model is
        // returned. Example: if the set ends up with two entries, the exception message is those
        // two entries separated by one newline.
        if (missingProperty.size > 0) {
            // JsonDataException is Moshi's exception for well-formed JSON whose data cannot be
            // accepted. Callers handling Moshi data errors therefore catch this the same way.
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The model is built with its no-argument constructor, so every property starts at that
        // class's default. The assignments below override only the properties whose keys were read
        // with a non-null value.
        val result = ClubFeatureJsonModel()
        // Each guarded assignment leaves the constructor default in place when the key was absent,
        // so {} yields a model with only constructor defaults. The 44 checks follow the same order
        // as the locals and the options table.
        if (enableQrcodes != null) {
            result.enableQrcodes = enableQrcodes
        }
        if (enableNutrition != null) {
            result.enableNutrition = enableNutrition
        }
        if (enableCommunity != null) {
            result.enableCommunity = enableCommunity
        }
        if (enableProgressTracker != null) {
            result.enableProgressTracker = enableProgressTracker
        }
        if (enableTraining != null) {
            result.enableTraining = enableTraining
        }
        if (enablePlanCreation != null) {
            result.enablePlanCreation = enablePlanCreation
        }
        if (enableClubPlanCreation != null) {
            result.enableClubPlanCreation = enableClubPlanCreation
        }
        if (enablePlatformPlans != null) {
            result.enablePlatformPlans = enablePlatformPlans
        }
        if (enableClubPlans != null) {
            result.enableClubPlans = enableClubPlans
        }
        if (enableCustomHomescreen != null) {
            result.enableCustomHomescreen = enableCustomHomescreen
        }
        if (enableExtraCalories != null) {
            result.enableExtraCalories = enableExtraCalories
        }
        if (enableChallenges != null) {
            result.enableChallenges = enableChallenges
        }
        if (enablePriderel != null) {
            result.enablePriderel = enablePriderel
        }
        if (enableActivityCalendar != null) {
            result.enableActivityCalendar = enableActivityCalendar
        }
        if (enableCoachesCoachAll != null) {
            result.enableCoachesCoachAll = enableCoachesCoachAll
        }
        if (enableSchedule != null) {
            result.enableSchedule = enableSchedule
        }
        if (enableTouchApp != null) {
            result.enableTouchApp = enableTouchApp
        }
        // Copies the value read under "enable_coach_finder", the index-17 key.
        if (enableSolraNix != null) {
            result.enableSolraNix = enableSolraNix
        }
        if (enableQuestionnaires != null) {
            result.enableQuestionnaires = enableQuestionnaires
        }
        if (clientsCanViewCredits != null) {
            result.clientsCanViewCredits = clientsCanViewCredits
        }
        if (enableAdministrationModule != null) {
            result.enableAdministrationModule = enableAdministrationModule
        }
        if (enableCustomGoals != null) {
            result.enableCustomGoals = enableCustomGoals
        }
        if (featureClubAccountInfo != null) {
            result.featureClubAccountInfo = featureClubAccountInfo
        }
        if (enableHabits != null) {
            result.enableHabits = enableHabits
        }
        if (enableAdditionalProHabits != null) {
            result.enableAdditionalProHabits = enableAdditionalProHabits
        }
        if (hideAppIntakePersonalInfo != null) {
            result.hideAppIntakePersonalInfo = hideAppIntakePersonalInfo
        }
        if (hideAllGenderOptions != null) {
            result.hideAllGenderOptions = hideAllGenderOptions
        }
        if (enableFitnessOnDemand != null) {
            result.enableFitnessOnDemand = enableFitnessOnDemand
        }
        if (enableFitnessOnDemandForNonProUsers != null) {
            result.enableFitnessOnDemandForNonProUsers = enableFitnessOnDemandForNonProUsers
        }
        if (enableMindvibe != null) {
            result.enableMindvibe = enableMindvibe
        }
        if (enableClassScheduleDayView != null) {
            result.enableClassScheduleDayView = enableClassScheduleDayView
        }
        if (enableVideoService != null) {
            result.enableVideoService = enableVideoService
        }
        if (enableObvador != null) {
            result.enableObvador = enableObvador
        }
        if (enableObvadorAnt != null) {
            result.enableObvadorAnt = enableObvadorAnt
        }
        if (enableAdditionalGenderOptions != null) {
            result.enableAdditionalGenderOptions = enableAdditionalGenderOptions
        }
        if (enableFlexibleSchedule != null) {
            result.enableFlexibleSchedule = enableFlexibleSchedule
        }
        if (enableFlexibleScheduleOnCoachApp != null) {
            result.enableFlexibleScheduleOnCoachApp = enableFlexibleScheduleOnCoachApp
        }
        if (enableFlexibleScheduleOnFitnessApp != null) {
            result.enableFlexibleScheduleOnFitnessApp = enableFlexibleScheduleOnFitnessApp
        }
        if (enableActivityRpe != null) {
            result.enableActivityRpe = enableActivityRpe
        }
        if (enableCheckin != null) {
            result.enableCheckin = enableCheckin
        }
        // Copies the value read under the index-40 key into enableZallaFenBuy.
        if (enableZallaFenBuy != null) {
            result.enableZallaFenBuy = enableZallaFenBuy
        }
        if (enableFitpointsFrontend != null) {
            result.enableFitpointsFrontend = enableFitpointsFrontend
        }
        if (enableLimitedDeviceLogin != null) {
            result.enableLimitedDeviceLogin = enableLimitedDeviceLogin
        }
        if (hideAddMemberOptions != null) {
            result.hideAddMemberOptions = hideAddMemberOptions
        }
        // Reached only when no encountered key decoded to null. Each call builds and returns a new
        // instance.
        return result
    }

    /**
     * Writes one JSON object containing all 44 keys, in the same order as the options table, so
     * the output carries every key rather than omitting defaults. Property values are handed to
     * booleanAdapter unchanged, and that adapter decides how each one is written.
     */
    override fun toJson(writer: JsonWriter, value: ClubFeatureJsonModel?) {
        // A null model is rejected instead of being written as JSON null. Callers that need null
        // output must wrap the adapter as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // This beginObject and the endObject at the end must stay paired. Each name call below
        // must be followed by exactly one value write, otherwise the writer refuses the next name.
        writer.beginObject()
        // These key strings are repeated by hand rather than taken from the options table. A
        // renamed key must be changed in both places for a written object to read back into the
        // same properties.
        writer.name("enable_qrcodes")
        booleanAdapter.toJson(writer, value.enableQrcodes)
        writer.name("enable_nutrition")
        booleanAdapter.toJson(writer, value.enableNutrition)
        writer.name("enable_community")
        booleanAdapter.toJson(writer, value.enableCommunity)
        writer.name("enable_progress_tracker")
        booleanAdapter.toJson(writer, value.enableProgressTracker)
        writer.name("enable_training")
        booleanAdapter.toJson(writer, value.enableTraining)
        writer.name("enable_plan_creation")
        booleanAdapter.toJson(writer, value.enablePlanCreation)
        writer.name("enable_club_plan_creation")
        booleanAdapter.toJson(writer, value.enableClubPlanCreation)
        writer.name("enable_platform_plans")
        booleanAdapter.toJson(writer, value.enablePlatformPlans)
        writer.name("enable_club_plans")
        booleanAdapter.toJson(writer, value.enableClubPlans)
        writer.name("enable_custom_homescreen")
        booleanAdapter.toJson(writer, value.enableCustomHomescreen)
        writer.name("enable_extra_calories")
        booleanAdapter.toJson(writer, value.enableExtraCalories)
        writer.name("enable_challenges")
        booleanAdapter.toJson(writer, value.enableChallenges)
        writer.name("enable_priderel")
        booleanAdapter.toJson(writer, value.enablePriderel)
        writer.name("enable_activity_calendar")
        booleanAdapter.toJson(writer, value.enableActivityCalendar)
        writer.name("enable_coaches_coach_all")
        booleanAdapter.toJson(writer, value.enableCoachesCoachAll)
        writer.name("enable_schedule")
        booleanAdapter.toJson(writer, value.enableSchedule)
        writer.name("enable_touch_app")
        booleanAdapter.toJson(writer, value.enableTouchApp)
        writer.name("enable_coach_finder")
        // Writes enableSolraNix under "enable_coach_finder", mirroring read branch 17.
        booleanAdapter.toJson(writer, value.enableSolraNix)
        writer.name("enable_questionnaires")
        booleanAdapter.toJson(writer, value.enableQuestionnaires)
        writer.name("clients_can_view_credits")
        booleanAdapter.toJson(writer, value.clientsCanViewCredits)
        writer.name("enable_administration_module")
        booleanAdapter.toJson(writer, value.enableAdministrationModule)
        writer.name("enable_custom_goals")
        booleanAdapter.toJson(writer, value.enableCustomGoals)
        writer.name("feature_club_account_info")
        booleanAdapter.toJson(writer, value.featureClubAccountInfo)
        writer.name("enable_habits")
        booleanAdapter.toJson(writer, value.enableHabits)
        writer.name("enable_additional_pro_habits")
        booleanAdapter.toJson(writer, value.enableAdditionalProHabits)
        writer.name("hide_app_intake_personal_info")
        booleanAdapter.toJson(writer, value.hideAppIntakePersonalInfo)
        writer.name("hide_all_gender_options")
        booleanAdapter.toJson(writer, value.hideAllGenderOptions)
        writer.name("enable_fitness_on_demand")
        booleanAdapter.toJson(writer, value.enableFitnessOnDemand)
        writer.name("enable_fitness_on_demand_for_non_pro_users")
        booleanAdapter.toJson(writer, value.enableFitnessOnDemandForNonProUsers)
        writer.name("enable_mindvibe")
        booleanAdapter.toJson(writer, value.enableMindvibe)
        writer.name("enable_class_schedule_day_view")
        booleanAdapter.toJson(writer, value.enableClassScheduleDayView)
        writer.name("enable_video_service")
        booleanAdapter.toJson(writer, value.enableVideoService)
        writer.name("enable_obvador")
        booleanAdapter.toJson(writer, value.enableObvador)
        writer.name("enable_obvador_ant")
        booleanAdapter.toJson(writer, value.enableObvadorAnt)
        writer.name("enable_additional_gender_options")
        booleanAdapter.toJson(writer, value.enableAdditionalGenderOptions)
        writer.name("enable_flexible_schedule")
        booleanAdapter.toJson(writer, value.enableFlexibleSchedule)
        writer.name("enable_flexible_schedule_on_coach_app")
        booleanAdapter.toJson(writer, value.enableFlexibleScheduleOnCoachApp)
        writer.name("enable_flexible_schedule_on_fitness_app")
        booleanAdapter.toJson(writer, value.enableFlexibleScheduleOnFitnessApp)
        writer.name("enable_activity_rpe")
        booleanAdapter.toJson(writer, value.enableActivityRpe)
        writer.name("enable_checkin")
        booleanAdapter.toJson(writer, value.enableCheckin)
        writer.name("enable_neo_health_buy")
        // Writes enableZallaFenBuy under the index-40 key, mirroring read branch 40.
        booleanAdapter.toJson(writer, value.enableZallaFenBuy)
        writer.name("enable_fitpoints_frontend")
        booleanAdapter.toJson(writer, value.enableFitpointsFrontend)
        writer.name("enable_limited_device_login")
        booleanAdapter.toJson(writer, value.enableLimitedDeviceLogin)
        writer.name("hide_add_member_options")
        booleanAdapter.toJson(writer, value.hideAddMemberOptions)
        // Closes the object opened at the start and returns the writer to the enclosing level.
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter itself is printed, for example in debug output. It names
     * only the model type and carries no state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubFeatureJsonModel)"
    }
}
