package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.android.billingclient.api.BillingClient

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.ApiClient
import velrato.android.common.data.api.UserCredentialsProvider
import velrato.android.common.data.api.errorhandling.ApiErrorHandler
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.BaseApiClient_Factory
import velrato.android.common.domain.api.BaseApiClient_MembersInjector
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester_Factory
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository_Factory
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository_MembersInjector
import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItemMapper
import velrato.android.common.domain.api.visits.requester.ClubMemberVisitsApiRequester_Factory
import velrato.android.common.domain.api.visits.requester.ClubMemberVisitsApiRequester_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.module.app.AppActivityModule
import velrato.android.common.injection.module.app.AppActivityModule_ProvideBillingClientBuilderFactory
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesActivityFactory
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesAppCompatActivityFactory
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesContextFactory
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesFragmentActivityFactory
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesLifecycleFactory
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageLoader_Factory
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityInteractor
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityMapper
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.domain.model.healthconnect.VgHealthConnectClient
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.model.ZallaFenSymeTraModel
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.model.ZallaFenSettingsBus
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter.ZallaFenSymeTraPresenter
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.features.habits.domain.HabitBodyMetricDataInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncInteractor
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsInteractor
import velrato.android.features.progress.presentation.screen.selector.presenter.ProgressMetricsSelectorPresenter
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.presentation.base.BaseFragmentActivity
import velrato.android.virtuagym.presentation.screen.challenge.ChallengeTimeFormatter
import velrato.android.virtuagym.presentation.screen.challenge.detail.model.ChallengeDetailInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAdvancedPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAdvancedActivity
import velrato.android.virtuagym.presentation.screen.following.presenter.UserFollowingsPresenter
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity
import velrato.android.virtuagym.presentation.screen.group.membersearch.presenter.GroupMembersPresenter
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity
import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerActivity
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.presentation.screen.privacypolicy.PrivacyPolicyActivity
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.visit_history.screen.visits.VisitDetailActivity

// Dagger component for the fitness activities: the builder and the component implementation that
// injects the activities and builds the objects they depend on.
@DaggerGenerated
public class DaggerFitnessActivityComponent {

  /**
   * Filled by the caller before build(). appActivityModule and applicationComponent have no
   * default; only the navigation module is created here when left null.
   */
  public class Builder {
    @JvmField
    public var appActivityModule: AppActivityModule? = null

    @JvmField
    public var fitnessLibraryNavigationModule: FitnessLibraryNavigationModule? = null

    @JvmField
    public var applicationComponent: ApplicationComponent? = null

    /**
     * Creates a new instance of the {@link FitnessActivityComponent} with the current configuration of the builder.
     */
    public fun build(): FitnessActivityComponent {
      // The activity module is required because every scoped provider in the component is built
      // from it.
      Preconditions.a(AppActivityModule::class.java, appActivityModule)
      // The navigation module has a no-argument constructor, so it is the one dependency that may
      // be left unset and gets a fresh default.
      if (fitnessLibraryNavigationModule == null) {
        this.fitnessLibraryNavigationModule = FitnessLibraryNavigationModule()
      }
      Preconditions.a(ApplicationComponent::class.java, applicationComponent)
      // The non-null assertions throw if the activity module or application component was never
      // set, so build() never yields a component with missing dependencies.
      return FitnessActivityComponentImpl(appActivityModule!!, fitnessLibraryNavigationModule!!, applicationComponent!!)
    }
  }

