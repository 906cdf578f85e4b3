/*
 * Shows a dialog for the user's weight that switches between a kilogram picker and a pound picker.
 * onCreateDialog inflates the layout and injects dependencies through its root. It then derives a
 * kilogram value and a pound value from userDetails, and builds and shows the AlertDialog before
 * configuring the pickers and styling the buttons. The neutral button flips currentWeightUnit.
 * setupUnitToggleButton then relabels the button, and updatePickers refills both pickers and shows
 * only the one for the current unit. setupPicker gives both pickers the same range and step, each
 * with its own unit label.
 */
package velrato.android.common.presentation.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.features.common.databinding.DialogUserWeightBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class UserWeightDialogFragment : DialogFragment() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var accentColor: AccentColor
    lateinit var binding: DialogUserWeightBinding
    lateinit var alertDialog: AlertDialog
    lateinit var currentWeightUnit: WeightUnit
    lateinit var currentWeightInKg: Weight
    /**
     * This holds the pound-side value shown by lbsPicker. It is computed once in onCreateDialog.
     */
    lateinit var currentWeightInLbs: Weight

    interface Listener {

    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @SuppressLint("InflateParams")
        val view = layoutInflater.inflate(R.layout.dialog_user_weight, null, false)
        binding = DialogUserWeightBinding.bind(view)
        // Injection is reached through the inflated root, so it must follow the bind above and
        // come before userDetails is read.
        CommonInjector.getViewComponent(binding.root).injectUserWeightDialog(this)

        currentWeightInKg = userDetails.weightAsUserWeight

        var weightDetails: Weight = userDetails.getWeight()
        // Only a KG weight is converted to pounds and wrapped with the user id; any other unit
        // passes through unchanged into currentWeightInLbs.
        if (weightDetails.unit === WeightUnit.KG) {
            weightDetails = UserWeight(
                userDetails.getUserId().toLong(),
                WeightConverter.kgToLbs(weightDetails.value),
                WeightUnit.LBS
            )
        }

        currentWeightInLbs = weightDetails
        // The starting unit is the unit of the stored weight, read again from userDetails rather
        // than from weightDetails, which may have been replaced above.
        currentWeightUnit = userDetails.getWeight().unit

        val builder = AlertDialog.Builder(activity)
            .setView(binding.root)

        builder.apply {
            setPositiveButton(R.string.dialog_button_ok, null)
            setNegativeButton(R.string.cancel, null)
            // This label is a placeholder that setupUnitToggleButton overwrites after show().
            setNeutralButton(currentWeightUnit.nameResId, null)
            setTitle(R.string.weight)
        }

        alertDialog = builder.create()
        alertDialog.window?.setGravity(Gravity.CENTER)
        // Buttons exist only once the dialog is shown, so show() must precede every getButton call
        // below.
        alertDialog.show()

        // Range, step and formatter are applied before updatePickers sets values, and each picker
        // is labelled with its own unit string.
        setupPicker(binding.kgPicker, WeightUnit.KG.nameResId)
        setupPicker(binding.lbsPicker, WeightUnit.LBS.nameResId)

        with(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)) {
            setText(R.string.dialog_button_ok)
            setTextColor(accentColor.resolveColor())
            // A direct listener bypasses the dialog's default click handling, so the fragment
            // dismisses itself here.
            setOnClickListener {
                dismiss()
            }
        }

        with(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)) {
            setText(R.string.cancel)
            setTextColor(accentColor.resolveColor())
        }

        setupUnitToggleButton()
        updatePickers()
        return alertDialog
    }

    fun setupUnitToggleButton() {
        with(alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)) {
            // The label names the target unit: with KG current it reads LBS.
            val buttonText = if (currentWeightUnit === WeightUnit.KG) WeightUnit.LBS else WeightUnit.KG
            setText(buttonText.nameResId)
            setTextColor(accentColor.resolveColor())
            setOnClickListener {
                // The dialog's own click handling is bypassed, so the dialog stays open while the
                // method re-runs itself to match the new unit.
                currentWeightUnit = if (currentWeightUnit === WeightUnit.KG) WeightUnit.LBS else WeightUnit.KG
                setupUnitToggleButton()
                updatePickers()
            }
        }
    }

    fun updatePickers() {
        // Both pickers are rewritten from the stored weights on every call, so toggling discards
        // values entered in either picker.
        binding.kgPicker.setValue(currentWeightInKg.value)
        binding.lbsPicker.setValue(currentWeightInLbs.value)

        if (currentWeightUnit === WeightUnit.KG) {
            UIExtensionsUtils.setGone(binding.lbsPicker)
            UIExtensionsUtils.setVisible(binding.kgPicker)
            binding.kgPicker.activate()
        } else {
            UIExtensionsUtils.setGone(binding.kgPicker)
            UIExtensionsUtils.setVisible(binding.lbsPicker)
            binding.lbsPicker.activate()
        }
    }

    fun setupPicker(picker: IncrementPicker, unit: Int) {
        // Both units share the range 20.0 to 799.9, stepped by 0.1. The formatter uses the same
        // 0.1 increment together with the resolved unit string.
        picker.setIncrementMinValue(20.0f)
        picker.setIncrementMaxValue(799.9f)
        picker.setIncrement(Increment.fromValue(0.1f))
        picker.setFormatter(UnitIncrementFormatter(getString(unit), Increment.fromValue(0.1f)))
    }

    companion object {
        const val defaultValue = 0
    }
}
