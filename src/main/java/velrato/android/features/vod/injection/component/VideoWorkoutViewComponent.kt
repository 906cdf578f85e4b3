/*
 * A Dagger component in view scope that performs members injection on a workout view holder and a
 * collection widget; since it lists no modules, only @Inject-constructed types can be supplied.
 */
package velrato.android.features.vod.injection.component

import dagger.Component

import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget

@ViewScope
@Component
interface VideoWorkoutViewComponent {
    /**
     * Each holder must be injected before it binds data that depends on its injected fields.
     */
    fun injectViewHolder(viewHolder: VideoWorkoutViewHolder)
    fun injectCollectionWidget(widget: VideoWorkoutCollectionWidget)
}
