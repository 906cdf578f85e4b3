package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.common.data.api.AppInformationProvider
import velrato.android.common.data.api.CertificateTransparencyProvider
import velrato.android.common.data.api.MicroservicesNetworkingFactory
import velrato.android.common.data.api.MonolithRetrofitFactory
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository_Factory
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository_MembersInjector
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.media.client.PollApiRepository_Factory
import velrato.android.common.domain.api.media.client.PollApiRepository_MembersInjector
import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.message.requester.MessageRequester_Factory
import velrato.android.common.domain.api.message.requester.MessageRequester_MembersInjector
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_Factory
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.clubfeatures.ClubFeatureRepository
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.message.MessageMapper
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.common.domain.model.userprofile.UserProfileMapper
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.screen.adminsettings.AdminSettingsActivity
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.common.presentation.screen.webpage.presenter.WebPagePresenter
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice
import velrato.android.features.devices.presentation.heartratebox.HeartRateSessionStateHelper
import velrato.android.features.heartrate.presentation.widget.ObvadorWebPageActivity
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemFactory
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemMapper
import velrato.android.features.progress.presentation.bodycomposition.presenter.PieChartItemMapper
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.domain.api.clubevent.requester.ClubEventRequester
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncInteractor
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncTask
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemMapper
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemRepository
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventHeartRateSessionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterPrefsInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.SchedulePresenter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelItemMapper
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelItemRepository

/**
 * Dagger component for fitness screens. Each inject and create call builds a fresh object graph;
 * no value is cached in this class, so two calls never share an instance unless the provider or
 * applicationComponent returns the same one.
 */
@DaggerGenerated
class DaggerFitnessActivityComponent {
  /**
   * Holds the parent applicationComponent, the navigation module and the activity-scoped
   * providers. Every factory method here reads from these five fields, so they must be set before
   * any inject call.
   */
  class FitnessActivityComponentImpl : FitnessActivityComponent {
    @JvmField
    val applicationComponent: ApplicationComponent

    @JvmField
    val navigationModule: FitnessLibraryNavigationModule

    /**
     * Lifecycle, Activity and Context come from providers. Each get() call is made at injection
     * time, so the injected object holds whatever the provider returned at that moment.
     */
    @JvmField
    val lifecycleProvider: Provider<Lifecycle>

    @JvmField
    val activityProvider: Provider<Activity>

    @JvmField
    val contextProvider: Provider<Context>

    /**
     * Created through the generated factory and then member-injected. apiClient is assigned
     * directly while the other three fields go through the MembersInjector, so all four must be
     * set before the requester is used.
     */
    fun newMessageRequester(): MessageRequester {
      val messageRequester = MessageRequester_Factory.newInstance()
      messageRequester.apiClient = createApiClient()
      MessageRequester_MembersInjector.injectMessageMapper(messageRequester, MessageMapper())
      MessageRequester_MembersInjector.injectUserDetails(messageRequester, createUserDetails())
      MessageRequester_MembersInjector.injectRetrofitApiClient(messageRequester,
          createRetrofitApiClient())
      return messageRequester
    }

    /**
     * Shared by injectWebPageActivity and injectObvadorWebPage. Each call returns a new presenter,
     * so the two screens never share presenter state.
     */
    fun createWebPagePresenter(): WebPagePresenter {
      val webPagePresenter = WebPagePresenter()
      webPagePresenter.lifecycle = lifecycleProvider.get()
      webPagePresenter.externalActionHandler = createExternalActionHandler()
      webPagePresenter.analyticsInteractor = createAnalyticsInteractor()
      webPagePresenter.userDetails = createUserDetails()
      return webPagePresenter
    }

    /**
     * The repository gets its mapper before it is handed to the interactor, and the interactor is
     * complete before the presenter receives it. Keep this order if fields are added, so nothing
     * downstream sees a half-built dependency.
     */
    override fun injectClubSwitcherActivity(activity: ClubSwitcherActivity) {
      val presenter = ClubSwitcherPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      val retrieveInteractor = ClubSwitcherRetrieveInteractor()
      val itemRepository = ClubSwitcherItemRepository()
      itemRepository.mapper = ClubSwitcherItemMapper()
      retrieveInteractor.repository = itemRepository
      retrieveInteractor.userDetails = createUserDetails()
      presenter.retrieveInteractor = retrieveInteractor
      presenter.clubFeatures = createClubFeatures()
      presenter.navigator = createNavigator()
      presenter.switchClub = switchClub()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.syncWorkerManager = createSyncWorkerManager()
      activity.presenter = presenter
      val adapter = ClubSwitcherAdapter()
      adapter.imageLoader = createImageLoader()
      // The primary colour is read once, when the adapter is created. A colour change later does
      // not reach an adapter that already exists.
      adapter.primaryColor = applicationComponent.getPrimaryColor()
      activity.adapter = adapter
    }

