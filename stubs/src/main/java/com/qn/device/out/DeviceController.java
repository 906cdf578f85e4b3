// Stand-in for a part of the QN scale vendor SDK's BLE core that is not in the tree and that no
// registry serves: the API object holds one, but nothing in the app or the SDK's public part
// calls it, so it has no members here.
package com.qn.device.out;

public class DeviceController {
}
