/*
 * Feeds ScaleEventReceiver.onReceive the user-register broadcast for the one scale in its
 * deviceMap. Each listener callback is recorded as a string in events, so the tests can compare
 * the order and number of callbacks. receiver() wires the device map, a fresh QNUser and the
 * recording listener; registered() builds the intent around a UserRegisterResult.
 */
package com.qn.device.out;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravanex.scale.wsp.model.recieve.UserRegisterResult;
import com.qn.device.listener.QNUserScaleDataListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A user-managing scale's registration result, as the SDK's scale event receiver hands it on. */
@RunWith(RobolectricTestRunner.class)
public class ScaleEventReceiverTest {
    private static final String MAC = "AA:BB:CC:DD:EE:02";

    private final List<String> events = new ArrayList<>();

    /**
     * Fields are assigned directly instead of through any setup call. The map's key is the same
     * MAC that the intent carries.
     */
    private ScaleEventReceiver receiver() {
        ScaleEventReceiver receiver = new ScaleEventReceiver();
        HashMap<String, QNBleDevice> devices = new HashMap<>();
        QNBleDevice device = new QNBleDevice();
        device.mac = MAC;
        devices.put(MAC, device);
        receiver.deviceMap = devices;
        // The failed case expects unitType to still be 0, which is what a new QNUser holds here.
        receiver.user = new QNUser();
        receiver.dataListener = new QNUserScaleDataListener() {
            @Override public String getUserId() { return "u1"; }
            @Override public void onMeasureComplete() { events.add("complete"); }
            @Override public void onUserRegistered() { events.add("registered"); }
            // The device's MAC is recorded so the test can tell that the device from deviceMap was
            // the one handed on.
            @Override public void onScaleEventChange(QNBleDevice device) { events.add("event " + device.mac); }
            @Override public void onScaleStateChange(QNBleDevice device) { events.add("state"); }
            @Override public void onGetScaleData(QNBleDevice device, QNScaleData data) { events.add("data"); }
        };
        return receiver;
    }

    /**
     * The action and extra keys must match what the receiver reads. The address selects the device
     * from deviceMap, and success and unitType fill the result.
     */
    private static Intent registered(boolean success, int unitType) {
        UserRegisterResult result = new UserRegisterResult();
        result.success = success;
        result.unitType = unitType;
        return new Intent("com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA")
                .putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", MAC)
                .putExtra("com.dravanex.scale.constant.EXTRA_USER_REGISTER_DATA", result);
    }

    @Test
    public void aSuccessfulRegistrationTakesTheScalesUnitForTheUser() {
        ScaleEventReceiver receiver = receiver();

        // Success with unit type 3 copies 3 into the user, then fires the scale event followed by
        // onUserRegistered.
        receiver.onReceive(RuntimeEnvironment.getApplication(), registered(true, 3));

        assertEquals(3, receiver.user.unitType);
        assertEquals(List.of("event " + MAC, "registered"), events);
    }

    @Test
    public void aFailedRegistrationIsAnEventOnlyAndNothingIsTakenWithoutAUser() {
        ScaleEventReceiver receiver = receiver();

        // A failed registration still fires the scale event but neither registers nor changes the
        // unit.
        receiver.onReceive(RuntimeEnvironment.getApplication(), registered(false, 3));
        assertEquals(0, receiver.user.unitType);
        assertEquals(List.of("event " + MAC), events);

        // With no user, even a successful registration adds no event, so the list stays at the one
        // entry from the failure.
        receiver.user = null;
        receiver.onReceive(RuntimeEnvironment.getApplication(), registered(true, 3));
        assertEquals(1, events.size());
    }
}
