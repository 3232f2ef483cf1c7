/*
 * Holds one cache entry's lifetime and store time, and decides expiry from the time elapsed since
 * storing.
 */
package com.zaltavo.cache;

import java.io.Serializable;

/**
 * 缓存配置:缓存的有效时长,以及存入的时间(由ADCacheManager记录)
 * <p>
 * 与缓存一起由ADCacheStorage序列化保存
 */
public class ADCacheConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	long validTime;// 有效时长(毫秒)
	long storeTime;// 存入时间,0为尚未存入

	/**
	 * @param validTime
	 *            有效时长(毫秒)
	 */
	public ADCacheConfig(long validTime) {
		this.validTime = validTime;
	}

	ADCacheConfig(long validTime, long storeTime) {
		this.validTime = validTime;
		this.storeTime = storeTime;
	}

	/**
	 * 存入后是否已超过有效时长
	 */
	boolean isExpired() {
		// Strictly greater: for example, validTime 60000 stored at t stays valid at t+60000 and
		// expires at t+60001.
		return System.currentTimeMillis() - storeTime > validTime;
	}
}
