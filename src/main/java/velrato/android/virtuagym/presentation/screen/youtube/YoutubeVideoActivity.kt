/*
 * Plays a YouTube video full screen, taking the video id from the "extra_video_id" intent extra.
 * onCreate injects its dependencies first, sets the window features and the content view, then
 * loads the video only when a network connection is found, and otherwise shows a short toast.
 * finish slides the screen out to the right.
 */
package velrato.android.virtuagym.presentation.screen.youtube

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityYoutubePlayerBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class YoutubeVideoActivity : BaseActivity() {

    /**
     * Assigned by the injection call in onCreate, so reading it any earlier throws.
     */
    @Inject internal lateinit var networkDetector: NetworkDetector

    private val binding: ActivityYoutubePlayerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityYoutubePlayerBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()

        // Called after super.finish so that this exit animation takes the place of the default
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before networkDetector is read below.
        Injector.getActivityComponent(this).injectYoutubeVideoActivity(this)

        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(binding.root)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        if (networkDetector.hasInternetConnection()) {
            val videoId = intent.getStringExtra("extra_video_id")
            binding.videoView.setVideo(videoId ?: "")
        } else {
            Toast.makeText(this, R.string.error_no_network_connection, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

    }
}
