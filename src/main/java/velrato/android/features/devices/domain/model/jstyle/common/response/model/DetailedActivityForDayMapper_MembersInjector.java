/*
 * Dagger member injector for DetailedActivityForDayMapper, called on an instance after
 * construction.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DetailedActivityForDayMapper_MembersInjector implements MembersInjector<DetailedActivityForDayMapper> {
  /**
   * The body is empty, so the instance is left unchanged, and null is accepted.
   */
  @Override
  public void injectMembers(DetailedActivityForDayMapper instance) {
  }
}
