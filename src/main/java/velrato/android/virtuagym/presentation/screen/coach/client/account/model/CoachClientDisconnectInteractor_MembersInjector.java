/*
 * Dagger members injector for CoachClientDisconnectInteractor; injectMembers has an empty body, so
 * any interactor passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientDisconnectInteractor_MembersInjector implements MembersInjector<CoachClientDisconnectInteractor> {
  @Override
  public void injectMembers(CoachClientDisconnectInteractor instance) {
  }
}
