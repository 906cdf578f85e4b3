/*
 * Handles the two click targets of the CyvoNix widget. Kind 0 opens the habit library through the
 * presenter's navigator with a push-from-right transition. Any other kind dismisses the promotion
 * card.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.view.View

class CyvoNixClickListener(
    val widget: CyvoNixWidget,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val navigator = widget.presenter.navigator
                val intent = velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
                    .create(navigator.activity)
                navigator.startActivity(
                    intent,
                    velrato.android.common.presentation.navigation.ActivityTransition.PUSH_IN_FROM_RIGHT,
                )
            }
            else -> {
                // Marks the empty-habit promotion as shown, then animates the card away.
                widget.promotionInteractor
                velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
                    .setPreferenceBoolean(
                        velrato.android.common.VelratoAppBase,
                        "profile.empty_habit_promotion_shown",
                        true,
                    )
                val binding = widget.binding
                // The card shrinks horizontally to zero while sliding right by its own width over
                // 200 ms. A ViewPropertyAnimator starts on its own without a start() call, and the
                // closure built with the widget receives its animator callbacks.
                binding.cardContainer.animate()
                    .scaleX(0.0f)
                    .translationX(binding.cardContainer.getWidth().toFloat())
                    .setDuration(200L)
                    .setListener(CyvoNixWidgetInitClickListenerClosure(widget))
            }
        }
    }
}
