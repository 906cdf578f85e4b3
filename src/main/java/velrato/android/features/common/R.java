package velrato.android.features.common;

public final class R {
  public static final class anim {
  }

  public static final class animator {
  }

  public static final class array {
  }

  public static final class attr {
  }

  public static final class bool {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class integer {
  }

  public static final class interpolator {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class plurals {
  }

  public static final class raw {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] attrIdsGroupA = new int[] { 2130968904, 2130968905, 2130968906 };
    public static final int[] attrIdsGroupB = new int[] { 2130970233 };
    public static final int[] attrIdsGroupC = new int[] { 2130968618 };
    public static final int[] attrIdsGroupD = new int[] { 2130969069, 2130969353, 2130969775, 2130969998, 2130970230 };
    public static final int[] attrIdsGroupE = new int[] { 16842948, 16842964, 2130968860, 2130968900, 2130968902, 2130968903, 2130969787, 2130969837, 2130969961 };
    public static final int[] attrIdsGroupF = new int[] { 2130968641, 2130969826, 2130969829, 2130969939, 2130969942, 2130970000, 2130970001, 2130970121 };
    public static final int[] attrIdsGroupG = new int[] { 2130969494, 2130969856 };
    public static final int[] attrIdsGroupH = new int[] { 2130968710, 2130968897, 2130968898, 2130969085, 2130970227 };
    public static final int[] attrIdsGroupI = new int[] { 2130969047 };
    public static final int[] attrIdsGroupJ = new int[] { 2130969134, 2130969135, 2130969301, 2130969341, 2130969343, 2130969344, 2130969345, 2130969522, 2130970171, 2130970172 };
  }

  public static final class xml {
  }
}
