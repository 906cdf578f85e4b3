/*
 * Transport-layer sender state built around one pending SendDataContainer. sendData takes a
 * container only while none is held, reading its first two bytes as index and size; otherwise it
 * logs and returns false. sendWithRetry logs whether it is a resend or a first send, and logs an
 * error when no container is held. Nested classes hold per-packet TX and RX fields, and
 * AppLayerCallback reports an event state upward.
 */
package com.belnolix.devicelib.base.protocol.transportlayer;

import com.belnolix.devicelib.base.protocol.entity.ReceiveDataContainer;
import com.belnolix.devicelib.base.protocol.entity.SendDataContainer;
import com.belnolix.devicelib.utils.LogUtils;

import java.util.concurrent.locks.ReentrantLock;

/**
 * @brief 传输层数据处理类
 */
public class TransLayerDataProcess {

    public SendDataContainer sendContainer;

    public static final ReentrantLock lock = new ReentrantLock();


    /**
     * @brief 传输层发送数据包时的解析信息结构
     */
    public class TransLayerTxCpmrInfo {
        public int dataLength;
        public int timestamp;
        public int packetIndex;
        public int crc;
        public int retryCount;
    }

    /**
     * @brief 传输层接收数据包时的解析信息结构
     */
    public class TransLayerRxCmprInfo {
        public int crc;
        public int dataLength;
        public int packetIndex;
    }

    /**
     * @brief 本层向应用层返回事件状态的回调
     */
    public interface AppLayerCallback {
        void onAppLayerEvent(int eventState);
    }

    /**
     * @brief 传输层模块通信（TX）
     * @param sendContainer 发送数据容器
     */
    public final boolean sendData(SendDataContainer sendContainer) {
        // A held container blocks new sends: the call logs and returns false without replacing it,
        // so only one send is outstanding at a time.
        if (null == this.sendContainer) {
            this.sendContainer = sendContainer;

            // Both bytes are unboxed from Byte, so values above 127 become negative ints; the list
            // must start with at least two Byte items.
            int index = (Byte) sendContainer.byteList.get(0);
            int size = (Byte) this.sendContainer.byteList.get(1);

            throw null;
        } else {
            LogUtils.error("TransLayerDataProcess", "数据交互过程", "传输容器不为空，数据传输失败");
            return false;
        }
    }

    public final void onAckTimeout(int type) {

    }

    /**
     * @brief 传输层模块收/发包通信（RX/TX）
     *
     * @param isSendNext 标识重传or第一次发送
     */
    public final void sendWithRetry(boolean isSendNext) {
        LogUtils.info("TransLayerDataProcess", "数据交互过程", "传输层发送数据" + (isSendNext ? "重发" : "第一次发送"));

        // With no container held, only an error is logged and nothing is sent.
        if (null != sendContainer) {
            if (isSendNext) {
                throw null;
            } else {
                throw null;
            }

        } else {
            LogUtils.error("TransLayerDataProcess", "数据交互过程", "传输层发送容器为空 无法发送数据");
        }
    }

    /**
     * @brief 传输层模块收包数据处理（RX）
     *
     */
    public final boolean handleReceive(ReceiveDataContainer receiveContainer) {
        throw null;
    }


}
