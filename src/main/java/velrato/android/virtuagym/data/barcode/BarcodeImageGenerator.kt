/*
 * Declares an injectable class with no members, which Dagger can construct without arguments.
 */
package velrato.android.virtuagym.data.barcode

import javax.inject.Inject

class BarcodeImageGenerator @Inject constructor()
