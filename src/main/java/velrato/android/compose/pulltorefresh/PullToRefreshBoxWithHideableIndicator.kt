/*
 * Wraps the Material3 PullToRefreshBox so its default indicator can be turned off without changing
 * the rest of the box. The caller owns both the PullToRefreshState and the refreshing flag. Each
 * is handed to the box and to the indicator, so the two read the same values. The indicator uses
 * caller-supplied colours, and its container colour defaults to a colour resource.
 */
package velrato.android.compose.pulltorefresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import velrato.android.virtuagym.pro.huxsport.R

@Suppress("LongParameterList")
@ExperimentalMaterial3Api
@Composable
fun PullToRefreshBoxWithHideableIndicator(
    state: PullToRefreshState,
    refreshing: Boolean,
    contentAlignment: Alignment = Alignment.TopStart,
    containerColor: Color = colorResource(R.color.bg_screen_primary),
    indicatorColor: Color,
    contentPadding: PaddingValues = PaddingValues(),
    threshold: Dp = PullToRefreshDefaults.PositionalThreshold,
    indicatorAlignment: Alignment = Alignment.TopCenter,
    showIndicator: Boolean = true,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // When showIndicator is false the indicator slot draws nothing, but the state, the refreshing
    // flag and onRefresh still go to the box, so pulling can still start a refresh.
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = { onRefresh() },
        state = state,
        contentAlignment = contentAlignment,
        indicator = {
            if (showIndicator) {
                // The padding is applied after the alignment, so the indicator is pushed in by the
                // content's padding: with a top padding of 56dp and TopCenter alignment, it
                // appears 56dp below the top edge.
                PullToRefreshDefaults.Indicator(
                    state = state,
                    isRefreshing = refreshing,
                    modifier = Modifier
                        .align(indicatorAlignment)
                        .padding(contentPadding),
                    containerColor = containerColor,
                    color = indicatorColor,
                    threshold = threshold,
                )
            }
        },
        content = { content() },
    )
}
