// Stands in for the app's backend: answers the /offer/... paths from in-memory state seeded from stubs/backend-data.json.
package com.dordezo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. Replies use the app's envelope: code 0 on success, code 1 with ecode and
 * emsg on an error. Protected calls find the broker by the token that login issued.
 */
public final class BackendServer {
    private static final Pattern RELATIVE_TIME = Pattern.compile("([+-])(\\d+)([dh])(?: (\\d\\d):(\\d\\d))?");
    private static final String[] SETTINGS = {"wifi", "computerDesk", "heater", "oven", "microwave", "bed",
            "wardrobe", "air-condition", "sofa", "freezer", "washer", "desk", "tv", "diningTable"};

    private final int requestedPort;
    private HttpServer server;
    private JSONObject data;
    private File filesDir;
    private int pageSize;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    /** An error answered as code 1 with ecode and emsg. */
    private static final class Failure extends RuntimeException {
        final String ecode;

        Failure(String ecode, String emsg) {
            super(emsg);
            this.ecode = ecode;
        }
    }

    public BackendServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        backend.start();
        System.out.println("backend stand-in at " + backend.baseUrl());
    }

    public synchronized void start() throws IOException {
        File dataFile = new File(System.getProperty("hzf.backend.data", "stubs/backend-data.json"));
        try {
            data = (JSONObject) resolveTimes(new JSONObject(
                    new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("bad seed data " + dataFile, e);
        }
        filesDir = new File(dataFile.getAbsoluteFile().getParentFile(), "backend-files");
        pageSize = data.optInt("pageSize", 10);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The SMS gateway: the last code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The last location the broker with this phone reported through service/gis, or null. */
    public synchronized JSONObject lastLocation(String phone) {
        JSONObject broker = brokerByPhone(phone);
        return broker == null ? null : broker.optJSONObject("location");
    }

    /** Empties the recommended apps, as when the service lists none any more. */
    public synchronized void clearApps() throws JSONException {
        data.put("apps", new JSONObject().put("other", new JSONArray()).put("hi", new JSONArray()));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            Request r = Request.read(exchange);
            if (r.path.contains("/uploads/")) {
                serveFile(exchange, r.path.substring(r.path.lastIndexOf('/') + 1));
                return;
            }
            if (r.path.equals("/staticimage")) {
                serveFile(exchange, "map.png");
                return;
            }
            if (r.path.equals("/invite")) {
                JSONObject broker = brokerById(r.get("uid"));
                String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>"
                        + (broker == null ? "" : broker.optString("name")) + " 邀请您加入</h3></body></html>";
                send(exchange, broker == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject reply;
            try {
                reply = route(r);
            } catch (Failure f) {
                reply = new JSONObject().put("code", 1).put("ecode", f.ecode).put("emsg", f.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JSONObject route(Request r) throws JSONException {
        String action = r.path.startsWith("/offer/") ? r.path.substring("/offer/".length()) : r.path;
        switch (action) {
            case "user/login": {
                JSONObject broker = brokerByPhone(r.get("phone"));
                if (broker == null || !broker.optString("pwd").equals(r.get("pwd"))) {
                    throw new Failure("pwd.error", "手机号或密码错误");
                }
                return signedIn(r, broker);
            }
            case "user/quickLogin": {
                JSONObject broker = existing(r.get("phone"));
                useCode(r.get("phone"), r.get("captcha"));
                return signedIn(r, broker);
            }
            case "user/getCode":
                sendCode(r.get("phone"));
                return ok();
            case "user/checkPhone":
                if (r.get("type").equals("reg") && brokerByPhone(r.get("phone")) != null) {
                    throw new Failure("user.exist", "该手机号已经注册");
                }
                if (r.get("type").equals("find")) {
                    existing(r.get("phone"));
                }
                sendCode(r.get("phone"));
                return ok();
            case "user/checkCaptcha":
                checkCode(r.get("phone"), r.get("captcha"));
                return ok();
            case "user/reg": {
                if (brokerByPhone(r.get("phone")) != null) {
                    throw new Failure("user.exist", "该手机号已经注册");
                }
                required(r.get("pwd"), "请输入密码");
                useCode(r.get("phone"), r.get("captcha"));
                JSONObject broker = new JSONObject().put("id", nextId()).put("phone", r.get("phone"))
                        .put("pwd", r.get("pwd")).put("auth", "0").put("account", new JSONObject().put("balance", "0"));
                data.getJSONArray("brokers").put(broker);
                return ok();
            }
            case "user/findPwd": {
                JSONObject broker = existing(r.get("phone"));
                required(r.get("pwdNew"), "请输入新密码");
                useCode(r.get("phone"), r.get("captcha"));
                broker.put("pwd", r.get("pwdNew"));
                tokens.values().removeIf(broker.optString("phone")::equals);
                return signedIn(r, broker);
            }
            case "user/changePwd": {
                JSONObject broker = broker(r);
                if (!broker.optString("phone").equals(r.get("phone"))) {
                    throw new Failure("phone.error", "手机号与当前账号不符");
                }
                required(r.get("pwdNew"), "请输入新密码");
                useCode(r.get("phone"), r.get("captcha"));
                broker.put("pwd", r.get("pwdNew"));
                tokens.values().removeIf(broker.optString("phone")::equals);
                return signedIn(r, broker);
            }
            case "user/getOfferInfo":
                return ok().put("offerInfo", offerInfo(r, broker(r), null));
            case "user/completePersonInfo": {
                JSONObject broker = broker(r);
                for (String key : new String[]{"name", "gender", "certType", "certNum", "intro"}) {
                    if (r.params.containsKey(key)) {
                        broker.put(key, key.equals("gender") && r.get(key).equals("0") ? "" : r.get(key));
                    }
                }
                return ok();
            }
            case "user/uploadIcon":
            case "user/uploadCredPic": {
                JSONObject broker = broker(r);
                String field = r.files.containsKey("UploadForm[fileToUpload]") ? "UploadForm[fileToUpload]"
                        : r.files.isEmpty() ? null : r.files.keySet().iterator().next();
                if (field == null || r.files.get(field).length == 0) {
                    throw new Failure("file.empty", "请选择要上传的图片");
                }
                String fileName = r.fileNames.get(field);
                String name = "u" + nextId() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg");
                uploads.put(name, r.files.get(field));
                String path = "/uploads/mobi/mid/" + name;
                broker.put(action.equals("user/uploadIcon") ? "icon" : r.get("type").equals("back") ? "backImg" : "certImgUrl", path);
                return ok().put("url", r.base + path);
            }
            case "main/index": {
                JSONObject broker = broker(r);
                JSONObject offer = new JSONObject().put("auth", broker.optString("auth"))
                        .put("icon", url(r, broker.optString("icon"))).put("name", broker.optString("name"));
                JSONArray banners = new JSONArray();
                for (JSONObject banner : list(data.getJSONArray("banners"))) {
                    banners.put(urls(r, copy(banner), "imgUrl", "jumpUrl", "share_img"));
                }
                return ok().put("info", new JSONObject()
                        .put("agencyNum", String.valueOf(arr(broker, "focus").length()))
                        .put("myDealNum", String.valueOf(arr(broker, "deals").length()))
                        .put("offer", offer).put("activity", banners));
            }
            case "customer/new-item-monitor": {
                int customers = 0, appoints = 0, calls = 0;
                for (JSONObject c : list(arr(broker(r), "customers"))) {
                    customers += c.optString("isNew").equals("1") ? 1 : 0;
                    appoints += countNew(arr(c, "appointments"));
                    calls += countNew(arr(c, "calls"));
                }
                return ok().put("monitorResult", new JSONObject().put("newCustomer", String.valueOf(customers))
                        .put("newAppoint", String.valueOf(appoints)).put("newCall", String.valueOf(calls))
                        .put("haveNew", customers + appoints + calls > 0 ? "1" : "0"));
            }
            case "customer/new-customer":
                return customers(r);
            case "customer/create-customer":
            case "customer/update-customer":
                return saveCustomer(r, action.equals("customer/create-customer"));
            case "customer/follow-list": {
                JSONObject customer = customerBy(broker(r), "mobile", r.get("mobile"));
                JSONArray rows = new JSONArray();
                for (JSONObject follow : page(r, sorted(arr(customer, "follows"), "createTime"), "暂无跟进记录")) {
                    rows.put(follow);
                }
                return ok().put("followInfo", rows);
            }
            case "customer/add-follow": {
                JSONObject broker = broker(r);
                JSONObject customer = customerBy(broker, "mobile", r.get("mobile"));
                required(r.get("note"), "请填写跟进内容");
                arr(customer, "follows").put(new JSONObject().put("createTime", now())
                        .put("note", r.get("note")).put("esName", broker.optString("name", broker.optString("phone"))));
                // A customer stays new (the list loads page 1 twice on opening) until the broker follows up.
                customer.put("isNew", "0");
                return ok();
            }
            case "customer/get-appointment-info": {
                JSONObject customer = customerBy(broker(r), "id", r.get("id"));
                JSONArray rows = new JSONArray();
                for (JSONObject a : page(r, sorted(arr(customer, "appointments"), "submit_time"), "暂无预约记录")) {
                    JSONObject house = findHouse(a.optString("sellId"), a.optString("roomId"));
                    rows.put(new JSONObject().put("id", a.optString("id")).put("isNew", a.optString("isNew"))
                            .put("gender", genderText(customer.optString("gender"))).put("mobile", customer.optString("mobile"))
                            .put("age", customer.optString("age")).put("community_name", house.optString("communityName"))
                            .put("entire_rent", rentText(house.optString("entire"))).put("area", house.optString("area"))
                            .put("price", house.optString("rentPrice")).put("house_sell_id", a.optString("sellId"))
                            .put("roomId", a.optString("roomId")).put("appoint_time", a.optString("appoint_time"))
                            .put("submit_time", a.optString("submit_time"))
                            .put("deposit_period", a.optString("deposit_period")).put("msg", a.optString("msg")));
                    a.put("isNew", "0");
                }
                return ok().put("appoint_info", rows);
            }
            case "customer/call-list": {
                JSONObject customer = customerBy(broker(r), "id", r.get("id"));
                JSONArray rows = new JSONArray();
                for (JSONObject call : page(r, sorted(arr(customer, "calls"), "callTime"), "暂无通话记录")) {
                    rows.put(copy(call).put("mobile", customer.optString("mobile")));
                    call.put("isNew", "0");
                }
                return ok().put("callInfo", rows);
            }
            case "reward/list":
                return houses(r);
            case "reward/focusList": {
                JSONObject broker = broker(r);
                JSONArray focus = arr(broker, "focus");
                List<JSONObject> houses = new ArrayList<>();
                for (int i = focus.length() - 1; i >= 0; i--) {
                    String[] key = focus.getString(i).split("\\|", -1);
                    houses.add(findHouse(key[0], key[1]));
                }
                JSONArray rows = new JSONArray();
                for (JSONObject house : page(r, houses, null)) {
                    rows.put(listItem(broker, house));
                }
                return ok().put("total", focus.length()).put("data", rows);
            }
            case "reward/focus":
            case "reward/delFocus": {
                JSONObject broker = broker(r);
                JSONObject house = findHouse(r.get("sellId"), r.get("roomId"));
                JSONArray focus = arr(broker, "focus");
                int at = indexOf(focus, focusKey(house));
                boolean add = action.equals("reward/focus");
                if (add && at >= 0) {
                    throw new Failure("focus.exist", "您已代理该房源");
                } else if (add && !house.optString("status").equals("2")) {
                    throw new Failure("house.unavailable", "该房源暂不可代理");
                } else if (!add && at < 0) {
                    throw new Failure("focus.notExist", "您未代理该房源");
                }
                if (add) {
                    focus.put(focusKey(house));
                } else {
                    focus.remove(at);
                }
                int count = house.optInt("focusCount") + (add ? 1 : -1);
                house.put("focusCount", String.valueOf(count));
                return ok().put("focusCount", count);
            }
            case "search/getHouseDetail":
                return houseDetail(r, broker(r), findHouse(r.get("sellId"), r.get("roomId")));
            case "find/getDistrictDic": {
                JSONArray docs = new JSONArray().put(new JSONObject().put("dic_id", "").put("dic_name", "不限").put("biz", new JSONArray()));
                for (JSONObject district : list(data.getJSONArray("districts"))) {
                    JSONArray biz = new JSONArray().put(new JSONObject().put("biz_id", "").put("biz_name", "全部"));
                    for (JSONObject b : list(district.getJSONArray("biz"))) {
                        biz.put(new JSONObject().put("biz_id", b.optString("id")).put("biz_name", b.optString("name")));
                    }
                    docs.put(new JSONObject().put("dic_id", district.optString("id")).put("dic_name", district.optString("name")).put("biz", biz));
                }
                return ok().put("docs", docs);
            }
            case "account/getAccountInfo": {
                JSONObject broker = broker(r);
                JSONObject account = broker.getJSONObject("account");
                boolean approved = broker.optString("auth").equals("2");
                int balance = account.optInt("balance");
                int cards = arr(account, "cards").length();
                JSONObject reply = ok().put("cards", cards(account)).put("accountInfo", new JSONObject()
                        .put("profileApproved", approved).put("amount", String.valueOf(balance))
                        .put("canDraw", approved && balance > 0).put("cardNum", cards));
                return approved ? reply : reply.put("tip", "您的个人信息尚未认证，认证通过后才能提现.");
            }
            case "account/bill":
                return bills(broker(r).getJSONObject("account"));
            case "account/getAllCards":
            case "account/delCard": {
                JSONObject account = broker(r).getJSONObject("account");
                if (action.equals("account/delCard")) {
                    JSONArray cards = arr(account, "cards");
                    JSONObject card = cardById(account, r.get("cardId"));
                    cards.remove(indexOf(cards, card));
                    if (card.optBoolean("main") && cards.length() > 0) {
                        cards.getJSONObject(0).put("main", true);
                    }
                }
                return ok().put("cards", cards(account));
            }
            case "account/cardInfo": {
                broker(r);
                JSONObject bank = bankOf(r.get("cardNo"));
                return ok().put("docs", new JSONArray().put(new JSONObject().put("bankId", bank.optString("bankId"))
                        .put("bankName", bank.optString("bankName")).put("cardName", bank.optString("cardName"))
                        .put("type", bank.optString("type")).put("needBranch", String.valueOf(bank.optBoolean("needBranch")))));
            }
            case "account/getCode":
                sendCode(broker(r).optString("phone"));
                return ok();
            case "account/addCard": {
                JSONObject broker = broker(r);
                String cardNo = r.get("cardNo").replace(" ", "");
                JSONObject bank = bankOf(cardNo);
                JSONArray cards = arr(broker.getJSONObject("account"), "cards");
                for (JSONObject card : list(cards)) {
                    if (card.optString("cardNo").equals(cardNo)) {
                        throw new Failure("card.exist", "该银行卡已绑定");
                    }
                }
                if (bank.optBoolean("needBranch")) {
                    required(r.get("branchName"), "请填写开户支行");
                }
                useCode(broker.optString("phone"), r.get("captcha"));
                cards.put(new JSONObject().put("id", nextId()).put("cardNo", cardNo).put("bankId", bank.optString("bankId"))
                        .put("bankName", r.get("bankName").isEmpty() ? bank.optString("bankName") : r.get("bankName"))
                        .put("type", bank.optString("type")).put("branchName", r.get("branchName")).put("main", cards.length() == 0));
                return ok();
            }
            case "account/draw": {
                JSONObject broker = broker(r);
                JSONObject account = broker.getJSONObject("account");
                JSONObject card = cardById(account, r.get("cardId"));
                int amount = r.get("amount").matches("\\d{1,9}") ? Integer.parseInt(r.get("amount")) : 0;
                int balance = account.optInt("balance");
                if (!broker.optString("auth").equals("2")) {
                    throw new Failure("profile.unapproved", "个人信息未认证");
                } else if (amount <= 0) {
                    throw new Failure("amount.invalid", "请输入正确的提现金额");
                } else if (amount > balance) {
                    throw new Failure("amount.exceed", "提现金额超过账户余额");
                }
                account.put("balance", String.valueOf(balance - amount));
                String cardNo = card.optString("cardNo");
                arr(account, "bills").put(new JSONObject().put("id", nextId()).put("type", "提现").put("time", now())
                        .put("address", card.optString("bankName") + " 尾号" + cardNo.substring(cardNo.length() - 4))
                        .put("money", "-" + amount));
                return ok().put("amount", String.valueOf(balance - amount));
            }
            case "contract/contractList": {
                JSONObject broker = broker(r);
                List<JSONObject> deals = new ArrayList<>();
                for (JSONObject deal : sorted(arr(broker, "deals"), "creationDate")) {
                    if (r.get("status").isEmpty() || deal.optString("status").equals(r.get("status"))) {
                        deals.add(deal);
                    }
                }
                JSONArray rows = new JSONArray();
                for (JSONObject deal : page(r, deals, null)) {
                    JSONObject customer = find(broker.optJSONArray("customers"), "name", deal.optString("customerName"));
                    rows.put(copy(deal).put("contractStatus", data.getJSONObject("dealStatus").optString(deal.optString("status")))
                            .put("customerPhone", customer == null ? "" : customer.optString("mobile")));
                }
                return ok().put("sign", deals.isEmpty() ? 1 : 0).put("list", rows);
            }
            case "service/newsList": {
                JSONArray rows = new JSONArray();
                for (JSONObject news : page(r, sorted(arr(broker(r), "messages"), "time"), null)) {
                    rows.put(urls(r, copy(news), "href"));
                }
                return ok().put("list", rows);
            }
            case "service/LookNews": {
                JSONObject broker = existing(r.get("phone"));
                for (JSONObject news : list(arr(broker, "messages"))) {
                    if (news.optString("id").equals(r.get("newsId"))) {
                        news.put("lookstatus", "1");
                        return ok();
                    }
                }
                throw new Failure("news.notExist", "消息不存在");
            }
            case "service/recommendApp": {
                JSONObject info = new JSONObject();
                for (String group : new String[]{"other", "hi"}) {
                    JSONArray apps = new JSONArray();
                    for (JSONObject app : page(r, list(data.getJSONObject("apps").getJSONArray(group)), null)) {
                        apps.put(urls(r, copy(app), "logo", "url"));
                    }
                    info.put(group, apps);
                }
                return ok().put("info", info);
            }
            case "service/getUrl":
                return ok().put("url", r.base + "/invite?uid=" + broker(r).optString("id") + "&platform=" + r.get("platform"));
            case "service/gis":
                broker(r).put("location", new JSONObject().put("latitude", r.get("latitude"))
                        .put("longitude", r.get("longitude")).put("addr", r.get("addr")).put("time", now()));
                return ok();
            case "service/updateApp": {
                JSONObject version = data.getJSONObject("version");
                String updateType = compareVersions(version.optString("versionName"), r.get("versionName")) <= 0 ? "2"
                        : compareVersions(version.optString("minVersion"), r.get("versionName")) > 0 ? "1" : "0";
                return ok().put("updateType", updateType).put("newVersion", version.optString("versionName"))
                        .put("versionCode", version.optInt("versionCode")).put("updateContent", version.optString("content"))
                        .put("apkUrl", r.base + "/uploads/" + version.optString("apk"));
            }
            default:
                throw new Failure("path.unknown", "未知的接口: " + r.path);
        }
    }

    // ---- users and the SMS gateway

    private JSONObject signedIn(Request r, JSONObject broker) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, broker.optString("phone"));
        return ok().put("offerInfo", offerInfo(r, broker, token));
    }

    private JSONObject offerInfo(Request r, JSONObject broker, String token) throws JSONException {
        JSONObject info = new JSONObject();
        for (String key : new String[]{"id", "name", "auth", "gender", "certNum", "intro", "phone"}) {
            info.put(key, broker.optString(key));
        }
        info.put("icon", url(r, broker.optString("icon"))).put("certImgUrl", url(r, broker.optString("certImgUrl")))
                .put("backImg", url(r, broker.optString("backImg")));
        return token == null ? info : info.put("token", token);
    }

    private JSONObject broker(Request r) {
        String phone = tokens.get(r.get("token"));
        if (phone == null) {
            throw new Failure("token.invalid", "登录已失效，请重新登录");
        }
        return brokerByPhone(phone);
    }

    private JSONObject existing(String phone) {
        JSONObject broker = brokerByPhone(phone);
        if (broker == null) {
            throw new Failure("user.notExist", "该手机号尚未注册");
        }
        return broker;
    }

    private JSONObject brokerByPhone(String phone) {
        return find(data.optJSONArray("brokers"), "phone", phone);
    }

    private JSONObject brokerById(String id) {
        return find(data.optJSONArray("brokers"), "id", id);
    }

    private void sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("phone.invalid", "请输入正确的手机号");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        // The code is printed rather than texted to the phone, so a test reads it through
        // lastCode.
        System.out.println("[sms] " + phone + ": " + code);
    }

    private void checkCode(String phone, String captcha) {
        if (captcha.isEmpty() || !captcha.equals(codes.get(phone))) {
            throw new Failure("captcha.error", "验证码错误");
        }
    }

    private void useCode(String phone, String captcha) {
        checkCode(phone, captcha);
        codes.remove(phone);
    }

    // ---- customers

    private JSONObject customers(Request r) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : sorted(arr(broker(r), "customers"), "createTime")) {
            if (c.optString("name").contains(r.get("name")) && c.optString("mobile").contains(r.get("mobile"))) {
                found.add(c);
            }
        }
        boolean search = !r.get("name").isEmpty() || !r.get("mobile").isEmpty();
        JSONArray rows = new JSONArray();
        for (JSONObject c : page(r, found, search ? "没有找到符合条件的客户" : "暂无客户")) {
            JSONArray addr = arr(c, "hopeAddr");
            StringBuilder address = new StringBuilder();
            for (int i = 0; i < addr.length(); i++) {
                // Joined as the app joins hopeAddr itself: the edit screen splits it again on ",\n".
                address.append(i == 0 ? "" : ",\n").append(addr.getString(i));
            }
            JSONArray tags = new JSONArray();
            for (String tag : c.optString("tags").split("[,，\\s]+")) {
                if (!tag.isEmpty()) {
                    tags.put(tag);
                }
            }
            String min = c.optString("hope_price_min"), max = c.optString("hope_price_max");
            long hoursLeft = data.optInt("protectHours", 168) - (new Date().getTime() - time(c.optString("createTime"))) / 3600000L;
            JSONArray follows = arr(c, "follows");
            rows.put(new JSONObject().put("id", c.optString("id")).put("name", c.optString("name"))
                    .put("gender", genderText(c.optString("gender"))).put("age", c.optString("age"))
                    .put("mobile", c.optString("mobile")).put("job", c.optString("job")).put("tags", tags)
                    .put("hope_price_min", min).put("hope_price_max", max)
                    .put("hopePrice", min.isEmpty() && max.isEmpty() ? "不限" : max.isEmpty() ? min + "元以上"
                            : min.isEmpty() ? max + "元以下" : min + "-" + max + "元")
                    .put("hopeAddr", addr).put("hopeAddress", address.toString())
                    .put("entireRent", rentText(c.optString("entire_rent")))
                    .put("title", c.optString("name") + "求租" + (addr.length() > 0 ? addr.getString(0) : ""))
                    .put("status", follows.length() > 0 ? "跟进中" : "待跟进").put("isNew", c.optString("isNew"))
                    .put("createTime", c.optString("createTime")).put("src", c.optString("src"))
                    .put("rmTime", String.valueOf(Math.max(0, hoursLeft))).put("avatar", url(r, c.optString("avatar")))
                    .put("appointmentNums", String.valueOf(arr(c, "appointments").length()))
                    .put("callNums", String.valueOf(arr(c, "calls").length()))
                    .put("followNums", String.valueOf(follows.length()))
                    .put("appointNew", countNew(arr(c, "appointments")) > 0 ? "1" : "0")
                    .put("callNew", countNew(arr(c, "calls")) > 0 ? "1" : "0"));
        }
        return ok().put("newCustomer", rows);
    }

    private JSONObject saveCustomer(Request r, boolean create) throws JSONException {
        JSONObject broker = broker(r);
        JSONObject customer;
        if (create) {
            required(r.get("name"), "请填写客户姓名");
            required(r.get("mobile"), "请填写客户电话");
            required(r.get("gender"), "请选择客户性别");
            if (find(arr(broker, "customers"), "mobile", r.get("mobile")) != null) {
                throw new Failure("customer.exist", "该客户已存在");
            }
            customer = new JSONObject().put("id", nextId()).put("mobile", r.get("mobile")).put("isNew", "1")
                    .put("src", "经纪人录入").put("createTime", now()).put("hopeAddr", new JSONArray())
                    .put("appointments", new JSONArray()).put("calls", new JSONArray()).put("follows", new JSONArray());
            arr(broker, "customers").put(customer);
        } else {
            customer = customerBy(broker, "id", r.get("id"));
        }
        for (String key : new String[]{"name", "gender", "age", "job", "tags", "entire_rent", "hope_price_min", "hope_price_max"}) {
            if (r.params.containsKey(key)) {
                customer.put(key, r.get(key));
            }
        }
        if (r.params.containsKey("hope_addr")) {
            JSONObject given = new JSONObject(r.get("hope_addr"));
            JSONArray addr = new JSONArray();
            for (String key : new String[]{"0", "1", "2"}) {
                if (!given.optString(key).trim().isEmpty()) {
                    addr.put(given.optString(key).trim());
                }
            }
            customer.put("hopeAddr", addr);
        }
        return ok();
    }

    private JSONObject customerBy(JSONObject broker, String key, String value) {
        JSONObject customer = find(broker.optJSONArray("customers"), key, value);
        if (customer == null) {
            throw new Failure("customer.notExist", "客户不存在");
        }
        return customer;
    }

    /** A list in the state; a seed row may leave an empty one out. */
    private static JSONArray arr(JSONObject o, String key) throws JSONException {
        JSONArray rows = o.optJSONArray(key);
        if (rows == null) {
            rows = new JSONArray();
            o.put(key, rows);
        }
        return rows;
    }

    private static int countNew(JSONArray rows) {
        int count = 0;
        for (JSONObject row : list(rows)) {
            count += row.optString("isNew").equals("1") ? 1 : 0;
        }
        return count;
    }

    // ---- houses

    private JSONObject houses(Request r) throws JSONException {
        JSONObject broker = broker(r);
        String status = r.get("status").isEmpty() ? "2" : r.get("status");
        String entire = r.get("entire");
        double min = number(r.get("priceMin")), max = number(r.get("priceMax"));
        JSONObject district = named(data.getJSONArray("districts"), r.get("district"));
        JSONObject biz = null;
        for (JSONObject d : list(data.getJSONArray("districts"))) {
            biz = biz == null ? named(d.getJSONArray("biz"), r.get("biz")) : biz;
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject h : sorted(data.getJSONArray("houses"), "creationDate")) {
            double rent = number(h.optString("rentPrice"));
            if (h.optString("status").equals(status)
                    && (entire.isEmpty() || h.optString("entire").equals(entire) || h.optString("entire").equals("2"))
                    && rent >= min && (max <= 0 || rent <= max)
                    && (r.get("district").isEmpty() || district != null && district.optString("id").equals(h.optString("district")))
                    && (r.get("biz").isEmpty() || biz != null && biz.optString("id").equals(h.optString("biz")))) {
                found.add(h);
            }
        }
        if (!r.get("order").isEmpty()) {
            final int sign = r.get("order").equals("asc") ? 1 : -1;
            Collections.sort(found, (a, b) -> sign * Double.compare(number(a.optString("reward")), number(b.optString("reward"))));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject h : page(r, found, null)) {
            rows.put(listItem(broker, h));
        }
        return ok().put("total", found.size()).put("data", rows);
    }

    private JSONObject listItem(JSONObject broker, JSONObject h) throws JSONException {
        JSONObject item = new JSONObject();
        for (String key : new String[]{"sellId", "roomId", "rewardId", "creationDate", "title", "rentPrice", "entire",
                "fitmentType", "area", "orientations", "endDate", "status", "serviceFee", "focusCount"}) {
            item.put(key, h.optString(key));
        }
        return item.put("price", h.optString("reward")).put("firstPic", h.getJSONArray("imgs").optString(0))
                .put("statusStr", data.getJSONObject("houseStatus").optString(h.optString("status")))
                .put("isMark", indexOf(arr(broker, "focus"), focusKey(h)) >= 0 ? 1 : 0);
    }

    private JSONObject houseDetail(Request r, JSONObject broker, JSONObject h) throws JSONException {
        JSONObject d = copy(data.getJSONObject("houseDefaults"));
        for (Iterator<String> keys = h.keys(); keys.hasNext(); ) {
            String key = keys.next();
            d.put(key, h.get(key));
        }
        JSONObject district = named(data.getJSONArray("districts"), h.optString("district"));
        JSONObject biz = district == null ? null : named(district.getJSONArray("biz"), h.optString("biz"));
        JSONArray others = new JSONArray();
        for (JSONObject room : list(data.getJSONArray("houses"))) {
            if (room.optString("sellId").equals(h.optString("sellId")) && !room.optString("roomId").equals(h.optString("roomId"))) {
                others.put(new JSONObject().put("sellId", room.optString("sellId")).put("roomId", room.optString("roomId"))
                        .put("roomName", room.optString("room")).put("roomPrice", room.optString("rentPrice"))
                        .put("roomInfo", room.optString("area") + "㎡ " + room.optString("orientations"))
                        .put("imagePath", room.getJSONArray("imgs").optString(0))
                        .put("forRent", room.optString("status").equals("2")));
            }
        }
        d.put("price", h.optString("rentPrice")).put("bonus", h.optString("reward")).put("orentation", h.optString("orientations"))
                .put("entireRent", h.optString("entire")).put("offerId", broker.optString("id"))
                .put("position", (district == null ? "" : district.optString("name")) + " " + (biz == null ? "" : biz.optString("name")))
                .put("gender", d.optInt("gender")).put("status", h.optInt("status")).put("focusCount", h.optInt("focusCount"))
                .put("isMark", indexOf(arr(broker, "focus"), focusKey(h)) >= 0 ? 1 : 0)
                .put("canNotRent", !h.optString("status").equals("2")).put("icons", url(r, d.optString("icons")))
                .put("roomSettings", settings(h.optJSONArray("roomSet"))).put("houseSettings", settings(h.optJSONArray("houseSet")))
                .put("referHouse", others).put("code", 0);
        d.remove("roomSet");
        d.remove("houseSet");
        return d;
    }

    private static JSONObject settings(JSONArray present) throws JSONException {
        JSONObject settings = new JSONObject();
        for (String key : SETTINGS) {
            settings.put(key, present != null && indexOf(present, key) >= 0 ? "1" : "0");
        }
        return settings;
    }

    private JSONObject findHouse(String sellId, String roomId) {
        JSONObject fallback = null;
        for (JSONObject h : list(data.optJSONArray("houses"))) {
            if (h.optString("sellId").equals(sellId)) {
                if (h.optString("roomId").equals(roomId)) {
                    return h;
                }
                fallback = fallback == null && roomId.isEmpty() ? h : fallback;
            }
        }
        if (fallback == null) {
            throw new Failure("house.notExist", "房源不存在");
        }
        return fallback;
    }

    private static String focusKey(JSONObject house) {
        return house.optString("sellId") + "|" + house.optString("roomId");
    }

    // ---- account

    private JSONArray cards(JSONObject account) throws JSONException {
        JSONArray cards = new JSONArray();
        for (JSONObject card : list(arr(account, "cards"))) {
            String no = card.optString("cardNo");
            String masked = no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4);
            boolean main = card.optBoolean("main");
            cards.put(new JSONObject().put("id", card.optString("id")).put("cardId", card.optString("id"))
                    .put("bankName", card.optString("bankName")).put("bankType", card.optString("type"))
                    .put("bankNum", masked).put("bankNumber", masked).put("branchName", card.optString("branchName"))
                    .put("isMainCard", String.valueOf(main)).put("defaultFlag", String.valueOf(main)));
        }
        return cards;
    }

    private JSONObject cardById(JSONObject account, String id) {
        JSONObject card = find(account.optJSONArray("cards"), "id", id);
        if (card == null) {
            throw new Failure("card.notExist", "银行卡不存在");
        }
        return card;
    }

    private JSONObject bankOf(String cardNo) {
        if (!cardNo.matches("\\d{12,19}")) {
            throw new Failure("card.invalid", "请输入正确的银行卡号");
        }
        JSONObject best = null;
        for (JSONObject bank : list(data.optJSONArray("banks"))) {
            String prefix = bank.optString("prefix");
            if (cardNo.startsWith(prefix) && (best == null || prefix.length() > best.optString("prefix").length())) {
                best = bank;
            }
        }
        if (best == null) {
            throw new Failure("card.unsupported", "暂不支持该银行的卡");
        }
        return best;
    }

    private JSONObject bills(JSONObject account) throws JSONException {
        JSONArray months = new JSONArray();
        JSONArray rows = null;
        String month = null;
        for (JSONObject bill : sorted(arr(account, "bills"), "time")) {
            String billMonth = new SimpleDateFormat("yyyy年MM月").format(new Date(time(bill.optString("time"))));
            if (!billMonth.equals(month)) {
                month = billMonth;
                rows = new JSONArray();
                months.put(new JSONObject().put("month", month).put("list", rows));
            }
            String money = bill.optString("money");
            boolean income = !money.startsWith("-");
            rows.put(new JSONObject().put("itemId", bill.optString("id")).put("accountType", bill.optString("type"))
                    .put("houseAddress", bill.optString("address")).put("accountDate", bill.optString("time"))
                    .put("showStyle", income ? "收入" : "支出").put("showMoney", income ? "+" + money : money));
        }
        if (months.length() == 0) {
            throw new Failure("list.empty", "暂无账单记录");
        }
        return ok().put("bills", months);
    }

    // ---- helpers

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", 0);
    }

    private static void required(String value, String emsg) {
        if (value.isEmpty()) {
            throw new Failure("param.empty", emsg);
        }
    }

    private int nextId() throws JSONException {
        int id = data.optInt("nextId", 1000);
        data.put("nextId", id + 1);
        return id;
    }

    /** One page of rows by the p param; an empty first page is an error when emptyMessage is given. */
    private <T> List<T> page(Request r, List<T> all, String emptyMessage) {
        int p = r.get("p").matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(r.get("p"))) : 1;
        if (p == 1 && all.isEmpty() && emptyMessage != null) {
            throw new Failure("list.empty", emptyMessage);
        }
        int from = (p - 1) * pageSize;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** Rows newest first by a time key; for equal keys the later row comes first. */
    private static List<JSONObject> sorted(JSONArray rows, String key) {
        List<JSONObject> list = list(rows);
        Collections.reverse(list);
        Collections.sort(list, (a, b) -> b.optString(key).compareTo(a.optString(key)));
        return list;
    }

    private static List<JSONObject> list(JSONArray rows) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            list.add(rows.optJSONObject(i));
        }
        return list;
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (JSONObject row : list(rows)) {
            if (row.optString(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The row whose id or name is the given value. */
    private static JSONObject named(JSONArray rows, String value) {
        JSONObject row = find(rows, "id", value);
        return row != null ? row : find(rows, "name", value);
    }

    private static int indexOf(JSONArray rows, Object value) {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.opt(i) == value || String.valueOf(rows.opt(i)).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    private static String url(Request r, String path) {
        return path.startsWith("/") ? r.base + path : path;
    }

    private static JSONObject urls(Request r, JSONObject o, String... keys) throws JSONException {
        for (String key : keys) {
            o.put(key, url(r, o.optString(key)));
        }
        return o;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String genderText(String gender) {
        return gender.equals("1") ? "男" : gender.equals("2") ? "女" : "";
    }

    private static String rentText(String entire) {
        return entire.equals("1") ? "整租" : entire.equals("0") ? "合租" : entire.equals("2") ? "整合皆可" : "";
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (int) (number(i < x.length ? x[i] : "0") - number(i < y.length ? y[i] : "0"));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Seed times written as "-3d", "-3d 10:00", "-5h" or "+60d" become dates relative to now. */
    private static Object resolveTimes(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            for (String key : keys(o)) {
                o.put(key, resolveTimes(o.get(key)));
            }
        } else if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            for (int i = 0; i < a.length(); i++) {
                a.put(i, resolveTimes(a.get(i)));
            }
        } else if (value instanceof String) {
            Matcher m = RELATIVE_TIME.matcher((String) value);
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                int n = Integer.parseInt(m.group(2)) * (m.group(1).equals("-") ? -1 : 1);
                c.add(m.group(3).equals("d") ? Calendar.DAY_OF_MONTH : Calendar.HOUR_OF_DAY, n);
                if (m.group(4) != null) {
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(4)));
                    c.set(Calendar.MINUTE, Integer.parseInt(m.group(5)));
                }
                boolean dateOnly = m.group(3).equals("d") && m.group(4) == null;
                return new SimpleDateFormat(dateOnly ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm").format(c.getTime());
            }
        }
        return value;
    }

    private static List<String> keys(JSONObject o) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        File file = new File(filesDir, name);
        if (bytes == null && !name.startsWith(".") && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("html") ? "text/html; charset=utf-8" : ext.equals("apk")
                ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
