/*
 * Holds integer template codes, each constant equal to the number in its own name, in two groups:
 * 1000 through 1012 and 1088 through 1090.
 */
package com.allavio.android.app.goods;

public class BottomDialogConfig {
    public final static int TEMPLATE_1000 = 1000;
    public final static int TEMPLATE_1001 = 1001;
    public final static int TEMPLATE_1002 = 1002;
    public final static int TEMPLATE_1003 = 1003;
    public final static int TEMPLATE_1004 = 1004;
    public final static int TEMPLATE_1005 = 1005;
    public final static int TEMPLATE_1006 = 1006;
    public final static int TEMPLATE_1007 = 1007;
    public final static int TEMPLATE_1008 = 1008;
    public final static int TEMPLATE_1009 = 1009;
    public final static int TEMPLATE_1010 = 1010;
    public final static int TEMPLATE_1011 = 1011;
    public final static int TEMPLATE_1012 = 1012;

    /**
     * The second group starts at 1088, so no constant here names a code from 1013 to 1087.
     */
    public final static int TEMPLATE_1088 = 1088;
    public final static int TEMPLATE_1089 = 1089;
    public final static int TEMPLATE_1090 = 1090;
}
