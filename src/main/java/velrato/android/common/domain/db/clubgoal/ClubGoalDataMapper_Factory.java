/*
 * Dagger-generated provider for ClubGoalDataMapper. get builds a new mapper with the no-argument
 * constructor on each call, and InstanceHolder keeps one shared factory.
 */
package velrato.android.common.domain.db.clubgoal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubGoalDataMapper_Factory implements Factory<ClubGoalDataMapper> {
  @Override
  public ClubGoalDataMapper get() {
    return new ClubGoalDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily when the holder class is first used. This single factory can serve every
     * caller because it has no fields.
     */
    private static final ClubGoalDataMapper_Factory INSTANCE = new ClubGoalDataMapper_Factory();
  }
}
