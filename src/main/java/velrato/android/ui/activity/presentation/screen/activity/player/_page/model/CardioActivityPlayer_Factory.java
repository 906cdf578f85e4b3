package velrato.android.ui.activity.presentation.screen.activity.player._page.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CardioActivityPlayer; callers reach it through the untyped Factory interface,
 * so get() returns Object.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardioActivityPlayer_Factory implements Factory {
  @Override
  public final Object get() {
    // The instance is built, but the member injection step always fails with a NullPointerException.
    new CardioActivityPlayer();
    throw null;
  }
}
