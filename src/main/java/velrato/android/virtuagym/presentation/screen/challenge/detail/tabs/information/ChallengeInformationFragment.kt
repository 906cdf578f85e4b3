/*
 * Shows a challenge's information tab, built entirely from the arguments bundle that newInstance
 * fills with the challenge, a preloaded leaderboard array and an optional tracking type.
 * onCreateView injects the dependencies and returns the lazily inflated binding. onViewCreated
 * then reads the arguments and reveals each section (description, goal, participant avatars,
 * reward, track button) only when its data is present. The track button gets a ButtonDelegate
 * whose click calls one of the navigation helpers, and these use the injected navigator.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.squareup.picasso.Callback
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.widget.text.CustomTypefaceSpan
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentChallengeInfoBinding
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Fragment for showing the "Information" screen of a challenge.
 */
class ChallengeInformationFragment : Fragment() {

    /**
     * Filled by the injector in onCreateView, so none of these fields may be read before that
     * call.
     */
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var navigator: Navigator

    /**
     * Inflated once on first access and kept for the fragment's lifetime, so every call to
     * onCreateView returns this same root; NONE means the lazy init is not synchronized.
     */
    private val binding: FragmentChallengeInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentChallengeInfoBinding.inflate(layoutInflater)
    }

    /**
     * Deserializes the challenge from the arguments on every read; requireArguments throws if no
     * arguments were set.
     */
    val challenge: Challenge
        get() = requireArguments().getSerializable(EXTRA_CHALLENGE) as Challenge

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before onViewCreated, which uses imageLoader and navigator.
        Injector.getFragmentComponent(this).injectChallengeInformationFragment(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copy so the arguments are deserialized once for the whole setup.
        val challenge = this.challenge

        // Lifts the scroll content upward by a dimension that depends on whether the user has
        // joined: content_spacing if joined, keyline1 otherwise.
        val offset = if (challenge.joined) R.dimen.content_spacing else R.dimen.keyline1
        binding.scrollViewInner.translationY = -resources.getDimensionPixelSize(offset).toFloat()

        // A blank description leaves the view in its layout default state.
        val description = challenge.description
        if (description.isNotBlank()) {
            binding.description.text = description
            binding.description.setVisible()
        }

        if (challenge.hasGoal()) {
            // the goal value formatted as a decimal number according to the locale, followed by its unit
            val decimalFormat = DecimalFormat()
            // With this flag off, a whole value is shown without a trailing separator, e.g. "10"
            // rather than "10.".
            decimalFormat.isDecimalSeparatorAlwaysShown = false
            val value = decimalFormat.format(challenge.goalValue)
            val uom = "$value ${challenge.unit}"

            val goalUnit = "${getString(R.string.goal)}: $uom"

            // apply the semi-bold font to the label before the colon
            val mutableSpannableString = SpannableStringBuilder(goalUnit)
            // The non-null assertion throws if the font resource cannot be loaded.
            val medium = ResourcesCompat.getFont(binding.description.context, R.font.sofia_pro_semi_bold)!!
            val span = CustomTypefaceSpan(medium)
            // Span end is the length of the text before the first colon, e.g. "Goal: 10 km" gives
            // 4, so only "Goal" is semi-bold.
            val end = goalUnit.split(":")[0].length
            mutableSpannableString.setSpan(span, 0, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            binding.goal.text = mutableSpannableString
            binding.goal.setVisible()
        }

        val numberOfParticipants = challenge.numberOfParticipants
        // The short-circuit means the count is only dereferenced for non-personal challenges, so
        // those must carry a non-null count.
        if (!challenge.isPersonal && numberOfParticipants!! > 0) {
            binding.participantsLabel.setVisible()
            binding.participants.setVisible()

            // retrieve the first participants from the preloaded leader board
            @Suppress("UNCHECKED_CAST")
            val leaderBoard = requireArguments()
                .getSerializable(EXTRA_LEADER_BOARD_PRELOAD) as Array<ChallengeLeaderboardUserItem>

            // avatar urls of the first five participants
            val topFiveAvatarUrls = leaderBoard.asSequence()
                .sortedBy { it.rank ?: Long.MAX_VALUE }
                .take(5)
                .map { it.imageId }
                .toList()

            // Five fixed slots. A slot is shown only if its index is below the participant count,
            // e.g. with 3 participants slots 0 to 2 are visible and 3 to 4 are gone. Avatars come
            // from the ranked list, where a null rank sorts last.
            val thumbnails = listOf(
                    binding.image1, binding.image2, binding.image3, binding.image4, binding.image5)
            thumbnails.forEachIndexed { position, imageView ->
                when (position < numberOfParticipants) {
                    true -> {
                        imageView.setVisible()
                        // When the preloaded leaderboard has fewer entries than visible slots, the
                        // extra slots show the neutral placeholder.
                        val thumbUrl = topFiveAvatarUrls.getOrNull(position)
                        if (thumbUrl != null) {
                            imageLoader.loadThumb(thumbUrl, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64)
                                .centerCrop()
                                .setErrorResource(R.drawable.ic_gender_neutral)
                                .into(imageView)
                        } else {
                            imageView.setImageResource(R.drawable.ic_gender_neutral)
                        }
                    }
                    else -> imageView.setGone()
                }
            }

            // indicate that there are more if there are more participants than this small slice of top ones
            if (numberOfParticipants > thumbnails.size) {
                // Shown only when participants exceed the five slots; otherwise the container is
                // hidden below.
                binding.imageRemainingContainer.setVisible()
                // add on '+' followed by an optional K (for thousands)
                val diff = numberOfParticipants - thumbnails.size
                // Integer division truncates, e.g. 1234 participants give a diff of 1229 and the
                // label "1K+", 2999 gives "2K+", and 45 gives "40+".
                val label = when (diff > 999) {
                    true -> (diff / 1000).toString() + "K" + "+"
                    else -> diff.toString() + "+"
                }
                binding.imageRemainingValue.text = label
            } else {
                binding.imageRemainingContainer.setGone()
            }
        }

        val rewardName = challenge.rewardName
        if (rewardName.isNotBlank()) {
            binding.rewardLabel.setVisible()
            binding.reward.setVisible()

            // A failed load hides the reward image view; a successful load leaves it as loaded.
            binding.rewardImage.let {
                val url = challenge.rewardImage
                imageLoader.loadThumb(url, ImageQualityPath.CHALLENGE_REWARD_140_140).into(it, object : Callback {
                    override fun onSuccess() {
                        // no-op
                    }

                    override fun onError() {
                        it.setGone()
                    }
                })
            }

            // Set only inside the non-blank branch, so a blank reward name leaves the whole reward
            // section hidden.
            binding.rewardName.text = rewardName
            binding.rewardName.setVisible()
        }

        // configures a "track" (to allow the to track there progress) button if needed
        val trackingType = requireArguments().getSerializable(EXTRA_TRACKING_TYPE) as ChallengeDetailPresenter.TrackingType?
        if (trackingType != null) {
            // The when covers all three tracking types, and each pairs a label with a function
            // reference bound to this fragment.
            val delegate: ButtonDelegate = when (trackingType) {
                ChallengeDetailPresenter.TrackingType.ACTIVITY_STEPS -> ButtonDelegate(
                    R.string.my_devices,
                    ::goToDeviceManager
                )

                ChallengeDetailPresenter.TrackingType.ACTIVITY -> ButtonDelegate(
                    R.string.track_activities,
                    ::goToTrackActivity,
                )

                ChallengeDetailPresenter.TrackingType.BODYMETRIC -> ButtonDelegate(
                    R.string.track_progress,
                    ::goToTrackProgress,
                )
            }
            binding.howToTrackLabel.setVisible()
            binding.trackButton.setVisible()
            // Runs the stored navigation function on each tap.
            binding.trackButton.setOnClickListener { delegate.onClick() }
            binding.trackButtonText.text = resources.getString(delegate.labelRes)
        }
    }

    /**
     * Returns without navigating while the fragment is not attached, i.e. when context is null.
     */
    private fun goToDeviceManager() {
        val context = context ?: return
        navigator.openConnectionOverview()
    }

    /**
     * Same detached guard as goToDeviceManager before opening the activity browser with fixed
     * flags and a default flow config.
     */
    private fun goToTrackActivity() {
        val context = context ?: return
        // Several activities can be picked; they come back to the challenge screen under request
        // code 31.
        navigator.openActivityBrowser(null, true, true, true, false, false, true, ActivityFlowConfig.Builder().build())
    }

    /**
     * Same detached guard; opens the progress overview with a null argument.
     */
    private fun goToTrackProgress() {
        val context = context ?: return
        navigator.openProgressOverview(null)
    }

    /**
     * Bundle keys shared by newInstance, which writes them, and onViewCreated plus the challenge
     * getter, which read them.
     */
    companion object {
        private const val EXTRA_CHALLENGE = "extra_challenge"
        private const val EXTRA_LEADER_BOARD_PRELOAD = "extra_leaderboard_preload"
        private const val EXTRA_TRACKING_TYPE = "extra_tracking_type"

        /** The info tab of [challenge], with the preloaded first leaderboard page. */
        fun newInstance(
            challenge: Challenge,
            leaderboardPreload: List<ChallengeLeaderboardUserItem>,
            trackingType: ChallengeDetailPresenter.TrackingType?
        ) = ChallengeInformationFragment().apply {
            // The leaderboard is stored as an array because onViewCreated reads it back with
            // getSerializable and an unchecked cast to Array<ChallengeLeaderboardUserItem>. A null
            // tracking type is stored as is and read back as null, which skips the track button.
            arguments = bundleOf(
                EXTRA_CHALLENGE to challenge,
                EXTRA_LEADER_BOARD_PRELOAD to leaderboardPreload.toTypedArray(),
                EXTRA_TRACKING_TYPE to trackingType
            )
        }
    }

    /**
     * Pairs the track button's label resource with the action its click listener invokes.
     */
    class ButtonDelegate(@StringRes val labelRes: Int, val onClick: () -> Unit)
}
