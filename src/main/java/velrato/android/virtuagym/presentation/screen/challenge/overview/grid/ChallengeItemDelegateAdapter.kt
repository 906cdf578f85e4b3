/*
 * Fills one challenge cell of a grid for a delegate-based RecyclerView adapter. When a holder is
 * created, the cell's width can be set to a fraction of the parent's measured width. Binding stops
 * any countdown left by the previous item and loads the thumbnail. It then shows or hides the pro
 * and joined marks and fills the right-hand text with either progress or remaining time. Last, it
 * sets the name, the participant count in the resolved primary color, and the click callback.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.virtuagym.client.android.databinding.ViewHolderChallengeGridItemBinding

class ChallengeItemDelegateAdapter(
    private val widthRatio: Float?,
    private val onChallengeClick: (Challenge) -> Unit,
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Lazy with NONE, so inflation happens on first access below; inflating against parent
        // without attaching gives root layout params that can be changed.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderChallengeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        if (widthRatio != null) {
            // Example: widthRatio 0.45 with a measured parent width of 1000 px gives 450 px; toInt
            // truncates any fraction.
            val calculatedWidth = (widthRatio * parent.measuredWidth).toInt()
            binding.root.layoutParams.width = calculatedWidth
        }
        return ChallengeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Holder and item are cast without checks, so a mismatched holder or item type throws
        // ClassCastException.
        with(holder as ChallengeViewHolder) {
            with(item as ChallengeItem) {
                // Holders are recycled, so a countdown started for an earlier challenge must stop
                // before this one binds or it would keep writing into textRight.
                challengeTimeFormatter.stopCountdown()
                with(challenge) {
                    holder.challenge = this
                    imageLoader
                        .loadThumb(this.thumb, ImageQualityPath.CHALLENGE_THUMB_600_600)
                        .centerCrop()
                        .into(binding.backgroundPicture)
                    // Each view is set in both branches because a recycled cell keeps the
                    // visibility from its last bind.
                    if (isProOnly) binding.proIcon.setVisible() else binding.proIcon.setGone()
                    if (joined && showJoinedState) binding.joinedCheckMark.setVisible() else binding.joinedCheckMark.setGone()
                    if (joined) {
                        binding.divider.setVisible()
                        binding.textRight.setVisible()
                        // Progress comes first, then " / goal" only when hasGoal() is true, then
                        // the unit after a space.
                        binding.textRight.text = buildString {
                            append(
                                progressValue.formatDecimalTrimmed(1),
                            )
                            if (hasGoal()) {
                                append(" / ${goalValue.formatDecimalTrimmed(1)}")
                            }
                            append(" $unit")
                        }
                    } else {
                        // Made visible again since onFinished or onStarted may have hidden it for
                        // a previous item.
                        binding.textRight.setVisible()
                        // Upcoming and days-left callbacks write a number, the countdown callback
                        // writes a string, and a finished or started state hides the text.
                        challengeTimeFormatter.observeRemainingTime(
                            this,
                            isCompleted = false,
                            onUpcomingDays = { binding.textRight.text = it.toString() },
                            onDaysLeft = { binding.textRight.text = it.toString() },
                            onFinished = { binding.textRight.setGone() },
                            onStarted = { binding.textRight.setGone() },
                            countdownStringCallback = { binding.textRight.text = it }
                        )
                    }
                    binding.challengeName.text = name
                    // The local value shadows the primaryColor name for the rest of this block.
                    val primaryColor = primaryColor.resolveColor()
                    binding.textLeft.setTextColor(primaryColor)
                    binding.textLeft.text = "$numberOfParticipants"
                    // Replaced on every bind, so a click always reports the challenge currently
                    // shown.
                    binding.root.setOnClickListener {
                        onChallengeClick.invoke(challenge)
                    }
                }
            }
        }
    }
}
