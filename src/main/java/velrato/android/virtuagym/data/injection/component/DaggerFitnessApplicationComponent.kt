/*
 * Wires the fitness application's objects by hand. A Builder takes an ApplicationComponent, and
 * build() wraps it in FitnessApplicationComponentImpl, whose inject methods set fields on workers,
 * services, receivers and helpers that were created elsewhere. The inject methods get every
 * collaborator from the create, get and provide helpers at the bottom, which call one another down
 * to leaves such as createUserDetails and createMonolithRetrofitFactory. This class caches
 * nothing: each helper call returns a new object, so two fields share an instance only where a
 * method passes one along, as createPlanAndActivitiesSyncTask does. The only objects that can be
 * common across calls are those read from the ApplicationComponent, such as context,
 * resourceRetriever, cleaner and clubPrefsDataMapper, and a target has its fields only after its
 * inject method has run.
 */
package velrato.android.virtuagym.data.injection.component

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.activitydefinition.ActivityDefinitionApiRepository
import velrato.android.activity_core.domain.api.elralor.requester.ElraLorRequester
import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.cleaner.ActivityDefinitionCleanTask
import velrato.android.activity_core.domain.cleaner.ClubSubscribedContentCleanTask
import velrato.android.activity_core.domain.cleaner.PlanInstanceCleanTask
import velrato.android.activity_core.domain.cleaner.UserActivitiesCleanTask
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorEquipmentRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncInteractor
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncTask
import velrato.android.activity_core.domain.sync.elralor.ElraLorSyncTask
import velrato.android.activity_core.domain.api.elralor.ElraLorApiRepository
import velrato.android.activity_core.domain.sync.elralor.InsertOrDeletePlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadUserMinePlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadUserUsedPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadAllUserPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadClubPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadClubSubscribedContentPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadPlatformPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.send.SendAllUserPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.send.SendDeletedPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.send.SendUnSyncedPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.send.SendUpdatedPlanDefinitions
import velrato.android.activity_core.domain.sync.plan.PlanAndActivitiesSyncTask
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.activity_core.domain.sync.planinstance.DownloadPlanInstances
import velrato.android.activity_core.domain.sync.planinstance.PlanInstanceSyncTask
import velrato.android.activity_core.domain.sync.planinstance.SendDeletedPlanInstances
import velrato.android.activity_core.domain.sync.planinstance.SendUnsyncedPlanInstances
import velrato.android.activity_core.domain.sync.planinstance.SendUpdatedPlanInstances
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsFitpointsSync
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsSync
import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.client.requester.CoachClientActivityRequester
import velrato.android.coaching.domain.api.client.requester.CoachClientBodyMetricRequester
import velrato.android.coaching.domain.api.client.requester.CoachClientFoodPlanRequester
import velrato.android.coaching.domain.api.client.requester.CoachClientPlanInstanceRequester
import velrato.android.coaching.domain.api.client.requester.CoachClientRequester
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.api.clubmemberdevice.requester.ClubMemberDeviceRequester
import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.api.note.requester.MemberNoteApiRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.CoachClientSyncInteractor
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.MemberNoteRepository
import velrato.android.coaching.domain.db.permission.MemberPermissionCleanTask
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.coaching.domain.model.note.MemberNoteMapper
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
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.data.unit.Speed
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.BaseApiClient_MembersInjector
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester_Factory
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRepository
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.cleaner.task.club.ClubFeaturesCleanTask
import velrato.android.common.domain.cleaner.task.club.ClubGoalsCleanTask
import velrato.android.common.domain.cleaner.task.club.ClubMemberCleanTask
import velrato.android.common.domain.cleaner.task.club.ClubsCleanTask
import velrato.android.common.domain.cleaner.task.user.FoodPlanCleanTask
import velrato.android.common.domain.cleaner.task.user.UserCleanTask
import velrato.android.common.domain.cleaner.task.user.UserZallaFenCleanTask
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.db.banner.BannerDataMapper
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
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
import velrato.android.common.domain.db.payment.iab.IABPaymentRepository
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.club.member.ClubMemberMapper
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.domain.model.payment.IABPaymentMapper
import velrato.android.common.domain.model.user.UserMapper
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
import velrato.android.common.domain.sync.task.foodplan.DownloadFoodPlans
import velrato.android.common.domain.sync.task.foodplan.FoodPlanSyncInteractor
import velrato.android.common.domain.sync.task.foodplan.FoodPlanSyncTask
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask
import velrato.android.common.domain.sync.task.systemsettings.SystemSettingsSyncTask
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.domain.sync.task.usersettings.UserSettingsSyncInteractor
import velrato.android.common.domain.sync.task.usersettings.UserSettingsSyncTask
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageLoader_Factory
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.features.achievements.domain.api.achievementdefinition.requester.AchievementDefinitionRequester
import velrato.android.features.achievements.domain.api.achievementinstance.requester.AchievementInstanceRequester
import velrato.android.features.achievements.domain.db.AchievementDefinitionCleanTask
import velrato.android.features.achievements.domain.db.AchievementInstanceCleanTask
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionDataMapper
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceDataMapper
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper
import velrato.android.features.achievements.domain.sync.AchievementSyncTask
import velrato.android.features.achievements.domain.sync.AchievementSyncWorker
import velrato.android.features.achievements.domain.sync.DownloadAchievementDefinitions
import velrato.android.features.achievements.domain.sync.DownloadAchievementInstances
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityInteractor
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityMapper
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.domain.model.healthconnect.VgHealthConnectClient
import velrato.android.features.devices.domain.ant.session.AntSessionConnectionMessageFactory
import velrato.android.features.devices.domain.ant.session.AntSessionNotificationManager
import velrato.android.features.devices.domain.ant.session.AntSessionObvadorInteractor
import velrato.android.features.devices.domain.ant.session.AntSessionSaveInteractor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.model.OpenBluetoothHeartRateController
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoHeartRateController
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice
import velrato.android.features.heartrate.domain.notification.HeartRateSessionNotificationManager
import velrato.android.features.devices.domain.api.obvador.socket.ObvadorSocketInteractor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoCommandFactory
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.features.habits.domain.HabitActivityDataInteractor
import velrato.android.features.habits.domain.HabitBodyMetricDataInteractor
import velrato.android.features.habits.domain.HabitCompletedBottomSheetInteractor
import velrato.android.features.habits.domain.HabitFactory
import velrato.android.features.habits.domain.HabitReminderInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.db.habit.UserHabitCleanTask
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakUpdateRepository
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository
import velrato.android.features.progress.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.features.progress.domain.api.bodymetricdefinition.requester.BodyMetricDefinitionRequester
import velrato.android.features.progress.domain.cleaner.BodyMetricDefinitionsCleanTask
import velrato.android.features.progress.domain.cleaner.UserBodyMetricsCleanTask
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncInteractor
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncTask
import velrato.android.features.progress.domain.sync.bodymetric.DownloadBodyMetrics
import velrato.android.features.progress.domain.sync.bodymetricdefinition.BodyMetricDefinitionSyncInteractor
import velrato.android.features.progress.domain.sync.bodymetricdefinition.BodyMetricDefinitionSyncTask
import velrato.android.features.vod.domain.sync.DownloadVideoOnDemandContent
import velrato.android.features.vod.domain.sync.VideoOnDemandSyncTask
import velrato.android.gps_tracking.domain.notification.GpsSessionNotificationManager
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.data.notification.fcm.FcmMessagingService
import velrato.android.virtuagym.data.notification.reminder.ReminderBootReceiver
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.access.FitnessSessionHandler
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.api.access.requester.FitnessAccessRequester
import velrato.android.virtuagym.domain.api.club.FitnessClubRequester
import velrato.android.virtuagym.domain.api.clubevent.requester.ClubEventRequester
import velrato.android.virtuagym.domain.api.clubevent.requester.CoachClientClubEventRequester
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester.DeviceRegistrationRequester
import velrato.android.virtuagym.domain.api.notification.requester.NotificationRequester
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester
import velrato.android.virtuagym.domain.cleaner.FitnessCleaner
import velrato.android.virtuagym.domain.cleaner.task.CheckInBarcodeCleanTask
import velrato.android.virtuagym.domain.cleaner.task.GroupsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.SocialUpdateCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubActivityDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubBannersCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubCustomHomeScreenSettingsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubNavigationItemsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.CaltaDorCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.medical.MedicalInfoCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.note.MemberNoteCleanTask
import velrato.android.virtuagym.domain.cleaner.task.platform.PlatformPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.NotificationCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserActivityDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserClubEventsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserHealthConnectCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserRecentSearchCleanTask
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import velrato.android.virtuagym.domain.db.socialupdate.SocialUpdateDataMapper
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistrationMapper
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import velrato.android.virtuagym.domain.prefs.FitnessClubPrefsDataMapper
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSync
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientActivitySyncTask
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientDownloadActivities
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientDownloadForceInsertActivities
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientBodyMetricSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientDownloadBodyMetrics
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientDownloadClubEvents
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientDownloadFoodPlans
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientFoodPlanSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.medical.CoachClientMedicalInfoSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.medical.DownloadMedicalInfo
import velrato.android.virtuagym.domain.sync.task.coach.medical.SendDeletedMedicalInfo
import velrato.android.virtuagym.domain.sync.task.coach.medical.SendUnsyncedMedicalInfo
import velrato.android.virtuagym.domain.sync.task.coach.medical.SendUpdatedMedicalInfo
import velrato.android.virtuagym.domain.sync.task.coach.note.CoachClientMemberNoteSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.note.DownloadMemberNotes
import velrato.android.virtuagym.domain.sync.task.coach.note.SendUnsyncedMemberNotes
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientDownloadPlanInstances
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientPlanInstanceSyncTask
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncTask
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncInteractor
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncTask
import velrato.android.virtuagym.domain.sync.task.group.GroupsSync
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTask
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSync
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncInteractor
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncTask
import velrato.android.virtuagym.domain.sync.task.notification.DownloadNotifications
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import velrato.android.virtuagym.domain.sync.worker.CaltaDorSyncWorker
import velrato.android.virtuagym.domain.sync.worker.ClubSyncWorker
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessActivityDirtySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessActivitySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessChallengeUpdateSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFitpointsTrainingSessionSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessJoinedGroupsSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessLoginSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessNotificationSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessToBackgroundSyncWorker
import velrato.android.virtuagym.presentation.screen.ant.model.AntSessionService
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchServiceItem
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemActivitiesListItemAdapter
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper
import velrato.android.common.domain.model.banner.BannerMapper
import velrato.android.common.domain.api.banner.repository.BannerApiRepository
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository

/**
 * Dagger component of the fitness application: the ApplicationComponent it is built on gives the
 * application-wide objects, and the inject methods fill the application, its workers, services
 * and receivers, building what they use anew on each call.
 */
@DaggerGenerated
class DaggerFitnessApplicationComponent private constructor() {

    /**
     * Entry point for building the component. The outer class cannot be instantiated because its
     * constructor is private, and each call returns a fresh Builder with no ApplicationComponent
     * set.
     */
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Collects the one dependency the component needs. The builder stays mutable after build(), so
     * calling build() twice gives two separate component instances over the same
     * ApplicationComponent.
     */
    class Builder {
        /**
         * Stays null until applicationComponent(...) is called; build() checks it before use.
         */
        private var applicationComponent: ApplicationComponent? = null

        /**
         * Stores the parent component and returns this for chaining, as in
         * builder().applicationComponent(parent).build(). Preconditions.checkNotNull throws a
         * NullPointerException on a null argument; Kotlin's non-null parameter already rejects
         * null from Kotlin callers, so the check matters for Java callers. A second call replaces
         * the stored component.
         */
        fun applicationComponent(applicationComponent: ApplicationComponent): Builder {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent)
            return this
        }

