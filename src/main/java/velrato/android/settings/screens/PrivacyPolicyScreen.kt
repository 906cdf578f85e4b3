/*
 * Shows a web page in a WebView below a top bar, with a loader drawn over it until the page has
 * finished loading. The loaded state is created here and shared with PrivacyPolicyWebViewClient,
 * which sets it to true in onPageFinished. Reading it during composition makes the screen
 * recompose, and the loader then disappears. The back arrow finishes the hosting activity.
 */
package velrato.android.settings.screens

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The privacy statement: a top bar with [title] and a back arrow (which closes the screen's
 * activity), and the page at [url] in a web view below; [primaryColor] tints the loader shown
 * until the page has loaded.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PrivacyPolicyScreen(url: String, title: String, primaryColor: Color) {
    // When the context is not an Activity, the as? cast gives null and the back arrow does
    // nothing.
    val context = LocalContext.current
    // remember keeps the state across recompositions, and it starts as false. Its Any? type
    // matches what the client's constructor takes.
    val loaded: MutableState<Any?> = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bg_screen_primary))
    ) {
        VgTopAppBar(
            title = title,
            onBackNavigationButtonClicked = { (context as? Activity)?.finish() },
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // The factory runs only when the view is created, so loadUrl is not repeated on
            // recomposition.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { viewContext ->
                    WebView(viewContext).apply {
                        settings.javaScriptEnabled = true
                        // Overview mode together with a wide viewport shows the page zoomed out to
                        // fit its width, and the user can still zoom in.
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        settings.setSupportZoom(true)
                        // The client is set before loadUrl, so onPageFinished of this first load
                        // reaches the loaded state.
                        webViewClient = PrivacyPolicyWebViewClient(loaded)
                        loadUrl(url)
                    }
                },
            )
            // The value is compared with true because the state is typed Any?. The loader is
            // declared after the AndroidView in the Box, so it is drawn on top of the page.
            if (loaded.value != true) {
                BrandAwareLoader(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(48.dp),
                    spinnerTint = primaryColor,
                )
            }
        }
    }
}
