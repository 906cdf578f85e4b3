/*
 * Dagger members injector for CoachOverviewActivity; injectMembers has an empty body, so the
 * activity passed in is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachOverviewActivity_MembersInjector implements MembersInjector<CoachOverviewActivity> {
  @Override
  public void injectMembers(CoachOverviewActivity instance) {
  }
}
