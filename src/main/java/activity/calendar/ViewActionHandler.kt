/*
 * Routes one callback entry point, invoke, to one of fifteen unrelated UI actions covering
 * filters, schedules, coach screens, the activity player, stream items and bottom sheets. The
 * fixed caseIndex picks the branch, and target is cast to the type that branch expects, so a
 * mismatched pair throws ClassCastException when the callback fires. Some branches read p1 as a
 * TypedArray, Timestamp or IBAN response, and the rest ignore it. Most branches act through the
 * target's presenter, its view or its navigator rather than through views directly.
 */
package activity.calendar

import android.content.Intent
import android.content.res.TypedArray
import androidx.appcompat.widget.PopupMenu
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.ibanvalidation.IbanValidationRequester
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivityInitListSearchMoreListenerClosure
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.search.ActivityBrowserSearchMoreDelegateAdapter
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragmentShowUnsubscribePromptDialogClosure
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleWeekEndItemDeletegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.presentation.widget.bottomsheet.HealthConnectPromotionBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.bottomsheet.NotifyBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ListenerDispatcher
import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView
import velrato.android.virtuagym.pro.huxsport.R

// Callbacks shared by several screens and widgets; caseIndex selects the action run on target.
class ViewActionHandler(private val target: Any, private val caseIndex: Int) : Function1<Any?, Unit> {
  /**
   * p1 is cast inside each branch, so callers must pass the type that branch expects; only
   * branches 1, 2, 6 and 11 read it.
   */
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        run {
          // Clears the selected muscle group first, then applies the filter with both arguments
          // null.
          val presenter = (target as FilterMuscleGroupBottomSheetFragment).presenter
          presenter.view.setSelectedMuscleGroup(null)
          presenter.view.applyMuscleGroupFilter(null, null)
        }
      }

      1 -> {
        val array = p1 as TypedArray
        run {
          val button = target as SelectableOutlinedImageButton
          // Attributes are read by index in the styleable array; when one is unset, text and icon
          // are null, max lines and text size are 0, flags are false and the colour falls back to
          // the accent colour.
          button.text = array.getString(6)
          button.maxLines = array.getInt(5, 0)
          button.icon = array.getDrawable(4)
          button.activeColor = array.getInt(0, array.resources.getColor(R.color.accent))
          button.checkable = array.getBoolean(2, false)
          button.textSize = array.getDimension(3, 0f)
          button.allCaps = array.getBoolean(1, false)
        }
      }

      2 -> {
        val day = p1 as Timestamp
        run {
          val presenter = (target as ScheduleActivity).presenter
          // With the day view enabled the presenter scrolls from the old day to the new one;
          // otherwise the date is marked and the event list scrolls only within the same week.
          if (ClubFeatures.isScheduleDayViewEnabled()) {
            presenter.scrollToDay(presenter.currentSelectedDay, day)
          } else {
            presenter.view.setSelectedDate(day)
            if (presenter.currentSelectedDay.isSameWeek(day)) {
              presenter.view.scrollEventListToCurrentSelectedDay(true)
            }
          }
          // Stored last so that scrollToDay and isSameWeek above still see the previous selection;
          // moving from a Monday to the Wednesday of that week scrolls the list, while moving to
          // the next week's Monday does not.
          presenter.currentSelectedDay = day
        }
      }

      3 -> {
        run {
          (target as ScheduleWeekEndItemDeletegateAdapter.ViewHolder).listener.onWeekEndInfoClicked()
        }
      }

      4 -> {
        run {
          val presenter = (target as ActivityDetailHistoryView).presenter
          // Nothing happens when no editable data is loaded.
          presenter.activityEditableData?.let { editableData ->
            val navigatorActivityUI = presenter.navigatorActivityUI
            val intent = Intent(navigatorActivityUI.activity, ActivityHistoryActivity::class.java)
            intent.putExtra("extra_activity_definition_remote_id", editableData.definitionInfo.remoteId)
            // -1L is sent when the activity has no local id.
            intent.putExtra("extra_activity_local_id", editableData.activityInfo.activityLocalId ?: -1L)
            navigatorActivityUI.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
          }
        }
      }

      5 -> {
        run {
          val presenter = (target as CoachClientAccountFragment).presenter
          // The unsubscribe prompt is shown only when a network is available; offline, a message
          // dialog with the network error string appears instead.
          if (presenter.networkDetector.isNetworkAvailable) {
            val fragment = presenter.view
            fragment.dialogFactory.getPromptDialogWithTitle(R.string
                    .dialog_coach_client_unsubscribe_title, R.string.dialog_coach_client_unsubscribe_message, R.string.dialog_button_ok).apply {
              listener = CoachClientAccountFragmentShowUnsubscribePromptDialogClosure(fragment)
            }.show()
          } else {
            val fragment = presenter.view
            fragment.dialogFactory.getMessageDialog(fragment.getString(R.string.error_action_requires_network)).show()
          }
        }
      }

      6 -> {
        val result = p1 as IbanValidationRequester.IbanValidationResponse
        run {
          // An invalid response leaves the form untouched; a valid one sets focus according to
          // shouldFocusAccountNumber and fills the BIC only when one came back.
          if (result.isValid) {
            val presenter = target as ClientBankInfoPresenter
            if (result.shouldFocusAccountNumber) {
              presenter.bankForm.focusAccountNumber()
            } else {
              presenter.bankForm.unfocusAccountNumber()
            }
            result.bicCode?.let { presenter.bankForm.setBicCode(it) }
          }
        }
      }

      7 -> {
        run {
          val holder = target as StreamItemBaseViewHolder
          // The popup is anchored to the item's menu icon.
          val popup = PopupMenu(holder.itemView.context, holder.binding.menuIcon)
          popup.menuInflater.inflate(R.menu.menu_report_item, popup.menu)
          popup.menu.findItem(R.id.menu_report).isVisible = true
          val menuItemBlockUser = popup.menu.findItem(R.id.menu_block_user)
          // The report item is always visible, and the block-user item only when
          // userDetails.isTestAccount() returns true.
          menuItemBlockUser.isVisible = holder.userDetails.isTestAccount()
          // Menu item clicks go to branch 4 of ListenerDispatcher with this holder.
          popup.setOnMenuItemClickListener(ListenerDispatcher(holder, 4))
          popup.show()
        }
      }

      8 -> {
        run {
          (target as WeekPagerDayView).listener.onDayClicked()
        }
      }

      9 -> {
        run {
          val image = target as ActivityPlayerTimelineItemImage
          val activityInfo = image.activityInfo
          // The timeline's item listener names no screen, so the player is reached through the
          // image's context, which is the player activity the timeline is inflated in.
          val presenter = (image.context as ActivityPlayerActivity).presenter
          // -1 means no playlist item matched, and the break keeps the first match; activity!!
          // throws if the timeline item carries no activity.
          var index = -1
          for ((i, item) in presenter.view.getPlaylistItems().withIndex()) {
            // Items are matched by comparing startTimeMillis with the activity's localId.
            if (item.startTimeMillis == activityInfo.activity!!.localId) {
              index = i
              break
            }
          }
          // A match at the third item gives index 2, and the pager scrolls to page 2 with
          // animation; no match leaves the page unchanged.
          if (index >= 0) {
            presenter.view.binding.viewPager.setCurrentItem(index, true)
          }
        }
      }

      10 -> {
        run {
          (target as ActivityPlayerTimelineView).listener.onCheckMarkClicked()
        }
      }

      11 -> {
        val date = p1 as Timestamp
        // startDate is assigned before updateDates runs, so the refresh sees the newly picked
        // date.
        run {
          (target as ScheduleWorkoutActivity).startDate = date
          (target as ScheduleWorkoutActivity).updateDates()
        }
      }

      12 -> {
        run {
          val fragment = target as HealthConnectPromotionBottomSheetFragment
          // The sheet is dismissed before the connection overview is pushed with the external
          // connections filter.
          fragment.dismiss()
          val navigator = fragment.navigator
          val filter = ConnectionListFilterItem.ConnectionFilter.EXTERNAL_CONNECTIONS
          navigator.startActivityWithTransition(ConnectionOverviewActivity
          .createIntent(navigator.activity, filter), ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
      }

      13 -> {
        run {
          (target as NotifyBottomSheetFragment).dismiss()
        }
      }
      else -> {
        // Reached for every caseIndex outside 0 to 13; the holder's listener must be the
        // search-more closure, whose activity is reconfigured in place.
        run {
          with(((target as ActivityBrowserSearchMoreDelegateAdapter.ViewHolder).listener as ActivityBrowserActivityInitListSearchMoreListenerClosure).activity) {
            // Extras go onto the activity's current intent before loadIntentExtras is called
            // below, so they are in place when it runs: search bar on, GPS-only off, cardio-only
            // on.
            intent.putExtra("extra_enable_search_bar", true)
            intent.putExtra("extra_show_gps_trackable_only", false)
            intent.putExtra("extra_show_only_of_type_cardio", true)
            setupSearchBar()
            // The search text is cleared before the presenter reloads extras and updates its data.
            binding.searchBar.setText("")
            presenter.loadIntentExtras()
            presenter.updateData()
          }
        }
      }
    }
  }
}
