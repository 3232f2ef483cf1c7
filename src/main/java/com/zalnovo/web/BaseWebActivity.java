/*
 * Base web activity that wires an optional title bar from the current layout. The left button
 * closes the activity, while the right button and the title text view are kept in public fields.
 * setTitle writes text only when the title view was found, and getJsonParams turns name/value
 * pairs into a JSON object string for request parameters.
 */
package com.zalnovo.web;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltavo.hyb_core.ADBaseWebActivity;
import com.zaltavo.utils.ADDebugger;
import com.zalnovo.web.R;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebActivity extends ADBaseWebActivity{
	
	public Button mBtnLeft,mBtnRight;
	public View mPanelTitle;
	public TextView mTxtTitleContent;
	public boolean isFinishLoad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar is optional: without btn_title_left in the layout, all three widget fields
		// stay null.
		if(findViewById(R.id.btn_title_left)!=null){
			try{
				//初始化控件
				mBtnLeft=(Button) findViewById(R.id.btn_title_left);
				mBtnLeft.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
					}
				});		
				mBtnRight=(Button) findViewById(R.id.btn_title_right);
				
				// 初始化Title
				mTxtTitleContent = (TextView) findViewById(R.id.txt_title_content);
				
			} catch (NullPointerException e){
				e.printStackTrace();
				ADDebugger.LogInfo("title widgets are not included!");
			}
					
		}
	}
	
	@Override
	public void onPageLoaded(String url){
		super.onPageLoaded(url);
	}
	
	/**
	 * 设置标题
	 * @param titleText
	 */
	public void setTitle(String titleText){
		if(mTxtTitleContent!=null){
			mTxtTitleContent.setText(titleText);
		}
	}
	
	/**
	 * 将请求参数转成json格式
	 * @param pairs
	 * @return
	 */
	public String getJsonParams(NameValuePair... pairs){
		JSONObject jObj=new JSONObject();
		for(int i=0;i<pairs.length;i++){
			try {
				// A later pair with the same name overwrites the earlier one, and a pair whose put
				// fails is logged and skipped.
				jObj.put(pairs[i].getName(), pairs[i].getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jObj.toString();
	}
}