    override fun injectWebPageActivity(activity: WebPageActivity) {
      activity.presenter = createWebPagePresenter()
      activity.externalActionHandler = createExternalActionHandler()
      activity.permissionRequester = createPermissionRequester()
      activity.keyboardHelper = AdjustResizeKeyboardHelper()
    }

    /**
     * Only the returned BodyMetricDataMapper reaches the caller. The database lookup, the
     * BodyMetricMapper with its converter, and the createUserDetails() result are built and then
     * dropped. They matter only for any side effects of those calls.
     */
    fun createBodyMetricDataMapper(): BodyMetricDataMapper {
      val bodyMetricDataMapper = BodyMetricDataMapper()
      applicationComponent.getSqliteDatabase()
      BodyMetricMapper().bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      createUserDetails()
      return bodyMetricDataMapper
    }

    /**
     * Both networking factories read the context through Preconditions.c before assigning it.
     * Removing that call would let a null from applicationComponent reach factory.context without
     * failing here.
     */
    fun createMicroservicesNetworkingFactory(): MicroservicesNetworkingFactory {
      val factory = MicroservicesNetworkingFactory()
      factory.userDetails = createUserDetails()
      val context: Context = applicationComponent.getContext()
      Preconditions.c(context)
      factory.context = context
      factory.userCredentialsProvider = createUserCredentialsProvider()
      factory.certificateTransparencyProvider = CertificateTransparencyProvider()
      factory.appInformationProvider = AppInformationProvider()
      factory.actAsOtherAccountProvider = createActAsOtherAccountProvider()
      return factory
    }

    /**
     * The mapper is fully populated before repository.mapper is assigned.
     */
    fun createJalsaRelItemRepository(): JalsaRelItemRepository {
      val repository = JalsaRelItemRepository()
      val mapper = JalsaRelItemMapper()
      mapper.resourceRetriever = applicationComponent.getResourceRetriever()
      mapper.userDetails = createUserDetails()
      mapper.durationFormatter = createDurationFormatter()
      mapper.activityMapper = activityMapper()
      repository.mapper = mapper
      return repository
    }

    /**
     * The Navigator is used here as accessNavigator. SyncBus and DevSettingsModel are created new
     * for each injection.
     */
    override fun injectAdminSettingsActivity(activity: AdminSettingsActivity) {
      activity.sessionHandler = applicationComponent.getSessionHandler()
      activity.dialogFactory = createDialogFactory()
      activity.userDetails = createUserDetails()
      activity.emailRequester = createEmailAccessRequester()
      activity.syncWorkerManager = createSyncWorkerManager()
      activity.syncBus = SyncBus()
      activity.devSettingsModel = DevSettingsModel()
      val navigator: Navigator = createNavigator()
      activity.accessNavigator = navigator
    }

