/*
 * Stand-in for the school's backend, which can't be had here: a small HTTP server on a loopback port.
 * It answers POST <prefix>/AppFriend/<endpoint> by the endpoint's name, form-encoded or multipart
 * (a JSON part named params, then file parts), from the school in stubs/school.json, which it loads at
 * start and keeps in memory; the calls that write change that state. It checks each call's sign as the
 * app's util.SignUtils makes it: with the app secret for sendCheckCode and appLogin, with the signKey it
 * issued at sign-in for the rest, and answers "001" where the sign or the teacherId does not match.
 * It sends no SMS: each code it issues goes to its log. It answers GET at the picture addresses it hands out,
 * by the file name at the end: a picture that an accepted call uploaded with the bytes that were sent, a picture
 * that the school data names with the placeholder picture.png beside the data file. A test may make an endpoint
 * fail (failing): answer with an HTTP error status, or drop the connection unanswered.
 */
package com.dalsanix.sunfacet.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

public class SchoolServer
{
	public static final String APP_SECRET = "YOUR_APP_SECRET";

	/** One call as it reached the server: its signed fields and the files sent with it (bytes by file name). */
	public static class Call
	{
		public final String endpoint;
		public final Map<String, String> params;
		public final Map<String, byte[]> files = new LinkedHashMap<>();
		public final SchoolServer server;

		Call(String endpoint, Map<String, String> params, SchoolServer server)
		{
			this.endpoint = endpoint;
			this.params = params;
			this.server = server;
		}

		public String get(String name)
		{
			return params.get(name);
		}
	}

	private final HttpServer http;
	private final Map<String, Function<Call, JsonObject>> endpoints = new HashMap<>();
	private final Set<String> signedWithSecret = new HashSet<>();
	/** signKey issued at sign-in, by teacherId */
	private final Map<String, String> signKeys = new HashMap<>();
	/** the last SMS code issued, by phone number */
	final Map<String, String> codes = new HashMap<>();
	private final Random random = new Random();
	/** the pictures that accepted calls uploaded, by file name */
	private final Map<String, byte[]> pictures = new HashMap<>();
	/** Endpoints a test makes fail, by name: the HTTP error status they answer with, or 0 to drop the connection unanswered. */
	public final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();
	private final byte[] placeholder;
	/** The school: loaded from the data file, changed by the calls that write. */
	public final JsonObject school;

