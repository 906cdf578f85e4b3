/*
 * Routes a view click to one of many screens and widgets, choosing the behavior by an integer
 * action code fixed at construction. Each instance pairs a target object with a code. onClick
 * casts the target to the type that code expects, then either calls into it, publishes on a
 * CoroutineBus flow, or records an analytics event before navigating. Codes 0 to 23 have their own
 * branches, and every other value falls to the activity-list-item case. A target and code that
 * don't match therefore throw ClassCastException only when the click happens, not when the
 * listener is built.
 */
package app.click

import android.content.Intent
import android.view.View
import app.dialog.click.DialogClickListener
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.widget.dialog.confirmationpro.ConfirmationProDialog
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter
import velrato.android.common.presentation.widget.tabtip.TipCard
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import velrato.android.qr_code_check_in.presentation.screen.view.QrCodeGeneratorActivity
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryListItemView
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelAddDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivityInitWorkoutImagesListClosure
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelImagesAdapter
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationItemView
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The target is held as Any and its type is checked only in onClick, so whoever builds the
 * listener must pass the object whose type the chosen action casts to.
 */
class ActivityHistoryClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * The view argument is never read; the outcome depends only on target and action.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as ClubDetailActivity).presenter.addClubToUserClubs()
            1 -> {
                val dialog = target as ConfirmationProDialog
                // The OK callback receives the dialog's own dialog field and runs before dismiss,
                // so it still sees the dialog open.
                dialog.listener.onOkClicked(dialog.dialog)
                dialog.dismiss()
            }
            2 -> (target as VideoWorkoutCollectionWidget).showAll()
            3 -> (target as QrCodeGeneratorActivity).finish()
            // With no listener set, the click does nothing.
            4 -> (target as NavigationFabItemHolder).listener?.onCloseRequested()
            5 -> {
                val itemView = target as NavigationItemView
                val builder = AnalyticsParameterBuilder()
                val resources = itemView.resources
                val item = itemView.item
                // The content name is the item's title resolved through the view's resources at
                // click time, so the event carries the localized string rather than the resource
                // id.
                builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, resources.getString(item.titleId))
                builder.addParameter(AnalyticsParameterEvent.TARGET_SCREEN, item.analyticsScreen.screenName)
                itemView.analyticsInteractor.trackActionWithBuilder(
                    AnalyticsEvent.ACTION_FAB_NAVIGATION_ITEM_CLICKED,
                    builder
                )
                // The event is tracked before the listener runs, so it is recorded even if
                // selecting the item leaves the screen.
                itemView.listener.onItemSelected(item)
            }
            6 -> RoundedCornersInputEditText.onClearClicked(target as RoundedCornersInputEditText)
            // A new empty list is passed on every click.
            7 -> (target as ClubSwitcherActivity).presenter.navigator.openPrideRel(ArrayList())
            8 -> (target as BottomSheetFilterOptionFragment).dismiss()
            9 -> (target as ActivityBrowserActivity).presenter.view.setupSearchBar()
            10 -> (target as ActivityHistoryGraphItemViewHolder).let {
                // Reading the lateinit bus fails fast when it was never injected
                it.bus
                // The graph item's adapter position at click time is wrapped in a GraphItemClicked
                // event and sent on the graph-click flow of ActivityHistoryBus.
                CoroutineBus.publish(
                    ActivityHistoryBus.graphItemClickedFlow,
                    it.GraphItemClicked(it.adapterPosition),
                    null
                )
            }
            11 -> TrainingSummaryListItemView.toggleChecked(target as TrainingSummaryListItemView)
            12 -> (target as ActivityHistoryListItemViewHolder).let {
                // As in the graph case, the bus property is read and its value dropped; the
                // publish below goes through the static CoroutineBus.
                it.activityHistoryBus
                // Subscribers get the row's current adapter position, not the item itself.
                CoroutineBus.publish(
                    ActivityHistoryBus.listItemClickedFlow,
                    it.ListItemClicked(it.adapterPosition),
                    null
                )
            }
            13 -> {
                (target as UserListItemViewHolder).let {
                    it.userListBus
                    // Unlike the history cases, the holder's item itself is published rather than
                    // its position.
                    CoroutineBus.publish(
                        UserListBus.userListItemClicked,
                        it.item,
                        null
                    )
                }
            }
            14 -> FixedSearchBar.clearQuery(target as FixedSearchBar)
            15 -> (target as SecondsCounter).stop()
            16 -> (target as ClientBasicInfoFragment).presenter.showBirthdayDialog()
            17 -> TipCard.hideCard(target as TipCard)
            18 -> {
                val cardPresenter = (target as ActivitiesExploreCard).cardPresenter
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "activity")
                cardPresenter.analyticsInteractor.trackActionWithBuilder(
                    AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK,
                    builder
                )
                val flowConfigBuilder = ActivityFlowConfig.Builder()
                // The flow config is stamped with the moment of the click.
                flowConfigBuilder.timestamp = Timestamp.Factory.now()
                // Planning mode: the picked activities are added to the day (all activities are
                // listed, as the browser has no filter set).
                flowConfigBuilder.isInteractive = true
                val config = flowConfigBuilder.build()
                // The explore card's view field adlExploreCard is passed along with the built
                // config, and the positional flags are the same on every click.
                cardPresenter.navigator.openActivityBrowser(
                    null,
                    true,
                    true,
                    true,
                    false,
                    cardPresenter.view.adlExploreCard,
                    true,
                    config
                )
            }
            19 -> {
                val navigator = (target as IntakeCard).presenter.navigator
                // An explicit intent, built with the navigator's activity as context, opens
                // EditIntakeActivity.
                navigator.startActivity(Intent(navigator.activity, EditIntakeActivity::class.java))
            }
            20 -> {
                (target as JalsaRelAddDayItemViewHolder).jalsaRelBus
                // Nothing from the holder travels with the event; Unit is the whole payload.
                CoroutineBus.publish(JalsaRelBus.addDayClicked, Unit, null)
            }
            21 -> (target as JalsaRelDayItemViewHolder).let {
                it.jalsaRelBus
                // The day item must be set when the day is clicked; a null item throws
                // NullPointerException here.
                CoroutineBus.publish(JalsaRelBus.dayClicked, it.item!!, null)
            }
            22 -> {
                // The adapter's listener must be a JalsaRelActivityInitWorkoutImagesListClosure,
                // and the chain reaches the editor's view through that closure's activity and its
                // presenter.
                val editorView = ((target as JalsaRelImagesAdapter).listener as JalsaRelActivityInitWorkoutImagesListClosure).activity.presenter.view
                val stringArray = editorView.resources.getStringArray(R.array.image_pick_options)
                // The option labels come from the image_pick_options array, kept in array order.
                val options = listOf(*stringArray)
                // The dialog is shown at once, and the chosen option is handled by a
                // DialogClickListener built with the editor view and action code 9.
                editorView.dialogFactory.getOptionsDialog(options, DialogClickListener(editorView, 9), null).show()
            }
            // If no click action is set, nothing happens.
            23 -> (target as BrandAwareToggleOption).clickAction?.invoke()
            else -> {
                // Any action outside 0 to 23, negative values included, lands here.
                val holder = target as ActivityListItemViewHolder
                val onItemClickedListener = holder.onItemClickedListener
                // Without a listener the click is ignored; with one, currentItem must be non-null
                // or the !! throws.
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(holder.currentItem!!)
                }
            }
        }
    }

}
