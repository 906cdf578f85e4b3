/*
 * Maps a firmware version string to a transport: letters v and V are stripped, dot-separated
 * numeric segments are weighted by position and summed, and the sum is compared with a fixed
 * threshold. Null, empty or zero-valued versions give null.
 */
package cn.belnolix.hublink.manager.util;

import cn.belnolix.hublink.transport.net.TransportType;

/**
 * 解析固件版本号（可带字母 v），按版本值判断接入方式：低于阈值用 UDP，否则用 TCP
 */
public class FirmwareVersionParser {

    private static final String    EMPTY_REPLACEMENT = "";                                                   // 空字符的替换
    private static final String    POINT_SEPARATOR = "\\.";                                                  // 点的分隔符
    private static final String    NUM_REGEX = "\\d+";                                                       // 数字判断
    public static final int[] VERSION_WEIGHTS = {1000000, 100000, 10000, 1000, 100, 10, 1};    // 权重(最大7个版本号)
    /**
     * Equals 2*100000 + 5*10000 = 250000, the weighted value of 0.2.5; smaller sums choose UDP.
     */
    public static final int       UDP_THRESHOLD = VERSION_WEIGHTS[1] * 2 + VERSION_WEIGHTS[2]*5;// 再往上就是tcp协议


    public static TransportType parseTransportType(String version) {
        if (version == null || version.length() == 0) {
            return null;
        }
        version = version.replace("v", EMPTY_REPLACEMENT).replace("V", EMPTY_REPLACEMENT);
        String[] fw31Arr = version.split(POINT_SEPARATOR);
        if (fw31Arr == null || fw31Arr.length == 0) {// 不太可能，万一呢
            return null;
        }
        int fw31Value = 0;
        int i = 0;
        for (String vNum : fw31Arr) {
            // Parsing stops at the first non-numeric segment or after seven segments, so 1.2.x3
            // counts only 1 and 2.
            if (i < VERSION_WEIGHTS.length && vNum.matches(NUM_REGEX)) {  // 有脏数据也没关系，只要保证是数字就OK了
                fw31Value += Integer.valueOf(vNum) * VERSION_WEIGHTS[i];
                i++;
            } else {
                break;
            }
        }

        if (fw31Value == 0) {
            return null;
        } else {
            // Example: 0.2.4 sums to 240000 and gives UDP; 0.2.5 gives 250000 and 1.0 gives
            // 1000000, both TCP.
            if (fw31Value < UDP_THRESHOLD) {
                return TransportType.UDP;
            } else {
                return TransportType.TCP;
            }
        }
    }
}
