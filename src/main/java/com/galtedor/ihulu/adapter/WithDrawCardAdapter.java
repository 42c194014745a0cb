package com.galtedor.ihulu.adapter;

import android.content.Context;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.CardBean;

import java.util.List;

/**
 * The cards to withdraw to, as CardAdapter shows them, in the picker's row layout.
 */
public class WithDrawCardAdapter extends CardAdapter {

	public WithDrawCardAdapter(Context ctx, List<CardBean> data) {
		super(ctx, data);
	}

	@Override
	int layout() {
		return R.layout.user_withdraw_card_item;
	}
}
