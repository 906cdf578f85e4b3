/*
 * Draws the leaderboard's top three as a podium: second place on the left, third on the right and
 * first in the centre, each with a round avatar, a trophy icon and a first name. Podium picks each
 * entry by index, sets its sizes and passes it to PodiumItem. PodiumItem loads the avatar, stacks
 * the three pieces and makes them clickable. An empty place still keeps its slot but shows a
 * fallback avatar, a dash and takes no taps. For a filled place, a tap on any of its pieces sends
 * the entry's userId to onUserClicked.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.theme.typography
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Entries are read by index, so topThree is taken to be in rank order. With fewer than three,
 * getOrNull leaves the later places empty, and items past the third are ignored.
 */
@Composable
fun Podium(
    topThree: List<LeaderboardEntry>,
    imageLoader: ImageLoader,
    onUserClicked: (Int) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Sizes come from the full screen width, not from the Box's width after its 16dp padding on
    // each side.
    val screenWidth = configuration.screenWidthDp.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // On a 360dp screen this gives 108dp for second and third and 144dp for first. That is
        // 360dp in all against 328dp of room, so the centre item overlaps its neighbours, and it
        // is drawn above them because it is declared last.
        val avatarSize = screenWidth * 0.3f

        // 2ND PLACE
        PodiumItem(
            modifier = Modifier.align(Alignment.BottomStart),
            entry = topThree.getOrNull(1),
            imageLoader = imageLoader,
            trophyIcon = R.drawable.ic_trophy_two,
            avatarSize = avatarSize,
            onUserClicked = onUserClicked
        )

        // 3RD PLACE
        PodiumItem(
            modifier = Modifier.align(Alignment.BottomEnd),
            entry = topThree.getOrNull(2),
            imageLoader = imageLoader,
            trophyIcon = R.drawable.ic_trophy_three,
            avatarSize = avatarSize,
            onUserClicked = onUserClicked
        )

        // 1ST PLACE (larger and highlighted)
        PodiumItem(
            modifier = Modifier.align(Alignment.BottomCenter),
            entry = topThree.getOrNull(0),
            imageLoader = imageLoader,
            trophyIcon = R.drawable.ic_trophy_one,
            avatarSize = screenWidth * 0.4f,
            trophySize = 52.dp,
            trophyOffsetY = (-26).dp,
            highlighted = true,
            onUserClicked = onUserClicked
        )
    }
}

/**
 * trophySize and trophyOffsetY default to 40dp and -20dp, and Podium passes 52dp and -26dp for
 * first place. In both cases the trophy moves up by half its height, toward the avatar's bottom
 * edge.
 */
@Composable
fun PodiumItem(
    modifier: Modifier,
    entry: LeaderboardEntry?,
    imageLoader: ImageLoader,
    trophyIcon: Int,
    avatarSize: Dp,
    trophySize: Dp = 40.dp,
    trophyOffsetY: Dp = (-20).dp,
    highlighted: Boolean = false,
    onUserClicked: ((Int) -> Unit)?,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val fallbackAvatarRes = R.drawable.avatar_fallback

        // Only a non-null entry starts a network load; an empty place uses a local drawable.
        val imagePainter = if (entry == null) {
            painterResource(id = fallbackAvatarRes)
        } else {
            // If the thumbnail fails to load, the gender-neutral icon is shown in its place.
            rememberAsyncImagePainter(
                model = imageLoader.getThumbUrl(entry.avatar, ImageQualityPath.CHALLENGE_PODIUM_USER_600_600),
                error = painterResource(id = R.drawable.ic_gender_neutral),
            )
        }

        // The white border is 4dp only when highlighted and 0dp for the others.
        Image(
            painter = imagePainter,
            contentDescription = "leaderboard avatar",
            modifier = Modifier
                .then(if (entry != null) {
                    // The ripple is unbounded with a radius of half the avatar size, so the press
                    // effect is round. The click lambda is remembered with entry and onUserClicked
                    // as keys, so it is rebuilt only when one of them changes.
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = avatarSize / 2),
                            onClick = remember(entry, onUserClicked) { { onUserClicked?.invoke(entry.userId) } }
                        )
                } else Modifier)
                .clipToBounds()
                .size(avatarSize)
                .clip(CircleShape)
                .border(
                    width = if (highlighted) 4.dp else 0.dp,
                    color = Color.White,
                    shape = CircleShape
                ),
            contentScale = ContentScale.Crop,
        )

        val painter: Painter = painterResource(id = trophyIcon)
        Image(
            painter = painter,
            contentDescription = "trophy",
            modifier = Modifier.size(trophySize).offset(y = trophyOffsetY).then(
                if (entry != null) {
                    // This handler calls the same callback as the avatar but uses the default
                    // indication. If onUserClicked is null, taps still register but do nothing.
                    Modifier.clickable(onClick = remember(entry, onUserClicked) { { onUserClicked?.invoke(entry.userId) } })
                } else Modifier
            )
        )

        // First word of the name, or a dash for an empty podium place
        val name = entry?.name?.split(" ")?.firstOrNull() ?: "-"

        // For a non-null entry with a null name this shows a dash. A name that starts with a space
        // gives empty text, because split's first element is then empty.
        Text(
            text = name,
            color = colorResource(R.color.fg_text_primary),
            style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
            modifier = Modifier.offset(y = (-16).dp).then(
                if (entry != null) {
                    // The -16dp offset pulls the name up toward the raised trophy.
                    Modifier.clickable(onClick = remember(entry, onUserClicked) { { onUserClicked?.invoke(entry.userId) } })
                } else Modifier
            )
        )
    }
}
