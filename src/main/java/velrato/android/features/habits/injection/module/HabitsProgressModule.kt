package velrato.android.features.habits.injection.module

import dagger.Module

/**
 * Provides objects for habits progress features.
 */
@Module
@Suppress("EmptyClassBlock")
class HabitsProgressModule
