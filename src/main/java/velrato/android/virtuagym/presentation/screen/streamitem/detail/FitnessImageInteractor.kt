/*
 * Starts a camera capture that writes its photo to a new file in the app's external cache. If the
 * CAMERA permission is missing, it asks for it and returns null. The callback runs only when every
 * requested permission is granted, and it does not start the camera itself. Otherwise it builds a
 * timestamped JPEG path, turns it into a content URI through FileProvider, and launches the
 * capture intent with that URI as the output. It returns that URI, or null when no camera app can
 * handle the intent.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import velrato.android.common.data.image.ImageInteractor
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.pro.huxsport.R
import java.io.File
import javax.inject.Inject

class FitnessImageInteractor @Inject constructor() : ImageInteractor() {

    fun takePicture(
        activity: AppCompatActivity,
        permissionRequester: PermissionRequester,
        onPermissionGranted: () -> Unit,
        requestCode: Int
    ): Uri? {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionRequester.requestPermissions(arrayOf(Manifest.permission.CAMERA)) { permissionGranted ->
                if (permissionGranted.areAllGranted()) {
                    onPermissionGranted()
                }
            }
            // Null here means no capture was started; the caller must wait for the permission
            // callback and call again.
            return null
        }

        val imagePath: String =
            activity.externalCacheDir!!.absolutePath + File.separator + "Virtuagym" + File.separator
        val folder = File(imagePath)
        // The result of mkdirs is ignored; it also returns false when the folder already exists.
        folder.mkdirs()

        // Millisecond timestamps keep names distinct across captures, e.g. img_1700000000000.jpg.
        val timestamp = System.currentTimeMillis()
        val imageFilename = "img_$timestamp.jpg"
        val file = File(folder, imageFilename)

        // getUriForFile throws IllegalArgumentException when no provider has this authority or the
        // file is outside its configured paths.
        val fileUri = FileProvider.getUriForFile(
            activity,
            activity.packageName + ".fileprovider",
            file
        )

        // take picture from camera
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera app writes the image to this URI, so the result is read
        // from the URI rather than from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        (activity as? HomeActivity)?.pictureUri = fileUri

        try {
            // The result arrives in the activity's onActivityResult under this requestCode.
            activity.startActivityForResult(intent, requestCode)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.no_camera_app, Toast.LENGTH_SHORT).show()
            return null
        }
        // The URI is returned even though the user may still cancel the capture.
        return fileUri
    }
}
