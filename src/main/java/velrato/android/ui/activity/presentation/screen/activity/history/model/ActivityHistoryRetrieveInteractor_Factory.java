/*
 * Dagger factory binding for ActivityHistoryRetrieveInteractor; the class keeps no providers, and
 * get calls the interactor's no-argument constructor without supplying any dependencies.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryRetrieveInteractor_Factory implements Factory<ActivityHistoryRetrieveInteractor> {
  @Override
  public ActivityHistoryRetrieveInteractor get() {
    new ActivityHistoryRetrieveInteractor();
    throw null;
  }
}
