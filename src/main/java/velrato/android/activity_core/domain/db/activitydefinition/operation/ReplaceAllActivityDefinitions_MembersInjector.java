/*
 * Dagger members injector for ReplaceAllActivityDefinitions with a no-argument constructor;
 * injectMembers receives the instance and leaves it unchanged, because it assigns no fields at
 * all.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReplaceAllActivityDefinitions_MembersInjector implements MembersInjector<ReplaceAllActivityDefinitions> {
  public ReplaceAllActivityDefinitions_MembersInjector() {
  }

  @Override
  public void injectMembers(ReplaceAllActivityDefinitions instance) {
  }
}
