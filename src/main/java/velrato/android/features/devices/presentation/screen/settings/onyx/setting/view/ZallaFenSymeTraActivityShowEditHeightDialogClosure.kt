package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import android.app.Dialog
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog

class ZallaFenSymeTraActivityShowEditHeightDialogClosure(val activity: ZallaFenSymeTraActivity) :
    OkCancelDialog.Listener {
    /**
     * Cancel uses cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
     */
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        with(dialog as UserHeightDialog) {
            // Spinner position 0 is centimeters, otherwise feet and inches
            val height = if (binding.heightUnitSpinner.selectedItemPosition == 0) {
                // Empty or non-numeric centimeter text publishes nothing and leaves the dialog
                // open.
                val centimeterText = binding.heightCm.text.toString()
                try {
                    Integer.parseInt(centimeterText)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return
                }
            } else {
                val feetText = binding.heightFeet.text.toString()
                val inchText = binding.heightInch.text.toString()
                var inchHeight = 0
                var remainingInches = 0
                // Both fields share one try, so if the feet are valid but the inches are not, the
                // feet still count; 5 ft 7 in gives 5 * 12 + 7 = 67 inches.
                try {
                    inchHeight = Integer.parseInt(feetText) * 12
                    remainingInches = Integer.parseInt(inchText)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    // Invalid feet publish nothing either and leave the dialog open.
                    if (inchHeight == 0) return
                }
                // The sum is always in inches; valid feet with invalid inches count the feet alone.
                remainingInches + inchHeight
            }

            // Must stay in step with the position check above: position 0 is centimeters and every
            // other position is inches.
            val heightUnit = when (binding.heightUnitSpinner.selectedItemPosition) {
                0 -> HeightUnit.CM
                else -> HeightUnit.INCH
            }
            CoroutineBus.publish(
                activity.presenter.settingsBus.heightUpdates,
                Height(height, heightUnit),
                null,
            )
        }
        // Dismissed only after publishing, so the entered values are read while the dialog is
        // still showing.
        dialog.dismiss()
    }
}
