package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.ICoachNavigator

/**
 * Implements the interface with no overrides of its own.
 */
class CoachNavigationModuleProvideCoachNavigatorClosure : ICoachNavigator
