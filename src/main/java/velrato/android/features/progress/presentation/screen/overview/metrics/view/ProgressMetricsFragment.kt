/*
 * Shows progress metric cards in a vertical container and lets the user pick a time frame from a
 * spinner, with the presenter pushing item lists into setItems. Each time the fragment resumes, it
 * fills the spinner from the presenter's time frame selector and asks the presenter to reload.
 * Picking a different period writes the index back to the selector and reloads again. setItems
 * rebuilds the container by reusing existing cards, then posts a second pass that lets each card
 * load its content by matching metric type. onViewCreated must register the fragment as the
 * presenter's view before onResume runs, and onPause clears the presenter's subscriptions and
 * makes every card release its content.
 */
package velrato.android.features.progress.presentation.screen.overview.metrics.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.children
import androidx.fragment.app.Fragment
import velrato.androd.features.progress.databinding.FragmentProgressMetricsBinding
import velrato.androd.features.progress.databinding.ViewHolderSectionDividerBinding
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.screen.overview.metrics.presenter.ProgressMetricsPresenter
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ProgressMetricsFragment : Fragment(), ProgressMetricsPresenter.View {

    @Inject lateinit var presenter: ProgressMetricsPresenter
    @Inject lateinit var accentColor: AccentColor

    /**
     * Created once per fragment instance from the fragment's own layoutInflater, so every
     * onCreateView call returns this same root; NONE mode relies on access from the main thread
     * only.
     */
    val binding: FragmentProgressMetricsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentProgressMetricsBinding.inflate(layoutInflater)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection runs here so presenter and accentColor are set before onViewCreated and
        // onResume use them.
        InjectorProgress.getFragmentComponent(this).injectProgressMetricsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun setItems(listItems: List<ListItem>) {
        // Collect the available ProgressCards so they can be reused
        val progressCardCandidatesForReuse = arrayListOf<View>().apply {
            // The cards are copied into a separate list so each can be taken off as it is reused
            // while the container itself gains and loses children.
            addAll(binding.container.children.filter {
                it is ProgressCard
            })
        }

        listItems.forEachIndexed { index, listItem ->
            if (listItem is ProgressMetricListItem) {
                // Every card gets the same date; it is null when there are no arguments or the key
                // is absent, and it is cast to Timestamp? on assignment.
                val pinnedDateFromIntent = arguments?.getSerializable("extra_selected_date")

                // First try to reuse already available ProgressCards
                if (progressCardCandidatesForReuse.isNotEmpty()) {

                    // Candidates are used in container order: with 3 existing cards and 4 metric
                    // items, items 1 to 3 retype cards 1 to 3 in place and item 4 gets a new card.
                    with(progressCardCandidatesForReuse[0] as ProgressCard) {
                        setType(listItem.metricType)
                        prefilledDate = pinnedDateFromIntent as Timestamp?
                        updateVisibility()
                    }

                    progressCardCandidatesForReuse.removeAt(0)
                }

                // Now create new ProgressCards for any remaining ProgressMetricListItem
                else {
                    val progressCard = ProgressCard(requireContext())

                    with(progressCard) {
                        // New cards go to the end of the container, after any reused ones.
                        binding.container.addView(progressCard)
                        setType(listItem.metricType)
                        prefilledDate = pinnedDateFromIntent as Timestamp?

                        // Set the content once the card has been attached
                        post {
                            setContent()
                        }
                    }
                }

            } else if (listItem is ProgressMetricDividerListItem) {
                // Remove all views that are not ProgressCards before adding the divider
                val indicesToRemove = arrayListOf<Int>()
                val container = binding.container
                // Only children that are not cards, such as an earlier divider, are picked, so
                // cards already placed for earlier items stay.
                for (childIndex in 0 until container.childCount) {
                    if (container.getChildAt(childIndex) !is ProgressCard) {
                        indicesToRemove.add(childIndex)
                    }
                }
                indicesToRemove.forEach { childIndex ->
                    binding.container.removeViewAt(childIndex)
                }

                val divider = ViewHolderSectionDividerBinding.inflate(
                        LayoutInflater.from(binding.container.context),
                        binding.container, false)
                        .apply {
                            label.setText(R.string.client_metrics)
                            root.setPadding(
                                    0,
                                    resources.getDimensionPixelSize(R.dimen.label_spacing),
                                    0,
                                    resources.getDimensionPixelSize(R.dimen.keyline1))
                        }

                // Inserted at the item's position in listItems, so a divider item at index 2 lands
                // after the first two children and shifts any later cards down by one.
                binding.container.addView(divider.root, index)
            }
        }

        // Cards left over from an earlier, longer list are no longer needed
        progressCardCandidatesForReuse.forEach { binding.container.removeView(it) }

        // Posted so it runs after the container changes above are handled; it goes through
        // presenter.view, which onViewCreated set to this fragment.
        binding.container.post { presenter.view.setAlreadyLoadedItems(listItems) }
    }

    /**
     * Second pass over the same items: it finds the card whose type matches each metric item and
     * makes that card load its content.
     */
    fun setAlreadyLoadedItems(listItems: List<ListItem>) {
        val progressCardCandidatesForSetting = mutableListOf<ProgressCard>()
        progressCardCandidatesForSetting.addAll(
            binding.container.children.filter { it is ProgressCard }.map { it as ProgressCard })

        // Loop through all the list items and match the correct Progress Card for display
        listItems.forEachIndexed { _, listItem ->
            if (listItem is ProgressMetricListItem) {

                // Matched cards are removed from the candidates, so two items with the same
                // metricType get two different cards; an item with no matching card is skipped.
                val progressCardForThisListItem = progressCardCandidatesForSetting
                    .firstOrNull{ listItem.metricType == it.type }

                // If there is a match, let the Progress Card grab the correct item
                if (progressCardForThisListItem != null) {
                    progressCardForThisListItem.setContent()
                    progressCardCandidatesForSetting.remove(progressCardForThisListItem)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        with(presenter.view) {
            val timeFrameStartsAsString: MutableList<String> =
                this@ProgressMetricsFragment.presenter.timeFrameSelector.getTimeFrameDisplayStrings().toMutableList()
            val selectedIndex: Int =
                this@ProgressMetricsFragment.presenter.timeFrameSelector.selectedPeriodIndex

            // A new adapter is built on every resume from the selector's current display strings.
            val timeFrameAdapter = ArrayAdapter(requireContext(), R.layout.view_holder_spinner_item_right, timeFrameStartsAsString)
            binding.contentTypeSelector.adapter = timeFrameAdapter
            binding.contentTypeSelector.setSelection(selectedIndex)
            binding.contentTypeSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // do nothing
                }

                override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                    val currentlySelectedIndex = presenter.timeFrameSelector.selectedPeriodIndex
                    // This guard stops a selection event that reports the index already stored,
                    // such as the one caused by setSelection above, from triggering a second
                    // reload.
                    if (currentlySelectedIndex != position) {
                        presenter.timeFrameSelector.selectedPeriodIndex = position
                        presenter.reloadData()
                    }
                }
            }
        }
        // Reloads on every resume, after the spinner and its listener are in place.
        presenter.reloadData()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the subscriptions here pairs with the reload in onResume, which fetches the
        // data again.
        presenter.subscriptions.clear()

        // Let every progress card release its content
        binding.container.children.forEach {
            if (it is ProgressCard)
                it.removeContent()
         }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open the time frame selector when its holder is tapped
        binding.timeFrameHolder.setOnClickListener {
            // Forwards the tap to the spinner, which opens its dropdown.
            binding.contentTypeSelector.performClick()
        }

        // SRC_ATOP tints the spinner background's drawn pixels with the accent color.
        binding.contentTypeSelector.background.setColorFilter(accentColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)
        // The listener stays null until onResume attaches one after setting the adapter.
        binding.contentTypeSelector.onItemSelectedListener = null

        binding.scrollView.apply {
            // Adds the navigation bar height to the existing bottom padding so the last card can
            // scroll clear of the navigation bar.
            val bottomPadding = paddingBottom + getNavigationBarHeight(requireContext())
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }

        // This must run before onResume and before the callback posted in setItems, because both
        // go through presenter.view.
        presenter.view = this
    }

    companion object
}
