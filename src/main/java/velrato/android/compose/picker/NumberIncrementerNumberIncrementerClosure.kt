/*
 * Holds an internal composable lambda that opens a horizontally centred Row, resolves the green
 * color resource and creates a Modifier carrying the "number_picker_minus" semantics label.
 */
package velrato.android.compose.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import velrato.android.compose.extensions.semanticLabel
import velrato.android.virtuagym.pro.huxsport.R

internal val NumberIncrementerNumberIncrementerClosure: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        val minusButtonColor = colorResource(R.color.green)

        Modifier.semanticLabel("number_picker_minus")
    }
}
