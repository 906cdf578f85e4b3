/*
 * Holds a field-injected check-in barcode data mapper, which the delete dialog listener reads
 * before deleting.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model

import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper

import javax.inject.Inject

class CheckInBarcodeDeleteInteractor @Inject constructor() {

    @Inject
    lateinit var checkInBarcodeDataMapper: CheckInBarcodeDataMapper

}
