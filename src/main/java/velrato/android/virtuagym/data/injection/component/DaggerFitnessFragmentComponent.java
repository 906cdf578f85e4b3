/*
 * Builds object graphs for the app's fragments, dialogs and presenters by hand: an inject method
 * assigns fields on a fragment passed in by the caller, and a provision method returns a newly
 * built collaborator. The Builder collects an AppFragmentModule and an ApplicationComponent, both
 * required, plus an optional FitnessLibraryNavigationModule, and build() hands them to
 * FitnessFragmentComponentImpl. Inside the component only the Lifecycle and Context providers are
 * memoized; every provision method constructs a new top-level object on each call and fetches
 * application-level values such as contexts, resource retriever, colours, unit settings and the
 * SQLite database from ApplicationComponent getters at each use. Objects bound to the activity
 * read it straight off the AppFragmentModule and throw NullPointerException when it is null, so
 * injection needs a module that already holds its activity.
 */
package velrato.android.virtuagym.data.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository;
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdateDataMapper;
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper;
import velrato.android.activity_core.domain.db.elralor.ElraLorEquipmentRepository;
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository;
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityFactory;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository;
import velrato.android.activity_core.domain.model.elralor.ElraLorFactory;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper;
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor;
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor;
import velrato.android.coaching.domain.db.client.CoachClientDataMapper;
import velrato.android.coaching.domain.db.client.CoachClientRepository;
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper;
import velrato.android.coaching.domain.db.note.MemberNoteRepository;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.coaching.domain.model.client.CoachClientMapper;
import velrato.android.coaching.domain.model.note.MemberNoteMapper;
import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesNetworkingFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.data.contact.ContactRetriever;
import velrato.android.common.data.home.PromotionInteractor;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.qr.QrCodeGenerator;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.BaseApiClient;
import velrato.android.common.domain.api.BaseApiClient_Factory;
import velrato.android.common.domain.api.BaseApiClient_MembersInjector;
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester;
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester_Factory;
import velrato.android.common.domain.api.image.ImageApiRepository;
import velrato.android.common.domain.api.image.ImageApiRepository_Factory;
import velrato.android.common.domain.api.image.ImageApiRepository_MembersInjector;
import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.api.media.client.PollApiRepository_Factory;
import velrato.android.common.domain.api.media.client.PollApiRepository_MembersInjector;
import velrato.android.common.domain.api.message.MessageApiRepository;
import velrato.android.common.domain.api.message.MessageApiRepository_Factory;
import velrato.android.common.domain.api.message.MessageApiRepository_MembersInjector;
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository;
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_Factory;
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_MembersInjector;
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository;
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository_Factory;
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository_MembersInjector;
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository;
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_Factory;
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_MembersInjector;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository;
import velrato.android.common.domain.db.user.UserDataMapper;
import velrato.android.common.domain.db.user.UserRepository;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.group.GroupMapper;
import velrato.android.common.domain.model.message.MessageMapper;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.domain.url.AutologinUrlGenerator;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.app.AppFragmentModule;
import velrato.android.common.injection.module.app.AppFragmentModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.app.AppFragmentModule_ProvidesContextFactory;
import velrato.android.common.injection.module.app.AppFragmentModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.audio.AudioPreferences;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.image.loader.ImageLoader_Factory;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.permission.PermissionChecker;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter.CalendarPagePresenter;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarPageFragment;
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment;
import velrato.android.common.presentation.widget.fragment.carousel.CarouselFragment;
import velrato.android.common.presentation.widget.graph.TimeFrameFactory;
import velrato.android.features.achievements.domain.db.AchievementDataMapper;
import velrato.android.features.achievements.domain.db.AchievementRepository;
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.features.achievements.presentation.model.AchievementModel;
import velrato.android.features.ai_workout_generator.domain.AiWorkoutGeneratorInteractor;
import velrato.android.features.connections.domain.model.fitbit.Fitbit;
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect;
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityInteractor;
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityMapper;
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor;
import velrato.android.features.connections.domain.model.healthconnect.VgHealthConnectClient;
import velrato.android.features.connections.domain.model.lifefitness.LifeFitness;
import velrato.android.features.connections.presentation.navigation.NavigatorConnections;
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel;
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.ConnectionDeviceOverviewModel;
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.ExternalConnectionOverviewModel;
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor;
import velrato.android.features.devices.domain.model.accuniq.AccuniqController;
import velrato.android.features.devices.domain.model.accuniq.model.AccuniqBC380;
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat;
import velrato.android.features.devices.domain.model.inbody.InbodyClassicController;
import velrato.android.features.devices.domain.model.inbody.InbodyController;
import velrato.android.features.devices.domain.model.inbody.model.BodyScanMeasurementBus;
import velrato.android.features.devices.domain.model.inbody.model.Inbody570;
import velrato.android.features.devices.domain.model.inbody.model.Inbody570Classic;
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoCommandFactory;
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoController;
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxController;
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController;
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx;
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe;
import velrato.android.features.devices.domain.model.onyx.request.write.ZallaFenOnyxUserProfilePacketFactory;
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse;
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulseController;
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice;
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice;
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice;
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice;
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices;
import velrato.android.features.fitpoints.domain.api.FitpointsApiRepository;
import velrato.android.features.fitpoints.domain.api.LeaderboardApiRepository;
import velrato.android.features.habits.domain.HabitActivityDataInteractor;
import velrato.android.features.habits.domain.HabitBodyMetricDataInteractor;
import velrato.android.features.habits.domain.HabitCompletedBottomSheetInteractor;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.HabitWeekInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor;
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakUpdateRepository;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetFragment;
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetPageFragment;
import velrato.android.features.heartrate.presentation.widget.obvador.promotion.ObvadorPromotionBottomSheetFragment;
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricWeightInteractor;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository;
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor;
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemFactory;
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemMapper;
import velrato.android.features.progress.presentation.bodycomposition.presenter.BodyCompositionPresenter;
import velrato.android.features.progress.presentation.bodycomposition.presenter.PieChartItemMapper;
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment;
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter;
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector;
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor;
import velrato.android.features.progress.presentation.screen.overview.metrics.presenter.ProgressMetricsPresenter;
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricsFragment;
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsInteractor;
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor;
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor;
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor;
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor;
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor;
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI;
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter.FilterMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository;
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.screen.training.gpsmap.model.TrainingSessionGpsPathInteractor;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.TouchWorkoutDetailHeaderDetailFragment;
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor;
import velrato.android.ui.activity.presentation.widget.bottomsheet.AiCoachPromotionBottomSheetFragment;
import velrato.android.ui.activity.presentation.widget.bottomsheet.CommunityRedesignPromotionFragment;
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutPause;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.ActivityCalendarDayItemRepository;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment;
import velrato.android.virtuagym.data.barcode.BarcodeImageGenerator;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester;
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.domain.db.notification.NotificationRepository;
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper;
import velrato.android.virtuagym.domain.model.notification.NotificationMapper;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper;
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;
import velrato.android.virtuagym.domain.reporting.ReportPresenter;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPagePresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardInteractor;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter.ChallengeLeaderboardPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model.ChallengeUpdatesRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter.ChallengeUpdatesPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view.ChallengeUpdatesFragment;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter.CheckInBarcodePresenter;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeFragment;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelList;
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchDialog;
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.CoachClientAccountPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.activate.WebViewAuthFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo.AddClientBasicInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewNoteItemMapper;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter.CoachClientPerformancePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter.CoachClientPlanPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectInteractor;
import velrato.android.virtuagym.presentation.screen.coach.home.account.presenter.CoachHomeAccountPresenter;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenter;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment;
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedInteractor;
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedFragment;
import velrato.android.virtuagym.presentation.screen.coach.home.library.presenter.CoachHomeLibraryPresenter;
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment;
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor;
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment;
// CoachMembershipConfirmationFragment has no generated members injector; its presenter is set directly.
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.presenter.RegisterCoachBasicInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view.RegisterCoachBasicInfoFragment;
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus;
import velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter.RegisterCoachSurveyPresenter;
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor;
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemMapper;
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository;
import velrato.android.virtuagym.presentation.screen.groupsearch.SearchGroupsBus;
import velrato.android.virtuagym.presentation.screen.groupsearch.presenter.SearchGroupsPresenter;
import velrato.android.virtuagym.presentation.screen.groupsearch.view.SearchGroupsFragment;
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment;
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItemMapper;
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerWidgetItemRepository;
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerWidgetRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenClubInteractor;
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenDefaultInteractor;
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenItemMapper;
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileRepository;
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.ClubBannerItemPresenter;
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.CustomHomeScreenPresenter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.ClubBannerItemFragment;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment;
import velrato.android.virtuagym.presentation.screen.home.explore.presenter.HomeExplorePresenter;
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment;
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment;
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus;
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenter;
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.birthday.view.BirthdayIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.coach.presenter.MyCoachBreadCrumbPresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.goal.GoalIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.goal.presenter.GoalIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.presenter.HealthConnectIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view.HealthConnectIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.LevelIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.weight.view.WeightIntakeFragment;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.FitnessBodyCompositionFragment;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter.ScheduleDayPresenter;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayFragment;
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubFlexibleSchedule;
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule;
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderDetailFragment;
import velrato.android.virtuagym.presentation.widget.bottomsheet.HealthConnectPromotionBottomSheetFragment;
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model.CalendarDayPageInteractor;
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.CalendarDayPagePagePresenter;
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment;
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsBottomSheetFragment;
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionAdapter;
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.dialog.upgradeplan.UpgradeMembershipDialog;
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController;
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenter;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;

/**
 * Entry point of the component: callers get a Builder from builder(), supply the two required
 * inputs and call build(). This outer class holds no state of its own; all wiring lives in the
 * nested FitnessFragmentComponentImpl.
 */
@DaggerGenerated
public final class DaggerFitnessFragmentComponent {
  /**
   * Returns a new, empty Builder on each call, so two callers never fill the same builder by
   * accident and can configure their components independently.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the component's three inputs. Its fields are public, so they can also be
   * assigned directly; a direct assignment skips the setter's null check, and a null left in a
   * required field is only caught when build() runs.
   */
  public static final class Builder {
    /**
     * Supplies the fragment's activity and the Lifecycle and Context factories; required, since
     * build() rejects a null value with an IllegalStateException.
     */
    public AppFragmentModule appFragmentModule;

    /**
     * Optional input with no setter method in this Builder; build() substitutes a new default
     * instance when it is still null, so a custom module can only arrive by assigning this public
     * field before build().
     */
    public FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

    /**
     * Source of contexts, the resource retriever, colours, unit settings, the database and the
     * other application-wide getters that the provision methods call; required at build time.
     */
    public ApplicationComponent applicationComponent;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null module
     * fails here rather than later in build(). Returning this lets the setters be chained; a
     * second call simply replaces the stored module.
     */
    public Builder appFragmentModule(AppFragmentModule appFragmentModule) {
      this.appFragmentModule = Preconditions.checkNotNull(appFragmentModule);
      return this;
    }

    /**
     * Same fail-fast null check as the module setter; the Builder keeps only the last component
     * passed, so calling this twice leaves the second one in place.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A null navigation module is replaced with a default instance. The other two inputs are
     * passed to Preconditions.checkBuilderRequirement before the component is built.
     */
    public final FitnessFragmentComponent build() {
      // Checks run in a fixed order: when both required inputs are missing, the
      // IllegalStateException thrown by checkBuilderRequirement names AppFragmentModule, and the
      // ApplicationComponent check is never reached.
      Preconditions.checkBuilderRequirement(appFragmentModule, AppFragmentModule.class);
      // The default is written back into the Builder's own field, so calling build() twice on one
      // Builder passes the same navigation module instance to both components instead of creating
      // a second one.
      if (fitnessLibraryNavigationModule == null) {
        fitnessLibraryNavigationModule = new FitnessLibraryNavigationModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() call yields a new component, but the three references are passed as they are,
      // so components built from one Builder share its module, navigation module and application
      // component objects.
      return new FitnessFragmentComponentImpl(appFragmentModule, fitnessLibraryNavigationModule, applicationComponent);
    }
  }

  /**
   * Holds the three inputs plus two memoized providers; every other member either assigns fields
   * on a target passed in (the inject methods) or builds and returns a new collaborator graph.
   * Provision methods call one another, so one top-level call fans out into many new objects;
   * navigator() alone, for example, creates twelve UserDetails instances, as traced at that
   * method.
   */
  public static final class FitnessFragmentComponentImpl implements FitnessFragmentComponent {
    /**
     * The sheet has no injected members, so nothing is assigned.
     */
    @Override
    public final void injectActivityRestSelectionBottomSheetFragment(velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityRestSelectionBottomSheetFragment fragment) {
    }

    /**
     * The dialog fragment has no injected members, so nothing is assigned.
     */
    @Override
    public final void injectCustomDialogFragment(velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment fragment) {
    }

    /**
     * BottomSheetConfirmationFragment has no injected members, so nothing is assigned.
     */
    @Override
    public final void injectBottomSheetConfirmationFragment(velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment fragment) {
    }

    /**
     * Getter results from this component are fetched again at each use rather than stored in
     * fields of this class, so every provision call asks it anew for contexts, colours, units and
     * the resource retriever.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * Consulted in two ways: its activity field is read directly at each use, and it backs the
     * Lifecycle, Context and Activity factories; because the activity is read per call, later
     * injections see whatever activity the module holds at that moment.
     */
    public final AppFragmentModule appFragmentModule;

    public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

    /**
     * Memoized per component through DoubleCheck: the first get() asks the module's Lifecycle
     * factory and later calls return that same Lifecycle, so every presenter injected through one
     * component observes a single Lifecycle object.
     */
    public final Provider<Lifecycle> providesLifecycleProvider;

    /**
     * Memoized the same way; unlike applicationComponent.getContext(), which is called anew at
     * each use, this provider asks the module for its Context once and reuses it. The report
     * presenter and the body-composition mappers read their context from here.
     */
    public final Provider<Context> providesContextProvider;

    /**
     * Stores the inputs without null checks of its own, relying on the Builder having validated
     * the two required ones. Constructing the providers here calls no module method yet, because
     * DoubleCheck only invokes its delegate on the first get().
     */
    public FitnessFragmentComponentImpl(AppFragmentModule appFragmentModule,
        FitnessLibraryNavigationModule fitnessLibraryNavigationModule,
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      this.appFragmentModule = appFragmentModule;
      this.fitnessLibraryNavigationModule = fitnessLibraryNavigationModule;
      // Wrapping the factory in DoubleCheck is what makes the Lifecycle a single instance per
      // component; a bare factory would ask the module again on every get() call.
      providesLifecycleProvider = DoubleCheck.provider(new AppFragmentModule_ProvidesLifecycleFactory(appFragmentModule));
      providesContextProvider = DoubleCheck.provider(new AppFragmentModule_ProvidesContextFactory(appFragmentModule));
    }

    /**
     * Static because it touches no component state; each call gives a new data mapper with its own
     * new CoachClientMapper, so the data mapper and the repository from coachClientRepository()
     * never share a mapper object.
     */
    public static CoachClientDataMapper coachClientDataMapper() {
      CoachClientDataMapper mapper = new CoachClientDataMapper();
      mapper.mapper = new CoachClientMapper();
      return mapper;
    }

