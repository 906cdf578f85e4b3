/*
 * Shows a month calendar in a bottom sheet and returns the confirmed date through a callback. The
 * create functions put a MonthCalendarSetup in the fragment arguments and attach a listener. That
 * listener records each date change in a companion-level selectedDate, then passes it on and
 * closes the sheet when the user confirms. onViewCreated reads the setup from the arguments and
 * hands it and the listener to the calendar view. Every close path clears the listener.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.features.ui.activity.databinding.FragmentDiaryMonthCalendarBinding
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.huxsport.R

class MonthCalendarBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Reads the setup from the arguments on first access; requireArguments throws if no arguments
     * were set, and the safe cast yields null if the stored value is not a MonthCalendarSetup.
     */
    private val setup: Lazy<MonthCalendarSetup?> = lazy { requireArguments().getSerializable(EXTRA_SETUP) as? MonthCalendarSetup }
    /**
     * Set only by create and not kept in the arguments, so a fragment that was not built through
     * create has no listener.
     */
    var listener: Listener? = null
    private var binding: FragmentDiaryMonthCalendarBinding? = null

    companion object {

        private const val EXTRA_SETUP = "extra_setup"

        /**
         * Lives in the companion, so every fragment made by create shares this one value; create
         * seeds it, onDateChanged overwrites it and onConfirmed reads it.
         */
        private lateinit var selectedDate: Timestamp

        fun createForDate(selectedDate: Timestamp, onDateSelected: (Timestamp) -> Unit): MonthCalendarBottomSheetFragment =
            create(MonthCalendarSetup(selectedDate), onDateSelected)

        fun create(
            setup: MonthCalendarSetup,
            onDateSelected: (Timestamp) -> Unit
        ): MonthCalendarBottomSheetFragment {
            // Changes the caller's setup object itself before it is serialized into the arguments.
            setup.isGroceries = true

            selectedDate = setup.selectedDate

            val fragment = MonthCalendarBottomSheetFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(EXTRA_SETUP, setup)
            }
            // The listener holds the fragment so that confirming can close the same sheet it came
            // from.
            fragment.listener = object : Listener {
                override fun onDateChanged(timestamp: Timestamp) {
                    selectedDate = timestamp
                }

                override fun onConfirmed() {
                    // Sends the last date recorded by onDateChanged, or the starting date if the
                    // user never changed it.
                    onDateSelected(selectedDate)
                    // This call goes through the override below, which also clears the listener.
                    fragment.dismissAllowingStateLoss()
                }
            }
            return fragment
        }
    }

    interface Listener {
        fun onDateChanged(timestamp: Timestamp)
        fun onConfirmed()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            // Expands the sheet fully once it is shown.
            setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                // The sheet view can be missing from the dialog, so the state is set only when it
                // is found.
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiaryMonthCalendarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a setup the calendar cannot be initialized, so the sheet closes at once and
        // skips the injection and initialization below.
        if (setup.value == null) {
            Logger.log("fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        InjectorActivityUI.fragmentComponent(this).injectMonthCalendarBottomSheetFragment(this)
        // The calendar content gets the listener as it is at this moment; if the listener was
        // cleared earlier, the calendar receives null.
        binding!!.calendarContent.initialize(setup.value, listener, activity)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Each close path (cancel, dismiss and dismissAllowingStateLoss) drops the listener before
        // the base class runs.
        listener = null
        super.onCancel(dialog)
    }

    override fun dismiss() {
        listener = null
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        listener = null
        super.dismissAllowingStateLoss()
    }
}
