/*
 * Plays game sound effects through one SoundPool held in static fields. initSounds must run first;
 * loadAudio or addSound then map game indices to loaded sample ids, which the play methods look
 * up. Each play stores its stream id per index in streamMap, so stop, pause and resume reach the
 * latest stream, while looped ids are also returned to the caller. After cleanup, initSounds is
 * needed again.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class Audio {
	private static Audio sound;
	private static AudioManager audioManager;
	private static Context ctx;
	private static HashMap<Integer, Integer> soundPoolMap;
	private static HashMap<Integer, Integer> streamMap;
	private static SoundPool soundPool;

	/**
	 * Lazily creates the single instance, though all state lives in static fields.
	 */
	public static synchronized Audio getInstance() {
		if (sound == null)
			sound = new Audio();
		return sound;
	}

	public static void initSounds(Context theContext) {
		ctx = theContext;

		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

		soundPoolMap = new HashMap<Integer, Integer>();
		streamMap = new HashMap<Integer, Integer>();
		audioManager = (AudioManager) ctx
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void addSound(int Index, int SoundID) {
		soundPoolMap.put(Index, soundPool.load(ctx, SoundID, 1));
	}

	public static void loadAudio() {
		// Indices 0 to 6 are what callers pass to the play methods; an index never loaded makes
		// soundPoolMap.get return null, and unboxing it throws.
		soundPoolMap.put(0, soundPool.load(ctx, R.raw.jump, 1));
		soundPoolMap.put(1, soundPool.load(ctx, R.raw.coin, 1));
		soundPoolMap.put(2, soundPool.load(ctx, R.raw.levelfailed, 1));
		soundPoolMap.put(3, soundPool.load(ctx, R.raw.sleep, 1));
		soundPoolMap.put(4, soundPool.load(ctx, R.raw.collisondestructor, 1));

		soundPoolMap.put(5, soundPool.load(ctx, R.raw.diamond, 1));
		soundPoolMap.put(6, soundPool.load(ctx, R.raw.skater, 1));
	}

	public static void playAudio(int index) {
		int streamVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (ApplicationView.isSoundOn)
			streamMap.put(index, soundPool
					.play(soundPoolMap.get(index), streamVolume, streamVolume, 0, 0, 1f));
	}

	public static int playLoopedAudio(int index) {
		int streamVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// With sound off nothing plays and -1 is returned, which the loop stop, pause and resume
		// methods treat as no stream.
		if (!ApplicationView.isSoundOn)
			return -1;
		// Priority 1 outranks the one-shot effects at 0, and loop -1 repeats until stopped.
		int streamId = soundPool
				.play(soundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
		streamMap.put(index, streamId);
		return streamId;
	}

	public static void stoploopAudio(int streamId) {
		if (streamId != -1)
			soundPool.stop(streamId);
	}

	public static void pauseloopAudio(int streamId) {
		if (streamId != -1)
			soundPool.pause(streamId);
	}

	public static void resumeloopAudio(int streamId) {
		if (streamId != -1)
			soundPool.resume(streamId);
	}

	public static void stopAudio(int index) {
		// Only the most recent stream for this index is stopped; earlier overlapping plays keep
		// going.
		if (streamMap.containsKey(index))
			soundPool.stop(streamMap.get(index));
	}

	public static void resumeAudio(int index) {
		if (streamMap.containsKey(index))
			soundPool.resume(streamMap.get(index));
	}

	public static void releaseAudio(int index) {
		soundPool.release();

	}

	public static void pauseAudio(int index) {
		if (streamMap.containsKey(index))
			soundPool.pause(streamMap.get(index));
	}

	public static void cleanup() {
		soundPool.release();
		soundPool = null;
		soundPoolMap.clear();
		audioManager.unloadSoundEffects();
		sound = null;

	}

}
