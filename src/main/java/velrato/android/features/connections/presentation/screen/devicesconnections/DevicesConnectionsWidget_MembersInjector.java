package velrato.android.features.connections.presentation.screen.devicesconnections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Generated members injector for the widget; it declares no injection methods of its own.
 */
@DaggerGenerated
@QualifierMetadata
public final class DevicesConnectionsWidget_MembersInjector implements MembersInjector<DevicesConnectionsWidget> {
}
