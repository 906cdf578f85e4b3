package velrato.android.virtuagym.presentation.screen.userlist.presenter

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Drives a paged user list shown by UsersListActivity. attachView must run first, because it sets
 * the lateinit view that loadPage and showError use. It subscribes to row taps so each tap opens
 * that user's profile, then either loads page 1 or shows a no-network message. Each page comes
 * from retrieveNextPage, which subclasses override. The first page replaces the adapter's items
 * and later pages are appended.
 */
open class UserListPresenter<P : UserListPresenter.View> : ScreenPresenter() {

    @Inject lateinit var userListBus: UserListBus
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var navigator: Navigator
    lateinit var view: UsersListActivity

    fun attachView(view: UsersListActivity) {
        this.view = view
        userListBus.subscribe(
            UserListBus.userListItemClicked,
            coroutineScope
        ) { userListItem: UserListItem -> navigator.openUserProfile(userListItem.userId) }

        // The connection is checked only once, here; when offline, no page is requested.
        if (networkDetector.isConnected) {
            view.binding.loader.setVisible()
            view.paginationHandler.reset()
            loadPage(1)
        } else {
            view.binding.noContentView.setImageAndText(null, R.string.error_no_network_connection)
            view.binding.noContentView.setVisibility(android.view.View.VISIBLE)
        }
    }

    fun loadPage(page: Int) {
        coroutineScope.launch {
            // The base retrieveNextPage returns Loading, which this when ignores, so nothing is
            // shown unless a subclass overrides it. The page size is fixed at 30.
            when (
                val result: ApiResult<List<UserListItem>> = retrieveNextPage(
                    page = page,
                    pageSize = 30
                )
            ) {
                is ApiResult.Loading -> Unit
                is ApiResult.Success -> {
                    val items: List<UserListItem> = result.data
                    // An empty first page shows the empty-state view instead of an empty list.
                    if (page == 1) {
                        if (items.isEmpty()) {
                            showError()
                        } else {
                            view.hideLoader()
                            view.binding.noContentView.setGone()
                            view.binding.recyclerView.setVisible()
                            // Copies the result into a new ArrayList so the later addAll calls add
                            // to a list the adapter owns.
                            view.adapter.items = ArrayList(items)
                            view.adapter.notifyDataSetChanged()
                        }
                    } else {
                        // Appends and reports only the new range, e.g. 30 existing items plus 30
                        // new gives notifyItemRangeInserted(30, 30).
                        val oldSize: Int = view.adapter.items.size
                        val count: Int = items.size
                        view.adapter.items.addAll(items)
                        view.adapter.notifyItemRangeInserted(oldSize, count)
                    }
                }
                is ApiResult.Error -> {
                    val exception = result.exception
                    // An error on a later page is ignored, and the rows already loaded stay on
                    // screen.
                    if (page == 1) {
                        showError()
                    }
                }
            }
        }
    }

    /**
     * Base version always returns Loading; subclasses return the requested page.
     */
    open suspend fun retrieveNextPage(
        page: Int,
        pageSize: Int
    ): ApiResult<List<UserListItem>> {
        return ApiResult.Loading
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun onDetach() {
    }

    /**
     * Hides the loader and the list, then shows the empty-state view with the text resource the
     * activity supplies.
     */
    fun showError() {
        view.hideLoader()
        view.binding.recyclerView.setGone()
        val titleResId: Int = view.noContentTextResId
        view.binding.noContentView.setImageAndText(null, titleResId)
        view.binding.noContentView.setVisibility(android.view.View.VISIBLE)
    }

    interface View
}
