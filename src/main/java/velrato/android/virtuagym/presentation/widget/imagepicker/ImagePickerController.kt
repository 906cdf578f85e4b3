/*
 * Lets a fragment or activity get a Bitmap from the camera or the gallery, rotated upright
 * according to its EXIF orientation. takePhoto asks for the camera permission, creates a cache
 * file exposed through FileProvider and starts a capture intent that writes into it. selectPhoto
 * starts a content picker for images. The host must forward its result to onActivityResult on the
 * same instance, because photoUri is the state shared between launch and result. Failures are
 * logged and reported through onError only when a listener is already stored.
 */
package velrato.android.virtuagym.presentation.widget.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.logging.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ImagePickerController @Inject constructor() {

    // Injected dependencies
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var fragmentActivity: FragmentActivity
    @Inject
    lateinit var permissionRequester: PermissionRequester

    // Internal state & listener
    private var listener: Listener? = null
    /**
     * Set by createImageUri before each launch and overwritten by the gallery result. On a camera
     * result it is the file to decode; if it is still null, processImage reports an error.
     */
    private var photoUri: Uri? = null

    // Callbacks used by both fragments and activities that want to handle the result of the image picker
    interface Listener {
        fun onBitmapReady(bitmap: Bitmap)
        fun onError()
    }

    // Interface used as abstraction for startActivityForResult, so this component can be used from fragments or activities
    interface ActivityStarter {
        fun startActivityForResult(intent: Intent, requestCode: Int)
    }

    companion object {
        /**
         * FileProvider authority, which must match a provider declared in the manifest, or
         * getUriForFile throws and the launch reports an error.
         */
        private const val authority = "velrato.android.virtuagym.pro.huxsport.fileprovider"
        private const val IMAGE_REQUEST_CODE_GALLERY = 998
        private const val IMAGE_REQUEST_CODE_CAMERA = 999
        /**
         * True only for the camera code 999 or the gallery code 998, so hosts can route results
         * from other requests elsewhere.
         */
        fun isPickerRequest(requestCode: Int) = requestCode == IMAGE_REQUEST_CODE_CAMERA || requestCode == IMAGE_REQUEST_CODE_GALLERY
    }

    private fun createImageUri() {
        // Locale.ENGLISH keeps the timestamp digits ASCII on every device locale. createTempFile
        // adds its own random part between prefix and suffix, so two calls in the same second
        // still give distinct files.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val fileName = "JPEG_" + dateFormat + "_"
        val file = File.createTempFile(fileName, ".jpg", fragmentActivity.cacheDir)

        photoUri = FileProvider.getUriForFile(fragmentActivity, authority, file)
    }

    /**
     * Reads the stream twice, once for the EXIF orientation and once for the full decode. The
     * matrix stays identity when no stream opens or the orientation is not a plain rotation, so
     * flipped or undefined images are passed through unrotated.
     */
    private fun processImage(uri: Uri?) {
        if (uri == null) {
            Logger.recordException(IllegalArgumentException("uri is null"))
            listener?.onError()
            return
        }
        try {
            val inputStream = fragmentActivity.contentResolver.openInputStream(uri)
            val matrix = Matrix()

            if (inputStream != null) {
                val exif = ExifInterface(inputStream)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                inputStream.close()

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                    // A 270-degree clockwise tag equals -90 degrees, so a 4000x3000 stored image
                    // comes out 3000x4000, just as it would with ROTATE_90.
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90f)
                }
            }

            val original = MediaStore.Images.Media.getBitmap(fragmentActivity.contentResolver, uri)
            val rotated = Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
            listener!!.onBitmapReady(rotated)
        } catch (e: Exception) {
            Logger.recordException(e)
            listener?.onError()
        }
    }

    /**
     * If any permission is denied the callback does nothing, and neither listener method is
     * called.
     */
    fun requestCameraPermission(activityStarter: ActivityStarter) {
        permissionRequester.requestPermissions(arrayOf(Manifest.permission.CAMERA), { granted ->
            if (granted.areAllGranted())  {
                try {
                    createImageUri()

                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The camera app writes the full-size image to this uri, so the camera result
                    // decodes photoUri and ignores the result intent's data.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

                    activityStarter.startActivityForResult(takePictureIntent, IMAGE_REQUEST_CODE_CAMERA)
                } catch (e: Exception) {
                    Logger.recordException(e)
                    listener?.onError()
                }
            }
        })
    }

    /** The camera choice of the picker dialogs: asks for the camera permission, then captures. */
    fun takePhoto(activityStarter: ActivityStarter) = requestCameraPermission(activityStarter)

    /** The gallery choice of the picker dialogs. */
    fun selectPhoto(activityStarter: ActivityStarter) = pickFromGallery(activityStarter)

    /** Whether a result is this picker's (camera or gallery), for hosts that forward results. */
    fun isImagePickerRequestCode(requestCode: Int) = isPickerRequest(requestCode)

    fun isRequest(requestCode: Int) = isPickerRequest(requestCode)

    /**
     * Stores the listener on every call, including null and results for other request codes.
     * Cancelled or failed results produce no callback at all.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, listener: Listener?) {
        this.listener = listener
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_REQUEST_CODE_CAMERA) {
                processImage(photoUri)
            }
            if (requestCode == IMAGE_REQUEST_CODE_GALLERY) {
                // A missing data uri becomes null here, and processImage then reports an error.
                photoUri = data?.data
                processImage(photoUri)
            }
        }
    }

    /**
     * createImageUri also runs here, but on success photoUri is replaced by the picked uri, and
     * that uri is what gets decoded.
     */
    fun pickFromGallery(activityStarter: ActivityStarter) {
        try {
            createImageUri()
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            activityStarter.startActivityForResult(intent, IMAGE_REQUEST_CODE_GALLERY)
        } catch (e: Exception) {
            Logger.recordException(e)
            listener?.onError()
        }
    }
}
