/*
 * Dagger factory for ScheduleEventMapper; get resolves no dependencies and invokes the mapper's
 * no-argument constructor directly.
 */
package velrato.android.virtuagym.domain.model.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleEventMapper_Factory implements Factory<ScheduleEventMapper> {
  // Any side effects of that constructor run again on every call to get.
  @Override
  public ScheduleEventMapper get() {
    // Always fails after constructing the instance.
    new ScheduleEventMapper();
    throw null;
  }
}
