/*
 * Dagger MembersInjector for StatisticsCard with an empty injectMembers. It sets nothing on the
 * instance it receives and never reads it, so null passes.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsCard_MembersInjector implements MembersInjector<StatisticsCard> {
  @Override
  public void injectMembers(StatisticsCard instance) {
  }
}
