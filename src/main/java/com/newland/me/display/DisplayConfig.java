/*
 * Describes a device command that shows text on the screen and collects keyed input. The
 * constructor fills seven annotated fields, which are serialized by their index values. The device
 * answers with KeyPressResult messages while input is in progress and a final KeyPressByteResult.
 * getChannel hands out a fresh DefaultDeviceRequest on each call, and the fields are set only in
 * the constructor and never changed afterwards.
 */
package com.newland.me.display;

import display.ScreenDisplayMode;
import serializer.FixedLengthIntegerSerializer;
import serializer.FlagTypeSerializer;
import serializer.IntSerializer;
import serializer.StringSerializer;
import request.DefaultDeviceRequest;

import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.InstructionField;

/**
 * Shares the first code byte -79 with KeyValueReplyGroup (second byte 1) and TimeoutCommand
 * (second byte 2); this command uses 3.
 */
@InstructionCommand(code = {-79, 3}, response = KeyPressByteResult.class, intermediateResponse = KeyPressResult.class)
public class DisplayConfig extends AbstractCloseableChannel {
    // Public values 1 to 4 for callers; inputFormat is sent as a single byte, so each of them
    // fits.
    public static final int FORMAT_PLAIN = 1;
    public static final int FORMAT_MASKED = 2;
    public static final int FORMAT_CIPHER = 3;
    public static final int FORMAT_HIDDEN = 4;
    // Sent as a fixed four-byte integer, unlike the one-byte fields that follow it.
    @InstructionField(name = "超时时间", index = 0, maxLength = 4, minLength = 4, serializer = IntSerializer.class)
    private int timeoutMillis;
    @InstructionField(name = "数据输入格式", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int inputFormat;
    @InstructionField(name = "字符输入最小长度", index = 2, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int minInputLength;
    @InstructionField(name = "字符输入最大长度", index = 3, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int maxInputLength;
    @InstructionField(name = "首行显示内容格式", index = 4, maxLength = 1, minLength = 1, serializer = FlagTypeSerializer.class)
    private ScreenDisplayMode firstLineFormat;
    // Up to 20 characters for the first line and up to 512 for the remaining text, with no minimum
    // length set for either.
    @InstructionField(name = "首行显示内容", index = 5, maxLength = 20, serializer = StringSerializer.class)
    private String firstLineText;
    @InstructionField(name = "其余显示内容", index = 6, maxLength = 512, serializer = StringSerializer.class)
    private String otherLineText;

    // Stores every argument as given with no range or length checks, so values beyond the field
    // limits reach the serializers unchanged.
    public DisplayConfig(int timeoutMillis, int inputFormat, int minInputLength, int maxInputLength, ScreenDisplayMode firstLineFormat, String firstLineText, String otherLineText) {
        this.timeoutMillis = timeoutMillis;
        this.inputFormat = inputFormat;
        this.minInputLength = minInputLength;
        this.maxInputLength = maxInputLength;
        this.firstLineFormat = firstLineFormat;
        this.firstLineText = firstLineText;
        this.otherLineText = otherLineText;
    }

    // Returns a new request object on each call rather than a shared one.
    @Override
    public DeviceRequest getChannel() {
        return new DefaultDeviceRequest();
    }
}
