/*
 * Fulfils Dagger's MembersInjector contract for GoalRetrieveInteractor with an empty
 * injectMembers, so passing an instance leaves its fields untouched and the argument is never
 * read.
 */
package velrato.android.common.domain.model.goal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GoalRetrieveInteractor_MembersInjector implements MembersInjector<GoalRetrieveInteractor> {
  public GoalRetrieveInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(GoalRetrieveInteractor instance) {
    // nothing to inject
  }
}
