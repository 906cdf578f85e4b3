/*
 * Answers which app features are on by reading flags from the app-wide VelratoAppBase.prefs store
 * through getOrSetBoolean, with a default for each key. The companion's checks need only that
 * store and can be called without an instance. The instance checks also use the injected Context,
 * for defaults kept as bool resources, and UserDetails, whose coaching, primary-club and
 * test-account answers override those defaults or choose them. Both injected fields must be set
 * before any instance check runs, and every check reads the store anew on each call with nothing
 * cached. The trailing members forward to these checks and add property forms of them.
 */
package velrato.android.common.domain.model.club

import android.content.Context
import androidx.annotation.BoolRes
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ClubFeatures @Inject constructor() {

    /**
     * Used only by getBoolResource, to read the bool resource defaults passed to getOrSetBoolean.
     */
    @Inject
    lateinit var context: Context

    /**
     * Its hasCoachingFeatures answer makes many instance checks true before any flag is read, and
     * it chooses the branch in getScheduleType.
     */
    @Inject
    lateinit var userDetails: UserDetails

    companion object {
        fun isNonFitness(): Boolean {
            return VelratoAppBase.prefs.getOrSetBoolean("primary_club.is_nonfitness", false)
        }

        fun hasAnySchedule(): Boolean {
            // && binds tighter than ||, so this reads as FIXED_SCHEDULE or (FLEXIBLE_SCHEDULE and
            // FLEXIBLE_SCHEDULE_FITNESS_APP); with FIXED_SCHEDULE absent, FLEXIBLE_SCHEDULE alone
            // gives false.
            return isEnabledByAnyClub(ClubFeatureOption.FIXED_SCHEDULE) || isEnabledByAnyClub(ClubFeatureOption.FLEXIBLE_SCHEDULE) && isEnabledByAnyClub(ClubFeatureOption.FLEXIBLE_SCHEDULE_FITNESS_APP)
        }

        /**
         * Builds the key from the option's key prefixed with "feature.", unlike
         * isEnabledByAnyClub, which matches the option's enum name.
         */
        fun isFeatureEnabled(feature: ClubFeatureOption, defaultValue: Boolean): Boolean {
            val prefs = VelratoAppBase.prefs
            return prefs.getOrSetBoolean("feature." + feature.key, defaultValue)
        }

        fun isEnabledByAnyClub(featureOption: ClubFeatureOption): Boolean {
            // True only if the option's enum name is in the stored string set; with no set stored,
            // the empty default makes every option false.
            return VelratoAppBase.prefs.getStringSet("club_features_enabled_by_any_club", emptySet()).contains(featureOption.name)
        }

        fun isObvadorEnabled(): Boolean {
            // Also backs the instance check isClubSharingEnabled.
            return VelratoAppBase.prefs.getOrSetBoolean("feature.enable_obvador", false)
        }

        /**
         * The club's lock on its members' profiles (name, e-mail, password, body data) and on
         * deleting their account; both off unless the club's settings turned them on.
         */
        fun isProfileLocked(): Boolean = VelratoAppBase.prefs.getOrSetBoolean("feature.lock_profile", false)

        fun isAccountDeletionDisabled(): Boolean =
            VelratoAppBase.prefs.getOrSetBoolean("feature.disable_account_deletion", false)

        fun isFreemiumCoaching(): Boolean {
            return VelratoAppBase.prefs.getOrSetBoolean("primary_club.is_freemium_coaching", false)
        }

        fun isGenderOptionsHidden(): Boolean {
            return VelratoAppBase.prefs.getOrSetBoolean("feature.hide_all_gender_options", false)
        }

        fun isZallaFenBuyEnabled(): Boolean {
            // Defaults to true, the only fixed default in the companion that does.
            return VelratoAppBase.prefs.getOrSetBoolean("feature.enable_neo_health_buy", true)
        }

        fun isScheduleDayViewEnabled(): Boolean {
            return VelratoAppBase.prefs.getOrSetBoolean("feature.enable_schedule_day_view", false)
        }

        /**
         * The JVM name keeps this getter from clashing with the function of the same name, which
         * would otherwise compile to the same isScheduleDayViewEnabled() signature.
         */
        @get:JvmName("isScheduleDayViewEnabledValue")
        val isScheduleDayViewEnabled: Boolean
            get() = isScheduleDayViewEnabled()

        fun isVideoWorkoutsEnabled(): Boolean {
            return VelratoAppBase.prefs.getOrSetBoolean("feature.enable_video_workouts", false)
        }
    }

    fun hasAnyPlanFeature(): Boolean {
        // Each of the three requires isActivityCalendarEnabled, so this is false whenever the
        // activity calendar is off.
        return isClubPlansEnabled() || isPlatformPlansEnabled() || isPlanCreationEnabled()
    }

    /** Whether the primary club is a studio club; off unless the club's settings say so. */
    fun isStudioClub(): Boolean = VelratoAppBase.prefs.getOrSetBoolean("primary_club.is_studio", false)

    /**
     * Whether the club's detail screen offers contacting the club. No club setting turns this off
     * in the data the app receives, so it is always offered.
     */
    fun isClubContactEnabled(): Boolean = true

    /**
     * The club shares live heart rates with its zones (its Obvador setting), so the training's
     * club sharing button is offered.
     */
    fun isClubSharingEnabled(): Boolean = Companion.isObvadorEnabled()

    fun isProfileLocked(): Boolean = Companion.isProfileLocked()

    fun isAccountDeletionDisabled(): Boolean = Companion.isAccountDeletionDisabled()

    fun isChallengesEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        // With coaching features the flag is not read; otherwise the flag's default comes from the
        // bool resource.
        return userDetails.hasCoachingFeatures() || prefs.getOrSetBoolean("feature.enable_challenges", getBoolResource(R.bool.feature_enable_challenges_default))
    }

    fun isClubPlansEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        // The activity calendar must be on first; a user with coaching features passes both parts,
        // since the calendar check is then true as well.
        return isActivityCalendarEnabled() && (userDetails.hasCoachingFeatures() || prefs.getOrSetBoolean("feature.enable_club_plans", getBoolResource(R.bool.feature_enable_club_plans_default)))
    }

    fun isHabitsEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        // The flag's default is the resource value only for users without a primary club and is
        // false for club members, while a test account is on whatever the flag says; so when the
        // default applies, a club member gets false unless the account is a test account.
        return prefs.getOrSetBoolean("feature.enable_habits", !userDetails.hasPrimaryClub() && getBoolResource(R.bool.feature_enable_habits_default)) || userDetails.isTestAccount
    }

    fun isPlatformPlansEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        // Same shape as isClubPlansEnabled, with its own flag and resource default.
        return isActivityCalendarEnabled() && (userDetails.hasCoachingFeatures() || prefs.getOrSetBoolean("feature.enable_platform_plans", getBoolResource(R.bool.feature_enable_platform_plans_default)))
    }

    fun getScheduleType(): ClubScheduleType? {
        var scheduleType: ClubScheduleType? = null
        if (userDetails.hasCoachingFeatures()) {
            // Coaching branch: FLEXIBLE when the flexible flag and its coach-app flag are both on,
            // else FIXED when the schedule flag is on, else FLEXIBLE on the flexible flag alone.
            if (VelratoAppBase.prefs.getOrSetBoolean("feature.enable_flexible_schedule", false) && VelratoAppBase.prefs.getOrSetBoolean("feature.enable_flexible_schedule_on_coach_app", false)) {
                scheduleType = ClubScheduleType.FLEXIBLE
            } else if (VelratoAppBase.prefs.getOrSetBoolean("feature.enable_schedule", getBoolResource(R.bool.feature_enable_schedule_default))) {
                scheduleType = ClubScheduleType.FIXED
            } else if (VelratoAppBase.prefs.getOrSetBoolean("feature.enable_flexible_schedule", false)) {
                scheduleType = ClubScheduleType.FLEXIBLE
            }
        } else {
            // This branch has no flexible fallback: with enable_flexible_schedule on but its
            // fitness-app flag and enable_schedule off, it returns null where a coaching user gets
            // FLEXIBLE.
            if (VelratoAppBase.prefs.getOrSetBoolean("feature.enable_flexible_schedule", false) && VelratoAppBase.prefs.getOrSetBoolean("feature.enable_flexible_schedule_on_fitness_app", false)) {
                scheduleType = ClubScheduleType.FLEXIBLE
            } else if (VelratoAppBase.prefs.getOrSetBoolean("feature.enable_schedule", getBoolResource(R.bool.feature_enable_schedule_default))) {
                scheduleType = ClubScheduleType.FIXED
            }
        }

        // Null means no schedule; hasScheduleType and isFlexibleSchedule both derive from this.
        return scheduleType
    }

    fun getBoolResource(@BoolRes resId: Int): Boolean {
        // Throws if context has not been injected yet, since it is lateinit; every check with a
        // resource default goes through here.
        return context.resources.getBoolean(resId)
    }

    fun isActivityCalendarEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        // Coaching users and test accounts get the calendar without the flag being read; this
        // check gates the three plan checks.
        return userDetails.hasCoachingFeatures() || userDetails.isTestAccount || prefs.getOrSetBoolean("feature.enable_activity_calendar", getBoolResource(R.bool.feature_enable_activity_calendar_default))
    }

    fun isActivityRpeEnabled(): Boolean {
        // Users without a primary club always get it; club members need some club to list
        // ACTIVITY_RPE.
        return isEnabledByAnyClub(ClubFeatureOption.ACTIVITY_RPE) || !userDetails.hasPrimaryClub()
    }

    /**
     * Runs the whole schedule decision again on each call.
     */
    fun hasScheduleType(): Boolean = getScheduleType() != null

    fun isCommunityEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        return userDetails.hasCoachingFeatures() || prefs.getOrSetBoolean("feature.enable_community", getBoolResource(R.bool.feature_enable_community_default))
    }

    fun isFitnessOnDemandEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        // Fitness on Demand is enabled by default if there is no club
        return prefs.getOrSetBoolean("feature.enable_fitness_on_demand", !userDetails.hasPrimaryClub())
    }

    fun isFlexibleSchedule(): Boolean {
        return getScheduleType() == ClubScheduleType.FLEXIBLE
    }

    fun isNutritionEnabled(): Boolean {
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getOrSetBoolean("feature.enable_nutrition", getBoolResource(R.bool.feature_enable_nutrition_default))
    }

    fun isPlanCreationEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        // Same shape as isClubPlansEnabled, again gated on the activity calendar.
        return isActivityCalendarEnabled() && (userDetails.hasCoachingFeatures() || prefs.getOrSetBoolean("feature.enable_plan_creation", getBoolResource(R.bool.feature_enable_plan_creation_default)))
    }

    fun isProgressTrackerEnabled(): Boolean {
        val prefs = VelratoAppBase.prefs
        return userDetails.hasCoachingFeatures() || prefs.getOrSetBoolean("feature.enable_progress_tracker", getBoolResource(R.bool.feature_enable_progress_tracker_default))
    }

    /**
     * The info button beside a progress value picker (it opens the setup screen); off unless the
     * club's settings turn it on.
     */
    fun isProgressInfoEnabled(): Boolean = VelratoAppBase.prefs.getOrSetBoolean("feature.enable_progress_info", false)

    /**
     * Whether members may create their own workouts; on unless the club's settings turn it off.
     */
    fun isWorkoutCreationEnabled(): Boolean =
        userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getOrSetBoolean("feature.enable_workout_creation", true)

    // The companion's checks reached through an injected instance, and every check also in the
    // property form, as the callers write them.
    fun isNonFitness(): Boolean = Companion.isNonFitness()
    /**
     * Each pair below is a function and a property giving the same answer; the JVM name on the
     * getter keeps the two from compiling to one clashing method.
     */
    @get:JvmName("isNonFitnessValue")
    val isNonFitness: Boolean get() = Companion.isNonFitness()
    fun hasAnySchedule(): Boolean = Companion.hasAnySchedule()
    @get:JvmName("hasAnyScheduleValue")
    val hasAnySchedule: Boolean get() = Companion.hasAnySchedule()
    fun isObvadorEnabled(): Boolean = Companion.isObvadorEnabled()
    @get:JvmName("isObvadorEnabledValue")
    val isObvadorEnabled: Boolean get() = Companion.isObvadorEnabled()
    fun isFreemiumCoaching(): Boolean = Companion.isFreemiumCoaching()
    @get:JvmName("isFreemiumCoachingValue")
    val isFreemiumCoaching: Boolean get() = Companion.isFreemiumCoaching()
    fun isGenderOptionsHidden(): Boolean = Companion.isGenderOptionsHidden()
    @get:JvmName("isGenderOptionsHiddenValue")
    val isGenderOptionsHidden: Boolean get() = Companion.isGenderOptionsHidden()
    fun isZallaFenBuyEnabled(): Boolean = Companion.isZallaFenBuyEnabled()
    @get:JvmName("isZallaFenBuyEnabledValue")
    val isZallaFenBuyEnabled: Boolean get() = Companion.isZallaFenBuyEnabled()
    fun isScheduleDayViewEnabled(): Boolean = Companion.isScheduleDayViewEnabled()
    @get:JvmName("isScheduleDayViewEnabledValue")
    val isScheduleDayViewEnabled: Boolean get() = Companion.isScheduleDayViewEnabled()
    fun isVideoWorkoutsEnabled(): Boolean = Companion.isVideoWorkoutsEnabled()
    @get:JvmName("isVideoWorkoutsEnabledValue")
    val isVideoWorkoutsEnabled: Boolean get() = Companion.isVideoWorkoutsEnabled()
    /**
     * Plain forwards that take parameters, so they have no property form.
     */
    fun isFeatureEnabled(feature: ClubFeatureOption, defaultValue: Boolean): Boolean = Companion.isFeatureEnabled(feature, defaultValue)
    fun isEnabledByAnyClub(featureOption: ClubFeatureOption): Boolean = Companion.isEnabledByAnyClub(featureOption)
    /**
     * Property forms of the instance checks; each access calls the function again.
     */
    @get:JvmName("isActivityCalendarEnabledValue")
    val isActivityCalendarEnabled: Boolean get() = isActivityCalendarEnabled()
    @get:JvmName("isCommunityEnabledValue")
    val isCommunityEnabled: Boolean get() = isCommunityEnabled()
    @get:JvmName("isFlexibleScheduleValue")
    val isFlexibleSchedule: Boolean get() = isFlexibleSchedule()
    @get:JvmName("isHabitsEnabledValue")
    val isHabitsEnabled: Boolean get() = isHabitsEnabled()
    @get:JvmName("isChallengesEnabledValue")
    val isChallengesEnabled: Boolean get() = isChallengesEnabled()
    @get:JvmName("isProgressTrackerEnabledValue")
    val isProgressTrackerEnabled: Boolean get() = isProgressTrackerEnabled()
    @get:JvmName("isFitnessOnDemandEnabledValue")
    val isFitnessOnDemandEnabled: Boolean get() = isFitnessOnDemandEnabled()
    @get:JvmName("isNutritionEnabledValue")
    val isNutritionEnabled: Boolean get() = isNutritionEnabled()
    @get:JvmName("isActivityRpeEnabledValue")
    val isActivityRpeEnabled: Boolean get() = isActivityRpeEnabled()
    @get:JvmName("hasScheduleTypeValue")
    val hasScheduleType: Boolean get() = hasScheduleType()
    @get:JvmName("hasAnyPlanFeatureValue")
    val hasAnyPlanFeature: Boolean get() = hasAnyPlanFeature()
    @get:JvmName("isPlanCreationEnabledValue")
    val isPlanCreationEnabled: Boolean get() = isPlanCreationEnabled()
    /**
     * Calls getScheduleType on every read, so the flags are read again each time.
     */
    @get:JvmName("scheduleTypeValue")
    val scheduleType: ClubScheduleType? get() = getScheduleType()
}
