/*
 * Base fragment that inflates a layout picked from its class name, overlays a hidden centered
 * progress bar, and turns status codes sent to mHandler into sounds and toasts. Lifecycle
 * callbacks forward to subclass hooks: onFragmentChildInit from onActivityCreated,
 * onFragmentPrepareData from onStart, onFragmentChildDestroy from onDestroyView. The inner
 * MyFragmentAsyncTask fetches a URL in the background by one of four connection types, optionally
 * through a cache keyed by an MD5 of a key. Back on the UI thread it hides the progress view and
 * routes the result to onSuccess, onFailure or the error hooks, which also post handler messages.
 */
package com.zaltavo.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltavo.activities.R;
import com.zaltavo.cache.ADCacheConfig;
import com.zaltavo.cache.ADCacheManager;
import com.zaltavo.config.ADConfig;
import com.zaltavo.utils.ADDebugger;
import com.zaltavo.utils.ADSoundManager;
import com.zaltavo.utils.ADUtils;
import com.zaltavo.utils.MD5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;

public class ADBaseFragment extends Fragment {

	/**
	 * OnFragmentClickCallback
	 * */
	public interface onFragmentClickListener {
		void onFragmentClick(Fragment attachFragment, Fragment targetFragment);
	}

	/**
	 * onActionClickCallback
	 * */
	public interface onClickAction {
		void onAction(int index);
	}

	/**
	 * OnFragmentItemClickCallback
	 * */
	public interface onFragmentItemClickListener {
		void onFragmentItemClick(Fragment attachFragment,
				Fragment targetFragment, Bundle bundle);
	}

	/**
	 * Connection types that doInBackground uses to choose which ADUtils request method to call.
	 */
	public static final int CLIENTGET = 0;
	public static final int CONNGET = 1;
	public static final int CLIENTPOST = 2;
	public static final int CONNPOST = 3;
	public ADSoundManager mSoundManager;
	/**
	 * Progress styles read by showAlert and hideAlert; NO_PROGRESS_ALERT (0) matches neither case,
	 * so nothing is shown or hidden.
	 */
	public static final int SHOW_PGS_DIALOG = 1;
	public static final int SHOW_PGS_BAR = 2;
	public static final int NO_PROGRESS_ALERT = 0;
	/**
	 * Key under which onActivityCreated registers the error sound; every error case of mHandler
	 * plays it.
	 */
	public String SOUND_ERROR = "error";
	// name, package
	private String mClassName, mPackageName;
	public LayoutInflater mLayoutInflater;

	public onFragmentClickListener mFragmentCallback;
	public onFragmentItemClickListener mFragmentItemCallback;
	public onClickAction mActionCallback;
	// title panel and progress ui
	public Button mBtnTitleLeft, mBtnTitleRight;
	public TextView mTxtTitle;
	public RelativeLayout mTitlePanel;
	public ProgressBar mProgressBar;
	public ProgressDialog mProgressDialog;
	public Resources mResources;

