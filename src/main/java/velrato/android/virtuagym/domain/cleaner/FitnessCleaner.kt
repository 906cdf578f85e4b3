/*
 * Wipes locally stored app data by calling injected clean tasks, each of which handles one kind of
 * stored data. clearAllData is the full reset. It runs the club, localized, unit-related and user
 * groups of tasks in that order. It then empties the app preferences and the VelratoApp.LastSync
 * preferences, carrying a fixed set of keys across the wipe, and finally clears coach data for
 * coaching users. clear only resets sync timestamps and calls no task.
 * userDetails.hasCoachingFeatures is checked each time it is needed, and it decides whether coach
 * data, the CaltaDor task and notifications are cleaned.
 */
package velrato.android.virtuagym.domain.cleaner

import android.content.Context
import velrato.android.activity_core.domain.cleaner.ActivityDefinitionCleanTask
import velrato.android.activity_core.domain.cleaner.ClubSubscribedContentCleanTask
import velrato.android.activity_core.domain.cleaner.PlanInstanceCleanTask
import velrato.android.activity_core.domain.cleaner.UserActivitiesCleanTask
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.trainingsessions.db.TrainingSessionCleanTask
import velrato.android.coaching.domain.db.permission.MemberPermissionCleanTask
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.cleaner.task.club.ClubFeaturesCleanTask
import velrato.android.common.domain.cleaner.task.club.ClubGoalsCleanTask
import velrato.android.common.domain.cleaner.task.club.ClubMemberCleanTask
import velrato.android.common.domain.cleaner.task.club.ClubsCleanTask
import velrato.android.common.domain.cleaner.task.user.FoodPlanCleanTask
import velrato.android.common.domain.cleaner.task.user.UserCleanTask
import velrato.android.common.domain.cleaner.task.user.UserZallaFenCleanTask
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.CommonSyncTimestampTracker.Options
import velrato.android.features.achievements.domain.db.AchievementDefinitionCleanTask
import velrato.android.features.achievements.domain.db.AchievementInstanceCleanTask
import velrato.android.features.habits.domain.db.habit.UserHabitCleanTask
import velrato.android.features.progress.domain.cleaner.BodyMetricDefinitionsCleanTask
import velrato.android.features.progress.domain.cleaner.UserBodyMetricsCleanTask
import velrato.android.features.vod.domain.cleaner.VideoOnDemandCleanTask
import velrato.android.virtuagym.domain.cleaner.task.CheckInBarcodeCleanTask
import velrato.android.virtuagym.domain.cleaner.task.GroupsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.SocialUpdateCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubActivityDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubBannersCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubCustomHomeScreenSettingsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubNavigationItemsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.CaltaDorCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.medical.MedicalInfoCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.note.MemberNoteCleanTask
import velrato.android.virtuagym.domain.cleaner.task.platform.PlatformPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.NotificationCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserActivityDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserClubEventsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserHealthConnectCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserRecentSearchCleanTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The class has no constructor arguments, so an injector must fill the lateinit fields before any
 * method that uses them runs; reading one earlier throws UninitializedPropertyAccessException.
 */
class FitnessCleaner : Cleaner {

    @Inject
    lateinit var bodyMetricDefinitionsCleanTask: BodyMetricDefinitionsCleanTask

    @Inject
    lateinit var platformPlanDefinitionsCleanTask: PlatformPlanDefinitionsCleanTask

    @Inject
    lateinit var planInstanceCleanTask: PlanInstanceCleanTask

    @Inject
    lateinit var caltaDorCleanTask: CaltaDorCleanTask

    @Inject
    lateinit var medicalInfoCleanTask: MedicalInfoCleanTask

    @Inject
    lateinit var memberNoteCleanTask: MemberNoteCleanTask

    @Inject
    lateinit var memberPermissionCleanTask: MemberPermissionCleanTask

    @Inject
    lateinit var checkInBarcodeCleanTask: CheckInBarcodeCleanTask

    @Inject
    lateinit var clubGoalsCleanTask: ClubGoalsCleanTask

    /**
     * Read at call time by cleanUnitRelatedData, clearAllData and clearUserRelatedData, so the set
     * of tasks those methods run follows the coaching flag at that moment.
     */
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var videoOnDemandCleanTask: VideoOnDemandCleanTask

