package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle

import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.api.image.ImageApiRepository_Factory
import velrato.android.common.domain.api.image.ImageApiRepository_MembersInjector
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository_Factory
import velrato.android.common.domain.api.message.MessageApiRepository_MembersInjector
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.api.user.requester.UserRequesterRepository_Factory
import velrato.android.common.domain.api.user.requester.UserRequesterRepository_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.model.message.MessageMapper
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.common.presentation.screen.devsettings.presenter.DevSettingsPresenter
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.connections.domain.api.ExternalConnectionApiClient
import velrato.android.features.connections.domain.api.connections.requester.UserConnectionApiRequester
import velrato.android.features.connections.domain.model.fitbit.Fitbit
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.domain.model.healthconnect.VgHealthConnectClient
import velrato.android.features.connections.domain.model.lifefitness.LifeFitness
import velrato.android.features.connections.presentation.navigation.NavigatorConnections
import velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionDeviceItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionSupportedDevicesItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionsLookingForGoogleFitItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.device.ZallaFenBus
import velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter.ZallaFenConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.presenter.UserConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.HealthConnectConnectionItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.UserConnectionItemDelegateAdapter
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor
import velrato.android.features.devices.domain.model.OpenBluetoothHeartRateController
import velrato.android.features.devices.domain.model.accuniq.AccuniqController
import velrato.android.features.devices.domain.model.accuniq.model.AccuniqBC380
import velrato.android.features.devices.domain.model.inbody.InbodyClassicController
import velrato.android.features.devices.domain.model.inbody.InbodyController
import velrato.android.features.devices.domain.model.inbody.model.BodyScanMeasurementBus
import velrato.android.features.devices.domain.model.inbody.model.Inbody570
import velrato.android.features.devices.domain.model.inbody.model.Inbody570Classic
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoHeartRateController
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulseController
import velrato.android.features.devices.presentation.heartratebox.HeartRateSessionStateHelper
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutSaveInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistFactory
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthRepSetActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthTimeSetActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsMapActivity
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.player.model.ActivityPlayerController
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerControlsPresenter
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPresenter
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor

// Generated Dagger component. Its implementation injects activities and builds
// their presenters, interactors and helpers from the shared dependencies.
@DaggerGenerated
class DaggerFitnessActivityComponent {

    /**
     * Holds the inputs that every injection draws from. All five lateinit properties must be
     * assigned before any inject method or getter runs, or Kotlin throws
     * UninitializedPropertyAccessException on first use.
     */
    class FitnessActivityComponentImpl : FitnessActivityComponent {
        lateinit var applicationComponent: ApplicationComponent
        lateinit var navigationModule: FitnessLibraryNavigationModule
        /**
         * Each inject method and getter calls get() on these providers when it runs. What it
         * receives is whatever the provider returns at that moment, not a value fixed when the
         * component was built.
         */
        lateinit var lifecycleProvider: Provider<Lifecycle>
        lateinit var activityProvider: Provider<Activity>
        lateinit var contextProvider: Provider<Context>

