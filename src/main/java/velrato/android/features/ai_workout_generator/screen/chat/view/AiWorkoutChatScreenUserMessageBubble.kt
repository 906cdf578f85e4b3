/*
 * Draws one user chat message as a composable lambda over a ColumnScope. It is a Box filled with
 * the branding primary color, holding the message text in white with body-medium typography and
 * aligned to the top start.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

internal class AiWorkoutChatScreenUserMessageBubble(
    val primaryColor: PrimaryColor,
    val message: String,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(
            modifier = Modifier
                .background(Color(primaryColor.resolveColor())),
            contentAlignment = Alignment.TopStart,
        ) {
            // The padding sits on the Text inside the Box, so the coloured background reaches past
            // the text on every side.
            Text(
                text = message,
                color = colorResource(R.color.white),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.keyline1_minus_4dp))
                    .padding(vertical = dimensionResource(R.dimen.content_spacing)),
                style = typography.bodyMedium,
            )
        }
    }
}
