/*
 * Holds an empty Builder and an empty FactoryComponent implementation, with no fields or wiring in
 * either.
 */
package velrato.android.common.injection.component;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerFactoryComponent {

    public static final class Builder {
    }

    public static final class FactoryComponentImpl implements FactoryComponent {
    }
}
