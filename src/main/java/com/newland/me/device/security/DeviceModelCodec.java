/*
 * Decodes a product ID into a DeviceModel by comparing the byte array with signatures from
 * ModelSignatures. It checks nine models in a fixed order and falls back to UNKNOWN. It only
 * decodes: encode always throws. DeviceInfo holds one instance for DeviceInfoView.getModel.
 */
package com.newland.me.device.security;

import codec.ModelDecoder;
import device2.DeviceModel;
import signature.ModelSignatures;
import java.util.Arrays;

public class DeviceModelCodec implements ModelDecoder {
    /**
     * 通过二进制数据解码设备
     *
     * @param data   数据
     * @param offset 偏移量
     * @param len    长度
     * @return 设备型号
     * @throws Exception 异常
     */
    @Override
    public Object decode(byte[] data, int offset, int len) throws Exception {
        // Arrays.equals compares the whole data array with each signature, so the length and every
        // byte must match; the first match in this order wins.
        if (Arrays.equals(ModelSignatures.me30Signature, data)) {
            return DeviceModel.ME30;
        } else if (Arrays.equals(ModelSignatures.me31Signature, data)) {
            return DeviceModel.ME31;
        } else if (Arrays.equals(ModelSignatures.me11Signature, data)) {
            return DeviceModel.ME11;
        } else if (Arrays.equals(ModelSignatures.im81Signature, data)) {
            return DeviceModel.IM81;
        } else if (Arrays.equals(ModelSignatures.me30cSignature, data)) {
            return DeviceModel.ME30C;
        } else if (Arrays.equals(ModelSignatures.me30sSignature, data)) {
            return DeviceModel.ME30S;
        } else if (Arrays.equals(ModelSignatures.me31NewSignature, data)) {
            return DeviceModel.ME31_NEW;
        } else if (Arrays.equals(ModelSignatures.me15Signature, data)) {
            return DeviceModel.ME15;
        } else if (Arrays.equals(ModelSignatures.n900Signature, data)) {
            return DeviceModel.N900;
        }
        // No signature matched; DeviceInfoView treats this the same as a missing productId.
        return DeviceModel.UNKNOWN;
    }

    @Override
    public byte[] encode(Object model) throws Exception {
        // Only decoding is supported; any attempt to encode a model throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("not support this method!");
    }
}
