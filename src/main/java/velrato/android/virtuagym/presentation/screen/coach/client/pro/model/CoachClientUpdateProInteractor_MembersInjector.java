/*
 * Gives Dagger a MembersInjector for CoachClientUpdateProInteractor whose injectMembers body is
 * empty, so injecting an instance changes nothing on it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientUpdateProInteractor_MembersInjector implements MembersInjector<CoachClientUpdateProInteractor> {
  @Override
    public final void injectMembers(CoachClientUpdateProInteractor instance) {
  }
}
