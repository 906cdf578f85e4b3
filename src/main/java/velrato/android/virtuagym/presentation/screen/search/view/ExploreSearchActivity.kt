/*
 * Runs the explore search screen. Text typed in the search bar goes to the presenter, which sends
 * results back through setItems or showEmptyState into a list built from three delegate adapters.
 * onCreate must inflate the layout and inject before it touches the presenter, and it assigns
 * presenter.view only after the adapter exists. onActivityResult passes each result from a
 * launched screen to a presenter method chosen by its request code. Clearing the presenter's
 * subscriptions in onPause pairs with presenter.onResume.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.hideKeyboard
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenter
import velrato.virtuagym.client.android.databinding.ActivityExploreSearchBinding
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class ExploreSearchActivity : FitnessBaseActivity(), ExploreSearchPresenter.View {

    @Inject
    lateinit var presenter: ExploreSearchPresenter

    @Inject
    lateinit var becomeProController: BecomeProController

    /**
     * Assigned in onCreate, so calling setItems or showEmptyState before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ExploreSearchResultAdapter

    /**
     * Has no synchronization. The first read, in onCreate's setContentView, inflates the layout
     * once, and later reads reuse that binding.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityExploreSearchBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before anything reads presenter or becomeProController, because both are lateinit
        // and would throw if read earlier.
        Injector.getActivityComponent(this).injectExploreSearchActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)
        binding.toolbar.setStatusBarPadding()
        binding.list.bindElevationOnScroll(binding.toolbar)
        binding.searchBar.applyTheme()
        binding.searchBar.listener = object : FixedSearchBar.Listener {
            override fun onTextChanged(s: String?) {
                presenter.onSearchTextChanged(s)
            }
        }
        // The coroutine runs in lifecycleScope, so the delayed keyboard request is cancelled if
        // the activity is destroyed within those 200 ms.
        lifecycleScope.launch {
            delay(200L)
            binding.searchBar.showKeyboard()
        }

        binding.noContent.setImageAndText(R.drawable.ic_no_search_results, R.string.explore_search_empty_state)
        binding.noContent.applyPrimaryColor()
        binding.noContent.visibility = View.VISIBLE
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only when the user starts a drag, not to idle or settling scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Overrides nothing, so the header listener's interface has no abstract members.
        val headerListener = object : ExploreSearchHeaderItemViewHolder.Listener {}
        val resultListener = object : ExploreSearchResultItemViewHolder.Listener {
            override fun onSearchResultItemClicked(item: ExploreSearchListResultItem) {
                presenter.onSearchResultItemClicked(item)
            }
        }
        val clearRecentListener = object : ExploreSearchClearRecentItemViewHolder.Listener {
            override fun onClearRecentClicked() {
                presenter.onCleanRecentClicked()
            }
        }
        adapter = ExploreSearchResultAdapter().apply {
            // Each delegate is stored under key 0, 1 or 2. Items are routed to a delegate by that
            // key.
            delegateAdapters = SparseArray<ViewTypeDelegateAdapter>().apply {
                put(0, ExploreSearchHeaderItemDelegateAdapter(headerListener))
                put(1, ExploreSearchResultItemDelegateAdapter().apply { listener = resultListener })
                put(2, ExploreSearchClearRecentItemDelegateAdapter().apply { listener = clearRecentListener })
            }
            setHasStableIds(false)
        }
        binding.list.adapter = adapter
        binding.list.setWindowInsetsListener()
        // Set last, so any presenter callback into setItems finds the adapter already initialized.
        presenter.view = this

        // Sets the hint only when the interactor returns one. Otherwise the search bar keeps its
        // default hint.
        val searchHint = presenter.searchInteractor.getSearchHint()
        if (searchHint != null) {
            binding.searchBar.setHint(searchHint)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            22 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // The nullable cast turns a missing extra into null rather than an exception.
                    val modifiedData = data.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData?
                    when {
                        // A single-day change dated today reloads the diary for that timestamp.
                        // For example, isMultiDayPlan false with today's timestamp goes to
                        // reloadDiaryData, while the same data dated yesterday, a multi-day plan
                        // or a null result goes to handleDiaryModified.
                        modifiedData != null && modifiedData.isMultiDayPlan.not() && modifiedData.timestamp.isToday() -> {
                            presenter.reloadDiaryData(modifiedData.timestamp, modifiedData.diaryViewType, modifiedData.planInstanceLocalId, modifiedData.planInstanceRemoteId)
                        }
                        else -> presenter.handleDiaryModified(modifiedData)
                    }
                }
            }
            30 -> {
                if (resultCode == RESULT_OK) {
                    presenter.onActivityDetailResult(resultCode, data)
                }
            }
            // Unlike the other codes, this one is forwarded whatever the result code is.
            31 -> {
                presenter.onActivityBrowserResult(resultCode, data)
            }
            36 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // The non-null cast means this branch needs the extra to be present. A config
                    // without a timestamp is treated as now.
                    val config = data.getSerializableExtra("extra_flow_data") as VideoWorkoutDetailActivity.Config
                    presenter.handleDiaryModified(DiaryModifiedActivitiesData(
                        config.timestamp ?: Timestamp.now(),
                        DiaryViewType.DEFAULT,
                        1,
                        videoId = config.videoId
                    ))
                }
            }
            else -> {
                // Do nothing.
            }
        }
        // The base implementation runs after the request-code handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    fun hideKeyboard() {
        binding.list.hideKeyboard()
    }

    fun setItems(items: List<ListItem>) {
        // Passes a mutable copy, so the adapter never changes the caller's list.
        adapter.setItems(items.toMutableList())
    }

    fun getSearchInput(): String {
        return binding.searchBar.getInput()
    }

    /**
     * A null or blank query such as "  " shows the generic empty text. A query like "yoga" fills
     * it into the not-found message. Both cases then empty the list and show the empty view.
     */
    fun showEmptyState(query: String?) {
        when {
            query.isNullOrBlank() -> {
                binding.noContent.setText(R.string.explore_search_empty_state)
            }
            else -> {
                binding.noContent.setText(resources.getString(R.string.explore_search_query_not_found, query))
            }
        }
        setItems(listOf())
        binding.noContent.visibility = View.VISIBLE
    }

    companion object
}
