/*
 * Downloads an APK from a given URL on a background task while a horizontal progress dialog that
 * cannot be cancelled is shown, then hands the saved file to the system installer. The constructor
 * builds the dialog, and start() logs the URL and runs MyTask. MyTask's doInBackground first asks
 * getInputStreamFromUrl for the content length. It then streams the body into a .tmp file under
 * the external Download folder and renames that file. Progress and the result reach the UI thread
 * through onProgressUpdate and onPostExecute, which cast the Context to ADBaseActivity for toasts,
 * so the context passed in must be of that type.
 */
package com.healthcare.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.zaltavo.base.ADBaseActivity;
import com.zaltavo.utils.ADDebugger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpgradeUtil {
	private Context mContext;
	private String mDownloadUrl;
	private ProgressDialog mProgressDialog;

	public UpgradeUtil(Context context, String downloadUrl) {
		mContext=context;
		mDownloadUrl=downloadUrl;
		mProgressDialog=new ProgressDialog(mContext);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setTitle("正在更新，请稍后...");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	}
	
	public void start() {
		ADDebugger.LogDeb("apk_url:"+mDownloadUrl);
		new MyTask().execute(mDownloadUrl);
	}
	
	private void openFile(File file){    
        Intent intent = new Intent();    
        // NEW_TASK lets the installer start even when mContext is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
        intent.setAction(Intent.ACTION_VIEW);    
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");    
        mContext.startActivity(intent);    
    }
	
	/**
     * @Description:获取URL对应文件的总长度
     * @param context
     * @param strUrl
     * @return 文件长度
     */
    public int getInputStreamFromUrl(Context context, String strUrl) throws IOException {//get请求，URL
        URL url = null;
        HttpURLConnection conn = null;
        url = new URL(strUrl);
        conn = (HttpURLConnection) url.openConnection();
        //禁用GZIP压缩，以取得真实长度
        conn.setRequestProperty("Accept-Encoding", "identity");
        // Only the response headers are needed here; the result is -1 when the server sends no
        // Content-Length, which doInBackground treats as unknown.
        int length = conn.getContentLength();
        conn.disconnect();
        return length;
    }
    
	class MyTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			boolean downloadFlag = false;
			// 文件保存路径
			String savePAth = Environment.getExternalStorageDirectory()+"/Download";
			HttpClient httpClient = null;
			HttpGet httpGet =null;
			HttpResponse httpResponse = null;
			File file = null;
			InputStream is = null;
			// 缓存文件
			File tmpFile = null;
			BufferedOutputStream bos = null;
			//获取文件总长度
			int totallength=0;
			try {
				// If this fails, totallength stays 0, and the length is taken later from the GET
				// response entity instead.
				totallength = getInputStreamFromUrl(mContext, params[0]);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			// 初始化文件
			// 得到文件
			file = new File(savePAth, "healthcare.apk");
			// Removes an earlier download so a stale APK is not left at the final path.
			if (file.isFile() && file.exists()) {
				file.delete();
			}
			try {
				if (!file.exists() || !file.isDirectory()) {
					file.getParentFile().mkdirs();
					tmpFile = new File(file.getAbsolutePath() + ".tmp");
					try {
						httpClient = new DefaultHttpClient();
						httpGet = new HttpGet(params[0]);

						httpResponse = httpClient.execute(httpGet);
						if (httpResponse.getStatusLine().getStatusCode() != 200)
							return "null";
						if (totallength <= 0)
							totallength = (int) httpResponse.getEntity().getContentLength();
						if (!tmpFile.exists()) {
							tmpFile.createNewFile();
						}
						is=httpResponse.getEntity().getContent();
						bos = new BufferedOutputStream(new FileOutputStream(tmpFile));
						
						byte[] buffer = new byte[4096];
						int receivedBytes = is.read(buffer);
						int sumlength=0;
						while (receivedBytes != -1) {
							sumlength+=receivedBytes;
							// Percent received so far: for example, 2048 of 8192 bytes gives 0.25
							// * 100 = 25. It is computed in float so that integer division does
							// not truncate it to 0.
							publishProgress((int)(((float)sumlength/(float)totallength)*100));
							bos.write(buffer, 0, receivedBytes);
							receivedBytes = is.read(buffer);
						}
						// Writing to .tmp and renaming only after the stream ends keeps a partial
						// download out from under the final name.
						tmpFile.renameTo(file);
						downloadFlag = true;
					} catch (IOException e) {
						e.printStackTrace();
						// Rethrown after logging so the outer catch handles it and downloadFlag
						// stays false.
						throw e;
					} finally {
						if (bos != null)
							bos.close();
						if (is != null)
							is.close();
						if (httpClient != null)
							httpClient.getConnectionManager().shutdown();
					}
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The string "null" marks failure, and onPostExecute compares against it rather than
			// against a real null.
			return downloadFlag?file.getAbsolutePath():"null";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Runs on the UI thread, so it can update the dialog directly.
			mProgressDialog.setProgress(values[0]);
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(!result.equals("null")){				
				((ADBaseActivity) mContext).ADToastS("下载完成!");
				File file = mContext.getDatabasePath(result);
				openFile(file);//调用手机安装文件程序
			}else{
				((ADBaseActivity) mContext).ADToastS("下载失败，请检查网络或与服务商联系!");
			}
			// Dismissed on both outcomes, because the user cannot cancel the dialog.
			mProgressDialog.dismiss();
		}
	}
}
