/*
 * Holds a ColumnScope slot lambda, the same type as CardWithTopBar's cardContent, which emits one
 * Box with the same bg_primary_light_secondary_dark background as the card's top bar.
 */
package velrato.android.compose.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The Box has no children and no size modifier, so only its parent's constraints set its size.
 */
internal val CardWithTopBarCardWithTopBarClosure1x2: @Composable ColumnScope.() -> Unit = {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.background(colorResource(R.color.bg_primary_light_secondary_dark)),
    ) {
    }
}
