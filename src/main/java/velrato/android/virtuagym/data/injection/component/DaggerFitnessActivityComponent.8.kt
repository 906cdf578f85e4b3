package velrato.android.virtuagym.data.injection.component

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.android.billingclient.api.BillingClient

import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdateDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorEquipmentRepository
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper
import velrato.android.common.data.iab.IabInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.api.image.ImageApiRepository_Factory
import velrato.android.common.domain.api.image.ImageApiRepository_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice
import velrato.android.features.devices.presentation.heartratebox.HeartRateSessionStateHelper
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor
import velrato.android.ui.activity.presentation.widget.activity.statistics.ActivityStatisticsInteractor
import velrato.android.virtuagym.domain.api.portal.requester.PortalRequester
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachInteractor
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.CoachOnboardingPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.presenter.CoachOverviewPresenter
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayItemMapper
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayItemRepository
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayListItemPlanGrouper
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayMoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelector
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.menu.TrainingDetailBottomMenuPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.followers.presenter.UserFollowersPresenter
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardActivity
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardStateProvider
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.PostIntakeNavigator
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter.FitnessProgressTrackerDetailPresenter
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivitiesDeleteInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelDaysInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelWorkoutImagesInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.JalsaRelModifyMode
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.JalsaRelModifyModePresenter

/*
 * Dagger component that injects the fitness activity screens. Calls whose result is
 * not assigned are kept for the provision side effects of the generated graph.
 */
@DaggerGenerated
class DaggerFitnessActivityComponent {

  /**
   * Each inject method builds a fresh object graph on every call, so no presenter, interactor or
   * mapper created here is shared between two injected activities or between two fields of one
   * activity.
   */
  class FitnessActivityComponentImpl : FitnessActivityComponent {
    /**
     * Set before any inject or create method runs; reading it earlier throws
     * UninitializedPropertyAccessException, which is why every provider below is lateinit rather
     * than nullable.
     */
    lateinit var applicationComponent: ApplicationComponent
    lateinit var lifecycleProvider: Provider<Lifecycle>
    lateinit var billingClientBuilderProvider: Provider<BillingClient.Builder>
    lateinit var activityProvider: Provider<Activity>
    lateinit var appCompatActivityProvider: Provider<AppCompatActivity>
    lateinit var fragmentActivityProvider: Provider<FragmentActivity>

    override fun injectCoachOverviewActivity(instance: CoachOverviewActivity) {
      instance.presenter = CoachOverviewPresenter().apply {
        // The presenter is bound to the lifecycle handed to this component, so it must be built
        // for the same activity that receives it.
        lifecycle = lifecycleProvider.get()
        networkDetector = createNetworkDetector()
        userDetails = createUserDetails()
        analyticsInteractor = createAnalyticsInteractor()
        clubMemberCoachesRequester = ClubMemberCoachesRequester().apply {
          // Both requesters take their own provideCoachApiClient() result instead of sharing one
          // reference through this method.
          apiClient = provideCoachApiClient()
        }
        welriNexRequester = WelriNexRequester().apply {
          apiClient = provideCoachApiClient()
          mapper = WelriNexMapper().apply {
            // The mapper gets its own createUserDetails() result, separate from the presenter's
            // userDetails two levels up.
            userDetails = createUserDetails()
          }
        }
      }
      instance.navigator = createNavigator()
      // Result discarded; kept only for the side effects of building the value, so removing it can
      // change what the graph provisions even though no field reads it.
      createUserDetails()
    }

