package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view

import android.app.Activity
import android.view.View

/**
 * One click handler shared by several buttons; mode picks the action: 0 signs in, 1 opens password
 * reset, any other value returns the registration info.
 */
class CmaCustomLoginLambda(
    val activity: CmaCustomLoginActivity,
    val mode: Int
) : (View) -> Unit {

    override fun invoke(it: View) {

        when (mode) {
            0 -> activity.presenter.login()
            1 -> activity.presenter.navigator.openPasswordReset()
            else -> {
                // Hands the entered registration info back to the caller and closes the screen
                val view = activity.presenter.view
                val info = view.registrationInfo
                view.intent.putExtra("extra_registration_info", info)
                // The result code is RESULT_CANCELED, so the caller must read the extra rather than
                // rely on the result code.
                view.setResult(Activity.RESULT_CANCELED, view.intent)
                view.finish()
            }
        }
    }
}
