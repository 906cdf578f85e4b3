/*
 * Rate-limits a callback through a timestamp held in a MutableState. Each invoke reads the clock
 * and compares it with the stored time. Only when the gap reaches the interval does it store the
 * new time and then run the action; both kinds take this same path.
 */
package velrato.android.compose.extensions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs {@code action} only when at least {@code intervalMillis} have passed since the last run.
 */
public final class ThrottledClickAction implements Function0<Unit> {
  public final int kind;
  public final long intervalMillis;
  public final Function0<?> action;
  public final MutableState lastClickTime;

  public ThrottledClickAction(long interval, Function0<?> onClick, MutableState lastClickTime, int kind) {
    this.kind = kind;
    this.intervalMillis = interval;
    this.action = onClick;
    this.lastClickTime = lastClickTime;
  }

  @Override
  public final Unit invoke() {
    final int kind = this.kind;
    switch (kind) {

      case 0: {
        final long now = System.currentTimeMillis();
        MutableState state = lastClickTime;
        // The state must hold a Number; any other value throws ClassCastException.
        long last = ((Number) state.getValue()).longValue();

        // Skipped calls leave the timestamp alone, so the gap counts from the last run. For
        // example, with interval 500 and last 1000, a call at 1400 is dropped, and one at 1500
        // runs and stores 1500. The time is stored before the action runs, so a nested call made
        // from inside the action is dropped.
        if (now - last >= intervalMillis) {
          state.setValue(now);
          action.invoke();
        }
        return Unit.INSTANCE;
      }
      default: {
        long currentTime = System.currentTimeMillis();
        MutableState lastClick = lastClickTime;
        long lastClickTimestamp = ((Number) lastClick.getValue()).longValue();
        if (currentTime - lastClickTimestamp >= intervalMillis) {
          lastClick.setValue(currentTime);
          action.invoke();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
