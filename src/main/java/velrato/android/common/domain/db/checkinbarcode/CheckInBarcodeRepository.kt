/*
 * Injectable holder whose only member is a field-injected CheckInBarcodeMapper, unset until
 * injection runs.
 */
package velrato.android.common.domain.db.checkinbarcode

import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper

import javax.inject.Inject

class CheckInBarcodeRepository @Inject constructor() {

    @Inject
    lateinit var mapper: CheckInBarcodeMapper
}
