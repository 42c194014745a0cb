/*
 * Goods record, Serializable so it can be passed in an Intent. Flags rebate and attention read as
 * booleans, true only for 1, while virtual is returned raw; price and stock stay strings,
 * express_fee is a float, and sku holds GoodsSkuBean entries.
 */
package com.galtedor.ihulu.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	int id, rebate, attention, virtual;
	float express_fee;
	String name, thumb, share_url, show_url, goods_url, content_url, comment_url, price, stock;
	String[] tag;
	/**
	 * sku and tag are returned as the held objects.
	 */
	List<GoodsSkuBean> sku;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getThumb() {
		return thumb;
	}

	public String getShareUrl() {
		return share_url;
	}

	public String getShowUrl() {
		return show_url;
	}

	public boolean isRebate() {
		return rebate == 1;
	}

	public boolean isAttention() {
		return attention == 1;
	}

	public String getGoodsUrl() {
		return goods_url;
	}

	public String getContentUrl() {
		return content_url;
	}

	public String getCommentUrl() {
		return comment_url;
	}

	public String getPrice() {
		return price;
	}

	public String getStock() {
		return stock;
	}

	public List<GoodsSkuBean> getSku() {
		return sku;
	}

	public int getVirtual() {
		return virtual;
	}

	public float getExpressFee() {
		return express_fee;
	}

	public String[] getTag() {
		return tag;
	}
}
