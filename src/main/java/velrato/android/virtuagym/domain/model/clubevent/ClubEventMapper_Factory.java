/*
 * Dagger factory that supplies ClubEventMapper objects through get, which calls the no-argument
 * constructor and resolves no dependencies.
 */
package velrato.android.virtuagym.domain.model.clubevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubEventMapper_Factory implements Factory<ClubEventMapper> {
  @Override
  public ClubEventMapper get() {
    // Nothing is cached here, so two calls to get never return the same mapper object.
    return new ClubEventMapper();
  }

  public static final class InstanceHolder {
    private static final ClubEventMapper_Factory INSTANCE = new ClubEventMapper_Factory();
  }
}
