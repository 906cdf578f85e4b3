/*
 * Dagger members injector for CoachingAccessActivity; injectMembers has an empty body, so any
 * activity passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachingAccessActivity_MembersInjector
    implements MembersInjector<CoachingAccessActivity> {
  @Override
  public void injectMembers(CoachingAccessActivity instance) {
  }
}
