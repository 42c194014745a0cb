/*
 * Maps each backend operation to a full endpoint URL written against one placeholder host, and
 * works out the real address only when toString() is called. The order of resolution is fixed. A
 * system property named by AppConstants.API_SETTING replaces the placeholder host outright.
 * Failing that, AppConstants.useTestServer sends the path to the test host under an extra /Api
 * segment. Otherwise the scheme becomes https and the tapi3 subdomain becomes api. Callers get a
 * usable address only through toString() or string concatenation, not by reading the stored field.
 */
package com.galtedor.ihulu;

/**
 * Constants are grouped by backend module. The part after the host, for example /Mission/done, is
 * the only piece that survives every rewrite in toString(), so it must match the server route
 * exactly.
 */
public enum Api {

	// 首页活动
	INDEX_ACTIVITY("http://tapi3.mall.example/Index/getIndexActivity"),

	/**
	 * Shares the Index module with INDEX_ACTIVITY, POPUP_LAUNCHER and EVENT_BANNER; only the final
	 * path segment selects the action.
	 */
	INDEX_CLICK("http://tapi3.mall.example/Index/indexClick"),

	// 地址管理
	ADDR("http://tapi3.mall.example/Addr/getList"), ADDR_EDIT("http://tapi3.mall.example/Addr/edit"), ADDR_DEF("http://tapi3.mall.example/Addr/def"), ADDR_REMOVE("http://tapi3.mall.example/Addr/delete"),

	// 银行列表
	BANK_POINT("http://tapi3.mall.example/Card/getBankPointList"),

	// 海淘首页
	INDEX("http://tapi3.mall.example/Index/index"),

	// 任务首页
	SPREAD_LIST("http://tapi3.mall.example/Spread/getList"),
	// 完成任务
	MISSION_DONE("http://tapi3.mall.example/Mission/done"),
	// 取消任务
	MISSION_CANCEL("http://tapi3.mall.example/Mission/cancel"),
	// 删除任务
	MISSION_DELETE("http://tapi3.mall.example/Mission/delete"),

	// 海淘分类列表
	GOODS_CATE("http://tapi3.mall.example/Goods/getCateList"), 
	// 海淘列表
	GOODS_LIST("http://tapi3.mall.example/Goods/getList"), 
	
	//商品详情
	GOODS_DETAIL("http://tapi3.mall.example/Goods/getDetail"),
	//直购
	GOODS_BUY("http://tapi3.mall.example/Goods/buy"),
	
	
	//关注
	ATTENTION_EDIT("http://tapi3.mall.example/Atten/edit"),
	
	//登录
	SIGNIN("http://tapi3.mall.example/User/signin"), 
	//注册
	SIGNUP("http://tapi3.mall.example/User/signup"),
	//检验验证码
	VERIFY_CHECK("http://tapi3.mall.example/User/checkVerify"),
	//修改信息
	INFO_EDIT("http://tapi3.mall.example/User/editInfo"),
	
	// 登录密码
	PWD_EDIT("http://tapi3.mall.example/User/setSignInPass"),
	/**
	 * Points at setSignInPassByMobile, which is a different route from the setSignInPass used by
	 * PWD_EDIT, though both sit under /User.
	 */
	PWD_FORGET("http://tapi3.mall.example/User/setSignInPassByMobile"),
	// 设置支付密码
	PAY_PWD_SET("http://tapi3.mall.example/User/setPayPass"),

	// 头像上传
	AVATAR_UPLOAD("http://tapi3.mall.example/User/uploadAvatar"),
	
	// 账单
	BILL_LIST("http://tapi3.mall.example/Asset/getList"),
	
	
	// 评论
	COMMENT_POST("http://tapi3.mall.example/Comment/publish"),

	
	// 首页 我的
	MY("http://tapi3.mall.example/User/index"),

	// 产品分类
	MISSION_CATE("http://tapi3.mall.example/Spread/getCateList"),
	/**
	 * MISSION_TAG_LIST and GOODS_TAG_LIST call the same getTagList action on two modules, Spread
	 * and Goods, so pick the constant by module.
	 */
	MISSION_TAG_LIST("http://tapi3.mall.example/Spread/getTagList"),
	GOODS_TAG_LIST("http://tapi3.mall.example/Goods/getTagList"),

	// 任务 订单

	MISSION_LIST("http://tapi3.mall.example/Mission/getMissionList"),
	
	// 支付

	ORDER_PAY("http://tapi3.mall.example/Pay/pay"), 
	
	// 我的订单
	ORDER_LIST("http://tapi3.mall.example/Order/getList"),
	// 删除订单
	ORDER_REMOVE("http://tapi3.mall.example/Order/removeOrder"),
	// 关闭订单
	ORDER_CLOSE("http://tapi3.mall.example/Order/closeOrder"),
	// 完成订单
	ORDER_FINISH("http://tapi3.mall.example/Order/finishOrder"),
	// 返利订单
	REBATE_LIST("http://tapi3.mall.example/Order/getRebateList"),

