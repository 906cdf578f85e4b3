/*
 * Handles two presenter results, picked by caseIndex. Case 0 follows a save: it tracks an
 * added-note event only when no note was loaded, starts the selected-client sync and closes the
 * screen. Any other case stores a loaded MemberNote on the presenter and shows its text, so a
 * later case 0 skips the added event.
 */
package app.coach.note

import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter.ComposeNotePresenter

class ComposeNoteHandler(
    private val presenter: ComposeNotePresenter,
    private val caseIndex: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                // The cast only checks the argument's type; the number itself is not used.
                p1 as Int
                // Only a note that did not exist before counts as added
                if (presenter.note == null) {
                    presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_CLIENT_NOTE_ADDED)
                }
                presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
                presenter.view.finish()
            }

            else -> {
                val note = p1 as MemberNote
                presenter.note = note
                val text = note.noteText
                presenter.view.binding.message.setText(text)
                // Puts the cursor after the last character, so for the text "Hello" the selection
                // is 5.
                presenter.view.binding.message.setSelection(text.length)
            }
        }
    }
}
