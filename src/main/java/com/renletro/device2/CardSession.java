/*
 * Declares a service that has no members beyond those inherited from BaseService.
 */
package com.renletro.device2;

import com.renletro.base.BaseService;

public class CardSession extends BaseService {

}
