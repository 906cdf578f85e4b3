/*
 * Implements IHeartRateNavigator, which has no members, so the class needs no body.
 */
package velrato.android.features.heartrate.injection

import velrato.android.features.heartrate.presentation.navigation.IHeartRateNavigator

class HeartRateNavigationModuleProvidesHeartRateNavigatorClosure : IHeartRateNavigator
