/*
 * Shows a dialog for the user's height that switches between a centimetre picker and a
 * feet-and-inches pair of pickers. onCreateDialog inflates the layout, injects dependencies
 * through the inflated view, reads both stored heights and the preferred unit from userDetails,
 * then builds and shows the AlertDialog before styling its buttons. The neutral button flips
 * currentHeightUnit. setupUnitToggleButton then relabels the button, and updatePickers refills all
 * three pickers and shows only those for the current unit. getTotalInches reads the feet and inch
 * pickers back as one inch count.
 */
package velrato.android.common.presentation.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.DialogUserHeightBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class UserHeightDialogFragment : DialogFragment() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var accentColor: AccentColor
    lateinit var binding: DialogUserHeightBinding
    lateinit var alertDialog: AlertDialog

    /**
     * Both heights are kept as read from userDetails, so each picker is filled from its own stored
     * value rather than converted when the unit is toggled.
     */
    lateinit var currentHeightInCm: Height
    lateinit var currentHeightInInch: Height
    lateinit var currentHeightUnit: HeightUnit

    interface Listener {

    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @SuppressLint("InflateParams")
        val view = layoutInflater.inflate(R.layout.dialog_user_height, null, false)
        binding = DialogUserHeightBinding.bind(view)
        // Injection is reached through the inflated root, so it must follow the bind above and
        // come before any read of userDetails or accentColor.
        CommonInjector.getViewComponent(binding.root).injectUserHeightDialog(this)

        currentHeightInCm = Height(
            userDetails.heightCm,
            HeightUnit.CM
        )
        currentHeightInInch = Height(
            userDetails.heightInches,
            HeightUnit.INCH
        )
        // The starting unit comes from the user's stored height, independent of the two values
        // read above.
        currentHeightUnit = userDetails.getHeight().unit

        val builder = AlertDialog.Builder(activity)
            .setView(binding.root)

        builder.apply {
            setPositiveButton(R.string.dialog_button_ok, null)
            setNegativeButton(R.string.cancel, null)
            // This label is only a placeholder; setupUnitToggleButton replaces it once the dialog
            // is shown.
            setNeutralButton(currentHeightUnit.nameResId, null)
            setTitle(R.string.height)
        }

        alertDialog = builder.create()
        alertDialog.window?.setGravity(Gravity.CENTER)
        // AlertDialog buttons exist only after the dialog is shown, so show() must come before the
        // getButton calls below.
        alertDialog.show()

        with(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)) {
            setText(R.string.dialog_button_ok)
            setTextColor(accentColor.resolveColor())
            // Setting the button's own listener bypasses the dialog's built-in click handling, so
            // dismissal has to be called explicitly here.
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
            // The label names the unit the button switches to: with CM current it shows INCH, and
            // the reverse.
            val buttonText = if (currentHeightUnit === HeightUnit.CM) HeightUnit.INCH else HeightUnit.CM
            setText(buttonText.nameResId)
            setTextColor(accentColor.resolveColor())
            // A direct listener keeps the dialog open on toggle; the method calls itself again so
            // the label and listener match the new unit.
            setOnClickListener {
                currentHeightUnit = if (currentHeightUnit === HeightUnit.CM) HeightUnit.INCH else HeightUnit.CM
                setupUnitToggleButton()
                updatePickers()
            }
        }
    }

    fun updatePickers() {
        // Every call refills all pickers from the stored heights, so toggling the unit replaces
        // anything entered in the pickers.
        binding.cmPicker.setValue(currentHeightInCm.value.toFloat())

        val totalInches: Int = currentHeightInInch.value
        // Integer division splits the total, for example 70 inches gives feet 5 and inches 10.
        val feet: Int = totalInches.div(12)
        val inches = totalInches.rem(12)
        binding.feetPicker.setValue(feet.toFloat())
        binding.inchPicker.setValue(inches.toFloat())

        if (currentHeightUnit === HeightUnit.CM) {
            UIExtensionsUtils.setGone(binding.feetPicker)
            UIExtensionsUtils.setGone(binding.inchPicker)
            UIExtensionsUtils.setVisible(binding.cmPicker)
            binding.cmPicker.activate()
        } else {
            UIExtensionsUtils.setGone(binding.cmPicker)
            UIExtensionsUtils.setVisible(binding.feetPicker)
            UIExtensionsUtils.setVisible(binding.inchPicker)
            binding.feetPicker.activate()
        }
    }

    fun getTotalInches(): Int {
        // This is the inverse of the split in updatePickers; picker values are truncated by toInt,
        // so 5 feet and 10 inches give 60 + 10 = 70.
        val feet: Int = binding.feetPicker.inputValue.toInt() * 12
        val inches: Int = binding.inchPicker.inputValue.toInt()
        return feet + inches
    }

    companion object {
        const val defaultValue = 0
    }
}
