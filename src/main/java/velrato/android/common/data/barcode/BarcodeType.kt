/*
 * Maps stored string ids to supported barcode formats; fromId throws IllegalArgumentException for
 * any id not listed.
 */
package velrato.android.common.data.barcode

enum class BarcodeType(val id: String) {
    CODE_39("code_39");
    companion object {
        @JvmStatic
        fun fromId(id: String): BarcodeType {
            return values().find { it.id == id }
                ?: throw IllegalArgumentException("Barcode type not supported for id : $id")
        }
    }
}
