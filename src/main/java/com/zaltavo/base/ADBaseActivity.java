/*
 * Base activity that subclasses extend to get a layout picked from their class name, a shared
 * title and action bar, fragment switching, image download with a disk and memory cache, and a
 * networking task with a progress indicator. Background work runs on a static thread pool or in
 * AsyncTask. Results come back to the main thread through mADHandler, which maps fixed codes to
 * toasts, sounds or the onRefresh and onHandleMessage hooks, or through MyAsyncTask callbacks such
 * as onSuccess and onFailure. The runningFlag set in onStart, onResume and onPause decides whether
 * a finished download still triggers a refresh. onCreate must run before the fragment, resource
 * and sound helpers are used, since it fills mFragmentManager, mResources and mSoundManager.
 */
package com.zaltavo.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;

/**
 * 定制属于自己的特殊的Activity基类
 */
public class ADBaseActivity extends Activity {

	/**
	 * The three progress styles are read by showAlert and hideAlert; any other value, including
	 * NO_PROGRESS_ALERT, makes both do nothing.
	 */
	public final static int SHOW_PGS_DIALOG = 1;// 声明Progressbar类型,以下为Part,包括在AsyncTask中展示的类型
	public final static int SHOW_PGS_BAR = 2;// 进度小圆圈
	public final static int NO_PROGRESS_ALERT = 0;
	/**
	 * The four connection types choose which ADUtils request method doInBackground calls;
	 * CLIENTGET shares the value 0 with NO_PROGRESS_ALERT, but the two are stored in different
	 * fields.
	 */
	public final static int CLIENTGET = 0;// AsyncTask连接方式
	public final static int CONNGET = 1;// AsyncTask连接方式
	public final static int CLIENTPOST = 2;// AsyncTask连接方式
	public final static int CONNPOST = 3;// AsyncTask连接方式
	/**
	 * Static, so every activity built on this class shares the same ten worker threads; further
	 * tasks wait in the pool queue until a thread is free, and they may still run after the
	 * activity that queued them is gone.
	 */
	public static ExecutorService mThreadPool = Executors.newFixedThreadPool(10);// 后台任务线程池
	/**
	 * Never assigned here, so it starts false and error sounds play only after a subclass sets it
	 * true.
	 */
	public boolean playAlertSound;// 是否播放提示音

	/**
	 * Resource id found by init from the class name; it stays 0 when no matching layout exists.
	 */
	private int mLayoutResId;
	public LayoutInflater mLayoutInflater;

	public FragmentManager mFragmentManager;
	public FragmentTransaction mFragmentTransaction;

	public Resources mResources;

	private String mPackageName = "";
	private String mClassName = "";

	public ProgressDialog mProgressDialog;// 提示框
	public ProgressBar mProgressBar;// 进度小圆圈
	public ADSoundManager mSoundManager;// 声音管理

	/**
	 * Cleared in onPause and set again in onStart and onResume; Download checks it so that a
	 * download finishing while the activity is paused sends no refresh.
	 */
	private boolean runningFlag = true;

	/** 基础控件与可改变控件 */
	// Actionbar
	public View mActionBar;// actionbar
	public TextView mTxtActionBackup;// 回退字
	public Spinner mSpinActionSelector;// 标题下拉框
	public RelativeLayout mActionPanel;// 其他内容
	public ImageButton mBtnActionMore;// 更多按钮

	// Title
	public RelativeLayout mTitlePanel;// title上整体布局
	public Button mBtnTitleLeft;
	public Button mBtnTitleRight;
	public TextView mTxtTitle;

	/**
	 * Memory cache for getDrawable, keyed by the absolute path of the cached image file, so each
	 * file is decoded once per activity instance.
	 */
	private Map<String, Drawable> drawableMap = new HashMap<String, Drawable>();

	/**
	 * Key under which onCreate registers the error sound with mSoundManager; every error branch
	 * plays the sound by this key.
	 */
	public String SOUND_ERROR = "error";
	// 是否再按一次退出程序
	public Boolean isExit = false;

