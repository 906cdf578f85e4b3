// This dispatcher reaches classes that served libraries mark internal (public in their
// bytecode); Kotlin lets this file name them only with these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch3

import android.app.job.JobParameters
import android.bluetooth.BluetoothDevice
import android.net.Uri
import android.view.View

import androidx.transition.TransitionManager

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import velrato.android.coaching.domain.model.credit.ClubMemberCredit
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
 * Runs one UI or service action chosen by opcode and casts target and argument to the types that
 * branch expects. A wrong type throws ClassCastException when run, and an opcode with no branch
 * does nothing.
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
                // Stops any running fling first so that the jump below is not overridden by
                // leftover scroll motion.
                activity.binding.recyclerView.stopScroll()
                val rv = activity.binding.recyclerView
                // The item is found by equality in the adapter's current list, so the argument
                // must equal an entry already shown.
                val adapterPosition = activity.adapter.items.indexOf(argument as ListItem)
                rv.scrollToPosition(adapterPosition)
            }
            1 -> {
                val card = target as HomeMeProductsCard
                // Ends any transition still running on the container before the rows are replaced,
                // so no animation plays over the new list.
                TransitionManager.endTransitions(card.binding.container)
                // The adapter is nullable: when it is null, both the assignment and the refresh
                // are skipped. Every row is redrawn because no diff is computed.
                card.adapter?.items = argument as List<ClubMemberCredit>
                card.adapter?.notifyDataSetChanged()
            }
            2 -> {
                (target as CoachAntSessionActivity).binding.statusText.text = argument as String
            }
            3 -> {
                val dialog = target as OtaDialog
                // The flag is set before any work, so a second run on the same dialog skips the
                // whole update start.
                if (!dialog.isScanning) {
                    dialog.isScanning = true
                    dialog.scanForDevices(false)

                    val device = argument as BluetoothDevice
                    // Creates the notification channel the DFU service needs while it runs in the
                    // foreground, as requested by setForeground(true) below.
                    DfuServiceInitiator.createDfuNotificationChannel(dialog.context)

                    // The firmware package is bundled as an asset and copied to the cache dir for the DFU service
                    val assets = dialog.context.assets
                    val file =
                        File(dialog.context.cacheDir, "J1638_02_N_V097_9_20241021.zip")
                    // FileOutputStream truncates any earlier copy in the cache, and both use
                    // blocks close their streams even if the copy throws.
                    assets.open("J1638_02_N_V097_9_20241021.zip").use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }

                    val fileUri = Uri.fromFile(file)

                    Logger.log(
                        "startOta for device: ${device.name} mac: ${device.address} ${fileUri.path} uri ${fileUri}",
                        "DfuBaseService"
                    )

                    // Starts the DFU service for this device address without keeping the bond or
                    // forcing DFU, and enables buttonless secure DFU. It waits 300 ms before
                    // preparing each data object and passes the cached zip as both a URI and a
                    // path.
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
                // Trims trailing child views so the container holds no more children than list
                // entries. For example, 5 children and 3 entries remove 2 views from index 3,
                // leaving indices 0 to 2. When there are as many or fewer children than entries,
                // nothing changes.
                if (fragment.binding.container.childCount > (argument as List<*>).size) {
                    val numberOfViewsToBeRemoved = fragment.binding.container.childCount - (argument as List<*>).size
                    fragment.binding.container.removeViews((argument as List<*>).size, numberOfViewsToBeRemoved)
                }
            }
            5 -> {
                (target as ChallengeOverviewActivity).binding.titleText.text = argument as String
            }
            6 -> {
                // getLocationOnScreen fills each array as [x, y], and only index 1, the y value,
                // is used below.
                val attachedViewLocation = intArrayOf(0, 0)
                val anchorViewLocation = intArrayOf(0, 0)

                val fragment = target as MyCoachBreadCrumbFragment
                fragment.binding.attachedView.getLocationOnScreen(attachedViewLocation)
                (argument as View).getLocationOnScreen(anchorViewLocation)

                val attachedViewBottom = attachedViewLocation[1] + fragment.binding.attachedView.measuredHeight
                val anchorViewTop = anchorViewLocation[1]

                // For example, the attached view at y = 100 with height 50 has its bottom at 150.
                // An anchor top at 250 gives a distance of 100, which becomes a top padding of 50.
                val distanceBetweenAttachedViewBottomAndAnchorViewTop = anchorViewTop - attachedViewBottom

                // When the views touch or overlap, the padding is left unchanged. Otherwise
                // setPadding also sets the other three sides to zero.
                if (distanceBetweenAttachedViewBottomAndAnchorViewTop > 0) {
                    val newTopPadding = (distanceBetweenAttachedViewBottomAndAnchorViewTop / 2f).roundToInt()
                    fragment.binding.attachedView.setPadding(0, newTopPadding, 0, 0)
                }
            }
            23 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
        }
    }
}
