/*
 * Starts the camera or the gallery for the hybrid page, and supplies static helpers for handling
 * the results. getPickPic passes a picked image's Uri to a callback, and makeSmallPic decodes a
 * downsampled Bitmap from either a file path or a Uri. convertBitmapToString turns that Bitmap
 * into single-line Base64 JPEG text. A taken photo goes to a new file whose path is kept in the
 * static mGoodsImagePath, so the path outlives the plugin call.
 */
package com.healthcare.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.zaltavo.hyb_core.ZaltavoHyb;
import com.zaltavo.hyb_plugin.ADPlugin;
import com.zaltavo.hyb_plugin.ADPluginResult;
import com.healthcare.config.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照/相册选图插件,结果由PublicWebActivity.onActivityResult交给页面的Getbase64
 */
public class TakePhonePlugin extends ADPlugin {

	/** 拍照请求码 */
	public static final int REQUEST_TAKE_PHOTO = 1;
	/** 相册选图请求码 */
	public static final int REQUEST_PICK_PHOTO = 4;
	/** 缩略图最长边 */
	private static final int SMALL_PIC_SIZE = 480;

	/** 拍照保存的图片路径 */
	public static String mGoodsImagePath;

	@Override
	public void setContext(ZaltavoHyb ctx) {
		super.setContext(ctx);
	}

	@Override
	public void execute(String action, String jsonargs, ADPluginResult callback) {
		// Other action strings are ignored.
		if (action.equals("takePhoto")) {
			takePhoto();
		} else if (action.equals("pickPhoto")) {
			pickPhoto();
		}
	}

	/**
	 * 调用相机拍照,图片写入mGoodsImagePath
	 */
	private void takePhoto() {
		// Creates the image directory if needed, since the camera app writes straight to the
		// target file.
		Config.FILE_IMAGE.mkdirs();
		// Uses the current time in milliseconds as the file name, giving one new file per capture.
		File file = new File(Config.FILE_IMAGE, System.currentTimeMillis() + ".jpg");
		// Stored in the static field before launching, so the path is still available when the
		// camera result arrives.
		mGoodsImagePath = file.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		// The result comes back to the host activity with REQUEST_TAKE_PHOTO (1); gallery picks
		// use REQUEST_PICK_PHOTO (4).
		ctx.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	/**
	 * 从相册选取图片
	 */
	private void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		// Restricts the picker to images in external media storage. The chosen item's Uri comes
		// back as the result intent's data.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		ctx.startActivityForResult(intent, REQUEST_PICK_PHOTO);
	}

	/**
	 * 按路径生成缩略图
	 */
	public static Bitmap makeSmallPic(String path, Context context) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only reads the image size into outWidth and outHeight, without allocating
		// pixels. The second pass decodes at the computed sample size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = getSampleSize(options);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 按Uri生成缩略图
	 */
	public static Bitmap makeSmallPic(Uri uri, Context context) {
		if (uri == null) {
			return null;
		}
		InputStream in = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();

			options.inSampleSize = getSampleSize(options);
			options.inJustDecodeBounds = false;
			in = context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// Any IOException, including a Uri that cannot be opened, yields null.
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 缩放倍数,使最长边不超过SMALL_PIC_SIZE
	private static int getSampleSize(BitmapFactory.Options options) {
		int sampleSize = 1;
		int maxSide = Math.max(options.outWidth, options.outHeight);
		// Uses integer division and doubles until the longer side fits. For 3000x2000, the side
		// divides to 3000, 1500, 750 and then 375, giving 8. A 960-pixel side stops at 2, since
		// 480 is not greater than 480. A size of zero or less gives 1.
		while (maxSide / sampleSize > SMALL_PIC_SIZE) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	/**
	 * 取出相册返回的图片Uri交给回调
	 */
	public static void getPickPic(Intent intent, Context context, AfterPickPic afterPick) {
		// Nothing happens when the gallery returns no intent or an intent without data.
		if (intent != null && intent.getData() != null) {
			afterPick.doAfterPickByUri(intent.getData());
		}
	}

	/**
	 * 图片转为Base64字符串
	 */
	public static String convertBitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Compresses as JPEG at quality 80, then encodes as Base64 with NO_WRAP so the text has no
		// line breaks.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * 选图后的回调
	 */
	public interface AfterPickPic {
		void doAfterPickByUri(Uri mSelectedImage);
	}
}
