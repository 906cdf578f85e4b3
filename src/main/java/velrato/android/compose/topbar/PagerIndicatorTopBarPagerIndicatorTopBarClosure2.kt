/*
 * Defines a composable lambda that emits one IconButton whose onClick does nothing and whose
 * content is empty.
 */
package velrato.android.compose.topbar

import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * CompositionLocalProvider sets LocalContentColor to the theme's onSurface colour for everything
 * inside it, so any button content that reads the local content colour gets onSurface.
 */
internal val PagerIndicatorTopBarPagerIndicatorTopBarClosure2: @Composable () -> Unit = {
    CompositionLocalProvider(
        LocalContentColor provides MaterialTheme.colorScheme.onSurface,
        content = {
            IconButton(
                onClick = {},
                content = {}
            )
        },
    )
}
