/*
 * Shows a bottom-sheet dialog that lists filter options and reports the chosen ones through a
 * Listener. setup(...) must run before the fragment is shown, because onViewCreated reads the
 * title, selection type, items and listener it stores. The list works on itemSnapshot. Only
 * submitSelection copies the selected flags back, by uniqueId, onto the caller's own items and
 * passes that list to the listener. The selection type decides which controls appear: a
 * deselect-all action (MULTIPLE only), a positive button that submits and dismisses, or, for
 * SINGLE_WITHOUT_BUTTON, an immediate submit on each tap.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class BottomSheetFilterOptionFragment : BottomSheetDialogFragment() {

    private lateinit var title: String
    private var subtitle: String? = null
    private lateinit var selectionType: BottomSheetFilterOptionAdapter.SelectionType

    // Copy of the items received in setup(...). Selections are made on this copy and are only written back to `items`
    // when the selection is submitted.
    private var itemSnapshot: List<BottomSheetFilterOptionItem> = listOf()

    /**
     * Assigning items, which only setup does, also rebuilds itemSnapshot from newly built item
     * objects. Because selected is a var, toggling a row therefore never changes the caller's
     * objects before submitSelection runs.
     */
    private var items: List<BottomSheetFilterOptionItem> = listOf()
        set(value) {
            field = value

            itemSnapshot =
                value.map {
                    BottomSheetFilterOptionItem(
                        uniqueId = it.uniqueId,
                        name = it.name,
                        selected = it.selected,
                        imageId = it.imageId,
                        imageFallbackResId = it.imageFallbackResId,
                        guid = it.guid
                    )
                }
        }

    /**
     * Also acts as the marker that setup() ran: onViewCreated checks isInitialized before anything
     * else.
     */
    private lateinit var listener: Listener

    private lateinit var toolbar: Toolbar
    private lateinit var topActionText: BrandAwareTextView
    private lateinit var positiveButton: BrandAwareRaisedButton
    private lateinit var list: RecyclerView

    /**
     * Filled by the injector call in onViewCreated, so it must not be touched before that call.
     */
    @Inject
    lateinit var adapter: BottomSheetFilterOptionAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CustomBottomSheetDialog(
            context = requireContext(),
            theme = R.style.BottomSheetDialogTheme
        ).apply {
            setupEdgeToEdge()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_filter_options_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment re-created by the framework goes through onViewCreated without setup() having
        // stored anything, so it is closed instead of reading uninitialised lateinit fields.
        if (!this::listener.isInitialized) {
            Logger.logError("setup() was not called or fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        // Views
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        topActionText = view.findViewById<BrandAwareTextView>(R.id.top_action_text)!!
        positiveButton = view.findViewById<BrandAwareRaisedButton>(R.id.positive_button)!!
        list = view.findViewById<RecyclerView>(R.id.list)!!

        // Injection
        CommonInjector.getFragmentComponent(this).injectBottomSheetFilterOptionFragment(this)

        // Toolbar
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // An empty title hides the whole toolbar, which also removes its navigation button that
        // dismisses the sheet.
        if (title.isNotEmpty()) {
            toolbar.title = title
        } else {
            toolbar.setGone()
        }
        when (selectionType) {
            BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE -> {
                topActionText.setOnClick { deselectAll() }
                topActionText.setVisible()
            }
            else -> topActionText.setInvisible()
        }

        // List
        with(list) {
            layoutManager = LinearLayoutManager(this@BottomSheetFilterOptionFragment.context)
            adapter = this@BottomSheetFilterOptionFragment.adapter
        }
        // Toggles change the snapshot items, which are the same objects the adapter was given
        // through submitList.
        adapter.listener = object : BottomSheetFilterOptionAdapter.ViewHolder.Listener {
            override fun onItemToggled(item: BottomSheetFilterOptionItem, selected: Boolean) {
                when (adapter.selectionType) {
                    // Every item is cleared and the rows redrawn before the tapped item takes its
                    // new value. So at most one item stays selected: tapping B while A is selected
                    // leaves only B. Un-toggling leaves none selected.
                    BottomSheetFilterOptionAdapter.SelectionType.SINGLE -> {
                        itemSnapshot.forEach { it.selected = false }
                        adapter.notifyDataSetChanged()
                        item.selected = selected
                    }
                    // Submits on each tap without redrawing the list. Nothing in this branch
                    // dismisses the dialog.
                    BottomSheetFilterOptionAdapter.SelectionType.SINGLE_WITHOUT_BUTTON -> {
                        itemSnapshot.forEach { it.selected = false }
                        item.selected = selected
                        submitSelection()
                    }
                    BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE -> {
                        item.selected = selected
                    }
                }
            }
        }
        // The toggle listener above reads the selection type back from the adapter, so it is set
        // here as well.
        adapter.selectionType = selectionType
        adapter.submitList(itemSnapshot)

        // Buttons
        if (selectionType == BottomSheetFilterOptionAdapter.SelectionType.SINGLE_WITHOUT_BUTTON) {
            list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, resources.getDimensionPixelSize(R.dimen.content_spacing))
        } else {
            // The button and behaviour are set up once the dialog is shown, when the fragment
            // view's parent is the sheet container that BottomSheetBehavior.from reads.
            dialog?.setOnShowListener {
                positiveButton.setVisible()
                positiveButton.setOnClickListener {
                    submitSelection()
                    dismissAllowingStateLoss()
                }
                val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
                // This listener replaces the one setupEdgeToEdge() set, so the sheet is expanded
                // here as that one did, with the button at its bottom on screen.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            val halfExpand = BottomSheetBehavior.STATE_HALF_EXPANDED
                            // Expanded states set only the title. Collapsed adds the subtitle
                            // while the button is visible, and later expansions leave that
                            // subtitle in place.
                            if (newState == halfExpand || newState == BottomSheetBehavior.STATE_EXPANDED) {
                                toolbar.title = title
                            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                toolbar.title = title
                                if (positiveButton.isVisible) {
                                    toolbar.subtitle = subtitle
                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) { /* not implemented */ }
                    }
                )
            }
        }
    }

    /**
     * Clears only the snapshot. The caller's items stay unchanged unless the selection is
     * submitted afterwards, so closing via the toolbar discards the clearing.
     */
    private fun deselectAll() {
        itemSnapshot.forEach { it.selected = false }
        adapter.notifyDataSetChanged()
    }

    /**
     * Each caller item takes selected from the first snapshot item with the same uniqueId, and
     * items without a match keep their value. Example: caller items 1 selected and 2 not, snapshot
     * 1 off and 2 on, gives caller items 1 off and 2 on. The same list is then passed on.
     */
    private fun submitSelection() {
        items
            .forEach {
                val newItem = itemSnapshot.firstOrNull { newItem -> newItem.uniqueId == it.uniqueId }
                if (newItem != null) {
                    it.selected = newItem.selected
                }
            }
        listener.onFiltersChanged(items)
    }

    // Passes the data to show to the fragment; must be called before the fragment is shown.
    fun setup(
        title: String,
        selectionType: BottomSheetFilterOptionAdapter.SelectionType,
        items: List<BottomSheetFilterOptionItem>,
        listener: Listener,
        subtitle: String? = null
    ) {
        // items is assigned first so that its setter builds itemSnapshot from the given list.
        this.items = items
        this.listener = listener
        this.title = title
        this.selectionType = selectionType
        this.subtitle = subtitle
    }

    /**
     * Receives the caller's own list from setup, with the selected flags updated in place.
     */
    interface Listener {
        fun onFiltersChanged(selection: List<BottomSheetFilterOptionItem>)
    }
}
