/*
 * Dagger members injector for NutritionHistoryRetrieveInteractor, which declares no injectable
 * fields.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NutritionHistoryRetrieveInteractor_MembersInjector implements MembersInjector<NutritionHistoryRetrieveInteractor> {
  /**
   * The body is empty, so injection leaves the interactor exactly as it was passed in.
   */
  @Override
  public void injectMembers(NutritionHistoryRetrieveInteractor instance) {
  }
}
