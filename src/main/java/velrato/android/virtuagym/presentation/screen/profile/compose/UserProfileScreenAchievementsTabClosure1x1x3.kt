/*
 * Builds the content of one lazy-list row of achievements, where the item index selects which
 * three achievements the row shows. Each slot draws an AchievementCard with the shared image
 * loader, view model, date formatter and progress bar colour. A Spacer takes the slot when the
 * list has run out.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel

internal class UserProfileScreenAchievementsTabClosure1x1x3(
    private val progressBarColor: Long,
    private val dateFormatter: DateFormatter,
    private val imageLoader: ImageLoader,
    private val state: UserProfileState,
    private val viewModel: UserProfileViewModel
) {
    // Each row shows three achievements; empty slots are filled with spacers.
    fun invoke(): @Composable() (LazyItemScope.(Int) -> Unit) = { index ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Row index 2 reads achievements 6, 7 and 8; with 7 achievements only index 6 exists,
            // so the second and third slots become spacers.
            repeat(3) { columnIndex ->
                val achievement = state.achievements.getOrNull(3 * index + columnIndex)
                // Cards and spacers get the same weight, so a short last row keeps each card at
                // one third of the width.
                val modifier = Modifier.weight(1f)
                if (achievement != null) {
                    // The progress bar colour is stored as a Long and toULong keeps its bits
                    // unchanged, so it must already hold packed colour bits.
                    AchievementCard(
                        modifier = modifier,
                        achievement = achievement,
                        imageLoader = imageLoader,
                        model = viewModel,
                        progressBarColor = Color(progressBarColor.toULong()),
                        dateFormatter = dateFormatter
                    )
                } else {
                    Spacer(modifier = modifier)
                }
            }
        }
    }
}