    /**
     * Also static and free of component state; the coach client list, library, account and note
     * screens each receive their own repository with its own mapper.
     */
    public static CoachClientRepository coachClientRepository() {
      CoachClientRepository repository = new CoachClientRepository();
      repository.mapper = new CoachClientMapper();
      return repository;
    }

    /**
     * Static, with a new BodyMetricDefinitionMapper as its only dependency;
     * progressLoggingInteractor() calls it twice directly, once for the interactor and once for
     * its factory, so those two definition repositories are separate objects.
     */
    public static BodyMetricDefinitionRepository bodyMetricDefinitionRepository() {
      BodyMetricDefinitionRepository repository = new BodyMetricDefinitionRepository();
      repository.mapper = new BodyMetricDefinitionMapper();
      return repository;
    }

    /**
     * analyticsInteractor() is built last and brings its own UserDetails, ClubFeatures and goal
     * interactor, so the fragment's userDetails and the analytics object's userDetails are
     * different instances with separate state.
     */
    @Override
    public final void injectNameIntakeFragment(NameIntakeFragment fragment) {
      fragment.softKeyboardController = applicationComponent.getSoftKeyboardController();
      fragment.userDetails = userDetails();
      fragment.analyticsInteractor = analyticsInteractor();
    }

    /**
     * The repository and the interactor each get a separate UserDetails instance.
     * injectCustomHomeScreenFragment calls this twice, once for the default and once for the club
     * home-screen interactor, so those two interactors hold distinct banner repositories and
     * mappers.
     */
    public final ClubBannerWidgetRetrieveInteractor clubBannerWidgetRetrieveInteractor() {
      ClubBannerWidgetRetrieveInteractor interactor = new ClubBannerWidgetRetrieveInteractor();
      ClubBannerWidgetItemRepository repository = new ClubBannerWidgetItemRepository();
      repository.mapper = new ClubBannerItemMapper();
      repository.userDetails = userDetails();
      interactor.repository = repository;
      interactor.userdetails = userDetails();
      return interactor;
    }

    @Override
    public final void injectHomeMyPlanFragment(HomeMyPlanFragment fragment) {
      // Builds the presenter field by field before handing it to the fragment.
      // habitStreakInteractor() is called twice, once for the habit-completed sheet interactor and
      // once for the presenter itself, so those two streak interactors are separate graphs with
      // separate repositories.
      HomeMyPlanPresenter presenter = new HomeMyPlanPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.clubFeatures = clubFeatures();
      HabitCompletedBottomSheetInteractor interactor = new HabitCompletedBottomSheetInteractor();
      interactor.habitDataMapper = new HabitDataMapper();
      // Local copy of the field; the same ApplicationComponent is then read through it for the
      // sheet interactor's resource retriever, the confirmation text factory and the permission
      // checker's context.
      ApplicationComponent applicationComponent = this.applicationComponent;
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      interactor.habitStreakInteractor = habitStreakInteractor();
      presenter.habitCompletedBottomSheetInteractor = interactor;
      presenter.habitWeekInteractor = habitWeekInteractor();
      presenter.habitInteractor = habitInteractor();
      presenter.analyticsInteractor = analyticsInteractor();
      presenter.syncWorkerManager = syncWorkerManager();
      // The event item interactor gets a new mapper, its own UserDetails and an activity data
      // mapper whose activity mapper reads the three unit settings from the application component
      // at this point.
      DiaryEventItemInteractor eventItemInteractor = new DiaryEventItemInteractor();
      eventItemInteractor.mapper = new DiaryEventItemMapper();
      eventItemInteractor.userDetails = userDetails();
      activityRepository();
      eventItemInteractor.activityDataMapper = activityDataMapper();
      presenter.diaryEventItemInteractor = eventItemInteractor;
      presenter.navigator = navigator();
      presenter.userDetails = userDetails();
      ConfirmationTextFactory factory = new ConfirmationTextFactory();
      factory.resourceRetriever = applicationComponent.getResourceRetriever();
      presenter.confirmationTextFactory = factory;
      new TabTipPrefsInteractor();
      presenter.syncBus = new SyncBus();
      PermissionChecker checker = new PermissionChecker();
      Context context = applicationComponent.getApplicationContext();
      // Throws NullPointerException when the application component returns a null application
      // context, before the checker is touched; the same guard follows the context, package
      // manager and asset manager lookups throughout this class.
      Preconditions.checkNotNullFromComponent(context);
      checker.context = context;
      presenter.permissionChecker = checker;
      presenter.habitStreakInteractor = habitStreakInteractor();
      FragmentActivity activity = this.appFragmentModule.activity;
      // checkNotNullFromProvides throws NullPointerException when the module's activity is null,
      // so this injection needs a module that already holds its activity; the same check guards
      // the other direct reads of that field in this class.
      Preconditions.checkNotNullFromProvides(activity);
      presenter.activity = activity;
      // The fragment receives the presenter only after all presenter fields are set, so nothing
      // reaches a half-filled presenter through the fragment.
      fragment.presenter = presenter;
      applicationComponent.getAccentColor();
      clubFeatures();
      // dialogFactory() and permissionRequester() both read the module's activity again, so they
      // throw under the same condition as the presenter's activity check above.
      fragment.dialogFactory = dialogFactory();
      fragment.permissionRequester = permissionRequester();
    }

    /**
     * Built anew on each call from the application context and a new UserDetails; callers that
     * need it in several places, such as connectionOverviewModel(), therefore hold one
     * ClubFeatures per device object rather than a shared one.
     */
    public final ClubFeatures clubFeatures() {
      ClubFeatures features = new ClubFeatures();
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      features.context = context;
      features.userDetails = userDetails();
      return features;
    }

    @Override
    public final void injectTouchWorkoutDetailHeaderDetailFragment(
        TouchWorkoutDetailHeaderDetailFragment fragment) {
      new QrCodeGenerator();
      applicationComponent.getDimensionConverter();
    }

    /**
     * Builds the audio player from the resource retriever, the module's activity and a duration
     * formatter. The asset manager is null-checked before the player is filled, so a component
     * whose getAssetManager() returns null fails here with NullPointerException.
     */
    @Override
    public final void injectWorkoutPause(WorkoutPause pause) {
      ActivityAudioPlayer player = new ActivityAudioPlayer();
      AudioPreferences preferences = new AudioPreferences();
      ApplicationComponent applicationComponent = this.applicationComponent;
      preferences.resourceRetriever = applicationComponent.getResourceRetriever();
      AssetManager manager = applicationComponent.getAssetManager();
      Preconditions.checkNotNullFromComponent(manager);
      player.resourceRetriever = applicationComponent.getResourceRetriever();
      FragmentActivity activity = this.appFragmentModule.activity;
      Preconditions.checkNotNullFromProvides(activity);
      player.activity = activity;
      player.durationFormatter = durationFormatter();
      pause.audioPlayer = player;
      pause.imageLoader = imageLoader();
    }

    /**
     * The navigator is a NavigatorActivityUI tied to the module's activity, so this sheet can only
     * be injected while that activity is present; the PromotionInteractor is created with no
     * dependencies.
     */
    @Override
    public final void injectAiCoachPromotionBottomSheetFragment(
        AiCoachPromotionBottomSheetFragment fragment) {
      fragment.userDetails = userDetails();
      NavigatorActivityUI ui = new NavigatorActivityUI();
      FragmentActivity activity = this.appFragmentModule.activity;
      Preconditions.checkNotNullFromProvides(activity);
      ui.activity = activity;
      fragment.navigator = ui;
      fragment.promotionInteractor = new PromotionInteractor();
    }

    /**
     * Builds the whole connections screen model. There is one device object per supported device
     * type, each with its own ClubFeatures, PackageManager lookup, resource retriever and
     * UserDetails. The bond interactor's controllers get further device instances from
     * zallaFenOnyx(), zallaFenOnyxSe() and zallaFenGo(). Those are not the objects stored on
     * deviceModel.
     */
    public final ConnectionOverviewModel connectionOverviewModel() {
      ConnectionOverviewModel model = new ConnectionOverviewModel();
      ConnectionDeviceOverviewModel deviceModel = new ConnectionDeviceOverviewModel();
      userDetails();
      // zallaFenOnyx() is called again at lines 599 and 602. Each call returns a new
      // ZallaFenOnyx, so the device model, the controller and the packet factory each hold a
      // different instance.
      deviceModel.zallaFenOnyx = zallaFenOnyx();
      // Each device provider adds its own ClubFeatures and UserDetails, so the three provider
      // calls here already create six UserDetails before the device objects filled inline below
      // add more.
      deviceModel.zallaFenOnyxSe = zallaFenOnyxSe();
      deviceModel.zallaFenGo = zallaFenGo();
      // Beat, Pulse, Polar, Garmin, Myzone and the open Bluetooth device are filled inline with
      // the same four fields the provider methods set; each takes its own PackageManager lookup,
      // which must be non-null or NullPointerException is thrown.
      ZallaFenBeat beat = new ZallaFenBeat();
      beat.clubFeatures = clubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      PackageManager beatPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(beatPackageManager);
      beat.packageManager = beatPackageManager;
      beat.resourceRetriever = applicationComponent.getResourceRetriever();
      beat.userDetails = userDetails();
      deviceModel.zallaFenBeat = beat;
      ZallaFenPulse pulse = new ZallaFenPulse();
      pulse.clubFeatures = clubFeatures();
      PackageManager pulsePackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(pulsePackageManager);
      pulse.packageManager = pulsePackageManager;
      pulse.resourceRetriever = applicationComponent.getResourceRetriever();
      pulse.userDetails = userDetails();
      deviceModel.zallaFenPulse = pulse;
      PolarDevice polarDevice = new PolarDevice();
      polarDevice.clubFeatures = clubFeatures();
      PackageManager polarPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(polarPackageManager);
      polarDevice.packageManager = polarPackageManager;
      polarDevice.resourceRetriever = applicationComponent.getResourceRetriever();
      polarDevice.userDetails = userDetails();
      deviceModel.polarDevice = polarDevice;
      GarminDevice garminDevice = new GarminDevice();
      garminDevice.clubFeatures = clubFeatures();
      PackageManager garminPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(garminPackageManager);
      garminDevice.packageManager = garminPackageManager;
      garminDevice.resourceRetriever = applicationComponent.getResourceRetriever();
      garminDevice.userDetails = userDetails();
      deviceModel.garminDevice = garminDevice;
      MyzoneDevice myzoneDevice = new MyzoneDevice();
      myzoneDevice.clubFeatures = clubFeatures();
      PackageManager myzonePackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(myzonePackageManager);
      myzoneDevice.packageManager = myzonePackageManager;
      myzoneDevice.resourceRetriever = applicationComponent.getResourceRetriever();
      myzoneDevice.userDetails = userDetails();
      deviceModel.myzoneDevice = myzoneDevice;
      OtherOpenBluetoothDevice otherDevice = new OtherOpenBluetoothDevice();
      otherDevice.clubFeatures = clubFeatures();
      PackageManager otherPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(otherPackageManager);
      otherDevice.packageManager = otherPackageManager;
      otherDevice.resourceRetriever = applicationComponent.getResourceRetriever();
      otherDevice.userDetails = userDetails();
      deviceModel.otherOpenBluetoothDevice = otherDevice;
      clubFeatures();
      // The bond interactor gathers one controller per device family; each controller is built
      // inline here, and none of them holds the device objects stored on deviceModel.
      BluetoothDeviceBondInteractor interactor = new BluetoothDeviceBondInteractor();
      ZallaFenOnyxController onyxController = new ZallaFenOnyxController();
      Context onyxContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(onyxContext);
      onyxController.context = onyxContext;
      onyxController.zallaFenOnyx = zallaFenOnyx();
      ZallaFenOnyxUserProfilePacketFactory packetFactory = new ZallaFenOnyxUserProfilePacketFactory();
      packetFactory.weightUnitSystem = applicationComponent.getWeightUnitSystem();
      packetFactory.scale = zallaFenOnyx();
      onyxController.userProfilePacketFactory = packetFactory;
      // The Onyx and Onyx SE controllers each receive their own ZallaFenOnyxMeasurementBus
      // instance.
      onyxController.zallaFenOnyxMeasurementBus = new ZallaFenOnyxMeasurementBus();
      interactor.onyxController = onyxController;
      ZallaFenOnyxSeController onyxSeController = new ZallaFenOnyxSeController();
      Context onyxSeContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(onyxSeContext);
      onyxSeController.context = onyxSeContext;
      onyxSeController.zallaFenOnyxSe = zallaFenOnyxSe();
      onyxSeController.measurementBus = new ZallaFenOnyxMeasurementBus();
      onyxSeController.userDetails = userDetails();
      interactor.onyxSeController = onyxSeController;
      ZallaFenGoController goController = new ZallaFenGoController();
      ZallaFenGoCommandFactory commandFactory = new ZallaFenGoCommandFactory();
      // The Go command factory takes getContext(), whereas the Onyx, Onyx SE, Inbody and
      // bond-interactor lookups take getApplicationContext(); both are null-checked.
      Context goContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(goContext);
      commandFactory.context = goContext;
      goController.commandFactory = commandFactory;
      goController.zallaFenGo = zallaFenGo();
      goController.userDetails = userDetails();
      interactor.goController = goController;
      interactor.pulseController = new ZallaFenPulseController();
      InbodyController inbodyController = new InbodyController();
      // This one application context is fetched once and then reused by the Inbody, Inbody classic
      // and Accuniq controllers, so those three controllers share a single Context reference.
      Context inbodyContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(inbodyContext);
      inbodyController.context = inbodyContext;
      userDetails();
      Inbody570 inbody = new Inbody570();
      clubFeatures();
      PackageManager inbodyPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(inbodyPackageManager);
      inbody.packageManager = inbodyPackageManager;
      userDetails();
      inbody.resourceRetriever = applicationComponent.getResourceRetriever();
      new BodyScanMeasurementBus();
      interactor.inbodyController = inbodyController;
      InbodyClassicController inbodyClassicController = new InbodyClassicController();
      inbodyClassicController.context = inbodyContext;
      Inbody570Classic classic = new Inbody570Classic();
      clubFeatures();
      PackageManager classicPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(classicPackageManager);
      classic.packageManager = classicPackageManager;
      userDetails();
      classic.resourceRetriever = applicationComponent.getResourceRetriever();
      Lifecycle classicLifecycle = providesLifecycleProvider.get();
      new BodyScanMeasurementBus();
      interactor.inbodyClassicController = inbodyClassicController;
      AccuniqController accuniqController = new AccuniqController();
      accuniqController.context = inbodyContext;
      AccuniqBC380 accuniq = new AccuniqBC380();
      clubFeatures();
      PackageManager accuniqPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(accuniqPackageManager);
      accuniq.packageManager = accuniqPackageManager;
      userDetails();
      accuniq.resourceRetriever = applicationComponent.getResourceRetriever();
      Lifecycle accuniqLifecycle = providesLifecycleProvider.get();
      new BodyScanMeasurementBus();
      interactor.accuniqController = accuniqController;
      // analyticsInteractor() alone adds five more UserDetails to this graph: one direct, one
      // through its ClubFeatures and three through goalRetrieveInteractor().
      interactor.analyticsInteractor = analyticsInteractor();
      Context bondContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(bondContext);
      interactor.context = bondContext;
      deviceModel.bluetoothDeviceBondInteractor = interactor;
      // The build fails here with NullPointerException when getContext() returns null, before the
      // model receives its device overview.
      Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
      model.connectionDeviceOverviewModel = deviceModel;
      // The external-connection half holds Fitbit, LifeFitness and a HealthConnect from
      // healthConnect(); each again carries its own ClubFeatures and UserDetails, none shared with
      // the device half above.
      ExternalConnectionOverviewModel externalModel = new ExternalConnectionOverviewModel();
      Fitbit fitbit = new Fitbit();
      fitbit.clubFeatures = clubFeatures();
      fitbit.userDetails = userDetails();
      fitbit.resourceRetriever = applicationComponent.getResourceRetriever();
      externalModel.fitbit = fitbit;
      LifeFitness lifeFitness = new LifeFitness();
      lifeFitness.clubFeatures = clubFeatures();
      lifeFitness.userDetails = userDetails();
      lifeFitness.resourceRetriever = applicationComponent.getResourceRetriever();
      externalModel.lifeFitness = lifeFitness;
      externalModel.healthConnect = healthConnect();
      model.connectionExternalOverviewModel = externalModel;
      return model;
    }