  /**
   * One instance per activity. The six module-backed providers are memoised for the component's
   * lifetime. Every create* method builds a new object graph on each call, so two injections never
   * share those instances.
   */
  public class FitnessActivityComponentImpl(
    appActivityModule: AppActivityModule,
    @JvmField public val fitnessLibraryNavigationModule: FitnessLibraryNavigationModule,
    @JvmField public val applicationComponent: ApplicationComponent
  ) : FitnessActivityComponent {
    /**
     * All providers below come from the same activity module instance passed to the constructor,
     * so they describe the same activity.
     */
    @JvmField
    public val providesLifecycleProvider: Provider<Lifecycle>

    @JvmField
    public val provideBillingClientBuilderProvider: Provider<BillingClient.Builder>

    @JvmField
    public val providesActivityProvider: Provider<Activity>

    @JvmField
    public val providesContextProvider: Provider<Context>

    @JvmField
    public val providesAppCompatActivityProvider: Provider<AppCompatActivity>

    @JvmField
    public val providesFragmentActivityProvider: Provider<FragmentActivity>

    /**
     * DoubleCheck.provider wraps each factory so the module method runs at most once per
     * component. Later get() calls return the cached value, even across threads. Removing the
     * wrapper would give each injection a new Lifecycle, Activity or billing builder.
     */
    init {
      this.providesLifecycleProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesLifecycleFactory(appActivityModule))
      this.provideBillingClientBuilderProvider =
          DoubleCheck.provider(AppActivityModule_ProvideBillingClientBuilderFactory(appActivityModule))
      this.providesActivityProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesActivityFactory(appActivityModule))
      this.providesContextProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesContextFactory(appActivityModule))
      this.providesAppCompatActivityProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesAppCompatActivityFactory(appActivityModule))
      this.providesFragmentActivityProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesFragmentActivityFactory(appActivityModule))
    }

    /**
     * These builders need nothing from the component or its modules, so they are static and can be
     * called without an instance.
     */
    public companion object {
      @JvmStatic
      public fun createMedicalInfoRepository(): MedicalInfoRepository {
        // Gets its own CoachClientRepository rather than one shared with other consumers.
        val instance = MedicalInfoRepository()
        instance.mapper = MedicalInfoMapper()
        instance.coachClientRepository = createCoachClientRepository()
        return instance
      }

      @JvmStatic
      public fun createBodyMetricDefinitionRepository(): BodyMetricDefinitionRepository {
        val instance = BodyMetricDefinitionRepository()
        instance.mapper = BodyMetricDefinitionMapper()
        return instance
      }

      @JvmStatic
      public fun createCoachClientDataMapper(): CoachClientDataMapper {
        val instance = CoachClientDataMapper()
        instance.coachClientMapper = CoachClientMapper()
        return instance
      }

      @JvmStatic
      public fun createCoachClientRepository(): CoachClientRepository {
        val instance = CoachClientRepository()
        instance.mapper = CoachClientMapper()
        return instance
      }

      @JvmStatic
      public fun createPlanInstanceRepository(): PlanInstanceRepository {
        val instance = PlanInstanceRepository()
        instance.mapper = PlanInstanceMapper()
        return instance
      }

      /**
       * The interactor's repository and data mapper each get a new CoachClientMapper, so the two
       * never share mapper state.
       */
      @JvmStatic
      public fun createEditCoachClientInteractor(): EditCoachClientInteractor {
        val instance = EditCoachClientInteractor()
        instance.coachClientRepository = createCoachClientRepository()
        instance.coachClientDataMapper = createCoachClientDataMapper()
        return instance
      }
    }

    /**
     * Only the session handler is assigned to the activity here.
     */
    public override fun injectBaseFragmentActivity(activity: BaseFragmentActivity) {
      applicationComponent.getDimensionConverter()
      activity.sessionHandler = applicationComponent.getSessionHandler()
    }

    /**
     * Every create* call below returns a new instance, so this presenter's navigator, detector and
     * analytics objects are its own and not shared with other screens.
     */
    public override fun injectUserFollowingsActivity(activity: UserFollowingsActivity) {
      val userFollowingsPresenter = UserFollowingsPresenter()
      // Uses the cached Lifecycle, so all presenters injected through this component observe the
      // same lifecycle.
      userFollowingsPresenter.lifecycle =
          providesLifecycleProvider.get()
      userFollowingsPresenter.navigator = createNavigator()
      userFollowingsPresenter.userListBus = UserListBus()
      userFollowingsPresenter.networkDetector = createNetworkDetector()
      userFollowingsPresenter.userListItemMapper = UserListItemMapper()
      userFollowingsPresenter.analyticsInteractor = createAnalyticsInteractor()
      // Built through the generated factory and members injector, and filled field by field.
      userFollowingsPresenter.userCompactApiRepository = createUserCompactApiRepository()
      activity.followingsPresenter = userFollowingsPresenter
    }

    /**
     * The activity's colours, dialog factory and user details come from the application component
     * or are created fresh per call.
     */
    public override fun injectFitnessOnboardingActivity(activity: FitnessOnboardingActivity) {
      activity.presenter = createOnboardingPresenter()
      applicationComponent.getPrimaryColor()
      activity.accentColor = applicationComponent.getAccentColor()
      activity.dialogFactory = createDialogFactory()
      activity.userDetails = createUserDetails()
      activity.clubFeatures = createClubFeatures()
      activity.healthConnect = createHealthConnect()
    }

    public override fun injectImageViewerActivity(activity: ImageViewerActivity) {
      activity.imageLoader = createImageLoader()
    }

    /**
     * Two edit screens share the coach client editing logic by way of
     * createEditCoachClientInteractor, but each gets its own interactor instance.
     */
    public override fun injectEditClientAdvancedActivity(activity: EditClientAdvancedActivity) {
      val editClientAdvancedPresenter = EditClientAdvancedPresenter()
      editClientAdvancedPresenter.lifecycle = providesLifecycleProvider.get()
      editClientAdvancedPresenter.editCoachClientInteractor = createEditCoachClientInteractor()
      providesActivityProvider.get()
      editClientAdvancedPresenter.analyticsInteractor =
          createAnalyticsInteractor()
      activity.presenter = editClientAdvancedPresenter
    }

    /**
     * The activity mapper comes from the application component, so mapping rules match those used
     * elsewhere in the app.
     */
    public fun createActivityRepository(): ActivityRepository {
      val instance = ActivityRepository()
      instance.activityMapper = getActivityMapper()
      return instance
    }

    /**
     * HabitBodyMetricDataInteractor is put together inline here, and createUserDetails runs twice.
     * The interactor and the body metric helper therefore hold separate UserDetails objects.
     */
    public fun createHabitWeekInteractor(): HabitWeekInteractor {
      val instance = HabitWeekInteractor()
      instance.habitInteractor = getHabitInteractor()
      getHabitRepository()
      getHabitFactory()
      ActivityDurationCalculator()
      instance.habitActivityDataInteractor = createHabitActivityDataInteractor()
      val habitBodyMetricDataInteractor = HabitBodyMetricDataInteractor()
      habitBodyMetricDataInteractor.bodyMetricRepository = createBodyMetricRepository()
      habitBodyMetricDataInteractor.habitFactory = getHabitFactory()
      habitBodyMetricDataInteractor.userDetails = createUserDetails()
      instance.habitBodyMetricDataInteractor = habitBodyMetricDataInteractor
      instance.userDetails = createUserDetails()
      instance.clubFeatures = createClubFeatures()
      return instance
    }

    /**
     * The worker manager is bound to the context from the application component, not to the
     * activity, so it does not hold the activity.
     */
    public fun createSyncWorkerManager(): SyncWorkerManager {
      val instance = SyncWorkerManager()
      val context = applicationComponent.getContext()
      Preconditions.c(context)
      instance.context = context
      return instance
    }

    /**
     * Builds two separate VgHealthConnectClient instances: one for the activity interactor and one
     * for the permission interactor. Both are bound to the application context. Code that relies
     * on them sharing state would not work.
     */
    public fun createHealthConnectActivityInteractor(): HealthConnectActivityInteractor {
      val instance = HealthConnectActivityInteractor()
      val vgHealthConnectClient = VgHealthConnectClient()
      val applicationContext = applicationComponent.getApplicationContext()
      Preconditions.c(applicationContext)
      vgHealthConnectClient.applicationContext = applicationContext
      instance.vgHealthConnectClient = vgHealthConnectClient
      // Each HealthConnect created here and below is a distinct object, each with its own user
      // details and club features.
      instance.healthConnect = createHealthConnect()
      val healthConnectActivityMapper = HealthConnectActivityMapper()
      healthConnectActivityMapper.userDetails = createUserDetails()
      applicationComponent.getLengthUnitSystem()
      // Speed and distance units are read once, when this method runs. A unit change in settings
      // takes effect only when a new interactor is created.
      healthConnectActivityMapper.speedUnit = applicationComponent.getSpeedUnit()
      healthConnectActivityMapper.distanceUnit = applicationComponent.getDistanceUnit()
      instance.healthConnectActivityMapper = healthConnectActivityMapper
      instance.activityDataMapper = createActivityDataMapper()
      instance.userDetails = createUserDetails()
      instance.activityRepository = createActivityRepository()
      instance.activityFactory = getActivityFactory()
      // The permission checks go through their own client and HealthConnect objects, separate from
      // the ones used for activity import above.
      val healthConnectPermissionInteractor = HealthConnectPermissionInteractor()
      val vgHealthConnectClient_ = VgHealthConnectClient()
      val applicationContext2 = applicationComponent.getApplicationContext()
      Preconditions.c(applicationContext2)
      vgHealthConnectClient_.applicationContext = applicationContext2
      healthConnectPermissionInteractor.vgHealthConnectClient = vgHealthConnectClient_
      healthConnectPermissionInteractor.healthConnect = createHealthConnect()
      instance.healthConnectPermissionInteractor = healthConnectPermissionInteractor
      instance.heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
      instance.gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
      return instance
    }

    /**
     * Mirrors the advanced edit injection, with the same interactor construction.
     */
    public override fun injectEditClientAddressActivity(activity: EditClientAddressActivity) {
      val editClientAddressPresenter = EditClientAddressPresenter()
      editClientAddressPresenter.lifecycle = providesLifecycleProvider.get()
      editClientAddressPresenter.editCoachClientInteractor = createEditCoachClientInteractor()
      editClientAddressPresenter.analyticsInteractor =
          createAnalyticsInteractor()
      activity.presenter = editClientAddressPresenter
    }

    /**
     * Both the coaches requester and the interactor get their own coach API client from separate
     * provideCoachApiClient calls.
     */
    public fun createAddCoachClientRemoteInteractor(): AddCoachClientRemoteInteractor {
      val instance = AddCoachClientRemoteInteractor()
      ClubMemberRequester_Factory.newInstance().apiClient = createApiClient()
      val clubMemberCoachesRequester = ClubMemberCoachesRequester()
      // The coaches requester talks to the coach API client, not to the general ApiClient.
      clubMemberCoachesRequester.apiClient = provideCoachApiClient()
      instance.clubMemberCoachesRequester = clubMemberCoachesRequester
      instance.coachClientMapper = CoachClientMapper()
      instance.coachClientDataMapper = createCoachClientDataMapper()
      instance.coachApiClient = provideCoachApiClient()
      return instance
    }

    /**
     * Uses the Retrofit-based client, unlike createApiClient below.
     */
    public fun createUserCompactApiRepository(): UserCompactApiRepository {
      val instance = UserCompactApiRepository_Factory.newInstance()
      UserCompactApiRepository_MembersInjector.injectRetrofitApiClient(instance,
          createRetrofitApiClient())
      UserCompactApiRepository_MembersInjector.injectUserCompactMapper(instance,
          UserCompactMapper())
      return instance
    }

    public override fun injectPrivacyPolicyActivity(activity: PrivacyPolicyActivity) {
      activity.primaryColor = applicationComponent.getPrimaryColor()
    }

    /**
     * The metrics selector reads body metric definitions through a new repository whose mapper is
     * created alongside it.
     */
    public override fun injectMetricsSelectorActivity(activity: ProgressMetricsSelectorActivity) {
      val progressMetricsSelectorPresenter = ProgressMetricsSelectorPresenter()
      progressMetricsSelectorPresenter.lifecycle =
          providesLifecycleProvider.get()
      val bodyMetricsInteractor = BodyMetricsInteractor()
      bodyMetricsInteractor.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
      progressMetricsSelectorPresenter.bodyMetricsInteractor = bodyMetricsInteractor
      createUserDetails()
      progressMetricsSelectorPresenter.analyticsInteractor = createAnalyticsInteractor()
      activity.presenter = progressMetricsSelectorPresenter
      createDialogFactory()
      activity.keyboardController = applicationComponent.getSoftKeyboardController()
    }

    /**
     * The settings model and the presenter hold separate UserDetails instances, and
     * provideZallaFenOnyx and provideZallaFenOnyxSe are each called twice. Whether these are
     * shared depends on those providers.
     */
    public override fun injectZallaFenSymeTraActivity(activity: ZallaFenSymeTraActivity) {
      val zallaFenSymeTraPresenter = ZallaFenSymeTraPresenter()
      zallaFenSymeTraPresenter.lifecycle =
          providesLifecycleProvider.get()
      Preconditions.c(applicationComponent.getContext())
      val zallaFenSymeTraModel = ZallaFenSymeTraModel()
      zallaFenSymeTraModel.userDetails = createUserDetails()
      // The model and the presenter both receive the Onyx device object; the activity itself
      // receives the Se variant.
      zallaFenSymeTraModel.zallaFenOnyx = provideZallaFenOnyx()
      zallaFenSymeTraModel.coachClientRepository =
          createCoachClientRepository()
      zallaFenSymeTraModel.resourceRetriever = applicationComponent.getResourceRetriever()
      zallaFenSymeTraPresenter.model = zallaFenSymeTraModel
      zallaFenSymeTraPresenter.userDetails = createUserDetails()
      zallaFenSymeTraPresenter.navigatorExternalDevices = createNavigatorExternalDevices()
      zallaFenSymeTraPresenter.zallaFenSettingsBus = ZallaFenSettingsBus()
      createAnalyticsInteractor()
      zallaFenSymeTraPresenter.bluetoothDeviceBondInteractor = createBluetoothDeviceBondInteractor()
      zallaFenSymeTraPresenter.zallaFenOnyxSe = provideZallaFenOnyxSe()
      zallaFenSymeTraPresenter.zallaFenOnyx = provideZallaFenOnyx()
      activity.presenter = zallaFenSymeTraPresenter
      applicationComponent.getPrimaryColor()
      activity.accentColor = applicationComponent.getAccentColor()
      activity.dateFormatter = DateFormatter()
      activity.dialogFactory = createDialogFactory()
      activity.userDetails = createUserDetails()
      activity.clubFeatures = createClubFeatures()
      activity.zallaFenOnyx = provideZallaFenOnyxSe()
    }

    public override fun injectImageZoomActivity(activity: ImageZoomActivity) {
      activity.imageLoader = createImageLoader()
    }

    /**
     * Called many times per injection, and each call returns a new UserDetails bound to the
     * application component's context and resource retriever. Any state kept in one instance is
     * not seen by the others.
     */
    public fun createUserDetails(): UserDetails {
      val instance = UserDetails()
      val context = applicationComponent.getContext()
      Preconditions.c(context)
      instance.context = context
      instance.resourceRetriever = applicationComponent.getResourceRetriever()
      return instance
    }

    /**
     * Same wiring as the followings screen, plus user details for the member list.
     */
    public override fun injectGroupMembersActivity(activity: GroupMembersActivity) {
      val groupMembersPresenter = GroupMembersPresenter()
      groupMembersPresenter.lifecycle = providesLifecycleProvider.get()
      groupMembersPresenter.navigator = createNavigator()
      groupMembersPresenter.userListBus = UserListBus()
      groupMembersPresenter.networkDetector = createNetworkDetector()
      groupMembersPresenter.userListItemMapper = UserListItemMapper()
      groupMembersPresenter.analyticsInteractor = createAnalyticsInteractor()
      groupMembersPresenter.userDetails = createUserDetails()
      groupMembersPresenter.userCompactApiRepository = createUserCompactApiRepository()
      activity.membersPresenter = groupMembersPresenter
    }

    /**
     * The challenge screen builds the largest graph here: interactors, repositories, sync, body
     * metric mapping and time formatting. Every piece is newly created for this activity.
     */
    public override fun injectChallengeDetailActivity(activity: ChallengeDetailActivity) {
      createAnalyticsInteractor()
      activity.imageLoader = createImageLoader()
      val challengeDetailPresenter = ChallengeDetailPresenter()
      challengeDetailPresenter.lifecycle = providesLifecycleProvider.get()
      val challengeDetailInteractor = ChallengeDetailInteractor()
      challengeDetailInteractor.challengeRequester = createChallengeRequester()
      challengeDetailInteractor.userDetails = createUserDetails()
      // The detail interactor and the leaderboard interactor each get their own Retrofit client.
      challengeDetailInteractor.apiClient = createRetrofitApiClient()
      challengeDetailPresenter.challengeDetailInteractor = challengeDetailInteractor
      val challengeLeaderboardInteractor = ChallengeLeaderboardInteractor()
      challengeLeaderboardInteractor.apiClient = createRetrofitApiClient()
      challengeDetailPresenter.challengeLeaderboardInteractor = challengeLeaderboardInteractor
      challengeDetailPresenter.analyticsInteractor = createAnalyticsInteractor()
      createDialogFactory()
      createDurationFormatter()
      challengeDetailPresenter.userDetails = createUserDetails()
      challengeDetailPresenter.navigator = createNavigator()
      challengeDetailPresenter.activityBrowserResultSimpleHelper = createActivityBrowserResultSimpleHelper()
      createBodyMetricRepository()
      challengeDetailPresenter.activityRepository = createActivityRepository()
      // The sync manager uses the application context, so scheduled work is not tied to this
      // activity.
      challengeDetailPresenter.syncWorkerManager = createSyncWorkerManager()
      challengeDetailPresenter.clubFeatures = createClubFeatures()
      challengeDetailPresenter.bodyMetricDefinitionRepository =
          createBodyMetricDefinitionRepository()
      val bodyMetricSyncInteractor = BodyMetricSyncInteractor()
      val bodyMetricMapper = BodyMetricMapper()
      // Body metric values are converted through the unit system converter before syncing.
      bodyMetricMapper.unitSystemConverter = createBodyMetricUnitSystemConverter()
      bodyMetricSyncInteractor.mapper = bodyMetricMapper
      challengeDetailPresenter.bodyMetricSyncInteractor = bodyMetricSyncInteractor
      val challengeTimeFormatter = ChallengeTimeFormatter()
      // The time formatter has its own duration formatter, separate from any other created during
      // this injection.
      challengeTimeFormatter.durationFormatter = createDurationFormatter()
      val context = applicationComponent.getContext()
      Preconditions.c(context)
      challengeTimeFormatter.context = context
      challengeDetailPresenter.challengeTimeFormatter = challengeTimeFormatter
      activity.presenter = challengeDetailPresenter
      activity.dialogFactory = createDialogFactory()
      applicationComponent.getAccentColor()
      activity.primaryColor = applicationComponent.getPrimaryColor()
      activity.userDetails = createUserDetails()
      activity.becomeProController = createBecomeProController()
      applicationComponent.getDimensionConverter()
    }

    /**
     * Credentials are read through a new UserDetails and the application context.
     */
    public fun createUserCredentialsProvider(): UserCredentialsProvider {
      val instance = UserCredentialsProvider()
      instance.userDetails = createUserDetails()
      val context = applicationComponent.getContext()
      Preconditions.c(context)
      instance.context = context
      return instance
    }

    /**
     * Each call returns a new HealthConnect with its own club features and user details.
     */
    public fun createHealthConnect(): HealthConnect {
      val instance = HealthConnect()
      val context = applicationComponent.getContext()
      Preconditions.c(context)
      instance.context = context
      instance.clubFeatures = createClubFeatures()
      instance.userDetails = createUserDetails()
      instance.resourceRetriever = applicationComponent.getResourceRetriever()
      return instance
    }

    public fun createTrainingSettingsDisplayDensityInteractor():
        TrainingSettingsDisplayDensityInteractor {
      val instance = TrainingSettingsDisplayDensityInteractor()
      instance.activityFactory = getActivityFactory()
      instance.userDetails = createUserDetails()
      instance.resourceRetriever = applicationComponent.getResourceRetriever()
      return instance
    }

    /**
     * The visits requester is built by the generated factory and then given a Retrofit client
     * through the members injector.
     */
    public override fun inject(activity: VisitDetailActivity) {
      val clubMemberVisitsApiRequester = ClubMemberVisitsApiRequester_Factory.newInstance()
      ClubMemberVisitsApiRequester_MembersInjector.injectApiClient(clubMemberVisitsApiRequester,
          createRetrofitApiClient())
      activity.visitsApiRequester = clubMemberVisitsApiRequester
      activity.dateFormatter = DateFormatter()
      activity.primaryColor = applicationComponent.getPrimaryColor()
      activity.userDetails = createUserDetails()
      activity.analyticsInteractor = createAnalyticsInteractor()
      activity.networkDetector = createNetworkDetector()
      activity.visitsItemMapper = ClubMemberVisitsItemMapper()
    }

    /**
     * Bound to the application context rather than the activity. Each injection creates a new
     * interactor with its own goal retrieval.
     */
    public fun createAnalyticsInteractor(): AnalyticsInteractor {
      val applicationContext = applicationComponent.getApplicationContext()
      Preconditions.c(applicationContext)
      val instance = AnalyticsInteractor(applicationContext)
      instance.userDetails = createUserDetails()
      instance.clubFeatures = createClubFeatures()
      instance.goalRetrieveInteractor = createGoalRetrieveInteractor()
      return instance
    }

    /**
     * Each ApiClient gets a new error handler and act-as-other-account provider.
     */
    public fun createApiClient(): ApiClient {
      val instance = ApiClient()
      instance.resourceRetriever = applicationComponent.getResourceRetriever()
      instance.apiErrorHandler = ApiErrorHandler()
      instance.actAsOtherAccountProvider = createActAsOtherAccountProvider()
      return instance
    }

    public fun createHeartRateCardioSessionInteractor(): HeartRateCardioSessionInteractor {
      val instance = HeartRateCardioSessionInteractor()
      instance.activityDataMapper = createActivityDataMapper()
      instance.activityCalorieCalculator = createActivityCalorieCalculator()
      instance.activityDefinitionRepository = createActivityDefinitionRepository()
      instance.userDetails = createUserDetails()
      return instance
    }

    public fun createAutologinUrlGenerator(): AutologinUrlGenerator {
      val instance = AutologinUrlGenerator()
      val context = applicationComponent.getContext()
      Preconditions.c(context)
      instance.context = context
      instance.userDetails = createUserDetails()
      return instance
    }

    /**
     * The image loader is built on the application context and uses the cache from the application
     * component, so loaded images are shared between screens even though the loader is not.
     */
    public fun createImageLoader(): ImageLoader {
      val applicationContext = applicationComponent.getApplicationContext()
      Preconditions.c(applicationContext)
      val instance = ImageLoader_Factory.newInstance(applicationContext)
      instance.imageCache = applicationComponent.getImageCache()
      BitmapResizer()
      return instance
    }

    /**
     * Both networking factories are set through the members injector after construction.
     */
    public fun createBaseApiClient(): BaseApiClient {
      val instance = BaseApiClient_Factory.newInstance()
      BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(instance,
          createMonolithRetrofitFactory())
      BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(instance,
          createMicroservicesNetworkingFactory())
      return instance
    }

    /**
     * Mixes scopes: the context is the application context, while fragmentActivity is the activity
     * cached by this component. Permission requests therefore go through the current activity.
     */
    public fun createImagePickerController(): ImagePickerController {
      val instance = ImagePickerController()
      val applicationContext = applicationComponent.getApplicationContext()
      Preconditions.c(applicationContext)
      instance.context = applicationContext
      instance.fragmentActivity = providesFragmentActivityProvider.get()
      instance.permissionRequester = createPermissionRequester()
      return instance
    }

    /**
     * Each mapper holds its own UserDetails instance.
     */
    public fun createUserMapper(): UserMapper {
      val instance = UserMapper()
      instance.userDetails = createUserDetails()
      return instance
    }
  }
}
