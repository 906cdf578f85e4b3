/*
 * Draws a single-choice bottom sheet: a bold title above a two-column lazy grid whose items come
 * from GridOptionsBuilder, with the selected color and selection callback passed through
 * unchanged.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

import java.util.ArrayList

internal class SingleChoiceGridBottomViewSingleChoiceGridBottomSheetClosure2(
    val gridOptions: ArrayList<GridOption>,
    val selectedColor: Color,
    val onOptionSelected: (index: Int) -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Navigation bar padding keeps the content above the system navigation bar; the column is
        // full width and centers its children.
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.glass_volume),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.keyline1),
                        top = dimensionResource(R.dimen.keyline1),
                        end = dimensionResource(R.dimen.keyline1),
                        bottom = dimensionResource(R.dimen.content_spacing)
                    ),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = typography.headlineLarge,
            )

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(horizontal = keyline1Minus4Dp()),
                content = remember(gridOptions, selectedColor, onOptionSelected) {
                    GridOptionsBuilder(gridOptions, selectedColor, onOptionSelected)
                },
            )
        }
        // This spacer sits outside the Column, so it is placed by whatever layout hosts this
        // content, not by the column.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.content_spacing)))
    }
}
