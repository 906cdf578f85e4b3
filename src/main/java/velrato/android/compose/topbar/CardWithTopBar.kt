/*
 * Lays out a Material 3 card that fills its parent, with 16 dp padding, 6 dp elevation and 16 dp
 * rounded corners. Inside, a fixed-height top bar sits above the body. Callers pass two slot
 * lambdas: one is drawn inside the bar's Box and the other in the Column below it.
 */
package velrato.android.compose.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun CardWithTopBar(
    topBarContent: @Composable BoxScope.() -> Unit,
    cardContent: @Composable ColumnScope.() -> Unit,
) {
    // Padding comes after fillMaxSize, so the card first fills its parent and is then inset by 16
    // dp on every side; for example, a 360 dp wide parent leaves a 328 dp wide card.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        ),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column {
            // The bar is always full width and 68 dp tall, with its background from the
            // bg_primary_light_secondary_dark colour resource; topBarContent runs in this Box's
            // scope, so it can use align.
            Box(
                content = topBarContent,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .background(colorResource(id = R.color.bg_primary_light_secondary_dark))
            )

            // The body comes after the Box in the Column, so it starts directly under the 68 dp
            // bar and gets this Column's ColumnScope.
            cardContent()
        }
    }
}
