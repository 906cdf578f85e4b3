/*
 * Shows a video thumbnail through the image loader, then loads the video into an embedded player.
 * Once the player reports PLAYING, it hides the thumbnail and loader. Injection in `init` supplies
 * the loader and host activity, and the player view is registered on the activity lifecycle.
 * `setVideo` is the only entry point.
 */
package velrato.android.ui.activity.presentation.widget.video.youtube.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.ui.activity.databinding.WidgetYoutubeVideoViewBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import javax.inject.Inject

class YoutubeVideoView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var activity: AppCompatActivity

    private val binding: WidgetYoutubeVideoViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetYoutubeVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Injection has to come first, because the next line reads `activity`. Reading `binding` there
     * also inflates the layout.
     */
    init {
        InjectorActivityUI.viewComponent(this).injectYoutubeVideoView(this)
        // The player view then receives the host activity's lifecycle events, with no extra calls
        // from this class.
        activity.lifecycle.addObserver(binding.youtubePlayerView)
    }

    /**
     * Each call starts another thumbnail load. Once the player is ready, it also adds another
     * state listener and loads the given id.
     */
    fun setVideo(activityYoutubeId: String) {
        // Directly load YouTube video thumbnail.
        imageLoader.load(
            url = "https://img.youtube.com/vi/${activityYoutubeId}/0.jpg"
        )
            .into(binding.thumbnail)

        binding.thumbnail.setVisible()

        // The callback can fire later, once the player has initialised. Until then the thumbnail
        // stays visible.
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                // Hide the thumbnail and loader once playback starts.
                youTubePlayer.addListener(
                    object : AbstractYouTubePlayerListener() {
                        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                            // Only PLAYING hides the views. Buffering, pause or end leave them as
                            // they are, and nothing here shows them again.
                            if (state == PlayerConstants.PlayerState.PLAYING) {
                                binding.thumbnail.setGone()
                                binding.loader.setGone()
                            }
                        }
                    }
                )
                // Starts playback at 0 seconds.
                youTubePlayer.loadVideo(activityYoutubeId, 0f)
            }
        })
    }
}
