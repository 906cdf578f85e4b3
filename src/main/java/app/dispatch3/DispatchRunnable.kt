// This dispatcher reaches classes that served libraries mark internal (public in their
// bytecode); Kotlin lets this file name them only with these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch3

import android.app.job.JobParameters
import android.bluetooth.BluetoothDevice
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.view.View

import androidx.transition.TransitionManager

import com.brightcove.cast.controller.BrightcoveCastMediaManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.upstream.c
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.util.concurrent.SettableFuture

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricsFragment
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.firmwareutils.DfuService
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.OtaDialog
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard

import java.io.File
import java.io.FileOutputStream

import kotlin.math.roundToInt

import no.nordicsemi.android.dfu.DfuServiceInitiator

/**
 * Runs one of several deferred UI or library callbacks, chosen by opcode; target and argument are
 * cast to the types that opcode expects, so a mismatched pair throws ClassCastException when run.
 */
class DispatchRunnable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> {
                val activity = target as DiaryActivity
                // Stopping any fling first keeps an ongoing scroll from overriding the jump below.
                activity.binding.recyclerView.stopScroll()
                val rv = activity.binding.recyclerView
                // indexOf returns -1 when the item is no longer in the adapter, so the scroll
                // target must be checked against the current list.
                val adapterPosition = activity.adapter.items.indexOf(argument as ListItem)
                rv.scrollToPosition(adapterPosition)
            }
            1 -> {
                val card = target as HomeMeProductsCard
                // Ending running transitions on the container before swapping items keeps an
                // animation from acting on views of the old list.
                TransitionManager.endTransitions(card.binding.container)
                card.adapter.items = argument as MutableList<Any>
                card.adapter.notifyDataSetChanged()
            }
            2 -> {
                (target as CoachAntSessionActivity).binding.statusText.text = argument as String
            }
            3 -> {
                val dialog = target as OtaDialog
                // The flag makes repeated posts start the update only once; it is set before
                // scanning stops so a later post in the same pass is ignored.
                if (!dialog.isScanning) {
                    dialog.isScanning = true
                    dialog.scanForDevices(false)

                    val device = argument as BluetoothDevice
                    DfuServiceInitiator.createDfuNotificationChannel(dialog.context)

                    // The firmware package is bundled as an asset and copied to the cache dir for the DFU service
                    val assets = dialog.context.assets
                    // The DFU service reads the package from a file path, so the bundled asset is
                    // first copied into the cache dir, overwriting any earlier copy.
                    val file =
                        File(dialog.context.cacheDir, "J1638_02_N_V097_9_20241021.zip")
                    assets.open("J1638_02_N_V097_9_20241021.zip").use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }

                    val fileUri = Uri.fromFile(file)

                    Logger.i(
                        "startOta for device: ${device.name} mac: ${device.address} ${fileUri.path} uri ${fileUri}",
                        "DfuBaseService"
                    )

                    // With receipt notifications disabled, the value of 12 has no effect.
                    DfuServiceInitiator(device.address)
                        .setDeviceName(device.name)
                        .setKeepBond(false)
                        .setForceDfu(false)
                        .setForeground(true)
                        .setPacketsReceiptNotificationsEnabled(false)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                        .setPacketsReceiptNotificationsValue(12)
                        .setPrepareDataObjectDelay(300L)
                        .setZip(fileUri, file.path)
                        .start(dialog.activity, DfuService::class.java)
                }
            }
            4 -> {
                val fragment = target as ProgressMetricsFragment
                // Trims trailing child views so the container holds at most one view per list
                // entry; for 5 children and 3 entries, the 2 views from index 3 on are removed,
                // and fewer children leaves the container unchanged.
                if (fragment.binding.container.childCount > (argument as List<*>).size) {
                    val numberOfViewsToBeRemoved = fragment.binding.container.childCount - (argument as List<*>).size
                    fragment.binding.container.removeViews((argument as List<*>).size, numberOfViewsToBeRemoved)
                }
            }
            5 -> {
                (target as ChallengeOverviewActivity).binding.titleText.text = argument as String
            }
            6 -> {
                // Screen coordinates are used for both views so the gap is measured in one
                // coordinate space even with different parents.
                val attachedViewLocation = intArrayOf(0, 0)
                val anchorViewLocation = intArrayOf(0, 0)

                val fragment = target as MyCoachBreadCrumbFragment
                fragment.binding.attachedView.getLocationOnScreen(attachedViewLocation)
                (argument as View).getLocationOnScreen(anchorViewLocation)

                val attachedViewBottom = attachedViewLocation[1] + fragment.binding.attachedView.measuredHeight
                val anchorViewTop = anchorViewLocation[1]

                // A gap of zero or less means the views touch or overlap, and the padding is then
                // left as it was.
                val distanceBetweenAttachedViewBottomAndAnchorViewTop = anchorViewTop - attachedViewBottom

                if (distanceBetweenAttachedViewBottomAndAnchorViewTop > 0) {
                    // Half of the gap becomes top padding, pushing the view toward the middle; a
                    // 45 px gap gives 23 px, since 22.5 rounds up.
                    val newTopPadding = (distanceBetweenAttachedViewBottomAndAnchorViewTop / 2f).roundToInt()
                    fragment.binding.attachedView.setPadding(0, newTopPadding, 0, 0)
                }
            }
            7 -> {
                `androidx`.browser.trusted.`TrustedWebActivityServiceConnectionPool`.`a`(
                    target as `androidx`.browser.trusted.`TrustedWebActivityServiceConnectionPool`, argument as Uri
                )
            }
            8 -> {
                `androidx`.camera.core.processing.concurrent.`DualSurfaceProcessor`.`g`(
                    target as `androidx`.camera.core.processing.concurrent.`DualSurfaceProcessor`, argument as `androidx`.camera.core.`SurfaceRequest`
                )
            }
            9 -> {
                `androidx`.camera.core.processing.concurrent.`DualSurfaceProcessor`.`f`(
                    target as `androidx`.camera.core.processing.concurrent.`DualSurfaceProcessor`, argument as `androidx`.camera.core.`SurfaceOutput`
                )
            }
            10 -> {
                `androidx`.camera.video.internal.audio.`AudioSource`.`d`(target as `androidx`.camera.video.internal.audio.`AudioSource`, argument as `androidx`.camera.video.internal.`BufferProvider`)
            }
            11 -> {
                `androidx`.camera.video.internal.audio.`AudioSource`.`c`(target as `androidx`.camera.video.internal.audio.`AudioSource`.`AudioSourceCallback`, argument as Throwable)
            }
            12 -> {
                `androidx`.camera.video.internal.audio.`AudioSource`.`f`(target as `androidx`.camera.video.internal.audio.`AudioSource`, argument as `androidx`.concurrent.futures.`CallbackToFutureAdapter`.`Completer`<*>)
            }
            13 -> {
                `androidx`.camera.video.internal.audio.`AudioSource`.`i`(target as `androidx`.camera.video.internal.audio.`AudioSource`, argument as `androidx`.camera.video.internal.audio.`AudioSource`.`AudioSourceCallback`)
            }
            14 -> {
                `androidx`.constraintlayout.motion.widget.`ViewTransition`.`a`(target as `androidx`.constraintlayout.motion.widget.`ViewTransition`, argument as Array<View?>)
            }
            15 -> {
                `androidx`.core.content.res.`ResourcesCompat`.`FontCallback`.`a`(target as `androidx`.core.content.res.`ResourcesCompat`.`FontCallback`, argument as Typeface)
            }
            16 -> {
                `androidx`.health.platform.client.impl.ipc.internal.`DefaultExecutionTracker`.`a`(target as `androidx`.health.platform.client.impl.ipc.internal.`DefaultExecutionTracker`, argument as SettableFuture<*>)
            }
            17 -> {
                `androidx`.lifecycle.`DispatchQueue`.`a`(target as `androidx`.lifecycle.`DispatchQueue`, argument as Runnable)
            }
            18 -> {
                `androidx`.room.`MultiInstanceInvalidationClient$callback$1`.`C`(target as `androidx`.room.`MultiInstanceInvalidationClient`, argument as Array<String?>)
            }
            19 -> {
                `androidx`.room.`TransactionExecutor`.`a`(target as Runnable, argument as `androidx`.room.`TransactionExecutor`)
            }
            20 -> {
                `androidx`.work.impl.background.greedy.`TimeLimiter`.`a`(target as `androidx`.work.impl.background.greedy.`TimeLimiter`, argument as `androidx`.work.impl.`StartStopToken`)
            }
            21 -> {
                `androidx`.work.impl.constraints.trackers.`ConstraintTracker`.`a`(target as MutableList<*>, argument as `androidx`.work.impl.constraints.trackers.`ConstraintTracker`<*>)
            }
            22 -> {
                BrightcoveCastMediaManager.`a`(target as BrightcoveCastMediaManager, argument as HashMap<String, Any>)
            }
            23 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            24 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                dispatcher.b.d(argument as String)
            }
            // A release must reach the finally block so that waiters on the condition variable are
            // released even when flush or release throws.
            25 -> {
                val t = target as AudioTrack
                val cv = argument as ConditionVariable
                try {
                    t.flush()
                    t.release()
                } finally {
                    cv.c()
                    // The shared counter is decremented under the shared lock; when it reaches
                    // zero the shared h0 is shut down and cleared, so the next user has to create
                    // a new one.
                    synchronized (com.google.android.exoplayer2.audio.DefaultAudioSink.g0) {
                        com.google.android.exoplayer2.audio.DefaultAudioSink.i0--
                        if (com.google.android.exoplayer2.audio.DefaultAudioSink.i0 == 0) {
                            com.google.android.exoplayer2.audio.DefaultAudioSink.h0!!.shutdown()
                            com.google.android.exoplayer2.audio.DefaultAudioSink.h0 = null
                        }
                    }
                }
            }
            26 -> {
                // Reads the network type on this thread and passes it to the listener given as
                // argument.
                val networkType = (target as `NetworkTypeObserver`).c()
                (argument as c).a(networkType)
            }
            27 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                dispatcher.b.onVideoSizeChanged(argument as VideoSize)
            }
            28 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                dispatcher.b.b(argument as String)
            }
            else -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                dispatcher.b.g(argument as Exception)
            }
        }
    }
}
