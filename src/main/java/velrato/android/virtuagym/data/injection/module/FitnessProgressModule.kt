/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package velrato.android.virtuagym.data.injection.module

import dagger.Module

@Module
class FitnessProgressModule
