/*
 * Shows a row that asks the user to rate an AI-made workout with like and dislike icons.
 * onBindViewHolder sets click handlers on both icons, and each handler calls
 * animateToFeedbackState with the chosen answer. That method triggers haptic feedback, reports the
 * choice to aiItemRatingListener, and marks the chosen icon selected. It then fades in the neutral
 * icon over 800 ms. When the fade ends, it installs a LayoutTransition on ratingContainer and
 * hides both icons, so their removal animates. The closure listener then clears that transition.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.adapter

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.hapticfeedback.HapticFeedbackManager
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailAiItemRatingListener
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutDetailRateAiWorkoutBinding

@StabilityInferred(parameters = 0)
class WorkoutDetailRateAiWorkoutItemDelegateAdapter(
    val aiItemRatingListener: WorkoutDetailAiItemRatingListener,
) : ViewTypeDelegateAdapter {

    interface Listener {
        /**
         * Told of each rating; a listener that overrides nothing tracks nothing.
         */
        fun sendAnalyticsEvent(liked: Boolean) {}
    }

    inner class ViewHolder(
        val binding: ViewHolderWorkoutDetailRateAiWorkoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Steps run in order: haptic feedback, analytics callback, selection state, then the fade.
         * The container layout change is deferred to the fade's end action.
         */
        fun animateToFeedbackState(liked: Boolean) {
            val context = itemView.context
            HapticFeedbackManager.performHapticFeedback(context)

            aiItemRatingListener.sendAnalyticsEvent(liked)

            val markUnselected: (View) -> Unit = { it.isSelected = false }
            val markSelected: (View) -> Unit = { it.isSelected = true }
            // Exactly one of the two icons ends up selected, so a drawable selector can show which
            // answer was picked.
            if (liked) {
                markSelected(binding.likeIcon)
                markUnselected(binding.dislikeIcon)
            } else {
                markSelected(binding.dislikeIcon)
                markUnselected(binding.likeIcon)
            }
            // The start action makes the neutral icon visible before the alpha animation runs.
            binding.neutralIcon.animate()
                .alpha(1f)
                .withStartAction { binding.neutralIcon.visibility = View.VISIBLE }
                .withEndAction {
                    // Animates the container's layout change once; the listener removes the transition afterwards
                    val layoutTransition = LayoutTransition().apply {
                        addTransitionListener(
                            WorkoutDetailRateAiWorkoutItemDelegateAdapterViewHolderAnimateToFeedbackStateLayoutTransitionClosure2x1x1(this@ViewHolder)
                        )
                    }
                    // The transition must be set before the visibility changes below; otherwise
                    // those GONE changes would not be animated.
                    binding.ratingContainer.layoutTransition = layoutTransition
                    // With both icons gone, only the neutral icon stays in the container, and a
                    // second tap on like or dislike cannot reach the hidden views.
                    binding.likeIcon.visibility = View.GONE
                    binding.dislikeIcon.visibility = View.GONE
                }
                .setDuration(800L)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderWorkoutDetailRateAiWorkoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(binding)
    }

    /**
     * The bound item is never read; the row's content comes entirely from the layout, and binding
     * only wires the clicks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder
        viewHolder.binding.apply {
            UIExtensionsUtils.setOnClick(likeIcon) {
                viewHolder.animateToFeedbackState(true)
            }
            UIExtensionsUtils.setOnClick(dislikeIcon) {
                viewHolder.animateToFeedbackState(false)
            }
        }
    }
}
