/*
 * Implements IHomeNavigator without overriding anything, so every member comes from the interface.
 */
package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.IHomeNavigator

class HomeModuleProvideHomeNavigatorClosure : IHomeNavigator