	/**
	 * Built with no Looper argument, so it is bound to the thread that constructs the fragment,
	 * normally the main thread, where toasts can be shown.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Known ADConfig codes give a toast, the error sound, or both: OPERATE_SUCCESS only
			// toasts and ALERT only plays the sound. REFRESH calls onFragmentRefresh, and any
			// other code goes to onFragmentHandleMessage.
			switch (msg.what) {
			case ADConfig.REFRESH:
				onFragmentRefresh();
				break;
			case ADConfig.ASYNC_TASK_EXCEPTION:
				mSoundManager.playSound(SOUND_ERROR);
				ADToastS("获取数据出错,请检查网络或重试!");
				break;
			case ADConfig.GET_DATA_EXCEPTION:
				mSoundManager.playSound(SOUND_ERROR);
				ADToastS("数据解析出错!");
				break;
			case ADConfig.OPERATE_SUCCESS:
				ADToastS("操作成功!");
				break;
			case ADConfig.EMPTY_DATA_INFO:
				mSoundManager.playSound(SOUND_ERROR);
				ADToastS("暂无数据!");
				break;
			case ADConfig.ALERT:
				mSoundManager.playSound(SOUND_ERROR);
				break;
			case ADConfig.INSERT_DATA_ERROR:
				mSoundManager.playSound(SOUND_ERROR);
				ADToastS("插入数据出错!");
				break;
			case ADConfig.HTTP_TIMEOUT:
				mSoundManager.playSound(SOUND_ERROR);
				ADToastS("连接超时,请重试!");
				break;
			default:
				onFragmentHandleMessage(msg);
				break;
			}
		}
	};

	protected void onFragmentRefresh() {

	}

	protected void onFragmentHandleMessage(Message msg) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The handler's sound cases and onFailure need mSoundManager, which exists only after this
		// runs.
		mSoundManager = new ADSoundManager(getActivity());
		mSoundManager.addSound(SOUND_ERROR,
				R.raw.ad_crush);
		mProgressBar = new ProgressBar(getActivity());
		// FrameLayout params with CENTER gravity match the cast of the root view to FrameLayout
		// below; a layout whose root is another type fails there with ClassCastException.
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		mProgressBar.setLayoutParams(params);
		mProgressBar.setVisibility(View.INVISIBLE);
		// Subclass setup runs before the progress bar is attached; the bar is added last, so it
		// sits above the other children.
		onFragmentChildInit(savedInstanceState);
		((FrameLayout)getView()).addView(mProgressBar);
		// Assigned after onFragmentChildInit, so subclass setup still sees mResources as null.
		mResources = getResources();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Only logged when null; nothing stops later use of the inflater.
		mLayoutInflater = getActivity().getLayoutInflater();
		if (mLayoutInflater == null)
			ADDebugger.LogDeb("error!  layoutinflater is null!");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mPackageName = getActivity().getPackageName();
		mClassName = getClass().getSimpleName();
		// Strips the length of "Fragment" from the simple name. Example: "OrderListFragment" (17
		// characters) gives end 9, so "orderlistfragment" becomes the layout "orderlist". A name
		// shorter than 8 characters makes end negative, and substring throws.
		int end = mClassName.length() - "Fragment".length();
		int mLayoutResId = getResources().getIdentifier(
				mClassName.toLowerCase(Locale.ENGLISH).substring(0, end),
				"layout", mPackageName);
		// getIdentifier returns 0 when no such layout exists, and inflating id 0 throws
		// Resources.NotFoundException. With a null parent, the root's layout_* attributes have no
		// parent to build LayoutParams from.
		final View view = inflater.inflate(mLayoutResId, null, false);
		return view;
	}

	protected void onFragmentChildInit(Bundle savedInstanceState) {

	}

	protected void onFragmentChildDestroy() {

		System.gc();
	}

	/**
	 * onFragment prepare data
	 * */
	protected void onFragmentPrepareData() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		onFragmentChildDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every onStart, so data is prepared again each time the fragment restarts, not
		// only the first time.
		onFragmentPrepareData();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * findViewById helper
	 * */
	public View findViewById(int id) {
		// getView is null before onCreateView and after onDestroyView, so calls outside that span
		// throw NullPointerException.
		return getView().findViewById(id);
	}

	/**
	 * send Message helper
	 * */
	protected final void sendMessage(final int what) {
		// Posting through mHandler means the message is handled on the handler's thread even when
		// this is called from elsewhere.
		mHandler.sendMessage(mHandler.obtainMessage(what));
	}

	/**
	 * Add progressdialog
	 * */
	public void setProgressDialog(ProgressDialog progressdialog) {
		// Tasks using SHOW_PGS_DIALOG show nothing unless a dialog was set here first.
		this.mProgressDialog = progressdialog;
	}

