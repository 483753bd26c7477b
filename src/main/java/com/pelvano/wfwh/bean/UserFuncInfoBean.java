/*
 * Plain holder for one user's enabled function: its type, its status, its owner and its open and
 * expiry times.
 */
package com.pelvano.wfwh.bean;

public class UserFuncInfoBean {

    /**
     * The times are kept as strings and never parsed here, so comparing the expiry with the
     * current time needs a parse in the caller.
     */
    private String userFuncExpireTime;

    private String userFuncOpenTime;

    /**
     * Boxed, so null when absent. Comparing it with 1 should use equals or unbox after a null
     * check, since == on Integer objects compares references.
     */
    private Integer userFuncStatus;//1正常

    private Integer userFuncType;

    private Long userId;

    public String getUserFuncExpireTime() {
        return userFuncExpireTime;
    }

    public String getUserFuncOpenTime() {
        return userFuncOpenTime;
    }

    public Integer getUserFuncStatus() {
        return userFuncStatus;
    }

    public Integer getUserFuncType() {
        return userFuncType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserFuncExpireTime(String userFuncExpireTime) {
        this.userFuncExpireTime = userFuncExpireTime;
    }

    public void setUserFuncOpenTime(String userFuncOpenTime) {
        this.userFuncOpenTime = userFuncOpenTime;
    }

    public void setUserFuncStatus(Integer userFuncStatus) {
        this.userFuncStatus = userFuncStatus;
    }

    public void setUserFuncType(Integer userFuncType) {
        this.userFuncType = userFuncType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
