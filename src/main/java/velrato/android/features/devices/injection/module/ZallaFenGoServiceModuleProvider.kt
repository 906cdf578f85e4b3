/*
 * Declares a Dagger module with no providers and an empty companion object.
 */
package velrato.android.features.devices.injection.module

import dagger.Module

@Module
class ZallaFenGoServiceModuleProvider {

    companion object
}
