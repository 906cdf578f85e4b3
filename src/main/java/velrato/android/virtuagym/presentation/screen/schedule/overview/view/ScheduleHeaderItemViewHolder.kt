/*
 * Keeps the generated binding of a day header row so the header adapter can set its title without
 * view lookups.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import androidx.recyclerview.widget.RecyclerView
import velrato.virtuagym.client.android.databinding.ViewHolderScheduleHeaderItemBinding

class ScheduleHeaderItemViewHolder(
    val binding: ViewHolderScheduleHeaderItemBinding
) : RecyclerView.ViewHolder(binding.root)
