package com.newland.me.reader.param;

import com.newland.mtypex.protocol.AuthChecker;
import com.newland.mtypex.protocol.AbstractResponse;

/**
 * Empty response type for reader commands; declares no fields.
 */
@AuthChecker
public class ReaderParamBase extends AbstractResponse {
	

}
