package velrato.android.virtuagym.data.injection.module

import android.content.Context
import velrato.android.common.injection.module.ApplicationModule

/**
 * Gives the application module of the fitness app: ApplicationModule with every binding of its
 * own, built on the given context.
 */
class FitnessApplicationModuleProvider {
    companion object {
        fun getModule(context: Context): ApplicationModule = FitnessApplicationModuleProviderCompanionGetModuleClosure(context)
    }
}
