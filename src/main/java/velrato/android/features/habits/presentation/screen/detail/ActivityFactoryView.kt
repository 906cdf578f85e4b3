package velrato.android.features.habits.presentation.screen.detail

import android.content.Context
import android.view.View
import velrato.android.ui.activity.presentation.widget.activity.explore.view.ActivitiesExploreCard

/**
 * The view the ADL habit's detail screen shows under its calendar: the activities explore card
 * as suggestions.
 */
fun ActivityFactoryView(context: Context): View =
    ActivitiesExploreCard(context).apply {
        // Set before initialize so that the setup sees this flag.
        adlExploreCard = true
        initialize(context)
    }
