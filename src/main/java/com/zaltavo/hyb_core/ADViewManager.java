/*
 * Keeps web views in a stack whose top is the page ADBaseWebActivity shows and acts on. Index 0 is
 * the bottom, the first view added, and search distances count from the top.
 */
package com.zaltavo.hyb_core;

import com.zaltavo.utils.ADDebugger;

import java.util.Stack;

public class ADViewManager {
	
	private final String TAG = "ADViewManager";
	private Stack<ADWebView> mWebViewStack;
	
	@SuppressWarnings("unused")
	public ADViewManager() {
		mWebViewStack = new Stack<ADWebView>();
	}

	public void add(ADWebView webview){
		mWebViewStack.push(webview);
	}
	
	public ADWebView getCurrent(){
		// Returns null instead of throwing on an empty stack, and callers check for that null.
		return !mWebViewStack.empty()? mWebViewStack.peek() : null;
	}
	
	public void Pop(){
		// Unlike getCurrent, popping an empty stack throws.
		if (mWebViewStack.size()>0) mWebViewStack.pop();
		else throw new IllegalArgumentException("view stack is empty!");
	}
	
	public int getViewSize(){
		return mWebViewStack.size();
	}
	
	public void clear(){
		mWebViewStack.clear();
	}
	
	public boolean isEmpty(){
		return mWebViewStack.isEmpty();
	}
	
	public boolean isContain(ADWebView webview){
		return mWebViewStack.contains(webview);
	} 
	
	public int getIndex(ADWebView webview){
		return mWebViewStack.indexOf(webview);
	}
	
	public ADWebView getView(int location) {
		if (!mWebViewStack.isEmpty()) {
			// A location outside 0..size-1 makes elementAt throw ArrayIndexOutOfBoundsException.
			return mWebViewStack.elementAt(location);
		}
		else {
			throw new IllegalArgumentException("view stack is empty!");
		}
	}
	
	public boolean isTopView(ADWebView webview){
		boolean isTopview = false;
		if (!mWebViewStack.isEmpty()) {
			// Stack.search returns a 1-based distance from the top, so 1 means the top view and -1
			// means absent.
			int index = mWebViewStack.search(webview);
			if ( index == 1) {
				isTopview = true;
			}else isTopview = false;
		}
		else isTopview = false;
		return isTopview;
	}
	
	public void removeView(ADWebView webview){
		if (isContain(webview)) {
			mWebViewStack.remove(webview);
		}
	}
	
	public void removeView(int index){
		// Only indices 1..size-1 are removed; index 0, the bottom view, and out-of-range values
		// are ignored.
		if (index>0 && index<mWebViewStack.size()) {
			mWebViewStack.remove(index);
		}
	}
	
	public void getElementsString(){
		// Logs each view's simple class name from bottom to top.
		for (int i = 0; i < mWebViewStack.size(); i++) {
			ADDebugger.LogDeb(mWebViewStack.get(i).getClass().getSimpleName());
		}	
	}
}
