/*
 * Renders one user chat message as a right-aligned bubble, and implements a composable function of
 * AnimatedVisibilityScope so it can be passed directly as animated-visibility content. The
 * caller's modifier goes on the outer full-width row. That row pads by one keyline on each side
 * and pushes the card to the trailing edge. The card's body is built by
 * AiWorkoutChatScreenUserMessageBubble from the primary color and the message text.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Holds the modifier, color and text in fields, so one instance carries everything invoke needs to
 * draw the row.
 */
internal class AiWorkoutChatScreenUserMessageRowContent(
    private val modifier: Modifier,
    private val primaryColor: PrimaryColor,
    private val message: String,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Vertical padding is zero, so the gap between stacked messages comes only from the card's
        // own top padding.
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.keyline1),
                        vertical = 0.dp,
                    ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The fixed 100 dp start padding keeps a gap on the leading side, so a long message
            // wraps before it reaches that gap instead of spanning the whole row. Zero elevation
            // keeps the bubble flat.
            Card(
                // Rounded bubble with a square bottom-end corner.
                shape =
                    RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen.items_corner_radius),
                        topEnd = dimensionResource(id = R.dimen.items_corner_radius),
                        bottomEnd = 0.dp,
                        bottomStart = dimensionResource(id = R.dimen.items_corner_radius),
                    ),
                modifier =
                    Modifier
                        .padding(top = dimensionResource(id = R.dimen.content_spacing))
                        .padding(start = 100.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                content = AiWorkoutChatScreenUserMessageBubble(primaryColor, message),
            )
        }
    }
}
