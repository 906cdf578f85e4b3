package velrato.android.common.presentation.screen.adminsettings

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Click listener for the admin settings screen: mode 0 handles the login button,
 * any other mode handles the logged-in section.
 */
class AdminSettingsClickListener(
    val activity: AdminSettingsActivity,
    val mode: Int
) : View.OnClickListener {

    companion object {
        private const val MODE_SEND = 0
    }

    override fun onClick(v: View) {
        if (mode == MODE_SEND) {
            // Starts at 0 so an empty or non-numeric user id still launches the login coroutine
            // with 0 rather than aborting.
            val userId = AtomicReference<Int?>(0)
            try {
                userId.set(Integer.parseInt(activity.binding.userIdInput.text.toString()))
            } catch (e: NumberFormatException) {
                // invalid input keeps the default of 0
            }
            // The reference, not a copied Int, is handed to the coroutine block, so it reads
            // whatever value was set before launch.
            activity.lifecycleScope.launch(block = AdminSettingsActivityInitLoginButtonClosure1x1(activity, userId))
        } else {
            activity.lifecycleScope.launch(block = AdminSettingsActivityInitLoggedInSectionClosure1x1(activity))
        }
    }
}