    override fun injectCoachOnboardingActivity(instance: CoachOnboardingActivity) {
      instance.presenter = CoachOnboardingPresenter().apply {
        lifecycle = lifecycleProvider.get()
        navigator = createNavigator()
        // The onboarding presenter and the register presenter each construct a new
        // RegisterNewCoachBus, so the two hold different bus instances within one activity.
        registerNewCoachBus = RegisterNewCoachBus()
        analyticsInteractor = createAnalyticsInteractor()
      }
      instance.registerCoachPresenter = RegisterNewCoachPresenter().apply {
        lifecycle = lifecycleProvider.get()
        registerNewCoachInteractor = RegisterNewCoachInteractor().apply {
          emailAccessRequester = createEmailAccessRequester()
          userRequesterRepository = createUserRequesterRepository()
          fitnessPreloader = createFitnessPreloader()
          portalRequester = PortalRequester().apply {
            apiClient = createApiClient()
          }
          // Called inside the interactor's apply block but not assigned to any field; the object
          // is built and dropped.
          createUserDetails()
          userMapper = createUserMapper()
        }
        syncWorkerManager = createSyncWorkerManager()
        // Taken straight from the application component, unlike userDetails below, which is built
        // anew here.
        sessionHandler = applicationComponent.getSessionHandler()
        // A new SyncBus per injection; nothing in this component shares one with other screens.
        syncBus = SyncBus()
        registerNewCoachBus = RegisterNewCoachBus()
        userDetails = createUserDetails()
        coachClubSwitcher = provideCoachClubSwitcher()
        analyticsInteractor = createAnalyticsInteractor()
      }
      instance.dimensionConverter = applicationComponent.getDimensionConverter()
      instance.accentColor = applicationComponent.getAccentColor()
      instance.dialogFactory = createDialogFactory()
    }

    override fun injectDiaryActivity(instance: DiaryActivity) {
      instance.presenter = DiaryPresenter().apply {
        lifecycle = lifecycleProvider.get()
        diaryItemInteractor = createDiaryItemInteractor()
        diaryItemClickInteractor = DiaryItemClickInteractor().apply {
          navigator = createNavigator()
          activityRepository = createActivityRepository()
          userDetails = createUserDetails()
          // The dialog factory is built but not assigned, so DiaryItemClickInteractor receives no
          // dialogFactory from this call.
          createDialogFactory()
        }
        // These unassigned calls (navigation fab, habit week, bottom sheet, browser helper,
        // editable save) build their values for side effects only; the presenter fields with those
        // roles stay unset here.
        createNavigationFabInteractor()
        confirmationTextFactory = ConfirmationTextFactory().apply {
          resourceRetriever = applicationComponent.getResourceRetriever()
        }
        createUserDetails()
        clubFeatures = createClubFeatures()
        createHabitWeekInteractor()
        getHabitCompletedBottomSheetInteractor()
        analyticsInteractor = createAnalyticsInteractor()
        createActivityBrowserResultSimpleHelper()
        getActivityEditableDataSaveInteractor()
        syncWorkerManager = createSyncWorkerManager()
        diaryEventItemInteractor = createDiaryEventItemInteractor()
      }
      createUserDetails()
      // Accent color is fetched but not stored on the diary activity.
      applicationComponent.getAccentColor()
    }

    /**
     * Not an inject override; returns a newly built PolarDevice on each call, with its own club
     * features and user details.
     */
    fun newPolarDevice(): PolarDevice {
      val device = PolarDevice()
      device.clubFeatures = createClubFeatures()
      val packageManager = applicationComponent.getPackageManager()
      // Fails fast when the application component returns null for the package manager, so
      // PolarDevice never receives a null one.
      Preconditions.c(packageManager)
      device.packageManager = packageManager
      device.resourceRetriever = applicationComponent.getResourceRetriever()
      device.userDetails = createUserDetails()
      return device
    }

