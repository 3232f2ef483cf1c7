/*
 * Round-trips ADCacheManager's static cache through a file with ADCacheStorage. After 100 ms, the
 * 50 ms entry reads as null and the 60000 ms one survives, so each entry keeps its original store
 * time. Restoring from a missing file returns false and leaves the loaded cache as it was.
 */
package com.zaltavo.cache;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ADCacheStorageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void storedCacheIsRestoredWithItsStoreTimes() throws Exception {
		// The cache is static, so it is emptied first to drop entries left by other tests.
		ADCacheManager.clearCache();
		ADCacheManager.addCache("fresh", "v1", new ADCacheConfig(60000));
		ADCacheManager.addCache("short", "v2", new ADCacheConfig(50));
		File file = new File(tmp.getRoot(), "ZALTAVO/cache");
		assertTrue(ADCacheStorage.storeCache(file));
		// Sleeps past the 50 ms lifetime of short but well inside the 60000 ms of fresh.
		Thread.sleep(100);
		ADCacheManager.clearCache();
		assertTrue(ADCacheStorage.restoreCache(file));
		assertEquals("v1", ADCacheManager.getCacheValue("fresh"));
		assertNull(ADCacheManager.getCacheValue("short"));
		assertFalse(ADCacheStorage.restoreCache(new File(tmp.getRoot(), "none")));
		assertEquals("v1", ADCacheManager.getCacheValue("fresh"));
	}
}
