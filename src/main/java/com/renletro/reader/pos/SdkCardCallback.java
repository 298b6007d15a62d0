package com.renletro.reader.pos;

import com.newpostech.sdk.nfc.h_2;
import com.newpostech.sdk.nfc.l_2;

final class SdkCardCallback implements h_2 {

    final NewposCardReader reader;

    SdkCardCallback(NewposCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void a(l_2 handle) {

        reader.sdkHandle = handle;

        reader.sdkHandle.b();

        if (reader.sdkHandle.c()) {

            if (reader.callback != null) {
                reader.callback.onTagDiscovered(null);
            }
        }
    }

}
