package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for JalsaRelModifyModePresenter, looked up by the generated component
 * through the Factory interface.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JalsaRelModifyModePresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
