// This dispatcher reaches classes that served libraries mark internal (public in their
// bytecode); Kotlin lets this file name them only with these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.jobs

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBindCardioDataClosure
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBindStrengthDataClosure
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdownStartCounterClosure
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedCallbackDispatcher
import trainingdetails.FeedTouchListener
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred actions, selected by [variant], on [target] with [first] and [second]. */
class RunnableDispatcher(
    val target: Any?,
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Each branch casts target, first and second to the types that branch expects, so a dispatcher
     * built with the wrong variant throws ClassCastException here.
     */
    override fun run() {
        when (variant) {
            0 -> {
                // Variant 0: first holds the remaining count and second a Long reference; both are
                // shared with the new timer closure, which can update them.
                val count = first as AtomicReference<Int?>
                val countdown = target as ActivityPlayerCountdown
                countdown.startScaleDownAnimation(count.get().toString())

                // The listener gets one less than the count just shown; an empty count reference
                // throws NullPointerException here.
                countdown.listener?.onCountdownTick(
                    countdown.startTime,
                    count.get()!! - 1,
                )

                // Cancels any running timer before replacing it, so only one timer drives this
                // countdown.
                countdown.countDownTimer?.cancel()

                countdown.countDownTimer =
                    ActivityPlayerCountdownStartCounterClosure(
                        second as AtomicReference<Long?>,
                        count,
                        countdown,
                    ).start()
            }

            // Variant 22 builds a JavaScript call: first "seekTo" with [30, true] loads
            // "javascript:seekTo(30,true)"; elements are joined with toString and not quoted.
            22 -> {
                (target as WebViewYouTubePlayer).loadUrl(
                    "javascript:" + (first as String?) + "(" + (second as ArrayList<*>).joinToString(",") + ")"
                )
            }

            // Variant 23 binds cardio data; the closure wraps the holder so the view can call back
            // into it.
            23 -> {
                val callback = TrainingDetailsActivityItemViewHolderBindCardioDataClosure(
                    second as TrainingDetailsActivityItemViewHolder
                )
                (target as CardioDataCollectionView).bind(first as ActivityEditableData, callback)
            }

            else -> {
                // Any other variant binds strength data through the same holder-wrapping pattern.
                val holder = second as TrainingDetailsActivityItemViewHolder
                val callback = TrainingDetailsActivityItemViewHolderBindStrengthDataClosure(holder)
                val view = target as TordeZaCollectionView
                view.setData(first as ActivityEditableData, callback)

                // With five sets, hasManySets is true when another set can be added and false
                // otherwise; six or more sets always count as many.
                val hasManySets = if (view.canAddSet(view.sets.size)) {
                    view.sets.size >= 5
                } else {
                    view.sets.size > 5
                }
                holder.allSetsVisible = !hasManySets

                val isExpanded = holder.isExpanded
                val binding = holder.binding
                // Touch listeners are removed only when the item is collapsed and has few sets;
                // otherwise both containers share one callback and pass it 0 and 1 respectively.
                if (!isExpanded && !hasManySets) {
                    binding.container.setOnTouchListener(null)
                    binding.frameContainer.setOnTouchListener(null)
                } else {
                    val touchCallback = CoachHomeFeedCallbackDispatcher(holder, 6)
                    binding.container.setOnTouchListener(FeedTouchListener(touchCallback, 0))
                    val setsTouchListener = FeedTouchListener(touchCallback, 1)
                    binding.frameContainer.setOnTouchListener(setsTouchListener)
                }
            }
        }
    }
}