	/**
	 * 用于处理自定义消息和方法
	 * <p>
	 * 默认定义:<br/>
	 * 10001-->onRefresh();<br/>
	 * 10002-->获取数据出错<br/>
	 * 10003-->数据解析出错<br/>
	 * 10004-->操作成功<br/>
	 * 10005-->暂无数据<br/>
	 * 10008-->图片加载失败(仅提示音)<br/>
	 * 10009-->插入数据出错<br/>
	 * 10010-->连接超时<br/>
	 * 其他-->onHandleMessage()
	 */
	@SuppressLint("HandlerLeak")
	public Handler mADHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The Handler is built with the no-argument constructor, so messages are handled on
			// the thread that created the activity, normally the main thread; this is why Download
			// and other workers post codes here instead of showing toasts themselves.
			switch (msg.what) {
			case ADConfig.REFRESH:
				onRefresh();
				break;
			case ADConfig.ASYNC_TASK_EXCEPTION:
				// 首先检测是否允许播放声音
				if (playAlertSound) {
					mSoundManager.playSound(SOUND_ERROR);
				}
				ADToastS("获取数据出错,请检查网络或重试!");
				break;
			case ADConfig.GET_DATA_EXCEPTION:
				// 首先检测是否允许播放声音
				if (playAlertSound) {
					mSoundManager.playSound(SOUND_ERROR);
				}
				ADToastS("数据解析出错!");
				break;
			case ADConfig.OPERATE_SUCCESS:
				ADToastS("操作成功!");
				break;
			case ADConfig.EMPTY_DATA_INFO:
				ADToastS("暂无数据!");
				break;
			case ADConfig.ALERT:
				// 首先检测是否允许播放声音
				if (playAlertSound) {
					mSoundManager.playSound(SOUND_ERROR);
				}
				break;
			case ADConfig.INSERT_DATA_ERROR:
				// 首先检测是否允许播放声音
				if (playAlertSound) {
					mSoundManager.playSound(SOUND_ERROR);
				}
				ADToastS("插入数据出错!");
				break;
			case ADConfig.HTTP_TIMEOUT:
				// 首先检测是否允许播放声音
				if (playAlertSound) {
					mSoundManager.playSound(SOUND_ERROR);
				}
				ADToastS("连接超时,请重试!");
				break;
			// Codes without a case above go to onHandleMessage, which does nothing unless a
			// subclass overrides it, so subclasses define their own codes there.
			default:
				onHandleMessage(msg);
				break;
			}
		}
	};

	/**
	 * Runnable that getDrawable hands to doAsync: it fetches uri into file and, on success, asks
	 * the activity to redraw through the REFRESH code.
	 */
	public class Download implements Runnable {
		private File file;
		private String uri;

		public Download(File file, String uri) {
			this.file = file;
			this.uri = uri;
		}

		@Override
		public void run() {
			// runningFlag is checked before the download starts and again after it ends, so a
			// pause during the transfer still suppresses the refresh; the file stays on disk and
			// is picked up the next time getDrawable is called for that url.
			if (runningFlag) {
				try {
					// Only a true return from ADUtils.download leads to a refresh; false or an
					// exception leaves the activity unchanged.
					if (ADUtils.download(file, uri)) {
						if (runningFlag) {
							sendMessage(ADConfig.REFRESH);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 初始化自动创建UI
	 */
	private void init() {
		mPackageName = getPackageName();
		mClassName = getClass().getSimpleName();
		// The layout name is the class name lowercased with its last eight characters dropped,
		// e.g. MainActivity (12 characters) becomes mainactivity and then main, so its layout must
		// be named main. A class name shorter than eight characters makes substring throw before
		// the try block.
		int len = mClassName.length();
		mLayoutResId = getResources().getIdentifier(mClassName.toLowerCase(Locale.ENGLISH).substring(0, len - 8),
				"layout", mPackageName);
		try {
			// getIdentifier returns 0 when no such layout exists; the resulting failure of
			// setContentView is caught here, so the activity keeps running with no content until a
			// subclass sets one.
			setContentView(mLayoutResId);
		} catch (Exception e) {
			System.err.println("Find Layout Error! ");
		}

	}

	/**
	 * 加载对应的Fragment(无动画效果)
	 * <p>
	 * 注意mark:外层Activity主类最后结束的时候加上此句代码,否则返回键无法监听
	 * <p>
	 * FragmentTransaction fragmentTransaction =
	 * fragmentManager.beginTransaction();<br/>
	 * fragmentTransaction.addToBackStack(null);<br/>
	 * fragmentTransaction.commit();
	 * 
	 * @param _fragmentContainer
	 *            用于放置的布局容器
	 * @param _tagFragment
	 *            当前显示的Fragment,将被隐藏
	 * @param _contentFragment
	 *            加载的内容
	 * @param _addsamefragment
	 *            是否添加至BackStack
	 */
	public void startFragment(final int _fragmentContainer, final Fragment _tagFragment,
			final Fragment _contentFragment, final boolean _addsamefragment) {
		// Same as the five-argument version with no slide animation; the two four-argument
		// overloads are told apart only by whether the third argument is a Fragment or a String.
		startFragment(_fragmentContainer, _tagFragment, _contentFragment, false, _addsamefragment);
	}

	/**
	 * 加载对应的Fragment
	 * <p>
	 * 注意mark:外层Activity主类最后结束的时候加上此句代码,否则返回键无法监听
	 * <p>
	 * FragmentTransaction fragmentTransaction =
	 * fragmentManager.beginTransaction();
	 * fragmentTransaction.addToBackStack(null);
	 * fragmentTransaction.commit();
	 * 
	 * @param _fragmentContainer
	 *            用于放置的布局容器
	 * @param _contentFragment
	 *            加载的内容
	 * @param _contentTAG
	 *            标签
	 * @param _ispushside
	 *            是否侧滑有效果
	 */
	@SuppressLint("CommitTransaction")
	public void startFragment(final int _fragmentContainer, final Fragment _contentFragment,
			final String _contentTAG, final boolean _ispushside) {
		mFragmentTransaction = mFragmentManager.beginTransaction();
		if (_ispushside) {// 左右切换效果,需要几种效果自己设置
			mFragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
		}

		// With an empty back stack the fragment is added; afterwards it replaces whatever is in
		// the container. Fragments are tagged with their simple class name, so one already
		// registered under that name is removed first.
		if (mFragmentManager.getBackStackEntryCount() > 0) {
			if (mFragmentManager.findFragmentByTag(_contentFragment.getClass().getSimpleName()) != null) {
				mFragmentTransaction.remove(_contentFragment);
			}
			mFragmentTransaction.replace(_fragmentContainer, _contentFragment, _contentFragment.getClass()
					.getSimpleName());
		} else {
			mFragmentTransaction.add(_fragmentContainer, _contentFragment, _contentFragment.getClass().getSimpleName());
		}
		// Every entry goes on the back stack under this class's simple name, so the back key pops
		// one transaction at a time.
		mFragmentTransaction.addToBackStack(ADBaseActivity.class.getSimpleName());
		mFragmentTransaction.commit();
	}

	/**
	 * 加载对应的Fragment
	 * <p>
	 * 注意mark:外层Activity主类最后结束的时候加上此句代码,否则返回键无法监听
	 * <p>
	 * FragmentTransaction fragmentTransaction =
	 * fragmentManager.beginTransaction();
	 * fragmentTransaction.addToBackStack(null);
	 * fragmentTransaction.commit();
	 * 
	 * @param _fragmentContainerId
	 *            布局容器ID
	 * @param _tagFragment
	 *            当前显示的Fragment,将被隐藏
	 * @param _contentFragment
	 *            加载的内容
	 * @param _ispushside
	 *            是否侧滑有效果
	 * @param _addsamefragment
	 *            是否添加至BackStack
	 */
	public void startFragment(final int _fragmentContainerId, final Fragment _tagFragment,
			final Fragment _contentFragment, final boolean _ispushside, final boolean _addsamefragment) {
		// Unlike the replace version, this keeps earlier fragments attached and only hides them,
		// so their views and state survive switching back.
		mFragmentTransaction = mFragmentManager.beginTransaction();
		if (_ispushside) {
			// The four animations cover enter and exit, then the reverse pair used when the back
			// stack is popped.
			mFragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in,
					R.anim.push_right_out);// 左右切换,自己设计
		}

		// The lookup is by simple class name, so only one fragment per class is expected in the
		// manager; when one is found, the passed instance is shown, which relies on the caller
		// reusing the instance it added before.
		if (mFragmentManager.findFragmentByTag(_contentFragment.getClass().getSimpleName()) != null) {
			mFragmentTransaction.show(_contentFragment);
		} else {
			mFragmentTransaction
					.add(_fragmentContainerId, _contentFragment, _contentFragment.getClass().getSimpleName());
		}
		// 隐藏当前的fragment，显示下一个
		if (_tagFragment != null && _tagFragment != _contentFragment) {
			// Skipping the hide when both arguments are the same fragment keeps show and hide from
			// acting on one fragment in the same transaction.
			mFragmentTransaction.hide(_tagFragment);
		}

		// Without the back stack entry, the back key does not undo this switch.
		if (_addsamefragment) {
			mFragmentTransaction.addToBackStack(ADBaseActivity.class.getSimpleName());
		}
		mFragmentTransaction.commit();
	}

	/**
	 * 加载对应的Fragment
	 * <p>
	 * 注意mark:外层Activity主类最后结束的时候加上此句代码,否则返回键无法监听
	 * <p>
	 * FragmentTransaction fragmentTransaction =
	 * fragmentManager.beginTransaction();
	 * fragmentTransaction.addToBackStack(null);
	 * fragmentTransaction.commit();
	 * 
	 * @param _fragmentContainerId
	 * @param _tagFragment
	 * @param _contentFragment
	 * @param enteranim
	 *            进入动画
	 * @param exitanim
	 *            退出动画
	 * @param popenteranim
	 *            弹出进入动画
	 * @param popexitanim
	 *            弹出退出
	 * @param addtostack
	 *            是否添加至BackStack
	 */
	public void startFragment(final int _fragmentContainerId, final Fragment _tagFragment,
			final Fragment _contentFragment, final int enteranim, final int exitanim, final int popenteranim,
			final int popexitanim, final boolean addtostack) {
		// Same show and hide logic as the previous overload, with all four animations supplied by
		// the caller instead of the fixed slide set.
		mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.setCustomAnimations(enteranim, exitanim, popenteranim, popexitanim);// 左右切换,自己设计

		if (mFragmentManager.findFragmentByTag(_contentFragment.getClass().getSimpleName()) != null) {
			mFragmentTransaction.show(_contentFragment);
		} else {
			mFragmentTransaction
					.add(_fragmentContainerId, _contentFragment, _contentFragment.getClass().getSimpleName());
		}
		// 隐藏当前的fragment，显示下一个
		if (_tagFragment != null && _tagFragment != _contentFragment) {
			mFragmentTransaction.hide(_tagFragment);
		}

		if (addtostack) {
			mFragmentTransaction.addToBackStack(ADBaseActivity.class.getSimpleName());
		}
		mFragmentTransaction.commit();
	}

	/**
	 * 获取FragmentManager
	 */
	public FragmentManager getADFragmentManager() {
		// Null until onCreate has run.
		return mFragmentManager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the soft keyboard hidden when the window opens, even if a text field takes focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // 默认隐藏软键盘
		// 开启自动加载
		init();
		// Filled after init, so getADDrawable, getADString and getADDimen can be used only once
		// onCreate has passed this line.
		mResources = getResources();

		// 实例化进度小圆圈
		mProgressBar = new ProgressBar(ADBaseActivity.this);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		// Added after init, so the indicator sits centred in the content frame on top of the
		// layout; it starts invisible and is toggled by showAlert and hideAlert.
		addContentView(mProgressBar, lp);
		mProgressBar.setVisibility(View.INVISIBLE);

		// 声音管理器
		mSoundManager = new ADSoundManager(ADBaseActivity.this);
		// Registers the one sound that the handler and onFailure play.
		mSoundManager.addSound(SOUND_ERROR, R.raw.ad_crush);

		mLayoutInflater = getLayoutInflater();

		mFragmentManager = getFragmentManager();

		// The listener only logs the back stack size.
		mFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

			@Override
			public void onBackStackChanged() {
				ADDebugger.LogDeb("manager:" + mFragmentManager.getBackStackEntryCount());
			}

		});

	}

	/**
	 * 该方法携带一些参数,便于与其他跳转代码做区分
	 * 
	 * @param intent
	 * @param enteranim
	 * @param exitanim
	 */
	protected void startActivityWithAni(Intent intent, final int enteranim, final int exitanim) {
		// Calls super so the default slide of the overridden startActivity is skipped and only the
		// given animations apply.
		super.startActivity(intent);
		overridePendingTransition(enteranim, exitanim);
	}

	/**
	 * 该方法携带一些参数,便于与其他跳转代码做区分
	 * 
	 * @param intent
	 * @param requestCode
	 * @param enteranim
	 * @param exitanim
	 */
	protected void startActivityforResultWithAni(Intent intent, int requestCode, final int enteranim, final int exitanim) {
		// Same as startActivityWithAni, for a request that expects a result.
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(enteranim, exitanim);
	}

	@Override
	public void startActivity(Intent intent) {
		// Every plain startActivity call from a subclass gets the right-in, left-out slide.
		super.startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	/**
	 * 初始化Actionbar
	 */
	public void initActionBar() {
		// Views are looked up in the current layout, so it must include these ids;
		// setActionbarBackup and the other show methods need this call first, or their fields are
		// null.
		mActionBar = findViewById(R.id.adactionbar);
		mTxtActionBackup = (TextView) findViewById(R.id.ad_txt_actionbar_backup);
		mSpinActionSelector = (Spinner) findViewById(R.id.ad_spinner_actionbar_selector);
		mActionPanel = (RelativeLayout) findViewById(R.id.ad_panel_actionbar_action);
		mBtnActionMore = (ImageButton) findViewById(R.id.ad_btn_actionbar_more);
	}

	/**
	 * Receives every handler code that has no case in mADHandler; empty by default.
	 */
	protected void onHandleMessage(Message msg) {

	}

	/**
	 * 显示Actionbar的返回按钮
	 */
	protected void setActionbarBackup() {
		mTxtActionBackup.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示Actionbar的更多按钮
	 */
	protected void setActionbarMore() {
		mBtnActionMore.setVisibility(View.VISIBLE);

	}

	/**
	 * 显示Actionbar的子布局
	 */
	protected void addActionChild() {
		mActionPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示Actionbar的下拉框
	 */
	protected void setActionBarSpinner() {
		mSpinActionSelector.setVisibility(View.VISIBLE);

	}

	/**
	 * 设置title上的内容
	 * 
	 * @param left
	 *            左按钮内容
	 * @param listenerleft
	 *            左按钮监听,如果没有左按钮则传null
	 * @param title
	 *            标题名称
	 * @param right
	 *            右按钮内容
	 * @param listenerright
	 *            右按钮监听,如果没有右按钮则传null
	 */
	public void setTitleContent(String left, View.OnClickListener listenerleft, String title, String right,
			View.OnClickListener listenerright) {
		// The title views are looked up on each call, so the layout must contain ad_title_panel;
		// the colour and drawable setters below depend on these fields being filled here first.
		mTitlePanel = (RelativeLayout) findViewById(R.id.ad_title_panel);
		mBtnTitleLeft = (Button) mTitlePanel.findViewById(R.id.ad_btn_title_left);
		mBtnTitleRight = (Button) mTitlePanel.findViewById(R.id.ad_btn_title_right);
		mTxtTitle = (TextView) mTitlePanel.findViewById(R.id.ad_txt_title);
		// A null text leaves the button in whatever visibility the layout gives it; an empty
		// string still shows the button, with no text.
		if (left != null) {
			mBtnTitleLeft.setVisibility(View.VISIBLE);
			mBtnTitleLeft.setText(left);
			mBtnTitleLeft.setOnClickListener(listenerleft);
		}

		// Null and empty titles are both skipped.
		if (title != null && !title.equals("")) {
			mTxtTitle.setVisibility(View.VISIBLE);
			mTxtTitle.setText(title);
		}

		if (right != null) {
			mBtnTitleRight.setVisibility(View.VISIBLE);
			mBtnTitleRight.setText(right);
			mBtnTitleRight.setOnClickListener(listenerright);
		}
	}

	public Button getTitleBtnLeft() {
		return mBtnTitleLeft;
	}

	public Button getTitleBtnRight() {
		return mBtnTitleRight;
	}

	/**
	 * 设置title的背景色
	 * 
	 * @param color
	 *            色值-AARRGGBB
	 */
	public void setTitleBackgroundColor(int color) {
		// Called before setTitleContent, mTitlePanel is null; the exception is caught and printed
		// instead of ending the activity.
		try {
			mTitlePanel.setBackgroundColor(color);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置Title的文字颜色
	 * 
	 * @param color
	 *            色值-AARRGGBB
	 */
	public void setTitleTextColor(int color) {
		// Catches any exception, not only a missing title view.
		try {
			mTxtTitle.setTextColor(color);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置title的背景
	 * 
	 * @param d
	 */
	public void setTitleBackgroundDrawable(Drawable d) {
		try {
			mTitlePanel.setBackgroundDrawable(d);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置左按钮的背景
	 * 
	 * @param d
	 */
	public void setLeftDrawable(Drawable d) {
		try {
			mBtnTitleLeft.setBackgroundDrawable(d);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置右按钮的背景
	 * 
	 * @param d
	 */
	public void setRightDrawable(Drawable d) {
		try {
			mBtnTitleRight.setBackgroundDrawable(d);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from onStart each time the activity becomes visible, including on return from another
	 * activity, so loading done here repeats.
	 */
	protected void onPrepareData() {

	}

	/**
	 * Reached through the REFRESH code, for example when a Download finishes; empty by default.
	 */
	protected void onRefresh() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops Download runs still in the pool from posting REFRESH while the activity is not in
		// front.
		runningFlag = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		runningFlag = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onPrepareData runs before runningFlag is set true again.
		onPrepareData();
		runningFlag = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 发送自定义消息
	 * 
	 * @param what
	 *            消息标识
	 */
	protected final void sendMessage(final int what) {
		// Only the what code is sent; obtainMessage takes a Message from the shared pool.
		mADHandler.sendMessage(mADHandler.obtainMessage(what));
	}

	public void setProgressDialog(ProgressDialog progressdialog) {
		// Needed before SHOW_PGS_DIALOG has any effect, since mProgressDialog is never created in
		// this class.
		this.mProgressDialog = progressdialog;
	}

	/**
	 * 自定义的数据处理,默认不做任何操作
	 * 
	 * @param json
	 *            已解析好的键值对
	 */
	protected void processData(final Map<?, ?> json) {

	}

	/**
	 * 方便线程池统一管理
	 * 
	 * @param command
	 */
	protected void doAsync(Runnable command) {
		mThreadPool.execute(command);
	}

	public Drawable getADDrawable(int resourceId) {
		return mResources.getDrawable(resourceId);
	}

	public String getADString(int resourceId) {
		return mResources.getString(resourceId);
	}

	public int getADDimen(int resourceId) {
		return mResources.getDimensionPixelSize(resourceId);
	}

	/**
	 * 从服务器下载图片并缓存到SD中
	 * 
	 * @param url
	 */
	protected Drawable getDrawable(String url) {
		// The file name is the MD5 of the url plus .png, so one url always maps to one file in
		// ADConfig.FILE_IMG.
		String key = MD5.MD5(url);
		File file = new File(ADConfig.FILE_IMG, key + ".png");

		Drawable drawable = null;

		// When the file exists it is decoded once and then served from drawableMap; when it does
		// not, a download is queued and the error placeholder returned until the REFRESH code lets
		// the subclass ask again.
		if (file.exists() && file.isFile()) {
			boolean upstate = false;
			Map<String, Drawable> drawables = Collections.synchronizedMap(drawableMap);
			String filekey = file.getAbsolutePath();

			if (!drawables.containsKey(filekey)) {
				try {
					drawable = Drawable.createFromPath(file.getAbsolutePath());
					upstate = true;
				} catch (java.lang.OutOfMemoryError e) {
					e.printStackTrace();
				}
				// A decode that ran out of memory returns the placeholder and caches nothing, so
				// the next call tries to decode again.
				if (!upstate) {
					// 图片内存过大
					return getADDrawable(R.drawable.ad_ic_pic_error);
				}
				drawables.put(filekey, drawable);
			}
			drawable = drawables.get(filekey);
		} else {
			// Each call made while the file is still missing queues another Download for the same
			// url.
			doAsync(new Download(file, url));
			drawable = getResources().getDrawable(R.drawable.ad_ic_pic_error);
		}

		return drawable;
	}

	/**
	 * 系统的Dialog
	 */
	public synchronized void createDialog(String title, String msg, Context cx,
			DialogInterface.OnClickListener listenerpos, DialogInterface.OnClickListener listenerneg) {
		try {
			// The dialog is built on cx, which must be an activity context for show to work;
			// failures such as showing over a finished activity are printed and the dialog is
			// dropped.
			AlertDialog.Builder builder = new AlertDialog.Builder(cx);
			builder.setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, listenerpos)
					.setNegativeButton(android.R.string.cancel, listenerneg);
			AlertDialog ad = builder.create();
			ad.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 自定义确定取消的文字
	 * 
	 * @param title
	 * @param msg
	 * @param cx
	 * @param okstr
	 * @param listenerpos
	 * @param cancelstr
	 * @param listenerneg
	 */
	public synchronized void createDialog(String title, String msg, Context cx, String okstr,
			DialogInterface.OnClickListener listenerpos, String cancelstr, DialogInterface.OnClickListener listenerneg) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(cx);
			// Same as the first createDialog, with button texts chosen by the caller.
			builder.setTitle(title).setMessage(msg).setPositiveButton(okstr, listenerpos).setNegativeButton(cancelstr, listenerneg);
			AlertDialog ad = builder.create();
			ad.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 系统的Dialog
	 */
	public synchronized void createDialog(String msg, Context cx) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(cx);
			builder.setTitle("温馨提示");
			// Not cancelable, so only the OK button closes it; its listener is empty and the
			// dialog dismisses itself on the click.
			builder.setMessage(msg).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			AlertDialog ad = builder.create();
			ad.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 确认按钮-->finish为true时关闭当前Activity 取消按钮-->隐藏自身
	 * 
	 * @param msg
	 * @param cx
	 */
	public synchronized void createAlertDialog(String msg, Context cx, final boolean finish) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(cx);
			builder.setTitle("温馨提示");
			// Only the OK button can finish the activity; the cancel button has no listener and
			// just closes the dialog.
			builder.setMessage(msg).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (finish) {
						finish();
					}
				}
			}).setNegativeButton(android.R.string.cancel, null);
			AlertDialog ad = builder.create();
			ad.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 自定义确认后关闭当前Activity
	 * 
	 * @param msg
	 * @param cx
	 * @param finishActivity
	 */
	public synchronized void createDialog(String msg, Context cx, final boolean finishActivity) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(cx);
			builder.setTitle("温馨提示");
			// Like createAlertDialog without a cancel button, so the user must press OK.
			builder.setMessage(msg).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (finishActivity) {
						finish();
					}
				}
			});
			AlertDialog ad = builder.create();
			ad.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 取消一个线程
	 */
	public void cancelTask(MyAsyncTask task) {
		// Only a task in the RUNNING state is cancelled; one not yet executed or already finished
		// is left alone. cancel(true) interrupts the worker, and AsyncTask then calls onCancelled
		// instead of onPostExecute.
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
	}

	/**
	 * 用于处理联网操作的类
	 */
	public abstract class MyAsyncTask extends AsyncTask<String, Integer, String> {
		/**
		 * Indicator shown around the request; defaults to the small spinner.
		 */
		private int showProgressStyle = ADBaseActivity.SHOW_PGS_BAR;
		/**
		 * Second argument for ConnGet and ConnPost; the first is always the url passed to execute.
		 */
		private String queryString = "";
		/**
		 * When null, nothing is written to the cache.
		 */
		private ADCacheConfig cacheconfig = null;
		/**
		 * When set, doInBackground reads the cache under the MD5 of this key before going to the
		 * network.
		 */
		private String cacheKey = null;
		private ArrayList<NameValuePair> list;// post请求所需的参数
		/**
		 * Stays CLIENTGET for constructors that take no connection type.
		 */
		private int connectType = CLIENTGET;

		/**
		 * <h1>在AsyncTask中使用缓存,GET请求(优先取缓存)</h1>
		 * </p>
		 * 
		 * 首先判断cacheconfig是否存在，存在后再分别判断cacheKey是否存在<br/>
		 * <ol>
		 * <li>cacheKey不存在、不缓存queryString</li>
		 * <li>否则将缓存queryString</li>
		 * </ol>
		 * 
		 * @param connectType
		 *            连接方式
		 * @param url
		 *            请求参数
		 * @param cachekey
		 *            缓存的key
		 * @param cacheconfig
		 *            对应缓存的配置
		 */
		public MyAsyncTask(final int connectType, final String url, final String cachekey,
				final ADCacheConfig cacheconfig) {
			// The only constructor that sets cacheKey, so only tasks built with it read from the
			// cache.
			this.connectType = connectType;
			this.queryString = url;
			this.cacheconfig = cacheconfig;
			this.cacheKey = cachekey;
		}

		/**
		 * <h1>在AsyncTask中使用缓存,GET请求</h1>
		 * 
		 * @param connectType
		 *            连接方式
		 * @param cacheconfig
		 *            对应缓存的配置
		 */
		public MyAsyncTask(final int connectType, final ADCacheConfig cacheconfig) {
			// Results are stored under the MD5 of the url, but this task never reads the cache,
			// since cacheKey stays null.
			this.cacheconfig = cacheconfig;
			this.connectType = connectType;
		}

		/**
		 * <h1>在AsyncTask中使用缓存</h1> 请求地址即是params[0]
		 * 
		 * @param cacheconfig
		 *            对应缓存的配置
		 */
		public MyAsyncTask(final ADCacheConfig cacheconfig) {
			// connectType stays CLIENTGET, so the request is a plain GET of params[0].
			this.cacheconfig = cacheconfig;
		}

		/**
		 * <h1>GET方式取回数据</h1>
		 * 
		 * @param connectType
		 *            连接方法
		 * @param url
		 *            包括参数
		 */
		public MyAsyncTask(final int connectType, final String url) {
			// No progress style is given, so the spinner is shown.
			this.connectType = connectType;
			this.queryString = url;
		}

		/**
		 * <h1>GET方式取回数据</h1>
		 * 
		 * @param connectType
		 *            连接方法
		 * @param url
		 *            包括参数
		 * @param showProgressStyle
		 *            显示的进度类型: SHOW_PGS_BAR进度小圆圈, SHOW_PGS_DIALOG提示框,
		 *            NO_PROGRESS_ALERT不显示
		 */
		public MyAsyncTask(final int connectType, final String url, final int showProgressStyle) {
			this.connectType = connectType;
			this.queryString = url;
			this.showProgressStyle = showProgressStyle;
		}

		/**
		 * <h1>POST方式取回数据</h1>
		 * 
		 * @param connectType
		 *            连接方法
		 * @param nameValuePairs
		 *            包括参数
		 */
		public MyAsyncTask(final int connectType, final ArrayList<NameValuePair> nameValuePairs) {
			this.connectType = connectType;
			this.list = nameValuePairs;
		}

		/**
		 * <h1>POST方式取回数据</h1>
		 * 
		 * @param connectType
		 *            连接方法
		 * @param nameValuePairs
		 *            包括参数
		 * @param showProgressStyle
		 *            显示的进度类型: SHOW_PGS_BAR进度小圆圈, SHOW_PGS_DIALOG提示框,
		 *            NO_PROGRESS_ALERT不显示
		 */
		public MyAsyncTask(final int connectType, final ArrayList<NameValuePair> nameValuePairs,
				final int showProgressStyle) {
			this.connectType = connectType;
			this.list = nameValuePairs;
			this.showProgressStyle = showProgressStyle;
		}

		/**
		 * 服务器返回code为"1"时的操作
		 * 
		 * @param json
		 *            返回的包括code和msg以及data的Map
		 */
		protected abstract void onSuccess(Map<?, ?> json);

		/**
		 * 服务器未成功返回数据的处理,默认弹出包含msg的提示框
		 * 
		 * @param json
		 *            返回的包括code和msg的Map
		 */
		protected void onFailure(Map<?, ?> json) {
			// 首先检测是否允许播放声音
			if (playAlertSound) {
				mSoundManager.playSound(SOUND_ERROR);
			}
			// A reply without msg gets a generic text instead.
			if (json.get("msg") != null) {
				createDialog(json.get("msg").toString(), ADBaseActivity.this);
			} else {
				createDialog("未知的异常,请保证网络通畅", ADBaseActivity.this);
			}
		}

		/**
		 * 服务器未连接成功的处理
		 * <p>
		 * 返回结果为空或为"false"时调用
		 */
		protected void onNetworkError() {
		}

		/**
		 * 请求超时的处理
		 * <p>
		 * 返回结果为"timeout"时调用
		 */
		protected void onTimeoutError() {
		}

		/**
		 * 文件未找到的处理
		 * <p>
		 * 返回结果为"filenotfound"时调用
		 */
		protected void onFileNotFoundError() {
		}

		/**
		 * 服务器返回code为"error"时的处理
		 */
		protected void onOtherDataProcess(Map<?, ?> json) {

		}

		/**
		 * 服务器返回数据后其他情形的处理(如返回的数据不包括data字段或无法解析)
		 */
		protected void onOtherDataProcess(String result) {

		}

		/**
		 * final block(if has)
		 */
		protected void doFinilly() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before doInBackground, so the indicator appears before the
			// request starts.
			showAlert(showProgressStyle);
		}

		@Override
		protected String doInBackground(String... urls) {
			String result = null;
			// A task cancelled before its worker starts returns the marker "canceled", which
			// onPostExecute only logs.
			if (isCancelled()) {
				result = "canceled";
			} else {
				if (cacheKey != null) {
					// A cache hit skips the network request, and the cached text is handed to
					// onPostExecute like a fresh reply.
					result = ADCacheManager.getCacheValue(MD5.MD5(cacheKey));
				}
				if (result == null) {
					try {
						// CLIENTGET uses only urls[0], CLIENTPOST adds the name-value list, and
						// CONNGET and CONNPOST add queryString; any other type leaves result null.
						if (connectType == CLIENTGET) {
							result = new ADUtils().ClientGet(urls[0]);
						} else if (connectType == CONNGET) {
							result = new ADUtils().ConnGet(urls[0], queryString);
						} else if (connectType == CLIENTPOST) {
							result = new ADUtils().ClientPost(urls[0], list);
						} else if (connectType == CONNPOST) {
							result = new ADUtils().ConnPost(urls[0], queryString);
						}

						// Whenever cacheconfig is set the result is cached under the hash of
						// urls[0], unless it is "timeout"; the block below may cache the same
						// result a second time.
						if (cacheconfig != null && !"timeout".equals(result)) {
							ADCacheManager.addCache(MD5.MD5(urls[0]), result, cacheconfig);
						}

						// 结果不是超时且有缓存Key与缓存配置时:queryString为空则以urls[0]为Key缓存,否则以cacheKey为Key缓存
						if (!result.equals("timeout") && (cacheKey != null)) {
							if (cacheconfig != null) {
								// queryString starts as "" and is null only when a null url was
								// passed, so with cacheKey "k" and a url the result is stored
								// under MD5("k"), the same key the lookup above reads.
								if (queryString == null) {
									ADCacheManager.addCache(MD5.MD5(urls[0]), result, cacheconfig);
								} else {
									ADCacheManager.addCache(MD5.MD5(cacheKey), result, cacheconfig);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any exception turns into null, which onPostExecute reports as a network
						// error.
						result = null;
					}
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			ADDebugger.LogInfo("RESULT---" + result);
			super.onPostExecute(result);
			// The indicator is hidden before dispatch so it goes away on every branch; the spinner
			// is one shared view, so it is hidden even while another task is still running.
			hideAlert(showProgressStyle);
			// The markers are tested in this order: null or empty, canceled, timeout,
			// filenotfound; only after those is the text treated as server data.
			if (result == null || result.equals("")) {
				// 链接服务器失败
				sendMessage(ADConfig.ASYNC_TASK_EXCEPTION);
				onNetworkError();
			} else if (result.equals("canceled")) {
				// 如果任务被取消
				ADDebugger.LogInfo("Task was canceled!!");
			} else if (result.equals("timeout")) {
				onTimeoutError();
			} else if (result.equals("filenotfound")) {
				onFileNotFoundError();
			} else {
				Map<?, ?> json = new HashMap();// 返回的键值对形式的数据
				// 判断返回的数据是否为JSONObject{}
				if (result.startsWith("{") && result.endsWith("}")) {
					// A reply with no "data" key gets onOtherDataProcess(String), but parsing
					// still goes on, so the same reply can also reach onSuccess, onFailure or
					// onOtherDataProcess(Map).
					if (!result.contains("\"data\"")) {
						// 服务器返回数据不包括data字段
						onOtherDataProcess(result);
					}
					json = ADUtils.bindDataToModel(result);
					if (json != null) {
						// 判断返回的code状态
						String code_str = String.valueOf(json.get("code"));
						if (code_str.equals("1")) {// 服务器成功返回数据
							onSuccess(json);
						} else if (code_str.equals("error")) {
							// 由于转换数据失败,则执行自定义的方法处理返回的数据
							onOtherDataProcess(json);
						} else {
							// 服务器未成功返回数据，将创建对应的提示框
							onFailure(json);
						}
					} else {
						// A null from bindDataToModel means the text could not be parsed, so the
						// raw text goes to onOtherDataProcess(String).
						onOtherDataProcess(result);
					}
				} else {// 如果返回的数据不是JSONObject,未知的错误
					// Both branches post ASYNC_TASK_EXCEPTION, so the user sees the generic fetch
					// error toast either way; only the hook that runs differs.
					if (result.equals("false") || result.equals("filenotfound")) {// 网络异常,连接失败
						// 通过处理onNetworkError()自定义返回数据
						onNetworkError();
						sendMessage(ADConfig.ASYNC_TASK_EXCEPTION);
					} else {
						sendMessage(ADConfig.ASYNC_TASK_EXCEPTION);
						onOtherDataProcess(result);
					}
				}
			}
			// Runs after every branch, including the canceled marker and cache hits.
			doFinilly();// 执行最终的操作
		}

		@Override
		protected void onProgressUpdate(Integer... progresses) {
			super.onProgressUpdate(progresses);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// A cancellation through cancelTask ends here instead of in onPostExecute, so the
			// indicator and doFinilly are handled here as well.
			hideAlert(showProgressStyle);
			doFinilly();
		}
	}

	public void ADToastS(String str) {
		// Short toast; the handler codes all use this one.
		Toast.makeText(ADBaseActivity.this, str, Toast.LENGTH_SHORT).show();
	}

	public void ADToastL(String str) {
		Toast.makeText(ADBaseActivity.this, str, Toast.LENGTH_LONG).show();
	}

	public void showAlert(int type) {
		switch (type) {
		case SHOW_PGS_BAR:
			// isShown also checks the parent views, so a bar whose parent is hidden counts as not
			// shown and is set visible again.
			if (mProgressBar != null && !mProgressBar.isShown()) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
			break;
		case SHOW_PGS_DIALOG:// 展示小框框
			if (mProgressDialog != null && !mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
			break;
		}
	}

	public void hideAlert(int type) {
		switch (type) {
		case SHOW_PGS_BAR:
			// Uses GONE here while onCreate starts it INVISIBLE; either way it is hidden and
			// showAlert can show it again.
			if (mProgressBar != null && mProgressBar.isShown()) {
				mProgressBar.setVisibility(View.GONE);
			}
			break;
		case SHOW_PGS_DIALOG:
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			break;
		}
	}

	// 返回键有父Activity时交给父Activity处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For an activity embedded in a parent activity, the back key is passed to the parent
			// and reported as handled here; with no parent the normal back handling applies.
			Activity parentActivity = getParent();
			if (parentActivity == null)
				return super.onKeyDown(keyCode, event); // 交由系统继续分发
			else
				parentActivity.onKeyDown(keyCode, event); // 抛回上级窗口
		}
		// Every key other than back gets its default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * 默认为两次返回键则退出
	 */
	public void exitBy2Click() {
		// The first press arms the flag and shows a hint; a second press within 2000 ms exits.
		if (!isExit) {
			isExit = true;
			ADToastS("再按一次退出程序");

			// The Timer thread resets the flag after 2 seconds, then ends; a new Timer is created
			// each time the flag is armed.
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					tExit.cancel();
				}
			}, 2000);
		} else {
			// doExit runs first so a subclass can save or release things before finish and
			// System.exit(0) end the whole process, not just this activity.
			doExit();
			finish();
			System.exit(0);
		}
	}

	/**
	 * Empty hook called by exitBy2Click just before the activity finishes and the process exits.
	 */
	public void doExit() {

	}
}
