/*
 * Binds diary list rows that show a recorded GPS route: a map of the path when the device is
 * online, a static picture when it is offline, and below it the activity name, duration, done
 * mark, a menu icon and a heart-rate icon. onCreateViewHolder inflates the row and injects the
 * adapter's own formatter, path interactor and network detector, so they are set before the first
 * bind. onBindViewHolder chooses between map and picture, then bindInfo fills the text and icons
 * and sends clicks to the shared listener. Each holder keeps the heart-rate icon's inflated
 * constraints so a later bind can restore them.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.training.gpsmap.model.TrainingSessionGpsPathInteractor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryGpsPathActivityItem
import velrato.virtuagym.client.android.databinding.ViewHolderDiaryGpsPathItemBinding

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DiaryDayGpsPathDelegateAdapter(
    val listener: DiaryAdapter.Listener
) : ViewTypeDelegateAdapter {

    /**
     * Filled by injection in onCreateViewHolder; reading any of these lateinit fields before the
     * first holder is created throws.
     */
    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var pathInteractor: TrainingSessionGpsPathInteractor
    @Inject lateinit var networkDetector: NetworkDetector

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // With NONE the binding is built without locking on first access, which happens at the
        // injection call below.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderDiaryGpsPathItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // Injection needs the inflated root to find the view component, so it must follow
        // inflation; it runs for every holder created and refills the adapter's shared fields each
        // time.
        Injector.getViewComponent(binding.root).injectDiaryDayGpsPathDelegateAdapter(this)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).apply {
            // Both casts throw ClassCastException if this delegate is handed a holder or item of
            // another type.
            this.item = item as DiaryGpsPathActivityItem

            with(binding.card) {
                setKeylineMargin(this, (item as DiaryGpsPathActivityItem).isFullGrid)
            }

            // Offline rows show only the picture and skip computing the path and splits entirely.
            if (!networkDetector.isOnline()) {
                binding.backgroundPicture.setVisible()
                binding.gpsMapView.setGone()
            } else {
                val hasHeartRate = item.hasHeartRate
                val path = item.trainingSessionCardioGpsPath

                // Splits are computed only for items with heart rate; the others pass an empty
                // list to the map.
                val splits = if (hasHeartRate) {
                    TrainingSessionGpsPathInteractor.toLatLngList(pathInteractor.calculatePaceSplits(path))
                } else {
                    listOf()
                }

                binding.backgroundPicture.setGone()
                binding.gpsMapView.setVisible()

                binding.gpsMapView.drawPathWhenMapReady(path, splits)
            }

            // Runs after both branches, so the text and icons are filled whether or not the map is
            // shown.
            bindInfo()
        }
    }

    /**
     * An extension on ViewHolder, so it reads the holder's binding and item together with the
     * adapter's formatter and listener.
     */
    private fun ViewHolder.bindInfo() {
        binding.title.text = item.activityName

        // The item's duration is read as seconds, e.g. 125 becomes a 125-second Duration shown in
        // the VERY_SHORT format.
        val duration = Duration(item.duration.toLong(), TimeUnit.SECONDS)
        binding.subtitle.text = durationFormatter.format(duration, DurationFormatter.DurationFormat.VERY_SHORT, TimeUnit.SECONDS)

        if (item.isDone) {
            binding.doneIcon.setVisible()
        } else {
            binding.doneIcon.setGone()
        }

        // Click listeners for route and open menu respectively
        binding.gpsMapClickOverlay.onClick {
            // The lambda reads the holder's item when clicked, so after a rebind the click reports
            // the newly bound item.
            listener.onItemClick(this@bindInfo.item)
        }
        val menuView = binding.menuIcon
        // Only synced items get a visible, clickable menu; otherwise the listener is cleared so a
        // recycled view does not keep an earlier item's handler.
        if (item.isSynced) {
            binding.menuIcon.setVisible()
            binding.menuIcon.onClick {
                listener.onItemLongClick(this@bindInfo.item)
            }
            menuView.postLayoutToParent()
        } else {
            binding.menuIcon.setGone()
            binding.menuIcon.setOnClickListener(null)
        }

        showDisplayAnimation(item)

        if (item.hasHeartRate) {
            // This checks the visibility set just above, so it must stay after the menu block.
            if (binding.menuIcon.visibility != View.VISIBLE) {
                // Without the menu icon, align the icon to the bottom of the title
                val layoutParams = binding.heartRateIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomToBottom = binding.title.id
                // Assigning the params back is what makes the view take the changed constraints
                // and lay out again.
                binding.heartRateIcon.layoutParams = layoutParams
            } else {
                // Restores the inflated constraints, because a recycled holder may still carry the
                // bottom-of-title alignment from an earlier bind.
                val layoutParams = binding.heartRateIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = defaultHeartRateTopToTop
                layoutParams.bottomToBottom = defaultHeartRateBottomToBottom
                binding.heartRateIcon.layoutParams = layoutParams
            }
            binding.heartRateIcon.setVisible()
        } else {
            binding.heartRateIcon.setGone()
        }
    }

    internal inner class ViewHolder constructor(val binding: ViewHolderDiaryGpsPathItemBinding)
        : DiaryDayViewHolder(binding.root) {

        /**
         * Replaced on every bind; reading it before the first bind throws.
         */
        lateinit var item: DiaryGpsPathActivityItem

        /**
         * Captured once at construction, before any bind changes the icon's constraints.
         */
        val defaultHeartRateTopToTop = (binding.heartRateIcon.layoutParams as ConstraintLayout.LayoutParams).topToTop
        val defaultHeartRateBottomToBottom = (binding.heartRateIcon.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom
    }
}
