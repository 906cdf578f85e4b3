/*
 * Renders a caller-supplied string resource as centered, secondary-colored body text. The text
 * sits inside a full-width column with a transparent background.
 */
package velrato.android.compose.bottomsheet

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Content of the information bottom sheet: the caller's [description], centered.
 */
internal class InformationBottomSheetInformationBottomSheetClosure2(@StringRes val description: Int) {
    @Composable
    operator fun invoke() {
        // The column fills the available width and centers its single child horizontally, so short
        // descriptions sit in the middle. Children stack from the top.
        Column(
            modifier = Modifier
                .fillMaxWidth().background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The string is resolved from the resource id on each composition. A fixed
            // semanticLabel is applied, and the single keyline padding value goes on all four
            // sides around the text.
            Text(
                text = stringResource(description),
                modifier = Modifier
                    .semanticLabel("bottom_sheet_description_text")
                    .padding(dimensionResource(R.dimen.keyline1)),
                color = colorResource(R.color.fg_text_secondary),
                textAlign = TextAlign.Center,
                style = typography.bodyMedium,
            )
        }
    }
}
