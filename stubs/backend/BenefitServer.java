/*
 * Stand-in for the app's backend, which can't be had: a small working replacement on 127.0.0.1
 * (the JDK's HTTP server and Gson). It keeps members, SMS codes, tokens, products, exchanges,
 * daily sign-ins and the points ledger in memory; products and rules are seeded from
 * products.json beside this file. Its SMS gateway is the console: it prints "code for PHONE: NNNNNN".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BenefitServer {
    static final Path DIR = Paths.get("stubs", "backend");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Member {
        String phone;
        String password;
        String userName = "";
        int integration;
        LocalDate signedIn;
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, Member> tokens = new HashMap<>();
    private final HttpServer server;
    private final String base;
    private int nextExchangeId = 1;

    private BenefitServer(int port) throws IOException {
        seed = gson.fromJson(Files.readString(DIR.resolve("products.json")), JsonObject.class);
        seed.getAsJsonArray("products").forEach(p -> products.add(p.getAsJsonObject()));
        base = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BenefitServer start(int port) throws IOException {
        return new BenefitServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("img/")) {
            body = Files.readAllBytes(DIR.resolve(path));
            type = "image/png";
        } else if (path.startsWith("page/")) {
            body = page(path.substring(5)).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Map<String, String> params = params(exchange);
            Object reply;
            synchronized (this) {
                reply = route(path, params, exchange.getRequestHeaders().getFirst("token"));
            }
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String page(String name) {
        String title = Map.of("privacy", "隐私政策", "agreement", "用户协议", "personal", "个人信息收集与使用规则",
                "guide", "App下载").getOrDefault(name, "");
        return title.isEmpty() ? "" : "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>会员PLUS服务的" + title + "。</p></body></html>";
    }

    /** The query, and a form or multipart body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : body.split("--" + Pattern.quote(boundary))) {
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (name.find() && start >= 0) {
                    params.put(name.group(1), part.substring(start + 4).replaceAll("\r\n$", ""));
                }
            }
            body = "";
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private Object route(String path, Map<String, String> p, String token) {
        String phone = p.getOrDefault("phone", "");
        switch (path) {
            case "sms/send":
                if (!phone.matches("1\\d{10}")) {
                    return reply(400, "请输入正确的手机号", null);
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone, code);
                System.out.println("code for " + phone + ": " + code);
                return reply(200, "验证码已发送", null);
            case "sms/verify":
                return codeMatches(p) ? reply(200, "验证成功", null) : reply(400, "验证码错误", null);
            case "user/loginByCode":
                if (!codeMatches(p)) {
                    return reply(400, "验证码错误", null);
                }
                codes.remove(phone);
                return login(members.computeIfAbsent(phone, this::newMember), "登录成功");
            case "user/loginByPassword": {
                Member member = members.get(phone);
                if (member == null || member.password == null || !member.password.equals(p.get("password"))) {
                    return reply(400, "手机号或密码错误", null);
                }
                return login(member, "登录成功");
            }
            case "user/resetPassword": {
                if (!codeMatches(p)) {
                    return reply(400, "验证码错误", null);
                }
                if (p.getOrDefault("password", "").length() < 6) {
                    return reply(400, "新密码至少6位", null);
                }
                codes.remove(phone);
                Member member = members.computeIfAbsent(phone, this::newMember);
                member.password = p.get("password");
                return login(member, "密码已重置");
            }
            default:
                Member member = token == null ? null : tokens.get(token);
                return member == null ? reply(401, "登录已过期，请重新登录", null) : memberRoute(path, p, token, member);
        }
    }

    private boolean codeMatches(Map<String, String> p) {
        String code = codes.get(p.getOrDefault("phone", ""));
        return code != null && code.equals(p.get("code"));
    }

    private Member newMember(String phone) {
        Member member = new Member();
        member.phone = phone;
        member.integration = seed.get("newMemberPoints").getAsInt();
        return member;
    }

    private Map<String, Object> login(Member member, String msg) {
        String token = randomText("0123456789abcdef", 32);
        tokens.put(token, member);
        return reply(200, msg, Map.of("token", token));
    }

    private String randomText(String alphabet, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    private Object memberRoute(String path, Map<String, String> p, String token, Member member) {
        switch (path) {
            case "user/logout":
                tokens.remove(token);
                return reply(200, "已退出登录", null);
            case "user/info":
            case "product/checkExchange":
                return reply(200, "成功", profile(member));
            case "user/editName":
                if (p.getOrDefault("userName", "").trim().isEmpty()) {
                    return reply(400, "用户名不能为空", null);
                }
                member.userName = p.get("userName").trim();
                return reply(200, "修改成功", null);
            case "points/signIn": {
                if (LocalDate.now().equals(member.signedIn)) {
                    return reply(400, "今天已经签到过了", null);
                }
                int points = seed.get("signInPoints").getAsInt();
                member.signedIn = LocalDate.now();
                member.integration += points;
                ledger(member, "每日签到", "+" + points);
                return reply(200, "签到成功", points);
            }
            case "points/details":
                return reply(200, "成功", Map.of("totalIntegral", member.integration, "integralDetailVOS", member.ledger));
            case "product/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject product : products) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (String key : new String[]{"id", "productTitle", "description", "integral", "inventory", "limitNum",
                            "gray", "exchangeType"}) {
                        item.put(key, product.get(key));
                    }
                    item.put("imgUrl", base + "img/product.png");
                    list.add(item);
                }
                return reply(200, "成功", list);
            }
            case "product/exchange":
                return exchange(member, product(p.get("productId")));
            case "exchange/records":
                return reply(200, "成功", member.records);
            case "exchange/center":
            case "exchange/process": {
                Map<String, Object> record = record(member, p.get("exchangeId"), p.get("id"));
                if (record == null) {
                    return reply(404, "兑换记录不存在", null);
                }
                JsonObject product = product(String.valueOf(record.get("id")));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("title", product.get("productTitle").getAsString());
                data.put("url", base + "img/poster.png");
                if (path.equals("exchange/center")) {
                    data.put("exchangeId", record.get("exchangeId"));
                    data.put("exchangeType", 0);
                    data.put("productId", record.get("id"));
                    data.put("name", product.get("name").getAsString());
                    data.put("ruleList", product.get("ruleList"));
                } else {
                    List<String> steps = new ArrayList<>();
                    product.getAsJsonArray("steps").forEach(s -> steps.add(s.getAsString().replace("{base}", base)));
                    data.put("code", record.get("code"));
                    data.put("ruleList", steps.subList(0, Math.min(9, steps.size())));
                }
                return reply(200, "成功", data);
            }
            case "rules/general":
                return reply(200, "成功", Map.of("obtainList", seed.get("obtainList"), "uesRulesList", seed.get("uesRulesList")));
            default:
                return reply(404, "接口不存在", null);
        }
    }

    private Map<String, Object> profile(Member member) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avatar", base + "img/avatar.png");
        data.put("userName", member.userName);
        data.put("hidePhone", member.phone.substring(0, 3) + "****" + member.phone.substring(7));
        data.put("integration", member.integration);
        data.put("gender", "保密");
        data.put("birthday", "");
        data.put("email", "");
        data.put("phone", member.phone);
        return data;
    }

    private JsonObject product(String id) {
        for (JsonObject product : products) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** The record with this exchangeId; without one (0 or missing), the member's latest of product id. */
    private static Map<String, Object> record(Member member, String exchangeId, String id) {
        boolean latest = exchangeId == null || exchangeId.equals("0");
        for (Map<String, Object> record : member.records) {
            if (String.valueOf(record.get(latest ? "id" : "exchangeId")).equals(latest ? id : exchangeId)) {
                return record;
            }
        }
        return null;
    }

    private Object exchange(Member member, JsonObject product) {
        if (product == null) {
            return reply(404, "商品不存在", null);
        }
        int id = product.get("id").getAsInt();
        int integral = product.get("integral").getAsInt();
        int limit = product.get("limitNum").getAsInt();
        if (product.get("gray").getAsInt() == 1) {
            return reply(400, "该商品暂不可兑换", null);
        }
        if (product.get("inventory").getAsInt() <= 0) {
            return reply(400, "商品已兑完", null);
        }
        if (limit > 0 && member.records.stream().filter(r -> r.get("id").equals(id)).count() >= limit) {
            return reply(400, "该商品限量" + limit + "件，您已兑换过了", null);
        }
        if (member.integration < integral) {
            return reply(2000, "积分不足", null);
        }
        member.integration -= integral;
        product.addProperty("inventory", product.get("inventory").getAsInt() - 1);
        String title = product.get("productTitle").getAsString();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("exchangeId", nextExchangeId++);
        record.put("id", id);
        record.put("productTitle", title);
        record.put("imgUrl", base + "img/product.png");
        record.put("integral", integral);
        record.put("exchangeType", product.get("exchangeType").getAsInt());
        record.put("exchangeTime", LocalDateTime.now().format(TIME));
        if (product.get("exchangeType").getAsInt() == 1) {
            record.put("code", randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8));
        }
        member.records.add(0, record);
        ledger(member, "兑换" + title, "-" + integral);
        return reply(200, "兑换成功", null);
    }

    private static void ledger(Member member, String description, String integral) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("description", description);
        line.put("createTime", LocalDateTime.now().format(TIME));
        line.put("integral", integral);
        member.ledger.add(0, line);
    }
}
