/*
 * Models three profile statistics, each a Long total with a fixed key and a string resource. A
 * stat's rank comes from matching its total against that stat's own column of ProfileStatRank
 * ranges. The key and the rank together name a badge image under the image loader's base URL.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.pro.huxsport.R

public sealed class ProfileStat {
    public abstract val value: Long
    public abstract val nameResId: Int
    public abstract val name: String
    public abstract val rank: ProfileStatRank

    /**
     * Builds the badge path from the stat key and the lowercased enum name, so Calories(2500)
     * ranks WOOD and gives baseUrl followed by "/images/achievements/badge_calories_wood.png".
     */
    public fun buildBadgeImageUrl(
        imageLoader: ImageLoader
    ): String {
        val baseUrl = imageLoader.platformUrl.getBaseUrl()
        val imageName = name
        // Reading rank runs the subclass getter, so a value that no range covers throws here
        // before any URL is built.
        val rankName = rank.name.lowercase()
        return "$baseUrl/images/achievements/badge_${imageName}_$rankName.png"
    }

    /**
     * rank is a getter, so it is recomputed from value on each read. Tiers are checked in
     * declaration order, and the first range that holds value wins.
     */
    public data class Duration(override val value: Long) : ProfileStat() {
        override val name: String = "duration"
        override val nameResId: Int = R.string.stats_profile_minutes_exercised_new

        // Throws NoSuchElementException when no rank covers the value.
        override val rank: ProfileStatRank
            get() = ProfileStatRank.values().first { value in it.minutesExercisedRange }
    }

    public data class Calories(override val value: Long) : ProfileStat() {
        override val name: String = "calories"
        override val nameResId: Int = R.string.stats_profile_calories_burned_new

        // Throws NoSuchElementException when no rank covers the value.
        override val rank: ProfileStatRank
            get() = ProfileStatRank.values().first { value in it.burntCaloriesRange }
    }

    public data class Distance(override val value: Long) : ProfileStat() {
        override val name: String = "distance"
        override val nameResId: Int = R.string.stats_profile_distance_new

        // Throws NoSuchElementException when no rank covers the value.
        override val rank: ProfileStatRank
            get() = ProfileStatRank.values().first { value in it.kmTravelledRange }
    }
}
