/*
 * Holds a coach membership as a raw type name plus a client limit, and derives a tier from the
 * name's suffix. The Type enum gives each tier a fixed client limit, an Android product name and a
 * short lowercase name. Each paid product name ends with the suffix the type getter checks, so
 * feeding it back as typeName yields the same tier.
 */
package velrato.android.common.domain.model.club

class CoachMembership(val typeName: String, val maxClients: Int) {

    /**
     * Computed on each read: a name ending in _v1_silver, _v1_gold or _v1_diamond gives that tier,
     * and anything else, including "free", gives FREE.
     */
    val type: Type
        get() {
            if (typeName.endsWith("_v1_silver")) {
                return Type.SILVER
            } else if (typeName.endsWith("_v1_gold")) {
                return Type.GOLD
            } else if (typeName.endsWith("_v1_diamond")) {
                return Type.DIAMOND
            }
            return Type.FREE
        }

    enum class Type {
        FREE, SILVER, GOLD, DIAMOND;

        companion object

        /**
         * Fixed per tier and separate from the instance's maxClients, which comes from the data;
         * e.g. GOLD is always 20 here, whatever limit was stored.
         */
        val maxClients: Int
            get() = when (this) {
                FREE -> 3
                SILVER -> 10
                GOLD -> 20
                DIAMOND -> 50
            }

        /**
         * FREE has a plain name with no tier suffix, so it maps back to FREE only through the
         * getter's fallback.
         */
        val androidTechnicalName: String
            get() = when (this) {
                FREE -> "free"
                SILVER -> "virtuagym.subscription.android_coach_membership_v1_silver"
                GOLD -> "virtuagym.subscription.android_coach_membership_v1_gold"
                DIAMOND -> "virtuagym.subscription.android_coach_membership_v1_diamond"
            }

        val simpleName: String
            get() = when (this) {
                FREE -> "free"
                SILVER -> "silver"
                GOLD -> "gold"
                DIAMOND -> "diamond"
            }
    }
}
