/*
 * Adds two integers to the fist record, and its toString prints them ahead of the inherited
 * fields.
 */
package cn.belnolix.hublink.protocol.result.fist;

public class RealTimeFistInfo extends FistInfoBase {
    public int fistId;
    public int fistNum;

    @Override
    public String toString() {
        StringBuilder body = new StringBuilder();
        body.append("RealTimeFistInfo{");
        body.append("fistId=").append(fistId);
        body.append(", fistNum=").append(fistNum);
        body.append('}');
        // The space separates the two blocks, e.g. RealTimeFistInfo{fistId=1, fistNum=2}
        // FistInfoBase{...}.
        body.append(" ");
        body.append(super.toString());

        return body.toString();
    }
}
