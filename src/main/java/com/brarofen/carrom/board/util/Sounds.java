package com.brarofen.carrom.board.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.brarofen.carrom.board.R;

/**
 * The app's short sounds in one SoundPool, played by id: CLICK for buttons, STRIKE for the carrom
 * pieces.
 */
public class Sounds {
    public static final int CLICK = 6;
    public static final int STRIKE = 7;
    /** Set by init; shared by every screen. */
    public static Sounds player;

    private final SoundPool pool;
    private final SparseIntArray soundIds = new SparseIntArray();

    public static void init(Context context) {
        if (player == null) {
            player = new Sounds(context);
        }
    }

    private Sounds(Context context) {
        pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        soundIds.put(CLICK, pool.load(context, R.raw.click, 1));
        soundIds.put(STRIKE, pool.load(context, R.raw.strike, 1));
    }

    public void play(int id, float volume, boolean loop) {
        pool.play(soundIds.get(id), volume, volume, 1, loop ? -1 : 0, 1f);
    }

    public void play(int id) {
        play(id, 1, false);
    }
}