    override fun injectFitnessProgressTrackerDetailActivity(instance: FitnessProgressTrackerDetailActivity) {
      // The activity gets two presenters: one from createProgressTrackerDetailPresenter() and a
      // separately built FitnessProgressTrackerDetailPresenter below.
      instance.presenter = createProgressTrackerDetailPresenter()
      instance.accentColor = applicationComponent.getAccentColor()
      // Dialog factory and unit converter are built but not stored on the activity.
      createDialogFactory()
      createBodyMetricUnitSystemConverter()
      instance.userDetails = createUserDetails()
      instance.becomeProController = createBecomeProController()
      instance.fitnessProgressTrackerDetailPresenter = FitnessProgressTrackerDetailPresenter().apply {
        lifecycle = lifecycleProvider.get()
        navigator = createNavigator()
        zallaFenOnyx = provideZallaFenOnyx()
        zallaFenOnyxSe = provideZallaFenOnyxSe()
        userDetails = createUserDetails()
      }
    }

    override fun injectOnboardingActivity(instance: OnboardingActivity) {
      instance.presenter = createOnboardingPresenter()
      // Primary color is read and discarded; only the accent color reaches the onboarding
      // activity.
      applicationComponent.getPrimaryColor()
      instance.accentColor = applicationComponent.getAccentColor()
      instance.dialogFactory = createDialogFactory()
    }

    override fun injectLoadingIntakeActivity(instance: LoadingIntakeActivity) {
      instance.presenter = LoadingIntakePresenter().apply {
        lifecycle = lifecycleProvider.get()
        syncWorkerManager = createSyncWorkerManager()
        // Club features and habit interactor are fetched without assignment, so the loading
        // presenter holds only lifecycle and sync worker manager from this block.
        createClubFeatures()
        getHabitInteractor()
      }
      // The navigator here is a PostIntakeNavigator, not the general createNavigator() result used
      // by other screens.
      instance.navigator = createPostIntakeNavigator()
    }

    /**
     * Builds a new requester per call; each call also creates a new user requester repository and
     * user details.
     */
    fun createEmailAccessRequester(): EmailAccessRequester = EmailAccessRequester().apply {
      accessRequester = applicationComponent.getAccessRequester()
      userRequesterRepository = createUserRequesterRepository()
      userDetails = createUserDetails()
    }

    /**
     * Wraps the general navigator together with habit, club and permission state for routing after
     * intake; a new instance per call.
     */
    fun createPostIntakeNavigator(): PostIntakeNavigator = PostIntakeNavigator().apply {
      navigator = createNavigator()
      habitInteractor = getHabitInteractor()
      userDetails = createUserDetails()
      clubFeatures = createClubFeatures()
      permissionChecker = createPermissionChecker()
    }

