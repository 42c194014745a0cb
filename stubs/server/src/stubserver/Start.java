// Part of the backend stand-in: the start of the app (sign-in, the user, index clicks, the contacts backup).
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Start {

	static void routes(StubServer s) {
		// the app sends the password encrypted (EncryptUtil); users keep it in that form
		s.on("User/signin", req -> {
			Map<String, Object> u = s.find("users", r -> String.valueOf(r.get("mobile")).equals(req.str("mobile")));
			if (u == null) throw new StubServer.Fail(400, "该手机号尚未注册");
			if (!String.valueOf(u.get("password")).equals(req.str("password"))) throw new StubServer.Fail(400, "手机号或密码错误");
			s.startSession(req, u.get("id"));
			return StubServer.map("uid", u.get("id"));
		});
		s.on("User/info", req -> {
			Map<String, Object> u = new LinkedHashMap<>(s.user(req));
			u.remove("password");
			u.remove("pay_password");
			if (String.valueOf(u.get("help_url")).startsWith("/")) u.put("help_url", s.base() + u.get("help_url"));
			return u;
		});
		s.on("Index/indexClick", req -> {
			List<Map<String, Object>> clicks = s.table("index_clicks");
			clicks.add(StubServer.map("id", s.nextId("index_clicks"), "uid", req.str("uid"), "item", req.integer("id", 0),
					"time", System.currentTimeMillis() / 1000));
			return StubServer.map("count", clicks.size());
		});
		s.on("Backup/backup", req -> {
			String uid = String.valueOf(s.user(req).get("id"));
			s.table("contacts").removeIf(r -> uid.equals(r.get("uid")));
			Object list = req.params.get("contacts");
			if (list instanceof List) {
				for (Object c : (List<?>) list) {
					Map<String, Object> row = new LinkedHashMap<>(castMap(c));
					row.put("uid", uid);
					s.table("contacts").add(row);
				}
			}
			return StubServer.map("count", list instanceof List ? ((List<?>) list).size() : 0);
		});
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> castMap(Object o) {
		return (Map<String, Object>) o;
	}
}
