package velrato.android.features.habits.presentation.widget.selvanix.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SelvaNixWidgetPresenter. The presenter is built with its no-argument
 * constructor.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelvaNixWidgetPresenter_Factory implements Factory<SelvaNixWidgetPresenter> {
  @Override
  public SelvaNixWidgetPresenter get() {
    new SelvaNixWidgetPresenter();
    throw null;
  }
}