    override fun injectTrainingDetailsActivity(instance: TrainingDetailsActivity) {
      instance.presenter = TrainingDetailsPresenter().apply {
        lifecycle = lifecycleProvider.get()
        syncWorkerManager = createSyncWorkerManager()
        // The day interactor and select interactor each own their own repositories and mappers;
        // nothing in this tree is shared by reference between siblings.
        moveInteractor = ActivityDiaryDayMoveInteractor()
        dayInteractor = ActivityDiaryDayInteractor().apply {
          repository = ActivityDiaryDayItemRepository().apply {
            mapper = ActivityDiaryDayItemMapper().apply {
              resourceRetriever = applicationComponent.getResourceRetriever()
              userDetails = createUserDetails()
              durationFormatter = createDurationFormatter()
              activityMapper = getActivityMapper()
              displayDensityInteractor = createTrainingSettingsDisplayDensityInteractor()
              clubFeatures = createClubFeatures()
            }
            userDetails = createUserDetails()
          }
          activityRepository = createActivityRepository()
          planGrouper = ActivityDiaryDayListItemPlanGrouper().apply {
            resourceRetriever = applicationComponent.getResourceRetriever()
          }
          linkedActivitiesListItemGrouper = LinkedActivitiesListItemGrouper()
          userDetails = createUserDetails()
        }
        navigator = createNavigator()
        externalDevicesNavigator = createNavigatorExternalDevices()
        selectInteractor = ActivityDiaryDaySelectInteractor().apply {
          activityInfoInteractor = ActivityInfoInteractor().apply {
            activityDataMapper = createActivityDataMapper()
            activityCalorieCalculator = createActivityCalorieCalculator()
          }
          activityInfoRepository = getActivityInfoRepository()
          activityRepository = createActivityRepository()
          activityDefinitionRepository = createActivityDefinitionRepository()
          activityDataMapper = createActivityDataMapper()
          // SelectionLinkableValidator and createPlanInstanceRepository() results here are
          // dropped; the select interactor receives neither.
          selector = ActivityDiaryDaySelector()
          SelectionLinkableValidator()
          createPlanInstanceRepository()
          copyActivitiesInteractor = createCopyActivitiesInteractor()
          moveActivitiesInteractor = createMoveActivitiesInteractor()
        }
        orderInteractor = ActivityListItemOrderInteractor().apply {
          activityRepository = createActivityRepository()
          activityDataMapper = createActivityDataMapper()
        }
        qrScannerResultHandler = createQrScannerResultHandler()
        confirmationTextFactory = ConfirmationTextFactory().apply {
          resourceRetriever = applicationComponent.getResourceRetriever()
        }
        planInstanceDurationInteractor = PlanInstanceDurationInteractor().apply {
          planInstanceRepository = createPlanInstanceRepository()
          planInstanceDataMapper = PlanInstanceDataMapper()
          // Data mapper built but not assigned to the duration interactor.
          createActivityDataMapper()
        }
        clubFeatures = createClubFeatures()
        userDetails = createUserDetails()
        habitCompletedBottomSheetInteractor = getHabitCompletedBottomSheetInteractor()
        habitWeekInteractor = createHabitWeekInteractor()
        analyticsInteractor = createAnalyticsInteractor()
        activityEditableDataSaveInteractor = getActivityEditableDataSaveInteractor()
        activityMultipleSaveInteractor = getActivityMultipleSaveInteractor()
        // Activity factory is fetched for side effects only in this presenter, while the workout
        // editor stores it.
        getActivityFactory()
        futurePlanDayRemoveInteractor = ActivityDiaryDayFuturePlanDayRemoveInteractor().apply {
          activityRepository = createActivityRepository()
          userDetails = createUserDetails()
          activityDataMapper = createActivityDataMapper()
        }
        statisticsInteractor = ActivityStatisticsInteractor().apply {
          activityDurationCalculator = ActivityDurationCalculator()
        }
        // Must come from the same activity as lifecycleProvider; the presenter keeps it as a
        // field, so it lives as long as the presenter.
        fragmentActivity = fragmentActivityProvider.get()
        menuPresenter = TrainingDetailBottomMenuPresenter().apply {
          // The menu presenter uses its own validator, distinct from the one discarded in the
          // select interactor above.
          selectionLinkableValidator = SelectionLinkableValidator()
          resourceRetriever = applicationComponent.getResourceRetriever()
        }
        linkInteractor = ActivityListItemLinkInteractor().apply {
          activityRepository = createActivityRepository()
          activityDataMapper = createActivityDataMapper()
          // The link interactor carries a second ActivityListItemOrderInteractor, separate from
          // orderInteractor set on the presenter.
          orderInteractor = ActivityListItemOrderInteractor().apply {
            activityRepository = createActivityRepository()
            activityDataMapper = createActivityDataMapper()
          }
        }
        playerPageModel = ActivityPlayerPageModel().apply {
          activityInfoRepository = getActivityInfoRepository()
          activityDataMapper = createActivityDataMapper()
          activityRepository = createActivityRepository()
        }
        trainingSettingsDisplayDensityInteractor = createTrainingSettingsDisplayDensityInteractor()
        deletePlanInstanceInteractor = createDeletePlanInstanceInteractor()
        copyActivitiesInteractor = createCopyActivitiesInteractor()
        bluetoothDeviceHeartRateInteractor = createBluetoothDeviceHeartRateInteractor()
        diaryItemInteractor = createDiaryItemInteractor()
        imageLoader = createImageLoader()
        heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
        gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
        heartRateSessionStateHelper = HeartRateSessionStateHelper().apply {
          // Bound to the raw Activity provider rather than the fragment activity used above.
          activity = activityProvider.get()
        }
        durationFormatter = createDurationFormatter()
        permissionChecker = createPermissionChecker()
        planInstanceRepository = createPlanInstanceRepository()
        zallaFenBeat = createZallaFenBeat()
        habitStreakInteractor = getHabitStreakInteractor()
        habitStreakUpdateDataMapper = HabitStreakUpdateDataMapper()
        moveActivitiesInteractor = createMoveActivitiesInteractor()
      }
      instance.navigator = createNavigator()
      // DateFormatter is constructed directly instead of coming from the application component.
      instance.dateFormatter = DateFormatter()
      instance.dialogFactory = createDialogFactory()
      instance.dimensionConverter = applicationComponent.getDimensionConverter()
      instance.imageLoader = createImageLoader()
      instance.userDetails = createUserDetails()
      instance.accentColor = applicationComponent.getAccentColor()
      instance.primaryColor = applicationComponent.getPrimaryColor()
      instance.analyticsInteractor = createAnalyticsInteractor()
      instance.permissionRequester = createPermissionRequester()
    }

