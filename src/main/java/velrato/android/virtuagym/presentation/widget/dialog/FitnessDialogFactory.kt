package velrato.android.virtuagym.presentation.widget.dialog

import android.content.Context
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class FitnessDialogFactory @Inject constructor() {

    @Inject
    lateinit var context: Context

    fun createEditMaxHeartRateDialog(): EditMaxHeartRateDialog {
        val dialog = EditMaxHeartRateDialog(context)
        // The picker steps by 1 both ways (its one increment), shows no unit symbol and is capped
        // at 220.
        dialog.unitSymbol = ""
        dialog.increment = Increment.fromValue(1f)
        dialog.setTitle(R.string.edit_max_heart_rate)
        dialog.maxValue = 220f
        return dialog
    }
}
