// Part of the backend stand-in: the account: codes, sign-up, passwords, mobile, profile, real name, feedback, update.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubserver.StubServer.map;
import static stubserver.StubServer.str;

class Account {
	static final int EXP = 60;

	static void routes(StubServer s) {
		Map<String, String> codes = new HashMap<>();
		s.db.put("verify_codes", codes);
		Set<String> verified = new HashSet<>();
		Random random = new Random();

		s.on("User/getVerify", req -> {
			String mobile = req.str("mobile");
			boolean taken = byMobile(s, mobile) != null;
			if (req.integer("isreg", 0) == 1 && taken) throw new StubServer.Fail(400, "该手机号已注册");
			if (req.integer("isreg", 0) == 0 && !taken) throw new StubServer.Fail(400, "该手机号未注册");
			send(codes, random, mobile);
			return map("exp", EXP);
		});
		s.on("User/getVerifyByUid", req -> {
			Map<String, Object> u = s.user(req);
			String mobile = str(u, "mobile");
			if (req.integer("send", 0) == 1) send(codes, random, mobile);
			long cards = s.table("cards").stream().filter(c -> String.valueOf(c.get("uid")).equals(req.str("uid"))).count();
			return map("mobile", mobile, "pay_pass", u.get("pay_pwd"), "bank_card", cards, "exp", EXP);
		});
		s.on("User/checkVerify", req -> {
			String code = req.str("verify");
			for (Map.Entry<String, String> e : codes.entrySet()) {
				if (e.getValue().equals(code)) {
					verified.add(e.getKey());
					codes.remove(e.getKey());
					return map();
				}
			}
			throw new StubServer.Fail(400, "验证码错误");
		});
		s.on("User/signup", req -> {
			String mobile = req.str("mobile");
			if (byMobile(s, mobile) != null) throw new StubServer.Fail(400, "该手机号已注册");
			check(codes, mobile, req.str("verify"));
			Map<String, Object> u = map("id", s.nextId("users"), "username", mobile, "mobile", mobile,
					"nickname", "葫芦" + mobile.substring(mobile.length() - 4), "password", req.str("password"), "pay_password", "",
					"pay_pwd", 0, "realy", 0, "sex", 0, "realname", "", "idcard", "", "avatar", "", "birthday", "", "addr", "",
					"monthly_income", "", "interest", "", "help_url", s.base() + "/help", "udid", req.str("udid"), "from", req.str("from"),
					"rec_uid", req.str("rec_uid"));
			s.table("users").add(u);
			return map("uid", u.get("id"));
		});
		s.on("User/setSignInPassByMobile", req -> {
			Map<String, Object> u = byMobile(s, req.str("mobile"));
			if (u == null || !verified.remove(req.str("mobile"))) throw new StubServer.Fail(400, "请先验证手机号");
			u.put("password", req.str("new"));
			return map();
		});
		s.on("User/bindMobile", req -> {
			Map<String, Object> u = s.user(req);
			String mobile = req.str("mobile");
			Map<String, Object> other = byMobile(s, mobile);
			if (other != null && other != u) throw new StubServer.Fail(400, "该手机号已被其他账号绑定");
			check(codes, mobile, req.str("verify"));
			u.put("mobile", mobile);
			u.put("username", mobile);
			u.put("password", req.str("pwd"));
			return map("uid", u.get("id"));
		});
		s.on("User/checkSignInPass", req -> {
			if (!req.str("password").equals(str(s.user(req), "password"))) throw new StubServer.Fail(400, "登录密码错误");
			return map();
		});
		s.on("User/checkPayPass", req -> {
			if (!req.str("password").equals(str(s.user(req), "pay_password"))) throw new StubServer.Fail(400, "支付密码错误");
			return map();
		});
		s.on("User/checkBankCard", req -> {
			Map<String, Object> u = s.user(req), card = s.byId("cards", req.str("card_id"));
			if (card == null || !String.valueOf(card.get("uid")).equals(req.str("uid")) || !req.str("cardno").equals(str(card, "cardno"))
					|| !req.str("idcard").equals(str(u, "idcard"))) throw new StubServer.Fail(400, "银行卡或身份证信息不符");
			return map();
		});
		s.on("User/setMobile", req -> {
			Map<String, Object> u = s.user(req);
			String mobile = req.str("mobile");
			if (byMobile(s, mobile) != null) throw new StubServer.Fail(400, "该手机号已注册");
			check(codes, mobile, req.str("verify"));
			u.put("mobile", mobile);
			u.put("username", mobile);
			return map();
		});
		s.on("User/setSignInPass", req -> {
			s.user(req).put("password", req.str("new"));
			return map();
		});
		s.on("User/setPayPass", req -> {
			Map<String, Object> u = s.user(req);
			u.put("pay_password", req.str("new"));
			u.put("pay_pwd", 1);
			return map();
		});
		s.on("User/editInfo", req -> {
			Map<String, Object> u = s.user(req);
			for (String k : new String[] { "nickname", "sex", "birthday", "addr", "monthly_income" }) {
				if (req.params.containsKey(k)) u.put(k, req.params.get(k));
			}
			return map();
		});
		s.on("User/uploadAvatar", req -> {
			Map<String, Object> u = s.user(req);
			u.put("avatar", s.keepUpload(file(req, "avatar")));
			return map("path", u.get("avatar"));
		});
		s.on("Check/index", req -> {
			Map<String, Object> u = s.user(req);
			return map("uid", String.valueOf(u.get("id")), "realname", u.get("realname"), "bind_mobile", str(u, "mobile").isEmpty() ? 0 : 1,
					"realy", u.get("realy"), "pay_pwd", u.get("pay_pwd"));
		});
		s.on("Real/add", req -> {
			Map<String, Object> u = s.user(req);
			if (((Number) u.get("realy")).intValue() != 0) throw new StubServer.Fail(400, "已提交过实名认证");
			u.put("realname", req.str("realname"));
			u.put("idcard", req.str("idcard"));
			u.put("real_images", new ArrayList<>(List.of("", "", "")));
			return map();
		});
		s.on("Real/custom", req -> {
			Map<String, Object> u = s.user(req);
			if (((Number) u.get("realy")).intValue() == 1) throw new StubServer.Fail(400, "已完成实名认证");
			u.put("realname", req.str("realname"));
			u.put("idcard", req.str("idcard"));
			u.put("realy", 1);
			return map();
		});
		s.on("Real/upload", req -> {
			Map<String, Object> u = s.user(req);
			@SuppressWarnings("unchecked")
			List<Object> images = (List<Object>) u.get("real_images");
			if (images == null) throw new StubServer.Fail(400, "请先填写实名信息");
			images.set(req.integer("index", 0), s.keepUpload(file(req, "file")));
			if (!images.contains("")) u.put("realy", -1);
			return map();
		});
		s.on("Upload/upload", req -> {
			Map<String, Object> f = map("id", s.nextId("files"), "path", s.keepUpload(file(req, "file")));
			s.table("files").add(f);
			return f;
		});
		s.on("Feedback/publish", req -> {
			Map<String, Object> f = map("id", s.nextId("feedback"), "uid", req.str("uid"), "contact", req.str("contact"),
					"content", req.str("content"), "images", req.str("images"));
			s.table("feedback").add(f);
			return map("id", f.get("id"));
		});
		s.on("Update/index", req -> {
			List<Map<String, Object>> v = s.table("versions");
			if (v.isEmpty()) throw new StubServer.Fail(404, "没有版本信息");
			Map<String, Object> out = new HashMap<>(v.get(v.size() - 1));
			out.put("link", s.base() + out.get("link"));
			return out;
		});
		s.on("Index/getEventBanner", req -> {
			Map<String, Object> b = s.find("event_banners", r -> String.valueOf(r.get("type")).equals(req.str("type")));
			return b != null ? b : map("banner", "", "banner_href", "");
		});
		s.page("download", req -> ("ihulu update package " + s.table("versions").size()).getBytes());
		s.page("help", req -> "<html><body><h3>帮助中心</h3><p>常见问题：注册、登录、提现、任务。</p></body></html>");
		s.page("Api/Help/getList", req -> "<html><body><h3>帮助中心</h3><ul><li>如何注册</li><li>如何提现</li></ul></body></html>");
	}

	static Map<String, Object> byMobile(StubServer s, String mobile) {
		return s.find("users", u -> mobile != null && mobile.equals(u.get("mobile")));
	}

	static byte[] file(StubServer.Req req, String name) {
		byte[] f = req.files.get(name);
		if (f == null) throw new StubServer.Fail(400, "请选择文件");
		return f;
	}

	static void send(Map<String, String> codes, Random random, String mobile) {
		if (mobile == null || mobile.isEmpty()) throw new StubServer.Fail(400, "手机号不能为空");
		String code = String.format("%04d", random.nextInt(10000));
		codes.put(mobile, code);
		StubServer.log("verify code for " + mobile + ": " + code);
	}

	static void check(Map<String, String> codes, String mobile, String code) {
		if (code == null || !code.equals(codes.get(mobile))) throw new StubServer.Fail(400, "验证码错误");
		codes.remove(mobile);
	}
}
