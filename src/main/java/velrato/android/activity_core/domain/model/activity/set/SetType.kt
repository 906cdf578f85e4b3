/*
 * Lists the two ways a set is counted, each with a numeric id and a unit suffix.
 */
package velrato.android.activity_core.domain.model.activity.set

enum class SetType(val id: Int, val unit: String) {
    REPS(id = 0, unit = "x"),
    SECONDS(id = 1, unit = "s");

    companion object {

        /**
         * Throws for any unmatched id.
         */
        fun fromId(id: Int): SetType {
            return values().find { it.id == id } ?: throw IllegalArgumentException("Unknown set type for id : $id")
        }
    }
}
