package velrato.android.virtuagym.domain.cleaner.task

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
import javax.inject.Inject

/**
 * Has no clean method of its own; only the injected data mapper is declared here.
 */
class CheckInBarcodeCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var checkInBarcodeDataMapper: CheckInBarcodeDataMapper
}
