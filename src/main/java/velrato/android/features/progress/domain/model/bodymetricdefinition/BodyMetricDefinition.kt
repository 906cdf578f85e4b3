/*
 * Describes a kind of body metric, with its unit labels, the value range and step offered by a
 * picker, its sort position and two access flags; it extends SyncableObject.
 */
package velrato.android.features.progress.domain.model.bodymetricdefinition

import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.common.presentation.widget.picker.Increment

class BodyMetricDefinition(
    val type: String,
    val name: String,
    val unitType: UnitType,
    val unitMetric: String,
    val unitImperial: String,
    val order: Int,
    val defaultValue: Float,
    val min: Float,
    val max: Float,
    val increment: Increment,
    val proOnly: Boolean,
    val readOnly: Boolean
) : SyncableObject() {

    companion object {}

    /**
     * The mappers index values() by the stored number, so each value must equal its declaration
     * position.
     */
    enum class UnitType(val value: Int) {
        DIMENSION_LESS(0),
        WEIGHT(1),
        LENGTH(2),
        DURATION(3);

        companion object {}

        class UnsupportedUnitType(message: String) : Exception(message)

    }
}
