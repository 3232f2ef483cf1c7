/*
 * Saves the cache held by ADCacheManager to a file and loads it back. storeCache writes two
 * serialized maps in a fixed order: the values, then the per-key configs. restoreCache reads them
 * in that same order, then clears the manager and re-adds each entry. Reading goes through an
 * ObjectInputStream that only accepts classes named under com.zaltavo or in the java.lang,
 * java.util or java.util.concurrent packages. The public methods are synchronized on the class, so
 * a store and a restore never interleave, and failures come back as false rather than as
 * exceptions.
 */
package com.zaltavo.cache;

import com.zaltavo.config.ADConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Iterator;
import java.util.Map;

public class ADCacheStorage {

	public synchronized static boolean storeCache(File cacheFile){
		boolean isSuccess = false;
		// The parent folder is created first; if mkdirs fails, the method returns false and leaves
		// the file untouched.
		if(!cacheFile.getParentFile().exists()){
			boolean isSucc = cacheFile.getParentFile().mkdirs();
			if(!isSucc) return isSuccess;			
		}
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(cacheFile));
			// The write order must match restoreCache, which reads the value map first and the
			// config map second.
			oos.writeObject(ADCacheManager.getCacheMap());
			oos.writeObject(ADCacheManager.getCacheConfigMap());
			isSuccess = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ee){
		} finally {
			if (oos != null){
				try {
					oos.close();
					oos = null;
				} catch (IOException e) {
				}
			}
		}
		return isSuccess;
	}
	public synchronized static boolean restoreCache(File cacheFile) {
		boolean isSuccess = false;
		ObjectInputStream ois = null;
		try {
			ois = openCacheInput(cacheFile);
			Map<String, String> cacheMap = (Map<String, String>) ois.readObject();
			Map<String, ADCacheConfig> cacheConfigMap = (Map<String, ADCacheConfig>) ois.readObject();
			
			// The old cache is cleared only after both maps have been read, so a file that fails
			// to read leaves the current cache as it was.
			ADCacheManager.clearCache();
			for(Iterator<Map.Entry<String,String>> iterator = cacheMap.entrySet().iterator(); iterator.hasNext();){
				Map.Entry<String,String> entry = iterator.next();
				String key = entry.getKey();
				String value = entry.getValue();
				ADCacheConfig cacheconfig = cacheConfigMap.get(key);
				// Entries with no config are dropped: a key "a" present in the value map but
				// missing from the config map is not restored.
				if(cacheconfig != null) ADCacheManager.addCache(key, value, cacheconfig);
			}
			
			isSuccess = true;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} catch (ClassNotFoundException e) {
		} catch (Exception e) {
			
		} finally {
			if(ois != null){
				try {
					ois.close();
					ois = null;
				} catch (IOException e) {
				}
			}
		}
		return isSuccess;
	}
	
	private static ObjectInputStream openCacheInput(File cacheFile) throws IOException {
		FileInputStream in = new FileInputStream(cacheFile);
		try {
			// resolveClass checks each class named in the stream before any object of it is built,
			// and throws InvalidClassException for names outside the allowed set.
			return new ObjectInputStream(in) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					Class<?> cls = super.resolveClass(desc);
					Class<?> type = cls;
					while (type.isArray()) type = type.getComponentType();
					// Primitive element types such as int pass without a name check.
					if (!type.isPrimitive() && !isCacheType(type.getName())) {
						throw new InvalidClassException(desc.getName(), "unexpected type in cache file");
					}
					return cls;
				}
			};
		} catch (IOException e) {
			// the stream header could not be read (an empty or cut file): the file is closed here
			in.close();
			throw e;
		}
	}
	
	/**
	 * The package is the text before the last dot. For example, "java.util.HashMap" gives
	 * "java.util" and is accepted, "java.util.regex.Pattern" gives "java.util.regex" and is
	 * rejected, and a name with no dot gives "".
	 */
	private static boolean isCacheType(String className) {
		if (className.startsWith("com.zaltavo.")) return true;
		int idx = className.lastIndexOf('.');
		String pkg = idx > 0 ? className.substring(0, idx) : "";
		return pkg.equals("java.lang") || pkg.equals("java.util") || pkg.equals("java.util.concurrent");
	}
	
	public synchronized static void clearAllCache(){
		// File.delete removes only a file or an empty folder, and its boolean results are ignored
		// here.
		ADConfig.FILE_CACHE.delete();
		ADConfig.FILE_IMG.delete();
	}
	
}
