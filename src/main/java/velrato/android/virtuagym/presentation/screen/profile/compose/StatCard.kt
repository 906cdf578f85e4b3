/*
 * Renders one profile statistic as a tappable vertical card: a remotely loaded icon, an optional
 * shadow beneath it, the formatted value and its name label. The caller supplies the modifier, the
 * stat and the image URL, and a tap on the column invokes onClick. Only the stat's rank decides
 * whether the shadow is drawn. An equally sized spacer keeps the layout the same height when it is
 * not drawn.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStat
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStatRank
import velrato.android.virtuagym.pro.huxsport.R
import java.text.NumberFormat

@Composable
fun StatCard(
    modifier: Modifier,
    stat: ProfileStat,
    imageUrl: String,
    onClick: () -> Unit
) {
    // Padding is applied before clickable, so the bottom keyline gap lies outside the tap target
    // rather than inside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(bottom = keyline1())
            .clickable { onClick() },
    ) {
        // The same placeholder drawable is shown while the image loads and stays in place if
        // loading fails.
        val placeholder = painterResource(id = R.drawable.achievement_placeholder)

        // Coil loads imageUrl asynchronously and crops it to fill the 88dp square. Explicit
        // horizontal centring overrides the column's start alignment.
        Image(
            painter = rememberAsyncImagePainter(
                model = imageUrl,
                placeholder = painterResource(id = R.drawable.achievement_placeholder),
                error = placeholder,
                contentScale = ContentScale.Crop
            ),
            contentDescription = "stat_icon",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(88.dp)
                .aspectRatio(1f)
        )

        // Any rank other than NO_RANKING shows the shadow icon under the image.
        if (stat.rank != ProfileStatRank.NO_RANKING) {
            Icon(
                painter = painterResource(id = R.drawable.achievement_shadow),
                contentDescription = "stat_shadow",
                modifier = Modifier
                    .padding(bottom = labelSpacing())
                    .width(32.dp)
                    .height(contentSpacing())
                    .align(Alignment.CenterHorizontally)
            )
        } else {
            // The spacer matches the shadow's width, height and bottom padding, so the value and
            // label sit at the same vertical position whether or not the stat is ranked.
            Spacer(
                modifier = Modifier
                    .padding(bottom = labelSpacing())
                    .width(32.dp)
                    .height(contentSpacing())
            )
        }

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            // The value is formatted with the default locale's number format. For example, 12345
            // appears as "12,345" under a US English locale.
            Text(
                text = NumberFormat.getInstance().format(stat.value),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(horizontal = contentSpacing())
            )
        }

        // The stat's name comes from its string resource id and is drawn in the secondary text
        // colour below the value.
        Text(
            text = stringResource(id = stat.nameResId),
            color = colorResource(R.color.fg_text_secondary),
            style = typography.bodySmall,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}
