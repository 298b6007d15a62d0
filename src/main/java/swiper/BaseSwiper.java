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

/**
 * Each read sends one request and maps its status into a SwipResult.
 */
public class BaseSwiper extends AbstractDeviceModule implements Swiper {

    private final static int DEFAULT_TIMEOUT_SECONDS = 15;//默认超时时间15s

    public BaseSwiper(DeviceSession paramDeviceSession) {
        super(paramDeviceSession);
    }

    @Override
    public String getSerialNumber() {
        // Always null; callers must handle a missing serial number.
        return null;
    }

    @Override
    public SwipResult readCardInfo(TrackReadMode[] paramArrayOfTrackReadMode) {
        // Waits at most 15 seconds; unlike the swipe methods, the last two result fields are
        // always null.
        KeyLoadResponse localMagCardResponse = (KeyLoadResponse) runWithTimeout(new TrackReadModeRequest(
                paramArrayOfTrackReadMode), 15L, TimeUnit.SECONDS);

        if (localMagCardResponse != null)
            if (localMagCardResponse.getKeyInfo() == SwipStatus.SUCCESS)
                return new SwipResult(
                        localMagCardResponse.toCardInfo(), localMagCardResponse
                        .getTrackReadModes(), localMagCardResponse
                        .getTrack1(), localMagCardResponse.getTrack2(),
                        localMagCardResponse.getTrack3(), null,
                        localMagCardResponse.getTrack2Expiry(),
                        localMagCardResponse.getServiceCode(), null, null);
            else
                return new SwipResult(localMagCardResponse.getKeyInfo());
        else {
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }


    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_SWIPER;
    }

    @Override
    public boolean isOpened() {
        // Always reports open; no open or closed state is kept here.
        return true;
    }

    @Override
    public SwipResult startSwipe(TrackReadMode[] paramTrackMode,
                                 KeyIndexData paramKeyIndex,
                                 AlgorithmParams paramISwipListener) {

        // Blocks up to 15 seconds for the response; a null response is reported as SWIP_FAILED.
        MagCardResponse localMagCardResponse = (MagCardResponse) runWithTimeout(new MagCardRequest(paramTrackMode,
                paramKeyIndex, null, paramISwipListener), 15L, TimeUnit.SECONDS);
        // On success the sixth result field is always null; any other status is returned with no
        // card data.
        if (localMagCardResponse != null)
            if (localMagCardResponse.getKeyInfo() == SwipStatus.SUCCESS)
                return new SwipResult(
                        localMagCardResponse.toCardInfo(), localMagCardResponse
                        .getTrackReadModes(), localMagCardResponse
                        .getTrack1(), localMagCardResponse.getTrack2(),
                        localMagCardResponse.getTrack3(), null,
                        localMagCardResponse.getTodoMagneticExpiryDate(),
                        localMagCardResponse.getServiceCode(),
                        localMagCardResponse.getKsn(),
                        localMagCardResponse.getExtraData());
            else
                return new SwipResult(localMagCardResponse.getKeyInfo());
        else {
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }

    @Override
    public SwipResult startSwipeWithData(TrackReadMode[] paramTrackMode, KeyIndexData paramKeyIndex, byte[] paramArrayOfByte, AlgorithmParams paramISwipListener) {
        // Same request and 15-second wait as startSwipe, with the extra bytes passed into the
        // request.
        MagCardResponse localMagCardResponse = (MagCardResponse) runWithTimeout(new MagCardRequest(paramTrackMode,
                paramKeyIndex, paramArrayOfByte, paramISwipListener), 15L, TimeUnit.SECONDS);
        if (localMagCardResponse != null)
            if (localMagCardResponse.getKeyInfo() == SwipStatus.SUCCESS)
                return new SwipResult(
                        localMagCardResponse.toCardInfo(), localMagCardResponse
                        .getTrackReadModes(), localMagCardResponse
                        .getTrack1(), localMagCardResponse.getTrack2(),
                        localMagCardResponse.getTrack3(), null,
                        localMagCardResponse.getTodoMagneticExpiryDate(),
                        localMagCardResponse.getServiceCode(),
                        localMagCardResponse.getKsn(),
                        localMagCardResponse.getExtraData());
            else
                return new SwipResult(localMagCardResponse.getKeyInfo());
        else {
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }

}
