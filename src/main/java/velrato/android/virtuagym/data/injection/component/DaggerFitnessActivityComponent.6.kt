package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle

import com.android.billingclient.api.BillingClient

import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.common.data.iab.IabInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.qr.QrCodeGenerator
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository_Factory
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository_MembersInjector
import velrato.android.common.domain.api.comment.CommentRepository_Factory
import velrato.android.common.domain.api.comment.CommentRepository_MembersInjector
import velrato.android.common.domain.api.group.GroupApiRepository_Factory
import velrato.android.common.domain.api.group.GroupApiRepository_MembersInjector
import velrato.android.common.domain.api.image.ImageApiRepository_Factory
import velrato.android.common.domain.api.image.ImageApiRepository_MembersInjector
import velrato.android.common.domain.api.media.client.PollApiRepository_Factory
import velrato.android.common.domain.api.media.client.PollApiRepository_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.comment.CommentMapper
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity
import velrato.android.features.connections.domain.model.fitbit.Fitbit
import velrato.android.features.connections.domain.model.lifefitness.LifeFitness
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.ConnectionDeviceOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.ExternalConnectionOverviewModel
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementDataMapper
import velrato.android.qr_code_check_in.presentation.screen.model.QrCodeGeneratorRetrieveInteractor
import velrato.android.qr_code_check_in.presentation.screen.presenter.QrCodeGeneratorPresenter
import velrato.android.qr_code_check_in.presentation.screen.view.QrCodeGeneratorActivity
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItemMapper
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRepository
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenter
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import velrato.android.virtuagym.data.barcode.BarcodeValidator
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.domain.db.group.GroupRepository
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeOverviewRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailInteractor
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.OnboardingPresenter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutDurationFilterInteractor
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterEquipmentItemMapper
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterEquipmentItemRepository
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor

/**
 * Every object graph below is assembled by hand for each inject call, so a change to a
 * dependency's fields has to be mirrored in every method that builds that type.
 */
@DaggerGenerated
class DaggerFitnessActivityComponent {

