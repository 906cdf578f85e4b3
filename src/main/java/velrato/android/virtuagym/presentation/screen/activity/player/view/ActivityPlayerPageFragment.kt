/*
 * Shows one page of the activity player: a video view, a strength or cardio data panel, an
 * equipment grid and note entry points, all driven by an injected ActivityPlayerPagePresenter that
 * this fragment serves as its View. onCreate injects the presenter and adapter, and onViewCreated
 * wires listeners, attaches itself to the presenter and only then calls loadData. The presenter
 * calls back into the public methods to fill media panels, scale the video and open the editor.
 * Edits return through onActivityResult under request code 29, which replaces the presenter's
 * editable data and asks it to refresh its views. Playback is paused and reset in onPause and
 * resumed in onResume.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import activity.player.handlers.PlayerDataUpdateRunnable
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPagePresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentActivityPlayerPageBinding
import javax.inject.Inject

class ActivityPlayerPageFragment : Fragment(), ActivityPlayerPagePresenter.View {
    /**
     * Read lazily from the fragment arguments on first access; requireArguments throws if the
     * fragment has no arguments, and a missing key yields 0.
     */
    val durationMillis: Long by lazy { requireArguments().getLong("extra_activity_definition_remote_id") }
    val delayMillis: Long by lazy { requireArguments().getLong("extra_activity_local_id") }
    /**
     * Inflated once on first access and kept for the fragment's lifetime, so onCreateView returns
     * the same root each time; NONE thread safety means it must only be touched from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentActivityPlayerPageBinding.inflate(layoutInflater) }
    val flowConfig: ActivityFlowConfig by lazy {
        // The cast fails if the argument is missing or holds another type, so the fragment must be
        // created with this key set.
        requireArguments().getSerializable("extra_activity_flow_config") as ActivityFlowConfig
    }
    var isLoaded = false

    /** While true the page swallows touches (ViewTouchListener type 2); off by default. */
    var consumeTouches = false

    /** Set once the page's video (or its pro-only placeholder) has been prepared (ViewActionRunnable type 4). */
    var isVideoPrepared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit presenter, equipmentAdapter and dialogFactory; touching any of them
        // before this line throws UninitializedPropertyAccessException.
        Injector.getFragmentComponent(this).injectActivityPlayerPageFragment(this)
    }

    /**
     * The container is ignored because the binding inflates itself from layoutInflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    override fun onPause() {
        super.onPause()
        // Playback is paused first, then the video's activity state is cleared, so a resumed page
        // starts from a reset video.
        binding.video.presenter.pauseVideo(false)
        binding.video.resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        binding.video.presenter.isPaused = false
        // The listener is reassigned on every resume, and become-pro messages are sent to the
        // navigator using the message's translation.
        binding.video.listener = object : IActivityVideoView.Listener {
            override fun onBecomeProMessage(messageType: BecomeProController.BecomeProMessageType) {
                presenter.navigator.openBecomePro(messageType.translation)
            }
        }
        binding.video.presenter.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning false lets the scroll view still handle the touch; the presenter is only
        // notified.
        binding.scrollView.setOnTouchListener { _, _ ->
            presenter.onScrollViewTouched()
            false
        }
        binding.video.isInitialized = true
        binding.equipmentList.layoutManager = GridLayoutManager(activity, 2)

        binding.equipmentList.adapter = equipmentAdapter
        binding.addNoteContainer.setOnClickListener { presenter.onAddNoteClicked() }
        binding.proOverlayLayout.onClick {
            presenter.onProOverlayClicked()
        }
        binding.video.registerLifecycleObserver(viewLifecycleOwner)
        // The host must be ActivityPlayerActivity, or the cast throws; the scroll view is bound to
        // that activity's toolbar holder.
        binding.scrollView.bindScrollListener(
            (activity as ActivityPlayerActivity).findViewById<View>(R.id.toolbar_holder)
        )
        // The view is attached before loadData so the presenter's callbacks can reach this
        // fragment.
        presenter.view = this

        // With default behaviour on, clicks on the overlay go to the presenter; otherwise the
        // video's own buttons and click handling are turned off and its start/pause button is
        // hidden.
        if (flowConfig.isDefaultEnabled) {
            binding.videoClickOverlayOverride.onClick { presenter.onVideoClicked() }
        } else {
            binding.video.isButtonsEnabled = false
            binding.video.isClickable = false
            binding.video.hideStartPauseButton()
        }
        presenter.loadData()
    }

    fun startEditor(selectedInputFieldType: ActivityEditorPresenter.InputFieldType, rep: Int, data: ActivityEditableData) {
        val playerActivity = activity as ActivityPlayerActivity
        // Request code 29 is handled in onActivityResult
        playerActivity.startActivityForResult(
            ActivityEditorActivity.createIntent(playerActivity, selectedInputFieldType, rep, data),
            29
        )
    }

    /** Rep-based data fills the sets view, bound once the view has been laid out. */
    fun updatePlayerMedia(data: ActivityEditableData) {
        binding.strength.visible()
        binding.strength.post(PlayerDataUpdateRunnable(this, data, 0))
    }

    /** Time-based data fills the cardio view, bound once the view has been laid out. */
    fun updateAudioPlayer(data: ActivityEditableData) {
        binding.cardio.visible()
        binding.cardio.post(PlayerDataUpdateRunnable(this, data, 1))
    }

    fun onWorkoutNoteClicked() = presenter.showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.WORKOUT_NOTE)

    fun onPersonalNoteClicked() = presenter.showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE)

    fun showProOnlyLabel() {
        binding.proOnlyLabel.gone()
    }

    /** Clears what an earlier video or the pro-only placeholder left on the page. */
    fun resetVideoContainer() {
        binding.proOnlyPlaceholder.gone()
        binding.video.resetActivityState()
    }

    fun showVideoContainer() {
        binding.video.visible()
    }

    fun showProOnlyOverlay() {
        binding.proOnlyOverlay.fadeOut(200)
    }

    /**
     * All three views get the same scale so the click overlay and pro overlay stay lined up with
     * the video.
     */
    fun setContentScale(toScale: Float) {
        binding.video.scaleX = toScale
        binding.video.scaleY = toScale
        binding.videoClickOverlayOverride.scaleX = toScale
        binding.videoClickOverlayOverride.scaleY = toScale
        binding.proOnlyOverlay.scaleX = toScale
        binding.proOnlyOverlay.scaleY = toScale
    }

    fun animateContentScale(
        toScale: Float,
        animated: Boolean,
    ) {
        // Only video.scaleX is checked, using exact float equality, so an equal target skips the
        // pivot setup and the animation.
        if (binding.video.scaleX == toScale) {
            return
        }
        // Pivots sit on the top edge and, for the video and pro overlay, at the horizontal centre.
        // For example, a 1080-pixel-wide video gets pivotX 540, and at scale 0.5 it spans 270 to
        // 810 while its top stays fixed. The click overlay keeps its own pivotX.
        binding.video.pivotY = 0f
        binding.videoClickOverlayOverride.pivotY = 0f
        binding.proOnlyOverlay.pivotY = 0f
        binding.video.pivotX = binding.video.width / 2f
        binding.proOnlyOverlay.pivotX = binding.proOnlyOverlay.width / 2f

        if (animated) {
            // Animates from the current scaleY to the target using the default duration, applying
            // every frame through setContentScale.
            ValueAnimator.ofFloat(binding.video.scaleY, toScale).apply {
                addUpdateListener { animator -> setContentScale(animator.animatedValue as Float) }
            }.start()
        } else {
            setContentScale(toScale)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (requestCode == 29) {
            // A null intent is ignored, and so is any result other than RESULT_OK.
            data?.let {
                if (resultCode == Activity.RESULT_OK) {
                    // The returned data replaces the presenter's copy before the media, subtitle,
                    // history and RPE views are refreshed from it.
                    presenter.activityEditableData =
                        it.getSerializableExtra("extra_editable_data") as ActivityEditableData
                    presenter.updateMediaViews()
                    presenter.updateSubtitleViews()
                    presenter.updateHistoryViews()
                    presenter.updateRpeView()
                }
            }
        } else {
            // Other request codes are passed on to the base Fragment.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object


    @Inject
    lateinit var equipmentAdapter: ActivityDetailEquipmentAdapter

    @Inject
    lateinit var presenter: ActivityPlayerPagePresenter


    @Inject
    lateinit var dialogFactory: DialogFactory
}
