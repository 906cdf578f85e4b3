/*
 * Sends analytics events, screen views and user properties to Firebase Analytics and, when an
 * Amplitude client is available, to Amplitude as well. The public track methods build a map of
 * parameter keys to string values, usually with AnalyticsParameterBuilder. logEventWithParams or
 * trackScreenWithParams turns that map into a Bundle of strings. trackEvent then logs the Bundle
 * to Firebase, copies it into JSON for Amplitude, and writes a debug log line. A screen view is
 * not a separate API call: it is a SCREEN_EVENT event with a screen_name parameter.
 * setUserProperties reads the injected fields and shared preferences, so injection must finish
 * before it is called.
 */
package velrato.android.common.data.analytics

import android.content.Context
import android.os.Bundle
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.google.firebase.analytics.FirebaseAnalytics
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.injection.qualifier.Application
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Track and log events, screens and user properties.
 */
class AnalyticsInteractor @Inject constructor(@Application val context: Context) {
    /**
     * These lateinit fields are filled by field injection after construction. Only
     * setUserProperties reads them, and reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    /**
     * Fetched eagerly in the constructor, so every tracking call reuses the same Firebase
     * instance.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Amplitude.getInstance runs on first access only. The nullable type is checked before each
     * use, so a missing client skips the Amplitude half of tracking and user properties.
     */
    private val amplitudeClient: AmplitudeClient? by lazy {
        Amplitude.getInstance()
    }

    /**================ LOG EVENT METHODS ===================*/
    fun logEventWithParams(event: AnalyticsEvent, parameters: Map<AnalyticsParameterEvent, String>?) {
        // A null map still sends the event, with an empty Bundle, so parameterless actions reach
        // both backends.
        if (parameters == null) {
            trackEvent(event, Bundle())
            return
        }
        val bundle = Bundle()
        // Each enum key becomes its parameterName string. Values go in as strings in the map's
        // iteration order, which is insertion order for a builder's LinkedHashMap.
        for (entry in parameters.entries) {
            bundle.putString(entry.key.parameterName, entry.value)
        }
        trackEvent(event, bundle)
    }

    /**
     * Example: trackScreenView(HOME_ME) arrives here as SCREEN_EVENT with a Bundle holding
     * screen_name=home_me, and that same name and Bundle go to Firebase, Amplitude and the log.
     */
    fun trackEvent(event: AnalyticsEvent, bundle: Bundle) {
        firebaseAnalytics.logEvent(event.technicalName, bundle)
        val amplitude = amplitudeClient
        if (amplitude != null) {
            // Copy the bundle into JSON event properties for Amplitude
            val eventProperties = JSONObject()
            // Each key is converted on its own. A put that throws is logged and skipped, so the
            // other properties are still sent.
            for (key in bundle.keySet()) {
                try {
                    eventProperties.put(key, JSONObject.wrap(bundle.get(key)))
                } catch (e: JSONException) {
                    Logger.logException(e)
                }
            }
            // Amplitude receives the same event name Firebase got.
            amplitude.logEvent(event.technicalName, eventProperties)
        }
        // The log line is written whether or not Amplitude is present.
        Logger.logWithTag(event.technicalName + " : " + bundle, "AnalyticsInteractor")
    }

    /**
     * Screens share one event name and differ only by their parameters, chiefly screen_name.
     */
    fun trackScreenWithParams(parameters: Map<AnalyticsParameterEvent, String>) {
        val bundle = Bundle()
        for (entry in parameters.entries) {
            bundle.putString(entry.key.parameterName, entry.value)
        }
        trackEvent(AnalyticsEvent.SCREEN_EVENT, bundle)
    }
    // endregion

    // region================ ACTION EVENTS ==================
    /**
     * Track Action with no parameter
     */
    fun trackAction(actionEvent: AnalyticsEvent) {
        // Passing null leads to the empty-Bundle branch of logEventWithParams.
        logEventWithParams(actionEvent, null)
    }

    /**
     * Track Action with AnalyticsParameterBuilder
     */
    fun trackActionWithBuilder(actionEvent: AnalyticsEvent, paramsBuilder: AnalyticsParameterBuilder) {
        // The builder's own map is passed, not a snapshot.
        val parameters = paramsBuilder.parameters
        logEventWithParams(actionEvent, parameters)
    }
    //endregion

