package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.elralor.ElraLorApiRepository
import velrato.android.activity_core.domain.cleaner.ActivityDefinitionCleanTask
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.domain.preloader.ActivityDefinitionPreloader
import velrato.android.activity_core.domain.preloader.ElraLorPreloader
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.MemberNoteRepository
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import velrato.android.common.data.api.ActAsOtherAccountProvider
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.access.vg_oauth.VgOauthAccessRequester
import velrato.android.common.domain.api.BaseApiClient_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.common.presentation.google.credentials_manager.presenter.CredentialManagerPresenter
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.common.presentation.widget.graph.TimeFrameFactory
import velrato.android.features.progress.domain.cleaner.BodyMetricDefinitionsCleanTask
import velrato.android.features.progress.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.features.progress.domain.preloader.BodyMetricDefinitionPreloader
import velrato.android.features.progress.presentation.screen.detail.model.ProgressTrackerDetailInteractor
import velrato.android.features.progress.presentation.screen.detail.model.graph.DeltaValueFormatter
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector_MembersInjector
import velrato.android.features.progress.presentation.screen.detail.presenter.ProgressTrackerDetailPresenter
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor
import velrato.android.features.progress.presentation.screen.log.presenter.ProgressLoggingPresenter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkoutInteractor
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItemMapper
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItemRepository
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItemMapper
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRetrieveInteractor
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.api.qrcode.requester.QrCodeRequester
import velrato.android.virtuagym.domain.cleaner.task.platform.PlatformPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import velrato.android.virtuagym.domain.preload.FitnessPreloadCleaner
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSync
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncInteractor
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncTask
import velrato.android.virtuagym.presentation.screen.access.model.AccessModel
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateCoachClientWebViewActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model.ComposeNoteSaveInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter.ComposeNotePresenter
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.home.overview.model.HomeScreenTabsInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomeNavigationPresenter
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter.OpenBluetoothDeviceSettingsPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.OpenBluetoothDeviceSettingsActivity
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileActivity
import velrato.android.virtuagym.presentation.screen.scanner.JsonQrContentInteractor
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerJsonContentDelegate
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerLfConnectDelegate
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerResultHandler
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory

// Implementation of the fitness activity component: factory methods that build presenters,
// interactors and views, and the injection methods that fill activities with them.
@DaggerGenerated
public class DaggerFitnessActivityComponent {

