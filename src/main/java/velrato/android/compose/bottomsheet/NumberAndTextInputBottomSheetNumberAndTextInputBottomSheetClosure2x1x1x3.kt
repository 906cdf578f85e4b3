/*
 * Shows an icon button drawn with the cancel stroke drawable, and its accessibility description is
 * the fixed text icon_button.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource

import velrato.android.virtuagym.pro.huxsport.R

internal class NumberAndTextInputBottomSheetNumberAndTextInputBottomSheetClosure2x1x1x3 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // remember keeps a single callback instance across recompositions, so the IconButton
        // receives the same onClick each time.
        val onClick: () -> Unit = remember { {} }
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.ic_cancel_stroke_20),
                contentDescription = "icon_button",
            )
        }
    }
}
