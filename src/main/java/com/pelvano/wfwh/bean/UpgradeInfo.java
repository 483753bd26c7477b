/*
 * Plain holder for one app update result: the target version, the device, the release notes, the
 * download address and whether the update is forced.
 */
package com.pelvano.wfwh.bean;

/**
 * 版本更新信息
 */

public class UpgradeInfo {

    /**
     * The fields are public and also have getters and setters, so they can be read or changed
     * directly; the accessors add no logic.
     */
    public Float currentVersion;

    public String device;

    /**
     * The version is kept twice, as a Float in currentVersion and as text here; nothing keeps the
     * two in step.
     */
    public String fullVersion;

    /**
     * Boxed, so null when absent; the codes for forced or optional updates are not defined in this
     * class.
     */
    public Integer isMustUpgrade;

    public String upgradeContent;

    public Integer upgradeType;

    public String upgradeUrl;

    public Float getCurrentVersion() {
        return currentVersion;
    }

    public String getDevice() {
        return device;
    }

    public String getFullVersion() {
        return fullVersion;
    }

    public Integer getIsMustUpgrade() {
        return isMustUpgrade;
    }

    public String getUpgradeContent() {
        return upgradeContent;
    }

    public Integer getUpgradeType() {
        return upgradeType;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setCurrentVersion(Float currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setFullVersion(String fullVersion) {
        this.fullVersion = fullVersion;
    }

    public void setIsMustUpgrade(Integer isMustUpgrade) {
        this.isMustUpgrade = isMustUpgrade;
    }

    public void setUpgradeContent(String upgradeContent) {
        this.upgradeContent = upgradeContent;
    }

    public void setUpgradeType(Integer upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }
}
