/*
 * Hosts a single web page in an InAppWebView, set up from the extras that createIntent writes:
 * toolbar visibility and title, dark styling, cookie acceptance, the open-in-browser menu, and
 * whether off-site links leave the app. onCreate inflates the binding and injects dependencies. It
 * then wires a chrome client for fullscreen video, image picking, camera and location prompts, and
 * a web view client that reports page events to the nested Listener. The Listener reaches this
 * activity only through presenter.view, so onCreate sets that before loading. Blob downloads run a
 * script that hands base64 data to an injected JavaScript interface, and a picked file returns
 * through onActivityResult.
 */
package velrato.android.common.presentation.screen.webpage.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.ui.keys.WindowInsetsHelper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.screen.webpage.presenter.WebPagePresenter
import velrato.android.common.presentation.widget.inappwebview.InAppWebView
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewClient
import velrato.android.common.presentation.widget.inappwebview.VideoEnabledWebChromeClient
import velrato.android.features.common.databinding.ActivityWebPageBinding
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.common.VelratoAppBase
import javax.inject.Inject

// Shows a web page in an in-app web view.
open class WebPageActivity : BaseActivity(), WebPagePresenter.View {
    /**
     * Keys shared by createIntent and the readers below. An intent built elsewhere must use the
     * same keys, and a missing boolean falls back to the default given at each read site.
     */
    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_DARK_UI = "extra_dark_ui"
        const val EXTRA_ACCEPT_COOKIES = "extra_accept_cookies"
        const val EXTRA_ALLOW_OPEN_IN_BROWSER = "extra_allow_open_in_browser"
        const val EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER = "extra_open_external_links_in_browser"
        const val EXTRA_HIDE_TOOLBAR = "extra_hide_toolbar"

