// Stand-in for the ScanRecord of the QN scale vendor's BLE scanner (the vendor SDK's BLE core is
// not in the tree and no registry serves it): the raw advertisement of one scan result, with the
// advertised name and the manufacturer-specific data read from its AD structures.
package com.dravanex.qnble.scanner;

import android.util.SparseArray;

public class ScanRecord {
    /**
     * The advertisement as received.
     */
    public final byte[] bytes;
    /**
     * The complete or shortened local name, null when the advertisement has none.
     */
    public final String deviceName;
    /**
     * Manufacturer-specific data by company id, each without its two id bytes.
     */
    public final SparseArray<byte[]> manufacturerData;

    public ScanRecord(byte[] bytes, String deviceName, SparseArray<byte[]> manufacturerData) {
        this.bytes = bytes;
        this.deviceName = deviceName;
        this.manufacturerData = manufacturerData;
    }

    /**
     * Reads the AD structures (length, type, data) of an advertisement; a truncated structure
     * ends the reading.
     */
    public static ScanRecord parse(byte[] bytes) {
        if (bytes == null) {
            bytes = new byte[0];
        }
        String name = null;
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        int position = 0;
        while (position < bytes.length) {
            int length = bytes[position] & 0xFF;
            if (length == 0 || position + 1 + length > bytes.length) {
                break;
            }
            int type = bytes[position + 1] & 0xFF;
            int start = position + 2;
            int dataLength = length - 1;
            if (type == 0x08 || type == 0x09) {
                name = new String(bytes, start, dataLength, java.nio.charset.StandardCharsets.UTF_8);
            } else if (type == 0xFF && dataLength >= 2) {
                int companyId = ((bytes[start + 1] & 0xFF) << 8) | (bytes[start] & 0xFF);
                byte[] data = new byte[dataLength - 2];
                System.arraycopy(bytes, start + 2, data, 0, data.length);
                manufacturerData.put(companyId, data);
            }
            position += length + 1;
        }
        return new ScanRecord(bytes, name, manufacturerData);
    }
}
