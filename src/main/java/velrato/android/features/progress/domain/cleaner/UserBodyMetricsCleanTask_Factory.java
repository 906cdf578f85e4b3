/*
 * Dagger Factory for UserBodyMetricsCleanTask; get creates the task through its no-argument
 * constructor on each call, with no cached instance.
 */
package velrato.android.features.progress.domain.cleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserBodyMetricsCleanTask_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails after constructing the instance.
    new UserBodyMetricsCleanTask();
    throw null;
  }
}
