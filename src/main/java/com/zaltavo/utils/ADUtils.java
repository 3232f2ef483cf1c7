/*
 * Offers two request paths with the same result convention. ClientGet and ClientPost go through
 * clientExecute on HttpClient, while ConnGet and ConnPost open an HttpURLConnection through
 * openConnection and read it with connRead. Both paths use ADConfig.HTTP_TIMEOUT_DELAY and turn
 * 404 and timeouts into ADConfig flag strings. These four request methods need an instance,
 * whereas the network check, version lookup, number check, JSON helpers and download are static.
 * download instead reports success as a boolean.
 */
package com.zaltavo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.zaltavo.config.ADConfig;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用工具:网络状态、版本号、联网请求、JSON解析
 * <p>
 * 联网方法返回服务器的返回内容;超时返回"timeout",地址不存在(404)返回"filenotfound",
 * 其他错误抛出异常(由AsyncTask捕获后按网络错误处理)
 */
@SuppressWarnings("deprecation")
public class ADUtils {

	/**
	 * 当前是否有已连接的网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as offline.
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that is present but still connecting counts as unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * 取得应用的versionCode,取不到时为0
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 是否为整数(可带负号),空字符串也算(ADStepper按0处理)
	 */
	public static boolean isNumber(String str) {
		// Matches the whole string against an optional group: "", "7" and "-12" pass, while "-",
		// "1.5" and " 3" fail.
		return str != null && str.matches("(-?[0-9]+)?");
	}

	/**
	 * 将服务器返回的JSONObject文本转为Map
	 * <p>
	 * 嵌套的JSONObject/JSONArray保留为JSON文本,其他值转为字符串,null值为null
	 * 
	 * @param result
	 *            如{"code":"1","msg":"","data":{}}
	 * @return 不是JSONObject时返回null
	 */
	public static Map<String, Object> bindDataToModel(String result) {
		if (result == null) {
			return null;
		}
		try {
			// Text that is not a JSON object throws JSONException, which yields null.
			JSONObject obj = new JSONObject(result);
			Map<String, Object> map = new HashMap<String, Object>();
			// The key order of the JSON text is not kept in the HashMap.
			for (Iterator<String> keys = obj.keys(); keys.hasNext();) {
				String key = keys.next();
				Object value = obj.get(key);
				if (value == JSONObject.NULL) {
					map.put(key, null);
				} else if (value instanceof JSONObject || value instanceof JSONArray) {
					map.put(key, value.toString());
				} else {
					// Numbers and booleans become text: for example, {"code":1,"ok":true} gives
					// "1" and "true".
					map.put(key, String.valueOf(value));
				}
			}
			return map;
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * JSONObject转为实体(Gson)
	 */
	public static <T> T bindData(JSONObject json, Class<T> clazz) {
		return new Gson().fromJson(json.toString(), clazz);
	}

	/**
	 * 实体转为JSON文本(Gson)
	 */
	public static String getJsonObject(Object obj) {
		return new Gson().toJson(obj);
	}

	/**
	 * 下载url的内容并保存到file
	 * 
	 * @return 成功时为true
	 */
	public static boolean download(File file, String url) {
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		boolean isSuccess = false;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(ADConfig.HTTP_TIMEOUT_DELAY);
			conn.setReadTimeout(ADConfig.HTTP_TIMEOUT_DELAY);
			// Any status other than 200 returns before the file is opened, so an existing file is
			// left as it was; finally still disconnects.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				// Creates missing parent directories so that the FileOutputStream can open.
				parent.mkdirs();
			}
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			isSuccess = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(in);
			closeQuietly(out);
			if (conn != null) {
				conn.disconnect();
			}
			// 下载失败时删除不完整的文件
			if (!isSuccess && out != null) {
				file.delete();
			}
		}
		return isSuccess;
	}

	/**
	 * GET请求(HttpClient)
	 */
	public String ClientGet(String url) throws IOException {
		return clientExecute(new HttpGet(url));
	}

	/**
	 * POST表单请求(HttpClient)
	 * 
	 * @param nameValuePairs
	 *            表单参数
	 */
	public String ClientPost(String url, ArrayList<NameValuePair> nameValuePairs) throws IOException {
		HttpPost post = new HttpPost(url);
		if (nameValuePairs != null) {
			// Form fields are encoded as UTF-8; null pairs send a POST with no body.
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
		}
		return clientExecute(post);
	}

	/**
	 * GET请求(HttpURLConnection),请求地址为url + query
	 */
	public String ConnGet(String url, String query) throws IOException {
		// The query is appended as is, so it must include its own "?" or "&".
		HttpURLConnection conn = openConnection(url + (query == null ? "" : query));
		return connRead(conn);
	}

	/**
	 * POST请求(HttpURLConnection),body为JSON文本
	 */
	public String ConnPost(String url, String body) throws IOException {
		HttpURLConnection conn = openConnection(url);
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Sends the body as JSON in UTF-8; a null body sends zero bytes.
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			try {
				out.write((body == null ? "" : body).getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (SocketTimeoutException e) {
			conn.disconnect();
			return ADConfig.FLAG_TIMEOUT_EXCEPTION;
		}
		return connRead(conn);
	}

	private String clientExecute(HttpUriRequest request) throws IOException {
		// Creates a new client per call, with the connect and read timeouts both set to
		// ADConfig.HTTP_TIMEOUT_DELAY.
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, ADConfig.HTTP_TIMEOUT_DELAY);
		HttpConnectionParams.setSoTimeout(params, ADConfig.HTTP_TIMEOUT_DELAY);
		DefaultHttpClient client = new DefaultHttpClient(params);
		try {
			HttpResponse response = client.execute(request);
			// Only 404 is mapped; any other status, such as 500, returns its body like a success.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_FOUND) {
				return ADConfig.FLAG_FILENOTFOUND_EXCEPTION;
			}
			// A response without an entity gives "".
			return response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (ConnectTimeoutException e) {
			return ADConfig.FLAG_TIMEOUT_EXCEPTION;
		} catch (SocketTimeoutException e) {
			return ADConfig.FLAG_TIMEOUT_EXCEPTION;
		} finally {
			// Shuts the client down on every path, including returns and exceptions, since the
			// client is not reused.
			client.getConnectionManager().shutdown();
		}
	}

	private HttpURLConnection openConnection(String url) throws IOException {
		// Only configures the connection; it is actually made by the first getOutputStream or
		// getResponseCode call.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(ADConfig.HTTP_TIMEOUT_DELAY);
		conn.setReadTimeout(ADConfig.HTTP_TIMEOUT_DELAY);
		return conn;
	}

	/**
	 * 读取返回内容;错误状态时读取错误内容
	 */
	private String connRead(HttpURLConnection conn) throws IOException {
		try {
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_NOT_FOUND) {
				return ADConfig.FLAG_FILENOTFOUND_EXCEPTION;
			}
			// Status 400 and above is read from the error stream, so a 500, for example, returns
			// the server's error body. 404 has already been handled above.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				// A response with no body stream gives "".
				return "";
			}
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (SocketTimeoutException e) {
			return ADConfig.FLAG_TIMEOUT_EXCEPTION;
		} catch (FileNotFoundException e) {
			// getInputStream can report a missing resource with FileNotFoundException, which maps
			// to the same flag as 404.
			return ADConfig.FLAG_FILENOTFOUND_EXCEPTION;
		} finally {
			// Disconnects on every path, so callers never need to close the connection.
			conn.disconnect();
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				// Close failures are ignored, so a failure closing the input stream in download's
				// finally still lets the output stream close.
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
