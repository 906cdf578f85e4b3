/*
 * Holds a grid cell's binding and the collaborators its delegate adapter uses while binding. The
 * image loader, primary color and countdown formatter are field-injected in the constructor, so
 * they are ready before the first bind. The challenge field is set on each bind.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.ChallengeTimeFormatter
import velrato.virtuagym.client.android.databinding.ViewHolderChallengeGridItemBinding
import javax.inject.Inject

class ChallengeViewHolder(val binding: ViewHolderChallengeGridItemBinding) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var challengeTimeFormatter: ChallengeTimeFormatter

    /**
     * Assigned in onBindViewHolder; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var challenge: Challenge

    init {
        // Runs after the super constructor has set itemView, which is used to find the view
        // component.
        Injector.getViewComponent(itemView).injectChallengeViewHolder(this)
    }
}
