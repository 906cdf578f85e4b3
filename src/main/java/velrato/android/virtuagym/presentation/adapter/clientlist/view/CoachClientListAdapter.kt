/*
 * Binds paged coach-client items into list rows with picture, name, pro badge and an optional
 * selection checkbox. The sortingOptions value is read at each bind and decides whether a row also
 * shows last-online time or this year's birthday date, so changing it affects only rows bound
 * afterwards. Each view holder gets its image loader and date formatter injected on construction,
 * and onBindViewHolder stores the bound item on it for the click listener. Items are compared with
 * CoachClientListItemDiffItemCallback.
 */
package velrato.android.virtuagym.presentation.adapter.clientlist.view

import B3.ActionClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderCoachClientListItemBinding
import javax.inject.Inject

class CoachClientListAdapter(
    val selectionEnabled: Boolean,
    private val itemClickListener: ItemClickListener
) : PagingDataAdapter<CoachClientListItem, RecyclerView.ViewHolder>(CoachClientListItemDiffItemCallback()) {

    /**
     * Null, or any option other than LAST_ONLINE and BIRTHDAY, hides both the last-online and
     * birth-date fields.
     */
    var sortingOptions: CoachClientListModel.SortingOptions? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lazy binding is read as soon as the holder is built, so inflation still happens
        // during this call.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderCoachClientListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = getItem(position)
        // Paging placeholders come back null and leave the row showing whatever it showed last.
        item?.let {
            val sorting = sortingOptions
            holder.item = item

            // INVISIBLE keeps the badge's space in the layout for non-pro clients.
            val proVisibility = if (it.coachClient.isPro) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            with(holder.binding) {
                proBadge.visibility = proVisibility
                proCircle.visibility = proVisibility
                holder.imageLoader.loadThumb(it.coachClient.getPictureOrDefault(), ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
                    .centerCrop()
                    .error(R.drawable.ic_gender_neutral)
                    .into(clientPicture)
                clientName.text = it.coachClient.fullName

                if (sorting == CoachClientListModel.SortingOptions.LAST_ONLINE) {
                    // A client with no last-online value shows a dash.
                    lastOnline.text = it.coachClient.lastOnline?.let { lastOnline ->
                        DateFormatter.formatRelativeTime(
                            262144,
                            lastOnline
                        )
                    } ?: "-"
                    lastOnline.visibility = View.VISIBLE
                } else if (lastOnline.visibility != View.GONE) {
                    lastOnline.visibility = View.GONE
                }

                if (sorting == CoachClientListModel.SortingOptions.BIRTHDAY) {
                    birthDate.visibility = View.VISIBLE
                    birthDate.text = it.coachClient.birthDate?.let { birthdate ->
                        val birthdayThisYear = Timestamp.Factory.fromMillis(birthdate.time).withYear(Timestamp.Factory.now().getYear())
                        holder.dataFormatter.formatLocalized(birthdayThisYear.withTime(0, 0, 0), DateFormatter.DateFormat._1_JAN)
                    } ?: ""
                } else if (birthDate.visibility != View.GONE) {
                    birthDate.visibility = View.GONE
                }

                // The cake icon follows isBirthdayToday whatever the sorting.
                birthdayCakeIcon.visibility = if (it.coachClient.isBirthdayToday) View.VISIBLE else View.GONE
                checkbox.visibility = if (selectionEnabled) View.VISIBLE else View.GONE
                // The checkbox is written only when it differs, so rebinding does not re-set an
                // unchanged state.
                if (checkbox.isChecked != it.isSelected) {
                    checkbox.isChecked = it.isSelected
                }

                holder.itemView.setOnClickListener(ActionClickListener(1, this@CoachClientListAdapter, holder))
            }
        }
    }

    /**
     * Injection in init makes imageLoader and dataFormatter ready before any bind; item is
     * lateinit and throws if read before onBindViewHolder sets it.
     */
    inner class ViewHolder(val binding: ViewHolderCoachClientListItemBinding, val listener: ItemClickListener) : RecyclerView.ViewHolder(binding.root) {
        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var dataFormatter: DateFormatter

        lateinit var item: CoachClientListItem

        init {
            Injector.getViewComponent(binding.root).injectCoachClientListViewHolder(this)
        }
    }

    interface ItemClickListener {
        fun onItemClicked(coachClientListItem: CoachClientListItem)
        fun onItemChecked(coachClientListItem: CoachClientListItem)
    }
}
