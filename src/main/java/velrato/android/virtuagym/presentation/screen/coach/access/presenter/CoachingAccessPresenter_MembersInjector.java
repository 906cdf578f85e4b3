/*
 * Dagger members injector for CoachingAccessPresenter; injectMembers has an empty body, so any
 * presenter passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachingAccessPresenter_MembersInjector
    implements MembersInjector<CoachingAccessPresenter> {
  @Override
  public void injectMembers(CoachingAccessPresenter instance) {
  }
}
