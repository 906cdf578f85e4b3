/*
 * Dagger members injector for HistoryCardPresenter, which declares no injectable members.
 */
package velrato.android.virtuagym.presentation.widget.card.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HistoryCardPresenter_MembersInjector implements MembersInjector<HistoryCardPresenter> {
  /**
   * The body is empty, so the presenter is left exactly as it was.
   */
  @Override
  public void injectMembers(HistoryCardPresenter instance) {
  }
}
