/*
 * A visit record for one member at one club, with check-in and check-out times and a status.
 */
package velrato.android.common.domain.api.visits.model

import velrato.android.common.data.unit.Timestamp

data class ClubMemberVisitsItem(
    val id: Long,
    val clubId: Long,
    val memberId: Long,
    val checkInTimestamp: Timestamp,
    val checkOutTimestamp: Timestamp,
    val status: String,
    val statusMessage: String
)
