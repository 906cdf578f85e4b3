/*
 * Dagger members injector for HeartRateGraphView; injectMembers is empty, so no fields on the view
 * are assigned and the argument is ignored.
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
public final class HeartRateGraphView_MembersInjector implements MembersInjector<HeartRateGraphView> {
  @Override
  public void injectMembers(HeartRateGraphView instance) {
  }
}
