/*
 * Dagger Factory for ClubEventDataMapper; get() calls the no-argument constructor on every
 * request, so each caller gets a separate mapper.
 */
package velrato.android.virtuagym.domain.db.clubevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubEventDataMapper_Factory implements Factory<ClubEventDataMapper> {
  @Override
  public ClubEventDataMapper get() {
    return new ClubEventDataMapper();
  }

  /**
   * The static initializer runs once, on first initialization of this holder class, and builds one
   * factory that is not stored anywhere.
   */
  public static final class InstanceHolder {
    static {
      new ClubEventDataMapper_Factory();
    }
  }
}
