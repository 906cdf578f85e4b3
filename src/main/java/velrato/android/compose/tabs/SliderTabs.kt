/*
 * Draws a pill-shaped tab bar that follows a PagerState, using a Material3 TabRow with no
 * indicator or divider. The tab whose index equals pagerState.currentPage gets bold text in
 * selectedColor and a screen-colored background. Clicking a tab only reports its index through
 * onPageSelected. The highlight moves only when the caller changes the pager page, which
 * recomposes this row.
 */
package velrato.android.compose.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderTabs(
    modifier: Modifier,
    pageTitles: List<String>,
    pagerState: PagerState,
    selectedColor: Color,
    onPageSelected: (Int) -> Unit
) {
    // The row is 36dp tall with 20 percent rounded corners. Each tab inside it is 34dp tall with
    // 2dp horizontal padding, which leaves a grey gap between tabs.
    TabRow(
        modifier = modifier
            .height(36.dp)
            .clip(RoundedCornerShape(20)),
        containerColor = colorResource(id = R.color.divider_grey),
        selectedTabIndex = pagerState.currentPage,
        indicator = {},
        divider = {},
    ) {
        // selected is worked out again for each index. For example, with currentPage 1 and three
        // titles, only the second tab is bold.
        pageTitles.forEachIndexed { index, title ->
            val selected = pagerState.currentPage == index
            var textStyle = typography.bodyMedium
            var textColor = colorResource(id = R.color.fg_text_secondary)
            var tabBackgroundModifier = Modifier
                .padding(horizontal = 2.dp)
                .height(34.dp)
                .clip(RoundedCornerShape(20))
                .background(colorResource(id = R.color.divider_grey))

            // The selected background is added after the grey one, so it is drawn on top of it.
            if (selected) {
                textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
                textColor = selectedColor
                tabBackgroundModifier = tabBackgroundModifier
                    .background(colorResource(id = R.color.bg_screen_primary))
            }
            // Setting this local to false makes the tab use Material3's non-fallback ripple.
            CompositionLocalProvider(LocalUseFallbackRippleImplementation provides false) {
                Tab(
                    selected = selected,
                    onClick = {
                        onPageSelected(index)
                    },
                    modifier = tabBackgroundModifier,
                    text = {
                        GarsaTra(
                            text = title,
                            style = textStyle,
                            color = textColor
                        )
                    }
                )
            }
        }
    }
}
