/*
 * MembersInjector for ScheduleRetrieveInteractor; injectMembers does nothing, so the instance
 * keeps every field as it was, and passing null raises no error.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleRetrieveInteractor_MembersInjector implements MembersInjector<ScheduleRetrieveInteractor> {
  @Override
  public void injectMembers(ScheduleRetrieveInteractor instance) {
  }
}