	// 关注列表
	ATTEN_LIST("http://tapi3.mall.example/Atten/getList"),
	// 卡券列表
	COUPON_LIST("http://tapi3.mall.example/Coupon/getList"),
	// 删除卡券
	COUPON_DEL("http://tapi3.mall.example/Coupon/remove"),
	// 绑定银行卡列表
	CARD_LIST("http://tapi3.mall.example/Card/getList"),
	// 删除银行卡
	CARD_DEL("http://tapi3.mall.example/Card/remove"),
	// 改绑银行卡 银行信息
	BANK_INFO("http://tapi3.mall.example/Card/getBankInfo"),
	// 添加银行卡
	CARD_ADD("http://tapi3.mall.example/Card/add"),

	// 通知列表
	MESSAGE_LIST("http://tapi3.mall.example/Article/getList"),
	
	/**
	 * MESSAGE_INDEX and MESSAGE_GETLIST target the Message module, while MESSAGE_LIST above
	 * targets Article/getList.
	 */
	MESSAGE_INDEX("http://tapi3.mall.example/Message/index"),
	
	/**
	 * Several modules expose a getList action; the /Message prefix is what tells this one apart.
	 */
	MESSAGE_GETLIST("http://tapi3.mall.example/Message/getList"),

	// 获取"我的"
	USER_INFO("http://tapi3.mall.example/User/info"),
	// 获取任务详情
	MISSION_DETAIL("http://tapi3.mall.example/Spread/getDetail"),
	// 用户资产
	USER_ASSET("http://tapi3.mall.example/Asset/index"),
	// 创建任务
	MISSION_CREATE("http://tapi3.mall.example/Mission/create"),
	// 我的显示任务详情重新加載的
	MISSION_PROCESS("http://tapi3.mall.example/Mission/detail"),
	// 获取地址列表
	ADDR_LIST("http://tapi3.mall.example/Addr/getList"),
	// 充值
	RECHARGE_PAY("http://tapi3.mall.example/Pay/recharge"),
	// 支付方式
	PAY_TYEP("http://tapi3.mall.example/Pay/index"),

	// 实名认证
	REAL("http://tapi3.mall.example/Real/add"),
	// 高级实名认证
	REAL_CUSTOM("http://tapi3.mall.example/Real/custom"),
	// 高级实名认证文件上传
	REAL_UPLOAD("http://tapi3.mall.example/Real/upload"),
	
	// 验证登录密码
	VERIFY_SIGNIN_PWD("http://tapi3.mall.example/User/checkSignInPass"),
	// 验证支付密码
	VERIFY_PAY_PWD("http://tapi3.mall.example/User/checkPayPass"),	
	// 验证银行卡
	VERIFY_CARD("http://tapi3.mall.example/User/checkBankCard"),
	// 获取验证码
	VERIFY_SIGN_GET("http://tapi3.mall.example/User/getVerify"),
	/**
	 * Uses getVerifyByUid rather than the getVerify route of VERIFY_SIGN_GET; toString() rewrites
	 * both the same way.
	 */
	VERIFY_UID_GET("http://tapi3.mall.example/User/getVerifyByUid"),
	// 更换手机号
	MOBILE_EDIT("http://tapi3.mall.example/User/setMobile"),
	// 抵用券列表
	ASSET_BOND("http://tapi3.mall.example/Asset/getBondList"),
	// 获取提现费用
	WITHDRAW_POUNDAGE("http://tapi3.mall.example/Pay/poundage"),
	// 意见反馈
	FEEDBACK("http://tapi3.mall.example/Feedback/publish"),
	// 上传图片
	UPLOAD("http://tapi3.mall.example/Upload/upload"),
	// 升级获取信息
	UPGRADE("http://tapi3.mall.example/Update/index"),
	// 备份
	BACKUP("http://tapi3.mall.example/Backup/backup"),
	// 获取邀请码等个人信息
	USER_INVITE("http://tapi3.mall.example/Invite/index"),
	// 获取邀请人信息
	USER_INVITE_LIST("http://tapi3.mall.example/Invite/getList"),
	// 获取分红接口
	USER_DIVIDEND("http://tapi3.mall.example/Dividend/index"),
	// 将分红转到余额
	USER_DIVIDEND_DONE("http://tapi3.mall.example/Dividend/done"),
	// 首页活动
	EVENT_BANNER("http://tapi3.mall.example/Index/getEventBanner"),
	// 首页系统券领取
	SYSTEM_COUPON("http://tapi3.mall.example/Coupon/index"),
	// 首页系统券领取列表
	SYSTEM_COUPON_LIST("http://tapi3.mall.example/Coupon/getSystemList"),
	// 重新计算锁定抵用券
	RE_COMPUTE_BOND("http://tapi3.mall.example/Coupon/reCompute"),

	/**
	 * Lives under the Asset module, alongside BILL_LIST, ASSET_BOND, ALIPAY_LIST and ALL_BALANCE.
	 */
	SEED_LIST("http://tapi3.mall.example/Asset/getSeedList"),

	// 任务检测
	MISSION_CHECK("http://tapi3.mall.example/Mission/toCheck"),

	// 获取弹框信息
	POPUP_LAUNCHER("http://tapi3.mall.example/Index/popup"),

