package com.renletro.result;

import android.content.Intent;

/**
 * Result of a swiped magnetic-stripe card: its tracks and the fields taken from track 2.
 */
public class CardDataBuilder extends ResultBuilder {

    private String[] trackData = new String[3];

    public CardDataBuilder(Intent intent) {
        super(intent);
    }

    public void setTrack2(String track2) {
        intent.putExtra("track2", track2);
    }

    public void setTrack3(String track3) {
        intent.putExtra("track3", track3);
    }

    public void setServiceCode(String serviceCode) {
        intent.putExtra("serviceCode", serviceCode);
    }

    public void setExpiry(String expiry) {
        intent.putExtra("expiry", expiry);
    }

    public void setTrackFlags(boolean[] flags) {
        intent.putExtra("trackFlags", flags);
    }

    public void setCardNo(String cardNo) {
        intent.putExtra("cardNo", cardNo);
    }

    public void setMaskCardNo(String maskCardNo) {
        intent.putExtra("maskCardNo", maskCardNo);
    }

    public void setTrackData(String[] data) {
        trackData = data;
        intent.putExtra("trackData", data);
    }

    public String getPan() {
        return intent.getStringExtra("cardNo");
    }

    public String getTrack() {
        return intent.getStringExtra("track2");
    }

    /** The tracks that were read, separated by '|'; a missing track is empty. */
    public String buildTrackString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < trackData.length; i++) {
            if (i > 0) {
                sb.append('|');
            }
            if (trackData[i] != null) {
                sb.append(trackData[i]);
            }
        }
        return sb.toString();
    }
}
