/*
 * Composable row content for one leaderboard entry, called with a ColumnScope receiver: an avatar
 * thumbnail on the left, then the entry's name taking the free width and, only when the entry is
 * not loading, displayName followed by the short fitpoints label on the right. The avatar URL goes
 * through the image loader to get the NOTIFICATION_THUMB_140_140 variant before Coil loads it. The
 * neutral gender icon fills the avatar slot both while the image loads and when loading fails.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.theme.typography
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Card content of a leaderboard row: avatar, name and, once known, the points.
 */
internal class LeaderboardTabLeaderboardItemClosure(
    val imageLoader: ImageLoader,
    val entry: LeaderboardEntry,
    val displayName: String,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The outer row fills the card width, with keyline1 padding at the sides and
        // contentSpacing above and below, and centres the avatar and texts vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = keyline1(), vertical = contentSpacing()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping before sizing gives a 32 dp circle; the same drawable as placeholder and
            // error keeps the slot filled while the image loads or after it fails.
            AsyncImage(
                model = imageLoader.getThumbUrl(
                    url = entry.avatar,
                    imageQualityPath = ImageQualityPath.NOTIFICATION_THUMB_140_140,
                ),
                contentDescription = null,
                modifier = Modifier
                    .clip(
                        shape = CircleShape,
                    )
                    .size(32.dp),
                placeholder = painterResource(id = R.drawable.ic_gender_neutral),
                error = painterResource(id = R.drawable.ic_gender_neutral),
                contentScale = ContentScale.Fit,
            )
            // Fixed 16 dp gap between the avatar and the texts.
            Spacer(modifier = Modifier.width(16.dp))
            // SpaceBetween pushes the value text to the right end, while the weighted name takes
            // whatever width is left.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Weight 1 makes the name give up width first; one clipped line keeps a long name
                // from pushing the value out of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = entry.name,
                    color = colorResource(id = R.color.fg_text_primary),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                    style = typography.bodyMedium,
                )
                // Compared with false rather than tested directly, so the value text appears only
                // once the flag is exactly false.
                if (entry.isLoading == false) {
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.fg_text_primary),
                                    fontWeight = FontWeight.Bold,
                                ),
                            ) {
                                // displayName in bold primary colour plus a trailing space, placed
                                // in the same Text as the label so both stay on one line.
                                append("$displayName ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.fg_text_secondary),
                                ),
                            ) {
                                // The short fitpoints label, taken from resources and drawn in the
                                // secondary text colour.
                                append(stringResource(R.string.fitpoints_short))
                            }
                        },
                        maxLines = 1,
                        style = typography.bodyMedium,
                    )
                }
            }
        }
    }
}
