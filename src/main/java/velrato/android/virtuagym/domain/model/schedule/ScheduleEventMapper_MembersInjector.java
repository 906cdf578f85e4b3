/*
 * Dagger members injector for ScheduleEventMapper whose injectMembers body is empty, so passing
 * any instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.model.schedule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleEventMapper_MembersInjector implements MembersInjector<ScheduleEventMapper> {
  @Override
  public void injectMembers(ScheduleEventMapper instance) {
  }
}
