/*
 * Holds three composable lambdas: a trailing label, an empty block, and a SettingsRow built from
 * the other two.
 */
package velrato.android.settings.reusable_components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import velrato.android.compose.theme.typography
import velrato.android.compose.trailing.TrailingText
import velrato.android.virtuagym.pro.huxsport.R

// Sample content used to preview a SettingsRow.
private object SettingsRowLambdas {
    val lambda1 = @Composable {
        TrailingText(
            text = "Just now",
            color = Color.Black
        )
    }

    /**
     * Empty on purpose, and passed as bottomPart so that the sample supplies no bottom content.
     */
    val lambda2 = @Composable {
    }

    /**
     * The no-op onClick and fixed flags give one static configuration, active and not rotating,
     * with extra spacing.
     */
    val lambda3 = @Composable {
        SettingsRow(
            icon = R.drawable.ic_settings,
            title = "Settings Option",
            titleTextStyle = typography.bodyMedium,
            titleWeight = FontWeight.Normal,
            isActive = true,
            hasExtraSpacing = true,
            isRotating = false,
            onClick = {},
            trailing = lambda1,
            bottomPart = lambda2,
        )
    }
}
