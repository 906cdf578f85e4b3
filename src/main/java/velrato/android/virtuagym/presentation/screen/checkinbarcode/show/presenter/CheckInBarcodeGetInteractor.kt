/*
 * Caches the barcode list in pager order so the delete listener can map a page index to a barcode;
 * it is empty until a load finishes.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter

import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeRepository
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode

import javax.inject.Inject

class CheckInBarcodeGetInteractor @Inject constructor() {

    var barcodes: MutableList<CheckInBarcode> = mutableListOf()

    @Inject
    lateinit var mCheckInBarcodeRepository: CheckInBarcodeRepository

}
