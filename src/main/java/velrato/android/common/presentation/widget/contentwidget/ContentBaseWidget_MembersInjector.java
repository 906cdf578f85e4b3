/*
 * Dagger members injector for ContentBaseWidget whose injectMembers has an empty body, setting no
 * fields on the widget passed in.
 */
package velrato.android.common.presentation.widget.contentwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContentBaseWidget_MembersInjector implements MembersInjector<ContentBaseWidget> {
  @Override
  public void injectMembers(ContentBaseWidget instance) {
    }
}