    /**
     * The pricing presenter and createProIabInteractor() each call createBecomeProInteractor(), so
     * two become-pro interactors exist per injection.
     */
    override fun injectProPricingActivity(instance: ProPricingActivity) {
      instance.presenter = ProPricingPresenter().apply {
        lifecycle = lifecycleProvider.get()
        userDetails = createUserDetails()
        proIabInteractor = createProIabInteractor()
        becomeProInteractor = createBecomeProInteractor()
        analyticsInteractor = createAnalyticsInteractor()
        userRequester = createUserRequesterRepository()
      }
      instance.dialogFactory = createDialogFactory()
    }

    override fun injectLimitedDevicesGuardActivity(instance: LimitedDevicesGuardActivity) {
      instance.sessionHandler = applicationComponent.getSessionHandler()
      instance.fitnessNavigator = createNavigator()
      // The guard activity gets two ExternalActionHandler instances: externalActionHandler and
      // guardExternalActionHandler are built separately.
      instance.reviewDialogPresenter = createReviewDialogPresenter()
      instance.syncBus = SyncBus()
      instance.userDetails = createUserDetails()
      instance.externalActionHandler = createExternalActionHandler()
      instance.resourceRetriever = applicationComponent.getResourceRetriever()
      instance.stateProvider = LimitedDevicesGuardStateProvider().apply {
        userMapper = createUserMapper()
      }
      instance.guardExternalActionHandler = createExternalActionHandler()
    }

    fun createExternalActionHandler(): ExternalActionHandler {
      val handler = ExternalActionHandler()
      val context = applicationComponent.getContext()
      // Throws when the application component returns a null context, so the handler's context is
      // never null.
      Preconditions.c(context)
      handler.context = context
      // Primary color is read and discarded; the handler gets no color from here.
      applicationComponent.getPrimaryColor()
      handler.analyticsInteractor = createAnalyticsInteractor()
      return handler
    }

    fun createProIabInteractor(): ProIabInteractor = ProIabInteractor().apply {
      iabInteractor = IabInteractor().apply {
        // Each call takes a new builder from the provider, so every ProIabInteractor has its own
        // billing client setup.
        billingClientBuilder = billingClientBuilderProvider.get()
      }
      userDetails = createUserDetails()
      becomeProInteractor = createBecomeProInteractor()
      // The payment data mapper is built and dropped; ProIabInteractor does not receive it here.
      IABPaymentDataMapper()
    }

