/*
 * Holds credential strings for outside services as public static fields that are not final, so any
 * code can read or reassign them at runtime as shared, unsynchronized global state.
 */
package app.order.bind;

/**
 * 第三方接口密钥。
 * Third-party API credentials.
 */
public class AppKeys {

    public static String primaryKey = "YOUR_APP_KEY";

    public static String secondaryCode = "YOUR_APP_ID";

    public static String tertiaryKey = "YOUR_API_KEY";

    public static String signingKey = "YOUR_SECRET_KEY";

    /** 微信应用 AppId / WeChat App ID */
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";

    public static String merchantKey = "YOUR_WECHAT_APP_SECRET";

    public static String channelCode = "YOUR_SECOND_APP_ID";

    public static String callbackKey = "YOUR_SECOND_APP_KEY";
}
