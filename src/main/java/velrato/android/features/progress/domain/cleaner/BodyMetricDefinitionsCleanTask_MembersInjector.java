/*
 * Dagger MembersInjector for BodyMetricDefinitionsCleanTask; injectMembers does nothing to the
 * task and keeps no state.
 */
package velrato.android.features.progress.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BodyMetricDefinitionsCleanTask_MembersInjector implements MembersInjector<BodyMetricDefinitionsCleanTask> {
  @Override
  public void injectMembers(BodyMetricDefinitionsCleanTask instance) {
    // No members to inject.
  }
}
