/*
 * Implements Dagger's members injector for ActivateCoachClientCardPresenter; the empty
 * injectMembers leaves each presenter it receives unchanged after construction.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivateCoachClientCardPresenter_MembersInjector implements MembersInjector<ActivateCoachClientCardPresenter> {
  @Override
  public void injectMembers(ActivateCoachClientCardPresenter instance) {
  }
}
