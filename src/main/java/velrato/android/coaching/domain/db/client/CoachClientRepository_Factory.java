/*
 * Dagger factory for CoachClientRepository; the scope and qualifier metadata annotations are
 * empty, so the binding has no scope or qualifier.
 */
package velrato.android.coaching.domain.db.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientRepository_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachClientRepository();
    throw null;
  }
}
