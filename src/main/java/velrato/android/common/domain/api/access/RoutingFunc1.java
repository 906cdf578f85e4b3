/*
 * Wraps a Kotlin function so it can be passed where RxJava 1 expects a Func1. call hands the
 * wrapped function and the incoming value to AccessRequester.createUserAccessMapping.
 */
package velrato.android.common.domain.api.access;


public final class RoutingFunc1 implements rx.functions.Func1 {
  /**
   * Set once in the constructor and read only by the switch in call.
   */
  public final int mode;
  
  public final kotlin.jvm.functions.Function1 function;
  
  public RoutingFunc1(final kotlin.jvm.functions.Function1 function, final int mode) {
    this.mode = mode;
    this.function = function;
  }
  
  @Override()
  public final java.lang.Object call(java.lang.Object p1) {
    // mode picks which wrapped function handles the value
    switch (this.mode) {
      case 0:
        return AccessRequester.createUserAccessMapping(this.function, p1);
      default:
        return AccessRequester.createUserAccessMapping(this.function, p1);
    }
  }
}
