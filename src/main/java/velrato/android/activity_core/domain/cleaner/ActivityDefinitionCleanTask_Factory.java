/*
 * Raw Dagger Factory for ActivityDefinitionCleanTask; get, declared to return Object, calls the
 * task's no-argument constructor and carries metadata annotations.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityDefinitionCleanTask_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityDefinitionCleanTask();
    throw null;
  }
}
