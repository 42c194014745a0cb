/*
 * Both installers replace the field's whole filter array, so on one field only the last of bind or
 * setMaxLength stays in force. The password checks take a plain string.
 */
package com.galtedor.ihulu.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input rules for text fields: decimal places of an amount, maximum length, and the password rule.
 */
public class DecimalInputLimiter {

	// 限制小数位数
	public static void bind(EditText et, final int decimals) {
		et.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Builds the text as it will read after the edit, so the check sees the whole
				// result, not just the typed characters.
				String s = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
				int dot = s.indexOf('.');
				// Empty rejects the edit, null accepts it; e.g. with decimals 2, typing 5 after
				// 12.34 gives three places and is dropped.
				return dot >= 0 && s.length() - dot - 1 > decimals ? "" : null;
			}
		} });
	}

	// 限制长度
	public static void setMaxLength(EditText et, int max) {
		et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
	}

	// 字母/数字/符号至少两种
	public static boolean hasTwoCharTypes(String s) {
		int kinds = 0;
		if (s.matches(".*[a-zA-Z].*")) kinds++;
		if (s.matches(".*[0-9].*")) kinds++;
		// Any character that is not an ASCII letter or digit, spaces and Chinese included, counts
		// as a symbol.
		if (s.matches(".*[^a-zA-Z0-9].*")) kinds++;
		return kinds >= 2;
	}

	// 6-20位，字母/数字/符号任意两种
	public static boolean isValidPassword(String s) {
		return s.length() >= 6 && s.length() <= 20 && hasTwoCharTypes(s);
	}
}
