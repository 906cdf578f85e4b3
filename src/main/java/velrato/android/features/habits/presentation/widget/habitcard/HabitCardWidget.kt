package velrato.android.features.habits.presentation.widget.habitcard

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import habitcard.HabitCardClickListener
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A card of one habit in the habits grid: the habit type's icon in its colour, its name and its
 * goal. Tapping the card tells the listener.
 */
class HabitCardWidget(context: Context) : CardView(context) {

    /** Told which habit's card was tapped. */
    interface OnHabitClickListener {
        fun onHabitClick(habit: Habit)
    }

    var listener: OnHabitClickListener? = null
        private set

    private val icon: ImageView
    private val name: TextView
    private val summary: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_habit_card, this, true)
        icon = findViewById(R.id.habit_card_icon)
        name = findViewById(R.id.habit_card_name)
        summary = findViewById(R.id.habit_card_summary)
    }

    fun setListener(listener: OnHabitClickListener?) {
        this.listener = listener
    }

    fun setData(habit: Habit) {
        val type = habit.habitType
        icon.setImageResource(type.iconResId)
        icon.setColorFilter(ContextCompat.getColor(context, type.colorResId))
        name.setText(type.nameResId)
        summary.text = habit.formatSummary(context)
        val click = HabitCardClickListener(this, habit, 0)
        setOnClickListener { click(it) }
    }
}
