/*
 * Binds each service item to a row with a checkbox and a remotely loaded icon, and turns user
 * toggles into ServiceCheckChanged events on PrideRelBus.clusterEvents. It never changes selected
 * itself. Instead, the dialog's subscriber updates the shared list and asks for a refresh, which
 * rebinds each checkbox from that state. services and dialog must be assigned before the
 * RecyclerView first asks for items.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import velrato.android.common.data.CoroutineBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus
import velrato.android.virtuagym.pro.huxsport.R

class PrideRelSearchServiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var services: ArrayList<PrideRelSearchServiceItem>
    lateinit var dialog: PrideRelSearchDialog

    /**
     * Picasso holds targets weakly, so each holder's target is kept here until its load ends;
     * rebinding a holder replaces its entry.
     */
    private val iconTargets = HashMap<PrideRelSearchServiceItemViewHolder, Target>()

    override fun getItemCount(): Int {
        return services.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PrideRelSearchServiceItemViewHolder
        val service = services[position]

        // The icon is hidden when loading fails; recycled holders are made visible again here.
        holder.icon!!.visibility = View.VISIBLE
        // Loads the icon into an anonymous Target rather than straight into the ImageView, so a
        // failure can hide the view.
        holder.imageLoader
            .load(service.imageUrl).creator
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    holder.icon!!.setImageBitmap(bitmap)
                    holder.icon!!.setBackgroundResource(android.R.color.black)
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    holder.icon!!.visibility = View.GONE
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            }.also { iconTargets[holder] = it })

        holder.checkBox!!.text = service.text
        // Detaching the listener first stops the programmatic isChecked on a recycled row from
        // publishing a stale event.
        holder.checkBox!!.setOnCheckedChangeListener(null)
        holder.checkBox!!.isChecked = service.selected
        // adapterPosition is read at tap time, so it matches the row's current index.
        holder.checkBox!!.setOnCheckedChangeListener { _, isChecked ->
            CoroutineBus.publish(
                PrideRelBus.clusterEvents,
                PrideRelSearchDialog.ServiceCheckChanged(holder.adapterPosition, isChecked),
                holder.listener.lifecycleScope
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_holder_club_service_item, viewGroup, false)
        return PrideRelSearchServiceItemViewHolder(view, dialog)
    }
}
