/*
 * Dagger MembersInjector for NutritionHistoryCard with an empty injectMembers. It sets nothing on
 * the instance it receives and never reads it, so null passes too.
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
public final class NutritionHistoryCard_MembersInjector implements MembersInjector<NutritionHistoryCard> {
  @Override
  public void injectMembers(NutritionHistoryCard instance) {
  }
}
