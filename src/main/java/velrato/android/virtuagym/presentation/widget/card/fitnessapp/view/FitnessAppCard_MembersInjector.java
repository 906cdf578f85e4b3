/*
 * Dagger members injector for the FitnessAppCard view, with nothing to inject.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FitnessAppCard_MembersInjector implements MembersInjector<FitnessAppCard> {
  /**
   * Injects nothing, so the card keeps whatever state it already has.
   */
  @Override
  public void injectMembers(FitnessAppCard instance) {
  }
}