	public SchoolServer(int port, String dataFile) throws IOException
	{
		try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8))
		{
			school = new JsonParser().parse(reader).getAsJsonObject();
		}
		placeholder = Files.readAllBytes(Paths.get(dataFile).resolveSibling("picture.png"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		LoginCalls.register(this);
		HomeCalls.register(this);
		ContactsCalls.register(this);
		MineCalls.register(this);
		NoticeCalls.register(this);
		ApprovalCalls.register(this);
		CommentCalls.register(this);
		AttendanceCalls.register(this);
		MealCalls.register(this);
		ConsumeCalls.register(this);
		HomeworkCalls.register(this);
	}

	public static SchoolServer start(int port, String dataFile) throws IOException
	{
		SchoolServer server = new SchoolServer(port, dataFile);
		server.http.start();
		return server;
	}

	/** The server's address, for the app's setting sunfacet.server. */
	public String url()
	{
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop()
	{
		http.stop(0);
	}

	/** Adds an endpoint; its calls are signed with the signKey issued at sign-in. */
	public void on(String endpoint, Function<Call, JsonObject> answer)
	{
		endpoints.put(endpoint, answer);
	}

	/** Adds an endpoint whose calls are signed with the app secret (before sign-in). */
	public void onBeforeSignIn(String endpoint, Function<Call, JsonObject> answer)
	{
		on(endpoint, answer);
		signedWithSecret.add(endpoint);
	}

	/** Issues a new signKey for the teacher, as sign-in does. */
	public String issueSignKey(String teacherId)
	{
		String key = Long.toHexString(random.nextLong());
		signKeys.put(teacherId, key);
		return key;
	}

	public String newCode(String telNum)
	{
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(telNum, code);
		System.out.println("SchoolServer: SMS code for " + telNum + ": " + code);
		return code;
	}

	/** The code last issued to that phone number, as the log shows it. */
	public String lastCode(String telNum)
	{
		return codes.get(telNum);
	}

	public static JsonObject answer(String resStatus, String resInfo)
	{
		JsonObject answer = new JsonObject();
		answer.addProperty("resStatus", resStatus);
		answer.addProperty("resInfo", resInfo);
		return answer;
	}

	public static JsonObject ok()
	{
		return answer("00", "成功");
	}

	/** "00" with one field. */
	public static JsonObject ok(String name, JsonElement value)
	{
		JsonObject answer = ok();
		answer.add(name, value);
		return answer;
	}

	/** One page (numbered from 1) of the list; empty past the last page, where the answer leaves its list out. */
	public static <T> List<T> page(List<T> all, String pageNo, int size)
	{
		int from = (Integer.parseInt(pageNo) - 1) * size;
		return from < 0 || from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + size, all.size()));
	}

	/** The array under that name in the school data. */
	public JsonArray list(String name)
	{
		return school.getAsJsonArray(name);
	}

	/** The first object of the array whose field has that value, or null. */
	public static JsonObject find(JsonArray array, String field, String value)
	{
		for (JsonElement element : array)
		{
			JsonObject object = element.getAsJsonObject();
			if (object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsString().equals(value))
			{
				return object;
			}
		}
		return null;
	}

	/** MD5 of the fields but sign, sorted by name as k=v joined by &, followed by the key; upper-case hex. */
	static String sign(Map<String, String> params, String key)
	{
		StringBuilder source = new StringBuilder();
		for (Map.Entry<String, String> field : new TreeMap<>(params).entrySet())
		{
			if (field.getKey().equals("sign"))
			{
				continue;
			}
			if (source.length() > 0)
			{
				source.append('&');
			}
			source.append(field.getKey()).append('=').append(field.getValue());
		}
		source.append(key);
		try
		{
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(source.toString().getBytes(StandardCharsets.UTF_8)))
			{
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		JsonObject answer;
		String path = exchange.getRequestURI().getPath();
		int at = path.indexOf("/AppFriend/");
		String name = at < 0 ? "" : path.substring(at + "/AppFriend/".length());
		Function<Call, JsonObject> endpoint = endpoints.get(name);
		if ("GET".equals(exchange.getRequestMethod()) && at < 0)
		{
			sendPicture(exchange, path.substring(path.lastIndexOf('/') + 1));
			return;
		}
		Integer failure = failing.get(name);
		if (failure != null)
		{
			if (failure == 0)
			{
				exchange.close();
				return;
			}
			send(exchange, failure, answer(String.valueOf(failure), "failing: " + name));
			return;
		}
		if (!"POST".equals(exchange.getRequestMethod()) || endpoint == null)
		{
			send(exchange, 404, answer("404", "no such call: " + path));
			return;
		}
		Call call;
		try
		{
			call = read(name, exchange);
		}
		catch (RuntimeException e)
		{
			send(exchange, 400, answer("400", "bad request: " + e));
			return;
		}
		String key = signedWithSecret.contains(name) ? APP_SECRET : signKeys.get(call.get("teacherId"));
		if (key == null || !sign(call.params, key).equals(call.get("sign")))
		{
			answer = answer("001", "登录异常,请重新登录");
		}
		else
		{
			synchronized (this)
			{
				answer = endpoint.apply(call);
				if ("00".equals(answer.get("resStatus").getAsString()))
				{
					pictures.putAll(call.files);
				}
			}
		}
		answer.addProperty("resMethod", name);
		System.out.println("SchoolServer: " + name + " " + call.params + (call.files.isEmpty() ? "" : " files " + call.files.keySet()) + " -> " + answer.get("resStatus"));
		send(exchange, 200, answer);
	}

	private Call read(String name, HttpExchange exchange) throws IOException
	{
		byte[] body = readAll(exchange.getRequestBody());
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		Map<String, String> params = new HashMap<>();
		Map<String, byte[]> files = new LinkedHashMap<>();
		if (type.startsWith("multipart/"))
		{
			String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
			String text = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : text.split(java.util.regex.Pattern.quote(boundary)))
			{
				int headerEnd = part.indexOf("\r\n\r\n");
				if (headerEnd < 0)
				{
					continue;
				}
				String headers = part.substring(0, headerEnd);
				String content = part.substring(headerEnd + 4);
				if (content.endsWith("\r\n"))
				{
					content = content.substring(0, content.length() - 2);
				}
				String partName = value(headers, "name");
				String fileName = value(headers, "filename");
				if (fileName != null)
				{
					files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
				}
				else if ("params".equals(partName))
				{
					String json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
					Map<String, String> fields = new Gson().fromJson(json, new TypeToken<Map<String, String>>(){}.getType());
					params.putAll(fields);
				}
			}
		}
		else
		{
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&"))
			{
				if (pair.isEmpty())
				{
					continue;
				}
				int eq = pair.indexOf('=');
				String field = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				params.put(field, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		Call call = new Call(name, params, this);
		call.files.putAll(files);
		return call;
	}

	private static String value(String headers, String attribute)
	{
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attribute + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; )
		{
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** The picture of that file name, or 404 where no call uploaded it and the school data does not name it. */
	private void sendPicture(HttpExchange exchange, String name) throws IOException
	{
		byte[] bytes;
		synchronized (this)
		{
			bytes = pictures.containsKey(name) ? pictures.get(name) : school.toString().contains('"' + name + '"') ? placeholder : null;
		}
		if (bytes == null)
		{
			send(exchange, 404, answer("404", "no such picture: " + name));
			return;
		}
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException
	{
		byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 35003;
		String data = args.length > 1 ? args[1] : "stubs/school.json";
		SchoolServer server = start(port, data);
		System.out.println("SchoolServer: listening on " + server.url() + " (run the app with -Dsunfacet.server=" + server.url() + ")");
	}
}
