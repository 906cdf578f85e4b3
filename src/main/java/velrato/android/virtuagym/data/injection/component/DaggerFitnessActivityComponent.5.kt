package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import androidx.lifecycle.Lifecycle
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.client.requester.CoachClientRequester
import velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequester
import velrato.android.coaching.domain.db.client.CoachClientSyncInteractor
import velrato.android.coaching.domain.db.permission.MemberPermissionPrefsDataMapper
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.coaching.domain.model.clubmember.permission.MemberPermissionsMapper
import velrato.android.common.domain.api.banner.repository.BannerApiRepository
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository_Factory
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository_MembersInjector
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRepository
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository_Factory
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository_MembersInjector
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester_Factory
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.banner.BannerDataMapper
import velrato.android.common.domain.db.club.ClubDataMapper
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper
import velrato.android.common.domain.model.banner.BannerMapper
import velrato.android.common.domain.model.club.ClubJsonModelMapper
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper
import velrato.android.common.domain.model.usersettings.UserSettingsMapper
import velrato.android.common.domain.prefs.ClubPrefsDataMapper
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.task.club.ClubAppSettingsSyncTask
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTask
import velrato.android.common.domain.sync.task.club.ClubGoalSyncTask
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.club.DownloadClubEntities
import velrato.android.common.domain.sync.task.club.DownloadClubs
import velrato.android.common.domain.sync.task.club.ReplaceClubAppSettings
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.common.presentation.google.credentials_manager.presenter.CredentialManagerPresenter
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxController
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.domain.model.onyx.request.write.ZallaFenOnyxUserProfilePacketFactory
import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurementResponseDecoder
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse
import velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxMeasureModel
import velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxSeMeasureModel
import velrato.android.features.devices.presentation.screen.measure.zallafen.presenter.ZallaFenOnyxMeasurePresenter
import velrato.android.features.devices.presentation.screen.measure.zallafen.view.ZallaFenOnyxMeasureActivity
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor
import velrato.android.features.notifications.presentation.NotificationPermissionActivity
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.domain.coach.CoachClubSwitcher
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSync
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemMapper
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterAdapter
import velrato.android.virtuagym.presentation.screen.progress.overview.presenter.ProgressOverviewPresenter
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewProvider

/**
 * Component whose injectors and providers build each dependency graph by hand, with new instances
 * on every call and no cached or shared objects.
 */
@DaggerGenerated
class DaggerFitnessActivityComponent {

    /**
     * The four lateinit properties must be assigned before any provide or inject method runs.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */
    class FitnessActivityComponentImpl : FitnessActivityComponent {
        lateinit var applicationComponent: ApplicationComponent

        lateinit var navigationModule: FitnessLibraryNavigationModule

        /**
         * Lifecycle and Activity are read through providers, so each get() call supplies the
         * current value when an injector runs.
         */
        lateinit var lifecycleProvider: Provider<Lifecycle>

        lateinit var activityProvider: Provider<Activity>

        /**
         * Every call returns a new ZallaFenPulse with its own fresh club features and user
         * details.
         */
        fun provideZallaFenPulse(): ZallaFenPulse {
            val ret = ZallaFenPulse()
            ret.clubFeatures = this.createClubFeatures()
            val packageManager = this.applicationComponent.packageManager
            // Fails fast if the application component hands back a null PackageManager, before it
            // is stored on the device model.
            Preconditions.c(packageManager)
            ret.packageManager = packageManager
            ret.resourceRetriever = this.applicationComponent.resourceRetriever
            ret.userDetails = this.createUserDetails()
            return ret
        }

        /**
         * The Onyx and Onyx SE providers set the same four fields. The only difference is the
         * order in which userDetails and resourceRetriever are assigned.
         */
        fun provideZallaFenOnyx(): ZallaFenOnyx {
            val ret = ZallaFenOnyx()
            ret.clubFeatures = this.createClubFeatures()
            val packageManager = this.applicationComponent.packageManager
            Preconditions.c(packageManager)
            ret.packageManager = packageManager
            ret.userDetails = this.createUserDetails()
            ret.resourceRetriever = this.applicationComponent.resourceRetriever
            return ret
        }

