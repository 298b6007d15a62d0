// Stand-in for DKPlayer's player-ijk module (xyz.doikki.videoplayer.ijk.IjkPlayerFactory), which is not
// served: it hands on to the served DKPlayer Android MediaPlayer factory.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory extends AndroidMediaPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
