/*
 * Declares a fragment-scoped Dagger component that has no inject methods.
 */
package velrato.android.features.devices.injection.component

import dagger.Component

import velrato.android.common.injection.scope.FragmentScope

@Component
@FragmentScope
interface ExternalDevicesFragmentComponent
