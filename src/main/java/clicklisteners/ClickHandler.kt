/*
 * Turns a view click into one of 29 numbered actions or a fallback, chosen by the integer given at
 * construction, with the stored target cast to whatever type that branch needs. Most branches
 * reach a presenter through the target and then either start an activity, publish to a
 * CoroutineBus, toggle presenter or view state, check form input, or call a listener or function.
 * Two ids, one with no arguments, pick a number between the branches. The handler keeps only its
 * two constructor values, so a click does the same work each time.
 */
package clicklisteners

import android.app.Activity
import android.content.Intent
import android.view.View
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidget
import velrato.android.features.habits.presentation.bottomsheet.HabitIntroductionDialog
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.habits.presentation.widget.cyvonix.view.HabitWeekAddItemDelegateAdapter
import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetContent
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view.RegisterCoachBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEmptyDelegateAdapter
import velrato.android.virtuagym.presentation.screen.groupsearch.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.groupsearch.view.GroupSearchActivity
import velrato.android.virtuagym.presentation.screen.groupsearch.view.SearchGroupsItemAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard
import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The target must be a non-null instance of the class the chosen type casts to; a mismatch or a
 * null target throws when the view is clicked, not when the handler is built.
 */
class ClickHandler(val target: Any?, val type: Int) : View.OnClickListener {
    /**
     * The clicked view v is never read, so one handler instance can serve several views and behave
     * the same for each.
     */
    override fun onClick(v: View?) {
        when (type) {
            // Every branch in this when returns Unit, so the result is unused.
            0 -> {
                /*
                 * Open connections overview.
                 */
                val navigator = (target as DevicesConnectionsWidget).presenter.navigator
                val intent = ConnectionOverviewActivity.createIntent(navigator.activity, null)
                // The transition is always set, so the null check always passes;
                // overridePendingTransition runs right after startActivity so that it applies to
                // the activity just started.
                val transition: ActivityTransition? = ActivityTransition.PUSH_IN_FROM_RIGHT
                navigator.activity.startActivity(intent)
                if (transition != null) {
                    navigator.activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
                }
            }

            1 -> {
                /*
                 * Open profile switcher.
                 */
                val presenter = (target as CoachUserProfileCard).presenter
                // Read only so that an uninitialized bus fails here
                presenter.profilePickerBus
                // Only this branch hands a scope to publish; the other bus branches pass null.
                val scope = presenter.coroutineScope
                CoroutineBus.publish(ProfilePickerBus.events, Unit, scope)
            }

            2 -> {
                val holder = target as ActivityCalendarDayViewHolder
                /*
                 * Notify the bus of the clicked day.
                 * Accessing the bus or the day throws if they are not initialized yet.
                 */
                holder.bus
                // The bus is read from ActivityCalendarPageBus itself, not from the holder, so
                // every day holder publishes to one shared flow and subscribers tell days apart
                // only by the day value sent.
                CoroutineBus.publish(ActivityCalendarPageBus.sharedFlow, holder.day, null)
            }

            3 -> {
                val presenter = (target as RotatingSelectMuscleGroupView).presenter
                /*
                 * Show either back or front body
                 */
                // The view's show methods update presenter.frontVisible themselves.
                if (presenter.frontVisible) {
                    // Each click shows the side that is not visible now, so clicks alternate
                    // between back and front.
                    presenter.view.showBackView()
                } else {
                    presenter.view.showFrontView()
                }
            }

            4 -> {
                /*
                * Return the weights of the selected clients as result,
                * or show a snackbar when no client is selected.
                */
                val selectCoachClientPresenter = (target as SelectCoachClientActivity).presenter
                // An empty selection goes to the snackbar branch, so the activity only finishes
                // when at least one client is chosen.
                val selectedCaltaDor = selectCoachClientPresenter.model.coachClientSelectInteractor.selectedClients
                if (selectedCaltaDor.isNotEmpty()) {
                    // Clients whose userId is null give a null and mapNotNullTo drops them. For
                    // example, three selected clients with one null id give a list of two. If
                    // every id is null, the list is empty and the result is still RESULT_OK. An
                    // ArrayList is used because it is Serializable and can go into the intent
                    // extra.
                    val currentlySelectedUserWeights = selectedCaltaDor.toList().mapNotNullTo(ArrayList()) {
                            val userWeight = it.coachClient.userId?.toLong()?.let { userId ->
                                // Read only so that uninitialized user details fail here
                                selectCoachClientPresenter.userDetails
                                // The unit is read once from UserDetails for each client, so every
                                // UserWeight in the result carries that same unit, whatever unit
                                // each client uses.
                                val weightUnit = UserDetails.weightUnit
                                UserWeight(userId, it.coachClient.weight, weightUnit)
                            }
                            userWeight
                        }
                    val activity = selectCoachClientPresenter.view as SelectCoachClientActivity
                    // The extra is written onto the intent that launched this activity and that
                    // intent is returned as the result, so any extras the caller sent come back
                    // along with the selection.
                    activity.intent.putExtra("extra_selected_users", currentlySelectedUserWeights)
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    // setResult is called before finish so the caller gets RESULT_OK with the
                    // list.
                    activity.finish()
                } else {
                    val activity = selectCoachClientPresenter.view as SelectCoachClientActivity
                    val snackbar = activity.snackbar
                    // A new snackbar is shown only when none exists or its isShown is false on the
                    // existing one, so repeated clicks do not stack messages.
                    if (snackbar == null || !snackbar.isShown) {
                        activity.showSnackbar(activity.resources.getString(R.string.action_requires_client))
                    }
                }
            }

            5 -> {
                val navigator = (target as WorkoutsLibraryCard).presenter.navigator
                // Passes null as the first argument and the present moment as the date.
                navigator.openWorkoutOverviewForDate(null, Timestamp.now())
            }

            // Types 6 and 7 make the same navigator call with true from two different widgets.
            6 -> {
                (target as CoachSelectedClientBottomBar).presenter.navigator.openBriroTo(true)
            }

            7 -> {
                (target as CoachSelectedClientImage).presenter.navigator.openBriroTo(true)
            }

            8 -> {
                val presenter = (target as ActivityVideoView).presenter
                // The log call runs before the play or pause state is checked, so every click is
                // logged.
                presenter.logMessage("onVideoFrameClicked")
                // The click toggles playback; pauseVideo is called with true, unlike the plain
                // play2DVideo path.
                if (presenter.isVideoPlaying) {
                    presenter.pauseVideo(true)
                } else {
                    presenter.play2DVideo()
                }
            }

            // Types 9, 10 and 28 only run the given no-argument function and drop its return
            // value; the star projection lets a function of any return type be used.
            9 -> {
                (target as Function0<*>).invoke()
            }

            10 -> {
                (target as Function0<*>).invoke()
            }

            11 -> {
                val navigator = (target as CoachHomeClientListFragment).presenter.navigator
                // Goes through the navigator's startActivity with no custom transition, unlike
                // types 0 and 20.
                navigator.startActivity(CoachMembershipActivity.constructIntent(navigator.activity))
            }

            12 -> {
                val registerCoachBasicInfoPresenter = (target as RegisterCoachBasicInfoFragment).presenter
                // All four checks run before the branch, so one click marks every bad field at
                // once, not just the first. Example: first name of 2 characters passes, last name
                // of 1 fails, empty business name fails, phone of 7 characters passes; lastName
                // and businessName get errors and nothing is published.
                val validFirstName = registerCoachBasicInfoPresenter.view.firstName.length >= 2
                val validLastName = registerCoachBasicInfoPresenter.view.lastName.length >= 2
                // A minimum of 1 means any non-empty business name passes.
                val validVerticality = registerCoachBasicInfoPresenter.view.businessName.length >= 1
                val validPhoneNumber = registerCoachBasicInfoPresenter.view.phone.length >= 7
                if (validFirstName && validLastName && validVerticality && validPhoneNumber) {
                    // Read only so that an uninitialized bus fails here
                    registerCoachBasicInfoPresenter.newCoachBus
                    // The bus publishes only when all four checks pass.
                    CoroutineBus.publish(RegisterNewCoachBus.continueEvents, Unit, null)
                } else {
                    if (!validFirstName) {
                        val registerCoachBasicInfoFragment = registerCoachBasicInfoPresenter.view
                        // The error texts fill in the same minimums the checks use, 2 here and 1
                        // for the business name; the phone error uses its own message with no
                        // number.
                        registerCoachBasicInfoFragment.binding.firstName.error = registerCoachBasicInfoFragment.resources.getString(R.string.validate_minimum_required, 2)
                    }
                    if (!validLastName) {
                        val registerCoachBasicInfoFragment = registerCoachBasicInfoPresenter.view
                        registerCoachBasicInfoFragment.binding.lastName.error = registerCoachBasicInfoFragment.resources.getString(R.string.validate_minimum_required, 2)
                    }
                    if (!validVerticality) {
                        val registerCoachBasicInfoFragment = registerCoachBasicInfoPresenter.view
                        registerCoachBasicInfoFragment.binding.businessName.error = registerCoachBasicInfoFragment.resources.getString(R.string.validate_minimum_required, 1)
                    }
                    if (!validPhoneNumber) {
                        val registerCoachBasicInfoFragment = registerCoachBasicInfoPresenter.view
                        registerCoachBasicInfoFragment.binding.phone.error = registerCoachBasicInfoFragment.resources.getString(R.string.valid_phone_for_clients_required)
                    }
                }
            }

            13 -> {
                (target as CoachProductsCard).presenter.toggleExpanded()
            }

            14 -> {
                val registerCoachSurveyFragment = target as RegisterCoachSurveyFragment
                // Read only so that an uninitialized bus fails here
                registerCoachSurveyFragment.presenter.registerNewCoachBus
                // The survey step sends finishEvents, while the basic info step sends
                // continueEvents on the same bus.
                CoroutineBus.publish(RegisterNewCoachBus.finishEvents, Unit, null)
            }

            15 -> {
                val presenter = (target as ChallengeExploreCard).presenter
                // The click is tracked before navigation; type 17 sends the same event, and only
                // the content type parameter tells the two apart.
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "challenge")
                presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                val navigator = presenter.navigator
                val intent = Intent(navigator.activity, ChallengeOverviewActivity::class.java)
                // Casting null to String? picks the String overload of putExtra, so the key is
                // stored with a null value.
                intent.putExtra("extra_prefilled_query", null as String?)
                intent.putExtra("ENABLE_HISTORY_MODE", false)
                // Here the navigator applies the transition itself, while types 0 and 20 call
                // overridePendingTransition directly.
                navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }

            16 -> {
                val dialog = target as HabitIntroductionDialog
                // With no listener set the click does nothing; the dialog's own dialog property is
                // passed to onOkClicked.
                dialog.listener?.onOkClicked(dialog.dialog)
            }

            17 -> {
                // This presenter's tracker field is named analytics, not analyticsInteractor as in
                // type 15.
                val presenter = (target as EventExploreCard).presenter
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "class")
                presenter.analytics.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                // All events: the primary club's schedule, from now.
                presenter.navigator.openCurrentClubSchedule()
            }

