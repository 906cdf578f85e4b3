/*
 * Handles the BrideDex screen's two buttons: kind 0 acts as back navigation via onBackPressed, and
 * any other kind opens the professional profile editor.
 */
package velrato.android.virtuagym.presentation.screen.solranix.bridedex.view

import android.view.View

class BrideDexClickListener(
    val activity: BrideDexActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                BrideDexActivity.Companion
                this.activity.onBackPressed()
            }
            else -> {
                BrideDexActivity.Companion
                val presenter = this.activity.presenter
                val view = presenter.view
                // The welriNex held by the presenter is passed to the view's navigator to open the
                // editor.
                val welriNex = presenter.welriNex
                val navigator = view.navigator
                navigator.openProfessionalProfileEditor(welriNex)
            }
        }
    }
}
