/*
 * Declares a Dagger component that fills the injected members of screens, dialogs and views after
 * they have already been created. Each inject method takes one of these instances and sets its
 * @Inject fields and methods from the bindings this graph can reach, changing the object in place
 * and returning nothing. The interface also extends seven other component interfaces, so whatever
 * methods they declare become part of the same generated implementation and share its scoped
 * instances. A caller must build the component and call the matching method before the target
 * first reads any injected member.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component

import velrato.android.common.injection.component.FragmentComponent
import velrato.android.common.injection.scope.app.AppFragmentScope
import velrato.android.features.devices.injection.component.ExternalDevicesFragmentComponent
import velrato.android.features.habits.injection.component.HabitFragmentComponent
import velrato.android.features.heartrate.injection.HeartRateFragmentComponent
import velrato.android.features.progress.injection.component.ProgressFragmentComponent
import velrato.android.features.vod.injection.component.VideoWorkoutFragmentComponent
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view.ChallengeUpdatesFragment
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeFragment
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelList
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchDialog
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.activate.WebViewAuthFragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedFragment
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view.RegisterCoachBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.presentation.screen.groupsearch.view.SearchGroupsFragment
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.custom.view.ClubBannerItemFragment
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.onboarding.birthday.view.BirthdayIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.goal.GoalIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view.HealthConnectIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.LevelIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.weight.view.WeightIntakeFragment
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.FitnessBodyCompositionFragment
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayFragment
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubFlexibleSchedule
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderDetailFragment
import velrato.android.virtuagym.presentation.widget.bottomsheet.HealthConnectPromotionBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment

@AppFragmentScope
@Component
interface FitnessFragmentComponent :
    FragmentComponent,
    ActivityUIFragmentComponent,
    ProgressFragmentComponent,
    HabitFragmentComponent,
    VideoWorkoutFragmentComponent,
    ExternalDevicesFragmentComponent,
    HeartRateFragmentComponent {
    fun injectNameIntakeFragment(fragment: NameIntakeFragment)
    fun injectHomeMyPlanFragment(fragment: HomeMyPlanFragment)
    fun injectWeightIntakeFragment(fragment: WeightIntakeFragment)
    fun injectRegisterCoachBasicInfoFragment(fragment: RegisterCoachBasicInfoFragment)
    fun injectHomeCommunityFragment(fragment: HomeCommunityFragment)
    /**
     * Calling an inject method a second time on the same instance assigns its fields again. Scoped
     * objects come back identical from the same component, while unscoped ones are new instances
     * each time.
     */
    fun injectCheckInBarcodeFragment(fragment: CheckInBarcodeFragment)
    /**
     * This method targets a schedule view rather than a fragment, and so do ClubFlexibleSchedule,
     * PrideRelSearchDialog and PrideRelList. They still rely on this fragment-scoped graph, so
     * they must be injected from code that has access to a fragment-level component.
     */
    fun injectClubWebSchedule(schedule: ClubWebSchedule)
    fun injectClientBasicInfoFragment(fragment: ClientBasicInfoFragment)
    fun injectCoachClientPlanFragment(fragment: CoachClientPlanFragment)
    fun injectBirthdayIntakeFragment(fragment: BirthdayIntakeFragment)
    fun injectAccessFragment(fragment: AccessFragment)
    fun injectHomeMeFragment(fragment: HomeMeFragment)
    fun injectFitnessBodyCompositionFragment(fragment: FitnessBodyCompositionFragment)
    fun injectScheduleDayFragment(fragment: ScheduleDayFragment)
    fun injectCoachHomeAccountFragment(fragment: CoachHomeAccountFragment)
    fun injectChallengeInformationFragment(fragment: ChallengeInformationFragment)
    fun injectCalendarDayPageFragment(fragment: CalendarDayPageFragment)
    fun injectPrideRelSearchDialog(dialog: PrideRelSearchDialog)
    fun injectCoachClientCoachingFragment(fragment: CoachClientCoachingFragment)
    fun injectMyCoachBreadCrumbFragment(fragment: MyCoachBreadCrumbFragment)
    fun injectCoachHomeClientListFragment(fragment: CoachHomeClientListFragment)
    fun injectClubFlexibleSchedule(schedule: ClubFlexibleSchedule)
    fun injectChallengeLeaderboardFragment(fragment: ChallengeLeaderboardFragment)
    fun injectClubBannerItemFragment(fragment: ClubBannerItemFragment)
    fun injectHealthConnectIntakeFragment(fragment: HealthConnectIntakeFragment)
    fun injectCoachHomeLibraryFragment(fragment: CoachHomeLibraryFragment)
    fun injectLevelIntakeFragment(fragment: LevelIntakeFragment)
    fun injectSearchGroupsFragment(fragment: SearchGroupsFragment)
    fun injectWorkoutDetailHeaderDetailFragment(fragment: WorkoutDetailHeaderDetailFragment)
    fun injectCoachClientPerformanceFragment(fragment: CoachClientPerformanceFragment)
    fun injectNoteOverviewFragment(fragment: NoteOverviewFragment)
    fun injectGoalIntakeFragment(fragment: GoalIntakeFragment)
    fun injectWebViewAuthFragment(fragment: WebViewAuthFragment)
    fun injectRegisterCoachSurveyFragment(fragment: RegisterCoachSurveyFragment)
    fun injectCustomHomeScreenFragment(fragment: CustomHomeScreenFragment)
    fun injectCalendarActionsBottomSheetFragment(fragment: CalendarActionsBottomSheetFragment)
    fun injectCoachClientAccountFragment(fragment: CoachClientAccountFragment)
    fun injectChallengeUpdatesFragment(fragment: ChallengeUpdatesFragment)
    fun injectHomeExploreFragment(fragment: HomeExploreFragment)
    fun injectGenderIntakeFragment(fragment: GenderIntakeFragment)
    fun injectActivityPlayerPageFragment(fragment: ActivityPlayerPageFragment)
    fun injectCoachMembershipConfirmationFragment(fragment: CoachMembershipConfirmationFragment)
    fun injectHeightIntakeFragment(fragment: HeightIntakeFragment)
    fun injectPrideRelList(list: PrideRelList)
    fun injectCoachHomeFeedFragment(fragment: CoachHomeFeedFragment)
    fun injectHealthConnectPromotionBottomSheetFragment(fragment: HealthConnectPromotionBottomSheetFragment)
    /**
     * This target and the next are written with fully qualified type names instead of imports. For
     * Dagger the effect is the same, since only the resolved parameter type decides what gets
     * injected.
     */
    fun injectActivityRestSelectionBottomSheetFragment(fragment: velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityRestSelectionBottomSheetFragment)
    /**
     * Being the last entry has no meaning. Dagger generates one implementation method per
     * declaration whatever their order, so new targets can be added anywhere in the interface.
     * Removing one breaks every caller that still invokes it.
     */
    fun injectCustomDialogFragment(fragment: velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment)
}