        /**
         * If applicationComponent(...) was never called, checkBuilderRequirement throws an
         * IllegalStateException naming ApplicationComponent, so the !! on the next line cannot
         * meet null.
         */
        fun build(): FitnessApplicationComponent {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent::class.java)
            return FitnessApplicationComponentImpl(applicationComponent!!)
        }
    }

    /**
     * Implements FitnessApplicationComponent and, through Kotlin class delegation with by,
     * forwards every ApplicationComponent member it does not override to the component passed in.
     * Callers can therefore read context, resourceRetriever and the other parent objects straight
     * off this instance. Its only state is that reference; every collaborator it hands out is
     * built at the moment of the inject call.
     */
    class FitnessApplicationComponentImpl(
        val applicationComponent: ApplicationComponent
    ) : FitnessApplicationComponent, ApplicationComponent by applicationComponent {

        /**
         * The club requester gets only the parent's resource retriever; no other field of it is
         * set here.
         */
        override fun injectFitnessClubRequester(fitnessClubRequester: FitnessClubRequester) {
            fitnessClubRequester.resourceRetriever = applicationComponent.resourceRetriever
        }

        /**
         * The base sync-worker members come first through injectSyncWorker, then the fitpoints
         * sync. That sync gets its own RetrofitApiClient, separate from the one injectSyncWorker
         * put on the worker, so the two clients share no factories or credential providers.
         */
        override fun injectFitnessFitpointsTrainingSessionSyncWorker(featureClubFitpointsTrainingSessionSyncWorker: FitnessFitpointsTrainingSessionSyncWorker) {
            injectSyncWorker(featureClubFitpointsTrainingSessionSyncWorker)
            // The same fitpoints wiring is built in four inject methods: this one, the full sync,
            // the activity sync and the to-background worker.
            featureClubFitpointsTrainingSessionSyncWorker.trainingSessionsFitpointsSync = TrainingSessionsFitpointsSync().apply {
                apiClient = createRetrofitApiClient()
                userDetails = createUserDetails()
            }
        }

        /**
         * Fills the full sync worker with one task per data area, from system settings, user,
         * clubs and coach clients through events, achievements, notifications, body metrics, user
         * settings and HealthConnect, plus the habit streak interactor and ZallaFenGo controller.
         * The order of assignments here says nothing about the order in which the worker runs its
         * tasks. Because every helper builds anew, each task ends up with its own mappers,
         * requesters, clients and UserDetails, and no task can see another's instances.
         */
        override fun injectFitnessFullSyncWorker(fitnessSyncWorker: FitnessFullSyncWorker) {
            injectSyncWorker(fitnessSyncWorker)
            // SystemSettingsSyncTask needs only a network client; its RetrofitApiClient is yet
            // another instance, apart from the worker's own. The same task is wired in the
            // from-background and login workers.
            fitnessSyncWorker.systemSettingsSyncTask = SystemSettingsSyncTask().apply {
                apiClient = createRetrofitApiClient()
            }
            // createPlanAndActivitiesSyncTask shares its send steps, activity sync and training
            // session sync between its own sub-tasks, but shares nothing with the other tasks of
            // this worker.
            fitnessSyncWorker.planAndActivitiesSyncTask = createPlanAndActivitiesSyncTask()
            // The food plan task holds two FoodPlanRequester instances, one inside
            // downloadFoodPlans and one set directly, built the same way. A change to how one is
            // wired leaves the other as it was, here and in the from-background and login copies
            // of this block.
            fitnessSyncWorker.foodPlanSyncTask = FoodPlanSyncTask().apply {
                // FoodPlanSyncInteractor only gets the plain FoodPlanMapper; it has no network
                // client of its own.
                syncInteractor = FoodPlanSyncInteractor().apply {
                    mapper = FoodPlanMapper()
                }
                downloadFoodPlans = DownloadFoodPlans().apply {
                    // Each FoodPlanRequester here gets a new ApiClient and a new
                    // RetrofitApiClient. The Retrofit client's two factories each build an
                    // ActAsOtherAccountProvider and the ApiClient builds a third, so one requester
                    // holds three of them.
                    requester = FoodPlanRequester().apply {
                        apiClient = createApiClient()
                        mapper = FoodPlanMapper()
                        retrofitApiClient = createRetrofitApiClient()
                    }
                }
                // Each task that takes a SyncPermissionInteractor gets its own instance from
                // getSyncPermissionInteractor; no two tasks in this worker hold the same one.
                syncPermissionInteractor = getSyncPermissionInteractor()
                requester = FoodPlanRequester().apply {
                    apiClient = createApiClient()
                    mapper = FoodPlanMapper()
                    retrofitApiClient = createRetrofitApiClient()
                }
            }
            // UserSyncTask is one of the few places that reads long-lived objects from the parent:
            // userRequester and cleaner come from the ApplicationComponent, and everything else is
            // built now. The full, from-background, login and club workers each build this same
            // block.
            fitnessSyncWorker.userSyncTask = UserSyncTask().apply {
                userRequester = applicationComponent.userRequester
                // The repository's UserMapper and the repository itself each hold a separate
                // UserDetails.
                userRepository = UserRepository().apply {
                    mapper = createUserMapper()
                    userDetails = createUserDetails()
                }
                userDataMapper = UserDataMapper()
                cleaner = applicationComponent.cleaner
                clubRepository = createClubRepository()
                // Every ClubDataMapper in this file is given the parent's clubPrefsDataMapper
                // rather than a new one.
                clubDataMapper = ClubDataMapper().apply {
                    prefsDataMapper = applicationComponent.clubPrefsDataMapper
                }
                // getSwitchClub builds its own ClubRepository, two ClubMemberRepository objects
                // and an AnalyticsInteractor, none of them the ones this task holds.
                switchClub = getSwitchClub()
                userDetails = createUserDetails()
                // createAnalyticsInteractor needs the parent's applicationContext and throws a
                // NullPointerException from checkNotNullFromComponent when it is null, so a
                // missing context stops the whole inject call here.
                analyticsInteractor = createAnalyticsInteractor()
                firebaseRemoteConfigInteractor = FirebaseRemoteConfigInteractor()
            }
            // The payment sync goes through the older ApiClient only, and IABPaymentRepository is
            // built with no fields set. The full, from-background and club workers carry this same
            // block.
            fitnessSyncWorker.iabPaymentSyncTask = IABPaymentSyncTask().apply {
                iabPaymentRepository = IABPaymentRepository()
                iabPaymentRequester = IABPaymentRequester().apply {
                    apiClient = createApiClient()
                    mapper = IABPaymentMapper()
                }
                iabPaymentDataMapper = IABPaymentDataMapper()
            }
            // The club sync wiring has two stages: downloadClubs holds the parent's clubRequester
            // with club, feature and subscribed-content data mappers, and downloadClubEntities
            // bundles the banner, app-settings and goal syncs. The same block appears in the full,
            // from-background, login and club workers.
            fitnessSyncWorker.clubSyncTask = ClubSyncTask().apply {
                downloadClubs = DownloadClubs().apply {
                    // clubRequester is taken from the parent, not built here, so any state it
                    // keeps is whatever the parent gives.
                    clubRequester = applicationComponent.clubRequester
                    clubDataMapper = ClubDataMapper().apply {
                        prefsDataMapper = applicationComponent.clubPrefsDataMapper
                    }
                    clubFeatureDataMapper = ClubFeatureDataMapper()
                    clubSubscribedContentDataMapper = ClubSubscribedContentDataMapper()
                    userDetails = createUserDetails()
                }
                downloadClubEntities = DownloadClubEntities().apply {
                    // ClubBannerSyncTask and BannerApiRepository receive their collaborators
                    // through constructors rather than field assignment, so they are complete the
                    // moment they are created.
                    clubBannerSyncTask = ClubBannerSyncTask(BannerApiRepository(createRetrofitApiClient(), BannerMapper()), BannerDataMapper())
                    clubAppSettingsSyncTask = ClubAppSettingsSyncTask().apply {
                        clubRepository = createClubRepository()
                        // ClubAppSettingsRepository is also wired through its constructor: a new
                        // RetrofitApiClient plus a ClubAppSettingsMapper whose navigation and
                        // custom-home-screen mappers are set inside the argument, before the
                        // repository receives it.
                        clubAppSettingsRepository = ClubAppSettingsRepository(
                            createRetrofitApiClient(),
                            ClubAppSettingsMapper().apply {
                                navigationItemMapper = NavigationItemMapper()
                                // CustomHomeScreenSettingsMapper takes the resource retriever as a
                                // constructor argument, unlike most mappers in this file, which
                                // get theirs as a field.
                                customHomeScreenSettingsMapper = CustomHomeScreenSettingsMapper(applicationComponent.resourceRetriever)
                            }
                        )
                        replaceClubAppSettings = ReplaceClubAppSettings().apply {
                            customHomeScreenSettingsDataMapper = CustomHomeScreenSettingsDataMapper()
                            navigationItemDataMapper = NavigationItemDataMapper()
                            // This prefs data mapper is a new ClubPrefsDataMapper, while the
                            // ClubDataMapper instances in the same task carry the parent's
                            // clubPrefsDataMapper.
                            clubPrefsDataMapper = ClubPrefsDataMapper()
                        }
                    }
                    // ClubGoalSyncTask ends up with four separate UserDetails: one in goalMapper,
                    // one in the API repository's own ClubGoalMapper, one on the API repository
                    // and one on the task.
                    clubGoalSyncTask = ClubGoalSyncTask().apply {
                        dataMapper = ClubGoalDataMapper()
                        goalMapper = ClubGoalMapper().apply {
                            userDetails = createUserDetails()
                        }
                        // The goal API repository holds its own ClubGoalMapper, separate from the
                        // task's goalMapper above.
                        clubGoalApiRepository = ClubGoalApiRepository().apply {
                            retrofitApiClient = createRetrofitApiClient()
                            clubGoalMapper = ClubGoalMapper().apply {
                                userDetails = createUserDetails()
                            }
                            userDetails = createUserDetails()
                        }
                        userDetails = createUserDetails()
                    }
                    // createClubFeatures reads the parent's applicationContext and gives the
                    // features their own UserDetails.
                    clubFeatures = createClubFeatures()
                    userDetails = createUserDetails()
                }
                clubRepository = createClubRepository()
                // A new SyncBus for the club task, separate from the one injectSyncWorker set on
                // the worker.
                syncBus = SyncBus()
                userDetails = createUserDetails()
            }
            fitnessSyncWorker.userDetails = createUserDetails()
            // The coach-client list sync, built the same way in the full, coach, CaltaDor,
            // from-background and login workers. One copy holds six CoachClientMapper objects: in
            // the interactor, in each of the two data mappers, on the sync itself, in the
            // requester and in the repository.
            fitnessSyncWorker.coachClientSyncTask = CoachClientSyncTask().apply {
                coachClientSync = CoachClientSync().apply {
                    syncInteractor = CoachClientSyncInteractor().apply {
                        mapper = CoachClientMapper()
                        userDetails = createUserDetails()
                    }
                    coachClientDataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                    mapper = CoachClientMapper()
                    // provideCoachApiClient gives each caller a CoachApiClient with its own
                    // MonolithRetrofitFactory, so the sync and its requester below hold separate
                    // coach clients.
                    apiClient = provideCoachApiClient()
                    userDetails = createUserDetails()
                    // The requester takes both the older ApiClient and a CoachApiClient.
                    coachClientRequester = CoachClientRequester().apply {
                        apiClient = createApiClient()
                        mapper = CoachClientMapper()
                        coachApiClient = provideCoachApiClient()
                    }
                    // createAddCoachClientRemoteInteractor brings a ClubMemberCoachesRequester, a
                    // mapper, a data mapper and yet another coach client into this sync.
                    addCoachClientRemoteInteractor = createAddCoachClientRemoteInteractor()
                    repository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    dataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                }
                userDetails = createUserDetails()
            }
            // createMemberPermissionsSyncTask gives the task a MemberPermissionPrefsDataMapper,
            // whereas the cleaner's MemberPermissionCleanTask gets MemberPermissionsDataMapper, a
            // different class.
            fitnessSyncWorker.memberPermissionsSyncTask = createMemberPermissionsSyncTask()
            // DownloadClubEvents is given a ReminderNotificationController, which pulls in
            // ClubFeatures, UserDetails, the parent context and a DiaryEventItemInteractor; a null
            // parent context throws while this is being built.
            fitnessSyncWorker.clubEventSyncTask = ClubEventSyncTask().apply {
                downloadClubEvents = DownloadClubEvents().apply {
                    requester = ClubEventRequester().apply {
                        mapper = ClubEventMapper()
                        apiClient = createFitnessApiClient()
                    }
                    dataMapper = ClubEventDataMapper()
                    userDetails = createUserDetails()
                    reminderNotificationController = createReminderNotificationController()
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            // The booked-events task holds a FitnessApiClient, the two club event mappers and its
            // own reminder controller as direct fields, the same kinds of objects the club event
            // download has. Four workers wire it this way: full, coach, from-background and login.
            fitnessSyncWorker.flexibleScheduleBookedEventsSyncTask = FlexibleScheduleBookedEventsSyncTask().apply {
                syncInteractor = FlexibleScheduleBookedEventsSyncInteractor()
                apiClient = createFitnessApiClient()
                userDetails = createUserDetails()
                clubEventMapper = ClubEventMapper()
                clubEventDataMapper = ClubEventDataMapper()
                syncPermissionInteractor = getSyncPermissionInteractor()
                reminderNotificationController = createReminderNotificationController()
            }
            // Each of the achievement task's two downloads has a requester with a new
            // RetrofitApiClient and a mapper, plus a data mapper. The full, from-background, login
            // and achievement workers build this same block.
            fitnessSyncWorker.achievementSyncTask = AchievementSyncTask().apply {
                downloadAchievementDefinitions = DownloadAchievementDefinitions().apply {
                    achievementDefinitionRequester = AchievementDefinitionRequester().apply {
                        mapper = AchievementDefinitionMapper()
                        apiClient = createRetrofitApiClient()
                    }
                    achievementDefinitionDataMapper = AchievementDefinitionDataMapper()
                }
                downloadAchievementInstances = DownloadAchievementInstances().apply {
                    achievementInstanceRequester = AchievementInstanceRequester().apply {
                        mapper = AchievementInstanceMapper()
                        apiClient = createRetrofitApiClient()
                    }
                    achievementInstanceDataMapper = AchievementInstanceDataMapper()
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            // Notifications come through a NotificationRequester on a FitnessApiClient; the full,
            // notification, from-background and login workers all wire it this way.
            fitnessSyncWorker.notificationSyncTask = NotificationSyncTask().apply {
                downloadNotifications = DownloadNotifications().apply {
                    requester = NotificationRequester().apply {
                        mapper = NotificationMapper()
                        apiClient = createFitnessApiClient()
                    }
                    dataMapper = NotificationDataMapper()
                }
            }
            // Device registration pairs a requester on a FitnessApiClient with a data mapper and
            // UserDetails; it is wired in the full, to-background and login workers.
            fitnessSyncWorker.deviceRegistrationSyncTask = DeviceRegistrationSyncTask().apply {
                userDetails = createUserDetails()
                requester = DeviceRegistrationRequester().apply {
                    fitnessApiClient = createFitnessApiClient()
                    deviceRegistrationMapper = DeviceRegistrationMapper()
                }
                dataMapper = DeviceRegistrationDataMapper()
            }
            // HabitSyncTask is given only a permission interactor here.
            fitnessSyncWorker.habitSyncTask = HabitSyncTask().apply {
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            // The activity definition download reaches the server through an ActivityCoreApiClient
            // backed by a MonolithRetrofitFactory, not through a RetrofitApiClient.
            fitnessSyncWorker.activityDefinitionSyncTask = ActivityDefinitionSyncTask().apply {
                syncInteractor = ActivityDefinitionSyncInteractor()
                dataMapper = ActivityDefinitionDataMapper()
                apiRepository = ActivityDefinitionApiRepository().apply {
                    activityDefinitionMapper = ActivityDefinitionMapper().apply {
                        userDetails = createUserDetails()
                    }
                    activityCoreApiClient = ActivityCoreApiClient().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                    }
                }
            }
            // This BodyMetricSyncTask block holds four BodyMetricMapper objects, each with its own
            // unit-system converter and, through it, its own BodyMetricDefinitionRepository. Six
            // inject methods carry the same block (full, coach, to-background, from-background,
            // login and challenge), so a wiring change has to be made in each copy.
            fitnessSyncWorker.bodyMetricSyncTask = BodyMetricSyncTask().apply {
                syncInteractor = BodyMetricSyncInteractor().apply {
                    mapper = BodyMetricMapper().apply {
                        // createBodyMetricUnitSystemConverter needs a
                        // BodyMetricDefinitionRepository and UserDetails, so every converter is
                        // given a repository of its own.
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                downloadBodyMetrics = DownloadBodyMetrics().apply {
                    requester = BodyMetricRequester().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                        mapper = BodyMetricMapper().apply {
                            unitSystemConverter = createBodyMetricUnitSystemConverter()
                        }
                    }
                    // createBodyMetricDataMapper returns a new BodyMetricDataMapper; the data
                    // mappers of the download step and of the task below are separate objects.
                    dataMapper = createBodyMetricDataMapper()
                }
                // This SyncBus belongs to the task, not to the worker.
                syncBus = SyncBus()
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
                bodyMetricMapper = BodyMetricMapper().apply {
                    unitSystemConverter = createBodyMetricUnitSystemConverter()
                }
                // createUserMapper wraps a new UserDetails.
                userMapper = createUserMapper()
                // The task's own requester is separate from the one inside downloadBodyMetrics,
                // though wired alike.
                requester = BodyMetricRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                dataMapper = createBodyMetricDataMapper()
            }
            // The definition sync's requester gets only a MonolithRetrofitFactory; its definition
            // mapper and data mapper are built with no fields.
            fitnessSyncWorker.bodyMetricDefinitionSyncTask = BodyMetricDefinitionSyncTask().apply {
                syncInteractor = BodyMetricDefinitionSyncInteractor()
                syncPermissionInteractor = getSyncPermissionInteractor()
                requester = BodyMetricDefinitionRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                }
                dataMapper = BodyMetricDefinitionDataMapper()
                mapper = BodyMetricDefinitionMapper()
            }
            // The fitpoints sync gets its own Retrofit client and UserDetails, as the copy in the
            // fitpoints worker does.
            fitnessSyncWorker.fitpointsSync = TrainingSessionsFitpointsSync().apply {
                apiClient = createRetrofitApiClient()
                userDetails = createUserDetails()
            }
            // The settings interactor and requester each carry a UserSettingsMapper with its own
            // UserDetails, and the requester holds both client kinds. The full, from-background
            // and login workers share this wiring.
            fitnessSyncWorker.userSettingsSyncTask = UserSettingsSyncTask().apply {
                syncInteractor = UserSettingsSyncInteractor().apply {
                    userSettingsMapper = UserSettingsMapper().apply {
                        userDetails = createUserDetails()
                    }
                }
                userSettingsRequester = UserSettingsRequester().apply {
                    apiClient = createApiClient()
                    mapper = UserSettingsMapper().apply {
                        userDetails = createUserDetails()
                    }
                    userDetails = createUserDetails()
                    retrofitApiClient = createRetrofitApiClient()
                }
                userSettingsPrefsDataMapper = UserSettingsPrefsDataMapper()
            }
            // The video-on-demand requester and data mapper are built with no fields set here, so
            // whatever they need comes from their own classes.
            fitnessSyncWorker.videoOnDemandSyncTask = VideoOnDemandSyncTask().apply {
                syncPermissionInteractor = getSyncPermissionInteractor()
                downloadVideoOnDemandContent = DownloadVideoOnDemandContent().apply {
                    requester = velrato.android.features.vod.domain.api.VideoOnDemandRequester()
                    dataMapper = velrato.android.features.vod.domain.db.VideoOnDemandDataMapper()
                }
            }
            // createHealthConnectActivityInteractor builds two VgHealthConnectClient objects, two
            // HealthConnect objects and an ActivityFactory, so this task is one of the larger
            // trees a worker gets. The full, activity and from-background workers wire it the same
            // way.
            fitnessSyncWorker.healthConnectSyncTask = HealthConnectSyncTask().apply {
                healthConnectSync = HealthConnectSync().apply {
                    syncInteractor = HealthConnectSyncInteractor()
                    healthConnectActivityInteractor = createHealthConnectActivityInteractor()
                }
                sycBus = SyncBus()
            }
            // getHabitStreakInteractor assembles a habit repository, a HabitWeekInteractor and two
            // HabitActivityDataInteractor objects, one inside the week interactor and one beside
            // it.
            fitnessSyncWorker.habitStreakInteractor = getHabitStreakInteractor()
            // createZallaFenGoController needs the parent's context and packageManager; either
            // being null throws while this worker is being filled. Only the full and
            // from-background workers get this controller.
            fitnessSyncWorker.zallaFenGoController = createZallaFenGoController()
        }

        /**
         * A service, not a sync worker, so injectSyncWorker is not called; it receives the session
         * interactor, a notification manager and a SyncWorkerManager.
         */
        override fun injectAntSessionService(antSessionService: AntSessionService) {
            antSessionService.antSessionObvadorInteractor = AntSessionObvadorInteractor().apply {
                userDetails = createUserDetails()
                // A new socket interactor with its own credentials provider; the Bluetooth heart
                // rate service gets a different one.
                obvadorSocketInteractor = createObvadorSocketInteractor()
                // ClubMemberDeviceRequester takes both the older ApiClient and a CoachApiClient.
                clubMemberDeviceRequester = ClubMemberDeviceRequester().apply {
                    apiClient = createApiClient()
                    coachApiClient = provideCoachApiClient()
                }
                // The save interactor builds activities through activityFactory() and holds both
                // cardio session interactors, each of which builds its own activity data mapper,
                // calorie calculator and definition repository.
                antSessionSaveInteractor = AntSessionSaveInteractor().apply {
                    activityFactory = activityFactory()
                    activityDataMapper = createActivityDataMapper()
                    userDetails = createUserDetails()
                    activityCalorieCalculator = createActivityCalorieCalculator()
                    heartRateCardioSessionInteractor = createHeartRateCardioSessionInteractor()
                    gpsCardioSessionInteractor = createGpsCardioSessionInteractor()
                    coachClientRepository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    coachClientDataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                }
                // The session interactor, its message factory and the notification manager below
                // all take the parent's resource retriever.
                resourceRetriever = applicationComponent.resourceRetriever
                durationFormatter = createDurationFormatter()
                // AntSessionConnectionMessageFactory needs UserDetails and the parent's resource
                // retriever.
                openConnectionMessageFactory = AntSessionConnectionMessageFactory().apply {
                    userDetails = createUserDetails()
                    resourceRetriever = applicationComponent.resourceRetriever
                }
            }
            // The notification manager takes the parent's context and resource retriever as they
            // are.
            antSessionService.antSessionNotificationManager = AntSessionNotificationManager().apply {
                context = applicationComponent.context
                resourceRetriever = applicationComponent.resourceRetriever
            }
            // createSyncWorkerManager needs only the parent context, checked for null inside it.
            antSessionService.syncWorkerManager = createSyncWorkerManager()
        }

        /**
         * Fills the worker for the coach's selected client with client tasks for activities, body
         * metrics, food plans, plan instances, medical info, member notes, club events and the
         * client list, and then with the member's own send task, body metric sync, training
         * sessions and booked events. Every coach-client task gets its own CoachClientRepository;
         * no two of them hold the same one.
         */
        override fun injectCoachSelectedClientSyncWorker(coachSelectedClientSyncWorker: CoachSelectedClientSyncWorker) {
            injectSyncWorker(coachSelectedClientSyncWorker)
            coachSelectedClientSyncWorker.coachClientActivitySyncTask = CoachClientActivitySyncTask().apply {
                repository = CoachClientRepository().apply {
                    mapper = CoachClientMapper()
                }
                // The activity download holds two CoachClientActivityRequester objects, under
                // coachClientActivityRequester and requester, each from a separate
                // createCoachClientActivityRequester call.
                clientDownloadActivities = CoachClientDownloadActivities().apply {
                    coachClientActivityRequester = createCoachClientActivityRequester()
                    requester = createCoachClientActivityRequester()
                    dataMapper = createActivityDataMapper()
                    repository = createActivityRepository()
                }
                // The force-insert download repeats that pairing under requester and
                // activityRequester.
                clientDownloadForceInsertActivities = CoachClientDownloadForceInsertActivities().apply {
                    requester = createCoachClientActivityRequester()
                    activityRequester = createCoachClientActivityRequester()
                    activityDataMapper = createActivityDataMapper()
                }
                // The task's own activity data mapper is a fourth ActivityDataMapper in this
                // block, apart from those of the two download steps.
                activityDataMapper = createActivityDataMapper()
            }
            coachSelectedClientSyncWorker.coachClientBodyMetricSyncTask = CoachClientBodyMetricSyncTask().apply {
                coachClientRepository = CoachClientRepository().apply {
                    mapper = CoachClientMapper()
                }
                coachClientDownloadBodyMetrics = CoachClientDownloadBodyMetrics().apply {
                    // The client body metric download pairs a CoachClientBodyMetricRequester with
                    // a plain BodyMetricRequester, both on a MonolithRetrofitFactory and each with
                    // its own BodyMetricMapper.
                    coachClientRequester = CoachClientBodyMetricRequester().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                        mapper = BodyMetricMapper().apply {
                            unitSystemConverter = createBodyMetricUnitSystemConverter()
                        }
                    }
                    requester = BodyMetricRequester().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                        mapper = BodyMetricMapper().apply {
                            unitSystemConverter = createBodyMetricUnitSystemConverter()
                        }
                    }
                    dataMapper = createBodyMetricDataMapper()
                }
            }
            coachSelectedClientSyncWorker.coachClientFoodPlanSyncTask = CoachClientFoodPlanSyncTask().apply {
                coachClientRepository = CoachClientRepository().apply {
                    mapper = CoachClientMapper()
                }
                coachClientDownloadFoodPlans = CoachClientDownloadFoodPlans().apply {
                    // The client food plan download pairs a CoachClientFoodPlanRequester with a
                    // plain FoodPlanRequester; both get an ApiClient and a RetrofitApiClient.
                    coachClientFoodPlanRequester = CoachClientFoodPlanRequester().apply {
                        mapper = FoodPlanMapper()
                        retrofitApiClient = createRetrofitApiClient()
                        apiClient = createApiClient()
                    }
                    requester = FoodPlanRequester().apply {
                        mapper = FoodPlanMapper()
                        retrofitApiClient = createRetrofitApiClient()
                        apiClient = createApiClient()
                    }
                }
            }
            coachSelectedClientSyncWorker.coachClientPlanInstanceSyncTask = CoachClientPlanInstanceSyncTask().apply {
                coachClientRepository = CoachClientRepository().apply {
                    mapper = CoachClientMapper()
                }
                coachClientDownloadPlanInstances = CoachClientDownloadPlanInstances().apply {
                    // The plan instance download pairs CoachClientPlanInstanceRequester with
                    // PlanInstanceRequester, each with its own ActivityCoreApiClient and
                    // ApiClient.
                    coachClientPlanInstanceRequester = CoachClientPlanInstanceRequester().apply {
                        mapper = PlanInstanceMapper()
                        activityCoreApiClient = ActivityCoreApiClient().apply {
                            monolithRetrofitFactory = createMonolithRetrofitFactory()
                        }
                        apiClient = createApiClient()
                    }
                    requester = PlanInstanceRequester().apply {
                        mapper = PlanInstanceMapper()
                        activityCoreApiClient = ActivityCoreApiClient().apply {
                            monolithRetrofitFactory = createMonolithRetrofitFactory()
                        }
                        apiClient = createApiClient()
                    }
                    dataMapper = PlanInstanceDataMapper()
                }
            }
            // The medical info task has four steps, three named for sending deleted, updated and
            // unsynced entries and one for downloading, each with its own MedicalInfoRepository,
            // MedicalInfoDataMapper and requester. Counting the extra CoachClientRepository on the
            // unsynced and download steps, this block creates ten CoachClientRepository objects.
            coachSelectedClientSyncWorker.coachClientMedicalInfoSyncTask = CoachClientMedicalInfoSyncTask().apply {
                sendDeletedMedicalInfo = SendDeletedMedicalInfo().apply {
                    repository = MedicalInfoRepository().apply {
                        mapper = MedicalInfoMapper()
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                    }
                    // createMedicalInfoApiRequester gives each step a requester on its own
                    // CoachApiClient.
                    requester = createMedicalInfoApiRequester()
                    dataMapper = MedicalInfoDataMapper().apply {
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                        mapper = MedicalInfoMapper()
                    }
                }
                sendUpdatedMedicalInfo = SendUpdatedMedicalInfo().apply {
                    repository = MedicalInfoRepository().apply {
                        mapper = MedicalInfoMapper()
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                    }
                    requester = createMedicalInfoApiRequester()
                    dataMapper = MedicalInfoDataMapper().apply {
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                        mapper = MedicalInfoMapper()
                    }
                }
                sendUnsyncedMedicalInfo = SendUnsyncedMedicalInfo().apply {
                    repository = MedicalInfoRepository().apply {
                        mapper = MedicalInfoMapper()
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                    }
                    // The unsynced step holds a CoachClientRepository of its own besides the one
                    // inside its MedicalInfoRepository.
                    coachClientRepository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    requester = createMedicalInfoApiRequester()
                    dataMapper = MedicalInfoDataMapper().apply {
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                        mapper = MedicalInfoMapper()
                    }
                }
                downloadMedicalInfo = DownloadMedicalInfo().apply {
                    coachClientRepository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    requester = createMedicalInfoApiRequester()
                    dataMapper = MedicalInfoDataMapper().apply {
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                        mapper = MedicalInfoMapper()
                    }
                    repository = MedicalInfoRepository().apply {
                        mapper = MedicalInfoMapper()
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                    }
                }
            }
            coachSelectedClientSyncWorker.coachClientMemberNoteSyncTask = CoachClientMemberNoteSyncTask().apply {
                // The member note task has a send step and a download step; both requesters go
                // through provideCoachApiClient, and each step holds its own repositories and data
                // mapper.
                sendUnSyncedMemberNotes = SendUnsyncedMemberNotes().apply {
                    repository = MemberNoteRepository().apply {
                        mapper = MemberNoteMapper()
                        coachClientRepository = CoachClientRepository().apply {
                            mapper = CoachClientMapper()
                        }
                    }
                    coachClientRepository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    requester = MemberNoteApiRequester().apply {
                        mapper = MemberNoteMapper()
                        apiClient = provideCoachApiClient()
                    }
                    dataMapper = MemberNoteDataMapper().apply {
                        memberNoteMapper = MemberNoteMapper()
                    }
                }
                downloadMemberNotes = DownloadMemberNotes().apply {
                    noteRequester = MemberNoteApiRequester().apply {
                        mapper = MemberNoteMapper()
                        apiClient = provideCoachApiClient()
                    }
                    coachClientRepository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    memberNoteDataMapper = MemberNoteDataMapper().apply {
                        memberNoteMapper = MemberNoteMapper()
                    }
                }
            }
            coachSelectedClientSyncWorker.coachClientClubEventSyncTask = CoachClientClubEventSyncTask().apply {
                coachClientRepository = CoachClientRepository().apply {
                    mapper = CoachClientMapper()
                }
                // Client club events come through CoachClientClubEventRequester, with a plain
                // ClubEventRequester beside it, each on a separate FitnessApiClient.
                downloadClubEvents = CoachClientDownloadClubEvents().apply {
                    coachClientRequester = CoachClientClubEventRequester().apply {
                        mapper = ClubEventMapper()
                        apiClient = createFitnessApiClient()
                    }
                    requester = ClubEventRequester().apply {
                        mapper = ClubEventMapper()
                        apiClient = createFitnessApiClient()
                    }
                    dataMapper = ClubEventDataMapper()
                    userDetails = createUserDetails()
                    reminderNotificationController = createReminderNotificationController()
                }
            }
            // The same client list sync the full worker gets, built afresh for this worker.
            coachSelectedClientSyncWorker.coachClientSyncTask = CoachClientSyncTask().apply {
                coachClientSync = CoachClientSync().apply {
                    syncInteractor = CoachClientSyncInteractor().apply {
                        mapper = CoachClientMapper()
                        userDetails = createUserDetails()
                    }
                    coachClientDataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                    mapper = CoachClientMapper()
                    apiClient = provideCoachApiClient()
                    userDetails = createUserDetails()
                    coachClientRequester = CoachClientRequester().apply {
                        apiClient = createApiClient()
                        mapper = CoachClientMapper()
                        coachApiClient = provideCoachApiClient()
                    }
                    addCoachClientRemoteInteractor = createAddCoachClientRemoteInteractor()
                    repository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    dataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                }
                userDetails = createUserDetails()
            }
            // The send task holds the plan-definition and plan-instance send steps plus a training
            // session task and an activity sync task, but no plan-instance download step.
            coachSelectedClientSyncWorker.sendPlanAndActivitiesSyncTask = createSendPlanAndActivitiesSyncTask()
            coachSelectedClientSyncWorker.bodyMetricSyncTask = BodyMetricSyncTask().apply {
                syncInteractor = BodyMetricSyncInteractor().apply {
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                downloadBodyMetrics = DownloadBodyMetrics().apply {
                    requester = BodyMetricRequester().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                        mapper = BodyMetricMapper().apply {
                            unitSystemConverter = createBodyMetricUnitSystemConverter()
                        }
                    }
                    dataMapper = createBodyMetricDataMapper()
                }
                syncBus = SyncBus()
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
                bodyMetricMapper = BodyMetricMapper().apply {
                    unitSystemConverter = createBodyMetricUnitSystemConverter()
                }
                userMapper = createUserMapper()
                requester = BodyMetricRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                dataMapper = createBodyMetricDataMapper()
            }
            coachSelectedClientSyncWorker.userDetails = createUserDetails()
            // TrainingSessionsSync, unlike TrainingSessionsFitpointsSync, also takes a permission
            // interactor.
            coachSelectedClientSyncWorker.trainingSessionsSync = TrainingSessionsSync().apply {
                apiClient = createRetrofitApiClient()
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            coachSelectedClientSyncWorker.flexibleScheduleBookedEventsSyncTask = FlexibleScheduleBookedEventsSyncTask().apply {
                syncInteractor = FlexibleScheduleBookedEventsSyncInteractor()
                apiClient = createFitnessApiClient()
                userDetails = createUserDetails()
                clubEventMapper = ClubEventMapper()
                clubEventDataMapper = ClubEventDataMapper()
                syncPermissionInteractor = getSyncPermissionInteractor()
                reminderNotificationController = createReminderNotificationController()
            }
        }

        /**
         * Fills the activity sync worker with the HealthConnect task, the combined
         * plan-and-activities sync, UserDetails and the fitpoints sync, after the base worker
         * members.
         */
        override fun injectFitnessActivitySyncWorker(fitnessActivitySyncWorker: FitnessActivitySyncWorker) {
            injectSyncWorker(fitnessActivitySyncWorker)
            fitnessActivitySyncWorker.healthConnectSyncTask = HealthConnectSyncTask().apply {
                healthConnectSync = HealthConnectSync().apply {
                    syncInteractor = HealthConnectSyncInteractor()
                    healthConnectActivityInteractor = createHealthConnectActivityInteractor()
                }
                sycBus = SyncBus()
            }
            fitnessActivitySyncWorker.planAndActivitiesSyncTask = createPlanAndActivitiesSyncTask()
            fitnessActivitySyncWorker.userDetails = createUserDetails()
            fitnessActivitySyncWorker.fitpointsSync = TrainingSessionsFitpointsSync().apply {
                apiClient = createRetrofitApiClient()
                userDetails = createUserDetails()
            }
        }

        /**
         * The messaging service gets only an image loader and an analytics interactor; it is not a
         * sync worker, so injectSyncWorker does not apply.
         */
        override fun injectFcmMessagingService(fcmMessagingService: FcmMessagingService) {
            // createImageLoader throws if the parent's applicationContext is null, before any
            // analytics wiring starts.
            fcmMessagingService.imageLoader = createImageLoader()
            fcmMessagingService.analyticsInteractor = createAnalyticsInteractor()
        }

        /**
         * Fills every clean task of FitnessCleaner. None of them gets an ApiClient,
         * RetrofitApiClient, FitnessApiClient or CoachApiClient: they hold data mappers and
         * repositories, and UserZallaFenCleanTask, FoodPlanCleanTask and the video-on-demand clean
         * task get no fields at all here.
         */
        override fun injectFitnessCleaner(fitnessCleaner: FitnessCleaner) {
            fitnessCleaner.bodyMetricDefinitionsCleanTask = BodyMetricDefinitionsCleanTask().apply {
                bodyMetricDefinitionDataMapper = BodyMetricDefinitionDataMapper()
            }
            fitnessCleaner.platformPlanDefinitionsCleanTask = PlatformPlanDefinitionsCleanTask().apply {
                // The platform, user and club plan-definition clean tasks each get
                // createElraLorDataMapper and createElraLorRepository, and that data mapper builds
                // another ElraLorRepository of its own.
                elraLorDataMapper = createElraLorDataMapper()
                elraLorRepository = createElraLorRepository()
            }
            fitnessCleaner.planInstanceCleanTask = PlanInstanceCleanTask().apply {
                planInstanceDataMapper = PlanInstanceDataMapper()
            }
            // CaltaDorCleanTask is wired again in injectFitnessClubPrefsDataMapper with the same
            // four data mappers, coach-client, plan-instance, body-metric and club-event, but as a
            // different instance.
            fitnessCleaner.caltaDorCleanTask = CaltaDorCleanTask().apply {
                coachClientDataMapper = CoachClientDataMapper().apply {
                    mapper = CoachClientMapper()
                }
                planInstanceDataMapper = PlanInstanceDataMapper()
                bodyMetricDataMapper = createBodyMetricDataMapper()
                clubEventDataMapper = ClubEventDataMapper()
            }
            fitnessCleaner.medicalInfoCleanTask = MedicalInfoCleanTask().apply {
                dataMapper = MedicalInfoDataMapper().apply {
                    coachClientRepository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    mapper = MedicalInfoMapper()
                }
            }
            fitnessCleaner.memberNoteCleanTask = MemberNoteCleanTask().apply {
                memberNoteDataMapper = MemberNoteDataMapper().apply {
                    memberNoteMapper = MemberNoteMapper()
                }
            }
            fitnessCleaner.memberPermissionCleanTask = MemberPermissionCleanTask().apply { dataMapper = velrato.android.coaching.domain.db.permission.MemberPermissionsDataMapper() }
            fitnessCleaner.checkInBarcodeCleanTask = CheckInBarcodeCleanTask().apply {
                checkInBarcodeDataMapper = CheckInBarcodeDataMapper()
            }
            fitnessCleaner.clubGoalsCleanTask = ClubGoalsCleanTask().apply {
                dataMapper = ClubGoalDataMapper()
            }
            // The cleaner's own UserDetails is separate from any its tasks hold.
            fitnessCleaner.userDetails = createUserDetails()
            fitnessCleaner.videoOnDemandCleanTask = velrato.android.features.vod.domain.cleaner.VideoOnDemandCleanTask()
            fitnessCleaner.userCleanTask = UserCleanTask().apply {
                // UserCleanTask is the only clean task given the parent context as a field of its
                // own.
                context = applicationComponent.context
            }
            fitnessCleaner.userActivitiesCleanTask = UserActivitiesCleanTask().apply {
                activityDataMapper = createActivityDataMapper()
            }
            fitnessCleaner.userBodyMetricsCleanTask = UserBodyMetricsCleanTask().apply {
                bodyMetricDataMapper = createBodyMetricDataMapper()
            }
            fitnessCleaner.userZallaFenCleanTask = UserZallaFenCleanTask()
            // The permission interactor's VgHealthConnectClient gets the parent's context here,
            // whereas createHealthConnectActivityInteractor gives its clients applicationContext.
            fitnessCleaner.healthConnectCleanTask = UserHealthConnectCleanTask().apply {
                healthConnectPermissionInteractor = HealthConnectPermissionInteractor().apply {
                    vgHealthConnectClient = VgHealthConnectClient().apply {
                        applicationContext = applicationComponent.context
                    }
                    healthConnect = createHealthConnect()
                }
            }
            fitnessCleaner.userPlanDefinitionsCleanTask = UserPlanDefinitionsCleanTask().apply {
                elraLorDataMapper = createElraLorDataMapper()
                elraLorRepository = createElraLorRepository()
            }
            // The user and club activity-definition clean tasks get the same pair: a definition
            // repository and a definition data mapper.
            fitnessCleaner.userActivityDefinitionsCleanTask = UserActivityDefinitionsCleanTask().apply { activityDefinitionRepository = createActivityDefinitionRepository(); activityDefinitionDataMapper = ActivityDefinitionDataMapper() }
            fitnessCleaner.userClubEventsCleanTask = UserClubEventsCleanTask().apply {
                clubEventDataMapper = ClubEventDataMapper()
            }
            // The habit clean task gets a HabitDataMapper and a HabitSyncInteractor, both built
            // with no fields here.
            fitnessCleaner.userHabitCleanTask = UserHabitCleanTask().apply { dataMapper = HabitDataMapper(); syncInteractor = velrato.android.features.habits.domain.db.habit.HabitSyncInteractor() }
            fitnessCleaner.userRecentSearchCleanTask = UserRecentSearchCleanTask().apply {
                recentSearchDataMapper = RecentSearchDataMapper()
            }
            fitnessCleaner.clubsCleanTask = ClubsCleanTask().apply {
                clubDataMapper = ClubDataMapper().apply {
                    prefsDataMapper = applicationComponent.clubPrefsDataMapper
                }
            }
            fitnessCleaner.clubBannersCleanTask = ClubBannersCleanTask().apply {
                bannerDataMapper = BannerDataMapper()
            }
            fitnessCleaner.clubPlanDefinitionsCleanTask = ClubPlanDefinitionsCleanTask().apply {
                elraLorRepository = createElraLorRepository()
                elraLorDataMapper = createElraLorDataMapper()
            }
            fitnessCleaner.clubActivityDefinitionsCleanTask = ClubActivityDefinitionsCleanTask().apply {
                activityDefinitionRepository = createActivityDefinitionRepository()
                activityDefinitionDataMapper = ActivityDefinitionDataMapper()
            }
            fitnessCleaner.clubCustomHomeScreenSettingsCleanTask = ClubCustomHomeScreenSettingsCleanTask().apply {
                dataMapper = CustomHomeScreenSettingsDataMapper()
            }
            fitnessCleaner.clubNavigationItemsCleanTask = ClubNavigationItemsCleanTask().apply {
                navigationItemDataMapper = NavigationItemDataMapper()
            }
            fitnessCleaner.clubFeaturesCleanTask = ClubFeaturesCleanTask().apply {
                clubFeatureDataMapper = ClubFeatureDataMapper()
            }
            fitnessCleaner.clubSubscribedContentCleanTask = ClubSubscribedContentCleanTask().apply {
                clubSubscribedContentDataMapper = ClubSubscribedContentDataMapper()
            }
            fitnessCleaner.clubMemberCleanTask = ClubMemberCleanTask().apply {
                clubMemberDataMapper = ClubMemberDataMapper()
            }
            fitnessCleaner.groupsCleanTask = GroupsCleanTask().apply {
                groupDataMapper = GroupDataMapper()
            }
            fitnessCleaner.socialUpdateCleanTask = SocialUpdateCleanTask().apply {
                socialUpdateDataMapper = SocialUpdateDataMapper()
            }
            // The notification clean task holds both the notification and the device-registration
            // data mappers, the same two classes the notification and device-registration syncs
            // use.
            fitnessCleaner.notificationCleanTask = NotificationCleanTask().apply {
                notificationDataMapper = NotificationDataMapper()
                deviceRegistrationDataMapper = DeviceRegistrationDataMapper()
            }
            fitnessCleaner.foodPlanCleanTask = FoodPlanCleanTask()
            fitnessCleaner.achievementInstanceCleanTask = AchievementInstanceCleanTask().apply {
                achievementInstanceDataMapper = AchievementInstanceDataMapper()
            }
            fitnessCleaner.achievementDefinitionCleanTask = AchievementDefinitionCleanTask().apply {
                achievementDefinitionDataMapper = AchievementDefinitionDataMapper()
            }
            fitnessCleaner.activityDefinitionCleanTask = ActivityDefinitionCleanTask().apply {
                activityDefinitionDataMapper = ActivityDefinitionDataMapper()
            }
        }

        /**
         * Fills FitnessToBackgroundSyncWorker with the send task, the body metric sync, device
         * registration, an analytics interactor, UserDetails and the fitpoints sync. Its send task
         * field is named sendPlanAndActivitySyncTask, unlike the sendPlanAndActivitiesSyncTask of
         * the other workers.
         */
        override fun injectFitnessToBackgroundSyncWorker(fitnessToBackgroundSyncWorker: FitnessToBackgroundSyncWorker) {
            injectSyncWorker(fitnessToBackgroundSyncWorker)
            fitnessToBackgroundSyncWorker.sendPlanAndActivitySyncTask = createSendPlanAndActivitiesSyncTask()
            fitnessToBackgroundSyncWorker.bodyMetricSyncTask = BodyMetricSyncTask().apply {
                syncInteractor = BodyMetricSyncInteractor().apply {
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                downloadBodyMetrics = DownloadBodyMetrics().apply {
                    requester = BodyMetricRequester().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                        mapper = BodyMetricMapper().apply {
                            unitSystemConverter = createBodyMetricUnitSystemConverter()
                        }
                    }
                    dataMapper = createBodyMetricDataMapper()
                }
                syncBus = SyncBus()
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
                bodyMetricMapper = BodyMetricMapper().apply {
                    unitSystemConverter = createBodyMetricUnitSystemConverter()
                }
                userMapper = createUserMapper()
                requester = BodyMetricRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                dataMapper = createBodyMetricDataMapper()
            }
            fitnessToBackgroundSyncWorker.deviceRegistrationSyncTask = DeviceRegistrationSyncTask().apply {
                userDetails = createUserDetails()
                requester = DeviceRegistrationRequester().apply {
                    fitnessApiClient = createFitnessApiClient()
                    deviceRegistrationMapper = DeviceRegistrationMapper()
                }
                dataMapper = DeviceRegistrationDataMapper()
            }
            // The analytics interactor brings its own GoalRetrieveInteractor and ClubFeatures into
            // this worker.
            fitnessToBackgroundSyncWorker.analyticsInteractor = createAnalyticsInteractor()
            fitnessToBackgroundSyncWorker.userDetails = createUserDetails()
            fitnessToBackgroundSyncWorker.fitpointsSync = TrainingSessionsFitpointsSync().apply {
                apiClient = createRetrofitApiClient()
                userDetails = createUserDetails()
            }
        }

        /**
         * Only the notification download is wired here, on top of the base worker members.
         */
        override fun injectFitnessNotificationSyncWorker(fitnessNotificationSyncWorker: FitnessNotificationSyncWorker) {
            injectSyncWorker(fitnessNotificationSyncWorker)
            fitnessNotificationSyncWorker.notificationSyncTask = NotificationSyncTask().apply {
                downloadNotifications = DownloadNotifications().apply {
                    requester = NotificationRequester().apply {
                        mapper = NotificationMapper()
                        apiClient = createFitnessApiClient()
                    }
                    dataMapper = NotificationDataMapper()
                }
            }
        }

        /**
         * Copies the parent's platformUrl onto the search item; the same parent value also feeds
         * createMonolithRetrofitFactory and createImageLoader.
         */
        override fun injectPrideRelSearchServiceItem(prideRelSearchServiceItem: PrideRelSearchServiceItem) {
            prideRelSearchServiceItem.platformUrl = applicationComponent.platformUrl
        }

        /**
         * Fills FitnessActivityDirtySyncWorker with the send task, an ActivityRepository, an
         * ExternalActionHandler and UserDetails.
         */
        override fun injectFitnessActivityDirtySyncWorker(fitnessActivityDirtySyncWorker: FitnessActivityDirtySyncWorker) {
            injectSyncWorker(fitnessActivityDirtySyncWorker)
            fitnessActivityDirtySyncWorker.sendPlanAndActivitiesSyncTask = createSendPlanAndActivitiesSyncTask()
            fitnessActivityDirtySyncWorker.activityRepository = createActivityRepository()
            // createExternalActionHandler throws if the parent context is null, and builds an
            // AnalyticsInteractor that needs applicationContext as well.
            fitnessActivityDirtySyncWorker.externalActionHandler = createExternalActionHandler()
            fitnessActivityDirtySyncWorker.userDetails = createUserDetails()
        }

        /**
         * The CaltaDor worker gets only the client list sync beyond the base worker members.
         */
        override fun injectCaltaDorSyncWorker(caltaDorSyncWorker: CaltaDorSyncWorker) {
            injectSyncWorker(caltaDorSyncWorker)
            caltaDorSyncWorker.coachClientSyncTask = CoachClientSyncTask().apply {
                coachClientSync = CoachClientSync().apply {
                    syncInteractor = CoachClientSyncInteractor().apply {
                        mapper = CoachClientMapper()
                        userDetails = createUserDetails()
                    }
                    coachClientDataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                    mapper = CoachClientMapper()
                    apiClient = provideCoachApiClient()
                    userDetails = createUserDetails()
                    coachClientRequester = CoachClientRequester().apply {
                        apiClient = createApiClient()
                        mapper = CoachClientMapper()
                        coachApiClient = provideCoachApiClient()
                    }
                    addCoachClientRemoteInteractor = createAddCoachClientRemoteInteractor()
                    repository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    dataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                }
                userDetails = createUserDetails()
            }
        }

        /**
         * Fills an ElraLorRepository created elsewhere with the same collaborators
         * createElraLorRepository gives a new one. That helper sets the fields itself instead of
         * calling this method, so a change to one of the two wirings leaves the other as it was.
         */
        override fun injectElraLorRepository(elraLorRepository: ElraLorRepository) {
            elraLorRepository.elraLorMapper = createElraLorMapper()
            elraLorRepository.activityRepository = createActivityRepository()
            elraLorRepository.clubFeatures = createClubFeatures()
            // The subscribed-content repository is built inline with its mapper and UserDetails.
            elraLorRepository.clubSubscribedContentRepository = ClubSubscribedContentRepository().apply {
                mapper = ClubSubscribedContentMapper()
                userDetails = createUserDetails()
            }
        }

        /**
         * Fills FitnessFromBackgroundSyncWorker with nearly the full sync's set of tasks. Checked
         * task by task, it differs from injectFitnessFullSyncWorker only in leaving out the device
         * registration and fitpoints syncs; the assignment order differs too, but that does not
         * set the order in which tasks run.
         */
        override fun injectFitnessFromBackgroundSyncWorker(fitnessFromBackgroundSyncWorker: FitnessFromBackgroundSyncWorker) {
            injectSyncWorker(fitnessFromBackgroundSyncWorker)
            // The user task is built exactly as in the full worker, reading userRequester and
            // cleaner from the parent.
            fitnessFromBackgroundSyncWorker.userSyncTask = UserSyncTask().apply {
                userRequester = applicationComponent.userRequester
                userRepository = UserRepository().apply {
                    mapper = createUserMapper()
                    userDetails = createUserDetails()
                }
                userDataMapper = UserDataMapper()
                cleaner = applicationComponent.cleaner
                clubRepository = createClubRepository()
                clubDataMapper = ClubDataMapper().apply {
                    prefsDataMapper = applicationComponent.clubPrefsDataMapper
                }
                switchClub = getSwitchClub()
                userDetails = createUserDetails()
                analyticsInteractor = createAnalyticsInteractor()
                firebaseRemoteConfigInteractor = FirebaseRemoteConfigInteractor()
            }
            fitnessFromBackgroundSyncWorker.iabPaymentSyncTask = IABPaymentSyncTask().apply {
                iabPaymentRepository = IABPaymentRepository()
                iabPaymentRequester = IABPaymentRequester().apply {
                    apiClient = createApiClient()
                    mapper = IABPaymentMapper()
                }
                iabPaymentDataMapper = IABPaymentDataMapper()
            }
            // The same two-stage club sync as in the full, login and club workers.
            fitnessFromBackgroundSyncWorker.clubSyncTask = ClubSyncTask().apply {
                downloadClubs = DownloadClubs().apply {
                    clubRequester = applicationComponent.clubRequester
                    clubDataMapper = ClubDataMapper().apply {
                        prefsDataMapper = applicationComponent.clubPrefsDataMapper
                    }
                    clubFeatureDataMapper = ClubFeatureDataMapper()
                    clubSubscribedContentDataMapper = ClubSubscribedContentDataMapper()
                    userDetails = createUserDetails()
                }
                downloadClubEntities = DownloadClubEntities().apply {
                    clubBannerSyncTask = ClubBannerSyncTask(BannerApiRepository(createRetrofitApiClient(), BannerMapper()), BannerDataMapper())
                    clubAppSettingsSyncTask = ClubAppSettingsSyncTask().apply {
                        clubRepository = createClubRepository()
                        clubAppSettingsRepository = ClubAppSettingsRepository(
                            createRetrofitApiClient(),
                            ClubAppSettingsMapper().apply {
                                navigationItemMapper = NavigationItemMapper()
                                customHomeScreenSettingsMapper = CustomHomeScreenSettingsMapper(applicationComponent.resourceRetriever)
                            }
                        )
                        replaceClubAppSettings = ReplaceClubAppSettings().apply {
                            customHomeScreenSettingsDataMapper = CustomHomeScreenSettingsDataMapper()
                            navigationItemDataMapper = NavigationItemDataMapper()
                            clubPrefsDataMapper = ClubPrefsDataMapper()
                        }
                    }
                    clubGoalSyncTask = ClubGoalSyncTask().apply {
                        dataMapper = ClubGoalDataMapper()
                        goalMapper = ClubGoalMapper().apply {
                            userDetails = createUserDetails()
                        }
                        clubGoalApiRepository = ClubGoalApiRepository().apply {
                            retrofitApiClient = createRetrofitApiClient()
                            clubGoalMapper = ClubGoalMapper().apply {
                                userDetails = createUserDetails()
                            }
                            userDetails = createUserDetails()
                        }
                        userDetails = createUserDetails()
                    }
                    clubFeatures = createClubFeatures()
                    userDetails = createUserDetails()
                }
                clubRepository = createClubRepository()
                syncBus = SyncBus()
                userDetails = createUserDetails()
            }
            fitnessFromBackgroundSyncWorker.coachClientSyncTask = CoachClientSyncTask().apply {
                coachClientSync = CoachClientSync().apply {
                    syncInteractor = CoachClientSyncInteractor().apply {
                        mapper = CoachClientMapper()
                        userDetails = createUserDetails()
                    }
                    coachClientDataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                    mapper = CoachClientMapper()
                    apiClient = provideCoachApiClient()
                    userDetails = createUserDetails()
                    coachClientRequester = CoachClientRequester().apply {
                        apiClient = createApiClient()
                        mapper = CoachClientMapper()
                        coachApiClient = provideCoachApiClient()
                    }
                    addCoachClientRemoteInteractor = createAddCoachClientRemoteInteractor()
                    repository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    dataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                }
                userDetails = createUserDetails()
            }
            // Member permissions use the shared helper rather than an inline block, so this copy
            // cannot drift from the others.
            fitnessFromBackgroundSyncWorker.memberPermissionsSyncTask = createMemberPermissionsSyncTask()
            fitnessFromBackgroundSyncWorker.clubEventSyncTask = ClubEventSyncTask().apply {
                downloadClubEvents = DownloadClubEvents().apply {
                    requester = ClubEventRequester().apply {
                        mapper = ClubEventMapper()
                        apiClient = createFitnessApiClient()
                    }
                    dataMapper = ClubEventDataMapper()
                    userDetails = createUserDetails()
                    reminderNotificationController = createReminderNotificationController()
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            fitnessFromBackgroundSyncWorker.achievementSyncTask = AchievementSyncTask().apply {
                downloadAchievementDefinitions = DownloadAchievementDefinitions().apply {
                    achievementDefinitionRequester = AchievementDefinitionRequester().apply {
                        mapper = AchievementDefinitionMapper()
                        apiClient = createRetrofitApiClient()
                    }
                    achievementDefinitionDataMapper = AchievementDefinitionDataMapper()
                }
                downloadAchievementInstances = DownloadAchievementInstances().apply {
                    achievementInstanceRequester = AchievementInstanceRequester().apply {
                        mapper = AchievementInstanceMapper()
                        apiClient = createRetrofitApiClient()
                    }
                    achievementInstanceDataMapper = AchievementInstanceDataMapper()
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            fitnessFromBackgroundSyncWorker.notificationSyncTask = NotificationSyncTask().apply {
                downloadNotifications = DownloadNotifications().apply {
                    requester = NotificationRequester().apply {
                        mapper = NotificationMapper()
                        apiClient = createFitnessApiClient()
                    }
                    dataMapper = NotificationDataMapper()
                }
            }
            fitnessFromBackgroundSyncWorker.habitSyncTask = HabitSyncTask().apply {
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            fitnessFromBackgroundSyncWorker.activityDefinitionSyncTask = ActivityDefinitionSyncTask().apply {
                syncInteractor = ActivityDefinitionSyncInteractor()
                dataMapper = ActivityDefinitionDataMapper()
                apiRepository = ActivityDefinitionApiRepository().apply {
                    activityDefinitionMapper = ActivityDefinitionMapper().apply {
                        userDetails = createUserDetails()
                    }
                    activityCoreApiClient = ActivityCoreApiClient().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                    }
                }
            }
            // The combined task shares its send steps among its sub-tasks, as in the full worker.
            fitnessFromBackgroundSyncWorker.planAndActivitiesSyncTask = createPlanAndActivitiesSyncTask()
            fitnessFromBackgroundSyncWorker.bodyMetricDefinitionSyncTask = BodyMetricDefinitionSyncTask().apply {
                syncInteractor = BodyMetricDefinitionSyncInteractor()
                syncPermissionInteractor = getSyncPermissionInteractor()
                requester = BodyMetricDefinitionRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                }
                dataMapper = BodyMetricDefinitionDataMapper()
                mapper = BodyMetricDefinitionMapper()
            }
            fitnessFromBackgroundSyncWorker.bodyMetricSyncTask = BodyMetricSyncTask().apply {
                syncInteractor = BodyMetricSyncInteractor().apply {
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                downloadBodyMetrics = DownloadBodyMetrics().apply {
                    requester = BodyMetricRequester().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                        mapper = BodyMetricMapper().apply {
                            unitSystemConverter = createBodyMetricUnitSystemConverter()
                        }
                    }
                    dataMapper = createBodyMetricDataMapper()
                }
                syncBus = SyncBus()
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
                bodyMetricMapper = BodyMetricMapper().apply {
                    unitSystemConverter = createBodyMetricUnitSystemConverter()
                }
                userMapper = createUserMapper()
                requester = BodyMetricRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                dataMapper = createBodyMetricDataMapper()
            }
            fitnessFromBackgroundSyncWorker.healthConnectSyncTask = HealthConnectSyncTask().apply {
                healthConnectSync = HealthConnectSync().apply {
                    syncInteractor = HealthConnectSyncInteractor()
                    healthConnectActivityInteractor = createHealthConnectActivityInteractor()
                }
                sycBus = SyncBus()
            }
            // The food plan task again holds two separate FoodPlanRequester objects, one in its
            // download step and one directly.
            fitnessFromBackgroundSyncWorker.foodPlanSyncTask = FoodPlanSyncTask().apply {
                syncInteractor = FoodPlanSyncInteractor().apply {
                    mapper = FoodPlanMapper()
                }
                downloadFoodPlans = DownloadFoodPlans().apply {
                    requester = FoodPlanRequester().apply {
                        apiClient = createApiClient()
                        mapper = FoodPlanMapper()
                        retrofitApiClient = createRetrofitApiClient()
                    }
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
                requester = FoodPlanRequester().apply {
                    apiClient = createApiClient()
                    mapper = FoodPlanMapper()
                    retrofitApiClient = createRetrofitApiClient()
                }
            }
            fitnessFromBackgroundSyncWorker.userSettingsSyncTask = UserSettingsSyncTask().apply {
                syncInteractor = UserSettingsSyncInteractor().apply {
                    userSettingsMapper = UserSettingsMapper().apply {
                        userDetails = createUserDetails()
                    }
                }
                userSettingsRequester = UserSettingsRequester().apply {
                    apiClient = createApiClient()
                    mapper = UserSettingsMapper().apply {
                        userDetails = createUserDetails()
                    }
                    userDetails = createUserDetails()
                    retrofitApiClient = createRetrofitApiClient()
                }
                userSettingsPrefsDataMapper = UserSettingsPrefsDataMapper()
            }
            fitnessFromBackgroundSyncWorker.videoOnDemandSyncTask = VideoOnDemandSyncTask().apply {
                syncPermissionInteractor = getSyncPermissionInteractor()
                downloadVideoOnDemandContent = DownloadVideoOnDemandContent().apply {
                    requester = velrato.android.features.vod.domain.api.VideoOnDemandRequester()
                    dataMapper = velrato.android.features.vod.domain.db.VideoOnDemandDataMapper()
                }
            }
            fitnessFromBackgroundSyncWorker.userDetails = createUserDetails()
            // System settings need only a Retrofit client.
            fitnessFromBackgroundSyncWorker.systemSettingsSyncTask = SystemSettingsSyncTask().apply {
                apiClient = createRetrofitApiClient()
            }
            fitnessFromBackgroundSyncWorker.flexibleScheduleBookedEventsSyncTask = FlexibleScheduleBookedEventsSyncTask().apply {
                syncInteractor = FlexibleScheduleBookedEventsSyncInteractor()
                apiClient = createFitnessApiClient()
                userDetails = createUserDetails()
                clubEventMapper = ClubEventMapper()
                clubEventDataMapper = ClubEventDataMapper()
                syncPermissionInteractor = getSyncPermissionInteractor()
                reminderNotificationController = createReminderNotificationController()
            }
            // The habit streak interactor and ZallaFenGo controller close the worker, as in the
            // full sync.
            fitnessFromBackgroundSyncWorker.habitStreakInteractor = getHabitStreakInteractor()
            fitnessFromBackgroundSyncWorker.zallaFenGoController = createZallaFenGoController()
        }

        /**
         * Gives the access requester the parent's appPackage and nothing else.
         */
        override fun injectFitnessAccessRequester(fitnessAccessRequester: FitnessAccessRequester) {
            fitnessAccessRequester.fitnessAppPackage = applicationComponent.appPackage
        }

        /**
         * Fills the login sync worker. Unlike the full and from-background workers it does not use
         * createPlanAndActivitiesSyncTask: the activity, plan definition and plan instance tasks
         * are set separately, so their send steps are not shared, and it adds a training session
         * task. It gets no payment task, HealthConnect task or ZallaFenGo controller.
         */
        override fun injectFitnessLoginSyncWorker(fitnessLoginSyncWorker: FitnessLoginSyncWorker) {
            injectSyncWorker(fitnessLoginSyncWorker)
            // The user task here matches the full worker's; it is the first task assigned to this
            // worker.
            fitnessLoginSyncWorker.userSyncTask = UserSyncTask().apply {
                userRequester = applicationComponent.userRequester
                userRepository = UserRepository().apply {
                    mapper = createUserMapper()
                    userDetails = createUserDetails()
                }
                userDataMapper = UserDataMapper()
                cleaner = applicationComponent.cleaner
                clubRepository = createClubRepository()
                clubDataMapper = ClubDataMapper().apply {
                    prefsDataMapper = applicationComponent.clubPrefsDataMapper
                }
                switchClub = getSwitchClub()
                userDetails = createUserDetails()
                analyticsInteractor = createAnalyticsInteractor()
                firebaseRemoteConfigInteractor = FirebaseRemoteConfigInteractor()
            }
            // Club sync for login, wired like the other club sync copies.
            fitnessLoginSyncWorker.clubSyncTask = ClubSyncTask().apply {
                downloadClubs = DownloadClubs().apply {
                    clubRequester = applicationComponent.clubRequester
                    clubDataMapper = ClubDataMapper().apply {
                        prefsDataMapper = applicationComponent.clubPrefsDataMapper
                    }
                    clubFeatureDataMapper = ClubFeatureDataMapper()
                    clubSubscribedContentDataMapper = ClubSubscribedContentDataMapper()
                    userDetails = createUserDetails()
                }
                downloadClubEntities = DownloadClubEntities().apply {
                    clubBannerSyncTask = ClubBannerSyncTask(BannerApiRepository(createRetrofitApiClient(), BannerMapper()), BannerDataMapper())
                    clubAppSettingsSyncTask = ClubAppSettingsSyncTask().apply {
                        clubRepository = createClubRepository()
                        clubAppSettingsRepository = ClubAppSettingsRepository(
                            createRetrofitApiClient(),
                            ClubAppSettingsMapper().apply {
                                navigationItemMapper = NavigationItemMapper()
                                customHomeScreenSettingsMapper = CustomHomeScreenSettingsMapper(applicationComponent.resourceRetriever)
                            }
                        )
                        replaceClubAppSettings = ReplaceClubAppSettings().apply {
                            customHomeScreenSettingsDataMapper = CustomHomeScreenSettingsDataMapper()
                            navigationItemDataMapper = NavigationItemDataMapper()
                            clubPrefsDataMapper = ClubPrefsDataMapper()
                        }
                    }
                    clubGoalSyncTask = ClubGoalSyncTask().apply {
                        dataMapper = ClubGoalDataMapper()
                        goalMapper = ClubGoalMapper().apply {
                            userDetails = createUserDetails()
                        }
                        clubGoalApiRepository = ClubGoalApiRepository().apply {
                            retrofitApiClient = createRetrofitApiClient()
                            clubGoalMapper = ClubGoalMapper().apply {
                                userDetails = createUserDetails()
                            }
                            userDetails = createUserDetails()
                        }
                        userDetails = createUserDetails()
                    }
                    clubFeatures = createClubFeatures()
                    userDetails = createUserDetails()
                }
                clubRepository = createClubRepository()
                syncBus = SyncBus()
                userDetails = createUserDetails()
            }
            fitnessLoginSyncWorker.coachClientSyncTask = CoachClientSyncTask().apply {
                coachClientSync = CoachClientSync().apply {
                    syncInteractor = CoachClientSyncInteractor().apply {
                        mapper = CoachClientMapper()
                        userDetails = createUserDetails()
                    }
                    coachClientDataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                    mapper = CoachClientMapper()
                    apiClient = provideCoachApiClient()
                    userDetails = createUserDetails()
                    coachClientRequester = CoachClientRequester().apply {
                        apiClient = createApiClient()
                        mapper = CoachClientMapper()
                        coachApiClient = provideCoachApiClient()
                    }
                    addCoachClientRemoteInteractor = createAddCoachClientRemoteInteractor()
                    repository = CoachClientRepository().apply {
                        mapper = CoachClientMapper()
                    }
                    dataMapper = CoachClientDataMapper().apply {
                        mapper = CoachClientMapper()
                    }
                }
                userDetails = createUserDetails()
            }
            fitnessLoginSyncWorker.memberPermissionsSyncTask = createMemberPermissionsSyncTask()
            fitnessLoginSyncWorker.clubEventSyncTask = ClubEventSyncTask().apply {
                downloadClubEvents = DownloadClubEvents().apply {
                    requester = ClubEventRequester().apply {
                        mapper = ClubEventMapper()
                        apiClient = createFitnessApiClient()
                    }
                    dataMapper = ClubEventDataMapper()
                    userDetails = createUserDetails()
                    reminderNotificationController = createReminderNotificationController()
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            fitnessLoginSyncWorker.achievementSyncTask = AchievementSyncTask().apply {
                downloadAchievementDefinitions = DownloadAchievementDefinitions().apply {
                    achievementDefinitionRequester = AchievementDefinitionRequester().apply {
                        mapper = AchievementDefinitionMapper()
                        apiClient = createRetrofitApiClient()
                    }
                    achievementDefinitionDataMapper = AchievementDefinitionDataMapper()
                }
                downloadAchievementInstances = DownloadAchievementInstances().apply {
                    achievementInstanceRequester = AchievementInstanceRequester().apply {
                        mapper = AchievementInstanceMapper()
                        apiClient = createRetrofitApiClient()
                    }
                    achievementInstanceDataMapper = AchievementInstanceDataMapper()
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            fitnessLoginSyncWorker.notificationSyncTask = NotificationSyncTask().apply {
                downloadNotifications = DownloadNotifications().apply {
                    requester = NotificationRequester().apply {
                        mapper = NotificationMapper()
                        apiClient = createFitnessApiClient()
                    }
                    dataMapper = NotificationDataMapper()
                }
            }
            fitnessLoginSyncWorker.habitSyncTask = HabitSyncTask().apply {
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            // The login worker's training session task has its own TrainingSessionsSync on a new
            // Retrofit client; it is not the one inside any send task.
            fitnessLoginSyncWorker.trainingSessionSyncTask = TrainingSessionSyncTask().apply {
                trainingSessionsSync = TrainingSessionsSync().apply {
                    apiClient = createRetrofitApiClient()
                    userDetails = createUserDetails()
                    syncPermissionInteractor = getSyncPermissionInteractor()
                }
            }
            fitnessLoginSyncWorker.activityDefinitionSyncTask = ActivityDefinitionSyncTask().apply {
                syncInteractor = ActivityDefinitionSyncInteractor()
                dataMapper = ActivityDefinitionDataMapper()
                apiRepository = ActivityDefinitionApiRepository().apply {
                    activityDefinitionMapper = ActivityDefinitionMapper().apply {
                        userDetails = createUserDetails()
                    }
                    activityCoreApiClient = ActivityCoreApiClient().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                    }
                }
            }
            fitnessLoginSyncWorker.bodyMetricDefinitionSyncTask = BodyMetricDefinitionSyncTask().apply {
                syncInteractor = BodyMetricDefinitionSyncInteractor()
                syncPermissionInteractor = getSyncPermissionInteractor()
                requester = BodyMetricDefinitionRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                }
                dataMapper = BodyMetricDefinitionDataMapper()
                mapper = BodyMetricDefinitionMapper()
            }
            fitnessLoginSyncWorker.bodyMetricSyncTask = BodyMetricSyncTask().apply {
                syncInteractor = BodyMetricSyncInteractor().apply {
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                downloadBodyMetrics = DownloadBodyMetrics().apply {
                    requester = BodyMetricRequester().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                        mapper = BodyMetricMapper().apply {
                            unitSystemConverter = createBodyMetricUnitSystemConverter()
                        }
                    }
                    dataMapper = createBodyMetricDataMapper()
                }
                syncBus = SyncBus()
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
                bodyMetricMapper = BodyMetricMapper().apply {
                    unitSystemConverter = createBodyMetricUnitSystemConverter()
                }
                userMapper = createUserMapper()
                requester = BodyMetricRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                dataMapper = createBodyMetricDataMapper()
            }
            fitnessLoginSyncWorker.foodPlanSyncTask = FoodPlanSyncTask().apply {
                syncInteractor = FoodPlanSyncInteractor().apply {
                    mapper = FoodPlanMapper()
                }
                downloadFoodPlans = DownloadFoodPlans().apply {
                    requester = FoodPlanRequester().apply {
                        apiClient = createApiClient()
                        mapper = FoodPlanMapper()
                        retrofitApiClient = createRetrofitApiClient()
                    }
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
                requester = FoodPlanRequester().apply {
                    apiClient = createApiClient()
                    mapper = FoodPlanMapper()
                    retrofitApiClient = createRetrofitApiClient()
                }
            }
            fitnessLoginSyncWorker.userSettingsSyncTask = UserSettingsSyncTask().apply {
                syncInteractor = UserSettingsSyncInteractor().apply {
                    userSettingsMapper = UserSettingsMapper().apply {
                        userDetails = createUserDetails()
                    }
                }
                userSettingsRequester = UserSettingsRequester().apply {
                    apiClient = createApiClient()
                    mapper = UserSettingsMapper().apply {
                        userDetails = createUserDetails()
                    }
                    userDetails = createUserDetails()
                    retrofitApiClient = createRetrofitApiClient()
                }
                userSettingsPrefsDataMapper = UserSettingsPrefsDataMapper()
            }
            fitnessLoginSyncWorker.deviceRegistrationSyncTask = DeviceRegistrationSyncTask().apply {
                userDetails = createUserDetails()
                requester = DeviceRegistrationRequester().apply {
                    fitnessApiClient = createFitnessApiClient()
                    deviceRegistrationMapper = DeviceRegistrationMapper()
                }
                dataMapper = DeviceRegistrationDataMapper()
            }
            // createActivitySyncTask and createElraLorSyncTask each build their own tree; the
            // plan-definition task here keeps the SendAllUserPlanDefinitions its helper created,
            // unlike in createPlanAndActivitiesSyncTask.
            fitnessLoginSyncWorker.activitySyncTask = createActivitySyncTask()
            fitnessLoginSyncWorker.elraLorSyncTask = createElraLorSyncTask()
            // The plan instance task builds four PlanInstanceRequester objects inline, one per
            // step, each with its own ApiClient and ActivityCoreApiClient;
            // createPlanInstanceRequester produces the same requester wiring elsewhere.
            fitnessLoginSyncWorker.planInstanceSyncTask = PlanInstanceSyncTask().apply {
                // The unsynced and deleted steps also receive an activity data mapper, which the
                // updated and download steps do not.
                sendUnsyncedPlanInstances = SendUnsyncedPlanInstances().apply {
                    planInstanceRepository = PlanInstanceRepository().apply {
                        mapper = PlanInstanceMapper()
                    }
                    planInstanceRequester = PlanInstanceRequester().apply {
                        apiClient = createApiClient()
                        mapper = PlanInstanceMapper()
                        activityCoreApiClient = ActivityCoreApiClient().apply {
                            monolithRetrofitFactory = createMonolithRetrofitFactory()
                        }
                    }
                    planInstanceDataMapper = PlanInstanceDataMapper()
                    activityDataMapper = createActivityDataMapper()
                }
                sendDeletedPlanInstances = SendDeletedPlanInstances().apply {
                    repository = PlanInstanceRepository().apply {
                        mapper = PlanInstanceMapper()
                    }
                    requester = PlanInstanceRequester().apply {
                        apiClient = createApiClient()
                        mapper = PlanInstanceMapper()
                        activityCoreApiClient = ActivityCoreApiClient().apply {
                            monolithRetrofitFactory = createMonolithRetrofitFactory()
                        }
                    }
                    planInstanceDataMapper = PlanInstanceDataMapper()
                    activityDataMapper = createActivityDataMapper()
                }
                sendUpdatedPlanInstances = SendUpdatedPlanInstances().apply {
                    repository = PlanInstanceRepository().apply {
                        mapper = PlanInstanceMapper()
                    }
                    dataMapper = PlanInstanceDataMapper()
                    requester = PlanInstanceRequester().apply {
                        apiClient = createApiClient()
                        mapper = PlanInstanceMapper()
                        activityCoreApiClient = ActivityCoreApiClient().apply {
                            monolithRetrofitFactory = createMonolithRetrofitFactory()
                        }
                    }
                }
                downloadPlanInstances = DownloadPlanInstances().apply {
                    requester = PlanInstanceRequester().apply {
                        apiClient = createApiClient()
                        mapper = PlanInstanceMapper()
                        activityCoreApiClient = ActivityCoreApiClient().apply {
                            monolithRetrofitFactory = createMonolithRetrofitFactory()
                        }
                    }
                    dataMapper = PlanInstanceDataMapper()
                }
                // The plan instance task's UserDetails and permission interactor are separate from
                // those of its steps' collaborators.
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            fitnessLoginSyncWorker.videoOnDemandSyncTask = VideoOnDemandSyncTask().apply {
                syncPermissionInteractor = getSyncPermissionInteractor()
                downloadVideoOnDemandContent = DownloadVideoOnDemandContent().apply {
                    requester = velrato.android.features.vod.domain.api.VideoOnDemandRequester()
                    dataMapper = velrato.android.features.vod.domain.db.VideoOnDemandDataMapper()
                }
            }
            fitnessLoginSyncWorker.userDetails = createUserDetails()
            fitnessLoginSyncWorker.systemSettingsSyncTask = SystemSettingsSyncTask().apply {
                apiClient = createRetrofitApiClient()
            }
            fitnessLoginSyncWorker.flexibleScheduleBookedEventsSyncTask = FlexibleScheduleBookedEventsSyncTask().apply {
                syncInteractor = FlexibleScheduleBookedEventsSyncInteractor()
                apiClient = createFitnessApiClient()
                userDetails = createUserDetails()
                clubEventMapper = ClubEventMapper()
                clubEventDataMapper = ClubEventDataMapper()
                syncPermissionInteractor = getSyncPermissionInteractor()
                reminderNotificationController = createReminderNotificationController()
            }
            // The habit streak interactor is the last field set on this worker.
            fitnessLoginSyncWorker.habitStreakInteractor = getHabitStreakInteractor()
        }

        /**
         * GroupsSync gets everything as direct fields: a Retrofit client, its own SyncBus, a group
         * data mapper and a group mapper.
         */
        override fun injectFitnessJoinedGroupsSyncWorker(featureClubJoinedGroupsSyncWorker: FitnessJoinedGroupsSyncWorker) {
            injectSyncWorker(featureClubJoinedGroupsSyncWorker)
            featureClubJoinedGroupsSyncWorker.groupsSync = GroupsSync().apply {
                userDetails = createUserDetails()
                retrofitApiClient = createRetrofitApiClient()
                syncBus = SyncBus()
                dataMapper = GroupDataMapper()
                mapper = GroupMapper()
            }
        }

        /**
         * The alarm receiver ends up with two separate HabitWeekInteractor objects: one on the
         * reminder interactor and one inside the habit streak interactor of the
         * completed-bottom-sheet interactor.
         */
        override fun injectAlarmReceiver(alarmReceiver: AlarmReceiver) {
            alarmReceiver.activityRepository = createActivityRepository()
            alarmReceiver.reminderNotificationController = createReminderNotificationController()
            alarmReceiver.clubFeatures = createClubFeatures()
            // HabitReminderInteractor also carries HealthConnect and its activity interactor, so
            // building it needs both the parent's context and its applicationContext to be
            // non-null.
            alarmReceiver.habitReminderInteractor = HabitReminderInteractor().apply {
                habitWeekInteractor = createHabitWeekInteractor()
                userDetails = createUserDetails()
                habitCompletedBottomSheetInteractor = HabitCompletedBottomSheetInteractor().apply {
                    habitDataMapper = HabitDataMapper()
                    resourceRetriever = applicationComponent.resourceRetriever
                    habitStreakInteractor = getHabitStreakInteractor()
                }
                resourceRetriever = applicationComponent.resourceRetriever
                healthConnect = createHealthConnect()
                healthConnectActivityInteractor = createHealthConnectActivityInteractor()
            }
            alarmReceiver.userDetails = createUserDetails()
            alarmReceiver.analyticsInteractor = createAnalyticsInteractor()
        }

        /**
         * The user requester gets only the parent's resource retriever.
         */
        override fun injectFitnessUserRequester(userRequester: FitnessUserRequester) {
            userRequester.resourceRetriever = applicationComponent.resourceRetriever
        }

        /**
         * The boot receiver gets only a reminder controller, which builds a
         * DiaryEventItemInteractor of its own.
         */
        override fun injectReminderBootReceiver(reminderBootReceiver: ReminderBootReceiver) {
            reminderBootReceiver.reminderNotificationController = createReminderNotificationController()
        }

        /**
         * Fills the application object: its fitnessCleaner field receives the object the parent
         * returns for cleaner, as UserSyncTask and FitnessSessionHandler do, rather than a new
         * one; the other four fields are built now.
         */
        override fun injectVirtuagym(virtuagym: Virtuagym) {
            virtuagym.userMapper = createUserMapper()
            virtuagym.syncWorkerManager = createSyncWorkerManager()
            virtuagym.reminderNotificationController = createReminderNotificationController()
            virtuagym.analyticsInteractor = createAnalyticsInteractor()
            virtuagym.fitnessCleaner = applicationComponent.cleaner
        }

        /**
         * The session handler's only field is the parent's cleaner.
         */
        override fun injectFitnessSessionHandler(fitnessSessionHandler: FitnessSessionHandler) {
            fitnessSessionHandler.cleaner = applicationComponent.cleaner
        }

        /**
         * The prefs data mapper gets its own CaltaDorCleanTask, wired as in injectFitnessCleaner
         * but as a separate instance, plus club features and the parent's resource retriever.
         */
        override fun injectFitnessClubPrefsDataMapper(fitnessClubPrefsDataMapper: FitnessClubPrefsDataMapper) {
            fitnessClubPrefsDataMapper.caltaDorCleanTask = CaltaDorCleanTask().apply {
                coachClientDataMapper = CoachClientDataMapper().apply {
                    mapper = CoachClientMapper()
                }
                planInstanceDataMapper = PlanInstanceDataMapper()
                bodyMetricDataMapper = createBodyMetricDataMapper()
                clubEventDataMapper = ClubEventDataMapper()
            }
            fitnessClubPrefsDataMapper.clubFeatures = createClubFeatures()
            fitnessClubPrefsDataMapper.resourceRetriever = applicationComponent.resourceRetriever
        }

        /**
         * The stream adapter gets an image loader, UserDetails and a duration formatter; every
         * adapter injected gets new ones.
         */
        override fun injectStreamItemActivitiesListItemAdapter(adapter: StreamItemActivitiesListItemAdapter) {
            adapter.imageLoader = createImageLoader()
            adapter.userDetails = createUserDetails()
            adapter.durationFormatter = createDurationFormatter()
        }

        /**
         * Fills the challenge-update worker with the send task, the body metric sync, UserDetails
         * and an ActivityRepository.
         */
        override fun injectFitnessChallengeUpdateSyncWorker(worker: FitnessChallengeUpdateSyncWorker) {
            injectSyncWorker(worker)
            worker.sendPlanAndActivitiesSyncTask = createSendPlanAndActivitiesSyncTask()
            worker.bodyMetricSyncTask = BodyMetricSyncTask().apply {
                syncInteractor = BodyMetricSyncInteractor().apply {
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                downloadBodyMetrics = DownloadBodyMetrics().apply {
                    requester = BodyMetricRequester().apply {
                        monolithRetrofitFactory = createMonolithRetrofitFactory()
                        mapper = BodyMetricMapper().apply {
                            unitSystemConverter = createBodyMetricUnitSystemConverter()
                        }
                    }
                    dataMapper = createBodyMetricDataMapper()
                }
                syncBus = SyncBus()
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
                bodyMetricMapper = BodyMetricMapper().apply {
                    unitSystemConverter = createBodyMetricUnitSystemConverter()
                }
                userMapper = createUserMapper()
                requester = BodyMetricRequester().apply {
                    monolithRetrofitFactory = createMonolithRetrofitFactory()
                    mapper = BodyMetricMapper().apply {
                        unitSystemConverter = createBodyMetricUnitSystemConverter()
                    }
                }
                dataMapper = createBodyMetricDataMapper()
            }
            worker.userDetails = createUserDetails()
            worker.activityRepository = createActivityRepository()
        }

        /**
         * The club sync worker gets the user, payment and club tasks, built as in the full and
         * from-background workers.
         */
        override fun injectClubSyncWorker(activityCoreClubSyncWorker: ClubSyncWorker) {
            injectSyncWorker(activityCoreClubSyncWorker)
            activityCoreClubSyncWorker.userSyncTask = UserSyncTask().apply {
                userRequester = applicationComponent.userRequester
                userRepository = UserRepository().apply {
                    mapper = createUserMapper()
                    userDetails = createUserDetails()
                }
                userDataMapper = UserDataMapper()
                cleaner = applicationComponent.cleaner
                clubRepository = createClubRepository()
                clubDataMapper = ClubDataMapper().apply {
                    prefsDataMapper = applicationComponent.clubPrefsDataMapper
                }
                switchClub = getSwitchClub()
                userDetails = createUserDetails()
                analyticsInteractor = createAnalyticsInteractor()
                firebaseRemoteConfigInteractor = FirebaseRemoteConfigInteractor()
            }
            activityCoreClubSyncWorker.iabPaymentSyncTask = IABPaymentSyncTask().apply {
                iabPaymentRepository = IABPaymentRepository()
                iabPaymentRequester = IABPaymentRequester().apply {
                    apiClient = createApiClient()
                    mapper = IABPaymentMapper()
                }
                iabPaymentDataMapper = IABPaymentDataMapper()
            }
            activityCoreClubSyncWorker.clubSyncTask = ClubSyncTask().apply {
                downloadClubs = DownloadClubs().apply {
                    clubRequester = applicationComponent.clubRequester
                    clubDataMapper = ClubDataMapper().apply {
                        prefsDataMapper = applicationComponent.clubPrefsDataMapper
                    }
                    clubFeatureDataMapper = ClubFeatureDataMapper()
                    clubSubscribedContentDataMapper = ClubSubscribedContentDataMapper()
                    userDetails = createUserDetails()
                }
                downloadClubEntities = DownloadClubEntities().apply {
                    clubBannerSyncTask = ClubBannerSyncTask(BannerApiRepository(createRetrofitApiClient(), BannerMapper()), BannerDataMapper())
                    clubAppSettingsSyncTask = ClubAppSettingsSyncTask().apply {
                        clubRepository = createClubRepository()
                        clubAppSettingsRepository = ClubAppSettingsRepository(
                            createRetrofitApiClient(),
                            ClubAppSettingsMapper().apply {
                                navigationItemMapper = NavigationItemMapper()
                                customHomeScreenSettingsMapper = CustomHomeScreenSettingsMapper(applicationComponent.resourceRetriever)
                            }
                        )
                        replaceClubAppSettings = ReplaceClubAppSettings().apply {
                            customHomeScreenSettingsDataMapper = CustomHomeScreenSettingsDataMapper()
                            navigationItemDataMapper = NavigationItemDataMapper()
                            clubPrefsDataMapper = ClubPrefsDataMapper()
                        }
                    }
                    clubGoalSyncTask = ClubGoalSyncTask().apply {
                        dataMapper = ClubGoalDataMapper()
                        goalMapper = ClubGoalMapper().apply {
                            userDetails = createUserDetails()
                        }
                        clubGoalApiRepository = ClubGoalApiRepository().apply {
                            retrofitApiClient = createRetrofitApiClient()
                            clubGoalMapper = ClubGoalMapper().apply {
                                userDetails = createUserDetails()
                            }
                            userDetails = createUserDetails()
                        }
                        userDetails = createUserDetails()
                    }
                    clubFeatures = createClubFeatures()
                    userDetails = createUserDetails()
                }
                clubRepository = createClubRepository()
                syncBus = SyncBus()
                userDetails = createUserDetails()
            }
        }

        /**
         * Fills the Bluetooth heart rate service. Its interactor holds seven device objects, each
         * with its own ClubFeatures, the parent's package manager and resource retriever, and its
         * own UserDetails, plus two heart rate controllers; the service also gets a socket
         * interactor, a notification manager and UserDetails.
         */
        override fun injectBluetoothDeviceHeartRateSessionService(service: BluetoothDeviceHeartRateSessionService) {
            service.bluetoothDeviceHeartRateInteractor = BluetoothDeviceHeartRateInteractor().apply {
                context = applicationComponent.context
                // A ZallaFenGo for the interactor; the ZallaFenGo heart rate controller below gets
                // a second, separate one from createZallaFenGo.
                zallaFenGo = createZallaFenGo()
                zallaFenPulse = ZallaFenPulse().apply {
                    clubFeatures = createClubFeatures()
                    packageManager = applicationComponent.packageManager
                    resourceRetriever = applicationComponent.resourceRetriever
                    userDetails = createUserDetails()
                }
                zallaFenBeat = ZallaFenBeat().apply {
                    clubFeatures = createClubFeatures()
                    packageManager = applicationComponent.packageManager
                    resourceRetriever = applicationComponent.resourceRetriever
                    userDetails = createUserDetails()
                }
                polarDevice = PolarDevice().apply {
                    clubFeatures = createClubFeatures()
                    packageManager = applicationComponent.packageManager
                    resourceRetriever = applicationComponent.resourceRetriever
                    userDetails = createUserDetails()
                }
                garminDevice = GarminDevice().apply {
                    clubFeatures = createClubFeatures()
                    packageManager = applicationComponent.packageManager
                    resourceRetriever = applicationComponent.resourceRetriever
                    userDetails = createUserDetails()
                }
                myzoneDevice = MyzoneDevice().apply {
                    clubFeatures = createClubFeatures()
                    packageManager = applicationComponent.packageManager
                    resourceRetriever = applicationComponent.resourceRetriever
                    userDetails = createUserDetails()
                }
                otherOpenBluetoothDevice = OtherOpenBluetoothDevice().apply {
                    clubFeatures = createClubFeatures()
                    packageManager = applicationComponent.packageManager
                    resourceRetriever = applicationComponent.resourceRetriever
                    userDetails = createUserDetails()
                }
                // OpenBluetoothHeartRateController needs only the parent context.
                openBluetoothHeartRateController = OpenBluetoothHeartRateController().apply { context = applicationComponent.context }
                zallaFenGoHeartRateController = ZallaFenGoHeartRateController().apply {
                    zallaFenGo = createZallaFenGo()
                    context = applicationComponent.context
                }
            }
            // A new socket interactor, not the one the session service above holds.
            service.obvadorSocketInteractor = createObvadorSocketInteractor()
            // The notification manager takes the parent's notificationManager and context along
            // with UserDetails and the resource retriever.
            service.heartRateNotificationManager = HeartRateSessionNotificationManager().apply {
                notificationManager = applicationComponent.notificationManager
                userDetails = createUserDetails()
                context = applicationComponent.context
                resourceRetriever = applicationComponent.resourceRetriever
            }
            service.userDetails = createUserDetails()
        }

        /** The heart rate zone's socket, for the coach's ANT session and the member's heart rate session. */
        fun createObvadorSocketInteractor(): ObvadorSocketInteractor = ObvadorSocketInteractor().apply {
            // The UserCredentialsProvider is built on UserDetails and the parent context, so this
            // throws if that context is null.
            userCredentialsProvider = createUserCredentialsProvider()
            context = applicationComponent.context
        }

        /**
         * The GPS tracking service gets only its notification manager, which also takes the
         * parent's primaryColor.
         */
        override fun inject(service: GpsTrackingSessionService) {
            service.gpsSessionNotificationManager = GpsSessionNotificationManager().apply {
                notificationManager = applicationComponent.notificationManager
                context = applicationComponent.context
                resourceRetriever = applicationComponent.resourceRetriever
                primaryColor = applicationComponent.primaryColor
            }
        }

        /**
         * The achievement worker gets the base members plus the same achievement task wiring the
         * full sync uses.
         */
        override fun injectAchievementSyncWorker(background: AchievementSyncWorker) {
            injectSyncWorker(background)
            background.achievementSyncTask = AchievementSyncTask().apply {
                downloadAchievementDefinitions = DownloadAchievementDefinitions().apply {
                    achievementDefinitionRequester = AchievementDefinitionRequester().apply {
                        mapper = AchievementDefinitionMapper()
                        apiClient = createRetrofitApiClient()
                    }
                    achievementDefinitionDataMapper = AchievementDefinitionDataMapper()
                }
                downloadAchievementInstances = DownloadAchievementInstances().apply {
                    achievementInstanceRequester = AchievementInstanceRequester().apply {
                        mapper = AchievementInstanceMapper()
                        apiClient = createRetrofitApiClient()
                    }
                    achievementInstanceDataMapper = AchievementInstanceDataMapper()
                }
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
        }

    /**
     * Builds an ActivityFactory with definition and activity repositories, the parent's speed,
     * distance and weight units, UserDetails and both calculators. The calorie calculator made
     * here has its own ActivityDurationCalculator, apart from the one set directly on the factory.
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
     * The provider gets the parent's resource retriever and a new DevSettingsModel; every
     * ApiClient, network factory and permission interactor builds its own provider through this
     * helper.
     */
    public fun createActAsOtherAccountProvider(): ActAsOtherAccountProvider =
            ActAsOtherAccountProvider().apply {
          resourceRetriever = applicationComponent.resourceRetriever
          devSettingsModel = DevSettingsModel()
        }

    /**
     * Each calorie calculator gets its own UserDetails and a new duration calculator.
     */
    fun createActivityCalorieCalculator(): ActivityCalorieCalculator =
                ActivityCalorieCalculator().apply {
                    userDetails = createUserDetails()
                    durationCalculator = ActivityDurationCalculator()
                }

    /** The plan definitions' sync task, as the login sync and the plan-and-activities sync use it. */
    fun createElraLorSyncTask(): ElraLorSyncTask = ElraLorSyncTask().apply {
            // One call builds five ElraLorApiRepository objects and four
            // InsertOrDeletePlanDefinitions objects, each insert-or-delete with a data mapper that
            // builds its own ElraLorRepository.
            downloadPlatformPlanDefinitions = DownloadPlatformPlanDefinitions().apply {
                elraLorApiRepository = createElraLorApiRepository()
                insertOrDeletePlanDefinitions = createInsertOrDeletePlanDefinitions()
            }
            // User plan definitions come in two parts: the Mine step goes through
            // insert-or-delete, while the Used step holds a repository and data mapper directly.
            downloadUserPlanDefinitions = DownloadAllUserPlanDefinitions().apply {
                downloadUserMinePlanDefinitions = DownloadUserMinePlanDefinitions().apply {
                    elraLorApiRepository = createElraLorApiRepository()
                    insertOrDeletePlanDefinitions = createInsertOrDeletePlanDefinitions()
                }
                downloadUserUsedPlanDefinitions = DownloadUserUsedPlanDefinitions().apply {
                    elraLorApiRepository = createElraLorApiRepository()
                    elraLorRepository = createElraLorRepository()
                    elraLorDataMapper = createElraLorDataMapper()
                }
            }
            downloadClubPlanDefinitions = DownloadClubPlanDefinitions().apply {
                elraLorApiRepository = createElraLorApiRepository()
                insertOrDeletePlanDefinitions = createInsertOrDeletePlanDefinitions()
            }
            // In createPlanAndActivitiesSyncTask this value is replaced right after construction
            // by the send task's instance.
            sendAllUserPlanDefinitions = createSendAllUserPlanDefinitions()
            syncPermissionInteractor = getSyncPermissionInteractor()
            downloadClubSubscribedContentPlanDefinitions = DownloadClubSubscribedContentPlanDefinitions().apply {
                elraLorApiRepository = createElraLorApiRepository()
                // Takes the subscribed-content repository that createElraLorRepository wires, so
                // it has the same mapper and UserDetails set.
                clubSubscribedContentRepository = createElraLorRepository().clubSubscribedContentRepository
                insertOrDeletePlanDefinitions = createInsertOrDeletePlanDefinitions()
            }
        }
    /** Sends the member's deleted, new and changed plan definitions (the plan definitions' sync task and the plan sending). */
    fun createSendAllUserPlanDefinitions(): SendAllUserPlanDefinitions = SendAllUserPlanDefinitions().apply {
            // Only the deleted step gets a requester and a data mapper; the unsynced and updated
            // steps are given just an ElraLorRepository.
            sendDeletedPlanDefinitions = SendDeletedPlanDefinitions().apply {
                elraLorRepository = createElraLorRepository()
                elraLorRequester = ElraLorRequester().apply {
                    apiClient = createApiClient()
                    elraLorMapper = createElraLorMapper()
                }
                elraLorDataMapper = createElraLorDataMapper()
            }
            sendUnSyncedPlanDefinitions = SendUnSyncedPlanDefinitions().apply {
                elraLorRepository = createElraLorRepository()
            }
            sendUpdatedPlanDefinitions = SendUpdatedPlanDefinitions().apply {
                elraLorRepository = createElraLorRepository()
            }
        }
    /**
     * Every plan instance step built through this helper gets its own requester with its own
     * ApiClient and ActivityCoreApiClient.
     */
    fun createPlanInstanceRequester(): PlanInstanceRequester = PlanInstanceRequester().apply {
            apiClient = createApiClient()
            mapper = PlanInstanceMapper()
            activityCoreApiClient = ActivityCoreApiClient().apply {
                monolithRetrofitFactory = createMonolithRetrofitFactory()
            }
        }
    /**
     * The medical info requester goes through a coach client only.
     */
    fun createMedicalInfoApiRequester(): MedicalInfoApiRequester = MedicalInfoApiRequester().apply {
            mapper = MedicalInfoMapper()
            apiClient = provideCoachApiClient()
        }
    /** The coaching build's activity requester for the selected client, with its base requester's members. */
    fun createCoachClientActivityRequester(): CoachClientActivityRequester = CoachClientActivityRequester().apply {
            // The mapper is a new ActivityMapper carrying the parent's unit settings as they are
            // at build time.
            mapper = getActivityMapper()
            userDetails = createUserDetails()
            activityCoreApiClient = ActivityCoreApiClient().apply {
                monolithRetrofitFactory = createMonolithRetrofitFactory()
            }
            apiClient = createApiClient()
        }
    /**
     * Every ActivityDataMapper carries its own ActivityMapper, so its units are fixed when the
     * data mapper is built.
     */
    fun createActivityDataMapper(): ActivityDataMapper = ActivityDataMapper().apply {
            activityMapper = getActivityMapper()
        }
    /**
     * The definition repository's mapper gets its own UserDetails.
     */
    fun createActivityDefinitionRepository(): ActivityDefinitionRepository =
                ActivityDefinitionRepository().apply {
                    mapper = ActivityDefinitionMapper().apply {
                        userDetails = createUserDetails()
                    }
                }

    /**
     * ActivityRepository gets only an ActivityMapper; many helpers call this, and each gets its
     * own repository.
     */
    public fun createActivityRepository(): ActivityRepository {
          val instance = ActivityRepository()
          instance.activityMapper = getActivityMapper()
          return instance
        }
    /**
     * Builds the add-client interactor with a ClubMemberCoachesRequester on its own coach client,
     * a CoachClientMapper, a data mapper and a second CoachApiClient for the interactor itself.
     */
    public fun createAddCoachClientRemoteInteractor(): AddCoachClientRemoteInteractor {
          val instance = AddCoachClientRemoteInteractor()
          ClubMemberRequester_Factory.newInstance().apiClient = createApiClient()
          val clubMemberCoachesRequester = ClubMemberCoachesRequester()
          clubMemberCoachesRequester.apiClient = provideCoachApiClient()
          instance.clubMemberCoachesRequester = clubMemberCoachesRequester
          instance.mapper = CoachClientMapper()
          instance.datamapper = createCoachClientDataMapper()
          instance.coachApiClient = provideCoachApiClient()
          return instance
        }
    /**
     * Each call builds five UserDetails: one on the interactor, one in its ClubFeatures, and three
     * inside createGoalRetrieveInteractor (goal mapper, goal repository and that interactor's
     * ClubFeatures).
     */
    public fun createAnalyticsInteractor(): AnalyticsInteractor {
          val applicationContext = applicationComponent.applicationContext
          // checkNotNullFromComponent throws a NullPointerException when the parent returns null,
          // before AnalyticsInteractor is constructed.
          Preconditions.checkNotNullFromComponent(applicationContext)
          val instance = AnalyticsInteractor(applicationContext)
          instance.userDetails = createUserDetails()
          instance.clubFeatures = createClubFeatures()
          instance.goalRetrieveInteractor = createGoalRetrieveInteractor()
          return instance
        }
    /**
     * ApiClient gets the parent's resource retriever, a new ApiErrorHandler and its own
     * act-as-other-account provider; no network factory or credentials provider is set on it here.
     */
    public fun createApiClient(): ApiClient {
          val instance = ApiClient()
          instance.resourceRetriever = applicationComponent.resourceRetriever
          instance.apiErrorHandler = ApiErrorHandler()
          instance.actAsOtherAccountProvider = createActAsOtherAccountProvider()
          return instance
        }
    /**
     * Returns a new BodyMetricDataMapper; this method sets none of its fields.
     */
    fun createBodyMetricDataMapper(): BodyMetricDataMapper {
          val bodyMetricDataMapper = BodyMetricDataMapper()
          applicationComponent.sqliteDatabase
          BodyMetricMapper().unitSystemConverter = createBodyMetricUnitSystemConverter()
          createUserDetails()
          return bodyMetricDataMapper
        }
    /**
     * The repository's mapper carries a unit-system converter, which builds a
     * BodyMetricDefinitionRepository of its own.
     */
    fun createBodyMetricRepository(): BodyMetricRepository {
          val repository = BodyMetricRepository()
          val mapper = BodyMetricMapper()
          mapper.unitSystemConverter = createBodyMetricUnitSystemConverter()
          repository.mapper = mapper
          return repository
        }
    /**
     * The converter gets a definition repository and UserDetails, both new.
     */
    fun createBodyMetricUnitSystemConverter(): BodyMetricUnitSystemConverter {
            val bodyMetricUnitSystemConverter = BodyMetricUnitSystemConverter()
            bodyMetricUnitSystemConverter.repository = createBodyMetricDefinitionRepository()
            bodyMetricUnitSystemConverter.userDetails = createUserDetails()
            return bodyMetricUnitSystemConverter
        }
    /**
     * ClubFeatures reads applicationContext, not context, from the parent; a null value throws
     * from checkNotNullFromComponent.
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
     * The member repository gets UserDetails and a ClubMemberMapper.
     */
    fun createClubMemberRepository(): ClubMemberRepository {
            val clubMemberRepository = ClubMemberRepository()
            clubMemberRepository.userDetails = createUserDetails()
            clubMemberRepository.mapper = ClubMemberMapper()
            return clubMemberRepository
        }
    /**
     * The ClubMapper gets a feature mapper and a subscribed-content mapper, and the repository
     * gets only the club mapper.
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
     * The diary interactor gets a mapper, UserDetails and an activity data mapper.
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
     * The formatter's only field is the parent's resource retriever.
     */
    fun createDurationFormatter(): DurationFormatter {
          val durationFormatter: DurationFormatter = DurationFormatter()
          durationFormatter.resourceRetriever = applicationComponent.resourceRetriever
          return durationFormatter
        }
    /**
     * ElraLorDataMapper pulls in a whole ElraLorRepository through createElraLorRepository, so one
     * data mapper carries two ElraLorMapper objects: its own and the repository's.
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
    /**
     * ElraLorMapper depends on no repository, so the ElraLor helpers call each other without a
     * cycle: the data mapper builds the repository, and the repository builds the mapper.
     */
    fun createElraLorMapper(): ElraLorMapper {
          val mapper = ElraLorMapper()
          mapper.activityMapper = getActivityMapper()
          mapper.resourceRetriever = applicationComponent.resourceRetriever
          mapper.userDetails = createUserDetails()
          return mapper
        }
    /**
     * The API repository reaches the server only through ActivityCoreApiClient on a
     * MonolithRetrofitFactory, with its own mapper and UserDetails.
     */
    fun createElraLorApiRepository(): ElraLorApiRepository = ElraLorApiRepository().apply {
          elraLorMapper = createElraLorMapper()
          activityCoreApiClient = ActivityCoreApiClient().apply { monolithRetrofitFactory = createMonolithRetrofitFactory() }
          userDetails = createUserDetails()
        }
    /**
     * Each insert-or-delete step gets a full ElraLorDataMapper tree of its own.
     */
    fun createInsertOrDeletePlanDefinitions(): InsertOrDeletePlanDefinitions = InsertOrDeletePlanDefinitions().apply {
          dataMapper = createElraLorDataMapper()
        }
    /**
     * Sets the fields itself rather than calling injectElraLorRepository; the subscribed-content
     * repository gets its mapper and UserDetails before it is attached.
     */
    fun createElraLorRepository(): ElraLorRepository {
          val repository = ElraLorRepository()
          repository.elraLorMapper = createElraLorMapper()
          repository.activityRepository = createActivityRepository()
          repository.clubFeatures = createClubFeatures()
          val subscribedContentRepository = ClubSubscribedContentRepository()
          val subscribedContentMapper = ClubSubscribedContentMapper()
          createUserDetails()
          subscribedContentRepository.mapper = subscribedContentMapper
          subscribedContentRepository.userDetails = createUserDetails()
          repository.clubSubscribedContentRepository = subscribedContentRepository
          return repository
        }
    /**
     * The handler needs the parent context, checked first, and its own AnalyticsInteractor.
     */
    fun createExternalActionHandler(): ExternalActionHandler {
          val handler = ExternalActionHandler()
          val context = applicationComponent.context
          Preconditions.checkNotNullFromComponent(context)
          handler.context = context
          applicationComponent.primaryColor
          handler.analyticsInteractor = createAnalyticsInteractor()
          return handler
        }
    /**
     * FitnessApiClient's two factories are set through BaseApiClient_MembersInjector's static
     * methods rather than by field assignment. One client holds three UserDetails through them:
     * one in the monolith factory's credentials provider and two in the microservices factory and
     * its provider.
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
     * The interactor's ClubGoalRepository has a ClubGoalMapper with its own UserDetails, plus a
     * UserDetails of its own.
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
     * The GPS and heart rate cardio interactors are wired alike: an activity data mapper, a
     * calorie calculator, a definition repository and UserDetails.
     */
    fun createGpsCardioSessionInteractor(): GpsCardioSessionInteractor =
                GpsCardioSessionInteractor().apply {
                    activityDataMapper = createActivityDataMapper()
                    activityCalorieCalculator = createActivityCalorieCalculator()
                    activityDefinitionRepository = createActivityDefinitionRepository()
                    userDetails = createUserDetails()
                }

    /**
     * The habit activity repository gets UserDetails and a HabitActivityMapper wrapping a new
     * ActivityMapper.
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
     * HabitWeekInteractor gets a HabitInteractor, a habit activity interactor and a body metric
     * interactor, the last with its own BodyMetricRepository and HabitFactory.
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
     * HealthConnect takes the parent context after the null check, plus club features, UserDetails
     * and the resource retriever.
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
    /**
     * Builds the activity interactor and its permission interactor with separate
     * VgHealthConnectClient objects, each given applicationContext after its own null check.
     */
    public fun createHealthConnectActivityInteractor(): HealthConnectActivityInteractor {
          val instance = HealthConnectActivityInteractor()
          val vgHealthConnectClient = VgHealthConnectClient()
          val applicationContext = applicationComponent.applicationContext
          Preconditions.checkNotNullFromComponent(applicationContext)
          vgHealthConnectClient.applicationContext = applicationContext
          instance.vgHealthConnectClient = vgHealthConnectClient
          instance.healthConnect = createHealthConnect()
          // The activity mapper copies the parent's speed and distance units when it is built.
          val healthConnectActivityMapper = HealthConnectActivityMapper()
          healthConnectActivityMapper.userDetails = createUserDetails()
          applicationComponent.lengthUnitSystem
          healthConnectActivityMapper.speedUnit = applicationComponent.speedUnit
          healthConnectActivityMapper.distanceUnit = applicationComponent.distanceUnit
          instance.healthConnectActivityMapper = healthConnectActivityMapper
          instance.activityDataMapper = createActivityDataMapper()
          instance.userDetails = createUserDetails()
          instance.activityRepository = createActivityRepository()
          // activityFactory() builds a full ActivityFactory with its own definition and activity
          // repositories.
          instance.activityFactory = activityFactory()
          // This permission interactor is separate from the one the HealthConnect clean task gets,
          // and its client uses applicationContext rather than context.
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
     * Built anew for the ANT save interactor and for the HealthConnect activity interactor; those
     * two never hold the same one.
     */
    public fun createHeartRateCardioSessionInteractor(): HeartRateCardioSessionInteractor {
          val instance = HeartRateCardioSessionInteractor()
          instance.activityDataMapper = createActivityDataMapper()
          instance.activityCalorieCalculator = createActivityCalorieCalculator()
          instance.activityDefinitionRepository = createActivityDefinitionRepository()
          instance.userDetails = createUserDetails()
          return instance
        }
    /**
     * ImageLoader_Factory.newInstance receives the checked applicationContext, and platformUrl is
     * set only after construction.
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
     * Unlike createMonolithRetrofitFactory it gets no platformUrl but does get its own
     * UserDetails. Each factory builds its own credentials and act-as-other-account providers, so
     * a RetrofitApiClient ends up with two of each.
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
     * The monolith factory gets the parent's platformUrl and context, a new credentials provider
     * and three new provider objects; every RetrofitApiClient, FitnessApiClient,
     * ActivityCoreApiClient and CoachApiClient built in this file carries one.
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
     * The reminder controller pulls in a DiaryEventItemInteractor; inside the apply block the
     * context is checked for null before it is set.
     */
    fun createReminderNotificationController(): ReminderNotificationController =
                ReminderNotificationController().apply {
                    clubFeatures = createClubFeatures()
                    userDetails = createUserDetails()
                    val controllerContext = applicationComponent.context
                    Preconditions.checkNotNullFromComponent(controllerContext)
                    context = controllerContext
                    diaryEventItemInteractor = createDiaryEventItemInteractor()
                    resourceRetriever = applicationComponent.resourceRetriever
                }
        /** Downloads the member's activities and uploads the changed ones (login sync, plan sending). */
        fun createActivitySyncTask() = velrato.android.activity_core.domain.sync.activity.ActivitySyncTask().apply {
            // The interactor, requester, data mapper and download step each get their own
            // ActivityMapper from getActivityMapper.
            activitySyncInteractor = velrato.android.activity_core.domain.sync.activity.ActivitySyncInteractor().apply { activityMapper = getActivityMapper() }
            // The requester takes both the older ApiClient and an ActivityCoreApiClient, plus
            // UserDetails.
            activityRequester = velrato.android.activity_core.domain.api.activity.requester.ActivityRequester().apply {
                mapper = getActivityMapper(); userDetails = createUserDetails(); apiClient = createApiClient()
                activityCoreApiClient = ActivityCoreApiClient().apply { monolithRetrofitFactory = createMonolithRetrofitFactory() }
            }
            activityDataMapper = createActivityDataMapper()
            downloadActivities = velrato.android.activity_core.domain.sync.activity.DownloadActivities().apply {
                requester = activityRequester; dataMapper = createActivityDataMapper(); repository = createActivityRepository()
            }
        }

        /** Sends the member's changed plans, plan instances, training sessions and activities (as the login sync's tasks do). */
        fun createSendPlanAndActivitiesSyncTask(): SendPlanAndActivitiesSyncTask = SendPlanAndActivitiesSyncTask().apply {
            // A lambda, so each call of newPlanInstanceRepository() returns a new repository; the
            // three plan instance steps therefore hold three separate repositories and, through
            // createPlanInstanceRequester, three separate requesters.
            val newPlanInstanceRepository = { PlanInstanceRepository().apply { mapper = PlanInstanceMapper() } }
            sendAllUserPlanDefinitions = createSendAllUserPlanDefinitions()
            sendUnsyncedPlanInstances = SendUnsyncedPlanInstances().apply {
                planInstanceRepository = newPlanInstanceRepository(); planInstanceRequester = createPlanInstanceRequester()
                planInstanceDataMapper = PlanInstanceDataMapper(); activityDataMapper = createActivityDataMapper()
            }
            sendDeletedPlanInstances = SendDeletedPlanInstances().apply {
                this.repository = newPlanInstanceRepository(); this.requester = createPlanInstanceRequester()
                planInstanceDataMapper = PlanInstanceDataMapper(); activityDataMapper = createActivityDataMapper()
            }
            sendUpdatedPlanInstances = SendUpdatedPlanInstances().apply {
                this.repository = newPlanInstanceRepository(); dataMapper = PlanInstanceDataMapper(); this.requester = createPlanInstanceRequester()
            }
            // The training session task's sync gets its own Retrofit client, UserDetails and
            // permission interactor.
            trainingSessionSyncTask = TrainingSessionSyncTask().apply {
                trainingSessionsSync = TrainingSessionsSync().apply {
                    apiClient = createRetrofitApiClient(); userDetails = createUserDetails(); syncPermissionInteractor = getSyncPermissionInteractor()
                }
            }
            // The activity sync is wrapped in ActivitySyncTaskWrapper, and the inner task comes
            // from createActivitySyncTask.
            activitySyncTask = velrato.android.activity_core.domain.sync.activity.ActivitySyncTaskWrapper().apply {
                activitySyncTask = createActivitySyncTask()
            }
        }

        /** Syncs the member's plan definitions, plan instances, activities and training sessions (as the login sync's tasks do). */
        fun createPlanAndActivitiesSyncTask(): PlanAndActivitiesSyncTask = PlanAndActivitiesSyncTask().apply {
            // Builds a send task only to take its parts: the plan-definition send step, the three
            // plan instance send steps, the activity sync and the training session sync become
            // fields here, and the send task object itself is not stored.
            val sendTask = createSendPlanAndActivitiesSyncTask()
            // apply runs after createElraLorSyncTask has returned, so the
            // SendAllUserPlanDefinitions that helper built is replaced by the send task's, and
            // plan definitions go out through one object.
            elraLorSyncTask = createElraLorSyncTask().apply { sendAllUserPlanDefinitions = sendTask.sendAllUserPlanDefinitions }
            planInstanceSyncTask = PlanInstanceSyncTask().apply {
                sendUnsyncedPlanInstances = sendTask.sendUnsyncedPlanInstances
                sendDeletedPlanInstances = sendTask.sendDeletedPlanInstances
                sendUpdatedPlanInstances = sendTask.sendUpdatedPlanInstances
                // The download step is the only plan instance step built here rather than taken
                // from the send task; with the three send requesters that makes four
                // PlanInstanceRequester objects per call.
                downloadPlanInstances = DownloadPlanInstances().apply { requester = createPlanInstanceRequester(); dataMapper = PlanInstanceDataMapper() }
                userDetails = createUserDetails()
                syncPermissionInteractor = getSyncPermissionInteractor()
            }
            // The activity sync is the ActivitySyncTaskWrapper from the send task, not a bare
            // ActivitySyncTask.
            activitySyncTask = sendTask.activitySyncTask
            trainingSessionSyncTask = sendTask.trainingSessionSyncTask
        }

        /** The members every sync worker has from SyncWorker. */
        private fun injectSyncWorker(worker: velrato.android.common.domain.sync.worker.SyncWorker) {
            // The network detector is built on the parent context. Every sync worker inject method
            // calls this before setting its own tasks.
            worker.networkDetector = velrato.android.common.data.network.NetworkDetector().apply { context = applicationComponent.context }
            // Each worker gets its own SyncBus instance, and tasks that take a SyncBus get further
            // new ones.
            worker.syncBus = SyncBus()
            // The worker's apiClient is a RetrofitApiClient separate from any client its tasks
            // hold.
            worker.apiClient = createRetrofitApiClient()
        }

    /**
     * A RetrofitApiClient holds one microservices and one monolith factory. Counting through them,
     * one call builds three UserDetails, two UserCredentialsProvider objects and two
     * ActAsOtherAccountProvider objects.
     */
    fun createRetrofitApiClient(): RetrofitApiClient = RetrofitApiClient().apply {
            microservicesNetworkingFactory = createMicroservicesNetworkingFactory()
            monolithRetrofitFactory = createMonolithRetrofitFactory()
        }

    /**
     * The manager's only field is the parent context, checked for null first.
     */
    public fun createSyncWorkerManager(): SyncWorkerManager {
          val instance = SyncWorkerManager()
          val context = applicationComponent.context
          Preconditions.checkNotNullFromComponent(context)
          instance.context = context
          return instance
        }
    /**
     * Each credentials provider has its own UserDetails and the checked parent context.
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
     * The same wiring the inject methods write inline; createAddCoachClientRemoteInteractor is the
     * only caller of this helper.
     */
    fun createCoachClientDataMapper(): CoachClientDataMapper = CoachClientDataMapper().apply {
        mapper = CoachClientMapper()
    }

    /**
     * Every unit-system converter gets one of these; the repository's only field is a mapper.
     */
    fun createBodyMetricDefinitionRepository(): BodyMetricDefinitionRepository =
        BodyMetricDefinitionRepository().apply {
            mapper = BodyMetricDefinitionMapper()
        }

    /**
     * HabitInteractor gets a data mapper, a habit repository, a habit factory and club features.
     */
    fun habitInteractor(): HabitInteractor = HabitInteractor().apply {
        habitDataMapper = HabitDataMapper()
        habitRepository = getHabitRepository()
        habitFactory = getHabitFactory()
        clubFeatures = createClubFeatures()
    }

    /**
     * The leaf the other helpers end at: the context must not be null, and each call returns a new
     * UserDetails. No helper passes one along, so no two objects in this file hold the same
     * UserDetails.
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
     * UserMapper's only field is a new UserDetails.
     */
    public fun createUserMapper(): UserMapper {
          val instance = UserMapper()
          instance.userDetails = createUserDetails()
          return instance
        }
    /**
     * ZallaFenGo reads packageManager from the parent and throws if it is null; its other fields
     * are club features, UserDetails and the resource retriever.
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
     * The controller's command factory gets the checked parent context; the controller also gets
     * its own ZallaFenGo and UserDetails.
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
     * The units are read from the parent when the mapper is built, not on each use, so a mapper
     * keeps the values it was given.
     */
    fun getActivityMapper(): ActivityMapper = ActivityMapper().apply {
          this.speedUnit = applicationComponent.speedUnit
          this.distanceUnit = applicationComponent.distanceUnit
          this.weightUnit = applicationComponent.weightUnit
          }

    /**
     * Like every get helper in this file, this builds a new object on each call; HabitFactory
     * holds only UserDetails.
     */
    fun getHabitFactory(): HabitFactory = HabitFactory().apply {
          this.userDetails = createUserDetails()
          }
    /**
     * The habit repository gets UserDetails and a HabitDataMapper.
     */
    fun getHabitRepository(): HabitRepository = HabitRepository().apply {
          this.userDetails = createUserDetails()
          this.habitDataMapper = HabitDataMapper()
          }

    /**
     * The streak interactor builds its body metric interactor inline, the same way
     * createHabitWeekInteractor builds one, so it holds two: its own and the week interactor's.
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
    /**
     * SwitchClub gets club feature, club, custom-home-screen and member repositories, the parent's
     * clubPrefsDataMapper, analytics, a member interactor and UserDetails; the member interactor
     * has its own ClubMemberRepository, separate from SwitchClub's.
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
          this.clubMemberInteractor = ClubMemberInteractor().apply {
          this.clubMemberDataMapper = ClubMemberDataMapper()
          this.clubMemberRepository = createClubMemberRepository()
          }
          this.userDetails = createUserDetails()
          }
    /**
     * The permission interactor combines UserDetails, club features and an act-as-other-account
     * provider, which carries the resource retriever and a DevSettingsModel.
     */
    fun getSyncPermissionInteractor(): SyncPermissionInteractor =
            SyncPermissionInteractor().apply {
          this.userDetails = createUserDetails()
          this.clubFeatures = createClubFeatures()
          this.actAsOtherAccountProvider = createActAsOtherAccountProvider()
          }

        /** The member permissions sync of the coaching build (the activity component builds it the same way). */
    fun createMemberPermissionsSyncTask(): MemberPermissionsSyncTask = MemberPermissionsSyncTask().apply {
            // The requester gets a MemberPermissionsMapper and its own CoachApiClient from
            // provideCoachApiClient.
            requester = velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequester().apply {
                mapper = velrato.android.coaching.domain.model.clubmember.permission.MemberPermissionsMapper()
                apiClient = provideCoachApiClient()
            }
            dataMapper = velrato.android.coaching.domain.db.permission.MemberPermissionPrefsDataMapper()
        }

    /**
     * Each CoachApiClient gets a new MonolithRetrofitFactory and, unlike createFitnessApiClient,
     * no microservices factory.
     */
    fun provideCoachApiClient(): CoachApiClient {
            val ret = CoachApiClient()
            ret.retrofitFactory = this.createMonolithRetrofitFactory()
            return ret
        }
    }
}
