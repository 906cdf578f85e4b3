/*
 * Lets the user pick and drag-reorder body metrics in a main list, with a separate search list for
 * finding them. Two BodyMetricsAdapter instances, one per RecyclerView, both report check changes
 * to the injected presenter. The presenter drives the screen back through the View methods, for
 * example to swap which list is visible. On finish, the selected view-type-1 items of the main
 * adapter are saved as an ordered set of their definition types before the activity closes with a
 * slide-out animation.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem
import velrato.android.features.progress.presentation.screen.selector.presenter.ProgressMetricsSelectorPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.androd.features.progress.databinding.ActivityProgressMetricsSelectorBinding
import javax.inject.Inject

class ProgressMetricsSelectorActivity : BaseActivity(), ProgressMetricsSelectorPresenter.View {

    companion object {}

    /**
     * NONE skips locking, so the binding must only be read from one thread; the first read in
     * onCreate inflates the layout.
     */
    val binding: ActivityProgressMetricsSelectorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProgressMetricsSelectorBinding.inflate(layoutInflater)
    }

    /**
     * Both adapters are assigned in onCreate, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BodyMetricsAdapter
    lateinit var searchAdapter: BodyMetricsAdapter

    @Inject
    lateinit var presenter: ProgressMetricsSelectorPresenter

    @Inject
    lateinit var keyboardController: SoftKeyboardController

    /**
     * Reads the main list only, never the search results, and finish collects selections from it.
     */
    val items: List<ListItem>
        get() = adapter.items

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Injection runs before any listener or loadList touches presenter or keyboardController;
        // those lateinit fields are unset until then.
        InjectorProgress.getActivityComponent(this).injectMetricsSelectorActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar, this.isFoodTrackerNightMode())
        binding.toolbar.setTitle(R.string.add_graphs)
        binding.toolbar.setStatusBarPadding()
        binding.selectList.bindElevationOnScroll(binding.toolbar)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.searchList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.searchList.addItemDecoration(VerticalSpaceItemDecoration(2, false))
        binding.searchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard hides as soon as a drag begins, using the search bar's window
                // token, not when scrolling settles or goes idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    keyboardController.hideSoftInput(binding.searchBar.windowToken)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        searchAdapter = BodyMetricsAdapter(object : BodyMetricsAdapter.Listener {
            override fun onItemChecked(item: BodyMetricsListItem, isChecked: Boolean) {
                // Check changes from search results and from the main list go to the same
                // presenter call, so both are handled alike.
                presenter.setItemSelected(item, isChecked)
            }
        })
        binding.searchList.adapter = searchAdapter
        binding.searchList.setWindowInsetsListener()

        binding.selectList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.selectList.addItemDecoration(VerticalSpaceItemDecoration(2, false))
        // Only the main list gets the custom item animator; search results use the default one.
        binding.selectList.itemAnimator = BodyMetricsItemAnimator()
        binding.selectList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    keyboardController.hideSoftInput(binding.searchBar.windowToken)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        adapter = BodyMetricsAdapter(object : BodyMetricsAdapter.Listener {
            override fun onItemChecked(item: BodyMetricsListItem, isChecked: Boolean) {
                presenter.setItemSelected(item, isChecked)
            }
        })
        binding.selectList.adapter = adapter

        // Set up drag & drop
        val helper = BodyMetricsDragHelper(adapter)
        val touchHelper = ItemTouchHelper(helper)
        // Drag handling is attached only to selectList, so search results can't be reordered.
        touchHelper.attachToRecyclerView(binding.selectList)

        // The delegate for view type 1 needs the touch helper to start drags
        for (i in 0 until adapter.delegates.size()) {
            val viewType = adapter.delegates.keyAt(i)
            if (viewType == 1) {
                val delegate = adapter.delegates.valueAt(i) as BodyMetricsItemDelegateAdapter
                delegate.itemTouchHelper = touchHelper
            }
        }
        binding.selectList.setWindowInsetsListener()

        binding.searchBar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
            override fun onQueryTextChanged(query: String?) {
                presenter.onSearchQueryChanged(query)
            }
        })
        binding.searchBar.setSearchBarClosedListener(object : SearchBar.SearchBarClosedListener {
            override fun onSearchBarClosed() {
                // Closing search leaves select mode and swaps the visible lists back through the
                // presenter's view.
                presenter.isSelectMode = false
                presenter.view.hideSearchList()
                presenter.view.showSelectList()
            }
        })

        binding.fabSearch.setOnClickListener {
            presenter.onSearchClicked()
        }
        binding.fabSearch.setWindowInsetsMargin()

        // Runs last, so any setItems it triggers lands in a fully wired adapter.
        presenter.loadList(this)
    }

    override fun setItems(items: List<ListItem>) {
        adapter.setItems(items)
    }

    /**
     * index must be in 0..size; notifyItemInserted lets BodyMetricsItemAnimator animate the single
     * row.
     */
    fun addItem(item: BodyMetricsListItem, index: Int) {
        adapter.items.add(index, item)
        adapter.notifyItemInserted(index)
    }

    fun removeItem(item: BodyMetricsListItem) {
        // The item must be present, since indexOf returns -1 otherwise and removeAt(-1) throws.
        val index = adapter.items.indexOf(item)
        adapter.items.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records another screen view.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.PROGRESS_SELECTOR)
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause drops pending presenter subscriptions, and onResume here does not call
        // loadList again.
        presenter.subscriptions.clear()
    }

    fun showSelectList() = binding.selectList.setVisible()

    fun hideSelectList() = binding.selectList.setGone()

    fun hideSearchList() = binding.searchList.setGone()

    fun hideNoContent() = binding.noContent.setGone()

    override fun finish() {
        presenter.onFinish()

        val selectedMetrics = mutableSetOf<String>()
        // For example, items [header type 0, weight type 1 selected, fat type 1 unselected] give
        // {weight's type}. mutableSetOf keeps insertion order, so the saved order follows the
        // current drag order, and duplicate types collapse into one.
        presenter.view.items.forEach { item ->
            if (item.viewType == 1) {
                val metric = item as BodyMetricsListItem
                if (metric.isSelected) {
                    selectedMetrics.add(metric.definition.type)
                }
            }
        }
        val prefs = VelratoAppBase.prefs
        // The LinkedHashSet copy keeps that list order when handed to prefs.
        prefs.saveSelectedMetrics(LinkedHashSet(selectedMetrics))

        super.finish()

        // Called right after super.finish so the exit transition replaces the default animation.
        presenter.view.overridePendingTransition(
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right
        )
    }
}
