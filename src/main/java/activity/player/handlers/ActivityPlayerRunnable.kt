/*
 * Runs one of five UI steps on an ActivityPlayerActivity, chosen by kind, so one Runnable type can
 * be posted for each step. Kind 0 fades in a view, kind 1 attaches the bottom sheet behavior and
 * sizes the player around the sheet, kind 2 makes the done button clickable, kind 3 scrolls the
 * current page to the top and queues a follow-up, and any other kind refreshes the current page
 * and rescales its content. Every branch reads and writes the activity's bindings and fields
 * directly, so it has to run on the main thread after those bindings exist.
 */
package activity.player.handlers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.callbacks.ViewActionRunnable
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.setSelectableBackground
import velrato.android.ui.activity.presentation.widget.bottomsheet.ThreePhaseBottomSheetBehavior
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivityInitSheetBottomClosure

    class ActivityPlayerRunnable(
        val activity: ActivityPlayerActivity,
        val kind: Int
    ) : Runnable {

        override fun run() {

            // Kinds 0 to 3 have their own branches; every other value, negatives included, falls
            // through to the last branch.
            when (kind) {
                0 -> {
                    val companion = ActivityPlayerActivity.Companion

                    // Animates alpha up to fully opaque over 200 ms with no delay, starting from
                    // whatever alpha the view already has.
                    activity.binding.fadeInView.animate().alpha(1f).setDuration(200).setStartDelay(0).start()
                    return
                }
                1 -> {
                    val companion = ActivityPlayerActivity.Companion
                    val behaviorCompanion = ThreePhaseBottomSheetBehavior
                        .Companion
                    val layoutParams = activity.bindingControls.bottomSheet.layoutParams

                    // Stops with an exception unless the bottom sheet's LayoutParams are
                    // CoordinatorLayout ones, since only those carry a behavior.
                    if (layoutParams !is CoordinatorLayout.LayoutParams) {
                        throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                    } else {
                        val behavior = layoutParams.behavior

                        // The behavior attached to the sheet must be a
                        // ThreePhaseBottomSheetBehavior; the unchecked cast below lets the
                        // activity store it typed for View.
                        if (behavior !is ThreePhaseBottomSheetBehavior<*>) {
                            throw IllegalArgumentException(
                                    "The view is not associated with BottomSheetBehaviorGoogleMapsLike"
                                )
                        } else {
                            activity.sheetBehavior = behavior as ThreePhaseBottomSheetBehavior<View>
                        }
                    }

                    // Peek height is header + controls + navigation bar, e.g. 120 + 200 + 48 = 368
                    // px, so the collapsed sheet shows both rows above the bar. The measured
                    // heights are zero until the views have been measured.
                    val navigationBarHeight = getNavigationBarHeight(activity)
                    activity.sheetBehavior
                        .setPeekHeight(
                            activity.bindingControls.sheetHeader.measuredHeight +
                                activity.bindingControls.sheetControls.measuredHeight + navigationBarHeight
                        )
                    activity.sheetBehavior.draggable = true
                    activity.sheetBehavior.fitToContents = true
                    activity.sheetBehavior.expandedOffset = 0
                    activity.sheetBehavior.setState(4)

                    // First pass: the top margin comes from the current playbackSpeed, and
                    // availableHeight is what is left of the player container below that margin.
                    var topMargin = activity.computePeekHeight(activity.playbackSpeed)
                    val availableHeight = activity.binding.playerContainer.measuredHeight - topMargin

                    // When the space left is under 85% of the screen width, playbackSpeed is
                    // lowered linearly: width 1000 and available 700 give 1 − (850 − 700) / 760 ≈
                    // 0.80, and the margin is recomputed with it. Available height below 0.09 ×
                    // width makes the result negative.
                    if (availableHeight.toFloat() < 0.85f * activity.displayMetrics.widthPixels) {
                        activity.playbackSpeed = 1 - (
                            0.85f * activity.displayMetrics.widthPixels - availableHeight
                                .toFloat()
                        ) /
                            (0.76f * activity.displayMetrics.widthPixels)
                        topMargin = activity.computePeekHeight(activity.playbackSpeed)
                    }

                    val playerContainer = activity.binding.playerContainer
                    val constraintParams = playerContainer.getLayoutParams() as
                        ConstraintLayout.LayoutParams

                    // Applies the new margin by setting the LayoutParams back on the view, which
                    // requests a new layout.
                    constraintParams.topMargin = topMargin
                    playerContainer.setLayoutParams(constraintParams)

                    val sheetContent = activity.bindingControls.sheetContent
                    // Adds the navigation bar height to the sheet content's existing bottom
                    // padding so its last rows clear the bar; running this branch a second time
                    // would add it again.
                    sheetContent.setPadding(
                            sheetContent.paddingLeft,
                            sheetContent.paddingTop,
                            sheetContent.paddingRight,
                            activity.bindingControls.sheetContent.paddingBottom + navigationBarHeight
                        )

                    val contentContainer = activity.binding.contentContainer
                    // The content container's bottom padding follows the sheet's peek height, so
                    // the collapsed sheet does not cover the end of the content.
                    contentContainer.setPadding(
                            activity.binding.contentContainer.paddingLeft,
                            activity.binding.contentContainer.paddingTop,
                            activity.binding.contentContainer.paddingRight,
                            if (activity.sheetBehavior.peekHeightAuto) -1 else activity.sheetBehavior.peekHeight
                        )

                    // The sheet callback is attached only after the state and all sizes above have
                    // been set.
                    activity.sheetBehavior
                        .sheetCallback =
                        ActivityPlayerActivityInitSheetBottomClosure(activity)

                    return
                }
                2 -> {
                    // Re-enables clicks on the done button and gives it the background that
                    // setSelectableBackground applies.
                    activity.bindingControls.playerDoneButton.isClickable = true
                    setSelectableBackground(activity.bindingControls.playerDoneButton)

                    return
                }
                3 -> {
                    val companion = ActivityPlayerActivity.Companion
                    // findCurrentPage may return null; then nothing is scrolled or queued.
                    val pageFragment = activity.findCurrentPage()

                    if (pageFragment != null) {
                        pageFragment.binding.scrollView.smoothScrollTo(0, 0)
                        // Posting puts the ViewActionRunnable on the scroll view's message queue,
                        // so it runs on a later pass of the main looper rather than at once.
                        pageFragment.binding.scrollView.post(
                            ViewActionRunnable(
                                pageFragment,
                                4
                            )
                        )
                    }

                    return
                }
                else -> {
                    val companion = ActivityPlayerActivity.Companion
                    val pageFragment = activity.findCurrentPage()

                    if (pageFragment != null) {
                        pageFragment.presenter.update()

                        // Scale stays 1 unless the activity is scaled; then playbackSpeed is used,
                        // falling back to 1 when it is null.
                        var scale = 1.0f

                        if (activity.isScaled) {
                            scale = activity.playbackSpeed ?: 1.0f
                        }

                        pageFragment.animateContentScale(scale, false)
                    }

                    return
                }
            }
        }
    }
