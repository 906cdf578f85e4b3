/*
 * Dagger MembersInjector for NutritionPlanCard with an empty injectMembers. It sets nothing on the
 * instance it receives and never reads it, so null passes too.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NutritionPlanCard_MembersInjector implements MembersInjector<NutritionPlanCard> {
  @Override
  public void injectMembers(NutritionPlanCard instance) {
  }
}
