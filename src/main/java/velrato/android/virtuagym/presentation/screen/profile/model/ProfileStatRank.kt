/*
 * Defines ordered badge tiers, each with a label resource and one inclusive range per statistic:
 * calories, kilometres and minutes. ProfileStat picks the first tier whose range for its statistic
 * holds the value.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.virtuagym.pro.huxsport.R

public enum class ProfileStatRank(
    public val rankResId: Int,
    public val burntCaloriesRange: IntRange,
    public val kmTravelledRange: IntRange,
    public val minutesExercisedRange: IntRange
) {
    /**
     * In every column the ranges are contiguous and do not overlap from 0 upward, so any value
     * from 0 to Int.MAX_VALUE falls in exactly one tier, and negative values fall in none.
     */
    NO_RANKING(
        R.string.profile_stat_rank_no_rank,
        0..1999,
        0..4,
        0..249
    ),
    WOOD(
        R.string.profile_stat_rank_wood,
        2000..2999,
        5..14,
        250..349
    ),
    STONE(
        R.string.profile_stat_rank_stone,
        3000..4999,
        15..24,
        350..449
    ),
    IRON(
        R.string.profile_stat_rank_iron,
        5000..24999,
        25..49,
        450..1499
    ),
    BRONZE(
        R.string.profile_stat_rank_bronze,
        25000..49999,
        50..149,
        1500..4999
    ),
    SILVER(
        R.string.profile_stat_rank_silver,
        50000..74999,
        150..274,
        5000..7499
    ),
    GOLD(
        R.string.profile_stat_rank_gold,
        75000..99999,
        275..499,
        7500..9999
    ),
    DIAMOND(
        R.string.profile_stat_rank_diamond,
        100000..149999,
        500..999,
        10000..19999
    ),
    /**
     * The top tier is open-ended up to Int.MAX_VALUE, so 1200 km or 20000 minutes both land here.
     */
    RUBY(
        R.string.profile_stat_rank_ruby,
        150000..Int.MAX_VALUE,
        1000..Int.MAX_VALUE,
        20000..Int.MAX_VALUE
    )
}