        /**
         * Builds a new ActivityPlayerPresenter graph for each call. Because this is a plain
         * method, injecting the same activity twice gives it a second, separate presenter,
         * controls presenter and player controller.
         */
        override fun injectActivityPlayerActivity(instance: ActivityPlayerActivity) {
            val presenter = ActivityPlayerPresenter()
            presenter.lifecycle = lifecycleProvider.get()
            createActivityRepository()
            val historyInteractor = ActivityHistoryInteractor()
            historyInteractor.activityRepository = createActivityRepository()
            historyInteractor.userDetails = createUserDetails()
            presenter.userDetails = createUserDetails()
            getActivityEditableDataSaveInteractor()
            presenter.activityEditableDataSaveInteractor = getActivityEditableDataSaveInteractor()
            presenter.analyticsInteractor = createAnalyticsInteractor()
            // The controls presenter is assembled completely before line 154 attaches it to the
            // outer presenter. This keeps the outer presenter from ever holding a partly wired
            // child.
            val controlsPresenter = ActivityPlayerControlsPresenter()
            controlsPresenter.lifecycle = lifecycleProvider.get()
            controlsPresenter.viewBus = ActivityPlayerViewBus()
            // Every ActivityPlayerBus() here is a new instance. The controls presenter, the four
            // players, the controller and the activity each get their own bus object. Any sharing
            // between them has to happen inside ActivityPlayerBus itself, not through this wiring.
            controlsPresenter.playerBus = ActivityPlayerBus()
            controlsPresenter.playlistFactory = ActivityPlaylistFactory()
            // The controller gets one player per activity kind: rep-set strength, time-set
            // strength, cardio and rest. Each player receives its audio player and bus before it
            // is assigned, so the controller never sees a player missing those fields.
            val controller = ActivityPlayerController()
            val repSetPlayer = StrengthRepSetActivityPlayer()
            repSetPlayer.audioPlayer = createActivityAudioPlayer()
            repSetPlayer.playerBus = ActivityPlayerBus()
            controller.strengthRepSetPlayer = repSetPlayer
            val timeSetPlayer = StrengthTimeSetActivityPlayer()
            timeSetPlayer.audioPlayer = createActivityAudioPlayer()
            timeSetPlayer.playerBus = ActivityPlayerBus()
            controller.strengthTimeSetPlayer = timeSetPlayer
            val cardioPlayer = CardioActivityPlayer()
            cardioPlayer.audioPlayer = createActivityAudioPlayer()
            cardioPlayer.playerBus = ActivityPlayerBus()
            controller.cardioPlayer = cardioPlayer
            val restPlayer = ActivityRestPlayer()
            restPlayer.audioPlayer = createActivityAudioPlayer()
            restPlayer.playerBus = ActivityPlayerBus()
            controller.restPlayer = restPlayer
            // The controller gets its own audio player from a separate createActivityAudioPlayer()
            // call, in addition to the one each player received.
            controller.audioPlayer = createActivityAudioPlayer()
            controller.playerBus = ActivityPlayerBus()
            controlsPresenter.playerController = controller
            val retrieveInteractor = ActivityPlayerRetrieveInteractor()
            retrieveInteractor.activityInfoRepository = getActivityInfoRepository()
            createActivityDataMapper()
            controlsPresenter.retrieveInteractor = retrieveInteractor
            controlsPresenter.durationFormatter = createDurationFormatter()
            val infoInteractor = ActivityInfoInteractor()
            infoInteractor.activityDataMapper = createActivityDataMapper()
            infoInteractor.activityCalorieCalculator = createActivityCalorieCalculator()
            controlsPresenter.activityInfoInteractor = infoInteractor
            controlsPresenter.userDetails = createUserDetails()
            controlsPresenter.analyticsInteractor = createAnalyticsInteractor()
            presenter.controlsPresenter = controlsPresenter
            presenter.heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
            presenter.gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
            // The platform Activity comes from activityProvider. The activity being injected is
            // passed in as instance and is wired separately below.
            presenter.activity = activityProvider.get()
            instance.presenter = presenter
            instance.userDetails = createUserDetails()
            instance.navigator = createNavigator()
            createDialogFactory()
            // Theme colours are read from applicationComponent on every injection, so each
            // activity gets the values current at the time it is injected.
            instance.primaryColor = applicationComponent.primaryColor
            instance.accentColor = applicationComponent.accentColor
            instance.durationFormatter = createDurationFormatter()
            instance.playerBus = ActivityPlayerBus()
        }

        /**
         * A computed property, not a cached field. Every read builds and wires a new
         * BecomeProController.
         */
        val becomeProController: BecomeProController
            get() = BecomeProController().apply {
                activityProvider.get()
                resourceRetriever = applicationComponent.resourceRetriever
                dialogFactory = createDialogFactory()
                userDetails = createUserDetails()
            }

        /**
         * Also rebuilt on every read. Reading inbody570 twice gives two separate Inbody570
         * objects.
         */
        val inbody570: Inbody570
            get() = Inbody570().apply {
                createClubFeatures()
                val manager = applicationComponent.packageManager
                // The package manager goes through Preconditions.c before it is assigned. The same
                // step appears everywhere in this class that a value is taken from
                // applicationComponent.packageManager, applicationContext or context.
                Preconditions.c(manager)
                packageManager = manager
                createUserDetails()
                resourceRetriever = applicationComponent.resourceRetriever
            }

        /**
         * A new UserProfileImageInteractor is built on each read. The UserRepository inside it is
         * built inline, so it is never shared with another interactor's repository.
         */
        val userProfileImageInteractor: UserProfileImageInteractor
            get() = UserProfileImageInteractor().apply {
                userRepository = UserRepository().apply {
                    mapper = createUserMapper()
                    userDetails = createUserDetails()
                }
                userDataMapper = UserDataMapper()
                syncWorkerManager = createSyncWorkerManager()
                // ImageApiRepository is built through its generated factory and then filled by its
                // members injector. The API client must be injected before the repository is
                // assigned and used at line 196.
                val repository = ImageApiRepository_Factory.newInstance()
                ImageApiRepository_MembersInjector.injectApiClient(repository, createRetrofitApiClient())
                imageApiRepository = repository
            }

