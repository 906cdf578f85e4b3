/*
 * Fills the @Inject fields and methods of activities that Android has already constructed: each
 * method takes one activity, sets its members from this component's bindings and returns nothing.
 * The component carries @AppActivityScope and lists no modules or dependencies, so every
 * dependency comes from an @Inject constructor, and scoped ones are cached per component instance.
 * By extending ActivityComponent and the feature interfaces it also implements all of their
 * methods, so code typed against any one of them can be given this component. Injected members
 * stay unset until the call returns, so it must come before they are read.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component
import velrato.android.common.injection.component.ActivityComponent
import velrato.android.common.injection.scope.app.AppActivityScope
import velrato.android.credit_history.injection.component.CreditHistoryActivityComponent
import velrato.android.features.ai_workout_generator.injection.component.AiWorkoutGeneratorActivityComponent
import velrato.android.features.connections.injection.component.ExternalConnectionsActivityComponent
import velrato.android.features.devices.injection.component.ExternalDevicesActivityComponent
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.heartrate.injection.HeartRateActivityComponent
import velrato.android.features.notifications.injection.NotificationActivityComponent
import velrato.android.features.progress.injection.component.ProgressActivityComponent
import velrato.android.features.vod.injection.component.VideoWorkoutActivityComponent
import velrato.android.qr_code_check_in.injection.component.QrCodeCheckInActivityComponent
import velrato.android.ui.activity.injection.component.ActivityUIActivityComponent
import velrato.android.virtuagym.presentation.base.BaseFragmentActivity
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateCoachClientWebViewActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAdvancedActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.GarreVanDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.view.BrideDexActivity
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.FitpointsExplanationActivity
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.groupsearch.view.GroupSearchActivity
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardActivity
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerActivity
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.OpenBluetoothDeviceSettingsActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity
import velrato.android.virtuagym.presentation.screen.privacypolicy.PrivacyPolicyActivity
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileActivity
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity
import velrato.android.virtuagym.presentation.screen.progress.log.FitnessProgressLoggingActivity
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.FlexibleScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.presentation.screen.youtube.YoutubeVideoActivity
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.visit_history.injection.component.VisitHistoryActivityComponent

@AppActivityScope
@Component
interface FitnessActivityComponent : ActivityComponent,
    ActivityUIActivityComponent,
    ProgressActivityComponent,
    HabitActivityComponent,
    VideoWorkoutActivityComponent,
    QrCodeCheckInActivityComponent,
    NotificationActivityComponent,
    HeartRateActivityComponent,
    CreditHistoryActivityComponent,
    VisitHistoryActivityComponent,
    AiWorkoutGeneratorActivityComponent,
    ExternalConnectionsActivityComponent,
    ExternalDevicesActivityComponent {

    fun injectUserFollowingsActivity(userFollowingsActivity: UserFollowingsActivity)
    fun injectEditClientAdvancedActivity(editClientAdvancedActivity: EditClientAdvancedActivity)
    fun injectFitnessOnboardingActivity(fitnessOnboardingActivity: FitnessOnboardingActivity)
    fun injectImageViewerActivity(imageViewerActivity: ImageViewerActivity)
    fun injectEditClientAddressActivity(editClientAddressActivity: EditClientAddressActivity)
    fun injectPrivacyPolicyActivity(privacyPolicyActivity: PrivacyPolicyActivity)
    fun injectChallengeDetailActivity(challengeDetailActivity: ChallengeDetailActivity)
    fun injectImageZoomActivity(imageZoomActivity: ImageZoomActivity)
    fun injectGroupMembersActivity(groupMembersActivity: GroupMembersActivity)
    fun injectBaseFragmentActivity(baseFragmentActivity: BaseFragmentActivity)
    fun injectActivityPlayerActivity(activityPlayerActivity: ActivityPlayerActivity)
    fun injectAddClientActivity(addClientActivity: AddClientActivity)
    fun injectActivityEditorActivity(activityEditorActivity: ActivityEditorActivity)
    fun injectClubSwitcherActivity(clubSwitcherActivity: ClubSwitcherActivity)
    fun injectScheduleEventDetailActivity(scheduleEventDetailActivity: ScheduleEventDetailActivity)
    fun injectUserProfileActivity(userProfileActivity: UserProfileActivity)
    /**
     * The order of these declarations has no effect, because each method is matched and
     * implemented independently.
     */
    fun injectScheduleActivity(scheduleActivity: ScheduleActivity)
    fun injectCmaAccessActivity(cmaAccessActivity: CmaAccessActivity)
    fun injectStreamItemLikersActivity(streamItemLikersActivity: StreamItemLikersActivity)
    fun injectCoachMembershipActivity(coachMembershipActivity: CoachMembershipActivity)
    fun injectScheduleWebviewActivity(scheduleWebviewActivity: ScheduleWebviewActivity)
    fun injectProfessionalProfileEditorActivity(professionalProfileEditorActivity: ProfessionalProfileEditorActivity)
    fun injectHabitIntakeActivity(habitIntakeActivity: HabitIntakeActivity)
    fun injectTrainingSummaryActivity(trainingSummaryActivity: TrainingSummaryActivity)
    fun injectEditIntakeActivity(editIntakeActivity: EditIntakeActivity)
    fun injectActivityInstructionsActivity(activityInstructionsActivity: ActivityInstructionsActivity)
    fun injectAccessActivity(accessActivity: AccessActivity)
    fun injectFitnessProgressLoggingActivity(fitnessProgressLoggingActivity: FitnessProgressLoggingActivity)
    fun injectActivityDetailActivity(activityDetailActivity: ActivityDetailActivity)
    fun injectProgressOverviewActivity(progressOverviewActivity: ProgressOverviewActivity)
    fun injectFitnessSettingsActivity(fitnessSettingsActivity: FitnessSettingsActivity)
    fun injectNotificationCenterActivity(notificationCenterActivity: NotificationCenterActivity)
    fun injectGroupOverviewActivity(groupOverviewActivity: GroupOverviewActivity)
    fun injectWorkoutOverviewActivity(activity: WorkoutOverviewActivity)
    fun injectHeaderImageViewActivity(headerImageViewActivity: HeaderImageViewActivity)
    /**
     * The same declared-type rule applies to FitnessBaseActivity. A subclass that has its own
     * method in this interface gets both its own members and the inherited ones from that single
     * call.
     */
    fun injectFitnessBaseActivity(fitnessBaseActivity: FitnessBaseActivity)
    fun injectClubDetailActivity(clubDetailActivity: ClubDetailActivity)
    /**
     * The method name and the parameter type differ here. Dagger binds by the
     * CheckInCheckInBarcodeCreateActivity type alone, so renaming the method does not change what
     * is injected.
     */
    fun injectCheckInBarcodeCreateActivity(checkInBarcodeCreateActivity: CheckInCheckInBarcodeCreateActivity)
    fun injectPostDetailActivity(activity: PostDetailActivity)
    fun injectChallengeOverviewActivity(challengeOverviewActivity: ChallengeOverviewActivity)
    fun injectGroupDetailActivity(activity: GroupDetailActivity)
    fun injectPrideRelActivity(prideRelActivity: PrideRelActivity)
    fun injectExploreSearchActivity(exploreSearchActivity: ExploreSearchActivity)
    fun injectMyPlanActivity(myPlanActivity: MyPlanActivity)
    fun injectYoutubeVideoActivity(youtubeVideoActivity: YoutubeVideoActivity)
    fun injectGroupSearchActivity(groupSearchActivity: GroupSearchActivity)
    fun injectEditMedicalInfoActivity(editMedicalInfoActivity: EditMedicalInfoActivity)
    fun injectCmaCustomRegistrationActivity(cmaCustomRegistrationActivity: CmaCustomRegistrationActivity)
    fun injectBriroToActivity(briroToActivity: BriroToActivity)
    fun injectCoachAntSessionActivity(coachSessionActivity: CoachAntSessionActivity)
    fun injectComposePostActivity(activity: ComposePostActivity)
    fun injectEditClientBasicInfoActivity(editClientBasicInfoActivity: EditClientBasicInfoActivity)
    fun injectFlexibleScheduleWebviewActivity(flexibleScheduleWebviewActivity: FlexibleScheduleWebviewActivity)
    fun injectUserLikersActivity(userLikersActivity: UserLikersActivity)
    fun injectCoachOverviewActivity(coachOverviewActivity: CoachOverviewActivity)
    fun injectCoachOnboardingActivity(coachOnboardingActivity: CoachOnboardingActivity)
    fun injectDiaryActivity(diaryActivity: DiaryActivity)
    fun injectFitnessProgressTrackerDetailActivity(fitnessProgressTrackerDetailActivity: FitnessProgressTrackerDetailActivity)
    fun injectOnboardingActivity(onboardingActivity: OnboardingActivity)
    fun injectLoadingIntakeActivity(loadingIntakeActivity: LoadingIntakeActivity)
    fun injectTrainingDetailsActivity(trainingDetailsActivity: TrainingDetailsActivity)
    /**
     * Parameter names play no part in injection, here and in the methods below. Only the declared
     * type, such as LimitedDevicesGuardActivity, decides which members are set.
     */
    fun injectLimitedDevicesGuardActivity(trainingDetailsActivity: LimitedDevicesGuardActivity)
    fun injectUserFollowersActivity(followersActivity: UserFollowersActivity)
    fun injectJalsaRelActivity(trainingEditorActivity: JalsaRelActivity)
    fun injectComposeNoteActivity(composeNoteActivity: ComposeNoteActivity)
    fun injectEditProfileActivity(editProfileActivity: EditProfileActivity)
    fun injectWorkoutDetailActivity(trainingDetailActivity: WorkoutDetailActivity)
    fun injectHomeActivity(homeActivity: HomeActivity)
    fun injectOpenBluetoothDeviceSettingsActivity(openBluetoothDeviceSettingsActivity: OpenBluetoothDeviceSettingsActivity)
    fun injectActivateCoachClientWebViewActivity(addClientWebViewActivity: ActivateCoachClientWebViewActivity)
    fun injectCoachClubSwitcherActivity(coachClubSwitcherActivity: CoachClubSwitcherActivity)
    fun injectCheckInBarcodesActivity(checkInBarcodesActivity: CheckInBarcodesActivity)
    fun injectTrainingDetailsOnboardingActivity(trainingDetailsOnboardingActivity: TrainingDetailsOnboardingActivity)
    fun injectCmaCustomLoginActivity(cmaCustomLoginActivity: CmaCustomLoginActivity)
    fun injectQrCaptureActivity(qrCaptureActivity: QrCaptureActivity)
    fun injectWorkoutHistoryActivity(activityHistoryActivity: WorkoutHistoryActivity)
    fun injectGarreVanDetailActivity(activity: GarreVanDetailActivity)
    fun injectZallaFenGoSettingsActivity(zallaFenGoSettingsActivity: ZallaFenGoSettingsActivity)
    fun injectBrideDexActivity(brideDexActivity: BrideDexActivity)
    fun injectCoachHomeActivity(coachHomeActivity: CoachHomeActivity)
    fun injectEditClientBankActivity(editClientBankActivity: EditClientBankActivity)
    fun injectTalraVexActivity(talraVexActivity: TalraVexActivity)
    fun injectFitpointsExplanationActivity(fitpointsExplanationActivity: FitpointsExplanationActivity)
    fun injectSearchUsersActivity(searchUsersActivity: SearchUsersActivity)
    fun injectSelectCoachClientActivity(selectCoachClientActivity: SelectCoachClientActivity)
    fun injectScheduleWorkoutActivity(scheduleTrainingActivity: ScheduleWorkoutActivity)
    fun injectCoachingAccessActivity(coachingAccessActivity: CoachingAccessActivity)
}
