/*
 * When kind is not 0, switches the weight dialog between kilograms and pounds. The picker for the
 * current unit is read and its value is converted with WeightConverter. Both weights are then
 * stored on the fragment as UserWeight records tagged with the user id. Then updatePickers redraws
 * and setupUnitToggleButton refreshes the toggle.
 */
package userdialog

import android.view.View
import velrato.android.common.presentation.dialog.UserWeightDialogFragment

class UserWeightClickListener(
    val fragment: UserWeightDialogFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                this.fragment.listener
            }
            else -> {
                val currentWeightUnit = this.fragment.currentWeightUnit
                val kgUnit = velrato.android.common.data.unit.WeightUnit.KG
                // Every toggle converts the picker value anew, with no check against the stored
                // weight, so the converted side is recomputed each time.
                if (currentWeightUnit == kgUnit) {
                    val binding = this.fragment.binding
                    val weight = binding.kgPicker.inputValue
                    val converter = velrato.android.common.domain.conversion.WeightConverter
                    val lbs = converter.kgToLbs(weight)
                    val userDetails = this.fragment.userDetails
                    // The same user id from UserDetails goes into both records of the pair.
                    val userId = velrato.android.common.domain.UserDetails.getUserId().toLong()
                    val lbsUnit = velrato.android.common.data.unit.WeightUnit.LBS
                    // The unit and both weights are written before updatePickers runs, so it sees
                    // the new state.
                    this.fragment.currentWeightUnit = lbsUnit
                    this.fragment.currentWeightInKg =
                        velrato.android.common.domain.model.user.UserWeight(userId, weight, kgUnit)
                    this.fragment.currentWeightInLbs =
                        velrato.android.common.domain.model.user.UserWeight(userId, lbs, lbsUnit)
                    this.fragment.updatePickers()
                } else {
                    val binding = this.fragment.binding
                    val weightLbs = binding.lbsPicker.inputValue
                    val converter = velrato.android.common.domain.conversion.WeightConverter
                    // In this branch the pounds value from the picker is stored unchanged, and
                    // only the kilogram side is converted.
                    val kg = converter.lbsToKg(weightLbs)
                    val userDetails = this.fragment.userDetails
                    val userId = velrato.android.common.domain.UserDetails.getUserId().toLong()
                    this.fragment.currentWeightUnit = kgUnit
                    this.fragment.currentWeightInKg =
                        velrato.android.common.domain.model.user.UserWeight(userId, kg, kgUnit)
                    this.fragment.currentWeightInLbs =
                        velrato.android.common.domain.model.user.UserWeight(
                            userId,
                            weightLbs,
                            velrato.android.common.data.unit.WeightUnit.LBS,
                        )
                    this.fragment.updatePickers()
                }
                this.fragment.setupUnitToggleButton()
            }
        }
    }
}
