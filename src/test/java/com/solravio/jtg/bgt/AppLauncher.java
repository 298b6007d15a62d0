package com.solravio.jtg.bgt;

import com.solravio.backend.BackendStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs the app in Robolectric from its manifest (MyApplication, then the
 * launcher activity) against the backend stand-in started here, feeds it the user's steps from the system
 * property bgt.script, and saves a PNG of each screen reached under target/screens. Steps, separated by ';':
 * "tap ID", "type ID TEXT", "code ID PHONE" (types the SMS code the stand-in sent to PHONE), "back", "wait MS".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn().start(Integer.getInteger("bgt.backendPort", 0));
        System.setProperty("bgt.apiBaseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost(new File(System.getProperty("bgt.screens", "target/screens")));
        host.launch();
        report(host);
        for (String step : System.getProperty("bgt.script", "").split(";")) {
            String[] words = step.trim().split("\\s+", 3);
            switch (words[0]) {
                case "":
                    continue;
                case "tap":
                    host.tap(words[1]);
                    break;
                case "type":
                    host.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "code":
                    host.type(words[1], backend.lastCode(words[2]));
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    host.settle(Long.parseLong(words[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            report(host);
        }
    }

    private static void report(AppHost host) throws Exception {
        File shot = host.snap();
        System.out.println("screen: " + (host.current() == null ? "(none)" : host.current().getClass().getName())
                + (shot == null ? "" : " -> " + shot));
    }
}