        /**
         * Dev settings needs only a presenter with a fresh DevSettingsModel. It does not use the
         * lifecycle provider.
         */
        override fun injectDevSettingsActivity(instance: DevSettingsActivity) {
            val presenter = DevSettingsPresenter()
            presenter.model = DevSettingsModel()
            presenter.userDetails = createUserDetails()
            instance.presenter = presenter
        }

        /**
         * The add-client presenter takes the current Lifecycle first. The activity then gets its
         * own navigator, dialog factory and a new AdjustResizeKeyboardHelper for each injection.
         */
        override fun injectAddClientActivity(instance: AddClientActivity) {
            val presenter = AddClientPresenter()
            presenter.lifecycle = lifecycleProvider.get()
            presenter.addCoachClientRemoteInteractor = createAddCoachClientRemoteInteractor()
            presenter.coachClientDataMapper = createCoachClientDataMapper()
            presenter.dateFormatter = DateFormatter()
            presenter.networkDetector = createNetworkDetector()
            presenter.analyticsInteractor = createAnalyticsInteractor()
            instance.presenter = presenter
            instance.navigator = createNavigator()
            instance.dialogFactory = createDialogFactory()
            instance.keyboardHelper = AdjustResizeKeyboardHelper()
        }

        /**
         * Every read builds a new BecomeProInteractor with a new IABPaymentDataMapper.
         */
        val becomeProInteractor: BecomeProInteractor
            get() = BecomeProInteractor().apply {
                paymentDataMapper = IABPaymentDataMapper()
                syncWorkerManager = createSyncWorkerManager()
                userDetails = createUserDetails()
                analyticsInteractor = createAnalyticsInteractor()
            }

        /**
         * Built through the generated factory and members injector. The user mapper, app package
         * and Retrofit client are each injected before the repository is returned, so callers
         * always receive a fully populated instance.
         */
        val userRequesterRepository: UserRequesterRepository
            get() {
                val repository = UserRequesterRepository_Factory.newInstance()
                UserRequesterRepository_MembersInjector.injectUserMapper(repository, createUserMapper())
                UserRequesterRepository_MembersInjector.injectAppPackage(repository, applicationComponent.appPackage)
                UserRequesterRepository_MembersInjector.injectRetrofitApiClient(repository, createRetrofitApiClient())
                return repository
            }

        /**
         * The editor activity gets AdjustResizeKeyboardScrollViewHelper, not the
         * AdjustResizeKeyboardHelper used by AddClientActivity.
         */
        override fun injectActivityEditorActivity(instance: ActivityEditorActivity) {
            val presenter = ActivityEditorPresenter()
            presenter.lifecycle = lifecycleProvider.get()
            presenter.userDetails = createUserDetails()
            presenter.activityCalorieCalculator = createActivityCalorieCalculator()
            presenter.analyticsInteractor = createAnalyticsInteractor()
            createPlanInstanceRepository()
            presenter.activityRepository = createActivityRepository()
            presenter.activityDataMapper = createActivityDataMapper()
            instance.presenter = presenter
            instance.imageLoader = createImageLoader()
            instance.softKeyboardController = applicationComponent.softKeyboardController
            instance.keyboardHelper = AdjustResizeKeyboardScrollViewHelper()
            instance.accentColor = applicationComponent.accentColor
            applicationComponent.primaryColor
            instance.clubFeatures = createClubFeatures()
            createUserDetails()
            instance.dialogFactory = createDialogFactory()
        }

        /**
         * The GPS map activity gets only an external action handler and user details. It has no
         * presenter.
         */
        override fun injectGpsMapActivity(instance: GpsMapActivity) {
            instance.externalActionHandler = createExternalActionHandler()
            instance.userDetails = createUserDetails()
        }

