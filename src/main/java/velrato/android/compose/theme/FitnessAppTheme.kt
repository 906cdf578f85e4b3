/*
 * Wraps content in a Material 3 theme that pairs the light color scheme below with the typography
 * defined in the same package.
 */
package velrato.android.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only the listed roles are set, and every other role keeps the lightColorScheme default.
 */
val colorScheme: ColorScheme = lightColorScheme(
    primary = Color(0xffff6106),
    onPrimary = Color.White,
    secondary = Color(0xff42a5f5),
    onSecondary = Color.Black,

    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black
)

@Composable
fun FitnessMaterialTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}
