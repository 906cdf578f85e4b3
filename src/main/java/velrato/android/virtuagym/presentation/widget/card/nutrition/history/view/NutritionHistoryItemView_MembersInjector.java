/*
 * Dagger MembersInjector for NutritionHistoryItemView whose injectMembers body is empty. It sets
 * nothing on the given instance and never reads it, so null passes too.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NutritionHistoryItemView_MembersInjector implements MembersInjector<NutritionHistoryItemView> {
  @Override
  public void injectMembers(NutritionHistoryItemView instance) {
  }
}
