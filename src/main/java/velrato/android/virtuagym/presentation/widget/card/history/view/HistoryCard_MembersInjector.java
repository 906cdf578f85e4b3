/*
 * Dagger members injector for the HistoryCard view, with nothing to inject.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HistoryCard_MembersInjector implements MembersInjector<HistoryCard> {
  /**
   * The body is empty, so the card is left unchanged.
   */
  @Override
  public void injectMembers(HistoryCard instance) {
  }
}
