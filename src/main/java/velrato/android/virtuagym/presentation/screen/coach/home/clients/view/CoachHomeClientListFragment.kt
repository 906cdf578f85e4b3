/*
 * Shows a coach's client list as one bottom-navigation tab and acts as the view its presenter
 * drives. Dependencies are injected in onCreate, the view binding is built in onCreateView, and
 * onViewCreated wires the search bar, swipe refresh, paged list adapter, floating buttons and sort
 * popup before calling presenter.attachView. The presenter calls back into the public show and
 * hide methods, and the fragment often reaches itself through presenter.view. Presenter
 * subscriptions are cleared on pause and destroy, and onResume starts a new refresh. The isActive
 * flag follows tab selection and gates analytics and add-menu changes.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.dialog.upgradeplan.UpgradeMembershipDialog
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCoachClientListBinding
import javax.inject.Inject

class CoachHomeClientListFragment :
    Fragment(),
    CoachHomeClientListPresenter.View,
    BottomNavigationItem.BottomNavItemView {

    /**
     * Injected in onCreate, so the tab callbacks onSelected and onReselected check isInitialized
     * before using it.
     */
    @Inject
    lateinit var presenter: CoachHomeClientListPresenter

    /**
     * Created in onViewCreated, where its load-state changes are forwarded to the presenter.
     */
    lateinit var coachClientAdapter: CoachClientListAdapter

    /**
     * Assigned in onCreateView, so every method that reads it needs the view to exist.
     */
    lateinit var binding: FragmentCoachClientListBinding

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var upgradeMembershipDialog: UpgradeMembershipDialog

    @Inject
    lateinit var accentColor: AccentColor

    var contentView: View? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Set to true by onSelected and onReselected and to false by onUnselected; it starts as true.
     */
    var isActive: Boolean = true
    var sortLabel: TextView? = null
    /**
     * Read by onPrepareOptionsMenu; the add and hide methods change it and then invalidate the
     * options menu so the change takes effect.
     */
    var isAddMenuVisible = true

    /** The over-limit notice, inflated from its stub on first use. */
    var maxAmountOfClientsNotice: TextView? = null

    /** The freemium upgrade button, inflated from its stub on first use. */
    var freemiumUpgradeButton: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the presenter, dialog factory or other injected fields.
        Injector.getFragmentComponent(this).injectCoachHomeClientListFragment(this)
        // Without this, neither onCreateOptionsMenu nor onPrepareOptionsMenu is called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates into the binding's toolbar, which onCreateView must already have created.
        binding.toolbar.inflateMenu(R.menu.menu_coach_client_list)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoachClientListBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroy() {
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_add) {
            // Selecting the add item shows a permission warning instead of adding a client, and
            // returning true consumes the event.
            presenter.view.dialogFactory
                .getMessageDialogFromResource(R.string.permission_warning_add_client).show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clearing here means the refresh in onResume starts fresh work each time the fragment
        // returns.
        presenter.subscriptions.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.menu_item_add)
        menuItem?.isVisible = isAddMenuVisible
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        presenter.view.hideRefreshing()
        presenter.refreshClients()
        // Screen views are tracked only while this tab is the selected one.
        if (presenter.view.isActive) {
            presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_HOME_CLIENT_LIST)
        }
        presenter.coachClientDataMapper
        // Drops the stored selected-client entry whenever the list is shown again.
        VelratoAppBase.getPrefs().remove("selected_coach_client.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Search
        binding.searchBar.applyTheme()
        binding.searchBar.collapse()
        binding.searchBar.setHint(R.string.search)
        binding.searchBar.setListener(CoachHomeClientListFragmentInitSearchBarClosure(this))
        initToolbar()
        // A pull-to-refresh simply asks the presenter to reload the clients.
        binding.swipeRefresh.setOnRefreshListener { presenter.refreshClients() }
        binding.coachClientList.layoutManager = LinearLayoutManager(activity)
        binding.coachClientList.itemAnimator = DefaultItemAnimator()
        coachClientAdapter = CoachClientListAdapter(false, CoachHomeClientListFragmentInitRecyclerViewClosure(this))
        // Load states from the paged adapter go to the presenter, which decides what the view
        // shows.
        coachClientAdapter.addLoadStateListener { loadStates -> presenter.onLoadStateChanged(loadStates) }
        binding.coachClientList.adapter = coachClientAdapter
        binding.fabExtended.setIconResource(2131231158)
        UIExtensionsUtils.setOnClick(binding.fabExtended) { presenter.onAddClientClicked() }
        UIExtensionsUtils.setOnClick(binding.fabItemAdd) { presenter.onAddClientManuallyClicked() }
        UIExtensionsUtils.setOnClick(binding.fabItemAddFromContacts) { presenter.onImportFromContactsClicked() }

        // Sorting
        val mapOfSortingOptions = mapOf(
            resources.getString(R.string.first_name) to CoachClientListModel.SortingOptions.FIRST_NAME,
            resources.getString(R.string.last_name) to CoachClientListModel.SortingOptions.LAST_NAME,
            resources.getString(R.string.birthday) to CoachClientListModel.SortingOptions.BIRTHDAY,
            resources.getString(R.string.last_online) to CoachClientListModel.SortingOptions.LAST_ONLINE
        )
        // mapOf keeps insertion order, so index 0 is the first-name label, which is also the
        // fallback.
        val sortKeys = mapOfSortingOptions.keys.toTypedArray()
        val prefsValue = VelratoAppBase.getPrefs().clientSortOption
        // Matches the stored option case-insensitively against each technicalName, so a stored
        // value equal to LAST_NAME's technical name in any letter case selects the last-name
        // label. A missing or unmatched value falls back to the first-name label.
        val keyValue = mapOfSortingOptions.entries.find {
            it.value.technicalName.equals(prefsValue, true)
        }?.key ?: sortKeys[0]
        binding.sortSpinnerText.text = keyValue
        val popupMenu = PopupMenu(requireContext(), binding.spinnerContainer)
        for (sortKey in sortKeys) {
            popupMenu.menu.add(sortKey)
        }
        UIExtensionsUtils.setOnClick(binding.spinnerContainer) { popupMenu.show() }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            binding.sortSpinnerText.text = menuItem.title
            // The lookup uses the item title, which works because each menu item was added with a
            // map key as its title.
            mapOfSortingOptions[menuItem.title.toString()]?.let { presenter.onSortingOptionSelected(it) }
            popupMenu.dismiss()
            true
        }
        // Attached last, so the presenter only calls back into a fully wired view.
        presenter.attachView(this)
    }

    override fun onSelected() {
        isActive = true

        // The tab may be selected before onCreate has run the injection.
        if (::presenter.isInitialized) {
            presenter.loadTotalClientsAmount()

            if (presenter.view.isActive) {
                presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_HOME_CLIENT_LIST)
            }
        }
    }

    override fun onUnselected() {
        isActive = false
        // Leaving the tab resets the list to its top.
        binding.coachClientList.scrollToPosition(0)
    }

    override fun setTitle(title: String) { }

    fun hideSearchBar() {
        UIExtensionsUtils.setVisible(binding.searchBar)
    }

    fun showSearchBar() {
        UIExtensionsUtils.setGone(binding.searchBar)
    }

    fun hideLoading() {
        // Only dismisses the dialog most recently created by showLoadingDialog.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    fun showLoadingDialog() {
        // Each call builds a new dialog through the factory and keeps it for hideLoading.
        loadingDialog = dialogFactory.getLoadingDialog(resources.getString(R.string.please_wait))
        loadingDialog?.show()
    }

    fun hideAddMenuItem() {
        // Does nothing while detached or while the tab is not selected, so the flag is left
        // unchanged.
        if (activity != null && isActive) {
            isAddMenuVisible = false
            (activity as AppCompatActivity).invalidateOptionsMenu()
        }
    }

    fun hideFabMenu() {
        binding.fabCollapsed.isExpanded = false
    }

    fun showFabMenu() {
        UIExtensionsUtils.setGone(binding.fabCollapsed)
    }

    fun showExtendedFab() {
        UIExtensionsUtils.setGone(binding.fabExtended)
    }

    fun hideRefreshing() {
        binding.swipeRefresh?.isRefreshing = false
    }

    fun initToolbar() {
        if (activity != null) {
            // Assumes the host is an AppCompatActivity; the toolbar becomes its action bar titled
            // "clients".
            val baseActivity = activity as AppCompatActivity
            baseActivity.setSupportActionBar(binding.toolbar)
            if (baseActivity.supportActionBar != null) {
                baseActivity.supportActionBar!!.setTitle(R.string.clients)
            }
            // Ties the toolbar's elevation to how far the list has scrolled.
            UIExtensionsUtils.bindElevationOnScroll(binding.coachClientList, binding.toolbar)
        }
    }

    fun hasSearchBar(): Boolean {
        return binding.searchBar != null
    }

    fun showNoContent(resourceId: Int, text: String) {
        binding.noContent.setTextAndImage(text, resourceId)
        binding.noContent.visibility = View.VISIBLE
    }

    fun setFabPadding(spacingResource: Int) {
        // Dimensions are truncated to whole pixels; keyline padding goes on the left, top and
        // right sides and the given spacing on the bottom.
        val keyLine1 = resources.getDimension(R.dimen.keyline1).toInt()
        val spacing = resources.getDimension(spacingResource).toInt()
        binding.fabCollapsed.setPadding(keyLine1, keyLine1, keyLine1, spacing)
        // Keeps the button group drawn above the list.
        binding.fabCollapsed.bringToFront()
    }

    /** Opens the coach membership screen, where the membership can be upgraded. */
    fun showMembershipUpgrade() {
        startActivity(CoachMembershipActivity.constructIntent(requireContext()))
    }

    fun showClientLimitWarning() {
        dialogFactory.getMessageDialogFromResource(R.string.warning_limit_clients_reached).show()
    }

    fun showAddMenuItem() {
        // Follows the same attached-and-active rule as hideAddMenuItem.
        if (activity != null && isActive) {
            isAddMenuVisible = true
            (activity as AppCompatActivity).invalidateOptionsMenu()
        }
    }

    override fun onReselected() {
        if (::presenter.isInitialized) {
            // Tapping the selected tab again collapses the floating button menu.
            presenter.view.hideFabMenu()
        }

        isActive = true
    }
}
