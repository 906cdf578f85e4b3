/*
 * Holds an empty Builder and an implementation of ExternalDevicesFragmentComponent that declares
 * no members of its own.
 */
package velrato.android.features.devices.injection.component;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerExternalDevicesFragmentComponent {
    public static final class Builder {
    }

    public static final class ExternalDevicesFragmentComponentImpl implements ExternalDevicesFragmentComponent {
    }
}
