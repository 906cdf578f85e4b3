/*
 * View holder that keeps the row binding plus the injected image loader, primary color and time
 * formatter. ChallengeItemAdapter reads the image loader and primary color from it when binding.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.challenge.ChallengeTimeFormatter
import velrato.virtuagym.client.android.databinding.ViewHolderChallengeGridItemBinding
import javax.inject.Inject

/**
 * One joined challenge on the challenge card. The fields are filled by injection when the holder
 * is built.
 */
class ChallengeItemViewHolder(val binding: ViewHolderChallengeGridItemBinding) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var challengeTimeFormatter: ChallengeTimeFormatter

    /**
     * Injection runs during construction, before any bind reads the lateinit fields. The component
     * is found from itemView, the binding's root.
     */
    init {
        Injector.getViewComponent(itemView).injectChallengeItemViewHolder(this)
    }
}
