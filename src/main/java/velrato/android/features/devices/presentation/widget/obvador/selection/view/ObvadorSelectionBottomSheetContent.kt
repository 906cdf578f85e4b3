/*
 * Bottom sheet body that first shows a promotion state with two buttons and, once revealed, a list
 * of zones to pick from. On construction it injects itself and its presenter, wires the buttons
 * and the list, then posts a load so the presenter can call back showZones or showError. A tap on
 * a zone goes through the adapter to notifyZoneSelected and on to the Listener, so listener has to
 * be set before any button or row is tapped.
 */
package velrato.android.features.devices.presentation.widget.obvador.selection.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOutQuick
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.databinding.ObvadorSelectionContentBinding
import velrato.android.features.devices.injection.component.ExternalDevicesViewComponent
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.devices.presentation.widget.obvador.selection.presenter.ObvadorSelectionPresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ObvadorSelectionBottomSheetContent : ConstraintLayout, ObvadorSelectionPresenter.View {
    interface Listener {
        fun onDismiss()
        fun onZoneSelected(zone: ZoneItem)
    }

    @Inject lateinit var presenter: ObvadorSelectionPresenter
    /**
     * Read once, by the posted load. Assigning it later does not reload the zones.
     */
    var selectedZoneId: Long? = null
    /**
     * Copied to the adapter only inside showZones, so it must be set before the zones arrive.
     */
    var isSelectionEnabled: Boolean = false
    lateinit var listener: Listener

    private lateinit var adapter: ObvadorSelectionZoneItemAdapter
    /**
     * Inflates the layout into this view on first use. NONE skips locking, so it must be touched
     * from the main thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ObvadorSelectionContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    private fun initialize() {
        // Injection has to happen first because the posted load below calls presenter.
        CommonInjector.inject<ExternalDevicesViewComponent>(this).injectObvadorSelectionBottomSheetContent(this)

        // The positive button reveals the zone list with a fade. The negative button only reports
        // onDismiss to the listener.
        binding.positiveButton.setOnClick { setContentVisible(true) }
        binding.negativeButton.setOnClick { listener.onDismiss() }

        adapter = ObvadorSelectionZoneItemAdapter(object : ObvadorSelectionZoneItemAdapter.ViewHolder.Listener {
            override fun onZoneItemSelected(zoneItem: ZoneItem) = notifyZoneSelected(zoneItem)
        })
        binding.zoneList.layoutManager = LinearLayoutManager(context)
        binding.zoneList.adapter = adapter

        // Show the divider only while the list is scrolled away from the top.
        binding.zoneList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of the vertical deltas: scrolling down 40 and then up 40 gives 0 and
            // hides the divider again.
            private var scrollOffset = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                if (scrollOffset != 0) {
                    binding.selectZoneListDivider.setVisible()
                } else {
                    binding.selectZoneListDivider.setInvisible()
                }
            }
        })

        // Loading is posted so that it runs after the owner has assigned selectedZoneId. If it is
        // still null then, the interactor falls back to the club id.
        post { presenter.loadZones(this, selectedZoneId) }
    }

    fun notifyZoneSelected(zone: ZoneItem) {
        listener.onZoneSelected(zone)
    }

    fun showZones(items: List<ZoneItem>) {
        binding.loader.setGone()
        adapter.useDarkCardBackground = isSelectionEnabled
        adapter.submitList(items)
        // Hides the no-content view in case an earlier error had shown it.
        binding.noContentView.visibility = View.GONE
    }

    fun showError() {
        binding.loader.setGone()
        binding.noContentView.setIconAndMessage(
            R.drawable.ic_warning_triangle,
            R.string.error_something_wrong_try_again
        )
        binding.noContentView.hideButton()
        binding.noContentView.showIcon()
        binding.noContentView.visibility = View.VISIBLE
    }

    /**
     * false switches without animation and is used when the presenter skips the promotion. true
     * fades and is used by the positive button.
     */
    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.promotionStateLayout.fadeOutQuick()
            binding.selectZoneLayout.fadeIn(duration = 200)
        } else {
            binding.promotionStateLayout.setInvisible()
            binding.selectZoneLayout.setVisible()
        }
    }
}
