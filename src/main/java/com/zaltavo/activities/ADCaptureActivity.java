/*
 * Runs a single-frame scan loop. A one-shot preview callback hands each camera frame to
 * DecodeHandler on a background HandlerThread, which tries zxing decoding and reports to
 * mCaptureHandler on the main thread. A failure asks for the next frame, while a success calls
 * getDecodeResult without asking for another. onResume starts the decode thread before opening the
 * camera, and onPause closes the camera before stopping the thread and dropping pending results.
 * The surface and the camera can become ready in either order, and hasSurface lets whichever of
 * openCamera or surfaceCreated runs second attach the preview display.
 */
package com.zaltavo.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zaltavo.config.ADConfig;
import com.zaltavo.utils.ADDebugger;

import java.io.IOException;

/**
 * 扫码基类(zxing):打开相机,逐帧解码预览画面,解码成功后在主线程调用getDecodeResult
 * <p>
 * 子类重写getDecodeResult处理扫描结果
 */
public class ADCaptureActivity extends Activity implements SurfaceHolder.Callback {

	private Camera mCamera;
	private SurfaceHolder mSurfaceHolder;
	private boolean hasSurface = false;// 预览界面是否已创建

	private HandlerThread mDecodeThread;// 解码线程
	/**
	 * Null whenever no decode thread runs. onPreviewFrame checks it, so frames arriving after
	 * stopDecodeThread are dropped.
	 */
	private Handler mDecodeHandler;

