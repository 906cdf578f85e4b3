/*
 * Holds the state and dependencies of the compose-note screen; it has no logic of its own.
 * ComposeNoteActivity sets view, reads the injected fields and fills note when an existing note
 * loads. Every Rx subscription the screen starts is added to subscriptions, so a single clear on
 * pause stops them all.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.db.note.MemberNoteRepository
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model.ComposeNoteSaveInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class ComposeNotePresenter @Inject constructor(
) : ScreenPresenter() {
    @Inject lateinit var createInteractor: ComposeNoteSaveInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var noteRepository: MemberNoteRepository
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * Null while composing a new note; once a loaded note is stored here, send updates that note
     * instead of inserting a new one.
     */
    var note: MemberNote? = null
    lateinit var view: ComposeNoteActivity
    val subscriptions = CompositeSubscription()


    /**
     * Empty; ComposeNoteActivity implements it only as a type.
     */
    interface View {

    }
}
