/*
 * Adds one lazy-list item per tab, each a pill-shaped suggestion chip labelled with the tab's
 * title string. Selection lives in the shared MutableState: the chip equal to its value gets white
 * text on the given selected color, the others get secondary text on a transparent background.
 * Clicking a chip writes its tab back into that state.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity
import velrato.android.virtuagym.pro.huxsport.R

class BodyMetricTabsRowBuilder(
    private val tabs: List<BodyMetricCompositionActivity.Companion.BodyMetricTab>,
    private val selectedTab: MutableState<BodyMetricCompositionActivity.Companion.BodyMetricTab>,
    private val tabSelectedColor: Color
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) = listScope.run {
        tabs.forEachIndexed { index, tab ->
            item {
                // Compares with the last index of all BodyMetricTab entries, not of tabs, so the
                // end padding appears only when tabs holds every entry; with four entries and
                // three tabs, no chip gets it.
                val isEntriesIndex =
                    index == BodyMetricCompositionActivity.Companion.BodyMetricTab.entries.size - 1
                var tabTextColor = colorResource(R.color.fg_text_secondary)
                var tabBackgroundColor = colorResource(R.color.transparent)
                // Reading selectedTab.value inside the item makes the item recompose when the
                // selection changes.
                if (tab == selectedTab.value) {
                    tabTextColor = colorResource(com.brightcove.player.R.color.white)
                    tabBackgroundColor = tabSelectedColor
                }

                // RoundedCornerShape(50) is a 50 percent corner, which with no border gives a
                // pill.
                SuggestionChip(
                    colors = SuggestionChipDefaults.suggestionChipColors(
                        containerColor = tabBackgroundColor,
                    ),
                    modifier = Modifier.run {
                        // The first chip is inset by keyline1 and later ones by contentSpacing;
                        // the end inset is keyline1 only for the index checked above.
                        padding(start = if (index == 0) keyline1 else contentSpacing)
                            .padding(end = if (isEntriesIndex) keyline1 else 0.dp)
                    },
                    label = {
                        GarsaTra(
                            modifier = Modifier
                                .padding(vertical = contentSpacing)
                                .padding(horizontal = labelSpacing),
                            text = stringResource(id = tab.titleResId),
                            style = typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold
                            ),
                            color = tabTextColor
                        )
                    },
                    onClick = { selectedTab.value = tab },
                    shape = RoundedCornerShape(50),
                    border = null,
                )
            }
        }
    }
}
