/*
 * Dagger factory for ActivityUIDialogFactory; get returns a newly constructed instance on every
 * call instead of caching one, so two callers never receive the same object.
 */
package velrato.android.ui.activity.presentation.widget.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityUIDialogFactory_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityUIDialogFactory();
  }
}
