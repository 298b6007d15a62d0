package com.newland.mtypex.protocol;

/**
 * A progress frame that the device sends while a request is still running.
 */
public abstract class IntermediateResponse extends AbstractResponse {

    private static final long serialVersionUID = 1L;
}
