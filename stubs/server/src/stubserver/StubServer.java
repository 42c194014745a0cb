// Backend stand-in: serves the app's /Api/<Controller>/<action> calls and its web pages from in-memory state
// seeded from stubs/server/seed.json. Start: java stubserver.StubServer <port> [seed.json], or start(port) in-process.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubServer {

	/** One endpoint: reads the request, changes the state, returns what is sent back as JSON (a String as text). */
	public interface Handler {
		Object handle(Req req) throws Exception;
	}

	/** Thrown by a handler: answered with this status and the message as plain text. */
	public static class Fail extends RuntimeException {
		final int status;

		public Fail(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	/** A request: the JSON object posted, or the fields and files of a multipart form, or the query string. */
	public static class Req {
		public final Map<String, Object> params = new LinkedHashMap<>();
		public final Map<String, byte[]> files = new LinkedHashMap<>();
		/** The PHPSESSID cookie the app sent, and the one a sign-in hands it. */
		String session, newSession;

		public String str(String key) {
			Object v = params.get(key);
			return v == null ? null : String.valueOf(v);
		}

		public int integer(String key, int def) {
			String v = str(key);
			return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
		}

		public double number(String key) {
			String v = str(key);
			if (v == null || v.isEmpty()) throw new Fail(400, "参数错误");
			return Double.parseDouble(v);
		}
	}

	public final Map<String, Object> db;
	private final Map<String, Handler> routes = new HashMap<>();
	private final Map<String, Handler> pages = new HashMap<>();
	private final List<byte[]> uploads = new ArrayList<>();
	private final Map<String, String> sessions = new HashMap<>();
	private final HttpServer http;

	public StubServer(int port, Path seed) throws IOException {
		@SuppressWarnings("unchecked")
		Map<String, Object> state = (Map<String, Object>) Json.parse(Files.readString(seed, StandardCharsets.UTF_8));
		db = state;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4));
		page("upload", req -> uploads.get(req.integer("n", 0)));
		// each area of the app registers its endpoints here
		Tabs.routes(this);
		Start.routes(this);
		Account.routes(this);
		Money.routes(this);
		Shop.routes(this);
		Missions.routes(this);
	}

	public static StubServer start(int port) throws IOException {
		StubServer s = new StubServer(port, Path.of(System.getProperty("ihulu.seed", "stubs/server/seed.json")));
		s.http.start();
		return s;
	}

	public static void main(String[] args) throws IOException {
		if (args.length > 1) System.setProperty("ihulu.seed", args[1]);
		StubServer s = start(Integer.parseInt(args[0]));
		log("listening on " + s.base());
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The value the app's ihulu.api setting takes to reach this server. */
	public String api() {
		return base() + "/Api";
	}

	public String base() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
	}

	public static void log(String line) {
		System.out.println("[stub-server] " + line);
	}

	/** An API endpoint, e.g. on("User/signin", ...) for /Api/User/signin. */
	public void on(String path, Handler h) {
		routes.put("/Api/" + path, h);
	}

	/** A web page the app opens, e.g. page("help", ...) for /help; it returns the HTML. */
	public void page(String path, Handler h) {
		pages.put("/" + path, h);
	}

	/** Keeps an uploaded file and returns the address it is served at. */
	public synchronized String keepUpload(byte[] data) {
		uploads.add(data);
		return base() + "/upload?n=" + (uploads.size() - 1);
	}

	// ---- state helpers for the endpoints ----

	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> table(String name) {
		return (List<Map<String, Object>>) db.computeIfAbsent(name, k -> new ArrayList<>());
	}

	public Map<String, Object> find(String table, Predicate<Map<String, Object>> p) {
		for (Map<String, Object> row : table(table)) if (p.test(row)) return row;
		return null;
	}

	public Map<String, Object> byId(String table, Object id) {
		return find(table, r -> String.valueOf(r.get("id")).equals(String.valueOf(id)));
	}

	public long nextId(String table) {
		long max = 0;
		for (Map<String, Object> row : table(table)) max = Math.max(max, Long.parseLong(String.valueOf(row.get("id"))));
		return max + 1;
	}

	/** The signed-in user named by the request's uid, or a 401 refusal. */
	public Map<String, Object> user(Req req) {
		Map<String, Object> u = byId("users", req.str("uid"));
		if (u == null) throw new Fail(401, "请先登录");
		return u;
	}

	/** Starts a session for the user signing in: the app keeps its PHPSESSID cookie and sends it with every call. */
	public void startSession(Req req, Object uid) {
		req.newSession = UUID.randomUUID().toString();
		sessions.put(req.newSession, String.valueOf(uid));
	}

	/** The user of the request's session, for the calls that name no uid. */
	public Map<String, Object> sessionUser(Req req) {
		Map<String, Object> u = byId("users", sessions.get(req.session));
		if (u == null) throw new Fail(401, "请先登录");
		return u;
	}

	/** Page p (from 1) of rows as {next, list}; next is 0 on the last page. */
	public static Map<String, Object> page(List<?> rows, int p, int size) {
		int from = Math.max(0, (p - 1) * size), to = Math.min(rows.size(), from + size);
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("next", to < rows.size() ? p + 1 : 0);
		out.put("list", from < to ? new ArrayList<>(rows.subList(from, to)) : new ArrayList<>());
		return out;
	}

	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** A number field; absent or blank is 0. */
	static double num(Object v) {
		return v == null || String.valueOf(v).trim().isEmpty() ? 0 : Double.parseDouble(String.valueOf(v).trim());
	}

	/** A text field; absent is "". */
	static String str(Map<String, Object> row, String key) {
		return row.get(key) == null ? "" : String.valueOf(row.get(key));
	}

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int status = 200;
		byte[] out;
		String type = "application/json; charset=utf-8";
		Req req = new Req();
		try {
			read(ex, req);
			Handler h = routes.get(path);
			boolean page = h == null;
			if (page) h = pages.get(path);
			// a page registered with a trailing "/" serves every path below it (/Api/Chou/index/uid/<n>)
			if (h == null) h = pages.get(path.substring(0, path.lastIndexOf('/') + 1));
			if (h == null) throw new Fail(404, "没有这个接口: " + path);
			Object r;
			synchronized (this) {
				r = h.handle(req);
			}
			if (r instanceof byte[]) {
				out = (byte[]) r;
				type = "application/octet-stream";
			} else if (r instanceof String) {
				out = ((String) r).getBytes(StandardCharsets.UTF_8);
				type = (page ? "text/html" : "text/plain") + "; charset=utf-8";
			} else {
				out = Json.write(r).getBytes(StandardCharsets.UTF_8);
			}
			log(path + " " + Json.write(req.params) + " -> 200");
		} catch (Fail f) {
			status = f.status;
			out = f.getMessage().getBytes(StandardCharsets.UTF_8);
			type = "text/plain; charset=utf-8";
			log(path + " -> " + status + " " + f.getMessage());
		} catch (Exception e) {
			status = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			type = "text/plain; charset=utf-8";
			log(path + " -> 500 " + e);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		if (req.newSession != null) ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + req.newSession + "; Path=/");
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	@SuppressWarnings("unchecked")
	private static void read(HttpExchange ex, Req req) throws IOException {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null) for (String c : cookie.split(";\\s*")) if (c.startsWith("PHPSESSID=")) req.session = c.substring(10);
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) form(query, req);
		byte[] body;
		try (InputStream in = ex.getRequestBody()) {
			body = in.readAllBytes();
		}
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		String text = new String(body, StandardCharsets.UTF_8);
		if (ct.startsWith("multipart/form-data")) {
			multipart(body, "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), req);
		} else if (ct.contains("x-www-form-urlencoded")) {
			form(text, req);
		} else if (!text.isBlank()) {
			req.params.putAll((Map<String, Object>) Json.parse(text));
		}
	}

	private static void form(String text, Req req) {
		for (String kv : text.split("&")) {
			if (kv.isEmpty()) continue;
			int eq = kv.indexOf('=');
			String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
			req.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void multipart(byte[] body, String boundary, Req req) {
		byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, sep, 0);
		while (pos >= 0) {
			int start = pos + sep.length + 2; // past the boundary and its CRLF
			int next = indexOf(body, sep, start);
			if (next < 0) break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			data.write(body, headEnd + 4, next - 2 - (headEnd + 4));
			String name = attr(head, "name");
			if (head.contains("filename=")) req.files.put(name, data.toByteArray());
			else req.params.put(name, data.toString(StandardCharsets.UTF_8));
			pos = next;
		}
	}

	private static String attr(String head, String key) {
		int i = head.indexOf(key + "=\"");
		return i < 0 ? null : head.substring(i + key.length() + 2, head.indexOf('"', i + key.length() + 2));
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}
}
