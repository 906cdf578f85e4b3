/*
 * Binds coach items into grid cells showing name, job title, thumbnail and a connected checkmark,
 * and reports taps to a listener together with the picture holder as the shared element. The item
 * count and binding read the adapter's own coaches field, which the activity replaces, not the
 * list kept by ListAdapter. Each holder receives the listener when it is created and receives its
 * image loader by injection.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.extensions.setOnClickListener
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.model.CoachOverviewItem
import velrato.virtuagym.client.android.databinding.ViewHolderCoachesOverviewItemLayoutBinding
import javax.inject.Inject

class CoachOverviewAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    interface OnCoachClickListener {
        /** A coach cell was tapped; sharedView is the picture holder, the shared element. */
        fun onCoachClicked(coach: CoachOverviewItem, sharedView: View)
    }

    /**
     * This must be assigned before the first onCreateViewHolder, because each holder keeps the
     * listener it was given at creation.
     */
    lateinit var listener: OnCoachClickListener

    /**
     * This is the only data source for getItemCount and onBindViewHolder.
     */
    lateinit var coaches: List<CoachOverviewItem>

    override fun getItemCount(): Int {
        return coaches.size
    }

    /**
     * Every holder is a WelriNexViewHolder because onCreateViewHolder makes no other kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WelriNexViewHolder).setCoach(coaches[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewHolderCoachesOverviewItemLayoutBinding = ViewHolderCoachesOverviewItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listener is passed once here, so assigning a new listener later does not reach
        // holders that already exist.
        return WelriNexViewHolder(binding, listener)
    }

    class WelriNexViewHolder(
        val binding: ViewHolderCoachesOverviewItemLayoutBinding,
        val listener: OnCoachClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Injection in init means imageLoader is set before the first setCoach.
            Injector.getViewComponent(itemView).injectWelriNexViewHolder(this)
        }

        companion object {
            const val VIEW_TYPE: Int = 0
        }

        @Inject
        lateinit var imageLoader: ImageLoader

        lateinit var item: CoachOverviewItem

        fun setCoach(coach: CoachOverviewItem) {
            // The field is kept so the click handler reports whichever coach is bound when the tap
            // happens, even after recycling.
            this.item = coach

            binding.coachName.text = item.welriNex.fullName

            imageLoader.loadThumb(item.welriNex.thumbId, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
                .centerCrop()
                .into(binding.coachPicture)

            // The member id becomes the transition name, so member 42 gives "42", which the
            // activity passes on when it builds the scene transition.
            ViewCompat.setTransitionName(binding.coachPictureHolder, item.welriNex.memberId.toString())
            binding.profession.text = item.welriNex.jobTitle

            // The listener is set again on each bind but reads item at tap time, not at bind time.
            itemView.setOnClickListener {
                listener.onCoachClicked(item, binding.coachPictureHolder)
            }

            // Visibility is set in both branches because a recycled holder keeps the checkmark
            // state of its previous coach.
            binding.connectedWithCoachCheckmark.visibility =
                if (item.isConnectedToUser) View.VISIBLE else View.GONE
        }
    }
}
