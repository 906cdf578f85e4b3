/*
 * Dagger Factory for ActivityListItemOrderInteractor; get() runs the no-argument constructor and
 * drops the object, then throw null raises a NullPointerException rather than returning.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityListItemOrderInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityListItemOrderInteractor();
    throw null;
  }
}
