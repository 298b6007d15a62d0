/*
 * Runs NewposCardReader.checkLicense so that open can do the network check off the calling thread.
 */
package com.renletro.reader.pos;

final class LicenseCheckRunnable implements Runnable {

    final NewposCardReader reader;

    LicenseCheckRunnable(NewposCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        reader.checkLicense();
    }
}
