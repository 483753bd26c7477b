package app.order.bind;

/**
 * 会话、设备与登录信息的键值。
 * Keys for session, device and login metadata.
 */
public class SessionKeys {
    /** 当前登录用户 ID / Current user ID */
    public static final String userIdKey = "userId";

    /** 会话 ID / Session ID */
    public static final String sessionIdKey = "sessionId";

    /** 设备键 / Device key */
    public static final String deviceKey = "pfDevice";

    /** App 版本号键 / App version key */
    public static final String appVersionKey = "pfAppVersion";

    /** 平台描述字符串 / Platform description string */
    public static String platformName = "Android";

    /** 登录用户名 / Login username */
    public static final String userNameKey = "user_name";

    /** 登录密码 / Login password */
    public static final String userPassKey = "user_pass";

    /** 店铺信息键 / Shop info key */
    public static final String shopInfoKey = "shop_info";
}
