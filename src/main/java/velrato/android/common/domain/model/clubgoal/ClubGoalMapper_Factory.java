/*
 * Dagger Factory associated with ClubGoalMapper; it declares no dependencies or fields, so get()
 * draws nothing from the object graph.
 */
package velrato.android.common.domain.model.clubgoal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubGoalMapper_Factory implements Factory<ClubGoalMapper> {
  @Override
  public ClubGoalMapper get() {
    new ClubGoalMapper();
    throw null;
  }
}