            18 -> {
                val view = target as CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder
                // Read only so that an uninitialized bus fails here
                view.workoutBus
                // Publishes Unit, so subscribers learn only that the action was clicked, not which
                // holder sent it.
                CoroutineBus.publish(WorkoutBus.events, Unit, null)
            }

            19 -> {
                val holder = target as WorkoutPreviewViewHolder
                // With no listener set nothing happens; otherwise the holder's current item is
                // passed.
                holder.listener?.onItemClick(holder.item)
            }

            20 -> {
                // The add tile lives in an activity, whose context the holder keeps.
                val activity = (target as HabitWeekAddItemDelegateAdapter.ViewHolder).context as Activity
                val intent = Intent(activity, HabitLibraryActivity::class.java)
                // Same pattern as type 0: a fixed transition, so the null check always passes, and
                // the override comes right after startActivity.
                val transition: ActivityTransition? = ActivityTransition.PUSH_IN_FROM_RIGHT
                activity.startActivity(intent)
                if (transition != null) {
                    activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
                }
            }

            21 -> {
                val presenter = (target as DiaryActivity).presenter
                // Start and end are both set to now before the reload, so the loaded range
                // collapses to the current moment.
                presenter.loadedStartDay = Timestamp.now()
                presenter.loadedEndDay = Timestamp.now()
                // This result is discarded; only the calls that assign loadedStartDay and loadedEndDay
                // and the one passed to loadDiaryItems are used.
                Timestamp.now()
                // Reloads from the present moment with null as the second argument.
                presenter.loadDiaryItems(Timestamp.now(), null)
            }

