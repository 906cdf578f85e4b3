package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.coaching.domain.api.note.requester.MemberNoteApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.operation.InsertMemberNotes
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

class DownloadMemberNotes @Inject constructor() : Single.OnSubscribe<Any> {

    var coachClient: CoachClient? = null
    @Inject lateinit var noteRequester: MemberNoteApiRequester
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var memberNoteDataMapper: MemberNoteDataMapper

    override fun call(subscriber: SingleSubscriber<in Any>) {
        val onSuccess = OnSuccessLogTime<Int>(subscriber, "coach client notes downloaded")
        val onError = OnSyncError(subscriber)

        // Notes are fetched for the selected coach client only; the coachClient field is not used
        // on this path.
        coachClientRepository.findSelected().flatMap { coachClient ->
            Single.just(runBlocking(block = DownloadMemberNotesDownloadMemberNotesClosure1x1(this, coachClient)))
        }.flatMap { notes ->
            InsertMemberNotes(notes.toMutableList(), memberNoteDataMapper.memberNoteMapper).toSingle()
        }.subscribe(onSuccess, onError)
    }


}
