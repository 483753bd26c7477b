// Stands in for the Umeng SDK (com.umeng.*), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.umeng.socialize.bean;

/** Share targets used by the app. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
