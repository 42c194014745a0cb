// Part of the backend stand-in: the shop (goods, addresses, follows, orders) and the messages (message centre, notices,
// articles, pop-ups).
package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.num;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/** Shop (goods, addresses, follows, orders) and messages (message centre, notices, articles, pop-ups). */
public class Shop {
	static final String[] ORDER_STATUS = {"已关闭", "待发货", "已发货", "已完成", "待付款"}; // status -1..3
	static final String REGIONS = read("src/main/assets/region.xml");
	static final String[] KINDS = {"系统通知", "活动公告", "任务提醒", "评论与反馈"}; // message kinds 1..4

	static void routes(StubServer s) {
		s.on("Goods/getList", req -> {
			String[] bond = (req.str("bond") == null ? "" : req.str("bond")).split("-");
			int cid = req.integer("cid", 0);
			String search = req.str("search") == null ? "" : req.str("search").trim();
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> g : s.table("goods")) {
				double price = num(g.get("price"));
				if (cid != 0 && num(g.get("cid")) != cid) continue;
				if (!search.isEmpty() && !String.valueOf(g.get("name")).contains(search)) continue;
				if (bond.length == 2 && (price < num(bond[0]) || num(bond[1]) > 0 && price > num(bond[1]))) continue;
				rows.add(goods(s, g, null));
			}
			Map<String, Object> out = StubServer.page(rows, req.integer("p", 1), 10);
			List<Object> cates = new ArrayList<>();
			cates.add(StubServer.map("id", "0", "name", "全部"));
			cates.addAll(s.table("goods_cates"));
			out.put("cate", cates);
			return out;
		});
		s.on("Goods/getDetail", req -> goods(s, goods(s, req.str("id")), String.valueOf(req.str("uid"))));
		s.on("Goods/buy", req -> {
			Map<String, Object> u = s.user(req), g = goods(s, req.str("gid"));
			int count = req.integer("count", 1);
			Map<String, Object> sku = null;
			for (Map<String, Object> k : Shop.<Map<String, Object>>list(g.get("sku"))) if (String.valueOf(k.get("attr")).equals(req.str("sku"))) sku = k;
			if (sku == null && !list(g.get("sku")).isEmpty()) throw new Fail(400, "请选择商品规格");
			if (count < 1 || num(g.get("stock")) < count || sku != null && num(sku.get("stock")) < count) throw new Fail(400, "库存不足");
			Map<String, Object> addr = s.find("addrs", a -> same(a.get("id"), req.str("addr_id")) && same(a.get("uid"), u.get("id")));
			if (num(g.get("virtual")) == 0 && addr == null) throw new Fail(400, "请选择收件地址");
			g.put("stock", (long) (num(g.get("stock")) - count));
			if (sku != null) sku.put("stock", (long) (num(sku.get("stock")) - count));
			double fee = num(g.get("express_fee"));
			long id = s.nextId("orders");
			Map<String, Object> o = StubServer.map("id", id, "uid", u.get("id"), "gid", g.get("id"), "code", "NO" + (100000 + id),
					"thumb", g.get("thumb"), "name", g.get("name"), "price", g.get("price"), "sku", sku == null ? "" : sku.get("attr"),
					"count", count, "total", money(num(g.get("price")) * count + fee), "express_fee", money(fee),
					"consignee", addr == null ? "" : addr.get("consignee"), "mobile", addr == null ? "" : addr.get("mobile"),
					"address", addr == null ? "" : addr.get("region") + " " + addr.get("addr"), "remarks", req.str("remarks"),
					"express_type", "快递", "express_code", "", "express_time", "", "createtime", now(), "signtime", "");
			status(o, 3);
			s.table("orders").add(o);
			return StubServer.map("order_id", id);
		});
		s.page("goods/page", req -> {
			Map<String, Object> g = goods(s, req.str("id"));
			String tab = req.str("tab"), body;
			if ("1".equals(tab)) body = "<p>" + g.get("content") + "</p>";
			else if ("2".equals(tab)) {
				StringBuilder b = new StringBuilder();
				for (Object c : list(g.get("comments"))) b.append("<p>").append(c).append("</p>");
				body = b.length() == 0 ? "<p>暂无评价</p>" : b.toString();
			} else body = "<p>￥" + g.get("price") + "</p><p>库存:" + g.get("stock") + "</p>";
			return html(g.get("name"), body);
		});

