/*
 * Shows a single image full screen with pinch zoom. onCreate injects dependencies, inflates the
 * layout and sets up a title-less toolbar with a back arrow. If the intent carries an image id, it
 * loads a 1280 thumbnail into a Picasso Target. On success the bitmap fills the image view, a
 * PhotoViewAttacher adds zooming and the progress bar is hidden.
 */
package velrato.android.virtuagym.presentation.screen.imagezoom

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setTintColor
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityImageZoomBinding
import javax.inject.Inject
import uk.co.senab.photoview.PhotoViewAttacher

class ImageZoomActivity : BaseActivity() {
    @Inject lateinit var imageLoader: ImageLoader
    val binding: ActivityImageZoomBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityImageZoomBinding.inflate(layoutInflater)
    }

    /**
     * Keeps a strong reference to the Target, because Picasso holds targets only weakly and an
     * unreferenced one could be collected before the load finishes.
     */
    private var imageTarget: Target? = null

    companion object {}

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the exit plays the push-out-to-right animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before imageLoader is used below, or the lateinit property
        // throws.
        Injector.getActivityComponent(this).injectImageZoomActivity(this)
        setContentView(binding.root)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setStatusBarPadding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)

        val imageId = intent.getStringExtra("extra_image_id")
        // With no image id, or on a failed load, the progress bar keeps spinning and no image
        // appears.
        if (imageId != null) {
            imageLoader.loadThumb(imageId, ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280)
                .creator.into(object : Target {
                    override fun onBitmapFailed(errorDrawable: Drawable?) {
                    }

                    override fun onBitmapLoaded(
                        bitmap: Bitmap,
                        from: Picasso.LoadedFrom,
                    ) {
                        binding.imageView.setImageBitmap(bitmap)
                        // The attacher is created only after the bitmap is set, so zooming acts on
                        // the loaded image.
                        PhotoViewAttacher(binding.imageView)
                        binding.progressBar.setGone()
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    }
                }.also { imageTarget = it })
        }

        binding.progressBar.indeterminateDrawable.setTintColor(Color.WHITE)
    }
}