    @Inject
    lateinit var userCleanTask: UserCleanTask

    @Inject
    lateinit var userActivitiesCleanTask: UserActivitiesCleanTask

    @Inject
    lateinit var userBodyMetricsCleanTask: UserBodyMetricsCleanTask

    @Inject
    lateinit var userZallaFenCleanTask: UserZallaFenCleanTask

    /**
     * Named differently from its type; only clearUserRelatedData uses it, through
     * cleanHealthConnectRelatedData.
     */
    @Inject
    lateinit var healthConnectCleanTask: UserHealthConnectCleanTask

    @Inject
    lateinit var userPlanDefinitionsCleanTask: UserPlanDefinitionsCleanTask

    @Inject
    lateinit var userActivityDefinitionsCleanTask: UserActivityDefinitionsCleanTask

    @Inject
    lateinit var userClubEventsCleanTask: UserClubEventsCleanTask

    @Inject
    lateinit var userHabitCleanTask: UserHabitCleanTask

    @Inject
    lateinit var userRecentSearchCleanTask: UserRecentSearchCleanTask

    @Inject
    lateinit var clubsCleanTask: ClubsCleanTask

    @Inject
    lateinit var clubBannersCleanTask: ClubBannersCleanTask

    @Inject
    lateinit var clubPlanDefinitionsCleanTask: ClubPlanDefinitionsCleanTask

    @Inject
    lateinit var clubActivityDefinitionsCleanTask: ClubActivityDefinitionsCleanTask

    @Inject
    lateinit var clubCustomHomeScreenSettingsCleanTask: ClubCustomHomeScreenSettingsCleanTask

    @Inject
    lateinit var clubNavigationItemsCleanTask: ClubNavigationItemsCleanTask

    @Inject
    lateinit var clubFeaturesCleanTask: ClubFeaturesCleanTask

    @Inject
    lateinit var clubSubscribedContentCleanTask: ClubSubscribedContentCleanTask

    @Inject
    lateinit var clubMemberCleanTask: ClubMemberCleanTask

    @Inject
    lateinit var groupsCleanTask: GroupsCleanTask

    @Inject
    lateinit var socialUpdateCleanTask: SocialUpdateCleanTask

    @Inject
    lateinit var notificationCleanTask: NotificationCleanTask

    @Inject
    lateinit var foodPlanCleanTask: FoodPlanCleanTask

    @Inject
    lateinit var achievementInstanceCleanTask: AchievementInstanceCleanTask

    @Inject
    lateinit var achievementDefinitionCleanTask: AchievementDefinitionCleanTask

    @Inject
    lateinit var activityDefinitionCleanTask: ActivityDefinitionCleanTask

    /**
     * Uses no injected field, so it does not depend on injection having happened; only tracker
     * timestamps and one prefix of sync prefs are touched.
     */
    override fun clear() {
        // Reset the last sync timestamps of the data to download
        CommonSyncTimestampTracker.clear(Options.BODYMETRIC_DEFINITION)
        CommonSyncTimestampTracker.clear(Options.ACTIVITY_DEFINITION)
        CommonSyncTimestampTracker.clear(Options.ACTIVITY_DEFINITION_MINE)
        CommonSyncTimestampTracker.clear(Options.PLAN_DEFINITION)
        CommonSyncTimestampTracker.clear(Options.PLAN_DEFINITION_CLUB)
        CommonSyncTimestampTracker.clear(Options.CLUB_APP_SETTINGS)
        CommonSyncTimestampTracker.clear(Options.ACTIVITY_DEFINITION_CLUB)
        // Removed by key prefix rather than through the tracker, so every sync-pref entry whose
        // key begins with the CLUB_GOALS key goes, not just one exact key.
        VelratoAppBase.getSyncPrefs().removeWithPrefix(Options.CLUB_GOALS.key)
    }

    /**
     * The block receives both the club list and this cleaner so it can reach the injected tasks;
     * withContext suspends the caller until the block completes, then resumes on the caller's own
     * dispatcher.
     */
    override suspend fun cleanClubLinkedData(clubs: List<Club>) {
        // Cleans the data linked to the given clubs on the IO dispatcher
        withContext(Dispatchers.IO, FitnessCleanerCleanClubLinkedDataClosure(clubs, this))
    }

