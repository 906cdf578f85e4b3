/*
 * Tracks hub requests by packet sequence number, schedules their sending and retries through a
 * ConnectionListener, and turns decoded hub results into cache updates, replies and task
 * completions. A task is built by createRequest, its packet is handed to a DataCallback's onData,
 * and this class's onData stores the task in requests under its sequence. sendData then schedules
 * the bytes, and handleAckResult, onResult or onSendError later end the task through
 * postAccessResult, which cancels its futures and removes it. Two sequence keys are fixed: -1
 * holds the pending ANT setting task and -2 the pending BLE setting task. The requests map, the
 * shared sequence counter, registeredIds and wifiResultCache are state shared by all these paths.
 * init must run first, because the logEnabled flag it sets gates every send path, and
 * notifyDisconnected refreshes the local address and the registered hub ids.
 */
package cn.belnolix.hublink.manager;

import android.content.Context;
import android.util.Patterns;

import cn.belnolix.hublink.manager.base.HubLinkBase;
import cn.belnolix.hublink.manager.base.task.BaseTaskTag;
import cn.belnolix.hublink.manager.entity.AccessType;
import cn.belnolix.hublink.manager.entity.DataSourceType;
import cn.belnolix.hublink.manager.impl.OnToBeSentDataListener;
import cn.belnolix.hublink.manager.util.CacheFileUtils;
import cn.belnolix.hublink.manager.util.ConnectionListener;
import cn.belnolix.hublink.manager.task.BondUnbondDevTaskTag;
import cn.belnolix.hublink.manager.task.SetBleTaskTag;
import cn.belnolix.hublink.manager.task.SetHubNetworkModeTaskTag;
import cn.belnolix.hublink.manager.task.SetHubToScanOrConnectModeTaskTag;
import cn.belnolix.hublink.manager.util.FirmwareVersionParser;
import cn.belnolix.hublink.protocol.PacketParser;
import cn.belnolix.hublink.protocol.antset.AntSetPacketBuilder;
import cn.belnolix.hublink.protocol.antset.AntSetResult;
import cn.belnolix.hublink.protocol.bleset.BleDevice;
import cn.belnolix.hublink.protocol.bleset.BleDeviceRegistry;
import cn.belnolix.hublink.protocol.bleset.BleSetCmd;
import cn.belnolix.hublink.protocol.bleset.BleSetException;
import cn.belnolix.hublink.protocol.bleset.BleSetResult;
import cn.belnolix.hublink.protocol.bleset.BleSetSender;
import cn.belnolix.hublink.protocol.bleset.Hub;
import cn.belnolix.hublink.protocol.bleset.HubCache;
import cn.belnolix.hublink.protocol.callback.DataCallback;
import cn.belnolix.hublink.protocol.common.HubLinkHolder;
import cn.belnolix.hublink.protocol.common.ProtocolCodec;
import cn.belnolix.hublink.protocol.result.AckResult902;
import cn.belnolix.hublink.protocol.result.AntSetOverResult902;
import cn.belnolix.hublink.protocol.result.AntSetResult902;
import cn.belnolix.hublink.protocol.result.BleConnectedResult902;
import cn.belnolix.hublink.protocol.result.BleDataResult902;
import cn.belnolix.hublink.protocol.result.BleSetResultResult902;
import cn.belnolix.hublink.protocol.result.HeartBeatResult902;
import cn.belnolix.hublink.protocol.result.Result902;
import cn.belnolix.hublink.protocol.result.WifiSetResult902;
import cn.belnolix.hublink.protocol.result.fist.FistDecode;
import cn.belnolix.hublink.protocol.result.fist.FistType;
import cn.belnolix.hublink.protocol.result.fist.RealTimeFistInfo;
import cn.belnolix.hublink.transport.net.TransportType;
import cn.belnolix.hublink.utils.HexUtil;
import cn.belnolix.hublink.utils.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

/**
 * The constructor registers this same object with config as event listener, task listener,
 * sent-data listener and hubLink, so the callbacks below are driven by that ConnectionListener.
 */
