package velrato.android.virtuagym.presentation.screen.home.community.view

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor

class SelectImageOptionHandler(
    private val imageList: ArrayList<SelectImageOptions>,
    private val index: Int,
    private val imageInteractor: FitnessImageInteractor,
    private val context: AppCompatActivity,
    private val requestCode: Int,
    private val onCameraOptionPicked: () -> Unit,
) : (Throwable?) -> Unit {
    /**
     * The throwable is not read, so the pick is still handled when hiding was cancelled or failed.
     */
    override fun invoke(it: Throwable?) {
        // index must lie within imageList, or this lookup throws IndexOutOfBoundsException.
        when (imageList[index]) {
            SelectImageOptions.PICK_FROM_GALLERY -> {
                val intent = Intent().apply {
                    type = "image/*"
                    action = Intent.ACTION_GET_CONTENT
                }
                context.startActivityForResult(intent, requestCode)
            }
            SelectImageOptions.TAKE_PICTURE -> onCameraOptionPicked()
            else -> Unit
        }
    }
}
