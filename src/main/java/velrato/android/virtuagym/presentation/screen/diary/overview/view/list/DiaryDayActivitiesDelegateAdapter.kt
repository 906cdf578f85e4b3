/*
 * Binds a diary card that summarises activities. One activity shows its name and a single
 * thumbnail; any other count shows done/total and up to seven thumbnails in a row.
 * onBindViewHolder first stores the item on the holder, so that click handlers and animation
 * callbacks read the item bound at that moment. It then sets the done icon with its sparkle burst,
 * a new-item or updated-data animation, the menu icon, and the heart-rate icon, whose constraints
 * depend on whether the menu is showing. The holder is injected with its color and image loader in
 * its init, and it keeps the heart-rate icon's inflated constraints so a later bind can restore
 * them.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderDiarySingleActivitiesBinding

import javax.inject.Inject

/**
 * The listener receives card taps as onItemClick and menu-icon taps as onItemLongClick.
 */
class DiaryDayActivitiesDelegateAdapter(
        val listener: DiaryAdapter.Listener,
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Unsynchronized lazy; it is read on the return line, so the layout is inflated exactly
        // once, on the calling thread.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderDiarySingleActivitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {

        // Throws ClassCastException if another item type is routed here; the smart cast lets the
        // rest of the method use the activities fields.
        item as DiaryActivitiesItem

        val viewHolder = holder as ViewHolder
        // Listeners and animation callbacks read viewHolder.item rather than the local item, so a
        // recycled holder acts on whatever it is bound to when they fire.
        viewHolder.item = item

        with(viewHolder.binding) {

            // Set the ripple color
            rippleView.setColorFilter(viewHolder.primaryColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)

            // Set the card layout.
            viewHolder.setKeylineMargin(card, item.isFullGrid)

            // Only a count of exactly one takes the single layout; zero also falls into the list
            // branch and shows "0/0".
            if (item.amountOfActivities == 1) {

                title.text = viewHolder.itemView.resources.getString(R.string.activity_single)
                subtitle.text = item.activityName
                activityList.gone()
                singleActivityImage.visible()

                // getOrNull keeps an empty thumbs list from throwing an index exception.
                val thumb = item.thumbs.getOrNull(0).orEmpty()
                viewHolder.imageLoader.loadThumb(thumb, ImageQualityPath.ACTIVITY_THUMB_180_180).apply {
                    resizeToThumbHeight()
                    setErrorResource(R.drawable.ic_activity_default)
                }.into(singleActivityImage)

            } else {
                title.text = viewHolder.itemView.resources.getString(R.string.activities)
                // For example, 3 of 5 done formats "3/5" into the string resource.
                subtitle.text = viewHolder.itemView.resources.getString(
                        R.string.training_details_activities_done,
                        "${item.amountOfDoneActivities}/${item.amountOfActivities}"
                )
                singleActivityImage.gone()
                activityList.visible()

                // Empty the image list due to the view being recycled
                activityList.removeAllViews()

                // Only indices 0–6 get an ImageView, so 10 thumbs show 7, although the loop still
                // walks every entry.
                for ((index, imageRes) in item.thumbs.withIndex()) {
                    if (index < 7) {
                        // A fresh ImageView is created on each bind because the list was emptied
                        // above.
                        val newImageView = ImageView(viewHolder.itemView.context)
                        viewHolder.imageLoader.loadThumb(imageRes, ImageQualityPath.ACTIVITY_THUMB_180_180).apply {
                            resizeToThumbHeight()
                            setErrorResource(R.drawable.ic_activity_default)
                        }.into(newImageView)
                        newImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        newImageView.adjustViewBounds = true
                        activityList.addView(newImageView)
                    }
                }
            }

            val haveAllBeenDone = item.completed
            val doneIcon = doneIcon
            if (haveAllBeenDone) { // It's done!
                // The pop animation plays only when the icon goes from hidden to shown on this
                // holder; an icon that is already visible stays as it is without replaying.
                if (doneIcon.visibility == View.GONE) {
                    doneIcon.visible()

                    // Start state for the animation below: invisible and at half size.
                    doneIcon.alpha = 0f
                    doneIcon.scaleX = 0.5f
                    doneIcon.scaleY = 0.5f

                    // Prepare the sparkles for the animation.
                    val sparklesScaleX: Float
                    var sparklesScaleY: Float
                    val sparkles = sparkles
                    // The sparkles stay at scale 0 until their delayed animation starts, at which
                    // point onAnimationStart jumps them to 0.3.
                    sparklesScaleX = 0f
                    sparklesScaleY = 0f
                    sparkles.visible()
                    sparkles.scaleX = sparklesScaleX
                    sparkles.scaleY = sparklesScaleY
                    sparkles.alpha = 1f

                    // Create an animation to scale up, and fade in.
                    val showAnimation = doneIcon.animate()
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                    // The icon grows from 250 to 650 ms, overshooting past full size before
                    // settling; the sparkles run from 300 to 1100 ms, so they burst just after the
                    // icon begins to appear.
                    showAnimation.duration = 400
                    showAnimation.interpolator = OvershootInterpolator(3f)
                    showAnimation.startDelay = 250
                    showAnimation.start()

                    // Create another effect - scale the sparkles outward and fade them out.
                    val sparklesAnimation = sparkles.animate().alpha(0f).scaleX(1.8f).scaleY(1.8f)
                    sparklesAnimation.duration = 800
                    sparklesAnimation.interpolator = DecelerateInterpolator()
                    sparklesAnimation.startDelay = 300
                    sparklesAnimation.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {

                            // Start the sparkles from a slightly larger scale.
                            sparkles.scaleX = 0.3f
                            sparkles.scaleY = 0.3f
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                    })
                    sparklesAnimation.start()
                }
            } else {
                // Hiding the icon here means the next completed bind on this holder replays the
                // pop.
                doneIcon.gone()
            }

            // A new item takes precedence; the update ripple runs only for items that are not new.
            if (item.isNewAdded) {
                viewHolder.showDisplayAnimation(item)
            } else if (item.hasUpdatedData) {
                // Show a ripple over the card to highlight the updated data
                rippleView.clearAnimation()
                rippleView.visible()
                rippleView.scaleX = 1f
                rippleView.scaleY = 1f

                // With false, each child animation keeps its own interpolator instead of sharing
                // the set's.
                val transformAnimationSet = AnimationSet(false)

                // The scale factor equals the display width in pixels, pivoting on the ripple's
                // centre; on a 1080 px display the ripple grows to 1080× its own size.
                val displayWidth = viewHolder.itemView.resources.displayMetrics.widthPixels.toFloat()
                var animation: Animation = ScaleAnimation(0f, displayWidth, 0f, displayWidth, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
                animation.interpolator = AccelerateInterpolator(2f)
                // The scale runs from 200 to 800 ms and the fade from 600 to 800 ms, so the ripple
                // fades during its last 200 ms of growth; fillAfter holds the final scale.
                animation.startOffset = 200
                animation.duration = 600
                animation.fillAfter = true
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // Clearing the flag keeps a later rebind of the same item from replaying
                        // the ripple.
                        viewHolder.item.hasUpdatedData = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                transformAnimationSet.addAnimation(animation)

                animation = AlphaAnimation(1f, 0f)
                animation.startOffset = 600
                animation.duration = 200
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // After the fade, the ripple is hidden and the item view's animation is
                        // cleared.
                        rippleView.gone()
                        viewHolder.itemView.clearAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                transformAnimationSet.addAnimation(animation)

                rippleView.startAnimation(transformAnimationSet)
            }

            // Handle the view clicks
            card.setOnClick { listener.onItemClick(viewHolder.item) }

            // The menu appears only when actions exist and at least one activity is not external;
            // for example, 3 activities that are all external show no menu.
            if (item.hasMenuActions && item.amountOfActivities > item.amountOfExternalActivities) {
                menuIcon.visible()
                menuIcon.setOnClick { listener.onItemLongClick(viewHolder.item) }
                menuIcon.postLayoutToParent()
            } else {
                menuIcon.gone()
                // Removing the handler stops a recycled, hidden icon from still reacting to taps.
                menuIcon.setOnClickListener(null)
            }

            if (item.trainingSessionHasHeartRate) {
                // Without the menu, the top constraint is unset and the icon's bottom is aligned
                // to the title. With the menu, the inflated constraints are restored. These params
                // are mutated in place and survive recycling, so both branches must set them.
                if (menuIcon.visibility != View.VISIBLE) {
                    val layoutParams = heartRateIcon.layoutParams as ConstraintLayout.LayoutParams

                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.bottomToBottom = title.id

                    // Assigning the params back makes the view request a layout with the new
                    // constraints.
                    heartRateIcon.layoutParams = layoutParams
                } else {
                    val layoutParams = heartRateIcon.layoutParams as ConstraintLayout.LayoutParams

                    layoutParams.topToTop = viewHolder.heartRateTopToTop
                    layoutParams.bottomToBottom = viewHolder.heartRateBottomToBottom

                    heartRateIcon.layoutParams = layoutParams
                }
                heartRateIcon.visible()
            } else heartRateIcon.gone()
        }
    }

    /**
     * Holds the binding, the injected services and the currently bound item for one card.
     */
    inner class ViewHolder(itemBinding: ViewHolderDiarySingleActivitiesBinding) : DiaryDayViewHolder(itemBinding.root) {

        @Inject
        lateinit var primaryColor: PrimaryColor

        @Inject
        lateinit var imageLoader: ImageLoader

        /**
         * Set at the start of every bind, before any listener can fire; reading it before the
         * first bind throws UninitializedPropertyAccessException.
         */
        lateinit var item: DiaryActivitiesItem

        val binding: ViewHolderDiarySingleActivitiesBinding = itemBinding

        // The heart rate icon's constraints as inflated, kept so a rebind with the menu can
        // put them back.
        val heartRateTopToTop = (itemBinding.heartRateIcon.layoutParams as ConstraintLayout.LayoutParams).topToTop

        val heartRateBottomToBottom = (itemBinding.heartRateIcon.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom

        init {
            // Injection runs at construction, so primaryColor and imageLoader are ready before the
            // first onBindViewHolder uses them.
            Injector.getViewComponent(itemView).injectDiaryDayActivitiesViewHolder(this)
        }
    }

    companion object
}
