package magcard;

import cardreader.AlgorithmParams;
import cardreader.TrackReadMode;
import crypto2.KeyIndexData;
import device2.TerminalInfo;

/**
 * Magnetic stripe reader.
 */
public interface Swiper extends TerminalInfo {

    SwipResult readCardInfo(TrackReadMode[] trackModes);

    SwipResult startSwipe(TrackReadMode[] trackModes, KeyIndexData keyIndex, AlgorithmParams algorithm);

    SwipResult startSwipeWithData(TrackReadMode[] trackModes, KeyIndexData keyIndex, byte[] accountMask, AlgorithmParams algorithm);
}
