/*
 * Dagger factory that builds ActivityPlayerViewBus with its no-argument constructor. get returns a
 * fresh instance on every call, so each caller receives its own bus and none is shared.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerViewBus_Factory
        implements Factory {
    @Override
    public final Object get() {
        return new ActivityPlayerViewBus();
    }

    public static final class InstanceHolder {
        static {
            new ActivityPlayerViewBus_Factory();
        }
    }
}
