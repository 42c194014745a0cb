package com.galtedor.ihulu.bean;

import com.galtedor.ihulu.R;
import java.io.Serializable;

public class PayTypeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	int id;

	public int getId() {
		return id;
	}

	// The icon is the app's own drawable for the pay type id.
	public int getThumb() {
		switch (id) {
		case 1:
			return R.drawable.pay_alipay;
		case 2:
			return R.drawable.pay_wx;
		case 3:
			return R.drawable.pay_jd;
		default:
			return R.drawable.pay_ye;
		}
	}
}
