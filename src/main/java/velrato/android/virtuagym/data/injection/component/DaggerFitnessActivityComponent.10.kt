package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle

import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester_Factory
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeRepository
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.scanner.CodeScanner
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogInteractor
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogPresenter
import velrato.android.credit_history.screen.credits.CreditDetailActivity
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderSettingsInteractor
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice
import velrato.android.features.habits.domain.HabitActivityDataInteractor
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository
import velrato.android.ui.activity.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenter
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model.CheckInBarcodeDeleteInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodeGetInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemMapper
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemRepository
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter.CmaCustomLoginPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.CoachClientUpdateProInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.GarreVanDetailPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.GarreVanDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeNavigationPresenter
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeScreenTabsInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.BrideDexPresenter
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.view.BrideDexActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model.ZallaFenGoSettingsModel
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.presentation.screen.scanner.presenter.QrCapturePresenter
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemMapper
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemRepository
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel
import velrato.android.virtuagym.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryAdapter
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory

// Injection and creation methods that wire coach, club, credit, ZallaFen GO and workout
// history screens. Members used here but declared elsewhere in this component:
//   fun createCoachClientDataMapper(): CoachClientDataMapper
//   fun createCoachClientRepository(): CoachClientRepository
//   fun createActivityRepository(): ActivityRepository
//   fun createSyncWorkerManager(): SyncWorkerManager
//   fun createTrainingSettingsDisplayDensityInteractor(): TrainingSettingsDisplayDensityInteractor
//   fun createAnalyticsInteractor(): AnalyticsInteractor
//   fun createApiClient(): ApiClient
//   fun createImageLoader(): ImageLoader
//   fun createUserDetails(): UserDetails
//   fun createBecomeProController(): BecomeProController
//   fun createBluetoothDeviceBondInteractor(): BluetoothDeviceBondInteractor
//   fun createMicroservicesNetworkingFactory(): MicroservicesNetworkingFactory
//   fun createMonolithRetrofitFactory(): MonolithRetrofitFactory
//   fun createNavigator(): Navigator
//   fun createClubFeatures(): ClubFeatures
//   fun createZallaFenGo(): ZallaFenGo
//   fun createZallaFenGoController(): ZallaFenGoController
//   fun createCmaCustomAccessPresenter(): CmaCustomAccessPresenter
//   fun provideCoachApiClient(): CoachApiClient
//   fun provideCoachClubSwitcher(): CoachClubSwitcher
//   fun createCoachIabInteractor(): CoachIabInteractor
//   fun createNetworkDetector(): NetworkDetector
//   fun createPermissionChecker(): PermissionChecker
//   fun createPermissionRequester(): PermissionRequester
//   fun createDeletePlanInstanceInteractor(): DeletePlanInstanceInteractor
//   fun createDialogFactory(): DialogFactory
//   fun createDiaryEventItemInteractor(): DiaryEventItemInteractor
//   fun createElraLorRepository(): ElraLorRepository
//   fun createDurationFormatter(): DurationFormatter
//   fun createExternalActionHandler(): ExternalActionHandler
//   fun getActivityEditableDataSaveInteractor(): ActivityEditableDataSaveInteractor
//   fun getHabitFactory(): HabitFactory
//   fun getActivityMapper(): ActivityMapper
//   fun getActivityMultipleSaveInteractor(): ActivityMultipleSaveInteractor
@DaggerGenerated
class DaggerFitnessActivityComponent private constructor() {
    /**
     * Per-activity graph: each inject or create call builds fresh objects, so nothing built here
     * is shared between calls unless the called factory returns a shared one. Lifecycle, activity
     * and context come from providers read at build time, so they belong to the hosting activity.
     */
    class FitnessActivityComponentImpl(
        val applicationComponent: ApplicationComponent,
        val lifecycleProvider: Provider<Lifecycle>,
        val activityProvider: Provider<Activity>,
        val contextProvider: Provider<Context>,
    ) : FitnessActivityComponent {
        /**
         * The presenter's retrieve interactor and the presenter itself each receive a separate
         * createUserDetails() result; both calls go through the same factory, so any state they
         * share depends on that factory.
         */
        override fun injectCoachClubSwitcherActivity(instance: CoachClubSwitcherActivity) {
            instance.presenter = CoachClubSwitcherPresenter().apply {
                lifecycle = lifecycleProvider.get()
                // The repository is built inline with its own mapper, so each switcher screen gets
                // a repository no other screen holds.
                retrieveInteractor = ClubSwitcherRetrieveInteractor().apply {
                    repository = ClubSwitcherItemRepository().apply {
                        mapper = ClubSwitcherItemMapper()
                    }
                    userDetails = createUserDetails()
                }
                userDetails = createUserDetails()
                coachClubSwitcher = provideCoachClubSwitcher()
                networkDetector = createNetworkDetector()
                analyticsInteractor = createAnalyticsInteractor()
            }
            instance.dialogFactory = createDialogFactory()
            instance.adapter = ClubSwitcherAdapter().apply {
                imageLoader = createImageLoader()
                // The adapter takes the primary color once at injection; a later theme change does
                // not reach an adapter already built.
                primaryColor = applicationComponent.getPrimaryColor()
            }
        }

        /**
         * The get and delete interactors are built independently; the delete path only gets a data
         * mapper, not the repository the get path uses.
         */
        override fun injectCheckInBarcodesActivity(instance: CheckInBarcodesActivity) {
            instance.presenter = CheckInBarcodesPresenter().apply {
                lifecycle = lifecycleProvider.get()
                checkInBarcodeGetInteractor = CheckInBarcodeGetInteractor().apply {
                    repository = CheckInBarcodeRepository().apply {
                        mapper = CheckInBarcodeMapper()
                    }
                }
                checkInBarcodeDeleteInteractor = CheckInBarcodeDeleteInteractor().apply {
                    dataMapper = CheckInBarcodeDataMapper()
                }
                navigator = createNavigator()
                dialogFactory = createDialogFactory()
                analyticsInteractor = createAnalyticsInteractor()
            }
        }

        /**
         * Only display density and analytics reach the presenter; the image loader goes to the
         * activity itself.
         */
        override fun injectTrainingDetailsOnboardingActivity(instance:
                TrainingDetailsOnboardingActivity) {
            instance.presenter = TrainingDetailsOnboardingPresenter().apply {
                lifecycle = lifecycleProvider.get()
                displayDensityInteractor = createTrainingSettingsDisplayDensityInteractor()
                analyticsInteractor = createAnalyticsInteractor()
            }
            instance.imageLoader = createImageLoader()
        }

        /**
         * The keyboard helper is constructed directly rather than through a factory, so each login
         * screen owns its own instance.
         */
        override fun injectCmaCustomLoginActivity(instance: CmaCustomLoginActivity) {
            instance.presenter = CmaCustomLoginPresenter().apply {
                lifecycle = lifecycleProvider.get()
                navigator = createNavigator()
                networkDetector = createNetworkDetector()
                customAccessPresenter = createCmaCustomAccessPresenter()
                analyticsInteractor = createAnalyticsInteractor()
            }
            // Primary color is read once here and fixed for the lifetime of this activity
            // instance.
            instance.primaryColor = applicationComponent.getPrimaryColor()
            instance.dialogFactory = createDialogFactory()
            instance.keyboardHelper = AdjustResizeKeyboardHelper()
        }

        /**
         * The first eight assignments fill the base activity fields; the same block repeats for
         * CoachHomeActivity and GarreVanDetailActivity, so a new base field must be added in
         * all three.
         */
        override fun injectQrCaptureActivity(instance: QrCaptureActivity) {
            instance.sessionHandler = applicationComponent.getSessionHandler()
            instance.fitnessNavigator = createNavigator()
            instance.reviewDialogPresenter = createReviewDialogPresenter()
            // A new SyncBus is created per injection, so this bus is not the one other screens
            // receive from their own injection.
            instance.syncBus = SyncBus()
            instance.userDetails = createUserDetails()
            instance.externalActionHandler = createExternalActionHandler()
            instance.resourceRetriever = applicationComponent.getResourceRetriever()
            instance.analyticsInteractor = createAnalyticsInteractor()
            // This result is discarded; the activity's navigator is the one assigned above.
            createNavigator()
            instance.presenter = QrCapturePresenter().apply {
                lifecycle = lifecycleProvider.get()
                activityDefinitionRepository = createActivityDefinitionRepository()
                elraLorRepository = createElraLorRepository()
                // The presenter gets its own RetrofitApiClient, built from the networking and
                // monolith factories.
                retrofitApiClient = createRetrofitApiClient()
            }
            instance.dialogFactory = createDialogFactory()
            instance.codeScanner = CodeScanner()
        }

        /**
         * The requester and the presenter each get their own WelriNexMapper, each with its own
         * user details, so the two mappers are never the same object.
         */
        override fun injectBrideDexActivity(instance: BrideDexActivity) {
            instance.presenter = BrideDexPresenter().apply {
                lifecycle = lifecycleProvider.get()
                userDetails = createUserDetails()
                networkDetector = createNetworkDetector()
                resourceRetriever = applicationComponent.getResourceRetriever()
                navigator = createNavigator()
                coachDetailsBus = CoachDetailsBus()
                analyticsInteractor = createAnalyticsInteractor()
                welriNexRequester = WelriNexRequester().apply {
                    apiClient = provideCoachApiClient()
                    mapper = WelriNexMapper().apply {
                        userDetails = createUserDetails()
                    }
                }
                welriNexMapper = WelriNexMapper().apply {
                    userDetails = createUserDetails()
                }
            }
            // The dialog factory built here is not stored on the activity or presenter.
            createDialogFactory()
            instance.userDetails = createUserDetails()
            instance.navigator = createNavigator()
        }

        /**
         * Base activity fields are set first, then the presenter; the presenter does not read them
         * during construction, so the order only matters to the activity.
         */
        override fun injectCoachHomeActivity(instance: CoachHomeActivity) {
            instance.sessionHandler = applicationComponent.getSessionHandler()
            instance.fitnessNavigator = createNavigator()
            instance.reviewDialogPresenter = createReviewDialogPresenter()
            instance.syncBus = SyncBus()
            instance.userDetails = createUserDetails()
            instance.externalActionHandler = createExternalActionHandler()
            instance.resourceRetriever = applicationComponent.getResourceRetriever()
            instance.presenter = CoachHomeNavigationPresenter().apply {
                lifecycle = lifecycleProvider.get()
                // The accent color is read but not assigned, and the CoachMembershipInteractor
                // below is constructed without being stored.
                applicationComponent.getAccentColor()
                homeScreenTabsInteractor = CoachHomeScreenTabsInteractor().apply {
                    // The tabs interactor holds the activity from the provider, so it must not
                    // outlive that activity.
                    activity = activityProvider.get()
                    clubFeatures = createClubFeatures()
                    userDetails = createUserDetails()
                }
                coachIabInteractor = createCoachIabInteractor()
                CoachMembershipInteractor()
                analyticsInteractor = createAnalyticsInteractor()
            }
            // This club features result is discarded; the tabs interactor holds its own instance.
            createClubFeatures()
            instance.primaryColor = applicationComponent.getPrimaryColor()
            instance.syncWorkerManager = createSyncWorkerManager()
        }

        /**
         * The mapper formats durations and resolves resources, so the repository output depends on
         * the current user and resources at build time.
         */
        fun createActivityBrowserItemRepository(): ActivityBrowserItemRepository =
                ActivityBrowserItemRepository().apply {
                    mapper = ActivityBrowserItemMapper().apply {
                        resourceRetriever = applicationComponent.getResourceRetriever()
                        userDetails = createUserDetails()
                        durationFormatter = createDurationFormatter()
                    }
                }

        fun createFoodAppNavigator(): FoodAppNavigator = FoodAppNavigator().apply {
            externalActionHandler = createExternalActionHandler()
            resourceRetriever = applicationComponent.getResourceRetriever()
            // This dialog factory is created but not assigned to the navigator.
            createDialogFactory()
            navigator = createNavigator()
            // The navigator keeps the hosting activity, so it is only valid while that activity
            // lives.
            activity = activityProvider.get()
            becomeProController = createBecomeProController()
            userDetails = createUserDetails()
        }

        /**
         * The controller uses the application context, not the activity one, so it does not pin
         * the activity.
         */
        fun createReminderNotificationController(): ReminderNotificationController =
                ReminderNotificationController().apply {
                    clubFeatures = createClubFeatures()
                    userDetails = createUserDetails()
                    val controllerContext = applicationComponent.getContext()
                    // Fails fast if the application component returns null for the context, before
                    // the value is stored.
                    Preconditions.c(controllerContext)
                    context = controllerContext
                    diaryEventItemInteractor = createDiaryEventItemInteractor()
                    resourceRetriever = applicationComponent.getResourceRetriever()
                }

        fun createActivityBrowserResultSimpleHelper(): ActivityBrowserResultSimpleHelper =
                ActivityBrowserResultSimpleHelper().apply {
                    editableDataSaveInteractor = getActivityEditableDataSaveInteractor()
                    activityMultipleSaveInteractor = getActivityMultipleSaveInteractor()
                    userDetails = createUserDetails()
                    analyticsInteractor = createAnalyticsInteractor()
                }

        /**
         * Package manager is null-checked before assignment; a null from the application component
         * stops injection here.
         */
        fun createGarminDevice(): GarminDevice = GarminDevice().apply {
            clubFeatures = createClubFeatures()
            val devicePackageManager = applicationComponent.getPackageManager()
            Preconditions.c(devicePackageManager)
            packageManager = devicePackageManager
            resourceRetriever = applicationComponent.getResourceRetriever()
            userDetails = createUserDetails()
        }

        /**
         * Uses the activity context from the provider, so the presenter is tied to the activity
         * that built it.
         */
        fun createReportPresenter(): ReportPresenter = ReportPresenter().apply {
            lifecycle = lifecycleProvider.get()
            context = contextProvider.get()
            dialogFactory = createDialogFactory()
            apiClient = createRetrofitApiClient()
            userDetails = createUserDetails()
        }

        /**
         * The credit requester uses the coach API client, not the RetrofitApiClient that other
         * screens use.
         */
        override fun inject(activity: CreditDetailActivity) {
            activity.clubMemberCreditApiRequester = ClubMemberCreditApiRequester().apply {
                mapper = ClubMemberCreditMapper()
                historyItemMapper = ClubMemberCreditHistoryItemMapper()
                apiClient = provideCoachApiClient()
            }
            activity.dateFormatter = DateFormatter()
            activity.primaryColor = applicationComponent.getPrimaryColor()
            activity.accentColor = applicationComponent.getAccentColor()
            // A new permissions repository per screen; no instance is shared with other
            // activities.
            activity.memberPermissionsRepository = MemberPermissionsRepository()
            activity.analyticsInteractor = createAnalyticsInteractor()
            activity.networkDetector = createNetworkDetector()
            activity.userDetails = createUserDetails()
        }

        /**
         * Each calculator gets its own ActivityDurationCalculator.
         */
        fun createActivityCalorieCalculator(): ActivityCalorieCalculator =
                ActivityCalorieCalculator().apply {
                    userDetails = createUserDetails()
                    activityDurationCalculator = ActivityDurationCalculator()
                }

        /**
         * The goal mapper and the goal repository each get their own user details instance from
         * the factory.
         */
        fun createGoalRetrieveInteractor(): GoalRetrieveInteractor =
                GoalRetrieveInteractor().apply {
                    resourceRetriever = applicationComponent.getResourceRetriever()
                    clubGoalRepository = ClubGoalRepository().apply {
                        clubGoalMapper = ClubGoalMapper().apply {
                            userDetails = createUserDetails()
                        }
                        userDetails = createUserDetails()
                    }
                    clubFeatures = createClubFeatures()
                }

        /**
         * Both networking factories are required; a client missing either is never returned from
         * here.
         */
        fun createRetrofitApiClient(): RetrofitApiClient = RetrofitApiClient().apply {
            microservicesNetworkingFactory = createMicroservicesNetworkingFactory()
            monolithRetrofitFactory = createMonolithRetrofitFactory()
        }

        /**
         * The adapter is set before the presenter, so it exists by the time the presenter is
         * assigned.
         */
        override fun injectWorkoutHistoryActivity(instance: WorkoutHistoryActivity) {
            instance.adapter = WorkoutHistoryAdapter()
            instance.presenter = WorkoutHistoryPresenter().apply {
                lifecycle = lifecycleProvider.get()
                model = WorkoutHistoryModel().apply {
                    repository = WorkoutHistoryItemRepository().apply {
                        mapper = WorkoutHistoryItemMapper().apply {
                            resourceRetriever = applicationComponent.getResourceRetriever()
                        }
                    }
                    // This data mapper is built but not assigned to the model.
                    createActivityDataMapper()
                    userDetails = createUserDetails()
                }
                deletePlanInstanceInteractor = createDeletePlanInstanceInteractor()
                navigator = createNavigator()
                analyticsInteractor = createAnalyticsInteractor()
            }
            instance.dialogFactory = createDialogFactory()
            instance.userDetails = createUserDetails()
        }

        /**
         * Same base field block as the other full activities; keep the three in step.
         */
        override fun injectGarreVanDetailActivity(instance: GarreVanDetailActivity) {
            instance.sessionHandler = applicationComponent.getSessionHandler()
            instance.fitnessNavigator = createNavigator()
            instance.reviewDialogPresenter = createReviewDialogPresenter()
            instance.syncBus = SyncBus()
            instance.userDetails = createUserDetails()
            instance.externalActionHandler = createExternalActionHandler()
            instance.resourceRetriever = applicationComponent.getResourceRetriever()
            instance.presenter = GarreVanDetailPresenter().apply {
                lifecycle = lifecycleProvider.get()
                coachClientRepository = createCoachClientRepository()
                updateProInteractor = CoachClientUpdateProInteractor().apply {
                    // A requester is created and given an API client, but is then dropped: the
                    // interactor does not keep it.
                    ClubMemberRequester_Factory.newInstance().apiClient = createApiClient()
                    coachClientMapper = CoachClientMapper()
                    coachClientDataMapper = createCoachClientDataMapper()
                    // The update interactor talks to the coach API client for the pro status
                    // change.
                    coachApiClient = provideCoachApiClient()
                }
                analyticsInteractor = createAnalyticsInteractor()
            }
            instance.dialogFactory = createDialogFactory()
            instance.accentColor = applicationComponent.getAccentColor()
            instance.imageLoader = createImageLoader()
        }

        /**
         * Shared by the workout model path, the GPS session interactor and any other caller; each
         * call makes a new mapper.
         */
        fun createActivityDataMapper(): ActivityDataMapper = ActivityDataMapper().apply {
            activityMapper = getActivityMapper()
        }

        fun createGpsCardioSessionInteractor(): GpsCardioSessionInteractor =
                GpsCardioSessionInteractor().apply {
                    activityDataMapper = createActivityDataMapper()
                    activityCalorieCalculator = createActivityCalorieCalculator()
                    activityDefinitionRepository = createActivityDefinitionRepository()
                    userDetails = createUserDetails()
                }

        /**
         * Uses the activity context and lifecycle, so each activity gets its own review presenter.
         */
        fun createReviewDialogPresenter(): ReviewDialogPresenter = ReviewDialogPresenter().apply {
            lifecycle = lifecycleProvider.get()
            context = contextProvider.get()
            reviewDialogInteractor = ReviewDialogInteractor()
            userDetails = createUserDetails()
        }

        /**
         * The presenter, the model and the reminder interactor each call createZallaFenGo(), so
         * they are not one object unless that factory returns a shared one.
         */
        override fun injectZallaFenGoSettingsActivity(instance: ZallaFenGoSettingsActivity) {
            instance.presenter = ZallaFenGoSettingsPresenter().apply {
                lifecycle = lifecycleProvider.get()
                val presenterContext = applicationComponent.getContext()
                // Application context is null-checked before assignment; injection stops here on
                // null.
                Preconditions.c(presenterContext)
                context = presenterContext
                userDetails = createUserDetails()
                // The accent color is read but not stored on the presenter.
                applicationComponent.getAccentColor()
                navigator = createNavigator()
                zallaFenGo = createZallaFenGo()
                model = ZallaFenGoSettingsModel().apply {
                    zallaFenGo = createZallaFenGo()
                    zallaFenGoController = createZallaFenGoController()
                    userDetails = createUserDetails()
                    distanceUnit = applicationComponent.getDistanceUnit()
                    // The model uses getApplicationContext(), while the presenter and reminder
                    // interactor use getContext(); both are null-checked.
                    val modelContext = applicationComponent.getApplicationContext()
                    Preconditions.c(modelContext)
                    context = modelContext
                }
                activity = activityProvider.get()
                resourceRetriever = applicationComponent.getResourceRetriever()
                serviceBus = ZallaFenGoServiceBus()
                zallaFenGoReminderInteractor = ZallaFenGoReminderSettingsInteractor().apply {
                    val interactorContext = applicationComponent.getContext()
                    Preconditions.c(interactorContext)
                    context = interactorContext
                    appPackage = applicationComponent.getAppPackage()
                    zallaFenGo = createZallaFenGo()
                    permissionChecker = createPermissionChecker()
                    val interactorPackageManager = applicationComponent.getPackageManager()
                    // Each holder checks its own package manager read; a null stops injection at
                    // whichever check runs first.
                    Preconditions.c(interactorPackageManager)
                    packageManager = interactorPackageManager
                }
                permissionRequester = createPermissionRequester()
                val presenterPackageManager = applicationComponent.getPackageManager()
                Preconditions.c(presenterPackageManager)
                packageManager = presenterPackageManager
                // This analytics interactor is created but not assigned.
                createAnalyticsInteractor()
                bluetoothDeviceBondInteractor = createBluetoothDeviceBondInteractor()
            }
            instance.accentColor = applicationComponent.getAccentColor()
            instance.fitnessDialogFactory = FitnessDialogFactory().apply {
                // The fitness dialog factory uses the activity context from the provider, unlike
                // the application context used above.
                context = contextProvider.get()
            }
            instance.dialogFactory = createDialogFactory()
            // This permission checker is discarded; only the reminder interactor holds one.
            createPermissionChecker()
            instance.permissionRequester = createPermissionRequester()
        }

        /**
         * Each repository gets a new mapper with its own user details.
         */
        fun createActivityDefinitionRepository(): ActivityDefinitionRepository =
                ActivityDefinitionRepository().apply {
                    mapper = ActivityDefinitionMapper().apply {
                        userDetails = createUserDetails()
                    }
                }

        /**
         * The habit repository mapper and the data interactor both depend on getActivityMapper().
         */
        fun createHabitActivityDataInteractor(): HabitActivityDataInteractor =
                HabitActivityDataInteractor().apply {
                    activityDurationCalculator = ActivityDurationCalculator()
                    habitFactory = getHabitFactory()
                    habitActivityRepository = HabitActivityRepository().apply {
                        userDetails = createUserDetails()
                        mapper = HabitActivityMapper().apply {
                            activityMapper = getActivityMapper()
                        }
                    }
                    activityRepository = createActivityRepository()
                    userDetails = createUserDetails()
                }

        /**
         * Each schedule mapper builds its own activity definition repository.
         */
        fun createScheduleEventMapper(): ScheduleEventMapper = ScheduleEventMapper().apply {
            activityDefinitionRepository = createActivityDefinitionRepository()
            resourceRetriever = applicationComponent.getResourceRetriever()
        }
    }
}
