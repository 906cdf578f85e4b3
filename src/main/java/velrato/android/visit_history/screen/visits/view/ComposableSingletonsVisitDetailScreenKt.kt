/*
 * Reusable lazy-list item content that adds vertical space, either one keyline or the navigation
 * bar inset.
 */
package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Padding on an empty Spacer becomes its height, so this item is a keyline-tall gap.
 */
public val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(top = dimensionResource(id = R.dimen.keyline1)))
}

/**
 * Same keyline spacer as topSpacerItem, kept separate for its own use site.
 */
public val keylineSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(top = dimensionResource(id = R.dimen.keyline1)))
}

/**
 * Its height equals the navigation bar inset, so content above it is not covered by that bar.
 */
public val navigationBarSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.navigationBarsPadding())
}