        /**
         * Every read assembles a full bond interactor with one controller per device family: Onyx,
         * Onyx SE, Go, Pulse, InBody, InBody classic and Accuniq. The analytics interactor and
         * context are set last, after all controllers are in place.
         */
        val bluetoothDeviceBondInteractor: BluetoothDeviceBondInteractor
            get() {
                val interactor = BluetoothDeviceBondInteractor()
                interactor.onyxController = provideZallaFenOnyxController()
                interactor.onyxSeController = provideZallaFenOnyxSeController()
                interactor.goController = createZallaFenGoController()
                interactor.pulseController = ZallaFenPulseController()
                // The InbodyController receives the application context, not an activity context,
                // so it does not hold on to the screen it was created for.
                val inbodyController = InbodyController()
                val context = applicationComponent.applicationContext
                Preconditions.c(context)
                inbodyController.context = context
                createUserDetails()
                inbody570
                BodyScanMeasurementBus()
                interactor.inbodyController = inbodyController
                // Each body-scan controller family builds its own device model here.
                // Inbody570Classic and AccuniqBC380 get their package manager and resource
                // retriever separately, each from its own read of applicationComponent.
                val inbodyClassicController = InbodyClassicController()
                val inbody570Classic = Inbody570Classic()
                createClubFeatures()
                val packageManager = applicationComponent.packageManager
                Preconditions.c(packageManager)
                inbody570Classic.packageManager = packageManager
                createUserDetails()
                inbody570Classic.resourceRetriever = applicationComponent.resourceRetriever
                lifecycleProvider.get()
                BodyScanMeasurementBus()
                interactor.inbodyClassicController = inbodyClassicController
                val accuniqController = AccuniqController()
                val accuniqBC380 = AccuniqBC380()
                createClubFeatures()
                val packageManager1 = applicationComponent.packageManager
                Preconditions.c(packageManager1)
                accuniqBC380.packageManager = packageManager1
                createUserDetails()
                accuniqBC380.resourceRetriever = applicationComponent.resourceRetriever
                lifecycleProvider.get()
                BodyScanMeasurementBus()
                interactor.accuniqController = accuniqController
                interactor.analyticsInteractor = createAnalyticsInteractor()
                val context1 = applicationComponent.applicationContext
                Preconditions.c(context1)
                interactor.context = context1
                return interactor
            }

        /**
         * Every read builds a new MessageApiRepository. The Retrofit client and a new
         * MessageMapper are injected before it is returned.
         */
        val messageApiRepository: MessageApiRepository
            get() {
                val repository = MessageApiRepository_Factory.newInstance()
                MessageApiRepository_MembersInjector.injectRetrofitApiClient(repository, createRetrofitApiClient())
                MessageApiRepository_MembersInjector.injectMessageMapper(repository, MessageMapper())
                return repository
            }

        /**
         * Every read builds a new retrieve interactor with its filter interactor and two item
         * mappers: one for VOD items and one for club items. Each of these has its own
         * dependencies.
         */
        val videoWorkoutRetrieveInteractor: VideoWorkoutRetrieveInteractor
            get() = VideoWorkoutRetrieveInteractor().apply {
                filterInteractor = VideoWorkoutVodFilterInteractor().apply {
                    resourceRetriever = applicationComponent.resourceRetriever
                }
                vodVideoItemMapper = VideoWorkoutVodItemMapper().apply {
                    clubFeatures = createClubFeatures()
                    userDetails = createUserDetails()
                    resourceRetriever = applicationComponent.resourceRetriever
                }
                clubVideoItemMapper = VideoWorkoutClubItemMapper().apply {
                    resourceRetriever = applicationComponent.resourceRetriever
                    userDetails = createUserDetails()
                    durationFormatter = createDurationFormatter()
                    imageLoader = createImageLoader()
                    activityCalorieCalculator = createActivityCalorieCalculator()
                }
            }

