/*
 * Supplies the barcode page fragment with injected helpers; the fragment sets view and then reads
 * dimensionConverter to size the barcode.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter

import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.data.barcode.BarcodeImageGenerator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeFragment
import javax.inject.Inject

class CheckInBarcodePresenter
    @Inject
    constructor() : Presenter() {
        // The fragment assigns itself here in onViewCreated and reaches its own binding back
        // through this field.
        lateinit var view: CheckInBarcodeFragment

        interface View

        @Inject
        lateinit var barcodeImageGenerator: BarcodeImageGenerator

        @Inject
        lateinit var dimensionConverter: DimensionConverter
    }
