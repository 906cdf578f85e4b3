package velrato.android.common.injection.component

import dagger.Component

/**
 * The factory component: it declares no provisions or inject methods (DaggerFactoryComponent
 * implements it empty).
 */
@Component
interface FactoryComponent
