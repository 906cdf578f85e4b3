package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorEquipmentRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.elralor.ElraLorFactory
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester_Factory
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.api.image.ImageApiRepository_Factory
import velrato.android.common.domain.api.image.ImageApiRepository_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.screen.pro.club.BecomeProPlatformActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.devices.presentation.screen.measurement.model.BodyScanMeasurementModel
import velrato.android.features.devices.presentation.screen.measurement.presenter.BodyScanMeasurementPresenter
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivity
import velrato.android.features.fitpoints.domain.api.FitpointsApiRepository
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemMapper
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity
import velrato.android.ui.activity.presentation.screen.training.gpsmap.model.TrainingSessionGpsPathInteractor
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchRepository
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.ant.presenter.CoachAntSessionPresenter
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter.CmaCustomRegistrationPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MemberPictureInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivateCoachClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.BriroToPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostStateProvider
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor
import velrato.android.virtuagym.presentation.screen.groupsearch.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.groupsearch.presenter.GroupSearchPresenter
import velrato.android.virtuagym.presentation.screen.groupsearch.view.GroupSearchActivity
import velrato.android.virtuagym.presentation.screen.likers.user.presenter.UserLikersPresenter
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.FlexibleScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractor
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenter
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.youtube.YoutubeVideoActivity
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.CoachClientActivationInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor

// Dagger component that builds the dependencies of the fitness screens and injects them into the activities.
@DaggerGenerated
class DaggerFitnessActivityComponent {

