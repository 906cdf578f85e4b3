/*
 * Holds a ResourceRetriever supplied by field injection and defines no other members or methods.
 */
package velrato.android.ui.activity.presentation.widget.dialog

import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class ActivityUIDialogFactory @Inject constructor(
)
{

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

}