	// 弹框点击
	POPUP_CLICK("http://tapi3.mall.example/Index/popupClick"),

	// 领取奖励
	LEAD_REWARD("http://tapi3.mall.example/User/leadReward"),

	// 板块判断
	CHECK_USER_SET("http://tapi3.mall.example/Check/index"),

	// 获取支付宝提现账号
	ALIPAY_LIST("http://tapi3.mall.example/Asset/getAlipayList"),

	// 申请提现
	WITHDRAW("http://tapi3.mall.example/Pay/withDraw"),

	// 查询可提现方式
	WITHDRAW_TYPE("http://tapi3.mall.example/Pay/getWithDrawType"),

	// 绑定微信支付。
	WITHDRAW_BINBDING("http://tapi3.mall.example/Pay/getWithDrawBindWeiXin"),

	// 支付宝/微信提现
	WITHDRAW_BY_ALIPAY("http://tapi3.mall.example/Pay/withDrawByAlipay"),
	/**
	 * WITHDRAW_BY_ALIPAY and WITHDRAW_BY_WXINPAY are sibling routes under /Pay, and WITHDRAW is a
	 * third, separate action there.
	 */
	WITHDRAW_BY_WXINPAY("http://tapi3.mall.example/Pay/withDrawByWeiXin"),

	// 根据提现方式获取提现描述。
	WITHDRAW_BY_DESC("http://tapi3.mall.example/Pay/getWithDrawDesc"),

	// 自动注册
	AUTO_SIGN("http://tapi3.mall.example/User/reg"),

	// 绑定注册
	BIND_MOBILE("http://tapi3.mall.example/User/bindMobile"),
	
	// 充值首页
	MOBILE_INDEX("http://tapi3.mall.example/Mobile/index"),
	// 充值校验
	MOBILE_CHECK("http://tapi3.mall.example/Mobile/check"),
	// 充值
	MOBILE_RECHARGE("http://tapi3.mall.example/Mobile/recharge"),
	
	// 红包首页
	RED_BAG_INDEX("http://tapi3.mall.example/RedBag/index"),
	// 微信红包领取
	RED_BAG_GETREWARD("http://tapi3.mall.example/RedBag/getReward"),
	/**
	 * Third RedBag route. Like every constant it is resolved per call by toString(), so a changed
	 * server setting applies to later calls.
	 */
	RED_BAG_GETLIST("http://tapi3.mall.example/RedBag/getList"),
	
	
	//系统任务
    //签到首页
	SYSTEM_TASK_SIGN("http://tapi3.mall.example/Task/sign"),
	//签到
	SYSTEM_TASK_SIGNDO("http://tapi3.mall.example/Task/signDo"),
	//系统任务
    SYSTEM_TASK_LIST("http://tapi3.mall.example/Task/getSystemTaskList"),
	//系统任务领取
	SYSTEM_TASK_REWARD("http://tapi3.mall.example/Task/getSystemTaskReward"),
	//每日任务领取
	SYSTEM_EVERYDAYMISSION_REWARD("http://tapi3.mall.example/Task/getEveryDayMissionReward"),
	// 兴趣列表
	INTEREST_GET("http://tapi3.mall.example/User/getInterest"),
	// 帮助中心
	HELP_LIST("http://tapi3.mall.example/Help/getList"),
	// 账户余额
	ALL_BALANCE("http://tapi3.mall.example/Asset/getBalance"),
	// 任务详情页
	SPREAD_DETAIL_H5("http://tapi3.mall.example/Spread/detail?id="),
	// 扫码登录
	SCAN_SIGNIN("http://tapi3.mall.example/User/scanSignin"),
	// 抽奖页
	CHOU_URL("http://tapi3.mall.example/Chou/index"),
	// 订单详情
	ORDER_DETAIL("http://tapi3.mall.example/Order/getDetail"),
	// 物流查询
	EXPRESS_QUERY("http://tapi3.mall.example/Order/express?id=");
	;
	/**
	 * Raw URL with the placeholder host still in it. It is package-private, so code in this
	 * package can read it without the host rewrite applied.
	 */
	String name;

	private Api(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Read on every call rather than cached, so setting the property at runtime redirects all
		// later results. Its value replaces only the scheme and host, and each path already starts
		// with a slash, so a value ending in a slash would yield a double slash before the path.
		String api = System.getProperty(AppConstants.API_SETTING);
		if (api != null) {
			// String.replace swaps every occurrence of the literal, which in these constants
			// appears once, at the start. Entries ending in a query, such as SPREAD_DETAIL_H5 and
			// EXPRESS_QUERY, keep their trailing ?id= for the caller to append an id.
			return String.valueOf(name).replace("http://tapi3.mall.example", api);
		}
		// Checked only when no property override exists. The test base adds an /Api segment, so
		// /Mission/done becomes /Api/Mission/done on the test host.
		if (AppConstants.useTestServer) {
			return String.valueOf(name).replace("http://tapi3.mall.example", "https://test.mall.example/Api");
		} else {
			return String.valueOf(name).replace("http://tapi3.", "https://api.");
		}
	}
}
