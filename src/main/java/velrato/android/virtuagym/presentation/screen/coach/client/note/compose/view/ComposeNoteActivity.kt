/*
 * Screen where a coach writes or edits a note about the selected client. onCreate builds the
 * note-type spinner, preselects the type from the intent and shows the user's avatar and name.
 * When the intent carries a non-zero local note id, it loads that note into presenter.note and the
 * message field. The send menu item builds a new MemberNote, or updates the loaded one, and
 * inserts it through InsertMemberNotes, passing the result to ComposeNoteHandler. Subscriptions
 * live in the presenter and are cleared on every pause.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view

import app.coach.note.ComposeNoteHandler
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.QueryHelpers
import velrato.android.coaching.domain.db.note.operation.InsertMemberNotes
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.setLayoutInsetsListener
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter.ComposeNotePresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityComposeNoteBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ComposeNoteActivity : BaseActivity(), ComposeNotePresenter.View {
    /**
     * Created on first access without locking; setContentView in onCreate is the first use.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityComposeNoteBinding.inflate(layoutInflater) }

    @Inject lateinit var presenter: ComposeNotePresenter
    @Inject lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before any read of presenter or imageLoader below; reading those lateinit fields
        // earlier would throw.
        Injector.getActivityComponent(this).injectComposeNoteActivity(this)
        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.setTitle(R.string.write_a_note_title)

        binding.scrollView.bindScrollListener(binding.toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setLayoutInsetsListener(binding.scrollView)

        // May be absent; the first spinner entry then stays selected.
        val typeFromIntent = intent.getSerializableExtra("extra_type") as MemberNoteType?
        var selectedPosition = 0
        val typeTexts = mutableListOf<String>()
        // Labels follow the order of values(), so a spinner position maps back to the enum by
        // index when sending. Types are matched by technicalValue. For example, a match on the
        // third constant gives position 2.
        MemberNoteType.values().forEach { memberNoteType ->
            if (typeFromIntent != null && memberNoteType.technicalValue == typeFromIntent.technicalValue) {
                // The list size before the add equals the current constant's index.
                selectedPosition = typeTexts.size
            }
            typeTexts.add(getString(memberNoteType.nameResId))
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, typeTexts)
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        binding.toSpinner.setAdapter(adapter)
        binding.toSpinner.setSelection(selectedPosition)

        // Must come before the presenter.view reads that follow.
        presenter.view = this
        val avatar = presenter.userDetails.avatarUrl
        val imageBuilder = presenter.view.imageLoader.loadThumb(avatar, ImageQualityPath.NOTE_THUMB_220_220)
        imageBuilder.circleCrop()
        imageBuilder.into(presenter.view.binding.image)
        presenter.view.binding.username.text = presenter.userDetails.displayName

        // A local note id of 0 means a new note is composed
        val localNoteId = presenter.view.intent.getLongExtra("extra_local_note_id", 0L).takeIf { it != 0L }
        // Loads the member_note row whose _id equals the id. If no row matches, first() throws and
        // the success callback never runs, so the screen stays in new-note mode.
        if (localNoteId != null) {
            val repository = presenter.noteRepository
            val query = QueryHelpers.selectAll()
            query.from("member_note")
            query.where("_id")
            query.equalTo(localNoteId)
            // Added to presenter.subscriptions so that onPause cancels a load that is still
            // running.
            val subscription = QueryHelpers.runQuery(query.build())
                .map(MapCursorToEntitiesFunction(repository.mapper))
                .map { notes -> notes.first() }
                .applySchedulers()
                .subscribeOnSuccess { note ->
                    presenter.note = note
                    // Only the text is restored; the spinner keeps the type taken from the intent.
                    presenter.view.binding.message.setText(note.noteText)
                }
            presenter.subscriptions.add(subscription)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_compose)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.send) {
            // Indexes values() in the same order used to build the spinner in onCreate.
            val type = MemberNoteType.values()[presenter.view.binding.toSpinner.selectedItemPosition]
            val text = presenter.view.binding.message.text.toString()
            val interactor = presenter.createInteractor
            val clubId = QueryHelpers.primaryClubId(VelratoAppBase.Companion)
            val clientLocalId = interactor.coachClientRepository.getSelectedClientLocalId()
            val clientRemoteId = interactor.coachClientRepository.getSelectedClientRemoteId()
            // Authored with the current user's details and current timestamps; it is used only
            // when no note was loaded.
            val note = MemberNote(
                null, null, clientLocalId, clientRemoteId, clubId, Timestamp.Factory.now(), text,
                type.technicalValue, interactor.userDetails.avatarUrl,
                interactor.userDetails.displayName, interactor.userDetails.getUserId().toLong(),
                Timestamp.Factory.now(), false, true
            )
            // Only one of the two prepared inserts is ever subscribed, because this one is
            // replaced when editing.
            var single = InsertMemberNotes(mutableListOf(note), interactor.dataMapper.memberNoteMapper).toSingle().applySchedulers()

            // When editing, the loaded note is saved instead of a new one
            val existingNote = presenter.note
            if (existingNote != null) {
                existingNote.noteText = text
                existingNote.memberNoteType = type.technicalValue
                val updateInteractor = presenter.createInteractor
                // The edited note goes through the same insert path, marked dirty with a fresh
                // modified time.
                existingNote.dirty = true
                existingNote.modified = Timestamp.Factory.now()
                single = InsertMemberNotes(mutableListOf(existingNote), updateInteractor.dataMapper.memberNoteMapper)
                    .toSingle()
                    .applySchedulers()
            }
            // Kept in presenter.subscriptions, so pausing before the insert finishes clears it.
            val subscription = single.subscribeOnSuccess(ComposeNoteHandler(presenter, 0))
            presenter.subscriptions.add(subscription)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // clear() unsubscribes everything but leaves the composite usable, so subscriptions added
        // after resuming still run.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        val view = presenter.view
        // Posted so the focus request runs after the current layout pass; the screen view is
        // tracked on every resume.
        view.binding.message.post { view.binding.message.requestFocus() }
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_NOTE_COMPOSE)
    }

    companion object
}
