/*
 * Dagger Factory for ActivityItemMapper; get() creates a mapper with the no-argument constructor
 * and discards it, then throw null raises a NullPointerException.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityItemMapper();
    throw null;
  }
}
