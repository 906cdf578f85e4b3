/*
 * Lets a coach pick up to ten clients from a paged, searchable list and mirrors each pick in a
 * horizontal strip above it. Checking a row adds the item to
 * presenter.model.selectInteractor.selectedClients and appends it to the strip adapter's own items
 * list. Unchecking, from either the list or the strip, goes through deselectClient and
 * removeSelectedClient, so the two lists are kept in step by hand. The strip's height animates in
 * or out whenever the selection turns empty or non-empty, and search text is stored on the model
 * before the paging source is invalidated.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view

import clicklisteners.ClickHandler
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListItemDiffItemCallback
import velrato.android.virtuagym.presentation.screen.coach.client.select.presenter.SelectCoachClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedClientListItemAnimator
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedCoachClientAdapter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivitySelectClientBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class SelectCoachClientActivity : BaseActivity(), SelectCoachClientPresenter.View {

    /**
     * Filled by the Injector call in onCreate, so nothing may touch it before that call runs; the
     * listeners read it only when they fire.
     */
    @Inject
    lateinit var presenter: SelectCoachClientPresenter

    /**
     * Assigned in onCreate before presenter.attachView, so the presenter can reach it once
     * attached.
     */
    lateinit var clientAdapter: CoachClientListAdapter
    private lateinit var selectedClientAdapter: SelectedCoachClientAdapter

    /**
     * With no locking, the binding is built on first access, which happens in onCreate's
     * setContentView; every later access shares that one instance.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectClientBinding.inflate(layoutInflater)
    }

    /**
     * Read each time the menu is prepared, so a change takes effect the next time the menu is
     * prepared.
     */
    var isMenuVisible = true

    /**
     * Holds the last snackbar shown, so onItemChecked can skip showing another while it is still
     * on screen.
     */
    var snackbar: Snackbar? = null

    /**
     * Target state of the strip, which lets setSelectedListVisible ignore repeated calls with the
     * same value.
     */
    private var selectedListVisible = false

    /**
     * Animates only on a real change: with a dimension of 80 px, showing runs 0 to 80 over 200 ms
     * and hiding runs 80 to 0, while a second call with the same flag does nothing.
     */
    fun setSelectedListVisible(isVisible: Boolean) {
        if (isVisible != selectedListVisible) {
            selectedListVisible = isVisible
            // getDimension returns pixels as a float, and toInt truncates them.
            val height = resources.getDimension(R.dimen.selected_client_list_height).toInt()
            val from = if (selectedListVisible) 0 else height
            val to = if (selectedListVisible) height else 0

            ValueAnimator.ofInt(from, to).apply {
                duration = 200
                // Each frame writes the animated height back through layoutParams, which makes the
                // strip re-measure.
                addUpdateListener { animation ->
                    val layoutParams = binding.selectedClientsList.layoutParams
                    layoutParams.height = animation.animatedValue as Int
                    binding.selectedClientsList.layoutParams = layoutParams
                }
                start()
            }
        }
    }

    fun notifyClientChanged(position: Int) {
        clientAdapter.notifyItemChanged(position)
    }

    /**
     * Matches by clientId rather than identity, searching from the end, so a different instance of
     * the same client is still found; no match leaves the list untouched.
     */
    fun removeSelectedClient(item: CoachClientListItem) {
        val clients = selectedClientAdapter.items
        val index = clients.indexOfLast { it.clientId == item.clientId }
        if (index >= 0) {
            // The adapter's list is changed in place before the removal notice, so the item
            // animator sees the right index.
            clients.removeAt(index)
            selectedClientAdapter.notifyItemRemoved(index)
        }
    }

    /**
     * Replaces the stored reference each time. The side and top margins are 12 pixels, and the
     * bottom margin comes from a dimension so the bar sits above the continue button.
     */
    fun showSnackbar(text: String) {
        snackbar = Snackbar.make(binding.layout, text, Snackbar.LENGTH_SHORT).apply {
            view.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    val margin = 12
                    val bottom = this@SelectCoachClientActivity.resources
                        .getDimension(R.dimen.snackbar_margin_above_fab).toInt()
                    setMargins(margin, margin, margin, bottom)
                }
                background = getDrawable(R.drawable.bg_snackbar)
                ViewCompat.setElevation(this, 6f)
            }
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after setContentView but before any listener that calls the presenter can fire.
        Injector.getActivityComponent(this).injectSelectCoachClientActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        supportActionBar?.title = resources.getString(R.string.select_clients)
        binding.clientList.bindElevationOnScroll(binding.toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // Each query change stores the text on the model and invalidates the current paging
        // source, which makes Paging start a fresh load.
        binding.searchBar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
            override fun onQueryTextChanged(query: String?) {
                presenter.model.searchQuery = query
                presenter.model.pagingSource.invalidate()
            }
        })

        binding.selectedClientsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selectedClientAdapter = SelectedCoachClientAdapter(CoachClientListItemDiffItemCallback()).apply {
            listener = object : SelectedCoachClientAdapter.OnClickListener {
                // A tap on a client in the selected strip deselects it, as a second tap in the list does.
                override fun onItemClicked(item: CoachClientListItem) {
                    presenter.model.deselectClient(item)
                    removeSelectedClient(item)
                    item.isSelected = false
                    notifyClientChanged(clientAdapter.snapshot().items.indexOfFirst { it?.clientId == item.clientId })
                    setSelectedListVisible(presenter.model.selectInteractor.selectedClients.isNotEmpty())
                }
            }
            // Starts empty, and onItemChecked and removeSelectedClient change this list directly.
            items = ArrayList()
        }
        binding.selectedClientsList.itemAnimator = SelectedClientListItemAnimator()
        binding.selectedClientsList.adapter = selectedClientAdapter

        binding.clientList.layoutManager = LinearLayoutManager(this)
        binding.clientList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Collapses the search bar as soon as the user starts dragging the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        binding.searchBar.setExpanded(false)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            }
        )

        clientAdapter = CoachClientListAdapter(true, object : CoachClientListAdapter.ItemClickListener {
            override fun onItemClicked(item: CoachClientListItem) {
            }

            // Branches on item.isSelected as the adapter left it. For example, with ten already
            // selected, checking another fails the size check, shows the limit message, clears the
            // flag and redraws that row.
            override fun onItemChecked(item: CoachClientListItem) {
                if (item.isSelected) {
                    val interactor = presenter.model.selectInteractor
                    // No more than 10 clients can be selected at once
                    val added = if (interactor.selectedClients.size < 10) {
                        item.isSelected = true
                        interactor.selectedClients.add(item)
                    } else {
                        false
                    }
                    if (!added) {
                        // The check is true when no snackbar exists yet or the last one has gone,
                        // so repeated taps don't stack messages.
                        if (snackbar?.isShown != true) {
                            showSnackbar(
                                String.format(resources.getString(R.string.action_max_clients_selected), 10)
                            )
                        }
                        item.isSelected = false
                        notifyClientChanged(clientAdapter.snapshot().items.indexOf(item))
                    } else {
                        val clients = selectedClientAdapter.items
                        clients.add(item)
                        // The item was just appended at index size - 1, so this notifies that
                        // slot; keep the two calls in step if either changes.
                        selectedClientAdapter.notifyItemInserted(clients.size - 1)
                        // Scrolls the strip to the client just appended at the end.
                        binding.selectedClientsList.smoothScrollToPosition(selectedClientAdapter.items.size - 1)
                    }
                } else {
                    presenter.model.deselectClient(item)
                    removeSelectedClient(item)
                }
                // Recomputed after either branch; for example, deselecting the only selected
                // client empties the set and hides the strip.
                setSelectedListVisible(presenter.model.selectInteractor.selectedClients.isNotEmpty())
            }
        })
        // Every paging load-state change goes to the presenter.
        clientAdapter.addLoadStateListener { combinedLoadStates -> presenter.onLoadStateChanged(combinedLoadStates) }
        binding.clientList.adapter = clientAdapter

        binding.fabContinue.setOnClickListener(ClickHandler(this, 4))
        binding.fabContinue.setWindowInsetsMargin()

        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated into the toolbar view rather than into the menu passed in.
        binding.toolbar.inflateMenu(R.menu.menu_search)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search action expands the search bar and consumes the event; any other item falls
        // through to the base class.
        return if (item.itemId == R.id.search) {
            binding.searchBar.setExpanded(true)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The search action is hidden or shown from isMenuVisible each time the menu is prepared.
        menu?.findItem(R.id.search)?.isVisible = isMenuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Tracks a screen view on every resume, so returning to this screen counts again.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_SELECT_CLIENTS)
    }

    companion object
}