    /**
     * This builds the largest graph in the component. Every nested requester, sync task and
     * repository is created fresh, so the presenter never shares them with other screens.
     */
    override fun injectScheduleEventDetailActivity(activity: ScheduleEventDetailActivity) {
      activity.imageLoader = createImageLoader()
      activity.userDetails = createUserDetails()
      val presenter = ScheduleEventDetailPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      val retrieveInteractor = ScheduleEventRetrieveInteractor()
      // The schedule requester needs all three clients set, because it is handed to the interactor
      // fully configured.
      val scheduleRequester = ScheduleRequester()
      scheduleRequester.apiClient = createApiClient()
      scheduleRequester.dateFormatter = DateFormatter()
      scheduleRequester.retrofitApiClient = createRetrofitApiClient()
      retrieveInteractor.scheduleRequester = scheduleRequester
      retrieveInteractor.scheduleEventMapper = createScheduleEventMapper()
      retrieveInteractor.apiClient = createFitnessApiClient()
      retrieveInteractor.commonApiClient = createRetrofitApiClient()
      presenter.retrieveInteractor = retrieveInteractor
      presenter.userDetails = createUserDetails()
      presenter.clubFeatures = createClubFeatures()
      val clubFeatureRepository = ClubFeatureRepository()
      clubFeatureRepository.clubFeatureMapper = ClubFeatureMapper()
      presenter.clubFeatureRepository = clubFeatureRepository
      // The club-event sync task owns its own DownloadClubEvents chain. The requester gets its
      // mapper and API client before it goes into downloadClubEvents.
      val clubEventSyncTask = ClubEventSyncTask()
      val downloadClubEvents = DownloadClubEvents()
      val clubEventRequester = ClubEventRequester()
      clubEventRequester.mapper = ClubEventMapper()
      clubEventRequester.apiClient = createFitnessApiClient()
      downloadClubEvents.clubEventRequester = clubEventRequester
      downloadClubEvents.clubEventDataMapper = ClubEventDataMapper()
      downloadClubEvents.userDetails = createUserDetails()
      downloadClubEvents.reminderNotificationController = createReminderNotificationController()
      clubEventSyncTask.downloadClubEvents = downloadClubEvents
      clubEventSyncTask.syncPermissionInteractor = syncPermissionInteractor()
      presenter.clubEventSyncTask = clubEventSyncTask
      // The booked-events task gets its own ClubEventMapper and ClubEventDataMapper instances,
      // separate from the ones in the download chain above. The createClubFeatures() call between
      // them has its result discarded.
      val bookedEventsSyncTask = FlexibleScheduleBookedEventsSyncTask()
      bookedEventsSyncTask.syncInteractor = FlexibleScheduleBookedEventsSyncInteractor()
      bookedEventsSyncTask.apiClient = createFitnessApiClient()
      bookedEventsSyncTask.userDetails = createUserDetails()
      bookedEventsSyncTask.clubEventMapper = ClubEventMapper()
      bookedEventsSyncTask.clubEventDataMapper = ClubEventDataMapper()
      createClubFeatures()
      bookedEventsSyncTask.syncPermissionInteractor = syncPermissionInteractor()
      bookedEventsSyncTask.reminderNotificationController = createReminderNotificationController()
      presenter.flexibleScheduleBookedEventsSyncTask = bookedEventsSyncTask
      presenter.syncWorkerManager = createSyncWorkerManager()
      presenter.clubRepository = createClubRepository()
      // Built through the generated factory. The mapper is fully wired, including the
      // subscribed-content mapper, before it is injected. The createUserDetails() result in
      // between is not kept.
      val clubRequesterRepository: ClubRequesterRepository =
          ClubRequesterRepository_Factory.newInstance()
      val clubMapper = ClubMapper()
      clubMapper.clubFeatureMapper = ClubFeatureMapper()
      val subscribedContentMapper = ClubSubscribedContentMapper()
      createUserDetails()
      clubMapper.clubSubscribedContentMapper = subscribedContentMapper
      ClubRequesterRepository_MembersInjector.injectClubMapper(clubRequesterRepository, clubMapper)
      ClubRequesterRepository_MembersInjector.injectRetrofitApiClient(clubRequesterRepository,
          createRetrofitApiClient())
      ClubRequesterRepository_MembersInjector.injectUserDetails(clubRequesterRepository,
          createUserDetails())
      presenter.clubRequesterRepository = clubRequesterRepository
      presenter.activityCalorieCalculator = createActivityCalorieCalculator()
      presenter.navigator = createNavigator()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.networkDetector = createNetworkDetector()
      presenter.externalActionHandler = createExternalActionHandler()
      presenter.bluetoothDeviceHeartRateInteractor = createBluetoothDeviceHeartRateInteractor()
      // The helper and the presenter each call activityProvider.get() on their own. They share the
      // same Activity only if the provider returns the same one each time.
      val heartRateSessionStateHelper = HeartRateSessionStateHelper()
      heartRateSessionStateHelper.activity = activityProvider.get()
      presenter.heartRateSessionStateHelper = heartRateSessionStateHelper
      presenter.activity = activityProvider.get()
      presenter.navigatorExternalDevices = createNavigatorExternalDevices()
      presenter.heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
      presenter.gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
      presenter.activityRepository = createActivityRepository()
      // This createImageLoader() result is discarded. The activity receives its image loader at
      // the top of this method.
      createImageLoader()
      presenter.activityDataMapper = createActivityDataMapper()
      val heartRateSessionRetrieveInteractor = ScheduleEventHeartRateSessionRetrieveInteractor()
      heartRateSessionRetrieveInteractor.activity = activityProvider.get()
      presenter.heartRateSessionRetrieveInteractor = heartRateSessionRetrieveInteractor
      presenter.resourceRetriever = applicationComponent.getResourceRetriever()
      presenter.durationFormatter = createDurationFormatter()
      presenter.permissionChecker = createPermissionChecker()
      presenter.zallaFenBeat = createZallaFenBeat()
      presenter.clubMemberRepository = createClubMemberRepository()
      activity.presenter = presenter
      activity.dialogFactory = createDialogFactory()
      // Only the accent colour is kept. The primary colour read just before it is discarded.
      applicationComponent.getPrimaryColor()
      activity.accentColor = applicationComponent.getAccentColor()
      activity.dateFormatter = DateFormatter()
      activity.permissionRequester = createPermissionRequester()
      val navigator: Navigator = createNavigator()
      activity.trainingNavigator = navigator
      activity.clubFeatures = createClubFeatures()
    }

