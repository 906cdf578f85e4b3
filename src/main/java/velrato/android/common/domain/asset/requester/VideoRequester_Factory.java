/*
 * Raw Dagger Factory for VideoRequester whose get runs the no-argument VideoRequester constructor;
 * with no providers held, the new object receives no injected dependencies.
 */
package velrato.android.common.domain.asset.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoRequester_Factory implements Factory {
  @Override
  public final Object get() {
    // Constructs the instance but never returns it.
    new VideoRequester();
    throw null;
  }
}
