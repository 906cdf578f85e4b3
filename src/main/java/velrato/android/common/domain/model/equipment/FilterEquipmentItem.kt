/*
 * Holds one equipment filter option with its key, display name and mutable selection flag, and
 * exposes the title resources for the all and none options.
 */
package velrato.android.common.domain.model.equipment

import velrato.android.virtuagym.pro.huxsport.R

import java.io.Serializable

data class FilterEquipmentItem(
    val key: String,
    val name: String,
    var isSelected: Boolean
) : Serializable {
    /**
     * The equipment this filter item stands for, by its key.
     */
    val equipment: String get() = key

    companion object {
        @JvmField
        val titleAllResId: Int = R.string.filter_option_all_equipment
        @JvmField
        val titleNoneResId: Int = R.string.filter_option_equipment_none
    }
}
