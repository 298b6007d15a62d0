/*
 * Holds one authorization entry and makes it Parcelable so Android can pass it between components.
 * writeToParcel writes the seven fields in a fixed order. The Parcel constructor and
 * readFromParcel read them back in that same order. Adding, removing or reordering a field in one
 * of these three places without the others shifts values into the wrong fields.
 */
package com.solravio.jtg.bgt.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizedResponse implements Parcelable {

    private String appId;
    private String appName;
    private String authCause;
    private String authTime;
    private int bindStatus;
    private String jid;
    private String validityType;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthCause() {
        return authCause;
    }

    public String getAuthTime() {
        return authTime;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getJid() {
        return jid;
    }

    public String getValidityType() {
        return validityType;
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor. For
     * example, dropping the readInt line would make jid receive the value written for bindStatus.
     */
    public void readFromParcel(Parcel source) {
        appId = source.readString();
        appName = source.readString();
        authCause = source.readString();
        authTime = source.readString();
        bindStatus = source.readInt();
        jid = source.readString();
        validityType = source.readString();
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAuthCause(String authCause) {
        this.authCause = authCause;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setValidityType(String validityType) {
        this.validityType = validityType;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the format the two readers depend on: appId, appName, authCause,
     * authTime, bindStatus as an int, jid, validityType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.authCause);
        dest.writeString(this.authTime);
        dest.writeInt(this.bindStatus);
        dest.writeString(this.jid);
        dest.writeString(this.validityType);
    }

    /**
     * Declared because the Parcel constructor suppresses the implicit no-argument one; the strings
     * start null and bindStatus starts at 0.
     */
    public AuthorizedResponse() {
    }

    protected AuthorizedResponse(Parcel in) {
        this.appId = in.readString();
        this.appName = in.readString();
        this.authCause = in.readString();
        this.authTime = in.readString();
        this.bindStatus = in.readInt();
        this.jid = in.readString();
        this.validityType = in.readString();
    }

    /**
     * Android locates this static field by name when unparcelling; newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Creator<AuthorizedResponse> CREATOR = new Creator<AuthorizedResponse>() {
        @Override
        public AuthorizedResponse createFromParcel(Parcel source) {
            return new AuthorizedResponse(source);
        }

        @Override
        public AuthorizedResponse[] newArray(int size) {
            return new AuthorizedResponse[size];
        }
    };
}
