/*
 * Dagger member injector for ActivityForDayMapper, invoked on an already constructed instance.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityForDayMapper_MembersInjector implements MembersInjector<ActivityForDayMapper> {
  /**
   * The body is empty, so no fields are set and a null instance passes.
   */
  @Override
  public void injectMembers(ActivityForDayMapper instance) {
  }
}