    /**
     * This mirrors createMicroservicesNetworkingFactory but adds platformUrl. The context goes
     * through the same Preconditions.c check.
     */
    fun createMonolithRetrofitFactory(): MonolithRetrofitFactory {
      val factory = MonolithRetrofitFactory()
      factory.platformUrl = applicationComponent.getPlatformUrl()
      factory.userCredentialsProvider = createUserCredentialsProvider()
      factory.actAsOtherAccountProvider = createActAsOtherAccountProvider()
      factory.certificateTransparencyProvider = CertificateTransparencyProvider()
      factory.appInformationProvider = AppInformationProvider()
      val context: Context = applicationComponent.getContext()
      Preconditions.c(context)
      factory.context = context
      return factory
    }

    /**
     * The list item mapper gets its resource retriever before being attached, so preview items can
     * resolve strings when they are mapped.
     */
    fun createWorkoutPreviewRetrieveInteractor(): WorkoutPreviewRetrieveInteractor {
      val interactor = WorkoutPreviewRetrieveInteractor()
      interactor.elraLorRepository = createElraLorRepository()
      interactor.planInstanceRepository = createPlanInstanceRepository()
      val listItemMapper = WorkoutPreviewListItemMapper()
      listItemMapper.resourceRetriever = applicationComponent.getResourceRetriever()
      interactor.workoutPreviewListItemMapper = listItemMapper
      interactor.goalRetrieveInteractor = createGoalRetrieveInteractor()
      return interactor
    }

    /**
     * This is the same as injectWebPageActivity, plus club features, user details and a navigator.
     */
    override fun injectObvadorWebPage(activity: ObvadorWebPageActivity) {
      activity.presenter = createWebPagePresenter()
      activity.externalActionHandler = createExternalActionHandler()
      activity.permissionRequester = createPermissionRequester()
      activity.keyboardHelper = AdjustResizeKeyboardHelper()
      activity.clubFeatures = createClubFeatures()
      activity.userDetails = createUserDetails()
      val navigator: Navigator = createNavigator()
      activity.navigator = navigator
    }

