/*
 * Shows a bottom sheet grid of equipment filter options and reports each change of selection back
 * to the caller. setup or configure must run before the view is created: it stores the listeners
 * and a sorted copy of the options in the presenter, and onViewCreated closes the sheet when no
 * listener was given. Clicks toggle items in the presenter's list, redraw the grid and send a
 * copied SelmeRoSetup to the listener. Multiple-selection sheets also get a positive button above
 * the sheet that passes saving to the presenter.
 */
package velrato.android.common.presentation.screen.selmero.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.features.common.databinding.FragmentFilterOptionsBottomSheetBinding
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.extensions.addButtonAboveSheet
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.screen.selmero.presenter.FilterEquipmentPresenter
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.comparisons.compareBy

class FilterEquipmentBottomSheetFragment : BottomSheetDialogFragment(), FilterEquipmentPresenter.View {

    /**
     * Holds the setup and the working option list; its view is set to this fragment only in
     * onViewCreated.
     */
    val presenter = FilterEquipmentPresenter()

    /**
     * Stays null until setup runs on this instance, and onViewCreated treats null as a reason to
     * close the sheet.
     */
    var listener: Listener? = null
    private var cancelListener: OnCancelListener? = null

    private lateinit var toolbar: Toolbar
    private lateinit var topActionText: BrandAwareTextView
    lateinit var positiveButton: BrandAwareRaisedButton
    lateinit var list: RecyclerView

    private lateinit var adapter: FilterEquipmentAdapter

    /**
     * New FilterEquipmentItem objects are built, so toggling never changes the items in
     * setup.options. For example, options A and C unselected and B selected come out as B, A, C.
     */
    fun setup(
        setup: SelmeRoSetup,
        listener: Listener,
        cancelListener: OnCancelListener?
    ) {
        this.listener = listener
        this.cancelListener = cancelListener

        presenter.setup = setup
        // Options are copied and ordered selected first, then by name.
        presenter.filterOptions = setup.options
            .map { FilterEquipmentItem(it.key, it.name, it.isSelected) }
            .sortedWith(
                compareBy(
                    { !it.isSelected },
                    { it.name }
                )
            )
    }

    /**
     * The same as [setup], under the name the screens call it by.
     */
    fun configure(setup: SelmeRoSetup, listener: Listener, cancelListener: OnCancelListener?) =
        setup(setup, listener, cancelListener)

    /**
     * Shows this sheet from the activity that holds [anchor].
     */
    fun showBottomSheetFragment(anchor: View) {
        // When the anchor's context is not a FragmentActivity, the sheet is silently not shown.
        val activity = anchor.context as? FragmentActivity ?: return
        show(activity.supportFragmentManager, tag)
    }

    /**
     * Show a top action button in the bar on top of the equipment list
     */
    fun showTopAction(textResId: Int, onClick: () -> Unit) {
        // Must be called after onViewCreated, because topActionText is only assigned there.
        topActionText.setText(textResId)
        topActionText.setOnClick { onClick() }
        topActionText.setVisible()
    }

    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs only when the sheet is cancelled, so a plain dismiss never reaches cancelListener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        cancelListener?.onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The expand step in onViewCreated casts the dialog back to this type, which holds only
        // because it is created here.
        return CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFilterOptionsBottomSheetBinding.inflate(layoutInflater, null, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No listener means setup never ran on this instance, so the setup read below was never
        // given and the sheet closes itself; state loss is allowed because this can run when state
        // may already be saved.
        if (listener == null) {
            Logger.logError("setup() was not called or fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        topActionText = view.findViewById<BrandAwareTextView>(R.id.top_action_text)!!
        positiveButton = view.findViewById<BrandAwareRaisedButton>(R.id.positive_button)!!

        list = view.findViewById<RecyclerView>(R.id.list)!!

        CommonInjector.getFragmentComponent(this)

        toolbar.navigationIcon = null
        toolbar.title = resources.getString(R.string.activity_filter_equipment_title)

        // Three columns, matching the span count that FilterEquipmentItemDecoration uses for its
        // spacing.
        list.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        list.addItemDecoration(
            FilterEquipmentItemDecoration(
                requireContext().resources.getDimensionPixelSize(
                    R.dimen.keyline1
                )
            )
        )

        adapter = FilterEquipmentAdapter(
            object : FilterEquipmentAdapter.Listener {
                override fun onFilterOptionClicked(viewHolder: FilterEquipmentAdapter.ViewHolder) {
                    // A click toggles the item; a single-selection sheet first clears the others.
                    val item = viewHolder.item
                    if (presenter.setup.selectionType == SelmeRoSetup.SelectionType.SINGLE) {
                        presenter.filterOptions.forEach { if (it !== item) it.isSelected = false }
                    }
                    // Clearing first and then toggling means that clicking the already selected
                    // item of a single-selection sheet leaves nothing selected.
                    item.isSelected = !item.isSelected
                    // The whole grid is redrawn because a single-selection click can change
                    // several items at once.
                    refreshAdapter()
                    presenter.updateSelectAllButton()
                    // Every toggle sends a fresh setup that keeps the original button and
                    // selection type but carries the current option list.
                    listener?.onFilterSetupChanged(
                        presenter.setup.copy(options = presenter.filterOptions.toList())
                    )
                }
            })
        // The adapter must exist before the presenter gets its view, because refreshAdapter uses
        // it.
        list.adapter = adapter
        presenter.view = this

        presenter.updateSelectAllButton()

        val setup = presenter.setup

        if (setup.selectionType == SelmeRoSetup.SelectionType.MULTIPLE) {
            // Only multiple-selection sheets get the select-all behaviour when the dialog is
            // shown.
            // Each time the dialog shows, the positive button is placed above the sheet and
            // confirms the selection.
            dialog?.setOnShowListener { shown ->
                (shown as BottomSheetDialog).addButtonAboveSheet(positiveButton)
                positiveButton.text = resources.getString(setup.positiveButtonResId)
                positiveButton.setOnClick { presenter.onSaveClicked() }
                positiveButton.setVisible()
            }
        }

        // The adapter gets its own list but the same item objects as presenter.filterOptions, so
        // toggles made through the presenter's list show up after a redraw.
        adapter.items = ArrayList(presenter.filterOptions)
        adapter.notifyDataSetChanged()

        // Posted so it runs on a later main-thread pass, once the dialog and view are in place.
        // Multiple-selection sheets open fully expanded and skip the collapsed state when dragged
        // down, while single-selection sheets drop the background dim.
        list.post {
            if (presenter.setup.selectionType == SelmeRoSetup.SelectionType.MULTIPLE) {
                val bottomSheetDialog = dialog as CustomBottomSheetDialog
                bottomSheetDialog.behavior.skipCollapsed = true
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                dialog?.window?.setDimAmount(0f)
            }
        }

    }

    /**
     * Called after every click, not only on save, with a copy of the setup that holds the current
     * options.
     */
    interface Listener {
        fun onFilterSetupChanged(setup: SelmeRoSetup)
    }

    interface OnCancelListener {
        fun onCancel()
    }

}
