package velrato.android.features.vod.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope

/**
 * The video workouts' fragment component; it injects no fragment of its own, the app's fragment
 * component extends it.
 */
@FragmentScope
@Component
interface VideoWorkoutFragmentComponent
