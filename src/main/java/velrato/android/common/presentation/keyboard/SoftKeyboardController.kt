package velrato.android.common.presentation.keyboard

import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import javax.inject.Inject

@Suppress("UNUSED")

class SoftKeyboardController @Inject constructor() {

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    fun hideSoftInput(windowToken: IBinder?) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Posting lets the view finish attaching first, so its window token is set when the hide runs.
     */
    fun hideKeyboardDeferred(view: View) {
        view.post { hideSoftInput(view.windowToken) }
    }

    /**
     * Brings the keyboard up for the view once it is attached, as the hide above waits for it.
     */
    fun showKeyboardDeferred(view: View) {
        view.post { inputMethodManager.showSoftInput(view, 0) }
    }
}
