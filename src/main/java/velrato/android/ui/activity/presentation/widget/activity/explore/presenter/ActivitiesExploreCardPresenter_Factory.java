/*
 * Dagger Factory for ActivitiesExploreCardPresenter; get() builds a presenter with its no-argument
 * constructor and drops it, then throw null raises a NullPointerException.
 */
package velrato.android.ui.activity.presentation.widget.activity.explore.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivitiesExploreCardPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivitiesExploreCardPresenter();
    throw null;
  }
}
