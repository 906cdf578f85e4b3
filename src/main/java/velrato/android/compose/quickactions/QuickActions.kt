/*
 * Lays out quick actions as a two-column grid of white cards, each showing a tinted icon above a
 * bold title and running the item's callback when tapped. QuickActions walks the list two items at
 * a time and places each pair in a row with equal weights, and ActionItem draws one card. When the
 * list has an odd number of items, the last row gets an empty, transparent box of the same size,
 * so the final card keeps half the width.
 */
package velrato.android.compose.quickactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun ActionItem(modifier: Modifier, item: QuickActionItem, tint: Color) {
    // The radius comes from a dimension resource, and this one shape is passed to the card.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.items_corner_radius))
    Card(
        modifier = modifier
            .height(76.dp)
            .background(Color.White),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(id = R.dimen.card_elevation)),
    ) {
        // The click handler sits on the inner box, which fills the card's width, so taps land on
        // the content area inside the card's rounded shape.
        Box(modifier = Modifier.clickable(onClick = item.onClick).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(keyline1Minus4Dp()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Icon(
                    painter = painterResource(id = item.iconResId),
                    contentDescription = null,
                    modifier = Modifier.width(24.dp).height(24.dp),
                    tint = tint,
                )
                Text(
                    text = stringResource(item.titleResId),
                    modifier = Modifier.padding(top = contentSpacing()),
                    color = colorResource(R.color.fg_text_primary),
                    style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}

@Composable
fun QuickActions(actions: List<QuickActionItem>, tint: Color) {
    Column(modifier = Modifier.padding(horizontal = keyline1()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Steps through the indices by two: with 5 items, i takes 0, 2 and 4, giving three rows,
        // and the last row has one card.
        for (i in actions.indices step 2) {
            Row(modifier = Modifier.fillMaxWidth().padding(bottom = contentSpacing()), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                // Each cell gets weight 1 and 4 dp of padding on the side facing its neighbour,
                // which leaves an 8 dp gap between the two columns.
                ActionItem(Modifier.weight(1f).padding(end = 4.dp), actions[i], tint)

                // True only when this row has a second item: with 5 items, i = 4 gives 5 < 5,
                // which is false.
                if (i + 1 < actions.size) {
                    ActionItem(Modifier.weight(1f).padding(start = 4.dp), actions[i + 1], tint)
                } else {
                    // The placeholder copies the card's 76 dp height and weight, so the lone card
                    // stays at half width instead of stretching across the row.
                    Box(Modifier.weight(1f).padding(start = 4.dp).height(76.dp).background(Color.Transparent))
                }
            }
        }
    }
}
