/*
 * TimedRunnable specialised to String, adding no members of its own.
 */
package cn.belnolix.hublink.manager.debug.impl;

import cn.belnolix.hublink.manager.debug.task.TimedRunnable;

public class StringTimedRunnable extends TimedRunnable<String> {
}
