/*
 * Opens the habit library activity from either click target of the SelvaNix widget. It builds the
 * intent from the navigator's activity and starts it with a push-in-from-right transition.
 */
package velrato.android.features.habits.presentation.widget.selvanix.view

import android.view.View

class SelvaNixClickListener(
    val widget: SelvaNixWidget,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Both click targets open the habit library.
        when (kind) {
            0 -> {
                // The navigator is read from the widget's presenter at click time, and its
                // activity serves as the context for creating the intent.
                val navigator = widget.presenter.navigator
                val intent = velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
                    .create(navigator.activity)
                navigator.startActivity(
                    intent,
                    velrato.android.common.presentation.navigation.ActivityTransition.PUSH_IN_FROM_RIGHT,
                )
            }
            else -> {
                val navigator = widget.presenter.navigator
                val intent = velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
                    .create(navigator.activity)
                navigator.startActivity(
                    intent,
                    velrato.android.common.presentation.navigation.ActivityTransition.PUSH_IN_FROM_RIGHT,
                )
            }
        }
    }
}