    //region================  SCREEN EVENTS ===================
    /**
     * Track screen with no params other than SCREEN_NAME
     */
    fun trackScreenView(screenName: AnalyticsScreen) {
        val builder = AnalyticsParameterBuilder()
        // Example: HOME_ME gives a one-entry map, screen_name=home_me.
        builder.addParameter(AnalyticsParameterEvent.SCREEN_NAME, screenName.screenName)
        trackScreenWithParams(builder.parameters)
    }

    /**
     * Track screen with a param Builder
     */
    fun trackScreenViewWithBuilder(screenName: AnalyticsScreen, paramBuilder: AnalyticsParameterBuilder) {
        // This mutates the caller's builder. An existing SCREEN_NAME entry is overwritten, and the
        // builder keeps screen_name if it is reused afterwards.
        paramBuilder.addParameter(AnalyticsParameterEvent.SCREEN_NAME, screenName.screenName)
        trackScreenWithParams(paramBuilder.parameters)
    }

    //endregion
    /**
     * Track Sync started
     */
    fun trackSyncStarted(accountSource: String) {
        val actionEvent= AnalyticsEvent.ACTION_SYNC_STARTED
        val paramBuilder = AnalyticsParameterBuilder()
        // The account source string is sent under the method parameter of ACTION_SYNC_STARTED.
        paramBuilder.addParameter(AnalyticsParameterEvent.METHOD, accountSource)
        trackActionWithBuilder(actionEvent, paramBuilder)
    }

    /**
     * Track webpage view.
     * @param url URL to track
     */
    fun trackWebPageView(url: String) {
        val builder = AnalyticsParameterBuilder()

        builder.addParameter(AnalyticsParameterEvent.SOURCE, url)

        trackScreenViewWithBuilder(AnalyticsScreen.WEB_PAGE, builder)
    }

