/*
 * Dagger Factory binding for ElraLorMapper: get takes no provider arguments and constructs the
 * mapper through its no-argument constructor.
 */
package velrato.android.activity_core.domain.model.elralor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElraLorMapper_Factory
    implements Factory<ElraLorMapper> {
  @Override
  public ElraLorMapper get() {
    new ElraLorMapper();
    throw null;
  }
}
