/*
 * Dagger MembersInjector for UserBodyMetricsCleanTask; injectMembers returns at once and leaves
 * the task as it was.
 */
package velrato.android.features.progress.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserBodyMetricsCleanTask_MembersInjector implements MembersInjector<UserBodyMetricsCleanTask> {
  @Override
  public void injectMembers(UserBodyMetricsCleanTask instance) {
    // No members to inject.
  }
}
