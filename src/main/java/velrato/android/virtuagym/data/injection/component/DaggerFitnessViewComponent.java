/*
 * Builds and wires the objects behind many fitness screen views, cards, list view holders and
 * dialogs. It is a Dagger component that needs a ViewModule and an ApplicationComponent. Builder
 * gathers the modules, creates defaults for the two optional ones and hands all four to
 * FitnessViewComponentImpl. Each inject method builds its target's dependencies by hand and
 * assigns them to the target's fields. Colors, contexts, units, package manager and resource
 * access come from the ApplicationComponent; activity, lifecycle and view context come from the
 * ViewModule. The get methods cache nothing: every call builds new objects, so two graphs share
 * only what the two components return.
 */
package velrato.android.virtuagym.data.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository;
import velrato.android.activity_core.domain.db.elralor.UnusedElraLorRepository;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityFactory;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;
import velrato.android.coaching.domain.api.CoachApiClient;
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester;
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester;
import velrato.android.coaching.domain.db.client.CoachClientDataMapper;
import velrato.android.coaching.domain.db.client.CoachClientRepository;
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper;
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory;
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.coaching.domain.model.client.CoachClientMapper;
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBarPresenter;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage;
import velrato.android.coaching.presentation.widget.fab.CoachSelectedClientImagePresenter;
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
import velrato.android.common.data.home.PromotionInteractor;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.BaseApiClient;
import velrato.android.common.domain.api.BaseApiClient_Factory;
import velrato.android.common.domain.api.BaseApiClient_MembersInjector;
import velrato.android.common.domain.api.message.requester.MessageRequester;
import velrato.android.common.domain.api.message.requester.MessageRequester_Factory;
import velrato.android.common.domain.api.message.requester.MessageRequester_MembersInjector;
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository;
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_Factory;
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_MembersInjector;
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository;
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository_Factory;
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository_MembersInjector;
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository;
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_Factory;
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_MembersInjector;
import velrato.android.common.domain.asset.VideoClient;
import velrato.android.common.domain.asset.requester.VideoRequester;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository;
import velrato.android.common.domain.db.foodplan.FoodPlanRepository;
import velrato.android.common.domain.ibanvalidation.IbanValidationRequester;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.message.MessageMapper;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.url.AutologinUrlGenerator;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.color.ColorFilterFactory;
import velrato.android.common.presentation.dialog.UserHeightDialogFragment;
import velrato.android.common.presentation.dialog.UserWeightDialogFragment;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.image.loader.ImageLoader_Factory;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentAdapter;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarDayViewHolder;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.card.base.BaseCardView;
import velrato.android.common.presentation.widget.card.base.DoubleButtonActionCard;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.chip.BrandAwareChip;
import velrato.android.common.presentation.widget.chip.BrandAwareOutlinedChip;
import velrato.android.common.presentation.widget.circle.BrandAwareCircle;
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter;
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget;
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.common.presentation.widget.dialog.base.BrandAwareBaseDialog;
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog;
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter_MembersInjector;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu;
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.graph.ChartYAxisDurationFormatter;
import velrato.android.common.presentation.widget.graph.TimeFrameFactory;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.common.presentation.widget.subheader.BrandAwareSubHeaderView;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.common.presentation.widget.tabbutton.BrandAwareFilledSelectionButton;
import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.features.connections.domain.model.fitbit.Fitbit;
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect;
import velrato.android.features.connections.domain.model.lifefitness.LifeFitness;
import velrato.android.features.connections.presentation.navigation.NavigatorConnections;
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel;
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionListItemViewHolder;
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.ConnectionDeviceOverviewModel;
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.ExternalConnectionOverviewModel;
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidget;
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidgetPresenter;
import velrato.android.features.connections.presentation.screen.devicesconnections.list.ActiveConnectionsAdapter;
import velrato.android.features.devices.domain.api.obvador.zones.requester.ObvadorZoneRequester;
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor;
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor;
import velrato.android.features.devices.domain.model.OpenBluetoothHeartRateController;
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
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoHeartRateController;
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
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent;
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionListAdapter;
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices;
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerDialog;
import velrato.android.features.devices.presentation.widget.bleScanner.OnyxSeDeviceScannerDialog;
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ObvadorSelectionItemInteractor;
import velrato.android.features.devices.presentation.widget.obvador.selection.presenter.ObvadorSelectionPresenter;
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent;
import velrato.android.features.habits.domain.HabitActivityDataInteractor;
import velrato.android.features.habits.domain.HabitBodyMetricDataInteractor;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.HabitWeekInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor;
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakUpdateRepository;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
import velrato.android.features.habits.presentation.bottomsheet.HabitIntroductionDialog;
import velrato.android.features.habits.presentation.navigation.NavigatorHabits;
import velrato.android.features.habits.presentation.widget.selvanix.presenter.SelvaNixWidgetPresenter;
import velrato.android.features.habits.presentation.widget.selvanix.view.SelvaNixWidget;
import velrato.android.features.habits.presentation.widget.cyvonix.presenter.CyvoNixWidgetPresenter;
import velrato.android.features.habits.presentation.widget.cyvonix.view.CyvoNixWidget;
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetContent;
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton;
import velrato.android.features.heartrate.presentation.widget.obvador.promotion.ObvadorPromotionView;
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository;
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor;
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemFactory;
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemMapper;
import velrato.android.features.progress.presentation.bodycomposition.presenter.PieChartItemMapper;
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter;
import velrato.android.features.progress.presentation.screen.detail.model.graph.DeltaValueFormatter;
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector;
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailGraphItemDelegateAdapter;
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItemDelegateAdapter;
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor;
import velrato.android.features.progress.presentation.widget.bodycomposition.card.presenter.BodyCompositionCardPresenter;
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard;
import velrato.android.features.progress.presentation.widget.card.model.ProgressCardModel;
import velrato.android.features.progress.presentation.widget.card.presenter.ProgressCardPresenter;
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard;
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout;
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder;
import velrato.android.features.vod.presentation.widget.videocollection.presenter.VideoWorkoutCollectionPresenter;
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget;
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryShareOptionsInteractor;
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.editor.view.TordeZaRowView;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus;
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.screen.training.gpsmap.model.TrainingSessionGpsPathInteractor;
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.TouchWorkoutDetailHeaderItemViewHolder;
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.explore.model.ActivitiesExploreItemInteractor;
import velrato.android.ui.activity.presentation.widget.activity.explore.presenter.ActivitiesExploreCardPresenter;
import velrato.android.ui.activity.presentation.widget.activity.explore.view.ActivitiesExploreCard;
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.add.TrainingDetailsButtonDelegateAdapter;
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model.MuscleGroupsUsedInteractor;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.MuscleGroupsUsedPresenter;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.ui.activity.presentation.widget.dialog.ActivityUIDialogFactory;
import velrato.android.ui.activity.presentation.widget.dialog.activity.ActivityInstructionsDialog;
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateGraphView;
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateLineGraph;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetContent;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder;
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;
import velrato.android.ui.activity.presentation.widget.pacesplit.PaceSplitItemView;
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationGraphView;
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationLineGraph;
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalUriRetrieveInteractor;
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalVideoDownloadInteractor;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView;
import velrato.android.ui.activity.presentation.widget.cyvovan.TrainingFinishedAnimationView;
import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester;
import velrato.android.virtuagym.domain.api.nutrition.history.NutritionHistoryApiRepository;
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper;
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;
import velrato.android.virtuagym.domain.reporting.ReportPresenter;
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter;
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter;
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.StrengthEditorView;
import velrato.android.virtuagym.presentation.screen.challenge.ChallengeTimeFormatter;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardUserItemViewHolder;
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItemPresenter;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubNameHeader;
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItemPresenter;
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursCard;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItemViewHolder;
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchServiceItemViewHolder;
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientDisconnectInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.ClientInfoCardPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAdvancedPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced.CoachClientAdvancedForm;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard;
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewAdapter;
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedCoachClientAdapter;
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor;
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus;
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayActivitiesDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEventDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayExternalActivitiesDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayGpsPathDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayStepsDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayVideoWorkoutDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayWorkoutDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewItemViewHolder;
import velrato.android.virtuagym.presentation.screen.groupsearch.SearchGroupsBus;
import velrato.android.virtuagym.presentation.screen.groupsearch.view.SearchGroupsItemAdapter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemBannerDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemHeaderDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemTileDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView;
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubViewPresenter;
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus;
import velrato.android.virtuagym.presentation.screen.zallafen.JStyleSyncingDialog;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter.NotificationItemPresenter;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder;
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.StepSlider;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProSubscriptionCard;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventItemViewHolder;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchResultItemViewHolder;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelAddDayItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelImagesAdapter;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemRepository;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel;
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryItemViewHolder;
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalPresenter;
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView;
import velrato.android.virtuagym.presentation.widget.calendar.model.CalendarWidgetInteractor;
import velrato.android.virtuagym.presentation.widget.calendar.presenter.CalendarWidgetPresenter;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter.AccountNavigationCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard;
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel;
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeItemViewHolder;
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter.CoachUserProfilePresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter.ActivityLibraryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model.WorkoutsCardRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard;
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter.CoachContactInfoPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter.DisconnectClientCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.GarreVanStatusCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.GarreVanStatusCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter.WelriNexHeaderCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.WelriNexHeaderCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.presenter.ConnectDisconnectWithBelvoVanPresenter;
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithBelvoVan;
import velrato.android.virtuagym.presentation.widget.card.solranix.products.presenter.CoachProductsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.skills.presenter.CoachSkillsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.solranix.skills.view.CoachSkillsCard;
import velrato.android.virtuagym.presentation.widget.card.explore.aicoach.AiCoachPromotionCard;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.ChallengeExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter.ChallengeExploreCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard;
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.card.explore.event.presenter.EventExploreCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard;
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCardAdapter;
import velrato.android.virtuagym.presentation.widget.card.explore.mindvibe.AlriTia;
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardMapper;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardModel;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardRepository;
import velrato.android.virtuagym.presentation.widget.card.history.presenter.HistoryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryItemView;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter.NutritionPlanCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard;
import velrato.android.virtuagym.presentation.widget.card.productscard.presenter.HomeMeProductsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard;
import velrato.android.virtuagym.presentation.widget.card.progress.FitnessProgressCardBottomBarPresenter;
import velrato.android.virtuagym.presentation.widget.card.statistics.presenter.StatisticsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard;
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog;
import velrato.android.virtuagym.presentation.widget.fenbefen.model.FenbeFenInteractor;
import velrato.android.virtuagym.presentation.widget.fenbefen.presenter.WorkoutsCardPresenter;
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard;
import velrato.android.virtuagym.presentation.widget.explore.vod.model.VideoWorkoutExploreInteractor;
import velrato.android.virtuagym.presentation.widget.explore.vod.presenter.VideoWorkoutExplorePresenter;
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder;
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationItemView;
import velrato.android.virtuagym.presentation.widget.progressindicator.BrandAwareStepsProgressIndicator;
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter.StreamItemBasePresenter;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView;

/**
 * The outer class holds no state of its own; its only member besides the nested types is the
 * static builder method, so every component instance comes from a Builder.
 */
@DaggerGenerated
public final class DaggerFitnessViewComponent {
  /**
   * Starts a new, empty Builder on each call. All four module fields begin null, so a caller must
   * set viewModule and applicationComponent before calling build. Example:
   * builder().viewModule(vm).applicationComponent(app).build() yields a component with two fresh
   * default modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the parts before construction. The fields are public, so FitnessProgressModule and
   * FitnessLibraryNavigationModule, which have no setter method in this Builder, can be supplied
   * only by assigning the fields directly. A module set that way is kept by build, which creates a
   * default only when the field is still null.
   */
  public static final class Builder {
    /**
     * Required. build throws IllegalStateException if this is still null. It supplies the
     * Activity, AppCompatActivity, Lifecycle and view context used across the component.
     */
    public ViewModule viewModule;
    /**
     * Optional. build replaces a null value with a new FitnessProgressModule, so leaving it unset
     * is never an error.
     */
    public FitnessProgressModule fitnessProgressModule;
    /**
     * Optional, with the same rule: a null value becomes a new FitnessLibraryNavigationModule
     * inside build.
     */
    public FitnessLibraryNavigationModule fitnessLibraryNavigationModule;
    /**
     * Required. It is the source of colors, contexts, units, package manager, prefs and the
     * resource retriever for every graph the component builds.
     */
    public ApplicationComponent applicationComponent;

    /**
     * Preconditions.checkNotNull throws NullPointerException right here on a null argument, so a
     * null module fails at the call site rather than in build. It returns this so the setters can
     * be chained.
     */
    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    /**
     * Same rule as viewModule: a null argument throws NullPointerException at once. Never calling
     * this method at all is caught only later, in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Validates and assembles in a fixed order: check viewModule, default the two optional
     * modules, check applicationComponent, then construct. With both required parts missing, the
     * exception names ViewModule first. Example: builder().viewModule(vm).build() passes the first
     * check and creates both defaults, then throws IllegalStateException for ApplicationComponent,
     * so no component is ever returned half-built.
     */
    public final FitnessViewComponent build() {
      Preconditions.checkBuilderRequirement(viewModule, ViewModule.class);
      // The defaults are created here rather than in the field declarations. A module assigned
      // directly on the Builder before build therefore wins over the default.
      if (fitnessProgressModule == null) {
        fitnessProgressModule = new FitnessProgressModule();
      }
      if (fitnessLibraryNavigationModule == null) {
        fitnessLibraryNavigationModule = new FitnessLibraryNavigationModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The argument order must match the constructor's parameters (view, progress, library
      // navigation, application), which differs from the order of the Impl's field declarations.
      // All four values are non-null at this point.
      return new FitnessViewComponentImpl(viewModule, fitnessProgressModule, fitnessLibraryNavigationModule, applicationComponent);
    }
  }

  /**
   * Implements every FitnessViewComponent inject method and the helper factories those methods
   * call. Its only state is the four final references set in the constructor. It keeps no caches,
   * so one instance can build any number of graphs, and each graph has its own objects apart from
   * what the modules and ApplicationComponent hand back.
   */
  public static final class FitnessViewComponentImpl implements FitnessViewComponent {
    /**
     * SecondsCounter has no injected members, so nothing is assigned.
     */
    @Override
    public final void injectSecondsCounter(velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter secondsCounter) {
    }

    /**
     * Read afresh on every use rather than cached. Each color, context, unit, package manager or
     * retriever is fetched again whenever a graph is built, and each built object keeps what was
     * returned at that moment.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * Passed to the ViewModule_* provider functions each time an Activity, AppCompatActivity or
     * Lifecycle is needed. Its context field is read directly in the few places that need a view
     * context instead of an application one.
     */
    public final ViewModule viewModule;
    public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;
    public final FitnessProgressModule fitnessProgressModule;

    /**
     * Stores the four parts exactly as given and does not check them for null again. Building
     * through Builder is what guarantees that the view and application parts are present.
     */
    public FitnessViewComponentImpl(ViewModule viewModuleParam, FitnessProgressModule fitnessProgressModuleParam, FitnessLibraryNavigationModule fitnessLibraryNavigationModuleParam, ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      this.viewModule = viewModuleParam;
      this.fitnessLibraryNavigationModule = fitnessLibraryNavigationModuleParam;
      this.fitnessProgressModule = fitnessProgressModuleParam;
    }

    /**
     * Static because it needs nothing from the component. Each call pairs a new repository with a
     * new BodyMetricDefinitionMapper. Body metric graphs call it many times, and every call gives
     * a separate repository.
     */
    public static BodyMetricDefinitionRepository getBodyMetricDefinitionRepository() {
      BodyMetricDefinitionRepository repository = new BodyMetricDefinitionRepository();
      repository.mapper = new BodyMetricDefinitionMapper();
      return repository;
    }

    /**
     * Static and state-free. Each call pairs a new CoachClientRepository with a new
     * CoachClientMapper, so two fields filled from this method never point at the same repository.
     */
    public static CoachClientRepository getCoachClientRepository() {
      CoachClientRepository repository = new CoachClientRepository();
      repository.mapper = new CoachClientMapper();
      return repository;
    }

    /**
     * Built only from the two static helpers, so it also needs no component state. Its nested
     * CoachClientRepository is a separate object from any other coach client repository in the
     * same card graph.
     */
    public static MedicalInfoRepository getMedicalInfoRepository() {
      MedicalInfoRepository repository = new MedicalInfoRepository();
      repository.mapper = new MedicalInfoMapper();
      repository.coachClientRepository = getCoachClientRepository();
      return repository;
    }

