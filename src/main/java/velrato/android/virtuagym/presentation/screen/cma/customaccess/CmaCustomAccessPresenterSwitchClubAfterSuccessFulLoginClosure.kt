/*
 * Turns a successful login into a club switch. The presenter's switchToJustConnectedClub runs on
 * the IO dispatcher, and onSuccess runs afterwards.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess

import androidx.lifecycle.coroutineScope
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CmaCustomAccessPresenterSwitchClubAfterSuccessFulLoginClosure(val presenter: CmaCustomAccessPresenter) :
    AccessPresenter.Listener {
    override fun onLoginSuccessful(onSuccess: () -> Unit) {

        // The coroutine belongs to the presenter's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        presenter.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            if (presenter.switchToJustConnectedClub().isSuccess) {
                // onSuccess is invoked on the main thread, and only after the switch
                // reports success.
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }
        }
    }
}
