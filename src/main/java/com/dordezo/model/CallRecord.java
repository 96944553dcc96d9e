/*
 * Holds one call record's values for display, all as strings, with a public selected flag next to
 * private fields that have final getters and setters. No value is parsed or checked, so a duration
 * or time is kept exactly as it was set, and each getter returns null until its setter has run.
 */
package com.dordezo.model;

public final class CallRecord {
    /**
     * The only field that is read and written directly; it defaults to false.
     */
    public boolean selected;
    private String recordUrl;
    private String callTime;
    /**
     * duration and durationLabel are separate strings, so setting one does not change the other.
     */
    private String duration;
    private String callerName;
    private String callerPhone;
    private String callStatus;
    private String remark;
    /**
     * recordId and callId are independent strings, and nothing here links them.
     */
    private String recordId;
    private String callId;
    private String newFlag;
    /**
     * index is also a string, so any numeric ordering is up to whoever sets it.
     */
    private String index;
    private String separator;
    private String durationLabel;

    /**
     * Each getter returns the stored reference and each setter replaces it, with no trimming or
     * null check.
     */
    public final String getRecordUrl() {
        return this.recordUrl;
    }

    public final void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public final String getCallTime() {
        return this.callTime;
    }

    public final void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final String getCallerName() {
        return this.callerName;
    }

    public final void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public final String getCallerPhone() {
        return this.callerPhone;
    }

    public final void setCallerPhone(String callerPhone) {
        this.callerPhone = callerPhone;
    }

    public final String getCallStatus() {
        return this.callStatus;
    }

    public final void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getRecordId() {
        return this.recordId;
    }

    public final void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public final String getCallId() {
        return this.callId;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final String getNewFlag() {
        return this.newFlag;
    }

    public final void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }

    public final String getIndex() {
        return this.index;
    }

    public final void setIndex(String index) {
        this.index = index;
    }

    public final String getSeparator() {
        return this.separator;
    }

    public final void setSeparator(String separator) {
        this.separator = separator;
    }

    public final String getDurationLabel() {
        return this.durationLabel;
    }

    public final void setDurationLabel(String durationLabel) {
        this.durationLabel = durationLabel;
    }
}
