/*
 * Shows a paged list of member notes with a category filter, a write-note widget, an empty state
 * and pull-to-refresh. Dependencies are injected in onViewCreated, and then the presenter is bound
 * and subscribed to sync events. Choosing a spinner entry writes presenter.model.noteTypeFilter
 * and invalidates the paging source, so the adapter reloads with the new filter. Each adapter
 * load-state change toggles between the list and the empty view. Tapping a note opens an
 * edit/delete options dialog, while stopRefreshing and showNoteCount update the refresh indicator
 * and the title.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenter
import velrato.android.virtuagym.presentation.widget.dialog.post.WritePostWidget
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCoachClientNotesBinding
import javax.inject.Inject

class NoteOverviewFragment : Fragment(), NoteOverviewView, NoteOverviewAdapter.OnNoteOverviewItemClickedListener {

    /**
     * Inflated on first access and reused for the fragment's lifetime, so every onCreateView
     * returns the same root view. NONE skips synchronization, so it must only be touched from the
     * main thread.
     */
    val binding: FragmentCoachClientNotesBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCoachClientNotesBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var presenter: NoteOverviewPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noteOverviewAdapter: NoteOverviewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * A tapped note offers edit (choice 0) and delete (any other choice); NoteOverviewDialogListener
     * type 0 carries them out.
     */
    override fun onNoteItemClicked(noteOverViewNoteItem: NoteOverViewNoteItem) {
        val options = listOf(getString(R.string.menu_edit), getString(R.string.delete))
        dialogFactory.getOptionsDialog(options, NoteOverviewDialogListener(0, this, noteOverViewNoteItem), null).show()
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are cleared on pause. The sync subscriptions run in the presenter's scope,
        // not in these, so they stay until the fragment is destroyed.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; onViewCreated has already injected the presenter by then.
        presenter.showTabTip()
    }

    /**
     * Caches the layout's original bottom padding, because the reused binding keeps the padding
     * added on the previous onViewCreated.
     */
    private var recyclerBasePaddingBottom: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Injector.getFragmentComponent(this).injectNoteOverviewFragment(this)

        noteOverviewAdapter = NoteOverviewAdapter(this)

        binding.swipeRefreshLayout.setOnRefreshListener {
            noteOverviewAdapter.refresh()
        }

        binding.recyclerView.let {
            // Adds the navigation bar height to the original bottom padding, so the last note can
            // scroll clear of the bar.
            val basePadding = recyclerBasePaddingBottom ?: it.paddingBottom.also { p -> recyclerBasePaddingBottom = p }
            // For example, a base padding of 16 and a bar of 48 give 64, and a later onViewCreated
            // still gives 64 rather than 112.
            val footerHeight = basePadding + UIExtensionsUtils.getNavigationBarHeight(requireContext())
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, footerHeight)
        }

        binding.titleView.setOnClickListener {
            // Tapping the title opens the filter dropdown.
            binding.spinner.performClick()
        }

        // The widget reads the avatar from presenter.userDetails, which needs the injection above,
        // and hands taps to the presenter.
        binding.composeView.setContent {
            MaterialTheme {
                WritePostWidget(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.label_spacing),
                        bottom = dimensionResource(R.dimen.keyline1)
                    ),
                    imageUrl = presenter.userDetails.avatarUrl,
                    imageLoader = imageLoader,
                    iconTint = Color(accentColor.resolveColor()),
                    placeholderTextResId = R.string.write_a_note_hint,
                    showIconButton = false,
                    onWritePostClick = { presenter.onWriteNoteClicked() }
                )
            }
        }

        binding.noContentView.setImageAndText(R.drawable.ic_no_notes, R.string.no_notes)

        // Set up the note category filter options
        val items = ArrayList<String>()
        // Position 0 is "All", followed by the entries in declaration order, so entry positions
        // are offset by one.
        items.add(getString(R.string.all))
        for (category in MemberNoteType.entries) {
            items.add(getString(category.nameResId))
        }

        val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.view_holder_spinner_item_right, items)
        spinnerAdapter.setDropDownViewResource(R.layout.view_holder_spinner_item_right)
        binding.spinner.adapter = spinnerAdapter

        // Highlight the spinner in the accent color
        binding.spinner.background.setColorFilter(accentColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Jumps to the top so the refiltered list starts at its first note.
                binding.recyclerView.scrollToPosition(0)

                if (position == 0) {
                    presenter.model.noteTypeFilter = null
                } else {
                    // For example, position 2 selects index 1, the second note type.
                    presenter.model.noteTypeFilter = MemberNoteType.values()[position - 1]
                }

                // Makes the paging data reload with the new filter.
                presenter.invalidatePagingSource()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.adapter = noteOverviewAdapter

        // Re-checks the empty state after every load-state change.
        noteOverviewAdapter.addLoadStateListener {
            updateUI()
        }

        // Binding comes before the sync subscription so that sync events find a bound view.
        presenter.bindView(this)
        presenter.subscribeToSyncEvents()
    }

    private fun updateUI() {
        // Zero loaded items hides the list and shows the no-notes view.
        val isEmpty = noteOverviewAdapter.itemCount == 0
        binding.recyclerView.isVisible = !isEmpty
        binding.noContentView.isVisible = isEmpty
    }

    fun stopRefreshing() {
        // Ends the spinner that a pull-to-refresh started.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun showNoteCount(count: Int) {
        // Fills the note count into the title's format string.
        binding.titleView.text = getString(R.string.notes, count)
    }

}
