/*
 * Dagger Factory for ActivityHistoryInteractor; get() constructs one through the no-argument
 * constructor, then throw null raises a NullPointerException instead of returning it.
 */
package velrato.android.ui.activity.presentation.widget.activity.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityHistoryInteractor();
    throw null;
  }
}