    /**
     * Only the primary color is injected. The holder gets whatever value the application component
     * returns during this call.
     */
    @Override
    public final void injectDeviceConnectionListAdapterViewHolder(DeviceConnectionListAdapter.ViewHolder holder) {
      holder.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Each graph holder gets a new ActivityHistoryBus. It is a different object from the bus that
     * injectActivityHistoryListItemViewHolder gives to a list holder.
     */
    @Override
    public final void injectActivityHistoryGraphItemViewHolder(ActivityHistoryGraphItemViewHolder holder) {
      holder.primaryColor = applicationComponent.getPrimaryColor();
      getUserDetails();
      holder.bus = new ActivityHistoryBus();
    }

    /**
     * Builds the event explore card along a chain: presenter, EventExploreItemInteractor,
     * ScheduleRetrieveInteractor, ScheduleRequester. Each level gets its own copies of what it
     * needs. The schedule interactor and the item interactor receive separate ScheduleEventMapper
     * and ClubFeatures objects, and the card gets a third ClubFeatures, so nothing in this graph
     * is shared between levels.
     */
    @Override
    public final void injectEventExploreCard(EventExploreCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      EventExploreCardPresenter presenter = new EventExploreCardPresenter();
      // The presenter's lifecycle comes from the ViewModule, so it follows whatever lifecycle that
      // module provides for the host screen.
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      EventExploreItemInteractor interactor = new EventExploreItemInteractor();
      ScheduleRetrieveInteractor scheduleInteractor = new ScheduleRetrieveInteractor();
      // The requester gets three collaborators: an ApiClient, its own DateFormatter and a
      // RetrofitApiClient. Each is built by a helper in this call, so this requester shares no
      // networking objects with the FitnessApiClient given to the schedule interactor.
      ScheduleRequester requester = new ScheduleRequester();
      requester.apiClient = getApiClient();
      requester.dateFormatter = new DateFormatter();
      requester.retrofitApiClient = getRetrofitApiClient();
      scheduleInteractor.scheduleRequester = requester;
      scheduleInteractor.apiClient = getFitnessApiClient();
      scheduleInteractor.dateFormatter = new DateFormatter();
      scheduleInteractor.clubFeatures = getClubFeatures();
      getScheduleEventMapper();
      getUserDetails();
      // This mapper belongs to the schedule interactor. The item interactor gets another one from
      // the next call to getScheduleEventMapper, and each mapper owns its own
      // ActivityDefinitionRepository.
      scheduleInteractor.eventMapper = getScheduleEventMapper();
      interactor.retrieveInteractor = scheduleInteractor;
      interactor.eventMapper = getScheduleEventMapper();
      interactor.userDetails = getUserDetails();
      interactor.clubFeatures = getClubFeatures();
      presenter.interactor = interactor;
      presenter.navigator = getNavigator();
      presenter.analytics = getAnalyticsInteractor();
      card.presenter = presenter;
      card.clubFeatures = getClubFeatures();
      // The adapter is created here and owned by the card. Only its image loader is injected, so
      // everything else the adapter uses must come from the card.
      EventExploreCardAdapter adapter = new EventExploreCardAdapter();
      adapter.imageLoader = getImageLoader();
      card.adapter = adapter;
    }

    /**
     * The player speaks and plays its effects through the resource retriever of the application
     * component.
     */
    public final ActivityAudioPlayer getActivityAudioPlayer() {
      ActivityAudioPlayer player = new ActivityAudioPlayer();
      ApplicationComponent applicationComponent = this.applicationComponent;
      player.resourceRetriever = applicationComponent.getResourceRetriever();
      // The player keeps the plain Activity from the ViewModule, which is the same source
      // Navigator and DialogFactory use.
      player.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      player.durationFormatter = getDurationFormatter();
      return player;
    }

    /**
     * Mirrors the challenge wiring in injectChallengeCard. The ChallengeRequester gets an
     * ApiClient, a new ChallengeMapper and a FitnessApiClient. interactor.userDetails and
     * card.userDetails are two different UserDetails objects, both built by getUserDetails.
     */
    @Override
    public final void injectChallengeExploreCard(ChallengeExploreCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      ChallengeExploreCardPresenter presenter = new ChallengeExploreCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ChallengeExploreItemInteractor interactor = new ChallengeExploreItemInteractor();
      ChallengeRequester requester = new ChallengeRequester();
      requester.apiClient = getApiClient();
      requester.challengeMapper = new ChallengeMapper();
      requester.fitnessApiClient = getFitnessApiClient();
      interactor.challengeRequester = requester;
      interactor.userDetails = getUserDetails();
      presenter.interactor = interactor;
      presenter.navigator = getNavigator();
      presenter.analyticsInteractor = getAnalyticsInteractor();
      card.presenter = presenter;
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
    }

    /**
     * Gets two injections. The AnalyticsInteractor alone carries five UserDetails: one set
     * directly, one inside its ClubFeatures and three inside its GoalRetrieveInteractor.
     */
    @Override
    public final void injectNavigationItemView(NavigationItemView view) {
      view.accentColor = applicationComponent.getAccentColor();
      view.analyticsInteractor = getAnalyticsInteractor();
    }

    /**
     * Wires IntakePresenter to an IntakeModel, a MedicalInfoFactory and two goal sources. The
     * model's MedicalInfoRepository, the data mapper's CoachClientRepository and the factory's
     * CoachClientRepository are all separate objects. getMedicalInfoRepository is called again for
     * CoachClientGoalInteractor, which gives it a second, independent medical repository.
     */
    @Override
    public final void injectIntakeCard(IntakeCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      IntakePresenter presenter = new IntakePresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      IntakeModel model = new IntakeModel();
      // The model holds both a MedicalInfoRepository and a MedicalInfoDataMapper. Each of them
      // reaches coach client data through its own CoachClientRepository.
      model.medicalInfoRepository = getMedicalInfoRepository();
      MedicalInfoDataMapper mapper = new MedicalInfoDataMapper();
      mapper.coachClientRepository = getCoachClientRepository();
      mapper.mapper = new MedicalInfoMapper();
      model.medicalInfoDataMapper = mapper;
      getUserDetails();
      presenter.model = model;
      presenter.navigator = getNavigator();
      MedicalInfoFactory factory = new MedicalInfoFactory();
      factory.coachClientRepository = getCoachClientRepository();
      presenter.medicalInfoFactory = factory;
      presenter.clubFeatures = getClubFeatures();
      // presenter.goalInteractor and the client goal interactor's goalRetrieveInteractor are two
      // separate GoalRetrieveInteractor objects, each with its own ClubGoalRepository.
      presenter.goalInteractor = getGoalRetrieveInteractor();
      CoachClientGoalInteractor interactor = new CoachClientGoalInteractor();
      interactor.medicalInfoRepository = getMedicalInfoRepository();
      interactor.goalRetrieveInteractor = getGoalRetrieveInteractor();
      presenter.clientGoalInteractor = interactor;
      presenter.analyticsInteractor = getAnalyticsInteractor();
      card.presenter = presenter;
    }

    /**
     * Not static, because the ActivityDefinitionMapper needs UserDetails from the component. Each
     * call creates exactly one UserDetails and one mapper.
     */
    public final ActivityDefinitionRepository getActivityDefinitionRepository() {
      ActivityDefinitionRepository repository = new ActivityDefinitionRepository();
      ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
      mapper.userDetails = getUserDetails();
      repository.mapper = mapper;
      return repository;
    }

    @Override
    public final void injectBLEDeviceScannerDialog(BLEDeviceScannerDialog dialog) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      dialog.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectViewHolder(VideoWorkoutViewHolder holder) {
      holder.imageLoader = getImageLoader();
    }

    @Override
    public final void injectRoundedButton(BrandAwareRoundedButton button) {
      button.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Takes the speed, distance and weight units from the application component on every call.
     * Each mapper keeps what was returned when it was built, so a mapper built earlier is not
     * updated by a later call.
     */
    public final ActivityMapper getActivityMapper() {
      ActivityMapper mapper = new ActivityMapper();
      ApplicationComponent applicationComponent = this.applicationComponent;
      mapper.speedUnit = applicationComponent.getSpeedUnit();
      mapper.distanceUnit = applicationComponent.getDistanceUnit();
      mapper.weightUnit = applicationComponent.getWeightUnit();
      return mapper;
    }

    /**
     * The dialog gets its own ZallaFenOnyxSeController. It is a separate object from the SE
     * controller held inside any BluetoothDeviceBondInteractor.
     */
    @Override
    public final void injectOnyxSeDeviceScannerDialog(OnyxSeDeviceScannerDialog dialog) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      dialog.accentColor = applicationComponent.getAccentColor();
      dialog.zallaFenOnyxSeController = getZallaFenOnyxSeController();
    }

    @Override
    public final void injectDiaryDayStepsDelegateAdapter(DiaryDayStepsDelegateAdapter adapter) {
      adapter.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Each countdown gets its own ActivityAudioPlayer. It is not shared with the players that
     * TrainingFinishedAnimationView or WorkoutCompletedView receive.
     */
    @Override
    public final void injectActivityPlayerCountdown(ActivityPlayerCountdown countdown) {
      countdown.audioPlayer = getActivityAudioPlayer();
    }

    /**
     * Wraps a fresh ActivityMapper. Unlike most repositories built here, it takes no UserDetails,
     * so the units in its mapper are its only link to the application component.
     */
    public final ActivityRepository getActivityRepository() {
      ActivityRepository repository = new ActivityRepository();
      repository.activityMapper = getActivityMapper();
      return repository;
    }

    /**
     * The address form presenter gets only a resource retriever. Unlike the advanced and bank form
     * presenters, it receives no lifecycle.
     */
    @Override
    public final void injectCoachClientAddressForm(CoachClientAddressForm form) {
      ClientAddressPresenter presenter = new ClientAddressPresenter();
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      form.presenter = presenter;
    }

    /**
     * The presenter gets the primary color and the view gets the accent color.
     * presenter.userDetails and view.userDetails are separate objects. The presenter's
     * ClubRepository brings its own ClubMapper chain, which shares nothing with the view's image
     * loader.
     */
    @Override
    public final void injectAccountClubView(AccountClubView view) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      view.accentColor = applicationComponent.getAccentColor();
      AccountClubViewPresenter presenter = new AccountClubViewPresenter();
      presenter.navigator = getNavigator();
      presenter.userDetails = getUserDetails();
      presenter.clubRepository = getClubRepository();
      presenter.primaryColor = applicationComponent.getPrimaryColor();
      presenter.clubFeatures = getClubFeatures();
      view.presenter = presenter;
      view.imageLoader = getImageLoader();
      view.userDetails = getUserDetails();
    }

    /**
     * Builds the disconnect chain: presenter, CoachClientDisconnectInteractor,
     * ClubMemberCoachesRequester, then a CoachApiClient. The only thing injected into that client
     * is a monolith Retrofit factory. The interactor and the presenter each receive their own
     * CoachClientRepository, so they hold two separate repository objects.
     */
    @Override
    public final void injectDisconnectClientCard(DisconnectClientCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      card.clubFeatures = getClubFeatures();
      DisconnectClientCardPresenter presenter = new DisconnectClientCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      presenter.userDetails = getUserDetails();
      // The NetworkDetector is built with getContext rather than the application context.
      presenter.networkDetector = getNetworkDetector();
      CoachClientDisconnectInteractor interactor = new CoachClientDisconnectInteractor();
      interactor.coachClientRepository = getCoachClientRepository();
      ClubMemberCoachesRequester requester = new ClubMemberCoachesRequester();
      CoachApiClient client = new CoachApiClient();
      client.retrofitFactory = getMonolithRetrofitFactory();
      requester.apiClient = client;
      interactor.clubMemberCoachesRequester = requester;
      // The interactor's data mapper wraps its own CoachClientMapper, separate from the mapper
      // inside either CoachClientRepository in this graph.
      CoachClientDataMapper mapper = new CoachClientDataMapper();
      mapper.mapper = new CoachClientMapper();
      interactor.coachClientDataMapper = mapper;
      presenter.coachClientDisconnectInteractor = interactor;
      presenter.coachClientRepository = getCoachClientRepository();
      card.presenter = presenter;
      card.imageLoader = getImageLoader();
      card.dialogFactory = getDialogFactory();
    }

    /**
     * The interactor is constructed with the application context and then given field
     * dependencies, for five UserDetails per call. It must not call getNavigator or
     * getExternalActionHandler. Both of those call this method, so the loop would recurse until
     * StackOverflowError.
     */
    public final AnalyticsInteractor getAnalyticsInteractor() {
      Context context = applicationComponent.getApplicationContext();
      // checkNotNullFromComponent throws NullPointerException when the application component
      // returns a null context. A missing context therefore fails here, before the
      // AnalyticsInteractor constructor runs.
      Preconditions.checkNotNullFromComponent(context);
      AnalyticsInteractor interactor = new AnalyticsInteractor(context);
      interactor.userDetails = getUserDetails();
      interactor.clubFeatures = getClubFeatures();
      interactor.goalRetrieveInteractor = getGoalRetrieveInteractor();
      return interactor;
    }

    /**
     * The presenter reads history through HistoryCardModel and HistoryCardRepository. That
     * repository maps with a new HistoryCardMapper and has its own UserDetails, separate from
     * card.userDetails.
     */
    @Override
    public final void injectHistoryCard(HistoryCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      HistoryCardPresenter presenter = new HistoryCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      HistoryCardModel model = new HistoryCardModel();
      HistoryCardRepository repository = new HistoryCardRepository();
      repository.mapper = new HistoryCardMapper();
      repository.userDetails = getUserDetails();
      model.repository = repository;
      presenter.model = model;
      getNavigator();
      card.presenter = presenter;
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
    }

    @Override
    public final void injectToggleOption(BrandAwareToggleOption option) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      option.primaryColor = applicationComponent.getPrimaryColor();
      option.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * The row gets the ViewModule lifecycle and the soft keyboard controller directly from the two
     * components, with no presenter in between.
     */
    @Override
    public final void injectTordeZaRowView(TordeZaRowView view) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      view.accentColor = applicationComponent.getAccentColor();
      view.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      view.softKeyboardController = applicationComponent.getSoftKeyboardController();
    }

    /**
     * Builds no UserDetails. Each client gets a new ApiErrorHandler and its own
     * ActAsOtherAccountProvider, so two ApiClients built here share neither.
     */
    public final ApiClient getApiClient() {
      ApiClient client = new ApiClient();
      client.resourceRetriever = applicationComponent.getResourceRetriever();
      client.apiErrorHandler = new ApiErrorHandler();
      client.actAsOtherAccountProvider = getActAsOtherAccountProvider();
      return client;
    }

    /**
     * Same wiring as injectStreamItemBaseViewHolder, plus a Navigator. The deeplink handler alone
     * contains two Navigators, a FoodAppNavigator and four ExternalActionHandlers, so this is one
     * of the larger per-holder graphs in the component.
     */
    @Override
    public final void injectStreamItemDefaultViewHolder(StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder holder) {
      holder.deeplinkHandler = getDeeplinkHandler();
      holder.imageLoader = getImageLoader();
      holder.userDetails = getUserDetails();
      holder.clubFeatures = getClubFeatures();
      // The holder's presenter is a full StreamItemBasePresenter with its own Navigator, analytics
      // and several Retrofit-backed repositories. None of them are shared with the holder's own
      // navigator or deeplink handler.
      holder.presenter = getStreamItemBasePresenter();
      holder.accentColor = applicationComponent.getAccentColor();
      // The report presenter uses the ViewModule's view context and brings its own DialogFactory,
      // separate from holder.dialogFactory.
      holder.reportPresenter = getReportPresenter();
      holder.dialogFactory = getDialogFactory();
      holder.navigator = getNavigator();
      getExternalActionHandler();
    }

    /**
     * The value formatter carries its own BodyMetricUnitSystemConverter. That converter owns a
     * BodyMetricDefinitionRepository and a UserDetails, none of which the holder sees directly.
     */
    @Override
    public final void injectProgressDetailListItemViewHolder(ProgressDetailListItemDelegateAdapter.ViewHolder holder) {
      holder.dateFormatter = new DateFormatter();
      holder.bodyMetricValueUnitFormatter = getBodyMetricValueUnitFormatter();
    }

    /**
     * Credit data flows through a ClubMemberCreditApiRequester. The requester owns a credit
     * mapper, a history item mapper and a CoachApiClient built on the monolith Retrofit factory.
     * The presenter gets a second, separate ClubMemberCreditMapper.
     */
    @Override
    public final void injectHomeMeProductsCard(HomeMeProductsCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      HomeMeProductsCardPresenter presenter = new HomeMeProductsCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ClubMemberCreditApiRequester requester = new ClubMemberCreditApiRequester();
      requester.mapper = new ClubMemberCreditMapper();
      requester.historyItemMapper = new ClubMemberCreditHistoryItemMapper();
      CoachApiClient client = new CoachApiClient();
      client.retrofitFactory = getMonolithRetrofitFactory();
      requester.apiClient = client;
      presenter.apiRequester = requester;
      presenter.userDetails = getUserDetails();
      new MemberPermissionsRepository();
      getCoachClientRepository();
      getClubFeatures();
      presenter.mapper = new ClubMemberCreditMapper();
      presenter.navigator = getNavigator();
      card.presenter = presenter;
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
    }

    /**
     * Shows its prompts through a DialogFactory built in this call. It carries one UserDetails per
     * call and no Navigator, so it is safe to call from getFoodAppNavigator without a loop.
     */
    public final BecomeProController getBecomeProController() {
      BecomeProController controller = new BecomeProController();
      controller.resourceRetriever = applicationComponent.getResourceRetriever();
      ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      controller.dialogFactory = getDialogFactory();
      controller.userDetails = getUserDetails();
      return controller;
    }

