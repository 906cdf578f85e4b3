/*
 * Implements Dagger member injection for MyCoachBreadCrumbFragment with an empty injectMembers, so
 * any instance passed in, even null, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.coach.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyCoachBreadCrumbFragment_MembersInjector implements MembersInjector<MyCoachBreadCrumbFragment> {
  @Override
  public void injectMembers(MyCoachBreadCrumbFragment instance) {
  }
}
