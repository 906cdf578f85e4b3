/*
 * Dagger factory whose get method returns a new PlanInstanceDataMapper from the no-argument
 * constructor on every call, so two calls never yield the same object.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PlanInstanceDataMapper_Factory implements Factory<PlanInstanceDataMapper> {

    @Override
    public PlanInstanceDataMapper get() {
        return new PlanInstanceDataMapper();
    }

    public static final class InstanceHolder {
        static {
            new PlanInstanceDataMapper_Factory();
        }
    }
}