    /**
     * The interactor's BodyMetricFactory gets its converter, UserDetails and definition repository
     * from separate calls, so the converter's own definition repository and the factory's are
     * distinct objects.
     */
    @Override
    public final void injectWeightIntakeFragment(WeightIntakeFragment fragment) {
      fragment.userDetails = userDetails();
      fragment.softKeyboardController = applicationComponent.getSoftKeyboardController();
      BodyMetricWeightInteractor interactor = new BodyMetricWeightInteractor();
      BodyMetricFactory factory = new BodyMetricFactory();
      factory.unitSystemConverter = bodyMetricUnitSystemConverter();
      factory.userDetails = userDetails();
      factory.definitionRepository = bodyMetricDefinitionRepository();
      interactor.bodyMetricFactory = factory;
      interactor.bodyMetricDataMapper = bodyMetricDataMapper();
      interactor.analyticsInteractor = analyticsInteractor();
      clubFeatures();
      fragment.bodyMetricWeightInteractor = interactor;
      fragment.analyticsInteractor = analyticsInteractor();
    }

    /**
     * Assembles the handler from a Navigator, a FoodAppNavigator and a ClubRepository. navigator()
     * is called twice, once for the handler and once for the food navigator, so the two hold
     * different Navigator instances that between them create 24 UserDetails.
     */
    public final DeeplinkHandler deeplinkHandler() {
      DeeplinkHandler handler = new DeeplinkHandler();
      handler.navigator = navigator();
      FoodAppNavigator foodAppNavigator = new FoodAppNavigator();
      foodAppNavigator.externalActionHandler = externalActionHandler();
      ApplicationComponent applicationComponent = this.applicationComponent;
      foodAppNavigator.resourceRetriever = applicationComponent.getResourceRetriever();
      dialogFactory();
      foodAppNavigator.navigator = navigator();
      // The module is held in a local so its activity can be checked once for the food navigator
      // and again before the BecomePro controller is filled.
      AppFragmentModule module = this.appFragmentModule;
      FragmentActivity activity = module.activity;
      Preconditions.checkNotNullFromProvides(activity);
      foodAppNavigator.activity = activity;
      // The controller's dialog factory comes from a new dialogFactory() call, which reads the
      // module's activity again and throws if it has become null since the check above.
      BecomeProController controller = new BecomeProController();
      Preconditions.checkNotNullFromProvides(module.activity);
      controller.resourceRetriever = applicationComponent.getResourceRetriever();
      controller.dialogFactory = dialogFactory();
      controller.userDetails = userDetails();
      foodAppNavigator.becomeProController = controller;
      foodAppNavigator.userDetails = userDetails();
      handler.foodAppNavigator = foodAppNavigator;
      handler.externalActionHandler = externalActionHandler();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      handler.context = context;
      clubFeatures();
      handler.userDetails = userDetails();
      // The ClubMapper receives a feature mapper and a subscribed-content mapper before it is
      // attached, so the repository is complete when the handler takes it.
      ClubRepository repository = new ClubRepository();
      ClubMapper mapper = new ClubMapper();
      mapper.clubFeatureMapper = new ClubFeatureMapper();
      ClubSubscribedContentMapper subscribedContentMapper = new ClubSubscribedContentMapper();
      userDetails();
      mapper.clubSubscribedContentMapper = subscribedContentMapper;
      repository.clubMapper = mapper;
      handler.clubRepository = repository;
      return handler;
    }

    /**
     * A new RegisterNewCoachBus is created for each injection; injectRegisterCoachSurveyFragment
     * creates another, so the two registration screens do not receive one shared bus object from
     * this component.
     */
    @Override
    public final void injectRegisterCoachBasicInfoFragment(RegisterCoachBasicInfoFragment fragment) {
      RegisterCoachBasicInfoPresenter presenter = new RegisterCoachBasicInfoPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.newCoachBus = new RegisterNewCoachBus();
      presenter.clubFeatures = clubFeatures();
      presenter.userDetails = userDetails();
      fragment.presenter = presenter;
    }

    /**
     * Reads the module's activity first, so a null activity throws before any colour or resource
     * getter is called; the accent colour and resource retriever are fetched from the application
     * component on every call.
     */
    public final DialogFactory dialogFactory() {
      DialogFactory factory = new DialogFactory();
      FragmentActivity activity = this.appFragmentModule.activity;
      Preconditions.checkNotNullFromProvides(activity);
      factory.activity = activity;
      ApplicationComponent applicationComponent = this.applicationComponent;
      factory.accentColor = applicationComponent.getAccentColor();
      factory.resourceRetriever = applicationComponent.getResourceRetriever();
      return factory;
    }

    /**
     * Fills over a dozen fragment fields. Several API objects are built in two steps: a
     * _Factory.newInstance() call constructs the object, then static _MembersInjector methods
     * assign its fields, so such a repository is ready only after both steps.
     */
    @Override
    public final void injectHomeCommunityFragment(HomeCommunityFragment fragment) {
      GroupOverviewItemRepository groupRepository = new GroupOverviewItemRepository();
      groupRepository.mapper = new GroupOverviewItemMapper();
      fragment.groupOverviewItemRepository = groupRepository;
      fragment.syncWorkerManager = syncWorkerManager();
      fragment.imageLoader = imageLoader();
      fragment.navigator = navigator();
      NotificationRepository notificationRepository = new NotificationRepository();
      notificationRepository.notificationMapper = new NotificationMapper();
      fragment.notificationRepository = notificationRepository;
      fragment.userDetails = userDetails();
      FitnessImageInteractor interactor = new FitnessImageInteractor();
      UserRepository userRepository = new UserRepository();
      UserMapper mapper = new UserMapper();
      mapper.userDetails = userDetails();
      userRepository.mapper = mapper;
      userRepository.userDetails = userDetails();
      new UserDataMapper();
      syncWorkerManager();
      permissionRequester();
      AppFragmentModule_ProvidesActivityFactory.provideActivity(appFragmentModule);
      userDetails();
      fragment.imageInteractor = interactor;
      fragment.permissionRequester = permissionRequester();
      fragment.clubFeatures = clubFeatures();
      fragment.externalActionHandler = externalActionHandler();
      fragment.socialUpdateApiRepository = socialUpdateApiRepository();
      fragment.deeplinkHandler = deeplinkHandler();
      fragment.analyticsInteractor = analyticsInteractor();
      fragment.durationFormatter = durationFormatter();
      // BaseApiClient receives both networking factories; each factory call builds its own
      // credentials and act-as providers, so the two factories on this client do not share them.
      BaseApiClient client = BaseApiClient_Factory.newInstance();
      BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(client, monolithRetrofitFactory());
      BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(client, microservicesNetworkingFactory());
      fragment.baseApiClient = client;
      fragment.dateFormatter = new DateFormatter();
      PollApiRepository pollRepository = PollApiRepository_Factory.newInstance();
      PollApiRepository_MembersInjector.injectRetrofitApiClient(pollRepository, retrofitApiClient());
      PollApiRepository_MembersInjector.injectUserDetails(pollRepository, userDetails());
      fragment.pollApiRepository = pollRepository;
      // LeaderboardApiRepository has its public field assigned directly, unlike the poll and
      // privacy repositories, which are filled through their members injectors.
      LeaderboardApiRepository leaderboardRepository = new LeaderboardApiRepository();
      leaderboardRepository.retrofitApiClient = retrofitApiClient();
      fragment.leaderboardApiRepository = leaderboardRepository;
      UserPrivacyApiRepository privacyRepository = UserPrivacyApiRepository_Factory.newInstance();
      UserPrivacyApiRepository_MembersInjector.injectRetrofitApiClient(privacyRepository, retrofitApiClient());
      UserPrivacyApiRepository_MembersInjector.injectUserPrivacyMapper(privacyRepository, new UserPrivacyMapper());
      fragment.userPrivacyApiRepository = privacyRepository;
    }

    /**
     * Returns a new formatter carrying only the resource retriever; graphs such as
     * bodyCompositionInteractor() call it more than once and so hold separate formatter objects.
     */
    public final DurationFormatter durationFormatter() {
      DurationFormatter formatter = new DurationFormatter();
      formatter.resourceRetriever = applicationComponent.getResourceRetriever();
      return formatter;
    }

    /**
     * The presenter gets the component's single Lifecycle, a new barcode generator and the
     * dimension converter read from the application component at injection time.
     */
    @Override
    public final void injectCheckInBarcodeFragment(CheckInBarcodeFragment fragment) {
      CheckInBarcodePresenter presenter = new CheckInBarcodePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.barcodeImageGenerator = new BarcodeImageGenerator();
      presenter.dimensionConverter = applicationComponent.getDimensionConverter();
      fragment.presenter = presenter;
    }

    /**
     * Heavier than it looks: its analyticsInteractor() call creates five UserDetails, two
     * ClubFeatures and a goal interactor, and navigator() calls this method once for every
     * Navigator it builds.
     */
    public final ExternalActionHandler externalActionHandler() {
      ExternalActionHandler handler = new ExternalActionHandler();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      handler.context = context;
      applicationComponent.getAccentColor();
      handler.analyticsInteractor = analyticsInteractor();
      return handler;
    }

