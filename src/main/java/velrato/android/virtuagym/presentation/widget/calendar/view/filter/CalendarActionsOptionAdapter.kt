/*
 * Displays `CalendarActionsOptionItem` rows, each with an icon and a description, in a diffing
 * `ListAdapter`. The diff callback is built from `ListItemComparator(17)`. `listener` must be set
 * before the first holder is created, because each holder receives it at construction. On every
 * bind, the row's root gets a click handler built from the holder and the current item.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.obvador.ListItemComparator
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.android.common.extensions.setOnClickListener
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.virtuagym.client.android.databinding.ViewHolderBottomSheetCalendarActionBinding
import javax.inject.Inject

class CalendarActionsOptionAdapter @Inject constructor(): ListAdapter<CalendarActionsOptionItem, RecyclerView.ViewHolder>(UIExtensionsUtilsCreateItemDiffCallbackClosure<CalendarActionsOptionItem>({ a, b -> ListItemComparator(17)(a, b) as Boolean }, null)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            // Inflated against `parent` but not attached, because the RecyclerView attaches item
            // views itself.
            ViewHolderBottomSheetCalendarActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(
            binding,
            listener
        )
    }

    lateinit var listener: CalendarActionsListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // `onCreateViewHolder` returns only `ViewHolder`, so this cast holds for every holder this
        // adapter binds.
        val viewHolder = holder as ViewHolder
        val item = getItem(position)

        with(viewHolder.binding) {
            description.text = viewHolder.itemView.resources.getString(item.descriptionResId)
            icon.setImageResource(item.iconResId)

            // Set again on each bind, so a recycled row always acts on the item it currently
            // shows.
            root.setOnClickListener(SwitchedFunction1(19, viewHolder, item))
        }
    }

    class ViewHolder(
        val binding: ViewHolderBottomSheetCalendarActionBinding,
        val listener: CalendarActionsListener
    ): RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Equals the default `getItemViewType` result, since that method is not overridden
             * here.
             */
            const val VIEW_TYPE = 0
        }

        /**
         * A marker interface with no methods, implemented by `CalendarActionsListener`.
         */
        interface Listener
    }
}
