/*
 * Dagger module that declares no bindings of its own.
 */
package velrato.android.features.heartrate.injection

import dagger.Module

@Module
class HeartRateNavigationModule
