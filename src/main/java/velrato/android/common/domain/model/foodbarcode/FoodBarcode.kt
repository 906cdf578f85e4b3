/*
 * Describes a barcode tied to a local food row, with a dirty flag, as a syncable object whose hash
 * and text form are written by hand.
 */
package velrato.android.common.domain.model.foodbarcode

import velrato.android.common.domain.sync.movetolibrary.SyncableObject

data class FoodBarcode(
    val isDirty: Boolean,
    val barcode: String,
    val localFoodId: Long
) : SyncableObject() {

    // Hash and text form list the fields as barcode, localFoodId, isDirty.
    override fun hashCode(): Int {
        // Example: barcode "A", localFoodId 5 and isDirty false give ("A".hashCode() * 31 + 5) *
        // 31 + 1237, since false hashes to 1237.
        var result = barcode.hashCode()
        result = result * 31 + localFoodId.hashCode()
        return result * 31 + isDirty.hashCode()
    }

    override fun toString(): String =
        "FoodBarcode(barcode=$barcode, localFoodId=$localFoodId, isDirty=$isDirty)"
}
