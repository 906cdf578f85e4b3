package velrato.android.virtuagym.data.injection.component

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.BillingClient
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.elralor.ElraLorApiRepository
import velrato.android.activity_core.domain.cleaner.ActivityDefinitionCleanTask
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorEquipmentRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdateDataMapper
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityFilterEquipmentItemRepository
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.domain.model.elralor.ElraLorFactory
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.activity_core.domain.preloader.ActivityDefinitionPreloader
import velrato.android.activity_core.domain.preloader.ElraLorPreloader
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.client.requester.CoachClientRequester
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequester
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.CoachClientSyncInteractor
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.MemberNoteRepository
import velrato.android.coaching.domain.db.permission.MemberPermissionPrefsDataMapper
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.coaching.domain.model.clubmember.permission.MemberPermissionsMapper
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.ActAsOtherAccountProvider
import velrato.android.common.data.api.ApiClient
import velrato.android.common.data.api.AppInformationProvider
import velrato.android.common.data.api.CertificateTransparencyProvider
import velrato.android.common.data.api.MicroservicesNetworkingFactory
import velrato.android.common.data.api.MonolithRetrofitFactory
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.UserCredentialsProvider
import velrato.android.common.data.api.errorhandling.ApiErrorHandler
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.data.http.HttpRequester_MembersInjector
import velrato.android.common.data.iab.IabInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.qr.QrCodeGenerator
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.access.vg_oauth.VgOauthAccessRequester
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.BaseApiClient_Factory
import velrato.android.common.domain.api.BaseApiClient_MembersInjector
import velrato.android.common.domain.api.access.AccessRequester_Factory
import velrato.android.common.domain.api.access.AccessRequester_MembersInjector
import velrato.android.common.domain.api.banner.repository.BannerApiRepository
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository_Factory
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository_MembersInjector
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository_Factory
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository_MembersInjector
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester_Factory
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRepository
import velrato.android.common.domain.api.comment.CommentRepository_Factory
import velrato.android.common.domain.api.comment.CommentRepository_MembersInjector
import velrato.android.common.domain.api.group.GroupApiRepository_Factory
import velrato.android.common.domain.api.group.GroupApiRepository_MembersInjector
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.api.image.ImageApiRepository_Factory
import velrato.android.common.domain.api.image.ImageApiRepository_MembersInjector
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.media.client.PollApiRepository_Factory
import velrato.android.common.domain.api.media.client.PollApiRepository_MembersInjector
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository_Factory
import velrato.android.common.domain.api.message.MessageApiRepository_MembersInjector
import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.message.requester.MessageRequester_Factory
import velrato.android.common.domain.api.message.requester.MessageRequester_MembersInjector
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_Factory
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository_MembersInjector
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.api.user.requester.UserRequesterRepository_Factory
import velrato.android.common.domain.api.user.requester.UserRequesterRepository_MembersInjector
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository_Factory
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository_MembersInjector
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository_Factory
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository_MembersInjector
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_Factory
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository_MembersInjector
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester_Factory
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester_MembersInjector
import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItemMapper
import velrato.android.common.domain.api.visits.requester.ClubMemberVisitsApiRequester_Factory
import velrato.android.common.domain.api.visits.requester.ClubMemberVisitsApiRequester_MembersInjector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.db.banner.BannerDataMapper
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeRepository
import velrato.android.common.domain.db.club.ClubDataMapper
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper
import velrato.android.common.domain.db.clubfeatures.ClubFeatureRepository
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.model.banner.BannerMapper
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.ClubJsonModelMapper
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.club.member.ClubMemberMapper
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.comment.CommentMapper
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.domain.model.message.MessageMapper
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper
import velrato.android.common.domain.model.userprofile.UserProfileMapper
import velrato.android.common.domain.model.usersettings.UserSettingsMapper
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.prefs.ClubPrefsDataMapper
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.club.ClubAppSettingsSyncTask
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTask
import velrato.android.common.domain.sync.task.club.ClubGoalSyncTask
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.club.DownloadClubEntities
import velrato.android.common.domain.sync.task.club.DownloadClubs
import velrato.android.common.domain.sync.task.club.ReplaceClubAppSettings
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
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.common.presentation.google.credentials_manager.presenter.CredentialManagerPresenter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageLoader_Factory
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.scanner.CodeScanner
import velrato.android.common.presentation.screen.adminsettings.AdminSettingsActivity
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.common.presentation.screen.devsettings.presenter.DevSettingsPresenter
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import velrato.android.common.presentation.screen.pro.club.BecomeProPlatformActivity
import velrato.android.common.presentation.screen.pro.features.presenter.ProFeaturesPresenter
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.common.presentation.screen.webpage.presenter.WebPagePresenter
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogInteractor
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogPresenter
import velrato.android.common.presentation.widget.graph.TimeFrameFactory
import velrato.android.credit_history.screen.credits.CreditDetailActivity
import velrato.android.features.ai_workout_generator.domain.AiWorkoutGeneratorInteractor
import velrato.android.features.ai_workout_generator.presentation.audio.AiWorkoutAudioPlayer
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity
import velrato.android.features.connections.domain.api.ExternalConnectionApiClient
import velrato.android.features.connections.domain.api.connections.requester.UserConnectionApiRequester
import velrato.android.features.connections.domain.model.fitbit.Fitbit
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityInteractor
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityMapper
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.domain.model.healthconnect.VgHealthConnectClient
import velrato.android.features.connections.domain.model.lifefitness.LifeFitness
import velrato.android.features.connections.presentation.navigation.NavigatorConnections
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionDeviceItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionSupportedDevicesItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionsLookingForGoogleFitItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.device.ZallaFenBus
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.ConnectionDeviceOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter.ZallaFenConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.ExternalConnectionOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.presenter.UserConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.HealthConnectConnectionItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.UserConnectionItemDelegateAdapter
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor
import velrato.android.features.devices.domain.model.OpenBluetoothHeartRateController
import velrato.android.features.devices.domain.model.accuniq.AccuniqController
import velrato.android.features.devices.domain.model.accuniq.model.AccuniqBC380
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.domain.model.inbody.InbodyClassicController
import velrato.android.features.devices.domain.model.inbody.InbodyController
import velrato.android.features.devices.domain.model.inbody.model.BodyScanMeasurementBus
import velrato.android.features.devices.domain.model.inbody.model.Inbody570
import velrato.android.features.devices.domain.model.inbody.model.Inbody570Classic
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoCommandFactory
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoHeartRateController
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderSettingsInteractor
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxController
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.domain.model.onyx.request.write.ZallaFenOnyxUserProfilePacketFactory
import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurementResponseDecoder
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulseController
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice
import velrato.android.features.devices.presentation.heartratebox.HeartRateSessionStateHelper
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxMeasureModel
import velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxSeMeasureModel
import velrato.android.features.devices.presentation.screen.measure.zallafen.presenter.ZallaFenOnyxMeasurePresenter
import velrato.android.features.devices.presentation.screen.measure.zallafen.view.ZallaFenOnyxMeasureActivity
import velrato.android.features.devices.presentation.screen.measurement.model.BodyScanMeasurementModel
import velrato.android.features.devices.presentation.screen.measurement.presenter.BodyScanMeasurementPresenter
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivity
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.model.ZallaFenSettingsBus
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.model.ZallaFenSymeTraModel
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter.ZallaFenSymeTraPresenter
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.features.fitpoints.domain.api.FitpointsApiRepository
import velrato.android.features.habits.domain.HabitActivityDataInteractor
import velrato.android.features.habits.domain.HabitBodyMetricDataInteractor
import velrato.android.features.habits.domain.HabitCompletedBottomSheetInteractor
import velrato.android.features.habits.domain.HabitFactory
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakUpdateRepository
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor
import velrato.android.features.heartrate.presentation.widget.ObvadorWebPageActivity
import velrato.android.features.notifications.presentation.NotificationPermissionActivity
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.domain.cleaner.BodyMetricDefinitionsCleanTask
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.features.progress.domain.preloader.BodyMetricDefinitionPreloader
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncInteractor
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemFactory
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemMapper
import velrato.android.features.progress.presentation.bodycomposition.presenter.PieChartItemMapper
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementDataMapper
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter
import velrato.android.features.progress.presentation.screen.detail.model.ProgressTrackerDetailInteractor
import velrato.android.features.progress.presentation.screen.detail.model.graph.DeltaValueFormatter
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector_MembersInjector
import velrato.android.features.progress.presentation.screen.detail.presenter.ProgressTrackerDetailPresenter
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor
import velrato.android.features.progress.presentation.screen.log.presenter.ProgressLoggingPresenter
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsInteractor
import velrato.android.features.progress.presentation.screen.selector.presenter.ProgressMetricsSelectorPresenter
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutClubFilterInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutSaveInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.qr_code_check_in.presentation.screen.model.QrCodeGeneratorRetrieveInteractor
import velrato.android.qr_code_check_in.presentation.screen.presenter.QrCodeGeneratorPresenter
import velrato.android.qr_code_check_in.presentation.screen.view.QrCodeGeneratorActivity
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryShareOptionsInteractor
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserModel
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailPresenter
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItemMapper
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRepository
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenter
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import velrato.android.ui.activity.presentation.screen.activity.instructions.presenter.ActivityInstructionsPresenter
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistFactory
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthRepSetActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthTimeSetActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.ui.activity.presentation.screen.training.gpsmap.model.TrainingSessionGpsPathInteractor
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsMapActivity
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingActivityInteractor
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingInteractor
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity
import velrato.android.ui.activity.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkoutInteractor
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkoutInteractor
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItemMapper
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItemRepository
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItemMapper
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRetrieveInteractor
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor
import velrato.android.ui.activity.presentation.widget.activity.statistics.ActivityStatisticsInteractor
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus
import velrato.android.virtuagym.data.barcode.BarcodeValidator
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.api.clubevent.requester.ClubEventRequester
import velrato.android.virtuagym.domain.api.portal.requester.PortalRequester
import velrato.android.virtuagym.domain.api.qrcode.requester.QrCodeRequester
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester
import velrato.android.virtuagym.domain.cleaner.task.platform.PlatformPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.coach.CoachClubSwitcher
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.domain.db.group.GroupRepository
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchRepository
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.domain.preload.FitnessPreloadCleaner
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSync
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncInteractor
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncTask
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSync
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncInteractor
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncTask
import velrato.android.virtuagym.presentation.base.BaseFragmentActivity
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.access.model.AccessModel
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity
import velrato.android.virtuagym.presentation.screen.activity.player.model.ActivityPlayerController
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerControlsPresenter
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPresenter
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.ant.presenter.CoachAntSessionPresenter
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivity
import velrato.android.virtuagym.presentation.screen.challenge.ChallengeTimeFormatter
import velrato.android.virtuagym.presentation.screen.challenge.detail.model.ChallengeDetailInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeOverviewRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model.CheckInBarcodeDeleteInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodeGetInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItemMapper
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemMapper
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemRepository
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter.CmaCustomLoginPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter.CmaCustomRegistrationPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateCoachClientWebViewActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MemberPictureInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivateCoachClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.BriroToPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAdvancedPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBankPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAdvancedActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model.ComposeNoteSaveInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter.ComposeNotePresenter
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.CoachClientUpdateProInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.GarreVanDetailPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.GarreVanDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.select.presenter.SelectCoachClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeNavigationPresenter
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeScreenTabsInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.model.WelriNexRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter.ProfessionalProfileEditorPresenter
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachInteractor
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.CoachOnboardingPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostStateProvider
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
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
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.FitpointsExplanationActivity
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model.FitpointsExplanationStateProvider
import velrato.android.virtuagym.presentation.screen.followers.presenter.UserFollowersPresenter
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity
import velrato.android.virtuagym.presentation.screen.following.presenter.UserFollowingsPresenter
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailInteractor
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.membersearch.presenter.GroupMembersPresenter
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemMapper
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.groupsearch.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.groupsearch.presenter.GroupSearchPresenter
import velrato.android.virtuagym.presentation.screen.groupsearch.view.GroupSearchActivity
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardActivity
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardStateProvider
import velrato.android.virtuagym.presentation.screen.home.overview.model.HomeScreenTabsInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomeNavigationPresenter
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerActivity
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity
import velrato.android.virtuagym.presentation.screen.likers.stream.presenter.StreamItemLikersPresenter
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity
import velrato.android.virtuagym.presentation.screen.likers.user.presenter.UserLikersPresenter
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterAdapter
import velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter.HabitIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.OnboardingPresenter
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.PostIntakeNavigator
import velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter.TalraVexPresenter
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity
import velrato.android.virtuagym.presentation.screen.privacypolicy.PrivacyPolicyActivity
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter.FitnessProgressTrackerDetailPresenter
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity
import velrato.android.virtuagym.presentation.screen.progress.log.FitnessProgressLoggingActivity
import velrato.android.virtuagym.presentation.screen.progress.overview.presenter.ProgressOverviewPresenter
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.screen.scanner.JsonQrContentInteractor
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.presentation.screen.scanner.presenter.QrCapturePresenter
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerJsonContentDelegate
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerLfConnectDelegate
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerResultHandler
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventHeartRateSessionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterPrefsInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.SchedulePresenter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.FlexibleScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractor
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenter
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewProvider
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.BrideDexPresenter
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.view.BrideDexActivity
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.presenter.CoachOverviewPresenter
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.training.summary.presenter.TrainingSummaryPresenter
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutDurationFilterInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivitiesDeleteInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelDaysInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelItemMapper
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelItemRepository
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelWorkoutImagesInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.JalsaRelModifyMode
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.JalsaRelModifyModePresenter
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterEquipmentItemMapper
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterEquipmentItemRepository
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemMapper
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemRepository
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel
import velrato.android.virtuagym.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryAdapter
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.presentation.screen.youtube.YoutubeVideoActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model.ZallaFenGoSettingsModel
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter.OpenBluetoothDeviceSettingsPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.OpenBluetoothDeviceSettingsActivity
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.CoachClientActivationInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor
import velrato.android.visit_history.screen.visits.VisitDetailActivity

// Dagger component for the fitness activities: the builder and the component implementation that
// injects the activities and builds the objects they depend on.
@DaggerGenerated
public class DaggerFitnessActivityComponent {

  public companion object {
    @JvmStatic
    public fun builder(): Builder = Builder()
  }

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

    public fun appActivityModule(appActivityModule: AppActivityModule): Builder {
      this.appActivityModule = Preconditions.checkNotNull(appActivityModule)
      return this
    }

    /**
     * This module is declared, but an instance is not used in the component.
     */
    @Deprecated("This module is declared, but an instance is not used in the component.")
    public fun fitnessProgressModule(fitnessProgressModule: FitnessProgressModule): Builder {
      Preconditions.checkNotNull(fitnessProgressModule)
      return this
    }