        fun provideZallaFenOnyxSe(): ZallaFenOnyxSe {
            val ret = ZallaFenOnyxSe()
            ret.clubFeatures = this.createClubFeatures()
            val packageManager = this.applicationComponent.packageManager
            Preconditions.c(packageManager)
            ret.packageManager = packageManager
            ret.userDetails = this.createUserDetails()
            ret.resourceRetriever = this.applicationComponent.resourceRetriever
            return ret
        }

        /**
         * Builds the SE controller on its own ZallaFenOnyxSe and its own
         * ZallaFenOnyxMeasurementBus. Neither is shared with the presenter or any other caller.
         */
        fun provideZallaFenOnyxSeController(): ZallaFenOnyxSeController {
            val ret = ZallaFenOnyxSeController()
            val context = this.applicationComponent.applicationContext
            Preconditions.c(context)
            ret.context = context
            ret.zallaFenOnyxSe = this.provideZallaFenOnyxSe()
            ret.measurementBus = ZallaFenOnyxMeasurementBus()
            ret.userDetails = this.createUserDetails()
            return ret
        }

        /**
         * The controller and its user profile packet factory each get a different ZallaFenOnyx
         * from provideZallaFenOnyx(). Two calls here produce two scale objects.
         */
        fun provideZallaFenOnyxController(): ZallaFenOnyxController {
            val ret = ZallaFenOnyxController()
            val context = this.applicationComponent.applicationContext
            Preconditions.c(context)
            ret.context = context
            ret.zallaFenOnyx = this.provideZallaFenOnyx()
            // The packet factory reads the weight unit system from the application component. The
            // measurement decoder below reads from the same source, so both follow the same unit
            // setting.
            val factory = ZallaFenOnyxUserProfilePacketFactory()
            factory.weightUnitSystem = this.applicationComponent.weightUnitSystem
            factory.scale = this.provideZallaFenOnyx()
            ret.userProfilePacketFactory = factory
            // This bus is a new instance, separate from the one given to
            // ZallaFenOnyxMeasurePresenter.
            ret.measurementBus = ZallaFenOnyxMeasurementBus()
            return ret
        }

