package velrato.android.virtuagym.presentation.widget.dialog

import android.content.Context
import android.view.View
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.DialogEditMaxHeartRateBinding
import javax.inject.Inject
import kotlin.math.roundToInt

class EditMaxHeartRateDialog(context: Context) : UnitPickerDialog(context) {

    @Inject
    lateinit var userDetails: UserDetails

    override fun getLayoutId() = R.layout.dialog_edit_max_heart_rate
    private lateinit var binding: DialogEditMaxHeartRateBinding

    override var listener: OkCancelDialog.Listener? = null

    /** Told once OK has stored the new maximum heart rate. */
    var maxHeartRateListener: OkCancelDialog.Listener? = null

    /** The heart rate the dialog offers as default: the target heart rate. */
    var defaultValue = 0

    override fun createContentView(): View {
        val binding = DialogEditMaxHeartRateBinding.inflate(layoutInflater)
        this.binding = binding

        return binding.root
    }

    override fun setupViews() {
        super.setupViews()

        binding.buttonReset.setOnClickListener {
            incrementPicker.setValue(userDetails.getEstimatedMaxHeartRate().toFloat())
        }

        // Injection must happen before the userDetails reads below. The reset click reads
        // userDetails only when pressed, so it can be wired before this.
        Injector.getViewComponent(binding.root).injectEditMaxHeartRateDialog(this)

        // A stored maximum below the reference value is replaced by the estimated maximum.
        if (userDetails.profileMaxHeartRate.toFloat() < userDetails.targetHeartRate) {
            value = userDetails.getEstimatedMaxHeartRate().toFloat()
            // The estimate is written to prefs right away, even if the dialog is later cancelled.
            VelratoAppBase.prefs.putInt(userDetails.getEstimatedMaxHeartRate(), "profile.max_heart_rate")
        }
        else {
            value = userDetails.profileMaxHeartRate.toFloat()
        }
        // The default is targetHeartRate, not the stored or estimated maximum.
        defaultValue = userDetails.targetHeartRate
    }

    override fun applyButtonColors() {
        super.applyButtonColors()
        binding.buttonReset.setTextColor(accentColor.resolveColor())
    }

    override fun bindPositiveButton() {
        UIExtensionsUtils.setOnClick(binding.buttonOk) {
            // The picker's value (typed or turned) is persisted only when OK is pressed, and then the dialog closes.
            VelratoAppBase.prefs.putInt(incrementPicker.inputValue.roundToInt(), "profile.max_heart_rate")
            maxHeartRateListener?.onOkClicked(this)
            dismiss()
        }
    }
}
