/*
 * Performs raw RSA on one block: convertInput turns bytes into a number below the modulus,
 * processBlock exponentiates it (using the CRT parameters when given a full private key), and
 * convertOutput turns the result back into bytes. init must run first, since every other method
 * reads the key and the direction it stores.
 */
package com.renletro.crypto.rsa;

import com.renletro.keyparams.DelegatingKeyParams;
import com.renletro.keyparams.FullKeyParams;
import com.renletro.keyparams.PairKeyParams;

import cipher.CipherDataException;
import cipher.CipherParams;

import java.math.BigInteger;

/**
 * Raw RSA on unsigned big-endian blocks.
 */
class RsaEngineCore 
{
    public int getInputBlockSize() {
    	// A 2048-bit modulus gives 256 bytes, so encryption accepts 255-byte blocks and decryption
    	// accepts 256-byte blocks.
    	int byteLength = (key.getModulus().bitLength() + 7) / 8;
    	return forEncryption ? byteLength - 1 : byteLength;
    }
    
    public BigInteger convertInput(byte[] in, int inOff, int inLen) {
        // Encryption tolerates one extra byte because the modulus comparison below rejects any
        // value that is too large.
        if(inLen > this.getInputBlockSize() + 1) {
            throw new CipherDataException("input too large for RSA cipher.");
        } else if(inLen == this.getInputBlockSize() + 1 && !this.forEncryption) {
            throw new CipherDataException("input too large for RSA cipher.");
        } else {
            if(inOff != 0 || inLen != in.length) {
                byte[] copy = new byte[inLen];
                System.arraycopy(in, inOff, copy, 0, inLen);
                in = copy;
            }

            // Signum 1 reads the bytes as unsigned, so a leading byte with its top bit set still
            // gives a positive value.
            BigInteger res = new BigInteger(1, in);
            if(res.compareTo(this.key.getModulus()) >= 0) {
                throw new CipherDataException("input too large for RSA cipher.");
            } else {
                return res;
            }
        }
    }

    public byte[] convertOutput(BigInteger result) {
        // toByteArray is two's complement, so a full-width value with its top bit set gains a
        // leading zero byte, and a small value comes back short.
        byte[] output = result.toByteArray();
        if(this.forEncryption) {
            // 多出一个前导零字节，去掉
            if(output[0] == 0 && output.length > this.getOutputBlockSize()) {
                byte[] tmp = new byte[output.length - 1];
                System.arraycopy(output, 1, tmp, 0, tmp.length);
                return tmp;
            }

            // 长度不足，前面补零
            if(output.length < this.getOutputBlockSize()) {
                byte[] tmp = new byte[this.getOutputBlockSize()];
                System.arraycopy(output, 0, tmp, tmp.length - output.length, output.length);
                return tmp;
            }
        } else if(output[0] == 0) {
            byte[] tmp = new byte[output.length - 1];
            System.arraycopy(output, 1, tmp, 0, tmp.length);
            return tmp;
        }

        return output;
    }

    public int getOutputBlockSize() {
        int byteLength = (this.key.getModulus().bitLength() + 7) / 8;
        return this.forEncryption ? byteLength : byteLength - 1;
    }

    private boolean forEncryption;
    private PairKeyParams key;

    public void init(boolean forEncryption, CipherParams param)
    {
        if (param instanceof DelegatingKeyParams) {
            this.key = (PairKeyParams)((DelegatingKeyParams)param).getDelegate();
        } else {
            this.key = (PairKeyParams)param;
        }

        this.forEncryption = forEncryption;
    }

    public BigInteger processBlock(BigInteger input) {
        PairKeyParams currentKey = this.key;
        if(currentKey instanceof FullKeyParams) {
            // 使用中国剩余定理计算
            FullKeyParams crtKey = (FullKeyParams)currentKey;
            BigInteger p = crtKey.getP();
            BigInteger q = crtKey.getQ();
            BigInteger dP = crtKey.getDP();
            BigInteger dQ = crtKey.getDQ();
            BigInteger qInv = crtKey.getQInv();
            BigInteger inputModP = input.remainder(p);
            BigInteger mP = inputModP.modPow(dP, p);
            BigInteger inputModQ = input.remainder(q);
            BigInteger mQ = inputModQ.modPow(dQ, q);
            // This computes h = ((mP - mQ) * qInv mod p) * q + mQ. With p=5, q=3, qInv=2, mP=1 and
            // mQ=2 the steps give -2, then 3, 9 and 11, which is 1 mod 5 and 2 mod 3.
            BigInteger h = mP.subtract(mQ);
            h = h.multiply(qInv);
            h = h.mod(p);
            h = h.multiply(q);
            return h.add(mQ);
        } else {
            return input.modPow(this.key.getExponent(), this.key.getModulus());
        }
    }
}
