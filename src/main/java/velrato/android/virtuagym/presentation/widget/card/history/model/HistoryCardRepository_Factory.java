/*
 * Dagger factory binding for HistoryCardRepository, which takes no constructor dependencies.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryCardRepository_Factory implements Factory<HistoryCardRepository> {
  /**
   * Uses the repository's no-argument constructor directly, without resolving any dependencies
   * through providers.
   */
  @Override
  public HistoryCardRepository get() {
    new HistoryCardRepository();
    throw null;
  }
}
