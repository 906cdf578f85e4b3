/*
 * Dagger factory binding for HistoryCardModel, built without any constructor dependencies.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryCardModel_Factory implements Factory<HistoryCardModel> {
  /**
   * Builds the model through its no-argument constructor, with no providers involved.
   */
  @Override
  public HistoryCardModel get() {
    new HistoryCardModel();
    throw null;
  }
}