    /**
     * Sets user properties for this user on Firebase and, when available, on Amplitude.
     */
    fun setUserProperties() {
        val userId = userDetails.userId.toString()
        // Only Firebase is given a user id here; the Amplitude block below sets properties alone.
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty("vg_app_id", context.packageName)
        firebaseAnalytics.setUserProperty("user_gender", userDetails.gender.initial)
        firebaseAnalytics.setUserProperty("user_age", userDetails.age.toString())
        firebaseAnalytics.setUserProperty("user_has_club", if (userDetails.hasPrimaryClub()) "1" else "0")
        firebaseAnalytics.setUserProperty("user_is_pro", if (userDetails.isPro) "1" else "0")
        val intakeLevel = userDetails.intakeLevel
        // With no intake level, user_level is not set, so any value from an earlier call stays as
        // it was.
        if (intakeLevel != null) {
            firebaseAnalytics.setUserProperty("user_level", intakeLevel.technicalName)
        }
        // The selected goal is reported only when no club enables CUSTOM_GOALS.
        if (!clubFeatures.isEnabledByAnyClub(ClubFeatureOption.CUSTOM_GOALS)) {
            val goal = goalRetrieveInteractor.getSelectedGoal()
            if (goal != null) {
                firebaseAnalytics.setUserProperty("user_vg_goal", goal.technicalValue)
            }
        }
        val isCoach = userDetails.isCurrentUserCoach
        val clubId = userDetails.clubId
        // The user counts as club manager when the current clubId is in the stored
        // "profile.admin_clubs" list.
        val isClubManager = VelratoAppBase.prefs.listContains(clubId, "profile.admin_clubs")
        val clubMemberId = VelratoAppBase.prefs.getString("member.club_member_id", "")
        val externalMemberId = VelratoAppBase.prefs.getString("member.external_member_id", "")
        firebaseAnalytics.setUserProperty("member_is_coach", if (isCoach) "1" else "0")
        firebaseAnalytics.setUserProperty("member_type", if (isCoach) "staff" else "client")
        firebaseAnalytics.setUserProperty("member_is_club_manager", if (isClubManager) "1" else "0")
        // The preference defaults are empty strings, and empty ids are skipped rather than sent
        // blank.
        if (clubMemberId.isNotEmpty()) {
            firebaseAnalytics.setUserProperty("member_club_member_id", clubMemberId)
        }
        if (externalMemberId.isNotEmpty()) {
            firebaseAnalytics.setUserProperty("member_external_id", externalMemberId)
        }
        val hasClub = userDetails.hasPrimaryClub()
        // Without a primary club, fixed fallbacks are used: club_id "1" and club_name "Fitclub".
        val clubIdValue = if (hasClub) userDetails.clubId.toString() else "1"
        firebaseAnalytics.setUserProperty("club_id", clubIdValue)
        val clubName = if (hasClub) VelratoAppBase.prefs.getString("primary_club.name", "") else "Fitclub"
        firebaseAnalytics.setUserProperty("club_name", clubName)
        firebaseAnalytics.setUserProperty("club_is_freemium", if (clubFeatures.isFreemiumCoaching) "1" else "0")
        // The tier is sent only when the user has coaching features and the club is freemium. It
        // falls back to FREE's simpleName when the preference is absent.
        if (userDetails.hasCoachingFeatures() && clubFeatures.isFreemiumCoaching) {
            firebaseAnalytics.setUserProperty("club_freemium_tier", VelratoAppBase.prefs.getString("primary_club.coach_app_membership_tier", CoachMembership.Type.FREE.simpleName))
        }

        // This repeats the Firebase properties with the same keys and values. It adds superclub_id
        // and subdomain, which Firebase never receives.
        if (amplitudeClient != null) {
            val amplitudeUserProperties = Identify()
            amplitudeUserProperties.set("vg_app_id", context.packageName)
            amplitudeUserProperties.set("user_gender", userDetails.gender.initial)
            amplitudeUserProperties.set("user_age", userDetails.age.toString())
            amplitudeUserProperties.set("user_has_club", if (userDetails.hasPrimaryClub()) "1" else "0")
            amplitudeUserProperties.set("user_is_pro", if (userDetails.isPro) "1" else "0")
            val intakeLevel = userDetails.intakeLevel
            if (intakeLevel != null) {
                amplitudeUserProperties.set("user_level", intakeLevel.technicalName)
            }
            if (!clubFeatures.isEnabledByAnyClub(ClubFeatureOption.CUSTOM_GOALS)) {
                val goal = goalRetrieveInteractor.getSelectedGoal()
                if (goal != null) {
                    amplitudeUserProperties.set("user_vg_goal", goal.technicalValue)
                }
            }
            val isCoach = userDetails.isCurrentUserCoach
            val clubId = userDetails.clubId
            val isClubManager = VelratoAppBase.prefs.listContains(clubId, "profile.admin_clubs")
            val clubMemberId = VelratoAppBase.prefs.getString("member.club_member_id", "")
            val externalMemberId = VelratoAppBase.prefs.getString("member.external_member_id", "")
            amplitudeUserProperties.set("member_is_coach", if (isCoach) "1" else "0")
            amplitudeUserProperties.set("member_type", if (isCoach) "staff" else "client")
            amplitudeUserProperties.set("member_is_club_manager", if (isClubManager) "1" else "0")
            if (clubMemberId.isNotEmpty()) {
                amplitudeUserProperties.set("member_club_member_id", clubMemberId)
            }
            if (externalMemberId.isNotEmpty()) {
                amplitudeUserProperties.set("member_external_id", externalMemberId)
            }
            val hasClub = userDetails.hasPrimaryClub()
            val clubIdValue = if (hasClub) userDetails.clubId.toString() else "1"
            amplitudeUserProperties.set("club_id", clubIdValue)
            // With no primary club, superclub_id is "0" while club_id is "1".
            val superclubIdValue = if (hasClub) userDetails.superclubId.toString() else "0"
            amplitudeUserProperties.set("superclub_id", superclubIdValue)
            val clubName = if (hasClub) VelratoAppBase.prefs.getString("primary_club.name", "") else "Fitclub"
            amplitudeUserProperties.set("club_name", clubName)
            amplitudeUserProperties.set("club_is_freemium", if (clubFeatures.isFreemiumCoaching) "1" else "0")
            if (userDetails.hasCoachingFeatures() && clubFeatures.isFreemiumCoaching) {
                amplitudeUserProperties.set("club_freemium_tier", VelratoAppBase.prefs.getString("primary_club.coach_app_membership_tier", CoachMembership.Type.FREE.simpleName))
            }
            if (VelratoAppBase.prefs.contains("primary_club.domain")) {
                // The !! relies on the contains check just above. Example: "gym.fitclub.example"
                // becomes subdomain "gym".
                val subdomain = VelratoAppBase.prefs.getString("primary_club.domain")!!.replace(".fitclub.example", "")
                amplitudeUserProperties.set("subdomain", subdomain)
            }
            // Every property set above goes out in this single identify call.
            amplitudeClient!!.identify(amplitudeUserProperties)
        }
    }
}
