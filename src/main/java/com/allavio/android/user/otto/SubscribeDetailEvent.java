/*
 * Carries an int type code, an activity id and an optional payment-parameter string as one event
 * object. The constants are the type codes readers compare against; their values are not
 * consecutive (CHECK_PAY is 0x11, i.e. 17), and nothing here checks that type is one of them.
 * payParams is not set by the constructor, so it stays null until setPayParams is called.
 */
package com.allavio.android.user.otto;

public class SubscribeDetailEvent {
    //刷新数据
    public static final int REFRESH_DATA = 0x01;
    //数据通知
    public static final int NOTIFY_DATA = 0x02;
    //终端周期
    public static final int REFRESH_SENTER_CYCLE = 0x03;
    public static final int LIJIFAHUO_CODE=0x05;
    //查看付款
    public static final int CHECK_PAY=0x11;
    /**
     * 关闭当前页面
     */
    public static final int CLOSE_SUBSCRIBE=0x07;
    /**
     * 联通盟关闭弹框
     */
    public static final int UNION_SERVICE_DIALOG= 0x08;

    private long activityId;
    private int type;
    private String payParams;

    /**
     * The type code comes first and the activity id second, the reverse of the field order.
     */
    public SubscribeDetailEvent( int type,long activityId) {
        setType(type);
        setActivityId(activityId);
    }

    public long getActivityId() {
        return activityId;
    }

    public String getPayParams() {
        return payParams;
    }

    public int getType() {
        return type;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public void setType(int type) {
        this.type = type;
    }
}
