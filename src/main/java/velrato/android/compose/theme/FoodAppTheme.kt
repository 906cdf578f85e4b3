/*
 * Declares a light and a dark color scheme that share the same primary and secondary color.
 */
package velrato.android.compose.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Roles not listed here, including all the on-colors, keep the lightColorScheme defaults.
 */
private val foodLightColorScheme = lightColorScheme(
    primary = Color(0xff66bb6a),
    secondary = Color(0xff66bb6a),
    background = Color.White,
    surface = Color.White
)

@Suppress("unused")
private val foodDarkColorScheme = darkColorScheme(
    primary = Color(0xff66bb6a),
    onPrimary = Color.Black,
    secondary = Color(0xff66bb6a),
    background = Color.Black,
    surface = Color.Black,
    onSurface = Color.White
)
