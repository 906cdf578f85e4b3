/*
 * Shows the items of one calendar day in a list, for the day stored in the fragment arguments
 * under EXTRA_TIMESTAMP. onCreate injects the dependencies before onViewCreated uses them.
 * onViewCreated builds the adapter, gives this fragment to the presenter and asks the presenter to
 * load the items. Taps on items, the item menu, the date picker and the delete dialogs all report
 * back to the presenter. removeItem and moveItem edit the adapter's item list in place, so their
 * indices must match what the adapter holds at that moment.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.diary.overview.view.CalendarWidgetVerticalSpaceItemDecoration
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.CalendarDayPagePagePresenter
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem
import velrato.virtuagym.client.android.databinding.FragmentCalendarDayPagerDayPageBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CalendarDayPageFragment : Fragment(), CalendarDayPagePagePresenter.View {

    /**
     * Inflated once for each fragment instance, on first access, and reused afterwards, so a
     * recreated view gets the same root and list. NONE skips locking, so the binding must only be
     * read from one thread.
     */
    val binding: FragmentCalendarDayPagerDayPageBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCalendarDayPagerDayPageBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var presenter: CalendarDayPagePagePresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * A single sheet instance is reused for every item menu, and showActionsBottomSheet overwrites
     * its fields each time.
     */
    private val actionsBottomSheet = CalendarActionsBottomSheetFragment()
    /**
     * Assigned in onViewCreated. showItems, removeItem or moveItem called before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DiaryAdapter
    var listener: Listener? = null

    /**
     * The cast is to a non-null type, so it throws if there are no arguments or the key is
     * missing.
     */
    val timestamp: Timestamp
        get() = arguments?.getSerializable(EXTRA_TIMESTAMP) as Timestamp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the lateinit injected fields below.
        Injector.getFragmentComponent(this).injectCalendarDayPageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DiaryAdapter(object : DiaryAdapter.Listener {
            override fun onItemLongClick(item: ListItem) {
                presenter.onItemMenuClicked(item)
            }

            override fun onItemClick(item: ListItem) {
                val analyticsScreen =
                    when {
                        // Reads the presenter's userDetails, not the field injected into this
                        // fragment.
                        presenter.userDetails.hasCoachingFeatures() -> {
                            AnalyticsScreen.COACH_CLIENT_DETAIL_PLAN
                        }
                        else -> {
                            AnalyticsScreen.HOME_CALENDAR
                        }
                    }
                // The last argument tells whether the duplicate workout dialog should be shown.
                presenter.diaryItemClickInteractor.onItemClicked(
                    item,
                    analyticsScreen,
                    presenter.duplicateWorkoutIds.isNotEmpty()
                )
            }
        })
        binding.list.layoutManager = LinearLayoutManager(context)
        // The list comes from the reused binding, so without this check a recreated view would add
        // another spacing decoration each time.
        if (binding.list.itemDecorationCount == 0) {
            binding.list.addItemDecoration(CalendarWidgetVerticalSpaceItemDecoration(requireContext()))
        }
        binding.list.adapter = adapter

        // The presenter gets its fragment reference before loading, so it has a target for its
        // results.
        presenter.fragment = this
        presenter.loadItems(null)
    }


    fun notifyConfirmation(confirmationText: String) {
        listener?.onConfirmed(confirmationText)
    }

    /**
     * message and title are string resource ids, and title may be null. OK always calls
     * onConfirmDeleteOkClicked, so this dialog is meant only for delete confirmation.
     */
    fun showPromptDialog(message: Int, title: Int?) {
        val dialog = dialogFactory.getPromptDialogWithTitle(title, message, R.string.dialog_button_ok)
        dialog.listener = (object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onOkClicked(dialog: Dialog?) {
                presenter.onConfirmDeleteOkClicked()

                dialog?.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * The month calendar for moving or duplicating the selected item; the picked day goes to the
     * presenter together with the action.
     */
    fun showDatePicker(action: CalendarActionsOptionItem) {
        // Does nothing when the fragment is not attached to a context.
        if (context == null) return

        val bottomSheet = MonthCalendarBottomSheetFragment.createForDate(
            timestamp
        ) { picked ->
            presenter.onDatePickerDateSelected(picked, action)
        }
        UIExtensionsUtils.showBottomSheetFragment(
            bottomSheet,
            binding.root,
        )
    }

    /** The actions the item's menu offers, in a bottom sheet. */
    fun showActionsBottomSheet(item: ListItem, actions: List<CalendarActionsOptionItem>) {
        if (context == null) return
        actionsBottomSheet.item = item
        actionsBottomSheet.actions = actions
        // A new listener is created on each call, bound to this fragment.
        actionsBottomSheet.listener = CalendarDayPageFragmentShowActionsBottomSheetListenerClosure(this)
        UIExtensionsUtils.showBottomSheetFragment(actionsBottomSheet, binding.root)
    }

    /** The multi-day delete choices; the picked one is confirmed before anything is deleted. */
    fun showDeleteOptionsDialog(optionNameResIds: List<Int>) {
        val names = optionNameResIds.map { getString(it) }
        // which indexes presenter.deleteOptions, so that list must have the same order as
        // optionNameResIds. For example, tapping the second name stores deleteOptions[1] and shows
        // its confirmationResId with no title.
        dialogFactory.getOptionsDialog(names, { dialog, which ->
            dialog.dismiss()
            presenter.selectedDeleteTrainingOption = presenter.deleteOptions[which]
            showPromptDialog(presenter.selectedDeleteTrainingOption.confirmationResId, null)
        }, null).show()
    }

    /** The day this page shows. */
    fun getSelectedDate(): Timestamp = timestamp

    fun showItems(items: List<ListItem>) {
        // An empty list leaves the no-content view as it is, so hiding happens only when items
        // exist.
        if (items.isNotEmpty()) binding.noContentView.visibility = View.GONE
        adapter.setItems(items)
    }

    /** Shown when the day has no items. */
    fun showNoContent(day: Timestamp) {
        binding.noContentView.visibility = View.VISIBLE
    }

    /**
     * index must lie within the adapter's current items, or removeAt throws
     * IndexOutOfBoundsException.
     */
    fun removeItem(index: Int) {
        adapter.items.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    fun moveItem(fromIndex: Int, toIndex: Int, item: ListItem) {
        // toIndex counts positions in the list after the removal. Moving from 0 to 2 in [A, B, C]
        // gives [B, C, A].
        adapter.items.removeAt(fromIndex)
        adapter.items.add(toIndex, item)
        adapter.notifyItemMoved(fromIndex, toIndex)
        // Rebinds the moved row so it shows the new item's data, not just its new position.
        adapter.notifyItemChanged(toIndex)
    }

    interface Listener {
        fun onConfirmed(confirmationText: String)
        fun onCancelled()
    }

    companion object {
        const val EXTRA_TIMESTAMP = "extra_timestamp"
    }
}
