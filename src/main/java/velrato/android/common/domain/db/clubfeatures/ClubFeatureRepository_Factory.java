/*
 * Dagger-generated Factory binding for ClubFeatureRepository. The empty scope and qualifier
 * metadata mark it as an unscoped, unqualified binding.
 */
package velrato.android.common.domain.db.clubfeatures;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubFeatureRepository_Factory implements Factory<ClubFeatureRepository> {
  @Override
  public ClubFeatureRepository get() {
    // Uses the no-argument constructor, so the factory supplies no dependencies.
    new ClubFeatureRepository();
    throw null;
  }
}
