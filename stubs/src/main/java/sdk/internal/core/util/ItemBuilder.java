// Stand-in for the indicator builder of the QN scale vendor's SDK core (not in the tree, not
// served by any registry). The vendor works the derived indicators (the masses behind the rates,
// the limb and trunk values of eight-electrode scales, the standard values) out with its own
// algorithms, which are not known here: only the two resistances are read from the data, every
// other indicator comes with the value 0. The user (the SDK's QNUser) is taken as an Object, so
// this stand-in doesn't tie the build of stubs/ to the SDK's user class.
package sdk.internal.core.util;

import com.dravanex.scale.model.BleScaleData;
import com.qn.device.out.QNScaleItemData;

public class ItemBuilder {

    public static QNScaleItemData buildItem(Object user, BleScaleData data, int type, boolean eightData) {
        QNScaleItemData item = new QNScaleItemData();
        item.type = type;
        item.flag = 0;
        if (type == 33) {
            item.name = "resistance 50khz";
            item.value = data.getResistance50();
        } else if (type == 34) {
            item.name = "resistance 500khz";
            item.value = data.getResistance500();
        } else {
            item.name = "indicator " + type;
            item.value = 0.0;
        }
        return item;
    }
}
