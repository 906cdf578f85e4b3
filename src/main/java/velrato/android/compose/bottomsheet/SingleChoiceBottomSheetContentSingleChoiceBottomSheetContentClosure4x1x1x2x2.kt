/*
 * Composable row content that draws the localized clear label in the given color, in bold
 * body-medium type, aligned to the end.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

internal class SingleChoiceBottomSheetContentSingleChoiceBottomSheetContentClosure4x1x1x2x2(
	private val color: Color,
) : @Composable (RowScope) -> Unit {

	@Composable
	override fun invoke(rowScope: RowScope) {
		// The rowScope argument is unused; the color comes from the constructor, so a different
		// color needs a new instance.
		Text(
			text = stringResource(R.string.clear),
			color = color,
			style = typography.bodyMedium.copy(
				fontWeight = FontWeight.Bold,
			),
			textAlign = TextAlign.End
		)
	}
}
