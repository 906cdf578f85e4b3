/*
 * Dagger MembersInjector for NutritionHistoryCardPresenter whose injectMembers body is empty. It
 * sets nothing on the given instance and never reads it, so a null instance passes as well.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NutritionHistoryCardPresenter_MembersInjector implements MembersInjector<NutritionHistoryCardPresenter> {
  @Override
  public void injectMembers(NutritionHistoryCardPresenter instance) {
  }
}
