/*
 * Dispatches a view click to one of many fixed handlers, picked by the integer action code given
 * at construction. Each branch casts the stored target to the one type that code expects. It then
 * reaches through that target to a presenter, navigator, listener, bus or view binding to open a
 * screen, dismiss a dialog, emit an event or forward the tap. The listener keeps only its two
 * constructor values, so one instance can be set on a view and serve every click. Pairing a code
 * with a target of another type fails with a ClassCastException only when the view is clicked, not
 * when the listener is built.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentAdapter
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarDayViewHolder
import velrato.android.common.presentation.widget.dialog.base.SingleButtonDialog
import velrato.android.common.presentation.widget.userProfile.EditNameDialog
import velrato.android.common.presentation.widget.userProfile.EditUserEmailDialog
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerDialog
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.features.progress.presentation.bodycomposition.view.list.BodyCompositionListViewHolder
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricsFragment
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.GarreVanDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubFlexibleSchedule
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchHeaderItemViewHolder
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchResultItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.widget.card.coach.product.GarreVanStatusCard
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.presentation.widget.dialog.upgradeplan.UpgradeMembershipDialog

/**
 * Nothing checks target against action here, so each caller must pair them correctly. Any code
 * without its own branch, such as 8 or 12, falls to the last branch and needs a
 * CheckInBarcodesActivity.
 */
class FragmentClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * Only code 14 reads the clicked view, and it requires the view to be non-null; every other
     * branch ignores it.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val holder = (target as FilterEquipmentAdapter.ViewHolder)
                // The sheet's listener toggles the tapped option, single or multi selection.
                holder.listener.onFilterOptionClicked(holder)
            }
            1 -> {
                val holder = (target as BodyCompositionListViewHolder)
                // The item is read from the holder at click time, so a holder rebound to a new
                // item reports the new one.
                holder.listener.onItemClick(holder.item)
            }
            2 -> {
                val navigator = (target as AccountClubView).presenter.navigator
                // The activity is started for a result under request code 27, so whichever handler
                // receives the result has to match that code.
                navigator.startActivityForResultWithTransition(
                    Intent(navigator.activity, CoachClubSwitcherActivity::class.java),
                    27,
                    ActivityTransition.PUSH_IN_FROM_RIGHT
                )
            }
            3 -> {
                val holder = (target as ProgressDetailListItemDelegateAdapter.ViewHolder)
                val checkBox = holder.binding.checkbox
                // Setting isChecked from code fires any checked-change listener on the box, as a
                // tap on the box would; for example, unchecked becomes checked.
                checkBox.isChecked = !checkBox.isChecked
            }
            4 -> {
                target as ProgressMetricsFragment
                // performClick runs the selector's own click listener, so this tap behaves as if
                // the selector itself had been tapped.
                target.binding.contentTypeSelector.performClick()
            }
            5 -> {
                val holder = target as CalendarDayViewHolder
                // Each tap emits exactly one event on the page bus, carrying the holder's day: a
                // day click for a selectable day, or an until-day click otherwise.
                if (holder.isSelectable) {
                    holder.calendarPageBus.emitDayClicked(holder.day)
                } else {
                    holder.calendarPageBus.emitUntilDayClicked(holder.day)
                }
            }
            // Generic types are erased, so the cast only checks that target is a function of no
            // arguments before calling it.
            6 -> (target as () -> Unit)()
            7 -> (target as CustomDialogFragment).hide()
            9 -> (target as BodyCompositionCard).presenter.navigator.openBodyMetricComposition()
            10 -> {
                val presenter = (target as CheckInCheckInBarcodeCreateActivity).presenter
                try {
                    // Null text in either field becomes an empty string, so the interactor always
                    // receives two strings.
                    val checkInBarcode = presenter.checkInBarcodeCreateInteractor.createCheckInBarcode(
                        presenter.view.binding.firstEditText.text?.toString() ?: "",
                        presenter.view.binding.secondEditText.text?.toString() ?: ""
                    )
                    // insertBarcode runs only when creation returns without throwing.
                    presenter.insertBarcode(checkInBarcode)
                } catch (e: Exception) {
                    // Any exception thrown by creation or by insertBarcode shows its message as
                    // the error on the first field, even when the problem lies with the second
                    // one.
                    presenter.view.binding.firstEditText.error = e.message
                }
            }
            11 -> {
                val dialog = target as UpgradeMembershipDialog
                // The dialog is dismissed first, and then the membership screen is started through
                // the dialog's navigator.
                dialog.dialogView.dismiss()
                val navigator = dialog.navigator
                val intent = CoachMembershipActivity.constructIntent(navigator.activity)
                navigator.startActivity(intent)
            }
            13 -> {
                val presenter = (target as ProgressCard).presenter
                presenter.navigator.openProgressOverview(null)
            }
            // The !! makes a null view throw a NullPointerException instead of reaching the
            // lambda.
            14 -> (target as (View) -> Unit).invoke(view!!)
            15 -> {
                val dialog = target as SingleButtonDialog
                // The dialog passes itself to its own button callback.
                dialog.onButtonClicked(dialog)
            }
            16 -> (target as EditNameDialog).dialogFactory
            17 -> {
                val dialog = target as EditUserEmailDialog
                val email = dialog.binding.inputEmail.text.toString()
                if (email.isNotEmpty()) {
                    EmailValidator.validate(email)
                }
                dialog.userMapper
            }
            // When the dialog has no listener, the ?. call skips the cancel callback and the tap
            // has no effect.
            18 -> (target as BLEDeviceScannerDialog).let { it.listener?.onCancelClicked(it) }
            19 -> (target as ClubSharingButton.Listener).onClick()
            20 -> {
                val presenter = (target as ChallengeDetailActivity).presenter
                // Joining is skipped while the presenter holds no challenge, so a tap before the
                // challenge is set does nothing.
                if (presenter.challenge != null) {
                    presenter.joinChallenge()
                }
            }
            21 -> {
                (target as PrideRelActivity).getSupportFragmentManager().popBackStack()
            }
            22 -> {
                target as NoteOverviewFragment
                target.binding.spinner.performClick()
            }
            23 -> {
                val ctx = (target as ClubFlexibleSchedule).getActivity()
                (ctx as AppCompatActivity).finish()
            }
            24 -> {
                val ctx = (target as ClubWebSchedule).getActivity()
                (ctx as AppCompatActivity).finish()
            }
            25 -> {
                val holder = target as ExploreSearchHeaderItemViewHolder
                val type: ExploreSearchListHeaderItem.HeaderType = holder.item.type
                // The presenter is reached through the item view's context, so the holder must be
                // inflated with the ExploreSearchActivity itself as context. A wrapped context
                // would fail the cast.
                val presenter = (holder.itemView.context as ExploreSearchActivity).presenter
                // Every header type except RECENT is tracked as a show-all click, with its
                // technicalValue as the content type, and tracking happens before navigation.
                if (type != ExploreSearchListHeaderItem.HeaderType.RECENT) {
                    val trackButtonClickOfTab = AnalyticsParameterBuilder()
                    trackButtonClickOfTab.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, type.technicalValue)
                    presenter.analyticsInteractor.trackActionWithBuilder(
                        AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK,
                        trackButtonClickOfTab
                    )
                }
                val activity = presenter.view
                val query = presenter.query
                // Each destination that takes the current search query receives it, while CLASS
                // opens the club schedule without it. RECENT and any type without a case reach the
                // empty else and open nothing.
                when (type) {
                    ExploreSearchListHeaderItem.HeaderType.CLASS -> {
                        presenter.navigator.openCurrentClubSchedule()
                    }
                    ExploreSearchListHeaderItem.HeaderType.ACTIVITY -> {
                        val builder = ActivityFlowConfig.Builder()
                        // The activity browser gets a flow config stamped with the current time
                        // and marked interactive and editable.
                        builder.timestamp = Timestamp.Factory.now()
                        builder.isInteractive = true
                        builder.isEditable = true
                        presenter.navigator.openActivityBrowser(query, false, true, true, false, false, true, builder.build())
                    }
                    ExploreSearchListHeaderItem.HeaderType.WORKOUT -> {
                        presenter.navigator.openWorkoutOverviewForDate(query, Timestamp.Factory.now())
                    }
                    ExploreSearchListHeaderItem.HeaderType.CHALLENGE -> {
                        val nav = presenter.navigator
                        // The query is prefilled through extra_prefilled_query,
                        // ENABLE_HISTORY_MODE is set to false, and the screen pushes in from the
                        // right.
                        val intent = Intent(nav.activity, ChallengeOverviewActivity::class.java)
                            .putExtra("extra_prefilled_query", query)
                            .putExtra("ENABLE_HISTORY_MODE", false)
                        nav.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                    }
                    ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD -> {
                        // Both video header types open the same overview and differ only in
                        // content type, VOD_VIDEO here and CLUB_VIDEO below. Each passes the query
                        // and the current time.
                        presenter.navigator.openVideoWorkoutOverview(
                            VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.VOD_VIDEO, query, Timestamp.Factory.now())
                        )
                    }
                    ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB -> {
                        presenter.navigator.openVideoWorkoutOverview(
                            VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.CLUB_VIDEO, query, Timestamp.Factory.now())
                        )
                    }
                    else -> {}
                }
                return
            }
            26 -> {
                val holder = target as ExploreSearchResultItemViewHolder
                val listener = holder.listener
                // A holder without a listener ignores the tap.
                if (listener != null) {
                    listener.onSearchResultItemClicked(holder.item)
                }
            }
            27 -> {
                val presenter = (target as WorkoutHistoryActivity).presenter
                // The workout overview opens for the current time with a null query, unlike the
                // search header branch, which passes its query.
                presenter.navigator.openWorkoutOverviewForDate(null, Timestamp.Factory.now())
                return
            }
            28 -> {
                val presenter = (target as GarreVanStatusCard).presenter
                val cardView = presenter.view
                // A client with no local id returns here, so no screen opens
                // for a client that is not stored locally.
                val memberId = presenter.coachClient.localId ?: return
                // The member's local id travels as extra_local_member_id, and the card view's own
                // context starts the detail activity.
                cardView.context.startActivity(Intent(cardView.context, GarreVanDetailActivity::class.java).putExtra("extra_local_member_id", memberId))
                return
            }
            else -> {
                // Any action code not matched above reaches this branch. The tap shows the
                // presenter's warning dialog about deleting a check-in barcode rather than
                // deleting anything.
                val presenter = (target as CheckInBarcodesActivity).presenter
                presenter.showDeleteCheckinBarcodeWarningDialog()
            }
        }
    }
}
