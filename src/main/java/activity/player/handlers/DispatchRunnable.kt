package activity.player.handlers

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.AudioStreamImpl
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.Util
import com.jieli.jl_bt_ota.impl.RcspAuth
import com.journeyapps.barcodescanner.camera.CameraInstance
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.pro.huxsport.R
import garrevan.CheckedChangeListener

/**
 * One Runnable serves several callers, with type choosing the action; target is cast to a
 * different class per type, so a mismatched pair throws ClassCastException when run.
 */
class DispatchRunnable : Runnable {

    @JvmField
    val type: Int
    @JvmField
    val target: Any?
    @JvmField
    val flag: Boolean

    constructor(type: Int, flag: Boolean, target: Any?) {
        this.type = type
        this.target = target
        this.flag = flag
    }

    /**
     * Same fields as the other constructor in a different argument order, for callers that hold a
     * BaseActivity.
     */
    constructor(flag: Boolean, activity: BaseActivity, type: Int) {
        this.type = type
        this.flag = flag
        this.target = activity
    }

    override fun run() {
        val flag = this.flag
        val target = this.target
        when (type) {
            // flag true settles the control button back to normal scale, false enlarges it by 12%,
            // over 200 ms with no delay.
            0 -> {
                (target as ActivityPlayerActivity).activityBinding.controlButton.animate().translationY(0f).scaleX(if (flag) 1.0f else 1.12f).scaleY(if (flag) 1.0f else 1.12f).setStartDelay(0).setDuration(200).start()
            }
            1 -> {
                (target as CoachAntSessionActivity).run {
                    // flag true shows the socket-disconnected warning, false celebrates with
                    // confetti; the reset steps below run in both cases.
                    if (flag) {
                        binding.statusLabel.setStatusColor(StatusLabelWidget.StatusColor.WARNING)
                        binding.statusLabel.labelText = resources.getString(R.string.ant_session_socket_disconnected_info)
                        binding.statusLabel.iconResId = R.drawable.ic_warning_triangle
                        binding.statusLabel.updateView()
                    } else {
                        ExtensionsUtils.burstConfetti(binding.confetti, binding.headerView.getY(), primaryColor.resolveColor(), accentColor.resolveColor())
                    }
                    binding.progressView.reset()
                    binding.toolbar.setTitle("")
                    displayCancel(binding.toolbar, true)
                    supportActionBar?.show()
                }
            }
            2 -> {
                Camera2CameraControl.e(target as Camera2CameraControl, flag)
            }
            3 -> {
                AudioStreamImpl.a(target as AudioStream.AudioStreamCallback, flag)
            }
            4 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                // Read for its side effect only; the value is discarded.
                Util.a
                // Throws if the dispatcher has no listener.
                dispatcher.listener!!.onSkipSilenceEnabledChanged(flag)
            }
            5 -> {
                RcspAuth.c(target as RcspAuth, flag)
            }
            6 -> {
                (target as CameraInstance).c.e(flag)
            }
            else -> {
                (target as TrainingDetailsActivity).run {
                    // The listener is detached before setting the checked state so this
                    // programmatic change does not re-fire it, then reattached.
                    binding.selectAllCheckbox.setOnCheckedChangeListener(null)
                    binding.selectAllCheckbox.setChecked(flag)
                    binding.selectAllCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this, 3))
                    // The label names the action the next tap performs, so a checked box offers to
                    // deselect.
                    if (flag) {
                        binding.selectAllText.text = getString(R.string.deselect_all)
                    } else {
                        binding.selectAllText.text = getString(R.string.select_all)
                    }
                }
            }
        }
    }
}
