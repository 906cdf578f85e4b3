/*
 * Changes a coaching client's pro status, sends it to the member API and saves the result locally.
 * updatePro turns the chosen dates into timestamps and always deactivates first. For a free trial
 * it then activates, so two member updates go out. Every step changes the same client object in
 * place, and the last state is stored by local id.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.model

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import java.util.Calendar
import javax.inject.Inject

class CoachClientUpdateProInteractor @Inject constructor() {

    @Inject
    lateinit var coachClientMapper: CoachClientMapper
    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper
    @Inject
    lateinit var coachApiClient: CoachApiClient

    suspend fun activatePro(
        client: CoachClient,
        startTime: Timestamp,
        endTime: Timestamp?,
    ): CoachClient = client.apply {
        isPro = true
        proStart = startTime
        proEnd = endTime
        modified = Timestamp.Factory.now()

        // The server receives isPro as true with these dates. Afterwards the local flag is true
        // only when the start falls today, so a future start stays inactive on the device.
        sendMemberUpdate(client)

        // if the start time is tomorrow, leave pro status OFF
        isPro = startTime.isToday()
    }

    suspend fun deactivatePro(client: CoachClient): CoachClient = client.apply {
        isPro = false
        proStart = null
        proEnd = Timestamp.Factory.now()
        modified = Timestamp.Factory.now()

        // The server gets the current time as the pro end, and the local copy clears it again
        // below.
        sendMemberUpdate(client)

        proEnd = null
    }

    private suspend fun sendMemberUpdate(client: CoachClient) {
        // Fails when the mapper has not been injected
        coachClientMapper
        var isPro: Boolean? = null
        var proStart: Timestamp? = null
        var proEnd: Timestamp? = null
        // The pro fields are sent only for clients with a member id; otherwise all three stay null
        // in the request body.
        if (client.hasMemberId()) {
            isPro = client.isPro
            proStart = client.proStart
            proEnd = client.proEnd
        }
        val memberRequestBody = ClubMemberJsonRequestBody(
            isPro = isPro,
            proStart = proStart,
            proEnd = proEnd,
        )

        coachApiClient.coachClientApiClient.updateMember(
            clubId = client.clubId,
            memberId = client.memberId!!,
            body = memberRequestBody
        )
    }

    suspend fun updatePro(
        client: CoachClient,
        isFreeTrialSelected: Boolean,
        startDate: Calendar,
        endDate: Calendar?,
    ) {
        // A start date in the past is moved to the current time: yesterday becomes now, while next
        // week keeps its own millis.
        val startTimestamp =
            if (startDate.before(Calendar.getInstance())) {
                Timestamp.Factory.now()
            } else {
                Timestamp.Factory.fromMillis(startDate.timeInMillis)
            }
        val endTimestamp = endDate?.let { Timestamp.Factory.fromMillis(it.timeInMillis) }

        if (isFreeTrialSelected) {
            // Deactivate at first
            deactivatePro(client)

            // Then Activate
            activatePro(
                client = client,
                startTime = startTimestamp,
                endTime = endTimestamp
            )
        } else {
            // Deactivate Pro Account
            deactivatePro(client)
        }

        // Update coach client
        coachClientDataMapper.updateByLocalIdAsync(client)
    }
}
