/*
 * Builds a lazy-list item that fills its space and centres a BrandAwareLoader spinner tinted with
 * a colour supplied as a ULong.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import velrato.android.compose.loader.BrandAwareLoader

internal class UserProfileScreenAchievementsTabClosure1x1x1(
    private val color: ULong
) {
    fun invoke(): @Composable() (LazyItemScope.() -> Unit) = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Color(ULong) reads the value as packed colour bits, not an ARGB integer, so the
            // caller must pass Color.value.
            BrandAwareLoader(
                spinnerTint = Color(color)
            )
        }
    }
}
