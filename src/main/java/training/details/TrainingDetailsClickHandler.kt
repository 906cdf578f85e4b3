/*
 * Click callback for the training details button adapter: kind 0 asks the presenter to add an
 * activity, and any other kind opens QR capture for the details view's current day.
 */
package training.details

import android.view.View
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.add.TrainingDetailsButtonDelegateAdapter

class TrainingDetailsClickHandler(
    private val adapter: TrainingDetailsButtonDelegateAdapter,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = adapter.activity
                // adapter.activity is nullable, so a click made before it is set does nothing.
                if (activity != null) {
                    activity.presenter.onAddActivityClicked()
                }
            }
            else -> {
                val activity = adapter.activity
                // The navigator and the day both come from the presenter's view, so the QR screen
                // opens for the day that view shows.
                if (activity != null) {
                    val detailsActivity = activity.presenter.view
                    val navigator = detailsActivity.navigator
                    navigator.openQrCapture(detailsActivity.getDay())
                }
            }
        }
    }
}
