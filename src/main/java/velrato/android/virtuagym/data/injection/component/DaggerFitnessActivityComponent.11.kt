package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import androidx.lifecycle.Lifecycle

import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityFilterEquipmentItemRepository
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_Factory
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.clubfeatures.ClubFeatureRepository
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.common.presentation.google.credentials_manager.presenter.CredentialManagerPresenter
import velrato.android.features.ai_workout_generator.domain.AiWorkoutGeneratorInteractor
import velrato.android.features.ai_workout_generator.presentation.audio.AiWorkoutAudioPlayer
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity
import velrato.android.features.habits.domain.HabitBodyMetricDataInteractor
import velrato.android.features.habits.domain.HabitCompletedBottomSheetInteractor
import velrato.android.features.habits.domain.HabitFactory
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakUpdateRepository
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingActivityInteractor
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingInteractor
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkoutInteractor
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBankPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.select.presenter.SelectCoachClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.FitpointsExplanationActivity
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model.FitpointsExplanationStateProvider
import velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter.TalraVexPresenter
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity

@DaggerGenerated
class DaggerFitnessActivityComponent {

    /**
     * One implementation serves every fitness activity. Nothing is scoped or cached, so every
     * inject call and every builder below returns newly built object graphs.
     */
    class FitnessActivityComponentImpl(
      val applicationComponent: ApplicationComponent,
      val navigationModule: FitnessLibraryNavigationModule,
      val lifecycleProvider: Provider<Lifecycle>,
      val activityProvider: Provider<Activity>,
    ) : FitnessActivityComponent {

        /**
         * Fields are assigned directly on the activity. This must run before the activity reads
         * any of them, typically early in onCreate.
         */
        override fun injectSearchUsersActivity(activity: SearchUsersActivity) {
          activity.navigator = createNavigator()
          activity.imageLoader = createImageLoader()
          activity.userCompactApiRepository = createUserCompactApiRepository()
          activity.networkDetector = createNetworkDetector()
          activity.userDetails = createUserDetails()
          activity.analyticsInteractor = createAnalyticsInteractor()
        }

        override fun injectScheduleWorkoutActivity(activity: ScheduleWorkoutActivity) {
          activity.imageLoader = createImageLoader()
          activity.presenter = ScheduleWorkoutPresenter().apply {
          // Lifecycle comes from the provider when the activity is injected. So the presenter is
          // bound to the lifecycle of the activity being injected, not to one kept by the
          // component.
          lifecycle = lifecycleProvider.get()
          createNavigator()
          userDetails = createUserDetails()
          scheduleWorkout = scheduleWorkoutInteractor()
          elraLorRepository = createElraLorRepository()
          planInstanceRepository = createPlanInstanceRepository()
          analyticsInteractor = createAnalyticsInteractor()
          }
          activity.dialogFactory = createDialogFactory()
          applicationComponent.accentColor()
          activity.userDetails = createUserDetails()
        }

        override fun injectCoachingAccessActivity(activity: CoachingAccessActivity) {
          activity.navigator = createNavigator()
          activity.presenter = CoachingAccessPresenter().apply {
          // Each presenter reads the lifecycle provider separately. Two presenters injected into
          // the same activity see whatever the provider returns at each call.
          lifecycle = lifecycleProvider.get()
          resourceRetriever = applicationComponent.resourceRetriever()
          accentColor = applicationComponent.accentColor()
          preloader = createFitnessPreloader()
          emailAccessRequester = createEmailAccessRequester()
          // A new SyncBus is created for each injection rather than taken from the application
          // component. Only this presenter holds this instance.
          syncBus = SyncBus()
          userDetails = createUserDetails()
          sessionHandler = applicationComponent.sessionHandler()
          // This nested presenter gets its own lifecycle from the same provider. It is built
          // inside the outer apply, so its own apply block sets only its own lifecycle.
          CredentialManagerPresenter().apply {
          lifecycle = lifecycleProvider.get()
          }
          syncWorkerManager = createSyncWorkerManager()
          navigator = createNavigator()
          analyticsInteractor = createAnalyticsInteractor()
          createFitnessPreloadCleaner()
          }
          activity.dialogFactory = createDialogFactory()
          createUserDetails()
        }

        override fun injectSelectCoachClientActivity(activity: SelectCoachClientActivity) {
          activity.presenter = SelectCoachClientPresenter().apply {
          lifecycle = lifecycleProvider.get()
          // The client list model is built in full, with repository, mapper, user details and
          // select interactor, before it is assigned, so the presenter never sees a partly set
          // model.
          model = CoachClientListModel().apply {
          repository = createCoachClientRepository()
          dataMapper = createCoachClientDataMapper()
          userDetails = createUserDetails()
          // The select interactor is created with no dependencies set here.
          selectInteractor = CoachClientSelectInteractor()
          }
          userDetails = createUserDetails()
          analyticsInteractor = createAnalyticsInteractor()
          }
        }

        override fun injectEditClientBankActivity(activity: EditClientBankActivity) {
          activity.presenter = EditClientBankPresenter().apply {
          lifecycle = lifecycleProvider.get()
          editCoachClientInteractor = createEditCoachClientInteractor()
          activityProvider.get()
          analyticsInteractor = createAnalyticsInteractor()
          }
        }

        override fun injectGpsTrackerActivity(activity: GpsTrackerActivity) {
          // The definition mapper is built inline with its own user details instance, separate
          // from the one given to the activity below.
          activity.gpsTrackingActivityInteractor = GpsTrackingActivityInteractor().apply {
          this.activityDefinitionMapper = ActivityDefinitionMapper().apply {
          this.userDetails = createUserDetails()
          }
          this.activityBrowserItemRepository = createActivityBrowserItemRepository()
          // The interactor and the activity each get their own activity definition repository,
          // because createActivityDefinitionRepository is called once for each.
          this.activityDefinitionRepository = createActivityDefinitionRepository()
          }
          activity.activityDefinitionRepository = createActivityDefinitionRepository()
          activity.primaryColor = applicationComponent.primaryColor()
          activity.durationFormatter = createDurationFormatter()
          activity.imageLoader = createImageLoader()
          activity.bluetoothHeartRateInteractor = createBluetoothDeviceHeartRateInteractor()
          activity.navigatorExternalDevices = createNavigatorExternalDevices()
          activity.permissionRequester = createPermissionRequester()
          activity.permissionChecker = createPermissionChecker()
          activity.navigator = createNavigator()
          activity.calorieCalculator = createActivityCalorieCalculator()
          activity.userDetails = createUserDetails()
          activity.clubFeatures = createClubFeatures()
          // The tracking interactor is assembled from separate heart rate and GPS cardio session
          // interactors, plus its own activity factory, repository and data mapper.
          activity.gpsTrackingInteractor = GpsTrackingInteractor().apply {
          this.heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
          this.gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
          // The label on this call is needed because inside apply the name activityFactory
          // resolves to the receiver's own property first. Without it the property would read
          // itself instead of getting a newly built factory.
          this.activityFactory = this@FitnessActivityComponentImpl.activityFactory()
          this.activityRepository = createActivityRepository()
          this.activityDataMapper = createActivityDataMapper()
          this.userDetails = createUserDetails()
          }
          activity.analyticsInteractor = createAnalyticsInteractor()
          activity.externalActionHandler = createExternalActionHandler()
          activity.zallaFenBeat = createZallaFenBeat()
        }

        override fun injectTalraVexActivity(activity: TalraVexActivity) {
          activity.presenter = TalraVexPresenter().apply {
          lifecycle = lifecycleProvider.get()
          analyticsInteractor = createAnalyticsInteractor()
          proIabInteractor = createProIabInteractor()
          becomeProInteractor = createBecomeProInteractor()
          userDetails = createUserDetails()
          }
          activity.navigator = createNavigator()
          activity.goalRetrieveInteractor = createGoalRetrieveInteractor()
        }

        override fun inject(activity: AiWorkoutChatActivity) {
          activity.analyticsInteractor = createAnalyticsInteractor()
          activity.primaryColor = applicationComponent.primaryColor()
          activity.accentColor = applicationComponent.accentColor()
          // The generator interactor receives a new activity factory and plan definition objects.
          // None of these are shared with other activities.
          activity.aiWorkoutGeneratorInteractor = AiWorkoutGeneratorInteractor().apply {
          // checkNotNullFromComponent throws right away if the application component returns null.
          // Injection then fails here, before the interactor can hold a missing context.
          this.context = Preconditions.checkNotNullFromComponent(applicationComponent.context())
          this.elraLorFactory = createElraLorFactory()
          this.elraLorRepository = createElraLorRepository()
          this.userDetails = createUserDetails()
          this.goalRetrieveInteractor = createGoalRetrieveInteractor()
          this.elraLorDataMapper = createElraLorDataMapper()
          this.activityFactory = this@FitnessActivityComponentImpl.activityFactory()
          this.activityDataMapper = createActivityDataMapper()
          this.userCredentialsProvider = createUserCredentialsProvider()
          }
          activity.userDetails = createUserDetails()
          activity.navigator = createNavigator()
          activity.networkDetector = createNetworkDetector()
          // The audio player and its preferences each take resourceRetriever from the application
          // component. The player's activity is read from the activity provider at injection time.
          activity.audioPlayer = AiWorkoutAudioPlayer().apply {
          this.audioPreferences = AudioPreferences().apply {
          this.resourceRetriever = applicationComponent.resourceRetriever()}
          this.assetManager =
          Preconditions.checkNotNullFromComponent(applicationComponent.assetManager())
          this.resourceRetriever = applicationComponent.resourceRetriever()
          this.activity = activityProvider.get()
          this.durationFormatter = createDurationFormatter()
          }
          activity.activityFilterEquipmentItemRepository =
              ActivityFilterEquipmentItemRepository().apply {
          // The equipment repository only gets a context. It uses the same null check so that all
          // context-backed objects built in this method fail the same way.
          this.context = Preconditions.checkNotNullFromComponent(applicationComponent.context())
          }
        }

        override fun injectFitpointsExplanationActivity(activity: FitpointsExplanationActivity) {
          activity.analyticsInteractor = createAnalyticsInteractor()
          activity.navigator = createNavigator()
          // The state provider depends only on the connection device overview model, created fresh
          // for this activity.
          activity.fitpointsExplanationStateProvider = FitpointsExplanationStateProvider().apply {
          this.connectionDeviceOverviewModel = createConnectionDeviceOverviewModel()
          }
        }

        /**
         * Builds a new ActivityFactory on every call, with nothing cached. Each interactor that
         * calls this gets its own factory, and each factory gets its own repositories and its own
         * calorie calculator.
         */
        fun activityFactory(): ActivityFactory = ActivityFactory().apply {
          this.definitionRepository = createActivityDefinitionRepository()
          this.activityRepository = createActivityRepository()
          this.speedUnit = applicationComponent.speedUnit()
          this.distanceUnit = applicationComponent.distanceUnit()
          this.weightUnit = applicationComponent.weightUnit()
          this.userDetails = createUserDetails()
          this.activityCalorieCalculator = createActivityCalorieCalculator()
          this.activityDurationCalculator = ActivityDurationCalculator()
          }

        /**
         * The interactor's plan instance mapper is created directly, with no dependencies.
         */
        fun scheduleWorkoutInteractor(): ScheduleWorkoutInteractor =
            ScheduleWorkoutInteractor().apply {
          this.activityDataMapper = createActivityDataMapper()
          // Qualified with the component so that this calls the builder function rather than
          // reading the interactor's activityFactory property, which is what the bare name would
          // mean inside apply.
          this.activityFactory = this@FitnessActivityComponentImpl.activityFactory()
          this.planInstanceDataMapper = PlanInstanceDataMapper()
          this.elraLorRepository = createElraLorRepository()
          createUserDetails()
          }

        /**
         * Both the interactor and its repository get separate HabitDataMapper instances. They hold
         * no shared mapper state.
         */
        fun habitInteractor(): HabitInteractor = HabitInteractor().apply {
          this.habitDataMapper = HabitDataMapper()
          this.habitRepository = getHabitRepository()
          this.habitFactory = getHabitFactory()
          this.clubFeatures = createClubFeatures()
          }

        fun getHabitFactory(): HabitFactory = HabitFactory().apply {
          this.userDetails = createUserDetails()
          }

        fun getHabitRepository(): HabitRepository = HabitRepository().apply {
          this.userDetails = createUserDetails()
          this.habitDataMapper = HabitDataMapper()
          }

        /**
         * SwitchClub gathers club features, club, home screen settings, prefs mapper and members.
         * The settings mapper is built with the application's resourceRetriever passed in its
         * constructor.
         */
        fun getSwitchClub(): SwitchClub = SwitchClub().apply {
          this.clubFeatureRepository = ClubFeatureRepository().apply {
          this.clubFeatureMapper = ClubFeatureMapper()
          }
          this.clubRepository = createClubRepository()
          this.customHomeScreenSettingsRepository = CustomHomeScreenSettingsRepository().apply {
          this.mapper =
          CustomHomeScreenSettingsMapper(applicationComponent.resourceRetriever())}
          this.clubPrefsDataMapper = applicationComponent.clubPrefsDataMapper()
          this.clubMemberRepository = createClubMemberRepository()
          this.analyticsInteractor = createAnalyticsInteractor()
          // The member interactor gets its own member repository, separate from the one assigned
          // to SwitchClub just above.
          this.clubMemberInteractor = ClubMemberInteractor().apply {
          this.clubMemberDataMapper = ClubMemberDataMapper()
          this.clubMemberRepository = createClubMemberRepository()
          }
          this.userDetails = createUserDetails()
          }

        fun getActivityEditableDataSaveInteractor():
            ActivityEditableDataSaveInteractor = ActivityEditableDataSaveInteractor().apply {
          this.activityFactory = this@FitnessActivityComponentImpl.activityFactory()
          this.activityDataMapper = createActivityDataMapper()
          this.activityCalorieCalculator = createActivityCalorieCalculator()
          this.activityRepository = createActivityRepository()
          }

        fun getActivityMultipleSaveInteractor():
            ActivityMultipleSaveInteractor = ActivityMultipleSaveInteractor().apply {
          this.activityFactory = this@FitnessActivityComponentImpl.activityFactory()
          this.activityDataMapper = createActivityDataMapper()
          this.userDetails = createUserDetails()
          }

        /**
         * The streak interactor builds its own habit repository, factory and body metric
         * interactor, so habit state is not shared with habitInteractor().
         */
        fun getHabitStreakInteractor(): HabitStreakInteractor =
            HabitStreakInteractor().apply {
          this.habitRepository = getHabitRepository()
          this.habitWeekInteractor = createHabitWeekInteractor()
          this.userDetails = createUserDetails()
          this.habitStreakUpdateRepository = HabitStreakUpdateRepository()
          this.habitActivityDataInteractor = createHabitActivityDataInteractor()
          this.habitBodyMetricDataInteractor = HabitBodyMetricDataInteractor().apply {
          this.bodyMetricRepository = createBodyMetricRepository()
          this.habitFactory = getHabitFactory()
          this.userDetails = createUserDetails()
          }
          }

        fun getActivityInfoRepository(): ActivityInfoRepository =
            ActivityInfoRepository().apply {
          this.activityRepository = createActivityRepository()
          this.activityDefinitionRepository = createActivityDefinitionRepository()
          this.activityInstructionRepository = ActivityInstructionRepository()
          createActivityCalorieCalculator()
          }

        fun getHabitCompletedBottomSheetInteractor():
            HabitCompletedBottomSheetInteractor = HabitCompletedBottomSheetInteractor().apply {
          this.habitDataMapper = HabitDataMapper()
          this.resourceRetriever = applicationComponent.resourceRetriever()
          this.habitStreakInteractor = getHabitStreakInteractor()
          }

        fun getSocialUpdateApiRepository(): SocialUpdateApiRepository {
          // Built through the generated factory and members injector rather than with apply. The
          // repository's fields are set by those static helpers, and it must be fully injected
          // before it is returned.
          val repository = SocialUpdateApiRepository_Factory.newInstance()
          // The order of the two injections does not matter, but both must run before the
          // repository is used, because it has no other path to its client or mapper.
          SocialUpdateApiRepository_MembersInjector.injectRetrofitApiClient(repository, createRetrofitApiClient())
          SocialUpdateApiRepository_MembersInjector.injectSocialUpdateMapper(repository, SocialUpdateMapper())
          return repository
        }

        /**
         * The mapper copies speed, distance and weight units from the application component when
         * it is built. Unit values are read once at construction.
         */
        fun getActivityMapper(): ActivityMapper = ActivityMapper().apply {
          this.speedUnit = applicationComponent.speedUnit()
          this.distanceUnit = applicationComponent.distanceUnit()
          this.weightUnit = applicationComponent.weightUnit()
          }

        /**
         * Sync permission depends on user details, club features and the act-as-other-account
         * provider, each newly created.
         */
        fun getSyncPermissionInteractor(): SyncPermissionInteractor =
            SyncPermissionInteractor().apply {
          this.userDetails = createUserDetails()
          this.clubFeatures = createClubFeatures()
          this.actAsOtherAccountProvider = createActAsOtherAccountProvider()
          }

        /**
         * The requester and the interactor each get their own DateFormatter. The requester holds
         * both the plain and the Retrofit API clients.
         */
        fun scheduleRetrieveInteractor(): ScheduleRetrieveInteractor =
            ScheduleRetrieveInteractor().apply {
          this.scheduleRequester = ScheduleRequester().apply {
          this.apiClient = createApiClient()
          this.dateFormatter = DateFormatter()
          this.retrofitApiClient = createRetrofitApiClient()
          }
          this.apiClient = createFitnessApiClient()
          this.dateFormatter = DateFormatter()
          this.clubFeatures = createClubFeatures()
          createScheduleEventMapper()
          createUserDetails()
          // The event mapper that is kept is the one created on this line.
          this.eventMapper = createScheduleEventMapper()
          }
    }
}
