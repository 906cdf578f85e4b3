/*
 * Keeps two process-wide concurrent maps, hubs and devices, keyed by composite strings, and
 * answers lookups by matching part of a key. updateConnection applies a hub's connect response: it
 * finds the hub by the key suffix h<hubId> and the device by d<deviceId>, then sets or clears the
 * device's link. getDevicesByHub reads the index before the h in a matching hub key and collects
 * devices whose keys contain <index>d.
 */
package cn.belnolix.hublink.protocol.bleset;

import cn.belnolix.hublink.protocol.result.BleConnectedResult902;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class BleDeviceRegistry {


    // 枢纽列表
    public final static ConcurrentHashMap<String, Hub> hubs =new ConcurrentHashMap<String, Hub>(16);
    //蓝牙列表
    public final static ConcurrentHashMap<String, BleDevice> devices =new ConcurrentHashMap<String, BleDevice>(16);

    /**
     * 查询列表-通过key，返回匹配的key
     */
    public static <T> Vector<String> filterKeys(ConcurrentHashMap<String, T> dataMap, String key) {
        // Walks every entry and keeps each key that contains key anywhere, so "h5" matches "3h5";
        // results follow the map's iteration order.
        Vector<String> result = new Vector<String>();
        Set<Entry<String, T>> entrySet = dataMap.entrySet();
        Iterator<Entry<String, T>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Entry<String, T> entry = iterator.next();
            String string = entry.getKey();
            if (string.indexOf(key) > -1) {
                result.add(entry.getKey());
            }
        }
        return result;
    }



    /**
     * 查询列表-通过key，返回匹配的值
     */
    public static <T> Vector<T> filterValues(ConcurrentHashMap<String, T> dataMap, String key) {
        Vector<T> result = new Vector<T>();
        Set<Entry<String, T>> entrySet = dataMap.entrySet();
        Iterator<Entry<String, T>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Entry<String, T> entry = iterator.next();
            String string = entry.getKey();
            // Matches by suffix rather than containment, so key "h5" matches "3h5" but not "3h51".
            if (string.endsWith(key)) {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    /**
     * 处理枢纽的蓝牙连接响应结果
     */
    public static void updateConnection(BleConnectedResult902 r) {
        if (r == null) {
            return;
        }
        int hubid = r.hubId;
        // Returns without changes on a null result, a hub id of 0 or a missing device id.
        if (hubid == 0 || r.deviceId == null) {
            return;
        }
        int connectResult = r.connectResult;
        Hub hub = null;
        ConcurrentHashMap<String, Hub> hubPool = hubs;
        Vector<Hub> hubList = filterValues(hubPool, "h" + hubid);
        if (hubList.size() > 0) {
            // If several keys share the suffix, only the first in iteration order is used.
            hub = hubList.get(0);
        }

        BleDevice device = null;
        ConcurrentHashMap<String, BleDevice> bleDevicePool = devices;
        Vector<BleDevice> deviceList = filterValues(bleDevicePool, "d" + r.deviceId);
        if (deviceList.size() > 0) {
            device = deviceList.get(0);
        }

        // Nothing changes unless both the hub and the device are registered.
        if (hub != null && device != null) {
            // A result of 1 links the device to this hub as connected; any other value marks it
            // disconnected and drops the hub reference.
            if (connectResult == 1) {
                device.connected = true; //已连接
                device.hub = hub; //连接
            } else {
                device.connected = false; //断开
                device.hub = null; //断开
            }
        }
    }


    /**
     * 查询某个枢纽找到下面的所有蓝牙设备
     */
    public static ArrayList<BleDevice> getDevicesByHub(String hubId) {
       // Stays null, not empty, when no hub key matches or the parsed index is 0.
       ArrayList<BleDevice> matchedDevices = null; //符合条件的硬件列表
        //找到该枢纽
        Integer hubIndex = 0;

        Vector<String> hubList = filterKeys(hubs, "h" + hubId); //匹配枢纽
        if (hubList.size() > 0) {
            String key = hubList.get(0);
            // Hub keys are read as <index>h<hubId>. For key "3h15" the text before the first h is
            // "3", which parses to index 3; a non-numeric prefix makes Integer.valueOf throw
            // NumberFormatException.
            String keyid = key.substring(0, key.indexOf("h"));
            hubIndex = Integer.valueOf(keyid);
        }

        if (hubIndex != 0) { //找到枢纽
            matchedDevices = new ArrayList<BleDevice>();
           ConcurrentHashMap<String, BleDevice> deviceList = devices;
            // Device keys are matched by containing <index>d, so index 3 selects keys such as
            // "3d42".
            Vector<String> keys = filterKeys(deviceList, hubIndex + "d"); //匹配蓝牙索引
            for (String key : keys) {
                matchedDevices.add(deviceList.get(key));
            }
        }
        return matchedDevices;
    }

}
