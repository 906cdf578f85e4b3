/*
 * Builds a check-in barcode from the id and name typed on the create screen, always as Code 39,
 * after checking that the id is valid for that type.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model

import velrato.android.common.data.barcode.BarcodeType
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.virtuagym.data.barcode.BarcodeValidator
import javax.inject.Inject

class CheckInBarcodeCreateInteractor @Inject constructor() {

    @Inject
    lateinit var mCheckInBarcodeDataMapper: CheckInBarcodeDataMapper

    @Inject
    lateinit var mBarcodeValidator: BarcodeValidator

    fun createCheckInBarcode(id: String, name: String): CheckInBarcode {
        try {
            // NOTE: Hard coding the barcode type will need to change if more barcodes are added in the future
            val checkInBarcodeType = BarcodeType.CODE_39
            // Validation goes through the BarcodeValidator type itself, so it does not depend on
            // the injected validator field.
            BarcodeValidator.validate(id, checkInBarcodeType)
            return CheckInBarcode(id, checkInBarcodeType, name)
        } catch (e: Exception) {
            // Any failure is rethrown as IllegalArgumentException with the same message, which is
            // the only exception type the create screen catches and shows on the id field.
            throw IllegalArgumentException(e.message)
        }
    }
}
