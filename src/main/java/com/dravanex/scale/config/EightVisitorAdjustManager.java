/*
 * Keeps one shared ScaleCallbackHolder in adjustConfig. The nested holder class is loaded, and the
 * instance created, on the first getInstance call, and the JVM makes that class initialization
 * thread-safe.
 */
package com.dravanex.scale.config;

import sdk.core.scale.callback.ScaleCallbackHolder;

public class EightVisitorAdjustManager {

   /**
    * 单例内容持有者
    */
   public static class SingletonHolder {
      public static final EightVisitorAdjustManager instance = new EightVisitorAdjustManager();
   }

   /**
    * 单例入口
    */
   public static EightVisitorAdjustManager getInstance() {
      return SingletonHolder.instance;
   }

   /**
    * 保存校准过程持有者
    */
   public ScaleCallbackHolder adjustConfig;
}
