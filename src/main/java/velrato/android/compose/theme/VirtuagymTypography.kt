/*
 * Builds the Material 3 typography from one font family and gives each of the twelve text roles
 * its own weight, size, letter spacing and line height. The theme composable in this package
 * passes the result to MaterialTheme, so any Text that reads MaterialTheme.typography gets these
 * styles.
 */
package velrato.android.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Font(resId) with no weight registers as FontWeight.Normal. Bold is served by the black file, not
 * a bold file, so every style below that asks for Bold renders with the black face.
 */
private val family = FontFamily(
    Font(R.font.sofia_pro_regular),
    Font(R.font.sofia_pro_semi_bold, FontWeight.SemiBold),
    Font(R.font.sofia_pro_black, FontWeight.Bold)
)

/**
 * Sizes step down within each group: display 36, 30 and 24 sp; headline 20, 18 and 16; body 16, 14
 * and 12; label 14, 12 and 10. Only the two largest display styles use negative letter spacing.
 * Every line height is larger than its font size, for example 44 sp for the 36 sp displayLarge.
 */
@Suppress("MagicNumber")
val typography: Typography = Typography(
    displayLarge = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = family,

        fontSize = 36.sp,
        letterSpacing = (-1.5).sp,
        lineHeight = 44.sp
    ),
    displayMedium = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = family,

        fontSize = 30.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 32.sp
    ),
    displaySmall = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = family,

        fontSize = 24.sp,
        letterSpacing = 0.sp,
        lineHeight = 32.sp
    ),
    headlineLarge = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = family,

        fontSize = 20.sp,
        letterSpacing = 0.25.sp,
        lineHeight = 28.sp
    ),
    headlineMedium = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = family,

        fontSize = 18.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    ),
    headlineSmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = family,

        fontSize = 16.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 22.sp
    ),
    bodyLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = family,

        fontSize = 16.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    ),
    bodyMedium = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = family,

        fontSize = 14.sp,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    ),
    bodySmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = family,

        fontSize = 12.sp,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp
    ),
    labelLarge = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = family,

        fontSize = 14.sp,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp
    ),
    labelMedium = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = family,

        fontSize = 12.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    ),
    labelSmall = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = family,

        fontSize = 10.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 14.sp
    )
)
