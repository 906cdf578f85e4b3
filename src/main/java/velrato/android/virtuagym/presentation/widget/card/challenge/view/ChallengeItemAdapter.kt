/*
 * Adapter over a list fixed at construction. onCreateViewHolder inflates one grid row per holder,
 * and onBindViewHolder fills that row from the challenge at its position, using the holder's
 * injected image loader and primary color.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.virtuagym.client.android.databinding.ViewHolderChallengeGridItemBinding

/**
 * The joined challenges of the challenge card: picture, name, participants and the member's
 * progress; a tap hands the challenge to [onChallengeClicked].
 */
class ChallengeItemAdapter(
    private val challenges: List<Challenge>,
    private val onChallengeClicked: (Challenge) -> Unit,
) : RecyclerView.Adapter<ChallengeItemViewHolder>() {

    /**
     * attachToParent is false because RecyclerView adds the row to itself later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeItemViewHolder =
        ChallengeItemViewHolder(ViewHolderChallengeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = challenges.size

    override fun onBindViewHolder(holder: ChallengeItemViewHolder, position: Int) {
        val challenge = challenges[position]
        val binding = holder.binding
        holder.imageLoader
            .loadThumb(challenge.thumb, ImageQualityPath.CHALLENGE_THUMB_600_600)
            .centerCrop()
            .into(binding.backgroundPicture)
        // The icon's visibility is set in both branches because holders are recycled and may still
        // show the previous challenge's state.
        if (challenge.isProOnly) binding.proIcon.setVisible() else binding.proIcon.setGone()
        // The joined check mark is hidden in this list, while the divider and the right text are
        // shown on every bind.
        binding.joinedCheckMark.setGone()
        binding.divider.setVisible()
        binding.textRight.setVisible()
        // Example: progress 3.5, goal 10, unit "km" gives "3.5 / 10 km"; without a goal "3.5 km".
        binding.textRight.text = buildString {
            append(challenge.progressValue.formatDecimalTrimmed(1))
            if (challenge.hasGoal()) {
                append(" / ${challenge.goalValue.formatDecimalTrimmed(1)}")
            }
            append(" ${challenge.unit}")
        }
        binding.challengeName.text = challenge.name
        binding.textLeft.setTextColor(holder.primaryColor.resolveColor())
        // A missing participant count is shown as 0.
        binding.textLeft.text = "${challenge.numberOfParticipants ?: 0}"
        // The listener is set again on each bind, so a recycled row reports the challenge it now
        // shows.
        binding.root.setOnClickListener { onChallengeClicked(challenge) }
    }
}
