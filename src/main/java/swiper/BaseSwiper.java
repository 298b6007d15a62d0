package swiper;

import com.newland.me.magcard.h_2;
import com.newland.me.magcard.j_2;
import com.newland.me.magcard.m_2;
import com.newland.me.magcard.p_2;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.AbstractDeviceModule;

import java.util.concurrent.TimeUnit;

import device2.DeviceType;

import crypto2.KeyIndexData;

import magcard.SwipListener;
import magcard.SwipResult;
import magcard.SwipStatus;
import magcard.Swiper;
import magcard.TrackMode;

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
    public SwipResult readCardInfo(TrackMode[] paramArrayOfTrackReadMode) {
        // Waits at most 15 seconds; unlike the swipe methods, the last two result fields are
        // always null.
        h_2 localMagCardResponse = (h_2) X2(new j_2(
                paramArrayOfTrackReadMode), 15L, TimeUnit.SECONDS);

        if (localMagCardResponse != null)
            if (localMagCardResponse.a() == SwipStatus.SUCCESS)
                return new SwipResult(
                        localMagCardResponse.d(), localMagCardResponse
                        .f(), localMagCardResponse
                        .g(), localMagCardResponse.i(),
                        localMagCardResponse.j(), null,
                        localMagCardResponse.l(),
                        localMagCardResponse.k(), null, null);
            else
                return new SwipResult(localMagCardResponse.a());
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
    public SwipResult startSwipe(TrackMode[] paramTrackMode,
                                 KeyIndexData paramKeyIndex,
                                 SwipListener paramISwipListener) {

        // Blocks up to 15 seconds for the response; a null response is reported as SWIP_FAILED.
        m_2 localMagCardResponse = (m_2) X2(new p_2(paramTrackMode,
                paramKeyIndex, null, paramISwipListener), 15L, TimeUnit.SECONDS);
        // On success the sixth result field is always null; any other status is returned with no
        // card data.
        if (localMagCardResponse != null)
            if (localMagCardResponse.a() == SwipStatus.SUCCESS)
                return new SwipResult(
                        localMagCardResponse.c(), localMagCardResponse
                        .d(), localMagCardResponse
                        .e(), localMagCardResponse.f(),
                        localMagCardResponse.g(), null,
                        localMagCardResponse.i(),
                        localMagCardResponse.j(),
                        localMagCardResponse.k(),
                        localMagCardResponse.l());
            else
                return new SwipResult(localMagCardResponse.a());
        else {
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }

    @Override
    public SwipResult startSwipeWithData(TrackMode[] paramTrackMode, KeyIndexData paramKeyIndex, byte[] paramArrayOfByte, SwipListener paramISwipListener) {
        // Same request and 15-second wait as startSwipe, with the extra bytes passed into the
        // request.
        m_2 localMagCardResponse = (m_2) X2(new p_2(paramTrackMode,
                paramKeyIndex, paramArrayOfByte, paramISwipListener), 15L, TimeUnit.SECONDS);
        if (localMagCardResponse != null)
            if (localMagCardResponse.a() == SwipStatus.SUCCESS)
                return new SwipResult(
                        localMagCardResponse.c(), localMagCardResponse
                        .d(), localMagCardResponse
                        .e(), localMagCardResponse.f(),
                        localMagCardResponse.g(), null,
                        localMagCardResponse.i(),
                        localMagCardResponse.j(),
                        localMagCardResponse.k(),
                        localMagCardResponse.l());
            else
                return new SwipResult(localMagCardResponse.a());
        else {
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }

}
