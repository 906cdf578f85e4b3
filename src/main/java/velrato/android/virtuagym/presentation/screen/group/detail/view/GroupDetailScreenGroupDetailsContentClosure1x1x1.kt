/*
 * Draws the group's name as a heading item in a lazy list, in black semi-bold display-small text
 * with 16 dp of horizontal padding.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.model.group.Group
import velrato.android.compose.theme.typography

internal class GroupDetailScreenGroupDetailsContentClosure1x1x1(
    private val group: Group
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = group.name,
            style = typography.displaySmall.copy(
                fontWeight = FontWeight.SemiBold
            ),
            color = Color.Black,
            maxLines = 2
        )
    }
}
