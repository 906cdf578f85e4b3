package velrato.android.virtuagym.domain.cleaner.task

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
import velrato.android.common.domain.db.checkinbarcode.operation.DeleteAllCheckInBarcodes
import javax.inject.Inject

class CheckInBarcodeCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var checkInBarcodeDataMapper: CheckInBarcodeDataMapper

    /** Removes every stored check-in barcode; they live only on this device, so no sync time is kept. */
    suspend fun clean() {
        with(checkInBarcodeDataMapper) { DeleteAllCheckInBarcodes().executeSuspend() }
    }
}
