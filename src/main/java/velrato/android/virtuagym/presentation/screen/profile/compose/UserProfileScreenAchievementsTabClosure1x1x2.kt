/*
 * Builds a lazy-list item holding one row of three stat cards, for calories, distance and
 * duration, from left to right. Each card gets its badge image URL from its stat through the image
 * loader. Its click handler passes the view model, the stat and a fixed position to
 * SelectProfileStatAction.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStat
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel

internal class UserProfileScreenAchievementsTabClosure1x1x2(
    private val calories: ProfileStat.Calories,
    private val loader: ImageLoader,
    private val viewModel: UserProfileViewModel,
    private val distance: ProfileStat.Distance,
    private val duration: ProfileStat.Duration
) {
    fun invoke(): @Composable() (LazyItemScope.() -> Unit) = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Each card has weight 1f, so the three split the row width equally and SpaceEvenly
            // has no leftover space to spread; remember keyed on the view model and the stat keeps
            // one handler across recompositions until either key changes.
            StatCard(
                modifier = Modifier.weight(1f),
                stat = calories,
                imageUrl = calories.buildBadgeImageUrl(loader),
                onClick = remember(viewModel, calories) { SelectProfileStatAction(viewModel, calories, 0) as () -> Unit }
            )

            // Position 1 marks distance, after calories at 0 and before duration at 2.
            StatCard(
                modifier = Modifier.weight(1f),
                stat = distance,
                imageUrl = distance.buildBadgeImageUrl(loader),
                onClick = remember(viewModel, distance) { SelectProfileStatAction(viewModel, distance, 1) as () -> Unit }
            )

            StatCard(
                modifier = Modifier.weight(1f),
                stat = duration,
                imageUrl = duration.buildBadgeImageUrl(loader),
                onClick = remember(viewModel, duration) { SelectProfileStatAction(viewModel, duration, 2) as () -> Unit }
            )
        }
    }
}
