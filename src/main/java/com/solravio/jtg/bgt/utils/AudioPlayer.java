/*
 * Wraps one MediaPlayer held in a static field, so every caller in the process shares the same
 * playback. playResource or playUri loads a source only while no player exists, resume starts it,
 * and stop releases it and clears the field so the next load builds a fresh player. Apart from
 * stop and isPlaying, the methods dereference the player directly and so need a loaded source
 * first.
 */
package com.solravio.jtg.bgt.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayer {

    /**
     * media player.
     */
    private static MediaPlayer player = null;
    private static int resId = 0;
    private static int reserved;


    /**
     * 停止当前Audio播放
     */
    public static void stop() {
        if (player != null) {

            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
                player = null;
                player = new MediaPlayer();
                player.stop();
            }
            // Releasing frees the native player; clearing the field is what lets the next
            // playResource or playUri load a new source.
            player.release();
            player = null;
        }
    }

    public static boolean playResource(Context context, int resId) {
        // When a player is already loaded this returns true without loading resId; call stop()
        // first to switch sources. Playback starts only through resume().
        if (player == null) {
            AudioPlayer.resId = resId;
            player = MediaPlayer.create(context, resId);
            if (player == null) {
                return false;
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        return true;
    }

    /**
     * Same rule as playResource: with a player already loaded the URI is ignored and true is
     * returned; false means MediaPlayer.create gave null.
     */
    public static boolean playUri(Context context, String uri) {
        if (player == null) {
            player = MediaPlayer.create(context, Uri.parse(uri));
            if (player == null) {
                return false;
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        return true;
    }

    public static long getPosition() {
        return player.getCurrentPosition();
    }

    public static long getDuration() {
        return player.getDuration();
    }

    /**
     * The only query that copes with no loaded player, reporting false instead of dereferencing
     * null.
     */
    public static boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    public static void pause() {
        player.pause();
    }

    public static void resume() {
        if (!player.isPlaying()) {
            player.start();
        }
    }

    /**
     * Listeners attach to the current player only; after stop and a new load they must be set
     * again.
     */
    public static void setListeners(MediaPlayer.OnPreparedListener onPreparedListener,
                                    MediaPlayer.OnErrorListener onErrorListener,
                                    MediaPlayer.OnCompletionListener onCompletionListener) {
        player.setOnPreparedListener(onPreparedListener);
        player.setOnErrorListener(onErrorListener);
        player.setOnCompletionListener(onCompletionListener);
    }

    public static void seekTo(int position) {
        player.seekTo(position);

    }

    public static int identity(int value) {
        return value;
    }
}
