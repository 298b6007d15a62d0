/*
 * Holds authorisation response data and three byte blocks as fields bound to EMV tags with
 * @EmvTag, with plain getters and setters. The base class collects these tags and prints them in
 * toString.
 */
package com.newland.mtype.module.common.emv;

public class EmvTrackData extends EmvTagData {

    @EmvTag(tag = 0x8a)
    private String authResponseCode;

    @EmvTag(tag = 0x89)
    private String authCode;

    /**
     * Tags 0x71, 0x72 and 0x91 are also declared in EmvExtendedData, under other field names.
     */
    @EmvTag(tag = 0x71)
    private byte[] track1Data;

    @EmvTag(tag = 0x72)
    private byte[] track2Data;

    @EmvTag(tag = 0x91)
    private byte[] iccData;

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthResponseCode() {
        return authResponseCode;
    }

    public byte[] getIccData() {
        return iccData;
    }

    public byte[] getTrack1Data() {
        return track1Data;
    }

    public byte[] getTrack2Data() {
        return track2Data;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthResponseCode(String authResponseCode) {
        this.authResponseCode = authResponseCode;
    }

    public void setIccData(byte[] iccData) {
        this.iccData = iccData;
    }

    public void setTrack1Data(byte[] track1Data) {
        this.track1Data = track1Data;
    }

    public void setTrack2Data(byte[] track2Data) {
        this.track2Data = track2Data;
    }
}