		s.on("Addr/getList", req -> {
			Object uid = s.user(req).get("id");
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> a : s.table("addrs")) if (same(a.get("uid"), uid)) rows.add(num(a.get("def")) == 1 ? 0 : rows.size(), a);
			return rows;
		});
		s.on("Addr/edit", req -> {
			Object uid = s.user(req).get("id");
			Map<String, Object> a = addr(s, req, uid, false);
			if (a == null) {
				a = StubServer.map("id", s.nextId("addrs"), "uid", uid);
				s.table("addrs").add(a);
			}
			for (String k : new String[] {"consignee", "mobile", "addr", "province", "city", "area"}) a.put(k, req.str(k));
			a.put("region", String.join(" ", region(req.str("province")), region(req.str("city")), region(req.str("area"))).trim());
			if ("1".equals(req.str("def"))) def(s, uid, a);
			else a.put("def", 0L);
			return a;
		});
		s.on("Addr/def", req -> {
			Object uid = s.user(req).get("id");
			def(s, uid, addr(s, req, uid, true));
			return StubServer.map();
		});
		s.on("Addr/delete", req -> {
			s.table("addrs").remove(addr(s, req, s.user(req).get("id"), true));
			return StubServer.map();
		});

		s.on("Atten/getList", req -> {
			Object uid = s.user(req).get("id");
			int type = req.integer("type", 1);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> a : s.table("attens")) {
				if (!same(a.get("uid"), uid) || num(a.get("type")) != type) continue;
				Map<String, Object> obj = s.byId(type == 2 ? "goods" : "spread", a.get("obj_id"));
				if (obj != null) rows.add(0, type == 2 ? goods(s, obj, String.valueOf(uid)) : Tabs.abs(s, obj));
			}
			return StubServer.page(rows, req.integer("p", 1), 10);
		});
		s.on("Atten/edit", req -> {
			Object uid = s.user(req).get("id");
			Predicate<Map<String, Object>> mine = a -> same(a.get("uid"), uid) && same(a.get("obj_id"), req.str("obj_id")) && same(a.get("type"), req.str("type"));
			if (s.table("attens").removeIf(mine)) return StubServer.map("attention", 0);
			if (s.byId(req.integer("type", 1) == 2 ? "goods" : "spread", req.str("obj_id")) == null) throw new Fail(404, "关注的对象不存在");
			s.table("attens").add(StubServer.map("id", s.nextId("attens"), "uid", uid, "obj_id", req.integer("obj_id", 0), "type", req.integer("type", 1)));
			return StubServer.map("attention", 1);
		});

		s.on("Order/getList", req -> {
			Object uid = s.user(req).get("id");
			int status = req.integer("status", 200);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> o : s.table("orders"))
				if (same(o.get("uid"), uid) && (status == 200 || num(o.get("status")) == status)) rows.add(0, express(s, o));
			return StubServer.page(rows, req.integer("p", 1), 10);
		});
		s.on("Order/getDetail", req -> express(s, order(s, req)));
		s.on("Order/closeOrder", req -> {
			Map<String, Object> o = order(s, req, 3);
			Map<String, Object> g = s.byId("goods", o.get("gid"));
			if (g != null) {
				g.put("stock", (long) (num(g.get("stock")) + num(o.get("count"))));
				for (Map<String, Object> k : Shop.<Map<String, Object>>list(g.get("sku"))) if (k.get("attr").equals(o.get("sku"))) k.put("stock", (long) (num(k.get("stock")) + num(o.get("count"))));
			}
			return status(o, -1);
		});
		s.on("Order/finishOrder", req -> {
			Map<String, Object> o = status(order(s, req, 1), 2);
			o.put("signtime", now());
			return o;
		});
		s.on("Order/removeOrder", req -> {
			Map<String, Object> o = order(s, req);
			if (num(o.get("status")) != -1 && num(o.get("status")) != 2) throw new Fail(400, "订单当前状态不能删除");
			s.table("orders").remove(o);
			return StubServer.map();
		});
		s.on("Order/getRebateList", req -> {
			Object uid = s.user(req).get("id");
			boolean done = req.integer("status", 1) == 1;
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> o : s.table("orders")) {
				Map<String, Object> g = s.byId("goods", o.get("gid"));
				double st = num(o.get("status"));
				if (!same(o.get("uid"), uid) || g == null || num(g.get("rebate")) != 1 || st < 0 || st == 3 || (st == 2) != done) continue;
				rows.add(0, StubServer.map("gid", String.valueOf(g.get("id")), "thumb", g.get("thumb"), "name", g.get("name"),
						"count", String.valueOf(o.get("count")), "rebate", money(num(g.get("rebate_money")) * num(o.get("count")))));
			}
			return StubServer.page(rows, req.integer("p", 1), 10);
		});
		s.page("Api/Order/express", req -> {
			Map<String, Object> o = s.byId("orders", req.str("id"));
			if (o == null) throw new Fail(404, "订单不存在");
			String body = "<p>订单号:" + o.get("code") + "</p><p>" + o.get("status_msg") + "</p>";
			if (!empty(o.get("express_code"))) body += "<p>" + o.get("express_type") + " " + o.get("express_code") + " " + o.get("express_time") + "</p>";
			return html("物流查询", body);
		});

		s.on("Message/index", req -> {
			Object uid = s.user(req).get("id");
			List<Object> out = new ArrayList<>();
			for (int kind = 1; kind <= KINDS.length; kind++) {
				int count = 0;
				Map<String, Object> last = null;
				for (Map<String, Object> m : messages(s, uid, kind)) {
					if (num(m.get("see")) == 0) count++;
					last = m;
				}
				out.add(StubServer.map("id", String.valueOf(kind), "name", KINDS[kind - 1], "count", count,
						"content", last == null ? "" : last.get("name"), "time", last == null ? "" : last.get("time")));
			}
			return out;
		});
		s.on("Message/getList", req -> {
			Object uid = s.user(req).get("id");
			List<Map<String, Object>> rows = messages(s, uid, req.integer("cid", 1));
			java.util.Collections.reverse(rows);
			Map<String, Object> out = StubServer.page(rows, req.integer("p", 1), 10);
			for (Map<String, Object> m : Shop.<Map<String, Object>>list(out.get("list"))) {
				m.put("see", 1L);
				if (empty(m.get("url"))) m.put("url", s.base() + "/notice?id=" + m.get("id"));
			}
			return out;
		});
		s.on("Article/getList", req -> {
			Object uid = s.user(req).get("id");
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> a : s.table("articles")) {
				Map<String, Object> r = new LinkedHashMap<>(a);
				r.remove("seen");
				r.put("see", list(a.get("seen")).contains(String.valueOf(uid)) ? 1 : 0);
				if (String.valueOf(r.get("url")).startsWith("/")) r.put("url", s.base() + r.get("url"));
				rows.add(0, r);
			}
			Map<String, Object> out = StubServer.page(rows, req.integer("p", 1), 10);
			for (Object r : list(out.get("list"))) {
				List<Object> seen = list(s.byId("articles", ((Map<?, ?>) r).get("id")).computeIfAbsent("seen", k -> new ArrayList<>()));
				if (!seen.contains(String.valueOf(uid))) seen.add(String.valueOf(uid));
			}
			return out;
		});
		s.page("notice", req -> {
			Map<String, Object> m = s.byId("messages", req.str("id"));
			if (m == null) throw new Fail(404, "消息不存在");
			return html(m.get("name"), "<p>" + m.get("time") + "</p><p>" + (empty(m.get("desc")) ? "" : m.get("desc")) + "</p>");
		});
		s.on("Index/popup", req -> {
			String who = req.str("uid") == null ? "0" : req.str("uid");
			for (Map<String, Object> p : s.table("popups")) {
				List<Object> shown = list(p.computeIfAbsent("shown", k -> new ArrayList<>()));
				if (shown.contains(who)) continue;
				shown.add(who);
				Map<String, Object> r = new LinkedHashMap<>(p);
				r.remove("shown");
				r.remove("clicked");
				return r;
			}
			return StubServer.map();
		});
		s.on("Index/popupClick", req -> {
			Map<String, Object> p = s.byId("popups", req.str("id"));
			if (p == null) throw new Fail(404, "弹窗不存在");
			list(p.computeIfAbsent("clicked", k -> new ArrayList<>())).add(req.str("uid") == null ? "0" : req.str("uid"));
			return StubServer.map();
		});
	}

	/** A new (unread) notice in user uid's message centre; kind 1 system, 2 activity, 3 task, 4 comment. */
	public static Map<String, Object> notice(StubServer s, Object uid, int kind, Map<String, Object> fields) {
		Map<String, Object> m = StubServer.map("id", s.nextId("messages"), "uid", String.valueOf(uid), "kind", (long) kind, "time", now(), "see", 0L);
		m.putAll(fields);
		s.table("messages").add(m);
		return m;
	}

	/** Sets an order's status and its text. */
	public static Map<String, Object> status(Map<String, Object> o, int status) {
		o.put("status", (long) status);
		o.put("status_msg", ORDER_STATUS[status + 1]);
		return o;
	}

	static List<Map<String, Object>> messages(StubServer s, Object uid, int kind) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> m : s.table("messages"))
			if (num(m.get("kind")) == kind && same(m.get("uid"), uid)) rows.add(m);
		return rows;
	}

	static Map<String, Object> express(StubServer s, Map<String, Object> o) {
		o.put("express_url", s.base() + "/Api/Order/express?id=" + o.get("id"));
		return o;
	}

	static Map<String, Object> goods(StubServer s, Object id) {
		Map<String, Object> g = s.byId("goods", id);
		if (g == null) throw new Fail(404, "商品不存在");
		return g;
	}

	/** The goods row as the app reads it; with uid, its follow state and pages too. */
	static Map<String, Object> goods(StubServer s, Map<String, Object> g, String uid) {
		Map<String, Object> r = new LinkedHashMap<>(g);
		r.remove("content");
		r.remove("comments");
		if (uid != null) {
			String page = s.base() + "/goods/page?id=" + g.get("id") + "&tab=";
			r.put("show_url", page + 0);
			r.put("share_url", page + 0);
			r.put("goods_url", page + 0);
			r.put("content_url", page + 1);
			r.put("comment_url", page + 2);
			r.put("attention", s.find("attens", a -> same(a.get("uid"), uid) && same(a.get("obj_id"), g.get("id")) && num(a.get("type")) == 2) == null ? 0 : 1);
		}
		return r;
	}

	static Map<String, Object> addr(StubServer s, Req req, Object uid, boolean must) {
		Map<String, Object> a = s.find("addrs", r -> same(r.get("id"), req.str("id")) && same(r.get("uid"), uid));
		if (a == null && (must || req.integer("id", 0) != 0)) throw new Fail(404, "地址不存在");
		return a;
	}

	static void def(StubServer s, Object uid, Map<String, Object> a) {
		for (Map<String, Object> r : s.table("addrs")) if (same(r.get("uid"), uid)) r.put("def", 0L);
		a.put("def", 1L);
	}

	static Map<String, Object> order(StubServer s, Req req) {
		Object uid = s.user(req).get("id");
		Map<String, Object> o = s.find("orders", r -> same(r.get("id"), req.str("id")) && same(r.get("uid"), uid));
		if (o == null) throw new Fail(404, "订单不存在");
		return o;
	}

	static Map<String, Object> order(StubServer s, Req req, int status) {
		Map<String, Object> o = order(s, req);
		if (num(o.get("status")) != status) throw new Fail(400, "订单当前状态不能进行此操作");
		return o;
	}

	/** The name of a region code, from the app's own region list (the one its region picker shows). */
	static String region(String code) {
		Matcher m = Pattern.compile("name=\"([^\"]*)\" code=\"" + code + "\"").matcher(REGIONS);
		return m.find() ? m.group(1) : code == null ? "" : code;
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> list(Object v) {
		return v instanceof List ? (List<T>) v : new ArrayList<>();
	}

	static boolean same(Object a, Object b) {
		return a != null && b != null && String.valueOf(a).replaceAll("\\.0$", "").equals(String.valueOf(b).replaceAll("\\.0$", ""));
	}

	static boolean empty(Object v) {
		return v == null || String.valueOf(v).trim().isEmpty();
	}

	static String read(String path) {
		try {
			return Files.readString(Path.of(path));
		} catch (Exception e) {
			return "";
		}
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static String html(Object title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}
}
