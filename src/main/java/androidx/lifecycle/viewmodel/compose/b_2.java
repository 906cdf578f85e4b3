/*
 * Holds one value and serves it two ways: create ignores the container and returns that value, and
 * getValue passes it, with thisRef and the property, to SavedStateHandleSaverKt.b.
 */
package androidx.lifecycle.viewmodel.compose;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class b_2 implements ReadOnlyProperty, ComponentFactory {
   public final Object a;

   public b_2(Object value) {
      this.a = value;
   }

   @Override
   public final Object create(ComponentContainer container) {
      return this.a;
   }

   @Override
   public final Object getValue(Object thisRef, KProperty property) {
      return SavedStateHandleSaverKt.b(this.a, thisRef, property);
   }
}
