/*
 * Dagger module holding a ProFeaturesActivity passed at construction; it declares no provider
 * methods.
 */
package velrato.android.common.injection.module

import dagger.Module
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity

@Module
class ActivityModule(
    val activity: ProFeaturesActivity
)
