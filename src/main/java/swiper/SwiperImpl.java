package swiper;

import com.newland.me.magcard.b_2;
import com.newland.me.magcard.e_2;
import com.newland.mtypex.DeviceSession;

import crypto2.KeyIndexData;

import magcard.ExtendedSwiper;
import magcard.SwipListener;
import magcard.SwipResult;
import magcard.SwipStatus;

public class SwiperImpl extends BaseSwiper implements ExtendedSwiper {

    public SwiperImpl(DeviceSession paramDeviceSession) {
        super(paramDeviceSession);
    }

    @Override
    public SwipResult requestWithAccount(String paramString1, String paramString2, KeyIndexData paramKeyIndex, SwipListener paramISwipListener) {
        String str = paramString1;

        // drop the trailing "F" padding of an even-length value
        if ((paramString1 != null) && (paramString1.length() % 2 == 0) && (paramString1.substring(paramString1.length() - 1).equals("F"))) {
            // For example "1234567F" (8 chars) becomes "1234567"; odd-length or null values pass
            // through unchanged.
            str = paramString1.substring(0, paramString1.length() - 1);
        }

        b_2 localResponse = (b_2) W2(new e_2(str, paramString2, paramKeyIndex, paramISwipListener));

        SwipResult result;
        // A null response maps to SWIP_FAILED; any status other than SUCCESS is returned alone,
        // without card data.
        if (localResponse != null)
            if (localResponse.a() == SwipStatus.SUCCESS)
                result = new SwipResult(null, null, null, localResponse.d(), null, null, null, null, localResponse.b(), localResponse.c());
            else
                result = new SwipResult(localResponse.a());
        else {
            result = new SwipResult(SwipStatus.SWIP_FAILED);
        }

        return result;
    }

}
