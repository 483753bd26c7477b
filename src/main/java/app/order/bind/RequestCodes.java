/*
 * Fixes integer request codes for activity results, so a returning callback can tell which request
 * it answers.
 */
package app.order.bind;

/**
 * 活动回调请求码。
 * Request codes for activity results.
 */
public class RequestCodes {

    public static final int loginRequest = 10010;

    public static final int orderDetailRequest = 10020;

    public static final int orderListRequest = 10021;

    public static final int scanRequest = 20010;

    public static final int payRequest = 10030;

    public static final int refundRequest = 10040;

    public static final int couponRequest = 10050;

    public static final int memberRequest = 10060;

    public static final int goodsRequest = 10070;

    public static final int categoryRequest = 10080;

    public static final int printRequest = 10090;

    public static final int uploadRequest = 10100;

    /**
     * All thirteen codes are distinct and below 65536. scanRequest at 20010 and pickRequest at
     * 10006 fall outside the 10010 to 10100 run of the others.
     */
    public static final int pickRequest = 10006;
}
