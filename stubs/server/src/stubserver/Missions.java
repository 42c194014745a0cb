// Part of the backend stand-in: missions: finding, taking and doing tasks, my tasks, the daily sign-in with
// its task lists, comments, the task pages and the scan sign-in. Money moves through Money's ledger, bills, seeds and coupons.
package stubserver;

import static stubserver.Money.*;
import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

class Missions {
	/** Yuan of bond one 葫芦籽 pays. */
	static final double SEED_VALUE = 0.1;
	/** Mission rows: status 4 in progress, 3 finished, -1 given up. */
	static final int OPEN = 4, FINISHED = 3, ENDED = -1;

	static void routes(StubServer s) {
		// ---- find and take a task
		s.on("Spread/getCateList", req -> {
			List<Object> out = new ArrayList<>(List.of(map("id", 0, "tag", "全部")));
			Set<Long> seen = new LinkedHashSet<>();
			for (Map<String, Object> t : s.table("spread")) {
				if (seen.add((long) num(t.get("cid")))) out.add(map("id", (long) num(t.get("cid")), "tag", t.get("cate_name")));
			}
			return out;
		});
		s.on("Spread/getDetail", req -> {
			Map<String, Object> t = task(s, req.str("id")), b = detail(s, t);
			String uid = req.str("uid");
			b.put("mstatus", 0);
			if (uid == null || s.byId("users", uid) == null) {
				b.putAll(map("mission_status", -10, "balance", fmt(0), "balance_float", 0.0));
				return b;
			}
			Map<String, Object> m = open(s, uid, t);
			if (m != null) {
				b.put("mid", m.get("id"));
				b.put("surplus", m.get("surplus"));
				b.put("check_status", m.get("check_status"));
				if (num(t.get("cid")) == 4) b.put("link", shareLink(s, m));
			}
			b.put("mission_status", m != null ? status(m) : taken(s, uid, t) ? -2 : num(t.get("places")) <= 0 ? -3 : 0);
			double balance = num(ledger(s, uid).get("balance"));
			b.put("balance", fmt(balance));
			b.put("balance_float", balance);
			return b;
		});
		s.on("Asset/getBalance", req -> map("balance", fmt(num(ledger(s, uid(s, req)).get("balance")))));
		s.on("Coupon/index", req -> {
			String uid = uid(s, req);
			task(s, req.str("id"));
			return map("coupon_count", taskCoupons(s, uid).stream().filter(c -> num(c.get("status")) == 0).count(), "seed", seedSum(s, uid));
		});
		s.on("Coupon/getSystemList", req -> {
			List<Object> rows = new ArrayList<>();
			for (Map<String, Object> c : taskCoupons(s, uid(s, req))) {
				rows.add(map("name", c.get("name") + "（抵扣保证金" + c.get("money") + "元）", "code", str(c, "id"), "rule", c.get("money"),
						"status", c.get("status"), "start_time", c.get("start_time"), "end_time", c.get("end_time")));
			}
			return StubServer.page(rows, req.integer("p", 1), 10);
		});
		s.on("Coupon/reCompute", req -> {
			Map<String, Object> t = task(s, req.str("id"));
			double bond = bond(t, num(req.str("rule")), req.integer("seed", 0));
			return map("bond", fmt(bond), "bond_float", bond, "cycle", t.get("cycle"), "profit", t.get("profit"));
		});
		s.on("Mission/create", req -> {
			String uid = uid(s, req);
			Map<String, Object> t = task(s, req.str("id"));
			if (open(s, uid, t) != null || taken(s, uid, t)) throw new StubServer.Fail(400, "该任务不可重复领取");
			if (num(t.get("places")) <= 0) throw new StubServer.Fail(400, "任务数量已领完");
			Map<String, Object> coupon = null;
			if (!str(req.params, "coupon_code").isEmpty()) {
				coupon = own(s, "coupons", req.str("coupon_code"), uid, "卡券不存在");
				if (num(coupon.get("status")) != 0) throw new StubServer.Fail(400, "该卡券不可用");
			}
			int seeds = req.integer("use_seed", 0) == 1 ? seedSum(s, uid) : 0;
			double bond = bond(t, coupon == null ? 0 : num(coupon.get("money")), seeds);
			Map<String, Object> l = ledger(s, uid);
			if (num(l.get("balance")) < bond) throw new StubServer.Fail(400, "余额不足，请先充值");
			book(s, uid, 3, -bond, "交纳保证金：" + t.get("name"));
			l.put("bond", round(num(l.get("bond")) + bond));
			if (coupon != null) coupon.put("status", 1);
			if (seeds > 0) seeds(s, uid, -seeds, "抵扣保证金：" + t.get("name"));
			t.put("places", (long) num(t.get("places")) - 1);
			t.put("join_count", String.valueOf((long) num(t.get("join_count")) + 1));
			Map<String, Object> m = map("id", s.nextId("missions"), "uid", uid, "sid", t.get("id"), "status", OPEN, "surplus", (long) num(t.get("cycle")),
					"bond", fmt(bond), "fine", t.get("fine"), "profit", t.get("profit"), "insert_time", now(),
					"expire_date", LocalDate.now().plusDays((long) num(t.get("expire"))).toString(), "done_date", "", "check_status", 0, "image", "");
			s.table("missions").add(m);
			s.table("bonds").add(map("id", s.nextId("bonds"), "uid", uid, "mid", m.get("id"), "name", t.get("name"), "cycle", m.get("surplus"),
					"surplus", m.get("surplus"), "bond", fmt(bond), "insert_time", m.get("insert_time"), "show_url", "/Api/Spread/detail?id=" + t.get("id"), "comment_url", ""));
			return mission(s, m);
		});

		// ---- do a task
		s.on("Mission/done", req -> {
			String uid = uid(s, req), today = LocalDate.now().toString();
			Map<String, Object> m = mine(s, req.str("mid"), uid);
			if (num(m.get("status")) != OPEN) throw new StubServer.Fail(400, "任务已结束");
			if (today.equals(str(m, "done_date"))) throw new StubServer.Fail(400, "今日任务已经完成");
			boolean all = done(s, m);
			Map<String, Object> next = s.find("missions", r -> uid.equals(str(r, "uid")) && num(r.get("status")) == OPEN && !today.equals(str(r, "done_date")));
			Map<String, Object> out = map("n", next == null ? 0 : 1, "current", map("doMissionRet", all ? "2" : "1", "profit", m.get("profit"), "surplus", m.get("surplus")));
			if (next != null) out.put("next", mission(s, next));
			return out;
		});
		s.on("Mission/toCheck", req -> {
			Map<String, Object> m = mine(s, req.str("mid"), uid(s, req));
			if (num(m.get("status")) != OPEN) throw new StubServer.Fail(400, "任务已结束");
			Map<String, Object> f = s.byId("files", req.str("image"));
			if (f == null) throw new StubServer.Fail(400, "请先上传截图");
			m.put("image", f.get("path"));
			m.put("check_status", 1);
			m.put("done_date", LocalDate.now().toString());
			return map();
		});

		// ---- my tasks
		s.on("Mission/getMissionList", req -> {
			String uid = uid(s, req);
			int status = req.integer("status", OPEN);
			List<Object> rows = new ArrayList<>();
			for (Map<String, Object> m : newestFirst(rows(s, "missions", uid))) if (num(m.get("status")) == status) rows.add(mission(s, m));
			return StubServer.page(rows, req.integer("p", 1), 10);
		});
		s.on("Mission/detail", req -> mission(s, mine(s, req.str("mid"), uid(s, req))));
		s.on("Mission/cancel", req -> {
			String uid = uid(s, req);
			for (Map<String, Object> m : mids(s, req, uid)) {
				if (num(m.get("status")) != OPEN) throw new StubServer.Fail(400, "任务已结束");
			}
			for (Map<String, Object> m : mids(s, req, uid)) {
				m.put("status", ENDED);
				release(s, m, num(m.get("fine")), "提前结束任务，退还保证金（扣除罚金" + fmt(num(m.get("fine"))) + "元）：");
			}
			return map();
		});
		s.on("Mission/delete", req -> {
			String uid = uid(s, req);
			List<Map<String, Object>> ms = mids(s, req, uid);
			for (Map<String, Object> m : ms) if (num(m.get("status")) == OPEN) throw new StubServer.Fail(400, "进行中的任务不能删除");
			s.table("missions").removeAll(ms);
			return map();
		});

		// ---- daily sign-in and the task lists
		s.on("Task/sign", req -> {
			String uid = uid(s, req);
			LocalDate today = LocalDate.now();
			boolean signed = signed(s, uid, today);
			int days = streak(s, uid, signed ? today : today.minusDays(1));
			Map<String, Object> cfg = cfg(s, "mission_config");
			Map<String, Object> sign = map("background", "", "status", signed ? -1 : 0, "days", days, "count", reward(days + 1),
					"count_extend", reward(days + 1), "help", cfg.get("sign_help"),
					"date", today.format(DateTimeFormatter.ofPattern("yyyy年M月d日 ")) + WEEK[today.getDayOfWeek().getValue() - 1]);
			Map<String, Object> mission = tasks(s, uid, "mission", false);
			mission.put("reward", cfg.get("mission_reward"));
			return map("sign", sign, "task", tasks(s, uid, "task", false), "mission", mission, "ad", cfg.get("ad"));
		});
		s.on("Task/signDo", req -> {
			String uid = uid(s, req);
			LocalDate today = LocalDate.now();
			if (signed(s, uid, today)) throw new StubServer.Fail(400, "今日已签到");
			s.table("signs").add(map("id", s.nextId("signs"), "uid", uid, "date", today.toString()));
			int days = streak(s, uid, today), count = reward(days);
			boolean recharged = rows(s, "bills", uid).stream().anyMatch(b -> num(b.get("cate")) == 1);
			seeds(s, uid, count + (recharged ? count : 0), "每日签到奖励");
			return map("today", map("days", days, "count", count, "count_extend", count),
					"tomorrow", map("count", reward(days + 1), "count_extend", reward(days + 1)));
		});
		s.on("Task/getSystemTaskList", req -> tasks(s, uid(s, req), "task", true).get("list"));
		s.on("Task/getSystemTaskReward", req -> claim(s, req, "task"));
		s.on("Task/getEveryDayMissionReward", req -> claim(s, req, "mission"));

		// ---- comments, scan sign-in
		s.on("Comment/publish", req -> {
			String uid = uid(s, req), content = str(req.params, "content").trim();
			if (req.integer("id", 0) == 0) throw new StubServer.Fail(400, "发布对象有误");
			if (content.isEmpty()) throw new StubServer.Fail(400, "请填写评论内容");
			Map<String, Object> c = map("id", s.nextId("comments"), "uid", uid, "obj_id", req.integer("id", 0), "fid", req.integer("fid", 0),
					"type", req.integer("type", 1), "content", content, "time", now());
			s.table("comments").add(c);
			// a reply reaches the author of the comment it answers, as a comment notice
			Map<String, Object> to = s.byId("comments", req.integer("fid", 0));
			if (to != null && !str(to, "uid").equals(uid))
				Shop.notice(s, to.get("uid"), 4, map("name", str(s.byId("users", uid), "nickname") + "回复了您的评论", "content", to.get("content"),
						"reply", content, "url", s.base() + "/Api/Spread/comments?id=" + to.get("obj_id")));
			return map("id", c.get("id"));
		});
		s.on("User/scanSignin", req -> {
			Map<String, Object> u = s.user(req);
			if (!str(u, "password").equals(req.str("pwd"))) throw new StubServer.Fail(400, "登录密码错误，请重新登录");
			s.table("scan_signins").add(map("id", s.nextId("scan_signins"), "uid", str(u, "id"), "code", req.str("code"), "time", now()));
			return map();
		});

		// ---- the task pages
		s.page("Api/Spread/detail", req -> {
			Map<String, Object> t = task(s, req.str("id"));
			return html(str(t, "name"), "<p>" + t.get("sub_name") + "</p><p>奖励 " + t.get("profit") + " 元，保证金 " + t.get("bond")
					+ " 元，罚金 " + t.get("fine") + " 元</p><p>要求 " + t.get("cycle") + " 次，有效期 " + t.get("expire") + " 天</p>");
		});
		s.page("Api/Spread/comments", req -> {
			// each comment with a reply link, and a link to comment: the app opens its comment form for Comment/publish links
			String post = s.api() + "/Comment/publish?type=1&id=" + req.str("id");
			StringBuilder b = new StringBuilder();
			for (Map<String, Object> c : s.table("comments")) {
				if (num(c.get("type")) == 1 && str(c, "obj_id").equals(req.str("id")))
					b.append("<p>").append(c.get("content")).append(" <a href=\"").append(post).append("&fid=").append(c.get("id")).append("\">回复</a></p>");
			}
			return html("评论", (b.length() == 0 ? "<p>暂无评论</p>" : b.toString()) + "<p><a href=\"" + post + "\">发表评论</a></p>");
		});
		// a shared task's link, as the user's friends read it: a read does the task's round for the day, as Mission/done does
		s.page("Api/Spread/share", req -> {
			Map<String, Object> m = s.byId("missions", req.str("mid"));
			if (m == null) throw new StubServer.Fail(404, "任务不存在");
			Map<String, Object> t = task(s, str(m, "sid"));
			if (num(m.get("status")) == OPEN && !LocalDate.now().toString().equals(str(m, "done_date"))) done(s, m);
			return html(str(t, "name"), "<p>" + t.get("sub_name") + "</p>");
		});
		s.page("Api/Spread/page", req -> html(str(task(s, req.str("id")), "name"), "<p>" + task(s, req.str("id")).get("sub_name") + "</p>"));
		s.page("Api/Spread/help", req -> html("任务帮助", "<p>" + ((Map<?, ?>) cfg(s, "mission_config").get("mission_help")).get(req.str("cid")) + "</p>"));
		s.page("Api/Spread/image", req -> {
			BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
			Color c = new Color(Color.HSBtoRGB(req.integer("id", 0) * 0.13f, 0.5f, 0.9f));
			for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, c.getRGB());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		});
		s.page("Api/Spread/apk", req -> ("apk of task " + task(s, req.str("id")).get("name")).getBytes(StandardCharsets.UTF_8));
		s.page("Api/Spread/video", req -> ("video of task " + task(s, req.str("id")).get("name")).getBytes(StandardCharsets.UTF_8));
		// the lottery page, at /Api/Chou/index/uid/<uid>
		s.page("Api/Chou/index/uid/", req -> html("每日抽奖", "<p>" + cfg(s, "mission_config").get("lottery") + "</p>"));
	}

	/** Marks the mission's day done; the last day gives the bond back and pays the reward. Leaves a task notice; true when all are done. */
	static boolean done(StubServer s, Map<String, Object> m) {
		String uid = str(m, "uid");
		Map<String, Object> t = task(s, str(m, "sid"));
		m.put("done_date", LocalDate.now().toString());
		m.put("surplus", (long) num(m.get("surplus")) - 1);
		bondOf(s, m).put("surplus", m.get("surplus"));
		boolean all = num(m.get("surplus")) <= 0;
		if (all) {
			m.put("status", FINISHED);
			release(s, m, 0, "退还保证金：");
			book(s, uid, 5, num(m.get("profit")), "任务奖励：" + t.get("name"));
		}
		// a task notice: a finished task's reward (it opens my assets), else the task's progress (it opens the task)
		Shop.notice(s, uid, 3, all ? map("cid", 31, "name", "任务奖励已到账", "money", fmt(num(m.get("profit"))), "desc", t.get("name") + " 已完成，保证金已退还")
				: map("cid", 32, "name", "今日任务已完成", "desc", "", "attr", map("name", List.of("剩余次数"), "val", List.of(String.valueOf(m.get("surplus")))),
						"mission", map("id", m.get("id"), "thumb", t.get("thumb"), "name", t.get("name"), "money", fmt(num(m.get("profit"))),
								"days", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(m, "expire_date"))))));
		return all;
	}

	static Map<String, Object> task(StubServer s, String id) {
		Map<String, Object> t = s.byId("spread", id);
		if (t == null) throw new StubServer.Fail(404, "任务不存在");
		return t;
	}

	/** The task as the mission screens read it: its row, its pages and what each kind shows (image, video, page, app). */
	static Map<String, Object> detail(StubServer s, Map<String, Object> t) {
		Map<String, Object> b = new LinkedHashMap<>(t);
		String id = str(t, "id"), base = s.base() + "/Api/Spread/";
		int cid = (int) num(t.get("cid"));
		b.remove("tags");
		b.put("show_url", base + "detail?id=" + id);
		b.put("comment_url", base + "comments?id=" + id);
		b.put("help_url", base + "help?cid=" + cid);
		if (b.get("present") == null) b.put("present", "");
		if (cid != 3 && cid != 4) b.put("src", List.of(base + (cid == 2 ? "video" : "image") + "?id=" + id));
		if (cid == 3 || cid == 6) b.put("link", base + "page?id=" + id);
		if (cid == 5) {
			b.put("attr", map("name", t.get("name"), "size", "1.0M", "icon", base + "image?id=" + id, "src", base + "apk?id=" + id,
					"package", "com.example.trial" + id));
		}
		return b;
	}

	/** A mission of the user as the list, the progress screen and the mission screens read it. */
	static Map<String, Object> mission(StubServer s, Map<String, Object> m) {
		Map<String, Object> b = detail(s, task(s, str(m, "sid")));
		for (String k : new String[] { "surplus", "bond", "fine", "profit", "check_status" }) b.put(k, m.get(k));
		b.put("mid", m.get("id"));
		b.put("bond_float", num(m.get("bond")));
		b.put("mission_time", m.get("insert_time"));
		b.put("expire", m.get("expire_date"));
		b.put("today_finish", LocalDate.now().toString().equals(str(m, "done_date")) ? 1 : 0);
		b.put("mstatus", num(m.get("status")) == OPEN ? 0 : -1);
		b.put("mission_status", status(m));
		if (num(b.get("cid")) == 4) b.put("link", shareLink(s, m));
		return b;
	}

	/** The link a share task's mission shares: the page whose reads count toward it. */
	static String shareLink(StubServer s, Map<String, Object> m) {
		return s.base() + "/Api/Spread/share?mid=" + m.get("id");
	}

	/** -1 done today, -4 under review, 1 to do; -2 once it is no longer in progress. */
	static int status(Map<String, Object> m) {
		if (num(m.get("status")) != OPEN) return -2;
		if (LocalDate.now().toString().equals(str(m, "done_date"))) return -1;
		return num(m.get("check_status")) == 1 ? -4 : 1;
	}

	static Map<String, Object> open(StubServer s, String uid, Map<String, Object> t) {
		return s.find("missions", r -> uid.equals(str(r, "uid")) && str(r, "sid").equals(str(t, "id")) && num(r.get("status")) == OPEN);
	}

	static boolean taken(StubServer s, String uid, Map<String, Object> t) {
		return s.find("missions", r -> uid.equals(str(r, "uid")) && str(r, "sid").equals(str(t, "id"))) != null;
	}

	static Map<String, Object> mine(StubServer s, String mid, String uid) {
		return own(s, "missions", mid, uid, "任务不存在");
	}

	/** The missions named by "mid": one id or several joined by commas. */
	static List<Map<String, Object>> mids(StubServer s, StubServer.Req req, String uid) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (String mid : str(req.params, "mid").split(",")) out.add(mine(s, mid.trim(), uid));
		return out;
	}

	/** The bond the task asks for after a coupon of couponMoney yuan and seeds 葫芦籽, never below 0. */
	static double bond(Map<String, Object> t, double couponMoney, int seeds) {
		return round(Math.max(0, num(t.get("bond")) - couponMoney - seeds * SEED_VALUE));
	}

	/** The user's task coupons (type 2), the ones a mission's bond can use. */
	static List<Map<String, Object>> taskCoupons(StubServer s, String uid) {
		return newestFirst(rows(s, "coupons", uid)).stream().filter(c -> num(c.get("type")) == 2).collect(Collectors.toList());
	}

	static Map<String, Object> bondOf(StubServer s, Map<String, Object> m) {
		Map<String, Object> b = s.find("bonds", r -> str(r, "mid").equals(str(m, "id")));
		return b != null ? b : new LinkedHashMap<>();
	}

	/** Gives the mission's bond back to the balance, less the fine, and closes its bond. */
	static void release(StubServer s, Map<String, Object> m, double fine, String remark) {
		String uid = str(m, "uid");
		double bond = num(m.get("bond"));
		Map<String, Object> l = ledger(s, uid);
		l.put("bond", round(Math.max(0, num(l.get("bond")) - bond)));
		book(s, uid, 3, Math.max(0, bond - fine), remark + task(s, str(m, "sid")).get("name"));
		bondOf(s, m).put("surplus", 0);
	}

	static void seeds(StubServer s, String uid, int val, String content) {
		s.table("seeds").add(map("id", s.nextId("seeds"), "uid", uid, "content", content, "val", val, "insert_time", now()));
	}

	static boolean signed(StubServer s, String uid, LocalDate day) {
		return s.find("signs", r -> uid.equals(str(r, "uid")) && day.toString().equals(str(r, "date"))) != null;
	}

	/** Days signed in a row up to and including day. */
	static int streak(StubServer s, String uid, LocalDate day) {
		int n = 0;
		while (signed(s, uid, day.minusDays(n))) n++;
		return n;
	}

	/** 葫芦籽 for the n-th day in a row: 5 on the first, one more each day up to 11. */
	static int reward(int n) {
		return 4 + Math.min(Math.max(n, 1), 7);
	}

	/**
	 * The system tasks of a kind ("task" the new-user tasks, "mission" today's tasks) with their status: 0 to do, 1 reward to
	 * claim, 2 claimed; in the task screen's codes (byTaskScreen) 1 to do, 2 to claim, 0 claimed. count is the rewards to claim.
	 */
	static Map<String, Object> tasks(StubServer s, String uid, String kind, boolean byTaskScreen) {
		List<Object> list = new ArrayList<>();
		int count = 0;
		for (Map<String, Object> t : s.table("system_tasks")) {
			if (!kind.equals(str(t, "kind"))) continue;
			int st = taskStatus(s, uid, t);
			if (st == 1) count++;
			Map<String, Object> row = new LinkedHashMap<>(t);
			row.put("status", byTaskScreen ? (st + 1) % 3 : st);
			if (str(t, "extra").startsWith("/")) row.put("extra", s.base() + t.get("extra"));
			list.add(row);
		}
		return map("list", list, "count", count);
	}

	static int taskStatus(StubServer s, String uid, Map<String, Object> t) {
		boolean daily = "mission".equals(str(t, "kind"));
		String today = LocalDate.now().toString();
		if (s.find("task_claims", c -> uid.equals(str(c, "uid")) && str(c, "tid").equals(str(t, "id")) && (!daily || today.equals(str(c, "date")))) != null) return 2;
		boolean done = false;
		if (daily) {
			done = rows(s, "missions", uid).stream().anyMatch(m -> today.equals(str(m, "done_date")) && num(task(s, str(m, "sid")).get("cid")) == num(t.get("cid")));
		} else if ("to_real".equals(str(t, "action"))) {
			done = num(s.byId("users", uid).get("realy")) == 1;
		} else if ("to_card".equals(str(t, "action"))) {
			done = !rows(s, "cards", uid).isEmpty();
		} else if ("to_invite".equals(str(t, "action"))) {
			done = s.find("users", u -> uid.equals(str(u, "rec_uid"))) != null;
		} else if ("to_recharge".equals(str(t, "action"))) {
			done = rows(s, "bills", uid).stream().anyMatch(b -> num(b.get("cate")) == 1);
		}
		return done ? 1 : 0;
	}

	static Map<String, Object> claim(StubServer s, StubServer.Req req, String kind) {
		String uid = uid(s, req);
		Map<String, Object> t = s.byId("system_tasks", req.str("id"));
		if (t == null || !kind.equals(str(t, "kind"))) throw new StubServer.Fail(404, "任务不存在");
		int st = taskStatus(s, uid, t);
		if (st != 1) throw new StubServer.Fail(400, st == 2 ? "奖励已领取" : "任务尚未完成");
		s.table("task_claims").add(map("id", s.nextId("task_claims"), "uid", uid, "tid", t.get("id"), "date", LocalDate.now().toString()));
		seeds(s, uid, (int) num(t.get("reward")), "任务奖励：" + t.get("name"));
		return map();
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}
}
