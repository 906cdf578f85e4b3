/*
 * Shows group search results as a paged list. onCreate reads the post-mode flag from the arguments
 * and injects the presenter. onViewCreated builds the RecyclerView with its adapter and pagination
 * handler, gives the presenter this fragment as its view, and then asks for page 1. Later pages
 * come from the pagination handler's next-page callback. The fragment passes its pause and resume
 * calls on to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.groupsearch.presenter.SearchGroupsPresenter
import velrato.virtuagym.client.android.databinding.FragmentSocialSearchBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class SearchGroupsFragment : Fragment(), SearchGroupsPresenter.View {

    /**
     * Both are assigned in onViewCreated, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SearchGroupsItemAdapter
    lateinit var paginationHandler: RecyclerViewPaginationHandler
    /**
     * Set from the arguments in onCreate. It stays false until then.
     */
    var showOnlyGroupsAllowedToPost: Boolean = false

    @Inject
    lateinit var presenter: SearchGroupsPresenter

    /**
     * Inflated on first access from onCreateView and then kept on this fragment instance, so later
     * calls return the same root view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSocialSearchBinding.inflate(layoutInflater)
    }

    /** Post mode lists only the joined groups the user may post in. */
    val isPostMode: Boolean
        get() = showOnlyGroupsAllowedToPost

    /**
     * Shows the loader by setting it to VISIBLE. hideLoading hides it again with the setGone
     * helper.
     */
    fun showLoader() {
        binding.loader.visibility = View.VISIBLE
    }

    fun hideLoading() {
        UIExtensionsUtils.setGone(binding.loader)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws when the fragment is built without arguments. newInstance always supplies
        // them.
        val args = arguments!!
        // The key is the activity's extra constant, the same key newInstance writes. A missing key
        // reads as false.
        showOnlyGroupsAllowedToPost = args.getBoolean(GroupSearchActivity.EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST)
        val baseComponent = Injector.getFragmentComponent(this)
        baseComponent.injectSearchGroupsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        presenter.pause()
    }

    override fun onResume() {
        super.onResume()

        presenter.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        binding.list.layoutManager = layoutManager

        adapter = SearchGroupsItemAdapter()
        binding.list.adapter = adapter

        paginationHandler = RecyclerViewPaginationHandler(binding.list, layoutManager, 30)
        paginationHandler.attachNextPageListener(object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(page: Int) {
                // Page numbers from the handler are passed to the presenter unchanged. Page 1 is
                // requested by hand below.
                presenter.getMoreGroups(page)
            }
        })

        // init must come before getMoreGroups(1) so that the presenter has its view before the
        // first load.
        presenter.init(this)

        presenter.getMoreGroups(1)
    }

    companion object {
        /**
         * The flag goes into the arguments bundle so that it can be read back in onCreate.
         */
        fun newInstance(showOnlyGroupsAllowedToPost: Boolean) = SearchGroupsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(GroupSearchActivity.EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST, showOnlyGroupsAllowedToPost)
            }
        }
    }
}