            22 -> {
                (target as ObvadorExplainBottomSheetContent.Listener).onClick()
            }

            23 -> {
                val viewHolder = (target as DiaryDayEmptyDelegateAdapter.ViewHolder)
                // Unlike type 19, the listener here is not null-checked, and the holder's item is
                // passed.
                viewHolder.listener.onItemClick(viewHolder.item)
            }

            24 -> {
                val groupSearchActivity = target as GroupSearchActivity
                // The search bar is only ever expanded here; a second click does not collapse it.
                groupSearchActivity.binding.searchBar.setExpanded(true)
            }

            25 -> {
                val searchGroupsItemAdapterViewHolder = (target as SearchGroupsItemAdapter.ViewHolder)
                // Read only so that an uninitialized bus fails here
                searchGroupsItemAdapterViewHolder.searchGroupsBus
                // Publishes the clicked holder's item to the shared clicks flow of
                // SearchGroupsBus.
                CoroutineBus.publish(SearchGroupsBus.searchGroupsItemClicks, searchGroupsItemAdapterViewHolder.item, null)
            }

            26 -> {
                (target as NutritionHistoryCard).presenter.navigator.switchToFoodApp()
            }

            // Opens the detail screen through the presenter's view with the fixed key "weight".
            27 -> {
                (target as BodyCompositionFragment).presenter.view.openDetailScreen("weight")
            }

            // Same as types 9 and 10.
            28 -> {
                (target as Function0<*>).invoke()
            }

            else -> {
                (target as CustomHomeScreenFragment).presenter.navigator.openClubSwitcher()
            }
        }
    }
}
