/*
 * Dagger factory for Fitbit; get needs no providers and creates the object with its no-argument
 * constructor.
 */
package velrato.android.features.connections.domain.model.fitbit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Fitbit_Factory implements Factory {
  @Override
  public Object get() {
    new Fitbit();
    throw null;
  }
}
