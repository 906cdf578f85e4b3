/*
 * Defines the feed header as a single stored composable lambda on LazyItemScope, so the list
 * passes the same instance to item() every time it is built.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shows the feed title from the bottom-navigation string as one bold, start-aligned line in
 * displayMedium. It is padded by keyline1 at the start and bottom, 10 dp at the top and nothing at
 * the end.
 */
val feedTitleLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(
            start = keyline1,
            top = 10.dp,
            end = 0.dp,
            bottom = keyline1
        ),
        text = stringResource(R.string.bottom_nav_feed),
        style = typography.displayMedium,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        maxLines = 1
    )
}
