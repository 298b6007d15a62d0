package magcard;

import cardreader.AlgorithmParams;
import crypto2.KeyIndexData;

/**
 * Swiper that can also encrypt an account it is given.
 */
public interface ExtendedSwiper extends Swiper {

    SwipResult requestWithAccount(String account, String keyName, KeyIndexData keyIndex, AlgorithmParams algorithm);
}