  /**
   * Each create method builds new objects on every call, and nothing here is cached. Two fields
   * filled by the same create method therefore hold separate instances.
   */
  public class FitnessActivityComponentImpl(
    public val applicationComponent: ApplicationComponent,
    public val fitnessLibraryNavigationModule: FitnessLibraryNavigationModule,
    public val lifecycleProvider: Provider<Lifecycle>,
    public val activityProvider: Provider<Activity>,
    public val contextProvider: Provider<Context>,
    public val fragmentActivityProvider: Provider<FragmentActivity>,
  ) : FitnessActivityComponent {
    /**
     * The presenter is built with its lifecycle first and then has its other fields assigned one
     * by one. Lifecycle is read from the provider at build time, so it belongs to the activity
     * this component was created for.
     */
    public fun createAccessPresenter(): AccessPresenter {
      val injectedAccessPresenter = AccessPresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
      }
      // AccessModel is built fully, including its nested requesters and preloader, before it is
      // assigned. The presenter never sees a partly filled model.
      injectedAccessPresenter.accessModel = AccessModel().apply {
        emailAccessRequester = createEmailAccessRequester()
        // VgOauthAccessRequester gets the application-wide accessRequester but a fresh user
        // requester repository from this component.
        vgOauthAccessRequester = VgOauthAccessRequester().apply {
          accessRequester = applicationComponent.accessRequester()
          userRequesterRepository = createUserRequesterRepository()
        }
        fitnessPreloader = createFitnessPreloader()
      }
      // Only the results assigned to fields reach the presenter. The create calls whose results
      // are not stored still build their objects.
      injectedAccessPresenter.syncWorkerManager = createSyncWorkerManager()
      injectedAccessPresenter.sessionHandler = applicationComponent.sessionHandler()
      injectedAccessPresenter.deviceRegistrationDataMapper = DeviceRegistrationDataMapper()
      injectedAccessPresenter.credentialManagerPresenter = CredentialManagerPresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
      }
      injectedAccessPresenter.navigator = createNavigator()
      injectedAccessPresenter.syncBus = SyncBus()
      createUserDetails()
      injectedAccessPresenter.networkDetector = createNetworkDetector()
      createClubFeatures()
      injectedAccessPresenter.analyticsInteractor = createAnalyticsInteractor()
      createFitnessPreloadCleaner()
      return injectedAccessPresenter
    }

    /**
     * The client is constructed first, and its two networking factories are injected afterwards
     * through the members injector. Using the client before both injections have run would leave
     * those factories unset.
     */
    public fun createFitnessApiClient(): FitnessApiClient {
      val client = FitnessApiClient()
      BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(client,
          createMonolithRetrofitFactory())
      BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(client,
          createMicroservicesNetworkingFactory())
      return client
    }

    /**
     * The interactor combines body-metric definition and value repositories with the data mapper
     * and factory. Each collaborator is a new instance, and the interactor does not share them
     * with other callers.
     */
    public fun createProgressLoggingInteractor(): ProgressLoggingInteractor =
        ProgressLoggingInteractor().apply {
      bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
      bodyMetricRepository = createBodyMetricRepository()
      bodyMetricDataMapper = createBodyMetricDataMapper()
      userDetails = createUserDetails()
      bodyMetricFactory = createBodyMetricFactory()
    }

    /**
     * Fills the compose-note screen. The presenter and its save interactor each get their own
     * userDetails and coachClientRepository instances.
     */
    override fun injectComposeNoteActivity(activity: ComposeNoteActivity): Unit {
      activity.presenter = ComposeNotePresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
        // The save interactor writes notes through a MemberNoteDataMapper that holds its own
        // MemberNoteMapper.
        createInteractor = ComposeNoteSaveInteractor().apply {
          dataMapper = MemberNoteDataMapper().apply {
            memberNoteMapper = MemberNoteMapper()
          }
          coachClientRepository = createCoachClientRepository()
          userDetails = createUserDetails()
        }
        userDetails = createUserDetails()
        // The note repository also gets a separate MemberNoteMapper, so reading and writing do not
        // share a mapper object.
        noteRepository = MemberNoteRepository().apply {
          mapper = MemberNoteMapper()
          coachClientRepository = createCoachClientRepository()
        }
        analyticsInteractor = createAnalyticsInteractor()
        syncWorkerManager = createSyncWorkerManager()
      }
      activity.imageLoader = createImageLoader()
    }

    /**
     * Profile editing gets its image, permission, user and profile-image collaborators as
     * independent instances.
     */
    override fun injectEditProfileActivity(activity: EditProfileActivity): Unit {
      activity.imageLoader = createImageLoader()
      activity.userDetails = createUserDetails()
      activity.navigator = createNavigator()
      activity.permissionRequester = createPermissionRequester()
      activity.fitnessImageInteractor = createFitnessImageInteractor()
      BitmapResizer()
      activity.externalActionHandler = createExternalActionHandler()
      activity.userMapper = createUserMapper()
      activity.userRequesterRepository = createUserRequesterRepository()
      activity.userProfileImageInteractor = createUserProfileImageInteractor()
    }

    /**
     * The view takes the FragmentActivity from its provider, while the accent colour comes from
     * the application component.
     */
    public fun createAccessView(): AccessView = AccessView().apply {
      activity = this@FitnessActivityComponentImpl.fragmentActivityProvider.get()
      dialogFactory = createDialogFactory()
      accentColor = this@FitnessActivityComponentImpl.applicationComponent.accentColor()
    }

    /**
     * Only the objects built inside this apply block and assigned to fields become part of the
     * interactor.
     */
    public fun createFitnessImageInteractor(): FitnessImageInteractor = FitnessImageInteractor().apply {
      UserRepository().apply {
        mapper = createUserMapper()
        userDetails = createUserDetails()
      }
      UserDataMapper()
      createSyncWorkerManager()
      createPermissionRequester()
      activityProvider.get()
      createUserDetails()
    }

    /**
     * Same pattern as the access presenter: the lifecycle is set at construction, and the
     * remaining fields are set afterwards in order.
     */
    public fun createProgressLoggingPresenter(): ProgressLoggingPresenter {
      val injectedProgressLoggingPresenter = ProgressLoggingPresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
      }
      injectedProgressLoggingPresenter.interactor = createProgressLoggingInteractor()
      injectedProgressLoggingPresenter.analyticsInteractor = createAnalyticsInteractor()
      injectedProgressLoggingPresenter.bodyMetricUnitSystemConverter =
          createBodyMetricUnitSystemConverter()
      injectedProgressLoggingPresenter.userDetails = createUserDetails()
      createClubFeatures()
      injectedProgressLoggingPresenter.resourceRetriever = applicationComponent.resourceRetriever()
      // syncPermissionInteractor() is a member of this component, not a create method. Whether it
      // returns a shared instance depends on its own code.
      injectedProgressLoggingPresenter.syncPermissionInteractor = syncPermissionInteractor()
      return injectedProgressLoggingPresenter
    }

    /**
     * Fills the workout detail screen. The presenter graph is built in full before it is assigned
     * to the activity.
     */
    override fun injectWorkoutDetailActivity(activity: WorkoutDetailActivity): Unit {
      activity.imageLoader = createImageLoader()
      activity.userDetails = createUserDetails()
      activity.presenter = WorkoutDetailPresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
        navigator = createNavigator()
        syncBus = SyncBus()
        // The retrieve interactor holds its own plan repository, header mapper and activity item
        // repository. Its plan repository is not the one assigned to the presenter further down.
        workoutDetailRetrieveInteractor = WorkoutDetailRetrieveInteractor().apply {
          elraLorRepository = createElraLorRepository()
          headerItemMapper = WorkoutDetailHeaderItemMapper().apply {
            resourceRetriever = this@FitnessActivityComponentImpl.applicationComponent.resourceRetriever()
            durationFormatter = createDurationFormatter()
          }
          activityItemRepository = WorkoutDetailActivityItemRepository().apply {
            // The activity item mapper combines resources, user details, duration formatting,
            // activity mapping and calorie calculation into list items.
            mapper = WorkoutDetailActivityItemMapper().apply {
              resourceRetriever = this@FitnessActivityComponentImpl.applicationComponent.resourceRetriever()
              userDetails = createUserDetails()
              durationFormatter = createDurationFormatter()
              activityMapper = this@FitnessActivityComponentImpl.activityMapper()
              activityCalorieCalculator = createActivityCalorieCalculator()
            }
          }
          linkedActivitiesListItemGrouper = LinkedActivitiesListItemGrouper()
          goalRetrieveInteractor = createGoalRetrieveInteractor()
        }
        elraLorDataMapper = createElraLorDataMapper()
        // Copying a workout needs both a plan definition factory and activity persistence, meaning
        // a repository, a factory and a data mapper.
        copyWorkoutInteractor = CopyWorkoutInteractor().apply {
          elraLorFactory = createElraLorFactory()
          activityRepository = createActivityRepository()
          activityFactory = this@FitnessActivityComponentImpl.activityFactory()
          activityDataMapper = createActivityDataMapper()
        }
        userDetails = createUserDetails()
        permissionChecker = createPermissionChecker()
        scheduleWorkoutInteractor = this@FitnessActivityComponentImpl.scheduleWorkoutInteractor()
        elraLorRepository = createElraLorRepository()
        createPlanInstanceRepository()
        analyticsInteractor = createAnalyticsInteractor()
        workoutInteractor = WorkoutInteractor().apply {
          elraLorFactory = createElraLorFactory()
          elraLorRepository = createElraLorRepository()
        }
        // The API repository gets its own ActivityCoreApiClient. Only the monolith retrofit
        // factory is set on that client here.
        elraLorApiRepository = ElraLorApiRepository().apply {
          elraLorMapper = createElraLorMapper()
          activityCoreApiClient = ActivityCoreApiClient().apply {
            monolithRetrofitFactory = createMonolithRetrofitFactory()
          }
          userDetails = createUserDetails()
        }
      }
      activity.dialogFactory = createDialogFactory()
      createNavigator()
      activity.becomeProController = createBecomeProController()
      activity.dateFormatter = DateFormatter()
      activity.permissionRequester = createPermissionRequester()
    }

    /**
     * Fills the home screen. The activity, its presenter, the navigation presenter and the health
     * connect task each receive a separate SyncBus instance.
     */
    override fun injectHomeActivity(activity: HomeActivity): Unit {
      activity.sessionHandler = applicationComponent.sessionHandler()
      activity.fitnessNavigator = createNavigator()
      activity.reviewDialogPresenter = createReviewDialogPresenter()
      activity.syncBus = SyncBus()
      activity.userDetails = createUserDetails()
      activity.externalActionHandler = createExternalActionHandler()
      activity.resourceRetriever = applicationComponent.resourceRetriever()
      activity.presenter = HomePresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
        qrScannerResultHandler = createQrScannerResultHandler()
        resourceRetriever = this@FitnessActivityComponentImpl.applicationComponent.resourceRetriever()
        userDetails = createUserDetails()
        SyncBus()
        navigationFabInteractor = createNavigationFabInteractor()
        navigator = createNavigator()
        foodAppNavigator = createFoodAppNavigator()
        analyticsInteractor = createAnalyticsInteractor()
        activityBrowserResultSimpleHelper = createActivityBrowserResultSimpleHelper()
        syncWorkerManager = createSyncWorkerManager()
        editableDataSaveInteractor = activityEditableDataSaveInteractor()
        proIabInteractor = createProIabInteractor()
        // The health connect task wraps a HealthConnectSync, which in turn holds both its sync
        // interactor and the activity interactor.
        healthConnectSyncTask = HealthConnectSyncTask().apply {
          healthConnectSync = HealthConnectSync().apply {
            healthConnectSyncInteractor = HealthConnectSyncInteractor()
            healthConnectActivityInteractor = createHealthConnectActivityInteractor()
          }
          syncBus = SyncBus()
        }
        clubFeatures = createClubFeatures()
        promotionInteractor = PromotionInteractor()
        habitRepository = this@FitnessActivityComponentImpl.habitRepository()
        Preconditions.c(this@FitnessActivityComponentImpl.applicationComponent.applicationContext())
      }
      // The navigation presenter decides the tabs through HomeScreenTabsInteractor. That
      // interactor's context is the current Activity taken from activityProvider, not the
      // application context.
      activity.navigationPresenter = HomeNavigationPresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
        this@FitnessActivityComponentImpl.applicationComponent.accentColor()
        homeScreenTabsInteractor = HomeScreenTabsInteractor().apply {
          context = this@FitnessActivityComponentImpl.activityProvider.get()
          clubFeatures = createClubFeatures()
          userDetails = createUserDetails()
          FirebaseRemoteConfigInteractor()
        }
        // Notifications are read through a repository with its own NotificationMapper.
        notificationRepository = NotificationRepository().apply {
          notificationMapper = NotificationMapper()
        }
        syncBus = SyncBus()
      }
      activity.deeplinkHandler = createDeeplinkHandler()
      activity.primaryColor = applicationComponent.primaryColor()
      createDialogFactory()
      activity.bitmapResizer = BitmapResizer()
    }

    /**
     * The provider reads from the resource retriever and from a new DevSettingsModel.
     */
    public fun createActAsOtherAccountProvider(): ActAsOtherAccountProvider =
        ActAsOtherAccountProvider().apply {
      resourceRetriever = applicationComponent.resourceRetriever()
      devSettingsModel = DevSettingsModel()
    }

    /**
     * The cleaner bundles three clean tasks: activity definitions, platform plan definitions and
     * body metric definitions. Each task has its own data mapper.
     */
    public fun createFitnessPreloadCleaner(): FitnessPreloadCleaner = FitnessPreloadCleaner().apply {
      activityDefinitionCleanTask = ActivityDefinitionCleanTask().apply {
        activityDefinitionDataMapper = ActivityDefinitionDataMapper()
      }
      platformPlanDefinitionsCleanTask = PlatformPlanDefinitionsCleanTask().apply {
        elraLorDataMapper = createElraLorDataMapper()
        elraLorRepository = createElraLorRepository()
      }
      bodyMetricDefinitionsCleanTask = BodyMetricDefinitionsCleanTask().apply {
        bodyMetricDefinitionDataMapper = BodyMetricDefinitionDataMapper()
      }
    }

    /**
     * Builds the progress detail presenter. Its interactor and its selector each hold their own
     * body metric repository and user details.
     */
    public fun createProgressTrackerDetailPresenter(): ProgressTrackerDetailPresenter {
      val injectedProgressTrackerDetailPresenter = ProgressTrackerDetailPresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
      }
      injectedProgressTrackerDetailPresenter.interactor = ProgressTrackerDetailInteractor().apply {
        bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
        bodyMetricRepository = createBodyMetricRepository()
        bodyMetricDataMapper = createBodyMetricDataMapper()
        // The body metric mapper uses the unit system converter to express stored values in the
        // user's units.
        bodyMetricMapper = BodyMetricMapper().apply {
          bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
        }
        userDetails = createUserDetails()
      }
      DeltaValueFormatter().apply {
        durationFormatter = createDurationFormatter()
        bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      }
      // The selector's repository and user details are assigned before
      // TimeFrameSelector_MembersInjector.injectInit runs. Whatever init reads therefore already
      // exists, and moving init earlier would run it on unset fields.
      injectedProgressTrackerDetailPresenter.selector = TimeFrameSelector().apply {
        // TimeFrameFactory takes resources from the application component. The context read from
        // contextProvider here is not assigned to it.
        timeframeFactory = TimeFrameFactory().apply {
          val context = this@FitnessActivityComponentImpl.contextProvider.get()
          resourceRetriever = applicationComponent.resourceRetriever()
        }
        createBodyMetricDataMapper()
        bodyMetricRepository = createBodyMetricRepository()
        userDetails = createUserDetails()
        TimeFrameSelector_MembersInjector.injectInit(this)
      }
      DateFormatter()
      injectedProgressTrackerDetailPresenter.userDetails = createUserDetails()
      injectedProgressTrackerDetailPresenter.analyticsInteractor = createAnalyticsInteractor()
      injectedProgressTrackerDetailPresenter.navigator = createNavigator()
      // navigator and fitnessNavigator come from two separate createNavigator calls, so they are
      // distinct instances.
      injectedProgressTrackerDetailPresenter.fitnessNavigator = createNavigator()
      return injectedProgressTrackerDetailPresenter
    }

    /**
     * Fills the bluetooth settings screen. The presenter gets one create method per supported
     * device type, plus the bond interactor.
     */
    override fun injectOpenBluetoothDeviceSettingsActivity(activity: OpenBluetoothDeviceSettingsActivity):
        Unit {
      activity.presenter = OpenBluetoothDeviceSettingsPresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
        Preconditions.c(this@FitnessActivityComponentImpl.applicationComponent.context())
        createDialogFactory()
        userDetails = createUserDetails()
        zallaFenPulse = createZallaFenPulse()
        zallaFenBeat = createZallaFenBeat()
        garminDevice = createGarminDevice()
        myzoneDevice = createMyzoneDevice()
        polarDevice = createPolarDevice()
        otherOpenBluetoothDevice = createOtherOpenBluetoothDevice()
        createAnalyticsInteractor()
        bluetoothDeviceBondInteractor = createBluetoothDeviceBondInteractor()
      }
      // The dialog factory takes its context from contextProvider at injection time.
      activity.fitnessDialogFactory = FitnessDialogFactory().apply {
        context = this@FitnessActivityComponentImpl.contextProvider.get()
      }
      applicationComponent.accentColor()
      activity.primaryColor = applicationComponent.primaryColor()
      activity.dialogFactory = createDialogFactory()
    }

    /**
     * The web view screen needs the session handler, a keyboard helper and an autologin URL
     * generator.
     */
    override fun injectActivateCoachClientWebViewActivity(activity: ActivateCoachClientWebViewActivity):
        Unit {
      applicationComponent.dimensionConverter()
      activity.sessionHandler = applicationComponent.sessionHandler()
      activity.keyboardHelper = AdjustResizeKeyboardHelper()
      activity.autologinUrlGenerator = createAutologinUrlGenerator()
    }

    /**
     * The player reads audio preferences, assets and resources, and it holds the current Activity
     * from activityProvider.
     */
    public fun createActivityAudioPlayer(): ActivityAudioPlayer = ActivityAudioPlayer().apply {
      audioPreferences = AudioPreferences().apply {
        resourceRetriever = applicationComponent.resourceRetriever()
      }
      // The asset manager is read into a local and passed to Preconditions before it is stored in
      // the field.
      val manager: AssetManager = applicationComponent.assetManager()
      Preconditions.c(manager)
      assetManager = manager
      resourceRetriever = applicationComponent.resourceRetriever()
      activity = activityProvider.get()
      durationFormatter = createDurationFormatter()
    }

    /**
     * Each of the three preloaders receives the application context in its constructor. Each
     * starts with a last sync timestamp of 0 ms instead of a stored value.
     */
    public fun createFitnessPreloader(): FitnessPreloader = FitnessPreloader().apply {
      val activityDefinitionContext = applicationComponent.applicationContext()
      Preconditions.c(activityDefinitionContext)
      activityDefinitionPreloader = ActivityDefinitionPreloader(activityDefinitionContext).apply {
        // Timestamp.Factory.fromMillis(0L) gives every new preloader the same starting point, and
        // nothing earlier is recorded.
        lastSyncTimestamp = Timestamp.Factory.fromMillis(0L)
        activityDefinitionDataMapper = ActivityDefinitionDataMapper()
        ActivityDefinitionMapper().apply {
          userDetails = createUserDetails()
        }
      }
      val bodyMetricDefinitionContext = applicationComponent.applicationContext()
      Preconditions.c(bodyMetricDefinitionContext)
      bodyMetricDefinitionPreloader = BodyMetricDefinitionPreloader(bodyMetricDefinitionContext).apply {
        lastTimestamp = Timestamp.Factory.fromMillis(0L)
        dataMapper = BodyMetricDefinitionDataMapper()
        mapper = BodyMetricDefinitionMapper()
      }
      // The plan preloader uses the same plan data mapper and mapper create methods as the
      // cleaner, as new instances.
      val elraLorContext = applicationComponent.applicationContext()
      Preconditions.c(elraLorContext)
      elraLorPreloader = ElraLorPreloader(elraLorContext).apply {
        lastSyncTimestamp = Timestamp.Factory.fromMillis(0L)
        elraLorDataMapper = createElraLorDataMapper()
        elraLorMapper = createElraLorMapper()
      }
    }

    /**
     * QR results are sent to two delegates. The JSON delegate creates activities or body metrics
     * from the scanned content, and the connect delegate passes codes to QrCodeRequester.
     */
    public fun createQrScannerResultHandler(): QrScannerResultHandler = QrScannerResultHandler().apply {
      navigator = createNavigator()
      deeplinkHandler = createDeeplinkHandler()
      jsonContentDelegate = QrScannerJsonContentDelegate().apply {
        navigator = createNavigator()
        // The JSON interactor needs both the activity path (factory, mapper, repositories) and the
        // body metric path (mapper, factory, unit converter). It also needs speedUnit for
        // converting values.
        jsonQrContentInteractor = JsonQrContentInteractor().apply {
          activityFactory = this@FitnessActivityComponentImpl.activityFactory()
          activityDataMapper = createActivityDataMapper()
          bodyMetricDataMapper = createBodyMetricDataMapper()
          activityRepository = createActivityRepository()
          activityDefinitionRepository = createActivityDefinitionRepository()
          userDetails = createUserDetails()
          bodyMetricFactory = createBodyMetricFactory()
          bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
          speedUnit = applicationComponent.speedUnit()
          analyticsInteractor = createAnalyticsInteractor()
        }
        dialogFactory = createDialogFactory()
      }
      // The connect delegate's requester gets its own API client from createApiClient.
      lfConnectDelegate = QrScannerLfConnectDelegate().apply {
        navigator = createNavigator()
        qrCodeRequester = QrCodeRequester().apply {
          apiClient = createApiClient()
        }
        resourceRetriever = applicationComponent.resourceRetriever()
        dialogFactory = createDialogFactory()
        context = this@FitnessActivityComponentImpl.contextProvider.get()
      }
    }
  }
}
