/*
 * Shows an achievement's details inside a modal bottom sheet. The entry composable reads colours,
 * spacing and the current Context in composition, sets up back-press and dismiss handling, and
 * passes these values to a body content object that it gives to DefaultModalBottomSheet. Closing
 * always goes through the supplied coroutine scope, because hiding the sheet suspends until its
 * animation ends. Two more composables draw the sheet's contents: one for an achieved state
 * (badge, title, optional description, formatted date) and one for an in-progress state (animated
 * bar, title, category, percentage).
 */
package velrato.android.features.achievements.presentation.view

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.theme.typography
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AchievementDetailBottomSheetContent(
    modifier: Modifier = Modifier,
    achievement: Achievement,
    imageLoader: ImageLoader,
    progressColor: Color,
    dateFormatter: DateFormatter,
    bottomSheetState: SheetState,
    scope: CoroutineScope,
    onDismissRequest: () -> Unit
) {
    // Captured here because the body needs a Context to format the achievement date, and
    // LocalContext can only be read during composition.
    val featureContext = LocalContext.current
    val background = colorResource(R.color.off_white)
    val descriptionColor = colorResource(R.color.fg_text_secondary)
    val dateColor = colorResource(R.color.fg_text_quaternary)
    // Passed to the body as the sheet's bottom padding. Resolved here because keyline1() is a
    // composable call.
    val bottomPadding = keyline1()

    // The handler is enabled only while the sheet is visible. When the sheet is hidden, back
    // presses go to other handlers. On this path the sheet is only hidden; onDismissRequest is not
    // called here.
    BackHandler(bottomSheetState.isVisible) {
        scope.launch(block = AchievementDetailBottomSheetContentHideSheetClosure(bottomSheetState))
    }

    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion runs once the hide job finishes, whether it completes or is
                // cancelled. So the caller's callback fires only after the sheet's hide animation
                // has ended.
                onDismissRequest()
            }
        },
        content = AchievementDetailBottomSheetContentBody(
            modifier,
            achievement,
            imageLoader,
            background,
            bottomPadding,
            dateFormatter,
            featureContext,
            descriptionColor,
            dateColor,
            progressColor
        )
    )
}

@Composable
fun AchievementDetailAchieved(
    modifier: Modifier,
    achievement: Achievement,
    dateFormatter: DateFormatter,
    context: Context,
    descriptionColor: Color,
    dateColor: Color
) {
    // Fixed at 56×14 dp. The caller's modifier is reused for every element in this function, so
    // anything it adds, such as padding, is applied to each one.
    Icon(
        painter = painterResource(R.drawable.achievement_shadow_large),
        contentDescription = stringResource(R.string.achievements_title),
        modifier = modifier
            .padding(bottom = labelSpacing())
            .width(56.dp)
            .height(14.dp)
    )

    // Titles longer than two lines are cut off.
    Text(
        text = achievement.title,
        modifier = modifier
            .padding(horizontal = contentSpacing())
            .padding(top = 0.dp, bottom = contentSpacing()),
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = typography.headlineLarge.copy(fontWeight = FontWeight.SemiBold)
    )

    // When there is no description, neither the text nor its bottom spacing is emitted.
    achievement.description?.let {
        Text(
            text = it,
            modifier = modifier
                .padding(horizontal = keyline1())
                .padding(top = 0.dp, bottom = contentSpacing()),
            color = descriptionColor,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium
        )
    }

    Text(
        text = dateFormatter.formatDayLabel(context, achievement.timestamp),
        modifier = modifier,
        color = dateColor,
        style = typography.bodyMedium
    )
}

/**
 * The suppression covers the literal 500 ms animation duration below.
 */
@Suppress("MagicNumber")
@Composable
fun AchievementDetailInProgress(
    modifier: Modifier,
    achievement: Achievement,
    progressColor: Color,
    backgroundBrush: Color,
    descriptionColor: Color,
    dateColor: Color
) {
    // Alignment.Start places each child at the leading edge. TextAlign.Center only centres lines
    // within a Text's own width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier.height(keyline1()))

        // remember keeps the value across recompositions. It starts at 0, so the bar fills from
        // empty.
        val progress = remember { mutableFloatStateOf(0f) }
        // Keyed on Unit, so the effect starts once when this composable enters composition and is
        // not restarted on recomposition. It receives the progress state and the achievement.
        LaunchedEffect(Unit, AchievementDetailBottomSheetContentAchievementDetailInProgressClosure(progress, achievement))
        // Any change to progress is animated linearly over 500 ms. For example, going from 0 to
        // 0.4 passes 0.2 at 250 ms.
        val animatedProgress by animateFloatAsState(
            targetValue = progress.floatValue,
            animationSpec = tween(
                durationMillis = 500,
                easing = LinearEasing
            ),
            label = ""
        )

        // The lambda form defers reading the animated value to drawing. A gap of 0 and an empty
        // stop indicator give one continuous bar. Its rounded ends come from the clip, not the
        // Butt cap.
        LinearProgressIndicator(
            progress = { animatedProgress },
            modifier = modifier
                .clip(RoundedCornerShape(labelSpacing()))
                .height(contentSpacing())
                .width(dimensionResource(R.dimen.keyline_2_minus_8dp)),
            color = progressColor,
            trackColor = backgroundBrush,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )

        Text(
            text = achievement.title,
            modifier = modifier
                .padding(horizontal = contentSpacing())
                .padding(top = 0.dp, bottom = contentSpacing()),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = typography.headlineLarge.copy(fontWeight = FontWeight.SemiBold)
        )

        Text(
            text = achievement.category,
            modifier = modifier
                .padding(horizontal = keyline1())
                .padding(top = 0.dp, bottom = contentSpacing()),
            color = descriptionColor,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium
        )

        // This reads achievement.progress directly, so the percentage shows its final value at
        // once while the bar is still animating.
        Text(
            text = stringResource(R.string.completed_percentage, achievement.progress),
            modifier = modifier,
            color = dateColor,
            style = typography.bodyMedium
        )
    }
}
