/*
 * Dagger factory binding for ActivityHistoryPresenter; it holds no providers, and get calls the
 * presenter's no-argument constructor with no dependencies passed in.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryPresenter_Factory implements Factory<ActivityHistoryPresenter> {
  @Override
  public ActivityHistoryPresenter get() {
    new ActivityHistoryPresenter();
    throw null;
  }
}
