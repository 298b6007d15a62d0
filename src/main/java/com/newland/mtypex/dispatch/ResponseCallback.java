/*
 * A public type that joins PowerController and DeviceSession and adds no members of its own.
 */
package com.newland.mtypex.dispatch;

import device2.PowerController;

public interface ResponseCallback extends PowerController,DeviceSession{
}
