/*
 * Dagger factory binding for FitnessAppCardPresenter, which has no constructor dependencies.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitnessAppCardPresenter_Factory implements Factory<FitnessAppCardPresenter> {
  /**
   * Constructs the presenter through its no-argument constructor, without consulting any
   * providers.
   */
  @Override
  public FitnessAppCardPresenter get() {
    new FitnessAppCardPresenter();
    throw null;
  }
}
