/*
 * Static, synchronized key-value store where every added key has one entry in the value map and
 * one in the config map. getCacheValue checks the config first and removes both entries once the
 * entry has expired. Expiry is only checked on read, so expired entries stay in both maps until
 * their key is read or clearCache runs.
 */
package com.zaltavo.cache;

import java.util.HashMap;

/**
 * 内存缓存,key-->value与key-->配置分别存放在两个Map中,由ADCacheStorage保存和恢复
 */
public class ADCacheManager {

	private static HashMap<String, String> mCacheMap = new HashMap<String, String>();
	private static HashMap<String, ADCacheConfig> mCacheConfigMap = new HashMap<String, ADCacheConfig>();

	/**
	 * 添加缓存,value可为null
	 * <p>
	 * 每条缓存保存一份自己的配置:新配置以当前时间为存入时间,已存入过的配置(如从文件恢复的)保留原存入时间
	 * 
	 * @param key
	 * @param value
	 * @param config
	 *            为null时不缓存
	 */
	public static synchronized void addCache(String key, String value, ADCacheConfig config) {
		if (config == null) {
			return;
		}
		long storeTime = config.storeTime > 0 ? config.storeTime : System.currentTimeMillis();
		mCacheMap.put(key, value);
		// Stores a new config per key, so the caller's object is neither changed nor shared
		// between keys.
		mCacheConfigMap.put(key, new ADCacheConfig(config.validTime, storeTime));
	}

	/**
	 * 取缓存,不存在或已过期时返回null(过期的缓存同时被移除)
	 */
	public static synchronized String getCacheValue(String key) {
		ADCacheConfig config = mCacheConfigMap.get(key);
		if (config == null) {
			return null;
		}
		if (config.isExpired()) {
			mCacheMap.remove(key);
			mCacheConfigMap.remove(key);
			return null;
		}
		// A stored null value comes back as null, the same as a missing or expired key.
		return mCacheMap.get(key);
	}

	public static synchronized void clearCache() {
		mCacheMap.clear();
		mCacheConfigMap.clear();
	}

	/**
	 * 缓存内容的副本,用于序列化保存
	 */
	public static synchronized HashMap<String, String> getCacheMap() {
		return new HashMap<String, String>(mCacheMap);
	}

	/**
	 * 缓存配置的副本,用于序列化保存
	 */
	public static synchronized HashMap<String, ADCacheConfig> getCacheConfigMap() {
		return new HashMap<String, ADCacheConfig>(mCacheConfigMap);
	}
}