    /**
     * timeFrameSelector() finishes by running its init injection, so the presenter receives a
     * selector that has already been initialised; the body metric repository here is a separate
     * one.
     */
    @Override
    public final void injectProgressMetricsFragment(ProgressMetricsFragment fragment) {
      ProgressMetricsPresenter presenter = new ProgressMetricsPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.timeFrameSelector = timeFrameSelector();
      presenter.userDetails = userDetails();
      presenter.bodyMetricRepository = bodyMetricRepository();
      fragment.presenter = presenter;
      fragment.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Builds the club goal repository with two separate UserDetails, one in the mapper and one in
     * the repository, plus a third inside clubFeatures(); this is the three-instance share counted
     * in the analyticsInteractor() trace.
     */
    public final GoalRetrieveInteractor goalRetrieveInteractor() {
      GoalRetrieveInteractor interactor = new GoalRetrieveInteractor();
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      ClubGoalRepository repository = new ClubGoalRepository();
      ClubGoalMapper mapper = new ClubGoalMapper();
      mapper.userDetails = userDetails();
      repository.mapper = mapper;
      repository.userDetails = userDetails();
      interactor.clubGoalRepository = repository;
      interactor.clubFeatures = clubFeatures();
      return interactor;
    }

    /**
     * Each web schedule gets its own FragmentBackStackHandlerBus; injectClubFlexibleSchedule
     * creates another, so the two schedules do not share a bus object through this component.
     */
    @Override
    public final void injectClubWebSchedule(ClubWebSchedule schedule) {
      schedule.fragmentBackStackHandlerBus = new FragmentBackStackHandlerBus();
      schedule.analyticsInteractor = analyticsInteractor();
      schedule.userDetails = userDetails();
      schedule.autologinUrlGenerator = autologinUrlGenerator();
    }

    /**
     * UserDetails is set in three places, the HabitFactory, the HabitActivityRepository and the
     * interactor, each a separate instance; the activity mapper inside the habit mapper is also
     * new and reads the three unit settings from the application component.
     */
    public final HabitActivityDataInteractor habitActivityDataInteractor() {
      HabitActivityDataInteractor interactor = new HabitActivityDataInteractor();
      interactor.activityDurationCalculator = new ActivityDurationCalculator();
      HabitFactory factory = new HabitFactory();
      factory.userDetails = userDetails();
      interactor.habitFactory = factory;
      HabitActivityRepository repository = new HabitActivityRepository();
      repository.userDetails = userDetails();
      HabitActivityMapper mapper = new HabitActivityMapper();
      mapper.activityMapper = activityMapper();
      repository.mapper = mapper;
      interactor.habitActivityRepository = repository;
      interactor.activityRepository = activityRepository();
      interactor.userDetails = userDetails();
      return interactor;
    }

    /**
     * The context check throws NullPointerException when getContext() returns null, so this
     * injection fails before the presenter receives any field; the accent colour is read straight
     * from the application component.
     */
    @Override
    public final void injectClientBasicInfoFragment(ClientBasicInfoFragment fragment) {
      AddClientBasicInfoPresenter presenter = new AddClientBasicInfoPresenter();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
      AppFragmentModule_ProvidesActivityFactory.provideActivity(appFragmentModule);
      presenter.clubFeatures = clubFeatures();
      presenter.userDetails = userDetails();
      fragment.presenter = presenter;
      fragment.dialogFactory = dialogFactory();
      fragment.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * The habit factory is built inline rather than shared; habitRepository() supplies its own
     * UserDetails and HabitDataMapper, separate from the interactor's own HabitDataMapper.
     */
    public final HabitInteractor habitInteractor() {
      HabitInteractor interactor = new HabitInteractor();
      interactor.habitDataMapper = new HabitDataMapper();
      interactor.habitRepository = habitRepository();
      HabitFactory factory = new HabitFactory();
      factory.userDetails = userDetails();
      interactor.habitFactory = factory;
      interactor.clubFeatures = clubFeatures();
      return interactor;
    }

    /**
     * Gets a new SyncBus and TabTipPrefsInteractor for each injection; the activity browser helper
     * brings its own activity factories and data mappers built by
     * activityBrowserResultSimpleHelper().
     */
    @Override
    public final void injectCoachClientPlanFragment(CoachClientPlanFragment fragment) {
      CoachClientPlanPresenter presenter = new CoachClientPlanPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.syncBus = new SyncBus();
      presenter.userDetails = userDetails();
      presenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
      presenter.syncWorkerManager = syncWorkerManager();
      ConfirmationTextFactory factory = new ConfirmationTextFactory();
      ApplicationComponent applicationComponent = this.applicationComponent;
      factory.resourceRetriever = applicationComponent.getResourceRetriever();
      presenter.confirmationTextFactory = factory;
      presenter.activityBrowserResultSimpleHelper = activityBrowserResultSimpleHelper();
      fragment.presenter = presenter;
      applicationComponent.getDimensionConverter();
    }

    /**
     * New repository per call with its own UserDetails and HabitDataMapper; habitInteractor() and
     * habitStreakInteractor() each call it, so streak and habit logic never share a repository
     * instance.
     */
    public final HabitRepository habitRepository() {
      HabitRepository repository = new HabitRepository();
      repository.userDetails = userDetails();
      repository.habitDataMapper = new HabitDataMapper();
      return repository;
    }

    /**
     * Only user details and analytics are assigned; each comes with its own UserDetails, so the
     * fragment's instance and the analytics interactor's are distinct.
     */
    @Override
    public final void injectBirthdayIntakeFragment(BirthdayIntakeFragment fragment) {
      fragment.userDetails = userDetails();
      fragment.analyticsInteractor = analyticsInteractor();
    }

    /**
     * Combines the habit repository, the week interactor, a new streak-update repository, the
     * activity data interactor and an inline body-metric data interactor. Because
     * habitWeekInteractor() also builds an activity data interactor and a body-metric data
     * interactor, one streak interactor holds two of each: one directly and one inside its week
     * interactor.
     */
    public final HabitStreakInteractor habitStreakInteractor() {
      HabitStreakInteractor interactor = new HabitStreakInteractor();
      interactor.habitRepository = habitRepository();
      interactor.habitWeekInteractor = habitWeekInteractor();
      interactor.userDetails = userDetails();
      interactor.habitStreakUpdateRepository = new HabitStreakUpdateRepository();
      interactor.habitActivityDataInteractor = habitActivityDataInteractor();
      HabitBodyMetricDataInteractor bodyMetricDataInteractor = new HabitBodyMetricDataInteractor();
      bodyMetricDataInteractor.bodyMetricRepository = bodyMetricRepository();
      HabitFactory factory = new HabitFactory();
      factory.userDetails = userDetails();
      bodyMetricDataInteractor.habitFactory = factory;
      bodyMetricDataInteractor.userDetails = userDetails();
      interactor.habitBodyMetricDataInteractor = bodyMetricDataInteractor;
      return interactor;
    }

    /**
     * The presenter comes from bodyCompositionPresenter(), which builds a body-composition
     * interactor and a time-frame selector whose init injection has already run.
     */
    @Override
    public final void injectBodyCompositionFragment(BodyCompositionFragment fragment) {
      fragment.presenter = bodyCompositionPresenter();
      fragment.userDetails = userDetails();
    }

    /**
     * The interactor gets a habit interactor, an activity data interactor and an inline
     * body-metric data interactor, each with its own UserDetails and repositories; its own
     * UserDetails and ClubFeatures are separate again.
     */
    public final HabitWeekInteractor habitWeekInteractor() {
      HabitWeekInteractor interactor = new HabitWeekInteractor();
      interactor.habitInteractor = habitInteractor();
      habitRepository();
      new HabitFactory().userDetails = userDetails();
      new ActivityDurationCalculator();
      interactor.habitActivityDataInteractor = habitActivityDataInteractor();
      HabitBodyMetricDataInteractor bodyMetricDataInteractor = new HabitBodyMetricDataInteractor();
      bodyMetricDataInteractor.bodyMetricRepository = bodyMetricRepository();
      HabitFactory factory = new HabitFactory();
      factory.userDetails = userDetails();
      bodyMetricDataInteractor.habitFactory = factory;
      bodyMetricDataInteractor.userDetails = userDetails();
      interactor.habitBodyMetricDataInteractor = bodyMetricDataInteractor;
      interactor.userDetails = userDetails();
      interactor.clubFeatures = clubFeatures();
      return interactor;
    }

    /**
     * The presenter takes its context from getContext(), null-checked first; the fragment then
     * gets its own dialog factory and a UserDetails separate from the one inside the presenter's
     * navigator.
     */
    @Override
    public final void injectAccessFragment(AccessFragment fragment) {
      AccessFragmentPresenter presenter = new AccessFragmentPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.navigator = navigator();
      presenter.networkDetector = networkDetector();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      presenter.context = context;
      fragment.presenter = presenter;
      fragment.softKeyboardController = applicationComponent.getSoftKeyboardController();
      fragment.dialogFactory = dialogFactory();
      navigator();
      fragment.userDetails = userDetails();
      fragment.resourceRetriever = applicationComponent.getResourceRetriever();
    }

    /**
     * Each call gives a new HealthConnect; injectHealthConnectIntakeFragment calls it six times
     * directly, so its presenter, fragment and permission interactors each hold their own
     * instance.
     */
    public final HealthConnect healthConnect() {
      HealthConnect connect = new HealthConnect();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      connect.context = context;
      connect.clubFeatures = clubFeatures();
      connect.userDetails = userDetails();
      connect.resourceRetriever = applicationComponent.getResourceRetriever();
      return connect;
    }

    /**
     * The largest fragment graph here: among other things it builds two separate
     * UserProfileApiRepository objects, one inside the retrieve interactor and one for the
     * fragment, a complete connectionOverviewModel(), and a ZallaFenOnyx that is a different
     * object from each Onyx inside that model.
     */
    @Override
    public final void injectHomeMeFragment(HomeMeFragment fragment) {
      fragment.navigator = navigator();
      fragment.userDetails = userDetails();
      UserProfileRetrieveInteractor retrieveInteractor = new UserProfileRetrieveInteractor();
      retrieveInteractor.userDetails = userDetails();
      retrieveInteractor.retrofitApiClient = retrofitApiClient();
      retrieveInteractor.socialUpdateMapper = new SocialUpdateMapper();
      // Constructed by the factory, then given a retrofit client and a mapper by the injector; the
      // repository reaches the interactor only after both injector calls.
      UserProfileApiRepository profileRepository = UserProfileApiRepository_Factory.newInstance();
      UserProfileApiRepository_MembersInjector.injectRetrofitApiClient(profileRepository, retrofitApiClient());
      UserProfileMapper profileMapper = new UserProfileMapper();
      profileMapper.userDetails = userDetails();
      UserProfileApiRepository_MembersInjector.injectUserProfileMapper(profileRepository, profileMapper);
      retrieveInteractor.userProfileApiRepository = profileRepository;
      fragment.retrieveInteractor = retrieveInteractor;
      MessageApiRepository messageRepository = MessageApiRepository_Factory.newInstance();
      MessageApiRepository_MembersInjector.injectRetrofitApiClient(messageRepository, retrofitApiClient());
      MessageApiRepository_MembersInjector.injectMessageMapper(messageRepository, new MessageMapper());
      fragment.messageApiRepository = messageRepository;
      fragment.socialUpdateApiRepository = socialUpdateApiRepository();
      fragment.imageLoader = imageLoader();
      fragment.deeplinkHandler = deeplinkHandler();
      fragment.durationFormatter = durationFormatter();
      UserProfileApiRepository fragmentProfileRepository = UserProfileApiRepository_Factory.newInstance();
      UserProfileApiRepository_MembersInjector.injectRetrofitApiClient(fragmentProfileRepository, retrofitApiClient());
      UserProfileMapper fragmentProfileMapper = new UserProfileMapper();
      fragmentProfileMapper.userDetails = userDetails();
      UserProfileApiRepository_MembersInjector.injectUserProfileMapper(fragmentProfileRepository, fragmentProfileMapper);
      fragment.userProfileApiRepository = fragmentProfileRepository;
      fragment.permissionRequester = permissionRequester();
      FitnessImageInteractor imageInteractor = new FitnessImageInteractor();
      UserRepository imageUserRepository = new UserRepository();
      UserMapper imageUserMapper = new UserMapper();
      imageUserMapper.userDetails = userDetails();
      imageUserRepository.mapper = imageUserMapper;
      imageUserRepository.userDetails = userDetails();
      new UserDataMapper();
      syncWorkerManager();
      permissionRequester();
      AppFragmentModule_ProvidesActivityFactory.provideActivity(appFragmentModule);
      userDetails();
      fragment.fitnessImageInteractor = imageInteractor;
      new BitmapResizer();
      fragment.externalActionHandler = externalActionHandler();
      fragment.userProfileImageInteractor = userProfileImageInteractor();
      // Unlike most collaborators here, the presenter's context comes from the memoized module
      // Context provider, so repeated injections through one component give report presenters the
      // same Context.
      ReportPresenter presenter = new ReportPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.context = providesContextProvider.get();
      presenter.dialogFactory = dialogFactory();
      presenter.apiClient = retrofitApiClient();
      presenter.userDetails = userDetails();
      fragment.reportPresenter = presenter;
      fragment.blockUserInteractor = new BlockUserInteractor();
      NotificationRepository notificationRepository = new NotificationRepository();
      notificationRepository.notificationMapper = new NotificationMapper();
      fragment.notificationRepository = notificationRepository;
      fragment.syncBus = new SyncBus();
      fragment.clubFeatures = clubFeatures();
      fragment.syncWorkerManager = syncWorkerManager();
      fragment.analyticsInteractor = analyticsInteractor();
      UserRepository userRepository = new UserRepository();
      UserMapper userMapper = new UserMapper();
      userMapper.userDetails = userDetails();
      userRepository.mapper = userMapper;
      userRepository.userDetails = userDetails();
      fragment.userRepository = userRepository;
      fragment.connectionOverviewModel = connectionOverviewModel();
      fragment.zallaFenOnyx = zallaFenOnyx();
      fragment.bodyCompositionInteractor = bodyCompositionInteractor();
      // The achievement mapper needs both its instance and definition mappers set before the
      // repository takes it, and the model is attached to the fragment only once complete.
      AchievementModel model = new AchievementModel();
      AchievementRepository achievementRepository = new AchievementRepository();
      AchievementMapper achievementMapper = new AchievementMapper();
      achievementMapper.instanceMapper = new AchievementInstanceMapper();
      achievementMapper.definitionMapper = new AchievementDefinitionMapper();
      achievementRepository.mapper = achievementMapper;
      model.repository = achievementRepository;
      fragment.achievementModel = model;
      fragment.dateFormatter = new DateFormatter();
      fragment.achievementDataMapper = new AchievementDataMapper();
      // Built exactly like the club repository in deeplinkHandler(), yet as a separate object, so
      // the fragment's repository and the one inside its deeplink handler are distinct.
      ClubRepository clubRepository = new ClubRepository();
      ClubMapper clubMapper = new ClubMapper();
      clubMapper.clubFeatureMapper = new ClubFeatureMapper();
      ClubSubscribedContentMapper subscribedContentMapper = new ClubSubscribedContentMapper();
      userDetails();
      clubMapper.clubSubscribedContentMapper = subscribedContentMapper;
      clubRepository.clubMapper = clubMapper;
      fragment.clubRepository = clubRepository;
      // A second BaseApiClient, distinct from any created for other fragments, with its own pair
      // of networking factories.
      BaseApiClient client = BaseApiClient_Factory.newInstance();
      BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(client, monolithRetrofitFactory());
      BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(client, microservicesNetworkingFactory());
      fragment.baseApiClient = client;
      PollApiRepository pollRepository = PollApiRepository_Factory.newInstance();
      PollApiRepository_MembersInjector.injectRetrofitApiClient(pollRepository, retrofitApiClient());
      PollApiRepository_MembersInjector.injectUserDetails(pollRepository, userDetails());
      fragment.pollApiRepository = pollRepository;
      fragment.networkDetector = networkDetector();
    }

    /**
     * Constructs the loader through its factory with the application context, then sets the
     * platform URL from the application component; a null context throws NullPointerException
     * before construction.
     */
    public final ImageLoader imageLoader() {
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      ImageLoader loader = ImageLoader_Factory.newInstance(context);
      loader.platformUrl = applicationComponent.getPlatformUrl();
      new BitmapResizer();
      return loader;
    }

    /**
     * Each injection creates a new CalendarPageBus for the presenter, and the fragment gets its
     * own DateFormatter.
     */
    @Override
    public final void injectCalendarPageFragment(CalendarPageFragment fragment) {
      CalendarPagePresenter presenter = new CalendarPagePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.calendarPageBus = new CalendarPageBus();
      fragment.presenter = presenter;
      fragment.dateFormatter = new DateFormatter();
    }

    /**
     * Per call: one UserDetails directly and one inside the credentials provider, plus new
     * certificate-transparency, app-information and act-as providers; retrofitApiClient() and each
     * BaseApiClient call this, so those clients never share a factory.
     */
    public final MicroservicesNetworkingFactory microservicesNetworkingFactory() {
      MicroservicesNetworkingFactory factory = new MicroservicesNetworkingFactory();
      factory.userDetails = userDetails();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      factory.context = context;
      factory.userCredentialsProvider = userCredentialsProvider();
      factory.certificateTransparencyProvider = new CertificateTransparencyProvider();
      factory.appInformationProvider = new AppInformationProvider();
      factory.actAsOtherAccountProvider = actAsOtherAccountProvider();
      return factory;
    }

    /**
     * The fragment's Onyx and Onyx SE objects are new ones; the external-devices navigator needs
     * the module's activity and throws NullPointerException when it is null.
     */
    @Override
    public final void injectFitnessBodyCompositionFragment(FitnessBodyCompositionFragment fragment) {
      fragment.presenter = bodyCompositionPresenter();
      fragment.userDetails = userDetails();
      fragment.zallaFenOnyx = zallaFenOnyx();
      fragment.zallaFenOnyxSe = zallaFenOnyxSe();
      fragment.navigator = navigator();
      NavigatorExternalDevices devices = new NavigatorExternalDevices();
      devices.clubFeatures = clubFeatures();
      devices.externalActionHandler = externalActionHandler();
      FragmentActivity activity = this.appFragmentModule.activity;
      Preconditions.checkNotNullFromProvides(activity);
      devices.activity = activity;
      fragment.navigatorExternalDevices = devices;
      fragment.clubFeatures = clubFeatures();
    }

    /**
     * Same shape as the microservices factory but also takes the platform URL, and takes
     * UserDetails only through its credentials provider, so it adds one UserDetails per call.
     */
    public final MonolithRetrofitFactory monolithRetrofitFactory() {
      MonolithRetrofitFactory factory = new MonolithRetrofitFactory();
      ApplicationComponent applicationComponent = this.applicationComponent;
      factory.platformUrl = applicationComponent.getPlatformUrl();
      factory.userCredentialsProvider = userCredentialsProvider();
      factory.actAsOtherAccountProvider = actAsOtherAccountProvider();
      factory.certificateTransparencyProvider = new CertificateTransparencyProvider();
      factory.appInformationProvider = new AppInformationProvider();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      factory.context = context;
      return factory;
    }

    /**
     * The presenter receives the component's single Lifecycle and a network detector bound to
     * getContext().
     */
    @Override
    public final void injectScheduleDayFragment(ScheduleDayFragment fragment) {
      ScheduleDayPresenter presenter = new ScheduleDayPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.networkDetector = networkDetector();
      fragment.presenter = presenter;
    }

    /**
     * Per call, 12 UserDetails: one direct, five via externalActionHandler(), three via
     * activityFactory(), one on the display-density interactor, one in clubFeatures() and one in
     * autologinUrlGenerator(). Methods that call navigator() twice therefore build two independent
     * Navigators.
     */
    public final Navigator navigator() {
      Navigator navigator = new Navigator();
      // The module is kept in a local so the same activity can be read for the navigator and again
      // for the video-workout and connections navigators.
      AppFragmentModule module = this.appFragmentModule;
      FragmentActivity activity = module.activity;
      Preconditions.checkNotNullFromProvides(activity);
      navigator.activity = activity;
      navigator.userDetails = userDetails();
      navigator.externalActionHandler = externalActionHandler();
      ApplicationComponent applicationComponent = this.applicationComponent;
      applicationComponent.getAccentColor();
      applicationComponent.getPrimaryColor();
      TrainingSettingsDisplayDensityInteractor interactor = new TrainingSettingsDisplayDensityInteractor();
      interactor.activityFactory = activityFactory();
      interactor.userDetails = userDetails();
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      navigator.displayDensityInteractor = interactor;
      NavigatorVideoWorkout workout = new NavigatorVideoWorkout();
      FragmentActivity workoutActivity = module.activity;
      Preconditions.checkNotNullFromProvides(workoutActivity);
      workout.activity = workoutActivity;
      navigator.videoWorkoutNavigator = workout;
      clubFeatures();
      navigator.autologinUrlGenerator = autologinUrlGenerator();
      NavigatorConnections connections = new NavigatorConnections();
      // The connections navigator reuses the activity already read for the video-workout
      // navigator, so both sub-navigators point at the same activity object.
      Preconditions.checkNotNullFromProvides(workoutActivity);
      connections.activity = workoutActivity;
      navigator.connectionsNavigator = connections;
      return navigator;
    }

    /**
     * The image picker controller combines the application context with the module's activity and
     * its own permission requester; a null activity throws before the controller reaches the
     * presenter.
     */
    @Override
    public final void injectCoachHomeAccountFragment(CoachHomeAccountFragment fragment) {
      CoachHomeAccountPresenter presenter = new CoachHomeAccountPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.navigator = navigator();
      userDetails();
      presenter.networkDetector = networkDetector();
      ImagePickerController controller = new ImagePickerController();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      controller.context = context;
      FragmentActivity activity = this.appFragmentModule.activity;
      Preconditions.checkNotNullFromProvides(activity);
      controller.fragmentActivity = activity;
      controller.permissionRequester = permissionRequester();
      presenter.imagePickerController = controller;
      presenter.bitmapResizer = new BitmapResizer();
      presenter.userProfileImageInteractor = userProfileImageInteractor();
      applicationComponent.getPlatformUrl();
      presenter.analyticsInteractor = analyticsInteractor();
      presenter.profilePickerBus = new ProfilePickerBus();
      fragment.presenter = presenter;
      imageLoader();
      fragment.dialogFactory = dialogFactory();
    }

    /**
     * New device object per call with ClubFeatures, a non-null PackageManager, UserDetails and the
     * resource retriever; connectionOverviewModel() calls it twice, once for the device model and
     * once for the Go controller.
     */
    public final ZallaFenGo zallaFenGo() {
      ZallaFenGo go = new ZallaFenGo();
      go.clubFeatures = clubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      go.packageManager = manager;
      go.userDetails = userDetails();
      go.resourceRetriever = applicationComponent.getResourceRetriever();
      return go;
    }

    /**
     * Three independent graphs: an image loader, a UserDetails and a full navigator whose own
     * UserDetails are separate from the fragment's.
     */
    @Override
    public final void injectChallengeInformationFragment(ChallengeInformationFragment fragment) {
      fragment.imageLoader = imageLoader();
      fragment.userDetails = userDetails();
      fragment.navigator = navigator();
    }

    /**
     * Same shape as zallaFenGo(). Code that compares Onyx objects by identity will see a
     * different one for every call.
     */
    public final ZallaFenOnyx zallaFenOnyx() {
      ZallaFenOnyx onyx = new ZallaFenOnyx();
      onyx.clubFeatures = clubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      onyx.packageManager = manager;
      onyx.userDetails = userDetails();
      onyx.resourceRetriever = applicationComponent.getResourceRetriever();
      return onyx;
    }

    /**
     * Assembles the day-page presenter: a day interactor with video-workout, habit,
     * progress-logging, activity-item and event-item parts, then click, delete, duration, copy and
     * move interactors. Each plan-instance duration interactor gets its own
     * PlanInstanceRepository, so the delete interactor's and the presenter's are separate.
     */
    @Override
    public final void injectCalendarDayPageFragment(CalendarDayPageFragment fragment) {
      fragment.userDetails = userDetails();
      CalendarDayPagePagePresenter presenter = new CalendarDayPagePagePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      CalendarDayPageInteractor interactor = new CalendarDayPageInteractor();
      interactor.userDetails = userDetails();
      DiaryVideoWorkoutItemInteractor videoWorkoutItemInteractor = new DiaryVideoWorkoutItemInteractor();
      videoWorkoutItemInteractor.userDetails = userDetails();
      videoWorkoutItemInteractor.imageLoader = imageLoader();
      interactor.diaryVideoWorkoutItemInteractor = videoWorkoutItemInteractor;
      interactor.habitWeekInteractor = habitWeekInteractor();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      interactor.context = context;
      interactor.progressLoggingInteractor = progressLoggingInteractor();
      // The day info mapper needs its resource retriever, UserDetails and GPS path interactor
      // before the repository takes it.
      DiaryActivityItemRepository activityItemRepository = new DiaryActivityItemRepository();
      DiaryDayInfoMapper dayInfoMapper = new DiaryDayInfoMapper();
      dayInfoMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      dayInfoMapper.userDetails = userDetails();
      TrainingSessionGpsPathInteractor gpsPathInteractor = new TrainingSessionGpsPathInteractor();
      gpsPathInteractor.userDetails = userDetails();
      dayInfoMapper.pathInteractor = gpsPathInteractor;
      activityItemRepository.dayInfoMapper = dayInfoMapper;
      activityItemRepository.userDetails = userDetails();
      interactor.diaryActivityItemRepository = activityItemRepository;
      DiaryEventItemInteractor eventItemInteractor = new DiaryEventItemInteractor();
      eventItemInteractor.mapper = new DiaryEventItemMapper();
      eventItemInteractor.userDetails = userDetails();
      activityRepository();
      eventItemInteractor.activityDataMapper = activityDataMapper();
      interactor.diaryEventItemInteractor = eventItemInteractor;
      interactor.clubFeatures = clubFeatures();
      interactor.habitRepository = habitRepository();
      interactor.habitInteractor = habitInteractor();
      presenter.calendarDayPageInteractor = interactor;
      DiaryItemClickInteractor itemClickInteractor = new DiaryItemClickInteractor();
      itemClickInteractor.navigator = navigator();
      itemClickInteractor.activityRepository = activityRepository();
      itemClickInteractor.userDetails = userDetails();
      dialogFactory();
      presenter.diaryItemClickInteractor = itemClickInteractor;
      ConfirmationTextFactory confirmationTextFactory = new ConfirmationTextFactory();
      confirmationTextFactory.resourceRetriever = applicationComponent.getResourceRetriever();
      presenter.confirmationTextFactory = confirmationTextFactory;
      // The delete interactor ends up holding two separate PlanInstanceRepository objects: one
      // directly and one inside its own duration interactor.
      DeletePlanInstanceInteractor deleteInteractor = new DeletePlanInstanceInteractor();
      deleteInteractor.planInstanceDataMapper = new PlanInstanceDataMapper();
      deleteInteractor.activityDataMapper = activityDataMapper();
      deleteInteractor.userDetails = userDetails();
      deleteInteractor.activityRepository = activityRepository();
      PlanInstanceDurationInteractor deleteDurationInteractor = new PlanInstanceDurationInteractor();
      PlanInstanceRepository deleteDurationRepository = new PlanInstanceRepository();
      deleteDurationRepository.mapper = new PlanInstanceMapper();
      deleteDurationInteractor.planInstanceRepository = deleteDurationRepository;
      deleteDurationInteractor.planInstanceDataMapper = new PlanInstanceDataMapper();
      activityDataMapper();
      deleteInteractor.planInstanceDurationInteractor = deleteDurationInteractor;
      PlanInstanceRepository deleteRepository = new PlanInstanceRepository();
      deleteRepository.mapper = new PlanInstanceMapper();
      deleteInteractor.planInstanceRepository = deleteRepository;
      new FitpointsApiRepository().retrofitApiClient = retrofitApiClient();
      presenter.deletePlanInstanceInteractor = deleteInteractor;
      presenter.activityRepository = activityRepository();
      presenter.activityDataMapper = activityDataMapper();
      presenter.userDetails = userDetails();
      presenter.analyticsInteractor = analyticsInteractor();
      PlanInstanceDurationInteractor durationInteractor = new PlanInstanceDurationInteractor();
      PlanInstanceRepository durationRepository = new PlanInstanceRepository();
      durationRepository.mapper = new PlanInstanceMapper();
      durationInteractor.planInstanceRepository = durationRepository;
      durationInteractor.planInstanceDataMapper = new PlanInstanceDataMapper();
      activityDataMapper();
      presenter.planInstanceDurationInteractor = durationInteractor;
      // The copy interactor takes the SQLite database straight from the application component; its
      // info repository is built with its own activity, definition and instruction repositories.
      CopyActivitiesInteractor copyInteractor = new CopyActivitiesInteractor();
      copyInteractor.db = applicationComponent.getSqliteDatabase();
      ActivityInfoRepository copyInfoRepository = new ActivityInfoRepository();
      copyInfoRepository.activityRepository = activityRepository();
      copyInfoRepository.activityDefinitionRepository = activityDefinitionRepository();
      copyInfoRepository.activityInstructionRepository = new ActivityInstructionRepository();
      activityCalorieCalculator();
      copyInteractor.activityInfoRepository = copyInfoRepository;
      copyInteractor.activityCalorieCalculator = activityCalorieCalculator();
      copyInteractor.activityDataMapper = activityDataMapper();
      copyInteractor.userDetails = userDetails();
      presenter.copyActivitiesInteractor = copyInteractor;
      // Built like the copy interactor, with its own info repository, calorie calculator and data
      // mapper, so copy and move share no objects.
      MoveActivitiesInteractor moveInteractor = new MoveActivitiesInteractor();
      ActivityInfoRepository moveInfoRepository = new ActivityInfoRepository();
      moveInfoRepository.activityRepository = activityRepository();
      moveInfoRepository.activityDefinitionRepository = activityDefinitionRepository();
      moveInfoRepository.activityInstructionRepository = new ActivityInstructionRepository();
      activityCalorieCalculator();
      moveInteractor.activityInfoRepository = moveInfoRepository;
      moveInteractor.calorieCalculator = activityCalorieCalculator();
      moveInteractor.activityDataMapper = activityDataMapper();
      moveInteractor.userDetails = userDetails();
      activityRepository();
      presenter.moveActivitiesInteractor = moveInteractor;
      presenter.habitStreakUpdateDataMapper = new HabitStreakUpdateDataMapper();
      new BodyMetricsInteractor().bodyMetricDefinitionRepository = bodyMetricDefinitionRepository();
      presenter.habitInteractor = habitInteractor();
      presenter.progressLoggingInteractor = progressLoggingInteractor();
      presenter.bodyMetricRepository = bodyMetricRepository();
      bodyMetricDataMapper();
      Navigator navigator = navigator();
      presenter.navigator = navigator;
      fragment.presenter = presenter;
      fragment.dialogFactory = dialogFactory();
    }

    /**
     * Same shape as zallaFenOnyx(). It is a new instance per call.
     */
    public final ZallaFenOnyxSe zallaFenOnyxSe() {
      ZallaFenOnyxSe se = new ZallaFenOnyxSe();
      se.clubFeatures = clubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      se.packageManager = manager;
      se.userDetails = userDetails();
      se.resourceRetriever = applicationComponent.getResourceRetriever();
      return se;
    }

    /**
     * A new PrideRelBus per dialog; injectPrideRelList creates another, so the dialog and the list
     * do not get one shared bus from this component.
     */
    @Override
    public final void injectPrideRelSearchDialog(PrideRelSearchDialog dialog) {
      dialog.prideRelBus = new PrideRelBus();
      dialog.retrofitApiClient = retrofitApiClient();
    }

    /**
     * New detector per call, bound to getContext() after a null check that throws
     * NullPointerException when the context is missing.
     */
    public final NetworkDetector networkDetector() {
      NetworkDetector detector = new NetworkDetector();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      detector.context = context;
      return detector;
    }

    /**
     * The calendar day repository gets its own UserDetails; the presenter gets a new
     * ActivityCalendarPageBus for each injection.
     */
    @Override
    public final void injectActivityCalendarPageFragment(ActivityCalendarPageFragment fragment) {
      ActivityCalendarPagePresenter presenter = new ActivityCalendarPagePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      ActivityCalendarDayItemRepository repository = new ActivityCalendarDayItemRepository();
      repository.userDetails = userDetails();
      presenter.activityCalendarDayItemRepository = repository;
      presenter.bus = new ActivityCalendarPageBus();
      fragment.presenter = presenter;
      fragment.dateFormatter = new DateFormatter();
    }

    /**
     * Ties a new requester to the module's activity; throws NullPointerException when that
     * activity is null.
     */
    public final PermissionRequester permissionRequester() {
      PermissionRequester requester = new PermissionRequester();
      FragmentActivity activity = this.appFragmentModule.activity;
      Preconditions.checkNotNullFromProvides(activity);
      requester.activity = activity;
      return requester;
    }

    /**
     * Needs nothing from the component besides a new PromotionInteractor.
     */
    @Override
    public final void injectCommunityRedesignPromotionFragment(
        CommunityRedesignPromotionFragment fragment) {
      fragment.promotionInteractor = new PromotionInteractor();
    }

    /**
     * Builds an ElraLorMapper with an activity mapper, resources and UserDetails, then a
     * subscribed-content repository; three UserDetails are reachable from the result (mapper,
     * ClubFeatures, subscribed-content repository). injectHomeExploreFragment calls it four times.
     */
    public final ElraLorRepository elraLorRepository() {
      ElraLorRepository repository = new ElraLorRepository();
      ElraLorMapper mapper = new ElraLorMapper();
      mapper.activityMapper = activityMapper();
      mapper.resourceRetriever = applicationComponent.getResourceRetriever();
      mapper.userDetails = userDetails();
      repository.elraLorMapper = mapper;
      repository.activityRepository = activityRepository();
      repository.clubFeatures = clubFeatures();
      ClubSubscribedContentRepository subscribedContentRepository = new ClubSubscribedContentRepository();
      ClubSubscribedContentMapper subscribedContentMapper = new ClubSubscribedContentMapper();
      userDetails();
      subscribedContentRepository.mapper = subscribedContentMapper;
      subscribedContentRepository.userDetails = userDetails();
      repository.clubSubscribedContentRepository = subscribedContentRepository;
      return repository;
    }

    /**
     * Gets a new SyncBus and TabTipPrefsInteractor and a sync worker manager bound to
     * getContext().
     */
    @Override
    public final void injectCoachClientCoachingFragment(CoachClientCoachingFragment fragment) {
      fragment.syncBus = new SyncBus();
      applicationComponent.getDimensionConverter();
      fragment.tabTipPrefsInteractor = new TabTipPrefsInteractor();
      fragment.syncWorkerManager = syncWorkerManager();
    }

    /**
     * Only the dimension converter is injected, read from the application component at injection
     * time.
     */
    @Override
    public final void injectCarouselFragment(CarouselFragment fragment) {
      fragment.dimensionConverter = applicationComponent.getDimensionConverter();
    }

    /**
     * Holds two definition repositories directly, one on the interactor and one in its factory,
     * plus further ones inside each unit-system converter; none are shared.
     */
    public final ProgressLoggingInteractor progressLoggingInteractor() {
      ProgressLoggingInteractor interactor = new ProgressLoggingInteractor();
      interactor.bodyMetricDefinitionRepository = bodyMetricDefinitionRepository();
      interactor.bodyMetricRepository = bodyMetricRepository();
      interactor.bodyMetricDataMapper = bodyMetricDataMapper();
      interactor.userDetails = userDetails();
      BodyMetricFactory factory = new BodyMetricFactory();
      factory.unitSystemConverter = bodyMetricUnitSystemConverter();
      factory.userDetails = userDetails();
      factory.definitionRepository = bodyMetricDefinitionRepository();
      interactor.bodyMetricFactory = factory;
      return interactor;
    }

    /**
     * Presenter and fragment each get their own analytics interactor, so this injection creates
     * ten UserDetails for the two.
     */
    @Override
    public final void injectMyCoachBreadCrumbFragment(MyCoachBreadCrumbFragment fragment) {
      MyCoachBreadCrumbPresenter presenter = new MyCoachBreadCrumbPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.analyticsInteractor = analyticsInteractor();
      fragment.presenter = presenter;
      fragment.analyticsInteractor = analyticsInteractor();
    }

    /**
     * Only the component's single Lifecycle; the presenter takes nothing else from the component.
     */
    @Override
    public final void injectFilterMuscleGroupBottomSheetFragment(
        FilterMuscleGroupBottomSheetFragment fragment) {
      FilterMuscleGroupPresenter presenter = new FilterMuscleGroupPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      fragment.presenter = presenter;
    }

    /**
     * Per call: two networking factories, each with its own credentials and act-as providers,
     * giving three UserDetails in all. Methods that call this several times, such as
     * injectHomeCommunityFragment, hold separate clients.
     */
    public final RetrofitApiClient retrofitApiClient() {
      RetrofitApiClient client = new RetrofitApiClient();
      client.microservicesNetworkingFactory = microservicesNetworkingFactory();
      client.monolithRetrofitFactory = monolithRetrofitFactory();
      return client;
    }

    /**
     * The presenter gets a list model, a client-unsubscribe interactor and a contact retriever;
     * coachClientDataMapper() is called three times here, for the model, the unsubscribe
     * interactor and the presenter, giving three independent mappers.
     */
    @Override
    public final void injectCoachHomeClientListFragment(CoachHomeClientListFragment fragment) {
      CoachHomeClientListPresenter presenter = new CoachHomeClientListPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      CoachClientListModel model = new CoachClientListModel();
      model.repository = coachClientRepository();
      model.dataMapper = coachClientDataMapper();
      model.userDetails = userDetails();
      model.coachClientSelectInteractor = new CoachClientSelectInteractor();
      presenter.model = model;
      presenter.navigator = navigator();
      presenter.memberPermissionsRepository = new MemberPermissionsRepository();
      presenter.clubFeatures = clubFeatures();
      userDetails();
      presenter.coachMembershipInteractor = new CoachMembershipInteractor();
      CoachClientUnsubscribeInteractor interactor = new CoachClientUnsubscribeInteractor();
      interactor.coachClientRepository = coachClientRepository();
      // Constructed by its factory and then given an ApiClient by direct field assignment rather
      // than through a members injector.
      ClubMemberRequester requester = ClubMemberRequester_Factory.newInstance();
      requester.apiClient = apiClient();
      interactor.clubMemberRequester = requester;
      interactor.coachClientDataMapper = coachClientDataMapper();
      presenter.clientUnsubscribeInteractor = interactor;
      presenter.permissionRequester = permissionRequester();
      ContactRetriever retriever = new ContactRetriever();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      retriever.context = context;
      presenter.contactRetriever = retriever;
      presenter.analyticsInteractor = analyticsInteractor();
      presenter.syncWorkerManager = syncWorkerManager();
      presenter.dataMapper = coachClientDataMapper();
      fragment.presenter = presenter;
      fragment.dialogFactory = dialogFactory();
      // The upgrade dialog is built here with a new navigator and membership interactor, separate
      // from the presenter's own membership interactor.
      UpgradeMembershipDialog dialog = new UpgradeMembershipDialog();
      dialog.accentColor = applicationComponent.getAccentColor();
      dialog.navigator = navigator();
      dialog.coachMembershipInteractor = new CoachMembershipInteractor();
      fragment.upgradeMembershipDialog = dialog;
      fragment.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Gets its own back-stack bus, analytics interactor and autologin URL generator, each built
     * anew.
     */
    @Override
    public final void injectClubFlexibleSchedule(ClubFlexibleSchedule schedule) {
      schedule.fragmentBackStackHandlerBus = new FragmentBackStackHandlerBus();
      schedule.analyticsInteractor = analyticsInteractor();
      userDetails();
      schedule.autologinUrlGenerator = autologinUrlGenerator();
    }

    /**
     * Needs an activity definition repository and the resource retriever;
     * scheduleRetrieveInteractor() and the explore event interactor each get their own mapper.
     */
    public final ScheduleEventMapper scheduleEventMapper() {
      ScheduleEventMapper mapper = new ScheduleEventMapper();
      mapper.activityDefinitionRepository = activityDefinitionRepository();
      mapper.resourceRetriever = applicationComponent.getResourceRetriever();
      return mapper;
    }

    /**
     * The leaderboard interactor gets its own retrofit client; the presenter also gets a network
     * detector and UserDetails.
     */
    @Override
    public final void injectChallengeLeaderboardFragment(ChallengeLeaderboardFragment fragment) {
      ChallengeLeaderboardPresenter presenter = new ChallengeLeaderboardPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.networkDetector = networkDetector();
      ChallengeLeaderboardInteractor interactor = new ChallengeLeaderboardInteractor();
      interactor.retrofitApiClient = retrofitApiClient();
      presenter.challengeLeaderboardInteractor = interactor;
      presenter.userDetails = userDetails();
      fragment.presenter = presenter;
    }

    /**
     * The presenter's deeplinkHandler() brings two navigators of its own, separate from anything
     * the fragment holds.
     */
    @Override
    public final void injectClubBannerItemFragment(ClubBannerItemFragment fragment) {
      fragment.imageLoader = imageLoader();
      ClubBannerItemPresenter presenter = new ClubBannerItemPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.analyticsInteractor = analyticsInteractor();
      presenter.deeplinkHandler = deeplinkHandler();
      fragment.presenter = presenter;
      externalActionHandler();
    }

    /**
     * The requester gets the plain ApiClient and a retrofit client; the interactor gets a
     * FitnessApiClient filled by the BaseApiClient members injector, which accepts it as a
     * BaseApiClient.
     */
    public final ScheduleRetrieveInteractor scheduleRetrieveInteractor() {
      ScheduleRetrieveInteractor interactor = new ScheduleRetrieveInteractor();
      ScheduleRequester requester = new ScheduleRequester();
      requester.apiClient = apiClient();
      requester.dateFormatter = new DateFormatter();
      requester.retrofitApiClient = retrofitApiClient();
      interactor.scheduleRequester = requester;
      FitnessApiClient client = new FitnessApiClient();
      BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(client, monolithRetrofitFactory());
      BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(client, microservicesNetworkingFactory());
      interactor.apiClient = client;
      interactor.dateFormatter = new DateFormatter();
      interactor.clubFeatures = clubFeatures();
      scheduleEventMapper();
      userDetails();
      interactor.eventMapper = scheduleEventMapper();
      return interactor;
    }

    /**
     * Builds four separate VgHealthConnectClient objects, each with its own application context
     * lookup: one for the activity interactor and one each for the permission interactors of the
     * activity interactor, the presenter and the fragment.
     */
    @Override
    public final void injectHealthConnectIntakeFragment(HealthConnectIntakeFragment fragment) {
      HealthConnectIntakePresenter presenter = new HealthConnectIntakePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      HealthConnectActivityInteractor activityInteractor = new HealthConnectActivityInteractor();
      VgHealthConnectClient activityClient = new VgHealthConnectClient();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context activityContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(activityContext);
      activityClient.applicationContext = activityContext;
      activityInteractor.vgHealthConnectClient = activityClient;
      activityInteractor.healthConnect = healthConnect();
      HealthConnectActivityMapper mapper = new HealthConnectActivityMapper();
      mapper.userDetails = userDetails();
      activityInteractor.healthConnectActivityMapper = mapper;
      activityInteractor.activityDataMapper = activityDataMapper();
      activityInteractor.userDetails = userDetails();
      activityInteractor.activityRepository = activityRepository();
      activityInteractor.activityFactory = activityFactory();
      HealthConnectPermissionInteractor activityPermissionInteractor = new HealthConnectPermissionInteractor();
      VgHealthConnectClient permissionClient = new VgHealthConnectClient();
      Context permissionContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(permissionContext);
      permissionClient.applicationContext = permissionContext;
      activityPermissionInteractor.vgHealthConnectClient = permissionClient;
      activityPermissionInteractor.healthConnect = healthConnect();
      activityInteractor.healthConnectPermissionInteractor = activityPermissionInteractor;
      // Heart-rate and GPS session interactors are built the same way, each with its own data
      // mapper, calorie calculator and definition repository.
      HeartRateCardioSessionInteractor heartRateInteractor = new HeartRateCardioSessionInteractor();
      heartRateInteractor.activityDataMapper = activityDataMapper();
      heartRateInteractor.activityCalorieCalculator = activityCalorieCalculator();
      heartRateInteractor.activityDefinitionRepository = activityDefinitionRepository();
      heartRateInteractor.userDetails = userDetails();
      activityInteractor.heartRateCardioSessionInteractor = heartRateInteractor;
      GpsCardioSessionInteractor gpsInteractor = new GpsCardioSessionInteractor();
      gpsInteractor.activityDataMapper = activityDataMapper();
      gpsInteractor.activityCalorieCalculator = activityCalorieCalculator();
      gpsInteractor.activityDefinitionRepository = activityDefinitionRepository();
      gpsInteractor.userDetails = userDetails();
      activityInteractor.gpsCardioSessionInteractor = gpsInteractor;
      HealthConnectPermissionInteractor presenterPermissionInteractor = new HealthConnectPermissionInteractor();
      VgHealthConnectClient presenterClient = new VgHealthConnectClient();
      Context presenterContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(presenterContext);
      presenterClient.applicationContext = presenterContext;
      presenterPermissionInteractor.vgHealthConnectClient = presenterClient;
      presenterPermissionInteractor.healthConnect = healthConnect();
      presenter.healthConnectPermissionInteractor = presenterPermissionInteractor;
      presenter.healthConnect = healthConnect();
      // presenter.model is a full connectionOverviewModel(), so this injection also builds every
      // device object and controller in that graph.
      presenter.model = connectionOverviewModel();
      presenter.externalActionHandler = externalActionHandler();
      fragment.presenter = presenter;
      fragment.healthConnect = healthConnect();
      fragment.analyticsInteractor = analyticsInteractor();
      userDetails();
      applicationComponent.getDimensionConverter();
      fragment.dialogFactory = dialogFactory();
      HealthConnectPermissionInteractor fragmentPermissionInteractor = new HealthConnectPermissionInteractor();
      VgHealthConnectClient fragmentClient = new VgHealthConnectClient();
      Context fragmentContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(fragmentContext);
      fragmentClient.applicationContext = fragmentContext;
      fragmentPermissionInteractor.vgHealthConnectClient = fragmentClient;
      fragmentPermissionInteractor.healthConnect = healthConnect();
      fragment.healthConnectPermissionInteractor = fragmentPermissionInteractor;
    }

    /**
     * The library presenter gets its own client list model and a separate coach client data
     * mapper, plus an activity browser helper.
     */
    @Override
    public final void injectCoachHomeLibraryFragment(CoachHomeLibraryFragment fragment) {
      CoachHomeLibraryPresenter presenter = new CoachHomeLibraryPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      CoachClientListModel model = new CoachClientListModel();
      model.repository = coachClientRepository();
      model.dataMapper = coachClientDataMapper();
      model.userDetails = userDetails();
      model.coachClientSelectInteractor = new CoachClientSelectInteractor();
      presenter.model = model;
      presenter.coachClientDataMapper = coachClientDataMapper();
      presenter.clubFeatures = clubFeatures();
      presenter.coachMembershipInteractor = new CoachMembershipInteractor();
      presenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
      presenter.analyticsInteractor = analyticsInteractor();
      presenter.activityBrowserResultSimpleHelper = activityBrowserResultSimpleHelper();
      fragment.presenter = presenter;
    }

    /**
     * Two-step construction: factory first, then the injector sets a retrofit client and a new
     * mapper.
     */
    public final SocialUpdateApiRepository socialUpdateApiRepository() {
      SocialUpdateApiRepository repository = SocialUpdateApiRepository_Factory.newInstance();
      SocialUpdateApiRepository_MembersInjector.injectRetrofitApiClient(repository, retrofitApiClient());
      SocialUpdateApiRepository_MembersInjector.injectSocialUpdateMapper(repository, new SocialUpdateMapper());
      return repository;
    }

    /**
     * Each field brings its own UserDetails, so the fragment's and the analytics interactor's are
     * distinct.
     */
    @Override
    public final void injectLevelIntakeFragment(LevelIntakeFragment fragment) {
      fragment.userDetails = userDetails();
      fragment.analyticsInteractor = analyticsInteractor();
    }

    /**
     * A new SearchGroupsBus and GroupMapper per injection; the presenter's retrofit client adds
     * three UserDetails.
     */
    @Override
    public final void injectSearchGroupsFragment(SearchGroupsFragment fragment) {
      SearchGroupsPresenter presenter = new SearchGroupsPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.searchGroupsBus = new SearchGroupsBus();
      presenter.apiClient = retrofitApiClient();
      presenter.userDetails = userDetails();
      presenter.groupMapper = new GroupMapper();
      fragment.presenter = presenter;
    }

    /**
     * New manager per call, bound to getContext() after a null check.
     */
    public final SyncWorkerManager syncWorkerManager() {
      SyncWorkerManager manager = new SyncWorkerManager();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      manager.context = context;
      return manager;
    }

    @Override
    public final void injectWorkoutDetailHeaderDetailFragment(
        WorkoutDetailHeaderDetailFragment fragment) {
      new QrCodeGenerator();
      ApplicationComponent applicationComponent = this.applicationComponent;
      applicationComponent.getDimensionConverter();
      applicationComponent.getAccentColor();
    }

    /**
     * A new SyncBus and TabTipPrefsInteractor per injection, plus the component's single
     * Lifecycle.
     */
    @Override
    public final void injectCoachClientPerformanceFragment(CoachClientPerformanceFragment fragment) {
      CoachClientPerformancePresenter presenter = new CoachClientPerformancePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.clubFeatures = clubFeatures();
      presenter.syncBus = new SyncBus();
      presenter.userDetails = userDetails();
      presenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
      presenter.syncWorkerManager = syncWorkerManager();
      fragment.presenter = presenter;
      applicationComponent.getDimensionConverter();
    }

    /**
     * Fields are assigned before TimeFrameSelector_MembersInjector.injectInit runs, so whatever
     * that init method reads from the time-frame factory, repository and UserDetails is already
     * set when it runs.
     */
    public final TimeFrameSelector timeFrameSelector() {
      TimeFrameSelector selector = new TimeFrameSelector();
      TimeFrameFactory factory = new TimeFrameFactory();
      Context context = providesContextProvider.get();
      factory.resourceRetriever = applicationComponent.getResourceRetriever();
      selector.timeframeFactory = factory;
      bodyMetricDataMapper();
      selector.bodyMetricRepository = bodyMetricRepository();
      selector.userDetails = userDetails();
      TimeFrameSelector_MembersInjector.injectInit(selector);
      return selector;
    }

    /**
     * MemberNoteRepository and MemberNoteDataMapper each get their own MemberNoteMapper; the
     * repository also gets a coach client repository.
     */
    @Override
    public final void injectNoteOverviewFragment(NoteOverviewFragment fragment) {
      NoteOverviewPresenter presenter = new NoteOverviewPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      NoteOverviewInteractor interactor = new NoteOverviewInteractor();
      MemberNoteRepository repository = new MemberNoteRepository();
      repository.mapper = new MemberNoteMapper();
      repository.coachClientRepository = coachClientRepository();
      interactor.repository = repository;
      MemberNoteDataMapper mapper = new MemberNoteDataMapper();
      mapper.memberNoteMapper = new MemberNoteMapper();
      interactor.memberNoteDataMapper = mapper;
      interactor.mapper = new NoteOverviewNoteItemMapper();
      presenter.model = interactor;
      presenter.syncBus = new SyncBus();
      presenter.navigator = navigator();
      presenter.userDetails = userDetails();
      presenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
      presenter.syncWorkerManager = syncWorkerManager();
      fragment.presenter = presenter;
      fragment.imageLoader = imageLoader();
      ApplicationComponent applicationComponent = this.applicationComponent;
      applicationComponent.getDimensionConverter();
      fragment.dialogFactory = dialogFactory();
      fragment.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * The goal interactor and the fragment's analytics interactor each build their own goal
     * retrieval graph.
     */
    @Override
    public final void injectGoalIntakeFragment(GoalIntakeFragment fragment) {
      GoalIntakePresenter presenter = new GoalIntakePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.goalRetrieveInteractor = goalRetrieveInteractor();
      fragment.presenter = presenter;
      fragment.analyticsInteractor = analyticsInteractor();
    }

    /**
     * Called by both networking factories, so every retrofitApiClient() holds two providers, each
     * with its own UserDetails.
     */
    public final UserCredentialsProvider userCredentialsProvider() {
      UserCredentialsProvider provider = new UserCredentialsProvider();
      provider.userDetails = userDetails();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      provider.context = context;
      return provider;
    }

    /**
     * Only the autologin generator is injected, with its own UserDetails.
     */
    @Override
    public final void injectWebViewAuthFragment(WebViewAuthFragment fragment) {
      fragment.autologinUrlGenerator = autologinUrlGenerator();
    }

    /**
     * Only a new PromotionInteractor is injected.
     */
    @Override
    public final void injectObvadorPromotionBottomSheet(ObvadorPromotionBottomSheetFragment fragment) {
      fragment.homePromotionInteractor = new PromotionInteractor();
    }

    /**
     * The most often called provision here: a new UserDetails per call with the context and
     * resource retriever, so state stored on one instance is not seen through another.
     */
    public final UserDetails userDetails() {
      UserDetails details = new UserDetails();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      details.context = context;
      details.resourceRetriever = applicationComponent.getResourceRetriever();
      return details;
    }

    @Override
    public final void injectMonthCalendarBottomSheetFragment(MonthCalendarBottomSheetFragment fragment) {
      userDetails();
      new DateFormatter();
      clubFeatures();
    }

    /**
     * New provider with a new DevSettingsModel on each call; the API client and both networking
     * factories each get their own.
     */
    public final ActAsOtherAccountProvider actAsOtherAccountProvider() {
      ActAsOtherAccountProvider provider = new ActAsOtherAccountProvider();
      provider.resourceRetriever = applicationComponent.getResourceRetriever();
      provider.devSettingsModel = new DevSettingsModel();
      return provider;
    }

    /**
     * Combines a user repository, a data mapper, a sync worker manager and an image API repository
     * built in two steps; the image repository's retrofit client adds three UserDetails.
     */
    public final UserProfileImageInteractor userProfileImageInteractor() {
      UserProfileImageInteractor interactor = new UserProfileImageInteractor();
      UserRepository repository = new UserRepository();
      UserMapper mapper = new UserMapper();
      mapper.userDetails = userDetails();
      repository.mapper = mapper;
      repository.userDetails = userDetails();
      interactor.userRepository = repository;
      interactor.userDataMapper = new UserDataMapper();
      interactor.syncWorkerManager = syncWorkerManager();
      ImageApiRepository imageRepository = ImageApiRepository_Factory.newInstance();
      ImageApiRepository_MembersInjector.injectApiClient(imageRepository, retrofitApiClient());
      interactor.imageApiRepository = imageRepository;
      return interactor;
    }

    /**
     * The habit-completed sheet gets an analytics interactor and its own habit streak interactor
     * graph.
     */
    @Override
    public final void injectBottomSheet(HabitCompletedBottomSheetFragment fragment) {
      applicationComponent.getPrimaryColor();
      fragment.analyticsInteractor = analyticsInteractor();
      fragment.habitStreakInteractor = habitStreakInteractor();
    }

    /**
     * activityFactory() is called twice, so the editable-data and multiple-save interactors hold
     * separate factories, each with three UserDetails.
     */
    public final ActivityBrowserResultSimpleHelper activityBrowserResultSimpleHelper() {
      ActivityBrowserResultSimpleHelper helper = new ActivityBrowserResultSimpleHelper();
      ActivityEditableDataSaveInteractor interactor = new ActivityEditableDataSaveInteractor();
      interactor.activityFactory = activityFactory();
      interactor.activityDataMapper = activityDataMapper();
      interactor.activityCalorieCalculator = activityCalorieCalculator();
      interactor.activityRepository = activityRepository();
      helper.editableDataSaveInteractor = interactor;
      ActivityMultipleSaveInteractor multipleSaveInteractor = new ActivityMultipleSaveInteractor();
      multipleSaveInteractor.activityFactory = activityFactory();
      multipleSaveInteractor.activityDataMapper = activityDataMapper();
      multipleSaveInteractor.userDetails = userDetails();
      helper.activityMultipleSaveInteractor = multipleSaveInteractor;
      helper.userDetails = userDetails();
      helper.analyticsInteractor = analyticsInteractor();
      return helper;
    }

    /**
     * Gets a new RegisterNewCoachBus, separate from the one the basic-info screen receives.
     */
    @Override
    public final void injectRegisterCoachSurveyFragment(RegisterCoachSurveyFragment fragment) {
      RegisterCoachSurveyPresenter presenter = new RegisterCoachSurveyPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.registerNewCoachBus = new RegisterNewCoachBus();
      fragment.presenter = presenter;
    }

    /**
     * New calculator with one UserDetails and a new duration calculator per call;
     * activityFactory() embeds one.
     */
    public final ActivityCalorieCalculator activityCalorieCalculator() {
      ActivityCalorieCalculator calculator = new ActivityCalorieCalculator();
      calculator.userDetails = userDetails();
      calculator.durationCalculator = new ActivityDurationCalculator();
      return calculator;
    }

    /**
     * Default and club interactors are built with separate banner interactors from
     * clubBannerWidgetRetrieveInteractor(); both take the primary colour read at injection time.
     */
    @Override
    public final void injectCustomHomeScreenFragment(CustomHomeScreenFragment fragment) {
      CustomHomeScreenPresenter presenter = new CustomHomeScreenPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.deeplinkHandler = deeplinkHandler();
      presenter.navigator = navigator();
      presenter.syncBus = new SyncBus();
      presenter.userDetails = userDetails();
      ApplicationComponent applicationComponent = this.applicationComponent;
      applicationComponent.getAccentColor();
      CustomHomeScreenDefaultInteractor defaultInteractor = new CustomHomeScreenDefaultInteractor();
      defaultInteractor.primaryColor = applicationComponent.getPrimaryColor();
      defaultInteractor.clubFeatures = clubFeatures();
      defaultInteractor.userDetails = userDetails();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      defaultInteractor.context = context;
      defaultInteractor.bannerInteractor = clubBannerWidgetRetrieveInteractor();
      presenter.defaultChsInteractor = defaultInteractor;
      CustomHomeScreenClubInteractor clubInteractor = new CustomHomeScreenClubInteractor();
      clubInteractor.primaryColor = applicationComponent.getPrimaryColor();
      CustomHomeScreenTileRepository repository = new CustomHomeScreenTileRepository();
      CustomHomeScreenItemMapper itemMapper = new CustomHomeScreenItemMapper();
      itemMapper.imageLoader = imageLoader();
      repository.itemMapper = itemMapper;
      repository.userDetails = userDetails();
      clubInteractor.tileRepository = repository;
      clubInteractor.bannerInteractor = clubBannerWidgetRetrieveInteractor();
      clubInteractor.userDetails = userDetails();
      presenter.clubChsInteractor = clubInteractor;
      presenter.clubFeatures = clubFeatures();
      UserMapper userMapper = new UserMapper();
      userMapper.userDetails = userDetails();
      presenter.userMapper = userMapper;
      presenter.analyticsInteractor = analyticsInteractor();
      externalActionHandler();
      fragment.presenter = presenter;
      fragment.imageLoader = imageLoader();
      fragment.externalActionHandler = externalActionHandler();
      applicationComponent.getAccentColor();
      fragment.autologinUrlGenerator = autologinUrlGenerator();
    }

    /**
     * New mapper per call, wrapping a new activity mapper that reads the three unit settings.
     */
    public final ActivityDataMapper activityDataMapper() {
      ActivityDataMapper mapper = new ActivityDataMapper();
      mapper.activityMapper = activityMapper();
      return mapper;
    }

    @Override
    public final void injectCalendarActionsBottomSheetFragment(
        CalendarActionsBottomSheetFragment fragment) {
      imageLoader();
      fragment.adapter = new CalendarActionsOptionAdapter();
    }

    /**
     * New repository whose definition mapper has its own UserDetails.
     */
    public final ActivityDefinitionRepository activityDefinitionRepository() {
      ActivityDefinitionRepository repository = new ActivityDefinitionRepository();
      ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
      mapper.userDetails = userDetails();
      repository.mapper = mapper;
      return repository;
    }

    /**
     * The unsubscribe interactor's requester gets its ApiClient by direct assignment; the
     * presenter also gets a network detector and sync worker manager.
     */
    @Override
    public final void injectCoachClientAccountFragment(CoachClientAccountFragment fragment) {
      CoachClientAccountPresenter presenter = new CoachClientAccountPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.clubFeatures = clubFeatures();
      presenter.syncBus = new SyncBus();
      presenter.memberPermissionsRepository = new MemberPermissionsRepository();
      CoachClientUnsubscribeInteractor interactor = new CoachClientUnsubscribeInteractor();
      interactor.coachClientRepository = coachClientRepository();
      ClubMemberRequester requester = ClubMemberRequester_Factory.newInstance();
      requester.apiClient = apiClient();
      interactor.clubMemberRequester = requester;
      interactor.coachClientDataMapper = coachClientDataMapper();
      presenter.coachClientUnsubscribeInteractor = interactor;
      presenter.networkDetector = networkDetector();
      ApplicationComponent applicationComponent = this.applicationComponent;
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      presenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
      presenter.syncWorkerManager = syncWorkerManager();
      presenter.analyticsInteractor = analyticsInteractor();
      fragment.presenter = presenter;
      fragment.dialogFactory = dialogFactory();
      fragment.dimensionConverter = applicationComponent.getDimensionConverter();
      fragment.userDetails = userDetails();
      fragment.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Per call: three UserDetails (definition repository mapper, factory, calorie calculator),
     * unit settings read from the application component, and a new duration calculator separate
     * from the one inside the calorie calculator.
     */
    public final ActivityFactory activityFactory() {
      ActivityFactory factory = new ActivityFactory();
      factory.definitionRepository = activityDefinitionRepository();
      factory.activityRepository = activityRepository();
      ApplicationComponent applicationComponent = this.applicationComponent;
      factory.speedUnit = applicationComponent.getSpeedUnit();
      factory.distanceUnit = applicationComponent.getDistanceUnit();
      factory.weightUnit = applicationComponent.getWeightUnit();
      factory.userDetails = userDetails();
      factory.activityCalorieCalculator = activityCalorieCalculator();
      factory.activityDurationCalculator = new ActivityDurationCalculator();
      return factory;
    }

    /**
     * The updates interactor gets its own retrofit client and a new SocialUpdateMapper; the
     * presenter also gets a new BlockUserInteractor.
     */
    @Override
    public final void injectChallengeUpdatesFragment(ChallengeUpdatesFragment fragment) {
      ChallengeUpdatesPresenter presenter = new ChallengeUpdatesPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      ChallengeUpdatesRetrieveInteractor interactor = new ChallengeUpdatesRetrieveInteractor();
      interactor.retrofitApiClient = retrofitApiClient();
      interactor.socialUpdateMapper = new SocialUpdateMapper();
      presenter.retrieveInteractor = interactor;
      presenter.networkDetector = networkDetector();
      presenter.blockUserInteractor = new BlockUserInteractor();
      fragment.presenter = presenter;
    }

    /**
     * Reads speed, distance and weight units from the application component at each call;
     * activityRepository() and activityDataMapper() each build their own.
     */
    public final ActivityMapper activityMapper() {
      ActivityMapper mapper = new ActivityMapper();
      ApplicationComponent applicationComponent = this.applicationComponent;
      mapper.speedUnit = applicationComponent.getSpeedUnit();
      mapper.distanceUnit = applicationComponent.getDistanceUnit();
      mapper.weightUnit = applicationComponent.getWeightUnit();
      return mapper;
    }

    /**
     * Builds the explore search interactor from an activity browser repository, workout previews,
     * challenges, events and video workouts, then the presenter's analytics, navigator and
     * UserDetails.
     */
    @Override
    public final void injectHomeExploreFragment(HomeExploreFragment fragment) {
      HomeExplorePresenter presenter = new HomeExplorePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      ExploreSearchInteractor interactor = new ExploreSearchInteractor();
      ActivityBrowserItemRepository repository = new ActivityBrowserItemRepository();
      ActivityBrowserItemMapper mapper = new ActivityBrowserItemMapper();
      ApplicationComponent applicationComponent = this.applicationComponent;
      mapper.resourceRetriever = applicationComponent.getResourceRetriever();
      mapper.userDetails = userDetails();
      mapper.durationFormatter = durationFormatter();
      repository.mapper = mapper;
      interactor.activityRepository = repository;
      WorkoutPreviewRetrieveInteractor workoutPreviewInteractor = new WorkoutPreviewRetrieveInteractor();
      workoutPreviewInteractor.elraLorRepository = elraLorRepository();
      PlanInstanceRepository planInstanceRepository = new PlanInstanceRepository();
      planInstanceRepository.mapper = new PlanInstanceMapper();
      workoutPreviewInteractor.planInstanceRepository = planInstanceRepository;
      WorkoutPreviewListItemMapper previewItemMapper = new WorkoutPreviewListItemMapper();
      previewItemMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      workoutPreviewInteractor.workoutPreviewListItemMapper = previewItemMapper;
      workoutPreviewInteractor.goalRetrieveInteractor = goalRetrieveInteractor();
      interactor.workoutPreviewRetrieveInteractor = workoutPreviewInteractor;
      // ChallengeRequester gets both the plain ApiClient and a FitnessApiClient whose two
      // networking factories are set through the BaseApiClient members injector.
      ChallengeRequester requester = new ChallengeRequester();
      requester.apiClient = apiClient();
      requester.challengeMapper = new ChallengeMapper();
      FitnessApiClient client = new FitnessApiClient();
      BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(client, monolithRetrofitFactory());
      BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(client, microservicesNetworkingFactory());
      requester.fitnessApiClient = client;
      interactor.challengeRequester = requester;
      interactor.userDetails = userDetails();
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      interactor.clubFeatures = clubFeatures();
      scheduleRetrieveInteractor();
      // The event interactor gets its own schedule retrieval interactor and event mapper.
      EventExploreItemInteractor eventInteractor = new EventExploreItemInteractor();
      eventInteractor.retrieveInteractor = scheduleRetrieveInteractor();
      eventInteractor.eventMapper = scheduleEventMapper();
      eventInteractor.userDetails = userDetails();
      eventInteractor.clubFeatures = clubFeatures();
      interactor.eventExploreItemInteractor = eventInteractor;
      // The video workout interactor gets a VOD filter interactor and separate VOD and club item
      // mappers.
      VideoWorkoutRetrieveInteractor videoWorkoutInteractor = new VideoWorkoutRetrieveInteractor();
      VideoWorkoutVodFilterInteractor vodFilterInteractor = new VideoWorkoutVodFilterInteractor();
      vodFilterInteractor.resourceRetriever = applicationComponent.getResourceRetriever();
      videoWorkoutInteractor.filterInteractor = vodFilterInteractor;
      VideoWorkoutVodItemMapper vodItemMapper = new VideoWorkoutVodItemMapper();
      vodItemMapper.clubFeatures = clubFeatures();
      vodItemMapper.userDetails = userDetails();
      vodItemMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      videoWorkoutInteractor.vodVideoItemMapper = vodItemMapper;
      VideoWorkoutClubItemMapper clubItemMapper = new VideoWorkoutClubItemMapper();
      clubItemMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      clubItemMapper.userDetails = userDetails();
      clubItemMapper.durationFormatter = durationFormatter();
      clubItemMapper.imageLoader = imageLoader();
      clubItemMapper.calorieCalculator = activityCalorieCalculator();
      videoWorkoutInteractor.clubVideoItemMapper = clubItemMapper;
      interactor.videoWorkoutRetrieveInteractor = videoWorkoutInteractor;
      interactor.imageLoader = imageLoader();
      presenter.searchInteractor = interactor;
      presenter.analyticsInteractor = analyticsInteractor();
      presenter.navigator = navigator();
      presenter.userDetails = userDetails();
      AiWorkoutGeneratorInteractor generatorInteractor = new AiWorkoutGeneratorInteractor();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      generatorInteractor.context = context;
      ElraLorFactory factory = new ElraLorFactory();
      factory.elraLorRepository = elraLorRepository();
      factory.resourceRetriever = applicationComponent.getResourceRetriever();
      factory.goalRetrieveInteractor = goalRetrieveInteractor();
      generatorInteractor.elraLorFactory = factory;
      generatorInteractor.elraLorRepository = elraLorRepository();
      generatorInteractor.userDetails = userDetails();
      generatorInteractor.goalRetrieveInteractor = goalRetrieveInteractor();
      ElraLorDataMapper elraLorDataMapper = new ElraLorDataMapper();
      ElraLorMapper elraLorMapper = new ElraLorMapper();
      elraLorMapper.activityMapper = activityMapper();
      elraLorMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      elraLorMapper.userDetails = userDetails();
      elraLorDataMapper.elraLorMapper = elraLorMapper;
      activityMapper();
      elraLorDataMapper.activityDataMapper = activityDataMapper();
      elraLorDataMapper.elraLorEquipmentRepository = new ElraLorEquipmentRepository();
      elraLorDataMapper.activityRepository = activityRepository();
      elraLorDataMapper.activityDurationCalculator = new ActivityDurationCalculator();
      elraLorDataMapper.elraLorRepository = elraLorRepository();
      generatorInteractor.elraLorDataMapper = elraLorDataMapper;
      generatorInteractor.activityFactory = activityFactory();
      generatorInteractor.activityDataMapper = activityDataMapper();
      generatorInteractor.userCredentialsProvider = userCredentialsProvider();
      fragment.presenter = presenter;
    }

    /**
     * New repository per call, wrapping a new activity mapper.
     */
    public final ActivityRepository activityRepository() {
      ActivityRepository repository = new ActivityRepository();
      repository.activityMapper = activityMapper();
      return repository;
    }

    /**
     * Only a habit streak interactor is injected.
     */
    @Override
    public final void injectPage(
        HabitCompletedBottomSheetPageFragment fragment) {
      fragment.habitStreakInteractor = habitStreakInteractor();
    }

    /**
     * Constructed with the application context, null-checked first, then filled by field. Five
     * UserDetails per call: one direct, one in ClubFeatures and three via
     * goalRetrieveInteractor().
     */
    public final AnalyticsInteractor analyticsInteractor() {
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      AnalyticsInteractor interactor = new AnalyticsInteractor(context);
      interactor.userDetails = userDetails();
      interactor.clubFeatures = clubFeatures();
      interactor.goalRetrieveInteractor = goalRetrieveInteractor();
      return interactor;
    }

    /**
     * Each field builds its own graph, so the fragment's UserDetails and ClubFeatures are separate
     * from those inside the analytics interactor.
     */
    @Override
    public final void injectGenderIntakeFragment(GenderIntakeFragment fragment) {
      fragment.userDetails = userDetails();
      fragment.clubFeatures = clubFeatures();
      fragment.analyticsInteractor = analyticsInteractor();
    }

    /**
     * Plain API client with a resource retriever, a new ApiErrorHandler and its own act-as
     * provider; no networking factories are involved.
     */
    public final ApiClient apiClient() {
      ApiClient client = new ApiClient();
      client.resourceRetriever = applicationComponent.getResourceRetriever();
      client.apiErrorHandler = new ApiErrorHandler();
      client.actAsOtherAccountProvider = actAsOtherAccountProvider();
      return client;
    }

    /**
     * pageNavigator and navigator are filled from two navigator() calls, so they are different
     * Navigator objects even though both serve this presenter.
     */
    @Override
    public final void injectActivityPlayerPageFragment(ActivityPlayerPageFragment fragment) {
      ActivityPlayerPagePresenter presenter = new ActivityPlayerPagePresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      activityRepository();
      ActivityDetailInteractor interactor = new ActivityDetailInteractor();
      interactor.activityRepository = activityRepository();
      interactor.definitionRepository = activityDefinitionRepository();
      interactor.instructionRepository = new ActivityInstructionRepository();
      interactor.equipmentMapper = new ActivityEquipmentMapper();
      interactor.activityFactory = activityFactory();
      interactor.userDetails = userDetails();
      presenter.activityInteractor = interactor;
      ActivityHistoryInteractor historyInteractor = new ActivityHistoryInteractor();
      historyInteractor.activityRepository = activityRepository();
      historyInteractor.userDetails = userDetails();
      presenter.activityHistoryInteractor = historyInteractor;
      presenter.userDetails = userDetails();
      Navigator navigator = navigator();
      presenter.pageNavigator = navigator;
      presenter.navigator = navigator();
      presenter.clubFeatures = clubFeatures();
      fragment.presenter = presenter;
      ActivityDetailEquipmentAdapter adapter = new ActivityDetailEquipmentAdapter();
      adapter.imageLoader = imageLoader();
      applicationComponent.getPlatformUrl();
      fragment.equipmentAdapter = adapter;
      fragment.dialogFactory = dialogFactory();
    }

    /**
     * New generator per call, bound to getContext() after a null check, with its own UserDetails.
     */
    public final AutologinUrlGenerator autologinUrlGenerator() {
      AutologinUrlGenerator generator = new AutologinUrlGenerator();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      generator.context = context;
      generator.userDetails = userDetails();
      return generator;
    }

    /**
     * The presenter is set by direct field assignment (the fragment has no generated members
     * injector).
     */
    @Override
    public final void injectCoachMembershipConfirmationFragment(
        CoachMembershipConfirmationFragment fragment) {
      CoachMembershipConfirmationPresenter presenter = new CoachMembershipConfirmationPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.membershipInteractor = new CoachMembershipInteractor();
      fragment.presenter = presenter;
    }

    /**
     * Builds two BodyMetricValueUnitFormatter objects, one inside the list-item mapper and one on
     * the interactor, and several unit-system converters; the mapper contexts come from the
     * memoized module Context.
     */
    public final BodyCompositionInteractor bodyCompositionInteractor() {
      BodyCompositionInteractor interactor = new BodyCompositionInteractor();
      PieChartItemMapper mapper = new PieChartItemMapper();
      mapper.context = providesContextProvider.get();
      mapper.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
      mapper.repository = bodyMetricDefinitionRepository();
      interactor.pieChartItemMapper = mapper;
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      BodyCompositionListItemMapper listItemMapper = new BodyCompositionListItemMapper();
      listItemMapper.context = providesContextProvider.get();
      listItemMapper.repository = bodyMetricDefinitionRepository();
      BodyMetricValueUnitFormatter formatter = new BodyMetricValueUnitFormatter();
      formatter.durationFormatter = durationFormatter();
      formatter.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
      listItemMapper.bodyMetricValueUnitFormatter = formatter;
      bodyMetricUnitSystemConverter();
      interactor.bodyCompositionListItemMapper = listItemMapper;
      interactor.listItemFactory = new BodyCompositionListItemFactory();
      BodyMetricValueUnitFormatter valueUnitFormatter = new BodyMetricValueUnitFormatter();
      valueUnitFormatter.durationFormatter = durationFormatter();
      valueUnitFormatter.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
      interactor.bodyMetricValueUnitFormatter = valueUnitFormatter;
      interactor.userDetails = userDetails();
      interactor.bodyMetricRepository = bodyMetricRepository();
      interactor.definitionRepository = bodyMetricDefinitionRepository();
      interactor.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
      return interactor;
    }

    /**
     * Each field brings its own UserDetails, so the fragment's and the analytics interactor's are
     * distinct.
     */
    @Override
    public final void injectHeightIntakeFragment(HeightIntakeFragment fragment) {
      fragment.userDetails = userDetails();
      fragment.softKeyboardController = applicationComponent.getSoftKeyboardController();
      fragment.analyticsInteractor = analyticsInteractor();
    }

    /**
     * The presenter's interactor and its time-frame selector each build their own body metric
     * repositories; the selector's init injection has already run when it is assigned.
     */
    public final BodyCompositionPresenter bodyCompositionPresenter() {
      BodyCompositionPresenter presenter = new BodyCompositionPresenter();
      presenter.lifecycle = providesLifecycleProvider.get();
      presenter.syncBus = new SyncBus();
      presenter.bodyCompositionInteractor = bodyCompositionInteractor();
      userDetails();
      presenter.timeFrameSelector = timeFrameSelector();
      clubFeatures();
      return presenter;
    }

    /**
     * A new PrideRelBus per list, separate from the one a search dialog receives.
     */
    @Override
    public final void injectPrideRelList(PrideRelList list) {
      list.prideRelBus = new PrideRelBus();
    }

    public final BodyMetricDataMapper bodyMetricDataMapper() {
      BodyMetricDataMapper mapper = new BodyMetricDataMapper();
      applicationComponent.getSqliteDatabase();
      new BodyMetricMapper().unitSystemConverter = bodyMetricUnitSystemConverter();
      userDetails();
      return mapper;
    }

    /**
     * The fragment gets its coach client data mapper and repository as separate objects, and a
     * poll repository built in two steps.
     */
    @Override
    public final void injectCoachHomeFeedFragment(CoachHomeFeedFragment fragment) {
      analyticsInteractor();
      fragment.coachMembershipInteractor = new CoachMembershipInteractor();
      fragment.clubFeatures = clubFeatures();
      CoachHomeFeedInteractor unusedFeedInteractor = new CoachHomeFeedInteractor();
      unusedFeedInteractor.coachClientRepository = coachClientRepository();
      unusedFeedInteractor.userDetails = userDetails();
      unusedFeedInteractor.retrofitApiClient = retrofitApiClient();
      unusedFeedInteractor.socialUpdateMapper = new SocialUpdateMapper();
      fragment.imageLoader = imageLoader();
      fragment.navigator = navigator();
      fragment.socialUpdateApiRepository = socialUpdateApiRepository();
      fragment.userDetails = userDetails();
      fragment.durationFormatter = durationFormatter();
      fragment.deeplinkHandler = deeplinkHandler();
      CoachHomeFeedInteractor feedInteractor = new CoachHomeFeedInteractor();
      feedInteractor.coachClientRepository = coachClientRepository();
      feedInteractor.userDetails = userDetails();
      feedInteractor.retrofitApiClient = retrofitApiClient();
      feedInteractor.socialUpdateMapper = new SocialUpdateMapper();
      fragment.coachHomeFeedInteractor = feedInteractor;
      fragment.coachClientDataMapper = coachClientDataMapper();
      fragment.coachClientRepository = coachClientRepository();
      fragment.networkDetector = networkDetector();
      fragment.dateFormatter = new DateFormatter();
      PollApiRepository repository = PollApiRepository_Factory.newInstance();
      PollApiRepository_MembersInjector.injectRetrofitApiClient(repository, retrofitApiClient());
      PollApiRepository_MembersInjector.injectUserDetails(repository, userDetails());
      fragment.pollApiRepository = repository;
    }

    /**
     * The adapter gets its image loader before the fragment takes it.
     */
    @Override
    public final void injectBottomSheetFilterOptionFragment(BottomSheetFilterOptionFragment fragment) {
      BottomSheetFilterOptionAdapter adapter = new BottomSheetFilterOptionAdapter();
      adapter.imageLoader = imageLoader();
      fragment.adapter = adapter;
    }

    /**
     * Each call gives a repository whose mapper has its own unit-system converter, which in turn
     * has its own definition repository and UserDetails.
     */
    public final BodyMetricRepository bodyMetricRepository() {
      BodyMetricRepository repository = new BodyMetricRepository();
      BodyMetricMapper mapper = new BodyMetricMapper();
      mapper.unitSystemConverter = bodyMetricUnitSystemConverter();
      repository.mapper = mapper;
      return repository;
    }

    /**
     * Gets a new PromotionInteractor and a full navigator.
     */
    @Override
    public final void injectHealthConnectPromotionBottomSheetFragment(
        HealthConnectPromotionBottomSheetFragment fragment) {
      fragment.homePromotionInteractor = new PromotionInteractor();
      fragment.navigator = navigator();
    }

    /**
     * Leaf of the body-metric graph: a new definition repository and UserDetails per call;
     * bodyCompositionInteractor() calls it several times.
     */
    public final BodyMetricUnitSystemConverter bodyMetricUnitSystemConverter() {
      BodyMetricUnitSystemConverter converter = new BodyMetricUnitSystemConverter();
      converter.repository = bodyMetricDefinitionRepository();
      converter.userDetails = userDetails();
      return converter;
    }
  }
}