    /**
     * The presenter's navigator is held in a local only to assign it. The explore list maps items
     * with ActivityBrowserItemMapper, which formats durations through its own DurationFormatter
     * and reads resources and UserDetails directly.
     */
    @Override
    public final void injectActivitiesExploreCard(ActivitiesExploreCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      ActivitiesExploreCardPresenter presenter = new ActivitiesExploreCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      Navigator navigator = getNavigator();
      presenter.navigator = navigator;
      ActivitiesExploreItemInteractor interactor = new ActivitiesExploreItemInteractor();
      ActivityBrowserItemMapper mapper = new ActivityBrowserItemMapper();
      mapper.resourceRetriever = applicationComponent.getResourceRetriever();
      mapper.userDetails = getUserDetails();
      mapper.durationFormatter = getDurationFormatter();
      interactor.mapper = mapper;
      presenter.activitiesExploreItemInteractor = interactor;
      presenter.analyticsInteractor = getAnalyticsInteractor();
      card.cardPresenter = presenter;
      card.clubFeatures = getClubFeatures();
    }

    /**
     * Besides the accent color, the base dialog gets a DimensionConverter from the application
     * component.
     */
    @Override
    public final void injectBaseDialog(BrandAwareBaseDialog dialog) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      dialog.accentColor = applicationComponent.getAccentColor();
      dialog.dimensionConverter = applicationComponent.getDimensionConverter();
    }

