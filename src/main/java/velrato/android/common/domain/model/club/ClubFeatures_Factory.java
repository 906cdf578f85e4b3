/*
 * Dagger Factory for ClubFeatures with no dependencies; every get() call builds a new
 * ClubFeatures, and nothing is cached between calls.
 */
package velrato.android.common.domain.model.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubFeatures_Factory implements Factory<ClubFeatures> {
  @Override
  public ClubFeatures get() {
    return new ClubFeatures();
  }
}
