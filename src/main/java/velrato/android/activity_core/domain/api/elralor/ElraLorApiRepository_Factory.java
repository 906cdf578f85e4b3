/*
 * Implements Dagger's raw Factory interface, so get is typed as Object; it invokes the no-argument
 * ElraLorApiRepository constructor and is marked with generated-code metadata annotations.
 */
package velrato.android.activity_core.domain.api.elralor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies ElraLorApiRepository instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElraLorApiRepository_Factory implements Factory {
  @Override
  public final Object get() {
    new ElraLorApiRepository();
    throw null;
  }
}
