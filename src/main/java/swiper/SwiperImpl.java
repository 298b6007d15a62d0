/*
 * Extends the base swiper with an account-based key request. The account has one trailing F
 * removed when its length is even, is sent with the key name, key index and algorithm through run,
 * and the reply is mapped to a SwipResult.
 */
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

    public SwiperImpl(DeviceSession session) {
        super(session);
    }

    @Override
    public SwipResult requestWithAccount(String account, String keyName, KeyIndexData keyIndex, AlgorithmParams algorithm) {
        // A null account is passed through unchanged, because the null check comes first and
        // length() is never called on it. For example, "12345F" (length 6) becomes "12345", while
        // "1234F6F" (length 7) is kept as is.
        String trimmedAccount = account;

        // drop the trailing "F" padding of an even-length value
        if ((account != null) && (account.length() % 2 == 0) && (account.substring(account.length() - 1).equals("F"))) {
            trimmedAccount = account.substring(0, account.length() - 1);
        }

        // This uses run rather than runWithTimeout, so this class sets no 15-second limit on the
        // request.
        MagCardData response = (MagCardData) run(new KeyLoadRequest(trimmedAccount, keyName, keyIndex, algorithm));

        SwipResult result;
        // On success, only the encrypted track (in the fourth position), the KSN and the extra
        // data are set, and every other field stays null.
        if (response != null)
            if (response.getSwipStatus() == SwipStatus.SUCCESS)
                result = new SwipResult(null, null, null, response.getEncryptedTrack(), null, null, null, null, response.getKsn(), response.getExtra());
            else
                result = new SwipResult(response.getSwipStatus());
        else {
            result = new SwipResult(SwipStatus.SWIP_FAILED);
        }

        return result;
    }

}
