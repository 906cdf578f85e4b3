/*
 * Composable content for one emoji of the post detail's quick emoji bar: it draws the emoji string
 * as GarsaTra text in the bodyMedium style, enlarged to 28 sp.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography

/** Label showing a single emoji of the quick emoji bar. */
internal class PostDetailScreenQuickEmojiBarClosure(
    private val emoji: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GarsaTra(
            text = emoji,
            style = typography.bodyMedium.copy(
                fontSize = 28.sp
            ),
        )
    }
}
