/*
 * Fills the @Inject members of objects passed in already constructed, such as the Virtuagym object
 * and classes named as sync workers, services, receivers, requesters, a data mapper, a repository
 * and a list adapter. The component is scoped with @AppApplicationScope and lists no modules, so
 * bindings come from @Inject constructors, and scoped ones live as long as the component instance.
 * It also implements every method of ApplicationComponent and the three feature application
 * interfaces it extends. Each method sets the instance's members in place and returns nothing.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.scope.app.AppApplicationScope
import velrato.android.features.achievements.injection.component.AchievementsApplicationComponent
import velrato.android.features.devices.injection.component.ExternalDevicesApplicationComponent
import velrato.android.gps_tracking.component.GpsTrackingApplicationComponent
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.data.notification.fcm.FcmMessagingService
import velrato.android.virtuagym.data.notification.reminder.ReminderBootReceiver
import velrato.android.virtuagym.domain.access.FitnessSessionHandler
import velrato.android.virtuagym.domain.api.access.requester.FitnessAccessRequester
import velrato.android.virtuagym.domain.api.club.FitnessClubRequester
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester
import velrato.android.virtuagym.domain.cleaner.FitnessCleaner
import velrato.android.virtuagym.domain.prefs.FitnessClubPrefsDataMapper
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import velrato.android.virtuagym.domain.sync.worker.ClubSyncWorker
import velrato.android.virtuagym.domain.sync.worker.CaltaDorSyncWorker
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessActivityDirtySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessActivitySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessChallengeUpdateSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFitpointsTrainingSessionSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessJoinedGroupsSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessLoginSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessNotificationSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessToBackgroundSyncWorker
import velrato.android.virtuagym.presentation.screen.ant.model.AntSessionService
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchServiceItem
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemActivitiesListItemAdapter

@AppApplicationScope
@Component
interface FitnessApplicationComponent :
    ApplicationComponent,
    ExternalDevicesApplicationComponent,
    AchievementsApplicationComponent,
    GpsTrackingApplicationComponent {

    fun injectFitnessClubRequester(fitnessClubRequester: FitnessClubRequester)
    fun injectFitnessFitpointsTrainingSessionSyncWorker(featureClubFitpointsTrainingSessionSyncWorker: FitnessFitpointsTrainingSessionSyncWorker)
    fun injectFitnessFullSyncWorker(fitnessSyncWorker: FitnessFullSyncWorker)
    fun injectAntSessionService(antSessionService: AntSessionService)
    fun injectCoachSelectedClientSyncWorker(coachSelectedClientSyncWorker: CoachSelectedClientSyncWorker)
    fun injectFitnessActivitySyncWorker(fitnessActivitySyncWorker: FitnessActivitySyncWorker)
    fun injectFcmMessagingService(fcmMessagingService: FcmMessagingService)
    fun injectFitnessCleaner(fitnessCleaner: FitnessCleaner)
    fun injectFitnessToBackgroundSyncWorker(fitnessToBackgroundSyncWorker: FitnessToBackgroundSyncWorker)
    fun injectFitnessNotificationSyncWorker(fitnessNotificationSyncWorker: FitnessNotificationSyncWorker)
    fun injectPrideRelSearchServiceItem(prideRelSearchServiceItem: PrideRelSearchServiceItem)
    fun injectFitnessActivityDirtySyncWorker(fitnessActivityDirtySyncWorker: FitnessActivityDirtySyncWorker)
    fun injectCaltaDorSyncWorker(caltaDorSyncWorker: CaltaDorSyncWorker)
    fun injectElraLorRepository(elraLorRepository: ElraLorRepository)
    fun injectFitnessFromBackgroundSyncWorker(fitnessFromBackgroundSyncWorker: FitnessFromBackgroundSyncWorker)
    fun injectFitnessAccessRequester(fitnessAccessRequester: FitnessAccessRequester)
    fun injectFitnessLoginSyncWorker(fitnessLoginSyncWorker: FitnessLoginSyncWorker)
    fun injectFitnessJoinedGroupsSyncWorker(featureClubJoinedGroupsSyncWorker: FitnessJoinedGroupsSyncWorker)
    fun injectAlarmReceiver(alarmReceiver: AlarmReceiver)
    fun injectFitnessUserRequester(userRequester: FitnessUserRequester)
    fun injectReminderBootReceiver(reminderBootReceiver: ReminderBootReceiver)
    /**
     * The Virtuagym object receives this component's cached objects. FitnessActivityComponent
     * declares no dependency on this component, so activities do not receive these instances
     * through it.
     */
    fun injectVirtuagym(virtuagym: Virtuagym)
    fun injectFitnessSessionHandler(fitnessSessionHandler: FitnessSessionHandler)
    fun injectFitnessClubPrefsDataMapper(fitnessClubPrefsDataMapper: FitnessClubPrefsDataMapper)
    fun injectStreamItemActivitiesListItemAdapter(adapter: StreamItemActivitiesListItemAdapter)
    fun injectFitnessChallengeUpdateSyncWorker(worker: FitnessChallengeUpdateSyncWorker)
    /**
     * The parameter name activityCoreClubSyncWorker has no effect. Injection is matched on the
     * exact declared type, so ClubSyncWorker and CaltaDorSyncWorker each need a method of their
     * own.
     */
    fun injectClubSyncWorker(activityCoreClubSyncWorker: ClubSyncWorker)
}
