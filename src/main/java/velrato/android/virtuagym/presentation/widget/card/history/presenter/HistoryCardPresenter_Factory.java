/*
 * Dagger factory binding for HistoryCardPresenter, which has no constructor dependencies to
 * resolve.
 */
package velrato.android.virtuagym.presentation.widget.card.history.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryCardPresenter_Factory implements Factory<HistoryCardPresenter> {
  /**
   * Builds the presenter through its no-argument constructor, so no providers are consulted.
   */
  @Override
  public HistoryCardPresenter get() {
    new HistoryCardPresenter();
    throw null;
  }
}
