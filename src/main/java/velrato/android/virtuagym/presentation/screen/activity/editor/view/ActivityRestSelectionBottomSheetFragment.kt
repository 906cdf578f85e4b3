/*
 * Shows a bottom sheet for choosing a rest time. It binds its views by hand, wires the arrow, OK
 * and apply-to-all buttons to click and repeat-on-touch handlers, and shows restSeconds as minutes
 * and seconds. The host context must implement Listener, which onAttach sets. Callers should set
 * showApplyToAll and restSeconds before the view is created, because onViewCreated reads them only
 * once.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentActivityRestSelectionBottomSheetBinding

import okhttp3.internal.format

class ActivityRestSelectionBottomSheetFragment() : BottomSheetDialogFragment() {

    /**
     * Receives the chosen rest time in seconds and an apply-to-all case number.
     */
    interface Listener {
        fun onRestTimeChanged(restSeconds: Int)
        fun onApplyToAllChanged(restApplyToAllCase: Int)
    }

    /**
     * Assigned in onCreateView; reading it any earlier throws an uninitialized-property error.
     */
    lateinit var binding: FragmentActivityRestSelectionBottomSheetBinding
    var listener: Listener? = null
    var showApplyToAll = false
    var restSeconds = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host context does not implement Listener, so
        // the sheet can only attach to such a host.
        listener = context as Listener
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style that getTheme returns, so the dialog and the fragment theme agree.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_activity_rest_selection_bottom_sheet, container, false)

        // missingId is advanced before each lookup, so if a view is absent it holds the first
        // missing ID, which the exception below reports.
        var missingId = R.id.apply_to_all_text_button
        val one = ViewBindings.findChildViewById<MaterialButton>(view, R.id.apply_to_all_text_button)
        if (one != null) {
            missingId = R.id.arrow_backward
            val two = ViewBindings.findChildViewById<BrandAwareImageView>(view, R.id.arrow_backward)
            if (two != null) {
                missingId = R.id.arrow_forward
                val three = ViewBindings.findChildViewById<BrandAwareImageView>(view, R.id.arrow_forward)
                if (three != null) {
                    missingId = R.id.ok_button
                    val four = ViewBindings.findChildViewById<BrandAwareRoundedButton>(view, R.id.ok_button)
                    if (four != null) {
                        missingId = R.id.timer
                        val five = ViewBindings.findChildViewById<TextView>(view, R.id.timer)
                        if (five != null) {
                            // This sixth view is only checked for presence; it is not passed into
                            // the binding.
                            missingId = androidx.media.R.id.title
                            val six = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                            if (six != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws.
                                binding = FragmentActivityRestSelectionBottomSheetBinding(view as ConstraintLayout, one, two, three, four, five)
                                return view
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Injector.getFragmentComponent(this).injectActivityRestSelectionBottomSheetFragment(this)
        // Injection runs first. If onAttach left no listener, the sheet closes without wiring any
        // button, and state loss is allowed so the dismissal also works after state has been
        // saved.
        if (listener == null) {
            Logger.log("fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        // The codes 0 to 3 tell the shared handler classes apart for the forward arrow, backward
        // arrow, OK and apply-to-all; both arrows also repeat while held, using the same codes.
        binding.arrowForward.setOnClickListener(RestSelectionClickListener(this, 0))
        UIExtensionsUtils.setRepeatOnTouch(binding.arrowForward, ActivityEditorClickAction(0, this))
        binding.arrowBackward.setOnClickListener(RestSelectionClickListener(this, 1))
        UIExtensionsUtils.setRepeatOnTouch(binding.arrowBackward, ActivityEditorClickAction(1, this))
        binding.okButton.setOnClickListener(RestSelectionClickListener(this, 2))
        binding.applyToAllTextButton.setOnClickListener(RestSelectionClickListener(this, 3))

        binding.timer.text = formatRestTime()
        if (showApplyToAll) {
            // The button is only ever made visible here, never hidden, so when showApplyToAll is
            // false it keeps the visibility set in the layout.
            UIExtensionsUtils.setVisible(binding.applyToAllTextButton)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    fun formatRestTime(): String {
        // Minutes are unpadded and seconds are padded to two digits: 125 gives "2:05", and 59
        // gives "0:59".
        return (restSeconds / 60).toString() + ":" + format("%02d", restSeconds % 60)
    }

    companion object
}
