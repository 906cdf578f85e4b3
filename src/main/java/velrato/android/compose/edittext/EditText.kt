package velrato.android.compose.edittext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import velrato.android.virtuagym.pro.huxsport.R

/**
 * Decoration box for edit text fields: an off-white background with rounded corners around the inner text field.
 */
internal val editTextDecorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.background(
            color = colorResource(R.color.off_white),
            // Corner size given in percent
            shape = RoundedCornerShape(30)
        ).padding(12.dp)
    ) {
        // The decoration box must call innerTextField exactly once; the Row only adds the
        // background, rounded corners and 12dp padding around it.
        innerTextField()
    }
}