        /**
         * Assembles three sync tasks for the switcher: coach clients, member permissions and
         * clubs. Every collaborator is created inline, and repeated needs such as user details are
         * built once per use.
         */
        fun provideCoachClubSwitcher(): CoachClubSwitcher {
            val ret = CoachClubSwitcher()
            ret.userDetails = this.createUserDetails()
            ret.switchClub = this.getSwitchClub()
            val task = CoachClientSyncTask()
            val sync = CoachClientSync()
            // The interactor, the sync and the requester each receive their own CoachClientMapper.
            val useCase = CoachClientSyncInteractor()
            useCase.userDetails = this.createUserDetails()
            useCase.mapper = CoachClientMapper()
            sync.coachClientSyncInteractor = useCase
            sync.coachClientDataMapper = createCoachClientDataMapper()
            sync.coachClientMapper = CoachClientMapper()
            // The sync and the requester each get a separate CoachApiClient, each backed by a new
            // monolith Retrofit factory.
            sync.coachApiClient = this.provideCoachApiClient()
            sync.userDetails = this.createUserDetails()
            val requester = CoachClientRequester()
            requester.apiClient = this.createApiClient()
            requester.mapper = CoachClientMapper()
            requester.coachApiClient = this.provideCoachApiClient()
            sync.requester = requester
            sync.addCoachClientRemoteInteractor = this.createAddCoachClientRemoteInteractor()
            sync.coachClientRepository = createCoachClientRepository()
            sync.remoteDataMapper = createCoachClientDataMapper()
            task.sync = sync
            task.userDetails = this.createUserDetails()
            ret.coachClientSyncTask = task
            val syncTask = MemberPermissionsSyncTask()
            val permissionRequester = MemberPermissionsRequester()
            permissionRequester.mapper = MemberPermissionsMapper()
            permissionRequester.apiClient = this.provideCoachApiClient()
            syncTask.requester = permissionRequester
            val mapper = MemberPermissionPrefsDataMapper()
            // Constructed but not injected anywhere
            MemberPermissionsRepository()
            syncTask.dataMapper = mapper
            ret.memberPermissionsSyncTask = syncTask
            // Club sync runs in two stages. downloadClubs fetches and maps the clubs, and
            // downloadClubEntities handles banners, app settings and goals.
            val clubSyncTask = ClubSyncTask()
            val downloadClubs = DownloadClubs()
            downloadClubs.clubRequester = this.applicationComponent.clubRequester
            val clubDataMapper = ClubDataMapper()
            // The result of this constructor is discarded and never reaches clubDataMapper.
            ClubJsonModelMapper()
            clubDataMapper.prefsDataMapper = this.applicationComponent.clubPrefsDataMapper
            // Evaluated only for their side effects; the results are not kept
            this.applicationComponent.platformUrl
            this.createImageLoader()
            downloadClubs.clubDataMapper = clubDataMapper
            downloadClubs.clubFeatureDataMapper = ClubFeatureDataMapper()
            downloadClubs.clubSubscribedContentDataMapper = ClubSubscribedContentDataMapper()
            downloadClubs.userDetails = this.createUserDetails()
            clubSyncTask.downloadClubs = downloadClubs
            val downloadClubEntities = DownloadClubEntities()
            // The banner repository and the app settings repository each hold a separate Retrofit
            // API client instance.
            val bannerApiRepository = BannerApiRepository(this.createRetrofitApiClient(), BannerMapper())
            downloadClubEntities.bannerSyncTask = ClubBannerSyncTask(bannerApiRepository, BannerDataMapper())
            val appSettingsSyncTask = ClubAppSettingsSyncTask()
            appSettingsSyncTask.clubRepository = this.createClubRepository()
            val apiClient = this.createRetrofitApiClient()
            val clubAppSettingsMapper = ClubAppSettingsMapper()
            clubAppSettingsMapper.navigationItemMapper = NavigationItemMapper()
            // The custom home screen mapper depends on the resource retriever. It is built here
            // rather than at the point where clubAppSettingsMapper is used.
            clubAppSettingsMapper.customHomeScreenSettingsMapper = CustomHomeScreenSettingsMapper(this.applicationComponent.resourceRetriever)
            appSettingsSyncTask.clubAppSettingsRepository = ClubAppSettingsRepository(apiClient, clubAppSettingsMapper)
            val replaceClubAppSettings = ReplaceClubAppSettings()
            replaceClubAppSettings.customHomeScreenSettingsDataMapper = CustomHomeScreenSettingsDataMapper()
            replaceClubAppSettings.navigationItemDataMapper = NavigationItemDataMapper()
            replaceClubAppSettings.clubPrefsDataMapper = ClubPrefsDataMapper()
            appSettingsSyncTask.replaceClubAppSettings = replaceClubAppSettings
            downloadClubEntities.appSettingsSyncTask = appSettingsSyncTask
            // The sync task and the API repository each get a separate ClubGoalMapper. Both carry
            // their own user details.
            val goalSyncTask = ClubGoalSyncTask()
            goalSyncTask.dataMapper = ClubGoalDataMapper()
            val goalMapper = ClubGoalMapper()
            goalMapper.userDetails = this.createUserDetails()
            goalSyncTask.goalMapper = goalMapper
            // ClubGoalApiRepository uses member injection. It is created empty by its factory, and
            // its mapper, user details and Retrofit client are set afterwards through the
            // MembersInjector.
            val goalApiRepository = ClubGoalApiRepository_Factory.newInstance()
            val apiGoalMapper = ClubGoalMapper()
            apiGoalMapper.userDetails = this.createUserDetails()
            ClubGoalApiRepository_MembersInjector.injectClubGoalMapper(goalApiRepository, apiGoalMapper)
            ClubGoalApiRepository_MembersInjector.injectUserDetails(goalApiRepository, this.createUserDetails())
            ClubGoalApiRepository_MembersInjector.injectRetrofitApiClient(goalApiRepository, this.createRetrofitApiClient())
            goalSyncTask.apiRepository = goalApiRepository
            goalSyncTask.userDetails = this.createUserDetails()
            downloadClubEntities.goalSyncTask = goalSyncTask
            downloadClubEntities.clubFeatures = this.createClubFeatures()
            downloadClubEntities.userDetails = this.createUserDetails()
            clubSyncTask.downloadClubEntities = downloadClubEntities
            clubSyncTask.clubRepository = this.createClubRepository()
            clubSyncTask.syncBus = SyncBus()
            clubSyncTask.userDetails = this.createUserDetails()
            ret.clubSyncTask = clubSyncTask
            ret.syncWorkerManager = this.createSyncWorkerManager()
            return ret
        }

