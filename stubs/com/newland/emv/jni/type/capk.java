/*
 * Stand-in for the CA public key record of the native EMV level-2 kernel (JNI library of the POS
 * device, not available here). Field names are those the SDK code uses.
 */
package com.newland.emv.jni.type;

public class capk {
    /** modulus */
    public byte[] a = new byte[248];
    /** modulus length */
    public byte b;
    /** exponent */
    public byte[] c = new byte[3];
    /** check value */
    public byte[] d = new byte[20];
    /** expiry date, BCD yyyyMMdd */
    public byte[] e = new byte[4];
    /** RID */
    public byte[] f = new byte[5];
    /** key index */
    public byte g;
    /** public key algorithm */
    public byte h;
    /** hash algorithm */
    public byte i;

}