        /**
         * Every extra is written explicitly. The parameter defaults match the fallbacks used when
         * reading: cookies and open-in-browser default to true, and the other flags to false.
         */
        fun createIntent(
            activity: Activity?,
            url: String,
            title: String,
            acceptCookies: Boolean = true,
            allowOpenInBrowser: Boolean = true,
            openExternalLinksInBrowser: Boolean = false,
            darkUi: Boolean = false,
            hideToolbar: Boolean = false
        ): Intent {
            val intent = Intent(activity, WebPageActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_ACCEPT_COOKIES, acceptCookies)
            intent.putExtra(EXTRA_ALLOW_OPEN_IN_BROWSER, allowOpenInBrowser)
            intent.putExtra(EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER, openExternalLinksInBrowser)
            intent.putExtra(EXTRA_DARK_UI, darkUi)
            intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolbar)
            return intent
        }
    }

    /**
     * Part of the presenter's view contract. It is read from the intent on every access rather
     * than cached, and a missing extra yields an empty string.
     */
    override val url: String
        get() = intent.getStringExtra(EXTRA_URL) ?: ""

    /**
     * Lazy, so the intent is read on first use, which happens during onCreate and later in
     * updateSystemUi.
     */
    private val darkUi by lazy {
        intent.getBooleanExtra(EXTRA_DARK_UI, false)
    }
    private val hideToolbar by lazy {
        intent.getBooleanExtra(EXTRA_HIDE_TOOLBAR, false)
    }
    /**
     * Set by onShowFileChooser and read by onActivityResult, which passes it the picked URI or
     * null.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>?>? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate. It is
     * unsynchronised, so every access, including the Listener's access through presenter.view,
     * must happen on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebPageBinding.inflate(layoutInflater)
    }

    /**
     * Filled by injectDependencies. Reading any of these lateinit fields before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: WebPagePresenter

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    /**
     * Final, so every close path plays the slide-out-to-right animation. That includes
     * finishWithSuccess and the default back handling.
     */
    final override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.push_in_from_background_right, R.anim.push_out_to_right
        )
    }

    /**
     * Open for subclasses. With EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER off, the plain
     * InAppWebViewClient is returned; with it on, the anonymous subclass below filters every
     * navigation.
     */
    open fun createInAppWebViewClient(listener: Listener): InAppWebViewClient {
        val intentOpenExternalLinks =
            intent.getBooleanExtra(EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER, false)
        return if (intentOpenExternalLinks) {
            object : InAppWebViewClient(listener) {
                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                    var isHttpUrl = url.startsWith("http")
                    val isVelratoUrl = isVelratoHost(url)
                    val isSuccessUrl = url.startsWith("velrato://success")
                    return when {
                        isSuccessUrl -> {
                            listener.onSuccess()
                            true
                        }
                        isHttpUrl && isVelratoUrl -> {
                            super.shouldOverrideUrlLoading(webView, url)
                        }
                        else -> {
                            listener.onOtherUrl(url)
                            true
                        }
                    }
                }
            }
        } else {
            InAppWebViewClient(listener)
        }
    }

    /**
     * The order matters. The binding is attached before injection, injection happens before
     * keyboardHelper and presenter are used, and presenter.view is set before loadUrl because the
     * Listener callbacks dereference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        injectDependencies()
        keyboardHelper.attachToActivity(this)

        // A hidden toolbar is never made the support action bar, so its title, cancel button and
        // inflated menu are not shown.
        if (hideToolbar) {
            binding.toolbar.setGone()
        } else {
            val title = intent.getStringExtra(EXTRA_TITLE)
            binding.toolbar.title = title
            if (darkUi) {
                binding.toolbar.setBackgroundColor(Color.BLACK)
                binding.toolbar.setTitleTextColor(Color.WHITE)
                // mutate() gives this toolbar its own drawable state, so the white tint does not
                // spread to other users of the same overflow icon.
                binding.toolbar.overflowIcon?.mutate()?.setTintColor(Color.WHITE)
            }
            setSupportActionBar(binding.toolbar)
            displayCancel(binding.toolbar, darkUi || isFoodTrackerNightMode())
            binding.toolbar.setStatusBarPadding()
        }
        updateSystemUi()
        binding.inAppWebView.acceptCookies = intent.getBooleanExtra(EXTRA_ACCEPT_COOKIES, true)

        // Inflated without a parent, so its root layout params are dropped. The chrome client
        // receives it as the view to show while video loads.
        val loadingVideoView = layoutInflater.inflate(R.layout.view_loading_video, null)
        val chromeClient = object : VideoEnabledWebChromeClient(
            binding.webViewContainer, binding.fullscreenContainer, loadingVideoView, binding.inAppWebView, false
        ) {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar is only hidden at exactly 100; it is never shown again from here, and
                // showing it is left to Listener.onPageStarted.
                if (newProgress == 100) {
                    binding.progressBar.setGone()
                }
            }

            // Only images can be picked, whatever accept types the page requests. Returning true
            // commits to invoking the callback, which onActivityResult does for request code 998.
            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>?>?,
                fileChooserParams: WebChromeClient.FileChooserParams?,
            ): Boolean {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                fileChooserCallback = filePathCallback
                startActivityForResult(intent, 998)
                return true
            }

            // Only camera capture is handled. Each RESOURCE_VIDEO_CAPTURE entry triggers a runtime
            // CAMERA request, and its result either grants just that resource or denies the whole
            // request. A request for video and audio therefore gets video only. A request without
            // video capture, such as microphone only, is denied straight away.
            override fun onPermissionRequest(request: PermissionRequest) {
                for (permission in request.resources) {
                    when (permission) {
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                            // The page gets the camera only when the app holds the permission.
                            permissionRequester.requestPermissions(
                                arrayOf(Manifest.permission.CAMERA)
                            ) { result ->
                                if (result.areAllGranted()) {
                                    request.grant(arrayOf(permission))
                                } else {
                                    request.deny()
                                }
                            }
                        }
                    }
                }
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE !in request.resources) {
                    request.deny()
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?, callback: GeolocationPermissions.Callback?
            ) {
                // The page gets location only when both fine and coarse permissions are granted;
                // partial grants answer false.
                permissionRequester.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) { result ->
                    // The answer is not retained, so the page asks again next time.
                    callback?.invoke(origin, result.areAllGranted(), false)
                }
            }
        }
        // Entering fullscreen hides both system bars. On API 30 and later this uses the window
        // insets controller with the helper's swipe behaviour; earlier versions use the
        // immersive-sticky flags. Leaving fullscreen restores the bars and colours through
        // updateSystemUi.
        chromeClient.setOnToggledFullscreen { fullscreen ->
            if (fullscreen) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsHelper.disableDecorFitsSystemWindows(window)
                    window.insetsController?.also {
                        // Hide the status and navigation bars.
                        it.hide(android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars())
                        WindowInsetsHelper.setSwipeTransientSystemBars(it)
                    }
                } else {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                // Set the content to appear under the system bars so that the
                                // content doesn't resize when the system bars hide and show.
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                )
                }
            } else {
                updateSystemUi()
            }
        }
        binding.inAppWebView.webChromeClient = chromeClient
        // The listener holds the presenter, not the activity, and reaches views through
        // presenter.view.
        val listener = Listener().apply {
            this.presenter = this@WebPageActivity.presenter
        }
        binding.inAppWebView.webViewClient = createInAppWebViewClient(listener)

        // Scales wide pages to fit the screen width and lets media start without a user tap.
        binding.inAppWebView.settings.loadWithOverviewMode = true
        binding.inAppWebView.settings.useWideViewPort = true
        binding.inAppWebView.settings.mediaPlaybackRequiresUserGesture = false

        if (darkUi) {
            binding.inAppWebView.setBackgroundColor(Color.BLACK)
        }

        // Registered before any page loads. The name must match the one the blob-download script
        // calls.
        val pdfJS = DownloadBlobPdfJavascriptInterface(this)
        binding.inAppWebView.addJavascriptInterface(pdfJS, "_BlobPdfDownload")
        binding.inAppWebView.setDownloadListener(createDownloadListener())
        binding.inAppWebView.settings.setGeolocationEnabled(true)
        presenter.view = this
        // Test accounts see an unsupported-action message in place of the page, and no URL is
        // loaded.
        if (presenter.userDetails.isTestAccount()) {
            binding.progressBar.setGone()
            binding.inAppWebView.setGone()
            binding.noContentView.setImageAndText(
                null, R.string.apple_test_account_action_unsupported_action
            )
            binding.noContentView.visibility = View.VISIBLE
        } else {
            // Loads the URL the presenter builds. onResume reports the same URL as a page view.
            presenter.view.binding.inAppWebView.loadUrl(presenter.buildWebPageUrl())
        }
    }

    /**
     * Open so subclasses can inject through a different component. It must run before any injected
     * field is read.
     */
    open fun injectDependencies() {
        CommonInjector.getActivityComponent(this).injectWebPageActivity(this)
    }

    /**
     * Parses only the host and lowercases it. The host must equal the fixed domain or end with a
     * dot followed by that domain, so a host that merely shares its last letters is rejected. A
     * URL without a host, such as mailto:, returns false.
     */
    private fun isVelratoHost(url: String): Boolean {
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return host == "virtuagym.com" || host.endsWith(".virtuagym.com")
    }

    /**
     * Makes the system bars visible again, then chooses the dark or light system UI option. Dark
     * UI also paints the navigation bar black.
     */
    private fun updateSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.show(android.view.WindowInsets.Type.systemBars())
        } else {
            @Suppress("deprecation")
            window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        if (darkUi) {
            setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        } else {
            setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        }
    }

    /**
     * Downloads started in the page: a blob URL is fetched inside the page and handed as base64
     * to the injected _BlobPdfDownload interface; any other URL is opened with an ACTION_VIEW
     * intent.
     */
    private fun createDownloadListener() = DownloadListener { url, _, _, _, _ ->
        try {
            // This toast appears before the URL is checked, so a failing download shows it and
            // then the error toast.
            Toast.makeText(this, resources.getString(R.string.downloading_file_progress), Toast.LENGTH_SHORT).show()
            if (url!!.startsWith("blob:")) {
                // Escaped so the URL can't break out of the quoted script string.
                val quotedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
                // The request runs inside the page, so the blob URL resolves there.
                // readAsDataURL passes a "data:" URL with base64 content to the interface.
                val script = "javascript: var xhr = new XMLHttpRequest();" +
                        "xhr.open('GET', '$quotedUrl', true);" +
                        "xhr.setRequestHeader('Content-type','application/pdf');" +
                        "xhr.responseType = 'blob';" +
                        "xhr.onload = function(e) {" +
                        "    if (this.status == 200) {" +
                        "        var blobPdf = this.response;" +
                        "        var reader = new FileReader();" +
                        "        reader.readAsDataURL(blobPdf);" +
                        "        reader.onloadend = function() {" +
                        "            base64data = reader.result;" +
                        "            _BlobPdfDownload.getBase64FromBlobData(base64data);" +
                        "        }" +
                        "    }" +
                        "};" +
                        "xhr.send();"
                // Loading a javascript: URL runs the script in the current page.
                binding.inAppWebView.loadUrl(script)
            } else {
                // Any non-blob download leaves the app through whichever app handles ACTION_VIEW
                // for that URL.
                startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
            }
        } catch (throwable: Throwable) {
            // A null url or no activity for the intent shows the error toast and is logged.
            Toast.makeText(this, resources.getString(R.string.downloading_file_error), Toast.LENGTH_SHORT).show()
            Logger.recordException(throwable)
        }
    }

    /**
     * Returns false, so no menu is shown, in studio mode, when the caller disabled the option, or
     * when the URL opts out. For example, ?show_open_in_browser=0 or show_open_in_browser%3Dfalse
     * match, but =1 does not. The regex is unanchored, so the parameter can sit anywhere in the
     * URL. The menu is inflated into the toolbar rather than into the passed menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val allowOpenInBrowser = intent.getBooleanExtra(EXTRA_ALLOW_OPEN_IN_BROWSER, true)
        val forceDisableOpenInBrowserMatcher = "show_open_in_browser(=|%3D)(0|false)"
            .toRegex()
            .containsMatchIn(url)
        if (VelratoAppBase.prefs.isStudio || !allowOpenInBrowser || forceDisableOpenInBrowserMatcher) {
            return false
        }
        binding.toolbar.inflateMenu(R.menu.menu_webview_options)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the URL from the launch extra, not the page currently shown after any in-page
        // navigation.
        if (item.itemId == R.id.menu_open_in_browser) {
            presenter.externalActionHandler.openUrlInBrowser(url)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Final so the file chooser result always reaches the stored callback. A non-OK result sends
     * null to the page, which ends the pick with no file.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 998) {
            val uri: Uri? = if (resultCode == RESULT_OK) data!!.data else null
            val result = if (uri != null) arrayOf(uri) else null
            fileChooserCallback?.onReceiveValue(result)
        }
    }

    /**
     * Back first leaves fullscreen video, then steps back in the web history. The activity closes
     * only when neither applies.
     */
    final override fun onBackPressed() {
        val webChromeClient = binding.inAppWebView.webChromeClient
        when {
            webChromeClient is VideoEnabledWebChromeClient && webChromeClient.isVideoFullscreen -> {
                webChromeClient.onHideCustomView()
            }
            binding.inAppWebView.canGoBack() -> {
                binding.inAppWebView.goBack()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Runs on every resume, so returning from the file picker or another app counts as another
     * page view.
     */
    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackWebPageView(presenter.buildWebPageUrl())
    }

    fun hideProgressBar() {
        binding.progressBar.setGone()
    }

    /**
     * RESULT_OK tells the launching activity the web flow succeeded, and finish plays the exit
     * animation.
     */
    fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A static nested class with no activity reference of its own. presenter must be assigned
     * before the web view client reports anything.
     */
    class Listener : InAppWebView.WebPageListener {
        lateinit var presenter: WebPagePresenter

        /**
         * The bar shown at each page start is hidden either by onPageFinished or when progress
         * reaches 100 in the chrome client.
         */
        override fun onPageStarted() {
            presenter.view.binding.progressBar.setVisible()
        }

        override fun onPageFinished() {
            presenter.view.hideProgressBar()
        }

        /**
         * A connected service's return page is treated the same as success and returns RESULT_OK.
         */
        override fun onConnected() {
            presenter.view.finishWithSuccess()
        }

        override fun onSuccess() {
            presenter.view.finishWithSuccess()
        }

        /**
         * A failure to open the URL is logged and swallowed, so the web view stays on its current
         * page.
         */
        override fun onOtherUrl(url: String) {
            val webPageView = presenter.view
            try {
                webPageView.externalActionHandler.openUrl(url)
            } catch (exception: Exception) {
                Logger.recordException(exception)
            }
        }
    }
}
