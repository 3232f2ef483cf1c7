/*
 * Holds app-wide constants: Handler message codes, error flag strings, the log tag, an HTTP
 * timeout value and the storage paths. The paths are built once, when the class loads, from the
 * external storage folder.
 */
package com.zaltavo.config;

import android.os.Environment;

import java.io.File;

public class ADConfig {

	
	/** handler msg */
	public static final int REFRESH = 10001;
    public static final int ASYNC_TASK_EXCEPTION = 10002;
    public static final int GET_DATA_EXCEPTION = 10003;
    public static final int OPERATE_SUCCESS = 10004;
    public static final int EMPTY_DATA_INFO = 10005;
    public static final int SHOW_PROGRESS = 10006;
    public static final int REMOVE_PROGRESS = 10007;
    public static final int ALERT = 10008;
    public static final int INSERT_DATA_ERROR = 10009;
    public static final int HTTP_TIMEOUT = 10010;
	
	/** msg */
	public static final String FLAG_FILENOTFOUND_EXCEPTION = "filenotfound";
	public static final String FLAG_TIMEOUT_EXCEPTION = "timeout";
	
	
	/** name */
	public static String PROJECT_NAME = "ZALTAVO";
	public static boolean isDebug = true;
	public static final String TAG = PROJECT_NAME;
	
	/** time */
	public static final int HTTP_TIMEOUT_DELAY = 25000;
	
	/* file */
	public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
	/**
	 * Every path below sits under the ZALTAVO folder on external storage, so clearing that folder
	 * clears both the cache and the images.
	 */
	public static final File FILE_LOCAL = new File(FILE_SDCARD, PROJECT_NAME);
	public static final File FILE_IMG = new File(FILE_LOCAL, "imgs/pic");
	public static final File FILE_CACHE = new File(FILE_LOCAL, "cache");
	
	
	/** zxing */
	public final static int ZX_DECODE_FAILED = 90000;
	public final static int ZX_AUTO_FOCUS = 90001;
	public final static int ZX_RESTART_PREVIEW = 90002;
	public final static int ZX_DECODE_SUCCESSDED = 90003;
	public final static int ZX_RETURN_SCAN_RESULE = 90004;
	public final static int ZX_LANUCH_PRODUCT_QUERY = 90005;
	public final static int ZX_DECODE = 90006;
	public final static int ZX_QUIT = 90007;
}
