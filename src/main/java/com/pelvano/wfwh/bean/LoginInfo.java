package com.pelvano.wfwh.bean;

/** The reply to a login: the user's id and the session that later requests carry. */
public class LoginInfo {

    private int id;
    private String sessionId = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