	/**
	 * 主线程:解码成功-->getDecodeResult();解码失败-->取下一帧
	 */
	@SuppressLint("HandlerLeak")
	private Handler mCaptureHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// After a success, no new frame is requested, so scanning stays stopped until the
			// activity is resumed again.
			case ADConfig.ZX_DECODE_SUCCESSDED:
				getDecodeResult((String) msg.obj);
				break;
			case ADConfig.ZX_DECODE_FAILED:
				// Failure covers both a frame with no code in it and a frame whose data did not
				// match the preview size.
				requestPreviewFrame();
				break;
			}
		}
	};

	/**
	 * 预览帧回调:读取当前预览尺寸,交给解码线程
	 */
	private Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			// Prefers the camera passed with the frame and falls back to the field.
			Camera crtCamera = camera != null ? camera : mCamera;
			if (crtCamera == null || mDecodeHandler == null || data == null) {
				return;
			}
			// The preview size is read per frame so that arg1 and arg2 match the buffer; the frame
			// bytes go in obj.
			Camera.Size size = crtCamera.getParameters().getPreviewSize();
			mDecodeHandler.obtainMessage(ADConfig.ZX_DECODE, size.width, size.height, data).sendToTarget();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adcapture);
		mSurfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		mSurfaceHolder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The decode thread starts first, so mDecodeHandler exists before the first frame callback
		// can fire.
		startDecodeThread();
		openCamera();
	}

	@Override
	protected void onPause() {
		// 释放相机并结束解码线程
		closeCamera();
		stopDecodeThread();
		super.onPause();
	}

	/**
	 * 解码结果,在主线程调用
	 * 
	 * @param resultString
	 *            解码出的文本
	 */
	protected void getDecodeResult(String resultString) {

	}

	/**
	 * 打开相机并开始预览;预览界面尚未创建时,在surfaceCreated中再设置预览界面
	 */
	private void openCamera() {
		try {
			// Camera.open() can throw if the camera is in use or not permitted, and it returns
			// null when there is no back-facing camera; both cases end in the null check below.
			mCamera = Camera.open();
		} catch (RuntimeException e) {
			e.printStackTrace();
			mCamera = null;
		}
		if (mCamera == null) {
			Toast.makeText(this, "无法打开相机,请检查相机权限!", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		try {
			// 竖屏时预览画面旋转90度
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mCamera.setDisplayOrientation(90);
			}
			if (hasSurface) {
				mCamera.setPreviewDisplay(mSurfaceHolder);
			}
			mCamera.startPreview();
			// Starts the loop with the first one-shot frame.
			requestPreviewFrame();
		} catch (IOException e) {
			e.printStackTrace();
			// On a display error, releases the camera and sets it to null, so requestPreviewFrame
			// and onPreviewFrame do nothing further.
			closeCamera();
		}
	}

	private void closeCamera() {
		if (mCamera != null) {
			// Clears the callback before stopping and releasing, so no frame is delivered for a
			// released camera.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * 取下一帧预览画面
	 */
	private void requestPreviewFrame() {
		if (mCamera != null) {
			// A one-shot callback fires for a single frame and is then removed. Frames are
			// therefore decoded one at a time, each requested only after the previous result.
			mCamera.setOneShotPreviewCallback(mPreviewCallback);
		}
	}

	private void startDecodeThread() {
		mDecodeThread = new HandlerThread("ADDecodeThread");
		mDecodeThread.start();
		mDecodeHandler = new DecodeHandler(mDecodeThread.getLooper());
	}

	private void stopDecodeThread() {
		if (mDecodeHandler != null) {
			// ZX_QUIT is queued behind any pending ZX_DECODE messages, so those run first.
			// Clearing the field at once stops new frames from being posted.
			mDecodeHandler.obtainMessage(ADConfig.ZX_QUIT).sendToTarget();
			mDecodeHandler = null;
			try {
				// Waits at most 500 ms for the decode looper to finish.
				mDecodeThread.join(500);
			} catch (InterruptedException e) {
			}
			mDecodeThread = null;
		}
		// 暂停后不再处理解码结果
		mCaptureHandler.removeMessages(ADConfig.ZX_DECODE_SUCCESSDED);
		mCaptureHandler.removeMessages(ADConfig.ZX_DECODE_FAILED);
	}

	/**
	 * 解码线程:ZX_DECODE-->解码一帧(arg1宽,arg2高,obj为NV21数据);ZX_QUIT-->结束线程
	 */
	private class DecodeHandler extends Handler {

		/**
		 * Used only on the decode thread, and reset after every attempt.
		 */
		private MultiFormatReader mReader = new MultiFormatReader();

		DecodeHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ADConfig.ZX_DECODE:
				decode((byte[]) msg.obj, msg.arg1, msg.arg2);
				break;
			case ADConfig.ZX_QUIT:
				Looper.myLooper().quit();
				break;
			}
		}

		private void decode(byte[] data, int width, int height) {
			Result rawResult = null;
			try {
				// Uses the whole frame as the crop area (left 0, top 0, full width and height),
				// not mirrored. Only the luminance plane is read, which is the first width*height
				// bytes of NV21 data.
				PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width,
						height, false);
				// HybridBinarizer turns luminance into black and white before MultiFormatReader
				// tries its default set of formats.
				rawResult = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException e) {
				// 本帧未找到条码
			} catch (IllegalArgumentException e) {
				// 数据与预览尺寸不符
				ADDebugger.LogWar("preview frame does not match " + width + "x" + height);
			} finally {
				mReader.reset();
			}
			if (rawResult != null) {
				// The result text goes to the main thread; the decode thread never calls
				// getDecodeResult directly.
				mCaptureHandler.obtainMessage(ADConfig.ZX_DECODE_SUCCESSDED, rawResult.getText()).sendToTarget();
			} else {
				mCaptureHandler.obtainMessage(ADConfig.ZX_DECODE_FAILED).sendToTarget();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a second surfaceCreated from reattaching. If the camera is already open,
		// the display is attached here; otherwise openCamera attaches it.
		if (!hasSurface) {
			hasSurface = true;
			if (mCamera != null) {
				try {
					mCamera.setPreviewDisplay(holder);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that a later openCamera does not attach a destroyed surface.
		hasSurface = false;
	}
}
