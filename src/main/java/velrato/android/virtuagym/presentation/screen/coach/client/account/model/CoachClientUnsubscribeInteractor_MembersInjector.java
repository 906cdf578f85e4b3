/*
 * Dagger members injector for CoachClientUnsubscribeInteractor; injectMembers has an empty body,
 * so an unsubscribe interactor passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientUnsubscribeInteractor_MembersInjector implements MembersInjector<CoachClientUnsubscribeInteractor> {
  @Override
  public void injectMembers(CoachClientUnsubscribeInteractor instance) {
  }
}
