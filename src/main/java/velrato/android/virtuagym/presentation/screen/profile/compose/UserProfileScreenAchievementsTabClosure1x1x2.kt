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

/**
 * Builds the lazy-list item that shows the calories, distance and duration stat cards side by
 * side.
 */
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
            val stat1 = calories
            StatCard(
                modifier = Modifier.weight(1f),
                stat = stat1,
                imageUrl = stat1.buildBadgeImageUrl(loader),
                onClick = remember(viewModel, stat1) { SelectProfileStatAction(viewModel, stat1, 0) as () -> Unit }
            )

            val stat2 = distance
            StatCard(
                modifier = Modifier.weight(1f),
                stat = stat2,
                imageUrl = stat2.buildBadgeImageUrl(loader),
                onClick = remember(viewModel, stat2) { SelectProfileStatAction(viewModel, stat2, 1) as () -> Unit }
            )

            val stat3 = duration
            StatCard(
                modifier = Modifier.weight(1f),
                stat = stat3,
                imageUrl = stat3.buildBadgeImageUrl(loader),
                onClick = remember(viewModel, stat3) { SelectProfileStatAction(viewModel, stat3, 2) as () -> Unit }
            )
        }
    }
}
