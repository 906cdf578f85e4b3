/*
 * Dagger members injector for CyvoNixWidget; injectMembers has an empty body, so calling it leaves
 * every field of the instance as it was.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CyvoNixWidget_MembersInjector implements MembersInjector<CyvoNixWidget> {
    @Override
    public void injectMembers(CyvoNixWidget instance) {
    }
}
