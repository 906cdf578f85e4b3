package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.coaching.domain.api.note.requester.MemberNoteApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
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

        // Notes are fetched for the selected coach client (step 0 keeps it in coachClient), then
        // replace that client's stored non-dirty notes (step 1); inserting them beside the stored
        // ones would store every synced note again.
        coachClientRepository.findSelected().flatMap { coachClient ->
            @Suppress("UNCHECKED_CAST")
            DownloadMemberNotesMapper(this, 0).invoke(coachClient) as Single<List<MemberNote>>
        }.flatMap { notes ->
            @Suppress("UNCHECKED_CAST")
            DownloadMemberNotesMapper(this, 1).invoke(notes) as Single<Int>
        }.subscribe(onSuccess, onError)
    }


}
