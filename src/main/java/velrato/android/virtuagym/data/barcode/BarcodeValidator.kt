/*
 * Checks that an ID can be turned into a barcode of the given type by actually encoding it. Any
 * failure is logged and then rethrown as IllegalArgumentException, so callers only need to catch
 * that one type.
 */
package velrato.android.virtuagym.data.barcode

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import velrato.android.common.data.barcode.BarcodeType
import velrato.android.logging.Logger
import javax.inject.Inject

class BarcodeValidator @Inject constructor() {

    companion object {
        /**
         * Returns normally only when encoding succeeds. The 100 by 100 image is built only as a
         * test and then discarded.
         */
        fun validate(id: String, barcodeType: BarcodeType) {
            try {
                val barcodeEncoder = BarcodeEncoder()
                when (barcodeType) {
                    BarcodeType.CODE_39 -> {
                        // Encoding fails for content that is not a valid barcode of this type
                        barcodeEncoder.encode(id, BarcodeFormat.CODE_39, 100, 100)
                    }
                    else -> {
                        throw IllegalArgumentException("Unsupported barcode type")
                    }
                }
            } catch (exception: Exception) {
                Logger.recordException(exception)
                // Every exception is rewrapped here, including the unsupported-type one thrown
                // just above. That one has no cause, so it surfaces as "Invalid ID" rather than
                // its own message.
                throw IllegalArgumentException(exception.cause?.message ?: "Invalid ID")
            }
        }
    }
}