        /**
         * Each call wraps a new monolith Retrofit factory.
         */
        fun provideCoachApiClient(): CoachApiClient {
            val ret = CoachApiClient()
            ret.retrofitFactory = this.createMonolithRetrofitFactory()
            return ret
        }

        /**
         * proNavigator and homeNavigator are two distinct navigator instances.
         */
        override fun injectNotificationPermissionActivity(instance: NotificationPermissionActivity) {
            instance.permissionRequester = this.createPermissionRequester()
            instance.proNavigator = this.createNavigator()
            instance.homeNavigator = this.createNavigator()
            instance.clubFeatures = this.createClubFeatures()
            instance.userDetails = this.createUserDetails()
        }

        /**
         * Wires both the Onyx and the Onyx SE measure models into one presenter. Every device
         * object is newly created, so the presenter's scales differ from those held by the
         * controllers.
         */
        override fun injectZallaFenOnyxMeasureActivity(instance: ZallaFenOnyxMeasureActivity) {
            val presenter = ZallaFenOnyxMeasurePresenter()
            // The lifecycle is taken from the provider at injection time. If the provider has no
            // valid value yet, this call fails.
            presenter.lifecycle = this.lifecycleProvider.get()
            val zallaFenOnyxMeasureModel = ZallaFenOnyxMeasureModel()
            zallaFenOnyxMeasureModel.zallaFenOnyxController =
                this.provideZallaFenOnyxController()
            zallaFenOnyxMeasureModel.userDetails = this.createUserDetails()
            val context = this.applicationComponent.applicationContext
            Preconditions.c(context)
            zallaFenOnyxMeasureModel.context = context
            presenter.measureModel = zallaFenOnyxMeasureModel
            val zallaFenOnyxSeMeasureModel = ZallaFenOnyxSeMeasureModel()
            zallaFenOnyxSeMeasureModel.zallaFenOnyxSeController = this.provideZallaFenOnyxSeController()
            // This ZallaFenOnyxSe is created and then discarded. The presenter gets another one
            // further down.
            this.provideZallaFenOnyxSe()
            val seContext = this.applicationComponent.applicationContext
            Preconditions.c(seContext)
            zallaFenOnyxSeMeasureModel.context = seContext
            presenter.seMeasureModel = zallaFenOnyxSeMeasureModel
            presenter.navigator = this.createNavigatorExternalDevices()
            val measurementResponseDecoder = ZallaFenOnyxMeasurementResponseDecoder()
            measurementResponseDecoder.weightUnitSystem = this.applicationComponent.weightUnitSystem
            presenter.measurementResponseDecoder = measurementResponseDecoder
            presenter.measurementBus = ZallaFenOnyxMeasurementBus()
            presenter.analyticsInteractor = this.createAnalyticsInteractor()
            // The presenter uses applicationComponent.context, whereas both measure models use
            // applicationContext.
            val presenterContext = this.applicationComponent.context
            Preconditions.c(presenterContext)
            presenter.context = presenterContext
            this.createUserDetails()
            presenter.zallaFenOnyxSe = this.provideZallaFenOnyxSe()
            presenter.zallaFenOnyx = this.provideZallaFenOnyx()
            presenter.bodyMetricFactory = this.createBodyMetricFactory()
            presenter.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter()
            instance.presenter = presenter
            instance.permissionRequester = this.createPermissionRequester()
            instance.dialogFactory = this.createDialogFactory()
        }

        /**
         * The presenter is bound to the lifecycle available at injection time.
         */
        override fun injectProgressOverviewActivity(instance: ProgressOverviewActivity) {
            val progressOverviewPresenter = ProgressOverviewPresenter()
            progressOverviewPresenter.lifecycle = lifecycleProvider.get()
            progressOverviewPresenter.navigator = createNavigator()
            progressOverviewPresenter.analyticsInteractor = createAnalyticsInteractor()
            instance.presenter = progressOverviewPresenter
        }

