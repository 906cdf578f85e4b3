/*
 * Dagger MembersInjector for StatisticsCardPresenter whose injectMembers body is empty. It sets
 * nothing on the given instance and never reads it, so null passes too.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsCardPresenter_MembersInjector implements MembersInjector<StatisticsCardPresenter> {
  @Override
  public void injectMembers(StatisticsCardPresenter instance) {
  }
}
