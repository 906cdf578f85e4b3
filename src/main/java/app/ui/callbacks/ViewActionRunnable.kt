// This dispatcher reaches classes that served libraries mark internal (public in their
// bytecode); Kotlin lets this file name them only with these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.callbacks

import android.widget.GridLayout
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.extensions.fadeIn
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalenderPageGridLayout
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetContent
import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.OtaDialog

/**
 * Runs one UI action on target, chosen by caseIndex; target must have the type that case casts it
 * to, or run throws ClassCastException. An index outside 0 to 8 does nothing.
 */
class ViewActionRunnable(
    private val target: Any,
    private val caseIndex: Int
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> (target as ComposeNoteActivity).binding.message.requestFocus()
            1 -> {
                // Turns swipe paging back on only when it is off; when it is already on nothing is
                // set.
                if (!(target as MonthCalendarBottomSheetContent).binding.viewPager.isUserInputEnabled) {
                    target.binding.viewPager.isUserInputEnabled = true
                }
            }
            2 -> (target as WorkoutCompletedView).updateSplitContainerHeight()
            // Scrolls the equipment list back to its first item.
            3 -> (target as FilterEquipmentBottomSheetFragment).list.scrollToPosition(0)
            4 -> {
                val fragment = target as ActivityPlayerPageFragment
                // The flag is set before the access check, so it is true whether the video plays
                // or the placeholder is shown.
                fragment.isVideoPrepared = true
                val presenter = fragment.presenter
                val info = ActivityInfo(null, presenter.activityDefinition)
                // Pro-only videos are only played for users with pro access
                val canPlayVideo = !presenter.activityDefinition.isProOnly || presenter.userDetails.isPro()
                if (canPlayVideo) {
                    presenter.view.resetVideoContainer()
                    presenter.view.showVideoContainer()
                    // The ActivityInfo built above has null as its first argument and carries the
                    // activity definition; all three flags passed here are false.
                    presenter.view.binding.video.presenter.prepareActivityInfoForPlay(info, false, false, false)
                } else {
                    // Without access the container is still reset, but playback is paused and the
                    // pro-only placeholder fades in instead of the video.
                    presenter.view.resetVideoContainer()
                    val view = presenter.view
                    view.binding.video.presenter.pauseVideo(false)
                    view.binding.proOnlyPlaceholder.fadeIn(200L)
                }
            }
            5 -> (target as OtaDialog).setLoading(false)
            6 -> (target as ProgressCard).refresh()
            7 -> {
                // Same as case 1, but for the MonthCalendarBottomSheetContent in the common
                // package, which needs its full name because the other one is imported.
                if (!(target as velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent).binding.viewPager.isUserInputEnabled) {
                    target.binding.viewPager.isUserInputEnabled = true
                }
            }

            8 -> {
                // Gives every child a 4dp top and bottom margin
                val layout = target as CalenderPageGridLayout
                for (index in 0 until layout.childCount) {
                    val child = layout.getChildAt(index)
                    val params = child.layoutParams as GridLayout.LayoutParams
                    val context = layout.context
                    // Converts 4dp to pixels and truncates, so density 2.625 gives 10.5 and then
                    // 10 px; with no context the margin falls back to 4 raw pixels.
                    val topMargin = if (context != null) (4 * context.resources.displayMetrics.density).toInt() else 4
                    val bottomContext = layout.context
                    val bottomMargin = if (bottomContext != null) (4 * bottomContext.resources.displayMetrics.density).toInt() else 4
                    params.setMargins(0, topMargin, 0, bottomMargin)
                    // Assigning the params back makes the child apply the new margins.
                    child.layoutParams = params
                }
            }
        }
    }
}
