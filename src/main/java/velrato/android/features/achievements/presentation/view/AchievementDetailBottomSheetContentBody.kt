/*
 * Renders an achievement badge image above either an earned-details section or a progress section.
 * Both sit inside a box capped at 420dp tall, with a confetti burst over them when the achievement
 * is earned. The class is itself a composable lambda, so callers invoke the instance, and all its
 * inputs are fixed at construction. Only the infinite rotation transition keeps state across
 * recompositions. The image URL is the image loader's base URL plus a file name, and Coil's async
 * painter shows the local placeholder drawable while loading and on failure.
 */
package velrato.android.features.achievements.presentation.view

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.thenIf
import velrato.android.compose.extensions.keyline1
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.virtuagym.pro.huxsport.R
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

/**
 * Composable body of the achievement detail sheet; everything shown branches on
 * achievement.isAchieved, which picks image, tint, rotation, detail section and confetti together.
 */
internal class AchievementDetailBottomSheetContentBody(
    private val modifier: Modifier,
    private val achievement: Achievement,
    private val imageLoader: ImageLoader,
    private val notAchievedColor: Color,
    private val topPadding: Dp,
    private val dateFormatter: DateFormatter,
    private val context: Context,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val backgroundColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // KonfettiView fills this Box, so it is drawn over the column within the same
        // height-capped bounds.
        Box(modifier = Modifier.heightIn(max = 420.dp)) {
            Column(
                modifier = modifier
                    .align(Alignment.Center)
                    .padding(bottom = keyline1())
            ) {
                // Builds "<base>/images/achievements/<thumb>". Since the thumb goes straight after
                // a slash, a leading slash in it would double up. Every unachieved item uses the
                // same not_achieved.png, whatever its definition.
                val imageRequest = imageLoader.platformUrl.getBaseUrl() +
                    "/images/achievements/" +
                    (if (achievement.isAchieved) achievement.definition.thumb else "not_achieved.png")
                // Placeholder and error use the same drawable, so a failed load looks the same as
                // one still in progress.
                val profileImageFallbackPlaceholder = painterResource(id = R.drawable.achievement_placeholder)
                val profileImageFallbackError = painterResource(id = R.drawable.achievement_placeholder)
                val profileImagePainter = rememberAsyncImagePainter(
                    model = imageRequest,
                    placeholder = profileImageFallbackPlaceholder,
                    error = profileImageFallbackError,
                    contentScale = ContentScale.Crop,
                )
                // Color.Unspecified lets Icon draw the painter's own colors. Any other value tints
                // every pixel, so unachieved badges render as a flat notAchievedColor silhouette.
                val achievementColor = if (achievement.isAchieved) Color.Unspecified else notAchievedColor
                // The transition runs from the first composition even for unachieved items,
                // although rotation is read only when achieved.
                val infiniteTransition = rememberInfiniteTransition(label = "")
                // A 5000 ms linear tween gives a constant 72 degrees per second. Each cycle
                // restarts at 0, which looks seamless because 360 and 0 degrees match.
                val rotation by infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 5000, easing = LinearEasing)
                    ),
                    label = "",
                )
                // Clip comes before padding, so the top padding lies inside the 200dp circle. It
                // shrinks the painted image rather than moving the circle.
                val avatarModifier = Modifier
                    .size(200.dp)
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = topPadding)
                // Achieved badges keep spinning around their vertical axis
                Icon(
                    painter = profileImagePainter,
                    contentDescription = "profile_photo_action",
                    modifier = avatarModifier.thenIf(achievement.isAchieved) {
                        // Reading rotation inside the graphicsLayer lambda keeps the per-frame
                        // change in the layer phase, so the Column does not recompose every frame.
                        graphicsLayer { rotationY = rotation }
                    },
                    tint = achievementColor,
                )
                val primaryColor = this@AchievementDetailBottomSheetContentBody.primaryColor
                val secondaryColor = this@AchievementDetailBottomSheetContentBody.secondaryColor
                // Exactly one detail section is shown. Both get the primary and secondary colors,
                // but only the achieved one gets the formatter and context, and only the
                // in-progress one gets the background and not-achieved colors.
                when (achievement.isAchieved) {
                    true -> AchievementDetailAchieved(
                        Modifier.align(Alignment.CenterHorizontally),
                        achievement,
                        dateFormatter,
                        context,
                        primaryColor,
                        secondaryColor,
                    )
                    false -> AchievementDetailInProgress(
                        Modifier.align(Alignment.CenterHorizontally),
                        achievement,
                        backgroundColor,
                        notAchievedColor,
                        primaryColor,
                        secondaryColor,
                    )
                }
            }
            // Confetti is composed only for achieved items and, as the Box's later child, draws
            // over the column.
            if (achievement.isAchieved) {
                val colors = listOf(16572810, 16740973, 16003181, 11832815)
                // The emitter releases at most 100 particles within 100 ms, starting at half the
                // width and 30% down the view.
                val particles = Party(
                    colors = colors,
                    position = Position.Relative(0.5, 0.3),
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                )
                KonfettiView(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    parties = listOf(particles),
                    updateListener = null,
                )
            }
        }
    }
}
