/*
 * Stand-in for the AID / terminal parameter record of the native EMV level-2 kernel (JNI library
 * of the POS device, not available here). Field names are those the SDK code uses; byte arrays
 * are sized for the longest value the kernel keeps.
 */
package com.newland.emv.jni.type;

public class emvparam {
    public byte[] A = new byte[32];
    public byte[] B = new byte[32];
    public byte[] C = new byte[32];
    public byte[] F = new byte[32];
    public byte[] G = new byte[32];
    public byte[] H = new byte[32];
    public byte[] L = new byte[32];
    public byte[] M = new byte[32];
    public byte[] N = new byte[32];
    public byte[] O = new byte[32];
    public byte[] P = new byte[32];
    public byte[] a = new byte[32];
    public byte[] b = new byte[32];
    public byte[] c = new byte[32];
    public byte[] f = new byte[32];
    public byte[] g = new byte[32];
    public byte R;
    public byte[] S = new byte[32];
    public byte[] i = new byte[32];
    public byte[] m = new byte[32];
    public byte[] n = new byte[32];
    public byte[] o = new byte[32];
    public byte[] q = new byte[32];
    public byte[] s = new byte[32];
    public byte[] t = new byte[32];
    public byte[] u = new byte[32];
    public byte[] v = new byte[32];
    public byte[] w = new byte[32];
    public byte[] y = new byte[32];
    public byte D;
    public byte E;
    public byte I;
    public byte J;
    public byte K;
    public byte Q;
    public byte d;
    public byte e;
    public byte h;
    public byte j;
    public byte k;
    public byte l;
    public byte p;
    public byte r;
    public byte x;
    public byte z;
}
