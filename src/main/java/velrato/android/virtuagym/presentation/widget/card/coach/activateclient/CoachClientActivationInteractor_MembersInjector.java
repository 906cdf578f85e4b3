/*
 * Implements Dagger's members injector for CoachClientActivationInteractor; injectMembers is
 * empty, so the interactor gets nothing injected after construction.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientActivationInteractor_MembersInjector implements MembersInjector<CoachClientActivationInteractor> {
  @Override
  public void injectMembers(CoachClientActivationInteractor instance) {
  }
}
