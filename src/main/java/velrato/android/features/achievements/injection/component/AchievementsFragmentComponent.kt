package velrato.android.features.achievements.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope

/**
 * Component for the achievements fragments; it declares no injection methods.
 */
@FragmentScope
@Component
interface AchievementsFragmentComponent
