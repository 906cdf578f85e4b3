/*
 * Declares an injectable mapper that adds nothing to its DataMapper base.
 */
package velrato.android.common.domain.db.checkinbarcode

import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

class CheckInBarcodeDataMapper @Inject constructor() : DataMapper()
