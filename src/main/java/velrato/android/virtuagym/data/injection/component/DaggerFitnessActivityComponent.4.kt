package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import androidx.lifecycle.Lifecycle

import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityFilterEquipmentItemRepository
import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.data.http.HttpRequester_MembersInjector
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.domain.api.access.AccessRequester_Factory
import velrato.android.common.domain.api.access.AccessRequester_MembersInjector
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester_Factory
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.club.member.ClubMemberMapper
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.features.connections.presentation.navigation.NavigatorConnections
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoCommandFactory
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.fitpoints.domain.api.FitpointsApiRepository
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutClubFilterInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryShareOptionsInteractor
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserModel
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailPresenter
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter
import velrato.android.ui.activity.presentation.screen.activity.instructions.presenter.ActivityInstructionsPresenter
import velrato.android.ui.activity.presentation.screen.training.gpsmap.model.TrainingSessionGpsPathInteractor
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItemMapper
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity_MembersInjector
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.model.WelriNexRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter.ProfessionalProfileEditorPresenter
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor
import velrato.android.virtuagym.presentation.screen.likers.stream.presenter.StreamItemLikersPresenter
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity
import velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter.HabitIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.progress.log.FitnessProgressLoggingActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.training.summary.presenter.TrainingSummaryPresenter
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper

