/*
 * Lays out a full-width column holding one full-width row. Padding for the column comes from the
 * content_spacing dimension horizontally and from keyline1_minus_4dp vertically.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import velrato.android.virtuagym.pro.huxsport.R

internal class NumberAndTextInputBottomSheetNumberAndTextInputBottomSheetClosure2 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // dimensionResource reads these values from the current resources during composition, so
        // they follow the active configuration's resource qualifiers.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.content_spacing),
                    vertical = dimensionResource(R.dimen.keyline1_minus_4dp),
                ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
            }
        }
    }
}
