package com.renletro.model;

import com.pos.sdk.utils.PosByteArray;

/**
 * The answer of one APDU exchange: the response data and the status bytes.
 */
public class ApduResult {

    private final PosByteArray response;
    private final PosByteArray status;

    public ApduResult(PosByteArray response, PosByteArray status) {
        this.response = response;
        this.status = status;
    }

    public PosByteArray getResponse() {
        return response;
    }

    public PosByteArray getStatus() {
        return status;
    }
}
