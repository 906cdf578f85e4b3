/*
 * Shows the diary overview: a grid list of diary items whose toolbar title follows the month of
 * the topmost visible day, and which reloads itself and can show a delayed confirmation banner
 * when child screens return results. onCreate inflates the binding, injects the presenter, then
 * wires the adapter, layout manager, spacing decoration and scroll listener, and only after that
 * calls presenter.bindView. Scrolling feeds both the title and the presenter's visible range,
 * while onActivityResult turns returned extras into presenter.loadDiaryItems calls. onPause clears
 * the presenter's subscriptions, the same collection the delayed banner actions are added to, and
 * asks the sync worker manager for a dirty-activity sync.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.Flow
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.runAfterDelay
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryGridLayoutManager
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityDiaryBinding
import javax.inject.Inject

class DiaryActivity : BaseActivity(), DiaryPresenter.View {

    @Inject
    lateinit var presenter: DiaryPresenter

    /**
     * Assigned in onCreate before the decoration, layout manager and scroll listener receive or
     * read it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DiaryAdapter

    /**
     * Built on first access, which is setContentView in onCreate; LazyThreadSafetyMode.NONE does
     * no locking, so it must only be touched from the UI thread.
     */
    val binding: ActivityDiaryBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityDiaryBinding.inflate(layoutInflater) }

    /**
     * Shows the confirmation banner with the description. The banner holds one line of text, so
     * the title is not shown.
     */
    fun showOperationConfirmation(description: String, title: String?) {
        binding.confirmationView.setTitle(description)
        binding.confirmationView.show()
    }

    /**
     * A null timestamp throws NullPointerException at the first !!; the result is the long month
     * name alone for the current year, otherwise the month name, a space and the year.
     */
    fun updateTitle(timestamp: Timestamp?) {
        val month = DateUtils.getMonthString(timestamp!!.getMonth(), DateUtils.LENGTH_LONG)

        val fullTitle = if (timestamp!!.isThisYear()) {
            month
        } else {
            month + " " + timestamp.getYear()
        }

        // supportActionBar is null until setSupportActionBar runs, which onCreate does before its
        // first call here.
        supportActionBar?.apply {
            title = fullTitle
        }
    }

    override fun finish() {
        super.finish()

        // Called after super.finish so this close uses the slide-out-to-right animation instead of
        // the default one.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Did anything change? If not, we won't enter the switch.
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            return
        }

        when (requestCode) {
            DIARY_ADD_ITEM_REQUEST_CODE -> {

                // An add-item result reloads the list anchored at the returned timestamp with no
                // modification data; without that extra nothing is reloaded.
                val timestamp = data.getSerializableExtra("extra_timestamp") as Timestamp?
                timestamp?.let {
                    val presenter = this.presenter
                    presenter.loadDiaryItems(initialDate = timestamp, diaryModifiedActivitiesData = null)
                }
            }
            EVENT_DETAIL_REQUEST_CODE -> {

                // Needs a bundle under "extra_flow_data" that holds DiaryModifiedActivitiesData;
                // if either is missing, the method returns without reloading.
                if (!data.hasExtra("extra_flow_data")) {
                    return
                }

                val flowData = data.getBundleExtra("extra_flow_data")

                flowData?.let { bundle ->
                    val extras =
                        bundle.getSerializable("extra_diary_modified_data") as DiaryModifiedActivitiesData?
                            ?: return

                    val presenter: DiaryPresenter = presenter
                    // Reloads anchored at the event's timestamp and passes the extras so the
                    // presenter receives what was changed.
                    presenter.loadDiaryItems(initialDate = extras.timestamp, diaryModifiedActivitiesData = extras)

                    val subscriptions = presenter.subscriptions

                    // Only booked and cancelled flows get a banner, and only when the factory
                    // returns non-empty text; other flows just reload.
                    if (extras.eventFlow == Flow.EVENT_BOOKED) {
                        // Passed as the delay to runAfterDelay; the returned action joins
                        // presenter.subscriptions, so clearing them in onPause also clears it.
                        val priority = 500
                        val text = presenter.confirmationTextFactory
                            .getJoinedEventText(extras.eventName, extras.timestamp)

                        if (text.isNotEmpty()) {
                            val action = runAfterDelay(priority.toLong()) {
                                presenter.view.showOperationConfirmation(
                                    description = text,
                                    title = null
                                )
                            }
                            subscriptions.add(action)
                        }
                    } else if (extras.eventFlow == Flow.EVENT_CANCELLED) {
                        val priority = 500
                        val text = presenter.confirmationTextFactory.getCancelledEventText(
                            extras.eventName, extras.timestamp
                        )

                        if (text.isNotEmpty()) {
                            val action = runAfterDelay(priority.toLong()) {
                                presenter.view.showOperationConfirmation(
                                    text,
                                    null
                                )
                            }
                            subscriptions.add(action)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Must run before anything touches presenter, which is lateinit and throws until injected.
        Injector.getActivityComponent(this).injectDiaryActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)

        // Starts with the current month; the scroll listener replaces it once day rows scroll into
        // view.
        updateTitle(Timestamp.Factory.now())

        binding.toolbar.setStatusBarPadding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        adapter = DiaryAdapter(object : DiaryAdapter.Listener {
            override fun onItemClick(item: ListItem) {
                presenter.onItemClicked(item)
            }

            // Long clicks are deliberately ignored.
            override fun onItemLongClick(item: ListItem) {
                // NOP
            }
        })

        binding.recyclerView.adapter = adapter

        val gridLayoutManager = DiaryGridLayoutManager(this, adapter)

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(DiaryVerticalSpaceItemDecoration(this, adapter))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Currently first visible item label is displayed as a title in ActionBar
                val layoutManager = binding.recyclerView.layoutManager as DiaryGridLayoutManager
                // The cast holds because the layout manager set above is a DiaryGridLayoutManager;
                // only a DiaryDayItem with a timestamp changes the title, so scrolling onto any
                // other item type keeps the previous month.
                val firstVisibleItemIndex: Int = layoutManager.findFirstVisibleItemPosition()
                // RecyclerView.NO_POSITION (-1) when nothing is visible; no item then, and the
                // title stays.
                val firstVisibleItem = adapter.items.getOrNull(firstVisibleItemIndex)

                (firstVisibleItem as? DiaryDayItem)?.let { diaryDayItem ->
                    diaryDayItem.timestamp?.let { timestamp ->
                        presenter.view.updateTitle(timestamp)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Reports the visible range while dragging or settling but not on reaching idle;
                // for example rows 3 to 10 on screen give onListScrolled(3, 10).
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.recyclerView.layoutManager as DiaryGridLayoutManager
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()

                    presenter.onListScrolled(first, last)
                }
            }
        })

        // Start presenter
        presenter.bindView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_diary_options)

        val presenter = presenter
        // Read once per menu creation, so the number shown only changes when the menu is rebuilt.
        val dayNumber: Int = Timestamp.Factory.now().dayOfMonth
        val view = presenter.view

        // Show today's day number on the today button
        val todayMenuItem: MenuItem? = menu.findItem(R.id.menu_to_today)
        // Replaces the item's view with a custom layout; every lookup is null-safe, so a missing
        // item or view leaves the menu without the number or click handler rather than crashing.
        todayMenuItem?.setActionView(R.layout.menu_day_number_calendar_branded)
        val actionView: View? = todayMenuItem?.actionView
        val dayNumberTextView = actionView?.findViewById<TextView>(R.id.day_number)
        dayNumberTextView?.text = dayNumber.toString()
        val todayButton = actionView?.findViewById<ImageView>(R.id.menu_calendar_today)
        // Clicks go to the image inside the action view, not to the menu item, and are forwarded
        // to onTodayClicked.
        todayButton?.setOnClickListener { view.presenter.onTodayClicked() }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPause() {
        super.onPause()

        // Clears the click interactor's work, starts the dirty-activity sync, clears pending
        // presenter work including delayed banners, hides loading and resets the banner, so
        // leaving the screen leaves nothing queued to show.
        presenter.diaryItemClickInteractor.subscriptions.clear()
        presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.type)
        presenter.subscriptions.clear()
        presenter.hideLoading()

        binding.confirmationView.resetState()
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, so returning from a child screen counts as another view.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.DIARY_OVERVIEW)
    }

    companion object {
        /**
         * onActivityResult handles only these codes; child screens must be started with them for
         * their results to be used.
         */
        const val DIARY_ADD_ITEM_REQUEST_CODE: Int = 23
        const val EVENT_DETAIL_REQUEST_CODE: Int = 24
    }
}
