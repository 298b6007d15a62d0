package swiper;

import com.newland.me.magcard.MagCardData;
import com.newland.me.magcard.KeyLoadRequest;
import com.newland.mtypex.DeviceSession;

import crypto2.KeyIndexData;

import magcard.ExtendedSwiper;
import cardreader.AlgorithmParams;
import magcard.SwipResult;
import magcard.SwipStatus;

public class SwiperImpl extends BaseSwiper implements ExtendedSwiper {

    public SwiperImpl(DeviceSession paramDeviceSession) {
        super(paramDeviceSession);
    }

    @Override
    public SwipResult requestWithAccount(String paramString1, String paramString2, KeyIndexData paramKeyIndex, AlgorithmParams paramISwipListener) {
        String str = paramString1;

        // drop the trailing "F" padding of an even-length value
        if ((paramString1 != null) && (paramString1.length() % 2 == 0) && (paramString1.substring(paramString1.length() - 1).equals("F"))) {
            // For example "1234567F" (8 chars) becomes "1234567"; odd-length or null values pass
            // through unchanged.
            str = paramString1.substring(0, paramString1.length() - 1);
        }

        MagCardData localResponse = (MagCardData) run(new KeyLoadRequest(str, paramString2, paramKeyIndex, paramISwipListener));

        SwipResult result;
        // A null response maps to SWIP_FAILED; any status other than SUCCESS is returned alone,
        // without card data.
        if (localResponse != null)
            if (localResponse.getHeader() == SwipStatus.SUCCESS)
                result = new SwipResult(null, null, null, localResponse.getEncryptedTrack(), null, null, null, null, localResponse.getKsn(), localResponse.getExtra());
            else
                result = new SwipResult(localResponse.getHeader());
        else {
            result = new SwipResult(SwipStatus.SWIP_FAILED);
        }

        return result;
    }

}
