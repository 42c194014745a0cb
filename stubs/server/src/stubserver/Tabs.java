// Part of the backend stand-in: the main screen's tabs (Today's index, the task list with its tags and sorts, Me's counts).
package stubserver;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.num;

class Tabs {
	/** Upper bounds (days) of the search screen's cycle choices 1-5; 0 is any. */
	static final int[] CYCLE_MAX = {0, 3, 7, 15, 30, Integer.MAX_VALUE};

	static void routes(StubServer s) {
		s.on("Index/index", req -> {
			Map<?, ?> cfg = (Map<?, ?>) s.db.get("index");
			List<Object> topics = new ArrayList<>();
			for (Map<String, Object> t : s.table("topics")) {
				Map<String, Object> row = abs(s, t);
				row.put("time", t.get("end") == null ? 0 : Math.max(0, LocalTime.now().until(LocalTime.parse(String.valueOf(t.get("end"))), ChronoUnit.SECONDS)));
				topics.add(row);
			}
			List<Object> ad = new ArrayList<>();
			for (Map<String, Object> t : s.table("spread")) if (num(t.get("ad")) == 1 && num(t.get("places")) > 0) ad.add(abs(s, t));
			return StubServer.map("msgCount", unread(s, req.str("uid")), "pay", cfg.get("pay"),
					"banner_delay", cfg.get("banner_delay"), "banner", abs(s, s.table("banners")),
					"menu", StubServer.map("background", cfg.get("menu_background"), "list", abs(s, s.table("menu"))),
					"topic", topics, "ad", ad, "article", abs(s, s.table("articles")));
		});
		s.page("article", req -> {
			Map<String, Object> a = s.byId("articles", req.str("id"));
			if (a == null) throw new StubServer.Fail(404, "文章不存在");
			return "<html><head><title>" + a.get("title") + "</title></head><body><h1>" + a.get("title") + "</h1><p>" + a.get("desc") + "</p></body></html>";
		});
		s.on("Spread/getTagList", req -> s.table("tags"));
		s.on("Spread/getList", req -> {
			int cid = req.integer("cid", 0), tag = req.integer("tag", 0), cycle = req.integer("cycle", 0), sort = req.integer("sort", 0);
			boolean can = req.integer("can", 0) == 1;
			String search = req.str("search");
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> t : s.table("spread")) {
				if (cid != 0 && num(t.get("cid")) != cid) continue;
				if (tag != 0 && ((List<?>) t.get("tags")).stream().noneMatch(x -> num(x) == tag)) continue;
				if (cycle > 0 && (num(t.get("cycle")) <= CYCLE_MAX[cycle - 1] || num(t.get("cycle")) > CYCLE_MAX[cycle])) continue;
				if (can && num(t.get("places")) <= 0) continue;
				if (search != null && !search.isEmpty() && !(t.get("name") + " " + t.get("sub_name") + " " + t.get("cate_name")).contains(search)) continue;
				rows.add(t);
			}
			// 0 综合, 1 人气, 2 最新; 3/4 bond, 5/6 profit, 7/8 cycle, each high-to-low then low-to-high
			String[] keys = {"id", "join_count", "id", "bond", "profit", "cycle"};
			Comparator<Map<String, Object>> by = Comparator.comparingDouble(t -> num(t.get(keys[sort <= 2 ? sort : (sort - 1) / 2 + 2])));
			rows.sort(sort == 0 || sort > 2 && sort % 2 == 0 ? by : by.reversed());
			return StubServer.page(abs(s, rows), req.integer("p", 1), 10);
		});
		s.on("User/index", req -> {
			String uid = String.valueOf(s.user(req).get("id"));
			Map<String, Object> l = Money.ledger(s, uid);
			return StubServer.map("assets", String.format("%.2f", num(l.get("balance")) + num(l.get("frozen")) + num(l.get("bond"))), "missionCount", "" + count(s, "missions", uid),
					"orderCount", "" + count(s, "orders", uid), "distriCount", "" + count(s, "rebates", uid), "msgCount", unread(s, uid));
		});
	}

	static long count(StubServer s, String table, String uid) {
		return s.table(table).stream().filter(r -> String.valueOf(r.get("uid")).equals(uid)).count();
	}

	static long unread(StubServer s, String uid) {
		return s.table("messages").stream().filter(r -> String.valueOf(r.get("uid")).equals(uid) && num(r.get("see")) == 0).count();
	}

	/** The rows with their site-relative links ("/article?id=1") made absolute on this server. */
	static List<Object> abs(StubServer s, List<Map<String, Object>> rows) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : rows) out.add(abs(s, r));
		return out;
	}

	static Map<String, Object> abs(StubServer s, Map<String, Object> row) {
		Map<String, Object> out = new LinkedHashMap<>(row);
		for (String k : new String[] {"url", "path", "cover", "icon", "thumb"})
			if (String.valueOf(out.get(k)).startsWith("/")) out.put(k, s.base() + out.get(k));
		return out;
	}
}
