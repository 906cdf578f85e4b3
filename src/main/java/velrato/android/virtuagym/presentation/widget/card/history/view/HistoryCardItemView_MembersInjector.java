/*
 * Dagger members injector for the HistoryCardItemView view, with nothing to inject.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HistoryCardItemView_MembersInjector implements MembersInjector<HistoryCardItemView> {
  /**
   * Performs no field injection, so the view keeps its current state.
   */
  @Override
  public void injectMembers(HistoryCardItemView instance) {
  }
}
