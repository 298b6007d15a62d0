package com.newland.mtypex.protocol;

/**
 * A request sent to the device. The class carries {@link InstructionCommand}; its fields carry
 * {@link InstructionField}.
 */
public interface DeviceRequest {
}