    public fun applicationComponent(applicationComponent: ApplicationComponent): Builder {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent)
      return this
    }

    /**
     * Creates a new instance of the {@link FitnessActivityComponent} with the current configuration of the builder.
     */
    public fun build(): FitnessActivityComponent {
      // The activity module is required because every scoped provider in the component is built
      // from it.
      Preconditions.checkBuilderRequirement(appActivityModule, AppActivityModule::class.java)
      // The navigation module has a no-argument constructor, so it is the one dependency that may
      // be left unset and gets a fresh default.
      if (fitnessLibraryNavigationModule == null) {
        this.fitnessLibraryNavigationModule = FitnessLibraryNavigationModule()
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent::class.java)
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
     * The module factories are raw Factory types, so each provider is cast to its type.
     */
    init {
      this.providesLifecycleProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesLifecycleFactory(appActivityModule)) as Provider<Lifecycle>
      this.provideBillingClientBuilderProvider =
          DoubleCheck.provider(AppActivityModule_ProvideBillingClientBuilderFactory(appActivityModule)) as Provider<BillingClient.Builder>
      this.providesActivityProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesActivityFactory(appActivityModule)) as Provider<Activity>
      this.providesContextProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesContextFactory(appActivityModule)) as Provider<Context>
      this.providesAppCompatActivityProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesAppCompatActivityFactory(appActivityModule)) as Provider<AppCompatActivity>
      this.providesFragmentActivityProvider =
          DoubleCheck.provider(AppActivityModule_ProvidesFragmentActivityFactory(appActivityModule)) as Provider<FragmentActivity>
    }

    // The members below read the module and the providers under these names.
    public val navigationModule: FitnessLibraryNavigationModule get() = fitnessLibraryNavigationModule
    public val lifecycleProvider: Provider<Lifecycle> get() = providesLifecycleProvider
    public val billingClientBuilderProvider: Provider<BillingClient.Builder> get() = provideBillingClientBuilderProvider
    public val activityProvider: Provider<Activity> get() = providesActivityProvider
    public val contextProvider: Provider<Context> get() = providesContextProvider
    public val appCompatActivityProvider: Provider<AppCompatActivity> get() = providesAppCompatActivityProvider
    public val fragmentActivityProvider: Provider<FragmentActivity> get() = providesFragmentActivityProvider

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
        instance.mapper = CoachClientMapper()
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
      applicationComponent.dimensionConverter
      activity.sessionHandler = applicationComponent.sessionHandler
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
      applicationComponent.primaryColor
      activity.accentColor = applicationComponent.accentColor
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
      instance.habitInteractor = habitInteractor()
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
      val context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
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
      val applicationContext = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(applicationContext)
      vgHealthConnectClient.applicationContext = applicationContext
      instance.vgHealthConnectClient = vgHealthConnectClient
      // Each HealthConnect created here and below is a distinct object, each with its own user
      // details and club features.
      instance.healthConnect = createHealthConnect()
      val healthConnectActivityMapper = HealthConnectActivityMapper()
      healthConnectActivityMapper.userDetails = createUserDetails()
      applicationComponent.lengthUnitSystem
      // Speed and distance units are read once, when this method runs. A unit change in settings
      // takes effect only when a new interactor is created.
      healthConnectActivityMapper.speedUnit = applicationComponent.speedUnit
      healthConnectActivityMapper.distanceUnit = applicationComponent.distanceUnit
      instance.healthConnectActivityMapper = healthConnectActivityMapper
      instance.activityDataMapper = createActivityDataMapper()
      instance.userDetails = createUserDetails()
      instance.activityRepository = createActivityRepository()
      instance.activityFactory = activityFactory()
      // The permission checks go through their own client and HealthConnect objects, separate from
      // the ones used for activity import above.
      val healthConnectPermissionInteractor = HealthConnectPermissionInteractor()
      val vgHealthConnectClient_ = VgHealthConnectClient()
      val applicationContext2 = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(applicationContext2)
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
      instance.mapper = CoachClientMapper()
      instance.datamapper = createCoachClientDataMapper()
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
      activity.primaryColor = applicationComponent.primaryColor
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
      activity.keyboardController = applicationComponent.softKeyboardController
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
      Preconditions.checkNotNullFromComponent(applicationComponent.context)
      val zallaFenSymeTraModel = ZallaFenSymeTraModel()
      zallaFenSymeTraModel.userDetails = createUserDetails()
      // The model and the presenter both receive the Onyx device object; the activity itself
      // receives the Se variant.
      zallaFenSymeTraModel.zallaFenOnyx = provideZallaFenOnyx()
      zallaFenSymeTraModel.coachClientRepository =
          createCoachClientRepository()
      zallaFenSymeTraModel.resourceRetriever = applicationComponent.resourceRetriever
      zallaFenSymeTraPresenter.model = zallaFenSymeTraModel
      zallaFenSymeTraPresenter.userDetails = createUserDetails()
      zallaFenSymeTraPresenter.navigator = createNavigatorExternalDevices()
      zallaFenSymeTraPresenter.settingsBus = ZallaFenSettingsBus()
      createAnalyticsInteractor()
      zallaFenSymeTraPresenter.bondInteractor = createBluetoothDeviceBondInteractor()
      zallaFenSymeTraPresenter.zallaFenOnyxSe = provideZallaFenOnyxSe()
      zallaFenSymeTraPresenter.zallaFenOnyx = provideZallaFenOnyx()
      activity.presenter = zallaFenSymeTraPresenter
      applicationComponent.primaryColor
      activity.accentColor = applicationComponent.accentColor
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
      val context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
      instance.context = context
      instance.resourceRetriever = applicationComponent.resourceRetriever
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
      challengeDetailPresenter.interactor = challengeDetailInteractor
      val challengeLeaderboardInteractor = ChallengeLeaderboardInteractor()
      challengeLeaderboardInteractor.retrofitApiClient = createRetrofitApiClient()
      challengeDetailPresenter.leaderboardInteractor = challengeLeaderboardInteractor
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
      val context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
      challengeTimeFormatter.context = context
      challengeDetailPresenter.challengeTimeFormatter = challengeTimeFormatter
      activity.presenter = challengeDetailPresenter
      activity.dialogFactory = createDialogFactory()
      applicationComponent.accentColor
      activity.primaryColor = applicationComponent.primaryColor
      activity.userDetails = createUserDetails()
      activity.becomeProController = createBecomeProController()
      applicationComponent.dimensionConverter
    }

    /**
     * Credentials are read through a new UserDetails and the application context.
     */
    public fun createUserCredentialsProvider(): UserCredentialsProvider {
      val instance = UserCredentialsProvider()
      instance.userDetails = createUserDetails()
      val context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
      instance.context = context
      return instance
    }

    /**
     * Each call returns a new HealthConnect with its own club features and user details.
     */
    public fun createHealthConnect(): HealthConnect {
      val instance = HealthConnect()
      val context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
      instance.context = context
      instance.clubFeatures = createClubFeatures()
      instance.userDetails = createUserDetails()
      instance.resourceRetriever = applicationComponent.resourceRetriever
      return instance
    }

    public fun createTrainingSettingsDisplayDensityInteractor():
        TrainingSettingsDisplayDensityInteractor {
      val instance = TrainingSettingsDisplayDensityInteractor()
      instance.activityFactory = activityFactory()
      instance.userDetails = createUserDetails()
      instance.resourceRetriever = applicationComponent.resourceRetriever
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
      activity.primaryColor = applicationComponent.primaryColor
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
      val applicationContext = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(applicationContext)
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
      instance.resourceRetriever = applicationComponent.resourceRetriever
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
      val context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
      instance.context = context
      instance.userDetails = createUserDetails()
      return instance
    }

    /**
     * The image loader is built on the application context and takes its platform URL from the
     * application component; the Picasso instance behind it is shared between screens.
     */
    public fun createImageLoader(): ImageLoader {
      val applicationContext = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(applicationContext)
      val instance = ImageLoader_Factory.newInstance(applicationContext)
      instance.platformUrl = applicationComponent.platformUrl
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
      val applicationContext = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(applicationContext)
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
  
    /**
     * Builds a new ActivityPlayerPresenter graph for each call. Because this is a plain
     * method, injecting the same activity twice gives it a second, separate presenter,
     * controls presenter and player controller.
     */
    override fun injectActivityPlayerActivity(instance: ActivityPlayerActivity) {
        val presenter = ActivityPlayerPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        createActivityRepository()
        val historyInteractor = ActivityHistoryInteractor()
        historyInteractor.activityRepository = createActivityRepository()
        historyInteractor.userDetails = createUserDetails()
        presenter.userDetails = createUserDetails()
        getActivityEditableDataSaveInteractor()
        presenter.editableDataSaveInteractor = getActivityEditableDataSaveInteractor()
        presenter.analyticsInteractor = createAnalyticsInteractor()
        // The controls presenter is assembled completely before line 154 attaches it to the
        // outer presenter. This keeps the outer presenter from ever holding a partly wired
        // child.
        val controlsPresenter = ActivityPlayerControlsPresenter()
        controlsPresenter.lifecycle = lifecycleProvider.get()
        controlsPresenter.viewBus = ActivityPlayerViewBus()
        // Every ActivityPlayerBus() here is a new instance. The controls presenter, the four
        // players, the controller and the activity each get their own bus object. Any sharing
        // between them has to happen inside ActivityPlayerBus itself, not through this wiring.
        controlsPresenter.activityPlayerBus = ActivityPlayerBus()
        controlsPresenter.playlistFactory = ActivityPlaylistFactory()
        // The controller gets one player per activity kind: rep-set strength, time-set
        // strength, cardio and rest. Each player receives its audio player and bus before it
        // is assigned, so the controller never sees a player missing those fields.
        val controller = ActivityPlayerController()
        val repSetPlayer = StrengthRepSetActivityPlayer()
        repSetPlayer.audioPlayer = createActivityAudioPlayer()
        repSetPlayer.playerBus = ActivityPlayerBus()
        controller.strengthRepSetActivityPlayer = repSetPlayer
        val timeSetPlayer = StrengthTimeSetActivityPlayer()
        timeSetPlayer.audioPlayer = createActivityAudioPlayer()
        timeSetPlayer.playerBus = ActivityPlayerBus()
        controller.strengthTimeSetActivityPlayer = timeSetPlayer
        val cardioPlayer = CardioActivityPlayer()
        cardioPlayer.audioPlayer = createActivityAudioPlayer()
        cardioPlayer.playerBus = ActivityPlayerBus()
        controller.cardioActivityPlayer = cardioPlayer
        val restPlayer = ActivityRestPlayer()
        restPlayer.audioPlayer = createActivityAudioPlayer()
        restPlayer.playerBus = ActivityPlayerBus()
        controller.activityRestPlayer = restPlayer
        // The controller gets its own audio player from a separate createActivityAudioPlayer()
        // call, in addition to the one each player received.
        controller.audioPlayer = createActivityAudioPlayer()
        controller.playerBus = ActivityPlayerBus()
        controlsPresenter.activityPlayerController = controller
        val retrieveInteractor = ActivityPlayerRetrieveInteractor()
        retrieveInteractor.infoRepository = getActivityInfoRepository()
        createActivityDataMapper()
        controlsPresenter.retrieveInteractor = retrieveInteractor
        controlsPresenter.durationFormatter = createDurationFormatter()
        val infoInteractor = ActivityInfoInteractor()
        infoInteractor.activityDataMapper = createActivityDataMapper()
        infoInteractor.activityCalorieCalculator = createActivityCalorieCalculator()
        controlsPresenter.activityInfoInteractor = infoInteractor
        controlsPresenter.userDetails = createUserDetails()
        controlsPresenter.analyticsInteractor = createAnalyticsInteractor()
        presenter.playerPresenter = controlsPresenter
        presenter.heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
        presenter.gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
        // The platform Activity comes from activityProvider. The activity being injected is
        // passed in as instance and is wired separately below.
        presenter.hostActivity = activityProvider.get()
        instance.presenter = presenter
        instance.userDetails = createUserDetails()
        instance.navigator = createNavigator()
        createDialogFactory()
        // Theme colours are read from applicationComponent on every injection, so each
        // activity gets the values current at the time it is injected.
        instance.primaryColor = applicationComponent.primaryColor
        instance.accentColor = applicationComponent.accentColor
        instance.durationFormatter = createDurationFormatter()
        instance.playerBus = ActivityPlayerBus()
    }

    /**
     * A computed property, not a cached field. Every read builds and wires a new
     * BecomeProController.
     */
    val becomeProController: BecomeProController
        get() = BecomeProController().apply {
            activityProvider.get()
            resourceRetriever = applicationComponent.resourceRetriever
            dialogFactory = createDialogFactory()
            userDetails = createUserDetails()
        }

    /**
     * Also rebuilt on every read. Reading inbody570 twice gives two separate Inbody570
     * objects.
     */
    val inbody570: Inbody570
        get() = Inbody570().apply {
            createClubFeatures()
            val manager = applicationComponent.packageManager
            // The package manager goes through Preconditions.checkNotNullFromComponent before it is assigned. The same
            // step appears everywhere in this class that a value is taken from
            // applicationComponent.packageManager, applicationContext or context.
            Preconditions.checkNotNullFromComponent(manager)
            packageManager = manager
            createUserDetails()
            resourceRetriever = applicationComponent.resourceRetriever
        }

    /**
     * A new UserProfileImageInteractor is built on each read. The UserRepository inside it is
     * built inline, so it is never shared with another interactor's repository.
     */
    val userProfileImageInteractor: UserProfileImageInteractor
        get() = UserProfileImageInteractor().apply {
            userRepository = UserRepository().apply {
                mapper = createUserMapper()
                userDetails = createUserDetails()
            }
            userDataMapper = UserDataMapper()
            syncWorkerManager = createSyncWorkerManager()
            // ImageApiRepository is built through its generated factory and then filled by its
            // members injector. The API client must be injected before the repository is
            // assigned and used at line 196.
            val repository = ImageApiRepository_Factory.newInstance()
            ImageApiRepository_MembersInjector.injectApiClient(repository, createRetrofitApiClient())
            imageApiRepository = repository
        }

    /**
     * Dev settings needs only a presenter with a fresh DevSettingsModel. It does not use the
     * lifecycle provider.
     */
    override fun injectDevSettingsActivity(instance: DevSettingsActivity) {
        val presenter = DevSettingsPresenter()
        presenter.model = DevSettingsModel()
        presenter.userDetails = createUserDetails()
        instance.presenter = presenter
    }

    /**
     * The add-client presenter takes the current Lifecycle first. The activity then gets its
     * own navigator, dialog factory and a new AdjustResizeKeyboardHelper for each injection.
     */
    override fun injectAddClientActivity(instance: AddClientActivity) {
        val presenter = AddClientPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        presenter.addCoachClientRemoteInteractor = createAddCoachClientRemoteInteractor()
        presenter.coachClientDataMapper = createCoachClientDataMapper()
        presenter.dateFormatter = DateFormatter()
        presenter.networkDetector = createNetworkDetector()
        presenter.analyticsInteractor = createAnalyticsInteractor()
        instance.presenter = presenter
        instance.navigator = createNavigator()
        instance.dialogFactory = createDialogFactory()
        instance.keyboardHelper = AdjustResizeKeyboardHelper()
    }

    /**
     * Every read builds a new BecomeProInteractor with a new IABPaymentDataMapper.
     */
    val becomeProInteractor: BecomeProInteractor
        get() = BecomeProInteractor().apply {
            paymentDataMapper = IABPaymentDataMapper()
            syncWorkerManager = createSyncWorkerManager()
            userDetails = createUserDetails()
            analyticsInteractor = createAnalyticsInteractor()
        }

    /**
     * Built through the generated factory and members injector. The user mapper, app package
     * and Retrofit client are each injected before the repository is returned, so callers
     * always receive a fully populated instance.
     */
    val userRequesterRepository: UserRequesterRepository
        get() {
            val repository = UserRequesterRepository_Factory.newInstance()
            UserRequesterRepository_MembersInjector.injectUserMapper(repository, createUserMapper())
            UserRequesterRepository_MembersInjector.injectAppPackage(repository, applicationComponent.appPackage)
            UserRequesterRepository_MembersInjector.injectRetrofitApiClient(repository, createRetrofitApiClient())
            return repository
        }

    /**
     * The editor activity gets AdjustResizeKeyboardScrollViewHelper, not the
     * AdjustResizeKeyboardHelper used by AddClientActivity.
     */
    override fun injectActivityEditorActivity(instance: ActivityEditorActivity) {
        val presenter = ActivityEditorPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        presenter.userDetails = createUserDetails()
        presenter.activityCalorieCalculator = createActivityCalorieCalculator()
        presenter.analyticsInteractor = createAnalyticsInteractor()
        createPlanInstanceRepository()
        presenter.activityRepository = createActivityRepository()
        presenter.activityDataMapper = createActivityDataMapper()
        instance.presenter = presenter
        instance.imageLoader = createImageLoader()
        instance.softKeyboardController = applicationComponent.softKeyboardController
        instance.keyboardHelper = AdjustResizeKeyboardScrollViewHelper()
        instance.accentColor = applicationComponent.accentColor
        applicationComponent.primaryColor
        instance.clubFeatures = createClubFeatures()
        createUserDetails()
        instance.dialogFactory = createDialogFactory()
    }

    /**
     * The GPS map activity gets only an external action handler and user details. It has no
     * presenter.
     */
    override fun injectGpsMapActivity(instance: GpsMapActivity) {
        instance.externalActionHandler = createExternalActionHandler()
        instance.userDetails = createUserDetails()
    }

    /**
     * Every read assembles a full bond interactor with one controller per device family: Onyx,
     * Onyx SE, Go, Pulse, InBody, InBody classic and Accuniq. The analytics interactor and
     * context are set last, after all controllers are in place.
     */
    val bluetoothDeviceBondInteractor: BluetoothDeviceBondInteractor
        get() {
            val interactor = BluetoothDeviceBondInteractor()
            interactor.onyxController = provideZallaFenOnyxController()
            interactor.onyxSeController = provideZallaFenOnyxSeController()
            interactor.goController = createZallaFenGoController()
            interactor.pulseController = ZallaFenPulseController()
            // The InbodyController receives the application context, not an activity context,
            // so it does not hold on to the screen it was created for.
            val inbodyController = InbodyController()
            val context = applicationComponent.applicationContext
            Preconditions.checkNotNullFromComponent(context)
            inbodyController.context = context
            createUserDetails()
            inbody570
            BodyScanMeasurementBus()
            interactor.inbodyController = inbodyController
            // Each body-scan controller family builds its own device model here.
            // Inbody570Classic and AccuniqBC380 get their package manager and resource
            // retriever separately, each from its own read of applicationComponent.
            val inbodyClassicController = InbodyClassicController()
            val inbody570Classic = Inbody570Classic()
            createClubFeatures()
            val packageManager = applicationComponent.packageManager
            Preconditions.checkNotNullFromComponent(packageManager)
            inbody570Classic.packageManager = packageManager
            createUserDetails()
            inbody570Classic.resourceRetriever = applicationComponent.resourceRetriever
            lifecycleProvider.get()
            BodyScanMeasurementBus()
            interactor.inbodyClassicController = inbodyClassicController
            val accuniqController = AccuniqController()
            val accuniqBC380 = AccuniqBC380()
            createClubFeatures()
            val packageManager1 = applicationComponent.packageManager
            Preconditions.checkNotNullFromComponent(packageManager1)
            accuniqBC380.packageManager = packageManager1
            createUserDetails()
            accuniqBC380.resourceRetriever = applicationComponent.resourceRetriever
            lifecycleProvider.get()
            BodyScanMeasurementBus()
            interactor.accuniqController = accuniqController
            interactor.analyticsInteractor = createAnalyticsInteractor()
            val context1 = applicationComponent.applicationContext
            Preconditions.checkNotNullFromComponent(context1)
            interactor.context = context1
            return interactor
        }

    /**
     * Every read builds a new MessageApiRepository. The Retrofit client and a new
     * MessageMapper are injected before it is returned.
     */
    val messageApiRepository: MessageApiRepository
        get() {
            val repository = MessageApiRepository_Factory.newInstance()
            MessageApiRepository_MembersInjector.injectRetrofitApiClient(repository, createRetrofitApiClient())
            MessageApiRepository_MembersInjector.injectMessageMapper(repository, MessageMapper())
            return repository
        }

    /**
     * Every read builds a new retrieve interactor with its filter interactor and two item
     * mappers: one for VOD items and one for club items. Each of these has its own
     * dependencies.
     */
    val videoWorkoutRetrieveInteractor: VideoWorkoutRetrieveInteractor
        get() = VideoWorkoutRetrieveInteractor().apply {
            filterInteractor = VideoWorkoutVodFilterInteractor().apply {
                resourceRetriever = applicationComponent.resourceRetriever
            }
            vodVideoItemMapper = VideoWorkoutVodItemMapper().apply {
                clubFeatures = createClubFeatures()
                userDetails = createUserDetails()
                resourceRetriever = applicationComponent.resourceRetriever
            }
            clubVideoItemMapper = VideoWorkoutClubItemMapper().apply {
                resourceRetriever = applicationComponent.resourceRetriever
                userDetails = createUserDetails()
                durationFormatter = createDurationFormatter()
                imageLoader = createImageLoader()
                calorieCalculator = createActivityCalorieCalculator()
            }
        }

    /**
     * The detail presenter is wired first and assigned to the activity at line 368. The
     * activity's own fields are set after that.
     */
    override fun injectDetailActivity(instance: VideoWorkoutDetailActivity) {
        val presenter = VideoWorkoutDetailPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        // Reading videoWorkoutRetrieveInteractor builds a new graph, so this presenter never
        // shares its retrieve interactor with another screen.
        presenter.videoWorkoutRetrieveInteractor = videoWorkoutRetrieveInteractor
        val saveInteractor = VideoWorkoutSaveInteractor()
        saveInteractor.activityFactory = activityFactory()
        createActivityRepository()
        saveInteractor.activityDataMapper = createActivityDataMapper()
        saveInteractor.userDetails = createUserDetails()
        presenter.videoWorkoutSaveInteractor = saveInteractor
        presenter.resourceRetriever = applicationComponent.resourceRetriever
        presenter.clubFeatures = createClubFeatures()
        presenter.userDetails = createUserDetails()
        presenter.analyticsInteractor = createAnalyticsInteractor()
        // The navigator, training navigator and coach navigator come from three separate
        // createNavigator() calls.
        val navigator: Navigator = createNavigator()
        presenter.navigator = navigator
        val navigator1: Navigator = createNavigator()
        presenter.trainingNavigator = navigator1
        becomeProController
        val navigator2: Navigator = createNavigator()
        presenter.coachNavigator = navigator2
        presenter.activityRepository = createActivityRepository()
        presenter.activityDataMapper = createActivityDataMapper()
        presenter.copyActivitiesInteractor = createCopyActivitiesInteractor()
        // Reading bluetoothDeviceHeartRateInteractor builds a new interactor with its own
        // device objects for this presenter.
        presenter.bluetoothDeviceHeartRateInteractor = bluetoothDeviceHeartRateInteractor
        presenter.activity = activityProvider.get()
        presenter.navigatorExternalDevices = createNavigatorExternalDevices()
        presenter.heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
        presenter.gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
        // The heart-rate session helper receives the Activity from activityProvider, not the
        // VideoWorkoutDetailActivity instance passed in.
        val helper = HeartRateSessionStateHelper()
        helper.activity = activityProvider.get()
        presenter.heartRateSessionStateHelper = helper
        presenter.durationFormatter = createDurationFormatter()
        presenter.permissionChecker = createPermissionChecker()
        presenter.zallaFenBeat = createZallaFenBeat()
        instance.presenter = presenter
        instance.networkDetector = createNetworkDetector()
        instance.imageLoader = createImageLoader()
        instance.accentColor = applicationComponent.accentColor
        instance.userDetails = createUserDetails()
        instance.dateFormatter = DateFormatter()
        instance.permissionRequester = createPermissionRequester()
        instance.clubFeatures = createClubFeatures()
    }

    /**
     * Wires the overview presenter together with two child presenters: one for user
     * connections such as Fitbit and LifeFitness, and one for ZallaFen devices. Both children
     * take the same Lifecycle source as the parent.
     */
    override fun inject(instance: ConnectionOverviewActivity) {
        val presenter = ConnectionOverviewPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        presenter.model = createConnectionOverviewModel()
        val userConnectionPresenter = UserConnectionOverviewPresenter()
        userConnectionPresenter.lifecycle = lifecycleProvider.get()
        val fitbit = Fitbit()
        fitbit.clubFeatures = createClubFeatures()
        fitbit.userDetails = createUserDetails()
        fitbit.resourceRetriever = applicationComponent.resourceRetriever
        userConnectionPresenter.fitbit = fitbit
        val lifeFitness = LifeFitness()
        lifeFitness.clubFeatures = createClubFeatures()
        lifeFitness.userDetails = createUserDetails()
        lifeFitness.resourceRetriever = applicationComponent.resourceRetriever
        userConnectionPresenter.lifeFitness = lifeFitness
        // The connection requester's API client takes a monolith Retrofit factory rather than
        // the Retrofit API client used by the repositories above.
        val requester = UserConnectionApiRequester()
        val client = ExternalConnectionApiClient()
        client.monolithRetrofitFactory = createMonolithRetrofitFactory()
        requester.apiClient = client
        userConnectionPresenter.userConnectionApiRequester = requester
        userConnectionPresenter.autologinUrlGenerator = createAutologinUrlGenerator()
        NavigatorConnections().activity = activityProvider.get()
        val navigator: Navigator = createNavigator()
        userConnectionPresenter.navigator = navigator
        presenter.userConnectionOverviewPresenter = userConnectionPresenter
        val zallaFenPresenter = ZallaFenConnectionOverviewPresenter()
        zallaFenPresenter.lifecycle = lifecycleProvider.get()
        zallaFenPresenter.model = createConnectionDeviceOverviewModel()
        val navigator1: Navigator = createNavigator()
        zallaFenPresenter.navigator = navigator1
        zallaFenPresenter.navigatorExternalDevices = createNavigatorExternalDevices()
        createClubFeatures()
        zallaFenPresenter.userDetails = createUserDetails()
        zallaFenPresenter.permissionRequester = createPermissionRequester()
        zallaFenPresenter.zallaFenBus = ZallaFenBus()
        zallaFenPresenter.resourceRetriever = applicationComponent.resourceRetriever
        // The ZallaFen presenter gets its context from contextProvider, while the Health
        // Connect clients below use the application context.
        zallaFenPresenter.context = contextProvider.get()
        presenter.zallaFenConnectionOverviewPresenter = zallaFenPresenter
        presenter.zallaFenGoServiceBus = ZallaFenGoServiceBus()
        presenter.zallaFenBus = ZallaFenBus()
        Preconditions.checkNotNullFromComponent(applicationComponent.packageManager)
        presenter.analyticsInteractor = createAnalyticsInteractor()
        createHealthConnectActivityInteractor()
        presenter.externalActionHandler = createExternalActionHandler()
        presenter.healthConnect = createHealthConnect()
        // The presenter's Health Connect permission interactor is a new object. The activity
        // gets a second, separate one built the same way at line 448, so the two do not share
        // a client.
        val permissionInteractor = HealthConnectPermissionInteractor()
        val healthConnectClient = VgHealthConnectClient()
        val context = applicationComponent.applicationContext
        Preconditions.checkNotNullFromComponent(context)
        healthConnectClient.applicationContext = context
        permissionInteractor.vgHealthConnectClient = healthConnectClient
        permissionInteractor.healthConnect = createHealthConnect()
        presenter.healthConnectPermissionInteractor = permissionInteractor
        createClubFeatures()
        presenter.activityDataMapper = createActivityDataMapper()
        presenter.activityRepository = createActivityRepository()
        instance.presenter = presenter
        instance.dialogFactory = createDialogFactory()
        // One adapter is built per injection, with one delegate adapter per item kind. Only
        // the device delegate needs a value, the accent colour, which is read from
        // applicationComponent.
        val adapter = ConnectionOverviewAdapter()
        val deviceAdapter = ConnectionDeviceItemDelegateAdapter()
        deviceAdapter.accentColor = applicationComponent.accentColor
        adapter.deviceItemDelegate = deviceAdapter
        adapter.connectionSupportedDevicesItemDelegate = ConnectionSupportedDevicesItemDelegateAdapter()
        adapter.healthConnectItemDelegate = HealthConnectConnectionItemDelegateAdapter()
        adapter.userConnectionItemDelegate = UserConnectionItemDelegateAdapter()
        adapter.connectionLookingForGoogleFitItemDelegate = ConnectionsLookingForGoogleFitItemDelegateAdapter()
        instance.adapter = adapter
        instance.externalActionHandler = createExternalActionHandler()
        val permissionInteractor1 = HealthConnectPermissionInteractor()
        val healthConnectClient1 = VgHealthConnectClient()
        val context1 = applicationComponent.applicationContext
        Preconditions.checkNotNullFromComponent(context1)
        healthConnectClient1.applicationContext = context1
        permissionInteractor1.vgHealthConnectClient = healthConnectClient1
        permissionInteractor1.healthConnect = createHealthConnect()
        instance.healthConnectPermissionInteractor = permissionInteractor1
        instance.healthConnect = createHealthConnect()
        instance.userDetails = createUserDetails()
    }

    /**
     * Every read builds a new heart-rate interactor with one field per device type.
     * createZallaFenGo() is called twice, once for the interactor and once for the Go
     * heart-rate controller.
     */
    val bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor
        get() {
            val interactor = BluetoothDeviceHeartRateInteractor()
            interactor.zallaFenGo = createZallaFenGo()
            interactor.zallaFenPulse = provideZallaFenPulse()
            interactor.zallaFenBeat = createZallaFenBeat()
            interactor.polarDevice = newPolarDevice()
            interactor.garminDevice = createGarminDevice()
            interactor.myzoneDevice = createMyzoneDevice()
            interactor.otherOpenBluetoothDevice = createOtherOpenBluetoothDevice()
            // The open-Bluetooth controller and the Go heart-rate controller each get
            // applicationContext.
            val openBluetoothHeartRateController = OpenBluetoothHeartRateController()
            val context = applicationComponent.applicationContext
            Preconditions.checkNotNullFromComponent(context)
            openBluetoothHeartRateController.context = context
            interactor.openBluetoothHeartRateController = openBluetoothHeartRateController
            val goHeartRateController = ZallaFenGoHeartRateController()
            goHeartRateController.zallaFenGo = createZallaFenGo()
            val context1 = applicationComponent.applicationContext
            Preconditions.checkNotNullFromComponent(context1)
            goHeartRateController.context = context1
            interactor.zallaFenGoHeartRateController = goHeartRateController
            // The interactor itself takes applicationComponent.context, which is a different
            // property from the applicationContext given to its controllers.
            val context2 = applicationComponent.context
            Preconditions.checkNotNullFromComponent(context2)
            interactor.context = context2
            return interactor
        }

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
      presenter.switchClub = getSwitchClub()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.syncWorkerManager = createSyncWorkerManager()
      activity.presenter = presenter
      val adapter = ClubSwitcherAdapter()
      adapter.imageLoader = createImageLoader()
      // The primary colour is read once, when the adapter is created. A colour change later does
      // not reach an adapter that already exists.
      adapter.primaryColor = applicationComponent.primaryColor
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
      applicationComponent.sqliteDatabase
      BodyMetricMapper().unitSystemConverter = createBodyMetricUnitSystemConverter()
      createUserDetails()
      return bodyMetricDataMapper
    }

    /**
     * Both networking factories read the context through Preconditions.checkNotNullFromComponent before assigning it.
     * Removing that call would let a null from applicationComponent reach factory.context without
     * failing here.
     */
    fun createMicroservicesNetworkingFactory(): MicroservicesNetworkingFactory {
      val factory = MicroservicesNetworkingFactory()
      factory.userDetails = createUserDetails()
      val context: Context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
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
      mapper.resourceRetriever = applicationComponent.resourceRetriever
      mapper.userDetails = createUserDetails()
      mapper.durationFormatter = createDurationFormatter()
      mapper.activityMapper = getActivityMapper()
      repository.mapper = mapper
      return repository
    }

    /**
     * The Navigator is used here as accessNavigator. SyncBus and DevSettingsModel are created new
     * for each injection.
     */
    override fun injectAdminSettingsActivity(activity: AdminSettingsActivity) {
      activity.sessionHandler = applicationComponent.sessionHandler
      activity.dialogFactory = createDialogFactory()
      activity.userDetails = createUserDetails()
      activity.emailAccessRequester = createEmailAccessRequester()
      activity.syncWorkerManager = createSyncWorkerManager()
      activity.syncBus = SyncBus()
      activity.devSettingsModel = DevSettingsModel()
      val navigator: Navigator = createNavigator()
      activity.navigator = navigator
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
      presenter.scheduleEventRetrieveInteractor = retrieveInteractor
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
      downloadClubEvents.requester = clubEventRequester
      downloadClubEvents.dataMapper = ClubEventDataMapper()
      downloadClubEvents.userDetails = createUserDetails()
      downloadClubEvents.reminderNotificationController = createReminderNotificationController()
      clubEventSyncTask.downloadClubEvents = downloadClubEvents
      clubEventSyncTask.syncPermissionInteractor = getSyncPermissionInteractor()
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
      bookedEventsSyncTask.syncPermissionInteractor = getSyncPermissionInteractor()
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
      presenter.androidActivity = activityProvider.get()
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
      presenter.scheduleEventHeartRateSessionRetrieveInteractor = heartRateSessionRetrieveInteractor
      presenter.resourceRetriever = applicationComponent.resourceRetriever
      presenter.durationFormatter = createDurationFormatter()
      presenter.permissionChecker = createPermissionChecker()
      presenter.zallaFenBeat = createZallaFenBeat()
      presenter.clubMemberRepository = createClubMemberRepository()
      activity.presenter = presenter
      activity.dialogFactory = createDialogFactory()
      // Only the accent colour is kept. The primary colour read just before it is discarded.
      applicationComponent.primaryColor
      activity.accentColor = applicationComponent.accentColor
      activity.dateFormatter = DateFormatter()
      activity.permissionRequester = createPermissionRequester()
      val navigator: Navigator = createNavigator()
      activity.trainingNavigator = navigator
      activity.clubFeatures = createClubFeatures()
    }

    /**
     * This mirrors createMicroservicesNetworkingFactory but adds platformUrl. The context goes
     * through the same Preconditions.checkNotNullFromComponent check.
     */
    fun createMonolithRetrofitFactory(): MonolithRetrofitFactory {
      val factory = MonolithRetrofitFactory()
      factory.platformUrl = applicationComponent.platformUrl
      factory.userCredentialsProvider = createUserCredentialsProvider()
      factory.actAsOtherAccountProvider = createActAsOtherAccountProvider()
      factory.certificateTransparencyProvider = CertificateTransparencyProvider()
      factory.appInformationProvider = AppInformationProvider()
      val context: Context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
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
      listItemMapper.resourceRetriever = applicationComponent.resourceRetriever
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
      activity.socialUpdateApiRepository = getSocialUpdateApiRepository()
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
      pieChartItemMapper.repository = createBodyMetricDefinitionRepository()
      bodyCompositionInteractor.pieChartItemMapper = pieChartItemMapper
      bodyCompositionInteractor.resourceRetriever = applicationComponent.resourceRetriever
      val listItemMapper = BodyCompositionListItemMapper()
      listItemMapper.context = contextProvider.get()
      listItemMapper.repository = createBodyMetricDefinitionRepository()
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
      factory.unitSystemConverter = createBodyMetricUnitSystemConverter()
      factory.userDetails = createUserDetails()
      factory.definitionRepository = createBodyMetricDefinitionRepository()
      return factory
    }

    /**
     * The repository built at the end is not kept, so the returned interactor works from the db
     * and mappers set above.
     */
    fun createMoveActivitiesInteractor(): MoveActivitiesInteractor {
      val interactor = MoveActivitiesInteractor()
      interactor.db = applicationComponent.sqliteDatabase
      interactor.activityInfoRepository = getActivityInfoRepository()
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
      activity.sessionHandler = applicationComponent.sessionHandler
      activity.fitnessNavigator = createNavigator()
      activity.reviewDialogPresenter = createReviewDialogPresenter()
      activity.syncBus = SyncBus()
      activity.userDetails = createUserDetails()
      activity.externalActionhandler = createExternalActionHandler()
      activity.resourceRetriever = applicationComponent.resourceRetriever
      val presenter = SchedulePresenter()
      presenter.lifecycle = lifecycleProvider.get()
      presenter.navigator = createNavigator()
      presenter.userDetails = createUserDetails()
      // The filter interactor is fully wired before the schedule interactor takes it. This
      // interactor in turn is complete before presenter.interactor is set.
      val scheduleInteractor = ScheduleInteractor()
      createUserDetails()
      createClubFeatures()
      scheduleInteractor.resourceRetriever = applicationComponent.resourceRetriever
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
      presenter.tipPrefsInteractor = TabTipPrefsInteractor()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.clubFeatures = createClubFeatures()
      val confirmationTextFactory = ConfirmationTextFactory()
      confirmationTextFactory.resourceRetriever = applicationComponent.resourceRetriever
      presenter.confirmationTextFactory = confirmationTextFactory
      activity.presenter = presenter
      activity.accentColor = applicationComponent.accentColor
      // The dialog factory is created but never assigned to the activity.
      createDialogFactory()
    }

    /**
     * The presenter context comes from applicationComponent and is null-checked by
     * Preconditions.checkNotNullFromComponent. It is not the activity-scoped contextProvider.
     */
    override fun injectCmaAccessActivity(activity: CmaAccessActivity) {
      val presenter = CmaAccessPresenter()
      presenter.navigator = createNavigator()
      presenter.accessView = createAccessView()
      presenter.accessPresenter = createAccessPresenter()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.resourceRetriever = applicationComponent.resourceRetriever
      val context: Context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
      presenter.context = context
      activity.presenter = presenter
      // The image loader, user details, deeplink handler, activity lookup and accent colour
      // created in these calls are discarded. Only the calls' side effects, if any, remain.
      createImageLoader()
      createUserDetails()
      activity.softKeyboardController = applicationComponent.softKeyboardController
      createDeeplinkHandler()
      activityProvider.get()
      activity.dialogFactory = createDialogFactory()
      applicationComponent.accentColor
      activity.keyboardHelper = AdjustResizeKeyboardHelper()
      activity.resourceRetriever = applicationComponent.resourceRetriever
    }

    fun createBodyMetricRepository(): BodyMetricRepository {
      val repository = BodyMetricRepository()
      val mapper = BodyMetricMapper()
      mapper.unitSystemConverter = createBodyMetricUnitSystemConverter()
      repository.mapper = mapper
      return repository
    }

    /**
     * The package manager is checked with Preconditions.checkNotNullFromComponent before assignment, the same way contexts
     * are checked.
     */
    fun createMyzoneDevice(): MyzoneDevice {
      val device = MyzoneDevice()
      device.clubFeatures = createClubFeatures()
      val packageManager: PackageManager = applicationComponent.packageManager
      Preconditions.checkNotNullFromComponent(packageManager)
      device.packageManager = packageManager
      device.resourceRetriever = applicationComponent.resourceRetriever
      device.userDetails = createUserDetails()
      return device
    }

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
        Preconditions.checkNotNullFromComponent(applicationComponent.context)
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
        cmaCustomAccessPresenter.resourceRetriever = applicationComponent.resourceRetriever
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
                applicationComponent.appPackage)
        // The client is injected into this HttpRequester before it is handed to the access
        // requester, so the requester never receives one without a client.
        val httpRequester = HttpRequester()
        HttpRequester_MembersInjector().injectMembers(httpRequester)
        AccessRequester_MembersInjector.injectHttpRequester(accessRequester, httpRequester)
        AccessRequester_MembersInjector.injectResourceRetriever(accessRequester,
                applicationComponent.resourceRetriever)
        cmaCustomAccessPresenter.accessRequester = accessRequester
        // This is a second HttpRequester, separate from the one inside accessRequester. The
        // presenter and its access requester therefore never share a requester instance.
        val httpRequester_ = HttpRequester()
        HttpRequester_MembersInjector().injectMembers(httpRequester_)
        cmaCustomAccessPresenter.httpRequester = httpRequester_
        cmaCustomAccessPresenter.cryptLib = applicationComponent.cryptLib
        return cmaCustomAccessPresenter
    }

    /**
     * The mapper takes its platform URL from the application component on each call.
     */
    fun createClubDetailItemMapper(): ClubDetailItemMapper {
        val clubDetailItemMapper = ClubDetailItemMapper()
        clubDetailItemMapper.platformUrl = applicationComponent.platformUrl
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
        val context = applicationComponent.applicationContext
        Preconditions.checkNotNullFromComponent(context)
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
        applicationComponent.primaryColor
        applicationComponent.accentColor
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
        val packageManager = applicationComponent.packageManager
        Preconditions.checkNotNullFromComponent(packageManager)
        zallaFenBeat.packageManager = packageManager
        zallaFenBeat.resourceRetriever = applicationComponent.resourceRetriever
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
        val packageManager = applicationComponent.packageManager
        Preconditions.checkNotNullFromComponent(packageManager)
        zallaFenGo.packageManager = packageManager
        zallaFenGo.userDetails = createUserDetails()
        zallaFenGo.resourceRetriever = applicationComponent.resourceRetriever
        return zallaFenGo
    }

    /**
     * The command factory gets the context before it is attached. The controller's ZallaFenGo
     * is a new instance, not shared with other callers of createZallaFenGo.
     */
    fun createZallaFenGoController(): ZallaFenGoController {
        val zallaFenGoController = ZallaFenGoController()
        val zallaFenGoCommandFactory = ZallaFenGoCommandFactory()
        val context = applicationComponent.context
        Preconditions.checkNotNullFromComponent(context)
        zallaFenGoCommandFactory.context = context
        zallaFenGoController.commandFactory = zallaFenGoCommandFactory
        zallaFenGoController.zallaFenGo = createZallaFenGo()
        applicationComponent.distanceUnit
        zallaFenGoController.userDetails = createUserDetails()
        return zallaFenGoController
    }

    /**
     * The presenter is assigned before the view.
     */
    override fun injectAccessActivity(accessActivity: AccessActivity) {
        accessActivity.accessPresenter = createAccessPresenter()
        applicationComponent.accentColor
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
        activityBrowserPresenter.resourceRetriever = applicationComponent.resourceRetriever
        applicationComponent.primaryColor
        val navigatorActivityUI = NavigatorActivityUI()
        navigatorActivityUI.activity = activityProvider.get()
        activityBrowserPresenter.analyticsInteractor = createAnalyticsInteractor()
        // The equipment repository stores the context from the application component.
        val activityFilterEquipmentItemRepository = ActivityFilterEquipmentItemRepository()
        val context = applicationComponent.context
        Preconditions.checkNotNullFromComponent(context)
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
        applicationComponent.primaryColor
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
        activityDetailInteractor.definitionRepository =
                createActivityDefinitionRepository()
        activityDetailInteractor.instructionRepository = ActivityInstructionRepository()
        activityDetailInteractor.equipmentMapper = ActivityEquipmentMapper()
        activityDetailInteractor.activityFactory = activityFactory()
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
        applicationComponent.platformUrl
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
        Preconditions.checkNotNullFromComponent(applicationComponent.context)
    }

    /**
     * The presenter's fields and then the activity's fields are set directly.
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
        coachMembershipPresenter.appPackage = applicationComponent.appPackage
        coachMembershipPresenter.userRequesterRepository = createUserRequesterRepository()
        // The presenter is injected before the dialog factory.
        activity.presenter = coachMembershipPresenter
        activity.dialogFactory = createDialogFactory()
    }

    /**
     * The session handler comes straight from the application component, so the activity uses
     * the application-wide handler.
     */
    override fun injectScheduleWebviewActivity(activity: ScheduleWebviewActivity): Unit {
        applicationComponent.dimensionConverter
        activity.sessionHandler = applicationComponent.sessionHandler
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
        activity.navigatorZallaFen = createNavigatorExternalDevices()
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
        activity.accentColor = applicationComponent.accentColor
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
        habitIntakePresenter.habitInteractor = habitInteractor()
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
        intakePresenter.resourceRetriever = applicationComponent.resourceRetriever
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
                applicationComponent.resourceRetriever
        trainingSummaryShareOptionsInteractor.activityDurationCalculator =
                ActivityDurationCalculator()
        trainingSummaryShareOptionsInteractor.durationFormatter = createDurationFormatter()
        trainingSummaryShareOptionsInteractor.userDetails = createUserDetails()
        trainingSummaryPresenter.optionsInteractor = trainingSummaryShareOptionsInteractor
        trainingSummaryPresenter.analyticsInteractor = createAnalyticsInteractor()
        trainingSummaryPresenter.userDetails = createUserDetails()
        trainingSummaryPresenter.resourceRetriever = applicationComponent.resourceRetriever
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
        activity.primaryColor = applicationComponent.primaryColor
        activity.accentColor = applicationComponent.accentColor
        applicationComponent.dimensionConverter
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
        vodFilterInteractor.resourceRetriever = applicationComponent.resourceRetriever
        videoWorkoutOverviewPresenter.videoWorkoutVodFilterInteractor = vodFilterInteractor
        val clubFilterInteractor = VideoWorkoutClubFilterInteractor()
        // The club filter gets its own equipment repository, using the shared application
        // context.
        val clubFilterEquipmentItemRepository = ActivityFilterEquipmentItemRepository()
        val context = applicationComponent.context
        Preconditions.checkNotNullFromComponent(context)
        clubFilterEquipmentItemRepository.context = context
        clubFilterInteractor.equipmentItemRepository = clubFilterEquipmentItemRepository
        createVideoWorkoutRetrieveInteractor()
        clubFilterInteractor.resourceRetriever = applicationComponent.resourceRetriever
        videoWorkoutOverviewPresenter.videoWorkoutClubFilterInteractor = clubFilterInteractor
        createNavigator()
        // This NavigatorVideoWorkout is built here rather than taken from createNavigator. It
        // is bound to the same activity through activityProvider.
        val navigatorVideoWorkout = NavigatorVideoWorkout()
        navigatorVideoWorkout.activity = activityProvider.get()
        videoWorkoutOverviewPresenter.navigator = navigatorVideoWorkout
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
                applicationComponent.resourceRetriever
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
        applicationComponent.platformUrl
        professionalProfileEditorPresenter.analyticsInteractor = createAnalyticsInteractor()
        activity.presenter = professionalProfileEditorPresenter
        activity.imageLoader = createImageLoader()
        activity.dialogFactory = createDialogFactory()
        activity.accentColor = applicationComponent.accentColor
        // A new keyboard helper is made for every injection of this activity.
        activity.keyboardHelper = AdjustResizeKeyboardHelper()
    }

    /**
     * Every call returns a new ZallaFenPulse with its own fresh club features and user
     * details.
     */
    fun provideZallaFenPulse(): ZallaFenPulse {
        val ret = ZallaFenPulse()
        ret.clubFeatures = this.createClubFeatures()
        val packageManager = this.applicationComponent.packageManager
        // Fails fast if the application component hands back a null PackageManager, before it
        // is stored on the device model.
        Preconditions.checkNotNullFromComponent(packageManager)
        ret.packageManager = packageManager
        ret.resourceRetriever = this.applicationComponent.resourceRetriever
        ret.userDetails = this.createUserDetails()
        return ret
    }

    /**
     * The Onyx and Onyx SE providers set the same four fields. The only difference is the
     * order in which userDetails and resourceRetriever are assigned.
     */
    fun provideZallaFenOnyx(): ZallaFenOnyx {
        val ret = ZallaFenOnyx()
        ret.clubFeatures = this.createClubFeatures()
        val packageManager = this.applicationComponent.packageManager
        Preconditions.checkNotNullFromComponent(packageManager)
        ret.packageManager = packageManager
        ret.userDetails = this.createUserDetails()
        ret.resourceRetriever = this.applicationComponent.resourceRetriever
        return ret
    }

    fun provideZallaFenOnyxSe(): ZallaFenOnyxSe {
        val ret = ZallaFenOnyxSe()
        ret.clubFeatures = this.createClubFeatures()
        val packageManager = this.applicationComponent.packageManager
        Preconditions.checkNotNullFromComponent(packageManager)
        ret.packageManager = packageManager
        ret.userDetails = this.createUserDetails()
        ret.resourceRetriever = this.applicationComponent.resourceRetriever
        return ret
    }

    /**
     * Builds the SE controller on its own ZallaFenOnyxSe and its own
     * ZallaFenOnyxMeasurementBus. Neither is shared with the presenter or any other caller.
     */
    fun provideZallaFenOnyxSeController(): ZallaFenOnyxSeController {
        val ret = ZallaFenOnyxSeController()
        val context = this.applicationComponent.applicationContext
        Preconditions.checkNotNullFromComponent(context)
        ret.context = context
        ret.zallaFenOnyxSe = this.provideZallaFenOnyxSe()
        ret.measurementBus = ZallaFenOnyxMeasurementBus()
        ret.userDetails = this.createUserDetails()
        return ret
    }

    /**
     * The controller and its user profile packet factory each get a different ZallaFenOnyx
     * from provideZallaFenOnyx(). Two calls here produce two scale objects.
     */
    fun provideZallaFenOnyxController(): ZallaFenOnyxController {
        val ret = ZallaFenOnyxController()
        val context = this.applicationComponent.applicationContext
        Preconditions.checkNotNullFromComponent(context)
        ret.context = context
        ret.zallaFenOnyx = this.provideZallaFenOnyx()
        // The packet factory reads the weight unit system from the application component. The
        // measurement decoder below reads from the same source, so both follow the same unit
        // setting.
        val factory = ZallaFenOnyxUserProfilePacketFactory()
        factory.weightUnitSystem = this.applicationComponent.weightUnitSystem
        factory.scale = this.provideZallaFenOnyx()
        ret.userProfilePacketFactory = factory
        // This bus is a new instance, separate from the one given to
        // ZallaFenOnyxMeasurePresenter.
        ret.zallaFenOnyxMeasurementBus = ZallaFenOnyxMeasurementBus()
        return ret
    }

    /**
     * Assembles three sync tasks for the switcher: coach clients, member permissions and
     * clubs. Every collaborator is created inline, and repeated needs such as user details are
     * built once per use.
     */
    fun provideCoachClubSwitcher(): CoachClubSwitcher {
        val ret = CoachClubSwitcher()
        ret.userDetails = this.createUserDetails()
        ret.switchClub = this.getSwitchClub()
        val task = CoachClientSyncTask()
        val sync = CoachClientSync()
        // The interactor, the sync and the requester each receive their own CoachClientMapper.
        val useCase = CoachClientSyncInteractor()
        useCase.userDetails = this.createUserDetails()
        useCase.mapper = CoachClientMapper()
        sync.syncInteractor = useCase
        sync.coachClientDataMapper = createCoachClientDataMapper()
        sync.mapper = CoachClientMapper()
        // The sync and the requester each get a separate CoachApiClient, each backed by a new
        // monolith Retrofit factory.
        sync.apiClient = this.provideCoachApiClient()
        sync.userDetails = this.createUserDetails()
        val requester = CoachClientRequester()
        requester.apiClient = this.createApiClient()
        requester.mapper = CoachClientMapper()
        requester.coachApiClient = this.provideCoachApiClient()
        sync.coachClientRequester = requester
        sync.addCoachClientRemoteInteractor = this.createAddCoachClientRemoteInteractor()
        sync.repository = createCoachClientRepository()
        sync.dataMapper = createCoachClientDataMapper()
        task.coachClientSync = sync
        task.userDetails = this.createUserDetails()
        ret.coachClientSyncTask = task
        val syncTask = MemberPermissionsSyncTask()
        val permissionRequester = MemberPermissionsRequester()
        permissionRequester.mapper = MemberPermissionsMapper()
        permissionRequester.apiClient = this.provideCoachApiClient()
        syncTask.requester = permissionRequester
        val mapper = MemberPermissionPrefsDataMapper()
        // Constructed but not injected anywhere
        MemberPermissionsRepository()
        syncTask.dataMapper = mapper
        ret.memberPermissionsSyncTask = syncTask
        // Club sync runs in two stages. downloadClubs fetches and maps the clubs, and
        // downloadClubEntities handles banners, app settings and goals.
        val clubSyncTask = ClubSyncTask()
        val downloadClubs = DownloadClubs()
        downloadClubs.clubRequester = this.applicationComponent.clubRequester
        val clubDataMapper = ClubDataMapper()
        // The result of this constructor is discarded and never reaches clubDataMapper.
        ClubJsonModelMapper()
        clubDataMapper.prefsDataMapper = this.applicationComponent.clubPrefsDataMapper
        // Evaluated only for their side effects; the results are not kept
        this.applicationComponent.platformUrl
        this.createImageLoader()
        downloadClubs.clubDataMapper = clubDataMapper
        downloadClubs.clubFeatureDataMapper = ClubFeatureDataMapper()
        downloadClubs.clubSubscribedContentDataMapper = ClubSubscribedContentDataMapper()
        downloadClubs.userDetails = this.createUserDetails()
        clubSyncTask.downloadClubs = downloadClubs
        val downloadClubEntities = DownloadClubEntities()
        // The banner repository and the app settings repository each hold a separate Retrofit
        // API client instance.
        val bannerApiRepository = BannerApiRepository(this.createRetrofitApiClient(), BannerMapper())
        downloadClubEntities.clubBannerSyncTask = ClubBannerSyncTask(bannerApiRepository, BannerDataMapper())
        val appSettingsSyncTask = ClubAppSettingsSyncTask()
        appSettingsSyncTask.clubRepository = this.createClubRepository()
        val apiClient = this.createRetrofitApiClient()
        val clubAppSettingsMapper = ClubAppSettingsMapper()
        clubAppSettingsMapper.navigationItemMapper = NavigationItemMapper()
        // The custom home screen mapper depends on the resource retriever. It is built here
        // rather than at the point where clubAppSettingsMapper is used.
        clubAppSettingsMapper.customHomeScreenSettingsMapper = CustomHomeScreenSettingsMapper(this.applicationComponent.resourceRetriever)
        appSettingsSyncTask.clubAppSettingsRepository = ClubAppSettingsRepository(apiClient, clubAppSettingsMapper)
        val replaceClubAppSettings = ReplaceClubAppSettings()
        replaceClubAppSettings.customHomeScreenSettingsDataMapper = CustomHomeScreenSettingsDataMapper()
        replaceClubAppSettings.navigationItemDataMapper = NavigationItemDataMapper()
        replaceClubAppSettings.clubPrefsDataMapper = ClubPrefsDataMapper()
        appSettingsSyncTask.replaceClubAppSettings = replaceClubAppSettings
        downloadClubEntities.clubAppSettingsSyncTask = appSettingsSyncTask
        // The sync task and the API repository each get a separate ClubGoalMapper. Both carry
        // their own user details.
        val goalSyncTask = ClubGoalSyncTask()
        goalSyncTask.dataMapper = ClubGoalDataMapper()
        val goalMapper = ClubGoalMapper()
        goalMapper.userDetails = this.createUserDetails()
        goalSyncTask.goalMapper = goalMapper
        // ClubGoalApiRepository uses member injection. It is created empty by its factory, and
        // its mapper, user details and Retrofit client are set afterwards through the
        // MembersInjector.
        val goalApiRepository = ClubGoalApiRepository_Factory.newInstance()
        val apiGoalMapper = ClubGoalMapper()
        apiGoalMapper.userDetails = this.createUserDetails()
        ClubGoalApiRepository_MembersInjector.injectClubGoalMapper(goalApiRepository, apiGoalMapper)
        ClubGoalApiRepository_MembersInjector.injectUserDetails(goalApiRepository, this.createUserDetails())
        ClubGoalApiRepository_MembersInjector.injectRetrofitApiClient(goalApiRepository, this.createRetrofitApiClient())
        goalSyncTask.clubGoalApiRepository = goalApiRepository
        goalSyncTask.userDetails = this.createUserDetails()
        downloadClubEntities.clubGoalSyncTask = goalSyncTask
        downloadClubEntities.clubFeatures = this.createClubFeatures()
        downloadClubEntities.userDetails = this.createUserDetails()
        clubSyncTask.downloadClubEntities = downloadClubEntities
        clubSyncTask.clubRepository = this.createClubRepository()
        clubSyncTask.syncBus = SyncBus()
        clubSyncTask.userDetails = this.createUserDetails()
        ret.clubSyncTask = clubSyncTask
        ret.syncWorkerManager = this.createSyncWorkerManager()
        return ret
    }

    /**
     * Each call wraps a new monolith Retrofit factory.
     */
    fun provideCoachApiClient(): CoachApiClient {
        val ret = CoachApiClient()
        ret.retrofitFactory = this.createMonolithRetrofitFactory()
        return ret
    }

    /**
     * proNavigator and homeNavigator are two distinct navigator instances.
     */
    override fun inject(instance: NotificationPermissionActivity) {
        instance.permissionRequester = this.createPermissionRequester()
        instance.proNavigator = this.createNavigator()
        instance.homeNavigator = this.createNavigator()
        instance.clubFeatures = this.createClubFeatures()
        instance.userDetails = this.createUserDetails()
    }

    /**
     * Wires both the Onyx and the Onyx SE measure models into one presenter. Every device
     * object is newly created, so the presenter's scales differ from those held by the
     * controllers.
     */
    override fun injectZallaFenOnyxMeasureActivity(instance: ZallaFenOnyxMeasureActivity) {
        val presenter = ZallaFenOnyxMeasurePresenter()
        // The lifecycle is taken from the provider at injection time. If the provider has no
        // valid value yet, this call fails.
        presenter.lifecycle = this.lifecycleProvider.get()
        val zallaFenOnyxMeasureModel = ZallaFenOnyxMeasureModel()
        zallaFenOnyxMeasureModel.zallaFenOnyxController =
            this.provideZallaFenOnyxController()
        zallaFenOnyxMeasureModel.userDetails = this.createUserDetails()
        val context = this.applicationComponent.applicationContext
        Preconditions.checkNotNullFromComponent(context)
        zallaFenOnyxMeasureModel.context = context
        presenter.measureModel = zallaFenOnyxMeasureModel
        val zallaFenOnyxSeMeasureModel = ZallaFenOnyxSeMeasureModel()
        zallaFenOnyxSeMeasureModel.zallaFenOnyxSeController = this.provideZallaFenOnyxSeController()
        // This ZallaFenOnyxSe is created and then discarded. The presenter gets another one
        // further down.
        this.provideZallaFenOnyxSe()
        val seContext = this.applicationComponent.applicationContext
        Preconditions.checkNotNullFromComponent(seContext)
        zallaFenOnyxSeMeasureModel.context = seContext
        presenter.seMeasureModel = zallaFenOnyxSeMeasureModel
        presenter.navigator = this.createNavigatorExternalDevices()
        val measurementResponseDecoder = ZallaFenOnyxMeasurementResponseDecoder()
        measurementResponseDecoder.weightUnitSystem = this.applicationComponent.weightUnitSystem
        presenter.measurementResponseDecoder = measurementResponseDecoder
        presenter.zallaFenOnyxMeasurementBus = ZallaFenOnyxMeasurementBus()
        presenter.analyticsInteractor = this.createAnalyticsInteractor()
        // The presenter uses applicationComponent.context, whereas both measure models use
        // applicationContext.
        val presenterContext = this.applicationComponent.context
        Preconditions.checkNotNullFromComponent(presenterContext)
        presenter.context = presenterContext
        this.createUserDetails()
        presenter.zallaFenOnyxSe = this.provideZallaFenOnyxSe()
        presenter.zallaFenOnyx = this.provideZallaFenOnyx()
        presenter.bodyMetricFactory = this.createBodyMetricFactory()
        presenter.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter()
        instance.presenter = presenter
        instance.permissionRequester = this.createPermissionRequester()
        instance.dialogFactory = this.createDialogFactory()
    }

    /**
     * The presenter is bound to the lifecycle available at injection time.
     */
    override fun injectProgressOverviewActivity(instance: ProgressOverviewActivity) {
        val progressOverviewPresenter = ProgressOverviewPresenter()
        progressOverviewPresenter.lifecycle = lifecycleProvider.get()
        progressOverviewPresenter.navigator = createNavigator()
        progressOverviewPresenter.analyticsInteractor = createAnalyticsInteractor()
        instance.presenter = progressOverviewPresenter
    }

    /**
     * Injects a large set of services into the settings screen. Most of them are built fresh,
     * and several are duplicated, such as the two external action handlers and the separate
     * sync worker managers.
     */
    override fun injectFitnessSettingsActivity(instance: FitnessSettingsActivity) {
        instance.sessionHandler = this.applicationComponent.sessionHandler
        instance.fitnessNavigator = this.createNavigator()
        instance.reviewDialogPresenter = this.createReviewDialogPresenter()
        instance.syncBus = SyncBus()
        instance.userDetails = this.createUserDetails()
        instance.externalActionHandler = this.createExternalActionHandler()
        instance.resourceRetriever = this.applicationComponent.resourceRetriever
        instance.clubFeatures = this.createClubFeatures()
        this.createDialogFactory()
        // Throws if the application context is null, even though the value itself is not
        // stored here.
        Preconditions.checkNotNullFromComponent(this.applicationComponent.context)
        instance.externalActionhandler = this.createExternalActionHandler()
        instance.syncWorkerManager = this.createSyncWorkerManager()
        instance.dateFormatter = DateFormatter()
        instance.navigator = this.createNavigator()
        instance.userMapper = this.createUserMapper()
        instance.userRequester = this.createUserRequesterRepository()
        val accountStateProvider = SettingsAccountStateProvider()
        accountStateProvider.userDetails = this.createUserDetails()
        this.createSyncWorkerManager()
        accountStateProvider.clubFeatures = this.createClubFeatures()
        instance.fitnessSettingsStateProvider = accountStateProvider
        val overviewProvider = SettingsOverviewProvider()
        overviewProvider.userDetails = this.createUserDetails()
        overviewProvider.syncWorkerManager = this.createSyncWorkerManager()
        overviewProvider.connectionOverviewModel = this.createConnectionOverviewModel()
        overviewProvider.clubFeatures = this.createClubFeatures()
        instance.settingsOverviewProvider = overviewProvider
        instance.networkDetector = this.createNetworkDetector()
        instance.analyticsInteractor = this.createAnalyticsInteractor()
        val credentialsPresenter = CredentialManagerPresenter()
        credentialsPresenter.lifecycle = lifecycleProvider.get()
        instance.credentialManagerPresenter = credentialsPresenter
        instance.clubRepository = this.createClubRepository()
        // UserSettingsRequester gets its apiClient through a property, then its mapper, user
        // details and Retrofit client through the MembersInjector after the factory creates
        // it.
        val userSettingsRequester = UserSettingsRequester_Factory.newInstance()
        userSettingsRequester.apiClient = this.createApiClient()
        val userSettingsMapper = UserSettingsMapper()
        userSettingsMapper.userDetails = this.createUserDetails()
        UserSettingsRequester_MembersInjector.injectMapper(userSettingsRequester, userSettingsMapper)
        UserSettingsRequester_MembersInjector.injectUserDetails(userSettingsRequester, this.createUserDetails())
        UserSettingsRequester_MembersInjector.injectRetrofitApiClient(userSettingsRequester, this.createRetrofitApiClient())
        instance.userSettingsRequester = userSettingsRequester
        instance.deviceRegistrationDataMapper = DeviceRegistrationDataMapper()
        instance.reminderNotificationController = this.createReminderNotificationController()
        // The privacy repository is created by its factory first, then receives its client and
        // mapper through member injection.
        val userPrivacyApiRepository = UserPrivacyApiRepository_Factory.newInstance()
        UserPrivacyApiRepository_MembersInjector.injectRetrofitApiClient(userPrivacyApiRepository, this.createRetrofitApiClient())
        UserPrivacyApiRepository_MembersInjector.injectUserPrivacyMapper(userPrivacyApiRepository, UserPrivacyMapper())
        instance.userPrivacyApiRequester = userPrivacyApiRepository
        // The activity is resolved from the provider at injection time. A later call could
        // return a different instance. The screen takes it as a FragmentActivity.
        instance.activity = this.appCompatActivityProvider.get()
        val supportAccessInteractor = SupportAccessInteractor()
        supportAccessInteractor.userDetails = this.createUserDetails()
        supportAccessInteractor.apiClient = this.createRetrofitApiClient()
        instance.accessInteractor = supportAccessInteractor
        val audioPreferences = AudioPreferences()
        audioPreferences.resourceRetriever = this.applicationComponent.resourceRetriever
        instance.audioPreferences = audioPreferences
        instance.userSettingsPrefsDataMapper = UserSettingsPrefsDataMapper()
        instance.displayDensityInteractor = this.createTrainingSettingsDisplayDensityInteractor()
        instance.syncPermissionInteractor = this.getSyncPermissionInteractor()
        instance.fitnessApiClient = this.createFitnessApiClient()
    }

    /**
     * The notification repository receives its own mapper. The data mapper is handed to the
     * presenter directly.
     */
    override fun injectNotificationCenterActivity(instance: NotificationCenterActivity) {
        val presenter = NotificationCenterPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        val notificationRepository = NotificationRepository()
        notificationRepository.notificationMapper = NotificationMapper()
        presenter.notificationRepository = notificationRepository
        presenter.notificationDataMapper = NotificationDataMapper()
        presenter.syncWorkerManager = createSyncWorkerManager()
        presenter.analyticsInteractor = createAnalyticsInteractor()
        instance.presenter = presenter
        instance.adapter = NotificationCenterAdapter()
    }

    /**
     * The presenter and the activity each receive a different navigator instance.
     */
    override fun injectGroupOverviewActivity(instance: GroupOverviewActivity) {
        val presenter = GroupOverviewPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        val groupOverviewItemRepository = GroupOverviewItemRepository()
        groupOverviewItemRepository.mapper = GroupOverviewItemMapper()
        presenter.groupOverviewItemRepository = groupOverviewItemRepository
        presenter.navigator = createNavigator()
        presenter.syncWorkerManager = createSyncWorkerManager()
        // This SyncBus is created and discarded. The activity's GroupOverviewBus is a separate
        // object.
        SyncBus()
        presenter.analyticsInteractor = createAnalyticsInteractor()
        presenter.apiClient = createRetrofitApiClient()
        presenter.userDetails = createUserDetails()
        presenter.groupMapper = GroupMapper()
        val notificationRepository = NotificationRepository()
        notificationRepository.notificationMapper = NotificationMapper()
        presenter.notificationRepository = notificationRepository
        instance.presenter = presenter
        instance.groupOverviewBus = GroupOverviewBus()
        instance.navigator = createNavigator()
    }

    /**
     * The colors are copied from the application component when injection runs, so later
     * changes there do not reach the activity.
     */
    override fun injectSettingsDetail(instance: HabitSettingsDetailActivity) {
        instance.primaryColor = this.applicationComponent.primaryColor
        instance.accentColor = this.applicationComponent.accentColor
        instance.analyticsInteractor = this.createAnalyticsInteractor()
        instance.habitSettingsDetailInteractor = HabitSettingsDetailInteractor()
        instance.habitDataMapper = HabitDataMapper()
        instance.habitFactory = this.getHabitFactory()
        instance.zallaFenGo = this.createZallaFenGo()
        instance.habitStreakInteractor = this.getHabitStreakInteractor()
    }

    /**
     * NavigatorHabits wraps the current activity and a navigator. habitsNavigator below is a
     * separate navigator instance.
     */
    override fun injectDetail(instance: HabitDetailActivity) {
        instance.dateFormatter = DateFormatter()
        val habitSettingsInteractor = HabitSettingsInteractor()
        // The result of this call is discarded. The habit interactor used by the activity is
        // obtained further down.
        this.habitInteractor()
        habitSettingsInteractor.resourceRetriever = applicationComponent.resourceRetriever
        instance.habitSettingsInteractor = habitSettingsInteractor
        val navigatorHabits = NavigatorHabits()
        navigatorHabits.activity = activityProvider.get()
        navigatorHabits.navigator = createNavigator()
        instance.navigatorHabits = navigatorHabits
        instance.habitWeekInteractor = createHabitWeekInteractor()
        instance.habitStreakInteractor = getHabitStreakInteractor()
        instance.habitsNavigator = createNavigator()
        instance.habitSettingsDetailInteractor = HabitSettingsDetailInteractor()
        instance.zallaFenGo = createZallaFenGo()
        instance.healthConnect = createHealthConnect()
        instance.clubFeatures = createClubFeatures()
        instance.analyticsInteractor = createAnalyticsInteractor()
        instance.userDetails = createUserDetails()
        instance.progressLoggingInteractor = createProgressLoggingInteractor()
        instance.bodyMetricRepository = createBodyMetricRepository()
        instance.bodyMetricDataMapper = createBodyMetricDataMapper()
        instance.habitInteractor = habitInteractor()
        instance.habitCompletedBottomSheetInteractor = getHabitCompletedBottomSheetInteractor()
        instance.activityBrowserResultSimpleHelper = createActivityBrowserResultSimpleHelper()
        instance.editableDataSaveInteractor = getActivityEditableDataSaveInteractor()
        instance.accentColor = applicationComponent.accentColor
    }

    override fun injectProFeaturesActivity(activity: ProFeaturesActivity) {
        val presenter = ProFeaturesPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        presenter.userDetails = createUserDetails()
        presenter.analyticsInteractor = createAnalyticsInteractor()
        activity.presenter = presenter
    }

    /**
     * Builds the whole presenter graph before handing it to the activity. The activity never
     * sees a presenter with unset collaborators.
     */
    override fun injectWorkoutOverviewActivity(activity: WorkoutOverviewActivity) {
        val presenter = WorkoutOverviewPresenter()
        // The lifecycle is read from the provider at injection time. Calling this before the
        // activity has a lifecycle would hand the presenter whatever the provider returns at
        // that moment.
        presenter.lifecycle = lifecycleProvider.get()
        presenter.workoutBus = WorkoutBus()
        presenter.userDetails = createUserDetails()
        presenter.navigator = createNavigator()
        // The interactor gets its plan definition factory and repository before it is attached
        // to the presenter.
        val workoutInteractor = WorkoutInteractor()
        workoutInteractor.elraLorFactory = createElraLorFactory()
        workoutInteractor.elraLorRepository = createElraLorRepository()
        presenter.workoutInteractor = workoutInteractor
        presenter.analyticsInteractor = createAnalyticsInteractor()
        // This filter interactor belongs to the presenter only. A second, separate instance is
        // built further down for the duration filter, so the two never share state.
        val workoutFilterRetrieveInteractor = WorkoutFilterRetrieveInteractor()
        workoutFilterRetrieveInteractor.elraLorRepository = createElraLorRepository()
        presenter.filterRetrieveInteractor = workoutFilterRetrieveInteractor
        val workoutCollectionRetrieveInteractor = WorkoutCollectionRetrieveInteractor()
        workoutCollectionRetrieveInteractor.goalRetrieveInteractor = createGoalRetrieveInteractor()
        workoutCollectionRetrieveInteractor.interactor = createWorkoutPreviewRetrieveInteractor()
        workoutCollectionRetrieveInteractor.resourceRetriever = applicationComponent.resourceRetriever
        workoutCollectionRetrieveInteractor.clubFeatures = createClubFeatures()
        presenter.collectionRetrieveInteractor = workoutCollectionRetrieveInteractor
        presenter.previewInteractor = createWorkoutPreviewRetrieveInteractor()
        // The equipment repository needs a Context from the activity-scoped provider, not the
        // application component.
        val workoutFilterEquipmentItemRepository = WorkoutFilterEquipmentItemRepository()
        workoutFilterEquipmentItemRepository.context = contextProvider.get()
        workoutFilterEquipmentItemRepository.elraLorRepository = createElraLorRepository()
        WorkoutFilterEquipmentItemMapper()
        createClubFeatures()
        createUserDetails()
        val clubSubscribedContentRepository = ClubSubscribedContentRepository()
        val clubSubscribedContentMapper = ClubSubscribedContentMapper()
        createUserDetails()
        clubSubscribedContentRepository.mapper = clubSubscribedContentMapper
        clubSubscribedContentRepository.userDetails = createUserDetails()
        presenter.equipmentItemRepository = workoutFilterEquipmentItemRepository
        presenter.goalRetrieveInteractor = createGoalRetrieveInteractor()
        presenter.resourceRetriever = applicationComponent.resourceRetriever
        // The duration filter interactor gets its own filter retrieve interactor, independent
        // of the presenter's filterRetrieveInteractor.
        val workoutDurationFilterInteractor = WorkoutDurationFilterInteractor()
        workoutDurationFilterInteractor.resourceRetriever = applicationComponent.resourceRetriever
        val workoutFilterRetrieveInteractor2 = WorkoutFilterRetrieveInteractor()
        workoutFilterRetrieveInteractor2.elraLorRepository = createElraLorRepository()
        workoutDurationFilterInteractor.filterInteractor = workoutFilterRetrieveInteractor2
        presenter.workoutDurationFilterInteractor = workoutDurationFilterInteractor
        presenter.clubFeatures = createClubFeatures()
        // Assigned only after every presenter field above is set, so the activity receives a
        // fully wired presenter.
        activity.presenter = presenter
        createDialogFactory()
        activity.becomeProController = createBecomeProController()
        applicationComponent.accentColor
        activity.navigator = createNavigator()
        createUserDetails()
    }

    /**
     * Only the image loader and user details are supplied here. Any other field the activity
     * declares stays at its default.
     */
    override fun injectHeaderImageViewActivity(activity: HeaderImageViewActivity) {
        activity.imageLoader = createImageLoader()
        activity.userDetails = createUserDetails()
    }

    /**
     * Builds a fresh IabInteractor per call, each with its own BillingClient.Builder taken
     * from the provider. Two callers therefore never share one builder.
     */
    fun createCoachIabInteractor(): CoachIabInteractor {
        val coachIabInteractor = CoachIabInteractor()
        val iabInteractor = IabInteractor()
        // The builder comes from the activity-scoped provider, so billing setup follows the
        // activity that owns this component.
        iabInteractor.billingClientBuilder = billingClientBuilderProvider.get()
        coachIabInteractor.iabInteractor = iabInteractor
        coachIabInteractor.coachMembershipInteractor = CoachMembershipInteractor()
        coachIabInteractor.userDetails = createUserDetails()
        coachIabInteractor.paymentDataMapper = IABPaymentDataMapper()
        return coachIabInteractor
    }

    /**
     * Returns a new detector on every call. The presenter and the activity in the challenge
     * screen each hold a different instance.
     */
    fun createNetworkDetector(): NetworkDetector {
        val networkDetector = NetworkDetector()
        val context = applicationComponent.context
        // The context is checked before it is stored on the detector.
        Preconditions.checkNotNullFromComponent(context)
        networkDetector.context = context
        return networkDetector
    }

    /**
     * Wires the shared base-activity fields. A new SyncBus is created here, so this activity's
     * bus is not the same object as any bus created in other inject methods.
     */
    override fun injectFitnessBaseActivity(activity: FitnessBaseActivity) {
        activity.sessionHandler = applicationComponent.sessionHandler
        activity.fitnessNavigator = createNavigator()
        activity.reviewDialogPresenter = createReviewDialogPresenter()
        activity.syncBus = SyncBus()
        activity.userDetails = createUserDetails()
        activity.externalActionhandler = createExternalActionHandler()
        activity.resourceRetriever = applicationComponent.resourceRetriever
    }

    /**
     * The club requester repository is created through its generated factory and then filled
     * in by its members injector. The mapper, API client and user details are injected in that
     * order before the repository reaches the presenter.
     */
    override fun injectClubDetailActivity(activity: ClubDetailActivity) {
        activity.dialogFactory = createDialogFactory()
        val clubDetailPresenter = ClubDetailPresenter()
        clubDetailPresenter.lifecycle = lifecycleProvider.get()
        clubDetailPresenter.userDetails = createUserDetails()
        clubDetailPresenter.clubRepository = createClubRepository()
        val clubRequesterRepository = ClubRequesterRepository_Factory.newInstance()
        val clubMapper = ClubMapper()
        // The club mapper needs both its feature mapper and its subscribed-content mapper set
        // before it is injected into the repository.
        clubMapper.clubFeatureMapper = ClubFeatureMapper()
        val clubSubscribedContentMapper = ClubSubscribedContentMapper()
        createUserDetails()
        clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper
        ClubRequesterRepository_MembersInjector.injectClubMapper(clubRequesterRepository, clubMapper)
        ClubRequesterRepository_MembersInjector.injectRetrofitApiClient(clubRequesterRepository, createRetrofitApiClient())
        ClubRequesterRepository_MembersInjector.injectUserDetails(clubRequesterRepository, createUserDetails())
        clubDetailPresenter.clubRequesterRepository = clubRequesterRepository
        clubDetailPresenter.syncWorkerManager = createSyncWorkerManager()
        clubDetailPresenter.switchClub = getSwitchClub()
        clubDetailPresenter.networkDetector = createNetworkDetector()
        clubDetailPresenter.clubDetailItemMapper = createClubDetailItemMapper()
        clubDetailPresenter.analyticsInteractor = createAnalyticsInteractor()
        clubDetailPresenter.navigator = createNavigator()
        activity.presenter = clubDetailPresenter
    }

    /**
     * The create interactor pairs a data mapper with a barcode validator. The presenter is
     * given to the activity only after the interactor is attached.
     */
    override fun injectCheckInBarcodeCreateActivity(activity: CheckInCheckInBarcodeCreateActivity) {
        val checkInBarcodeCreatePresenter = CheckInBarcodeCreatePresenter()
        checkInBarcodeCreatePresenter.lifecycle = lifecycleProvider.get()
        val checkInBarcodeCreateInteractor = CheckInBarcodeCreateInteractor()
        checkInBarcodeCreateInteractor.mCheckInBarcodeDataMapper = CheckInBarcodeDataMapper()
        checkInBarcodeCreateInteractor.mBarcodeValidator = BarcodeValidator()
        checkInBarcodeCreatePresenter.checkInBarcodeCreateInteractor = checkInBarcodeCreateInteractor
        checkInBarcodeCreatePresenter.navigator = createNavigator()
        checkInBarcodeCreatePresenter.analyticsInteractor = createAnalyticsInteractor()
        activity.presenter = checkInBarcodeCreatePresenter
    }

    /**
     * Each device model is created fresh for this overview. The application context is checked
     * before the model is returned, even though the model does not store it.
     */
    fun createConnectionDeviceOverviewModel(): ConnectionDeviceOverviewModel {
        val connectionDeviceOverviewModel = ConnectionDeviceOverviewModel()
        createUserDetails()
        connectionDeviceOverviewModel.zallaFenOnyx = provideZallaFenOnyx()
        connectionDeviceOverviewModel.zallaFenOnyxSe = provideZallaFenOnyxSe()
        connectionDeviceOverviewModel.zallaFenGo = createZallaFenGo()
        connectionDeviceOverviewModel.zallaFenBeat = createZallaFenBeat()
        connectionDeviceOverviewModel.zallaFenPulse = provideZallaFenPulse()
        connectionDeviceOverviewModel.polarDevice = newPolarDevice()
        connectionDeviceOverviewModel.garminDevice = createGarminDevice()
        connectionDeviceOverviewModel.myzoneDevice = createMyzoneDevice()
        connectionDeviceOverviewModel.otherOpenBluetoothDevice = createOtherOpenBluetoothDevice()
        createClubFeatures()
        connectionDeviceOverviewModel.bluetoothDeviceBondInteractor = createBluetoothDeviceBondInteractor()
        Preconditions.checkNotNullFromComponent(applicationComponent.context)
        return connectionDeviceOverviewModel
    }

    /**
     * Not an inject method. It returns a new onboarding presenter each time it is called.
     */
    fun createOnboardingPresenter(): OnboardingPresenter {
        val onboardingPresenter = OnboardingPresenter()
        onboardingPresenter.lifecycle = lifecycleProvider.get()
        onboardingPresenter.navigator = createNavigator()
        onboardingPresenter.analyticsInteractor = createAnalyticsInteractor()
        onboardingPresenter.postIntakeNavigator = createPostIntakeNavigator()
        return onboardingPresenter
    }

    /**
     * The mapper gets its resource retriever before it is assigned to the activity. The
     * definition repository set on the activity is a separate instance from the one created a
     * few lines earlier.
     */
    override fun injectBodyMetricCompositionActivity(activity: BodyMetricCompositionActivity) {
        val measurementDataMapper = MeasurementDataMapper()
        BmiInteractor()
        measurementDataMapper.resourceRetriever = applicationComponent.resourceRetriever
        createUserDetails()
        createBodyMetricDefinitionRepository()
        activity.measurementDataMapper = measurementDataMapper
        activity.userDetails = createUserDetails()
        activity.bodyMetricRepository = createBodyMetricRepository()
        activity.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
        activity.clubFeatures = createClubFeatures()
        activity.navigator = createNavigator()
        activity.imageLoader = createImageLoader()
    }

    /**
     * The QR presenter takes the crypt library and primary colour straight from the
     * application component, while repositories and interactors are built fresh for this
     * screen.
     */
    override fun inject(activity: QrCodeGeneratorActivity) {
        val presenter = QrCodeGeneratorPresenter()
        presenter.lifecycle = lifecycleProvider.get()
        presenter.clubRepository = createClubRepository()
        createClubMemberRepository()
        presenter.primaryColor = applicationComponent.primaryColor
        presenter.userDetails = createUserDetails()
        // cryptLib is shared application-wide, unlike most collaborators here, which are
        // created per call.
        presenter.cryptLib = applicationComponent.cryptLib
        presenter.analyticsInteractor = createAnalyticsInteractor()
        val qrCodeGeneratorRetrieveInteractor = QrCodeGeneratorRetrieveInteractor()
        qrCodeGeneratorRetrieveInteractor.resourceRetriever = applicationComponent.resourceRetriever
        // The retrieve interactor needs user credentials and user details to build what the
        // presenter displays.
        qrCodeGeneratorRetrieveInteractor.userCredentialsProvider = createUserCredentialsProvider()
        qrCodeGeneratorRetrieveInteractor.userDetails = createUserDetails()
        qrCodeGeneratorRetrieveInteractor.microservicesNetworkingFactory = createMicroservicesNetworkingFactory()
        presenter.qrCodeGeneratorRetrieveInteractor = qrCodeGeneratorRetrieveInteractor
        presenter.resourceRetriever = applicationComponent.resourceRetriever
        activity.presenter = presenter
        activity.qrCodeGenerator = QrCodeGenerator()
        activity.imageLoader = createImageLoader()
        activity.dialogFactory = createDialogFactory()
    }

    /**
     * The comment, image and poll repositories are created by their generated factories and
     * then populated by their members injectors, each with its own Retrofit client from
     * createRetrofitApiClient.
     */
    override fun injectPostDetailActivity(activity: PostDetailActivity) {
        activity.userDetails = createUserDetails()
        activity.socialUpdateRepository = getSocialUpdateApiRepository()
        // The Retrofit client and the comment mapper must both be injected before the
        // repository is handed to the activity.
        val commentRepository = CommentRepository_Factory.newInstance()
        CommentRepository_MembersInjector.injectRetrofitApiClient(commentRepository, createRetrofitApiClient())
        CommentRepository_MembersInjector.injectCommentMapper(commentRepository, CommentMapper())
        activity.commentRepository = commentRepository
        activity.userCompactApiRepository = createUserCompactApiRepository()
        activity.messageApiRepository = createMessageApiRepository()
        activity.imageLoader = createImageLoader()
        activity.reportPresenter = createReportPresenter()
        val streamItemLikersInteractor = StreamItemLikersInteractor()
        streamItemLikersInteractor.userDetails = createUserDetails()
        streamItemLikersInteractor.resourceRetriever = applicationComponent.resourceRetriever
        newMessageRequester()
        streamItemLikersInteractor.userCompactApiRepository = createUserCompactApiRepository()
        activity.streamItemLikersInteractor = streamItemLikersInteractor
        activity.deeplinkHandler = createDeeplinkHandler()
        activity.externalActionHandler = createExternalActionHandler()
        activity.imageInteractor = createFitnessImageInteractor()
        activity.permissionRequester = createPermissionRequester()
        // Only the API client is injected into the image repository.
        val imageApiRepository = ImageApiRepository_Factory.newInstance()
        ImageApiRepository_MembersInjector.injectApiClient(imageApiRepository, createRetrofitApiClient())
        activity.imageApiRepository = imageApiRepository
        activity.navigator = createNavigator()
        activity.durationFormatter = createDurationFormatter()
        activity.baseApiClient = createBaseApiClient()
        // The poll repository needs both a Retrofit client and user details.
        val pollApiRepository = PollApiRepository_Factory.newInstance()
        PollApiRepository_MembersInjector.injectRetrofitApiClient(pollApiRepository, createRetrofitApiClient())
        PollApiRepository_MembersInjector.injectUserDetails(pollApiRepository, createUserDetails())
        activity.pollApiRepository = pollApiRepository
        activity.dateFormatter = DateFormatter()
        activity.networkDetector = createNetworkDetector()
    }

    /**
     * Nests a freshly built device overview model and an external connection model. Fitbit and
     * LifeFitness each get their own club features and user details instances.
     */
    fun createConnectionOverviewModel(): ConnectionOverviewModel {
        val connectionOverviewModel = ConnectionOverviewModel()
        connectionOverviewModel.connectionDeviceOverviewModel = createConnectionDeviceOverviewModel()
        val connectionExternalOverviewModel = ExternalConnectionOverviewModel()
        val fitbit = Fitbit()
        fitbit.clubFeatures = createClubFeatures()
        fitbit.userDetails = createUserDetails()
        fitbit.resourceRetriever = applicationComponent.resourceRetriever
        connectionExternalOverviewModel.fitbit = fitbit
        val lifeFitness = LifeFitness()
        lifeFitness.clubFeatures = createClubFeatures()
        lifeFitness.userDetails = createUserDetails()
        lifeFitness.resourceRetriever = applicationComponent.resourceRetriever
        connectionExternalOverviewModel.lifeFitness = lifeFitness
        connectionExternalOverviewModel.healthConnect = createHealthConnect()
        connectionOverviewModel.connectionExternalOverviewModel = connectionExternalOverviewModel
        return connectionOverviewModel
    }

    /**
     * The habits navigator wraps the general navigator and needs the current Activity from the
     * activity-scoped provider.
     */
    override fun injectLibrary(habitLibraryActivity: HabitLibraryActivity) {
        habitLibraryActivity.habitInteractor = habitInteractor()
        val navigatorHabits = NavigatorHabits()
        navigatorHabits.activity = activityProvider.get()
        navigatorHabits.navigator = createNavigator()
        habitLibraryActivity.navigator = navigatorHabits
        habitLibraryActivity.analyticsInteractor = createAnalyticsInteractor()
        habitLibraryActivity.accentColor = applicationComponent.accentColor
        habitLibraryActivity.userDetails = createUserDetails()
    }

    /**
     * The package manager from the application component is checked before it is stored.
     */
    fun createOtherOpenBluetoothDevice(): OtherOpenBluetoothDevice {
        val otherOpenBluetoothDevice = OtherOpenBluetoothDevice()
        otherOpenBluetoothDevice.clubFeatures = createClubFeatures()
        val packageManager = applicationComponent.packageManager
        Preconditions.checkNotNullFromComponent(packageManager)
        otherOpenBluetoothDevice.packageManager = packageManager
        otherOpenBluetoothDevice.resourceRetriever = applicationComponent.resourceRetriever
        otherOpenBluetoothDevice.userDetails = createUserDetails()
        return otherOpenBluetoothDevice
    }

    /**
     * The presenter and the activity each receive separately created network detectors and
     * navigators. The challenge card model gets its own challenge requester, separate from the
     * retrieve interactor's.
     */
    override fun injectChallengeOverviewActivity(activity: ChallengeOverviewActivity) {
        createImageLoader()
        activity.userDetails = createUserDetails()
        activity.clubFeatures = createClubFeatures()
        activity.navigator = createNavigator()
        activity.networkDetector = createNetworkDetector()
        applicationComponent.softKeyboardController
        val challengeOverviewPresenter = ChallengeOverviewPresenter()
        challengeOverviewPresenter.lifecycle = lifecycleProvider.get()
        challengeOverviewPresenter.networkDetector = createNetworkDetector()
        challengeOverviewPresenter.userDetails = createUserDetails()
        val challengeOverviewRetrieveInteractor = ChallengeOverviewRetrieveInteractor()
        challengeOverviewRetrieveInteractor.challengeRequester = createChallengeRequester()
        challengeOverviewRetrieveInteractor.userDetails = createUserDetails()
        challengeOverviewPresenter.retrieveInteractor = challengeOverviewRetrieveInteractor
        SyncBus()
        challengeOverviewPresenter.resourceRetriever = applicationComponent.resourceRetriever
        challengeOverviewPresenter.analyticsInteractor = createAnalyticsInteractor()
        challengeOverviewPresenter.navigator = createNavigator()
        challengeOverviewPresenter.syncWorkerManager = createSyncWorkerManager()
        val challengeCardModel = ChallengeCardModel()
        challengeCardModel.userDetails = createUserDetails()
        challengeCardModel.challengeRequester = createChallengeRequester()
        challengeOverviewPresenter.challengeCardModel = challengeCardModel
        activity.presenter = challengeOverviewPresenter
        createDialogFactory()
    }

    /**
     * The interactor uses the application-wide SQLite database handle together with freshly
     * created repository, calculator and mapper instances.
     */
    fun createCopyActivitiesInteractor(): CopyActivitiesInteractor {
        val copyActivitiesInteractor = CopyActivitiesInteractor()
        copyActivitiesInteractor.db = applicationComponent.sqliteDatabase
        copyActivitiesInteractor.activityInfoRepository = getActivityInfoRepository()
        copyActivitiesInteractor.activityCalorieCalculator = createActivityCalorieCalculator()
        copyActivitiesInteractor.activityDataMapper = createActivityDataMapper()
        copyActivitiesInteractor.userDetails = createUserDetails()
        return copyActivitiesInteractor
    }

    /**
     * Uses the application context, not the activity context, and checks it before assignment.
     */
    fun createPermissionChecker(): PermissionChecker {
        val permissionChecker = PermissionChecker()
        val context = applicationComponent.applicationContext
        Preconditions.checkNotNullFromComponent(context)
        permissionChecker.context = context
        return permissionChecker
    }

    /**
     * The speed and distance units are read once at injection time and stored on the item
     * mapper. A unit change made later is not seen by this mapper instance.
     */
    override fun injectActivityHistoryActivity(routerActivityHistoryActivity: ActivityHistoryActivity) {
        val activityHistoryPresenter = ActivityHistoryPresenter()
        activityHistoryPresenter.lifecycle = lifecycleProvider.get()
        val activityHistoryRetrieveInteractor = ActivityHistoryRetrieveInteractor()
        activityHistoryRetrieveInteractor.definitionRepository = createActivityDefinitionRepository()
        val activityHistoryRepository = ActivityHistoryRepository()
        activityHistoryRepository.userDetails = createUserDetails()
        val activityHistoryItemMapper = ActivityHistoryItemMapper()
        activityHistoryItemMapper.speedUnit = applicationComponent.speedUnit
        activityHistoryItemMapper.distanceUnit = applicationComponent.distanceUnit
        activityHistoryItemMapper.durationFormatter = createDurationFormatter()
        activityHistoryRepository.activityHistoryItemMapper = activityHistoryItemMapper
        activityHistoryRetrieveInteractor.activityHistoryRepository = activityHistoryRepository
        activityHistoryPresenter.retrieveInteractor = activityHistoryRetrieveInteractor
        activityHistoryPresenter.analyticsInteractor = createAnalyticsInteractor()
        routerActivityHistoryActivity.presenter = activityHistoryPresenter
        routerActivityHistoryActivity.activityHistoryBus = ActivityHistoryBus()
    }

    /**
     * The group API repository is built through its generated factory and members injector.
     * Its Retrofit client is a separate instance from the one given to the detail interactor.
     */
    override fun injectGroupDetailActivity(activity: GroupDetailActivity) {
        createDialogFactory()
        activity.networkDetector = createNetworkDetector()
        val groupApiRepository = GroupApiRepository_Factory.newInstance()
        GroupApiRepository_MembersInjector.injectRetrofitApiClient(groupApiRepository, createRetrofitApiClient())
        GroupApiRepository_MembersInjector.injectGroupMapper(groupApiRepository, GroupMapper())
        activity.groupApiRepository = groupApiRepository
        val groupDetailInteractor = GroupDetailInteractor()
        // This group repository gets its own GroupMapper, separate from the one injected into
        // the API repository.
        val groupRepository = GroupRepository()
        groupRepository.groupMapper = GroupMapper()
        groupDetailInteractor.groupRepository = groupRepository
        newMessageRequester()
        GroupMapper()
        GroupDataMapper()
        groupDetailInteractor.retrofitApiClient = createRetrofitApiClient()
        groupDetailInteractor.userDetails = createUserDetails()
        activity.groupDetailInteractor = groupDetailInteractor
        activity.userCompactMapper = UserCompactMapper()
        activity.navigator = createNavigator()
        activity.deeplinkHandler = createDeeplinkHandler()
        activity.analyticsInteractor = createAnalyticsInteractor()
        activity.messageApiRepository = createMessageApiRepository()
        activity.userDetails = createUserDetails()
        activity.imageLoader = createImageLoader()
        activity.blockUserInteractor = BlockUserInteractor()
        activity.durationFormatter = createDurationFormatter()
        activity.socialUpdateApiRepository = getSocialUpdateApiRepository()
        activity.baseApiClient = createBaseApiClient()
        activity.dateFormatter = DateFormatter()
        // This poll repository is wired the same way as in the post detail screen, with a
        // Retrofit client and user details.
        val pollApiRepository = PollApiRepository_Factory.newInstance()
        PollApiRepository_MembersInjector.injectRetrofitApiClient(pollApiRepository, createRetrofitApiClient())
        PollApiRepository_MembersInjector.injectUserDetails(pollApiRepository, createUserDetails())
        activity.pollApiRepository = pollApiRepository
    }

    /**
     * The finder and back-stack buses are new instances per injection, so they are scoped to
     * this activity.
     */
    override fun injectPrideRelActivity(activity: PrideRelActivity) {
        activity.permissionRequester = createPermissionRequester()
        activity.clubRepository = createClubRepository()
        activity.navigator = createNavigator()
        activity.clubDetailItemMapper = createClubDetailItemMapper()
        activity.userDetails = createUserDetails()
        activity.accentColor = applicationComponent.accentColor
        activity.prideRelBus = PrideRelBus()
        activity.fragmentBackStackHandlerBus = FragmentBackStackHandlerBus()
        activity.retrofitApiClient = createRetrofitApiClient()
        activity.analyticsInteractor = createAnalyticsInteractor()
    }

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
      val context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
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
      exploreSearchActivity.fitnessNavigator = createNavigator()
      exploreSearchActivity.reviewDialogPresenter = createReviewDialogPresenter()
      exploreSearchActivity.syncBus = SyncBus()
      exploreSearchActivity.userDetails = createUserDetails()
      exploreSearchActivity.externalActionhandler = createExternalActionHandler()
      exploreSearchActivity.resourceRetriever = applicationComponent.resourceRetriever
      val presenter = ExploreSearchPresenter()
      // The lifecycle is taken from the provider so the presenter follows the lifecycle of the
      // activity currently being injected.
      presenter.lifecycle = lifecycleProvider.get()
      val interactor = ExploreSearchInteractor()
      interactor.activityRepository = createActivityBrowserItemRepository()
      interactor.workoutPreviewRetrieveInteractor = createWorkoutPreviewRetrieveInteractor()
      interactor.challengeRequester = createChallengeRequester()
      interactor.userDetails = createUserDetails()
      interactor.resourceRetriever = applicationComponent.resourceRetriever
      interactor.clubFeatures = createClubFeatures()
      scheduleRetrieveInteractor()
      // EventExploreItemInteractor is built inline rather than through a factory method. Its
      // schedule retrieve interactor comes from getScheduleRetrieveInteractor, while its mapper,
      // user details and club features are fresh instances.
      val eventExploreItemInteractor = EventExploreItemInteractor()
      // The get* prefix, as opposed to create*, marks the accessors that are used where one held
      // instance is expected. Other members here receive it rather than a new copy.
      eventExploreItemInteractor.retrieveInteractor = scheduleRetrieveInteractor()
      eventExploreItemInteractor.eventMapper = createScheduleEventMapper()
      eventExploreItemInteractor.userDetails = createUserDetails()
      eventExploreItemInteractor.clubFeatures = createClubFeatures()
      interactor.eventExploreItemInteractor = eventExploreItemInteractor
      interactor.videoWorkoutRetrieveInteractor = createVideoWorkoutRetrieveInteractor()
      interactor.imageLoader = createImageLoader()
      presenter.searchInteractor = interactor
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
      recentSearchInteractor.resourceRetriever = applicationComponent.resourceRetriever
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
      becomeProPlatformActivity.presenter = createWebPagePresenter()
      becomeProPlatformActivity.externalActionHandler = createExternalActionHandler()
      becomeProPlatformActivity.permissionRequester = createPermissionRequester()
      becomeProPlatformActivity.keyboardHelper = AdjustResizeKeyboardHelper()
      becomeProPlatformActivity.userDetails = createUserDetails()
      becomeProPlatformActivity.platformUrl = applicationComponent.platformUrl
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
      FitpointsApiRepository().retrofitApiClient = createRetrofitApiClient()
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
      listItemMapper.repository = createBodyMetricDefinitionRepository()
      // The formatter is created and fully set up before being attached to the list item mapper.
      val formatter = BodyMetricValueUnitFormatter()
      formatter.durationFormatter = createDurationFormatter()
      formatter.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter()
      listItemMapper.bodyMetricValueUnitFormatter = formatter
      createBodyMetricUnitSystemConverter()
      model.bodyCompositionListItemMapper = listItemMapper
      presenter.model = model
      createNavigatorExternalDevices()
      // The presenter receives the general Navigator.
      val navigator: Navigator = createNavigator()
      presenter.navigatorExternalDevices = navigator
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
      factory.accentColor = applicationComponent.accentColor
      factory.resourceRetriever = applicationComponent.resourceRetriever
      applicationComponent.speedUnit
      applicationComponent.distanceUnit
      return factory
    }

    /**
     * The plan definition factory gets its own ElraLorRepository, and with it a separate
     * ElraLorMapper and ClubSubscribedContentRepository.
     */
    fun createElraLorFactory(): ElraLorFactory {
      val factory = ElraLorFactory()
      factory.elraLorRepository = createElraLorRepository()
      factory.resourceRetriever = applicationComponent.resourceRetriever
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
      dataMapper.mapper = MedicalInfoMapper()
      model.dataMapper = dataMapper
      createUserDetails()
      presenter.model = model
      presenter.resourceRetriever = applicationComponent.resourceRetriever
      presenter.navigator = createNavigator()
      val factory = MedicalInfoFactory()
      factory.coachClientRepository = createCoachClientRepository()
      presenter.factory = factory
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
      presenter.customAccessPresenter = createCmaCustomAccessPresenter()
      presenter.analyticsInteractor = createAnalyticsInteractor()
      presenter.dateFormatter = DateFormatter()
      cmaCustomRegistrationActivity.presenter = presenter
      createUserDetails()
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
      mapper.resourceRetriever = applicationComponent.resourceRetriever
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
      presenter.resourceRetriever = applicationComponent.resourceRetriever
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
      briroToActivity.accentColor = applicationComponent.accentColor
      briroToActivity.primaryColor = applicationComponent.primaryColor
      applicationComponent.dimensionConverter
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
      briroToActivity.activateClientCoachClientPresenter = activateCoachClientPresenter
    }

    /**
     * The colours are read from the application component before the presenter is built. The
     * presenter gets the application context, not the activity context.
     */
    override fun injectCoachAntSessionActivity(coachAntSessionActivity: CoachAntSessionActivity) {
      coachAntSessionActivity.imageLoader = createImageLoader()
      val applicationComponent = this.applicationComponent
      coachAntSessionActivity.primaryColor = applicationComponent.primaryColor
      coachAntSessionActivity.accentColor = applicationComponent.accentColor
      createClubFeatures()
      coachAntSessionActivity.autologinUrlGenerator = createAutologinUrlGenerator()
      val presenter = CoachAntSessionPresenter()
      presenter.lifecycle = lifecycleProvider.get()
      // getApplicationContext is a different accessor from the getContext used in
      // createDeeplinkHandler and createDiaryItemInteractor.
      val context = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(context)
      presenter.applicationContext = context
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
      composePostActivity.fitnessNavigator = createNavigator()
      composePostActivity.reviewDialogPresenter = createReviewDialogPresenter()
      composePostActivity.syncBus = SyncBus()
      composePostActivity.userDetails = createUserDetails()
      composePostActivity.externalActionhandler = createExternalActionHandler()
      composePostActivity.resourceRetriever = applicationComponent.resourceRetriever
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
      interactor.diaryVideoWorkoutItemInteractor = videoWorkoutItemInteractor
      interactor.habitWeekInteractor = createHabitWeekInteractor()
      val applicationComponent = this.applicationComponent
      // The context comes from the application component.
      val context = applicationComponent.context
      Preconditions.checkNotNullFromComponent(context)
      interactor.context = context
      interactor.progressLoggingInteractor = createProgressLoggingInteractor()
      val activityItemRepository = DiaryActivityItemRepository()
      val dayInfoMapper = DiaryDayInfoMapper()
      dayInfoMapper.resourceRetriever = applicationComponent.resourceRetriever
      dayInfoMapper.userDetails = createUserDetails()
      // The GPS path interactor is finished before the day info mapper takes it, and the mapper is
      // finished before the activity item repository takes it.
      val gpsPathInteractor = TrainingSessionGpsPathInteractor()
      gpsPathInteractor.userDetails = createUserDetails()
      dayInfoMapper.pathInteractor = gpsPathInteractor
      activityItemRepository.dayInfoMapper = dayInfoMapper
      activityItemRepository.userDetails = createUserDetails()
      interactor.diaryActivityItemRepository = activityItemRepository
      interactor.diaryEventItemInteractor = createDiaryEventItemInteractor()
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
      applicationComponent.dimensionConverter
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
      applicationComponent.dimensionConverter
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
      userLikersActivity.likersPresenter = presenter
    }

    /**
     * Each DurationFormatter gets the resource retriever of the application component and nothing
     * else.
     */
    fun createDurationFormatter(): DurationFormatter {
      val durationFormatter: DurationFormatter = DurationFormatter()
      durationFormatter.resourceRetriever = applicationComponent.resourceRetriever
      return durationFormatter
    }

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
        sessionHandler = applicationComponent.sessionHandler
        // A new SyncBus per injection; nothing in this component shares one with other screens.
        syncBus = SyncBus()
        registerNewCoachBus = RegisterNewCoachBus()
        userDetails = createUserDetails()
        coachClubSwitcher = provideCoachClubSwitcher()
        analyticsInteractor = createAnalyticsInteractor()
      }
      instance.dimensionConverter = applicationComponent.dimensionConverter
      instance.accentColor = applicationComponent.accentColor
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
          resourceRetriever = applicationComponent.resourceRetriever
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
      applicationComponent.accentColor
    }

    /**
     * Not an inject override; returns a newly built PolarDevice on each call, with its own club
     * features and user details.
     */
    fun newPolarDevice(): PolarDevice {
      val device = PolarDevice()
      device.clubFeatures = createClubFeatures()
      val packageManager = applicationComponent.packageManager
      // Fails fast when the application component returns null for the package manager, so
      // PolarDevice never receives a null one.
      Preconditions.checkNotNullFromComponent(packageManager)
      device.packageManager = packageManager
      device.resourceRetriever = applicationComponent.resourceRetriever
      device.userDetails = createUserDetails()
      return device
    }

    override fun injectFitnessProgressTrackerDetailActivity(instance: FitnessProgressTrackerDetailActivity) {
      // The activity gets two presenters: one from createProgressTrackerDetailPresenter() and a
      // separately built FitnessProgressTrackerDetailPresenter below.
      instance.presenter = createProgressTrackerDetailPresenter()
      instance.accentColor = applicationComponent.accentColor
      // Dialog factory and unit converter are built but not stored on the activity.
      createDialogFactory()
      createBodyMetricUnitSystemConverter()
      instance.userDetails = createUserDetails()
      instance.becomeProController = createBecomeProController()
      instance.fitnessPresenter = FitnessProgressTrackerDetailPresenter().apply {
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
      applicationComponent.primaryColor
      instance.accentColor = applicationComponent.accentColor
      instance.dialogFactory = createDialogFactory()
    }

    override fun injectLoadingIntakeActivity(instance: LoadingIntakeActivity) {
      instance.presenter = LoadingIntakePresenter().apply {
        lifecycle = lifecycleProvider.get()
        syncWorkerManager = createSyncWorkerManager()
        // Club features and habit interactor are fetched without assignment, so the loading
        // presenter holds only lifecycle and sync worker manager from this block.
        createClubFeatures()
        habitInteractor()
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
      accessRequester = applicationComponent.accessRequester
      userRequesterRepository = createUserRequesterRepository()
      userDetails = createUserDetails()
    }

    /**
     * Wraps the general navigator together with habit, club and permission state for routing after
     * intake; a new instance per call.
     */
    fun createPostIntakeNavigator(): PostIntakeNavigator = PostIntakeNavigator().apply {
      navigator = createNavigator()
      habitInteractor = habitInteractor()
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
        diaryDayInteractor = ActivityDiaryDayInteractor().apply {
          repository = ActivityDiaryDayItemRepository().apply {
            mapper = ActivityDiaryDayItemMapper().apply {
              resourceRetriever = applicationComponent.resourceRetriever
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
            resourceRetriever = applicationComponent.resourceRetriever
          }
          linkedActivitiesListItemGrouper = LinkedActivitiesListItemGrouper()
          userDetails = createUserDetails()
          copyActivitiesInteractor = createCopyActivitiesInteractor()
        }
        navigator = createNavigator()
        navigatorExternalDevices = createNavigatorExternalDevices()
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
          resourceRetriever = applicationComponent.resourceRetriever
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
        activityFactory()
        futurePlanDayRemoveInteractor = ActivityDiaryDayFuturePlanDayRemoveInteractor().apply {
          activityRepository = createActivityRepository()
          userDetails = createUserDetails()
          activityDataMapper = createActivityDataMapper()
        }
        activityStatisticsInteractor = ActivityStatisticsInteractor().apply {
          activityDurationCalculator = ActivityDurationCalculator()
        }
        // Must come from the same activity as lifecycleProvider; the presenter keeps it as a
        // field, so it lives as long as the presenter.
        activity = fragmentActivityProvider.get()
        trainingDetailBottomMenuPresenter = TrainingDetailBottomMenuPresenter().apply {
          // The menu presenter uses its own validator, distinct from the one discarded in the
          // select interactor above.
          selectionLinkableValidator = SelectionLinkableValidator()
          resourceRetriever = applicationComponent.resourceRetriever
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
        oneRMCalculator = ActivityPlayerPageModel().apply {
          activityInfoRepository = getActivityInfoRepository()
          activityDataMapper = createActivityDataMapper()
          activityRepository = createActivityRepository()
        }
        displayDensityInteractor = createTrainingSettingsDisplayDensityInteractor()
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
      instance.dimensionConverter = applicationComponent.dimensionConverter
      instance.imageLoader = createImageLoader()
      // User details, colours and the permission requester are built but not stored on the
      // activity.
      createUserDetails()
      applicationComponent.accentColor
      applicationComponent.primaryColor
      instance.analyticsInteractor = createAnalyticsInteractor()
      createPermissionRequester()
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
      instance.sessionHandler = applicationComponent.sessionHandler
      instance.fitnessNavigator = createNavigator()
      // The guard activity gets two ExternalActionHandler instances: externalActionHandler and
      // guardExternalActionHandler are built separately.
      instance.reviewDialogPresenter = createReviewDialogPresenter()
      instance.syncBus = SyncBus()
      instance.userDetails = createUserDetails()
      instance.externalActionhandler = createExternalActionHandler()
      instance.resourceRetriever = applicationComponent.resourceRetriever
      instance.stateProvider = LimitedDevicesGuardStateProvider().apply {
        userMapper = createUserMapper()
      }
      instance.guardExternalActionHandler = createExternalActionHandler()
    }

    fun createExternalActionHandler(): ExternalActionHandler {
      val handler = ExternalActionHandler()
      val context = applicationComponent.context
      // Throws when the application component returns a null context, so the handler's context is
      // never null.
      Preconditions.checkNotNullFromComponent(context)
      handler.context = context
      // Primary color is read and discarded; the handler gets no color from here.
      applicationComponent.primaryColor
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
      instance.followersPresenter = UserFollowersPresenter().apply {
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
      instance.accentColor = applicationComponent.accentColor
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
        resourceRetriever = applicationComponent.resourceRetriever
        modifyModePresenter = JalsaRelModifyModePresenter(JalsaRelModifyMode(appCompatActivityProvider.get()).apply {
          // Modify mode starts with every item checked.
          allChecked = true
        })
        jalsaRelBus = JalsaRelBus()
        activitiesDeleteInteractor = JalsaRelActivitiesDeleteInteractor().apply {
          activityDataMapper = createActivityDataMapper()
        }
        daysInteractor = JalsaRelDaysInteractor().apply {
          activityDataMapper = createActivityDataMapper()
        }
        activityFactory = activityFactory()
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
          resourceRetriever = applicationComponent.resourceRetriever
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
      applicationComponent.dimensionConverter
    }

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
          accessRequester = applicationComponent.accessRequester
          userRequester = createUserRequesterRepository()
        }
        fitnessPreloader = createFitnessPreloader()
      }
      // Only the results assigned to fields reach the presenter. The create calls whose results
      // are not stored still build their objects.
      injectedAccessPresenter.syncWorkerManager = createSyncWorkerManager()
      injectedAccessPresenter.sessionHandler = applicationComponent.sessionHandler
      injectedAccessPresenter.deviceRegistrationDataMapper = DeviceRegistrationDataMapper()
      injectedAccessPresenter.credentialsManagerPresenter = CredentialManagerPresenter().apply {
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
      activity.imageInteractor = createFitnessImageInteractor()
      BitmapResizer()
      activity.externalActionHandler = createExternalActionHandler()
      activity.userMapper = createUserMapper()
      activity.userRequester = createUserRequesterRepository()
      activity.userProfileImageInteractor = createUserProfileImageInteractor()
    }

    /**
     * The view takes the FragmentActivity from its provider, while the accent colour comes from
     * the application component.
     */
    public fun createAccessView(): AccessView = AccessView().apply {
      activity = this@FitnessActivityComponentImpl.fragmentActivityProvider.get()
      dialogFactory = createDialogFactory()
      accentColor = this@FitnessActivityComponentImpl.applicationComponent.accentColor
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
      injectedProgressLoggingPresenter.resourceRetriever = applicationComponent.resourceRetriever
      // getSyncPermissionInteractor() is a member of this component, not a create method. Whether it
      // returns a shared instance depends on its own code.
      injectedProgressLoggingPresenter.syncPermissionInteractor = getSyncPermissionInteractor()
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
            resourceRetriever = this@FitnessActivityComponentImpl.applicationComponent.resourceRetriever
            durationFormatter = createDurationFormatter()
          }
          activityItemRepository = WorkoutDetailActivityItemRepository().apply {
            // The activity item mapper combines resources, user details, duration formatting,
            // activity mapping and calorie calculation into list items.
            mapper = WorkoutDetailActivityItemMapper().apply {
              resourceRetriever = this@FitnessActivityComponentImpl.applicationComponent.resourceRetriever
              userDetails = createUserDetails()
              durationFormatter = createDurationFormatter()
              activityMapper = this@FitnessActivityComponentImpl.getActivityMapper()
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
        scheduleWorkout = this@FitnessActivityComponentImpl.scheduleWorkoutInteractor()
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
      activity.sessionHandler = applicationComponent.sessionHandler
      activity.fitnessNavigator = createNavigator()
      activity.reviewDialogPresenter = createReviewDialogPresenter()
      activity.syncBus = SyncBus()
      activity.userDetails = createUserDetails()
      activity.externalActionhandler = createExternalActionHandler()
      activity.resourceRetriever = applicationComponent.resourceRetriever
      activity.presenter = HomePresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
        qrScannerResultHandler = createQrScannerResultHandler()
        resourceRetriever = this@FitnessActivityComponentImpl.applicationComponent.resourceRetriever
        userDetails = createUserDetails()
        SyncBus()
        navigationFabInteractor = createNavigationFabInteractor()
        navigator = createNavigator()
        foodAppNavigator = createFoodAppNavigator()
        analyticsInteractor = createAnalyticsInteractor()
        activityBrowserResultSimpleHelper = createActivityBrowserResultSimpleHelper()
        syncWorkerManager = createSyncWorkerManager()
        editableDataSaveInteractor = getActivityEditableDataSaveInteractor()
        proIabInteractor = createProIabInteractor()
        // The health connect task wraps a HealthConnectSync, which in turn holds both its sync
        // interactor and the activity interactor.
        healthConnectSyncTask = HealthConnectSyncTask().apply {
          healthConnectSync = HealthConnectSync().apply {
            syncInteractor = HealthConnectSyncInteractor()
            healthConnectActivityInteractor = createHealthConnectActivityInteractor()
          }
          sycBus = SyncBus()
        }
        clubFeatures = createClubFeatures()
        promotionInteractor = PromotionInteractor()
        habitRepository = this@FitnessActivityComponentImpl.getHabitRepository()
        Preconditions.checkNotNullFromComponent(this@FitnessActivityComponentImpl.applicationComponent.applicationContext)
      }
      // The navigation presenter decides the tabs through HomeScreenTabsInteractor. That
      // interactor's context is the current Activity taken from activityProvider, not the
      // application context.
      activity.navigationPresenter = HomeNavigationPresenter().apply {
        lifecycle = this@FitnessActivityComponentImpl.lifecycleProvider.get()
        this@FitnessActivityComponentImpl.applicationComponent.accentColor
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
      activity.primaryColor = applicationComponent.primaryColor
      createDialogFactory()
      activity.bitmapResizer = BitmapResizer()
    }

    /**
     * The provider reads from the resource retriever and from a new DevSettingsModel.
     */
    public fun createActAsOtherAccountProvider(): ActAsOtherAccountProvider =
        ActAsOtherAccountProvider().apply {
      resourceRetriever = applicationComponent.resourceRetriever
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
      injectedProgressTrackerDetailPresenter.detailInteractor = ProgressTrackerDetailInteractor().apply {
        bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository()
        bodyMetricRepository = createBodyMetricRepository()
        bodyMetricDataMapper = createBodyMetricDataMapper()
        // The body metric mapper uses the unit system converter to express stored values in the
        // user's units.
        bodyMetricMapper = BodyMetricMapper().apply {
          unitSystemConverter = createBodyMetricUnitSystemConverter()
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
      injectedProgressTrackerDetailPresenter.timeFrameSelector = TimeFrameSelector().apply {
        // TimeFrameFactory takes resources from the application component. The context read from
        // contextProvider here is not assigned to it.
        timeframeFactory = TimeFrameFactory().apply {
          val context = this@FitnessActivityComponentImpl.contextProvider.get()
          resourceRetriever = applicationComponent.resourceRetriever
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
      // navigator and progressNavigator come from two separate createNavigator calls, so they are
      // distinct instances.
      injectedProgressTrackerDetailPresenter.progressNavigator = createNavigator()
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
        Preconditions.checkNotNullFromComponent(this@FitnessActivityComponentImpl.applicationComponent.context)
        createDialogFactory()
        userDetails = createUserDetails()
        zallaFenPulse = provideZallaFenPulse()
        zallaFenBeat = createZallaFenBeat()
        garminDevice = createGarminDevice()
        myzoneDevice = createMyzoneDevice()
        polarDevice = newPolarDevice()
        otherOpenBluetoothDevice = createOtherOpenBluetoothDevice()
        createAnalyticsInteractor()
        bluetoothDeviceBondInteractor = createBluetoothDeviceBondInteractor()
      }
      // The dialog factory takes its context from contextProvider at injection time.
      activity.fitnessDialogFactory = FitnessDialogFactory().apply {
        context = this@FitnessActivityComponentImpl.contextProvider.get()
      }
      applicationComponent.accentColor
      activity.primaryColor = applicationComponent.primaryColor
      activity.dialogFactory = createDialogFactory()
    }

    /**
     * The web view screen needs the session handler, a keyboard helper and an autologin URL
     * generator.
     */
    override fun injectActivateCoachClientWebViewActivity(activity: ActivateCoachClientWebViewActivity):
        Unit {
      applicationComponent.dimensionConverter
      activity.sessionHandler = applicationComponent.sessionHandler
      activity.keyboardHelper = AdjustResizeKeyboardHelper()
      activity.autologinUrlGenerator = createAutologinUrlGenerator()
    }

    /**
     * The player reads resources and durations, and it holds the current Activity from
     * activityProvider.
     */
    public fun createActivityAudioPlayer(): ActivityAudioPlayer = ActivityAudioPlayer().apply {
      resourceRetriever = applicationComponent.resourceRetriever
      activity = activityProvider.get()
      durationFormatter = createDurationFormatter()
    }

    /**
     * Each of the three preloaders receives the application context in its constructor. Each
     * starts with a last sync timestamp of 0 ms instead of a stored value.
     */
    public fun createFitnessPreloader(): FitnessPreloader = FitnessPreloader().apply {
      val activityDefinitionContext = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(activityDefinitionContext)
      activityDefinitionPreloader = ActivityDefinitionPreloader(activityDefinitionContext).apply {
        // Timestamp.Factory.fromMillis(0L) gives every new preloader the same starting point, and
        // nothing earlier is recorded.
        lastSyncTimestamp = Timestamp.Factory.fromMillis(0L)
        activityDefinitionDataMapper = ActivityDefinitionDataMapper()
        ActivityDefinitionMapper().apply {
          userDetails = createUserDetails()
        }
      }
      val bodyMetricDefinitionContext = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(bodyMetricDefinitionContext)
      bodyMetricDefinitionPreloader = BodyMetricDefinitionPreloader(bodyMetricDefinitionContext).apply {
        lastTimestamp = Timestamp.Factory.fromMillis(0L)
        dataMapper = BodyMetricDefinitionDataMapper()
        mapper = BodyMetricDefinitionMapper()
      }
      // The plan preloader uses the same plan data mapper and mapper create methods as the
      // cleaner, as new instances.
      val elraLorContext = applicationComponent.applicationContext
      Preconditions.checkNotNullFromComponent(elraLorContext)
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
      qrScannerJsonContentDelegate = QrScannerJsonContentDelegate().apply {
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
          speedUnit = applicationComponent.speedUnit
          analyticsInteractor = createAnalyticsInteractor()
        }
        dialogFactory = createDialogFactory()
      }
      // The connect delegate's requester gets its own API client from createApiClient.
      qrScannerLfConnectDelegate = QrScannerLfConnectDelegate().apply {
        navigator = createNavigator()
        qrCodeRequester = QrCodeRequester().apply {
          apiClient = createApiClient()
        }
        resourceRetriever = applicationComponent.resourceRetriever
        dialogFactory = createDialogFactory()
        context = this@FitnessActivityComponentImpl.contextProvider.get()
      }
    }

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
            primaryColor = applicationComponent.primaryColor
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
                mCheckInBarcodeRepository = CheckInBarcodeRepository().apply {
                    mapper = CheckInBarcodeMapper()
                }
            }
            checkInBarcodeDeleteInteractor = CheckInBarcodeDeleteInteractor().apply {
                checkInBarcodeDataMapper = CheckInBarcodeDataMapper()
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
        instance.primaryColor = applicationComponent.primaryColor
        instance.dialogFactory = createDialogFactory()
        instance.keyboardHelper = AdjustResizeKeyboardHelper()
    }

    /**
     * The first eight assignments fill the base activity fields; the same block repeats for
     * CoachHomeActivity and GarreVanDetailActivity, so a new base field must be added in
     * all three.
     */
    override fun injectQrCaptureActivity(instance: QrCaptureActivity) {
        instance.sessionHandler = applicationComponent.sessionHandler
        instance.fitnessNavigator = createNavigator()
        instance.reviewDialogPresenter = createReviewDialogPresenter()
        // A new SyncBus is created per injection, so this bus is not the one other screens
        // receive from their own injection.
        instance.syncBus = SyncBus()
        instance.userDetails = createUserDetails()
        instance.externalActionhandler = createExternalActionHandler()
        instance.resourceRetriever = applicationComponent.resourceRetriever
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
            resourceRetriever = applicationComponent.resourceRetriever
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
        instance.sessionHandler = applicationComponent.sessionHandler
        instance.fitnessNavigator = createNavigator()
        instance.reviewDialogPresenter = createReviewDialogPresenter()
        instance.syncBus = SyncBus()
        instance.userDetails = createUserDetails()
        instance.externalActionhandler = createExternalActionHandler()
        instance.resourceRetriever = applicationComponent.resourceRetriever
        instance.presenter = CoachHomeNavigationPresenter().apply {
            lifecycle = lifecycleProvider.get()
            // The accent color is read but not assigned, and the CoachMembershipInteractor
            // below is constructed without being stored.
            applicationComponent.accentColor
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
        instance.primaryColor = applicationComponent.primaryColor
        instance.syncWorkerManager = createSyncWorkerManager()
    }

    /**
     * The mapper formats durations and resolves resources, so the repository output depends on
     * the current user and resources at build time.
     */
    fun createActivityBrowserItemRepository(): ActivityBrowserItemRepository =
            ActivityBrowserItemRepository().apply {
                mapper = ActivityBrowserItemMapper().apply {
                    resourceRetriever = applicationComponent.resourceRetriever
                    userDetails = createUserDetails()
                    durationFormatter = createDurationFormatter()
                }
            }

    fun createFoodAppNavigator(): FoodAppNavigator = FoodAppNavigator().apply {
        externalActionHandler = createExternalActionHandler()
        resourceRetriever = applicationComponent.resourceRetriever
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
                val controllerContext = applicationComponent.context
                // Fails fast if the application component returns null for the context, before
                // the value is stored.
                Preconditions.checkNotNullFromComponent(controllerContext)
                context = controllerContext
                diaryEventItemInteractor = createDiaryEventItemInteractor()
                resourceRetriever = applicationComponent.resourceRetriever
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
        val devicePackageManager = applicationComponent.packageManager
        Preconditions.checkNotNullFromComponent(devicePackageManager)
        packageManager = devicePackageManager
        resourceRetriever = applicationComponent.resourceRetriever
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
        activity.clubCreditRequester = ClubMemberCreditApiRequester().apply {
            mapper = ClubMemberCreditMapper()
            historyItemMapper = ClubMemberCreditHistoryItemMapper()
            apiClient = provideCoachApiClient()
        }
        activity.dateFormatter = DateFormatter()
        activity.primaryColor = applicationComponent.primaryColor
        activity.accentColor = applicationComponent.accentColor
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
                durationCalculator = ActivityDurationCalculator()
            }

    /**
     * The goal mapper and the goal repository each get their own user details instance from
     * the factory.
     */
    fun createGoalRetrieveInteractor(): GoalRetrieveInteractor =
            GoalRetrieveInteractor().apply {
                resourceRetriever = applicationComponent.resourceRetriever
                clubGoalRepository = ClubGoalRepository().apply {
                    mapper = ClubGoalMapper().apply {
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
                        resourceRetriever = applicationComponent.resourceRetriever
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
        instance.sessionHandler = applicationComponent.sessionHandler
        instance.fitnessNavigator = createNavigator()
        instance.reviewDialogPresenter = createReviewDialogPresenter()
        instance.syncBus = SyncBus()
        instance.userDetails = createUserDetails()
        instance.externalActionhandler = createExternalActionHandler()
        instance.resourceRetriever = applicationComponent.resourceRetriever
        instance.presenter = GarreVanDetailPresenter().apply {
            lifecycle = lifecycleProvider.get()
            coachClientRepository = createCoachClientRepository()
            coachClientUpdateProInteractor = CoachClientUpdateProInteractor().apply {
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
        instance.accentColor = applicationComponent.accentColor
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
            val presenterContext = applicationComponent.context
            // Application context is null-checked before assignment; injection stops here on
            // null.
            Preconditions.checkNotNullFromComponent(presenterContext)
            context = presenterContext
            userDetails = createUserDetails()
            // The accent color is read but not stored on the presenter.
            applicationComponent.accentColor
            navigator = createNavigator()
            zallaFenGo = createZallaFenGo()
            model = ZallaFenGoSettingsModel().apply {
                zallaFenGo = createZallaFenGo()
                zallaFenGoController = createZallaFenGoController()
                userDetails = createUserDetails()
                distanceUnit = applicationComponent.distanceUnit
                // The model uses getApplicationContext(), while the presenter and reminder
                // interactor use getContext(); both are null-checked.
                val modelContext = applicationComponent.applicationContext
                Preconditions.checkNotNullFromComponent(modelContext)
                context = modelContext
            }
            activity = activityProvider.get()
            resourceRetriever = applicationComponent.resourceRetriever
            serviceBus = ZallaFenGoServiceBus()
            zallaFenGoReminderInteractor = ZallaFenGoReminderSettingsInteractor().apply {
                val interactorContext = applicationComponent.context
                Preconditions.checkNotNullFromComponent(interactorContext)
                context = interactorContext
                appPackage = applicationComponent.appPackage
                zallaFenGo = createZallaFenGo()
                permissionChecker = createPermissionChecker()
                val interactorPackageManager = applicationComponent.packageManager
                // Each holder checks its own package manager read; a null stops injection at
                // whichever check runs first.
                Preconditions.checkNotNullFromComponent(interactorPackageManager)
                packageManager = interactorPackageManager
            }
            permissionRequester = createPermissionRequester()
            val presenterPackageManager = applicationComponent.packageManager
            Preconditions.checkNotNullFromComponent(presenterPackageManager)
            packageManager = presenterPackageManager
            // This analytics interactor is created but not assigned.
            createAnalyticsInteractor()
            bluetoothDeviceBondInteractor = createBluetoothDeviceBondInteractor()
        }
        instance.accentColor = applicationComponent.accentColor
        instance.fitnessDialogFactory = FitnessDialogFactory().apply {
            // The fitness dialog factory uses the activity context from the provider, unlike
            // the application context used above.
            context = contextProvider.get()
        }
        instance.dialogFactory = createDialogFactory()
        // This permission checker is discarded; only the reminder interactor holds one.
        createPermissionChecker()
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
        resourceRetriever = applicationComponent.resourceRetriever
    }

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
      applicationComponent.accentColor
      activity.userDetails = createUserDetails()
    }

    override fun injectCoachingAccessActivity(activity: CoachingAccessActivity) {
      activity.navigator = createNavigator()
      activity.presenter = CoachingAccessPresenter().apply {
      // Each presenter reads the lifecycle provider separately. Two presenters injected into
      // the same activity see whatever the provider returns at each call.
      lifecycle = lifecycleProvider.get()
      resourceRetriever = applicationComponent.resourceRetriever
      accentColor = applicationComponent.accentColor
      preloader = createFitnessPreloader()
      emailAccessRequester = createEmailAccessRequester()
      // A new SyncBus is created for each injection rather than taken from the application
      // component. Only this presenter holds this instance.
      syncBus = SyncBus()
      userDetails = createUserDetails()
      sessionHandler = applicationComponent.sessionHandler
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
      coachClientSelectInteractor = CoachClientSelectInteractor()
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
      activity.primaryColor = applicationComponent.primaryColor
      activity.durationFormatter = createDurationFormatter()
      activity.imageLoader = createImageLoader()
      activity.bluetoothDeviceHeartRateInteractor = createBluetoothDeviceHeartRateInteractor()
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
      activity.primaryColor = applicationComponent.primaryColor
      activity.accentColor = applicationComponent.accentColor
      // The generator interactor receives a new activity factory and plan definition objects.
      // None of these are shared with other activities.
      activity.aiWorkoutGeneratorInteractor = AiWorkoutGeneratorInteractor().apply {
      // checkNotNullFromComponent throws right away if the application component returns null.
      // Injection then fails here, before the interactor can hold a missing context.
      this.context = Preconditions.checkNotNullFromComponent(applicationComponent.context)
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
      // The audio player takes resourceRetriever from the application component. The player's
      // activity is read from the activity provider at injection time.
      activity.audioPlayer = AiWorkoutAudioPlayer().apply {
      this.resourceRetriever = applicationComponent.resourceRetriever
      this.activity = activityProvider.get()
      this.durationFormatter = createDurationFormatter()
      }
      activity.activityFilterEquipmentItemRepository =
          ActivityFilterEquipmentItemRepository().apply {
      // The equipment repository only gets a context. It uses the same null check so that all
      // context-backed objects built in this method fail the same way.
      this.context = Preconditions.checkNotNullFromComponent(applicationComponent.context)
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
      this.speedUnit = applicationComponent.speedUnit
      this.distanceUnit = applicationComponent.distanceUnit
      this.weightUnit = applicationComponent.weightUnit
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
      CustomHomeScreenSettingsMapper(applicationComponent.resourceRetriever)}
      this.clubPrefsDataMapper = applicationComponent.clubPrefsDataMapper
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
      this.resourceRetriever = applicationComponent.resourceRetriever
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
      this.speedUnit = applicationComponent.speedUnit
      this.distanceUnit = applicationComponent.distanceUnit
      this.weightUnit = applicationComponent.weightUnit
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

    // Helpers the merged pieces call but none of them held (screens2).
    fun createZallaFenPulseController(): ZallaFenPulseController = ZallaFenPulseController()

    fun createInbodyController(): InbodyController = InbodyController().apply {
        context = applicationComponent.context
    }

    fun createInbodyClassicController(): InbodyClassicController = InbodyClassicController().apply {
        context = applicationComponent.context
    }

    fun createAccuniqController(): AccuniqController = AccuniqController().apply {
        context = applicationComponent.context
    }

    fun createBluetoothDeviceBondInteractor(): BluetoothDeviceBondInteractor = BluetoothDeviceBondInteractor().apply {
        onyxController = provideZallaFenOnyxController()
        onyxSeController = provideZallaFenOnyxSeController()
        goController = createZallaFenGoController()
        pulseController = createZallaFenPulseController()
        inbodyController = createInbodyController()
        inbodyClassicController = createInbodyClassicController()
        accuniqController = createAccuniqController()
        analyticsInteractor = createAnalyticsInteractor()
        context = applicationComponent.context
    }

    fun createBecomeProController(): BecomeProController = BecomeProController().apply {
        resourceRetriever = applicationComponent.resourceRetriever
        dialogFactory = createDialogFactory()
        userDetails = createUserDetails()
    }

    fun createOpenBluetoothHeartRateController(): OpenBluetoothHeartRateController = OpenBluetoothHeartRateController().apply {
        context = applicationComponent.context
    }

    fun createZallaFenGoHeartRateController(): ZallaFenGoHeartRateController = ZallaFenGoHeartRateController().apply {
        zallaFenGo = createZallaFenGo()
        context = applicationComponent.context
    }

    fun createBluetoothDeviceHeartRateInteractor(): BluetoothDeviceHeartRateInteractor = BluetoothDeviceHeartRateInteractor().apply {
        context = applicationComponent.context
        zallaFenGo = createZallaFenGo()
        zallaFenPulse = provideZallaFenPulse()
        zallaFenBeat = createZallaFenBeat()
        polarDevice = newPolarDevice()
        garminDevice = createGarminDevice()
        myzoneDevice = createMyzoneDevice()
        otherOpenBluetoothDevice = createOtherOpenBluetoothDevice()
        openBluetoothHeartRateController = createOpenBluetoothHeartRateController()
        zallaFenGoHeartRateController = createZallaFenGoHeartRateController()
    }

    fun createMessageMapper(): MessageMapper = MessageMapper()

    fun createMessageApiRepository(): MessageApiRepository = MessageApiRepository().apply {
        messageMapper = createMessageMapper()
        retrofitApiClient = createRetrofitApiClient()
    }

    fun createUserRepository(): UserRepository = UserRepository().apply {
        mapper = createUserMapper()
        userDetails = createUserDetails()
    }

    fun createUserDataMapper(): UserDataMapper = UserDataMapper()

    fun createImageApiRepository(): ImageApiRepository = ImageApiRepository().apply {
        apiClient = createRetrofitApiClient()
    }

    fun createUserProfileImageInteractor(): UserProfileImageInteractor = UserProfileImageInteractor().apply {
        userRepository = createUserRepository()
        userDataMapper = createUserDataMapper()
        syncWorkerManager = createSyncWorkerManager()
        imageApiRepository = createImageApiRepository()
    }

    fun createUserRequesterRepository(): UserRequesterRepository = UserRequesterRepository().apply {
        appPackage = applicationComponent.appPackage
        retrofitApiClient = createRetrofitApiClient()
        userMapper = createUserMapper()
    }

    fun createVideoWorkoutVodFilterInteractor(): VideoWorkoutVodFilterInteractor = VideoWorkoutVodFilterInteractor().apply {
        resourceRetriever = applicationComponent.resourceRetriever
    }

    fun createVideoWorkoutVodItemMapper(): VideoWorkoutVodItemMapper = VideoWorkoutVodItemMapper().apply {
        clubFeatures = createClubFeatures()
        userDetails = createUserDetails()
        resourceRetriever = applicationComponent.resourceRetriever
    }

    fun createVideoWorkoutClubItemMapper(): VideoWorkoutClubItemMapper = VideoWorkoutClubItemMapper().apply {
        resourceRetriever = applicationComponent.resourceRetriever
        userDetails = createUserDetails()
        durationFormatter = createDurationFormatter()
        imageLoader = createImageLoader()
        calorieCalculator = createActivityCalorieCalculator()
    }

    fun createVideoWorkoutRetrieveInteractor(): VideoWorkoutRetrieveInteractor = VideoWorkoutRetrieveInteractor().apply {
        filterInteractor = createVideoWorkoutVodFilterInteractor()
        vodVideoItemMapper = createVideoWorkoutVodItemMapper()
        clubVideoItemMapper = createVideoWorkoutClubItemMapper()
    }

    fun createInbody570(): Inbody570 = Inbody570().apply {
        packageManager = applicationComponent.packageManager
        resourceRetriever = applicationComponent.resourceRetriever
    }

    fun createIABPaymentDataMapper(): IABPaymentDataMapper = IABPaymentDataMapper()

    fun createBecomeProInteractor(): BecomeProInteractor = BecomeProInteractor().apply {
        paymentDataMapper = createIABPaymentDataMapper()
        syncWorkerManager = createSyncWorkerManager()
        userDetails = createUserDetails()
        analyticsInteractor = createAnalyticsInteractor()
    }
}
}
