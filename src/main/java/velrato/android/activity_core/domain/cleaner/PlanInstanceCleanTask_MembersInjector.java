/*
 * MembersInjector for PlanInstanceCleanTask; injectMembers contains no statements, so any instance
 * passed in, null included, is left alone.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlanInstanceCleanTask_MembersInjector implements MembersInjector<PlanInstanceCleanTask> {
  @Override
  public void injectMembers(PlanInstanceCleanTask instance) {
  }
}