public class HubLinkManager extends HubLinkBase implements ConnectionListener.EventListener,
        ConnectionListener.TaskListener<BaseTaskTag>, OnToBeSentDataListener {
    public static HubLinkManager instance;

    /**
     * 任务超时时间
     */
    public final long timeout = 3000L;

    /**
     * 本机IP地址
     */
    public String localIp = null;

    /**
     * 本机IPv4地址
     */
    public Inet4Address localAddress = null;

    /**
     * 本机地址与UDP端口
     */
    public InetSocketAddress remoteAddress = null;

    /**
     * 连接配置与发送调度
     */
    public final ConnectionListener config;

    /**
     * 数据包序号
     */
    public int sequence = 0;

    /**
     * 存放wifiSet的结果的缓存
     * key = hubId, value = WifiSetResult902
     */
    public final Hashtable<String, WifiSetResult902> wifiResultCache = new Hashtable<>();

    /**
     * 等待应答的任务
     * key = sequence, value = task
     */
    public final Hashtable<Integer, BaseTaskTag> requests = new Hashtable<>();

    /**
     * 缓存文件中已注册的hubId
     */
    public final HashSet<Integer> registeredIds = new HashSet<>();

    /**
     * 序号为-2的BLE设置任务结束时复位
     */
    public boolean bleSetBusy = false;

    /**
     * Starts in serial-port mode; isBusy and the Net-only branch of onResult stay inactive until
     * config.dataSourceType is switched to Net elsewhere.
     */
    public HubLinkManager() {
        // 默认使用串口
        config = new ConnectionListener(DataSourceType.SerialPort);

        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 11111 is also the port used for remoteAddress in notifyDisconnected and the port sent to
        // a hub that reports UDP in onResult; 9125 is sent to it otherwise.
        config.udpPort = 11111;
        config.tcpPort = 9125;
        // sendData passes these per-send timeout and retry values to config.schedule, so every
        // ordinary request retries up to 5 times at the 3000 ms task timeout.
        config.timeout = this.timeout;
        config.retryCount = 5;
        config.eventListener = this;
        config.taskListener = this;
        config.sentDataListener = this;
        config.hubLink = this;

        // 初始化缓存
        CacheFileUtils.ensureCacheFiles();
    }

    /**
     * Called with an encoded packet and its task; it records the bytes on the task and, for a
     * non-negative sequence, registers the task so acks and replies can find it by that number.
     */
    @Override
    public final void onData(int hubId, int seq, byte[] data, Object tag) {
        if (tag instanceof BaseTaskTag && data.length > 0) {
            BaseTaskTag task = (BaseTaskTag) tag;
            task.dataToSend = data;
            // Negative sequences are not stored here; the fixed -1 and -2 entries are placed in
            // requests directly by the code that owns them.
            if (seq >= 0) {
                task.pkgNum = seq;
                requests.put(seq, task);
            }
            super.onData(hubId, seq, data, tag);
        } else {
            // Empty data or a tag that is not a BaseTaskTag ends any task already pending under
            // this sequence as failed; if none is pending, getTask gives null and postAccessResult
            // returns false.
            Exception e = new Exception("Encode result is wrong!");
            postAccessResult(getTask(seq), false, e);
        }
    }

    @Override
    public final InetSocketAddress getRemoteAddress() {
        return remoteAddress;
    }

    /**
     * 结束任务：回调结果，取消关联的异步任务，并从等待列表移除
     * @param task 任务标签
     * @param success 是否成功
     * @param exception 异常
     * @return 是否处理
     */
    @Override
    public final boolean postAccessResult(BaseTaskTag task, boolean success, Exception exception) {
        // A null task (for example from getTask on a sequence that is no longer pending) is
        // ignored and reported as not handled.
        if (task == null) {
            return false;
        }

        if (task.accessType != null) {
            switch (task.accessType) {
                // SetBLE设置，收集结果
                case SetBleParameter:
                    // For a BLE setting task the per-command BleSetResult values are copied into
                    // extraInfo before the callback, so the listener receives them as a list.
                    if (task instanceof SetBleTaskTag) {
                        SetBleTaskTag bleSet = (SetBleTaskTag) task;
                        bleSet.extraInfo = new ArrayList<>(bleSet.getBleSetResultMap().values());
                    }
                    break;
                default:
                    break;
            }
        }

        // Internal tasks, such as the BLE reply and the unbind packet sent from onResult, finish
        // silently: their futures are cancelled and they are removed, but no result is passed on
        // to the base class.
        if (!task.internalOperation) {
            super.postAccessResult(task, success, exception);
        }

        // 清除关联的异步任务
        if (task.taskFuture != null) {
            // Cancelling the retry and send futures stops further resends once the task has a
            // result; without this a finished task could still time out and report failure later.
            task.taskFuture.cancel(true);
        }
        if (task.sendDataFuture != null) {
            task.sendDataFuture.cancel(true);
        }

        // 清除任务本身
        requests.remove(task.pkgNum);
        // The -2 key is the single BLE setting task, so ending it frees the slot that onResult
        // checks before sending another BLE reply.
        if (task.pkgNum == -2) {
            bleSetBusy = false;
        }

        return true;
    }

    /**
     * 收到AckResult902后处理对应的任务
     * @param resultAck 收到的Ack
     * @return 是否处理成功
     */
    @Override
    public final boolean handleAckResult(Object hubMac, Object customParam, AckResult902 resultAck) {
        // Acks are matched only when their sequence fits in 16 bits and a task is still pending
        // under it; anything else returns false without touching the base class.
        boolean handled = false;
        if (resultAck == null) {
            return false;
        }

        int ackSequence = resultAck.ackPacketSerialNumber;
        if (AntSetPacketBuilder.isUint16(ackSequence) && isAckPending(ackSequence)) {
            BaseTaskTag task = getTask(ackSequence);
            switch (task.accessType) {
                case SetHubToScanOrConnectMode:
                    if (task instanceof SetHubToScanOrConnectModeTaskTag) {
                        int hubId = resultAck.hubId;
                        int hubMagicData = resultAck.magicData;
                        // One new sequence number is shared by every batch sent below, and
                        // delayTask is built without force, so it is null when the ack fails
                        // Result902.isValid.
                        int newSequence = this.nextSequence();
                        BaseTaskTag delayTask = this.createRequest(resultAck, true, AccessType.SendBleDeviceListToHub, false, null);
                        BleSetException errorWrapper = new BleSetException(0);

                        try {
                            // 校验Hub是否存在
                            Hub hub = null;
                            // Hubs are looked up in the registry under the key prefix "h" followed
                            // by the hub id, and the first match is used.
                            Vector values = BleDeviceRegistry.filterValues(BleDeviceRegistry.hubs, "h" + hubId);
                            if (values.size() > 0) {
                                hub = (Hub) values.get(0);
                            }

                            if (hub == null) {
                                errorWrapper.code = 101;
                            } else {
                                // The hub is marked as being in connect mode before its device
                                // list is pushed, whether or not any devices are registered to it.
                                hub.openHubConnectModeStatus = 1;
                                hub.hubConnectMode = 1;

                                List devList = BleDeviceRegistry.getDevicesByHub("" + hubId);
                                if (devList != null && devList.size() > 0) {
                                    // 每批最多30个设备
                                    int len = devList.size(), k = 30;
                                    // Devices are split into batches of at most 30: for 65 devices
                                    // batch is 3, the batches cover indexes 0–29, 30–59 and 60–64,
                                    // and only the last one (i == 2) gets isLast = 1.
                                    int batch = len % k == 0 ? len / k : len / k + 1;
                                    for (int i = 0; i < batch; i++) {
                                        int start = i * k;
                                        int stop = i < batch - 1 ? (i + 1) * k : len;
                                        List subs = devList.subList(start, stop);
                                        int isLast = batch - i == 1 ? 1 : 0;

                                        Hub foundHub = null;
                                        HubLinkBase receiver = BleSetSender.receiver;
                                        if (receiver != null) {
                                            // Each batch re-resolves the hub through
                                            // BleSetSender.receiver; when it is null or does not
                                            // know the hub, that batch is skipped and the error
                                            // code 205 is recorded.
                                            foundHub = receiver.findHub(String.valueOf(hub.hubId));
                                        }
                                        if (foundHub != null) {
                                            BleSetSender.sendBleSetCmd(len, subs, foundHub, hubMagicData, i, isLast,
                                                    newSequence, delayTask);
                                        } else {
                                            errorWrapper.code = 205;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while building or sending the batches only sets code
                            // 200 and is printed; the ack is still passed to the base handler
                            // below.
                            errorWrapper.code = 200;
                            e.printStackTrace(); // 打印出错信息
                        }
                    }
                    break;
                default:
                    break;
            }
            // The base handler runs for every pending, 16-bit ack, whatever the task's access
            // type.
            handled = super.handleAckResult(hubMac, customParam, resultAck);
        }

        return handled;
    }

    @Override
    public final boolean sendData(boolean isSend, Object sender, Object defaultReceiver, int sequence, byte[] bytes, Object extra) {

        // A reply (isSend false) is only sent while its request is still pending; a request whose
        // task has already ended is dropped.
        if (!isSend && !isAckPending(sequence)) {
            return false;
        }

        // 记录收发任务关联记录
        Object receiver;
        BaseTaskTag task = null;
        // When a task is attached, its own receiver overrides the default receiver passed in.
        if (extra instanceof BaseTaskTag) {
            task = (BaseTaskTag) extra;
            receiver = task.receiver;
        } else {
            receiver = defaultReceiver;
        }

        // Sending needs init to have enabled logEnabled, non-null bytes, and, in Net mode, a
        // socket address as receiver; the inverted isSend flag goes to config.schedule.
        if (this.logEnabled && bytes != null && (!isBusy() || receiver instanceof InetSocketAddress)) {
            ScheduledFuture<?> future = config.schedule(!isSend, 0L,
                    config.timeout, config.retryCount, (long) sequence,
                    sender, receiver, bytes, task);
            // For replies the scheduled future is stored on the task, so postAccessResult can
            // cancel the resends when the task ends.
            if (!isSend && task != null) {
                task.taskFuture = future;
            }
            return future != null;
        }
        // When the conditions fail, the error is reported through onSendError and any task pending
        // under this sequence is ended as failed.
        Exception e = new Exception("Param receiver " + receiver + " is invalid");
        this.onSendError(null, true, (long) sequence, sender, receiver, e, bytes);
        this.postAccessResult(this.getTask(sequence), false, e);
        return false;
    }

    @Override
    public final InetSocketAddress getSocketAddress(int sequence) {
        // 没有等待中的任务，直接返回
        if (!this.isAckPending(sequence)) {
            // Returns the pending task's receiver only when it is an InetSocketAddress;
            // serial-port receivers and unknown sequences give null.
            return null;
        }
        Object o = requests.get(sequence).receiver;
        if (!(o instanceof InetSocketAddress)) {
            o = null;
        }
        return (InetSocketAddress) o;
    }

    @Override
    public final BaseTaskTag getTask(int sequence) {
        // Returns null for any sequence with no pending task, so callers must check before using
        // the result.
        return !isAckPending(sequence) ? null : (BaseTaskTag) requests.get(sequence);
    }

    /**
     * 序号对应的任务是否仍在等待中
     * @param cmdSequence 任务序号
     * @return 是否存在该任务
     */
    @Override
    public final boolean isAckPending(int cmdSequence) {
        // Hashtable.get gives null for an absent key, and null fails instanceof, so a missing
        // entry counts as not pending.
        return requests.get(cmdSequence) instanceof BaseTaskTag;
    }

    @Override
    public final boolean isConnected(int hubId) {
        // A hub counts as connected only when its id was loaded from the device cache file during
        // the last notifyDisconnected.
        return registeredIds.contains(hubId);
    }

    @Override
    public final boolean isBusy() {
        // isBusy is true exactly when the data source is Net; sendData and onResult use it to
        // demand socket addresses and to enable the network-only handling.
        return DataSourceType.Net == config.dataSourceType;
    }

    @Override
    public final void notifyDisconnected(TransportType dataSourceType) {
        // After the base handling it re-reads the local IPv4 address and reloads the registered
        // hub ids from the device cache file.
        super.notifyDisconnected(dataSourceType);
        InetAddress address = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            address = null;
            while (interfaces.hasMoreElements()) {
                NetworkInterface currentInterface = interfaces.nextElement();
                // Only interfaces that are up and not loopback are scanned; among their IPv4
                // addresses with a broadcast address, the last one found wins.
                if (!currentInterface.isLoopback() && currentInterface.isUp()) {
                    for (InterfaceAddress addr : currentInterface.getInterfaceAddresses()) {
                        InetAddress inetAddress = addr.getAddress();
                        // 取最后一个带广播地址的IPv4地址
                        if (inetAddress instanceof Inet4Address && addr.getBroadcast() != null) {
                            address = inetAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If no address is found, localAddress becomes null but localIp and remoteAddress keep
        // their previous values.
        localAddress = (Inet4Address) address;
        if (address != null) {
            localIp = address.getHostAddress();
            // remoteAddress pairs the local address with port 11111; it is used as sender and
            // receiver for the BLE setting tasks and for tasks from createRequest.
            remoteAddress = new InetSocketAddress(localAddress, 11111);
        }

        // 释放registeredIds
        registeredIds.clear();

        List<WifiSetResult902> initCache = new ArrayList<>();

        // The ids are rebuilt from scratch, so a missing or unreadable cache file leaves
        // registeredIds empty and every hub counts as not connected.
        if (CacheFileUtils.ensureCacheFiles()) {
            File deviceFile = new File(CacheFileUtils.deviceFilePath);
            FileInputStream fis = null;
            InputStreamReader isr = null;
            BufferedReader reader = null;
            try {
                fis = new FileInputStream(deviceFile);
                isr = new InputStreamReader(fis);
                reader = new BufferedReader(isr);
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.length() == 0) {
                        continue;
                    }

                    // Each record is one comma-separated line with at least 16 fields, so no field
                    // (such as the SSID or password) may contain a comma without shifting the
                    // others.
                    String[] valuesItem = line.split(",");
                    if (valuesItem == null || valuesItem.length < 16) {
                        continue;
                    }

                    // Lines whose first field is not an integer are skipped; the other fields fall
                    // back to defaults (0, null or -100 for rssi) when they fail to parse.
                    Integer hubId = CacheFileUtils.parseIntOrNull(valuesItem[0]);
                    if (hubId == null) {
                        continue;
                    }

                    WifiSetResult902 bean = new WifiSetResult902();
                    bean.hubId = hubId;
                    bean.magicData = CacheFileUtils.parseIntOrDefault(valuesItem[1], 0);
                    bean.dataType = CacheFileUtils.parseIntOrDefault(valuesItem[2], null);
                    bean.setDeviceId(CacheFileUtils.parseLongOrNull(valuesItem[3]));
                    bean.hubMac = valuesItem[4];
                    bean.version = CacheFileUtils.parseIntOrZero(valuesItem[5]);
                    bean.rssi = CacheFileUtils.parseIntOrDefault(valuesItem[6], -100);
                    CacheFileUtils.parseIntOrZero(valuesItem[7]);
                    bean.ssid = valuesItem[8];
                    bean.securityType = CacheFileUtils.parseIntOrZero(valuesItem[9]);
                    bean.password = valuesItem[10];
                    bean.ipMode = CacheFileUtils.parseIntOrZero(valuesItem[11]);
                    bean.serverPort = CacheFileUtils.parseIntOrZero(valuesItem[12]);
                    bean.softwareInfo = valuesItem[13];
                    bean.transportMode = CacheFileUtils.parseIntOrZero(valuesItem[14]);
                    bean.serverHost = valuesItem[15];

                    initCache.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (isr != null) {
                        isr.close();
                    }
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the hub ids from the parsed records are kept; the rest of each record is discarded
        // once this method returns.
        for (WifiSetResult902 item : initCache) {
            if (item == null) {
                continue;
            }
            registeredIds.add(item.hubId);
        }
    }

    /**
     * 将解析好的数据派送
     * @param dataSourceType 传输类型
     * @param ip 来源地址
     * @param result 解析好的数据
     */
    @Override
    public final void onResult(TransportType dataSourceType, Object ip, Object customParam, Object result) {
        // Handles heartbeat, BLE connection, BLE data, Wi-Fi set, ANT set and BLE set results in
        // that order; the raw result always reaches the base class before the Net-only and task
        // handling below.
        if (!(result instanceof Result902)) {
            return;
        }
        Result902 resultBase = result instanceof Result902 ? (Result902) result : null;
        boolean isHeartBeat = result instanceof HeartBeatResult902;

        // A heartbeat replaces the cached Hub for its id with a fresh object stamped with the
        // current time and activeStatus 1.
        if (isHeartBeat) {
            HeartBeatResult902 hbResult = (HeartBeatResult902) result;
            Hub hub;
            if (hbResult == null) {
                hub = null;
            } else {
                long currentTime = System.currentTimeMillis();
                // hubRemarks holds the hex form of the raw remark bytes so the text and byte views
                // stay the same.
                hub = new Hub(0);
                hub.hubId = hbResult.hubId;
                hub.version = hbResult.version;
                hub.hubName = hbResult.hubMac;
                hub.hubRemarksBytes = hbResult.hubRemarksBytes;
                hub.hubRemarks = HexUtil.toHex(hbResult.hubRemarksBytes);
                hub.port = hbResult.port;
                hub.networkSign = hbResult.networkSign;
                hub.softwareInfo = hbResult.softwareInfo;
                hub.hardwareInfo = hbResult.hardwareInfo;
                hub.limitBleName = hbResult.limitBleName;
                hub.limitUUID = hbResult.limitUUID;
                hub.hubDataSource = hbResult.hubDataSource;
                hub.hubPower = hbResult.hubPower;
                hub.sendFrequency = hbResult.sendFrequency;
                hub.hubUpdateTime = currentTime;
                hub.activeStatus = 1;
                hub.hubConnectMode = hbResult.hubConnectMode;
                hub.magicData = hbResult.magicData;
                hub.sender = hbResult.sender;
            }

            // 将Hub存放于缓存中
            String hubKey = String.valueOf(hub.hubId);
            HubCache.getInstance();
            // Heartbeats keep HubCache.hubs current, which the BLE reply path below relies on to
            // find a hub's magicData and sender.
            HubCache.hubs.put(hubKey, hub);
            // 将网关从wifiSet缓存中清除
            wifiResultCache.remove(hubKey);

        } else if (result instanceof BleConnectedResult902) {
            // 更新BLE连接设备
            BleDeviceRegistry.updateConnection((BleConnectedResult902) result);
        } else if (result instanceof BleDataResult902) {
            // Any BLE data also counts as proof of connection, so a connection record with
            // connectResult 1 is built from the same header fields before the payload is decoded.
            BleDataResult902 bleData = (BleDataResult902) result;

            // 收到数据的设备视为已连接
            BleConnectedResult902 connectedResult = new BleConnectedResult902();
            connectedResult.copyFrom(resultBase);
            connectedResult.connectResult = 1;
            BleDeviceRegistry.updateConnection(connectedResult);

            byte[] byteArray = bleData.bleMessage;
            FistDecode fistDecode = this.fistDecoder;
            RealTimeFistInfo fistInfo = null;
            // A payload is decoded only when it starts with the byte -86 and has at least 10
            // bytes; 19 or more bytes is treated as a first packet, 10 to 18 as a second packet.
            if (byteArray != null && (byteArray.length >= 19 || byteArray.length >= 10) && byteArray[0] == -86) {
                boolean firstPkg = byteArray.length >= 19;

                // 最后一个字节为前面各字节之和
                int checksumIndex = (firstPkg ? 19 : 10) - 1;
                // The checksum is the byte-truncated sum of all bytes before the last checked one:
                // bytes 0–17 for a first packet (checked against byte 18), bytes 0–8 for a second
                // packet (checked against byte 9).
                byte checksum = 0;
                for (int k = 0; k < checksumIndex; k++) {
                    checksum += byteArray[k] & 0xff;
                }
                // A payload with a wrong checksum, or whose byte 2 is not 1 for a first packet or
                // 2 for a second, is dropped and no reply is sent.
                if (checksum == byteArray[checksumIndex]) {
                    // Byte 1 is the device id shared by both packets, so the first packet is
                    // cached under it until the matching second packet arrives.
                    long deviceId = HexUtil.bytesToLong(byteArray[1]);
                    // 第三位，判断数据包是第几包
                    if (HexUtil.bytesToInt(byteArray[2]) == (firstPkg ? 1 : 2)) {
                        // The pending first packets live in the decoder's map, so they persist
                        // across calls; a new first packet for the same id replaces an older one.
                        Hashtable firstPackets = fistDecode.map;
                        if (firstPkg) {
                            // 如果是第一包数据缓存起来
                            firstPackets.put(deviceId, byteArray);
                        } else {
                            // 验证第二包中id和第一包一致才合并数据
                            byte[] twinsBytes = (byte[]) firstPackets.get(deviceId);
                            if (twinsBytes != null && twinsBytes.length >= 19 && HexUtil.bytesToLong(twinsBytes[1]) == deviceId) {
                                // The first packet is removed once paired, so a repeated second
                                // packet without a new first packet produces nothing.
                                firstPackets.remove(Long.valueOf(deviceId));

                                // Bytes 3–6 of the second packet are read as seconds and scaled to
                                // milliseconds.
                                long secondsMs = HexUtil.bytesToLong(byteArray[3], byteArray[4], byteArray[5], byteArray[6]) * 1000L;
                                int[] fistMsBytes = {byteArray[7], byteArray[8]};
                                long fistMsLongVal = 0L;
                                for (int k = 0; k < 4 && k < 2; k++) {
                                    // Bytes 7 and 8 form a 16-bit millisecond part, byte 7 high:
                                    // for example 0x01, 0xF4 gives 256 + 244 = 500 ms.
                                    fistMsLongVal += (long) (fistMsBytes[k] & 0xFF) << (1 - k) * 8;
                                }

                                Calendar localCalendar = Calendar.getInstance(Locale.getDefault());
                                // The device time is taken as local wall-clock time and converted
                                // to UTC by subtracting the zone and DST offsets; in a +8 h zone
                                // without DST, 28,800,000 ms is subtracted.
                                long resultTime = secondsMs + fistMsLongVal
                                        - localCalendar.get(Calendar.ZONE_OFFSET) - localCalendar.get(Calendar.DST_OFFSET);

                                fistInfo = new RealTimeFistInfo();
                                fistInfo.fistId = (int) deviceId;
                                // All measurement fields come from the cached first packet, bytes
                                // 3–17; power is scaled by 1/100 and speed and distance by 1/1000.
                                fistInfo.fistNum = HexUtil.bytesToInt(twinsBytes[3], twinsBytes[4]);
                                fistInfo.fistType = FistType.getInstance(HexUtil.bytesToInt(twinsBytes[5]));
                                fistInfo.fistOutTime = HexUtil.bytesToInt(twinsBytes[6], twinsBytes[7]);
                                fistInfo.fistInTime = HexUtil.bytesToInt(twinsBytes[8], twinsBytes[9]);
                                fistInfo.fistPower = HexUtil.bytesToLong(twinsBytes[10], twinsBytes[11]) / 100.0;
                                fistInfo.fistSpeed = HexUtil.bytesToLong(twinsBytes[12], twinsBytes[13], twinsBytes[14]) / 1000.0;
                                fistInfo.fistDistance = HexUtil.bytesToLong(twinsBytes[15], twinsBytes[16], twinsBytes[17]) / 1000.0;
                                fistInfo.utc = resultTime;
                            }
                        }
                    }
                }
            }

            if (fistInfo != null) {
                // The decoded record is delivered before the raw BleDataResult902, which reaches
                // the base class afterwards as well.
                super.onResult(dataSourceType, ip, customParam, fistInfo);

                // 回复设备应答
                byte[] repFist;
                if (byteArray != null && byteArray.length >= 2) {
                    byte fistId = byteArray[1];
                    // The 4-byte reply echoes the start byte and device id with 1 in byte 2; the
                    // last byte is id + 171, which is the low byte of -86 (170) + id + 1, matching
                    // the checksum rule used above.
                    repFist = new byte[]{-86, fistId, 1, (byte) ((fistId & 0xff) + 171)};
                } else {
                    repFist = null;
                }

                BleSetCmd replyCmd;
                if (repFist != null && repFist.length == 4) {
                    replyCmd = new BleSetCmd();
                    replyCmd.deviceId = bleData.deviceId;
                    // BleSetCmd.type carries the hub id here; the loop below resolves the hub from
                    // it.
                    replyCmd.type = bleData.hubId; // hubId
                    replyCmd.writeUUID = "fd0a";
                    replyCmd.cmd = HexUtil.toHex(repFist);
                } else {
                    replyCmd = null;
                }
                ArrayList list0772 = new ArrayList<>();
                list0772.add(replyCmd);

                // Replies are sent only after init enabled sending and only while no BLE setting
                // task holds the -2 slot.
                if (list0772.size() != 0 && this.logEnabled && !bleSetBusy) {
                    ArrayList list0774 = new ArrayList<>();
                    ArrayList list0775 = new ArrayList<>();
                    // This aggregate task collects one BleSetResult per command under each
                    // command's sequence; it is registered under -2 only if every step below
                    // succeeds.
                    SetBleTaskTag setBleTaskTag = new SetBleTaskTag(true, 0, AccessType.SetBleParameter, this.remoteAddress, this.remoteAddress, null);

                    // The map is keyed by the per-command sequence, and its size is the success
                    // count needed before the task can finish.
                    setBleTaskTag.bleSetResultMap = new Hashtable<>();

                    int len = list0772.size();
                    for (int i = 0; i < len; i++) {
                        BleSetCmd bleSetCmd = (BleSetCmd) list0772.get(i);
                        Hub cmdHub;
                        if (bleSetCmd != null) {
                            HubCache.getInstance();
                            cmdHub = HubCache.getHub(String.valueOf(bleSetCmd.type));
                        } else {
                            cmdHub = null;
                        }
                        // A command whose hub is not in HubCache is removed, and i and len are
                        // stepped back so the next element is not skipped; this keeps the three
                        // lists index-aligned.
                        if (cmdHub == null) {
                            // 无Hub移除
                            list0772.remove(i);
                            i--;
                            len--;
                        } else {
                            // Each command gets its own sequence, which goes both into list0774
                            // and into the packet below, so the hub's acknowledgement can be
                            // matched to that command's task.
                            int seq = this.nextSequence();
                            list0774.add(Integer.valueOf(seq));
                            Result902 request = new Result902(0);
                            request.hubId = bleSetCmd.type;
                            request.magicData = cmdHub.magicData;
                            request.sender = cmdHub.sender;
                            BleSetResult bleSetResult = new BleSetResult();
                            bleSetResult.type = bleSetCmd.type;
                            bleSetResult.deviceId = bleSetCmd.deviceId;
                            bleSetResult.cmd = bleSetCmd.cmd;
                            bleSetResult.writeUUID = bleSetCmd.writeUUID;
                            // The per-command task is forced even if the request fails
                            // Result902.isValid, and is marked internal, so its completion fires
                            // no external callback.
                            list0775.add(this.createRequest(request, true, AccessType.SetBleParameter, true, bleSetResult));

                            setBleTaskTag.getBleSetResultMap().put(seq, bleSetResult);
                        }
                    }

                    BleSetException blesExp = new BleSetException(0);
                    try {
                        // If any list is empty after filtering, code 101 is recorded and the
                        // aggregate task is never registered.
                        if (list0772.size() == 0 || list0774.size() == 0 || list0775.size() == 0) {
                            blesExp.code = 101;
                        } else {
                            len = list0772.size();
                            for (int i = 0; i < len; i++) {
                                BleSetCmd bleSetCmd = (BleSetCmd) list0772.get(i);
                                Integer setIndex = (Integer) list0774.get(i);
                                Object setTask = list0775.get(i);
                                if (bleSetCmd != null && setIndex != null && setTask != null) {
                                    BleDevice bleDevice = null;
                                    long device = bleSetCmd.deviceId;
                                    ConcurrentHashMap devices = BleDeviceRegistry.devices;
                                    // Devices are looked up by the key prefix "d" plus the device
                                    // id; when several keys match, the last one iterated is used.
                                    Iterator iterator = BleDeviceRegistry.filterKeys(devices, "d" + device).iterator();
                                    while (iterator.hasNext()) {
                                        bleDevice = (BleDevice) devices.get((String) iterator.next());
                                    }
                                    // A device that is unknown, not connected or without a hub
                                    // sets code 104, which keeps the aggregate task from being
                                    // registered.
                                    if (bleDevice == null || !bleDevice.connected || bleDevice.hub == null) {
                                        blesExp.code = 104; // 所指定的蓝牙设备和网关未连接
                                        System.out.println("【发送设置数据到所连接的蓝牙设备】指令无法下发，原因：BLE设备与HUB断开连接！");
                                    } else {
                                        byte[] cmd = ProtocolCodec.pairsToBytes(bleSetCmd.cmd);
                                        // The 8 extra bytes cover the index byte, the 4 id bytes,
                                        // the command length byte and two UUID bytes, so the write
                                        // UUID must convert to exactly two bytes for the buffer to
                                        // fit.
                                        int packageSize = cmd.length + 8;

                                        byte[] uuid = ProtocolCodec.pairsToBytes(bleSetCmd.writeUUID);

                                        long value = bleSetCmd.deviceId;
                                        byte[] deviceIdBytes = new byte[8];
                                        // The id is split into little-endian bytes; only the low
                                        // four are written below, in reverse order, so the packet
                                        // carries the low 32 bits big-endian.
                                        deviceIdBytes[0] = (byte) (value & 0xFF);
                                        deviceIdBytes[1] = (byte) ((value >> 8) & 0xFF);
                                        deviceIdBytes[2] = (byte) ((value >> 16) & 0xFF);
                                        deviceIdBytes[3] = (byte) ((value >> 24) & 0xFF);
                                        deviceIdBytes[4] = (byte) ((value >> 32) & 0xFF);
                                        deviceIdBytes[5] = (byte) ((value >> 40) & 0xFF);
                                        deviceIdBytes[6] = (byte) ((value >> 48) & 0xFF);
                                        deviceIdBytes[7] = (byte) ((value >> 56) & 0xFF);

                                        byte[] setIndexByte = HexUtil.intToBytes(setIndex);

                                        byte[] dataBytes = new byte[packageSize];
                                        int index = 0;

                                        // 数据包内序号 = 1 byte
                                        dataBytes[index++] = (byte) 1;

                                        // 蓝牙设备ID = 4 byte，大端
                                        dataBytes[index++] = deviceIdBytes[3];
                                        // Example: device id 0x12345678 is written as 12 34 56 78.
                                        dataBytes[index++] = deviceIdBytes[2];
                                        dataBytes[index++] = deviceIdBytes[1];
                                        dataBytes[index++] = deviceIdBytes[0];

                                        // 写入特征UUID
                                        for (int n = 0, length = uuid.length; n < length; n++) {
                                            // The UUID bytes go right after the id, with no length
                                            // prefix, unlike the command bytes that follow.
                                            dataBytes[index++] = uuid[n];
                                        }

                                        // 蓝牙设备数据指令 = 1 byte + ? byte
                                        dataBytes[index++] = (byte) cmd.length;
                                        for (int n = 0, length = cmd.length; n < length; n++) {
                                            dataBytes[index++] = cmd[n];
                                        }

                                        Hub senderHub;
                                        HubLinkBase receiver = BleSetSender.receiver;
                                        if (receiver != null) {
                                            // The hub is resolved again through
                                            // BleSetSender.receiver; when it is missing, code 205
                                            // is recorded and nothing is sent for this command.
                                            senderHub = receiver.findHub(String.valueOf(bleSetCmd.type));
                                        } else {
                                            senderHub = null;
                                        }

                                        if (senderHub != null) {
                                            // The packet uses type 3 and the hub's magicData,
                                            // version and name, with the command's sequence bytes,
                                            // so the ack carries a sequence that onData will have
                                            // registered.
                                            byte[] data = BleSetSender.buildPacket(3, senderHub.hubId, senderHub.magicData, senderHub.version, senderHub.hubName, dataBytes, setIndexByte);

                                            DataCallback senderDelegate = BleSetSender.sender;
                                            if (senderDelegate != null) {
                                                // The per-command task travels as the tag, so the
                                                // delegate's onData call stores it in requests under
                                                // setIndex.
                                                senderDelegate.onData(senderHub.hubId, setIndex, data, setTask);
                                            }
                                        } else {
                                            blesExp.code = 205; // 未绑hub
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        blesExp.code = 200;
                        e.printStackTrace(); // 打印出错信息
                    }

                    // 下发成功，等待设置结果
                    if (blesExp.code.intValue() == 0) {
                        // Only when no step set an error code is the aggregate task scheduled with
                        // no payload under the fixed sequence -2, so a later BleSetResultResult902
                        // can find it there.
                        ScheduledFuture<?> future = config.schedule(false, 30000L, this.timeout, 1, -2L, this.remoteAddress, this.remoteAddress, null, setBleTaskTag);
                        setBleTaskTag.pkgNum = -2;
                        setBleTaskTag.taskFuture = future;
                        // Putting under -2 replaces any previous entry in that slot.
                        requests.put(-2, setBleTaskTag);
                    }
                }
            }
        }

        // Every Result902, including those handled above, also reaches the base class here.
        super.onResult(dataSourceType, ip, customParam, result);

        // 仅处理Net数据源且来自网络地址的数据
        boolean isNetData = isBusy() && ip instanceof InetSocketAddress;
        // resultBase cannot be null here because non-Result902 objects returned at the top of the
        // method.
        int resultHubId = resultBase.hubId;

        if (isNetData) {
            if (result instanceof WifiSetResult902) {
                WifiSetResult902 wifiSetResult = (WifiSetResult902) result;
                // Every Wi-Fi set result seen over the network is cached by hub id; a later
                // heartbeat from the same hub removes it.
                wifiResultCache.put(String.valueOf(wifiSetResult.hubId), wifiSetResult);

                // Only hubs listed in the device cache are reconfigured; unknown hubs are just
                // cached.
                if (!this.isConnected(resultHubId)) {
                    return;
                }

                // A pending bind or unbind task for the same hub blocks the reconfiguration, so
                // two commands are not sent to one hub at once.
                for (BaseTaskTag pendingTask : requests.values()) {
                    if (!(pendingTask instanceof BondUnbondDevTaskTag)) {
                        continue;
                    }

                    Result902 pendingResult = ((BondUnbondDevTaskTag) pendingTask).wifiSetResult;
                    if (pendingResult != null && pendingResult.hubId == resultHubId) {
                        return;
                    }
                }

                // The transport is read from the hub's software info; when it cannot be parsed
                // nothing is sent.
                TransportType protocol = FirmwareVersionParser.parseTransportType(wifiSetResult.softwareInfo);
                if (protocol == null) {
                    return;
                }

                // The hub is pointed at this device's localIp, with port 11111 when the firmware
                // reports UDP and 9125 otherwise.
                this.sendWifiSet(wifiSetResult, this.localIp, protocol == TransportType.UDP ? 11111 : 9125);
            } else if (isHeartBeat) {
                // Heartbeats from hubs that are in the device cache need nothing more; unknown
                // hubs are sent an unbind packet.
                if (this.isConnected(resultHubId)) {
                    return;
                }

                WifiSetResult902 wifiResult = new WifiSetResult902();
                wifiResult.copyFrom(resultBase);

                if (this.logEnabled) {
                    int hubId = wifiResult.hubId;
                    if (hubId > 0 && Result902.isValid(wifiResult)) {
                        // 执行解绑指令
                        BaseTaskTag parentTask = createRequest(wifiResult, true, AccessType.UnbindDev, true, null);
                        // Keeping the heartbeat's WifiSetResult902 on the copy lets the Wi-Fi set
                        // path above find this pending unbind by hub id and skip that hub.
                        BondUnbondDevTaskTag parentTaskCopy = new BondUnbondDevTaskTag();
                        parentTaskCopy.copyFrom(parentTask);
                        parentTaskCopy.isBondTask = false;
                        parentTaskCopy.wifiSetResult = wifiResult;

                        int seqNum = this.nextSequence();
                        int header = wifiResult.magicData;
                        String mac = wifiResult.hubMac;
                        int version = wifiResult.version;

                        if (hubId != 0) {
                            try {
                                if (AntSetPacketBuilder.isUint16(seqNum)) {
                                    // The unbind frame is 26 bytes: magic byte, 4-byte hub id,
                                    // 2-byte sequence, version, 2-byte length, three fixed bytes,
                                    // MAC, five command bytes and a 2-byte checksum; it fills
                                    // exactly 26 only when the MAC converts to 6 bytes.
                                    byte[] data = new byte[26];
                                    data[0] = (byte) header;

                                    // The hub id is written to bytes 1–4 in the byte order
                                    // ProtocolCodec.intToBytes produces.
                                    byte[] hubIdBytes = ProtocolCodec.intToBytes(Integer.parseInt("" + hubId)); // 4 byte
                                    System.arraycopy(hubIdBytes, 0, data, 1, 4);

                                    byte[] sequenceBytes = HexUtil.intToBytes(seqNum);
                                    ProtocolCodec.bytesToInt(sequenceBytes[0], sequenceBytes[1]);
                                    data[5] = sequenceBytes[0]; // 高位
                                    data[6] = sequenceBytes[1]; // 低位

                                    data[7] = (byte) Integer.parseInt("" + version);
                                    // The length field is fixed at 26 to match the buffer size.
                                    byte[] shortArr = new byte[]{
                                            (byte) 0,
                                            (byte) 26
                                    };
                                    data[8] = shortArr[0]; // 高位
                                    data[9] = shortArr[1]; // 低位

                                    data[10] = (byte) 0x00;
                                    data[11] = (byte) 0x00;
                                    data[12] = (byte) 1;

                                    byte[] macBytes = ProtocolCodec.hexToBytes(mac);
                                    System.arraycopy(macBytes, 0, data, 13, macBytes.length);
                                    int length = macBytes.length;
                                    // The five bytes after the MAC form the unbind command body
                                    // for this frame.
                                    data[13 + length] = (byte) 2;
                                    data[14 + length] = (byte) 7;
                                    data[15 + length] = (byte) 0;
                                    data[16 + length] = (byte) 1;
                                    data[17 + length] = (byte) 1;

                                    // 校验和
                                    int count = 0;
                                    // The sum runs over all 26 bytes while the two checksum bytes
                                    // are still zero, so it equals the sum of the preceding bytes.
                                    for (int i = 0; i < 26; i++) {
                                        count += data[i] & 0xFF;
                                    }
                                    byte[] countBytes = ProtocolCodec.intToBytes(count);
                                    // Only the last two bytes of the 4-byte sum are stored,
                                    // keeping the low 16 bits.
                                    data[18 + length] = countBytes[2];
                                    data[19 + length] = countBytes[3];

                                    // The frame is XOR-processed only when its first byte is not a
                                    // frame start, then escaped; the checksum is computed before
                                    // either step.
                                    byte[] packet = ProtocolCodec.escape(PacketParser.isNotFrameStart(data[0])
                                            ? ProtocolCodec.xorPayload(data) : data);
                                    DataCallback hubLink = HubLinkHolder.hubLink;
                                    if (hubLink != null) {
                                        // The forced, internal unbind task travels as the tag, so
                                        // onData registers it under seqNum and its ack or timeout
                                        // ends it without an external callback.
                                        hubLink.onData(hubId, seqNum, packet, parentTaskCopy);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        boolean flag = false;

        if (result instanceof AntSetResult902) {

            // ANT results are only used while an ANT setting task is pending under -1 with a
            // result list.
            List<AntSetResult> listResult = getAntSetList();
            if (listResult == null) {
                return;
            }

            AntSetResult902 antSetResult902 = (AntSetResult902) result;
            for (AntSetResult antSetResult : listResult) {
                if (antSetResult == null) {
                    continue;
                }

                Long deviceId;
                // The loop stops at the first entry that has already succeeded, or at the very
                // first entry when the reply has transType 0, deviceType 0 and deviceId 0; any
                // other entry is skipped.
                if ((antSetResult902 == null || antSetResult902.transType != 0 || antSetResult902.deviceType != 0
                            || (deviceId = antSetResult902.deviceId) == null || deviceId.compareTo(0L) != 0)
                        && !antSetResult.isSuccess) {
                    continue;
                }

                // At most one entry is updated per reply, and its success follows errCode == 0.
                antSetResult.isSuccess = antSetResult902.errCode == 0;
                return;
            }
            return;
        }

        if (result instanceof AntSetOverResult902) {
            if (getAntSetList() == null) {
                return;
            }

            AntSetOverResult902 antSetOverResult902 = (AntSetOverResult902) result;
            // The upload-over reply ends the -1 task: uploadStatus 1 marks success, any other
            // value failure.
            BaseTaskTag antTask = requests.get(-1);

            if (antSetOverResult902.uploadStatus == 1) {
                flag = true;
            }

            antTask.success = flag;
            postAccessResult(antTask, flag, null);
            return;
        }

        if (!(result instanceof BleSetResultResult902)) {
            return;
        }

        BleSetResultResult902 bleSetResultResult = (BleSetResultResult902) result;
        // BLE set results are matched against the -2 aggregate task; replies without a device id,
        // or arriving when no such task is pending, are ignored.
        if (bleSetResultResult.deviceId == null) {
            return;
        }

        BaseTaskTag bleSetTask = requests.get(-2);
        if (!(bleSetTask instanceof SetBleTaskTag) || bleSetTask.accessType != AccessType.SetBleParameter) {
            return;
        }
        SetBleTaskTag setBleTaskTag = (SetBleTaskTag) bleSetTask;

        // A result matches a command by hub id, write UUID (case-insensitive) and device id; only
        // the first matching command is considered.
        for (BleSetResult bleSetResult : setBleTaskTag.getBleSetResultMap().values()) {
            if (bleSetResult == null || bleSetResult.type != bleSetResultResult.hubId
                    || !("" + bleSetResult.writeUUID).equalsIgnoreCase(bleSetResultResult.uuid)) {
                continue;
            }

            Long mac = bleSetResultResult.deviceId;
            if (mac == null || mac.longValue() != bleSetResult.deviceId) {
                continue;
            }

            // Each command is counted at most once: a command already marked successful is not
            // counted again, and a reply with bleSetResult other than 1 leaves it unsuccessful.
            if (!bleSetResult.isSuccess) {
                if (bleSetResultResult.bleSetResult == 1) {
                    flag = true;
                }
                bleSetResult.isSuccess = flag;
                if (flag) {
                    setBleTaskTag.successCount++;
                }
            }
            break;
        }

        // 全部设置成功后才结束任务
        if (setBleTaskTag.successCount != setBleTaskTag.getBleSetResultMap().size()) {
            // The task ends only when every command succeeded; a failing command leaves it pending
            // until its scheduled future ends it.
            return;
        }

        flag = true;
        bleSetTask.success = true;
        postAccessResult(bleSetTask, flag, null);
    }

    @Override
    public final void onSendError(TransportType dataSourceType, boolean failed, Long sequence, Object sender,
            Object receiver, Exception exception, byte[] bytes) {
        // A final send failure (failed true) ends the task pending under that sequence as failed;
        // other errors are only passed to the base class.
        super.onSendError(dataSourceType, failed, sequence, sender, receiver, exception, bytes);
        if (failed && sequence != null && isAckPending(sequence.intValue())) {
            postAccessResult(getTask(sequence.intValue()), false, exception);
        }
    }

    public final BaseTaskTag createRequest(Result902 result, boolean isRequest, AccessType type, boolean force,
            BleSetResult bleSetResult) {
        // Returns null when type is null, or when the result fails Result902.isValid and force is
        // false; a forced request skips the validity check.
        if (!Result902.isValid(result) && !force || type == null) {
            return null;
        }
        // The task gets its sequence when onData registers it; hubId is copied so later handlers
        // can match replies by hub.
        BaseTaskTag task = new BaseTaskTag(isRequest, this.sequence, type, remoteAddress,
                result.sender, bleSetResult);
        task.hubId = result.hubId;
        return task;
    }

    public final void sendWifiSet(WifiSetResult902 result, String host, int port) {
        // Nothing is built or sent until init has enabled sending.
        if (!this.logEnabled) {
            return;
        }
        // The host must be non-empty and match Patterns.DOMAIN_NAME, the result must be valid, the
        // port must be 0–65535, and in Net mode the result's sender must be a socket address.
        if ((host != null && host.length() > 0 ? Patterns.DOMAIN_NAME.matcher(host).matches() : false)
                && Result902.isValid(result)
                && (!isBusy() || result.sender instanceof InetSocketAddress) && port >= 0 && port <= 65535) {
            BaseTaskTag task = createRequest(result, true, AccessType.SetNetworkMode, false, null);
            SetHubNetworkModeTaskTag networkTask = new SetHubNetworkModeTaskTag();
            networkTask.copyFrom(task);
            networkTask.internalOrExternalNetworkMode = true;
            int seqNum = nextSequence();
            int hubId = result.hubId;
            int header = result.magicData;
            String mac = result.hubMac;
            int version = result.version;
            if (hubId != 0) {
                try {
                    // A hub reporting version 0 or a sequence outside 16 bits gets no packet, and
                    // the method returns without a result.
                    if (!StringUtil.isEmpty(host) && version != 0 && port >= 0 && port <= 65535
                            && AntSetPacketBuilder.isUint16(seqNum)) {
                        byte[] hostBytes = ProtocolCodec.stringToBytes(host);
                        byte[] portBytes = ProtocolCodec.stringToBytes(String.valueOf(port));
                        int paramLength = hostBytes.length + 2 + portBytes.length;
                        int total = paramLength + 33;
                        byte[] data = new byte[total];
                        data[0] = (byte) header;
                        System.arraycopy(ProtocolCodec.intToBytes(Integer.parseInt("" + hubId)), 0, data, 1, 4);
                        byte[] sequenceBytes = HexUtil.intToBytes(seqNum);
                        ProtocolCodec.bytesToInt(sequenceBytes[0], sequenceBytes[1]);
                        data[5] = sequenceBytes[0];
                        data[6] = sequenceBytes[1];
                        data[7] = (byte) Integer.parseInt("" + version);
                        // Unlike the fixed-size unbind frame, the length field here is the
                        // computed total, high byte first.
                        byte[] lengthBytes = {(byte) (total >> 8 & 0xff), (byte) (total & 0xff)};
                        data[8] = lengthBytes[0];
                        data[9] = lengthBytes[1];
                        data[10] = 0;
                        data[11] = 0;
                        data[12] = 1;
                        byte[] macBytes = ProtocolCodec.hexToBytes(mac);
                        System.arraycopy(macBytes, 0, data, 13, macBytes.length);
                        int length = macBytes.length;
                        data[13 + length] = 2;
                        data[length + 14] = 2;
                        data[length + 15] = 0;
                        data[length + 16] = 1;
                        data[length + 17] = (byte) 1;
                        data[length + 18] = 3;
                        data[length + 19] = 0;
                        // paramLength counts the host bytes, the port bytes and their two length
                        // bytes, stored as a single byte.
                        data[length + 20] = (byte) paramLength;
                        int index = length + 22;
                        // 主机地址：长度 + 数据
                        data[length + 21] = (byte) hostBytes.length;
                        System.arraycopy(hostBytes, 0, data, index, hostBytes.length);
                        index += hostBytes.length;
                        // 端口：长度 + 数据
                        data[index++] = (byte) portBytes.length;
                        System.arraycopy(portBytes, 0, data, index, portBytes.length);
                        index += portBytes.length;
                        // Four fixed bytes follow the port, and the two bytes after them receive
                        // the checksum.
                        data[index] = 5;
                        data[index + 1] = 0;
                        data[index + 2] = 1;
                        data[index + 3] = 1;
                        // 校验和
                        int count = 0;
                        // As in the unbind frame, the checksum covers the whole buffer while its
                        // own two bytes are still zero, and its low 16 bits are stored.
                        for (int i = 0; i < total; i++) {
                            count += data[i] & 0xff;
                        }
                        byte[] countBytes = ProtocolCodec.intToBytes(count);
                        data[index + 4] = countBytes[2];
                        data[index + 5] = countBytes[3];
                        System.out.println("buildWifiSetPkg. Before toXor " + HexUtil.toHex(data));
                        // XOR and escaping run after the checksum, in the same way as the unbind
                        // frame.
                        byte[] packet = ProtocolCodec.escape(PacketParser.isNotFrameStart(data[0])
                                ? ProtocolCodec.xorPayload(data) : data);
                        DataCallback hubLink = HubLinkHolder.hubLink;
                        if (hubLink != null) {
                            // The network-mode task is registered under seqNum by onData and
                            // completes through the normal ack path.
                            hubLink.onData(hubId, seqNum, packet, networkTask);
                            return;
                        }
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取等待中的Ant设置任务的结果列表
     *
     * @return 符合条件的结果
     */
    public final List<AntSetResult> getAntSetList() {
        // Returns the pending ANT task's result list, or null when no -1 task is pending, it is of
        // another type, or its extraInfo is not a List.
        BaseTaskTag task = requests.get(-1);
        if (task != null && task.accessType == AccessType.SetAntParameter) {
            Object taskResult = task.extraInfo;
            if (taskResult instanceof List) {
                return (List) taskResult;
            }
        }

        return null;
    }

    /**
     * 序号自增，超过0xFFFF归零
     *
     * @return 新的序号
     */
    public final int nextSequence() {
        // The counter is shared by all request builders and stays within 16 bits: starting at 0,
        // the first call returns 1, and the call after 65535 returns 0.
        if (++sequence > 0xFFFF) {
            sequence = 0;
        }
        return sequence;
    }

    /**
     * 初始化连接
     * @param context 上下文
     */
    public final void init(Context context) {
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        // logEnabled holds what config.start reports, and every send path in this class checks it,
        // so init must succeed before any request goes out.
        logEnabled = config.start(applicationContext);
    }
}
