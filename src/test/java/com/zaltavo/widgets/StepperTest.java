/*
 * Robolectric tests for ADStepper, a label between a minus button and a plus button. setUp builds
 * one from attributes with "-" and "+" as button text and records every value its listener
 * reports. The tests check the value and also which changes were reported. They cover stepping,
 * the floor at zero unless negatives are allowed, the top limit, typed values, silent roll-back,
 * editability, default button text and text sizes on a dense screen.
 */
package com.zaltavo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.text.InputType;
import android.widget.EditText;

import com.zaltavo.activities.R;

@RunWith(RobolectricTestRunner.class)
public class StepperTest {

	private ADStepper mStepper;
	/**
	 * Values reported to the listener, in order; rollBack must add nothing here.
	 */
	private final List<Integer> mReported = new ArrayList<>();

	@Before
	public void setUp() {
		mStepper = new ADStepper(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.ADstepper_left_content, "-")
				.addAttribute(R.attr.ADstepper_right_content, "+").build());
		mStepper.setValueChangeListener((tag, value) -> mReported.add(value));
	}

	@Test
	public void aStepperDeclaredWithoutButtonContentShowsMinusAndPlus() {
		ADStepper stepper = new ADStepper(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
		assertEquals("-", stepper.getLeftButton().getText().toString());
		assertEquals("+", stepper.getRightButton().getText().toString());
	}

	@Test
	public void textSizesDeclaredInTheLayoutShowAtTheirSizeOnADenseScreen() {
		// xxhdpi scales sp by 3, so 14sp and 42px both come to 42 px. The asserts prove each size
		// is applied once and not scaled a second time.
		RuntimeEnvironment.setQualifiers("xxhdpi");
		ADStepper stepper = new ADStepper(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.ADsteppertext_size, "14sp")
				.addAttribute(R.attr.ADstepper_button_text_size, "42px").build());
		assertEquals(42f, stepper.getLabel().getTextSize(), 0f);
		assertEquals(42f, stepper.getRightButton().getTextSize(), 0f);
	}

	@Test
	public void plusAndMinusStepTheValueAndReportIt() {
		// Two plus clicks and one minus click from 0 end at 1, and each step is reported.
		mStepper.getRightButton().performClick();
		mStepper.getRightButton().performClick();
		mStepper.getLeftButton().performClick();
		assertEquals(1, mStepper.getValue());
		assertEquals("1", mStepper.getLabel().getText().toString());
		assertEquals(Arrays.asList(1, 2, 1), mReported);
	}

	@Test
	public void minusStopsAtZeroUnlessNegativeAllowedAndPlusAtTheMaximum() {
		// From 0, minus leaves 0 by default; once negatives are allowed, it goes to -1.
		mStepper.getLeftButton().performClick();
		assertEquals(0, mStepper.getValue());
		mStepper.setCanBeNegative(true);
		mStepper.getLeftButton().performClick();
		assertEquals(-1, mStepper.getValue());
		// 99999 is the top, and plus leaves it there.
		mStepper.setValue(99999);
		mStepper.getRightButton().performClick();
		assertEquals(99999, mStepper.getValue());
	}

	@Test
	public void typedValueCountsAndRollBackRestoresTheOneBeforeSilently() {
		// Typing into the label sets the value and reports it, as a click would.
		mStepper.getLabel().setText("25");
		assertEquals(25, mStepper.getValue());
		// rollBack goes back to 0, the value held before the typed one, and updates the label
		// without reporting. The next click still reports, stepping from 0 to 1.
		mStepper.rollBack();
		assertEquals(0, mStepper.getValue());
		assertEquals("0", mStepper.getLabel().getText().toString());
		assertEquals(Arrays.asList(25), mReported);
		mStepper.getRightButton().performClick();
		assertEquals(Arrays.asList(25, 1), mReported);
	}

	@Test
	public void setEditableTurnsNumberInputOnAndOff() {
		EditText label = mStepper.getLabel();
		// Editable gives the label number input and makes it a text editor; turning it off takes
		// that away.
		mStepper.setEditable(true);
		assertTrue(label.onCheckIsTextEditor());
		assertEquals(InputType.TYPE_CLASS_NUMBER, label.getInputType());
		mStepper.setEditable(false);
		assertFalse(label.onCheckIsTextEditor());
	}
}
