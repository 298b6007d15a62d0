// Stand-in for DoraemonKit (io.github.didi.dokit:dokitx, whose dependencies are not all served). The
// debugging panel is a developer tool with no job in the app; install shows nothing.
package com.didichuxing.doraemonkit;

import android.app.Application;

public class DoraemonKit {
    private DoraemonKit() {
    }

    public static void install(Application app) {
    }
}
