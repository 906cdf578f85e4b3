/*
 * A composable lambda class that draws a pill-shaped, transparent Surface with a 1 dp outline.
 * Inside is a centred, uppercased label at least 56 dp wide. The label string, border color and
 * text color are fixed inside the class, so every instance renders identically.
 */
package velrato.android.compose.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import java.util.Locale

internal class OutlineChipSmallOutlineChipSmallClosure : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clipping to the same 50 percent rounded shape bounds the clickable's ripple to the pill
        // rather than the rectangular bounds.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .clickable { },
            shape = RoundedCornerShape(50),
            color = Color.Transparent,
            border = BorderStroke(
                width = 1.dp,
                color = Color( 0L ).copy(alpha = 1f)
            )
        ) {
            // Uppercasing uses the device's default locale, so casing follows the user's language
            // rules. Disabling font padding keeps the text tight inside the pill.
            Text(
                modifier = Modifier.defaultMinSize(minWidth = 56.dp),
                text = "Test".uppercase(Locale.getDefault()),
                style = typography.bodyMedium.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                color = Color(0L).copy(alpha = 1f)
            )
        }
    }

}
