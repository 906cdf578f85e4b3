/*
 * Composable slot for the streak header. It draws a 24 dp info-outline icon tinted with the
 * branding accent color, which Color reads as an ARGB int. The content description is null, so the
 * icon counts as decorative.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.pro.huxsport.R

internal class HabitDetailScreenHabitStreakHeaderClosure(
    private val accentColor: AccentColor
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painterResource(R.drawable.ic_info_outline_white),
            null,
            Modifier.size(24.dp),
            Color(accentColor.resolveColor())
        )
    }
}