    /**
     * Two separate UserProfileApiRepository instances are built: one for the retrieve interactor
     * and one for the activity. Each has its own mapper and client. Merging them would make the
     * two share one instance.
     */
    override fun injectUserProfileActivity(activity: UserProfileActivity) {
      activity.imageLoader = createImageLoader()
      val retrieveInteractor = UserProfileRetrieveInteractor()
      retrieveInteractor.userDetails = createUserDetails()
      retrieveInteractor.retrofitApiClient = createRetrofitApiClient()
      retrieveInteractor.socialUpdateMapper = SocialUpdateMapper()
      val profileApiRepository: UserProfileApiRepository =
          UserProfileApiRepository_Factory.newInstance()
      UserProfileApiRepository_MembersInjector.injectRetrofitApiClient(profileApiRepository,
          createRetrofitApiClient())
      val profileMapper = UserProfileMapper()
      profileMapper.userDetails = createUserDetails()
      UserProfileApiRepository_MembersInjector.injectUserProfileMapper(profileApiRepository,
          profileMapper)
      retrieveInteractor.userProfileApiRepository = profileApiRepository
      activity.retrieveInteractor = retrieveInteractor
      activity.socialUpdateApiRepository = socialUpdateApiRepository()
      activity.messageApiRepository = createMessageApiRepository()
      activity.userDetails = createUserDetails()
      activity.deeplinkHandler = createDeeplinkHandler()
      activity.durationFormatter = createDurationFormatter()
      activity.navigator = createNavigator()
      val activityProfileApiRepository: UserProfileApiRepository =
          UserProfileApiRepository_Factory.newInstance()
      UserProfileApiRepository_MembersInjector.injectRetrofitApiClient(activityProfileApiRepository,
          createRetrofitApiClient())
      val activityProfileMapper = UserProfileMapper()
      activityProfileMapper.userDetails = createUserDetails()
      UserProfileApiRepository_MembersInjector.injectUserProfileMapper(activityProfileApiRepository,
          activityProfileMapper)
      activity.userProfileApiRepository = activityProfileApiRepository
      activity.permissionRequester = createPermissionRequester()
      activity.fitnessImageInteractor = createFitnessImageInteractor()
      activity.bitmapResizer = BitmapResizer()
      activity.externalActionHandler = createExternalActionHandler()
      activity.userProfileImageInteractor = createUserProfileImageInteractor()
      activity.analyticsInteractor = createAnalyticsInteractor()
      activity.blockUserInteractor = BlockUserInteractor()
      activity.reportPresenter = createReportPresenter()
      activity.clubFeatures = createClubFeatures()
      // The body composition graph uses two separate BodyMetricValueUnitFormatter instances: one
      // inside the list item mapper and one on the interactor. Each gets its own duration
      // formatter and converter.
      val bodyCompositionInteractor = BodyCompositionInteractor()
      val pieChartItemMapper = PieChartItemMapper()
      pieChartItemMapper.context = contextProvider.get()
      pieChartItemMapper.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      pieChartItemMapper.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
      bodyCompositionInteractor.pieChartItemMapper = pieChartItemMapper
      bodyCompositionInteractor.resourceRetriever = applicationComponent.getResourceRetriever()
      val listItemMapper = BodyCompositionListItemMapper()
      listItemMapper.context = contextProvider.get()
      listItemMapper.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
      val listItemValueFormatter = BodyMetricValueUnitFormatter()
      listItemValueFormatter.durationFormatter = createDurationFormatter()
      listItemValueFormatter.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      listItemMapper.bodyMetricValueUnitFormatter = listItemValueFormatter
      // This converter result is discarded.
      createBodyMetricUnitSystemConverter()
      bodyCompositionInteractor.bodyCompositionListItemMapper = listItemMapper
      bodyCompositionInteractor.listItemFactory = BodyCompositionListItemFactory()
      val valueUnitFormatter = BodyMetricValueUnitFormatter()
      valueUnitFormatter.durationFormatter = createDurationFormatter()
      valueUnitFormatter.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      bodyCompositionInteractor.bodyMetricValueUnitFormatter = valueUnitFormatter
      bodyCompositionInteractor.userDetails = createUserDetails()
      bodyCompositionInteractor.bodyMetricRepository = createBodyMetricRepository()
      bodyCompositionInteractor.definitionRepository = createBodyMetricDefinitionRepository()
      bodyCompositionInteractor.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      activity.bodyCompositionInteractor = bodyCompositionInteractor
      activity.zallaFenOnyx = provideZallaFenOnyx()
      activity.dateFormatter = DateFormatter()
      activity.baseApiClient = createBaseApiClient()
      // The poll repository gets its client and user details through the MembersInjector before it
      // is assigned.
      val pollApiRepository: PollApiRepository = PollApiRepository_Factory.newInstance()
      PollApiRepository_MembersInjector.injectRetrofitApiClient(pollApiRepository,
          createRetrofitApiClient())
      PollApiRepository_MembersInjector.injectUserDetails(pollApiRepository, createUserDetails())
      activity.pollApiRepository = pollApiRepository
      activity.networkDetector = createNetworkDetector()
    }

    fun createBodyMetricFactory(): BodyMetricFactory {
      val factory = BodyMetricFactory()
      factory.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      factory.userDetails = createUserDetails()
      factory.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
      return factory
    }

    /**
     * The repository built at the end is not kept, so the returned interactor works from the db
     * and mappers set above.
     */
    fun createMoveActivitiesInteractor(): MoveActivitiesInteractor {
      val interactor = MoveActivitiesInteractor()
      interactor.db = applicationComponent.getSqliteDatabase()
      interactor.activityInfoRepository = activityInfoRepository()
      interactor.calorieCalculator = createActivityCalorieCalculator()
      interactor.activityDataMapper = createActivityDataMapper()
      interactor.userDetails = createUserDetails()
      createActivityRepository()
      return interactor
    }

