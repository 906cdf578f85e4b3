/*
 * Holds the state shared by the application-layer protocol: a buffer for real-time received data,
 * a second buffer for non-real-time data, outgoing containers keyed by command type, a send
 * counter and a decoder. The constructor creates all of these, so the buffers, the map and the
 * decoder exist as soon as the object does.
 */
package com.belnolix.devicelib.base.protocol.applayer;

import com.belnolix.devicelib.base.protocol.entity.CommandType;
import com.belnolix.devicelib.base.protocol.entity.ReceiveDataContainer;
import com.belnolix.devicelib.base.protocol.entity.SendDataContainer;
import com.belnolix.devicelib.base.protocol.interfaces.ClearHistoryDataCallback;
import com.belnolix.devicelib.base.protocol.protocol.BleDecodeData;

import java.util.LinkedHashMap;

//应用层协议所用到的成员
public class AppLayerGroupData implements ClearHistoryDataCallback {


    public final ParseRecieveDataCallback parseCallback;

    /**
     * 负责管理数据
     */
    public final ReceiveDataContainer receiveData;
    public int sendIndex;

    public interface ParseRecieveDataCallback {
        void onReceiveData(int cmdId, int key, Object value);

        void onParseFinished();
    }

    /**
     * LinkedHashMap keeps entries in insertion order, so iteration returns command types in the
     * order they were added; lookups depend on CommandType equality over container index, command
     * id and version.
     */
    public final LinkedHashMap<CommandType, SendDataContainer> sendContainers;

    //保存非实时的数据
    public final ReceiveDataContainer nrtReceiveData;
    public BleDecodeData decodeData;


    public AppLayerGroupData() {
        this.parseCallback = null;
        // The send counter starts at 1, not 0.
        this.sendIndex = 1;

        this.sendContainers = new LinkedHashMap<>();
        this.decodeData = null;
        this.receiveData = new ReceiveDataContainer();
        this.nrtReceiveData = new ReceiveDataContainer();
        // decodeData is first set to null and then replaced here, so after construction it holds a
        // new BleDecodeData.
        decodeData = new BleDecodeData();
    }


    /**
     * The lock covers only the read of the field; the same map object is returned, so changes made
     * through it are seen by every holder.
     */
    public final synchronized LinkedHashMap<CommandType, SendDataContainer> getSendContainers() {
        return this.sendContainers;
    }


}
