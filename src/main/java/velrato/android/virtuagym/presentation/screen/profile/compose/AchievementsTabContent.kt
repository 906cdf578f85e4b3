/*
 * Builds the achievements tab as rows of a lazy list, reading the screen state once per call. It
 * adds a placeholder row while the profile loads and a stats row once it has loaded. When badges
 * are shown, it adds a header row and then one row for every three badges. The view model and
 * image loader are passed on to the row builders.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.lazy.LazyListScope
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStat
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel

class AchievementsTabContent(
    val accentColor: Long,
    val dateFormatter: DateFormatter,
    val imageLoader: ImageLoader,
    val state: UserProfileState,
    val viewModel: UserProfileViewModel,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val userProfileResult = state.userProfileResult
        // Loading gives one placeholder row in the accent colour and Success gives one stats row.
        // Any other result adds no row here, so the badge section can stand alone.
        if (userProfileResult is ApiResult.Loading) {
            scope.item(content = UserProfileScreenAchievementsTabClosure1x1x1(accentColor.toULong()).invoke())
        } else if (userProfileResult is ApiResult.Success) {
            val data = userProfileResult.data
            // Totals the profile lacks count as 0, so each stat always has a number to show.
            val calories = ProfileStat.Calories(data.totalKcal ?: 0L)
            val distance = ProfileStat.Distance(data.totalKm ?: 0L)
            val duration = ProfileStat.Duration(data.totalMin ?: 0L)
            scope.item(
                content = UserProfileScreenAchievementsTabClosure1x1x2(calories, imageLoader, viewModel, distance, duration).invoke()
            )
        }
        // The row count is size divided by 3, rounded up: 7 badges give (7 + 2) / 3 = 3 rows, the
        // last holding one badge. 0 badges give 0 rows, which leaves only the header.
        if (state.showBadges) {
            scope.item(content = UserProfileScreenBadgesHeaderLambda)
            // Badges are laid out three per row.
            scope.items(
                count = (state.badges.size + 2) / 3,
                itemContent = UserProfileScreenAchievementsTabClosure1x1x3(accentColor, dateFormatter, imageLoader, state, viewModel).invoke()
            )
        }
    }
}
