package velrato.android.common.domain.model.checkinbarcode

import velrato.android.common.data.barcode.BarcodeType
import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

/**
 * A barcode the member shows at the club's check-in: its content ([id]), symbology and the name
 * the member gave it. [localId] is the database row once stored; [timestamp] when it was added.
 */
data class CheckInBarcode(
    val id: String,
    val type: BarcodeType,
    val name: String?,
    val localId: Long? = null,
    val timestamp: Timestamp = Timestamp.now(),
) : Serializable
