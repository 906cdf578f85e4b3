/*
 * Dagger-generated Factory binding for ClubGoalRepository. The empty scope and qualifier metadata
 * mark it as unscoped and unqualified.
 */
package velrato.android.common.domain.db.clubgoal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubGoalRepository_Factory implements Factory<ClubGoalRepository> {
  @Override
  public ClubGoalRepository get() {
    // Uses the no-argument constructor, with no dependencies passed.
    new ClubGoalRepository();
    throw null;
  }
}