// Generated Dagger component that wires up the fitness activities, their presenters,
// interactors, navigators and helpers.
@DaggerGenerated
class DaggerFitnessActivityComponent {
    /**
     * Holds the application-wide graph and the navigation module. Every create method builds a new
     * object graph on each call and caches nothing, so two calls never return the same instance.
     */
    class FitnessActivityComponentImpl(
            val `applicationComponent`: ApplicationComponent,
            val `navigationModule`: FitnessLibraryNavigationModule,
    ) : FitnessActivityComponent {

        /**
         * Must be assigned before any inject or create method that reads it runs; reading it
         * earlier throws UninitializedPropertyAccessException, because lateinit has no default
         * value.
         */
        lateinit var `lifecycleProvider`: Provider<Lifecycle>

        /**
         * Must be assigned before createNavigator, createNavigatorExternalDevices or any inject
         * method that builds a navigator runs. Every navigator built here takes its activity from
         * this provider.
         */
        lateinit var `activityProvider`: Provider<Activity>

        /**
         * A new converter is built with its repository and user details each time it is called.
         */
        fun createBodyMetricUnitSystemConverter(): BodyMetricUnitSystemConverter {
            val bodyMetricUnitSystemConverter = BodyMetricUnitSystemConverter()
            bodyMetricUnitSystemConverter.repository = createBodyMetricDefinitionRepository()
            bodyMetricUnitSystemConverter.userDetails = createUserDetails()
            return bodyMetricUnitSystemConverter
        }

        /**
         * The interactor is returned with userDetails and clubFeatures set.
         */
        fun createNavigationFabInteractor(): NavigationFabInteractor {
            val navigationFabInteractor = NavigationFabInteractor()
            navigationFabInteractor.userDetails = createUserDetails()
            navigationFabInteractor.clubFeatures = createClubFeatures()
            Preconditions.c(`applicationComponent`.getContext())
            return navigationFabInteractor
        }

        /**
         * The challenge requester uses both a general api client and a fitness api client, and
         * each is newly created.
         */
        fun createChallengeRequester(): ChallengeRequester {
            val challengeRequester = ChallengeRequester()
            challengeRequester.apiClient = createApiClient()
            challengeRequester.challengeMapper = ChallengeMapper()
            challengeRequester.fitnessApiClient = createFitnessApiClient()
            return challengeRequester
        }

        /**
         * Builds the custom access presenter together with its own access requester and club
         * member requester. Nothing is reused between calls.
         */
        fun createCmaCustomAccessPresenter(): CmaCustomAccessPresenter {
            val cmaCustomAccessPresenter = CmaCustomAccessPresenter()
            // The lifecycle is read from the provider at injection time, so lifecycleProvider must
            // already be assigned.
            cmaCustomAccessPresenter.lifecycle = lifecycleProvider.get()
            cmaCustomAccessPresenter.accessView = createAccessView()
            cmaCustomAccessPresenter.accessPresenter = createAccessPresenter()
            // The factory returns a bare requester. Its apiClient is set on the next line, before
            // the presenter can use it.
            val clubMemberRequester = ClubMemberRequester_Factory.newInstance()
            clubMemberRequester.apiClient = createApiClient()
            cmaCustomAccessPresenter.clubMemberRequester = clubMemberRequester
            cmaCustomAccessPresenter.resourceRetriever = `applicationComponent`.getResourceRetriever()
            cmaCustomAccessPresenter.switchClub = getSwitchClub()
            cmaCustomAccessPresenter.clubMemberRepository = createClubMemberRepository()
            // The requester comes from its factory with no fields set. Every field is injected
            // below before the requester is stored on the presenter.
            val accessRequester = AccessRequester_Factory.newInstance()
            accessRequester.apiClient = createApiClient()
            AccessRequester_MembersInjector.injectApiResponseParser(accessRequester,
                    UserCurrentApiResponseParser())
            AccessRequester_MembersInjector.injectUserMapper(accessRequester, createUserMapper())
            AccessRequester_MembersInjector.injectAppPackage(accessRequester,
                    `applicationComponent`.getAppPackage())
            // The client is injected into this HttpRequester before it is handed to the access
            // requester, so the requester never receives one without a client.
            val httpRequester = HttpRequester()
            HttpRequester_MembersInjector.injectClient(httpRequester)
            AccessRequester_MembersInjector.injectHttpRequester(accessRequester, httpRequester)
            AccessRequester_MembersInjector.injectResourceRetriever(accessRequester,
                    `applicationComponent`.getResourceRetriever())
            cmaCustomAccessPresenter.accessRequester = accessRequester
            // This is a second HttpRequester, separate from the one inside accessRequester. The
            // presenter and its access requester therefore never share a requester instance.
            val httpRequester_ = HttpRequester()
            HttpRequester_MembersInjector.injectClient(httpRequester_)
            cmaCustomAccessPresenter.httpRequester = httpRequester_
            cmaCustomAccessPresenter.cryptLib = `applicationComponent`.getCryptLib()
            return cmaCustomAccessPresenter
        }

        /**
         * The mapper takes its platform URL from the application component on each call.
         */
        fun createClubDetailItemMapper(): ClubDetailItemMapper {
            val clubDetailItemMapper = ClubDetailItemMapper()
            clubDetailItemMapper.platformUrl = `applicationComponent`.getPlatformUrl()
            clubDetailItemMapper.clubFeatures = createClubFeatures()
            clubDetailItemMapper.imageLoader = createImageLoader()
            clubDetailItemMapper.userMapper = createUserMapper()
            clubDetailItemMapper.userDetails = createUserDetails()
            return clubDetailItemMapper
        }

        /**
         * The application context, not the activity context, is stored here, so this object does
         * not keep the activity alive.
         */
        fun createClubFeatures(): ClubFeatures {
            val clubFeatures = ClubFeatures()
            val context = `applicationComponent`.getApplicationContext()
            Preconditions.c(context)
            clubFeatures.context = context
            clubFeatures.userDetails = createUserDetails()
            return clubFeatures
        }

        /**
         * Each repository gets a new ClubMemberMapper.
         */
        fun createClubMemberRepository(): ClubMemberRepository {
            val clubMemberRepository = ClubMemberRepository()
            clubMemberRepository.userDetails = createUserDetails()
            clubMemberRepository.mapper = ClubMemberMapper()
            return clubMemberRepository
        }

        /**
         * The club mapper is given both sub-mappers before it is attached to the repository.
         */
        fun createClubRepository(): ClubRepository {
            val clubRepository = ClubRepository()
            val clubMapper = ClubMapper()
            clubMapper.clubFeatureMapper = ClubFeatureMapper()
            val clubSubscribedContentMapper = ClubSubscribedContentMapper()
            createUserDetails()
            clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper
            clubRepository.clubMapper = clubMapper
            return clubRepository
        }

        /**
         * Builds a Navigator plus a video workout navigator and a connections navigator. All three
         * take their activity from activityProvider.
         */
        fun createNavigator(): Navigator {
            val navigator = Navigator()
            navigator.activity = activityProvider.get()
            navigator.userDetails = createUserDetails()
            navigator.externalActionHandler = createExternalActionHandler()
            `applicationComponent`.getPrimaryColor()
            `applicationComponent`.getAccentColor()
            navigator.displayDensityInteractor = createTrainingSettingsDisplayDensityInteractor()
            val navigatorVideoWorkout = NavigatorVideoWorkout()
            navigatorVideoWorkout.activity = activityProvider.get()
            navigator.videoWorkoutNavigator = navigatorVideoWorkout
            createClubFeatures()
            navigator.autologinUrlGenerator = createAutologinUrlGenerator()
            // The connections navigator is bound to the same activity as the main navigator.
            val navigatorConnections = NavigatorConnections()
            navigatorConnections.activity = activityProvider.get()
            navigator.connectionsNavigator = navigatorConnections
            return navigator
        }

        /**
         * This navigator is also bound to the current activity, so it must not outlive it.
         */
        fun createNavigatorExternalDevices(): NavigatorExternalDevices {
            val navigatorExternalDevices = NavigatorExternalDevices()
            navigatorExternalDevices.clubFeatures = createClubFeatures()
            navigatorExternalDevices.externalActionHandler = createExternalActionHandler()
            navigatorExternalDevices.activity = activityProvider.get()
            return navigatorExternalDevices
        }

        /**
         * The package manager comes from the application component and is stored on the device
         * model.
         */
        fun createZallaFenBeat(): ZallaFenBeat {
            val zallaFenBeat = ZallaFenBeat()
            zallaFenBeat.clubFeatures = createClubFeatures()
            val packageManager = `applicationComponent`.getPackageManager()
            Preconditions.c(packageManager)
            zallaFenBeat.packageManager = packageManager
            zallaFenBeat.resourceRetriever = `applicationComponent`.getResourceRetriever()
            zallaFenBeat.userDetails = createUserDetails()
            return zallaFenBeat
        }

        /**
         * Built the same way as ZallaFenBeat, with club features, package manager, user details
         * and resource retriever.
         */
        fun createZallaFenGo(): ZallaFenGo {
            val zallaFenGo = ZallaFenGo()
            zallaFenGo.clubFeatures = createClubFeatures()
            val packageManager = `applicationComponent`.getPackageManager()
            Preconditions.c(packageManager)
            zallaFenGo.packageManager = packageManager
            zallaFenGo.userDetails = createUserDetails()
            zallaFenGo.resourceRetriever = `applicationComponent`.getResourceRetriever()
            return zallaFenGo
        }

        /**
         * The command factory gets the context before it is attached. The controller's ZallaFenGo
         * is a new instance, not shared with other callers of createZallaFenGo.
         */
        fun createZallaFenGoController(): ZallaFenGoController {
            val zallaFenGoController = ZallaFenGoController()
            val zallaFenGoCommandFactory = ZallaFenGoCommandFactory()
            val context = `applicationComponent`.getContext()
            Preconditions.c(context)
            zallaFenGoCommandFactory.context = context
            zallaFenGoController.commandFactory = zallaFenGoCommandFactory
            zallaFenGoController.zallaFenGo = createZallaFenGo()
            `applicationComponent`.getDistanceUnit()
            zallaFenGoController.userDetails = createUserDetails()
            return zallaFenGoController
        }

        /**
         * The presenter is assigned before the view.
         */
        override fun injectAccessActivity(accessActivity: AccessActivity) {
            accessActivity.accessPresenter = createAccessPresenter()
            `applicationComponent`.getAccentColor()
            accessActivity.accessView = createAccessView()
        }

        /**
         * The presenter is built in full, with model, resources, analytics and equipment filter,
         * before it is assigned to the activity.
         */
        override fun injectActivityBrowserActivity(activity: ActivityBrowserActivity): Unit {
            activity.userDetails = createUserDetails()
            val activityBrowserPresenter = ActivityBrowserPresenter()
            activityBrowserPresenter.lifecycle = lifecycleProvider.get()
            val activityBrowserModel = ActivityBrowserModel()
            activityBrowserModel.repository = createActivityBrowserItemRepository()
            activityBrowserPresenter.model = activityBrowserModel
            activityBrowserPresenter.resourceRetriever = `applicationComponent`.getResourceRetriever()
            `applicationComponent`.getPrimaryColor()
            val navigatorActivityUI = NavigatorActivityUI()
            navigatorActivityUI.activity = activityProvider.get()
            activityBrowserPresenter.analyticsInteractor = createAnalyticsInteractor()
            // The equipment repository stores the context from the application component.
            val activityFilterEquipmentItemRepository = ActivityFilterEquipmentItemRepository()
            val context = `applicationComponent`.getContext()
            Preconditions.c(context)
            activityFilterEquipmentItemRepository.context = context
            activityBrowserPresenter.activityFilterEquipmentItemRepository =
                    activityFilterEquipmentItemRepository
            activity.presenter = activityBrowserPresenter
            // Each navigator reads activityProvider, so it is bound to the activity this component
            // was built for.
            activity.trainingNavigator = createNavigator()
            // createNavigator builds a new Navigator on each call, so trainingNavigator and
            // coachNavigator are two separate instances that do not share state.
            activity.coachNavigator = createNavigator()
            createDialogFactory()
            `applicationComponent`.getPrimaryColor()
            activity.dateFormatter = DateFormatter()
        }

        /**
         * Wires the detail presenter with new interactors for the activity and its history, then
         * fills in the activity's own fields.
         */
        override fun injectActivityDetailActivity(activity: ActivityDetailActivity): Unit {
            val activityDetailPresenter = ActivityDetailPresenter()
            activityDetailPresenter.lifecycle = lifecycleProvider.get()
            createActivityRepository()
            val activityDetailInteractor = ActivityDetailInteractor()
            // Each call to createActivityRepository returns a new repository. The detail
            // interactor and the history interactor below each get their own.
            activityDetailInteractor.activityRepository = createActivityRepository()
            activityDetailInteractor.activityDefinitionRepository =
                    getActivityDefinitionRepository()
            activityDetailInteractor.instructionRepository = ActivityInstructionRepository()
            activityDetailInteractor.equipmentMapper = ActivityEquipmentMapper()
            activityDetailInteractor.activityFactory = getActivityFactory()
            activityDetailInteractor.userDetails = createUserDetails()
            activityDetailPresenter.activityInteractor = activityDetailInteractor
            val activityHistoryInteractor = ActivityHistoryInteractor()
            // This repository is separate from the one given to activityDetailInteractor.
            activityHistoryInteractor.activityRepository = createActivityRepository()
            activityHistoryInteractor.userDetails = createUserDetails()
            activityDetailPresenter.activityHistoryInteractor = activityHistoryInteractor
            activityDetailPresenter.userDetails = createUserDetails()
            activityDetailPresenter.navigator = createNavigator()
            activityDetailPresenter.analyticsInteractor = createAnalyticsInteractor()
            activity.presenter = activityDetailPresenter
            // This is another new user-details object, not the one given to the presenter.
            activity.userDetails = createUserDetails()
            // The adapter gets its image loader before it is assigned to the activity.
            val activityDetailEquipmentAdapter = ActivityDetailEquipmentAdapter()
            activityDetailEquipmentAdapter.imageLoader = createImageLoader()
            `applicationComponent`.getPlatformUrl()
            activity.equipmentAdapter = activityDetailEquipmentAdapter
            activity.navigator = createNavigator()
            activity.dialogFactory = createDialogFactory()
            activity.becomeProController = createBecomeProController()
            activity.dateFormatter = DateFormatter()
        }

        /**
         * Only the presenter with its lifecycle and analytics is assigned to the activity.
         */
        override fun injectActivityInstructionsActivity(activity: ActivityInstructionsActivity): Unit
                {
            val activityInstructionsPresenter = ActivityInstructionsPresenter()
            activityInstructionsPresenter.lifecycle = lifecycleProvider.get()
            activityInstructionsPresenter.analyticsInteractor = createAnalyticsInteractor()
            activity.presenter = activityInstructionsPresenter
            createUserDetails()
            Preconditions.c(`applicationComponent`.getContext())
        }

        /**
         * The presenter's fields are set directly, while the activity's fields go through
         * CoachMembershipActivity_MembersInjector.
         */
        override fun injectCoachMembershipActivity(activity: CoachMembershipActivity): Unit {
            val coachMembershipPresenter = CoachMembershipPresenter()
            coachMembershipPresenter.lifecycle = lifecycleProvider.get()
            coachMembershipPresenter.coachIabInteractor = createCoachIabInteractor()
            val coachMembershipInteractor = CoachMembershipInteractor()
            // The interactor is created with no injected fields and passed on as it is.
            coachMembershipPresenter.coachMembershipInteractor = coachMembershipInteractor
            coachMembershipPresenter.syncWorkerManager = createSyncWorkerManager()
            createNavigator()
            coachMembershipPresenter.userDetails = createUserDetails()
            coachMembershipPresenter.analyticsInteractor = createAnalyticsInteractor()
            coachMembershipPresenter.networkDetector = createNetworkDetector()
            coachMembershipPresenter.appPackage = `applicationComponent`.getAppPackage()
            coachMembershipPresenter.userRequesterRepository = createUserRequesterRepository()
            // CoachMembershipActivity is filled through its generated members injector, not by
            // direct assignment. The presenter is injected before the dialog factory.
            CoachMembershipActivity_MembersInjector.injectPresenter(activity, coachMembershipPresenter)
            CoachMembershipActivity_MembersInjector.injectDialogFactory(activity, createDialogFactory())
        }

        /**
         * The session handler comes straight from the application component, so the activity uses
         * the application-wide handler.
         */
        override fun injectScheduleWebviewActivity(activity: ScheduleWebviewActivity): Unit {
            `applicationComponent`.getDimensionConverter()
            activity.sessionHandler = `applicationComponent`.getSessionHandler()
            activity.analyticsInteractor = createAnalyticsInteractor()
        }

        /**
         * Each device field gets its own provider result, and the navigator is bound to the
         * current activity.
         */
        override fun injectFitnessProgressLoggingActivity(activity: FitnessProgressLoggingActivity):
                Unit {
            activity.presenter = createProgressLoggingPresenter()
            activity.dateFormatter = DateFormatter()
            activity.dialogFactory = createDialogFactory()
            activity.clubFeatures = createClubFeatures()
            activity.navigatorExternalDevices = createNavigatorExternalDevices()
            activity.zallaFenOnyx = provideZallaFenOnyx()
            activity.zallaFenOnyxSe = provideZallaFenOnyxSe()
            activity.userDetails = createUserDetails()
        }

        /**
         * The accent colour is read once, when the activity is injected.
         */
        override fun injectProgressTrackerDetailActivity(activity: ProgressTrackerDetailActivity):
                Unit {
            activity.presenter = createProgressTrackerDetailPresenter()
            activity.accentColor = `applicationComponent`.getAccentColor()
            createDialogFactory()
            createBodyMetricUnitSystemConverter()
            activity.userDetails = createUserDetails()
            activity.becomeProController = createBecomeProController()
        }

        override fun injectStreamItemLikersActivity(activity: StreamItemLikersActivity): Unit {
            // The presenter is fully wired before it is assigned to the activity, so the activity
            // never sees a partly built presenter.
            val itemLikersPresenter = StreamItemLikersPresenter()
            itemLikersPresenter.lifecycle = lifecycleProvider.get()
            itemLikersPresenter.navigator = createNavigator()
            itemLikersPresenter.userListBus = UserListBus()
            itemLikersPresenter.networkDetector = createNetworkDetector()
            newMessageRequester()
            itemLikersPresenter.mapper = UserListItemMapper()
            itemLikersPresenter.analyticsInteractor = createAnalyticsInteractor()
            itemLikersPresenter.userCompactApiRepository = createUserCompactApiRepository()
            activity.itemLikersPresenter = itemLikersPresenter
        }

        override fun injectHabitIntakeActivity(activity: HabitIntakeActivity): Unit {
            // The lifecycle is taken from the provider first, and the presenter is assigned to the
            // activity last.
            val habitIntakePresenter = HabitIntakePresenter()
            habitIntakePresenter.lifecycle = lifecycleProvider.get()
            habitIntakePresenter.habitWeekInteractor = createHabitWeekInteractor()
            habitIntakePresenter.habitInteractor = getHabitInteractor()
            habitIntakePresenter.navigator = createPostIntakeNavigator()
            createUserDetails()
            habitIntakePresenter.analyticsInteractor = createAnalyticsInteractor()
            createPermissionChecker()
            activity.presenter = habitIntakePresenter
        }

        /**
         * Builds the intake presenter with its model, factory and goal interactors, each holding
         * new repositories.
         */
        override fun injectEditIntakeActivity(activity: EditIntakeActivity): Unit {
            val intakePresenter = IntakePresenter()
            intakePresenter.lifecycle = lifecycleProvider.get()
            intakePresenter.resourceRetriever = `applicationComponent`.getResourceRetriever()
            // The medical info mapper is fully built, with its coach client repository and mapper
            // set, before it is attached to the model.
            val intakeModel = IntakeModel()
            intakeModel.medicalInfoRepository = createMedicalInfoRepository()
            val medicalInfoDataMapper = MedicalInfoDataMapper()
            medicalInfoDataMapper.coachClientRepository = createCoachClientRepository()
            medicalInfoDataMapper.mapper = MedicalInfoMapper()
            intakeModel.medicalInfoDataMapper = medicalInfoDataMapper
            createUserDetails()
            intakePresenter.model = intakeModel
            intakePresenter.navigator = createNavigator()
            // The medical info factory gets its own coach client repository, separate from the
            // mapper's.
            val medicalInfoFactory = MedicalInfoFactory()
            medicalInfoFactory.coachClientRepository = createCoachClientRepository()
            intakePresenter.medicalInfoFactory = medicalInfoFactory
            intakePresenter.clubFeatures = createClubFeatures()
            intakePresenter.goalInteractor = createGoalRetrieveInteractor()
            // The goal interactor gets a new medical info repository and a new goal retrieve
            // interactor. Neither is shared with the presenter's goalInteractor.
            val coachClientGoalInteractor = CoachClientGoalInteractor()
            coachClientGoalInteractor.medicalInfoRepository = createMedicalInfoRepository()
            coachClientGoalInteractor.goalRetrieveInteractor = createGoalRetrieveInteractor()
            intakePresenter.clientGoalInteractor = coachClientGoalInteractor
            intakePresenter.analyticsInteractor = createAnalyticsInteractor()
            activity.presenter = intakePresenter
        }

        /**
         * Wires the summary presenter with its share options, GPS path and fitpoints
         * collaborators, then sets the activity's UI helpers.
         */
        override fun injectTrainingSummaryActivity(activity: TrainingSummaryActivity): Unit {
            val trainingSummaryPresenter = TrainingSummaryPresenter()
            trainingSummaryPresenter.lifecycle = lifecycleProvider.get()
            trainingSummaryPresenter.activityInfoRepository = getActivityInfoRepository()
            // The presenter and the share options interactor each get their own
            // ActivityDurationCalculator.
            trainingSummaryPresenter.activityDurationCalculator = ActivityDurationCalculator()
            val trainingSummaryShareOptionsInteractor = TrainingSummaryShareOptionsInteractor()
            trainingSummaryShareOptionsInteractor.resourceRetriever =
                    `applicationComponent`.getResourceRetriever()
            trainingSummaryShareOptionsInteractor.activityDurationCalculator =
                    ActivityDurationCalculator()
            trainingSummaryShareOptionsInteractor.durationFormatter = createDurationFormatter()
            trainingSummaryShareOptionsInteractor.userDetails = createUserDetails()
            trainingSummaryPresenter.optionsInteractor = trainingSummaryShareOptionsInteractor
            trainingSummaryPresenter.analyticsInteractor = createAnalyticsInteractor()
            trainingSummaryPresenter.userDetails = createUserDetails()
            trainingSummaryPresenter.resourceRetriever = `applicationComponent`.getResourceRetriever()
            // The GPS path interactor is given only userDetails before it is attached to the
            // presenter.
            val trainingSessionGpsPathInteractor = TrainingSessionGpsPathInteractor()
            trainingSessionGpsPathInteractor.userDetails = createUserDetails()
            trainingSummaryPresenter.pathInteractor = trainingSessionGpsPathInteractor
            trainingSummaryPresenter.syncWorkerManager = createSyncWorkerManager()
            trainingSummaryPresenter.clubFeatures = createClubFeatures()
            trainingSummaryPresenter.promotionInteractor = PromotionInteractor()
            // The fitpoints repository's Retrofit client is set before it is attached to the
            // presenter.
            val fitpointsApiRepository = FitpointsApiRepository()
            fitpointsApiRepository.retrofitApiClient = createRetrofitApiClient()
            trainingSummaryPresenter.fitpointsApiRepository = fitpointsApiRepository
            activity.presenter = trainingSummaryPresenter
            activity.imageLoader = createImageLoader()
            activity.imagePickerController = createImagePickerController()
            activity.dialogFactory = createDialogFactory()
            // The colours are read from the application component at injection time. If they
            // change later, this activity keeps the values it was given.
            activity.primaryColor = `applicationComponent`.getPrimaryColor()
            activity.accentColor = `applicationComponent`.getAccentColor()
            `applicationComponent`.getDimensionConverter()
            createAnalyticsInteractor()
            activity.activityAudioPlayer = createActivityAudioPlayer()
            createUserDetails()
            createEditCoachClientInteractor()
            activity.networkDetector = createNetworkDetector()
            activity.navigator = createNavigator()
        }

        /**
         * Builds the overview presenter with a video-on-demand filter and a club filter, each with
         * its own resource retriever.
         */
        override fun injectOverviewActivity(activity: VideoWorkoutOverviewActivity): Unit {
            val videoWorkoutOverviewPresenter = VideoWorkoutOverviewPresenter()
            videoWorkoutOverviewPresenter.lifecycle = lifecycleProvider.get()
            videoWorkoutOverviewPresenter.videoWorkoutInteractor =
                    createVideoWorkoutRetrieveInteractor()
            val vodFilterInteractor = VideoWorkoutVodFilterInteractor()
            vodFilterInteractor.resourceRetriever = `applicationComponent`.getResourceRetriever()
            videoWorkoutOverviewPresenter.videoWorkoutVodFilterInteractor = vodFilterInteractor
            val clubFilterInteractor = VideoWorkoutClubFilterInteractor()
            // The club filter gets its own equipment repository, using the shared application
            // context.
            val clubFilterEquipmentItemRepository = ActivityFilterEquipmentItemRepository()
            val context = `applicationComponent`.getContext()
            Preconditions.c(context)
            clubFilterEquipmentItemRepository.context = context
            clubFilterInteractor.equipmentItemRepository = clubFilterEquipmentItemRepository
            createVideoWorkoutRetrieveInteractor()
            clubFilterInteractor.resourceRetriever = `applicationComponent`.getResourceRetriever()
            videoWorkoutOverviewPresenter.videoWorkoutClubFilterInteractor = clubFilterInteractor
            createNavigator()
            // This NavigatorVideoWorkout is built here rather than taken from createNavigator. It
            // is bound to the same activity through activityProvider.
            val navigatorVideoWorkout = NavigatorVideoWorkout()
            navigatorVideoWorkout.activity = activityProvider.get()
            videoWorkoutOverviewPresenter.videoWorkoutNavigator = navigatorVideoWorkout
            createBecomeProController()
            videoWorkoutOverviewPresenter.userDetails = createUserDetails()
            videoWorkoutOverviewPresenter.clubFeatures = createClubFeatures()
            videoWorkoutOverviewPresenter.analyticsInteractor = createAnalyticsInteractor()
            activity.presenter = videoWorkoutOverviewPresenter
        }

        /**
         * Wires the profile editor presenter and its remote interactor, then sets the activity's
         * image loader, dialogs, colour and keyboard helper.
         */
        override fun injectProfessionalProfileEditorActivity(activity:
                ProfessionalProfileEditorActivity): Unit {
            val professionalProfileEditorPresenter = ProfessionalProfileEditorPresenter()
            professionalProfileEditorPresenter.lifecycle = lifecycleProvider.get()
            professionalProfileEditorPresenter.networkDetector = createNetworkDetector()
            professionalProfileEditorPresenter.userDetails = createUserDetails()
            createImageLoader()
            professionalProfileEditorPresenter.resourceRetriever =
                    `applicationComponent`.getResourceRetriever()
            professionalProfileEditorPresenter.imagePickerController = createImagePickerController()
            professionalProfileEditorPresenter.bitmapResizer = BitmapResizer()
            professionalProfileEditorPresenter.userProfileImageInteractor =
                    createUserProfileImageInteractor()
            val welriNexRemoteInteractor = WelriNexRemoteInteractor()
            // The requester gets its api client and mapper before it is placed on the remote
            // interactor.
            val welriNexRequester = WelriNexRequester()
            welriNexRequester.apiClient = provideCoachApiClient()
            val welriNexMapper = WelriNexMapper()
            welriNexMapper.userDetails = createUserDetails()
            welriNexRequester.mapper = welriNexMapper
            welriNexRemoteInteractor.requester = welriNexRequester
            // This is a second, separate WelriNexMapper for the interactor. The one above
            // belongs to the requester, and each gets its own userDetails.
            val welriNexMapper2 = WelriNexMapper()
            welriNexMapper2.userDetails = createUserDetails()
            welriNexRemoteInteractor.mapper = welriNexMapper2
            welriNexRemoteInteractor.userDetails = createUserDetails()
            professionalProfileEditorPresenter.welriNexRemoteInteractor =
                    welriNexRemoteInteractor
            professionalProfileEditorPresenter.navigator = createNavigator()
            `applicationComponent`.getPlatformUrl()
            professionalProfileEditorPresenter.analyticsInteractor = createAnalyticsInteractor()
            activity.presenter = professionalProfileEditorPresenter
            activity.imageLoader = createImageLoader()
            activity.dialogFactory = createDialogFactory()
            activity.accentColor = `applicationComponent`.getAccentColor()
            // A new keyboard helper is made for every injection of this activity.
            activity.keyboardHelper = AdjustResizeKeyboardHelper()
        }
    }
}
