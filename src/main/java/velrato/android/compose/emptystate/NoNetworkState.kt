package velrato.android.compose.emptystate

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import velrato.android.compose.extensions.thenIf
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Description: State to show when fetching items failed because there was no internet connection
 *
 * @param color Color passed on to the empty state
 * @param scrollState [ScrollState] to be able to scroll this Composable.
 * @param enabled Passed on to the empty state
 */
@Composable
fun NoNetworkState(
    modifier: Modifier = Modifier,
    color: Color,
    scrollState: ScrollState? = null,
    enabled: Boolean = true
) {
    // The vertical scroll is only added when a scroll state is given, which makes the non-null
    // assertion safe to evaluate. Making the box scrollable lets the content scroll even when its
    // parent would otherwise clip it.
    Box(
        modifier = modifier.fillMaxWidth().thenIf(scrollState != null) { verticalScroll(scrollState!!) },
        contentAlignment = Alignment.Center
    ) {
        // The message and the image are fixed here. Only the color comes from the caller; the
        // enabled flag is not used by the empty state.
        OldEmptyState(
            description = stringResource(R.string.error_no_network_connection),
            iconRes = R.drawable.ic_no_network_empty_state,
            iconTint = color
        )
    }
}
