/*
 * Describes one order, with id, gid and status as ints and the product, recipient, delivery, time
 * and amount details as strings. Values pass through setters and getters with no checks or
 * conversion, so amounts such as price, total and fare stay as text and the caller must parse
 * them. Nothing here derives one field from another, and status and status_msg are set
 * independently of each other.
 */
package com.galtedor.ihulu.bean;

public class OrderBean {
	/**
	 * The ints default to 0 when never set, so callers cannot tell an unset value from a real 0.
	 */
	int id, gid, status;
	String code, thumb, name, price, consignee, mobile, address, status_msg, express_code, express_type, express_time,
			express_fee, signtime, createtime, remarks, sku, count, total, fare, comment,express_url;
	public void setId(int id) {
		this.id = id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * setAddr and getAddr read and write the field named address, and callers use the shorter
	 * accessor name.
	 */
	public void setAddr(String address) {
		this.address = address;
	}

	/**
	 * Only the raw number is kept here; any label for it comes from status_msg, which must be set
	 * separately to stay in step.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatusMsg(String status_msg) {
		this.status_msg = status_msg;
	}

	/**
	 * Most express accessors lowercase the word after express (setExpresscode, getExpresstype),
	 * but setExpressFee and setExpressUrl do not, so each call must match its exact spelling.
	 */
	public void setExpresscode(String express_code) {
		this.express_code = express_code;
	}

	public void setExpresstype(String express_type) {
		this.express_type = express_type;
	}

	public void setExpresstime(String express_time) {
		this.express_time = express_time;
	}

	public void setExpressFee(String express_fee) {
		this.express_fee = express_fee;
	}

	public void setSigntime(String signtime) {
		this.signtime = signtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public void setExpressUrl(String express_url) {
		this.express_url = express_url;
	}
	
	public int getId() {		
		return id;
	}
	
	public String getCode() {		
		return code;
	}

	public int getGid() {
		return gid;
	}

	public String getThumb() {
		return thumb;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAddr() {
		return address;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusMsg() {
		return status_msg;
	}

	public String getExpresscode() {
		return express_code;
	}

	public String getExpresstype() {
		return express_type;
	}

	public String getExpresstime() {
		return express_time;
	}

	public String getExpressFee() {
		return express_fee;
	}

	public String getSigntime() {
		return signtime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSku() {
		return sku;
	}

	public String getCount() {
		return count;
	}

	public String getTotal() {
		return total;
	}

	public String getFare() {
		return fare;
	}

	public String getExpressUrl() {
		return express_url;
	}

}
