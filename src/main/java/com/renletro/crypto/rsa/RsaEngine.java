package com.renletro.crypto.rsa;

import cipher.CipherEngine;
import cipher.CipherParams;

public class RsaEngine implements CipherEngine
{
    private RsaEngineCore core;

    /**
     * initialise the RSA engine.
     *
     * @param forEncryption true if we are encrypting, false otherwise.
     * @param param the necessary RSA key parameters.
     */
    @Override
    public void init(boolean forEncryption, CipherParams param)
    {
        // The core is reused across init calls; init only resets key and direction.
        if (core == null)
        {
            core = new RsaEngineCore();
        }

        core.init(forEncryption, param);
    }


    /**
     * Process a single block using the basic RSA algorithm.
     *
     * @param in the input array.
     * @param inOff the offset into the input buffer where the data starts.
     * @param length the length of the data to be processed.
     * @return the result of the rsa process.
     * @exception CipherDataException the input block is too large.
     */
    @Override
    public byte[] processBlock(byte[] in, int inOff, int length)
    {
        if (core == null)
        {
            throw new IllegalStateException("RSA engine not initialised");
        }

        // One block per call: size check, modular exponentiation, then adjusting the output length
        // to the block size.
        return core.convertOutput(core.processBlock(core.convertInput(in, inOff, length)));
    }   
}
