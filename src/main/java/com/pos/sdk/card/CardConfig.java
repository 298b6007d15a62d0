package com.pos.sdk.card;

import com.pos.sdk.utils.PosParameters;

/**
 * Config options of the card service.
 */

public class CardConfig extends PosParameters
{
    /**
     * Apdu timeout for ICC card.
     */
    public static final String KEY_APDU_TIMEOUT = "icccard-apdu-timeout";

    /**
     * Get response for ICC card.
     */
    public static final String KEY_GET_RESPONSE = "icccard-get-response";

    /**
     * Detect optimization for contactless cards.
     */
    public static final String KEY_DETECT_OPTIMIZATION = "picccard-detect-optimization";

    /**
     * Stored at construction.
     */
    final CardManager manager;

    public CardConfig(CardManager manager)
    {
        this.manager = manager;
    }

    /**
     * Use this method to get the Apdu timeout.
     * <p>
     * @see CardConfig#setApduTimeout set
     */
    public int getApduTimeout()
    {
        // Key strings are the stored names; renaming one leaves values set under the old key
        // unreadable.
        return getInt(KEY_APDU_TIMEOUT);
    }

    /**
     * Use this method to get the Get response value.
     * <p>
     * @see CardConfig#setGetResponse set
     */
    public int getGetResponse()
    {
        return getInt(KEY_GET_RESPONSE);
    }

    /**
     * Use this method to set the Apdu timeout.
     * <p>
     * @param timeout the Apdu timeout
     * @see CardConfig#getApduTimeout get
     */
    public void setApduTimeout(int timeout)
    {
        // Getter and setter must use the same constant, or values written here are not read back.
        setInt(KEY_APDU_TIMEOUT, timeout);
    }

    /**
     * Use this method to set the Get response value.
     * <p>
     * @param getResponse the Get response value
     * @see CardConfig#getGetResponse get
     */
    public void setGetResponse(int getResponse)
    {
        setInt(KEY_GET_RESPONSE, getResponse);
    }

    /**
     *  Use this method to get whether detect optimization is enabled for contactless cards.
     *  @see CardConfig#setDetectOptimization set
     */
    public boolean isDetectOptimization()
    {
        // The key's "picccard" prefix matches the contactless scope, as opposed to the "icccard"
        // keys.
        return getBoolean(KEY_DETECT_OPTIMIZATION);
    }

    /**
     * Use this method to set whether detect optimization is enabled for contactless cards.
     * <p>
     * @see CardConfig#isDetectOptimization get
     */
    public void setDetectOptimization(boolean value)
    {
        setBoolean(KEY_DETECT_OPTIMIZATION, value);
    }
}
