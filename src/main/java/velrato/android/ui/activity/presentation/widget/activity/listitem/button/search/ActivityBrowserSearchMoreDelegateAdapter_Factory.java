/*
 * Dagger Factory whose get() consists only of throw null, which raises a NullPointerException, so
 * a call constructs no object and never returns one.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityBrowserSearchMoreDelegateAdapter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
