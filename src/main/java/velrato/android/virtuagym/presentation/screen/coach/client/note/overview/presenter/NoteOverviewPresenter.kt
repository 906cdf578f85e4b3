package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter

import android.content.Intent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.cachedIn
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.SyncOptions
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragmentShowTabTipListenerClosure
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class NoteOverviewPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var model: NoteOverviewInteractor

    lateinit var view: NoteOverviewFragment
    val subscriptions = CompositeSubscription()

    /**
     * Invalidating makes the pager build a fresh source and reload the current notes; before the
     * first load there is no source yet, and that load reads the filter itself.
     */
    fun invalidatePagingSource() {
        model.pagingSource?.invalidate()
    }

    fun bindView(view: NoteOverviewFragment) {
        this.view = view
        // Match on technicalValue rather than identity, so the spinner position equals the enum
        // ordinal of the stored filter; with no filter, or no match, position 0 is used.
        model.noteTypeFilter?.let { filterType ->
            MemberNoteType.entries.toTypedArray().forEachIndexed { index, type ->
                if(type.technicalValue == filterType.technicalValue) {
                    view.binding.spinner.setSelection(index)
                }
            }
        } ?: view.binding.spinner.setSelection(0)

        // The paged flow is cached in the presenter scope so collectLatest and adapter reloads
        // share one upstream; collectLatest drops a page batch still being submitted when a newer
        // one arrives.
        coroutineScope.launch {
            model.getAllNotesFlow()
                .cachedIn(coroutineScope)
                .collectLatest { pagingData ->
                    this@NoteOverviewPresenter.view.noteOverviewAdapter.submitData(lifecycle, pagingData)
                }
        }
    }

    /** The write-a-note bar opens the note composer for the selected client. */
    fun onWriteNoteClicked() {
        navigator.startActivityWithTransition(
            Intent(navigator.activity, ComposeNoteActivity::class.java),
            ActivityTransition.PUSH_IN_FROM_RIGHT,
        )
    }

    fun showTabTip() {
        // The tip shows unless this preference has been set to false; an unset key counts as
        // enabled.
        if (VelratoAppBase.prefs.getBoolean("coach.tab_tip_coach_notes_enabled", true)) {
            val tabTipListener = NoteOverviewFragmentShowTabTipListenerClosure(view)
            view.binding.tipCard.show(
                view.resources.getString(R.string.notes_tab_tip_title),
                view.resources.getString(R.string.notes_tab_tip_explanation),
                tabTipListener
            )
            // Pointer weights 3 and 5 place the tip's pointer on the notes tab.
            view.binding.tipCard.setPointerWeights(3, 5)
        }
        // Runs whether or not the tip was shown, so every finished sync (and every return to the
        // tab) reloads the note list from the paging source and the note count in the title.
        invalidatePagingSource()
        showDataState()
    }

    /** A note was marked deleted: the list and the note count are loaded again. */
    fun onNoteDeleted() {
        invalidatePagingSource()
        showDataState()
    }

    fun showDataState() {
        // The count is loaded in a coroutine, so the data container appears only after the count
        // is known, with the empty view shown only when there are no notes.
        coroutineScope.launch {
            val count = model.getNoteCount()
            view.showNoteCount(count)
            view.binding.container.setVisible()
            view.binding.noContentView.visibility = if (count > 0) View.GONE else View.VISIBLE
        }
    }

    fun subscribeToSyncEvents() {
        val action = object : CoachClientSyncFinishedAction() {
            override fun onSyncFinished() {
                view.stopRefreshing()
                showTabTip()
            }
        }
        // All three subscriptions share the presenter scope, so they end with it; start and error
        // events both stop the refresh indicator.
        syncBus.subscribe(SyncBus.syncFinishedEvents, coroutineScope) { syncOptions: SyncOptions ->
            action.runIfMatching(syncOptions)
        }
        syncBus.subscribe(SyncBus.syncStartedEvents, coroutineScope) { _: SyncOptions -> view.stopRefreshing() }
        syncBus.subscribe(SyncBus.syncErrorEvents, coroutineScope) { _: Throwable -> view.stopRefreshing() }
    }


}
