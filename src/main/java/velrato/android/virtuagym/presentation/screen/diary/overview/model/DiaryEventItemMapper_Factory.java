/*
 * Supplies DiaryEventItemMapper to Dagger through the raw Factory interface, with get returning a
 * new mapper on every call; the nested holder's static block builds a factory once, when that
 * class is first initialized.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiaryEventItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new DiaryEventItemMapper();
  }

  public static final class InstanceHolder {
    static {
      new DiaryEventItemMapper_Factory();
    }
  }
}
