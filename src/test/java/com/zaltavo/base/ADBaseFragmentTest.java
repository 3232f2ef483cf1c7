package com.zaltavo.base;

import static com.healthcare.TestSupport.waitFor;
import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.healthcare.TestSupport;
import com.zaltavo.activities.R;

@RunWith(RobolectricTestRunner.class)
public class ADBaseFragmentTest {

	/** Its layout is "adcapture", found by its name. */
	public static class AdcaptureFragment extends ADBaseFragment {
	}

	private Map<?, ?> answer;

	@Test
	public void layoutByNameProgressBarOnTopAndTask() throws Exception {
		String base = TestSupport.startServer();
		FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		AdcaptureFragment f = new AdcaptureFragment();
		act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		act.getSupportFragmentManager().executePendingTransactions();
		FrameLayout root = (FrameLayout) f.getView();
		assertNotNull(root.findViewById(R.id.preview_view));
		assertSame(f.mProgressBar, root.getChildAt(root.getChildCount() - 1));

		f.new MyFragmentAsyncTask(ADBaseFragment.CLIENTGET, "", ADBaseFragment.SHOW_PGS_BAR) {
			@Override
			protected void onSuccess(Map<?, ?> map) {
				answer = map;
			}
		}.execute(base + "/User/GetVersion");
		assertEquals(View.VISIBLE, f.mProgressBar.getVisibility());
		waitFor(() -> answer != null);
		assertTrue(answer.get("data").toString().contains("versioncode"));
		assertEquals(View.GONE, f.mProgressBar.getVisibility());
	}
}
