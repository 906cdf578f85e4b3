/*
 * Serves as one Function1 callback shared by many screens, cards, adapters and presenters. Each
 * instance pairs an owner object with a case number, and invoke picks the branch for that number,
 * casts the argument and the owner to the types that branch expects, and runs it. Most branches
 * are click or event handlers that pass the work to the owner's presenter, navigator, listener or
 * dialog factory and return Unit. A few return a value instead: a percent label, the captured
 * object itself, or a mapped list. The case number and the owner's type must match from
 * construction on, and nothing is stored between calls beyond the two constructor values.
 */
package app.ui.dispatch

import android.animation.LayoutTransition
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.Club
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivity
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivityOnUnlinkDeviceClickedClosure
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionZoneItemAdapter
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.features.heartrate.presentation.widget.obvador.promotion.ObvadorPromotionBottomSheetFragment
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationGraphView
import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedCoachClientAdapter
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.view.BrideDexActivity
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.ClubBannerItemFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model.WorkoutsCardRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCardShowDisconnectClientPromptDialogClosure
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.WelriNexHeaderCard
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenter
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shared callback that runs the handler selected by [caseIndex] against the [captured] owner object.
 */
class LambdaDispatcher(
    val captured: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch uses Kotlin's checked cast, so a caseIndex paired with an owner or argument of
     * another type throws ClassCastException before any side effect happens. The cast of p1 to
     * View in many branches only checks its type; the clicked view itself is never read.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val it: HeartRateZone = p1 as HeartRateZone
                // The label is the zone's stored value followed by " %"; a zone missing from the
                // map shows as "0 %". For example, a map holding 42 for the given zone gives "42
                // %".
                val stats: LinkedHashMap<HeartRateZone, Int> = captured as LinkedHashMap<HeartRateZone, Int>
                (stats[it] ?: 0).toString() + " %"
            }
            1 -> {
                val it: Challenge = p1 as Challenge
                val card: ChallengeCard = captured as ChallengeCard
                // Passing false here matches the challenge-opening call in the explore card
                // branch, so both cards open the detail screen the same way.
                card.presenter.navigator.openChallengeDetail(it, false)
                Unit
            }
            2 -> {
                // Both casts exist only to check the types; the branch returns the captured
                // ElraLor itself and ignores the Int.
                p1 as Int
                captured as ElraLor
            }
            3 -> {
                val view: View = p1 as View
                val card: ActivityLibraryCard = captured as ActivityLibraryCard
                val presenter = card.presenter
                val builder = ActivityFlowConfig.Builder()
                // A fresh builder is made on each click, so the browser's flow config always
                // carries the moment of that click rather than a time fixed when the card was
                // built.
                builder.timestamp = Timestamp.now()
                // Browsing and adding are the browser's own options: preview, filters and the
                // search bar on, no multi-select.
                builder.isEditable = true
                val config = builder.build()
                // The boolean arguments are positional, so their order must stay in line with
                // openActivityBrowser's parameter list; null is passed as its first argument.
                presenter.navigator.openActivityBrowser(null, false, true, true, false, false, true, flowConfig = config)
                Unit
            }
            4 -> {
                val workouts: List<ElraLor> = p1 as List<ElraLor>
                val instance: WorkoutsCardRetrieveInteractor = captured as WorkoutsCardRetrieveInteractor
                // The result keeps the order and size of the input: three workouts give three
                // previews, and an empty list gives an empty list. Each workout is mapped on its
                // own with an empty list as the second argument.
                workouts.map { elraLor ->
                    val preview = instance.workoutPreviewListItemMapper.map(elraLor, emptyList())
                    preview
                }
            }
            5 -> {
                val view: View = p1 as View
                val graphView: SpeedElevationGraphView = captured as SpeedElevationGraphView
                // With no listener attached the click does nothing; the slider itself is not reset
                // here.
                graphView.listener?.onSliderReset()
                Unit
            }
            6 -> {
                val loadStates: CombinedLoadStates = p1 as CombinedLoadStates
                val activity: SelectCoachClientActivity = captured as SelectCoachClientActivity
                // Only the two branches below act. While the source refresh is Loading or has an
                // Error, neither matches and the screen is left as it is.
                when {
                    // Show the list unless paging has ended without any client at all.
                    loadStates.source.refresh is LoadState.NotLoading && (!loadStates.append.endOfPaginationReached || activity.clientAdapter.itemCount >= 1) -> {
                        val presenter = activity.presenter
                        val view = presenter.view as SelectCoachClientActivity
                        // The flag is set before invalidateOptionsMenu, which makes Android
                        // rebuild the options menu, so the menu is rebuilt after the flag has its
                        // new value.
                        view.isMenuVisible = true
                        view.invalidateOptionsMenu()
                        (presenter.view as SelectCoachClientActivity).binding.searchBar.visible()
                        (presenter.view as SelectCoachClientActivity).binding.clientList.visible()
                        (presenter.view as SelectCoachClientActivity).binding.fabContinue.show()
                        (presenter.view as SelectCoachClientActivity).binding.noContent.visibility = View.GONE
                    }
                    // Reached only with a finished refresh, the end of paging and an empty
                    // adapter, because any other finished case was taken by the branch above.
                    loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached -> {
                        val presenter = activity.presenter
                        val searchQuery = presenter.model.searchQuery
                        // A non-empty search query means the empty list comes from the search, so
                        // only the search-results message is shown and the search bar, menu and
                        // continue button stay available to change the query.
                        if (!searchQuery.isNullOrEmpty()) {
                            val view = presenter.view as SelectCoachClientActivity
                            val message = view.resources.getString(R.string.no_content_coach_clients)
                            view.binding.noContent.setTextAndImage(message, R.drawable.ic_no_search_results)
                            view.binding.noContent.visibility = View.VISIBLE
                            view.binding.noContent.fadeIn()
                        } else {
                            // With no query the coach has no clients at all, so the search bar,
                            // the menu and the continue button are hidden along with the list,
                            // leaving only the message.
                            val view = presenter.view as SelectCoachClientActivity
                            val message = view.resources.getString(R.string.no_active_clients_add_clients_first)
                            view.binding.noContent.setTextAndImage(message, R.drawable.ic_person_toned)
                            view.binding.noContent.visibility = View.VISIBLE
                            view.binding.noContent.fadeIn()
                            (presenter.view as SelectCoachClientActivity).binding.searchBar.gone()
                            val menuView = presenter.view as SelectCoachClientActivity
                            menuView.isMenuVisible = false
                            menuView.invalidateOptionsMenu()
                            (presenter.view as SelectCoachClientActivity).binding.fabContinue.gone()
                        }
                        (presenter.view as SelectCoachClientActivity).binding.clientList.gone()
                    }
                }
                Unit
            }
            7 -> {
                val view: View = p1 as View
                val holder = captured as SelectedCoachClientAdapter.ViewHolder
                // The holder's own bound item is passed, so the listener gets whatever the holder
                // last bound, not anything derived from the clicked view.
                holder.listener.onItemClicked(holder.item)
                Unit
            }
            8 -> {
                val it: View = p1 as View
                val card: DisconnectClientCard = captured as DisconnectClientCard
                val presenter = card.presenter
                // The network is checked first. Without a connection only an error message dialog
                // appears, and the disconnect prompt is never built.
                if (presenter.networkDetector.isConnected()) {
                    val view = presenter.view
                    val dialogFactory = view.dialogFactory
                    val title = R.string.dialog_coach_client_disconnect_title
                    val message = R.string.dialog_coach_client_disconnect_message
                    val dialog = dialogFactory.getPromptDialogWithTitle(title, message, R.string.disconnect)
                    // The disconnect itself happens only through this closure when the dialog
                    // reports a choice; this branch only shows the prompt.
                    dialog.listener = DisconnectClientCardShowDisconnectClientPromptDialogClosure(view)
                    dialog.show()
                } else {
                    val view = presenter.view
                    val dialogFactory = view.dialogFactory
                    val message = view.resources.getString(R.string.error_action_requires_network)
                    dialogFactory.getMessageDialog(message).show()
                }
                Unit
            }
            9 -> {
                val it: View = p1 as View
                val activity: BodyScanMeasurementActivity = captured as BodyScanMeasurementActivity
                // Nothing from the click is passed on; the presenter saves from its own state.
                activity.presenter.saveMeasurement()
                Unit
            }
            10 -> {
                val view: View = p1 as View
                val completedView: WorkoutCompletedView = captured as WorkoutCompletedView
                // A null listener makes the click a no-op.
                completedView.listener?.onTriggered()
                Unit
            }
            11 -> {
                (captured as PopupMenu).show()
                Unit
            }
            12 -> {
                val it: View = p1 as View
                val card: WelriNexHeaderCard = captured as WelriNexHeaderCard
                val presenter = card.presenter
                val view = presenter.view
                view.binding.showMoreText.gone()
                // A new LayoutTransition is set before CHANGING is enabled, because that
                // transition type is off by default. With it on, the container's size change as
                // the bio grows is animated.
                view.binding.informationContainer.layoutTransition = LayoutTransition()
                view.binding.informationContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                // Raising the line limit to 500 reveals the full bio for any text up to that many
                // lines, and the show-more label hidden above is not shown again here.
                view.binding.coachBioText.maxLines = 500
                presenter.view.clearOverflowMenu()
                Unit
            }
            13 -> {
                val it: View = p1 as View
                val activity: ZallaFenSymeTraActivity = captured as ZallaFenSymeTraActivity
                val view = activity.presenter.view
                val promptTitle = R.string.warning
                val promptMessage = R.string.dialog_unlink_device
                val promptButton = R.string.dialog_button_ok
                val cancelButton = R.string.cancel
                // The prompt has both a confirm and a cancel button, and showing it does not
                // unlink anything by itself.
                val dialog = view.dialogFactory.getPromptDialogWithTitleAndButtons(promptTitle, promptMessage, promptButton, cancelButton)

                // Unlinking runs only through this closure, which receives the presenter's view,
                // when the dialog reports the user's choice.
                dialog.listener = ZallaFenSymeTraActivityOnUnlinkDeviceClickedClosure(view)

                dialog.show()
                Unit
            }
            14 -> {
                val it: View = p1 as View
                val holder = captured as ObvadorSelectionZoneItemAdapter.ViewHolder
                val listener = holder.listener
                val item = holder.zoneItem
                // A holder with no zone item bound ignores the click instead of calling the
                // listener.
                if (item != null) listener.onZoneItemSelected(item)
                Unit
            }
            15 -> {
                val it: View = p1 as View
                val activity: BrideDexActivity = captured as BrideDexActivity
                val presenter = activity.presenter
                // Both welriNex and its actionLink must be non-null when this branch runs; the !!
                // operators throw NullPointerException otherwise.
                val actionLink = presenter.welriNex!!.actionLink!!
                // A link containing the autologin marker goes to the autologin web page; every
                // other link opens as a normal web page. In both cases the page label is the
                // action link label, or the R.string.link text when it is null.
                if (actionLink.contains("autologin?member_information_forward=")) {
                    presenter.navigator.openAutologinWebPage(
                        actionLink,
                        presenter.welriNex!!.actionLinkLabel
                            ?: presenter.resourceRetriever.getString(R.string.link)
                    )
                } else {
                    // Unlike the autologin call, this one takes an extra true argument after the
                    // label.
                    presenter.navigator.openWebPage(
                        actionLink,
                        presenter.welriNex!!.actionLinkLabel
                            ?: presenter.resourceRetriever.getString(R.string.link),
                        true
                    )
                }
                Unit
            }
            16 -> {
                val it: Challenge = p1 as Challenge
                val card = captured as ChallengeExploreCard
                val presenter = card.presenter
                val analyticsBuilder = AnalyticsParameterBuilder()
                // The event is tracked before navigating, so a click is recorded even if opening
                // the detail screen fails afterwards.
                analyticsBuilder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "challenge")
                presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, analyticsBuilder)
                presenter.navigator.openChallengeDetail(it, false)
                Unit
            }
            17 -> {
                p1 as View
                val holder = captured as CoachOverviewAdapter.WelriNexViewHolder
                holder.listener.onCoachClicked(holder.item, holder.binding.coachPictureHolder)
                Unit
            }
            18 -> {
                val it: Club? = p1 as Club?
                val handler = captured as DeeplinkHandler
                // A null club or a zero value gives 0, which switches to the stored preference.
                // For example, a club value of 0 and a stored value of 57 open group 57. If the
                // preference is also missing, group 0 is opened.
                val primaryClubGroup = it?.weekStartDay ?: 0
                // Fall back to the stored primary club group when the club gives none.
                val primaryGroupId = if (primaryClubGroup == 0) VelratoAppBase.prefs.getInt("primary_club.portal_group_id", 0)
                else primaryClubGroup
                handler.navigator.openGroupDetail(primaryGroupId)
                Unit
            }
            19 -> {
                val it: Club? = p1 as Club?
                val presenter = captured as FitnessAppCardPresenter
                // A null club leaves the card unchanged.
                if (it != null) {
                    var icon = it.facebookUrl ?: ""
                    val twitterUrl = it.twitterUrl
                    // TextUtils.isEmpty is true for both null and "", so a non-empty Twitter URL
                    // replaces the Facebook one. For example, "fb" with "" gives "fb", and "fb"
                    // with "tw" gives "tw". With neither set, the icon is "".
                    if (!TextUtils.isEmpty(twitterUrl)) {
                        icon = twitterUrl!!
                    }
                    // Each call is skipped when the presenter has no card; the club name is used
                    // both as the title and as the description.
                    presenter.card?.setIcon(icon)
                    presenter.card?.setIconBackgroundColor(presenter.primaryColor.resolveColor())
                    presenter.card?.setCardTitle(it.name)
                    presenter.card?.setDescriptionText(it.name)
                }
                Unit
            }
            20 -> {
                val it: View = p1 as View
                val card = captured as FitnessAppCard
                val navigator = card.presenter.navigator
                // The package to open comes from the stored primary club preference, and a fixed
                // package id is used when no preference is stored.
                val packageName = VelratoAppBase.prefs.getString("primary_club.android_application_id", "velrato.virtuagym.client.android")
                navigator.externalActionHandler.openApp(packageName)
                Unit
            }
            21 -> {
                val it: View = p1 as View
                val holder: DiaryDayHeaderDelegateAdapter.ViewHolder = captured as DiaryDayHeaderDelegateAdapter.ViewHolder
                // The holder's bound item is passed to the listener, so the header's own data
                // decides which day's details open.
                holder.listener.onViewDetailsClicked(holder.item)
                Unit
            }
            22 -> {
                val it: View = p1 as View
                val itemView: HistoryCardItemView = captured as HistoryCardItemView
                val timestamp = itemView.item.periodStart
                // Week entries (those with a period end) open the diary at the start of their
                // week; day entries open at their exact timestamp.
                val startOfOpeningInterval = if (itemView.item.periodEnd != null) timestamp.startOfWeek() else timestamp
                // The second argument to openDiary is always null in this branch.
                itemView.navigator.openDiary(startOfOpeningInterval, null)
                Unit
            }
            23 -> {
                (captured as ObvadorPromotionBottomSheetFragment).dismiss()
                Unit
            }
            24 -> {
                val it: View = p1 as View
                val fragment = captured as BodyCompositionFragment
                // Only the loading state is shown here; nothing else is started in this branch.
                fragment.presenter.view.showLoading()
                Unit
            }
            25 -> {
                val dateTime: Timestamp = p1 as Timestamp
                val activity: ActivityDetailActivity = captured as ActivityDetailActivity
                val presenter = activity.presenter
                // The chosen time is written into the editable data's flow config before either
                // path runs, so both the pro screen and the returned data see the new timestamp.
                presenter.activityEditableData.flowConfig.timestamp = dateTime

                // The tracked check reads the view's flow config, not the editable data's copy
                // that was just updated. Tracked activities go to the pro screen instead of
                // finishing.
                if (presenter.view.flowConfig.isTracked) {
                    presenter.view.openProScreen()
                } else {
                    presenter.view.finishWithEditableData(presenter.activityEditableData)
                }
                Unit
            }
            26 -> {
                val it: View = p1 as View
                val fragment = captured as ClubBannerItemFragment
                val presenter = fragment.presenter
                val bannerItem = presenter.item

                val analyticsBuilder = AnalyticsParameterBuilder()
                analyticsBuilder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, bannerItem.title)
                // The numeric id is sent as text, alongside the banner title as the content name.
                analyticsBuilder.addParameter(AnalyticsParameterEvent.CONTENT_ID, bannerItem.id.toString())
                // Tracking comes before the link check, so every banner click is recorded whether
                // or not it navigates.
                presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_CHS_BANNER_CLICK, analyticsBuilder)

                val link = bannerItem.link
                // The banner's link is parsed as the deep link target; an empty value records
                // the analytics event but navigates nowhere.
                if (link.isNotEmpty()) {
                    val deepLinkUri: Uri = Uri.parse(link)
                    presenter.deeplinkHandler.handleDeepLink(deepLinkUri, bannerItem.title)
                }
                Unit
            }
            27 -> {
                val it: View = p1 as View
                val presenter = (captured as NutritionPlanCard).presenter
                val userDetails = presenter.userDetails
                // A user with coaching features gets no reaction to the click; only users without
                // them are sent to the food app.
                if (!userDetails.hasCoachingFeatures()) {
                    presenter.foodAppNavigator.switchToFoodApp()
                }
                Unit
            }
            28 -> {
                // The argument is never cast or read, so this handler accepts any value.
                val fragment: FilterEquipmentBottomSheetFragment = captured as FilterEquipmentBottomSheetFragment
                fragment.presenter.onSaveClicked()
                Unit
            }
            else -> {
                // Any case number outside 0 to 28, including negative numbers, falls through to
                // this club-detail handler, so such a number must be paired with an
                // AccountClubView owner.
                val it: View = p1 as View
                val clubView = captured as AccountClubView
                clubView.presenter.navigator.openClubDetail()
                Unit
            }
        }
    }
}
