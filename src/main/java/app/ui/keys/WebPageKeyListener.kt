package app.ui.keys

import android.view.KeyEvent
import android.view.View
import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.common.presentation.widget.search.SearchBar

/**
 * Key listener chosen by [kind]: [onBackPressedIntercepted] lets back navigate inside the web view of the
 * [WebViewFragment] target, [enterPressed] invokes the `() -> Unit` target on enter, any other kind clears and
 * collapses the visible [SearchBar] target on back.
 */
class WebPageKeyListener(val target: Any, val kind: Int) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent) = when (kind) {
        // Only ACTION_UP is handled, so one back press is acted on once. When there is no history
        // it returns false and back falls through to the host.
        onBackPressedIntercepted -> if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) with(target as WebViewFragment) { if (webView.canGoBack()) { webView.goBack(); true } else false } else false
        // Returns false, so the enter key still reaches the view after the target runs.
        enterPressed -> { if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) (target as (() -> Unit))(); false }
        else -> if (keyCode == KeyEvent.KEYCODE_BACK) with(target as SearchBar) { if (visibility == View.VISIBLE) { hideKeyboard(); binding.search.setText(""); setExpanded(false); true } else false } else false
    }

    companion object {
        const val onBackPressedIntercepted = 0
        const val enterPressed = 1
    }
}
