package velrato.android.features.habits.presentation.widget.cyvonix.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CyvoNixWidgetPresenter. The presenter is built with its
 * no-argument constructor.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CyvoNixWidgetPresenter_Factory implements Factory<CyvoNixWidgetPresenter> {
  @Override
  public CyvoNixWidgetPresenter get() {
    new CyvoNixWidgetPresenter();
    throw null;
  }
}
