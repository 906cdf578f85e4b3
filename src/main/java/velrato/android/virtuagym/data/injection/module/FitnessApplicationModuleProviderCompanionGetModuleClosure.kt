/*
 * Supplies the fitness app's application module as a plain ApplicationModule subclass.
 */
package velrato.android.virtuagym.data.injection.module

import android.content.Context

import velrato.android.common.injection.module.ApplicationModule

/**
 * Adds no members, so every binding comes from ApplicationModule built on the given context.
 */
class FitnessApplicationModuleProviderCompanionGetModuleClosure(context: Context) : ApplicationModule(context)