    /**
     * The presenter and the activity each get their own Navigator, and every createUserDetails()
     * and createClubFeatures() call makes a new value. The results of the calls made right after
     * the interactor is created are dropped.
     */
    override fun injectScheduleActivity(activity: ScheduleActivity) {
      activity.sessionHandler = applicationComponent.getSessionHandler()
      activity.fitnessNavigator = createNavigator()
      activity.reviewDialogPresenter = createReviewDialogPresenter()
      activity.syncBus = SyncBus()
      activity.userDetails = createUserDetails()
      activity.externalActionHandler = createExternalActionHandler()
      activity.resourceRetriever = applicationComponent.getResourceRetriever()
      val presenter = SchedulePresenter()
      presenter.lifecycle = lifecycleProvider.get()
      presenter.navigator = createNavigator()
      presenter.userDetails = createUserDetails()
      // The filter interactor is fully wired before the schedule interactor takes it. This
      // interactor in turn is complete before presenter.interactor is set.
      val scheduleInteractor = ScheduleInteractor()
      createUserDetails()
      createClubFeatures()
      scheduleInteractor.resourceRetriever = applicationComponent.getResourceRetriever()
      scheduleInteractor.dateFormatter = DateFormatter()
      val filterInteractor = ScheduleFilterInteractor()
      filterInteractor.userDetails = createUserDetails()
      filterInteractor.clubFeatures = createClubFeatures()
      filterInteractor.apiClient = createRetrofitApiClient()
      filterInteractor.fitnessApiClient = createFitnessApiClient()
      filterInteractor.activityDefinitionRepository = createActivityDefinitionRepository()
      filterInteractor.scheduleFilterPrefsInteractor = ScheduleFilterPrefsInteractor()
      scheduleInteractor.filterInteractor = filterInteractor
      scheduleInteractor.scheduleRetrieveInteractor = scheduleRetrieveInteractor()
      presenter.interactor = scheduleInteractor
      presenter.networkDetector = createNetworkDetector()
      presenter.tabTipPrefsInteractor = TabTipPrefsInteractor()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.clubFeatures = createClubFeatures()
      val confirmationTextFactory = ConfirmationTextFactory()
      confirmationTextFactory.resourceRetriever = applicationComponent.getResourceRetriever()
      presenter.confirmationTextFactory = confirmationTextFactory
      activity.presenter = presenter
      activity.accentColor = applicationComponent.getAccentColor()
      // The dialog factory is created but never assigned to the activity.
      createDialogFactory()
    }

    /**
     * The presenter context comes from applicationComponent and is null-checked by
     * Preconditions.c. It is not the activity-scoped contextProvider.
     */
    override fun injectCmaAccessActivity(activity: CmaAccessActivity) {
      val presenter = CmaAccessPresenter()
      presenter.navigator = createNavigator()
      presenter.accessView = createAccessView()
      presenter.accessPresenter = createAccessPresenter()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.resourceRetriever = applicationComponent.getResourceRetriever()
      val context: Context = applicationComponent.getContext()
      Preconditions.c(context)
      presenter.context = context
      activity.presenter = presenter
      // The image loader, user details, deeplink handler, activity lookup and accent colour
      // created in these calls are discarded. Only the calls' side effects, if any, remain.
      createImageLoader()
      createUserDetails()
      activity.softKeyboardController = applicationComponent.getSoftKeyboardController()
      createDeeplinkHandler()
      activityProvider.get()
      activity.dialogFactory = createDialogFactory()
      applicationComponent.getAccentColor()
      activity.keyboardHelper = AdjustResizeKeyboardHelper()
      activity.resourceRetriever = applicationComponent.getResourceRetriever()
    }

    fun createBodyMetricRepository(): BodyMetricRepository {
      val repository = BodyMetricRepository()
      val mapper = BodyMetricMapper()
      mapper.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      repository.mapper = mapper
      return repository
    }

    /**
     * The package manager is checked with Preconditions.c before assignment, the same way contexts
     * are checked.
     */
    fun createMyzoneDevice(): MyzoneDevice {
      val device = MyzoneDevice()
      device.clubFeatures = createClubFeatures()
      val packageManager: PackageManager = applicationComponent.getPackageManager()
      Preconditions.c(packageManager)
      device.packageManager = packageManager
      device.resourceRetriever = applicationComponent.getResourceRetriever()
      device.userDetails = createUserDetails()
      return device
    }
  }
}
