/*
 * Mutable data holder for one fist record, with public fields set directly by callers. toString
 * prints every field in a fixed order, and RealTimeFistInfo appends that text after its own
 * fields.
 */
package cn.belnolix.hublink.protocol.result.fist;

public class FistInfoBase {
    public FistType fistType;
    public double fistSpeed;
    public double fistDistance;
    public double fistPower;
    public int fistOutTime;
    public int fistInTime;
    /**
     * Boxed, so it stays null until set and toString then prints "null".
     */
    public Long utc;

    @Override
    public String toString() {
        StringBuilder body = new StringBuilder();
        body.append("FistInfoBase{");
        body.append("fistType=").append(fistType);
        body.append(", fistOutTime=").append(fistOutTime);
        body.append(", fistInTime=").append(fistInTime);
        body.append(", fistPower=").append(fistPower);
        body.append(", fistSpeed=").append(fistSpeed);
        body.append(", fistDistance=").append(fistDistance);
        body.append(", utc=").append(utc);
        body.append('}');

        return body.toString();
    }
}
