// Part of the backend stand-in: money endpoints: one ledger per user (balance, frozen, bond and the bills) behind
// assets, bills, bonds, seeds, dividends, red bags, invites, cards, coupons, recharge and payment, withdrawals, top-up.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

class Money {
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final String[] WEEK = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
	static final Random RANDOM = new Random();

	static void routes(StubServer s) {
		// ---- assets and bills
		s.on("Asset/index", req -> {
			String uid = uid(s, req), today = LocalDate.now().toString();
			Map<String, Object> l = ledger(s, uid);
			double balance = num(l.get("balance")), frozen = num(l.get("frozen")), bond = num(l.get("bond")), recToday = 0, recTotal = 0;
			for (Map<String, Object> b : rows(s, "bills", uid)) {
				if (num(b.get("cate")) != 5) continue;
				recTotal += num(b.get("money"));
				if (str(b, "time").startsWith(today)) recToday += num(b.get("money"));
			}
			int cards = rows(s, "cards", uid).size(), seeds = seedSum(s, uid), bags = (int) openBags(s, uid).stream().filter(b -> num(b.get("status")) == 0).count();
			long coupons = rows(s, "coupons", uid).stream().filter(c -> num(c.get("status")) == 0).count();
			return map("total", fmt(balance + frozen + bond), "rec_today", fmt(recToday), "rec_total", fmt(recTotal),
					"freeBalance", fmt(balance), "freeBalanceFloat", balance, "allFreezeBalance", fmt(frozen + bond),
					"freezeBond", fmt(bond), "freeBond", fmt(num(l.get("free_bond"))), "cashWithdrawal", fmt(frozen), "redBagCount", bags,
					"cardDesc", cards > 0 ? "已绑定" + cards + "张" : "未绑定", "couponDesc", coupons + "张可用", "seedDesc", seeds + "个",
					"redDesc", bags > 0 ? bags + "个红包待领取" : "暂无待领红包");
		});
		s.on("Asset/getList", req -> {
			String uid = uid(s, req), start = req.str("start"), end = req.str("end"), remark = req.str("remark");
			LocalDate today = LocalDate.now(), from = null;
			if (start != null) {
				switch (start) {
				case "1": from = today; break;
				case "2": from = today.with(DayOfWeek.MONDAY); break;
				case "3": from = today.withDayOfMonth(1); break;
				case "4": from = today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1); break;
				case "5": from = today.minusMonths(6); break;
				case "0": from = today.withDayOfYear(1); break;
				}
			}
			List<String> cates = remark == null ? null : Arrays.asList(remark.split(","));
			Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
			double income = 0, outcome = 0;
			for (Map<String, Object> b : newestFirst(rows(s, "bills", uid))) {
				String day = str(b, "time").substring(0, 10);
				if (from != null && day.compareTo(from.toString()) < 0 || end != null && day.compareTo(end) > 0
						|| cates != null && !cates.contains(str(b, "cate"))) continue;
				double m = num(b.get("money"));
				Map<String, Object> g = groups.computeIfAbsent(day.substring(0, 7), k -> map("name", String.valueOf(Integer.parseInt(day.substring(5, 7))),
						"desc", day.substring(0, 4) + "年", "income", 0.0, "outcome", 0.0, "balance", "余额" + fmt(num(b.get("balance"))), "list", new ArrayList<>()));
				g.put(m > 0 ? "income" : "outcome", num(g.get(m > 0 ? "income" : "outcome")) + Math.abs(m));
				if (m > 0) income += m; else outcome -= m;
				list(g).add(map("code", b.get("code"), "remark", b.get("remark"), "money", (m > 0 ? "+" : "") + fmt(m), "insert_time", day,
						"week_time", WEEK[LocalDate.parse(day).getDayOfWeek().getValue() - 1]));
			}
			for (Map<String, Object> g : groups.values()) {
				g.put("income", fmt(num(g.get("income"))));
				g.put("outcome", fmt(num(g.get("outcome"))));
			}
			return map("list", new ArrayList<>(groups.values()), "balance", fmt(num(ledger(s, uid).get("balance"))), "income", fmt(income),
					"outcome", fmt(outcome), "year", String.valueOf(today.getYear()));
		});
		s.on("Asset/getBondList", req -> {
			String uid = uid(s, req);
			List<Map<String, Object>> held = rows(s, "bonds", uid).stream().filter(b -> num(b.get("surplus")) > 0).collect(Collectors.toList());
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> b : held) {
				Map<String, Object> row = new LinkedHashMap<>(b);
				row.put("show_url", abs(s, str(b, "show_url")));
				list.add(row);
			}
			return map("bond", fmt(num(ledger(s, uid).get("bond"))), "count", held.size(), "list", list);
		});
		s.on("Asset/getSeedList", req -> {
			String uid = uid(s, req);
			Map<String, Object> out = page(newestFirst(rows(s, "seeds", uid)), req.integer("p", 1), 10);
			out.put("sum", seedSum(s, uid));
			return out;
		});
		s.on("Asset/getAlipayList", req -> rows(s, "alipay_accounts", uid(s, req)));

		// ---- dividends, red bags, invites
		s.on("Dividend/index", req -> {
			String uid = uid(s, req);
			double already = 0, never = 0;
			for (Map<String, Object> d : rows(s, "dividends", uid)) {
				if (num(d.get("click")) == 1) never += num(d.get("money")); else already += num(d.get("money"));
			}
			Map<String, Object> out = page(newestFirst(rows(s, "dividends", uid)), req.integer("p", 1), 10);
			out.put("preview", map("total", fmt(already + never), "already", fmt(already), "never", fmt(never), "help_url", s.base() + "/dividend/rule"));
			return out;
		});
		s.on("Dividend/done", req -> {
			String uid = uid(s, req);
			Map<String, Object> d = own(s, "dividends", req.str("id"), uid, "分红不存在");
			if (num(d.get("click")) != 1) throw new StubServer.Fail(400, "该分红已领取");
			d.put("click", 0);
			book(s, uid, 5, num(d.get("money")), "领取" + d.get("date") + "分红");
			return map();
		});
		s.on("RedBag/index", req -> {
			List<Map<String, Object>> bags = openBags(s, uid(s, req));
			bags.sort(Comparator.comparing(b -> str(b, "insert_time"), Comparator.reverseOrder()));
			Map<String, Object> out = page(bags, req.integer("p", 1), 10);
			Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
			for (Map<String, Object> b : list(out)) {
				String month = str(b, "insert_time").substring(0, 7);
				list(groups.computeIfAbsent(month, k -> map("name", k.substring(0, 4) + "年" + Integer.parseInt(k.substring(5)) + "月",
						"child", new ArrayList<>()))).add(b);
			}
			out.put("list", new ArrayList<>(groups.values()));
			Object ad = s.db.get("redbag_ad");
			out.put("ad", ad != null ? ad : map("thumb", "", "url", ""));
			return out;
		});
		s.on("RedBag/getReward", req -> {
			String uid = uid(s, req);
			openBags(s, uid);
			Map<String, Object> b = own(s, "redbags", req.str("id"), uid, "红包不存在");
			if (num(b.get("status")) != 0) throw new StubServer.Fail(400, num(b.get("status")) == 1 ? "该红包已领取" : "该红包已失效");
			b.put("status", 1);
			b.put("receive_time", LocalDateTime.now().format(TIME));
			book(s, uid, 5, num(b.get("money")), "领取好友" + b.get("mobile") + "的红包");
			return map("receive_time", b.get("receive_time"));
		});
		s.on("RedBag/getList", req -> {
			List<Map<String, Object>> got = rows(s, "redbags", uid(s, req)).stream().filter(b -> num(b.get("status")) == 1)
					.sorted(Comparator.comparing(b -> str(b, "receive_time"), Comparator.reverseOrder())).collect(Collectors.toList());
			Map<String, Object> out = page(got, req.integer("p", 1), 10);
			out.put("preview", map("count", got.size(), "money", fmt(got.stream().mapToDouble(b -> num(b.get("money"))).sum())));
			return out;
		});
		s.on("Invite/index", req -> {
			String uid = uid(s, req), code = str(ledger(s, uid), "code");
			List<Map<String, Object>> invites = rows(s, "invites", uid);
			Map<String, Object> banner = s.find("event_banners", b -> "invite".equals(b.get("type")));
			return map("count", invites.size(), "money", fmt(invites.stream().mapToDouble(i -> num(i.get("cash"))).sum()), "code", code,
					"href", s.base() + "/invite?code=" + code, "image", "", "banner", banner == null ? "" : banner.get("banner"),
					"banner_href", banner == null ? "" : banner.get("banner_href"));
		});
		s.on("Invite/getList", req -> {
			String mobile = req.str("mobile");
			return page(newestFirst(rows(s, "invites", uid(s, req)).stream().filter(i -> mobile == null || str(i, "username").contains(mobile))
					.collect(Collectors.toList())), req.integer("p", 1), 10);
		});

		// ---- bank cards
		s.on("Card/getList", req -> {
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> c : rows(s, "cards", uid(s, req))) {
				if (req.integer("type", 0) == 1 && !"1".equals(str(c, "cardtype"))) continue;
				Map<String, Object> card = new LinkedHashMap<>(c);
				card.remove("cardno");
				out.add(card);
			}
			return out;
		});
		s.on("Card/getBankInfo", req -> {
			Map<String, Object> bank = bank(s, req.str("cardno"));
			return map("name", bank.get("name"), "bank", bank.get("bank"));
		});
		s.on("Card/add", req -> {
			String uid = uid(s, req), cardno = req.str("cardno");
			if (num(s.user(req).get("realy")) != 1) throw new StubServer.Fail(400, "请先完成实名认证");
			Map<String, Object> bank = bank(s, cardno);
			if (s.find("cards", c -> uid.equals(str(c, "uid")) && cardno.equals(c.get("cardno"))) != null) throw new StubServer.Fail(400, "该银行卡已绑定");
			s.table("cards").add(map("id", s.nextId("cards"), "uid", uid, "cardno", cardno, "bank", bank.get("bank"), "bankcode", bank.get("name"),
					"mobile", req.str("mobile"), "lastno", cardno.substring(Math.max(0, cardno.length() - 4)), "icon", bank.get("icon"),
					"cardtype", bank.get("cardtype"), "province", req.str("province"), "city", req.str("city"), "point", req.str("point")));
			return map();
		});
		s.on("Card/remove", req -> {
			s.table("cards").remove(own(s, "cards", req.str("id"), uid(s, req), "银行卡不存在"));
			return map();
		});
		s.on("Card/getBankPointList", req -> s.table("bank_points").stream()
				.filter(p -> p.get("name").equals(req.str("name")) && p.get("province").equals(req.str("province")) && p.get("city").equals(req.str("city")))
				.map(p -> map("point", p.get("point"))).collect(Collectors.toList()));

		// ---- coupons
		s.on("Coupon/getList", req -> {
			int status = req.integer("status", 0), sort = req.integer("sort", 0), type = req.integer("type", 0);
			List<Map<String, Object>> list = newestFirst(rows(s, "coupons", uid(s, req))).stream()
					.filter(c -> num(c.get("status")) == status && (type == 0 || num(c.get("type")) == type)).collect(Collectors.toList());
			if (sort == 1) list.sort(Comparator.comparing(c -> str(c, "start_time"), Comparator.reverseOrder()));
			if (sort == 2) list.sort(Comparator.comparing(c -> str(c, "end_time")));
			Map<String, Object> out = page(list, req.integer("p", 1), 10);
			List<Object> rows = new ArrayList<>();
			for (Map<String, Object> c : list(out)) {
				Map<String, Object> row = new LinkedHashMap<>(c);
				row.put("content_url", abs(s, str(c, "content_url")));
				rows.add(row);
			}
			out.put("list", rows);
			return out;
		});
		s.on("Coupon/remove", req -> {
			s.table("coupons").remove(own(s, "coupons", req.str("id"), uid(s, req), "卡券不存在"));
			return map();
		});

		// ---- recharge and payment: Alipay and WeChat are outside billing services, so their orders stay unpaid here
		s.on("Pay/index", req -> s.table("pay_types").stream().filter(t -> Boolean.TRUE.equals(t.get(req.integer("all", 0) == 0 ? "recharge" : "order")))
				.map(t -> map("id", t.get("id"))).collect(Collectors.toList()));
		s.on("Pay/recharge", req -> {
			double money = req.number("money");
			if (money < 0.01) throw new StubServer.Fail(400, "请输入正确的金额");
			return payment(s, uid(s, req), "账户充值", money, req.integer("pay_type", 0));
		});
		s.on("Pay/pay", req -> {
			String uid = uid(s, req);
			Map<String, Object> order = own(s, "orders", req.str("order_id"), uid, "订单不存在");
			if (num(order.get("status")) != 3) throw new StubServer.Fail(400, "该订单不是待付款状态");
			double total = num(order.get("total"));
			if (req.integer("pay_type", 0) != 4) return payment(s, uid, "订单支付" + str(order, "code"), total, req.integer("pay_type", 0));
			if (total > num(ledger(s, uid).get("balance"))) throw new StubServer.Fail(400, "余额不足");
			book(s, uid, 0, -total, "订单支付" + str(order, "code"));
			Shop.status(order, 0);
			return map();
		});

		// ---- withdrawals
		s.on("Pay/getWithDrawType", req -> {
			uid(s, req);
			return s.table("withdraw_types").stream().map(t -> map("id", t.get("id"), "name", t.get("name"), "desc", t.get("desc"), "status", t.get("status")))
					.collect(Collectors.toList());
		});
		s.on("Pay/getWithDrawDesc", req -> {
			Map<String, Object> t = s.byId("withdraw_types", req.str("id"));
			if (t == null) throw new StubServer.Fail(404, "没有这种提现方式");
			// can: what this month's limit of the kind leaves; free: what of the balance can go now (the call names no uid: the session's user)
			String uid = String.valueOf(s.sessionUser(req).get("id"));
			double can = Math.max(0, num(t.get("month_limit")) - monthWithdrawn(s, uid, (int) num(t.get("id"))));
			return map("free", Math.min(can, num(ledger(s, uid).get("balance"))), "can", can, "time", t.get("time"),
					"help_url", s.base() + "/withdraw/rule?id=" + t.get("id"));
		});
		s.on("Pay/getWithDrawBindWeiXin", req -> {
			String uid = uid(s, req);
			Map<String, Object> b = s.find("wx_bindings", w -> uid.equals(str(w, "uid")));
			return b != null ? map("status", 1, "url", "", "id", b.get("id"), "nikname", b.get("nikname"))
					: map("status", 0, "url", s.base() + "/wx/bind", "id", "", "nikname", "");
		});
		s.on("Pay/poundage", req -> map("fee", fmt(fee(s, req.number("money")))));
		s.on("Pay/withDraw", req -> {
			String uid = uid(s, req);
			Map<String, Object> card = own(s, "cards", req.str("card_id"), uid, "请选择银行卡");
			withdraw(s, req, uid, 1, req.number("money"), card.get("bank") + "(尾号" + card.get("lastno") + ")");
			return map();
		});
		s.on("Pay/withDrawByAlipay", req -> {
			String uid = uid(s, req), account = req.str("account");
			if (account == null || account.isEmpty()) throw new StubServer.Fail(400, "请输入支付宝账户");
			withdraw(s, req, uid, 2, req.number("money"), "支付宝" + account);
			if (s.find("alipay_accounts", a -> uid.equals(str(a, "uid")) && account.equals(a.get("account"))) == null)
				s.table("alipay_accounts").add(map("uid", uid, "account", account));
			return map();
		});
		s.on("Pay/withDrawByWeiXin", req -> {
			String uid = uid(s, req);
			Map<String, Object> b = s.find("wx_bindings", w -> uid.equals(str(w, "uid")));
			if (b == null || !str(b, "id").equals(req.str("third_id"))) throw new StubServer.Fail(400, "请先绑定微信账号");
			double money = req.number("money");
			if (monthWithdrawn(s, uid, 3) + money > num(s.byId("withdraw_types", 3).get("month_limit"))) throw new StubServer.Fail(400, "超出本月最高可提现金额！");
			withdraw(s, req, uid, 3, money, "微信" + b.get("nikname"));
			return map();
		});

		// ---- phone top-up from the balance
		s.on("Mobile/check", req -> {
			String mobile = req.str("mobile");
			Map<String, Object> area = mobile == null || !mobile.matches("1\\d{10}") ? null : s.find("mobile_areas", a -> mobile.startsWith(str(a, "prefix")));
			if (area == null) throw new StubServer.Fail(400, "请输入正确的手机号");
			return map("helpUrl", s.base() + "/mobile/help", "area", area.get("area"), "list", s.table("mobile_packages").stream()
					.map(p -> map("price_txt", "售价" + fmt(num(p.get("price"))) + "元")).collect(Collectors.toList()));
		});
		s.on("Mobile/recharge", req -> {
			String uid = uid(s, req), mobile = req.str("mobile");
			checkPayPass(s, req, req.str("pwd"));
			Map<String, Object> p = s.byId("mobile_packages", req.str("id"));
			if (p == null) throw new StubServer.Fail(400, "请选择充值金额");
			if (mobile == null || !mobile.matches("1\\d{10}")) throw new StubServer.Fail(400, "请输入正确的手机号");
			if (num(p.get("price")) > num(ledger(s, uid).get("balance"))) throw new StubServer.Fail(400, "余额不足");
			book(s, uid, 2, -num(p.get("price")), "话费充值" + mobile + "(" + p.get("face") + "元)");
			s.table("mobile_recharges").add(map("id", s.nextId("mobile_recharges"), "uid", uid, "mobile", mobile, "money", String.valueOf(p.get("face")),
					"insert_time", LocalDateTime.now().format(TIME), "status", "充值成功"));
			return map();
		});
		s.on("Mobile/index", req -> page(newestFirst(rows(s, "mobile_recharges", uid(s, req))), req.integer("p", 1), 10));

		// ---- pages the money screens open
		s.page("withdraw/rule", req -> {
			Map<String, Object> t = s.byId("withdraw_types", req.str("id")), f = cfg(s, "withdraw_fee");
			return "<html><body><h3>" + (t == null ? "提现" : t.get("name")) + "规则</h3><p>单次提现不低于20元，手续费为提现金额的"
					+ num(f.get("rate")) * 100 + "%，最低" + fmt(num(f.get("min"))) + "元，预计" + (t == null ? "" : t.get("time")) + "内到账。</p></body></html>";
		});
		s.page("coupon", req -> {
			Map<String, Object> c = s.byId("coupons", req.str("id"));
			if (c == null) throw new StubServer.Fail(404, "卡券不存在");
			return "<html><body><h3>" + c.get("name") + "</h3><p>" + c.get("money") + " · " + c.get("store") + "</p><p>有效期 " + c.get("start_time")
					+ " 至 " + c.get("end_time") + "</p></body></html>";
		});
		s.page("dividend/rule", req -> "<html><body><h3>分红规则</h3><p>每期分红在可领取后由您手动领取，领取后计入可用余额。</p></body></html>");
		s.page("mobile/help", req -> "<html><body><h3>服务说明</h3><p>话费从可用余额中扣除，充值面额与售价以页面为准。</p></body></html>");
		s.page("wx/bind", req -> "<html><body><h3>绑定微信</h3><p>请在微信中打开本页面完成绑定。</p></body></html>");
		s.page("invite", req -> "<html><body><h3>邀请注册</h3><p>邀请码：" + req.str("code") + "</p></body></html>");
	}

	/** The user's ledger: balance, frozen (withdrawals in hand), bond, free_bond and the invite code; made on first use. */
	static Map<String, Object> ledger(StubServer s, String uid) {
		Map<String, Object> l = s.find("ledgers", r -> uid.equals(str(r, "uid")));
		if (l == null) {
			l = map("uid", uid, "balance", 0.0, "frozen", 0.0, "bond", 0.0, "free_bond", 0.0, "code", Long.toString(100000 + RANDOM.nextInt(900000), 36).toUpperCase());
			s.table("ledgers").add(l);
		}
		return l;
	}

	/** Moves a signed amount into the balance and writes its bill; cate as the bill filter numbers them (0 = purchase). */
	static void book(StubServer s, String uid, int cate, double amount, String remark) {
		Map<String, Object> l = ledger(s, uid);
		double balance = round(num(l.get("balance")) + amount);
		l.put("balance", balance);
		long id = s.nextId("bills");
		LocalDateTime now = LocalDateTime.now();
		s.table("bills").add(map("id", id, "uid", uid, "cate", cate, "money", round(amount), "balance", balance, "remark", remark,
				"code", now.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", id), "time", now.format(TIME)));
	}

	static void withdraw(StubServer s, StubServer.Req req, String uid, int type, double money, String target) {
		checkPayPass(s, req, req.str("pwd"));
		if (money < 20) throw new StubServer.Fail(400, "单次提现金额不能低于20元");
		double fee = fee(s, money);
		Map<String, Object> l = ledger(s, uid);
		if (money > num(l.get("balance"))) throw new StubServer.Fail(400, "提现金额超出可提现余额");
		l.put("frozen", round(num(l.get("frozen")) + money));
		// the fee comes out of what is paid out
		book(s, uid, 2, -money, "提现到" + target + "(扣除手续费" + fmt(fee) + "元，到账" + fmt(money - fee) + "元)");
		s.table("withdrawals").add(map("id", s.nextId("withdrawals"), "uid", uid, "type", type, "money", money, "fee", fee, "target", target,
				"status", "处理中", "time", LocalDateTime.now().format(TIME)));
		Shop.notice(s, uid, 1, map("cate_name", "提现", "name", "提现申请已提交", "money", fmt(money), "money_type", 1L,
				"attr", map("name", Arrays.asList("提现到", "手续费", "状态"), "val", Arrays.asList(target, fmt(fee), "处理中"))));
	}

	/** What the user withdrew this month in withdrawals of this type. */
	static double monthWithdrawn(StubServer s, String uid, int type) {
		String month = LocalDate.now().toString().substring(0, 7);
		return rows(s, "withdrawals", uid).stream().filter(w -> num(w.get("type")) == type && str(w, "time").startsWith(month))
				.mapToDouble(w -> num(w.get("money"))).sum();
	}

	static void checkPayPass(StubServer s, StubServer.Req req, String pwd) {
		if (pwd == null || !pwd.equals(str(s.user(req), "pay_password"))) throw new StubServer.Fail(400, "支付密码错误");
	}

	static double fee(StubServer s, double money) {
		Map<String, Object> f = cfg(s, "withdraw_fee");
		return Math.max(num(f.get("min")), round(money * num(f.get("rate"))));
	}

	/** An unpaid order with the outside pay service: the string its SDK takes, or the refusal for the balance. */
	static Map<String, Object> payment(StubServer s, String uid, String what, double money, int payType) {
		if (payType != 1 && payType != 2) throw new StubServer.Fail(400, "请选择支付宝或微信支付");
		long id = s.nextId("payments");
		s.table("payments").add(map("id", id, "uid", uid, "what", what, "money", money, "pay_type", payType, "status", "unpaid"));
		// The nonce also serves as the sign in both strings, so the sign is a random hex value
		// here. Real Alipay and WeChat Pay app orders instead carry a signature computed over the
		// other order fields with the merchant's key.
		String no = "P" + id, nonce = Long.toHexString(RANDOM.nextLong());
		return map("str", payType == 1 ? "out_trade_no=\"" + no + "\"&subject=\"" + what + "\"&total_fee=\"" + fmt(money) + "\"&sign=\"" + nonce + "\""
				: Json.write(map("appid", "wx_app", "partnerid", "ihulu", "prepayid", no, "noncestr", nonce,
						"timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", nonce)));
	}

	static Map<String, Object> bank(StubServer s, String cardno) {
		Map<String, Object> bank = cardno == null ? null : s.find("banks", b -> cardno.startsWith(str(b, "bin")));
		if (bank == null) throw new StubServer.Fail(400, "无法识别该卡号所属银行");
		return bank;
	}

	/** The user's red bags, those past their date marked expired (-1) first. */
	static List<Map<String, Object>> openBags(StubServer s, String uid) {
		List<Map<String, Object>> bags = rows(s, "redbags", uid);
		for (Map<String, Object> b : bags) {
			if (num(b.get("status")) == 0 && str(b, "expire_time").compareTo(LocalDate.now().toString()) < 0) b.put("status", -1);
		}
		return bags;
	}

	static int seedSum(StubServer s, String uid) {
		return (int) rows(s, "seeds", uid).stream().mapToDouble(r -> num(r.get("val"))).sum();
	}

	static String abs(StubServer s, String url) {
		return url.startsWith("/") ? s.base() + url : url;
	}

	static String uid(StubServer s, StubServer.Req req) {
		return String.valueOf(s.user(req).get("id"));
	}

	static Map<String, Object> own(StubServer s, String table, String id, String uid, String missing) {
		Map<String, Object> row = s.byId(table, id);
		if (row == null || !uid.equals(str(row, "uid"))) throw new StubServer.Fail(404, missing);
		return row;
	}

	static List<Map<String, Object>> rows(StubServer s, String table, String uid) {
		return s.table(table).stream().filter(r -> uid.equals(str(r, "uid"))).collect(Collectors.toList());
	}

	static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
		List<Map<String, Object>> out = new ArrayList<>(rows);
		out.sort(Comparator.comparing(r -> num(r.get("id")), Comparator.reverseOrder()));
		return out;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> cfg(StubServer s, String key) {
		return (Map<String, Object>) s.db.get(key);
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Map<String, Object> m) {
		return (List<Map<String, Object>>) m.get(m.containsKey("child") ? "child" : "list");
	}

	static double round(double d) {
		return Math.round(d * 100) / 100.0;
	}

	static String fmt(double d) {
		return String.format("%.2f", d);
	}
}
