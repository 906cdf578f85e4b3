/*
 * Dagger factory binding for NutritionHistoryRetrieveInteractor, which takes no constructor
 * dependencies.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NutritionHistoryRetrieveInteractor_Factory implements Factory<NutritionHistoryRetrieveInteractor> {
  /**
   * Builds the interactor through its no-argument constructor, so no providers or other bindings
   * are resolved here.
   */
  @Override
  public NutritionHistoryRetrieveInteractor get() {
    new NutritionHistoryRetrieveInteractor();
    throw null;
  }
}