    override fun injectUserFollowersActivity(instance: UserFollowersActivity) {
      instance.presenter = UserFollowersPresenter().apply {
        lifecycle = lifecycleProvider.get()
        navigator = createNavigator()
        userListBus = UserListBus()
        networkDetector = createNetworkDetector()
        userListItemMapper = UserListItemMapper()
        analyticsInteractor = createAnalyticsInteractor()
        userCompactApiRepository = createUserCompactApiRepository()
      }
    }

    override fun injectJalsaRelActivity(instance: JalsaRelActivity) {
      // Accent color is injected before the presenter, unlike other screens, but nothing here
      // reads it during presenter construction.
      instance.accentColor = applicationComponent.getAccentColor()
      instance.presenter = JalsaRelPresenter().apply {
        lifecycle = lifecycleProvider.get()
        model = JalsaRelModel().apply {
          // First plan definition mapper and the item repository, equipment repository and
          // duration calculator in this block are discarded; only the later assignments reach the
          // model.
          createElraLorDataMapper()
          planRepository = createElraLorRepository()
          createJalsaRelItemRepository()
          activityRepository = createActivityRepository()
          activityDataMapper = createActivityDataMapper()
          elraLorDataMapper = createElraLorDataMapper()
          ElraLorEquipmentRepository()
          ActivityDurationCalculator()
        }
        navigator = createNavigator()
        resourceRetriever = applicationComponent.getResourceRetriever()
        modifyModePresenter = JalsaRelModifyModePresenter(JalsaRelModifyMode(appCompatActivityProvider.get()).apply {
          // Modify mode starts with every item checked.
          isAllChecked = true
        })
        jalsaRelBus = JalsaRelBus()
        activitiesDeleteInteractor = JalsaRelActivitiesDeleteInteractor().apply {
          activityDataMapper = createActivityDataMapper()
        }
        daysInteractor = JalsaRelDaysInteractor().apply {
          activityDataMapper = createActivityDataMapper()
        }
        activityFactory = getActivityFactory()
        activityDataMapper = createActivityDataMapper()
        selectionLinkableValidator = SelectionLinkableValidator()
        // This ActivityInfoInteractor is built and thrown away; the presenter holds no field for
        // it.
        ActivityInfoInteractor().apply {
          activityDataMapper = createActivityDataMapper()
          activityCalorieCalculator = createActivityCalorieCalculator()
        }
        linkInteractor = ActivityListItemLinkInteractor().apply {
          activityRepository = createActivityRepository()
          activityDataMapper = createActivityDataMapper()
          orderInteractor = ActivityListItemOrderInteractor().apply {
            activityRepository = createActivityRepository()
            activityDataMapper = createActivityDataMapper()
          }
        }
        retrieveInteractor = JalsaRelRetrieveInteractor().apply {
          repository = createJalsaRelItemRepository()
          linkedActivitiesGrouper = LinkedActivitiesListItemGrouper()
        }
        workoutImagesInteractor = JalsaRelWorkoutImagesInteractor().apply {
          resourceRetriever = applicationComponent.getResourceRetriever()
        }
        imagePickerController = createImagePickerController()
        bitmapResizer = BitmapResizer()
        goalRetrieveInteractor = createGoalRetrieveInteractor()
        userDetails = createUserDetails()
        analyticsInteractor = createAnalyticsInteractor()
        createActivityBrowserResultSimpleHelper()
        activityEditableDataSaveInteractor = getActivityEditableDataSaveInteractor()
        activityMultipleSaveInteractor = getActivityMultipleSaveInteractor()
        clubFeatures = createClubFeatures()
        // The image repository is created by its generated factory and then gets its API client
        // through the generated members injector, so the client must be injected before the
        // repository is handed to the presenter.
        val repository = ImageApiRepository_Factory.newInstance()
        ImageApiRepository_MembersInjector.injectApiClient(repository, createRetrofitApiClient())
        imageApiRepository = repository
      }
      instance.dialogFactory = createDialogFactory()
      // Dimension converter fetched without assignment to the workout editor activity.
      applicationComponent.getDimensionConverter()
    }
  }
}
