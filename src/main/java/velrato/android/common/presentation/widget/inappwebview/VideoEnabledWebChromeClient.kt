/*
 * Moves a web page's full-screen video into a host container and back. onShowCustomView takes the
 * video view from the WebView, hides the page view, adds the video so it fills the container, and
 * reports true. onHideCustomView undoes these steps in reverse order, tells the WebView the view
 * is gone, clears the stored view and callback, and reports false. Both read isVideoFullscreen, so
 * a hide without an earlier show does nothing.
 */
package velrato.android.common.presentation.widget.inappwebview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * A chrome client that shows a web page's full-screen video in [activityVideoView] and hides the
 * page ([activityNonVideoView]) meanwhile; [loadingView] shows while the video loads.
 * [setOnToggledFullscreen] tells when the video enters or leaves full screen.
 */
open class VideoEnabledWebChromeClient(
    private val activityNonVideoView: View?,
    private val activityVideoView: ViewGroup?,
    private val loadingView: View?,
    private val webView: VideoEnabledWebView?,
    @Suppress("unused") private val flag: Boolean,
) : WebChromeClient() {

    var isVideoFullscreen: Boolean = false
        private set

    private var videoViewContainer: View? = null
    private var videoViewCallback: CustomViewCallback? = null
    private var toggledFullscreenCallback: ((Boolean) -> Unit)? = null

    fun setOnToggledFullscreen(callback: (fullscreen: Boolean) -> Unit) {
        toggledFullscreenCallback = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A view that is not a FrameLayout is ignored, so the flag stays false and a later hide
        // returns early.
        if (view is FrameLayout) {
            isVideoFullscreen = true
            videoViewContainer = view
            videoViewCallback = callback
            activityNonVideoView?.visibility = View.INVISIBLE
            activityVideoView?.addView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            activityVideoView?.visibility = View.VISIBLE
            toggledFullscreenCallback?.invoke(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
        onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        if (!isVideoFullscreen) {
            return
        }
        activityVideoView?.visibility = View.INVISIBLE
        activityVideoView?.removeView(videoViewContainer)
        activityNonVideoView?.visibility = View.VISIBLE
        // Tells the WebView its custom view is hidden, after the view has left the container.
        videoViewCallback?.onCustomViewHidden()
        isVideoFullscreen = false
        videoViewContainer = null
        videoViewCallback = null
        toggledFullscreenCallback?.invoke(false)
    }

    override fun getVideoLoadingProgressView(): View? {
        // Makes the given loading view visible before handing it out; without one, the platform
        // default is used.
        return loadingView?.also { it.visibility = View.VISIBLE } ?: super.getVideoLoadingProgressView()
    }
}
