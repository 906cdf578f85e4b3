/*
 * Abstract base screen for paged user lists. Subclasses supply the presenter, the title and the
 * empty-state text, and this class builds the toolbar, the list and its adapter. As the user
 * scrolls, the pagination handler reports page numbers, which are passed on to the presenter. The
 * presenter drives the screen through the UserListPresenter.View methods.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityUserSearchBinding
import kotlin.LazyThreadSafetyMode

abstract class UsersListActivity : BaseActivity(), UserListPresenter.View {

    val binding: ActivityUserSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUserSearchBinding.inflate(layoutInflater)
    }

    /**
     * Each concrete screen provides this. It receives every page request that the pagination
     * listener forwards.
     */
    abstract val presenter: UserListPresenter<*>

    @get:StringRes
    abstract val titleResId: Int

    /** The text shown when the list is empty. */
    @get:StringRes
    abstract val noContentTextResId: Int

    lateinit var adapter: UserListItemAdapter

    lateinit var paginationHandler: RecyclerViewPaginationHandler

    companion object {}

    /**
     * The transition is set right after super.finish(), so leaving through finish replaces the
     * default exit animation with these two.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The non-null assertion holds because setSupportActionBar has just been given the
        // toolbar.
        supportActionBar!!.setTitle(titleResId)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setStatusBarPadding()
        binding.recyclerView.bindElevationOnScroll(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter is created and attached before the pagination handler, which is built on the
        // same RecyclerView and layout manager.
        adapter = UserListItemAdapter()
        binding.recyclerView.adapter = adapter

        paginationHandler = RecyclerViewPaginationHandler(binding.recyclerView, layoutManager, 30)
        paginationHandler.attachNextPageListener(object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(page: Int) {
                // Forwards the page number unchanged. Loading and appending that page is left
                // entirely to the presenter.
                presenter.loadPage(page)
            }
        })

        binding.recyclerView.setWindowInsetsListener()
    }

    fun hideLoader() {
        // Public so the presenter-facing side can hide the loading indicator once content or an
        // empty state is ready.
        binding.loader.setGone()
    }

    override fun onResume() {
        super.onResume()
        presenter.onDetach()
    }
}
