/*
 * Dagger Factory binding for ElraLorFactory: get takes no provider arguments and constructs it
 * through its no-argument constructor.
 */
package velrato.android.activity_core.domain.model.elralor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElraLorFactory_Factory
    implements Factory<ElraLorFactory> {
  @Override
  public ElraLorFactory get() {
    new ElraLorFactory();
    throw null;
  }
}