    /**
     * Holds the application-wide component and the per-activity providers. Nothing built here is
     * cached, so each inject call produces its own set of presenters, interactors and mappers.
     */
    class FitnessActivityComponentImpl(
        @JvmField val applicationComponent: ApplicationComponent,
        @JvmField val fitnessLibraryNavigationModule: FitnessLibraryNavigationModule,
        @JvmField val lifecycleProvider: Provider<Lifecycle>,
        @JvmField val billingClientBuilderProvider: Provider<BillingClient.Builder>,
        @JvmField val activityProvider: Provider<Activity>,
        @JvmField val contextProvider: Provider<Context>,
    ) : FitnessActivityComponent {

        override fun injectProFeaturesActivity(activity: ProFeaturesActivity) {
            throw NullPointerException()
        }

        /**
         * Builds the whole presenter graph before handing it to the activity. The activity never
         * sees a presenter with unset collaborators.
         */
        override fun injectWorkoutOverviewActivity(activity: WorkoutOverviewActivity) {
            val presenter = WorkoutOverviewPresenter()
            // The lifecycle is read from the provider at injection time. Calling this before the
            // activity has a lifecycle would hand the presenter whatever the provider returns at
            // that moment.
            presenter.lifecycle = lifecycleProvider.get()
            presenter.workoutBus = WorkoutBus()
            presenter.userDetails = createUserDetails()
            presenter.navigator = createNavigator()
            // The interactor gets its plan definition factory and repository before it is attached
            // to the presenter.
            val workoutInteractor = WorkoutInteractor()
            workoutInteractor.elraLorFactory = createElraLorFactory()
            workoutInteractor.elraLorRepository = createElraLorRepository()
            presenter.workoutInteractor = workoutInteractor
            presenter.analyticsInteractor = createAnalyticsInteractor()
            // This filter interactor belongs to the presenter only. A second, separate instance is
            // built further down for the duration filter, so the two never share state.
            val workoutFilterRetrieveInteractor = WorkoutFilterRetrieveInteractor()
            workoutFilterRetrieveInteractor.elraLorRepository = createElraLorRepository()
            presenter.filterRetrieveInteractor = workoutFilterRetrieveInteractor
            val workoutCollectionRetrieveInteractor = WorkoutCollectionRetrieveInteractor()
            workoutCollectionRetrieveInteractor.goalRetrieveInteractor = createGoalRetrieveInteractor()
            workoutCollectionRetrieveInteractor.workoutPreviewRetrieveInteractor = createWorkoutPreviewRetrieveInteractor()
            workoutCollectionRetrieveInteractor.resourceRetriever = applicationComponent.resourceRetriever
            workoutCollectionRetrieveInteractor.clubFeatures = createClubFeatures()
            presenter.collectionRetrieveInteractor = workoutCollectionRetrieveInteractor
            presenter.previewInteractor = createWorkoutPreviewRetrieveInteractor()
            // The equipment repository needs a Context from the activity-scoped provider, not the
            // application component.
            val workoutFilterEquipmentItemRepository = WorkoutFilterEquipmentItemRepository()
            workoutFilterEquipmentItemRepository.context = contextProvider.get()
            workoutFilterEquipmentItemRepository.elraLorRepository = createElraLorRepository()
            WorkoutFilterEquipmentItemMapper()
            createClubFeatures()
            createUserDetails()
            val clubSubscribedContentRepository = ClubSubscribedContentRepository()
            val clubSubscribedContentMapper = ClubSubscribedContentMapper()
            createUserDetails()
            clubSubscribedContentRepository.mapper = clubSubscribedContentMapper
            clubSubscribedContentRepository.userDetails = createUserDetails()
            presenter.equipmentItemRepository = workoutFilterEquipmentItemRepository
            presenter.goalRetrieveInteractor = createGoalRetrieveInteractor()
            presenter.resourceRetriever = applicationComponent.resourceRetriever
            // The duration filter interactor gets its own filter retrieve interactor, independent
            // of the presenter's filterRetrieveInteractor.
            val workoutDurationFilterInteractor = WorkoutDurationFilterInteractor()
            workoutDurationFilterInteractor.resourceRetriever = applicationComponent.resourceRetriever
            val workoutFilterRetrieveInteractor2 = WorkoutFilterRetrieveInteractor()
            workoutFilterRetrieveInteractor2.elraLorRepository = createElraLorRepository()
            workoutDurationFilterInteractor.workoutFilterRetrieveInteractor = workoutFilterRetrieveInteractor2
            presenter.workoutDurationFilterInteractor = workoutDurationFilterInteractor
            presenter.clubFeatures = createClubFeatures()
            // Assigned only after every presenter field above is set, so the activity receives a
            // fully wired presenter.
            activity.presenter = presenter
            createDialogFactory()
            activity.becomeProController = createBecomeProController()
            applicationComponent.accentColor
            activity.navigator = createNavigator()
            createUserDetails()
        }

        /**
         * Only the image loader and user details are supplied here. Any other field the activity
         * declares stays at its default.
         */
        override fun injectHeaderImageViewActivity(activity: HeaderImageViewActivity) {
            activity.imageLoader = createImageLoader()
            activity.userDetails = createUserDetails()
        }

        /**
         * Builds a fresh IabInteractor per call, each with its own BillingClient.Builder taken
         * from the provider. Two callers therefore never share one builder.
         */
        fun createCoachIabInteractor(): CoachIabInteractor {
            val coachIabInteractor = CoachIabInteractor()
            val iabInteractor = IabInteractor()
            // The builder comes from the activity-scoped provider, so billing setup follows the
            // activity that owns this component.
            iabInteractor.billingClientBuilder = billingClientBuilderProvider.get()
            coachIabInteractor.iabInteractor = iabInteractor
            coachIabInteractor.coachMembershipInteractor = CoachMembershipInteractor()
            coachIabInteractor.userDetails = createUserDetails()
            coachIabInteractor.paymentDataMapper = IABPaymentDataMapper()
            return coachIabInteractor
        }

        /**
         * Returns a new detector on every call. The presenter and the activity in the challenge
         * screen each hold a different instance.
         */
        fun createNetworkDetector(): NetworkDetector {
            val networkDetector = NetworkDetector()
            val context = applicationComponent.context
            // The context is checked before it is stored on the detector.
            Preconditions.c(context)
            networkDetector.context = context
            return networkDetector
        }

        /**
         * Wires the shared base-activity fields. A new SyncBus is created here, so this activity's
         * bus is not the same object as any bus created in other inject methods.
         */
        override fun injectFitnessBaseActivity(activity: FitnessBaseActivity) {
            activity.sessionHandler = applicationComponent.sessionHandler
            activity.fitnessNavigator = createNavigator()
            activity.reviewDialogPresenter = createReviewDialogPresenter()
            activity.syncBus = SyncBus()
            activity.userDetails = createUserDetails()
            activity.externalActionHandler = createExternalActionHandler()
            activity.resourceRetriever = applicationComponent.resourceRetriever
        }

        /**
         * The club requester repository is created through its generated factory and then filled
         * in by its members injector. The mapper, API client and user details are injected in that
         * order before the repository reaches the presenter.
         */
        override fun injectClubDetailActivity(activity: ClubDetailActivity) {
            activity.dialogFactory = createDialogFactory()
            val clubDetailPresenter = ClubDetailPresenter()
            clubDetailPresenter.lifecycle = lifecycleProvider.get()
            clubDetailPresenter.userDetails = createUserDetails()
            clubDetailPresenter.clubRepository = createClubRepository()
            val clubRequesterRepository = ClubRequesterRepository_Factory.newInstance()
            val clubMapper = ClubMapper()
            // The club mapper needs both its feature mapper and its subscribed-content mapper set
            // before it is injected into the repository.
            clubMapper.clubFeatureMapper = ClubFeatureMapper()
            val clubSubscribedContentMapper = ClubSubscribedContentMapper()
            createUserDetails()
            clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper
            ClubRequesterRepository_MembersInjector.injectClubMapper(clubRequesterRepository, clubMapper)
            ClubRequesterRepository_MembersInjector.injectRetrofitApiClient(clubRequesterRepository, createRetrofitApiClient())
            ClubRequesterRepository_MembersInjector.injectUserDetails(clubRequesterRepository, createUserDetails())
            clubDetailPresenter.clubRequesterRepository = clubRequesterRepository
            clubDetailPresenter.syncWorkerManager = createSyncWorkerManager()
            clubDetailPresenter.switchClub = getSwitchClub()
            clubDetailPresenter.networkDetector = createNetworkDetector()
            clubDetailPresenter.clubDetailItemMapper = createClubDetailItemMapper()
            clubDetailPresenter.analyticsInteractor = createAnalyticsInteractor()
            clubDetailPresenter.navigator = createNavigator()
            activity.presenter = clubDetailPresenter
        }

        /**
         * The create interactor pairs a data mapper with a barcode validator. The presenter is
         * given to the activity only after the interactor is attached.
         */
        override fun injectCheckInBarcodeCreateActivity(activity: CheckInCheckInBarcodeCreateActivity) {
            val checkInBarcodeCreatePresenter = CheckInBarcodeCreatePresenter()
            checkInBarcodeCreatePresenter.lifecycle = lifecycleProvider.get()
            val checkInBarcodeCreateInteractor = CheckInBarcodeCreateInteractor()
            checkInBarcodeCreateInteractor.checkInBarcodeDataMapper = CheckInBarcodeDataMapper()
            checkInBarcodeCreateInteractor.barcodeValidator = BarcodeValidator()
            checkInBarcodeCreatePresenter.checkInBarcodeCreateInteractor = checkInBarcodeCreateInteractor
            checkInBarcodeCreatePresenter.navigator = createNavigator()
            checkInBarcodeCreatePresenter.analyticsInteractor = createAnalyticsInteractor()
            activity.presenter = checkInBarcodeCreatePresenter
        }

        /**
         * Each device model is created fresh for this overview. The application context is checked
         * before the model is returned, even though the model does not store it.
         */
        fun createConnectionDeviceOverviewModel(): ConnectionDeviceOverviewModel {
            val connectionDeviceOverviewModel = ConnectionDeviceOverviewModel()
            createUserDetails()
            connectionDeviceOverviewModel.zallaFenOnyx = provideZallaFenOnyx()
            connectionDeviceOverviewModel.zallaFenOnyxSe = provideZallaFenOnyxSe()
            connectionDeviceOverviewModel.zallaFenGo = createZallaFenGo()
            connectionDeviceOverviewModel.zallaFenBeat = createZallaFenBeat()
            connectionDeviceOverviewModel.zallaFenPulse = provideZallaFenPulse()
            connectionDeviceOverviewModel.polarDevice = newPolarDevice()
            connectionDeviceOverviewModel.garminDevice = createGarminDevice()
            connectionDeviceOverviewModel.myzoneDevice = createMyzoneDevice()
            connectionDeviceOverviewModel.otherOpenBluetoothDevice = createOtherOpenBluetoothDevice()
            createClubFeatures()
            connectionDeviceOverviewModel.bluetoothDeviceBondInteractor = createBluetoothDeviceBondInteractor()
            Preconditions.c(applicationComponent.context)
            return connectionDeviceOverviewModel
        }

        /**
         * Not an inject method. It returns a new onboarding presenter each time it is called.
         */
        fun createOnboardingPresenter(): OnboardingPresenter {
            val onboardingPresenter = OnboardingPresenter()
            onboardingPresenter.lifecycle = lifecycleProvider.get()
            onboardingPresenter.navigator = createNavigator()
            onboardingPresenter.analyticsInteractor = createAnalyticsInteractor()
            onboardingPresenter.postIntakeNavigator = createPostIntakeNavigator()
            return onboardingPresenter
        }

        /**
         * The mapper gets its resource retriever before it is assigned to the activity. The
         * definition repository set on the activity is a separate instance from the one created a
         * few lines earlier.
         */
        override fun injectBodyMetricCompositionActivity(activity: BodyMetricCompositionActivity) {
            val measurementDataMapper = MeasurementDataMapper()
            BmiInteractor()
            measurementDataMapper.resourceRetriever = applicationComponent.resourceRetriever
            createUserDetails()
            createBodyMetricDefinitionRepository()
            activity.measurementDataMapper = measurementDataMapper
            activity.userDetails = createUserDetails()
            activity.bodyMetricRepository = createBodyMetricRepository()
            activity.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
            activity.clubFeatures = createClubFeatures()
            activity.navigator = createNavigator()
            activity.imageLoader = createImageLoader()
        }

        /**
         * The QR presenter takes the crypt library and primary colour straight from the
         * application component, while repositories and interactors are built fresh for this
         * screen.
         */
        override fun inject(activity: QrCodeGeneratorActivity) {
            val presenter = QrCodeGeneratorPresenter()
            presenter.lifecycle = lifecycleProvider.get()
            presenter.clubRepository = createClubRepository()
            createClubMemberRepository()
            presenter.primaryColor = applicationComponent.primaryColor
            presenter.userDetails = createUserDetails()
            // cryptLib is shared application-wide, unlike most collaborators here, which are
            // created per call.
            presenter.cryptLib = applicationComponent.cryptLib
            presenter.analyticsInteractor = createAnalyticsInteractor()
            val qrCodeGeneratorRetrieveInteractor = QrCodeGeneratorRetrieveInteractor()
            qrCodeGeneratorRetrieveInteractor.resourceRetriever = applicationComponent.resourceRetriever
            // The retrieve interactor needs user credentials and user details to build what the
            // presenter displays.
            qrCodeGeneratorRetrieveInteractor.userCredentialsProvider = createUserCredentialsProvider()
            qrCodeGeneratorRetrieveInteractor.userDetails = createUserDetails()
            presenter.qrCodeGeneratorRetrieveInteractor = qrCodeGeneratorRetrieveInteractor
            presenter.resourceRetriever = applicationComponent.resourceRetriever
            activity.presenter = presenter
            activity.qrCodeGenerator = QrCodeGenerator()
            activity.imageLoader = createImageLoader()
            activity.dialogFactory = createDialogFactory()
        }

        /**
         * The comment, image and poll repositories are created by their generated factories and
         * then populated by their members injectors, each with its own Retrofit client from
         * createRetrofitApiClient.
         */
        override fun injectPostDetailActivity(activity: PostDetailActivity) {
            activity.userDetails = createUserDetails()
            activity.socialUpdateRepository = getSocialUpdateApiRepository()
            // The Retrofit client and the comment mapper must both be injected before the
            // repository is handed to the activity.
            val commentRepository = CommentRepository_Factory.newInstance()
            CommentRepository_MembersInjector.injectRetrofitApiClient(commentRepository, createRetrofitApiClient())
            CommentRepository_MembersInjector.injectCommentMapper(commentRepository, CommentMapper())
            activity.commentRepository = commentRepository
            activity.userCompactApiRepository = createUserCompactApiRepository()
            activity.messageApiRepository = createMessageApiRepository()
            activity.imageLoader = createImageLoader()
            activity.reportPresenter = createReportPresenter()
            val streamItemLikersInteractor = StreamItemLikersInteractor()
            streamItemLikersInteractor.userDetails = createUserDetails()
            streamItemLikersInteractor.resourceRetriever = applicationComponent.resourceRetriever
            newMessageRequester()
            streamItemLikersInteractor.userCompactApiRepository = createUserCompactApiRepository()
            activity.streamItemLikersInteractor = streamItemLikersInteractor
            activity.deeplinkHandler = createDeeplinkHandler()
            activity.externalActionHandler = createExternalActionHandler()
            activity.imageInteractor = createFitnessImageInteractor()
            activity.permissionRequester = createPermissionRequester()
            // Only the API client is injected into the image repository.
            val imageApiRepository = ImageApiRepository_Factory.newInstance()
            ImageApiRepository_MembersInjector.injectApiClient(imageApiRepository, createRetrofitApiClient())
            activity.imageApiRepository = imageApiRepository
            activity.navigator = createNavigator()
            activity.durationFormatter = createDurationFormatter()
            activity.baseApiClient = createBaseApiClient()
            // The poll repository needs both a Retrofit client and user details.
            val pollApiRepository = PollApiRepository_Factory.newInstance()
            PollApiRepository_MembersInjector.injectRetrofitApiClient(pollApiRepository, createRetrofitApiClient())
            PollApiRepository_MembersInjector.injectUserDetails(pollApiRepository, createUserDetails())
            activity.pollApiRepository = pollApiRepository
            activity.dateFormatter = DateFormatter()
            activity.networkDetector = createNetworkDetector()
        }

        /**
         * Nests a freshly built device overview model and an external connection model. Fitbit and
         * LifeFitness each get their own club features and user details instances.
         */
        fun createConnectionOverviewModel(): ConnectionOverviewModel {
            val connectionOverviewModel = ConnectionOverviewModel()
            connectionOverviewModel.connectionDeviceOverviewModel = createConnectionDeviceOverviewModel()
            val connectionExternalOverviewModel = ExternalConnectionOverviewModel()
            val fitbit = Fitbit()
            fitbit.clubFeatures = createClubFeatures()
            fitbit.userDetails = createUserDetails()
            fitbit.resourceRetriever = applicationComponent.resourceRetriever
            connectionExternalOverviewModel.fitbit = fitbit
            val lifeFitness = LifeFitness()
            lifeFitness.clubFeatures = createClubFeatures()
            lifeFitness.userDetails = createUserDetails()
            lifeFitness.resourceRetriever = applicationComponent.resourceRetriever
            connectionExternalOverviewModel.lifeFitness = lifeFitness
            connectionExternalOverviewModel.healthConnect = createHealthConnect()
            connectionOverviewModel.connectionExternalOverviewModel = connectionExternalOverviewModel
            return connectionOverviewModel
        }

        /**
         * The habits navigator wraps the general navigator and needs the current Activity from the
         * activity-scoped provider.
         */
        override fun injectLibrary(habitLibraryActivity: HabitLibraryActivity) {
            habitLibraryActivity.habitInteractor = getHabitInteractor()
            val navigatorHabits = NavigatorHabits()
            navigatorHabits.activity = activityProvider.get()
            navigatorHabits.navigator = createNavigator()
            habitLibraryActivity.navigator = navigatorHabits
            habitLibraryActivity.analyticsInteractor = createAnalyticsInteractor()
            habitLibraryActivity.accentColor = applicationComponent.accentColor
            habitLibraryActivity.userDetails = createUserDetails()
        }

        /**
         * The package manager from the application component is checked before it is stored.
         */
        fun createOtherOpenBluetoothDevice(): OtherOpenBluetoothDevice {
            val otherOpenBluetoothDevice = OtherOpenBluetoothDevice()
            otherOpenBluetoothDevice.clubFeatures = createClubFeatures()
            val packageManager = applicationComponent.packageManager
            Preconditions.c(packageManager)
            otherOpenBluetoothDevice.packageManager = packageManager
            otherOpenBluetoothDevice.resourceRetriever = applicationComponent.resourceRetriever
            otherOpenBluetoothDevice.userDetails = createUserDetails()
            return otherOpenBluetoothDevice
        }

        /**
         * The presenter and the activity each receive separately created network detectors and
         * navigators. The challenge card model gets its own challenge requester, separate from the
         * retrieve interactor's.
         */
        override fun injectChallengeOverviewActivity(activity: ChallengeOverviewActivity) {
            createImageLoader()
            activity.userDetails = createUserDetails()
            activity.clubFeatures = createClubFeatures()
            activity.navigator = createNavigator()
            activity.networkDetector = createNetworkDetector()
            applicationComponent.softKeyboardController
            val challengeOverviewPresenter = ChallengeOverviewPresenter()
            challengeOverviewPresenter.lifecycle = lifecycleProvider.get()
            challengeOverviewPresenter.networkDetector = createNetworkDetector()
            challengeOverviewPresenter.userDetails = createUserDetails()
            val challengeOverviewRetrieveInteractor = ChallengeOverviewRetrieveInteractor()
            challengeOverviewRetrieveInteractor.challengeRequester = createChallengeRequester()
            challengeOverviewRetrieveInteractor.userDetails = createUserDetails()
            challengeOverviewPresenter.retrieveInteractor = challengeOverviewRetrieveInteractor
            SyncBus()
            challengeOverviewPresenter.resourceRetriever = applicationComponent.resourceRetriever
            challengeOverviewPresenter.analyticsInteractor = createAnalyticsInteractor()
            challengeOverviewPresenter.navigator = createNavigator()
            challengeOverviewPresenter.syncWorkerManager = createSyncWorkerManager()
            val challengeCardModel = ChallengeCardModel()
            challengeCardModel.userDetails = createUserDetails()
            challengeCardModel.challengeRequester = createChallengeRequester()
            challengeOverviewPresenter.challengeCardModel = challengeCardModel
            activity.presenter = challengeOverviewPresenter
            createDialogFactory()
        }

        /**
         * The interactor uses the application-wide SQLite database handle together with freshly
         * created repository, calculator and mapper instances.
         */
        fun createCopyActivitiesInteractor(): CopyActivitiesInteractor {
            val copyActivitiesInteractor = CopyActivitiesInteractor()
            copyActivitiesInteractor.db = applicationComponent.sqliteDatabase
            copyActivitiesInteractor.activityInfoRepository = getActivityInfoRepository()
            copyActivitiesInteractor.activityCalorieCalculator = createActivityCalorieCalculator()
            copyActivitiesInteractor.activityDataMapper = createActivityDataMapper()
            copyActivitiesInteractor.userDetails = createUserDetails()
            return copyActivitiesInteractor
        }

        /**
         * Uses the application context, not the activity context, and checks it before assignment.
         */
        fun createPermissionChecker(): PermissionChecker {
            val permissionChecker = PermissionChecker()
            val context = applicationComponent.applicationContext
            Preconditions.c(context)
            permissionChecker.context = context
            return permissionChecker
        }

        /**
         * The speed and distance units are read once at injection time and stored on the item
         * mapper. A unit change made later is not seen by this mapper instance.
         */
        override fun injectActivityHistoryActivity(routerActivityHistoryActivity: ActivityHistoryActivity) {
            val activityHistoryPresenter = ActivityHistoryPresenter()
            activityHistoryPresenter.lifecycle = lifecycleProvider.get()
            val activityHistoryRetrieveInteractor = ActivityHistoryRetrieveInteractor()
            activityHistoryRetrieveInteractor.definitionRepository = createActivityDefinitionRepository()
            val activityHistoryRepository = ActivityHistoryRepository()
            activityHistoryRepository.userDetails = createUserDetails()
            val activityHistoryItemMapper = ActivityHistoryItemMapper()
            activityHistoryItemMapper.speedUnit = applicationComponent.speedUnit
            activityHistoryItemMapper.distanceUnit = applicationComponent.distanceUnit
            activityHistoryItemMapper.durationFormatter = createDurationFormatter()
            activityHistoryRepository.activityHistoryItemMapper = activityHistoryItemMapper
            activityHistoryRetrieveInteractor.activityHistoryRepository = activityHistoryRepository
            activityHistoryPresenter.retrieveInteractor = activityHistoryRetrieveInteractor
            activityHistoryPresenter.analyticsInteractor = createAnalyticsInteractor()
            routerActivityHistoryActivity.presenter = activityHistoryPresenter
            routerActivityHistoryActivity.activityHistoryBus = ActivityHistoryBus()
        }

        /**
         * The group API repository is built through its generated factory and members injector.
         * Its Retrofit client is a separate instance from the one given to the detail interactor.
         */
        override fun injectGroupDetailActivity(activity: GroupDetailActivity) {
            createDialogFactory()
            activity.networkDetector = createNetworkDetector()
            val groupApiRepository = GroupApiRepository_Factory.newInstance()
            GroupApiRepository_MembersInjector.injectRetrofitApiClient(groupApiRepository, createRetrofitApiClient())
            GroupApiRepository_MembersInjector.injectGroupMapper(groupApiRepository, GroupMapper())
            activity.groupApiRepository = groupApiRepository
            val groupDetailInteractor = GroupDetailInteractor()
            // This group repository gets its own GroupMapper, separate from the one injected into
            // the API repository.
            val groupRepository = GroupRepository()
            groupRepository.groupMapper = GroupMapper()
            groupDetailInteractor.groupRepository = groupRepository
            newMessageRequester()
            GroupMapper()
            GroupDataMapper()
            groupDetailInteractor.retrofitApiClient = createRetrofitApiClient()
            groupDetailInteractor.userDetails = createUserDetails()
            activity.groupDetailInteractor = groupDetailInteractor
            activity.userCompactMapper = UserCompactMapper()
            activity.navigator = createNavigator()
            activity.deeplinkHandler = createDeeplinkHandler()
            activity.analyticsInteractor = createAnalyticsInteractor()
            activity.messageApiRepository = createMessageApiRepository()
            activity.userDetails = createUserDetails()
            activity.imageLoader = createImageLoader()
            activity.blockUserInteractor = BlockUserInteractor()
            activity.durationFormatter = createDurationFormatter()
            activity.socialUpdateApiRepository = getSocialUpdateApiRepository()
            activity.baseApiClient = createBaseApiClient()
            activity.dateFormatter = DateFormatter()
            // This poll repository is wired the same way as in the post detail screen, with a
            // Retrofit client and user details.
            val pollApiRepository = PollApiRepository_Factory.newInstance()
            PollApiRepository_MembersInjector.injectRetrofitApiClient(pollApiRepository, createRetrofitApiClient())
            PollApiRepository_MembersInjector.injectUserDetails(pollApiRepository, createUserDetails())
            activity.pollApiRepository = pollApiRepository
        }

        /**
         * The finder and back-stack buses are new instances per injection, so they are scoped to
         * this activity.
         */
        override fun injectPrideRelActivity(activity: PrideRelActivity) {
            activity.permissionRequester = createPermissionRequester()
            activity.clubRepository = createClubRepository()
            activity.navigator = createNavigator()
            activity.clubDetailItemMapper = createClubDetailItemMapper()
            activity.userDetails = createUserDetails()
            activity.accentColor = applicationComponent.accentColor
            activity.prideRelBus = PrideRelBus()
            activity.fragmentBackStackHandlerBus = FragmentBackStackHandlerBus()
            activity.retrofitApiClient = createRetrofitApiClient()
            activity.analyticsInteractor = createAnalyticsInteractor()
        }
    }
}