  /**
   * Implementation of FitnessActivityComponent that wires each screen by hand. The Lifecycle,
   * Activity, Context, AppCompatActivity and FragmentActivity providers are read at injection
   * time, so one component instance serves exactly the activity those providers resolve to.
   */
  class FitnessActivityComponentImpl(
    val applicationComponent: ApplicationComponent,
    val navigationModule: FitnessLibraryNavigationModule,
    val lifecycleProvider: Provider<Lifecycle>,
    val activityProvider: Provider<Activity>,
    val contextProvider: Provider<Context>,
    val appCompatActivityProvider: Provider<AppCompatActivity>,
    val fragmentActivityProvider: Provider<FragmentActivity>,
  ) : FitnessActivityComponent {

    /**
     * Builds a new DeeplinkHandler on every call. The navigator, food app navigator and external
     * action handler are each created fresh here and are not shared with any screen injected by
     * this component.
     */
    fun createDeeplinkHandler(): DeeplinkHandler {
      val handler = DeeplinkHandler()
      // Every create* call in this class constructs a new object graph. Two fields assigned from
      // the same factory method therefore get two separate instances rather than one shared
      // object.
      handler.navigator = createNavigator()
      handler.foodAppNavigator = createFoodAppNavigator()
      handler.externalActionHandler = createExternalActionHandler()
      // The context comes from the application component, not from contextProvider. The handler
      // keeps working with the application-wide context rather than the current screen's.
      val context = applicationComponent.getContext()
      Preconditions.c(context)
      handler.context = context
      createClubFeatures()
      handler.userDetails = createUserDetails()
      handler.clubRepository = createClubRepository()
      return handler
    }

    /**
     * The requester is bound to whatever Activity the provider returns at the moment of this call.
     * It must be created while that activity is the one being injected, not cached across screens.
     */
    fun createPermissionRequester(): PermissionRequester {
      val requester = PermissionRequester()
      // Reads the provider on each call. Two requesters built by two calls refer to the Activity
      // current at each call.
      requester.activity = activityProvider.get()
      return requester
    }

    /**
     * The progress logging screen gets its own DateFormatter. The formatter is constructed
     * directly because it needs no dependencies.
     */
    override fun injectProgressLoggingActivity(progressLoggingActivity: ProgressLoggingActivity) {
      progressLoggingActivity.presenter = createProgressLoggingPresenter()
      progressLoggingActivity.dateFormatter = DateFormatter()
      progressLoggingActivity.dialogFactory = createDialogFactory()
      progressLoggingActivity.clubFeatures = createClubFeatures()
    }

    /**
     * Injects the base activity fields first and then builds the explore search presenter graph
     * inline. The presenter is assigned to the activity only after its whole graph is complete, so
     * the activity never sees a partly wired presenter.
     */
    override fun injectExploreSearchActivity(exploreSearchActivity: ExploreSearchActivity) {
      val applicationComponent = this.applicationComponent
      exploreSearchActivity.baseActivityDependency = applicationComponent.getBaseActivityDependency()
      exploreSearchActivity.navigator = createNavigator()
      exploreSearchActivity.reviewDialogPresenter = createReviewDialogPresenter()
      exploreSearchActivity.syncBus = SyncBus()
      exploreSearchActivity.userDetails = createUserDetails()
      exploreSearchActivity.externalActionHandler = createExternalActionHandler()
      exploreSearchActivity.resourceRetriever = applicationComponent.getResourceRetriever()
      val presenter = ExploreSearchPresenter()
      // The lifecycle is taken from the provider so the presenter follows the lifecycle of the
      // activity currently being injected.
      presenter.lifecycle = lifecycleProvider.get()
      val interactor = ExploreSearchInteractor()
      interactor.activityBrowserItemRepository = createActivityBrowserItemRepository()
      interactor.workoutPreviewRetrieveInteractor = createWorkoutPreviewRetrieveInteractor()
      interactor.challengeRequester = createChallengeRequester()
      interactor.userDetails = createUserDetails()
      interactor.resourceRetriever = applicationComponent.getResourceRetriever()
      interactor.clubFeatures = createClubFeatures()
      getScheduleRetrieveInteractor()
      // EventExploreItemInteractor is built inline rather than through a factory method. Its
      // schedule retrieve interactor comes from getScheduleRetrieveInteractor, while its mapper,
      // user details and club features are fresh instances.
      val eventExploreItemInteractor = EventExploreItemInteractor()
      // The get* prefix, as opposed to create*, marks the accessors that are used where one held
      // instance is expected. Other members here receive it rather than a new copy.
      eventExploreItemInteractor.scheduleRetrieveInteractor = getScheduleRetrieveInteractor()
      eventExploreItemInteractor.scheduleEventMapper = createScheduleEventMapper()
      eventExploreItemInteractor.userDetails = createUserDetails()
      eventExploreItemInteractor.clubFeatures = createClubFeatures()
      interactor.eventExploreItemInteractor = eventExploreItemInteractor
      interactor.videoWorkoutRetrieveInteractor = createVideoWorkoutRetrieveInteractor()
      interactor.imageLoader = createImageLoader()
      presenter.interactor = interactor
      presenter.navigator = createNavigator()
      presenter.userDetails = createUserDetails()
      presenter.activityBrowserResultSimpleHelper = createActivityBrowserResultSimpleHelper()
      presenter.activityEditableDataSaveInteractor = getActivityEditableDataSaveInteractor()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      // The recent search graph has two RecentSearchMapper instances. One is held by the
      // repository and the other by the interactor, and each receives its own UserDetails.
      val recentSearchInteractor = RecentSearchInteractor()
      val repository = RecentSearchRepository()
      val mapper = RecentSearchMapper()
      mapper.userDetails = createUserDetails()
      repository.mapper = mapper
      repository.userDetails = createUserDetails()
      recentSearchInteractor.repository = repository
      recentSearchInteractor.dataMapper = RecentSearchDataMapper()
      // This mapper is separate from the one given to the repository. A change to one mapper's
      // state does not reach the other.
      val interactorMapper = RecentSearchMapper()
      interactorMapper.userDetails = createUserDetails()
      recentSearchInteractor.mapper = interactorMapper
      recentSearchInteractor.userDetails = createUserDetails()
      recentSearchInteractor.clubFeatures = createClubFeatures()
      recentSearchInteractor.resourceRetriever = applicationComponent.getResourceRetriever()
      presenter.recentSearchInteractor = recentSearchInteractor
      presenter.elraLorRepository = createElraLorRepository()
      presenter.challengeRequester = createChallengeRequester()
      presenter.activityDefinitionRepository = createActivityDefinitionRepository()
      // The presenter is assigned only after every field above has been set, so it is complete
      // before the activity can use it.
      exploreSearchActivity.presenter = presenter
      exploreSearchActivity.becomeProController = createBecomeProController()
      createClubFeatures()
    }

    /**
     * The become-pro web screen receives a PermissionRequester built from the current activity
     * provider and a new AdjustResizeKeyboardHelper. The helper has no dependencies, so it is
     * constructed directly.
     */
    override fun injectBecomeProPlatformActivity(becomeProPlatformActivity: BecomeProPlatformActivity) {
      becomeProPlatformActivity.webPagePresenter = createWebPagePresenter()
      becomeProPlatformActivity.externalActionHandler = createExternalActionHandler()
      becomeProPlatformActivity.permissionRequester = createPermissionRequester()
      becomeProPlatformActivity.keyboardHelper = AdjustResizeKeyboardHelper()
      becomeProPlatformActivity.userDetails = createUserDetails()
      becomeProPlatformActivity.utilNetwork = applicationComponent.getUtilNetwork()
      becomeProPlatformActivity.analyticsInteractor = createAnalyticsInteractor()
      becomeProPlatformActivity.autologinUrlGenerator = createAutologinUrlGenerator()
    }

    /**
     * Builds a delete interactor together with its own PlanInstanceDurationInteractor. The
     * duration interactor and the delete interactor each get their own PlanInstanceRepository and
     * PlanInstanceDataMapper instances.
     */
    fun createDeletePlanInstanceInteractor(): DeletePlanInstanceInteractor {
      val interactor = DeletePlanInstanceInteractor()
      interactor.planInstanceDataMapper = PlanInstanceDataMapper()
      interactor.activityDataMapper = createActivityDataMapper()
      interactor.userDetails = createUserDetails()
      interactor.activityRepository = createActivityRepository()
      // The duration interactor is assembled before it is attached, so the delete interactor only
      // ever holds a fully wired instance.
      val durationInteractor = PlanInstanceDurationInteractor()
      durationInteractor.planInstanceRepository = createPlanInstanceRepository()
      durationInteractor.planInstanceDataMapper = PlanInstanceDataMapper()
      createActivityDataMapper()
      interactor.planInstanceDurationInteractor = durationInteractor
      interactor.planInstanceRepository = createPlanInstanceRepository()
      FitpointsApiRepository().apiClient = createRetrofitApiClient()
      return interactor
    }

    /**
     * The plan definition data mapper depends on createElraLorRepository. That call in turn
     * builds another ElraLorMapper, so this graph holds two plan definition mappers.
     */
    fun createElraLorDataMapper(): ElraLorDataMapper {
      val mapper = ElraLorDataMapper()
      mapper.elraLorMapper = createElraLorMapper()
      getActivityMapper()
      mapper.activityDataMapper = createActivityDataMapper()
      // ElraLorEquipmentRepository and ActivityDurationCalculator take no dependencies, so
      // they are constructed directly instead of through a factory method.
      mapper.elraLorEquipmentRepository = ElraLorEquipmentRepository()
      mapper.activityRepository = createActivityRepository()
      mapper.activityDurationCalculator = ActivityDurationCalculator()
      mapper.elraLorRepository = createElraLorRepository()
      return mapper
    }

    override fun injectMyPlanActivity(myPlanActivity: MyPlanActivity) {
      myPlanActivity.analyticsInteractor = createAnalyticsInteractor()
    }

    /**
     * The body scan presenter is built inside out. The value unit formatter is built first, then
     * the list item mapper, then the model, and only then is the presenter given to the activity.
     */
    override fun injectBodyScanMeasurementActivity(bodyScanMeasurementActivity: BodyScanMeasurementActivity) {
      val presenter = BodyScanMeasurementPresenter()
      presenter.lifecycle = this.lifecycleProvider.get()
      val model = BodyScanMeasurementModel()
      model.bodyMetricDataMapper = createBodyMetricDataMapper()
      model.analyticsInteractor = createAnalyticsInteractor()
      val listItemMapper = BodyCompositionListItemMapper()
      // The list item mapper uses the context from contextProvider, which is the per-screen
      // context, unlike the application context used by the deeplink handler.
      listItemMapper.context = contextProvider.get()
      listItemMapper.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
      // The formatter is created and fully set up before being attached to the list item mapper.
      val formatter = BodyMetricValueUnitFormatter()
      formatter.durationFormatter = createDurationFormatter()
      formatter.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      listItemMapper.valueUnitFormatter = formatter
      createBodyMetricUnitSystemConverter()
      model.bodyCompositionListItemMapper = listItemMapper
      presenter.model = model
      createNavigatorExternalDevices()
      // The presenter receives the general Navigator.
      val navigator: Navigator = createNavigator()
      presenter.navigator = navigator
      presenter.analyticsInteractor = createAnalyticsInteractor()
      // BmiInteractor is constructed with no injected fields.
      presenter.bmiInteractor = BmiInteractor()
      presenter.userDetails = createUserDetails()
      presenter.inbody570 = createInbody570()
      // This device integration is obtained through a provide* method rather than a create*
      // method. Both the device fields are set on the presenter before it is handed to the
      // activity.
      presenter.zallaFenOnyxSe = provideZallaFenOnyxSe()
      bodyScanMeasurementActivity.presenter = presenter
      bodyScanMeasurementActivity.userDetails = createUserDetails()
    }

    override fun injectYoutubeVideoActivity(youtubeVideoActivity: YoutubeVideoActivity) {
      youtubeVideoActivity.networkDetector = createNetworkDetector()
      createDialogFactory()
    }

    /**
     * Each DialogFactory is tied to the Activity returned by the provider at call time. A factory
     * built for one screen must not be reused on another.
     */
    fun createDialogFactory(): DialogFactory {
      val factory = DialogFactory()
      factory.activity = activityProvider.get()
      val applicationComponent = this.applicationComponent
      // The accent colour and the resource retriever are read from the application component on
      // every call, so each factory sees the current values.
      factory.accentColor = applicationComponent.getAccentColor()
      factory.resourceRetriever = applicationComponent.getResourceRetriever()
      applicationComponent.getSpeedUnit()
      applicationComponent.getDistanceUnit()
      return factory
    }

    /**
     * The plan definition factory gets its own ElraLorRepository, and with it a separate
     * ElraLorMapper and ClubSubscribedContentRepository.
     */
    fun createElraLorFactory(): ElraLorFactory {
      val factory = ElraLorFactory()
      factory.elraLorRepository = createElraLorRepository()
      factory.resourceRetriever = applicationComponent.getResourceRetriever()
      factory.goalRetrieveInteractor = createGoalRetrieveInteractor()
      return factory
    }

    /**
     * The group search presenter gets a new SearchGroupsBus.
     */
    override fun injectGroupSearchActivity(groupSearchActivity: GroupSearchActivity) {
      val presenter = GroupSearchPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      presenter.searchGroupsBus = SearchGroupsBus()
      presenter.navigator = createNavigator()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      groupSearchActivity.presenter = presenter
    }

    /**
     * MedicalInfoDataMapper and MedicalInfoFactory each receive their own CoachClientRepository
     * instance. They do not share one.
     */
    override fun injectEditMedicalInfoActivity(editMedicalInfoActivity: EditMedicalInfoActivity) {
      val presenter = MedicalInfoPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      val model = MedicalInfoModel()
      model.medicalInfoRepository = createMedicalInfoRepository()
      val dataMapper = MedicalInfoDataMapper()
      dataMapper.coachClientRepository = createCoachClientRepository()
      // MedicalInfoMapper has no dependencies, so it is constructed directly.
      dataMapper.medicalInfoMapper = MedicalInfoMapper()
      model.medicalInfoDataMapper = dataMapper
      createUserDetails()
      presenter.model = model
      presenter.resourceRetriever = applicationComponent.getResourceRetriever()
      presenter.navigator = createNavigator()
      val factory = MedicalInfoFactory()
      factory.coachClientRepository = createCoachClientRepository()
      presenter.medicalInfoFactory = factory
      presenter.externalActionHandler = createExternalActionHandler()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      editMedicalInfoActivity.presenter = presenter
    }

    /**
     * The registration presenter is assigned to the activity before the dialog factory and
     * keyboard helper, so those two are set after the presenter is already attached.
     */
    override fun injectCmaCustomRegistrationActivity(cmaCustomRegistrationActivity: CmaCustomRegistrationActivity) {
      val presenter = CmaCustomRegistrationPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      presenter.navigator = createNavigator()
      presenter.networkDetector = createNetworkDetector()
      presenter.cmaCustomAccessPresenter = createCmaCustomAccessPresenter()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.dateFormatter = DateFormatter()
      cmaCustomRegistrationActivity.presenter = presenter
      createUserDetails()
      applicationComponent.getAppConfiguration()
      cmaCustomRegistrationActivity.dialogFactory = createDialogFactory()
      cmaCustomRegistrationActivity.keyboardHelper = AdjustResizeKeyboardHelper()
    }

    /**
     * The diary event interactor gets a new DiaryEventItemMapper and its own ActivityDataMapper.
     */
    fun createDiaryEventItemInteractor(): DiaryEventItemInteractor {
      val interactor = DiaryEventItemInteractor()
      interactor.mapper = DiaryEventItemMapper()
      interactor.userDetails = createUserDetails()
      createActivityRepository()
      interactor.activityDataMapper = createActivityDataMapper()
      return interactor
    }

    /**
     * The activity mapper is taken from getActivityMapper, so it comes from an accessor rather
     * than from a fresh construction in this method.
     */
    fun createElraLorMapper(): ElraLorMapper {
      val mapper = ElraLorMapper()
      mapper.activityMapper = getActivityMapper()
      mapper.resourceRetriever = applicationComponent.getResourceRetriever()
      mapper.userDetails = createUserDetails()
      return mapper
    }

    /**
     * The coach client detail screen wires two presenters. BriroToPresenter is assigned
     * first, then the colours and dialog factory, and last ActivateCoachClientPresenter.
     */
    override fun injectBriroToActivity(briroToActivity: BriroToActivity) {
      briroToActivity.imageLoader = createImageLoader()
      val presenter = BriroToPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      SyncBus()
      presenter.navigator = createNavigator()
      presenter.externalActionHandler = createExternalActionHandler()
      val applicationComponent = this.applicationComponent
      presenter.resourceRetriever = applicationComponent.getResourceRetriever()
      presenter.clubFeatures = createClubFeatures()
      presenter.imagePickerController = createImagePickerController()
      // This presenter needs the AppCompatActivity type, so it reads appCompatActivityProvider
      // rather than activityProvider.
      presenter.activity = appCompatActivityProvider.get()
      presenter.bitmapResizer = BitmapResizer()
      val memberPictureInteractor = MemberPictureInteractor()
      memberPictureInteractor.coachClientRepository = createCoachClientRepository()
      memberPictureInteractor.coachClientDataMapper = createCoachClientDataMapper()
      // ImageApiRepository is created through its generated factory, and its api client is set
      // through the generated members injector. The repository is attached only after that
      // injection has run.
      val imageApiRepository: ImageApiRepository = ImageApiRepository_Factory.newInstance()
      ImageApiRepository_MembersInjector.injectApiClient(imageApiRepository, createRetrofitApiClient())
      memberPictureInteractor.imageApiRepository = imageApiRepository
      presenter.memberPictureInteractor = memberPictureInteractor
      presenter.memberPermissionsRepository = MemberPermissionsRepository()
      presenter.userDetails = createUserDetails()
      presenter.networkDetector = createNetworkDetector()
      createCoachClientDataMapper()
      // The goal interactor combines the medical info repository and goal retrieval, each freshly
      // created.
      val coachClientGoalInteractor = CoachClientGoalInteractor()
      coachClientGoalInteractor.medicalInfoRepository = createMedicalInfoRepository()
      coachClientGoalInteractor.goalRetrieveInteractor = createGoalRetrieveInteractor()
      presenter.coachClientGoalInteractor = coachClientGoalInteractor
      presenter.coachClientRepository = createCoachClientRepository()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.navigationFabInteractor = createNavigationFabInteractor()
      presenter.syncWorkerManager = createSyncWorkerManager()
      briroToActivity.presenter = presenter
      createUserDetails()
      briroToActivity.accentColor = applicationComponent.getAccentColor()
      briroToActivity.primaryColor = applicationComponent.getPrimaryColor()
      applicationComponent.getDimensionConverter()
      briroToActivity.dialogFactory = createDialogFactory()
      val activateCoachClientPresenter = ActivateCoachClientPresenter()
      activateCoachClientPresenter.lifecycle = lifecycleProvider.get()
      activateCoachClientPresenter.userDetails = createUserDetails()
      activateCoachClientPresenter.coachClientRepository = createCoachClientRepository()
      val activationInteractor = CoachClientActivationInteractor()
      // ClubMemberRequester is created through its generated factory. It receives createApiClient,
      // not createRetrofitApiClient as the image repository does.
      val requester: ClubMemberRequester = ClubMemberRequester_Factory.newInstance()
      requester.apiClient = createApiClient()
      activationInteractor.clubMemberRequester = requester
      activationInteractor.coachClientDataMapper = createCoachClientDataMapper()
      activationInteractor.userDetails = createUserDetails()
      activateCoachClientPresenter.coachClientActivationInteractor = activationInteractor
      activateCoachClientPresenter.navigator = createNavigator()
      SyncBus()
      activateCoachClientPresenter.networkDetector = createNetworkDetector()
      // The activation presenter gets a new ActivateClientBus instance of its own.
      activateCoachClientPresenter.activateClientBus = ActivateClientBus()
      activateCoachClientPresenter.syncWorkerManager = createSyncWorkerManager()
      activateCoachClientPresenter.analyticsInteractor = createAnalyticsInteractor()
      briroToActivity.activateCoachClientPresenter = activateCoachClientPresenter
    }

    /**
     * The colours are read from the application component before the presenter is built. The
     * presenter gets the application context, not the activity context.
     */
    override fun injectCoachAntSessionActivity(coachAntSessionActivity: CoachAntSessionActivity) {
      coachAntSessionActivity.imageLoader = createImageLoader()
      val applicationComponent = this.applicationComponent
      coachAntSessionActivity.primaryColor = applicationComponent.getPrimaryColor()
      coachAntSessionActivity.accentColor = applicationComponent.getAccentColor()
      createClubFeatures()
      coachAntSessionActivity.autologinUrlGenerator = createAutologinUrlGenerator()
      val presenter = CoachAntSessionPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      // getApplicationContext is a different accessor from the getContext used in
      // createDeeplinkHandler and createDiaryItemInteractor.
      val context = applicationComponent.getApplicationContext()
      Preconditions.c(context)
      presenter.context = context
      presenter.clubFeatures = createClubFeatures()
      presenter.navigator = createNavigator()
      presenter.networkDetector = createNetworkDetector()
      presenter.userDetails = createUserDetails()
      presenter.activityDefinitionRepository = createActivityDefinitionRepository()
      coachAntSessionActivity.presenter = presenter
      coachAntSessionActivity.dialogFactory = createDialogFactory()
    }

    /**
     * The compose post screen receives two navigators and two external action handlers. Each pair
     * are separate instances, because every create* call builds anew.
     */
    override fun injectComposePostActivity(composePostActivity: ComposePostActivity) {
      val applicationComponent = this.applicationComponent
      composePostActivity.baseActivityDependency = applicationComponent.getBaseActivityDependency()
      composePostActivity.navigator = createNavigator()
      composePostActivity.reviewDialogPresenter = createReviewDialogPresenter()
      composePostActivity.syncBus = SyncBus()
      composePostActivity.userDetails = createUserDetails()
      composePostActivity.externalActionHandler = createExternalActionHandler()
      composePostActivity.resourceRetriever = applicationComponent.getResourceRetriever()
      // As on the coach client screen, the api client is injected into ImageApiRepository before
      // the repository is assigned to the activity.
      val imageApiRepository: ImageApiRepository = ImageApiRepository_Factory.newInstance()
      ImageApiRepository_MembersInjector.injectApiClient(imageApiRepository, createRetrofitApiClient())
      composePostActivity.imageApiRepository = imageApiRepository
      composePostActivity.imageLoader = createImageLoader()
      composePostActivity.permissionRequester = createPermissionRequester()
      composePostActivity.fitnessImageInteractor = createFitnessImageInteractor()
      composePostActivity.clubFeatures = createClubFeatures()
      composePostActivity.composePostExternalActionHandler = createExternalActionHandler()
      composePostActivity.composePostNavigator = createNavigator()
      // The state provider needs only user details and is built inline.
      val stateProvider = ComposePostStateProvider()
      stateProvider.userDetails = createUserDetails()
      composePostActivity.stateProvider = stateProvider
      composePostActivity.analyticsInteractor = createAnalyticsInteractor()
      composePostActivity.messageApiRepository = createMessageApiRepository()
      composePostActivity.baseApiClient = createBaseApiClient()
    }

    /**
     * The diary item interactor assembles the video workout interactor, the day info mapper and
     * the GPS path interactor inline. Each of these receives its own UserDetails.
     */
    fun createDiaryItemInteractor(): DiaryItemInteractor {
      val interactor = DiaryItemInteractor()
      interactor.userDetails = createUserDetails()
      val videoWorkoutItemInteractor = DiaryVideoWorkoutItemInteractor()
      videoWorkoutItemInteractor.userDetails = createUserDetails()
      videoWorkoutItemInteractor.imageLoader = createImageLoader()
      interactor.videoWorkoutItemInteractor = videoWorkoutItemInteractor
      interactor.habitWeekInteractor = createHabitWeekInteractor()
      val applicationComponent = this.applicationComponent
      // The context comes from the application component.
      val context = applicationComponent.getContext()
      Preconditions.c(context)
      interactor.context = context
      interactor.progressLoggingInteractor = createProgressLoggingInteractor()
      val activityItemRepository = DiaryActivityItemRepository()
      val dayInfoMapper = DiaryDayInfoMapper()
      dayInfoMapper.resourceRetriever = applicationComponent.getResourceRetriever()
      dayInfoMapper.userDetails = createUserDetails()
      // The GPS path interactor is finished before the day info mapper takes it, and the mapper is
      // finished before the activity item repository takes it.
      val gpsPathInteractor = TrainingSessionGpsPathInteractor()
      gpsPathInteractor.userDetails = createUserDetails()
      dayInfoMapper.gpsPathInteractor = gpsPathInteractor
      activityItemRepository.dayInfoMapper = dayInfoMapper
      activityItemRepository.userDetails = createUserDetails()
      interactor.activityItemRepository = activityItemRepository
      interactor.eventItemInteractor = createDiaryEventItemInteractor()
      // The habit repository is obtained through a get* accessor, unlike most collaborators here.
      interactor.habitRepository = getHabitRepository()
      interactor.clubFeatures = createClubFeatures()
      return interactor
    }

    /**
     * Each call builds a new ElraLorRepository with its own mapper, activity repository and
     * ClubSubscribedContentRepository.
     */
    fun createElraLorRepository(): ElraLorRepository {
      val repository = ElraLorRepository()
      repository.elraLorMapper = createElraLorMapper()
      repository.activityRepository = createActivityRepository()
      repository.clubFeatures = createClubFeatures()
      val subscribedContentRepository = ClubSubscribedContentRepository()
      val subscribedContentMapper = ClubSubscribedContentMapper()
      createUserDetails()
      // The subscribed content mapper is assigned before user details on the subscribed content
      // repository. Both are set before the repository is attached.
      subscribedContentRepository.mapper = subscribedContentMapper
      subscribedContentRepository.userDetails = createUserDetails()
      repository.clubSubscribedContentRepository = subscribedContentRepository
      return repository
    }

    /**
     * The keyboard helper is set after the presenter.
     */
    override fun injectEditClientBasicInfoActivity(editClientBasicInfoActivity: EditClientBasicInfoActivity) {
      val applicationComponent = this.applicationComponent
      applicationComponent.getDimensionConverter()
      editClientBasicInfoActivity.baseActivityDependency = applicationComponent.getBaseActivityDependency()
      val presenter = EditClientBasicInfoPresenter()
      presenter.lifecycle = this.lifecycleProvider.get()
      presenter.editCoachClientInteractor = createEditCoachClientInteractor()
      presenter.dateFormatter = DateFormatter()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.clubFeatures = createClubFeatures()
      editClientBasicInfoActivity.presenter = presenter
      editClientBasicInfoActivity.keyboardHelper = AdjustResizeKeyboardHelper()
    }

    /**
     * The webview screen receives only the base activity dependency and an analytics interactor.
     */
    override fun injectFlexibleScheduleWebviewActivity(flexibleScheduleWebviewActivity: FlexibleScheduleWebviewActivity) {
      val applicationComponent = this.applicationComponent
      applicationComponent.getDimensionConverter()
      flexibleScheduleWebviewActivity.baseActivityDependency = applicationComponent.getBaseActivityDependency()
      flexibleScheduleWebviewActivity.analyticsInteractor = createAnalyticsInteractor()
    }

    /**
     * The likers presenter gets a new UserListBus and a UserListItemMapper without dependencies.
     */
    override fun injectUserLikersActivity(userLikersActivity: UserLikersActivity) {
      val presenter = UserLikersPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      presenter.navigator = createNavigator()
      presenter.userListBus = UserListBus()
      presenter.networkDetector = createNetworkDetector()
      presenter.userCompactApiRepository = createUserCompactApiRepository()
      presenter.userListItemMapper = UserListItemMapper()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      userLikersActivity.presenter = presenter
    }

    /**
     * Each DurationFormatter gets the resource retriever of the application component and nothing
     * else.
     */
    fun createDurationFormatter(): DurationFormatter {
      val durationFormatter: DurationFormatter = DurationFormatter()
      durationFormatter.resourceRetriever = applicationComponent.getResourceRetriever()
      return durationFormatter
    }
  }
}
