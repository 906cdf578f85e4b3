/*
 * Renders the sample text for an expanded card, padded by the keyline1 dimension on start, end and
 * bottom, with no top padding.
 */
package velrato.android.compose.interactivecards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import velrato.android.virtuagym.pro.huxsport.R

// Sample content shown when the card is expanded.
internal object ExpandableCardSampleContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text is a fixed literal rather than a string resource.
        Text(
            text = "This is the expanded content.",
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.keyline1),
                end = dimensionResource(R.dimen.keyline1),
                bottom = dimensionResource(R.dimen.keyline1)
            )
        )
    }
}
