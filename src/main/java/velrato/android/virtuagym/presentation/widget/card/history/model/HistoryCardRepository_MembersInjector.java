/*
 * Dagger members injector for HistoryCardRepository, which has no fields to fill.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HistoryCardRepository_MembersInjector implements MembersInjector<HistoryCardRepository> {
  /**
   * Does nothing, so the repository keeps the state it had when passed in.
   */
  @Override
  public void injectMembers(HistoryCardRepository instance) {
  }
}