    /**
     * Tasks run one after another, each finishing before the next starts; the CaltaDor task runs
     * only for users with coaching features.
     */
    override suspend fun cleanUnitRelatedData() {
        if (userDetails.hasCoachingFeatures()) {
            caltaDorCleanTask.clean()
        }

        userActivitiesCleanTask.clean()

        platformPlanDefinitionsCleanTask.clean()

        clubPlanDefinitionsCleanTask.clean()

        userPlanDefinitionsCleanTask.clean()
    }

    override suspend fun clearAllData() {
        // The four steps run strictly in sequence, and several tasks recur across them. For
        // example, clubPlanDefinitionsCleanTask.clean runs four times in one full clear: twice via
        // clearClubLinkedData (here and inside clearUserRelatedData), once in clearLocalizedData
        // and once in cleanUnitRelatedData. Each task may therefore meet data that an earlier step
        // already removed.
        clearClubLinkedData()

        clearLocalizedData()

        cleanUnitRelatedData()

        clearUserRelatedData()

        // Finally, we clear ALL preferences except a few that should survive the cleanup.
        val tablesVersion = ActivitySyncCallbacks.getPreferenceInt(
            VelratoAppBase.Companion, "database_tables_version", 0
        )
        // Every kept value must be read here, before the wipe below, since afterwards only
        // defaults remain. A key that was missing is written back as the default passed to its
        // getter; for example, a missing app.first_launch comes back stored as 0.
        val useTest = VelratoAppBase.getPrefs().getBoolean("dev.usetest")
        val testServerId = VelratoAppBase.getPrefs().getStringWithDefault("dev.test_server_id", "")
        val forceVgOauth = VelratoAppBase.getPrefs()
            .getOrSetBoolean("dev.force_vg_oauth_authentication", false)
        val forceCma = VelratoAppBase.getPrefs().getOrSetBoolean("dev.force_cma_access_screen", false)
        val installId = VelratoAppBase.getPrefs().getStringWithDefault("install_id", "")
        val firstLaunchTime = VelratoAppBase.getPrefs().preferences.getLong("app.first_launch", 0L)
        val rateDone = VelratoAppBase.getPrefs().getOrSetBoolean("app.rate_done", false)
        val showObvadorPromotion = VelratoAppBase.getPrefs()
            .getOrSetBoolean("profile.obvador_promotion_shown", false)
        val showAiCoachPromotion = VelratoAppBase.getPrefs()
            .getOrSetBoolean("profile.ai_coach_promotion_shown", false)
        val showCommunityRedesignPromotion = VelratoAppBase.getPrefs()
            .getOrSetBoolean("profile.community_redesign_promotion_shown", false)
        val deniedAmount = VelratoAppBase.getPrefs()
            .getOrSetInt("health_connect.permission_denied_amount", 0)

        // The application instance supplies the Context needed to open the second, separately
        // named preferences file.
        val context = VelratoAppBase.getInstance()

        // SharedPreferences.apply updates the in-memory map at once and writes to disk in the
        // background, so reads and writes right after this line already see the cleared store.
        VelratoAppBase.getPrefs().preferences.edit().clear().apply()
        // This file is emptied completely; nothing from it is carried over.
        context.getSharedPreferences("VelratoApp.LastSync", Context.MODE_PRIVATE).edit().clear().apply()

        // The table version is restored so a full clean does not look like a database schema
        // change. The test-server switch is kept, as its server id is.
        VelratoAppBase.getPrefs().putInt(tablesVersion, "database_tables_version")
        // dev.usetest is written through the raw editor with its own apply, while the other
        // restored keys go through the wrapper's put methods.
        VelratoAppBase.getPrefs().preferences.edit().putBoolean("dev.usetest", useTest).apply()
        VelratoAppBase.getPrefs().putString("install_id", installId)
        VelratoAppBase.getPrefs().putString("dev.test_server_id", testServerId)
        // The wrapper's putInt and putLong take the value first and the key second, the reverse of
        // putString and putBoolean; keep that order when adding keys.
        VelratoAppBase.getPrefs().putLong(firstLaunchTime, "app.first_launch")
        VelratoAppBase.getPrefs().putBoolean("app.rate_done", rateDone)
        VelratoAppBase.getPrefs().putBoolean("dev.force_vg_oauth_authentication", forceVgOauth)
        VelratoAppBase.getPrefs().putBoolean("dev.force_cma_access_screen", forceCma)
        VelratoAppBase.getPrefs().putBoolean("profile.obvador_promotion_shown", showObvadorPromotion)
        VelratoAppBase.getPrefs().putBoolean(
            "profile.community_redesign_promotion_shown", showCommunityRedesignPromotion
        )
        VelratoAppBase.getPrefs().putBoolean("profile.ai_coach_promotion_shown", showAiCoachPromotion)
        VelratoAppBase.getPrefs().putInt(deniedAmount, "health_connect.permission_denied_amount")

        // Coach data is cleared only after the preferences have been restored, and only for users
        // with coaching features; for everyone else the method ends here.
        if (!userDetails.hasCoachingFeatures()) {
            return
        }

        clearCoachLinkedData()
    }

