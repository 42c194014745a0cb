package com.galtedor.ihulu.activity.user;

/** A finished order changes as a closed one does: OrderCloseCallback's reload. */
public class OrderFinishCallback extends OrderCloseCallback {

	public OrderFinishCallback(GoodsDetailActivity act) {
		super(act);
	}
}
