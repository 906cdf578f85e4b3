/*
 * When kind is not 0, toggles the height dialog between centimetres and inches and stores the
 * height in both units on the fragment. The fragment holds the shared state: the current unit,
 * both heights and the binding. This listener writes the new unit and both heights before calling
 * updatePickers, so the pickers redraw from the new values. setupUnitToggleButton runs last, after
 * either branch, to reflect the switched unit.
 */
package userdialog

import android.view.View
import velrato.android.common.presentation.dialog.UserHeightDialogFragment

class UserHeightClickListener(
    val fragment: UserHeightDialogFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                this.fragment.listener
            }
            else -> {
                var heightToLoad: Int
                val currentHeightUnit = this.fragment.currentHeightUnit
                val cm = velrato.android.common.data.unit.HeightUnit.CM
                if (currentHeightUnit == cm) {
                    val binding = this.fragment.binding
                    val metricPickerValue = binding.cmPicker.inputValue.toInt()
                    heightToLoad = this.fragment.getTotalInches()
                    val currentHeightInCm = this.fragment.currentHeightInCm
                    // The fragment's inch total is kept when the cm value is unchanged, so
                    // switching back and forth does not truncate it again. Otherwise the new cm
                    // value is converted; for example, a toInch result of 70.9 becomes 70 through
                    // toInt.
                    if (metricPickerValue == currentHeightInCm.value) {
                        // no-op
                    } else {
                        val converter = velrato.android.common.domain.conversion.LengthConverter
                        heightToLoad = converter.toInch(metricPickerValue.toFloat()).toInt()
                    }
                    val inch = velrato.android.common.data.unit.HeightUnit.INCH
                    this.fragment.currentHeightUnit = inch
                    this.fragment.currentHeightInCm =
                        velrato.android.common.data.unit.Height(metricPickerValue, cm)
                    this.fragment.currentHeightInInch =
                        velrato.android.common.data.unit.Height(heightToLoad, inch)
                    this.fragment.updatePickers()
                } else {
                    heightToLoad = this.fragment.getTotalInches()
                    val binding = this.fragment.binding
                    var metricPickerValue = binding.cmPicker.inputValue.toInt()
                    val currentHeightInInch = this.fragment.currentHeightInInch
                    // Same rule in reverse: the cm picker value is kept while the inch total
                    // matches the stored one. Only a changed total is converted to centimetres and
                    // truncated.
                    if (heightToLoad == currentHeightInInch.value) {
                        // no-op
                    } else {
                        val converter = velrato.android.common.domain.conversion.LengthConverter
                        val inches = this.fragment.getTotalInches()
                        metricPickerValue = converter.toCentimeters(inches.toFloat()).toInt()
                    }
                    this.fragment.currentHeightUnit = cm
                    this.fragment.currentHeightInCm =
                        velrato.android.common.data.unit.Height(metricPickerValue, cm)
                    this.fragment.currentHeightInInch =
                        velrato.android.common.data.unit.Height(
                            heightToLoad,
                            velrato.android.common.data.unit.HeightUnit.INCH,
                        )
                    this.fragment.updatePickers()
                }
                this.fragment.setupUnitToggleButton()
            }
        }
    }
}