    @Override
    public final void injectEditText(BrandAwareEditText text) {
      text.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Assembles one controller per device family under a single BluetoothDeviceBondInteractor:
     * Onyx, Onyx SE, Go, Pulse, InBody, InBody Classic and Accuniq. Every controller is new, so
     * each call returns a complete and separate set. Most controllers and the interactor itself
     * use the application context. Analytics adds five more UserDetails per call.
     */
    public final BluetoothDeviceBondInteractor getBluetoothDeviceBondInteractor() {
      BluetoothDeviceBondInteractor interactor = new BluetoothDeviceBondInteractor();
      ZallaFenOnyxController onyxController = new ZallaFenOnyxController();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      // The Onyx controller uses the application context, while the Go command factory below uses
      // applicationComponent.getContext(). They are two separate provisions from the application
      // component.
      onyxController.context = context;
      onyxController.zallaFenOnyx = getZallaFenOnyx();
      // The packet factory gets a ZallaFenOnyx that is separate from the one held by the
      // controller. Both are built from the same package manager and prefs.
      ZallaFenOnyxUserProfilePacketFactory packetFactory = new ZallaFenOnyxUserProfilePacketFactory();
      packetFactory.weightUnitSystem = applicationComponent.getWeightUnitSystem();
      packetFactory.scale = getZallaFenOnyx();
      onyxController.userProfilePacketFactory = packetFactory;
      // Each Onyx controller gets a new measurement bus. It is a different object from the bus
      // held by the SE controller that the next step attaches.
      onyxController.zallaFenOnyxMeasurementBus = new ZallaFenOnyxMeasurementBus();
      interactor.onyxController = onyxController;
      // The SE controller comes from its own helper, so it carries its own ZallaFenOnyxSe and
      // measurement bus, separate from the Onyx parts above.
      interactor.onyxSeController = getZallaFenOnyxSeController();
      ZallaFenGoController goController = new ZallaFenGoController();
      ZallaFenGoCommandFactory commandFactory = new ZallaFenGoCommandFactory();
      Context goContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(goContext);
      commandFactory.context = goContext;
      goController.commandFactory = commandFactory;
      goController.zallaFenGo = getZallaFenGo();
      goController.userDetails = getUserDetails();
      interactor.goController = goController;
      // The Pulse controller is constructed with no injected fields.
      interactor.pulseController = new ZallaFenPulseController();
      InbodyController inbodyController = new InbodyController();
      // This application context is fetched and checked once. The InBody, InBody Classic and
      // Accuniq controllers all reuse it.
      Context inbodyContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(inbodyContext);
      inbodyController.context = inbodyContext;
      getUserDetails();
      Inbody570 inbody = new Inbody570();
      getClubFeatures();
      PackageManager inbodyPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(inbodyPackageManager);
      inbody.packageManager = inbodyPackageManager;
      getUserDetails();
      new BodyScanMeasurementBus();
      interactor.inbodyController = inbodyController;
      InbodyClassicController inbodyClassicController = new InbodyClassicController();
      inbodyClassicController.context = inbodyContext;
      Inbody570Classic classic = new Inbody570Classic();
      getClubFeatures();
      PackageManager classicPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(classicPackageManager);
      classic.packageManager = classicPackageManager;
      getUserDetails();
      ViewModule viewModule = this.viewModule;
      ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      new BodyScanMeasurementBus();
      interactor.inbodyClassicController = inbodyClassicController;
      AccuniqController accuniqController = new AccuniqController();
      accuniqController.context = inbodyContext;
      AccuniqBC380 accuniq = new AccuniqBC380();
      getClubFeatures();
      PackageManager accuniqPackageManager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(accuniqPackageManager);
      accuniq.packageManager = accuniqPackageManager;
      getUserDetails();
      ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      new BodyScanMeasurementBus();
      interactor.accuniqController = accuniqController;
      // The analytics object is built only for the bond interactor. Five of the UserDetails
      // created in this method come from it.
      interactor.analyticsInteractor = getAnalyticsInteractor();
      Context interactorContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(interactorContext);
      interactor.context = interactorContext;
      return interactor;
    }

    @Override
    public final void injectJalsaRelAddDayItemViewHolder(JalsaRelAddDayItemViewHolder holder) {
      // Each editor day holder gets a new JalsaRelBus, the same as the add-day holder on line
      // 959.
      holder.jalsaRelBus = new JalsaRelBus();
      holder.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectActiveConnectionsViewHolder(ActiveConnectionsAdapter.ViewHolder holder) {
      holder.primaryColor = applicationComponent.getPrimaryColor();
    }

    @Override
    public final void injectJalsaRelDayItemViewHolder(JalsaRelDayItemViewHolder holder) {
      holder.jalsaRelBus = new JalsaRelBus();
      ApplicationComponent applicationComponent = this.applicationComponent;
      holder.accentColor = applicationComponent.getAccentColor();
      applicationComponent.getResourceRetriever();
    }

    /**
     * Gathers every heart-rate source: seven device descriptors and two controllers. The
     * interactor's own zallaFenGo and the one inside ZallaFenGoHeartRateController are two
     * separate ZallaFenGo objects, each with its own ClubFeatures and UserDetails. Both
     * controllers get the application context, while the interactor itself gets getContext.
     */
    public final BluetoothDeviceHeartRateInteractor getBluetoothDeviceHeartRateInteractor() {
      BluetoothDeviceHeartRateInteractor interactor = new BluetoothDeviceHeartRateInteractor();
      interactor.zallaFenGo = getZallaFenGo();
      interactor.zallaFenPulse = getZallaFenPulse();
      interactor.zallaFenBeat = getZallaFenBeat();
      interactor.polarDevice = getPolarDevice();
      interactor.garminDevice = getGarminDevice();
      interactor.myzoneDevice = getMyzoneDevice();
      interactor.otherOpenBluetoothDevice = getOtherOpenBluetoothDevice();
      // The open Bluetooth heart-rate controller needs only the application context.
      OpenBluetoothHeartRateController openBluetoothController = new OpenBluetoothHeartRateController();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      openBluetoothController.context = context;
      interactor.openBluetoothHeartRateController = openBluetoothController;
      ZallaFenGoHeartRateController goHeartRateController = new ZallaFenGoHeartRateController();
      goHeartRateController.zallaFenGo = getZallaFenGo();
      Context goContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(goContext);
      goHeartRateController.context = goContext;
      interactor.zallaFenGoHeartRateController = goHeartRateController;
      Context interactorContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(interactorContext);
      interactor.context = interactorContext;
      return interactor;
    }

    /**
     * The holder gets an image loader and a resource retriever. Neither depends on the ViewModule,
     * so this holder needs no activity or lifecycle.
     */
    @Override
    public final void injectDiaryDayEventViewHolder(DiaryDayEventDelegateAdapter.ViewHolder holder) {
      holder.imageLoader = getImageLoader();
      getUserDetails();
      holder.resourceRetriever = applicationComponent.getResourceRetriever();
    }

    @Override
    public final void injectSpeedElevationGraphView(SpeedElevationGraphView view) {
      view.userDetails = getUserDetails();
      view.primaryColor = applicationComponent.getPrimaryColor();
      view.durationFormatter = getDurationFormatter();
    }

    /**
     * The ChallengeTimeFormatter is built here rather than by a helper, pairing a
     * DurationFormatter with getContext. injectChallengeItemViewHolder builds a separate formatter
     * the same way.
     */
    @Override
    public final void injectChallengeViewHolder(ChallengeViewHolder holder) {
      holder.imageLoader = getImageLoader();
      ApplicationComponent applicationComponent = this.applicationComponent;
      applicationComponent.getAccentColor();
      getDurationFormatter();
      holder.primaryColor = applicationComponent.getPrimaryColor();
      ChallengeTimeFormatter timeFormatter = new ChallengeTimeFormatter();
      timeFormatter.durationFormatter = getDurationFormatter();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      timeFormatter.context = context;
      holder.challengeTimeFormatter = timeFormatter;
    }

    @Override
    public final void injectNutritionHistoryItemView(NutritionHistoryItemView view) {
      view.dimensionConverter = applicationComponent.getDimensionConverter();
    }

    /**
     * The weight dialog gets its own UserDetails object, separate from the one given to the height
     * dialog or any card.
     */
    @Override
    public final void injectUserWeightDialog(UserWeightDialogFragment fragment) {
      fragment.accentColor = applicationComponent.getAccentColor();
      fragment.userDetails = getUserDetails();
    }

    @Override
    public final void injectUserHeightDialog(UserHeightDialogFragment fragment) {
      fragment.accentColor = applicationComponent.getAccentColor();
      fragment.userDetails = getUserDetails();
    }

    /**
     * Its mapper converts units through a BodyMetricUnitSystemConverter, which owns a definition
     * repository and a UserDetails. The repository adds no UserDetails of its own, so each call
     * costs exactly one.
     */
    public final BodyMetricRepository getBodyMetricRepository() {
      BodyMetricRepository repository = new BodyMetricRepository();
      BodyMetricMapper mapper = new BodyMetricMapper();
      mapper.unitSystemConverter = getBodyMetricUnitSystemConverter();
      repository.mapper = mapper;
      return repository;
    }

    /**
     * Overload for the month calendar content in the activity UI package. Unlike the overload for
     * the common type of the same simple name, it receives no CalendarPageBus.
     */
    @Override
    public final void injectMonthCalendarBottomSheetContent(MonthCalendarBottomSheetContent content) {
      content.userDetails = getUserDetails();
      content.dateFormatter = new DateFormatter();
      content.clubFeatures = getClubFeatures();
    }

    /**
     * Each day holder gets a new ActivityCalendarPageBus, so holders for two different days never
     * hold the same bus object. The context is getContext, checked for null before it is stored.
     */
    @Override
    public final void injectActivityCalendarDayViewHolder(ActivityCalendarDayViewHolder holder) {
      holder.bus = new ActivityCalendarPageBus();
      holder.clubFeatures = getClubFeatures();
      getUserDetails();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      holder.context = context;
      holder.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectContentBaseWidget(ContentBaseWidget widget) {
      widget.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Central part of the body metric graphs: every body metric mapper, formatter and factory here
     * asks for its own converter. Each call creates one BodyMetricDefinitionRepository and one
     * UserDetails. Example: injectProgressCard calls it directly or through helpers at least six
     * times, ending with six independent converters.
     */
    public final BodyMetricUnitSystemConverter getBodyMetricUnitSystemConverter() {
      BodyMetricUnitSystemConverter converter = new BodyMetricUnitSystemConverter();
      converter.repository = getBodyMetricDefinitionRepository();
      converter.userDetails = getUserDetails();
      return converter;
    }

    @Override
    public final void injectDiaryDayVideoWorkoutDelegateAdapter(DiaryDayVideoWorkoutDelegateAdapter adapter) {
      applicationComponent.getPrimaryColor();
      adapter.imageLoader = getImageLoader();
      getActivityDefinitionRepository();
    }

    /**
     * Uses the AppCompatActivity provider of the ViewModule rather than the plain Activity one.
     */
    @Override
    public final void injectTouchWorkoutDetailHeaderItemViewHolder(TouchWorkoutDetailHeaderItemViewHolder holder) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      holder.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
      holder.accentColor = applicationComponent.getAccentColor();
      holder.resourceRetriever = applicationComponent.getResourceRetriever();
    }

    /**
     * The holder gets its own Navigator and a new ColorFilterFactory. The Navigator alone brings
     * twelve UserDetails, as counted in getNavigator.
     */
    @Override
    public final void injectWorkoutHistoryItemViewHolder(WorkoutHistoryItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.resourceRetriever = applicationComponent.getResourceRetriever();
      holder.colorFilterFactory = new ColorFilterFactory();
      holder.navigator = getNavigator();
    }

    /**
     * Pairs a DurationFormatter with a unit converter. Both are new on every call, so two
     * formatters never share a converter.
     */
    public final BodyMetricValueUnitFormatter getBodyMetricValueUnitFormatter() {
      BodyMetricValueUnitFormatter formatter = new BodyMetricValueUnitFormatter();
      formatter.durationFormatter = getDurationFormatter();
      formatter.bodyMetricUnitSystemConverter = getBodyMetricUnitSystemConverter();
      return formatter;
    }

    /**
     * The bottom bar presenter's navigator is a full Navigator. It gets a lifecycle and resources,
     * while the bar itself receives only the presenter.
     */
    @Override
    public final void injectBottomBar(CoachSelectedClientBottomBar bar) {
      CoachSelectedClientBottomBarPresenter presenter = new CoachSelectedClientBottomBarPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ApplicationComponent applicationComponent = this.applicationComponent;
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      getImageLoader();
      Navigator navigator = getNavigator();
      presenter.navigator = navigator;
      presenter.userDetails = getUserDetails();
      bar.presenter = presenter;
    }

    /**
     * Only ClubFeatures is injected, which carries the application context and one UserDetails.
     */
    @Override
    public final void injectTrainingDetailsButtonViewHolder(TrainingDetailsButtonDelegateAdapter.ViewHolder holder) {
      holder.clubFeatures = getClubFeatures();
    }

    @Override
    public final void injectJStyleSyncingDialog(JStyleSyncingDialog dialog) {
      dialog.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * A leaf reached from most other methods: the application context plus one UserDetails. Since
     * every caller gets a new instance, one screen often holds several ClubFeatures objects. Each
     * is built from the same context but holds a different UserDetails.
     */
    public final ClubFeatures getClubFeatures() {
      ClubFeatures features = new ClubFeatures();
      // Uses the application context, not getContext. Contrast getUserDetails, which takes
      // getContext, so the two fields inside one ClubFeatures come from different provisions.
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      features.context = context;
      features.userDetails = getUserDetails();
      return features;
    }

    /**
     * The leaderboard user holder gets a Navigator, an image loader and a UserDetails of its own.
     */
    @Override
    public final void injectChallengeLeaderboardUserItemViewHolder(ChallengeLeaderboardUserItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.navigator = getNavigator();
      holder.userDetails = getUserDetails();
    }

    /**
     * The presenter gets a MemberPermissionsRepository with nothing injected and a coach client
     * repository from the static helper. The card keeps its own UserDetails.
     */
    @Override
    public final void injectGarreVanStatusCard(GarreVanStatusCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      GarreVanStatusCardPresenter presenter = new GarreVanStatusCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.memberPermissionsRepository = new MemberPermissionsRepository();
      presenter.coachClientRepository = getCoachClientRepository();
      card.presenter = presenter;
      card.userDetails = getUserDetails();
    }

    @Override
    public final void injectDiaryDayActivitiesViewHolder(DiaryDayActivitiesDelegateAdapter.ViewHolder holder) {
      holder.primaryColor = applicationComponent.getPrimaryColor();
      holder.imageLoader = getImageLoader();
    }

    /**
     * ClubMapper holds a ClubFeatureMapper and a ClubSubscribedContentMapper. Nothing is injected
     * into the subscribed content mapper.
     */
    public final ClubRepository getClubRepository() {
      ClubRepository repository = new ClubRepository();
      ClubMapper mapper = new ClubMapper();
      mapper.clubFeatureMapper = new ClubFeatureMapper();
      ClubSubscribedContentMapper contentMapper = new ClubSubscribedContentMapper();
      getUserDetails();
      mapper.clubSubscribedContentMapper = contentMapper;
      repository.clubMapper = mapper;
      return repository;
    }

    @Override
    public final void injectSliderView(SliderView view) {
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * ClubContactItemPresenter gets no lifecycle. It reaches outside the app through its own
     * ExternalActionHandler, which is separate from the handler inside its Navigator.
     */
    @Override
    public final void injectClubContactCard(ClubContactCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      ClubContactItemPresenter presenter = new ClubContactItemPresenter();
      presenter.navigator = getNavigator();
      presenter.userDetails = getUserDetails();
      presenter.externalActionHandler = getExternalActionHandler();
      presenter.clubFeatures = getClubFeatures();
      card.presenter = presenter;
      card.imageLoader = getImageLoader();
      card.dialogFactory = getDialogFactory();
    }

    @Override
    public final void injectRadioGroupDialog(RadioGroupDialog dialog) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      dialog.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * NavigatorActivityUI holds only the Activity from the ViewModule. The history interactor
     * reads through a new ActivityRepository with its own ActivityMapper, so its units are read at
     * injection time.
     */
    @Override
    public final void injectActivityDetailHistoryView(ActivityDetailHistoryView view) {
      ActivityDetailHistoryPresenter presenter = new ActivityDetailHistoryPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ActivityHistoryInteractor interactor = new ActivityHistoryInteractor();
      interactor.activityRepository = getActivityRepository();
      interactor.userDetails = getUserDetails();
      presenter.historyInteractor = interactor;
      NavigatorActivityUI navigatorActivityUI = new NavigatorActivityUI();
      navigatorActivityUI.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      presenter.navigatorActivityUI = navigatorActivityUI;
      view.presenter = presenter;
      view.userDetails = getUserDetails();
      view.durationFormatter = getDurationFormatter();
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Each group holder gets a new GroupOverviewBus, never the bus of another holder.
     */
    @Override
    public final void injectGroupOverviewItemViewHolder(GroupOverviewItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.groupOverviewBus = new GroupOverviewBus();
    }

    /**
     * The content receives seven device descriptors directly, then two interactors that build
     * their own descriptors again. Example: ZallaFenGo is created four times for one injection.
     * That is once for the content, once in the bond interactor's Go controller, and twice inside
     * the heart-rate interactor.
     */
    @Override
    public final void injectDeviceConnectionBottomSheetContent(DeviceConnectionBottomSheetContent content) {
      content.dialogFactory = getDialogFactory();
      // The permission requester is created per injection and bound to the Activity from the
      // ViewModule.
      PermissionRequester requester = new PermissionRequester();
      ViewModule viewModule = this.viewModule;
      requester.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      content.permissionRequester = requester;
      content.zallaFenGo = getZallaFenGo();
      content.zallaFenBeat = getZallaFenBeat();
      content.zallaFenPulse = getZallaFenPulse();
      content.garminDevice = getGarminDevice();
      content.polarDevice = getPolarDevice();
      content.myzoneDevice = getMyzoneDevice();
      content.otherOpenBluetoothDevice = getOtherOpenBluetoothDevice();
      content.analyticsInteractor = getAnalyticsInteractor();
      content.bluetoothDeviceBondInteractor = getBluetoothDeviceBondInteractor();
      content.bluetoothDeviceHeartRateInteractor = getBluetoothDeviceHeartRateInteractor();
      content.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      content.clubFeatures = getClubFeatures();
    }

    /**
     * Routes links to three targets: the main Navigator, a FoodAppNavigator (which holds another
     * Navigator) and an ExternalActionHandler. It also gets a ClubRepository and getContext.
     * Counting the handlers nested in both navigators and in the FoodAppNavigator, one
     * DeeplinkHandler holds four separate ExternalActionHandlers.
     */
    public final DeeplinkHandler getDeeplinkHandler() {
      DeeplinkHandler handler = new DeeplinkHandler();
      handler.navigator = getNavigator();
      handler.foodAppNavigator = getFoodAppNavigator();
      handler.externalActionHandler = getExternalActionHandler();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      handler.context = context;
      getClubFeatures();
      handler.userDetails = getUserDetails();
      handler.clubRepository = getClubRepository();
      return handler;
    }

    /**
     * Each holder gets a new CalendarPageBus. It is separate from the bus that the common
     * MonthCalendarBottomSheetContent overload receives.
     */
    @Override
    public final void injectCalendarDayViewHolder(CalendarDayViewHolder holder) {
      holder.calendarPageBus = new CalendarPageBus();
      getUserDetails();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
      holder.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * The YouTube view gets the AppCompatActivity from the ViewModule and an image loader. Nothing
     * else is injected.
     */
    @Override
    public final void injectYoutubeVideoView(YoutubeVideoView view) {
      view.imageLoader = getImageLoader();
      view.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    }

    @Override
    public final void injectWorkoutDetailHeaderViewHolder(WorkoutDetailHeaderItemDelegateAdapter.ViewHolder holder) {
      holder.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
      holder.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Takes the plain Activity from the ViewModule plus the accent color and resources. It builds
     * no UserDetails, so it is cheap, and it is called by many graphs that each keep their own
     * factory.
     */
    public final DialogFactory getDialogFactory() {
      DialogFactory factory = new DialogFactory();
      factory.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      ApplicationComponent applicationComponent = this.applicationComponent;
      factory.accentColor = applicationComponent.getAccentColor();
      factory.resourceRetriever = applicationComponent.getResourceRetriever();
      return factory;
    }

    @Override
    public final void injectFabMenu(BrandAwareFabMenu menu) {
      menu.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectHeartRateLineGraph(HeartRateLineGraph graph) {
      graph.userDetails = getUserDetails();
    }

    @Override
    public final void injectNavigationFabItemHolder(NavigationFabItemHolder holder) {
      holder.userDetails = getUserDetails();
    }

    /**
     * Needs only the resource retriever. It is cheap and called by many graphs, and each caller
     * gets a separate formatter.
     */
    public final DurationFormatter getDurationFormatter() {
      DurationFormatter formatter = new DurationFormatter();
      formatter.resourceRetriever = applicationComponent.getResourceRetriever();
      return formatter;
    }

    /**
     * Zone data comes through ObvadorZoneRequester, which uses the microservices networking
     * factory, not the monolith one. The interactor and the presenter each get their own
     * UserDetails.
     */
    @Override
    public final void injectObvadorSelectionBottomSheetContent(ObvadorSelectionBottomSheetContent content) {
      ObvadorSelectionPresenter presenter = new ObvadorSelectionPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ObvadorSelectionItemInteractor interactor = new ObvadorSelectionItemInteractor();
      ObvadorZoneRequester requester = new ObvadorZoneRequester();
      ApplicationComponent applicationComponent = this.applicationComponent;
      requester.resourceRetriever = applicationComponent.getResourceRetriever();
      Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
      new CertificateTransparencyProvider();
      new AppInformationProvider();
      // The microservices factory brings its own credentials, certificate transparency, app
      // information and act-as-other-account providers, so this requester shares none of them with
      // other graphs.
      requester.microservicesNetworkingFactory = getMicroservicesNetworkingFactory();
      interactor.obvadorZoneRequester = requester;
      interactor.userDetails = getUserDetails();
      presenter.zoneItemInteractor = interactor;
      presenter.userDetails = getUserDetails();
      content.presenter = presenter;
    }

    /**
     * The view's dialogFactory is an ActivityUIDialogFactory, not the common DialogFactory. The
     * presenter gets two new buses, ActivityPlayerViewBus and ActivityPlayerBus, that belong to it
     * alone. Local playback uses LocalUriRetrieveInteractor with getContext, and downloads go
     * through VideoRequester with the application context and a VideoClient.
     */
    @Override
    public final void injectActivityVideoView(ActivityVideoView view) {
      ActivityVideoViewPresenter presenter = new ActivityVideoViewPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      // The presenter and the URI interactor each get getContext, checked separately. The
      // VideoRequester below gets the application context instead.
      presenter.context = context;
      presenter.userDetails = getUserDetails();
      presenter.bus = new ActivityPlayerViewBus();
      presenter.activityPlayerBus = new ActivityPlayerBus();
      LocalUriRetrieveInteractor uriInteractor = new LocalUriRetrieveInteractor();
      Context uriContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(uriContext);
      uriInteractor.context = uriContext;
      presenter.localUriRetrieveInteractor = uriInteractor;
      LocalVideoDownloadInteractor downloadInteractor = new LocalVideoDownloadInteractor();
      VideoRequester requester = new VideoRequester();
      VideoClient client = new VideoClient();
      client.resourceRetriever = applicationComponent.getResourceRetriever();
      requester.videoClient = client;
      Context requesterContext = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(requesterContext);
      requester.context = requesterContext;
      downloadInteractor.videoRequester = requester;
      presenter.localVideoDownloadInteractor = downloadInteractor;
      ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
      view.presenter = presenter;
      ActivityUIDialogFactory factory = new ActivityUIDialogFactory();
      factory.resourceRetriever = applicationComponent.getResourceRetriever();
      Preconditions.checkNotNullFromProvides(viewModule.context);
      getDialogFactory();
      view.dialogFactory = factory;
      view.imageLoader = getImageLoader();
      // The BecomeProController brings its own DialogFactory and UserDetails, separate from
      // view.dialogFactory.
      view.becomeProController = getBecomeProController();
      view.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      view.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    }

    /**
     * Overload for the common month calendar type, which has the same simple name as the activity
     * UI one. This one also receives a new CalendarPageBus.
     */
    @Override
    public final void injectMonthCalendarBottomSheetContent(velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent content) {
      content.userDetails = getUserDetails();
      content.dateFormatter = new DateFormatter();
      content.clubFeatures = getClubFeatures();
      content.calendarPageBus = new CalendarPageBus();
    }

    /**
     * Holds getContext and an AnalyticsInteractor, for five UserDetails per call. It must not call
     * getNavigator, getFoodAppNavigator or getDeeplinkHandler, because each of those calls this
     * method, and the loop would recurse until StackOverflowError.
     */
    public final ExternalActionHandler getExternalActionHandler() {
      ExternalActionHandler handler = new ExternalActionHandler();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      handler.context = context;
      applicationComponent.getPrimaryColor();
      handler.analyticsInteractor = getAnalyticsInteractor();
      return handler;
    }

    @Override
    public final void injectRaisedButton(BrandAwareRaisedButton button) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      button.accentColor = applicationComponent.getAccentColor();
      button.primaryColor = applicationComponent.getPrimaryColor();
    }

    @Override
    public final void injectSwipeRefreshLayout(BrandAwareSwipeRefreshLayout layout) {
      layout.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * The equipment filter holder takes the primary color, an image loader and a
     * DimensionConverter from the application component.
     */
    @Override
    public final void injectFilterEquipmentViewHolder(FilterEquipmentAdapter.ViewHolder holder) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      holder.primaryColor = applicationComponent.getPrimaryColor();
      holder.imageLoader = getImageLoader();
      holder.dimensionConverter = applicationComponent.getDimensionConverter();
    }

    /**
     * Created with new and then given both networking factories through the BaseApiClient member
     * injector, the same way getStreamItemBasePresenter fills its BaseApiClient. That costs three
     * UserDetails per call: one in the monolith factory and two in the microservices factory.
     */
    public final FitnessApiClient getFitnessApiClient() {
      FitnessApiClient client = new FitnessApiClient();
      BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(client, getMonolithRetrofitFactory());
      BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(client, getMicroservicesNetworkingFactory());
      return client;
    }

    @Override
    public final void injectActivityPlayerTimelineItemImage(ActivityPlayerTimelineItemImage image) {
      image.imageLoader = getImageLoader();
    }

    /**
     * The advanced form presenter gets only a lifecycle. Everything else it uses must come from
     * the form.
     */
    @Override
    public final void injectCoachClientAdvancedForm(CoachClientAdvancedForm form) {
      ClientAdvancedPresenter presenter = new ClientAdvancedPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      form.presenter = presenter;
    }

    @Override
    public final void injectActionCard(ActionCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      card.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Wraps a full Navigator, its own ExternalActionHandler and a BecomeProController. By count
     * that is nineteen UserDetails per call: five in the handler, twelve in the Navigator, one in
     * the controller and one set directly.
     */
    public final FoodAppNavigator getFoodAppNavigator() {
      FoodAppNavigator navigator = new FoodAppNavigator();
      navigator.resourceRetriever = applicationComponent.getResourceRetriever();
      navigator.externalActionHandler = getExternalActionHandler();
      getDialogFactory();
      navigator.navigator = getNavigator();
      navigator.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      navigator.becomeProController = getBecomeProController();
      navigator.userDetails = getUserDetails();
      return navigator;
    }

    @Override
    public final void injectNumberPicker(BrandAwareNumberPicker picker) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      picker.accentColor = applicationComponent.getAccentColor();
      picker.softKeyboardController = applicationComponent.getSoftKeyboardController();
    }

    /**
     * Shares no player with other views. It gets its own ActivityAudioPlayer, a primary color and
     * an accent color.
     */
    @Override
    public final void injectTrainingFinishedAnimationView(TrainingFinishedAnimationView view) {
      view.audioPlayer = getActivityAudioPlayer();
      ApplicationComponent applicationComponent = this.applicationComponent;
      view.primaryColor = applicationComponent.getPrimaryColor();
      view.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectBaseCardView(BaseCardView view) {
      view.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Same four dependencies as every device descriptor here: ClubFeatures, a resource retriever,
     * the package manager and UserDetails. A null package manager from the application component
     * throws NullPointerException before the device is returned.
     */
    public final GarminDevice getGarminDevice() {
      GarminDevice device = new GarminDevice();
      device.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      device.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      device.packageManager = manager;
      device.userDetails = getUserDetails();
      return device;
    }

    @Override
    public final void injectDaySelector(DaySelectorWidget widget) {
      widget.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Only the image loader is stored on the schedule event holder.
     */
    @Override
    public final void injectScheduleEventItemViewHolder(ScheduleEventItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      getUserDetails();
    }

    @Override
    public final void injectCircle(BrandAwareCircle circle) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      circle.accentColor = applicationComponent.getAccentColor();
      circle.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * ClubGoalRepository and its ClubGoalMapper each get their own UserDetails. Together with the
     * one inside ClubFeatures, that makes three UserDetails per call.
     */
    public final GoalRetrieveInteractor getGoalRetrieveInteractor() {
      GoalRetrieveInteractor interactor = new GoalRetrieveInteractor();
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      ClubGoalRepository repository = new ClubGoalRepository();
      ClubGoalMapper mapper = new ClubGoalMapper();
      mapper.userDetails = getUserDetails();
      repository.mapper = mapper;
      repository.userDetails = getUserDetails();
      interactor.clubGoalRepository = repository;
      interactor.clubFeatures = getClubFeatures();
      return interactor;
    }

    @Override
    public final void injectWorkoutItemViewHolder(WorkoutItemViewHolder holder) {
      getImageLoader();
      getDurationFormatter();
    }

    /**
     * The note holder gets an image loader, a UserDetails and its own DateFormatter.
     */
    @Override
    public final void injectNoteOverviewViewHolder(NoteOverviewAdapter.ViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.userDetails = getUserDetails();
      holder.dateFormatter = new DateFormatter();
    }

    @Override
    public final void injectSpeedElevationLineGraph(SpeedElevationLineGraph graph) {
      graph.durationFormatter = getDurationFormatter();
      graph.userDetails = getUserDetails();
    }

    /**
     * The interactor has two activity paths. HabitActivityRepository maps through
     * HabitActivityMapper over a fresh ActivityMapper, while activityRepository is a separate
     * ActivityRepository with another ActivityMapper. Both mappers read units when this method
     * runs.
     */
    public final HabitActivityDataInteractor getHabitActivityDataInteractor() {
      HabitActivityDataInteractor interactor = new HabitActivityDataInteractor();
      interactor.activityDurationCalculator = new ActivityDurationCalculator();
      interactor.habitFactory = getHabitFactory();
      HabitActivityRepository repository = new HabitActivityRepository();
      repository.userDetails = getUserDetails();
      HabitActivityMapper mapper = new HabitActivityMapper();
      mapper.activityMapper = getActivityMapper();
      repository.mapper = mapper;
      interactor.habitActivityRepository = repository;
      interactor.activityRepository = getActivityRepository();
      interactor.userDetails = getUserDetails();
      return interactor;
    }

    @Override
    public final void injectHeartRateGraphView(HeartRateGraphView view) {
      view.userDetails = getUserDetails();
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Built the same way as injectChallengeViewHolder's formatter, but as a separate
     * ChallengeTimeFormatter with its own DurationFormatter.
     */
    @Override
    public final void injectChallengeItemViewHolder(ChallengeItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      ApplicationComponent applicationComponent = this.applicationComponent;
      holder.primaryColor = applicationComponent.getPrimaryColor();
      ChallengeTimeFormatter formatter = new ChallengeTimeFormatter();
      formatter.durationFormatter = getDurationFormatter();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      formatter.context = context;
      holder.challengeTimeFormatter = formatter;
    }

    @Override
    public final void injectExploreSearchResultItemViewHolder(ExploreSearchResultItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
    }

    /**
     * UserDetails is its only dependency, so each call creates exactly one.
     */
    public final HabitFactory getHabitFactory() {
      HabitFactory factory = new HabitFactory();
      factory.userDetails = getUserDetails();
      return factory;
    }

    /**
     * Builds ProgressCardPresenter over a ProgressCardModel, the presenter's formatters and a
     * bottom bar presenter. The model's mapper, the model itself, the TimeFrameSelector and both
     * formatters each obtain their own BodyMetricUnitSystemConverter, so one card holds several
     * independent converters. Three Navigators are built: one each for fitnessNavigator, navigator
     * and the bottom bar.
     */
    @Override
    public final void injectProgressCard(ProgressCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      ProgressCardPresenter presenter = new ProgressCardPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ProgressCardModel model = new ProgressCardModel();
      model.resourceRetriever = applicationComponent.getResourceRetriever();
      BodyMetricMapper mapper = new BodyMetricMapper();
      mapper.unitSystemConverter = getBodyMetricUnitSystemConverter();
      model.bodyMetricMapper = mapper;
      model.definitionRepository = getBodyMetricDefinitionRepository();
      model.bodyMetricRepository = getBodyMetricRepository();
      model.bodyMetricUnitSystemConverter = getBodyMetricUnitSystemConverter();
      model.userDetails = getUserDetails();
      // The TimeFrameSelector gets a TimeFrameFactory, a BodyMetricRepository and a UserDetails.
      // It is then handed to the model, and the presenter never sees it directly.
      TimeFrameSelector selector = new TimeFrameSelector();
      TimeFrameFactory factory = new TimeFrameFactory();
      factory.resourceRetriever = applicationComponent.getResourceRetriever();
      Preconditions.checkNotNullFromProvides(viewModule.context);
      selector.timeframeFactory = factory;
      new BodyMetricDataMapper();
      new BodyMetricMapper().unitSystemConverter = getBodyMetricUnitSystemConverter();
      getUserDetails();
      selector.bodyMetricRepository = getBodyMetricRepository();
      selector.userDetails = getUserDetails();
      // Dagger runs injected methods after field injection, and this keeps that order. The
      // selector's timeframeFactory, bodyMetricRepository and userDetails are all set before
      // injectInit is called, and moving this call earlier would break that order.
      TimeFrameSelector_MembersInjector.injectInit(selector);
      model.timeFrameSelector = selector;
      presenter.model = model;
      presenter.valueUnitFormatter = getBodyMetricValueUnitFormatter();
      DeltaValueFormatter formatter = new DeltaValueFormatter();
      formatter.durationFormatter = getDurationFormatter();
      formatter.bodyMetricUnitSystemConverter = getBodyMetricUnitSystemConverter();
      presenter.deltaValueFormatter = formatter;
      // The first Navigator goes to presenter.fitnessNavigator and the second to
      // presenter.navigator. They are separate objects with separate ExternalActionHandlers.
      Navigator navigator = getNavigator();
      Navigator progressNavigator = getNavigator();
      presenter.navigator = progressNavigator;
      presenter.fitnessNavigator = navigator;
      presenter.accentColor = applicationComponent.getAccentColor();
      presenter.primaryColor = applicationComponent.getPrimaryColor();
      presenter.userDetails = getUserDetails();
      getClubFeatures();
      // The bottom bar presenter gets a third Navigator, its own ZallaFenOnyx and ZallaFenOnyxSe,
      // and the plain Activity from the ViewModule.
      FitnessProgressCardBottomBarPresenter bottomBarPresenter = new FitnessProgressCardBottomBarPresenter();
      bottomBarPresenter.resourceRetriever = applicationComponent.getResourceRetriever();
      bottomBarPresenter.zallaFenOnyx = getZallaFenOnyx();
      bottomBarPresenter.zallaFenOnyxSe = getZallaFenOnyxSe();
      bottomBarPresenter.navigator = getNavigator();
      bottomBarPresenter.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      presenter.fitnessBottomBarPresenter = bottomBarPresenter;
      card.presenter = presenter;
      card.becomeProController = getBecomeProController();
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
      ChartYAxisDurationFormatter axisFormatter = new ChartYAxisDurationFormatter();
      axisFormatter.durationFormatter = getDurationFormatter();
      card.chartYAxisDurationFormatter = axisFormatter;
    }

    /**
     * The cardio editor gets its own AdjustResizeKeyboardScrollViewHelper, not shared with
     * StrengthEditorView. Unlike the strength editor, it also gets a lifecycle.
     */
    @Override
    public final void injectCardioEditorView(CardioEditorView view) {
      view.softKeyboardController = applicationComponent.getSoftKeyboardController();
      view.keyboardHelper = new AdjustResizeKeyboardScrollViewHelper();
      view.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    }

    @Override
    public final void injectSwitch(BrandAwareSwitch switchView) {
      switchView.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * card.memberPermissionsRepository is a MemberPermissionsRepository with nothing injected. The
     * presenter uses the static helper for its coach client repository.
     */
    @Override
    public final void injectClientInfoCard(ClientInfoCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      ClientInfoCardPresenter presenter = new ClientInfoCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      getUserDetails();
      presenter.navigator = getNavigator();
      presenter.coachClientRepository = getCoachClientRepository();
      presenter.clubFeatures = getClubFeatures();
      card.presenter = presenter;
      card.memberPermissionsRepository = new MemberPermissionsRepository();
    }

    /**
     * Holds a UserDetails and a new HabitDataMapper, one of each per call.
     */
    public final HabitRepository getHabitRepository() {
      HabitRepository repository = new HabitRepository();
      repository.userDetails = getUserDetails();
      repository.habitDataMapper = new HabitDataMapper();
      return repository;
    }

    @Override
    public final void injectClubOpeninghoursCard(ClubOpeninghoursCard card) {
      card.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectFlatButton(BrandAwareFlatButton button) {
      button.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectFab(BrandAwareFab fab) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      fab.accentColor = applicationComponent.getAccentColor();
      fab.dimensionConverter = applicationComponent.getDimensionConverter();
    }

    @Override
    public final void injectSearchBar(SearchBar bar) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      bar.primaryColor = applicationComponent.getPrimaryColor();
      bar.dimensionConverter = applicationComponent.getDimensionConverter();
      bar.softKeyboardController = applicationComponent.getSoftKeyboardController();
    }

    /**
     * Builds the habit, activity and body metric interactors for one week view. The
     * HabitStreakInteractor in injectCyvoNixWidget calls this again and gets a second,
     * separate instance.
     */
    public final HabitWeekInteractor getHabitWeekInteractor() {
      HabitWeekInteractor interactor = new HabitWeekInteractor();
      HabitInteractor habitInteractor = new HabitInteractor();
      habitInteractor.habitDataMapper = new HabitDataMapper();
      habitInteractor.habitRepository = getHabitRepository();
      habitInteractor.habitFactory = getHabitFactory();
      habitInteractor.clubFeatures = getClubFeatures();
      interactor.habitInteractor = habitInteractor;
      getHabitRepository();
      getHabitFactory();
      new ActivityDurationCalculator();
      // The activity data interactor brings its own HabitFactory, ActivityMapper and
      // ActivityRepository, separate from those of the habit interactor above.
      interactor.habitActivityDataInteractor = getHabitActivityDataInteractor();
      // The body metric interactor is built inline. injectWeekOverview builds an identical but
      // separate one for the streak interactor.
      HabitBodyMetricDataInteractor bodyMetricInteractor = new HabitBodyMetricDataInteractor();
      bodyMetricInteractor.bodyMetricRepository = getBodyMetricRepository();
      bodyMetricInteractor.habitFactory = getHabitFactory();
      bodyMetricInteractor.userDetails = getUserDetails();
      interactor.habitBodyMetricDataInteractor = bodyMetricInteractor;
      interactor.userDetails = getUserDetails();
      interactor.clubFeatures = getClubFeatures();
      return interactor;
    }

    /**
     * The GPS path interactor here needs only UserDetails. The adapter also gets a
     * DurationFormatter and its own NetworkDetector.
     */
    @Override
    public final void injectDiaryDayGpsPathDelegateAdapter(DiaryDayGpsPathDelegateAdapter adapter) {
      applicationComponent.getPrimaryColor();
      getImageLoader();
      adapter.durationFormatter = getDurationFormatter();
      TrainingSessionGpsPathInteractor interactor = new TrainingSessionGpsPathInteractor();
      interactor.userDetails = getUserDetails();
      adapter.pathInteractor = interactor;
      adapter.networkDetector = getNetworkDetector();
    }

    @Override
    public final void injectCheckBox(BrandAwareCheckBox box) {
      box.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectPrideRelSearchServiceItemViewHolder(PrideRelSearchServiceItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      new PrideRelBus();
    }

    @Override
    public final void injectStepSlider(StepSlider slider) {
      slider.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Constructed through ImageLoader_Factory.newInstance with the application context, then given
     * the platform URL. Most holders and cards call this method, so every one of them gets its own
     * loader.
     */
    public final ImageLoader getImageLoader() {
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      ImageLoader loader = ImageLoader_Factory.newInstance(context);
      loader.platformUrl = applicationComponent.getPlatformUrl();
      new BitmapResizer();
      return loader;
    }

    /**
     * The statistics total presenter receives only a lifecycle.
     */
    @Override
    public final void injectActivityStatisticsTotalView(ActivityStatisticsTotalView view) {
      ActivityStatisticsTotalPresenter presenter = new ActivityStatisticsTotalPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      view.presenter = presenter;
    }

    /**
     * The presenter reads plans through a FoodPlanRepository with a new FoodPlanMapper and routes
     * through a FoodAppNavigator. The card separately holds a full Navigator.
     */
    @Override
    public final void injectNutritionPlanCard(NutritionPlanCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      NutritionPlanCardPresenter presenter = new NutritionPlanCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      FoodPlanRepository repository = new FoodPlanRepository();
      repository.mapper = new FoodPlanMapper();
      presenter.foodPlanRepository = repository;
      presenter.foodAppNavigator = getFoodAppNavigator();
      presenter.userDetails = getUserDetails();
      card.presenter = presenter;
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
      card.navigator = getNavigator();
    }

    @Override
    public final void injectDiaryDayWorkoutViewHolder(DiaryDayWorkoutDelegateAdapter.ViewHolder holder) {
      holder.imageLoader = getImageLoader();
    }

    /**
     * The presenter gets a new ActivateClientBus, never shared with another card, plus a coach
     * client repository from the static helper.
     */
    @Override
    public final void injectActivateCoachClientCard(ActivateCoachClientCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      ActivateCoachClientCardPresenter presenter = new ActivateCoachClientCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.userDetails = getUserDetails();
      presenter.coachClientRepository = getCoachClientRepository();
      presenter.activateClientBus = new ActivateClientBus();
      getAnalyticsInteractor();
      card.presenter = presenter;
    }

    /**
     * Both list mappers take the ViewModule's view context, fetched and checked once. The
     * interactor ties a pie chart mapper and a list item mapper to body metric data, and the
     * presenter gets a new SyncBus that no other graph here holds.
     */
    @Override
    public final void injectBodyCompositionCard(BodyCompositionCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      BodyCompositionCardPresenter presenter = new BodyCompositionCardPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.syncBus = new SyncBus();
      BodyCompositionInteractor interactor = new BodyCompositionInteractor();
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      PieChartItemMapper mapper = new PieChartItemMapper();
      // checkNotNullFromProvides throws NullPointerException when the ViewModule's context is
      // null. That stops injection before either mapper is wired.
      Context context = viewModule.context;
      Preconditions.checkNotNullFromProvides(context);
      mapper.context = context;
      mapper.bodyMetricUnitSystemConverter = getBodyMetricUnitSystemConverter();
      mapper.repository = getBodyMetricDefinitionRepository();
      interactor.pieChartItemMapper = mapper;
      BodyCompositionListItemMapper listItemMapper = new BodyCompositionListItemMapper();
      listItemMapper.context = context;
      listItemMapper.repository = getBodyMetricDefinitionRepository();
      listItemMapper.bodyMetricValueUnitFormatter = getBodyMetricValueUnitFormatter();
      getBodyMetricUnitSystemConverter();
      interactor.bodyCompositionListItemMapper = listItemMapper;
      interactor.listItemFactory = new BodyCompositionListItemFactory();
      interactor.bodyMetricValueUnitFormatter = getBodyMetricValueUnitFormatter();
      interactor.userDetails = getUserDetails();
      interactor.bodyMetricRepository = getBodyMetricRepository();
      interactor.definitionRepository = getBodyMetricDefinitionRepository();
      interactor.bodyMetricUnitSystemConverter = getBodyMetricUnitSystemConverter();
      presenter.bodyCompositionInteractor = interactor;
      getUserDetails();
      Navigator navigator = getNavigator();
      presenter.navigator = navigator;
      card.presenter = presenter;
      card.clubFeatures = getClubFeatures();
      card.userDetails = getUserDetails();
    }

    /**
     * A notification opens through a DeeplinkHandler built for each holder. That handler holds two
     * Navigators and four ExternalActionHandlers of its own.
     */
    @Override
    public final void injectNotificationItemViewHolder(NotificationItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      NotificationItemPresenter presenter = new NotificationItemPresenter();
      presenter.deeplinkHandler = getDeeplinkHandler();
      presenter.notificationDataMapper = new NotificationDataMapper();
      holder.presenter = presenter;
    }

    /**
     * The library card presenter gets only a lifecycle and a Navigator.
     */
    @Override
    public final void injectActivityLibraryCard(ActivityLibraryCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      ActivityLibraryCardPresenter presenter = new ActivityLibraryCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.navigator = getNavigator();
      card.presenter = presenter;
    }

    @Override
    public final void injectWorkoutsCard(WorkoutsCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      WorkoutsCardPresenter presenter = new WorkoutsCardPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      // The discover-workouts interactor reads unused plan definitions. The workouts library card
      // uses the full ElraLorRepository instead.
      FenbeFenInteractor interactor = new FenbeFenInteractor();
      UnusedElraLorRepository repository = new UnusedElraLorRepository();
      ElraLorMapper mapper = new ElraLorMapper();
      mapper.resourceRetriever = applicationComponent.getResourceRetriever();
      mapper.activityMapper = getActivityMapper();
      mapper.userDetails = getUserDetails();
      repository.mapper = mapper;
      interactor.unusedElraLorRepository = repository;
      WorkoutPreviewListItemMapper previewMapper = new WorkoutPreviewListItemMapper();
      previewMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      interactor.workoutPreviewListItemMapper = previewMapper;
      interactor.userDetails = getUserDetails();
      interactor.clubFeatures = getClubFeatures();
      presenter.interactor = interactor;
      presenter.navigator = getNavigator();
      presenter.userDetails = getUserDetails();
      // Workout history goes through WorkoutHistoryModel and WorkoutHistoryItemRepository, whose
      // mapper needs only resources.
      WorkoutHistoryModel model = new WorkoutHistoryModel();
      WorkoutHistoryItemRepository historyRepository = new WorkoutHistoryItemRepository();
      WorkoutHistoryItemMapper historyMapper = new WorkoutHistoryItemMapper();
      historyMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      historyRepository.mapper = historyMapper;
      model.repository = historyRepository;
      new ActivityDataMapper().activityMapper = getActivityMapper();
      model.userDetails = getUserDetails();
      presenter.workoutHistoryModel = model;
      ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
      presenter.analyticsInteractor = getAnalyticsInteractor();
      card.cardPresenter = presenter;
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
      card.becomeProController = getBecomeProController();
    }

    /**
     * Two UserDetails per call: one for the factory and one for its UserCredentialsProvider.
     * getContext is fetched and checked twice, once for each, and both are new objects on every
     * call.
     */
    public final MicroservicesNetworkingFactory getMicroservicesNetworkingFactory() {
      MicroservicesNetworkingFactory factory = new MicroservicesNetworkingFactory();
      factory.userDetails = getUserDetails();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      factory.context = context;
      UserCredentialsProvider provider = new UserCredentialsProvider();
      provider.userDetails = getUserDetails();
      Context providerContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(providerContext);
      provider.context = providerContext;
      factory.userCredentialsProvider = provider;
      factory.certificateTransparencyProvider = new CertificateTransparencyProvider();
      factory.appInformationProvider = new AppInformationProvider();
      factory.actAsOtherAccountProvider = getActAsOtherAccountProvider();
      return factory;
    }

    /**
     * ElraLorRepository here is the full repository. Beyond its mapper, it gets an
     * ActivityRepository, a ClubFeatures and a ClubSubscribedContentRepository with its own mapper
     * and UserDetails.
     */
    @Override
    public final void injectWorkoutsLibraryCard(WorkoutsLibraryCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      WorkoutsLibraryCardPresenter presenter = new WorkoutsLibraryCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.navigator = getNavigator();
      WorkoutsCardRetrieveInteractor interactor = new WorkoutsCardRetrieveInteractor();
      ElraLorRepository repository = new ElraLorRepository();
      ElraLorMapper mapper = new ElraLorMapper();
      mapper.resourceRetriever = applicationComponent.getResourceRetriever();
      mapper.activityMapper = getActivityMapper();
      mapper.userDetails = getUserDetails();
      repository.elraLorMapper = mapper;
      repository.activityRepository = getActivityRepository();
      repository.clubFeatures = getClubFeatures();
      ClubSubscribedContentRepository contentRepository = new ClubSubscribedContentRepository();
      ClubSubscribedContentMapper contentMapper = new ClubSubscribedContentMapper();
      getUserDetails();
      contentRepository.mapper = contentMapper;
      contentRepository.userDetails = getUserDetails();
      repository.clubSubscribedContentRepository = contentRepository;
      interactor.elraLorRepository = repository;
      WorkoutPreviewListItemMapper previewMapper = new WorkoutPreviewListItemMapper();
      previewMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      interactor.workoutPreviewListItemMapper = previewMapper;
      presenter.retrieveInteractor = interactor;
      new WorkoutBus();
      card.presenter = presenter;
    }

    /**
     * The contact presenter reaches outside the app through its own ExternalActionHandler and gets
     * a new CoachDetailsBus.
     */
    @Override
    public final void injectCoachContactInfoCard(CoachContactInfoCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      CoachContactInfoPresenter presenter = new CoachContactInfoPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      presenter.externalActionHandler = getExternalActionHandler();
      presenter.coachDetailsBus = new CoachDetailsBus();
      card.presenter = presenter;
      card.dialogFactory = getDialogFactory();
    }

    /**
     * The presenter's navigator is a NavigatorHabits that wraps a full Navigator and the plain
     * Activity. The HabitInteractor is built inline, the same way getHabitWeekInteractor builds
     * its inner one.
     */
    @Override
    public final void injectPlanOverview(SelvaNixWidget widget) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      widget.accentColor = applicationComponent.getAccentColor();
      SelvaNixWidgetPresenter presenter = new SelvaNixWidgetPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      NavigatorHabits habits = new NavigatorHabits();
      habits.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      Navigator navigator = getNavigator();
      habits.navigator = navigator;
      presenter.navigator = habits;
      HabitInteractor interactor = new HabitInteractor();
      interactor.habitDataMapper = new HabitDataMapper();
      interactor.habitRepository = getHabitRepository();
      interactor.habitFactory = getHabitFactory();
      interactor.clubFeatures = getClubFeatures();
      presenter.habitInteractor = interactor;
      presenter.userDetails = getUserDetails();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      presenter.context = context;
      widget.presenter = presenter;
      widget.clubFeatures = getClubFeatures();
    }

    @Override
    public final void injectWorkoutPreviewViewHolder(WorkoutPreviewViewHolder holder) {
      holder.imageLoader = getImageLoader();
    }

    /**
     * One UserDetails per call, inside UserCredentialsProvider. The factory and its credentials
     * provider each fetch and check getContext separately, and the factory also gets the platform
     * URL.
     */
    public final MonolithRetrofitFactory getMonolithRetrofitFactory() {
      MonolithRetrofitFactory factory = new MonolithRetrofitFactory();
      ApplicationComponent applicationComponent = this.applicationComponent;
      factory.platformUrl = applicationComponent.getPlatformUrl();
      UserCredentialsProvider provider = new UserCredentialsProvider();
      provider.userDetails = getUserDetails();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      provider.context = context;
      factory.userCredentialsProvider = provider;
      factory.actAsOtherAccountProvider = getActAsOtherAccountProvider();
      factory.certificateTransparencyProvider = new CertificateTransparencyProvider();
      factory.appInformationProvider = new AppInformationProvider();
      Context factoryContext = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(factoryContext);
      factory.context = factoryContext;
      return factory;
    }

    @Override
    public final void injectFilterButton(BrandAwareFilterButton button) {
      button.primaryColor = applicationComponent.getPrimaryColor();
    }

    @Override
    public final void injectActivityInstructionsDialog(ActivityInstructionsDialog dialog) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      dialog.accentColor = applicationComponent.getAccentColor();
      dialog.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * The collection presenter gets only a lifecycle. The widget holds its own UserDetails and
     * ClubFeatures.
     */
    @Override
    public final void injectCollectionWidget(VideoWorkoutCollectionWidget widget) {
      widget.accentColor = applicationComponent.getAccentColor();
      VideoWorkoutCollectionPresenter presenter = new VideoWorkoutCollectionPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      getUserDetails();
      widget.presenter = presenter;
      widget.userDetails = getUserDetails();
      widget.clubFeatures = getClubFeatures();
    }

    @Override
    public final void injectRadioButtonView(BrandAwareRadioButtonView view) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      view.accentColor = applicationComponent.getAccentColor();
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    public final MyzoneDevice getMyzoneDevice() {
      MyzoneDevice device = new MyzoneDevice();
      device.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      device.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      device.packageManager = manager;
      device.userDetails = getUserDetails();
      return device;
    }

    /**
     * Parallel to injectIntakeCard. MedicalInfoModel gets a repository and a data mapper whose
     * coach client repositories are separate objects. Unlike the intake presenter, this one gets
     * an ExternalActionHandler and no goal interactors.
     */
    @Override
    public final void injectMedicalCard(MedicalCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      MedicalInfoPresenter presenter = new MedicalInfoPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      MedicalInfoModel model = new MedicalInfoModel();
      model.medicalInfoRepository = getMedicalInfoRepository();
      MedicalInfoDataMapper mapper = new MedicalInfoDataMapper();
      mapper.coachClientRepository = getCoachClientRepository();
      mapper.mapper = new MedicalInfoMapper();
      model.dataMapper = mapper;
      getUserDetails();
      presenter.model = model;
      presenter.navigator = getNavigator();
      MedicalInfoFactory factory = new MedicalInfoFactory();
      factory.coachClientRepository = getCoachClientRepository();
      presenter.factory = factory;
      presenter.externalActionHandler = getExternalActionHandler();
      presenter.analyticsInteractor = getAnalyticsInteractor();
      card.presenter = presenter;
    }

    /**
     * A small card with large parts: a Navigator, a DeeplinkHandler, an AnalyticsInteractor and a
     * BecomeProController, each with its own nested graph.
     */
    @Override
    public final void injectAlriTia(AlriTia card) {
      card.accentColor = applicationComponent.getAccentColor();
      card.navigator = getNavigator();
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
      card.deeplinkHandler = getDeeplinkHandler();
      card.analyticsInteractor = getAnalyticsInteractor();
      card.becomeProController = getBecomeProController();
    }

    /**
     * The holder ends up with three separate unit converters: one in the value formatter, one in
     * the delta formatter and one set directly.
     */
    @Override
    public final void injectProgressDetailGraphItemViewHolder(ProgressDetailGraphItemDelegateAdapter.ViewHolder holder) {
      ChartYAxisDurationFormatter axisFormatter = new ChartYAxisDurationFormatter();
      axisFormatter.durationFormatter = getDurationFormatter();
      holder.chartYAxisDurationFormatter = axisFormatter;
      holder.valueUnitFormatter = getBodyMetricValueUnitFormatter();
      DeltaValueFormatter deltaFormatter = new DeltaValueFormatter();
      deltaFormatter.durationFormatter = getDurationFormatter();
      deltaFormatter.bodyMetricUnitSystemConverter = getBodyMetricUnitSystemConverter();
      holder.deltaValueFormatter = deltaFormatter;
      holder.dateFormatter = new DateFormatter();
      getUserDetails();
      getAnalyticsInteractor();
      holder.accentColor = applicationComponent.getAccentColor();
      holder.bodyMetricUnitSystemConverter = getBodyMetricUnitSystemConverter();
    }

    /**
     * The map view gets the primary color and the plain Activity from the ViewModule.
     */
    @Override
    public final void injectGpsPathMapView(GpsPathMapView view) {
      view.primaryColor = applicationComponent.getPrimaryColor();
      view.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    }

    /**
     * Central routing object. It builds an ExternalActionHandler, a display density interactor, a
     * video workout navigator, an autologin URL generator and a connections navigator. That is
     * twelve UserDetails per call: one direct, five in the handler, four in the display density
     * interactor, one through getClubFeatures and one in the URL generator. None of the methods it
     * calls may call it back.
     */
    public final Navigator getNavigator() {
      Navigator navigator = new Navigator();
      ViewModule viewModule = this.viewModule;
      // The Activity is requested from the ViewModule three times, once for this navigator and
      // once for each of its two sub-navigators.
      navigator.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      navigator.userDetails = getUserDetails();
      navigator.externalActionHandler = getExternalActionHandler();
      ApplicationComponent applicationComponent = this.applicationComponent;
      applicationComponent.getPrimaryColor();
      applicationComponent.getAccentColor();
      navigator.displayDensityInteractor = getTrainingSettingsDisplayDensityInteractor();
      NavigatorVideoWorkout workout = new NavigatorVideoWorkout();
      workout.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      navigator.videoWorkoutNavigator = workout;
      getClubFeatures();
      AutologinUrlGenerator generator = new AutologinUrlGenerator();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      generator.context = context;
      generator.userDetails = getUserDetails();
      navigator.autologinUrlGenerator = generator;
      NavigatorConnections connections = new NavigatorConnections();
      connections.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      navigator.connectionsNavigator = connections;
      return navigator;
    }

    /**
     * Coach connections go through ClubMemberCoachesRequester on a CoachApiClient with a monolith
     * Retrofit factory. Club membership data goes through a ClubMemberRepository with its own
     * mapper and UserDetails.
     */
    @Override
    public final void injectConnectDisconnectWithBelvoVan(ConnectDisconnectWithBelvoVan card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      card.userDetails = getUserDetails();
      card.imageLoader = getImageLoader();
      card.dimensionConverter = applicationComponent.getDimensionConverter();
      ConnectDisconnectWithBelvoVanPresenter presenter = new ConnectDisconnectWithBelvoVanPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.userDetails = getUserDetails();
      ClubMemberCoachesRequester requester = new ClubMemberCoachesRequester();
      CoachApiClient client = new CoachApiClient();
      client.retrofitFactory = getMonolithRetrofitFactory();
      requester.apiClient = client;
      presenter.clubMemberCoachesRequester = requester;
      ClubMemberRepository repository = new ClubMemberRepository();
      repository.userDetails = getUserDetails();
      repository.mapper = new ClubMemberMapper();
      presenter.clubMeRepository = repository;
      getClubFeatures();
      // Each coach card presenter built here (contact info, products, skills, profile header and
      // this one) gets its own new CoachDetailsBus.
      presenter.coachDetailsBus = new CoachDetailsBus();
      card.presenter = presenter;
      card.dialogFactory = getDialogFactory();
      card.clubFeatures = getClubFeatures();
    }

    @Override
    public final void injectHeartRateZoneInfoBottomSheet(HeartRateZoneInfoBottomSheetContent content) {
      content.userDetails = getUserDetails();
    }

    /**
     * Each compact workout action holder gets a new WorkoutBus.
     */
    @Override
    public final void injectCompactWorkoutActionViewHolder(CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder holder) {
      holder.workoutBus = new WorkoutBus();
      applicationComponent.getAccentColor();
    }

    /**
     * The presenter gets one HabitWeekInteractor and the streak interactor builds another, so they
     * hold separate habit, activity and body metric interactors. There are also two
     * PromotionInteractors, one for the presenter and one for the widget.
     */
    @Override
    public final void injectWeekOverview(CyvoNixWidget widget) {
      CyvoNixWidgetPresenter presenter = new CyvoNixWidgetPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.clubFeatures = getClubFeatures();
      presenter.habitWeekInteractor = getHabitWeekInteractor();
      NavigatorHabits habits = new NavigatorHabits();
      habits.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      Navigator navigator = getNavigator();
      habits.navigator = navigator;
      presenter.navigator = habits;
      getNavigator();
      presenter.promotionInteractor = new PromotionInteractor();
      // The streak interactor gets its own HabitRepository, HabitWeekInteractor and
      // HabitActivityDataInteractor, plus a body metric interactor built inline. None of these are
      // shared with the presenter's week interactor.
      HabitStreakInteractor interactor = new HabitStreakInteractor();
      interactor.habitRepository = getHabitRepository();
      interactor.habitWeekInteractor = getHabitWeekInteractor();
      interactor.userDetails = getUserDetails();
      interactor.habitStreakUpdateRepository = new HabitStreakUpdateRepository();
      interactor.habitActivityDataInteractor = getHabitActivityDataInteractor();
      HabitBodyMetricDataInteractor bodyMetricInteractor = new HabitBodyMetricDataInteractor();
      bodyMetricInteractor.bodyMetricRepository = getBodyMetricRepository();
      bodyMetricInteractor.habitFactory = getHabitFactory();
      bodyMetricInteractor.userDetails = getUserDetails();
      interactor.habitBodyMetricDataInteractor = bodyMetricInteractor;
      presenter.habitStreakInteractor = interactor;
      widget.presenter = presenter;
      widget.promotionInteractor = new PromotionInteractor();
    }

    public final ZallaFenBeat getZallaFenBeat() {
      ZallaFenBeat beat = new ZallaFenBeat();
      beat.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      beat.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      beat.packageManager = manager;
      beat.userDetails = getUserDetails();
      return beat;
    }

    /**
     * The selector view gets its own TrainingSettingsDisplayDensityInteractor, separate from the
     * one inside any Navigator.
     */
    @Override
    public final void injectActivityListDisplayDensitySelectorView(ActivityListDisplayDensitySelectorView view) {
      view.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      view.displayDensityInteractor = getTrainingSettingsDisplayDensityInteractor();
    }

    /**
     * The heart-rate dialog gets the accent color and a UserDetails of its own.
     */
    @Override
    public final void injectEditMaxHeartRateDialog(EditMaxHeartRateDialog dialog) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      dialog.accentColor = applicationComponent.getAccentColor();
      dialog.userDetails = getUserDetails();
    }

    @Override
    public final void injectDoubleButtonActionCard(DoubleButtonActionCard card) {
      card.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectCustomHomeScreenItemTileViewHolder(CustomHomeScreenItemTileDelegateAdapter.ViewHolder holder) {
      holder.imageLoader = getImageLoader();
    }

    /**
     * Same four dependencies as the other device descriptors. Graphs such as the device connection
     * sheet call this several times, and each call returns a separate ZallaFenGo.
     */
    public final ZallaFenGo getZallaFenGo() {
      ZallaFenGo go = new ZallaFenGo();
      go.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      go.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      go.packageManager = manager;
      go.userDetails = getUserDetails();
      return go;
    }

    @Override
    public final void injectWeekPagerDayView(WeekPagerDayView view) {
      view.primaryColor = applicationComponent.getPrimaryColor();
      view.dateFormatter = new DateFormatter();
    }

    @Override
    public final void injectFilledSelectionButton(BrandAwareFilledSelectionButton button) {
      button.primaryColor = applicationComponent.getPrimaryColor();
    }

    @Override
    public final void injectCoachClientListViewHolder(CoachClientListAdapter.ViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.dataFormatter = new DateFormatter();
    }

    /**
     * The view and its presenter both use the ViewModule, for the Activity and the lifecycle.
     */
    @Override
    public final void injectMuscleGroupsView(MuscleGroupsView view) {
      ViewModule viewModule = this.viewModule;
      view.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      MuscleGroupsUsedPresenter presenter = new MuscleGroupsUsedPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      new MuscleGroupsUsedInteractor();
      getActivityDefinitionRepository();
      ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      view.presenter = presenter;
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Built the same way as the other device descriptors. The bond interactor, the progress bottom
     * bar and the connections widget each request their own ZallaFenOnyx.
     */
    public final ZallaFenOnyx getZallaFenOnyx() {
      ZallaFenOnyx onyx = new ZallaFenOnyx();
      onyx.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      onyx.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      onyx.packageManager = manager;
      onyx.userDetails = getUserDetails();
      return onyx;
    }

    /**
     * Each history item view builds a full Navigator, with twelve UserDetails by the count in
     * getNavigator.
     */
    @Override
    public final void injectHistoryCardItemView(HistoryCardItemView view) {
      view.navigator = getNavigator();
    }

    @Override
    public final void injectTrainingDetailsActivityItemViewHolder(TrainingDetailsActivityItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      ApplicationComponent applicationComponent = this.applicationComponent;
      holder.durationFormatter = getDurationFormatter();
      applicationComponent.getResourceRetriever();
    }

    @Override
    public final void injectActivityListItemViewHolder(ActivityListItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
    }

    /**
     * ClubLocationItemPresenter is created with no injected fields. The card holds the plain
     * Activity from the ViewModule.
     */
    @Override
    public final void injectClubLocationCard(ClubLocationCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      card.presenter = new ClubLocationItemPresenter();
      card.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    }

    /**
     * Built the same way as ZallaFenOnyx. Both are created anew wherever they are requested.
     */
    public final ZallaFenOnyxSe getZallaFenOnyxSe() {
      ZallaFenOnyxSe onyxSe = new ZallaFenOnyxSe();
      onyxSe.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      onyxSe.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      onyxSe.packageManager = manager;
      onyxSe.userDetails = getUserDetails();
      return onyxSe;
    }

    /**
     * Builds two presenters. The collection presenter gets only a lifecycle. The explore
     * presenter's interactor maps VOD items and club items, and the club item mapper works out
     * calories through an ActivityCalorieCalculator with its own duration calculator.
     */
    @Override
    public final void injectVideoWorkoutExploreWidget(VideoWorkoutExploreWidget widget) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      widget.accentColor = applicationComponent.getAccentColor();
      VideoWorkoutCollectionPresenter presenter = new VideoWorkoutCollectionPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      getUserDetails();
      widget.presenter = presenter;
      widget.userDetails = getUserDetails();
      widget.clubFeatures = getClubFeatures();
      VideoWorkoutExplorePresenter explorePresenter = new VideoWorkoutExplorePresenter();
      explorePresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      VideoWorkoutExploreInteractor interactor = new VideoWorkoutExploreInteractor();
      VideoWorkoutVodItemMapper mapper = new VideoWorkoutVodItemMapper();
      mapper.resourceRetriever = applicationComponent.getResourceRetriever();
      mapper.clubFeatures = getClubFeatures();
      mapper.userDetails = getUserDetails();
      interactor.vodItemMapper = mapper;
      // The club item mapper gets its own DurationFormatter, image loader and UserDetails,
      // separate from those of the VOD mapper.
      VideoWorkoutClubItemMapper clubItemMapper = new VideoWorkoutClubItemMapper();
      clubItemMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      clubItemMapper.userDetails = getUserDetails();
      clubItemMapper.durationFormatter = getDurationFormatter();
      clubItemMapper.imageLoader = getImageLoader();
      ActivityCalorieCalculator calculator = new ActivityCalorieCalculator();
      calculator.userDetails = getUserDetails();
      calculator.durationCalculator = new ActivityDurationCalculator();
      clubItemMapper.calorieCalculator = calculator;
      interactor.clubItemMapper = clubItemMapper;
      explorePresenter.interactor = interactor;
      explorePresenter.analyticsInteractor = getAnalyticsInteractor();
      explorePresenter.navigator = getNavigator();
      explorePresenter.userDetails = getUserDetails();
      widget.explorePresenter = explorePresenter;
    }

    /**
     * The input field gets a DialogFactory built for it alone.
     */
    @Override
    public final void injectRoundedCornersInputEditText(RoundedCornersInputEditText text) {
      text.dialogFactory = getDialogFactory();
    }

    @Override
    public final void injectToolbar(BrandAwareToolbar toolbar) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      toolbar.primaryColor = applicationComponent.getPrimaryColor();
      toolbar.accentColor = applicationComponent.getAccentColor();
    }

    @Override
    public final void injectConnectionListItemViewHolder(ConnectionListItemViewHolder holder) {
      holder.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Each SE controller owns its own measurement bus and ZallaFenOnyxSe instance.
     */
    public final ZallaFenOnyxSeController getZallaFenOnyxSeController() {
      ZallaFenOnyxSeController controller = new ZallaFenOnyxSeController();
      Context context = applicationComponent.getApplicationContext();
      Preconditions.checkNotNullFromComponent(context);
      controller.context = context;
      controller.zallaFenOnyxSe = getZallaFenOnyxSe();
      controller.measurementBus = new ZallaFenOnyxMeasurementBus();
      controller.userDetails = getUserDetails();
      return controller;
    }

    @Override
    public final void injectExploreSearchHeaderItemViewHolder(ExploreSearchHeaderItemViewHolder holder) {
      getImageLoader();
    }

    /**
     * The strength editor gets its own keyboard helper and the soft keyboard controller but,
     * unlike CardioEditorView, no lifecycle.
     */
    @Override
    public final void injectStrengthEditorView(StrengthEditorView view) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      view.keyboardHelper = new AdjustResizeKeyboardScrollViewHelper();
      view.accentColor = applicationComponent.getAccentColor();
      view.softKeyboardController = applicationComponent.getSoftKeyboardController();
    }

    @Override
    public final void injectSelectedCoachClientViewHolder(SelectedCoachClientAdapter.ViewHolder holder) {
      holder.imageLoader = getImageLoader();
    }

    @Override
    public final void injectOutlinedChip(BrandAwareOutlinedChip chip) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      chip.accentColor = applicationComponent.getAccentColor();
      chip.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Same four dependencies as the other device descriptors, each new on every call.
     */
    public final ZallaFenPulse getZallaFenPulse() {
      ZallaFenPulse pulse = new ZallaFenPulse();
      pulse.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      pulse.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      pulse.packageManager = manager;
      pulse.userDetails = getUserDetails();
      return pulse;
    }

    @Override
    public final void injectDiaryDayExternalActivitiesViewHolder(DiaryDayExternalActivitiesDelegateAdapter.ViewHolder holder) {
      applicationComponent.getPrimaryColor();
      holder.imageLoader = getImageLoader();
    }

    @Override
    public final void injectPrideRelListItemViewHolder(PrideRelListItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      new PrideRelBus();
    }

    /**
     * The calendar interactor gathers five sources for a day: video workouts, the habit week,
     * progress logging, diary activities and diary events. Each source except the habit week
     * interactor is built inline here. The presenter also gets a DateFormatter and a Navigator.
     */
    @Override
    public final void injectCalendarWidget(CalendarWidget widget) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      widget.accentColor = applicationComponent.getAccentColor();
      CalendarWidgetPresenter presenter = new CalendarWidgetPresenter();
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      CalendarWidgetInteractor interactor = new CalendarWidgetInteractor();
      interactor.userDetails = getUserDetails();
      // The video workout item interactor gets a UserDetails and an image loader of its own.
      DiaryVideoWorkoutItemInteractor videoWorkoutInteractor = new DiaryVideoWorkoutItemInteractor();
      videoWorkoutInteractor.userDetails = getUserDetails();
      videoWorkoutInteractor.imageLoader = getImageLoader();
      interactor.diaryVideoWorkoutItemInteractor = videoWorkoutInteractor;
      interactor.habitWeekInteractor = getHabitWeekInteractor();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      interactor.context = context;
      // The progress logging interactor gets definition and body metric repositories, a
      // BodyMetricDataMapper and a BodyMetricFactory. The factory's converter and definition
      // repository are separate objects from the interactor's.
      ProgressLoggingInteractor progressInteractor = new ProgressLoggingInteractor();
      progressInteractor.bodyMetricDefinitionRepository = getBodyMetricDefinitionRepository();
      progressInteractor.bodyMetricRepository = getBodyMetricRepository();
      BodyMetricDataMapper mapper = new BodyMetricDataMapper();
      new BodyMetricMapper().unitSystemConverter = getBodyMetricUnitSystemConverter();
      getUserDetails();
      progressInteractor.bodyMetricDataMapper = mapper;
      progressInteractor.userDetails = getUserDetails();
      BodyMetricFactory factory = new BodyMetricFactory();
      factory.unitSystemConverter = getBodyMetricUnitSystemConverter();
      factory.userDetails = getUserDetails();
      factory.definitionRepository = getBodyMetricDefinitionRepository();
      progressInteractor.bodyMetricFactory = factory;
      interactor.progressLoggingInteractor = progressInteractor;
      // Diary activities come through DiaryActivityItemRepository. Its DiaryDayInfoMapper holds a
      // GPS path interactor with its own UserDetails.
      DiaryActivityItemRepository repository = new DiaryActivityItemRepository();
      DiaryDayInfoMapper dayInfoMapper = new DiaryDayInfoMapper();
      dayInfoMapper.resourceRetriever = applicationComponent.getResourceRetriever();
      dayInfoMapper.userDetails = getUserDetails();
      TrainingSessionGpsPathInteractor gpsPathInteractor = new TrainingSessionGpsPathInteractor();
      gpsPathInteractor.userDetails = getUserDetails();
      dayInfoMapper.pathInteractor = gpsPathInteractor;
      repository.dayInfoMapper = dayInfoMapper;
      repository.userDetails = getUserDetails();
      interactor.diaryActivityItemRepository = repository;
      // Events map through DiaryEventItemMapper and an ActivityDataMapper over a fresh
      // ActivityMapper, so event activities use the units read during this injection.
      DiaryEventItemInteractor eventInteractor = new DiaryEventItemInteractor();
      eventInteractor.mapper = new DiaryEventItemMapper();
      eventInteractor.userDetails = getUserDetails();
      getActivityRepository();
      ActivityDataMapper activityDataMapper = new ActivityDataMapper();
      activityDataMapper.activityMapper = getActivityMapper();
      eventInteractor.activityDataMapper = activityDataMapper;
      interactor.diaryEventItemInteractor = eventInteractor;
      interactor.clubFeatures = getClubFeatures();
      presenter.calendarWidgetInteractor = interactor;
      presenter.dateFormatter = new DateFormatter();
      presenter.navigator = getNavigator();
      widget.presenter = presenter;
      widget.userDetails = getUserDetails();
      widget.clubFeatures = getClubFeatures();
      widget.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    }

    @Override
    public final void injectBrandAwareNavigationFab(BrandAwareNavigationFab fab) {
      fab.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Holds only getContext, checked for null. Each caller gets its own detector.
     */
    public final NetworkDetector getNetworkDetector() {
      NetworkDetector detector = new NetworkDetector();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      detector.context = context;
      return detector;
    }

    @Override
    public final void injectClubNameHeader(ClubNameHeader header) {
      header.imageLoader = getImageLoader();
    }

    @Override
    public final void injectCustomHomeScreenItemBannerViewHolder(CustomHomeScreenItemBannerDelegateAdapter.ViewHolder holder) {
      holder.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    }

    /**
     * The introduction dialog gets only a HabitFactory.
     */
    @Override
    public final void injectIntroductionDialog(HabitIntroductionDialog dialog) {
      applicationComponent.getAccentColor();
      dialog.habitFactory = getHabitFactory();
    }

    /**
     * The presenter gets a lifecycle, resources, a Navigator and a UserDetails. The image view
     * holds its own image loader.
     */
    @Override
    public final void injectClientImage(CoachSelectedClientImage image) {
      CoachSelectedClientImagePresenter presenter = new CoachSelectedClientImagePresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ApplicationComponent applicationComponent = this.applicationComponent;
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      getImageLoader();
      Navigator navigator = getNavigator();
      presenter.navigator = navigator;
      presenter.userDetails = getUserDetails();
      image.presenter = presenter;
      image.imageLoader = getImageLoader();
    }

    /**
     * Same four dependencies as the other device descriptors, each new on every call.
     */
    public final OtherOpenBluetoothDevice getOtherOpenBluetoothDevice() {
      OtherOpenBluetoothDevice device = new OtherOpenBluetoothDevice();
      device.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      device.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      device.packageManager = manager;
      device.userDetails = getUserDetails();
      return device;
    }

    @Override
    public final void injectCustomHomeScreenItemHeaderViewHolder(CustomHomeScreenItemHeaderDelegateAdapter.ViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.primaryColor = applicationComponent.getPrimaryColor();
    }

    @Override
    public final void injectLoader(BrandAwareLoader loader) {
      loader.primaryColor = applicationComponent.getPrimaryColor();
    }

    @Override
    public final void injectWelriNexViewHolder(CoachOverviewAdapter.WelriNexViewHolder holder) {
      holder.imageLoader = getImageLoader();
    }

    /**
     * The header presenter gets a new CoachDetailsBus and ClubFeatures. The card holds its own
     * image loader.
     */
    @Override
    public final void injectWelriNexHeaderCard(WelriNexHeaderCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      WelriNexHeaderCardPresenter presenter = new WelriNexHeaderCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.coachDetailsBus = new CoachDetailsBus();
      presenter.clubFeatures = getClubFeatures();
      card.presenter = presenter;
      card.imageLoader = getImageLoader();
    }

    /**
     * Same four dependencies as the other device descriptors, each new on every call.
     */
    public final PolarDevice getPolarDevice() {
      PolarDevice device = new PolarDevice();
      device.clubFeatures = getClubFeatures();
      ApplicationComponent applicationComponent = this.applicationComponent;
      device.resourceRetriever = applicationComponent.getResourceRetriever();
      PackageManager manager = applicationComponent.getPackageManager();
      Preconditions.checkNotNullFromComponent(manager);
      device.packageManager = manager;
      device.userDetails = getUserDetails();
      return device;
    }

    @Override
    public final void injectTextView(BrandAwareTextView view) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      view.accentColor = applicationComponent.getAccentColor();
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * The promotion card gets a Navigator and an AnalyticsInteractor, each built with its own
     * UserDetails chain.
     */
    @Override
    public final void injectAiCoachPromotionCard(AiCoachPromotionCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      card.navigator = getNavigator();
      card.userDetails = getUserDetails();
      card.analyticsInteractor = getAnalyticsInteractor();
    }

    @Override
    public final void injectWorkoutImageViewHolder(JalsaRelImagesAdapter.WorkoutImageViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Each list holder gets a new ActivityHistoryBus, separate from the bus of any graph holder.
     */
    @Override
    public final void injectActivityHistoryListItemViewHolder(ActivityHistoryListItemViewHolder holder) {
      holder.primaryColor = applicationComponent.getPrimaryColor();
      holder.activityHistoryBus = new ActivityHistoryBus();
      holder.clubFeatures = getClubFeatures();
    }

    /**
     * Uses the ViewModule's view context, checked with checkNotNullFromProvides, rather than the
     * application component's. Calls go through a RetrofitApiClient, for four UserDetails per
     * call, three of them in the two networking factories.
     */
    public final ReportPresenter getReportPresenter() {
      ReportPresenter presenter = new ReportPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      Context context = viewModule.context;
      Preconditions.checkNotNullFromProvides(context);
      presenter.context = context;
      presenter.dialogFactory = getDialogFactory();
      presenter.apiClient = getRetrofitApiClient();
      presenter.userDetails = getUserDetails();
      return presenter;
    }

    @Override
    public final void injectImageView(BrandAwareImageView view) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      view.accentColor = applicationComponent.getAccentColor();
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * The products presenter gets a lifecycle, resources and a new CoachDetailsBus.
     */
    @Override
    public final void injectCoachProductsCard(CoachProductsCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      CoachProductsCardPresenter presenter = new CoachProductsCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      presenter.coachDetailsBus = new CoachDetailsBus();
      card.presenter = presenter;
    }

    /**
     * The muscle group presenter gets a lifecycle and the resource retriever.
     */
    @Override
    public final void injectRotatingSelectMuscleGroupView(RotatingSelectMuscleGroupView view) {
      SelectMuscleGroupPresenter presenter = new SelectMuscleGroupPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      view.presenter = presenter;
    }

    /**
     * Builds the connections overview. The device model holds nine device descriptors and a
     * BluetoothDeviceBondInteractor. The external model holds Fitbit, LifeFitness and
     * HealthConnect, and only HealthConnect receives a Context. The presenter holds a
     * NavigatorConnections directly and a full Navigator, which carries another
     * NavigatorConnections of its own.
     */
    @Override
    public final void injectDevicesConnectionsWidget(DevicesConnectionsWidget widget) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      widget.accentColor = applicationComponent.getAccentColor();
      DevicesConnectionsWidgetPresenter presenter = new DevicesConnectionsWidgetPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      NavigatorConnections connections = new NavigatorConnections();
      connections.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      presenter.navigatorConnections = connections;
      Navigator navigator = getNavigator();
      presenter.navigator = navigator;
      ConnectionOverviewModel model = new ConnectionOverviewModel();
      ConnectionDeviceOverviewModel deviceModel = new ConnectionDeviceOverviewModel();
      getUserDetails();
      deviceModel.zallaFenOnyx = getZallaFenOnyx();
      deviceModel.zallaFenOnyxSe = getZallaFenOnyxSe();
      deviceModel.zallaFenGo = getZallaFenGo();
      deviceModel.zallaFenBeat = getZallaFenBeat();
      deviceModel.zallaFenPulse = getZallaFenPulse();
      deviceModel.polarDevice = getPolarDevice();
      deviceModel.garminDevice = getGarminDevice();
      deviceModel.myzoneDevice = getMyzoneDevice();
      deviceModel.otherOpenBluetoothDevice = getOtherOpenBluetoothDevice();
      getClubFeatures();
      // The bond interactor builds its own ZallaFenOnyx and SE objects. They are separate from
      // deviceModel.zallaFenOnyx and deviceModel.zallaFenOnyxSe.
      deviceModel.bluetoothDeviceBondInteractor = getBluetoothDeviceBondInteractor();
      Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
      model.connectionDeviceOverviewModel = deviceModel;
      ExternalConnectionOverviewModel externalModel = new ExternalConnectionOverviewModel();
      Fitbit fitbit = new Fitbit();
      fitbit.resourceRetriever = applicationComponent.getResourceRetriever();
      fitbit.clubFeatures = getClubFeatures();
      fitbit.userDetails = getUserDetails();
      externalModel.fitbit = fitbit;
      LifeFitness lifeFitness = new LifeFitness();
      lifeFitness.resourceRetriever = applicationComponent.getResourceRetriever();
      lifeFitness.clubFeatures = getClubFeatures();
      lifeFitness.userDetails = getUserDetails();
      externalModel.lifeFitness = lifeFitness;
      HealthConnect healthConnect = new HealthConnect();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      healthConnect.context = context;
      healthConnect.resourceRetriever = applicationComponent.getResourceRetriever();
      healthConnect.clubFeatures = getClubFeatures();
      healthConnect.userDetails = getUserDetails();
      externalModel.healthConnect = healthConnect;
      model.connectionExternalOverviewModel = externalModel;
      presenter.model = model;
      presenter.userDetails = getUserDetails();
      widget.presenter = presenter;
      widget.dialogFactory = getDialogFactory();
      widget.userDetails = getUserDetails();
    }

    /**
     * Combines a microservices factory and a monolith factory, for three UserDetails per call.
     * Every RetrofitApiClient built here owns its own pair of factories.
     */
    public final RetrofitApiClient getRetrofitApiClient() {
      RetrofitApiClient client = new RetrofitApiClient();
      client.microservicesNetworkingFactory = getMicroservicesNetworkingFactory();
      client.monolithRetrofitFactory = getMonolithRetrofitFactory();
      return client;
    }

    /**
     * IbanValidationRequester is created with no injected fields.
     */
    @Override
    public final void injectCoachClientBankForm(CoachClientBankForm form) {
      ClientBankInfoPresenter presenter = new ClientBankInfoPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.ibanValidationRequester = new IbanValidationRequester();
      form.presenter = presenter;
    }

    /**
     * The coach selector gets a UserDetails and a new UserSettingsPrefsDataMapper.
     */
    @Override
    public final void injectMyCoachSelectorView(MyCoachSelectorView view) {
      view.userDetails = getUserDetails();
      view.userSettingsPrefsDataMapper = new UserSettingsPrefsDataMapper();
    }

    /**
     * The WelriNexRequester and the presenter each get their own WelriNexMapper, each with its own
     * UserDetails. The feedback dialog presenter is built in full here, with its own
     * ExternalActionHandler, DialogFactory and ClubRepository, before its club member injection
     * runs.
     */
    @Override
    public final void injectAccountNavigationCard(AccountNavigationCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      AccountNavigationCardPresenter presenter = new AccountNavigationCardPresenter();
      ViewModule viewModule = this.viewModule;
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.userDetails = getUserDetails();
      presenter.clubFeatures = getClubFeatures();
      presenter.navigator = getNavigator();
      presenter.networkDetector = getNetworkDetector();
      presenter.coachMembershipInteractor = new CoachMembershipInteractor();
      WelriNexRequester requester = new WelriNexRequester();
      CoachApiClient client = new CoachApiClient();
      client.retrofitFactory = getMonolithRetrofitFactory();
      requester.apiClient = client;
      WelriNexMapper mapper = new WelriNexMapper();
      mapper.userDetails = getUserDetails();
      requester.mapper = mapper;
      presenter.welriNexRequester = requester;
      WelriNexMapper profileMapper = new WelriNexMapper();
      profileMapper.userDetails = getUserDetails();
      presenter.welriNexMapper = profileMapper;
      card.presenter = presenter;
      card.dialogFactory = getDialogFactory();
      FeedbackOptionsPresenter feedbackPresenter = new FeedbackOptionsPresenter();
      feedbackPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      feedbackPresenter.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      feedbackPresenter.externalActionHandler = getExternalActionHandler();
      feedbackPresenter.dialogFactory = getDialogFactory();
      feedbackPresenter.userDetails = getUserDetails();
      feedbackPresenter.clubRepository = getClubRepository();
      // The club injection must come after clubRepository and the other fields are set, or it
      // would see nulls.
      FeedbackOptionsPresenter_MembersInjector.injectClub(feedbackPresenter);
      card.feedbackDialogPresenter = feedbackPresenter;
    }

    /**
     * The fitness app card presenter gets no lifecycle. It holds a Navigator, a ClubRepository and
     * the primary color.
     */
    @Override
    public final void injectFitnessAppCard(FitnessAppCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      FitnessAppCardPresenter presenter = new FitnessAppCardPresenter();
      presenter.navigator = getNavigator();
      presenter.clubRepository = getClubRepository();
      presenter.primaryColor = applicationComponent.getPrimaryColor();
      card.presenter = presenter;
      card.clubFeatures = getClubFeatures();
      card.userDetails = getUserDetails();
      card.imageLoader = getImageLoader();
    }

    /**
     * Needs resources and an ActivityDefinitionRepository, for one UserDetails per call.
     */
    public final ScheduleEventMapper getScheduleEventMapper() {
      ScheduleEventMapper mapper = new ScheduleEventMapper();
      mapper.resourceRetriever = applicationComponent.getResourceRetriever();
      mapper.activityDefinitionRepository = getActivityDefinitionRepository();
      return mapper;
    }

    /**
     * Same as injectStreamItemDefaultViewHolder without the navigator. The deeplink handler and
     * the presenter each bring their own Navigators.
     */
    @Override
    public final void injectStreamItemBaseViewHolder(StreamItemBaseViewHolder holder) {
      holder.deeplinkHandler = getDeeplinkHandler();
      holder.imageLoader = getImageLoader();
      holder.userDetails = getUserDetails();
      holder.clubFeatures = getClubFeatures();
      holder.presenter = getStreamItemBasePresenter();
      holder.accentColor = applicationComponent.getAccentColor();
      holder.reportPresenter = getReportPresenter();
      holder.dialogFactory = getDialogFactory();
    }

    /**
     * UserProfileApiRepository is created through its factory's newInstance and then filled by its
     * members injector, first with a RetrofitApiClient and then with a UserProfileMapper.
     */
    @Override
    public final void injectStatisticsCard(StatisticsCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      StatisticsCardPresenter presenter = new StatisticsCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      presenter.distanceUnit = applicationComponent.getDistanceUnit();
      presenter.clubFeatures = getClubFeatures();
      presenter.userDetails = getUserDetails();
      UserProfileApiRepository repository = UserProfileApiRepository_Factory.newInstance();
      UserProfileApiRepository_MembersInjector.injectRetrofitApiClient(repository, getRetrofitApiClient());
      UserProfileMapper mapper = new UserProfileMapper();
      mapper.userDetails = getUserDetails();
      UserProfileApiRepository_MembersInjector.injectUserProfileMapper(repository, mapper);
      presenter.userProfileApiRepository = repository;
      card.presenter = presenter;
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
    }

    @Override
    public final void injectChallengeLeaderboardHeaderItemViewHolder(ChallengeLeaderboardHeaderItemViewHolder holder) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      holder.primaryColor = applicationComponent.getPrimaryColor();
      applicationComponent.getAccentColor();
      holder.imageLoader = getImageLoader();
      holder.userDetails = getUserDetails();
      holder.navigator = getNavigator();
    }

    @Override
    public final void injectSubHeaderView(BrandAwareSubHeaderView view) {
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Presenter for stream items. Likers come through StreamItemLikersInteractor backed by
     * UserCompactApiRepository, and social updates through SocialUpdateApiRepository. It also gets
     * coach client data, analytics, user blocking and a BaseApiClient. Each Retrofit-based part
     * gets its own RetrofitApiClient, so one presenter holds several separate networking factory
     * pairs.
     */
    public final StreamItemBasePresenter getStreamItemBasePresenter() {
      StreamItemBasePresenter presenter = new StreamItemBasePresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.navigator = getNavigator();
      StreamItemLikersInteractor interactor = new StreamItemLikersInteractor();
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      interactor.userDetails = getUserDetails();
      MessageRequester requester = MessageRequester_Factory.newInstance();
      requester.apiClient = getApiClient();
      MessageRequester_MembersInjector.injectMessageMapper(requester, new MessageMapper());
      MessageRequester_MembersInjector.injectUserDetails(requester, getUserDetails());
      MessageRequester_MembersInjector.injectRetrofitApiClient(requester, getRetrofitApiClient());
      UserCompactApiRepository repository = UserCompactApiRepository_Factory.newInstance();
      UserCompactApiRepository_MembersInjector.injectRetrofitApiClient(repository, getRetrofitApiClient());
      UserCompactApiRepository_MembersInjector.injectUserCompactMapper(repository, new UserCompactMapper());
      interactor.userCompactApiRepository = repository;
      presenter.streamItemLikersInteractor = interactor;
      new DateFormatter();
      presenter.userDetails = getUserDetails();
      CoachClientDataMapper mapper = new CoachClientDataMapper();
      mapper.mapper = new CoachClientMapper();
      presenter.coachClientDataMapper = mapper;
      presenter.coachClientRepository = getCoachClientRepository();
      presenter.analyticsInteractor = getAnalyticsInteractor();
      presenter.blockUserInteractor = new BlockUserInteractor();
      SocialUpdateApiRepository socialUpdateRepository = SocialUpdateApiRepository_Factory.newInstance();
      SocialUpdateApiRepository_MembersInjector.injectRetrofitApiClient(socialUpdateRepository, getRetrofitApiClient());
      SocialUpdateApiRepository_MembersInjector.injectSocialUpdateMapper(socialUpdateRepository, new SocialUpdateMapper());
      presenter.socialUpdateApiRepository = socialUpdateRepository;
      // The BaseApiClient is filled the same way getFitnessApiClient fills its client: created by
      // the factory, then given a monolith and a microservices factory.
      BaseApiClient client = BaseApiClient_Factory.newInstance();
      BaseApiClient_MembersInjector.injectMonolithRetrofitFactory(client, getMonolithRetrofitFactory());
      BaseApiClient_MembersInjector.injectMicroServicesNetworkingFactory(client, getMicroservicesNetworkingFactory());
      presenter.baseApiClient = client;
      return presenter;
    }

    /**
     * The presenter's navigator field holds a FoodAppNavigator, not a Navigator. Its history data
     * comes through NutritionHistoryApiRepository on a FitnessApiClient.
     */
    @Override
    public final void injectNutritionHistoryCard(NutritionHistoryCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      NutritionHistoryCardPresenter presenter = new NutritionHistoryCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      NutritionHistoryRetrieveInteractor interactor = new NutritionHistoryRetrieveInteractor();
      interactor.userDetails = getUserDetails();
      NutritionHistoryApiRepository repository = new NutritionHistoryApiRepository();
      repository.fitnessApiClient = getFitnessApiClient();
      interactor.apiRepository = repository;
      presenter.retrieveInteractor = interactor;
      presenter.dateFormatter = new DateFormatter();
      presenter.navigator = getFoodAppNavigator();
      presenter.userDetails = getUserDetails();
      card.presenter = presenter;
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
    }

    @Override
    public final void injectPaceSplitItemView(PaceSplitItemView view) {
      view.durationFormatter = getDurationFormatter();
      view.primaryColor = applicationComponent.getPrimaryColor();
      view.userDetails = getUserDetails();
    }

    /**
     * The cardio data view gets only a DurationFormatter.
     */
    @Override
    public final void injectCardioDataCollectionView(CardioDataCollectionView view) {
      view.durationFormatter = getDurationFormatter();
    }

    @Override
    public final void injectClubSharingButton(ClubSharingButton button) {
      button.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    }

    /**
     * Wires an ActivityFactory with repositories, units and two ActivityDurationCalculators: one
     * inside the calorie calculator and one set directly. That is four UserDetails per call: in
     * the definition repository's mapper, the factory, the calorie calculator and the interactor.
     */
    public final TrainingSettingsDisplayDensityInteractor getTrainingSettingsDisplayDensityInteractor() {
      TrainingSettingsDisplayDensityInteractor interactor = new TrainingSettingsDisplayDensityInteractor();
      ActivityFactory factory = new ActivityFactory();
      factory.definitionRepository = getActivityDefinitionRepository();
      factory.activityRepository = getActivityRepository();
      ApplicationComponent applicationComponent = this.applicationComponent;
      factory.speedUnit = applicationComponent.getSpeedUnit();
      factory.distanceUnit = applicationComponent.getDistanceUnit();
      factory.weightUnit = applicationComponent.getWeightUnit();
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      factory.userDetails = getUserDetails();
      ActivityCalorieCalculator calculator = new ActivityCalorieCalculator();
      calculator.userDetails = getUserDetails();
      calculator.durationCalculator = new ActivityDurationCalculator();
      factory.activityCalorieCalculator = calculator;
      factory.activityDurationCalculator = new ActivityDurationCalculator();
      interactor.activityFactory = factory;
      interactor.userDetails = getUserDetails();
      return interactor;
    }

    /**
     * The presenter gets prefs straight from the application component. Its ChallengeRequester is
     * wired the same way as the one in injectChallengeExploreCard.
     */
    @Override
    public final void injectChallengeCard(ChallengeCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      ChallengeCardPresenter presenter = new ChallengeCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.resourceRetriever = applicationComponent.getResourceRetriever();
      ChallengeCardModel model = new ChallengeCardModel();
      model.userDetails = getUserDetails();
      ChallengeRequester requester = new ChallengeRequester();
      requester.apiClient = getApiClient();
      requester.challengeMapper = new ChallengeMapper();
      requester.fitnessApiClient = getFitnessApiClient();
      model.challengeRequester = requester;
      presenter.model = model;
      presenter.navigator = getNavigator();
      presenter.prefs = applicationComponent.prefs();
      presenter.userDetails = getUserDetails();
      presenter.clubFeatures = getClubFeatures();
      card.presenter = presenter;
      card.userDetails = getUserDetails();
      card.clubFeatures = getClubFeatures();
    }

    @Override
    public final void injectNoContentView(NoContentView view) {
      view.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * The profile presenter gets a new ProfilePickerBus. The card holds its own UserDetails and
     * image loader.
     */
    @Override
    public final void injectCoachUserProfileCard(CoachUserProfileCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      CoachUserProfilePresenter presenter = new CoachUserProfilePresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.profilePickerBus = new ProfilePickerBus();
      presenter.userDetails = getUserDetails();
      card.presenter = presenter;
      card.imageLoader = getImageLoader();
      card.userDetails = getUserDetails();
    }

    @Override
    public final void injectTipCard(TipCard card) {
      card.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * A leaf of almost every graph. Each call returns a new UserDetails holding getContext and the
     * resource retriever. No method here hands one instance to two callers, so two fields both
     * filled here always point at different objects.
     */
    public final UserDetails getUserDetails() {
      UserDetails details = new UserDetails();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      details.context = context;
      details.resourceRetriever = applicationComponent.getResourceRetriever();
      return details;
    }

    @Override
    public final void injectSearchGroupsItemViewHolder(SearchGroupsItemAdapter.ViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.searchGroupsBus = new SearchGroupsBus();
    }

    @Override
    public final void injectBrandAwareStepsProgressIndicator(BrandAwareStepsProgressIndicator indicator) {
      indicator.primaryColor = applicationComponent.getPrimaryColor();
    }

    @Override
    public final void injectCircledCharacter(BrandAwareCircledCharacter character) {
      character.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Each user list holder gets a new UserListBus and its own image loader.
     */
    @Override
    public final void injectUserListItemViewHolder(UserListItemViewHolder holder) {
      holder.imageLoader = getImageLoader();
      holder.userListBus = new UserListBus();
    }

    @Override
    public final void injectChip(BrandAwareChip chip) {
      chip.primaryColor = applicationComponent.getPrimaryColor();
    }

    @Override
    public final void injectProSubscriptionCard(ProSubscriptionCard card) {
      card.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * The view gets its own audio player, a NavigatorExternalDevices, a share options interactor
     * and a BluetoothDeviceHeartRateInteractor with its full device set. The view and the share
     * options interactor each hold a separate ActivityDurationCalculator.
     */
    @Override
    public final void injectWorkoutCompletedView(WorkoutCompletedView view) {
      view.audioPlayer = getActivityAudioPlayer();
      view.activityDurationCalculator = new ActivityDurationCalculator();
      ApplicationComponent applicationComponent = this.applicationComponent;
      view.primaryColor = applicationComponent.getPrimaryColor();
      // NavigatorExternalDevices gets ClubFeatures, its own ExternalActionHandler and the plain
      // Activity from the ViewModule.
      NavigatorExternalDevices devices = new NavigatorExternalDevices();
      devices.clubFeatures = getClubFeatures();
      devices.externalActionHandler = getExternalActionHandler();
      devices.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
      view.navigator = devices;
      view.userDetails = getUserDetails();
      TrainingSummaryShareOptionsInteractor interactor = new TrainingSummaryShareOptionsInteractor();
      interactor.resourceRetriever = applicationComponent.getResourceRetriever();
      interactor.activityDurationCalculator = new ActivityDurationCalculator();
      interactor.durationFormatter = getDurationFormatter();
      interactor.userDetails = getUserDetails();
      view.trainingSummaryShareOptionsInteractor = interactor;
      view.clubFeatures = getClubFeatures();
      view.bluetoothDeviceHeartRateInteractor = getBluetoothDeviceHeartRateInteractor();
      view.networkDetector = getNetworkDetector();
      view.durationFormatter = getDurationFormatter();
      view.promotionInteractor = new PromotionInteractor();
    }

    @Override
    public final void injectDiaryDayHeaderViewHolder(DiaryDayHeaderDelegateAdapter.ViewHolder holder) {
      holder.accentColor = applicationComponent.getAccentColor();
    }

    /**
     * Like injectHomeMeProductsCard, the presenter's ClubMemberCreditMapper is separate from the
     * requester's. Here the presenter also holds a coach client repository, and the card holds its
     * own Navigator.
     */
    @Override
    public final void injectClubMemberProductCard(ClubMemberProductCard card) {
      card.accentColor = applicationComponent.getAccentColor();
      ClubMemberProductCardPresenter presenter = new ClubMemberProductCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      ClubMemberCreditApiRequester requester = new ClubMemberCreditApiRequester();
      requester.mapper = new ClubMemberCreditMapper();
      requester.historyItemMapper = new ClubMemberCreditHistoryItemMapper();
      CoachApiClient client = new CoachApiClient();
      client.retrofitFactory = getMonolithRetrofitFactory();
      requester.apiClient = client;
      presenter.apiRequester = requester;
      presenter.userDetails = getUserDetails();
      new MemberPermissionsRepository();
      presenter.coachClientRepository = getCoachClientRepository();
      getClubFeatures();
      presenter.mapper = new ClubMemberCreditMapper();
      card.presenter = presenter;
      card.userDetails = getUserDetails();
      card.navigator = getNavigator();
    }

    @Override
    public final void injectObvadorPromotionView(ObvadorPromotionView view) {
      view.userDetails = getUserDetails();
      view.imageLoader = getImageLoader();
    }

    /**
     * The skills presenter gets a new CoachDetailsBus. The card takes the primary color directly
     * from the application component.
     */
    @Override
    public final void injectCoachSkillsCard(CoachSkillsCard card) {
      ApplicationComponent applicationComponent = this.applicationComponent;
      card.accentColor = applicationComponent.getAccentColor();
      CoachSkillsCardPresenter presenter = new CoachSkillsCardPresenter();
      presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
      presenter.coachDetailsBus = new CoachDetailsBus();
      card.presenter = presenter;
      card.primaryColor = applicationComponent.getPrimaryColor();
    }

    /**
     * Holds a resource retriever and a new DevSettingsModel. Every ApiClient and networking
     * factory built here gets its own provider through this method.
     */
    public final ActAsOtherAccountProvider getActAsOtherAccountProvider() {
      ActAsOtherAccountProvider provider = new ActAsOtherAccountProvider();
      provider.resourceRetriever = applicationComponent.getResourceRetriever();
      provider.devSettingsModel = new DevSettingsModel();
      return provider;
    }
  }
}