        /**
         * Injects a large set of services into the settings screen. Most of them are built fresh,
         * and several are duplicated, such as the two external action handlers and the separate
         * sync worker managers.
         */
        override fun injectFitnessSettingsActivity(instance: FitnessSettingsActivity) {
            instance.sessionHandler = this.applicationComponent.sessionHandler
            instance.fitnessNavigator = this.createNavigator()
            instance.review = this.createReviewDialogPresenter()
            instance.syncBus = SyncBus()
            instance.userDetails = this.createUserDetails()
            instance.externalActionHandler = this.createExternalActionHandler()
            instance.resourceRetriever = this.applicationComponent.resourceRetriever
            instance.clubFeatures = this.createClubFeatures()
            this.createDialogFactory()
            // Throws if the application context is null, even though the value itself is not
            // stored here.
            Preconditions.c(this.applicationComponent.context)
            instance.externalActionHandler2 = this.createExternalActionHandler()
            instance.syncWorkerManager = this.createSyncWorkerManager()
            instance.dateFormatter = DateFormatter()
            instance.navigator = this.createNavigator()
            instance.userMapper = this.createUserMapper()
            instance.userRequesterRepository = this.createUserRequesterRepository()
            val accountStateProvider = SettingsAccountStateProvider()
            accountStateProvider.userDetails = this.createUserDetails()
            this.createSyncWorkerManager()
            accountStateProvider.clubFeatures = this.createClubFeatures()
            instance.settingsAccountStateProvider = accountStateProvider
            val overviewProvider = SettingsOverviewProvider()
            overviewProvider.userDetails = this.createUserDetails()
            overviewProvider.syncWorkerManager = this.createSyncWorkerManager()
            overviewProvider.connectionOverviewModel = this.createConnectionOverviewModel()
            overviewProvider.clubFeatures = this.createClubFeatures()
            instance.settingsProvider = overviewProvider
            instance.networkDetector = this.createNetworkDetector()
            instance.analyticsInteractor = this.createAnalyticsInteractor()
            val credentialsPresenter = CredentialManagerPresenter()
            credentialsPresenter.lifecycle = lifecycleProvider.get()
            instance.credentialManagerPresenter = credentialsPresenter
            instance.clubRepository = this.createClubRepository()
            // UserSettingsRequester gets its apiClient through a property, then its mapper, user
            // details and Retrofit client through the MembersInjector after the factory creates
            // it.
            val userSettingsRequester = UserSettingsRequester_Factory.newInstance()
            userSettingsRequester.apiClient = this.createApiClient()
            val userSettingsMapper = UserSettingsMapper()
            userSettingsMapper.userDetails = this.createUserDetails()
            UserSettingsRequester_MembersInjector.injectMapper(userSettingsRequester, userSettingsMapper)
            UserSettingsRequester_MembersInjector.injectUserDetails(userSettingsRequester, this.createUserDetails())
            UserSettingsRequester_MembersInjector.injectRetrofitApiClient(userSettingsRequester, this.createRetrofitApiClient())
            instance.userSettingsRequester = userSettingsRequester
            instance.deviceRegistrationDataMapper = DeviceRegistrationDataMapper()
            instance.reminderNotificationController = this.createReminderNotificationController()
            // The privacy repository is created by its factory first, then receives its client and
            // mapper through member injection.
            val userPrivacyApiRepository = UserPrivacyApiRepository_Factory.newInstance()
            UserPrivacyApiRepository_MembersInjector.injectRetrofitApiClient(userPrivacyApiRepository, this.createRetrofitApiClient())
            UserPrivacyApiRepository_MembersInjector.injectUserPrivacyMapper(userPrivacyApiRepository, UserPrivacyMapper())
            instance.privacyPolicyApiRepository = userPrivacyApiRepository
            // The activity is resolved from the provider at injection time. A later call could
            // return a different instance.
            instance.activity = this.activityProvider.get()
            val supportAccessInteractor = SupportAccessInteractor()
            supportAccessInteractor.userDetails = this.createUserDetails()
            supportAccessInteractor.retrofitApiClient = this.createRetrofitApiClient()
            instance.supportAccessInteractor = supportAccessInteractor
            val audioPreferences = AudioPreferences()
            audioPreferences.resourceRetriever = this.applicationComponent.resourceRetriever
            instance.audioPreferences = audioPreferences
            instance.userSettingsPrefsDataMapper = UserSettingsPrefsDataMapper()
            instance.displayDensityInteractor = this.createTrainingSettingsDisplayDensityInteractor()
            instance.syncPermissionInteractor = this.getSyncPermissionInteractor()
            instance.fitnessApiClient = this.createFitnessApiClient()
        }

