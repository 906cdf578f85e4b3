/*
 * Draws the post header title in the given color with a semi-bold bodyMedium style. When the view
 * model reports no content, the color drops to half alpha.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

internal class ComposePostScreenComposePostScreenClosure12x1x2(
    private val color: Color,
    private val viewModel: ComposePostViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Dimmed while there is nothing to post yet
        val textColor = if (viewModel.hasContent()) {
            color
        } else {
            color.copy(alpha = 0.5f)
        }
        // Copies the theme's bodyMedium, so only the font weight differs from the theme.
        val textStyle = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        Text(
            text = stringResource(R.string.post_header_title),
            color = textColor,
            style = textStyle
        )
    }
}
