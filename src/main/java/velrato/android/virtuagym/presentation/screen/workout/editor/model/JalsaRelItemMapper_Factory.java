/*
 * Dagger factory for JalsaRelItemMapper; get() constructs a mapper with the no-argument
 * constructor and then throws, so the new object is never returned.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JalsaRelItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    new JalsaRelItemMapper();
    // always ends in a NullPointerException
    throw null;
  }
}
