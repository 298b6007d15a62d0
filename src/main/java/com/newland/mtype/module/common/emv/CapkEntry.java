package com.newland.mtype.module.common.emv;

import app.util.EmvUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A certification authority public key (CAPK) of a card scheme: RID, key index, algorithms, key,
 * check value and expiry date.
 */
public class CapkEntry extends EmvTagData {

    @EmvTag(tag = 0x9F06)
    private byte[] rid;

    @EmvTag(tag = 0x9F22)
    private byte[] index;

    @EmvTag(tag = 0xDF06)
    private byte[] hashAlgorithm;

    @EmvTag(tag = 0xDF07)
    private byte[] keyAlgorithm;

    @EmvTag(tag = 0xDF02)
    private byte[] modulus;

    @EmvTag(tag = 0xDF04)
    private byte[] exponent;

    @EmvTag(tag = 0xDF03)
    private byte[] checksum;

    /** BCD yyyyMMdd */
    @EmvTag(tag = 0xDF05)
    private byte[] expiry;

    /** Raw key data handed over as it is (tag DF01). */
    @EmvTag(tag = 0xDF01)
    private byte[] payload;

    CapkEntry() {
    }

    public CapkEntry(int index, byte hashAlgorithm, byte keyAlgorithm, byte[] modulus, byte[] exponent, byte[] checksum, Date expiry) {
        this.index = new byte[]{(byte) index};
        this.hashAlgorithm = new byte[]{hashAlgorithm};
        this.keyAlgorithm = new byte[]{keyAlgorithm};
        this.modulus = modulus;
        this.exponent = exponent;
        this.checksum = checksum;
        this.expiry = expiry == null ? null
                : EmvUtils.toBcd(new SimpleDateFormat("yyyyMMdd", Locale.US).format(expiry), true);
    }

    public byte[] getRid() {
        return rid;
    }

    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    public int getIndex() {
        return index == null ? -1 : index[0] & 0xff;
    }

    public void setIndex(int index) {
        this.index = new byte[]{(byte) index};
    }

    public byte[] getModulus() {
        return modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public byte[] getChecksum() {
        return checksum;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