        /**
         * The detail presenter is wired first and assigned to the activity at line 368. The
         * activity's own fields are set after that.
         */
        override fun injectDetailActivity(instance: VideoWorkoutDetailActivity) {
            val presenter = VideoWorkoutDetailPresenter()
            presenter.lifecycle = lifecycleProvider.get()
            // Reading videoWorkoutRetrieveInteractor builds a new graph, so this presenter never
            // shares its retrieve interactor with another screen.
            presenter.retrieveInteractor = videoWorkoutRetrieveInteractor
            val saveInteractor = VideoWorkoutSaveInteractor()
            saveInteractor.activityFactory = getActivityFactory()
            createActivityRepository()
            saveInteractor.activityDataMapper = createActivityDataMapper()
            saveInteractor.userDetails = createUserDetails()
            presenter.saveInteractor = saveInteractor
            presenter.resourceRetriever = applicationComponent.resourceRetriever
            presenter.clubFeatures = createClubFeatures()
            presenter.userDetails = createUserDetails()
            presenter.analyticsInteractor = createAnalyticsInteractor()
            // The navigator, library navigator and pro navigator come from three separate
            // createNavigator() calls.
            val navigator: Navigator = createNavigator()
            presenter.navigator = navigator
            val navigator1: Navigator = createNavigator()
            presenter.libraryNavigator = navigator1
            becomeProController
            val navigator2: Navigator = createNavigator()
            presenter.proNavigator = navigator2
            presenter.activityRepository = createActivityRepository()
            presenter.activityDataMapper = createActivityDataMapper()
            presenter.copyActivitiesInteractor = createCopyActivitiesInteractor()
            // Reading bluetoothDeviceHeartRateInteractor builds a new interactor with its own
            // device objects for this presenter.
            presenter.bluetoothDeviceHeartRateInteractor = bluetoothDeviceHeartRateInteractor
            presenter.activity = activityProvider.get()
            presenter.navigatorExternalDevices = createNavigatorExternalDevices()
            presenter.heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
            presenter.gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
            // The heart-rate session helper receives the Activity from activityProvider, not the
            // VideoWorkoutDetailActivity instance passed in.
            val helper = HeartRateSessionStateHelper()
            helper.activity = activityProvider.get()
            presenter.heartRateSessionStateHelper = helper
            presenter.durationFormatter = createDurationFormatter()
            presenter.permissionChecker = createPermissionChecker()
            presenter.zallaFenBeat = createZallaFenBeat()
            instance.presenter = presenter
            applicationComponent.applicationConfig
            instance.networkDetector = createNetworkDetector()
            instance.imageLoader = createImageLoader()
            instance.accentColor = applicationComponent.accentColor
            instance.userDetails = createUserDetails()
            instance.dateFormatter = DateFormatter()
            instance.permissionRequester = createPermissionRequester()
            instance.clubFeatures = createClubFeatures()
        }

