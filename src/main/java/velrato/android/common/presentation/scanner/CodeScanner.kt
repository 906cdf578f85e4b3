/*
 * Declares a stateless class that dependency injection can construct; BarcodeImageAnalyzer takes
 * an instance as a constructor argument.
 */
package velrato.android.common.presentation.scanner

import javax.inject.Inject

class CodeScanner @Inject constructor() {

    companion object
}
