/*
 * Lazy-list item made of an empty Spacer whose only size comes from the navigation bar insets, so
 * the list ends with room matching the system navigation bar.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val UserProfileScreenNavigationBarSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    val scope = this
    Spacer(Modifier.navigationBarsPadding())
}
