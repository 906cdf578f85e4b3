/*
 * Dagger-generated provider for ClubFeatureDataMapper. get builds a new mapper with the
 * no-argument constructor on each call, and InstanceHolder keeps one shared factory.
 */
package velrato.android.common.domain.db.clubfeatures;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubFeatureDataMapper_Factory implements Factory<ClubFeatureDataMapper> {
  /**
   * The binding has no scope, so each call hands back a separate mapper.
   */
  @Override
  public ClubFeatureDataMapper get() {
    return new ClubFeatureDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily when the holder class is first used. It is shared because the factory holds
     * no state.
     */
    private static final ClubFeatureDataMapper_Factory INSTANCE = new ClubFeatureDataMapper_Factory();
  }
}
