/*
 * Displays a QR code for content the presenter supplies, on a secure, full-brightness screen.
 * onCreate inflates the layout, injects dependencies and attaches itself as the presenter's view.
 * onResume then asks the presenter to load data, and the presenter calls back into showLoader,
 * showQrCode, showError and hideLoader. onPause clears the presenter's subscriptions, so every
 * resume starts a fresh load. showQrCode renders the code with ZXing as black modules on
 * transparent pixels, then crops the bitmap to the bounding box of its non-transparent pixels.
 */
package velrato.android.qr_code_check_in.presentation.screen.view

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import velrato.android.common.data.qr.QrCodeGenerator
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.libraries.qr_code_check_in.databinding.ActivityQrCodeGeneratorBinding
import velrato.android.qr_code_check_in.injection.component.QrCodeCheckInActivityComponent
import velrato.android.qr_code_check_in.presentation.screen.presenter.QrCodeGeneratorPresenter
import javax.inject.Inject

class QrCodeGeneratorActivity : BaseActivity(), QrCodeGeneratorPresenter.View {
    @Inject
    lateinit var presenter: QrCodeGeneratorPresenter

    @Inject
    lateinit var qrCodeGenerator: QrCodeGenerator

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dialogFactory: DialogFactory
    /**
     * The binding is inflated on its first access, which is the setContentView call in onCreate.
     * No lock is used because it is only touched from the main thread.
     */
    val binding: ActivityQrCodeGeneratorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQrCodeGeneratorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must complete before presenter is read further down, or the lateinit fields
        // would throw.
        CommonInjector.getFactory()
            .resolveForActivity(QrCodeCheckInActivityComponent::class, this)
            .inject(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        binding.cancelButton.setOnClickListener { finish() }

        // Update margins in order to avoid overlapping with the status bar.
        (binding.cancelButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Keeps the left margin, zeroes right and bottom, and pushes the top margin below the
            // status bar. For example, a 16px top margin with a 24px status bar becomes 40px.
            setMargins(leftMargin, topMargin + getStatusBarHeight(this@QrCodeGeneratorActivity, resources), 0, 0)
            binding.cancelButton.layoutParams = this
        }

        // The view is attached here, before onResume calls loadData, so the presenter's callbacks
        // always have a target.
        presenter.view = this

        val primaryColor = presenter.primaryColor.resolveColor()
        binding.contentLayout.setBackgroundColor(primaryColor)

        /* Block screenshots and screen recording */
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        /* Full brightness */
        val layoutParams = window.attributes
        // 1f is the maximum brightness and applies only while this window is shown.
        layoutParams.screenBrightness = 1f
        window.attributes = layoutParams
    }

    override fun onPause() {
        super.onPause()
        // Dropping the subscriptions here stops callbacks from arriving while paused. onResume
        // reloads, so each resume fetches the data again.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadData()
    }

    override fun showLoader() {
        binding.loader.setVisible()
        binding.qrCodeText.setInvisible()
    }

    /**
     * OK asks the presenter to retry. Cancel, or cancelling the dialog with back, closes the
     * screen. The loader is hidden once the dialog is up.
     */
    override fun showError(errorMessage: String) {
        val promptDialog = dialogFactory.getPromptDialogWithMessage(errorMessage)
        promptDialog.listener = object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                presenter.onErrorRetryClicked()
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
                finish()
            }
        }
        promptDialog.setOnCancelListener {
            promptDialog.dismiss()
            finish()
        }
        promptDialog.show()
        hideLoader()
    }

    override fun showQrCode(content: String) {
        val imageView = binding.qrCodeImage
        val hints = HashMap<EncodeHintType, Any>()
        // Level L adds the least redundancy, so the code needs fewer, larger modules at the same
        // pixel size.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L

        var bitmap: Bitmap?
        try {
            // If encoding throws, bitmap ends up null and setImageBitmap(null) clears the image
            // instead of showing a stale code.
            val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, hints)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    // Light modules are transparent, so whatever is behind the image view shows
                    // through them.
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.TRANSPARENT
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, QR_CODE_SIZE, 0, 0, width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = null
        }

        // Crop away the transparent border around the code.
        bitmap?.let {
            // Pixels are ARGB ints, so fully transparent is 0 and black is nonzero. The != 0 tests
            // below therefore find dark modules.
            val image = it.getPixels()

            // Bounding box, the whole bitmap when no pixel is set:
            var xmin = 0
            var ymin = 0
            var xmax = it.width
            var ymax = it.height

            // Find bounding box coordinates:
            leftSearch@ for (x in 0 until it.width) {
                for (y in 0 until it.height) {
                    if (image[it.width * y + x] != 0) {
                        xmin = x
                        break@leftSearch
                    }
                }
            }

            topSearch@ for (y in 0 until it.height) {
                // Columns left of xmin are already known to be empty, so the scan starts at xmin.
                for (x in xmin until it.width) {
                    if (image[it.width * y + x] != 0) {
                        ymin = y
                        break@topSearch
                    }
                }
            }

            rightSearch@ for (x in it.width - 1 downTo xmin) {
                for (y in it.height - 1 downTo ymin) {
                    if (image[it.width * y + x] != 0) {
                        // xmax and ymax are exclusive bounds, hence the +1 on the last dark column
                        // or row.
                        xmax = x + 1
                        break@rightSearch
                    }
                }
            }

            bottomSearch@ for (y in it.height - 1 downTo ymin) {
                for (x in it.width - 1 downTo xmin) {
                    if (image[it.width * y + x] != 0) {
                        ymax = y + 1
                        break@bottomSearch
                    }
                }
            }

            // For example, a 512px bitmap with a 32px quiet zone on every side gives xmin=32 and
            // xmax=480, producing a 448×448 crop.
            bitmap = Bitmap.createBitmap(it, xmin, ymin, xmax - xmin, ymax - ymin)
        }
        imageView.setImageBitmap(bitmap)

        binding.qrCodeText.setVisible()
    }

    override fun hideLoader() {
        binding.loader.setGone()
    }

    /**
     * Copies every pixel row by row with stride width, so pixel (x, y) sits at index width * y +
     * x.
     */
    private fun Bitmap.getPixels(): IntArray {
        val pixels = IntArray(width * height)
        getPixels(pixels, 0, width, 0, 0, width, height)
        return pixels
    }

    companion object {
        /**
         * Requested width and height of the encoded code, in pixels.
         */
        const val QR_CODE_SIZE = 512
    }
}
