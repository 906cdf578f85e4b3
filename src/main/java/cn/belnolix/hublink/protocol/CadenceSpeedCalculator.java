/*
 * Turns cumulative cadence and wheel counters from a sensor into cadence, speed and distance. Each
 * call finds or creates the sensor's WheelCadenceData, compares the incoming sample with the last
 * cached one, undoes 16-bit counter wraps, then smooths: brief zero readings repeat the last
 * value, spikes are replaced by the previous value, and out-of-range values are capped. Inputs and
 * outputs are HashMaps of String values.
 */
package cn.belnolix.hublink.protocol;

import java.util.ArrayList;
import java.util.HashMap;

public class CadenceSpeedCalculator {
    /**
     * One WheelCadenceData per sensorId, searched linearly; this class only adds entries.
     */
    public final ArrayList states = new ArrayList();

    public CadenceSpeedCalculator() {
    }

    /**
     * A present cadenceCount needs numeric-string timestamps and cadenceTime, and a present
     * wheelCount needs timestamps and wheelTime; a missing companion key makes Double.valueOf
     * throw.
     */
    public final HashMap computeCadenceSpeed(HashMap data, String sensorId, double circumference) {
        int i = 0;

        WheelCadenceData state;
        WheelCadenceData found;
        for(found = null; i < this.states.size(); ++i) {
            state = (WheelCadenceData)this.states.get(i);
            if (state.sensorId.equals(sensorId)) {
                found = state;
                break;
            }
        }

        state = found;
        // circumference is stored only when a sensor is first seen; later values are ignored.
        if (found == null) {
            state = new WheelCadenceData();
            state.sensorId = sensorId;
            state.wheelCircumference = circumference;
            this.states.add(state);
        }

        HashMap strResult = new HashMap();
        double cadenceC = 0.0D;
        HashMap cadenceResult = new HashMap();
        HashMap cacheDataC = state.lastCadenceData;
        double diffTimeC;
        double diffCadenceC;
        // The first cadence sample only seeds the cache and reports -1.0, since a rate needs two
        // samples.
        if (cacheDataC.keySet().size() == 0) {
            cadenceResult.put("cadence", "-1.0");
            if (data.get("cadenceCount") != null) {
                cacheDataC.clear();
                cacheDataC.putAll(data);
            }
        } else if (data.get("cadenceCount") != null) {
            diffTimeC = Double.valueOf((String)cacheDataC.get("timestamps"));
            diffCadenceC = Double.valueOf((String)cacheDataC.get("cadenceCount"));
            double cadenceT = Double.valueOf((String)cacheDataC.get("cadenceTime"));
            double currentTimeC = Double.valueOf((String)data.get("timestamps"));
            double curCadence = Double.valueOf((String)data.get("cadenceCount"));
            double curCadenceTime = Double.valueOf((String)data.get("cadenceTime"));
            if (currentTimeC - diffTimeC < 5.0D) { // 核心计算: 又有同步数据, 计算当前转速
                // Example: count 10 to 12 and time 1024 to 2048 gives 2/(1024/1024)*60 = 120 rpm.
                // A gap of exactly 5.0 matches neither branch and leaves 0.
                diffCadenceC = WheelCadenceData.adjustRollover(curCadence - diffCadenceC, 2);
                cadenceT = WheelCadenceData.adjustRollover(curCadenceTime - cadenceT, 2);// 单位 1/1024 s
                if (cadenceT != 0.0D) {
                    cadenceC = diffCadenceC / (cadenceT / 1024.0D) * 60.0D;// 转/分
                }
            } else if (currentTimeC - diffTimeC > 5.0D) {
                cadenceC = 0.0D;
            }
            cacheDataC.clear();// 更新最新缓存
            cacheDataC.putAll(data);

            HashMap baseDataC = state.cadenceBaseline;
            // A zero is held at the last cadence until zeros last more than 5.0 past the first one
            // saved as baseline, then 0 is reported; before any nonzero value the held value is
            // -1.0.
            if (cadenceC == 0.0D) {
                if (baseDataC.keySet().size() > 0) {
                    if (currentTimeC - Double.valueOf((String)baseDataC.get("timestamps")) > 5.0D) {// 超过五秒则认为是一连串 cadenceC=0 数据
                        cadenceC = 0.0D;
                    } else {
                        cadenceC = state.lastCadence;
                    }
                } else {
                    baseDataC.putAll(cacheDataC);// 设置分析基准
                    cadenceC = state.lastCadence;
                }

                state.lastCadence = cadenceC;
                cadenceResult.put("cadence", String.valueOf(cadenceC));
            } else {
                double previousCadence = state.lastCadence;
                // Example: previous 80, new 140 exceeds 120 and jumps 60 > 50, so 80 is reported;
                // the cleared cache makes the next call re-seed and report -1.0.
                if (cadenceC > 120.0D && cadenceC - previousCadence > 50.0D) {
                    baseDataC.clear();
                    cacheDataC.clear();
                    state.lastCadence = -1.0D;// 异常数据重置
                    cadenceC = previousCadence;
                }

                // Without a spike, e.g. previous 280 and new 310, the cap reports 280.
                if (cadenceC > 300.0D) {
                    cadenceC = state.lastCadence;// 超过 300 转/分视为异常
                }

                state.lastCadence = cadenceC;
                cadenceResult.put("cadence", String.valueOf(cadenceC));// 是正常数据
                if (baseDataC.keySet().size() > 0) {
                    baseDataC.clear();
                }
            }
        }

        double curSpeed = 0.0D;
        double curDistance = 0.0D;
        HashMap speedResult = new HashMap();
        HashMap cacheDataS = state.lastWheelData;
        // The wheel side mirrors cadence: the first wheel sample only seeds the cache and reports
        // speed -1.0.
        if (cacheDataS.keySet().size() == 0) {
            speedResult.put("speed", "-1.0");
            speedResult.put("distance", "-1.0");
            if (data.get("wheelCount") != null) {
                cacheDataS.clear();
                cacheDataS.putAll(data);
            }
        } else if (data.get("wheelCount") != null) {
            double lastTimeS = Double.valueOf((String)cacheDataS.get("timestamps"));
            double lastWheelCount = Double.valueOf((String)cacheDataS.get("wheelCount"));
            double lastWheelTime = Double.valueOf((String)cacheDataS.get("wheelTime"));
            double curTimeS = Double.valueOf((String)data.get("timestamps"));// 同步时间
            double curWheelCount = Double.valueOf((String)data.get("wheelCount"));
            double curWheelTime = Double.valueOf((String)data.get("wheelTime"));
            double deltaWheelCount = WheelCadenceData.adjustRollover(curWheelCount - lastWheelCount, 2);// 车轮数差
            double deltaWheelTime = WheelCadenceData.adjustRollover(curWheelTime - lastWheelTime, 2);// 累加时间差 单位 1/1024 s
            // Example: wheel count 100 to 102 with circumference 2.096 gives 4.192 m; a wheel-time
            // delta of 2048 is 2 s, so speed is 2.096 m/s.
            curDistance = deltaWheelCount * state.wheelCircumference;// 单位m
            if (curTimeS - lastTimeS < 5.0D) {
                if (deltaWheelTime != 0.0D) {
                    curSpeed = curDistance / (deltaWheelTime / 1024.0D);// 米/s
                }
            } else if (curTimeS - lastTimeS > 5.0D) {
                curSpeed = 0.0D;
            }

            cacheDataS.clear();// 更新最新缓存
            cacheDataS.putAll(data);

            HashMap baseDataS = state.speedBaseline;
            if (curSpeed == 0.0D) {// 速度为零时异常数据 速度连续为0才拿
                if (baseDataS.keySet().size() > 0) {
                    if (curTimeS - Double.valueOf((String)baseDataS.get("timestamps")) > 5.0D) {// 超过五秒则认为是一连串速度为 0 的数据
                        curSpeed = 0.0D;
                    } else {
                        curSpeed = state.lastSpeed;
                    }
                } else {
                    baseDataS.putAll(cacheDataS);// 设置分析基准
                    curSpeed = state.lastSpeed;
                }
                state.lastSpeed = curSpeed;
                speedResult.put("speed", String.valueOf(curSpeed)); // 异常数据处置
            } else {
                double previousSpeed = state.lastSpeed;
                // In m/s: a jump over 15 to above 20 reports the previous speed and clears
                // baseline and cache; above 120 is capped to the last speed.
                if (curSpeed > 20.0D && curSpeed - previousSpeed > 15.0D) {
                    baseDataS.clear();
                    cacheDataS.clear();
                    state.lastSpeed = -1.0D;// 速度异常清空上一个正常值
                    curSpeed = previousSpeed;
                }

                if (curSpeed > 120.0D) {
                    curSpeed = state.lastSpeed;// 超过 120 视为异常
                }

                state.lastSpeed = curSpeed;
                speedResult.put("speed", String.valueOf(curSpeed)); // 是正常数据
                if (baseDataS.keySet().size() > 0) {
                    baseDataS.clear();
                }
            }
        }

        // Distance is set on every call: the wheel distance when a delta was computed, otherwise
        // 0.0, so a first sample reports 0.0 rather than -1.0.
        speedResult.put("distance", String.valueOf(curDistance));

        strResult.putAll(cadenceResult);
        strResult.putAll(speedResult);
        return strResult;
    }
}
