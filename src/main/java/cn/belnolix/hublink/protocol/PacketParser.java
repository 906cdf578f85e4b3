/*
 * Turns a raw byte stream from a hub into typed result objects and hands them to a callback.
 * feedBytes collects incoming chunks as colon-separated hex text until a chunk ends with 0x7F. It
 * then cuts out each 0x7E…0x7F frame, checks its escapes, unescapes it and may XOR it, and
 * verifies the length field and 16-bit checksum before handing it to parseFrame. parseFrame reads
 * the command byte and walks the type-length-value blocks after the 20-byte header, building
 * packet objects that go one at a time to dispatchPacket. dispatchPacket turns each packet into
 * its result type, using earlier packets cached in cacheHolder to derive cadence, speed and skip
 * rate, then passes the result to callback and, for packets flagged for acknowledgement, to
 * hubBase. run, as a Runnable, reports which entries of onlineTimes are recent or stale and can
 * sound an alarm ringtone.
 */
package cn.belnolix.hublink.protocol;

import android.media.Ringtone;

import cn.belnolix.hublink.manager.base.HubLinkBase;
import cn.belnolix.hublink.manager.debug.LogFileManager;
import cn.belnolix.hublink.manager.debug.task.TaskCallback;
import cn.belnolix.hublink.protocol.callback.ResultCallback;
import cn.belnolix.hublink.protocol.common.CommandQueue;
import cn.belnolix.hublink.protocol.common.ProtocolCodec;
import cn.belnolix.hublink.protocol.packet.AbstractPacket902;
import cn.belnolix.hublink.protocol.packet.AckPacket902;
import cn.belnolix.hublink.protocol.packet.AntSetOverPacket902;
import cn.belnolix.hublink.protocol.packet.AntSetResultPacket902;
import cn.belnolix.hublink.protocol.packet.BikePacket902;
import cn.belnolix.hublink.protocol.packet.BleBroadcastPacket902;
import cn.belnolix.hublink.protocol.packet.BleConnectedPacket902;
import cn.belnolix.hublink.protocol.packet.BleDataPacket902;
import cn.belnolix.hublink.protocol.packet.BleSetResultPacket902;
import cn.belnolix.hublink.protocol.packet.CadencePacket902;
import cn.belnolix.hublink.protocol.packet.FecPacket902;
import cn.belnolix.hublink.protocol.packet.FecSimplePacket902;
import cn.belnolix.hublink.protocol.packet.HeartBeatPacket902;
import cn.belnolix.hublink.protocol.packet.HeartRatePacket902;
import cn.belnolix.hublink.protocol.packet.HubWorkReportPacket902;
import cn.belnolix.hublink.protocol.packet.SkipPacket902;
import cn.belnolix.hublink.protocol.packet.SpeedPacket902;
import cn.belnolix.hublink.protocol.packet.WifiScanPacket902;
import cn.belnolix.hublink.protocol.packet.WifiSetPacket902;
import cn.belnolix.hublink.protocol.packet.WifiSetResultPacket902;
import cn.belnolix.hublink.protocol.result.AckResult902;
import cn.belnolix.hublink.protocol.result.AntSetOverResult902;
import cn.belnolix.hublink.protocol.result.AntSetResult902;
import cn.belnolix.hublink.protocol.result.BikeResult902;
import cn.belnolix.hublink.protocol.result.BleBroadcastResult902;
import cn.belnolix.hublink.protocol.result.BleConnectedResult902;
import cn.belnolix.hublink.protocol.result.BleDataResult902;
import cn.belnolix.hublink.protocol.result.BleSetResultResult902;
import cn.belnolix.hublink.protocol.result.CadenceResult902;
import cn.belnolix.hublink.protocol.result.FecResult902;
import cn.belnolix.hublink.protocol.result.HeartBeatResult902;
import cn.belnolix.hublink.protocol.result.HeartRateResult902;
import cn.belnolix.hublink.protocol.result.HubWorkReportResult902;
import cn.belnolix.hublink.protocol.result.Result902;
import cn.belnolix.hublink.protocol.result.SkipResult902;
import cn.belnolix.hublink.protocol.result.SpeedResult902;
import cn.belnolix.hublink.protocol.result.ThirdAntResult902;
import cn.belnolix.hublink.protocol.result.WifiScanResult902;
import cn.belnolix.hublink.protocol.result.WifiSetResult902;
import cn.belnolix.hublink.protocol.result.WifiSetResultResult902;
import cn.belnolix.hublink.transport.net.TransportType;
import cn.belnolix.hublink.utils.DateUtils;
import cn.belnolix.hublink.utils.HexUtil;
import cn.belnolix.hublink.utils.StringUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the parse state for one stream: the pending hex text in buffer, the previous packets per
 * device in cacheHolder, and the last broadcast time. feedBytes, parseFrame and dispatchPacket all
 * read and change this state and take no locks around it.
 */
public class PacketParser<T> implements TaskCallback, Runnable {
    /**
     * Accepted values for the checked field of cadence and speed records in parseFrame. A cadence
     * or speed packet whose field is not 0 to 5 is replaced by null before dispatch, so
     * dispatchPacket does nothing for it.
     */
    public static final List<Integer> VALID_INDEXES;
    /**
     * Receives packets flagged with ack == 1 that also carry callbacks, through handleTaskData,
     * after the result callback has run.
     */
    public HubLinkBase hubBase;
    public boolean enabled;
    /**
     * Played by run when any tracked entry has been silent for ten seconds or more. It is left
     * alone when null or already playing.
     */
    public Ringtone alarmRingtone;
    public ScheduledThreadPoolExecutor scheduler;
    /**
     * Typed as HubLinkBase but used as a ResultCallback in dispatchPacket. It gets every
     * dispatched result, including null when a packet yields no result.
     */
    public HubLinkBase callback;
    public final Vector pending = new Vector();
    /**
     * Bytes received since the last frame start, kept as two-digit hex values joined by colons
     * (for example "7e:01:0a") until a chunk ending in 0x7F arrives. It is cleared after each full
     * scan and on any frame error.
     */
    public final StringBuffer buffer = new StringBuffer();
    /**
     * When true, broadcast records are parsed by parseBroadcast after construction. When false,
     * the raw record goes to the BleBroadcastPacket902 constructor instead.
     */
    public boolean checkEnabled = true;
    /**
     * Keeps the previous bike, cadence, speed and skip packet for each device in pendingData, plus
     * the calculator that turns two consecutive packets into cadence and speed.
     */
    public final HubDataProcessor cacheHolder = new HubDataProcessor();
    public final HashMap pendingMap = new HashMap();
    /**
     * Last-seen times in milliseconds by key, read by run to report which entries are online or
     * offline.
     */
    public final Hashtable onlineTimes = new Hashtable();
    /**
     * Time of the previous broadcast packet in milliseconds, null until the first one arrives.
     */
    public Long lastBroadcastTime = null;

    static {
        new ReentrantLock();
        // contains compares with equals, so a match needs the checked field to box to an Integer
        // with the same value.
        VALID_INDEXES = Arrays.asList(0, 1, 2, 3, 4, 5);
    }

    /**
     * Appends each byte as a two-digit lowercase hex value, colon-separated, and puts a colon
     * first when the buffer already holds text, so successive calls form one continuous list. For
     * example {0x7E, 0x0A} appended to "7e:01" gives "7e:01:7e:0a".
     */
    public static void appendHex(byte[] bytes, StringBuffer stringBuffer) {
        StringBuffer byteBuffer = new StringBuffer();
        for (byte value : bytes) {
            // Masking with 255 maps negative bytes to 0–255, so 0xFF gives "ff" and not a
            // sign-extended value.
            String hex = Integer.toHexString(value & 255);
            // Values below 16 give a single hex digit, and these cases fall through to prepend a
            // zero, so 0x0A becomes "0a".
            switch (hex) {
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "8":
                case "9":
                case "a":
                case "b":
                case "c":
                case "d":
                case "e":
                case "f":
                    byteBuffer.append("0");
            }

            byteBuffer.append(hex);
            byteBuffer.append(" ");
        }

        // The padded values are separated by spaces, so splitting gives one string per byte.
        String[] hexParts = byteBuffer.toString().split(" ");

        if (hexParts.length > 0) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(":");
            }