	/**
	 * alertdialog helper
	 * */
	public synchronized void createDialog(String title, String msg,
			Context context, OnClickListener ok, OnClickListener cancel) {
		// Any exception from building or showing the dialog is printed and swallowed, so a dialog
		// that cannot be shown is dropped.
		try{
		AlertDialog.Builder dialog = new Builder(context);
		dialog.setTitle(title).setMessage(msg)
				.setPositiveButton(android.R.string.ok, ok)
				.setNegativeButton(android.R.string.cancel, cancel);
		AlertDialog alert = dialog.create();
		alert.show();
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	public synchronized void createDialog(String msg, Context context) {
		try {
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setTitle("温馨提示");
			// Not cancelable, so only the OK button closes it; the empty listener relies on the
			// button dismissing the dialog by default.
			dialog.setMessage(msg).setCancelable(false)
					.setPositiveButton(android.R.string.ok, new OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
						}
					});
			AlertDialog alert = dialog.create();
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * set title and buttons help method
	 * */
	public void setTitleContent(String left, View.OnClickListener leftListener,
			String title, String right, View.OnClickListener rightListener) {
		// Requires ad_title_panel in this fragment's view, or the lookups below throw. The title
		// field setters below only take effect after this call.
		mTitlePanel = (RelativeLayout) findViewById(R.id.ad_title_panel);
		mBtnTitleLeft = (Button) mTitlePanel.findViewById(R.id.ad_btn_title_left);
		mBtnTitleRight = (Button) mTitlePanel.findViewById(R.id.ad_btn_title_right);
		mTxtTitle = (TextView) mTitlePanel.findViewById(R.id.ad_txt_title);
		// A null label leaves the button as the layout defines it; an empty label still makes it
		// visible with no text.
		if (left != null) {
			mBtnTitleLeft.setVisibility(View.VISIBLE);
			mBtnTitleLeft.setText(left);
			mBtnTitleLeft.setOnClickListener(leftListener);
		}
		if (title != null && !title.equals("")) {
			mTxtTitle.setVisibility(View.VISIBLE);
			mTxtTitle.setText(title);
		}
		if (right != null) {
			mBtnTitleRight.setVisibility(View.VISIBLE);
			mBtnTitleRight.setText(right);
			mBtnTitleRight.setOnClickListener(rightListener);
		}
	}

	/**
	 * get title button left helper
	 * */
	public Button getTitleBtnLeft() {
		return mBtnTitleLeft;
	}

	/**
	 * get title button right helper
	 * */
	public Button getTitleBtnRight() {
		return this.mBtnTitleRight;
	}

	/**
	 * set title background helper
	 * */
	public void setTitleBackgroundColor(int color) {
		// Before setTitleContent assigns mTitlePanel, this prints the NullPointerException and
		// does nothing; the three setters below work the same way for their fields.
		try {
			mTitlePanel.setBackgroundColor(color);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public void setTitleBackgroundDrawable(Drawable d) {
		try {
			mTitlePanel.setBackgroundDrawable(d);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public void setLeftDrawable(Drawable d) {
		try {
			mBtnTitleLeft.setBackgroundDrawable(d);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public void setRightDrawable(Drawable d) {
		try {
			mBtnTitleRight.setBackgroundDrawable(d);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * internal method for showing progress
	 * */
	private void showAlert(int style) {
		switch (style) {
		case SHOW_PGS_DIALOG:
			if (mProgressDialog != null && !mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
			break;
		case SHOW_PGS_BAR:
			// isShown is false while the bar is INVISIBLE or GONE, and also while any ancestor is
			// hidden, so the bar is then set VISIBLE.
			if (mProgressBar != null && !mProgressBar.isShown()) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * internal method for hiding progress
	 * */
	private void hideAlert(int style) {
		switch (style) {
		case SHOW_PGS_DIALOG:
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			break;
		case SHOW_PGS_BAR:
			if (mProgressBar != null && mProgressBar.isShown()) {
				// GONE rather than the initial INVISIBLE; showAlert turns either back to VISIBLE.
				mProgressBar.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	public void ADToastS(String content) {
		Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
	}

	public void ADToastL(String content) {
		Toast.makeText(getActivity(), content, Toast.LENGTH_LONG).show();
	}

	/**
	 * cancel a running task helper
	 * */
	public void cancelTask(MyFragmentAsyncTask task) {
		if (task != null && task.getStatus() == MyFragmentAsyncTask.Status.RUNNING) {
			// cancel(true) may interrupt the background thread; AsyncTask then calls onCancelled
			// instead of onPostExecute, which hides the progress view.
			task.cancel(true); // 如果Task还在运行，则先取消它
		}
	}

	public abstract class MyFragmentAsyncTask extends
			AsyncTask<String, Integer, String> {

		/**
		 * Defaults for constructors that leave these unset: progress bar, CLIENTGET, an empty
		 * query, and no cache.
		 */
		private int showProgressStyle = SHOW_PGS_BAR;
		private int connectType = CLIENTGET;
		private String queryString = "";
		private ArrayList<NameValuePair> list;
		private String cacheKey = null;// if cache exists,set key.
		private ADCacheConfig cacheconfig = null;// if cache exists, set config.

		protected void onNetworkError() {

		}

		protected void onFailure(Map<?, ?> map) {
			mSoundManager.playSound(SOUND_ERROR);
			// A server "msg" entry is shown as the dialog text; without one, a fixed fallback
			// message is shown.
			if (map.get("msg") != null) {
				createDialog(map.get("msg").toString(), getActivity());
			} else
				createDialog("未知的异常,请保证网络通畅", getActivity());
		}

		public MyFragmentAsyncTask(int connecttype, String query, int progresstype) {
			connectType = connecttype;
			queryString = query;
			showProgressStyle = progresstype;
		}

		protected void onOtherDataProcess(String result) {

		}

		protected void onTimeoutError() {

		}

		public MyFragmentAsyncTask(int style, ArrayList<NameValuePair> value, int progresstype) {
			connectType = style;
			// queryString stays "", so caching below stores under the MD5 of cacheKey.
			list = value;
			showProgressStyle = progresstype;
		}

		/**
		 * This constructor leaves showProgressStyle at its default, SHOW_PGS_BAR, so these tasks
		 * show the progress bar.
		 */
		public MyFragmentAsyncTask(int connecttype, String query, String cachekey, ADCacheConfig config) {
			connectType = connecttype;
			queryString = query;
			cacheconfig = config;
			cacheKey = cachekey;
		}

		public MyFragmentAsyncTask(ADCacheConfig config) {
			// cacheKey stays null, so tasks built this way neither read nor write the cache.
			cacheconfig = config;
		}

		public MyFragmentAsyncTask(int style, ADCacheConfig config) {
			cacheconfig = config;
			connectType = style;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showAlert(showProgressStyle);
		}

		protected abstract void onSuccess(final Map<?, ?> map);

		@Override
		protected String doInBackground(String... params) {
			String result = null;

			if (isCancelled()) {
				// A task cancelled before it starts returns this marker, but AsyncTask then
				// delivers to onCancelled, not onPostExecute.
				result = "canceled";
			} else {
				// A cache hit skips the network request.
				if (cacheKey != null) {
					result = ADCacheManager.getCacheValue(MD5
							.MD5(cacheKey));
				}
				if (result == null) {
					try {
						if (connectType == CLIENTGET)
							result = new ADUtils().ClientGet(params[0]);
						else if (connectType == CONNGET)
							result = new ADUtils().ConnGet(params[0], queryString);
						else if (connectType == CLIENTPOST)
							result = new ADUtils().ClientPost(params[0], list);
						else if (connectType == CONNPOST)
							result = new ADUtils().ConnPost(params[0], queryString);
						// "timeout" replies are never cached, and writing needs both cacheKey and
						// cacheconfig. When queryString is null, the entry is stored under the MD5
						// of the URL, otherwise under the MD5 of cacheKey.
						if (!result.equals("timeout") && cacheKey != null
								&& cacheconfig != null) {
							if (queryString == null) {
								ADCacheManager.addCache(MD5
										.MD5(params[0]), result,
										cacheconfig);
							} else {
								ADCacheManager.addCache(MD5
										.MD5(cacheKey), result,
										cacheconfig);
							}
						}
					} catch (Exception e) {

						e.printStackTrace();
						// Any request failure becomes null, which onPostExecute treats as a
						// network error. That includes a connectType outside 0-3, which leaves
						// result null so the equals call above throws.
						result = null;
					}
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Progress is hidden before any outcome handling, so hooks that show dialogs do not
			// overlap it.
			hideAlert(showProgressStyle);
			ADDebugger.LogInfo("Result--" + result);
			if (result != null && !result.equals("")) {
				if (result.equals("timeout")) {
					sendMessage(ADConfig.HTTP_TIMEOUT);
					onTimeoutError();
				} else {
					Map<?, ?> map = new HashMap<String, Object>();
					// Only text wrapped in braces is parsed; a "code" of "1" means success, any
					// other code, or none, is a failure.
					if (result.startsWith("{") && result.endsWith("}")) {
						map = ADUtils.bindDataToModel(result);
						// Comparing from the literal side copes with a missing "code". Example: a
						// body whose code maps to "1" calls onSuccess; "0" or no code calls
						// onFailure.
						if ("1".equals(map.get("code"))) {
							onSuccess(map);
						} else {
							onFailure(map);
						}
					} else {
						// The literal reply "false" calls onNetworkError before posting the
						// message; any other non-brace text posts first and then goes to
						// onOtherDataProcess.
						if (result.equals("false")) {
							onNetworkError();
							sendMessage(ADConfig.ASYNC_TASK_EXCEPTION);
						} else {
							sendMessage(ADConfig.ASYNC_TASK_EXCEPTION);
							onOtherDataProcess(result);
						}

					}

				}
			} else {
				// Null or empty results, including caught exceptions, post ASYNC_TASK_EXCEPTION
				// and then call onNetworkError.
				sendMessage(ADConfig.ASYNC_TASK_EXCEPTION);
				onNetworkError();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			hideAlert(showProgressStyle);
		}
	}

}
