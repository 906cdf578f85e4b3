/*
 * Describes one settings row: every property has a default, so callers set only what a row needs.
 * The two composable slots draw nothing by default. Since equality compares lambdas by reference,
 * separately created handlers make otherwise identical options unequal.
 */
package velrato.android.settings.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

data class SettingsOption(
    val iconRes: Int? = null,
    val color: Color? = null,
    val labelRes: Int? = null,
    val title: String = "",
    val textStyle: TextStyle? = null,
    val titleWeight: FontWeight = FontWeight.Normal,
    val checked: Boolean = false,
    val enabled: Boolean = true,
    val highlighted: Boolean = false,
    val onClick: (() -> Unit)? = null,
    val trailing: @Composable () -> Unit = {},
    val bottomPart: @Composable () -> Unit = {}
)
