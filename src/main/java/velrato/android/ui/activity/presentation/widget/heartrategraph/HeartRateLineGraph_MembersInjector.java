/*
 * Dagger members injector for HeartRateLineGraph; injectMembers contains no statements, so the
 * graph instance passed in is left untouched by injection.
 */
package velrato.android.ui.activity.presentation.widget.heartrategraph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateLineGraph_MembersInjector implements MembersInjector<HeartRateLineGraph> {
  @Override
  public void injectMembers(HeartRateLineGraph instance) {
  }
}
