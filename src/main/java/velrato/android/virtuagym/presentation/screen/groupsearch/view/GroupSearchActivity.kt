/*
 * Hosts a group search screen. The activity inflates its layout, injects its presenter and places
 * a SearchGroupsFragment in the container, passing on the flag that limits results to groups the
 * user may post in. Text typed in the search bar is published as a query on the presenter's
 * searchGroupsBus, and the presenter is then subscribed to item clicks with this activity as its
 * view. A screen view is tracked on every resume.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.groupsearch.presenter.GroupSearchPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityGroupSearchBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class GroupSearchActivity : BaseActivity(), GroupSearchPresenter.SocialSearchView {

    @Inject
    lateinit var presenter: GroupSearchPresenter

    /**
     * The binding is inflated on first access without synchronisation, so it must only be touched
     * on the main thread. The first access is setContentView in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGroupSearchBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish(), so it applies to every finish, including
        // the one from the fab click.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val activityComponent = Injector.getActivityComponent(this)

        // The presenter must be injected before the search listener can fire and before the click
        // subscription at the end of onCreate.
        activityComponent.injectGroupSearchActivity(this)

        // When the extra is absent the value is false, which shows all groups rather than only
        // those open to posting.
        val showOnlyGroupsAllowedToPost = intent.getBooleanExtra(EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST, false)

        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = SearchGroupsFragment.newInstance(showOnlyGroupsAllowedToPost)
        transaction.replace(R.id.container, fragment)
        transaction.commit()

        binding.searchBar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
            override fun onQueryTextChanged(query: String?) {
                // A null query is turned into an empty string, so the bus always gets non-null
                // text.
                presenter.searchGroupsBus.publishSearchGroupsResult(query ?: "")
            }
        })

        setSupportActionBar(binding.toolbar)
        // The !! cannot throw here, because the toolbar was set as the action bar on the line
        // above.
        supportActionBar!!.setTitle(R.string.search)
        displayBackArrow(binding.toolbar)
        UIExtensionsUtils.setStatusBarPadding(binding.toolbar)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.fab.setOnClickListener { finish() }
        UIExtensionsUtils.setWindowInsetsMargin(binding.fab)

        // This is subscribed last, after every view and listener is in place.
        presenter.subscribeSearchGroupsItemClicked(this)
    }

    override fun onResume() {
        super.onResume()

        presenter.trackScreenView(AnalyticsScreen.SOCIAL_SEARCH)
    }

    companion object {
        const val EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST = "extra_show_only_groups_allowed_to_post"
    }
}
