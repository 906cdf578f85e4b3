/*
 * Dagger MembersInjector for NutritionPlanCardPresenter whose injectMembers body is empty. It sets
 * nothing on the given instance and never reads it, so null passes too.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NutritionPlanCardPresenter_MembersInjector implements MembersInjector<NutritionPlanCardPresenter> {
  @Override
  public void injectMembers(NutritionPlanCardPresenter instance) {
  }
}
