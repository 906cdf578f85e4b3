package velrato.android.compose.interactivecards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import velrato.android.virtuagym.pro.huxsport.R

// Sample content shown when the card is expanded.
internal object ExpandableCardLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition only when the low two bits of changed are 2 and the composer allows
        // skipping; otherwise the text is emitted again.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The key passed here must match the one given to composableLambdaInstance for
                // lambda2, so traces line up with that instance.
                traceEventStart(-1733332487, changed, -1, "velrato.android.compose.interactivecards.ComposableSingletons\$ExpandableCardKt.lambda-2.<anonymous> (ExpandableCard.kt:126)")
            }
            // Start, end and bottom share the keyline1 inset; top is left at zero.
            Text(
                text = "This is the expanded content.",
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.keyline1),
                    end = dimensionResource(R.dimen.keyline1),
                    bottom = dimensionResource(R.dimen.keyline1)
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
