/*
 * Holds reusable composable lambdas for the AI workout chat screen: a bold beta label and the
 * coach's round profile picture, both meant for a Row, a send icon, and a pending coach reply. The
 * pending reply has two layers. coachMessagePlaceholder draws a loading CoachMessageRow with empty
 * text inside an animated-visibility scope. coachMessagePlaceholderItem wraps it as a lazy-list
 * item that starts hidden and turns visible once, so the placeholder slides in horizontally
 * instead of just appearing.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.compose.extensions.ExtensionsLambda
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Has a RowScope receiver, so it must be invoked from inside a Row. The end padding of one keyline
 * separates it from whatever follows in that row.
 */
internal val betaLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(id = R.string.beta),
            modifier =
                Modifier.padding(end = dimensionResource(id = R.dimen.keyline1)),
            color = colorResource(id = R.color.fg_text_quaternary),
            style =
                typography.bodySmall.copy(fontWeight = FontWeight.Bold),
        )
    }

/**
 * Centers itself vertically through the RowScope align modifier. The padding is applied before
 * clip and size, so only the 32 dp image is cut to a circle and the spacing stays outside it.
 */
internal val welriNexPicture: @Composable RowScope.() -> Unit =
    {
        Image(
            painter = rememberAsyncImagePainter(model = R.drawable.ai_coach_profile_picture),
            contentDescription = "coach_profile_picture",
            modifier =
                Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(end = dimensionResource(id = R.dimen.content_spacing))
                    .clip(shape = CircleShape)
                    .size(32.dp),
        )
    }

/**
 * An empty message shown as loading stands in for the coach reply while it is still
 * pending.
 */
internal val coachMessagePlaceholder: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        CoachMessageRow(message = "", isLoading = true)
    }

/**
 * Meant for a lazy list item: the flag starts false, so AnimatedVisibility gets a false-to-true
 * change to animate rather than composing already shown.
 */
internal val coachMessagePlaceholderItem: @Composable LazyItemScope.() -> Unit =
    {
        var visibilityState = remember {
            mutableStateOf(false)
        }
        // Becomes visible after the first composition so the slide-in animation runs.
        LaunchedEffect(Unit) {
            // The Unit key never changes, so this runs once each time the item enters composition
            // and flips the flag only after the first frame has composed hidden.
            visibilityState.value = true
        }
        AnimatedVisibility(
            visible = visibilityState.value,
            enter = slideInHorizontally(
                animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                initialOffsetX = ExtensionsLambda(6) as (Int) -> Int,
            ),
            content = coachMessagePlaceholder,
        )
    }

/**
 * Takes no receiver, so any slot that accepts a plain composable can host it. Its tint follows the
 * content color the host provides.
 */
internal val sendIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_send),
            contentDescription = "floating_action_icon",
        )
    }
