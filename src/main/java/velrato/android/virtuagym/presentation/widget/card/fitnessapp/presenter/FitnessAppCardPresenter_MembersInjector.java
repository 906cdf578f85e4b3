/*
 * Dagger members injector for FitnessAppCardPresenter, which declares no injectable fields.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FitnessAppCardPresenter_MembersInjector implements MembersInjector<FitnessAppCardPresenter> {
  /**
   * The body is empty, so the presenter is left as it was passed in.
   */
  @Override
  public void injectMembers(FitnessAppCardPresenter instance) {
  }
}
