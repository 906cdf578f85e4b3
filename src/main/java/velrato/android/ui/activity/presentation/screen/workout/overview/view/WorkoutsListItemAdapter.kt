/*
 * Builds view holders for the workouts list. Each holder is made by inflating the workout item
 * layout against the parent, wrapping its root in a WorkoutItemViewHolder, and then injecting that
 * holder through a view component obtained from its item view.
 */
package velrato.android.ui.activity.presentation.screen.workout.overview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.features.ui.activity.databinding.ViewHolderWorkoutItemLayoutBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import kotlin.LazyThreadSafetyMode

class WorkoutsListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = throw NullPointerException()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // No synchronization is used because the binding is created and read once, on the calling
        // thread, in the line just below.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderWorkoutItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        return WorkoutItemViewHolder(binding.root).apply {
            // Injection runs only after the holder exists, because the component is looked up from
            // the holder's itemView.
            InjectorActivityUI.viewComponent(itemView).injectWorkoutItemViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WorkoutItemViewHolder
        throw NullPointerException()
    }

    override fun getItemId(position: Int): Long = throw NullPointerException()
}
