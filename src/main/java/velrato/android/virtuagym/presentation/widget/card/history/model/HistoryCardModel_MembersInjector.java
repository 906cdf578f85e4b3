/*
 * Dagger members injector for HistoryCardModel, which declares no injectable members.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HistoryCardModel_MembersInjector implements MembersInjector<HistoryCardModel> {
  /**
   * The body is empty, so the model is left unchanged by injection.
   */
  @Override
  public void injectMembers(HistoryCardModel instance) {
  }
}
