/*
 * Maps string keys to SoundPool sound IDs. addSound loads a raw resource and stores its ID, and
 * playSound looks the ID up and plays it once.
 */
package com.zaltavo.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 提示音管理,声音以key注册后按key播放
 */
public class ADSoundManager {

	private Context mContext;
	private SoundPool mSoundPool;
	private HashMap<String, Integer> mSoundMap = new HashMap<String, Integer>();// key-->soundID

	public ADSoundManager(Context context) {
		mContext = context;
		// At most four sounds play at once, on the music stream.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * 加载raw中的声音
	 * 
	 * @param key
	 *            声音的标识
	 * @param rawResId
	 *            R.raw中的资源
	 */
	public void addSound(String key, int rawResId) {
		// Adding the same key again replaces the stored sound ID.
		mSoundMap.put(key, mSoundPool.load(mContext, rawResId, 1));
	}

	/**
	 * 播放对应key的声音,未注册的key不做任何操作
	 * 
	 * @param key
	 */
	public void playSound(String key) {
		Integer soundId = mSoundMap.get(key);
		if (soundId != null) {
			// Plays at full volume on both channels, priority 1, no loop and normal rate.
			mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
		}
	}
}
