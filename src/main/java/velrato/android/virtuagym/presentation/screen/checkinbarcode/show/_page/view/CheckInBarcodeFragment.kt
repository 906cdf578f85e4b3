/*
 * Shows one check-in barcode page: its name, its id, and a generated barcode image at full screen
 * brightness. The id, name and type come from the fragment arguments under the companion keys. The
 * image size is derived from the display width minus a fixed margin. Only Code 39 is drawn; any
 * other type, or any encoding failure, is logged and leaves the image empty.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import velrato.android.common.data.barcode.BarcodeType
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter.CheckInBarcodePresenter
import velrato.virtuagym.client.android.databinding.FragmentCheckinBarcodeBinding
import javax.inject.Inject
import kotlin.math.roundToInt

class CheckInBarcodeFragment : Fragment(), CheckInBarcodePresenter.View  {

    @Inject
    lateinit var presenter: CheckInBarcodePresenter

    /**
     * One binding per fragment instance, so onCreateView returns the same root view each time it
     * is called.
     */
    private val binding: FragmentCheckinBarcodeBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentCheckinBarcodeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getFragmentComponent(this).injectCheckInBarcodeFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.barcodeName.text = arguments?.getString(EXTRA_BARCODE_NAME)
        binding.barcodeId.text = arguments?.getString(EXTRA_BARCODE_ID)
        presenter.view = this

        // A missing id becomes an empty string, but a missing type argument makes the cast to
        // BarcodeType throw.
        val checkInBarcode = CheckInBarcode(
            arguments?.getString(EXTRA_BARCODE_ID).orEmpty(),
            arguments?.getSerializable(EXTRA_BARCODE_TYPE) as BarcodeType,
            arguments?.getString(EXTRA_BARCODE_NAME),
        )

        // The width is the display width in pixels, or 0 when the fragment has no activity.
        val width = presenter.view.activity?.let {
            DisplayMetrics().run {
                it.windowManager.defaultDisplay.getMetrics(this)
                widthPixels
            }
        } ?: 0

        // The height is two thirds of the width; for example, a 1080-pixel display with
        // dpToPixels(64) of 192 gives 888 by 592.
        val barcodeWidth = width - presenter.dimensionConverter.dpToPixels(64F)
        val barcodeHeight = (barcodeWidth * 0.666666667f).roundToInt()

        // Any failure, including an unsupported type or a negative width from a narrow display, is
        // logged and yields null, which leaves the image view empty.
        val barcode = try {
            val barcodeEncoder = BarcodeEncoder()
            when (checkInBarcode.type) {
                BarcodeType.CODE_39 -> {
                    // NOTE: This will only work with Code 39
                    barcodeEncoder.encodeBitmap(
                        checkInBarcode.id,
                        BarcodeFormat.CODE_39,
                        barcodeWidth,
                        barcodeHeight,
                    )
                }
                else -> throw IllegalArgumentException("Unsupported barcode type")
            }
        } catch (exception: Exception) {
            Logger.recordException(exception)
            null
        }

        with(presenter.view.binding) {
            barcodeImage.setImageBitmap(barcode)
        }

        // The attributes are assigned back to the window so the full brightness setting takes
        // effect while the page is shown.
        activity?.apply {
            window?.attributes?.apply {
                screenBrightness = 1F
                window?.attributes = this
            }
        }
    }

    /**
     * Argument keys under which the caller supplies this page's barcode id, name and type.
     */
    companion object {
        const val EXTRA_BARCODE_ID = "extra_barcode_id"
        const val EXTRA_BARCODE_NAME = "extra_barcode_name"
        const val EXTRA_BARCODE_TYPE = "extra_barcode_type"
    }
}
