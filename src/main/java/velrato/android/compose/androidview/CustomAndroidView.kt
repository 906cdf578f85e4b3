/*
 * Hosts a BaseCardView built by viewFactory inside Compose and keeps the view's enabled flag
 * matching the enabled argument on each update.
 */
package velrato.android.compose.androidview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.common.presentation.widget.card.base.BaseCardView

@Composable
fun CustomAndroidView(
    modifier: Modifier,
    viewFactory: (Context) -> BaseCardView,
    enabled: Boolean
) {
    AndroidView(
        viewFactory,
        modifier,
        remember(enabled) {
            { cardView: BaseCardView -> cardView.isEnabled = enabled }
        }
    )
}
