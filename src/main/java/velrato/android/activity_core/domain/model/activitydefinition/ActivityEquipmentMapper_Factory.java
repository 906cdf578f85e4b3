/*
 * Dagger factory whose get method returns a new ActivityEquipmentMapper from the no-argument
 * constructor on every call, so no two calls share a mapper.
 */
package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityEquipmentMapper_Factory implements Factory<ActivityEquipmentMapper> {

    @Override
    public ActivityEquipmentMapper get() {
        return new ActivityEquipmentMapper();
    }

    public static final class InstanceHolder {
        static {
            new ActivityEquipmentMapper_Factory();
        }
    }
}
