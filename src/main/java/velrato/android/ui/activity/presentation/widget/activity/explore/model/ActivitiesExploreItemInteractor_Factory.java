/*
 * Dagger Factory for ActivitiesExploreItemInteractor; get() calls the no-argument constructor and
 * discards the object, then throw null raises a NullPointerException, so get() never returns.
 */
package velrato.android.ui.activity.presentation.widget.activity.explore.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivitiesExploreItemInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivitiesExploreItemInteractor();
    throw null;
  }
}
