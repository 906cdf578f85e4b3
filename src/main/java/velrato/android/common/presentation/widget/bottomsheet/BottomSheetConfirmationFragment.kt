/*
 * Shows a confirmation bottom sheet whose title, subtitle and two button labels come from setup(),
 * which the caller must call before the view is created. onCreateDialog supplies a
 * CustomBottomSheetDialog that opens fully expanded. onCreateView inflates the layout and checks
 * that the four required views exist. onViewCreated binds the stored texts and passes button
 * clicks to the Listener. The values from setup() live only in fields, so an instance rebuilt by
 * the system has no listener and dismisses itself.
 */
package velrato.android.common.presentation.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A bottom sheet with dynamic labels and button texts to be used for simple confirmation content.
 */
class BottomSheetConfirmationFragment : BottomSheetDialogFragment() {

    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var positiveButton: BrandAwareRaisedButton
    lateinit var negativeButton: BrandAwareFlatButton

    var listener: Listener? = null
    lateinit var title: String
    lateinit var subtitle: String
    lateinit var positiveButtonText: String
    lateinit var negativeButtonText: String

    interface Listener {
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
    }

    /**
     * Stores every value in one call, so a non-null listener means the lateinit texts are set as
     * well; onViewCreated relies on this and checks only listener.
     */
    fun setup(title: String, subtitle: String, positiveButtonText: String, negativeButtonText: String, listener: Listener) {
        this.listener = listener
        this.title = title
        this.subtitle = subtitle
        this.positiveButtonText = positiveButtonText
        this.negativeButtonText = negativeButtonText
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setupEdgeToEdge()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so no layout params from a container are applied to the root.
        val view = layoutInflater.inflate(R.layout.fragment_confirmation_bottom_sheet, null)
        // Every view used later on must be present in the inflated layout
        val missingViewId = when {
            // The checks run in this order and the first missing ID is reported; if both title and
            // subtitle are absent, the error names the subtitle. When all four views are found,
            // the view is returned as a ConstraintLayout.
            ViewBindings.findChildViewById<TextView>(view, R.id.bottom_sheet_subtitle) == null -> R.id.bottom_sheet_subtitle
            ViewBindings.findChildViewById<TextView>(view, R.id.bottom_sheet_title) == null -> R.id.bottom_sheet_title
            ViewBindings.findChildViewById<BrandAwareFlatButton>(view, R.id.negative_button) == null -> R.id.negative_button
            ViewBindings.findChildViewById<BrandAwareRaisedButton>(view, R.id.positive_button) == null -> R.id.positive_button
            else -> return view as ConstraintLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null listener means setup() never ran on this instance, for example after recreation;
        // dismissAllowingStateLoss still dismisses if the state has already been saved.
        if (listener == null) {
            Logger.log("setup() was not called or fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        // Injection happens only after the listener check, so a sheet that dismisses itself is
        // never injected.
        CommonInjector.getFragmentComponent(this).injectBottomSheetConfirmationFragment(this)

        // These IDs are the ones checked in onCreateView, so the non-null assertions hold for that
        // layout.
        titleTextView = view.findViewById<TextView>(R.id.bottom_sheet_title)!!
        subtitleTextView = view.findViewById<TextView>(R.id.bottom_sheet_subtitle)!!
        positiveButton = view.findViewById<BrandAwareRaisedButton>(R.id.positive_button)!!
        negativeButton = view.findViewById<BrandAwareFlatButton>(R.id.negative_button)!!

        titleTextView.text = title
        subtitleTextView.text = subtitle

        positiveButton.text = positiveButtonText
        positiveButton.setVisible()
        // The click handlers only call the listener; nothing here dismisses the sheet.
        positiveButton.setOnClick { listener?.onPositiveButtonClicked() }

        negativeButton.text = negativeButtonText
        negativeButton.setVisible()
        negativeButton.setOnClick { listener?.onNegativeButtonClicked() }
    }
}
