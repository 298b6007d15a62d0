/*
 * Implements magnetic card reads over a device session. Each read builds a request, sends it
 * through runWithTimeout with a 15-second limit, casts the reply to the expected response type,
 * and maps it to a SwipResult. A null reply becomes SWIP_FAILED, a non-success status is returned
 * on its own, and a success copies the track fields into the result. The two swipe methods share
 * one request type and differ only in whether an account mask is sent.
 */
package swiper;

import com.newland.me.magcard.KeyLoadResponse;
import com.newland.me.magcard.TrackReadModeRequest;
import com.newland.me.magcard.MagCardResponse;
import com.newland.me.magcard.MagCardRequest;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.AbstractDeviceModule;

import java.util.concurrent.TimeUnit;

import device2.DeviceType;

import crypto2.KeyIndexData;

import cardreader.AlgorithmParams;
import magcard.SwipResult;
import magcard.SwipStatus;
import magcard.Swiper;
import cardreader.TrackReadMode;

public class BaseSwiper extends AbstractDeviceModule implements Swiper {

    /**
     * This one limit is used by all three reads, and each call passes TimeUnit.SECONDS alongside
     * it.
     */
    private final static int DEFAULT_TIMEOUT_SECONDS = 15;//默认超时时间15s

    public BaseSwiper(DeviceSession session) {
        super(session);
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public SwipResult readCardInfo(TrackReadMode[] trackModes) {
        // The reply is cast to KeyLoadResponse, so a reply of any other type throws
        // ClassCastException here rather than producing a failed result.
        KeyLoadResponse response = (KeyLoadResponse) runWithTimeout(new TrackReadModeRequest(
                trackModes), DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // On success the sixth, ninth and tenth SwipResult arguments stay null; the swipe methods
        // below fill the ninth and tenth with the KSN and extra data.
        if (response != null)
            if (response.getSwipStatus() == SwipStatus.SUCCESS)
                return new SwipResult(
                        response.toCardInfo(), response
                        .getTrackReadModes(), response
                        .getTrack1(), response.getTrack2(),
                        response.getTrack3(), null,
                        response.getTrack2Expiry(),
                        response.getServiceCode(), null, null);
            else
                return new SwipResult(response.getSwipStatus());
        else {
            // A null reply is reported as SWIP_FAILED, so callers receive a status object instead
            // of null.
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }


    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_SWIPER;
    }

    @Override
    public boolean isOpened() {
        return true;
    }

    @Override
    public SwipResult startSwipe(TrackReadMode[] trackModes,
                                 KeyIndexData keyIndex,
                                 AlgorithmParams algorithm) {

        // The third request argument is the account mask, which is null here; startSwipeWithData
        // follows the same path but passes a caller-supplied mask.
        MagCardResponse response = (MagCardResponse) runWithTimeout(new MagCardRequest(trackModes,
                keyIndex, null, algorithm), DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Unlike readCardInfo, a success here also carries the KSN and extra data in the last two
        // result positions.
        if (response != null)
            if (response.getSwipStatus() == SwipStatus.SUCCESS)
                return new SwipResult(
                        response.toCardInfo(), response
                        .getTrackReadModes(), response
                        .getTrack1(), response.getTrack2(),
                        response.getTrack3(), null,
                        response.getTrack2Expiry(),
                        response.getServiceCode(),
                        response.getKsn(),
                        response.getExtraData());
            else
                return new SwipResult(response.getSwipStatus());
        else {
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }

    @Override
    public SwipResult startSwipeWithData(TrackReadMode[] trackModes, KeyIndexData keyIndex, byte[] accountMask, AlgorithmParams algorithm) {
        // This is identical to startSwipe except that accountMask is forwarded into the request.
        MagCardResponse response = (MagCardResponse) runWithTimeout(new MagCardRequest(trackModes,
                keyIndex, accountMask, algorithm), DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (response != null)
            if (response.getSwipStatus() == SwipStatus.SUCCESS)
                return new SwipResult(
                        response.toCardInfo(), response
                        .getTrackReadModes(), response
                        .getTrack1(), response.getTrack2(),
                        response.getTrack3(), null,
                        response.getTrack2Expiry(),
                        response.getServiceCode(),
                        response.getKsn(),
                        response.getExtraData());
            else
                return new SwipResult(response.getSwipStatus());
        else {
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }

}
