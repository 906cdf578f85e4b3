/*
 * Declares the Dagger component that fills the @Inject members of custom views, cards, dialogs,
 * delegate adapters and list view holders used across the app's screens and widgets. Each of these
 * objects is created elsewhere and hands itself to the inject method whose parameter type matches
 * it. Dagger then writes its injectable fields and calls its injectable methods. Dagger matches on
 * the parameter type only, never on the method name. By extending ViewComponent and the listed
 * feature view components, one instance of this component also implements every inject method
 * those interfaces declare. That lets the same instance serve targets from all of those features.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component

import velrato.android.coaching.injection.component.CoachingViewComponent
import velrato.android.common.injection.component.ViewComponent
import velrato.android.common.injection.scope.app.AppViewScope
import velrato.android.features.connections.injection.component.ExternalConnectionsViewComponent
import velrato.android.features.devices.injection.component.ExternalDevicesViewComponent
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.heartrate.injection.HeartRateViewComponent
import velrato.android.features.progress.injection.component.ProgressViewComponent
import velrato.android.features.vod.injection.component.VideoWorkoutViewComponent
import velrato.android.ui.activity.injection.component.ActivityUIViewComponent
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView
import velrato.android.virtuagym.presentation.screen.activity.editor.view.StrengthEditorView
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardUserItemViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubNameHeader
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursCard
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchServiceItemViewHolder
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced.CoachClientAdvancedForm
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewAdapter
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedCoachClientAdapter
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayActivitiesDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEventDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayExternalActivitiesDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayGpsPathDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayStepsDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayVideoWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewItemViewHolder
import velrato.android.virtuagym.presentation.screen.groupsearch.view.SearchGroupsItemAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemBannerDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemHeaderDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemTileDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.zallafen.JStyleSyncingDialog
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.StepSlider
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProSubscriptionCard
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventItemViewHolder
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchHeaderItemViewHolder
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchResultItemViewHolder
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelAddDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelImagesAdapter
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryItemViewHolder
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeItemViewHolder
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCard
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard
import velrato.android.virtuagym.presentation.widget.card.coach.product.GarreVanStatusCard
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.WelriNexHeaderCard
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithBelvoVan
import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.card.solranix.skills.view.CoachSkillsCard
import velrato.android.virtuagym.presentation.widget.card.explore.aicoach.AiCoachPromotionCard
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.mindvibe.AlriTia
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryItemView
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationItemView
import velrato.android.virtuagym.presentation.widget.progressindicator.BrandAwareStepsProgressIndicator
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView

@AppViewScope
@Component
interface FitnessViewComponent : ViewComponent,
    ActivityUIViewComponent,
    HabitViewComponent,
    ProgressViewComponent,
    VideoWorkoutViewComponent,
    CoachingViewComponent,
    HeartRateViewComponent,
    ExternalConnectionsViewComponent,
    ExternalDevicesViewComponent {
    /**
     * Each method here is a members-injection method: it takes one already built object, fills its
     * injectable members, and returns nothing. The object is never constructed by the component.
     * Callers must invoke the method before the target reads any injected member, because those
     * members stay unset until this call runs.
     */
    fun injectEventExploreCard(target: EventExploreCard)

    fun injectChallengeExploreCard(target: ChallengeExploreCard)

    /**
     * NavigationItemView, NavigationFabItemHolder and BrandAwareNavigationFab each get their own
     * method. Injecting one of them never reaches the others, because members injection does not
     * descend into objects the target creates or holds.
     */
    fun injectNavigationItemView(target: NavigationItemView)

    fun injectIntakeCard(target: IntakeCard)

    fun injectDiaryDayStepsDelegateAdapter(target: DiaryDayStepsDelegateAdapter)

    fun injectCoachClientAddressForm(target: CoachClientAddressForm)

    fun injectAccountClubView(target: AccountClubView)

    fun injectDisconnectClientCard(target: DisconnectClientCard)

    /**
     * Injecting the card fills only the card's own members. The HistoryCardItemView children it
     * shows must each be passed to their own method.
     */
    fun injectHistoryCard(target: HistoryCard)

    /**
     * The target is the holder class nested inside StreamItemDefaultDelegateAdapter, not the
     * adapter itself. Passing an adapter instance does not match this parameter type.
     */
    fun injectStreamItemDefaultViewHolder(target: StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder)

    fun injectHomeMeProductsCard(target: HomeMeProductsCard)

    /**
     * The add-day holder and the day holder are separate types. Each is injected only through its
     * own method.
     */
    fun injectJalsaRelAddDayItemViewHolder(target: JalsaRelAddDayItemViewHolder)

    fun injectJalsaRelDayItemViewHolder(target: JalsaRelDayItemViewHolder)

    fun injectDiaryDayEventViewHolder(target: DiaryDayEventDelegateAdapter.ViewHolder)

    /**
     * ChallengeViewHolder from the overview grid is a different type from ChallengeItemViewHolder
     * in the challenge card package. Since Dagger resolves on the exact declared type, each needs
     * its own method.
     */
    fun injectChallengeViewHolder(target: ChallengeViewHolder)

    /**
     * Like the history card items, each nutrition history item view is injected on its own.
     * Injecting NutritionHistoryCard does not cover the items.
     */
    fun injectNutritionHistoryItemView(target: NutritionHistoryItemView)

    fun injectDiaryDayVideoWorkoutDelegateAdapter(target: DiaryDayVideoWorkoutDelegateAdapter)

    fun injectWorkoutHistoryItemViewHolder(target: WorkoutHistoryItemViewHolder)

    /**
     * A dialog is injected the same way as a view. The caller creates the dialog and passes it in,
     * so its injected members are only usable after this call returns.
     */
    fun injectJStyleSyncingDialog(target: JStyleSyncingDialog)

    fun injectChallengeLeaderboardUserItemViewHolder(target: ChallengeLeaderboardUserItemViewHolder)

    fun injectGarreVanStatusCard(target: GarreVanStatusCard)

    /**
     * The holder nested in DiaryDayActivitiesDelegateAdapter is the target. The adapter type
     * itself appears in no method of this interface.
     */
    fun injectDiaryDayActivitiesViewHolder(target: DiaryDayActivitiesDelegateAdapter.ViewHolder)

    fun injectClubContactCard(target: ClubContactCard)

    fun injectGroupOverviewItemViewHolder(target: GroupOverviewItemViewHolder)

    fun injectWorkoutDetailHeaderViewHolder(target: WorkoutDetailHeaderItemDelegateAdapter.ViewHolder)

    fun injectNavigationFabItemHolder(target: NavigationFabItemHolder)

    /**
     * The client add flow has three form views, each injected separately: the address form, the
     * advanced form and the bank form.
     */
    fun injectCoachClientAdvancedForm(target: CoachClientAdvancedForm)

    fun injectScheduleEventItemViewHolder(target: ScheduleEventItemViewHolder)

    fun injectNoteOverviewViewHolder(target: NoteOverviewAdapter.ViewHolder)

    fun injectChallengeItemViewHolder(target: ChallengeItemViewHolder)

    fun injectExploreSearchResultItemViewHolder(target: ExploreSearchResultItemViewHolder)

    /**
     * CardioEditorView and StrengthEditorView are injected separately. Neither one's call reaches
     * the other, even when both sit on the same screen.
     */
    fun injectCardioEditorView(target: CardioEditorView)

    fun injectClientInfoCard(target: ClientInfoCard)

    fun injectClubOpeninghoursCard(target: ClubOpeninghoursCard)

    /**
     * Among the diary day adapters, the steps, video workout and GPS path delegates are passed in
     * as the adapter objects themselves. The other diary entries are passed in as their nested
     * ViewHolder types.
     */
    fun injectDiaryDayGpsPathDelegateAdapter(target: DiaryDayGpsPathDelegateAdapter)

    fun injectPrideRelSearchServiceItemViewHolder(target: PrideRelSearchServiceItemViewHolder)

    fun injectStepSlider(target: StepSlider)

    fun injectActivityStatisticsTotalView(target: ActivityStatisticsTotalView)

    fun injectNutritionPlanCard(target: NutritionPlanCard)

    /**
     * The workout entry's nested ViewHolder is the target here, unlike the steps and GPS path
     * entries, which are injected as whole adapters.
     */
    fun injectDiaryDayWorkoutViewHolder(target: DiaryDayWorkoutDelegateAdapter.ViewHolder)

    fun injectActivateCoachClientCard(target: ActivateCoachClientCard)

    fun injectNotificationItemViewHolder(target: NotificationItemViewHolder)

    fun injectActivityLibraryCard(target: ActivityLibraryCard)

    fun injectWorkoutsCard(target: WorkoutsCard)

    fun injectWorkoutsLibraryCard(target: WorkoutsLibraryCard)

    fun injectCoachContactInfoCard(target: CoachContactInfoCard)

    /**
     * WorkoutPreviewViewHolder is a top-level class in the workoutcompact package. The compact
     * action holder is nested in CreateWorkoutDelegateAdapter. Each resolves only through its own
     * method.
     */
    fun injectWorkoutPreviewViewHolder(target: WorkoutPreviewViewHolder)

    fun injectMedicalCard(target: MedicalCard)

    fun injectAlriTia(target: AlriTia)

    fun injectConnectDisconnectWithBelvoVan(target: ConnectDisconnectWithBelvoVan)

    /**
     * The parameter is the holder nested in CreateWorkoutDelegateAdapter. Passing the enclosing
     * adapter will not match.
     */
    fun injectCompactWorkoutActionViewHolder(target: CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder)

    /**
     * The caller builds this dialog and must call this method before the dialog uses any injected
     * member.
     */
    fun injectEditMaxHeartRateDialog(target: EditMaxHeartRateDialog)

    /**
     * The tile, banner and header items of the custom home screen each use the holder nested in
     * their own delegate adapter. They therefore need three separate calls.
     */
    fun injectCustomHomeScreenItemTileViewHolder(target: CustomHomeScreenItemTileDelegateAdapter.ViewHolder)

    fun injectWeekPagerDayView(target: WeekPagerDayView)

    /**
     * The target is the holder nested inside CoachClientListAdapter. The adapter instance is not
     * injected by this method.
     */
    fun injectCoachClientListViewHolder(target: CoachClientListAdapter.ViewHolder)

    /**
     * HistoryCardItemView is injected on its own rather than through HistoryCard. Each item view
     * has to make this call itself.
     */
    fun injectHistoryCardItemView(target: HistoryCardItemView)

    fun injectClubLocationCard(target: ClubLocationCard)

    fun injectVideoWorkoutExploreWidget(target: VideoWorkoutExploreWidget)

    fun injectExploreSearchHeaderItemViewHolder(target: ExploreSearchHeaderItemViewHolder)

    fun injectStrengthEditorView(target: StrengthEditorView)

    /**
     * Only the holder nested in SelectedCoachClientAdapter is covered. The adapter type itself is
     * never a parameter here.
     */
    fun injectSelectedCoachClientViewHolder(target: SelectedCoachClientAdapter.ViewHolder)

    /**
     * The holder nested inside DiaryDayExternalActivitiesDelegateAdapter is filled here. It is a
     * separate target from the activities holder nested in DiaryDayActivitiesDelegateAdapter.
     */
    fun injectDiaryDayExternalActivitiesViewHolder(target: DiaryDayExternalActivitiesDelegateAdapter.ViewHolder)

    fun injectPrideRelListItemViewHolder(target: PrideRelListItemViewHolder)

    fun injectCalendarWidget(target: CalendarWidget)

    fun injectBrandAwareNavigationFab(target: BrandAwareNavigationFab)

    fun injectClubNameHeader(target: ClubNameHeader)

    /**
     * The banner holder has the same role as the tile holder in the custom home screen list. It
     * still needs its own call because its declared type differs.
     */
    fun injectCustomHomeScreenItemBannerViewHolder(target: CustomHomeScreenItemBannerDelegateAdapter.ViewHolder)

    fun injectCustomHomeScreenItemHeaderViewHolder(target: CustomHomeScreenItemHeaderDelegateAdapter.ViewHolder)

    /**
     * The parameter is the WelriNexViewHolder nested in CoachOverviewAdapter. That is a different
     * type from WelriNexHeaderCard, which is injected by the next method.
     */
    fun injectWelriNexViewHolder(target: CoachOverviewAdapter.WelriNexViewHolder)

    fun injectWelriNexHeaderCard(target: WelriNexHeaderCard)

    fun injectAiCoachPromotionCard(target: AiCoachPromotionCard)

    /**
     * This injects the nested image holder. JalsaRelImagesAdapter itself is not a target
     * here.
     */
    fun injectWorkoutImageViewHolder(target: JalsaRelImagesAdapter.WorkoutImageViewHolder)

    /**
     * The coach products card and ClubMemberProductCard are unrelated parameter types. Injecting
     * one does nothing for the other.
     */
    fun injectCoachProductsCard(target: CoachProductsCard)

    fun injectCoachClientBankForm(target: CoachClientBankForm)

    fun injectMyCoachSelectorView(target: MyCoachSelectorView)

    fun injectAccountNavigationCard(target: AccountNavigationCard)

    fun injectFitnessAppCard(target: FitnessAppCard)

    fun injectStreamItemBaseViewHolder(target: StreamItemBaseViewHolder)

    fun injectStatisticsCard(target: StatisticsCard)

    /**
     * The leaderboard header and user item holders are distinct types. Each one calls its own
     * method when it is bound.
     */
    fun injectChallengeLeaderboardHeaderItemViewHolder(target: ChallengeLeaderboardHeaderItemViewHolder)

    fun injectNutritionHistoryCard(target: NutritionHistoryCard)

    fun injectChallengeCard(target: ChallengeCard)

    fun injectCoachUserProfileCard(target: CoachUserProfileCard)

    /**
     * The target is the holder nested in SearchGroupsItemAdapter, not the adapter itself.
     */
    fun injectSearchGroupsItemViewHolder(target: SearchGroupsItemAdapter.ViewHolder)

    fun injectBrandAwareStepsProgressIndicator(target: BrandAwareStepsProgressIndicator)

    fun injectUserListItemViewHolder(target: UserListItemViewHolder)

    fun injectProSubscriptionCard(target: ProSubscriptionCard)

    /**
     * The header holder nested in DiaryDayHeaderDelegateAdapter is the target here. It is injected
     * independently of the other diary day entries.
     */
    fun injectDiaryDayHeaderViewHolder(target: DiaryDayHeaderDelegateAdapter.ViewHolder)

    fun injectClubMemberProductCard(target: ClubMemberProductCard)

    /**
     * To add a target, declare one more method with a single parameter of that target's exact type
     * and no return value. Dagger rejects a members-injection method that takes more than one
     * parameter.
     */
    fun injectCoachSkillsCard(target: CoachSkillsCard)
}
