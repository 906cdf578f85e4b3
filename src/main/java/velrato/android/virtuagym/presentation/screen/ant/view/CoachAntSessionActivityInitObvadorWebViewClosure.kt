package velrato.android.virtuagym.presentation.screen.ant.view

import velrato.android.common.presentation.widget.inappwebview.InAppWebView

/**
 * Page listener of the session's obvador wall; it captures nothing, so page events leave the
 * screen as it is.
 */
class CoachAntSessionActivityInitObvadorWebViewClosure : InAppWebView.WebPageListener {
    override fun onPageStarted() {}
    override fun onPageFinished() {}
    override fun onConnected() {}
    override fun onSuccess() {}
    override fun onOtherUrl(url: String) {}
}
