/*
 * Static logging helpers that take any number of messages as varargs. log visits the array one
 * message at a time; a call with no messages passes an empty array, so the loop body never runs.
 */
package com.dravanex.qnble.utils;

public class QNBleLogger {

   public static void log(String level, String... messages) {
      for (int i = 0; i < messages.length; i++) {
         String message = messages[i];
      }
   }

   /**
    * The wrappers differ only in the level tag passed to log.
    */
   public static void logDebug(String... messages) {
      log("Level-D", messages);
   }

   public static void logInfo(String... messages) {
      log("Level-I", messages);
   }

   public static void logWarn(String... messages) {
      log("Level-W", messages);
   }

   public static void logError(String... messages) {
      log("Level-E", messages);
   }
}