    /**
     * Unlike cleanClubLinkedData it takes no club list, and each task is called without arguments.
     * Club records are cleaned first and goals last.
     */
    suspend fun clearClubLinkedData() {
        clubsCleanTask.cleanClubs()

        clubBannersCleanTask.clean()

        clubFeaturesCleanTask.cleanFeatures()

        clubSubscribedContentCleanTask.clean()

        clubNavigationItemsCleanTask.clean()

        clubCustomHomeScreenSettingsCleanTask.clean()

        clubPlanDefinitionsCleanTask.clean()

        clubActivityDefinitionsCleanTask.clean()

        clubMemberCleanTask.clean()

        clubGoalsCleanTask.cleanGoals()
    }

    /**
     * Called from clearAllData only when the user has coaching features, after the preferences
     * wipe.
     */
    suspend fun clearCoachLinkedData() {
        memberPermissionCleanTask.clean()

        caltaDorCleanTask.clean()

        medicalInfoCleanTask.clean()

        memberNoteCleanTask.clean()
    }

    /**
     * Clears definition data (body metric, activity, plan, navigation and achievement definitions)
     * rather than the user's own records; the club plan and navigation tasks here also run in
     * clearClubLinkedData.
     */
    suspend fun clearLocalizedData() {
        bodyMetricDefinitionsCleanTask.cleanBodyMetricDefinitions()

        activityDefinitionCleanTask.clean()

        // Platform plans
        platformPlanDefinitionsCleanTask.clean()

        // Club plans
        clubPlanDefinitionsCleanTask.clean()

        clubNavigationItemsCleanTask.clean()

        achievementDefinitionCleanTask.clean()
    }

    suspend fun clearUserRelatedData() {
        // Starts with the club group, so calling this method alone also removes all club-linked
        // data.
        clearClubLinkedData()

        // User preferences
        userCleanTask.clean()

        // Tracked Activities and prefs
        userActivitiesCleanTask.clean()

        // BodyMetric values and prefs
        userBodyMetricsCleanTask.cleanUserBodyMetrics()
        userZallaFenCleanTask.clean()

        // Plan definitions and prefs
        userPlanDefinitionsCleanTask.clean()

        userActivityDefinitionsCleanTask.clean()

        // Clear user events
        userClubEventsCleanTask.clean()

        healthConnectCleanTask.cleanHealthConnectRelatedData()

        userHabitCleanTask.clean()

        // Called on the type itself rather than on an injected instance, so it needs no field set
        // by the injector.
        TrainingSessionCleanTask.clean()

        userRecentSearchCleanTask.clean()

        planInstanceCleanTask.clean()

        checkInBarcodeCleanTask.clean()

        achievementInstanceCleanTask.clean()

        videoOnDemandCleanTask.clean()

        groupsCleanTask.clean()

        socialUpdateCleanTask.clean()

        foodPlanCleanTask.clean()

        // Coaching users return here and keep their notifications; notificationCleanTask runs only
        // for users without coaching features.
        if (userDetails.hasCoachingFeatures()) {
            return
        }

        notificationCleanTask.clean()
    }
}
