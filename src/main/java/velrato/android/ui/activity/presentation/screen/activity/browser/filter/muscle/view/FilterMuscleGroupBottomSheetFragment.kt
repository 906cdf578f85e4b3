/*
 * Shows a bottom sheet where the user picks a muscle group to filter on, and hands the choice back
 * through a Listener. The caller must set listener, and may set selectedMuscleGroup, before the
 * view is created. onViewCreated closes the sheet if listener is missing; otherwise it binds the
 * views, injects the presenter, wires the clicks and preselects the group. Both the top action
 * text and a muscle group click end in applyMuscleGroupFilter, which notifies the listener and
 * then dismisses the sheet.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter.FilterMuscleGroupPresenter
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FilterMuscleGroupBottomSheetFragment : BottomSheetDialogFragment(), FilterMuscleGroupPresenter.View {

    // region:: Properties
    private lateinit var toolbar: Toolbar
    private lateinit var topActionText: BrandAwareTextView
    private lateinit var selectMuscleGroup: RotatingSelectMuscleGroupView
    lateinit var listener: Listener
    /**
     * Read only once, at the end of onViewCreated, so changing it after the view exists does not
     * change the group shown as selected.
     */
    @JvmField
    var selectedMuscleGroup: String? = null

    // region:: Setup
    fun setSelectedMuscleGroup(muscleGroup: String?) {
        // Goes through the bound selector view, so calling this before onViewCreated has set
        // selectMuscleGroup throws, because the lateinit property is not yet initialized.
        selectMuscleGroup.presenter.selectMuscleGroup(muscleGroup)
    }

    // region:: Injections
    @Inject
    lateinit var presenter: FilterMuscleGroupPresenter

    // region:: Actions
    fun applyMuscleGroupFilter(muscleGroupToFilterOn: String?, muscleGroupName: String?) {
        listener.setMuscleFilter(muscleGroupToFilterOn, muscleGroupName)
        // dismissAllowingStateLoss lets the sheet close even after its state has been saved, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    // region:: Lifecycle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setupEdgeToEdge()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_muscle_filter_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::listener.isInitialized) {
            // Without a listener the chosen filter can't be passed back, so the dialog is closed right away.
            Logger.log("setup() was not called or fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        // The !! makes a missing id in the inflated layout fail here, not at the first later use
        // of the view.
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        topActionText = view.findViewById<BrandAwareTextView>(R.id.top_action_text)!!
        selectMuscleGroup = view.findViewById<RotatingSelectMuscleGroupView>(R.id.select_muscle_group)!!

        // Injection comes after the listener check, so a sheet dismissed early never gets its
        // presenter set.
        InjectorActivityUI.fragmentComponent(this)
            .injectFilterMuscleGroupBottomSheetFragment(this)

        toolbar.navigationIcon = null
        toolbar.title = resources.getString(R.string.activity_filter_muscle_group_title)

        // The top action passes null for both the group key and its name.
        topActionText.setOnClick { applyMuscleGroupFilter(null, null) }
        selectMuscleGroup.setMuscleGroupClickedListener(object :
            SelectMuscleGroupPresenter.MuscleGroupClickedListener {
            override fun onMuscleGroupClicked(muscleGroupToFilterOn: String?, muscleGroupName: String?) {

                // presenter.view is assigned after this listener is registered but before the
                // preselection, so by the time a click arrives it points back at this fragment.
                presenter.view.applyMuscleGroupFilter(muscleGroupToFilterOn, muscleGroupName)
            }
        })

        presenter.view = this

        // Preselection runs last, after the click listener and presenter.view are in place.
        setSelectedMuscleGroup(selectedMuscleGroup)
    }

    /**
     * Implemented by whoever opens the sheet; it receives the group key and its display name, both
     * null when the top action is used.
     */
    interface Listener {
        fun setMuscleFilter(muscleGroup: String?, muscleGroupName: String?)
    }
}
