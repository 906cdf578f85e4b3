/*
 * Diet goals, each with the string key that a diet entry's type field is matched against and that
 * toString returns.
 */
package velrato.android.common.domain.model.foodplan

enum class DietType(val key: String) {
    MAINTAIN_WEIGHT("maintain_weight"), GAIN_WEIGHT("gain_weight"), LOSE_WEIGHT("lose_weight"),
    GAIN_MUSCLE("muscle_gain"), CUSTOM("custom");

    override fun toString(): String {
        return key
    }

    companion object {}
}
