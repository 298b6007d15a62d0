/*
 * Stand-in for the transaction options of the native EMV level-2 kernel (JNI library of the POS
 * device, not available here). Field names are those the SDK code uses.
 */
package com.newland.emv.jni.type;

public class emv_opt {
    public byte a;
    public byte b;
    public byte c;
    public byte d;
    public byte e;
    public byte o;
    public byte[] l;
    public byte[] m;
    public int n;
}
