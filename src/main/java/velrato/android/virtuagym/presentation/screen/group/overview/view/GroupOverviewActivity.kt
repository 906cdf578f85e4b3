/*
 * Sets up the group list screen and then hands control to GroupOverviewPresenter. onCreate
 * inflates the binding, injects the fields and configures the toolbar. It then attaches the
 * multi-type adapter and a pagination handler that forwards page requests to the presenter, and
 * routes row taps from GroupOverviewBus to the navigator. The presenter, told last, drives the
 * rest of the screen through the public show and hide methods and loadOnViewCreated.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.os.Bundle
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.data.subscribe
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewType
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.adapter.subheader.SubHeaderItemDelegateAdapter
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityGroupOverviewBinding
import javax.inject.Inject

/**
 * The groups of the club: the joined ones first, then the others, page by page; a tap opens the
 * group.
 */
@Suppress("DEPRECATION")
class GroupOverviewActivity : BaseActivity() {

    @Inject
    lateinit var presenter: GroupOverviewPresenter

    @Inject
    lateinit var groupOverviewBus: GroupOverviewBus

    @Inject
    lateinit var navigator: Navigator

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking,
     * so the binding must only be touched from the main thread.
     */
    val binding: ActivityGroupOverviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGroupOverviewBinding.inflate(layoutInflater)
    }

    /** Sub headers (joined / other) and group rows, in the order the presenter hands them over. */
    val adapter: MultiViewTypeAdapter = object : MultiViewTypeAdapter() {
        // Delegates are keyed by view type: ViewType.SUB_HEADER for headers and GROUP_VIEW_TYPE
        // (2) for group rows.
        private val delegates = SparseArray<ViewTypeDelegateAdapter>().apply {
            put(ViewType.SUB_HEADER, SubHeaderItemDelegateAdapter())
            put(GROUP_VIEW_TYPE, GroupOverviewItemDelegateAdapter())
        }

        override fun getDelegateAdapters() = delegates
    }

    /**
     * Created in onCreate; it holds the list and its layout manager and calls back onNextPage.
     */
    lateinit var paginationHandler: RecyclerViewPaginationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before presenter, navigator or groupOverviewBus are read; these fields are lateinit
        // and throw if used earlier.
        Injector.getActivityComponent(this).injectGroupOverviewActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.groups)
        displayBackArrow(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // Scrolling near the end asks the presenter for the next page of other groups.
        paginationHandler = RecyclerViewPaginationHandler(binding.list, layoutManager, PAGINATION_THRESHOLD)
        paginationHandler.attachNextPageListener(object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(page: Int) {
                // The page number from the handler goes to the presenter unchanged.
                presenter.onLoadNextPage(page)
            }
        })

        // A tapped row opens that group.
        GroupOverviewBus.selectItemClicks.subscribe(lifecycleScope) { groupId ->
            navigator.openGroupDetail(groupId)
        }

        // Called after the list, adapter, pagination and click subscription exist, so whatever the
        // presenter shows on start has somewhere to go.
        presenter.onViewCreated(this)
    }

    /** Shows the joined groups stored on the device while the joined groups sync runs. */
    suspend fun loadOnViewCreated() {
        // Suspends for as long as the presenter's local refresh takes.
        presenter.refreshJoinedGroupsFromLocal()
    }

    fun showRecyclerView() {
        binding.list.setVisible()
    }

    fun hideRecyclerView() {
        binding.list.setGone()
    }

    fun showNoContentView(@DrawableRes iconResId: Int, @StringRes textResId: Int) {
        // The text resource is resolved here, while the icon is passed on as a resource id.
        binding.noContent.setTextAndImage(getString(textResId), iconResId)
        binding.noContent.setVisible()
    }

    fun hideNoContentView() {
        binding.noContent.setGone()
    }

    companion object {
        /** The view type of GroupOverviewItem rows. */
        const val GROUP_VIEW_TYPE = 2
        /**
         * Passed to RecyclerViewPaginationHandler as its threshold for requesting the next page.
         */
        private const val PAGINATION_THRESHOLD = 5
    }
}
