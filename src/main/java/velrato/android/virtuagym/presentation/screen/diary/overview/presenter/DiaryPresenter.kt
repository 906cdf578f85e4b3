/*
 * Presents a scrollable diary list that grows in both directions from a chosen start day. bindView
 * reads the start date from the intent and calls loadDiaryItems, which fetches the diary's start
 * and end range through an Rx call handed to DiaryReloadAction. loadInitialDiaryDays then builds
 * the first page. Scrolling calls onListScrolled, which runs loadPastDiaryItems or
 * loadFutureDiaryItems in three-month windows. Both loaders keep adding windows until the item
 * count reaches INITIAL_LOAD_ITEM_NUM. loadedStartDay, loadedEndDay, loadedItemCount and the
 * isLoading flag are shared by all the loaders and track how much of the diary is on screen.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryUpdateRunnable
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.extensions.applySchedulers
import app.dispatch3.DispatchRunnable
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryCalenderEndItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHeaderItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class DiaryPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var diaryEventItemInteractor: DiaryEventItemInteractor
    lateinit var view: DiaryActivity

    /**
     * Bounds of the whole diary. They stay unset until assigned from outside, so onListScrolled
     * checks isInitialized before reading them.
     */
    lateinit var diaryStartDay: Timestamp
    lateinit var diaryEndDay: Timestamp
    /**
     * Number of list entries posted so far, including the calendar end item. It is compared with
     * INITIAL_LOAD_ITEM_NUM and with the visible count.
     */
    private var loadedItemCount: Int = 0

    @Inject lateinit var diaryItemInteractor: DiaryItemInteractor

    @Inject
    lateinit var diaryItemClickInteractor: DiaryItemClickInteractor

    @Inject lateinit var confirmationTextFactory: ConfirmationTextFactory
    /**
     * Set by showLoading and cleared by hideLoading. While it is set, onListScrolled starts no new
     * load.
     */
    private var isLoading = false
    var loadedStartDay = Timestamp.Factory.now()
    var loadedEndDay = Timestamp.Factory.now()
    /**
     * Days of the first and last DiaryDayItem shown. Each one is passed to the next
     * getDiaryItemsForDays call for its direction.
     */
    private var firstItemDay = Timestamp.Factory.now()
    private var lastItemDay = Timestamp.Factory.now()

    val subscriptions = CompositeSubscription()

    fun bindView(view: DiaryActivity) {
        this.view = view
        // Removing the extra after reading it means a later bindView on the same intent gets null
        // here.
        val diaryModifiedActivitiesData =
            view.intent.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData?
        view.intent.removeExtra("extra_diary_modified_data")
        // Falls back to the current time when no start date was supplied.
        val startDate =
            this.view.intent.getLongExtra("extra_start_load_date", System.currentTimeMillis())
        loadDiaryItems(Timestamp.Factory.fromMillis(startDate), diaryModifiedActivitiesData)

        if (clubFeatures.hasAnySchedule()) {
            coroutineScope.launch(block = DiaryPresenterMarkUndoneEventActivitiesDoneClosure(this))
        }
    }

    /**
     * The today button reloads the diary from today, as opening the screen without a start date does.
     */
    fun onTodayClicked() {
        loadDiaryItems(Timestamp.Factory.now(), null)
    }

    fun loadDiaryItems(initialDate: Timestamp, diaryModifiedActivitiesData: DiaryModifiedActivitiesData?) {
        showLoading()

        // The subscription is kept in subscriptions, so it is held together with any other
        // subscription added there.
        val subscription = diaryItemInteractor.diaryActivityItemRepository.getDiaryStartEndRange()
            .applySchedulers()
            .subscribeWith(DiaryReloadAction(this, initialDate, diaryModifiedActivitiesData))
        subscriptions.add(subscription)
    }

    internal suspend fun loadInitialDiaryDays(
        initialDate: Timestamp,
        diaryModifiedActivitiesData: DiaryModifiedActivitiesData?,
    ) {
        // loadedEndDay is not reset, so the range runs from initialDate to the end the previous
        // load reached. On the first load, that end is the time the presenter was built.
        loadedStartDay = initialDate

        var diaryItems =
            diaryItemInteractor.getDiaryItemsForDays(loadedStartDay, loadedEndDay, null, addEmptyToday = true).toMutableList()

        if (diaryItems.isNotEmpty()) {
            // The cast requires getDiaryItemsForDays to put a DiaryDayItem first, and it throws
            // otherwise.
            val firstDay = (diaryItems.first() as DiaryDayItem).timestamp
            if (!firstDay.isSameDay(initialDate)) {
                // If the first day of the loaded dataset is not the desired date, the desired date is empty. Insert it before that. Then add a month header as well if necessary.
                diaryItems.addAll(0, diaryItemInteractor.createHeaderAndEmptyItems(initialDate))


                if (!firstDay.isSameMonth(initialDate)) {
                    // Index 2 places the divider for firstDay's month after the first two inserted
                    // entries, ahead of firstDay itself.
                    diaryItems.add(2, diaryItemInteractor.createMonthDividerItem(firstDay))
                }
            }
        } else {
            // Add a header and an empty day for the selected date.
            diaryItems.addAll(0, diaryItemInteractor.createHeaderAndEmptyItems(initialDate))
        }

        firstItemDay = initialDate
        lastItemDay = (diaryItems.lastOrNull { it is DiaryDayItem } as? DiaryDayItem)?.timestamp
            ?: Timestamp.Factory.now()

        diaryItems.add(DiaryCalenderEndItem())

        // A header is expanded only when the screen was not opened with modified-activity data.
        if (diaryModifiedActivitiesData == null) {
            (diaryItems.first() as? DiaryHeaderItem)?.collapsed = false
        }

        loadedItemCount = diaryItems.size
        view.binding.recyclerView.post(
            DiaryUpdateRunnable(
                view,
                diaryItems,
                1
            )
        )
        view.binding.recyclerView.post(
            DispatchRunnable(
                0,
                view,
                diaryItems.first()
            )
        )

        // If the first page is short, future windows are appended until 40 items are posted or the
        // diary end is reached. For example, 12 items plus windows of 15 gives 12, then 27, then
        // 42, then stop.
        if (loadedItemCount < INITIAL_LOAD_ITEM_NUM) {
            loadFutureDiaryItems()
        } else {
            hideLoading()
        }
    }

    fun onListScrolled(dy: Int, visibleItems: Int) {
        if (!::diaryStartDay.isInitialized || !::diaryEndDay.isInitialized) return
        if (isLoading) return
        // Both flags true means the whole diary range is already loaded, so scrolling has nothing
        // left to fetch.
        val isAtDiaryEndDay = (loadedEndDay.millis >= diaryEndDay.millis)
        val isAtDiaryStartDay = (loadedStartDay.millis <= diaryStartDay.millis)
        if (isAtDiaryEndDay && isAtDiaryStartDay) return

        // Counts entries still below the visible ones. For example, 45 loaded and 38 visible gives
        // 7, which is under 10, so future items load.
        val items = loadedItemCount - visibleItems

        // Check if we need to start loading the next days.
        if (dy < 10) {
            showLoading()
            coroutineScope.launch {
                loadPastDiaryItems()
            }
        }
        // showLoading above sets isLoading, so when a past load starts in this call, the future
        // load is not also started.
        if (items < 10 && !isLoading) {
            // We're not loading already. Start loading...
            showLoading()
            coroutineScope.launch {
                loadFutureDiaryItems()
            }
        }
    }

    private suspend fun loadFutureDiaryItems() {
        // Stops once the loaded end has reached the diary's end day.
        if (!loadedEndDay.isBefore(diaryEndDay)) {
            hideLoading()
            return
        }
        // The window ends three months plus one day after loadedEndDay, at end of day. For
        // example, Jan 15 gives an end of Apr 16.
        val calendarEndLimit = loadedEndDay.toCalendar()
        calendarEndLimit.add(Calendar.MONTH, 3)
        calendarEndLimit.add(Calendar.DAY_OF_YEAR, 1)
        val endLimit = Timestamp.Factory.fromMillis(calendarEndLimit.timeInMillis).endOfDay()

        // The fetch starts the day after loadedEndDay, so that day is not loaded twice.
        val cal = loadedEndDay.toCalendar()
        cal.add(Calendar.DAY_OF_YEAR, 1)
        val start = Timestamp.Factory.fromMillis(cal.timeInMillis)
        val diaryItems = diaryItemInteractor.getDiaryItemsForDays(start, endLimit, lastItemDay, addEmptyToday = true)
        view.binding.recyclerView.post(
            DiaryUpdateRunnable(
                view,
                diaryItems,
                2
            )
        )

        // The loaded end advances even when the window is empty, so each call moves forward and
        // the recursion ends at diaryEndDay.
        loadedEndDay = endLimit
        loadedItemCount += diaryItems.size
        if (diaryItems.isNotEmpty()) {
            lastItemDay =
                (diaryItems.lastOrNull { it is DiaryDayItem } as? DiaryDayItem)?.timestamp
                    ?: Timestamp.Factory.now()
        }

        if (loadedItemCount < INITIAL_LOAD_ITEM_NUM) {
            loadFutureDiaryItems()
        } else {
            hideLoading()
        }
    }

    private suspend fun loadPastDiaryItems() {
        // Stops once the loaded start has reached the diary's start day.
        if (!loadedStartDay.isAfter(diaryStartDay)) {
            hideLoading()
            return
        }
        // The window starts three months plus one day before loadedStartDay, and the fetch ends
        // the day before it. For example, Apr 15 gives Jan 14 through Apr 14.
        val calendarStartLimit = loadedStartDay.toCalendar()
        calendarStartLimit.add(Calendar.MONTH, -3)
        calendarStartLimit.add(Calendar.DAY_OF_YEAR, -1)
        val startLimit = Timestamp.Factory.fromMillis(calendarStartLimit.timeInMillis)

        val cal = loadedStartDay.toCalendar()
        cal.add(Calendar.DAY_OF_YEAR, -1)
        val start = Timestamp.Factory.fromMillis(cal.timeInMillis)
        // Passing false for addEmptyToday keeps past windows from adding an empty today entry. The
        // initial and future loads pass true.
        val diaryItems = diaryItemInteractor.getDiaryItemsForDays(startLimit, start, firstItemDay, addEmptyToday = false)
        view.binding.recyclerView.post(
            DiaryUpdateRunnable(
                view,
                diaryItems,
                0
            )
        )

        loadedStartDay = startLimit
        loadedItemCount += diaryItems.size
        if (diaryItems.isNotEmpty()) {
            // Past windows are also expected to begin with a DiaryDayItem.
            firstItemDay = (diaryItems.first() as DiaryDayItem).timestamp
        }

        // Keeps prepending past windows until 40 items are posted or diaryStartDay is reached.
        if (loadedItemCount < INITIAL_LOAD_ITEM_NUM) {
            loadPastDiaryItems()
        } else {
            hideLoading()
        }
    }

    private fun showLoading() {
        if (!isLoading) {
            isLoading = true
        }

        view.binding.loader.setVisible()
    }

    /**
     * Public, so DiaryReloadAction or other callers can clear the loader, for example when a load
     * does not go through the loaders above.
     */
    fun hideLoading() {
        if (isLoading) {
            isLoading = false
        }

        view.binding.loader.setGone()
    }

    fun onItemClicked(item: ListItem) {
        coroutineScope.launch(block = DiaryPresenterOnItemClickedClosure(item, this))
    }

    interface View

    companion object {
        /**
         * Minimum number of posted entries that the loaders fill before hiding the loader. It is
         * also the target for continued paging.
         */
        const val INITIAL_LOAD_ITEM_NUM = 40
    }
}
