/*
 * Turns a click on a default stream item into navigation through the holder's navigator. Action 0
 * hands the item's YouTube id to openYoutubeVideo. Every other action builds an ImageZoomActivity
 * intent carrying the item's image id and starts it with a push-in-from-right transition.
 */
package app.stream.defaultitem

import android.content.Intent
import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter

/**
 * Click listener for a default stream item: action 0 opens the item's YouTube video,
 * any other action opens the item's image zoomed in.
 */
class StreamItemDefaultClickListener(val holder: StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val navigator = holder.navigator
                val youtubeId = holder.streamItem.socialUpdate.youtubeVideoId
                navigator.openYoutubeVideo(youtubeId)
            }
            else -> {
                val navigator = holder.navigator
                // The non-null assertion means any non-zero action on an item whose image is null
                // throws here.
                val imageId = holder.streamItem.socialUpdate.image!!
                val intent = Intent(navigator.activity, ImageZoomActivity::class.java)
                intent.putExtra("extra_image_id", imageId)
                navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
        }
    }
}