            int len = hexParts.length;

            for (int i = 0; i < len; ++i) {
                String one = hexParts[i];
                stringBuffer.append(one + ":");
            }
        }

        // The loop always leaves a trailing colon, because split returns at least one element;
        // this removes it.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
    }

    /**
     * True when the first unescaped byte is anything other than 171 (0xAB). feedBytes then runs
     * the frame through xorPayload before reading its header.
     */
    public static boolean isNotFrameStart(byte b) {
        return (b & 255) != 171;
    }

    /**
     * Converts one packet into its result object and fills in counters derived from earlier
     * packets of the same device. It passes the result to callback with the transport, sender and
     * extra values unchanged. A null packet is ignored entirely, with no callback and no ack
     * handling.
     */
    public final void dispatchPacket(TransportType type, Object sender, Object extra, AbstractPacket902 packet) {
        if (packet != null) {
            // Broadcast timing is tracked before conversion. Each broadcast replaces
            // lastBroadcastTime, so the gap measured is always to the previous broadcast, and a
            // gap above 8000 ms only prints a console line.
            if (packet instanceof BleBroadcastPacket902) {
                long now = System.currentTimeMillis();
                if (lastBroadcastTime == null) {
                    lastBroadcastTime = now;
                } else {
                    long elapsed = now - lastBroadcastTime;
                    boolean isTimeOut = elapsed > 8L * 1000L;
                    lastBroadcastTime = now;
                    if (isTimeOut) {
                        System.out.println("aBleBroadcast time out");
                    }
                }
            }

            // Only one branch of the instanceof chain below can run, so at most one of these
            // locals becomes non-null. The later blocks act on whichever one it is.
            Result902 result = null;
            HeartBeatResult902 heartBeatResult = null;
            WifiSetResult902 wifiSetResult = null;
            WifiSetResultResult902 wifiSetResultResult = null;
            WifiScanResult902 wifiScanResult = null;
            HeartRateResult902 heartRateResult = null;
            BikeResult902 bikeResult = null;
            SpeedResult902 speedResult = null;
            SkipResult902 skipResult = null;
            CadenceResult902 cadenceResult = null;
            BleBroadcastResult902 broadcastResult = null;
            HubWorkReportResult902 hubWorkReport = null;

            BleDataResult902 bleDataResult = null;
            BleSetResultResult902 bleSetResult = null;
            BleConnectedResult902 bleConnectedResult = null;
            AntSetOverResult902 antSetOverResult = null;
            AntSetResult902 antSetResult = null;
            AckResult902 ackResult = null;
            FecResult902 fecResult = null;
            ThirdAntResult902 thirdAntResult = null;
            HubDataProcessor processor = this.cacheHolder;
            // Bike packets are cached under the text of deviceId followed by deviceType, so id 42
            // with type 121 gives key "42121". If no bike packet is cached for that key, the
            // result keeps cadence and speed at zero and only the packet is stored. Otherwise the
            // calculator derives both from the current counts and times.
            if (packet instanceof BikePacket902) {
                BikePacket902 bikePacket = (BikePacket902) packet;
                String deviceKey = String.valueOf(bikePacket.deviceId);
                Object obj = processor.pendingData.get(deviceKey + bikePacket.deviceType);
                BikeResult902 eventEntity = new BikeResult902(bikePacket.deviceId, bikePacket.hubId, bikePacket.hubMac, bikePacket.version, bikePacket.rssi, bikePacket.magicData);
                eventEntity.cadence = 0;
                eventEntity.bikeCicleNum = 0;
                eventEntity.speed = 0.0D;
                eventEntity.distance = 0.0D;

                eventEntity.deviceType = bikePacket.deviceType;
                eventEntity.transType = bikePacket.transType;
                eventEntity.dataType = 1;
                eventEntity.bikeRssi = bikePacket.rssi;
                eventEntity.bikeCicleNum = bikePacket.bikeCicleNum;
                // An entry of another packet class under the same key counts as absent and is
                // overwritten here.
                if (!(obj instanceof BikePacket902)) {
                    processor.pendingData.put(deviceKey + bikePacket.deviceType, bikePacket);
                } else {
                    // The calculator receives wall-clock seconds together with the device's own
                    // counters and event times, all as strings.
                    long timestamp = System.currentTimeMillis() / 1000L;
                    HashMap params = new HashMap();
                    params.put("timestamps", String.valueOf(timestamp));
                    params.put("wheelCount", String.valueOf(bikePacket.wheelNum));
                    params.put("wheelTime", String.valueOf(bikePacket.rateTimestamp));
                    params.put("cadenceCount", String.valueOf(bikePacket.bikeCicleNum));
                    params.put("cadenceTime", String.valueOf(bikePacket.cadenceTimestamp));
                    // packetFlag is divided by 100, so a value of 210 gives a factor of 2.1 for
                    // the calculation.
                    double kFactor = bikePacket.packetFlag / 100.0;

                    CadenceSpeedCalculator calculator = processor.calculator;
                    // The calculator is keyed by deviceKey alone, without the deviceType suffix
                    // used for pendingData.
                    HashMap cacheBikePacket = calculator.computeCadenceSpeed(params, deviceKey, kFactor);
                    if (cacheBikePacket.get("cadence") != null) {
                        // The cadence string is parsed as a double and truncated toward zero, so
                        // "87.9" gives 87. A negative value leaves the earlier zero in place.
                        double cadenceValue = Double.valueOf((String) cacheBikePacket.get("cadence"));
                        int cadence = (int) cadenceValue;
                        if (cadenceValue >= 0.0) {
                            eventEntity.cadence = cadence;
                        }
                    }

                    if (cacheBikePacket.get("speed") != null) {
                        // The calculator's speed is multiplied by 3.6, so 2.5 becomes 9.0. A
                        // negative product keeps speed at zero.
                        double speed = Double.valueOf((String) cacheBikePacket.get("speed")) * 3.6D;
                        if (speed >= 0.0) {
                            eventEntity.speed = speed;
                        }
                    }

                    String.valueOf(bikePacket.hubId);
                    String.valueOf(bikePacket.deviceId);
                    // Storing the current packet after the calculation makes it the baseline for
                    // the next packet from this device and type.
                    processor.pendingData.put(deviceKey + bikePacket.deviceType, bikePacket);
                }
                bikeResult = eventEntity;
            } else if (packet instanceof CadencePacket902) {
                CadencePacket902 cadencePacket = (CadencePacket902) packet;
                String deviceKey = String.valueOf(cadencePacket.deviceId);
                Object obj = processor.pendingData.get(deviceKey + cadencePacket.deviceType);
                CadenceResult902 eventEntity = new CadenceResult902(cadencePacket.deviceId, cadencePacket.hubId, cadencePacket.hubMac, cadencePacket.version, cadencePacket.rssi, cadencePacket.magicData);
                eventEntity.cadence = 0;
                eventEntity.bikeCicleNum = 0;
                eventEntity.deviceType = cadencePacket.deviceType;
                eventEntity.transType = cadencePacket.transType;
                eventEntity.dataType = 8;
                eventEntity.rssi3 = cadencePacket.rssi;
                eventEntity.bikeCicleNum = cadencePacket.bikeCicleNum;
                if (!(obj instanceof CadencePacket902)) {
                    processor.pendingData.put(deviceKey + cadencePacket.deviceType, cadencePacket);
                } else {
                    long timestamp = System.currentTimeMillis() / 1000L;
                    HashMap params = new HashMap();
                    params.put("timestamps", String.valueOf(timestamp));
                    params.put("cadenceCount", String.valueOf(cadencePacket.bikeCicleNum));
                    params.put("cadenceTime", String.valueOf(cadencePacket.cadenceTimestamp));
                    // packetFlag divided by 100 gives the factor; for example 150 becomes 1.5.
                    double kFactor = cadencePacket.packetFlag / 100.0d;
                    CadenceSpeedCalculator calculator = processor.calculator;
                    // Only the cadence entry of the returned map is read in this branch.
                    HashMap cacheCadencePacket = calculator.computeCadenceSpeed(params, deviceKey, kFactor);
                    if (cacheCadencePacket.get("cadence") != null) {
                        double cadenceValue = Double.valueOf((String) cacheCadencePacket.get("cadence"));
                        int cadence = (int) cadenceValue;
                        if (cadenceValue >= 0.0D) {
                            eventEntity.cadence = cadence;
                        }
                    }

                    String.valueOf(cadencePacket.hubId);
                    String.valueOf(cadencePacket.deviceId);
                    processor.pendingData.put(deviceKey + cadencePacket.deviceType, cadencePacket);
                }
                cadenceResult = eventEntity;
            } else if (packet instanceof SpeedPacket902) {
                SpeedPacket902 speedPacket = (SpeedPacket902) packet;
                String deviceKey = String.valueOf(speedPacket.deviceId);
                Object obj = processor.pendingData.get(deviceKey + speedPacket.deviceType);
                SpeedResult902 eventEntity = new SpeedResult902(speedPacket.deviceId, speedPacket.hubId, speedPacket.hubMac, speedPacket.version, speedPacket.rssi, speedPacket.magicData);
                eventEntity.speed = 0.0;
                eventEntity.dataType = 9;
                eventEntity.rssi5 = speedPacket.rssi;
                if (!(obj instanceof SpeedPacket902)) {
                    processor.pendingData.put(deviceKey + speedPacket.deviceType, speedPacket);
                } else {
                    long timestamp = System.currentTimeMillis() / 1000L;
                    HashMap params = new HashMap();
                    params.put("timestamps", String.valueOf(timestamp));
                    params.put("wheelCount", String.valueOf(speedPacket.wheelNum));
                    params.put("wheelTime", String.valueOf(speedPacket.rateTimestamp));

                    double kFactor = speedPacket.packetTag / 100.0d;
                    HashMap calculated = processor.calculator.computeCadenceSpeed(params, deviceKey, kFactor);
                    if (calculated.get("speed") != null) {
                        double speed = Double.valueOf((String) calculated.get("speed")) * 3.6d;
                        if (speed >= 0.0d) {
                            eventEntity.speed = speed;
                        }
                    }

                    String.valueOf(speedPacket.hubId);
                    String.valueOf(speedPacket.deviceId);
                    processor.pendingData.put(deviceKey + speedPacket.deviceType, speedPacket);
                }

                speedResult = eventEntity;
            } else if (packet instanceof SkipPacket902) {
                SkipPacket902 skipPacket = (SkipPacket902) packet;
                String deviceKey = String.valueOf(skipPacket.deviceId);
                Object cacheSkipPacket = processor.pendingData.get(deviceKey);
                SkipResult902 eventEntity = new SkipResult902(skipPacket.deviceId, skipPacket.hubId, skipPacket.hubMac, skipPacket.version, skipPacket.rssi, skipPacket.magicData);
                eventEntity.speed = 0.0;
                eventEntity.skipCircleNum = 0;
                eventEntity.dataType = 2;
                eventEntity.skipCircleNum = skipPacket.skipCircleNum;
                if (!(cacheSkipPacket instanceof SkipPacket902)) {
                    processor.pendingData.put(deviceKey, skipPacket);
                } else {
                    SkipPacket902 previousSkipPacket = (SkipPacket902) cacheSkipPacket;

                    // The difference is taken in int arithmetic before the wrap correction below,
                    // so a counter that has rolled over gives a negative value here.
                    int timestampInterval = skipPacket.timestamp - previousSkipPacket.timestamp;
                    // A zero interval would divide by zero, so the result is dropped (null) and
                    // the cached packet stays as it was. callback then receives null for this
                    // packet.
                    if (timestampInterval == 0) {
                        eventEntity = null;
                    } else {
                        // The count change is scaled by 1024, so going from 100 to 110 gives
                        // 10240.0.
                        double countDelta = 1.0D * (double) (skipPacket.skipCircleNum - previousSkipPacket.skipCircleNum) * 1024.0;
                        // the device timestamp wraps around
                        if (timestampInterval < 0) {
                            // Adding 0x10000 undoes the wrap; previous 65530 and current 4 give
                            // -65526 + 65536 = 10.
                            timestampInterval += 0x10000;
                        }

                        // Rounded to one decimal with half-up rounding (mode 4). With the 10240.0
                        // count term and an interval of 512, 10240 / 512 gives 20.0.
                        double skipSpeed = new BigDecimal(countDelta / (double) timestampInterval).setScale(1, 4).doubleValue();
                        // A falling count makes the rate negative; it is clamped to zero rather
                        // than reported.
                        if (skipSpeed < 0.0) {
                            skipSpeed = 0.0;
                        }

                        eventEntity.speed = skipSpeed;
                        processor.pendingData.put(deviceKey, skipPacket);
                    }
                }

                skipResult = eventEntity;
            } else if (packet instanceof HeartRatePacket902) {
                // Heart rate needs no earlier packet. The values are copied straight from the
                // packet, with dataType 0 and subType stored as transType.
                HeartRatePacket902 heartRatePacket = (HeartRatePacket902) packet;
                heartRateResult = new HeartRateResult902(heartRatePacket.deviceId, heartRatePacket.hubId, heartRatePacket.hubMac, heartRatePacket.version, heartRatePacket.rssi, heartRatePacket.magicData);
                heartRateResult.heartRate = 0;
                heartRateResult.heartRate = heartRatePacket.heartRate;
                heartRateResult.deviceType = heartRatePacket.deviceType;
                heartRateResult.transType = heartRatePacket.subType;
                heartRateResult.dataType = 0;
            } else if (packet instanceof AntSetResultPacket902) {
                AntSetResultPacket902 antSetPacket = (AntSetResultPacket902) packet;
                antSetResult = new AntSetResult902(antSetPacket.deviceId, antSetPacket.hubId, antSetPacket.hubMac, antSetPacket.version, antSetPacket.magicData);
                antSetResult.errCode = 0;
                antSetResult.deviceType = 0;
                antSetResult.dataType = 3;
                antSetResult.errCode = antSetPacket.errCode;
                antSetResult.deviceType = antSetPacket.deviceType;
                antSetResult.transType = antSetPacket.transType;
            } else if (packet instanceof BleBroadcastPacket902) {
                // The broadcast result has no device id (null). It maps the packet's deviceStatus
                // to bleFlag and its rssi to rssi2, and keeps the original broadcast bytes.
                BleBroadcastPacket902 broadcastPacket = (BleBroadcastPacket902) packet;
                broadcastResult = new BleBroadcastResult902((Long) null, broadcastPacket.hubId, broadcastPacket.hubMac, broadcastPacket.version, broadcastPacket.magicData);
                broadcastResult.dataType = 4;
                broadcastResult.bleLen = broadcastPacket.bleLen;
                broadcastResult.bleMac = broadcastPacket.bleMac;
                broadcastResult.bleName = broadcastPacket.bleName;
                broadcastResult.uuid = broadcastPacket.uuid;
                broadcastResult.rssi2 = broadcastPacket.rssi;
                broadcastResult.bleFlag = broadcastPacket.deviceStatus;
                broadcastResult.bleBroadcastOrgBytes = broadcastPacket.bleBroadcastOrgBytes;
            } else if (packet instanceof HeartBeatPacket902) {
                // Heartbeat results copy the hub status fields one to one. The packet's magicData
                // is stored both through the constructor and as magicData2.
                HeartBeatPacket902 heartBeatPacket = (HeartBeatPacket902) packet;
                heartBeatResult = new HeartBeatResult902((Long) null, heartBeatPacket.hubId, heartBeatPacket.hubMac, heartBeatPacket.version, heartBeatPacket.magicData);
                heartBeatResult.magicData2 = heartBeatPacket.magicData;
                heartBeatResult.hubPower = heartBeatPacket.hubPower;
                heartBeatResult.sendFrequency = heartBeatPacket.sendFrequency;
                heartBeatResult.hubDataSource = heartBeatPacket.frameFlag;
                heartBeatResult.hubRemarksLen = heartBeatPacket.remarksLen;
                heartBeatResult.hubRemarksBytes = heartBeatPacket.remarksBytes;
                heartBeatResult.limitBleName = heartBeatPacket.limitBleName;
                heartBeatResult.limitUUID = heartBeatPacket.limitUUID;
                heartBeatResult.rssi4 = heartBeatPacket.rssi;
                heartBeatResult.networkSign = heartBeatPacket.networkSign;
                heartBeatResult.ip = heartBeatPacket.ip;
                heartBeatResult.port = heartBeatPacket.port;
                heartBeatResult.softwareLen = heartBeatPacket.hubAliasLen;
                heartBeatResult.softwareInfo = heartBeatPacket.hubAlias;
                heartBeatResult.hardwareLen = heartBeatPacket.hubStatusLen;
                heartBeatResult.hardwareInfo = heartBeatPacket.hubStatusText;
                heartBeatResult.hubConnectMode = heartBeatPacket.hubConnectMode;
                heartBeatResult.hubOnOrOff = heartBeatPacket.hubOnOrOff;
                heartBeatResult.dataType = 5;
            } else if (packet instanceof WifiSetPacket902) {
                // WifiSetResult902 fields are filled from differently named packet fields:
                // wifiSecurity goes into hubPower, the password into softwareInfo and the gateway
                // into hardwareInfo. The map below reads them under those names.
                WifiSetPacket902 wifiSetPacket = (WifiSetPacket902) packet;
                wifiSetResult = new WifiSetResult902((Long) null, wifiSetPacket.hubId, wifiSetPacket.hubMac, wifiSetPacket.version, wifiSetPacket.magicData);
                wifiSetResult.hubIp = wifiSetPacket.hubIp;
                wifiSetResult.wifiRemarksLen = wifiSetPacket.wifiRemarksLen;
                wifiSetResult.wifiRemarks = wifiSetPacket.wifiRemarks;
                wifiSetResult.hubPower = wifiSetPacket.wifiSecurity;
                wifiSetResult.softwareLen = wifiSetPacket.wifiPasswordLen;
                wifiSetResult.softwareInfo = wifiSetPacket.wifiPassword;
                wifiSetResult.hardwareLen = wifiSetPacket.hubGatewayLen;
                wifiSetResult.hardwareInfo = wifiSetPacket.hubGateway;
                wifiSetResult.dataType = 6;
            } else if (packet instanceof WifiSetResultPacket902) {
                WifiSetResultPacket902 wifiSetResultPacket = (WifiSetResultPacket902) packet;
                wifiSetResultResult = new WifiSetResultResult902((Long) null, wifiSetResultPacket.hubId, wifiSetResultPacket.hubMac, wifiSetResultPacket.version, wifiSetResultPacket.magicData);
                wifiSetResultResult.wifiSetResult = wifiSetResultPacket.wifiSetResult;
                wifiSetResultResult.dataType = 7;
            } else if (packet instanceof WifiScanPacket902) {
                // Each wifi scan result carries one page of the list, identified by pktIndex out
                // of totalPktNum; pages are not joined here.
                WifiScanPacket902 wifiScanPacket = (WifiScanPacket902) packet;
                wifiScanResult = new WifiScanResult902((Long) null, wifiScanPacket.hubId, wifiScanPacket.hubMac, wifiScanPacket.version, wifiScanPacket.magicData);
                wifiScanResult.totalPktNum = wifiScanPacket.totalPktNum;
                wifiScanResult.pktIndex = wifiScanPacket.pktIndex;
                wifiScanResult.wifiListData = wifiScanPacket.wifiListData;
            } else if (packet instanceof AckPacket902) {
                // Ack results carry the serial number of the packet the hub is acknowledging, with
                // dataType 11.
                AckPacket902 ackPacket = (AckPacket902) packet;
                ackResult = new AckResult902((Long) null, ackPacket.hubId, ackPacket.hubMac, ackPacket.version, ackPacket.magicData);
                ackResult.ackPacketSerialNumber = ackPacket.ackPacketSerialNumber;
                ackResult.dataType = 11;
            } else if (packet instanceof FecPacket902) {
                // FEC values come straight from the packet. fecStatus is stored in
                // fecSpeedAverage, which the map below reports under the key fecCalorie.
                FecPacket902 fecPacket = (FecPacket902) packet;
                fecResult = new FecResult902(fecPacket.deviceId, fecPacket.hubId, fecPacket.hubMac, fecPacket.version, fecPacket.rssi, fecPacket.magicData);
                fecResult.fecCadence = 0;
                fecResult.fecSumPower = 0;
                fecResult.fecInstantPower = 0;
                fecResult.fecMetabolism = 0.0D;
                fecResult.calorieBurn = 0.0D;
                fecResult.fecSpeedAverage = 0.0D;
                fecResult.fecSpeed = 0.0D;
                fecResult.heartRate = 0;
                fecResult.deviceType = fecPacket.deviceType;
                fecResult.transType = fecPacket.subType;
                fecResult.fecSumPower = fecPacket.fecSumPower;
                fecResult.fecInstantPower = fecPacket.fecInstantPower;
                fecResult.fecCadence = fecPacket.fecCadence;
                fecResult.fecMetabolism = fecPacket.fecMetabolism;
                fecResult.calorieBurn = fecPacket.calorieBurn;
                fecResult.fecSpeedAverage = fecPacket.fecStatus;
                fecResult.fecSpeed = fecPacket.fecSpeed;
                fecResult.heartRate = fecPacket.heartRate;
                fecResult.dataType = 10;
                String.valueOf(fecPacket.hubId);
                String.valueOf(fecPacket.deviceId);
            } else if (packet instanceof FecSimplePacket902) {
                // Records with an unlisted type byte arrive here. The raw record bytes are kept in
                // data, subType goes into dataLength, and dataType 10 matches FecResult902.
                FecSimplePacket902 fecSimplePacket = (FecSimplePacket902) packet;
                thirdAntResult = new ThirdAntResult902(fecSimplePacket.deviceId, fecSimplePacket.hubId, fecSimplePacket.hubMac, fecSimplePacket.version, fecSimplePacket.rssi, fecSimplePacket.magicData);
                thirdAntResult.deviceType = fecSimplePacket.deviceType;
                thirdAntResult.dataLength = fecSimplePacket.subType;
                thirdAntResult.dataType = 10;
                thirdAntResult.data = fecSimplePacket.fecData;
            } else if (packet instanceof AntSetOverPacket902) {
                // Marks the end of an ANT setting exchange. The upload status is copied, and
                // dataType 3 is reused.
                AntSetOverPacket902 antSetOverPacket = (AntSetOverPacket902) packet;
                antSetOverResult = new AntSetOverResult902((Long) null, antSetOverPacket.hubId, antSetOverPacket.hubMac, antSetOverPacket.version, antSetOverPacket.magicData);
                antSetOverResult.dataType = 3;
                antSetOverResult.uploadStatus = antSetOverPacket.uploadStatus;
            } else if (packet instanceof BleConnectedPacket902) {
                // One result for each 5-byte connected-device record that parseFrame splits out.
                BleConnectedPacket902 bleConnectedPacket = (BleConnectedPacket902) packet;
                bleConnectedResult = new BleConnectedResult902(bleConnectedPacket.deviceId, bleConnectedPacket.hubId, bleConnectedPacket.hubMac, bleConnectedPacket.version, bleConnectedPacket.magicData);
                bleConnectedResult.connectResult = bleConnectedPacket.connectResult;
                bleConnectedResult.dataType = 12;
            } else if (packet instanceof BleSetResultPacket902) {
                BleSetResultPacket902 bleSetResultPacket = (BleSetResultPacket902) packet;
                bleSetResult = new BleSetResultResult902(bleSetResultPacket.deviceId, bleSetResultPacket.hubId, bleSetResultPacket.hubMac, bleSetResultPacket.version, bleSetResultPacket.magicData);
                bleSetResult.uuid = bleSetResultPacket.uuid;
                bleSetResult.bleSetResult = bleSetResultPacket.bleSetResult;
                bleSetResult.dataType = 13;
            } else if (packet instanceof BleDataPacket902) {
                BleDataPacket902 bleDataPacket = (BleDataPacket902) packet;
                bleDataResult = new BleDataResult902(bleDataPacket.deviceId, bleDataPacket.hubId, bleDataPacket.hubMac, bleDataPacket.version, bleDataPacket.magicData);
                bleDataResult.uuid = bleDataPacket.uuid;
                bleDataResult.bleMessage = bleDataPacket.bleMessage;
                bleDataResult.dataType = 14;
            } else if (packet instanceof HubWorkReportPacket902) {
                // Work reports are converted by HubDataProcessor.toHubWorkReport rather than field
                // by field here.
                hubWorkReport = HubDataProcessor.toHubWorkReport((HubWorkReportPacket902) packet);
            }

            // Heart rate results are also stored in the static sessionMap under "heartrate" plus
            // the device id, which is shared by every parser instance.
            if (heartRateResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("deviceNumber", "" + heartRateResult.deviceId);
                dataMap.put("dataType", "" + heartRateResult.dataType);
                dataMap.put("heartRate", "" + heartRateResult.heartRate);
                HeartRateResult902 cachedHeartRate = (HeartRateResult902) HubDataProcessor.sessionMap.get("heartrate" + heartRateResult.deviceId);
                // markTime is set before the comparison, so a stored entry always carries the time
                // it was received.
                heartRateResult.markTime = System.currentTimeMillis();
                // keep the reading with the strongest signal per device
                if (cachedHeartRate != null) {
                    // Only a strictly stronger signal replaces the stored reading: -60 replaces
                    // -70, but an equal -70 keeps the older entry.
                    if (heartRateResult.rssi > cachedHeartRate.rssi) {
                        HubDataProcessor.sessionMap.put("heartrate" + heartRateResult.getDeviceId(), heartRateResult);
                    }
                } else {
                    HubDataProcessor.sessionMap.put("heartrate" + heartRateResult.getDeviceId(), heartRateResult);
                }

                result = heartRateResult;
            }

            // Each block below gathers the result's values as strings in a map, then selects that
            // result for delivery.
            if (bikeResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("deviceNumber", "" + bikeResult.getDeviceId());
                dataMap.put("dataType", "" + bikeResult.dataType);
                dataMap.put("cadence", "" + bikeResult.cadence);
                dataMap.put("speed", "" + bikeResult.speed);
                dataMap.put("bikeCicleNum", "" + bikeResult.bikeCicleNum);
                result = bikeResult;
            }

            if (cadenceResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("deviceNumber", "" + cadenceResult.getDeviceId());
                dataMap.put("dataType", "" + cadenceResult.dataType);
                dataMap.put("cadence", "" + cadenceResult.getCadence());
                dataMap.put("bikeCicleNum", "" + cadenceResult.getBikeCicleNum());
                result = cadenceResult;
            }

            if (speedResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("deviceNumber", "" + speedResult.getDeviceId());
                dataMap.put("dataType", "" + speedResult.dataType);
                dataMap.put("speed", "" + speedResult.getSpeed());
                result = speedResult;
            }

            if (skipResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("deviceNumber", "" + skipResult.getDeviceId());
                dataMap.put("dataType", "" + skipResult.dataType);
                dataMap.put("speed", "" + skipResult.getSpeed());
                dataMap.put("skipCicleNum", "" + skipResult.getSkipCircleNum());
                result = skipResult;
            }

            // Setting results are also logged to the console through the shared CommandQueue,
            // which is created here on first use. The line gives the hub id, the device id, and
            // whether errCode came back as 0 (success) or anything else (failure).
            if (antSetResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("errCode", "" + antSetResult.errCode);
                dataMap.put("deviceId", "" + antSetResult.getDeviceId());
                dataMap.put("hubId", "" + antSetResult.getHubId());
                dataMap.put("deviceType", "" + antSetResult.getDeviceType());

                if (CommandQueue.instance == null) {
                    CommandQueue.instance = new CommandQueue();
                }
                CommandQueue.instance.logToConsole(DateUtils.formatNow() + " 【结果】 HubId为 " + antSetResult.getHubId() + " ，的 deviceId：" + antSetResult.getDeviceId() + "设置结果：" + (antSetResult.errCode == 0 ? "设置成功!" : "设置失败!"));

                result = antSetResult;
            }

            // The broadcast's bleFlag is put under the key heartRate in this map.
            if (broadcastResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("bleMac", "" + broadcastResult.getBleMac());
                dataMap.put("uuid", "" + broadcastResult.getUuid());
                dataMap.put("bleName", "" + broadcastResult.getBleName());
                dataMap.put("deviceId", "" + broadcastResult.getDeviceId());
                dataMap.put("heartRate", "" + broadcastResult.getBleFlag());
                result = broadcastResult;
            }

            if (heartBeatResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("hubId", "" + heartBeatResult.getHubId());
                dataMap.put("hubMac", "" + heartBeatResult.hubMac);
                dataMap.put("version", "" + heartBeatResult.getVersion());
                dataMap.put("hubPower", "" + heartBeatResult.getHubPower());
                dataMap.put("sendFrequency", "" + heartBeatResult.getSendFrequency());
                dataMap.put("hubDataSource", "" + heartBeatResult.getHubDataSource());
                dataMap.put("hubRemarksLen", "" + heartBeatResult.getHubRemarksLen());
                // Remark bytes are shown as hex text, and missing remarks become an empty string.
                byte[] remarksBytes = heartBeatResult.hubRemarksBytes;
                if (remarksBytes == null) {
                    dataMap.put("hubRemarks", "");
                } else {
                    dataMap.put("hubRemarks", HexUtil.toHex(remarksBytes));
                }

                // An empty or missing limit name or UUID is stored as an empty string.
                String limitBleName = StringUtil.isEmpty(heartBeatResult.limitBleName) ? "" : heartBeatResult.limitBleName;
                dataMap.put("limitBleName", limitBleName);
                String limitUuid = StringUtil.isEmpty(heartBeatResult.limitUUID) ? "" : heartBeatResult.limitUUID;
                dataMap.put("limitUUID", limitUuid);
                dataMap.put("rssi", "" + heartBeatResult.getRssi());
                dataMap.put("networkSign", "" + heartBeatResult.getNetworkSign());
                dataMap.put("ip", "" + heartBeatResult.getIp());
                dataMap.put("port", "" + heartBeatResult.getPort());
                dataMap.put("softwareInfo", heartBeatResult.getSoftwareInfo());
                dataMap.put("hardwareInfo", heartBeatResult.getHardwareInfo());
                String.valueOf(heartBeatResult.getHubId());
                result = heartBeatResult;
            }

            if (wifiSetResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("hubId", "" + wifiSetResult.getHubId());
                dataMap.put("hubMac", "" + wifiSetResult.hubMac);
                dataMap.put("softwareInfo", wifiSetResult.getSoftwareInfo());
                dataMap.put("hardwareInfo", wifiSetResult.getHardwareInfo());
                dataMap.put("hubPower", "" + wifiSetResult.getHubPower());
                dataMap.put("wifiRemarks", "" + wifiSetResult.getWifiRemarks());
                String.valueOf(wifiSetResult.getHubId());
                result = wifiSetResult;
            }

            if (wifiSetResultResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("hubId", "" + wifiSetResultResult.getHubId());
                dataMap.put("hubMac", "" + wifiSetResultResult.hubMac);
                dataMap.put("wifiSetResult", "" + wifiSetResultResult.getWifiSetResult());
                String.valueOf(wifiSetResultResult.getHubId());
                result = wifiSetResultResult;
            }

            if (wifiScanResult != null) {
                result = wifiScanResult;
            }

            if (fecResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("hubId", "" + fecResult.getHubId());
                dataMap.put("hubMac", "" + fecResult.hubMac);
                dataMap.put("deviceId", "" + fecResult.getDeviceId());
                dataMap.put("deviceType", "" + fecResult.getDeviceType());
                dataMap.put("transType", "" + fecResult.getTransType());
                dataMap.put("heartRate", "" + fecResult.getHeartRate());
                dataMap.put("fecSpeed", "" + fecResult.getFecSpeed());
                dataMap.put("fecMetabolism", "" + fecResult.getFecMetabolism());
                dataMap.put("calorieBurn", "" + fecResult.getCalorieBurn());
                dataMap.put("fecCalorie", "" + fecResult.getFecSpeedAverage());
                dataMap.put("fecCadence", "" + fecResult.getFecCadence());
                dataMap.put("fecSumPower", "" + fecResult.getFecSumPower());
                dataMap.put("fecInstantPower", "" + fecResult.getFecInstantPower());
                result = fecResult;
            }

            if (thirdAntResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("hubId", "" + thirdAntResult.getHubId());
                dataMap.put("hubMac", "" + thirdAntResult.hubMac);
                dataMap.put("deviceId", "" + thirdAntResult.getDeviceId());
                dataMap.put("deviceType", "" + thirdAntResult.getDeviceType());
                dataMap.put("transType", "" + thirdAntResult.getDataLength());
                dataMap.put("antPageBytes", "" + thirdAntResult.getData());
                result = thirdAntResult;
            }

            // Receipt of an ack is logged to the console with the hub id and the acknowledged
            // serial number, using the same lazily created CommandQueue.
            if (ackResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("ackPacketSerialNumber", "" + ackResult.ackPacketSerialNumber);
                String.valueOf(ackResult.getHubId());

                if (CommandQueue.instance == null) {
                    CommandQueue.instance = new CommandQueue();
                }
                CommandQueue.instance.logToConsole(DateUtils.formatNow() + " 【发送】hubId为" + ackResult.getHubId() + " 的设置数据包下发已收到应答包 ，包序号为：" + ackResult.ackPacketSerialNumber);

                result = ackResult;
            }

            // The end-of-setting packet is logged to the console with its hub id.
            if (antSetOverResult != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("uploadStatus", "" + antSetOverResult.getUploadStatus());

                if (CommandQueue.instance == null) {
                    CommandQueue.instance = new CommandQueue();
                }
                CommandQueue.instance.logToConsole(DateUtils.formatNow() + " 【结束】hubId为" + antSetOverResult.getHubId() + " 的设置数据包下发已收到设置结束包");

                String.valueOf(antSetOverResult.getHubId());
                result = antSetOverResult;
            }

            // BLE data, setting and connection results take precedence over result, and a work
            // report overrides all of them. Since at most one result is built per call, this
            // simply picks that one or null.
            Result902 finalResult;
            if (bleDataResult != null) {
                finalResult = bleDataResult;
            } else if (bleSetResult != null) {
                finalResult = bleSetResult;
            } else {
                finalResult = bleConnectedResult != null ? bleConnectedResult : result;
            }

            if (hubWorkReport != null) {
                HashMap dataMap = new HashMap(16);
                dataMap.put("temperature", "" + hubWorkReport.getTemperature());
                dataMap.put("humidity", "" + hubWorkReport.getHumidity());
                dataMap.put("armbandCount", "" + hubWorkReport.getArmbandCount());
                dataMap.put("workTime", "" + hubWorkReport.getWorkTime());
                dataMap.put("reportSumCount", "" + hubWorkReport.getReportSumCount());
                dataMap.put("unReportSumTime", "" + hubWorkReport.getUnReportSumTime());
                finalResult = hubWorkReport;
            }

            // The sender object is stored on the result as well as passed to onResult.
            if (finalResult != null) {
                finalResult.sender = sender;
            }

            ResultCallback resultCallback = this.callback;
            // The callback runs for every non-null packet, even when no result was built (for
            // example a skip packet with a zero interval), so it receives null in that case.
            if (resultCallback != null) {
                resultCallback.onResult(type, sender, extra, finalResult);
            }

            // Packets flagged ack == 1 that carry callbacks reach hubBase only after the result
            // callback has returned.
            if (packet.ack == 1 && packet.callbacks != null && this.hubBase != null) {
                this.hubBase.handleTaskData(type, sender, extra, packet);
            }
        }
    }

    /**
     * Rebuilds frames from chunks that may split a frame or hold several. Bytes collect in buffer
     * until a chunk ends with 0x7F. The whole buffer is then scanned for 0x7E…0x7F frames, each is
     * checked and passed to parseFrame, and the buffer is cleared. Null or empty chunks are
     * ignored, and any exception clears the buffer.
     */
    public final void feedBytes(TransportType type, Object sender, Object extra, byte[] bytes) {
        StringBuffer byteBuffer = this.buffer;
        boolean isStartFlag;
        if (bytes != null && bytes.length != 0) {
            try {
                byte[] startByte;
                // This trimming applies only between frames. A chunk that continues a buffered
                // frame is taken as it is, even if it does not start with 0x7E.
                if (byteBuffer.length() == 0 && (bytes[0] & 255) != 126) {
                    // drop everything before the first frame start byte
                    int i = 0;
                    int byteLens = bytes.length;
                    while (true) {
                        // If the chunk has no start byte, i goes back to 0 and the check below
                        // drops the whole chunk.
                        if (i >= byteLens) {
                            i = 0;
                            break;
                        }
                        if (bytes[i] == 126) {
                            break;
                        }
                        ++i;
                    }

                    // When a start byte is found past index 0, the bytes from it onward are
                    // handled below as if the chunk had begun with that start byte.
                    if (i == 0) {
                        return;
                    }
                    // Trims the leading bytes: a start byte at index 4 of a 10-byte chunk keeps
                    // the last 6 bytes.
                    startByte = new byte[bytes.length - i];
                    System.arraycopy(bytes, i, startByte, 0, bytes.length - i);
                    bytes = startByte;
                }

                // A chunk ending with 0x7F completes what is buffered. Chunks that end otherwise
                // fall through to be stored for later.
                if ((bytes[bytes.length - 1] & 255) == 127) {
                    appendHex(bytes, byteBuffer);
                    // The hex text is turned back into bytes so the whole buffered stream can be
                    // scanned in one pass.
                    byte[] allBytes = ProtocolCodec.hexToBytes(byteBuffer.toString());
                    boolean needEnd = false;
                    int frameStart = 0;
                    int count = allBytes.length;

                    // frames are delimited by 0x7E ... 0x7F
                    for (int j = 0; j < count; ++j) {
                        byte current = allBytes[j];
                        // Each 0x7E restarts the frame, so stray bytes before the last start byte
                        // are skipped. A 0x7F with no start byte before it is ignored.
                        if (current == 126) {
                            needEnd = true;
                            frameStart = j;
                        }

                        if (current == 127 && needEnd) {
                            int frameSpan = j - frameStart;
                            // frameBytes includes both delimiters; frameContent is the content
                            // between them, for example start 3 and end 30 give 28 content bytes.
                            byte[] frameBytes = new byte[frameSpan + 1];
                            System.arraycopy(allBytes, frameStart, frameBytes, 0, frameSpan + 1);
                            byte[] frameContent = new byte[frameSpan - 1];
                            System.arraycopy(frameBytes, 1, frameContent, 0, frameSpan - 1);

                            // Content shorter than 25 bytes is skipped without clearing anything,
                            // and scanning goes on with the next frame.
                            if (frameContent.length >= 25) {
                                boolean invalidEscape = false;
                                for (int k = 0; k < frameContent.length; ++k) {
                                    // 0x7D (125) is the escape byte. Each one must be followed by
                                    // 1, 2 or 3; a trailing escape or any other following byte
                                    // rejects the frame.
                                    if (frameContent[k] != 125) {
                                        continue;
                                    }
                                    if (k + 1 >= frameContent.length) {
                                        invalidEscape = true;
                                        break;
                                    }
                                    byte next = frameContent[k + 1];
                                    if (next != 1 && next != 2 && next != 3) {
                                        invalidEscape = true;
                                        break;
                                    }
                                }

                                // A bad escape clears the buffer and returns, so frames later in
                                // the same buffer are discarded too.
                                if (invalidEscape) {
                                    byteBuffer.setLength(0);
                                    return;
                                }

                                byte[] unescaped = ProtocolCodec.unescape(frameContent);
                                // Checked after unescaping: a first byte other than 0xAB sends the
                                // frame through xorPayload.
                                if (isNotFrameStart(unescaped[0])) {
                                    unescaped = ProtocolCodec.xorPayload(unescaped);
                                }

                                // The two-byte length field at offsets 8 and 9 must equal the
                                // unescaped frame length; a 40-byte frame must carry 40. On a
                                // mismatch the buffer is dropped along with any later frames.
                                int pktLengthField = ProtocolCodec.bytesToInt(unescaped[8], unescaped[9]);
                                if (pktLengthField != unescaped.length) {
                                    byteBuffer.setLength(0);
                                    return;
                                }

                                // The checksum is the sum of all bytes except the last two, kept
                                // to 16 bits and compared with those two read as a big-endian
                                // value. A sum of 0x12345 must be followed by 0x23 0x45.
                                int sum = 0;

                                for (int i = 0; i < unescaped.length - 2; ++i) {
                                    sum += unescaped[i] & 255;
                                }

                                boolean checkOk = (sum & '\uffff') == ((unescaped[unescaped.length - 2] & 255) << 8) + (unescaped[unescaped.length - 1] & 255);
                                if (!checkOk) {
                                    byteBuffer.setLength(0);
                                    return;
                                }

                                // Only frames that pass every check reach parseFrame, in the order
                                // they appear in the buffer.
                                this.parseFrame(type, sender, extra, unescaped);
                            }
                            // Resetting needEnd means a second 0x7F counts only after a new 0x7E.
                            needEnd = false;
                        }
                    }

                    // After a full scan, any incomplete trailing frame is discarded with the
                    // buffer.
                    byteBuffer.setLength(0);
                    return;
                }

                // A chunk that starts with 0x7E but has no closing 0x7F starts a new frame and
                // discards whatever was buffered before. Other chunks are appended as
                // continuations.
                isStartFlag = (bytes[0] & 255) == 126;
                if (isStartFlag) {
                    byteBuffer.setLength(0);
                }

                appendHex(bytes, byteBuffer);
            } catch (Exception e) {
                e.printStackTrace();
                byteBuffer.setLength(0);
            }
        }
    }

    /**
     * Splits a verified frame into packets. The command byte selects how the payload is read. The
     * payload is a series of blocks, each a type byte, a two-byte big-endian length and that many
     * value bytes. Each recognised block becomes one or more packets passed to dispatchPacket in
     * order. An unknown block type, or a length that runs past the checksum, stops the whole
     * frame, but packets already dispatched stay dispatched.
     */
    public final void parseFrame(TransportType type, Object sender, Object extra, byte[] bytes) {
        // Rejects frames under 25 bytes, or whose length field at offsets 8–9 disagrees with the
        // array length, matching the checks in feedBytes.
        if (bytes.length < 25) {
            return;
        }
        if (ProtocolCodec.bytesToInt(bytes[8], bytes[9]) != bytes.length) {
            return;
        }

        // payload without the 20-byte header and the 2-byte checksum
        int dataLength = bytes.length - 22;
        // Offset 19 is the last header byte, so the first block starts right after it at offset
        // 20.
        int cmd = bytes[19] & 255;
        HexUtil.bytesToInt(bytes[5], bytes[6]);
        int handlePos = 20;
        int currentHandledLength = 0;

        int realLength;
        int dataStart;
        byte[] data;
        int dataType;
        switch (cmd) {
            case 1:
                // currentHandledLength counts the three header bytes plus the value bytes of each
                // block. Blocks of 30 and 4 value bytes therefore fill a 40-byte payload exactly
                // (33 + 7 = 40).
                while (currentHandledLength < dataLength) {
                    dataType = bytes[handlePos] & 255;
                    realLength = ((bytes[handlePos + 1] & 255) << 8) + (bytes[handlePos + 2] & 255);
                    dataStart = handlePos + 3;
                    // A block must end before the two checksum bytes. A length of 50 starting at
                    // offset 23 in a 60-byte frame exceeds the 35 bytes available and ends
                    // parsing.
                    if (realLength > bytes.length - 2 - dataStart) {
                        return;
                    }
                    handlePos = dataStart + realLength;
                    currentHandledLength += realLength + 3;
                    if (dataType == 1) {
                        byte[] dataBytes = new byte[realLength];
                        System.arraycopy(bytes, dataStart, dataBytes, 0, realLength);
                        int pos = 0;
                        // recordEnd tracks where the next record would end, so only whole 15-byte
                        // records are read. A 40-byte block gives two records and leaves 10 bytes
                        // unread.
                        int recordEnd = 15;

                        // sensor data comes in fixed 15-byte records
                        while (recordEnd <= realLength) {
                            byte[] sensorRecord = new byte[15];
                            System.arraycopy(dataBytes, pos, sensorRecord, 0, 15);
                            pos += 15;
                            recordEnd += 15;
                            AbstractPacket902 packet;

                            // The first record byte selects the packet class. Types 17, 19, 20 and
                            // 21 all map to FecPacket902, and any unlisted value maps to
                            // FecSimplePacket902, so every record yields a packet except rejected
                            // cadence and speed records.
                            switch (sensorRecord[0] & 255) {
                                case 5:
                                    packet = new SkipPacket902(bytes, sensorRecord);
                                    break;
                                case 17:
                                case 19:
                                case 20:
                                case 21:
                                    packet = new FecPacket902(bytes, sensorRecord);
                                    break;
                                case 120:
                                    packet = new HeartRatePacket902(bytes, sensorRecord);
                                    break;
                                case 121:
                                    packet = new BikePacket902(bytes, sensorRecord);
                                    break;
                                case 122: {
                                    CadencePacket902 cadencePacket = new CadencePacket902(bytes, sensorRecord);
                                    // Cadence and speed packets whose checked field is outside 0–5
                                    // become null, which dispatchPacket ignores.
                                    if (VALID_INDEXES.contains(cadencePacket.cadenceValue)) {
                                        packet = cadencePacket;
                                    } else {
                                        packet = null;
                                    }
                                    break;
                                }
                                case 123: {
                                    SpeedPacket902 speedPacket = new SpeedPacket902(bytes, sensorRecord);
                                    if (VALID_INDEXES.contains(speedPacket.cadence)) {
                                        packet = speedPacket;
                                    } else {
                                        packet = null;
                                    }
                                    break;
                                }
                                default:
                                    packet = new FecSimplePacket902(bytes, sensorRecord);
                                    break;
                            }

                            // Records are dispatched one by one as they are parsed, so a later bad
                            // block cannot undo earlier ones.
                            this.dispatchPacket(type, sender, extra, packet);
                        }
                    } else {
                        AbstractPacket902 antPacket;
                        // Block types 2 and 3 carry ANT setting-result and setting-end packets;
                        // any other type ends parsing of the frame.
                        if (dataType == 2) {
                            data = new byte[realLength];
                            System.arraycopy(bytes, dataStart, data, 0, realLength);
                            antPacket = new AntSetResultPacket902(bytes, data);
                        } else {
                            if (dataType != 3) {
                                return;
                            }
                            data = new byte[realLength];
                            System.arraycopy(bytes, dataStart, data, 0, realLength);
                            antPacket = new AntSetOverPacket902(bytes, data);
                        }
                        this.dispatchPacket(type, sender, extra, antPacket);
                    }
                }
                break;
            case 2:
                // BLE frames: type 1 holds broadcast records, 2 connected devices, 3 a setting
                // result and 4 data. Any other type stops the frame.
                while (currentHandledLength < dataLength) {
                    dataType = bytes[handlePos] & 255;
                    realLength = ((bytes[handlePos + 1] & 255) << 8) + (bytes[handlePos + 2] & 255);
                    dataStart = handlePos + 3;
                    if (realLength > bytes.length - 2 - dataStart) {
                        return;
                    }
                    handlePos = dataStart + realLength;
                    currentHandledLength += realLength + 3;
                    if (dataType == 1) {
                        data = new byte[realLength];
                        System.arraycopy(bytes, dataStart, data, 0, realLength);
                        int handledRecordBytes = 0;
                        int recordPos = 0;
                        // each broadcast record starts with its own length byte
                        while (handledRecordBytes < realLength) {
                            // The length byte does not count itself, so a record starting with 3
                            // is 4 bytes long; data [3,a,b,c,2,d,e] gives records of 4 and 3
                            // bytes. A record that runs past the block ends parsing.
                            int recordLength = (data[recordPos] & 255) + 1;
                            if (recordLength > realLength - recordPos) {
                                return;
                            }
                            byte[] record = new byte[recordLength];
                            System.arraycopy(data, recordPos, record, 0, recordLength);
                            recordPos += recordLength;
                            handledRecordBytes += recordLength;
                            boolean checkFlag = this.checkEnabled;
                            // With checkEnabled set, the constructor gets null and parseBroadcast
                            // reads the record with the flag; otherwise the record goes straight
                            // to the constructor.
                            BleBroadcastPacket902 broadcastPacket = new BleBroadcastPacket902(bytes, checkFlag ? null : record);
                            if (checkFlag) {
                                broadcastPacket.parseBroadcast(checkFlag, record);
                            }
                            this.dispatchPacket(type, sender, extra, broadcastPacket);
                        }
                    } else if (dataType == 2) {
                        data = new byte[realLength];
                        System.arraycopy(bytes, dataStart, data, 0, realLength);
                        // The first byte counts the 5-byte records, which must fit in the rest of
                        // the block: a count of 3 needs at least 16 bytes in total. An empty block
                        // also stops parsing.
                        if (realLength < 1 || (data[0] & 255) * 5 > realLength - 1) {
                            return;
                        }
                        int connectedCount = data[0] & 255;
                        int recordPos = 1;
                        for (int index = 0; index < connectedCount; index++) {
                            byte[] record = new byte[5];
                            System.arraycopy(data, recordPos, record, 0, 5);
                            recordPos += 5;
                            this.dispatchPacket(type, sender, extra, new BleConnectedPacket902(bytes, record));
                        }
                    } else if (dataType == 3) {
                        data = new byte[realLength];
                        System.arraycopy(bytes, dataStart, data, 0, realLength);
                        this.dispatchPacket(type, sender, extra, new BleSetResultPacket902(bytes, data));
                    } else {
                        if (dataType != 4) {
                            return;
                        }
                        data = new byte[realLength];
                        System.arraycopy(bytes, dataStart, data, 0, realLength);
                        this.dispatchPacket(type, sender, extra, new BleDataPacket902(bytes, data));
                    }
                }
                break;
            case 3:
                // Wifi frames: block types 1, 2 and 3 give setting, setting-result and scan
                // packets. The value is copied before the type is checked, and any other type
                // stops the frame.
                while (currentHandledLength < dataLength) {
                    dataType = bytes[handlePos] & 255;
                    realLength = ((bytes[handlePos + 1] & 255) << 8) + (bytes[handlePos + 2] & 255);
                    dataStart = handlePos + 3;
                    if (realLength > bytes.length - 2 - dataStart) {
                        return;
                    }
                    handlePos = dataStart + realLength;
                    currentHandledLength += realLength + 3;
                    data = new byte[realLength];
                    System.arraycopy(bytes, dataStart, data, 0, realLength);
                    AbstractPacket902 wifiPacket;
                    if (dataType == 1) {
                        wifiPacket = new WifiSetPacket902(bytes, data);
                    } else if (dataType == 2) {
                        wifiPacket = new WifiSetResultPacket902(bytes, data);
                    } else {
                        if (dataType != 3) {
                            return;
                        }
                        wifiPacket = new WifiScanPacket902(bytes, data);
                    }

                    this.dispatchPacket(type, sender, extra, wifiPacket);
                }
                break;
            case 4:
                // Heartbeat frames accept only type-1 blocks, and each one yields a
                // HeartBeatPacket902.
                while (currentHandledLength < dataLength) {
                    dataType = bytes[handlePos] & 255;
                    realLength = ((bytes[handlePos + 1] & 255) << 8) + (bytes[handlePos + 2] & 255);
                    dataStart = handlePos + 3;
                    if (realLength > bytes.length - 2 - dataStart) {
                        return;
                    }
                    handlePos = dataStart + realLength;
                    currentHandledLength += realLength + 3;
                    if (dataType != 1) {
                        return;
                    }
                    data = new byte[realLength];
                    System.arraycopy(bytes, dataStart, data, 0, realLength);
                    this.dispatchPacket(type, sender, extra, new HeartBeatPacket902(bytes, data));
                }
                break;
            case 5:
                // Work-report frames take type-1 blocks only, and each becomes a
                // HubWorkReportPacket902.
                while (currentHandledLength < dataLength) {
                    dataType = bytes[handlePos] & 255;
                    realLength = ((bytes[handlePos + 1] & 255) << 8) + (bytes[handlePos + 2] & 255);
                    dataStart = handlePos + 3;
                    if (realLength > bytes.length - 2 - dataStart) {
                        return;
                    }
                    handlePos = dataStart + realLength;
                    currentHandledLength += realLength + 3;
                    if (dataType != 1) {
                        return;
                    }
                    data = new byte[realLength];
                    System.arraycopy(bytes, dataStart, data, 0, realLength);
                    this.dispatchPacket(type, sender, extra, new HubWorkReportPacket902(bytes, data));
                }
                break;
            case 100:
                // Command 100 frames hold acknowledgements, and each type-1 block becomes an
                // AckPacket902. Frames with any other command are skipped without error.
                while (currentHandledLength < dataLength) {
                    dataType = bytes[handlePos] & 255;
                    realLength = ((bytes[handlePos + 1] & 255) << 8) + (bytes[handlePos + 2] & 255);
                    dataStart = handlePos + 3;
                    if (realLength > bytes.length - 2 - dataStart) {
                        return;
                    }
                    handlePos = dataStart + realLength;
                    currentHandledLength += realLength + 3;
                    if (dataType != 1) {
                        return;
                    }
                    data = new byte[realLength];
                    System.arraycopy(bytes, dataStart, data, 0, realLength);
                    this.dispatchPacket(type, sender, extra, new AckPacket902(bytes, data));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one status report over onlineTimes. Entries seen within 5 seconds are listed as
     * online, entries silent for 10 seconds or more as offline, and entries in between are not
     * listed. If any entry is offline, the alarm ringtone plays unless it is missing or already
     * playing. The report is then written to the log file.
     */
    @Override
    public final void run() {

        StringBuffer sb = new StringBuffer("周期性检测蓝牙/Ant设备是否在线开始。\n");

        // Set once any entry crosses the 10-second mark; entries between 5 and 10 seconds do not
        // set it.
        boolean anyOffline = false;
        Hashtable map = onlineTimes;
        for (String key : (Set<String>) map.keySet()) {
            Long lastTime = (Long) map.get(key);

            if (lastTime == null) {
                continue;
            }
            // Example: an entry last seen 7000 ms ago is neither online nor offline and adds
            // nothing to the report.
            long desTime = System.currentTimeMillis() - lastTime;
            if (desTime <= 5 * 1000) {
                sb.append(key + "在线\n");
                continue;
            }
            if (desTime >= 10 * 1000) {
                anyOffline = true;
                sb.append(key + "离线超过10秒\n");
            }

        }

        if (anyOffline) {//表示有10秒中无广播了

            // Checking isPlaying keeps repeated runs from restarting a ringtone that is still
            // sounding.
            if (alarmRingtone != null && !alarmRingtone.isPlaying()) {
                alarmRingtone.play();
            }
        }

        sb.append("周期性检测蓝牙/Ant设备是否在线结束。\n");


        // LogFileManager is created on first use, with the null check repeated under a lock on the
        // class.
        if (LogFileManager.instance == null) {
            synchronized (LogFileManager.class) {
                if (LogFileManager.instance == null) {
                    LogFileManager.instance = new LogFileManager();
                }
            }
        }

        // The report is written even when every entry is online or the table is empty; in that
        // case it holds only the opening and closing lines.
        LogFileManager.instance.logToFile(sb.toString());


    }

    public interface Callback<Z> {
    }


}