        /**
         * The notification repository receives its own mapper. The data mapper is handed to the
         * presenter directly.
         */
        override fun injectNotificationCenterActivity(instance: NotificationCenterActivity) {
            val presenter = NotificationCenterPresenter()
            presenter.lifecycle = lifecycleProvider.get()
            val notificationRepository = NotificationRepository()
            notificationRepository.notificationMapper = NotificationMapper()
            presenter.notificationRepository = notificationRepository
            presenter.notificationDataMapper = NotificationDataMapper()
            presenter.syncWorkerManager = createSyncWorkerManager()
            presenter.analyticsInteractor = createAnalyticsInteractor()
            instance.presenter = presenter
            instance.adapter = NotificationCenterAdapter()
        }

        /**
         * The presenter and the activity each receive a different navigator instance.
         */
        override fun injectGroupOverviewActivity(instance: GroupOverviewActivity) {
            val presenter = GroupOverviewPresenter()
            presenter.lifecycle = lifecycleProvider.get()
            val groupOverviewItemRepository = GroupOverviewItemRepository()
            groupOverviewItemRepository.mapper = GroupOverviewItemMapper()
            presenter.groupOverviewItemRepository = groupOverviewItemRepository
            presenter.navigator = createNavigator()
            presenter.syncWorkerManager = createSyncWorkerManager()
            // This SyncBus is created and discarded. The activity's GroupOverviewBus is a separate
            // object.
            SyncBus()
            presenter.analyticsInteractor = createAnalyticsInteractor()
            presenter.apiClient = createRetrofitApiClient()
            presenter.userDetails = createUserDetails()
            presenter.groupMapper = GroupMapper()
            val notificationRepository = NotificationRepository()
            notificationRepository.notificationMapper = NotificationMapper()
            presenter.notificationRepository = notificationRepository
            instance.presenter = presenter
            instance.groupOverviewBus = GroupOverviewBus()
            instance.navigator = createNavigator()
        }

        /**
         * The colors are copied from the application component when injection runs, so later
         * changes there do not reach the activity.
         */
        override fun injectHabitSettingsDetailActivity(instance: HabitSettingsDetailActivity) {
            instance.primaryColor = this.applicationComponent.primaryColor
            instance.accentColor = this.applicationComponent.accentColor
            instance.analyticsInteractor = this.createAnalyticsInteractor()
            instance.habitSettingsDetailInteractor = HabitSettingsDetailInteractor()
            instance.habitDataMapper = HabitDataMapper()
            instance.habitFactory = this.getHabitFactory()
            instance.zallaFenGo = this.createZallaFenGo()
            instance.habitStreakInteractor = this.getHabitStreakInteractor()
        }

        /**
         * NavigatorHabits wraps the current activity and a navigator. habitsNavigator below is a
         * separate navigator instance.
         */
        override fun injectHabitDetailActivity(instance: HabitDetailActivity) {
            instance.dateFormatter = DateFormatter()
            val habitSettingsInteractor = HabitSettingsInteractor()
            // The result of this call is discarded. The habit interactor used by the activity is
            // obtained further down.
            this.getHabitInteractor()
            habitSettingsInteractor.resourceRetriever = applicationComponent.resourceRetriever
            instance.habitSettingsInteractor = habitSettingsInteractor
            val navigatorHabits = NavigatorHabits()
            navigatorHabits.activity = activityProvider.get()
            navigatorHabits.navigator = createNavigator()
            instance.navigatorHabits = navigatorHabits
            instance.habitWeekInteractor = createHabitWeekInteractor()
            instance.primaryColor = applicationComponent.primaryColor
            instance.habitStreakInteractor = getHabitStreakInteractor()
            instance.habitsNavigator = createNavigator()
            instance.habitSettingsDetailInteractor = HabitSettingsDetailInteractor()
            instance.zallaFenGo = createZallaFenGo()
            instance.healthConnect = createHealthConnect()
            instance.clubFeatures = createClubFeatures()
            instance.analyticsInteractor = createAnalyticsInteractor()
            instance.userDetails = createUserDetails()
            instance.progressLoggingInteractor = createProgressLoggingInteractor()
            instance.bodyMetricRepository = createBodyMetricRepository()
            instance.bodyMetricDataMapper = createBodyMetricDataMapper()
            instance.habitInteractor = getHabitInteractor()
            instance.habitCompletedBottomSheetInteractor = getHabitCompletedBottomSheetInteractor()
            instance.activityBrowserResultSimpleHelper = createActivityBrowserResultSimpleHelper()
            instance.activityEditableDataSaveInteractor = getActivityEditableDataSaveInteractor()
        }
    }
}
