package velrato.android.features.connections.presentation.screen.devicesconnections.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Generated members injector for the adapter's view holder; its injectMembers is empty (the
 * holder injects itself).
 */
@DaggerGenerated
@QualifierMetadata
public final class ActiveConnectionsAdapter_ViewHolder_MembersInjector implements MembersInjector<ActiveConnectionsAdapter.ViewHolder> {
  @Override
  public void injectMembers(ActiveConnectionsAdapter.ViewHolder instance) {
  }
}
