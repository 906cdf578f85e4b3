/*
 * Caches hubs in a static concurrent map and expires them only when they are read.
 */
package cn.belnolix.hublink.protocol.bleset;

import java.util.concurrent.ConcurrentHashMap;

public class HubCache {
    // 枢纽列表
    public final static ConcurrentHashMap<String, Hub> hubs = new ConcurrentHashMap<String, Hub>();



    // 获取枢纽实体-通过hubid
    public static Hub getHub(String key) {
        // An entry last updated 61000 ms ago gives 61 > 60, so it is removed and reported as null;
        // at exactly 60000 ms it is still returned.
        Hub h = hubs.get(key);
        if (h == null) {
            return h;
        }
        // 超过60秒未更新则移除
        if ((System.currentTimeMillis() - h.hubUpdateTime) * 0.001 > 60) {
            hubs.remove(key);
            return null;
        }
        return h;
    }


    public static HubCache instance;

    //获取单列对象
    public static HubCache getInstance() {
        // Creates one shared instance lazily, checking again under the class lock.
        if (instance == null) {
            synchronized (HubCache.class) {
                if (instance == null) {
                    instance = new HubCache();
                }
            }
        }
        return instance;
    }
}
