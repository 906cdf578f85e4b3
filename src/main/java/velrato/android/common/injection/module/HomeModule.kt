/*
 * Declares an empty Dagger module that contributes no bindings to any component.
 */
package velrato.android.common.injection.module

import dagger.Module

@Module
class HomeModule
