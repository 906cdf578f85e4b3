/*
 * Embeds a BodyCompositionCard in Compose and switches it between VISIBLE and GONE from the
 * visible flag.
 */
package velrato.android.features.progress.presentation.widget.card

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard

@Composable
fun ProgressWidget(modifier: Modifier, visible: Boolean) {
    // factory builds the card once, and update reruns on recomposition to apply a changed flag to
    // that same card; GONE also frees its layout space.
    AndroidView(
        factory = {
            BodyCompositionCard(it)
        },
        modifier = modifier,
        update = {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    )
}