        /**
         * Wires the overview presenter together with two child presenters: one for user
         * connections such as Fitbit and LifeFitness, and one for ZallaFen devices. Both children
         * take the same Lifecycle source as the parent.
         */
        override fun inject(instance: ConnectionOverviewActivity) {
            val presenter = ConnectionOverviewPresenter()
            presenter.lifecycle = lifecycleProvider.get()
            presenter.model = createConnectionOverviewModel()
            val userConnectionPresenter = UserConnectionOverviewPresenter()
            userConnectionPresenter.lifecycle = lifecycleProvider.get()
            val fitbit = Fitbit()
            fitbit.clubFeatures = createClubFeatures()
            fitbit.userDetails = createUserDetails()
            fitbit.resourceRetriever = applicationComponent.resourceRetriever
            userConnectionPresenter.fitbit = fitbit
            val lifeFitness = LifeFitness()
            lifeFitness.clubFeatures = createClubFeatures()
            lifeFitness.userDetails = createUserDetails()
            lifeFitness.resourceRetriever = applicationComponent.resourceRetriever
            userConnectionPresenter.lifeFitness = lifeFitness
            // The connection requester's API client takes a monolith Retrofit factory rather than
            // the Retrofit API client used by the repositories above.
            val requester = UserConnectionApiRequester()
            val client = ExternalConnectionApiClient()
            client.retrofitFactory = createMonolithRetrofitFactory()
            requester.apiClient = client
            userConnectionPresenter.userConnectionApiRequester = requester
            userConnectionPresenter.autologinUrlGenerator = createAutologinUrlGenerator()
            NavigatorConnections().activity = activityProvider.get()
            val navigator: Navigator = createNavigator()
            userConnectionPresenter.navigator = navigator
            presenter.userConnectionOverviewPresenter = userConnectionPresenter
            val zallaFenPresenter = ZallaFenConnectionOverviewPresenter()
            zallaFenPresenter.lifecycle = lifecycleProvider.get()
            zallaFenPresenter.model = createConnectionDeviceOverviewModel()
            val navigator1: Navigator = createNavigator()
            zallaFenPresenter.navigator = navigator1
            zallaFenPresenter.navigatorExternalDevices = createNavigatorExternalDevices()
            createClubFeatures()
            zallaFenPresenter.userDetails = createUserDetails()
            zallaFenPresenter.permissionRequester = createPermissionRequester()
            zallaFenPresenter.zallaFenBus = ZallaFenBus()
            zallaFenPresenter.resourceRetriever = applicationComponent.resourceRetriever
            // The ZallaFen presenter gets its context from contextProvider, while the Health
            // Connect clients below use the application context.
            zallaFenPresenter.context = contextProvider.get()
            presenter.zallaFenConnectionOverviewPresenter = zallaFenPresenter
            presenter.goServiceBus = ZallaFenGoServiceBus()
            presenter.zallaFenBus = ZallaFenBus()
            Preconditions.c(applicationComponent.packageManager)
            presenter.analyticsInteractor = createAnalyticsInteractor()
            createHealthConnectActivityInteractor()
            presenter.externalActionHandler = createExternalActionHandler()
            presenter.healthConnect = createHealthConnect()
            // The presenter's Health Connect permission interactor is a new object. The activity
            // gets a second, separate one built the same way at line 448, so the two do not share
            // a client.
            val permissionInteractor = HealthConnectPermissionInteractor()
            val healthConnectClient = VgHealthConnectClient()
            val context = applicationComponent.applicationContext
            Preconditions.c(context)
            healthConnectClient.context = context
            permissionInteractor.client = healthConnectClient
            permissionInteractor.healthConnect = createHealthConnect()
            presenter.healthConnectPermissionInteractor = permissionInteractor
            createClubFeatures()
            presenter.activityDataMapper = createActivityDataMapper()
            presenter.activityRepository = createActivityRepository()
            instance.presenter = presenter
            instance.dialogFactory = createDialogFactory()
            // One adapter is built per injection, with one delegate adapter per item kind. Only
            // the device delegate needs a value, the accent colour, which is read from
            // applicationComponent.
            val adapter = ConnectionOverviewAdapter()
            val deviceAdapter = ConnectionDeviceItemDelegateAdapter()
            deviceAdapter.accentColor = applicationComponent.accentColor
            adapter.deviceItemDelegateAdapter = deviceAdapter
            adapter.supportedDevicesItemDelegateAdapter = ConnectionSupportedDevicesItemDelegateAdapter()
            adapter.healthConnectItemDelegateAdapter = HealthConnectConnectionItemDelegateAdapter()
            adapter.userConnectionItemDelegateAdapter = UserConnectionItemDelegateAdapter()
            adapter.lookingForGoogleFitItemDelegateAdapter = ConnectionsLookingForGoogleFitItemDelegateAdapter()
            instance.adapter = adapter
            instance.externalActionHandler = createExternalActionHandler()
            val permissionInteractor1 = HealthConnectPermissionInteractor()
            val healthConnectClient1 = VgHealthConnectClient()
            val context1 = applicationComponent.applicationContext
            Preconditions.c(context1)
            healthConnectClient1.context = context1
            permissionInteractor1.client = healthConnectClient1
            permissionInteractor1.healthConnect = createHealthConnect()
            instance.healthConnectPermissionInteractor = permissionInteractor1
            instance.healthConnect = createHealthConnect()
            instance.userDetails = createUserDetails()
        }

        /**
         * Every read builds a new heart-rate interactor with one field per device type.
         * createZallaFenGo() is called twice, once for the interactor and once for the Go
         * heart-rate controller.
         */
        val bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor
            get() {
                val interactor = BluetoothDeviceHeartRateInteractor()
                interactor.zallaFenGo = createZallaFenGo()
                interactor.zallaFenPulse = provideZallaFenPulse()
                interactor.zallaFenBeat = createZallaFenBeat()
                interactor.polarDevice = newPolarDevice()
                interactor.garminDevice = createGarminDevice()
                interactor.myzoneDevice = createMyzoneDevice()
                interactor.otherOpenBluetoothDevice = createOtherOpenBluetoothDevice()
                // The open-Bluetooth controller and the Go heart-rate controller each get
                // applicationContext.
                val openBluetoothHeartRateController = OpenBluetoothHeartRateController()
                val context = applicationComponent.applicationContext
                Preconditions.c(context)
                openBluetoothHeartRateController.context = context
                interactor.openBluetoothHeartRateController = openBluetoothHeartRateController
                val goHeartRateController = ZallaFenGoHeartRateController()
                goHeartRateController.zallaFenGo = createZallaFenGo()
                val context1 = applicationComponent.applicationContext
                Preconditions.c(context1)
                goHeartRateController.context = context1
                interactor.zallaFenGoHeartRateController = goHeartRateController
                // The interactor itself takes applicationComponent.context, which is a different
                // property from the applicationContext given to its controllers.
                val context2 = applicationComponent.context
                Preconditions.c(context2)
                interactor.context = context2
                return interactor
            }
    }
}
