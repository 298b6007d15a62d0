package magcard;

import cardreader.CardInfo;
import cardreader.TrackReadMode;

/**
 * Result of a swipe: its status and, on success, the card data read.
 */
public class SwipResult {

    private final SwipStatus status;
    private CardInfo cardInfo;
    private TrackReadMode[] trackModes;
    private byte[] track1;
    private byte[] track2;
    private byte[] track3;
    private byte[] validDate;
    private String expiryDate;
    private String serviceCode;
    private byte[] ksn;
    private byte[] extraData;

    public SwipResult(SwipStatus status) {
        this.status = status;
    }

    public SwipResult(CardInfo cardInfo, TrackReadMode[] trackModes, byte[] track1, byte[] track2, byte[] track3,
                      byte[] validDate, String expiryDate, String serviceCode, byte[] ksn, byte[] extraData) {
        this.status = SwipStatus.SUCCESS;
        this.cardInfo = cardInfo;
        this.trackModes = trackModes;
        this.track1 = track1;
        this.track2 = track2;
        this.track3 = track3;
        this.validDate = validDate;
        this.expiryDate = expiryDate;
        this.serviceCode = serviceCode;
        this.ksn = ksn;
        this.extraData = extraData;
    }

    public SwipStatus getStatus() {
        return status;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public TrackReadMode[] getTrackModes() {
        return trackModes;
    }

    public byte[] getTrack1() {
        return track1;
    }

    public byte[] getTrack2() {
        return track2;
    }

    public byte[] getTrack3() {
        return track3;
    }

    public byte[] getValidDate() {
        return validDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public byte[] getKsn() {
        return ksn;
    }

    public byte[] getExtraData() {
        return extraData;
    }
}
