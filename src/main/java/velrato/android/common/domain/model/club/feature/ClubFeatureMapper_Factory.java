/*
 * Dagger provider for ClubFeatureMapper with no dependencies; get() returns a newly constructed
 * mapper on each call rather than reusing one.
 */
package velrato.android.common.domain.model.club.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubFeatureMapper_Factory implements Factory<ClubFeatureMapper> {
  @Override
  public ClubFeatureMapper get() {
    return new ClubFeatureMapper();
  }

  /**
   * Its static initializer builds a single factory at the moment the JVM first initializes
   * InstanceHolder.
   */
  public static final class InstanceHolder {
    static {
      new ClubFeatureMapper_Factory();
    }
  }
}
