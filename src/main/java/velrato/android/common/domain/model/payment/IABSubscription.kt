package velrato.android.common.domain.model.payment

import velrato.android.common.domain.model.club.CoachMembership

/**
 * Enum representing all the possible SKUs for which subscriptions can be purchased.
 */
enum class IABSubscription private constructor(val sku: String) {

    /**
     * This SKU is the reserved Google Play test product that always reports a successful purchase.
     */
    TEST_PURCHASED("android.test.purchased"),

    // FIT subscriptions.
    MONTHLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.month"),
    QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.quarter"),
    YEARLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.year"),
    /**
     * Free trial SKUs are distinct products; the food one ends in "ft" rather than "freetrial".
     */
    FREE_TRIAL_QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.quarter.freetrial"),

    // FOOD trackers subscriptions.
    MONTHLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.month"),
    QUARTERLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.quarter"),
    YEARLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.year"),
    FREE_TRIAL_QUARTERLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.quarter.ft"),

    // COACHING subscriptions.
    MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU(CoachMembership.Type.SILVER.androidTechnicalName),
    MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU(CoachMembership.Type.GOLD.androidTechnicalName),
    MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU(CoachMembership.Type.DIAMOND.androidTechnicalName);

    companion object {

        /**
         * The signature prefix for a Pro user.
         */
        const val SIGNATURE_PREFIX_PRO_SUBSCRIPTION = "user_id-"

        /**
         * The signature prefix for a coaching membership.
         */
        const val SIGNATURE_PREFIX_COACHING_MEMBERSHIP_SUBSCRIPTION = "club_id-"
    }
}
