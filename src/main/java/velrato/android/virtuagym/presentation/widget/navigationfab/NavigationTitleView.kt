/*
 * An empty ConstraintLayout that serves as the container the holder inflates the navigation title
 * layout into.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@StabilityInferred(parameters = 1)
class NavigationTitleView(context: Context) : ConstraintLayout(context)
