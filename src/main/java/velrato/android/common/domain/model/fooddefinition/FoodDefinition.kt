/*
 * Holds one food entry as a syncable object, with local and remote ids, name, energy, ownership,
 * nutrition values, barcodes, portions, image data and the dirty, deleted and edit timestamp sync
 * fields.
 */
package velrato.android.common.domain.model.fooddefinition

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.sync.movetolibrary.SyncableObject

/**
 * localId, image, imageBitmap, isDirty, timestampEdit and portions are var, so they can change
 * after construction. isReported has a default but portions after it does not, so callers must
 * name portions. The generated equals compares imageBitmap by array reference.
 */
data class FoodDefinition(
    var localId: Long?,
    val remoteId: String?,
    val name: String,
    var image: String?,
    val kcal: Double,
    val userIdOwner: Int,
    val clubId: Int,
    val nutritionValues: ArrayList<*>,
    val isVerified: Boolean,
    val isAllowedToAddOrEdit: Boolean,
    val type: Int,
    val mealProducts: String?,
    val groupCode: Int?,
    val dbId: Int?,
    val brand: String?,
    val description: String?,
    val searchField: String?,
    val urlId: String?,
    val barcodes: List<FoodBarcode>,
    var imageBitmap: ByteArray?,
    var isDirty: Boolean,
    val isDeleted: Boolean,
    var timestampEdit: Timestamp,
    val isReported: Boolean = false,
    var portions: List<FoodPortion>
) : SyncableObject() {
    companion object
}
