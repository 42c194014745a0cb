/*
 * Serializable record of one SKU: an int id, plus attribute, price and stock kept as strings, so
 * the caller must parse price or stock before doing any arithmetic.
 */
package com.galtedor.ihulu.bean;

import java.io.Serializable;

public class GoodsSkuBean implements Serializable {
	
	private static final long serialVersionUID = -19632635295843587L;
	int id;
	String attr, price, stock;

	public void setId(int id) {
		this.id = id;
	}

	public void setAttr(String attr) {
		this.attr = attr;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public int getId() {
		return id;
	}

	public String getAttr() {
		return attr;
	}

	public String getPrice() {
		return price;
	}

	public String getStock() {
		return stock;
	}

}
