/*
 * Drives the coach's client list screen: it holds the total client count and the coach membership,
 * and from them sets the toolbar title, freemium warning, upgrade button and which add controls
 * the fragment shows. attachView must come first, since the methods that update the screen all
 * work through the stored fragment; it also starts collecting the paged list and applies the saved
 * sort order. refreshClients reloads the membership, recounts clients in a coroutine and
 * invalidates the paging source, and sort changes go through it. Add actions pass through
 * checkMembershipAndRun, which stops them once a freemium coach reaches the membership's client
 * limit.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import android.net.Uri
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.coaching.domain.db.client.CoachClientRepository
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class CoachHomeClientListPresenter @Inject constructor()
    : ScreenPresenter() {

    interface View

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var coachMembershipInteractor: CoachMembershipInteractor
    @Inject lateinit var clientUnsubscribeInteractor: CoachClientUnsubscribeInteractor
    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var contactRetriever: ContactRetriever
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var dataMapper: CoachClientDataMapper

    /**
     * The list fragment, set by attachView; every method that touches the screen assumes it is
     * already set.
     */
    lateinit var view: CoachHomeClientListFragment

    /**
     * Latest total from the club count, 0 until the first count arrives; the freemium gate and the
     * screen layout both compare against it.
     */
    var clientsAmount: Int = 0
    /**
     * Set only by refreshClients; with freemium coaching on, both loadTotalClientsAmount and
     * checkMembershipAndRun read it, so refreshClients must run before them or the access throws.
     */
    lateinit var coachMembership: CoachMembership

    @Inject
    lateinit var model: CoachClientListModel

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var memberPermissionsRepository: MemberPermissionsRepository

    val subscriptions = CompositeSubscription()

    /**
     * Counts the club's clients in a coroutine, stores the total, then brings the title, freemium
     * notice, upgrade button and add controls in line with it.
     */
    fun loadTotalClientsAmount() {
        coroutineScope.launch {
            val totalAmount = CoachClientRepository.sumCaltaDorForClub(model.userDetails.clubId)
            clientsAmount = totalAmount

            // The title is only changed while the fragment has an activity and reports itself
            // active.
            if (view.activity != null && view.isActive) {
                view.initToolbar()
                var title = view.resources.getString(
                    R.string.clients
                )

                // With 12 clients the title becomes the clients string followed by " (12)"; with 0
                // the count is left off.
                if (clientsAmount > 0) {
                    title += " ($clientsAmount)"
                }

                (view.activity as AppCompatActivity).supportActionBar!!.title = title
            }

            // Every later step reads resources or inflates stubs, which needs an attached
            // fragment, so a detached fragment ends the pass here.
            if (view.activity == null) return@launch

            if (clubFeatures.isFreemiumCoaching) {
                // The notice appears only strictly above the limit: with maxClients 5, six clients
                // show it and five hide it, although checkMembershipAndRun already blocks adding
                // at five.
                if (clientsAmount > coachMembership.maxClients) {
                    // The stub is inflated on the first pass only and the result kept on the
                    // fragment, so later passes just toggle visibility; the cast needs the stub's
                    // layout to be a TextView.
                    if (view.maxAmountOfClientsNotice == null) {
                        val inflatedNotice = view.binding.maxAmountOfClientsNoticeStub.inflate()
                        inflatedNotice.setVisible()
                        view.maxAmountOfClientsNotice = inflatedNotice as TextView
                    } else {
                        view.maxAmountOfClientsNotice!!.setVisible()
                    }

                    view.maxAmountOfClientsNotice!!.text = view.resources.getString(
                        R.string.freemium_warning_max_clients_for_coaching,
                        coachMembership.maxClients
                    )
                } else {
                    view.maxAmountOfClientsNotice?.setGone()
                }
            }

            // Free-tier freemium coaches with at least one client get the upgrade button; in every
            // other case it is hidden if it was ever inflated.
            if (clubFeatures.isFreemiumCoaching && coachMembership.type == CoachMembership.Type.FREE && clientsAmount > 0) {
                if (view.freemiumUpgradeButton == null) {
                    val upgradeBtn = view.binding.freemiumUpgradeButtonStub.inflate()
                    view.freemiumUpgradeButton = upgradeBtn
                    upgradeBtn.setVisible()

                    // Built once at inflation: full width, pinned to the parent's bottom, with a
                    // keyline1 margin on every side.
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )

                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                    val margin =
                        view.resources.getDimension(R.dimen.keyline1).toInt()

                    layoutParams.setMargins(margin, margin, margin, margin)

                    view.freemiumUpgradeButton!!.layoutParams = layoutParams

                    // The FAB is lifted to clear the upgrade button; when the button is hidden
                    // below, the padding goes back to keyline1.
                    view.setFabPadding(R.dimen.fab_above_freemium_button)
                    view.freemiumUpgradeButton!!.setOnClickListener { view.showMembershipUpgrade() }
                } else {
                    view.setFabPadding(R.dimen.fab_above_freemium_button)
                    view.freemiumUpgradeButton!!.setVisible()
                }
            } else {
                // A button never inflated needs no hiding, and the FAB padding is then left
                // unchanged.
                if (view.freemiumUpgradeButton != null) {
                    view.setFabPadding(R.dimen.keyline1)
                    view.freemiumUpgradeButton!!.setGone()
                }
            }

            // True only when the member holds CREATE_MEMBER and the club has not enabled
            // HIDE_ADD_MEMBER_OPTIONS, with false passed as the second argument.
            val hasClubFeatureHideAddMember = MemberPermissionsRepository.hasPermission(MemberPermissionsOption.CREATE_MEMBER) && !clubFeatures.isFeatureEnabled(ClubFeatureOption.HIDE_ADD_MEMBER_OPTIONS, false)

            // With that flag and clients, the extended FAB and add hint show and the search bar
            // hides; with the flag and no clients, the FAB menu, search bar and empty-list hint
            // show; without the flag, the add menu item shows and the search bar hides only when
            // clients exist.
            if (hasClubFeatureHideAddMember && clientsAmount > 0) {
                view.showExtendedFab()
                view.hideSearchBar()
                view.binding.addClientHint.setVisible()
                view.hideAddMenuItem()
            } else if (hasClubFeatureHideAddMember) {
                view.showFabMenu()
                view.showSearchBar()
                view.binding.emptyListAddClientHint.setVisible()
                view.hideAddMenuItem()
            } else if (clientsAmount > 0) {
                view.showFabMenu()
                view.showExtendedFab()
                view.hideSearchBar()
                view.showAddMenuItem()
            } else {
                view.showFabMenu()
                view.showExtendedFab()
                view.showSearchBar()
                view.showAddMenuItem()
            }
        }
    }

    /**
     * Runs function only while the freemium client limit is not reached; otherwise it offers an
     * upgrade instead and the action is dropped.
     */
    fun checkMembershipAndRun(function: () -> Unit) {
        // Reaching the limit counts: with maxClients 10, a coach at 10 clients is stopped and one
        // at 9 proceeds; without freemium coaching the function always runs.
        if (clubFeatures.isFreemiumCoaching && clientsAmount >= coachMembership.maxClients) {
            // DIAMOND members get the membership upgrade screen; any other type gets the upgrade
            // dialog.
            if (coachMembership.type == CoachMembership.Type.DIAMOND) {
                view.showMembershipUpgrade()
            } else {
                // Without an activity there is no fragment manager, so nothing is shown and the
                // action still does not run.
                val manager = view.activity?.supportFragmentManager
                manager?.let {
                    view.upgradeMembershipDialog.show(manager, "")
                }
            }
            return
        }

        if (clubFeatures.isFreemiumCoaching && clientsAmount >= coachMembership.maxClients) {
            view.showMembershipUpgrade()
        } else {
            function()
        }
    }

    /**
     * Stores the fragment, starts collecting paged list data, and restores the saved sort order
     * onto the adapter.
     */
    fun attachView(view: CoachHomeClientListFragment) {
        this.view = view
        coroutineScope.launch(block = CoachHomeClientListPresenterLoadAndCollectListDataClosure(this))

        // Any stored value that matches none of the technical names below leaves FIRST_NAME in
        // place.
        val sortByPref = VelratoAppBase.prefs.clientSortOption
        var selectedSortByOption = CoachClientListModel.SortingOptions.FIRST_NAME

        if (sortByPref == CoachClientListModel.SortingOptions.LAST_NAME.technicalName) {
            selectedSortByOption = CoachClientListModel.SortingOptions.LAST_NAME
        } else if (sortByPref == CoachClientListModel.SortingOptions.LAST_ONLINE.technicalName) {
            selectedSortByOption = CoachClientListModel.SortingOptions.LAST_ONLINE
        } else if (sortByPref == CoachClientListModel.SortingOptions.BIRTHDAY.technicalName) {
            selectedSortByOption = CoachClientListModel.SortingOptions.BIRTHDAY
        }

        view.coachClientAdapter.apply {
            this.sortingOptions = selectedSortByOption
            notifyDataSetChanged()
        }
    }

    fun removeClient(client: CoachClient) {
        CoachClientDataMapper.storeSelectedCoachClient(client)
        navigator.openBriroTo(false)
    }

    /**
     * Reads the contact picked for a new client and opens the add-client screen prefilled with
     * it; a contact that cannot be read opens nothing.
     */
    fun loadContact(uri: Uri) {
        coroutineScope.launch {
            contactRetriever.retrieveContactDetails(uri)?.let { details ->
                CoachHomeClientListCallback(this@CoachHomeClientListPresenter, 0).invoke(details)
            }
        }
    }

    /** The client data mapper, under the name the list fragment reads it by. */
    val coachClientDataMapper: CoachClientDataMapper
        get() = dataMapper

    /** The extended add button: the coach chooses between entering a client and importing one. */
    fun onAddClientClicked() = checkMembershipAndRun(CoachHomeClientListActions(this, 1))

    /**
     * Manual entry passes the same membership gate as the other add entries.
     */
    fun onAddClientManuallyClicked() = checkMembershipAndRun(CoachHomeClientListActions(this, 0))

    fun onImportFromContactsClicked() = checkMembershipAndRun(CoachHomeClientListActions(this, 3))

    /** The chosen sort order is stored for the next visit and applied to the list at once. */
    fun onSortingOptionSelected(option: CoachClientListModel.SortingOptions) {
        // Model and adapter both take the new option before refreshClients reloads membership,
        // count and pages.
        VelratoAppBase.prefs.putString("sort_clients_option", option.technicalName)
        model.currentSortQuery = option
        view.coachClientAdapter.apply {
            this.sortingOptions = option
            notifyDataSetChanged()
        }
        refreshClients()
    }

    /**
     * The paged list finished a (re)load: the refresh indicator stops, and a failed load or an
     * empty list shows the no-content view instead of the list.
     */
    fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        // While a refresh is still loading, the refresh indicator and content stay as they are.
        if (loadStates.refresh is LoadState.Loading) {
            return
        }
        view.hideRefreshing()
        when {
            loadStates.refresh is LoadState.Error ->
                view.showNoContent(R.drawable.ic_no_network_connection, view.getString(R.string.error_no_network_connection))
            // A refresh that succeeded with no items shows the no-clients text, reusing the
            // no-network icon.
            view.coachClientAdapter.itemCount == 0 ->
                view.showNoContent(R.drawable.ic_no_network_connection, view.getString(R.string.coach_no_clients))
            else -> view.binding.noContent.setGone()
        }
    }

    /** An unsubscribed client leaves the list: the loader closes and the list reloads. */
    fun clientUnsubscribed() = CoachHomeClientListCallback(this, 2).invoke(Unit)

    /** The unsubscribe request failed: the loader closes and the network error is shown. */
    fun generalError() = CoachHomeClientListCallback(this, 3).invoke(Unit)

    /**
     * Membership is read synchronously first, since the count coroutine checks it against the new
     * total; invalidating the paging source then makes Paging build a new source and reload the
     * list.
     */
    fun refreshClients() {
        coachMembership = coachMembershipInteractor.getCoachMembership()
        loadTotalClientsAmount()
        model.pagingSource.invalidate()
    }
}
