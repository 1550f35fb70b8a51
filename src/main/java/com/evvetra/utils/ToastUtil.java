package com.evvetra.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * This class provides a handy way to show short or long toast messages. Unlike the native Toast, however, we do not
 * wait for the current toast to run out before showing a new one.
 */
public class ToastUtil {
	/**
	 * A single Toast is shared, so a new message replaces the visible text instead of queueing
	 * behind it.
	 */
	private static Toast mToast;

	//禁止外部实例化
	private ToastUtil() {
		// Throwing here also stops instantiation through reflection.
		throw new NullPointerException();
	}

	/**
	 * Shows a toast message for the specified duration
	 * 
	 * @param context
	 *            The context the toast will be installed in
	 * @param text
	 *            The text to include in the toast
	 * @param duration
	 *            The duration to show the toast, Toast.LENGTH_SHORT or Toast.LENGTH_LONG
	 */
	public static void showToast(Context context, CharSequence text, int duration) {
		// The Toast is only built on the first call. Later calls change its text, so their context
		// is not used.
		if (null == mToast) {
			mToast = Toast.makeText(context, text, duration);
		} else {
			mToast.setText(text);
		}
		mToast.setDuration(duration);
		// Every toast is centered on screen, whichever method shows it.
		mToast.setGravity(Gravity.CENTER, 0, 0);
		VdsAgent.showToast(mToast);
	}

	/**
	 * Shows a toast message for the SHORT_DURATION
	 * 
	 * @param context
	 *            The context the toast will be installed in
	 * @param text
	 *            The text to include in the toast
	 */
	public static void showShortToast(Context context, CharSequence text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * Shows a toast message for the LONG_DURATION
	 * 
	 * @param context
	 *            The context the toast will be installed in
	 * @param text
	 *            The text to include in the toast
	 */
	public static void showLongToast(Context context, CharSequence text) {
		showToast(context, text, Toast.LENGTH_LONG);
	}
}
