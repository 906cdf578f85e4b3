/*
 * Dagger-generated Factory binding for ClubDataMapper. The empty scope and qualifier metadata mark
 * it as unscoped and unqualified.
 */
package velrato.android.common.domain.db.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubDataMapper_Factory implements Factory<ClubDataMapper> {
  @Override
  public ClubDataMapper get() {
    // Uses the no-argument constructor, with no dependencies passed.
    new ClubDataMapper();
    throw null;
  }
}
