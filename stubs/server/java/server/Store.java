// Stand-in for the app's backend data and scripts: an in-memory store seeded from seed.json, and the endpoints over it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Users, schools and the parameter lists, with the scripts that read and change them. Every reply
 * is {"code","message","data"}: code "200" with the endpoint's data, "201" with {"message"} as data
 * for a refused request ("token过期" for a wrong or missing token), "404" for an unknown script.
 */
class Store {
    /** One request: its form fields (query, url-encoded body or multipart fields) and uploads. */
    static class Req {
        final Map<String, String> form = new HashMap<>();
        /** Uploaded files by "filename#index", in the order sent. */
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String host;
        /** The reply's message on success; an endpoint may set its own. */
        String message = "请求成功";

        String get(String key) {
            String value = form.get(key);
            return value == null ? "" : value.trim();
        }
    }

    interface Endpoint {
        Object answer(Req req);
    }

    /** A refused request: the code and the message the app shows. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Profile fields every user carries ("" when unset), so the app's getString never misses. */
    private static final String[] FIELDS = {"mobile", "password", "name", "avatar", "bg_img", "gender", "age", "constellation",
            "province", "city", "county", "native_place", "label", "role", "status", "auth", "is_vip", "school", "major",
            "edu_background", "time", "truename", "student_number", "type", "scale", "department", "industry", "info",
            "username", "contact_mobile", "token"};
    /** What member_xinxi_save may change. */
    private static final String[] EDITABLE = {"name", "avatar", "gender", "age", "constellation", "province", "city", "county",
            "native_place", "label", "type", "scale", "department", "industry", "info"};
    /** What member_auth_submit must have, by role, with the message for a missing one. */
    private static final Map<String, String[][]> AUTH_NEEDS = new HashMap<>();
    private static final String[] AUTH_EXTRA = {"truename", "student_number", "avatar", "department", "info", "username"};
    /** Rows per page of the paged lists (small, so that the small seed spans pages). */
    private static final int PAGE_SIZE = 5;

    static {
        AUTH_NEEDS.put("1", new String[][]{{"school", "请选择学校"}, {"major", "请选择专业"}, {"edu_background", "请选择学历"}, {"time", "请选择入学时间"}});
        AUTH_NEEDS.put("2", new String[][]{{"name", "请输入组织名称"}, {"type", "请选择组织类型"}, {"scale", "请选择组织人数"}, {"school", "请选择学校"}});
        AUTH_NEEDS.put("3", new String[][]{{"name", "请输入企业名称"}, {"type", "请选择企业类型"}, {"scale", "请选择企业规模"}, {"industry", "请选择所属行业"}});
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Ids are never reused, also after a merge removed an account. */
    private int lastUserId;

    Store() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path (stubs/server/data)");
            }
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(withDefaults(user.getAsJsonObject()));
            lastUserId = Math.max(lastUserId, Integer.parseInt(s(user.getAsJsonObject(), "id")));
        }
        for (Map.Entry<String, JsonElement> image : seed.getAsJsonObject("images").entrySet()) {
            files.put(image.getKey(), Base64.getDecoder().decode(image.getValue().getAsString()));
        }
        endpoints.put("send_sms", this::sendSms);
        endpoints.put("login", this::login);
        endpoints.put("member_bind", this::bind);
        endpoints.put("member_info", req -> info(me(req), req));
        endpoints.put("member_infos", this::infos);
        endpoints.put("member_xinxi", req -> xinxi(me(req), req));
        endpoints.put("member_auth", this::authInfo);
        endpoints.put("member_xinxi_save", this::xinxiSave);
        endpoints.put("member_auth_submit", this::authSubmit);
        endpoints.put("member_param", this::params);
        endpoints.put("member_param_major", this::majors);
        endpoints.put("province", this::provinces);
        endpoints.put("school_list", this::schoolList);
        endpoints.put("upload", this::upload);
        endpoints.put("school_news", this::schoolNews);
        endpoints.put("member_like_list", this::likeList);
        endpoints.put("balance", this::balance);
        endpoints.put("balance_record", this::balanceRecord);
        endpoints.put("task_index_list", this::taskList);
        endpoints.put("member_like", this::like);
        endpoints.put("vip", this::vip);
        endpoints.put("vip_pay", this::vipPay);
        endpoints.put("withdraw_submit", this::withdraw);
        endpoints.put("feedback_submit", this::feedback);
    }

    synchronized String call(String name, Req req) {
        JsonObject reply = new JsonObject();
        try {
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                throw new Fail("404", "接口不存在：" + name + ".php");
            }
            JsonElement data = gson.toJsonTree(endpoint.answer(req));
            reply.addProperty("code", "200");
            reply.addProperty("message", req.message);
            reply.add("data", data);
        } catch (Fail fail) {
            JsonObject data = new JsonObject();
            data.addProperty("message", fail.getMessage());
            reply.addProperty("code", fail.code);
            reply.addProperty("message", fail.getMessage());
            reply.add("data", data);
        }
        return gson.toJson(reply);
    }

    synchronized String sms(String mobile) {
        return smsCodes.get(mobile);
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    // ---- endpoints

    /** {mobile[, type]}: a new 6-digit code for the phone, answered in data (the app checks it). */
    private Object sendSms(Req req) {
        String mobile = mobile(req);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        req.message = "验证码发送成功";
        return code;
    }

    /** type 4 {mobile} SMS login, 1 {mobile, password}, 2/3 {id} WeChat/QQ: finds or makes the user. */
    private Object login(Req req) {
        String type = req.get("type");
        JsonObject user;
        if ("4".equals(type)) {
            String mobile = smsChecked(req);
            user = find("mobile", mobile);
            if (user == null) {
                user = newUser();
                user.addProperty("mobile", mobile);
                user.addProperty("name", "用户" + mobile.substring(7));
            }
        } else if ("1".equals(type)) {
            String account = need(req, "mobile", "请输入账号");
            String password = need(req, "password", "请输入密码");
            user = find("mobile", account);
            if (user == null || !password.equals(s(user, "password"))) {
                throw new Fail("201", "用户名或密码错误");
            }
        } else if ("2".equals(type) || "3".equals(type)) {
            String id = need(req, "id", "授权信息为空");
            user = find(thirdKey(type), id);
            if (user == null) {
                user = newUser();
                user.addProperty(thirdKey(type), id);
            }
        } else {
            throw new Fail("201", "登录方式不正确");
        }
        req.message = "登录成功";
        return session(user);
    }

    /** {mobile, id, avatar, name, type}: puts the phone on the third-party account, merging with a phone account. */
    private Object bind(Req req) {
        String mobile = smsChecked(req);
        String id = need(req, "id", "授权信息为空");
        String type = req.get("type");
        if (!"2".equals(type) && !"3".equals(type)) {
            throw new Fail("201", "绑定方式不正确");
        }
        JsonObject third = find(thirdKey(type), id);
        JsonObject user = find("mobile", mobile);
        if (user == null) {
            user = third != null ? third : newUser();
            user.addProperty("mobile", mobile);
        } else if (third != null && third != user) {
            if (!s(third, "mobile").isEmpty()) {
                throw new Fail("201", "该账号已绑定其他手机号");
            }
            users.remove(third);
        }
        user.addProperty(thirdKey(type), id);
        for (String key : new String[]{"name", "avatar"}) {
            if (s(user, key).isEmpty()) {
                user.addProperty(key, req.get(key));
            }
        }
        req.message = "绑定成功";
        return session(user);
    }

    /** {uid, token, fields of EDITABLE}: saves the profile. */
    private Object xinxiSave(Req req) {
        JsonObject user = me(req);
        Map<String, String> changes = new LinkedHashMap<>();
        for (String key : EDITABLE) {
            if (req.form.containsKey(key)) {
                changes.put(key, req.get(key));
            }
        }
        if (changes.isEmpty()) {
            throw new Fail("201", "没有要保存的资料");
        }
        String name = changes.get("name");
        if (name != null && (name.isEmpty() || ("1".equals(s(user, "role")) && name.length() > 10))) {
            throw new Fail("201", "昵称不能为空且最多10个字符");
        }
        changes.forEach(user::addProperty);
        req.message = "保存成功";
        return "";
    }

    /** {uid, token, the role's fields}: stores the school / organisation / company info; status becomes "2". */
    private Object authSubmit(Req req) {
        JsonObject user = me(req);
        String role = s(user, "role");
        String[][] needs = AUTH_NEEDS.get(role);
        if (needs == null) {
            throw new Fail("201", "用户角色不正确");
        }
        for (String[] need : needs) {
            need(req, need[0], need[1]);
        }
        JsonObject school = byId(seed.getAsJsonArray("schools"), req.get("school"));
        if (school == null) {
            throw new Fail("201", "学校不存在");
        }
        if ("1".equals(role) && byId(school.getAsJsonArray("majors"), req.get("major")) == null) {
            throw new Fail("201", "该学校没有这个专业");
        }
        for (String[] need : needs) {
            user.addProperty(need[0], req.get(need[0]));
        }
        for (String key : AUTH_EXTRA) {
            if (!req.get(key).isEmpty()) {
                user.addProperty(key, req.get(key));
            }
        }
        if (!req.get("mobile").isEmpty()) {
            user.addProperty("contact_mobile", req.get("mobile"));
        }
        if (!"1".equals(role) || !req.get("truename").isEmpty()) {
            user.addProperty("auth", "2");
        }
        user.addProperty("status", "2");
        req.message = "提交成功";
        return "";
    }

    /** {uid}: the pickers' lists: edu_background and school (students), type and scale (by role). */
    private Object params(Req req) {
        JsonObject user = find("id", req.get("uid"));
        JsonObject data = new JsonObject();
        data.add("edu_background", seed.get("edu_background"));
        data.add("school", idNames(seed.getAsJsonArray("schools")));
        JsonElement types = seed.getAsJsonObject("types").get(user == null ? "" : s(user, "role"));
        data.add("type", types != null ? types : new JsonArray());
        data.add("scale", seed.get("scales"));
        return data;
    }

    /** {id = school id}: the school's majors (none for an unknown school). */
    private Object majors(Req req) {
        JsonObject school = byId(seed.getAsJsonArray("schools"), need(req, "id", "请先选择学校"));
        return school == null ? new JsonArray() : school.get("majors");
    }

    private Object provinces(Req req) {
        List<String> names = new ArrayList<>();
        for (JsonElement province : seed.getAsJsonArray("provinces")) {
            names.add(s(province.getAsJsonObject(), "name"));
        }
        return names;
    }

    /** {province = name or id}: data.list groups the province's schools by pinyin initial; data.hot the most joined. */
    private Object schoolList(Req req) {
        String wanted = need(req, "province", "请选择省份");
        String provinceId = null;
        for (JsonElement p : seed.getAsJsonArray("provinces")) {
            if (wanted.equals(s(p.getAsJsonObject(), "name")) || wanted.equals(s(p.getAsJsonObject(), "id"))) {
                provinceId = s(p.getAsJsonObject(), "id");
            }
        }
        Map<String, JsonArray> list = new TreeMap<>();
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("schools")) {
            JsonObject school = e.getAsJsonObject();
            if (s(school, "province").equals(provinceId)) {
                list.computeIfAbsent(initial(s(school, "name")), k -> new JsonArray()).add(idName(school));
                if (count("school", s(school, "id")) > 0) {
                    hot.add(school);
                }
            }
        }
        hot.sort((a, b) -> count("school", s(b, "id")) - count("school", s(a, "id")));
        JsonArray hotArray = new JsonArray();
        hot.stream().limit(3).forEach(school -> hotArray.add(idName(school)));
        JsonObject data = new JsonObject();
        data.add("hot", hotArray);
        data.add("list", gson.toJsonTree(list));
        return data;
    }

    /** Multipart parts: each file is kept and answered as "uploadfile/&lt;n&gt;.&lt;ext&gt;", several joined by ",". */
    private Object upload(Req req) {
        if (req.files.isEmpty()) {
            throw new Fail("201", "请选择要上传的文件");
        }
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
            String name = file.getKey().substring(0, file.getKey().lastIndexOf('#')).toLowerCase();
            String path = "uploadfile/" + (files.size() + 1) + (name.endsWith(".png") ? ".png" : ".jpg");
            files.put(path, file.getValue());
            paths.add(path);
        }
        req.message = "上传成功";
        return String.join(",", paths);
    }

    /** {school, page[, title]}: the school's headlines, newest first; banner: those with a banner picture. */
    private Object schoolNews(Req req) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray banner = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject news = e.getAsJsonObject();
            if (s(news, "school").equals(req.get("school")) && s(news, "title").contains(req.get("title"))) {
                found.add(news);
                if (news.has("banner")) {
                    JsonObject slide = new JsonObject();
                    slide.addProperty("pic", url(req, s(news, "banner")));
                    banner.add(slide);
                }
            }
        }
        found.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        JsonObject data = page(req, found, news -> {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "name", "time"}) {
                row.addProperty(key, s(news, key));
            }
            row.addProperty("comment", String.valueOf(news.getAsJsonArray("comments").size()));
            JsonArray pics = new JsonArray();
            news.getAsJsonArray("pic").forEach(pic -> pics.add(url(req, pic.getAsString())));
            row.add("pic", pics);
            return row;
        });
        data.add("banner", banner);
        return data;
    }

    /**
     * {uid, type, touid, page}: type "1" whom touid (or uid) follows, "2" who follows them; like is the
     * relation to uid: "1" both follow, "2" uid follows, "3" uid doesn't.
     */
    private Object likeList(Req req) {
        String owner = req.get("touid").isEmpty() ? req.get("uid") : req.get("touid");
        boolean following = "1".equals(req.get("type"));
        List<JsonObject> people = new ArrayList<>();
        for (String id : following ? follows(owner, null) : follows(null, owner)) {
            if (find("id", id) != null) {
                people.add(find("id", id));
            }
        }
        return page(req, people, user -> {
            JsonObject row = idName(user);
            for (String key : new String[]{"role", "gender", "is_vip"}) {
                row.addProperty(key, s(user, key));
            }
            row.addProperty("avatar", url(req, s(user, "avatar")));
            boolean mine = !follows(req.get("uid"), s(user, "id")).isEmpty();
            boolean theirs = !follows(s(user, "id"), req.get("uid")).isEmpty();
            row.addProperty("like", mine ? theirs ? "1" : "2" : "3");
            JsonObject school = byId(seed.getAsJsonArray("schools"), s(user, "school"));
            boolean student = "1".equals(s(user, "role"));
            row.addProperty("text1", "3".equals(s(user, "role")) ? s(user, "industry") : name(school));
            row.addProperty("text2", student && school != null ? " " + name(byId(school.getAsJsonArray("majors"), s(user, "major")))
                    : s(user, "department").isEmpty() ? "" : " " + s(user, "department"));
            row.addProperty("text3", student ? s(user, "label") : s(user, "info"));
            return row;
        });
    }

    /**
     * {id = school, classid, types, title, page}: the school's tasks, newest first, with the classifies, the reward
     * types and a banner of the tasks that have a banner picture (type "3": opens the task sid).
     */
    private Object taskList(Req req) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray banner = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (s(task, "school").equals(req.get("id")) && (req.get("classid").isEmpty() || s(task, "classify").equals(req.get("classid")))
                    && (req.get("types").isEmpty() || s(task, "type").equals(req.get("types"))) && s(task, "title").contains(req.get("title"))) {
                found.add(task);
            }
            if (s(task, "school").equals(req.get("id")) && task.has("banner")) {
                JsonObject slide = new JsonObject();
                slide.addProperty("pic", url(req, s(task, "banner")));
                slide.addProperty("type", "3");
                slide.addProperty("sid", s(task, "id"));
                banner.add(slide);
            }
        }
        found.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        JsonArray classifies = seed.getAsJsonArray("task_classify");
        JsonObject data = page(req, found, task -> {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "type", "time"}) {
                row.addProperty(key, s(task, key));
            }
            row.addProperty("pic", url(req, s(task, "pic")));
            row.addProperty("classify", name(byId(classifies, s(task, "classify"))));
            return row;
        });
        JsonArray classify = new JsonArray();
        for (JsonElement e : classifies) {
            JsonObject row = idName(e.getAsJsonObject());
            row.addProperty("icon", url(req, s(e.getAsJsonObject(), "icon")));
            classify.add(row);
        }
        data.add("banner", banner);
        data.add("classify", classify);
        data.add("type", seed.get("task_types"));
        return data;
    }

    /** {token, uid}: the balance, income less spending, and the least amount one may withdraw. */
    private Object balance(Req req) {
        JsonObject user = me(req);
        long cents = 0;
        for (JsonObject record : records(s(user, "id"), "0")) {
            long price = Math.round(Double.parseDouble(s(record, "price")) * 100);
            cents += "1".equals(s(record, "status")) ? price : -price;
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", String.format(Locale.ROOT, "%.2f", cents / 100.0));
        data.addProperty("min_withdraw", seed.get("min_withdraw").getAsString());
        return data;
    }

    /** {token, uid, status 0 all / 1 in / 2 out, page}: the user's records, newest first, one page grouped by month. */
    private Object balanceRecord(Req req) {
        JsonObject user = me(req);
        JsonObject data = page(req, records(s(user, "id"), req.get("status")), record -> record);
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonElement record : data.getAsJsonArray("list")) {
            String time = s(record.getAsJsonObject(), "time");
            months.computeIfAbsent(time.substring(0, 4) + "年" + time.substring(5, 7) + "月", k -> new JsonArray()).add(record);
        }
        JsonArray list = new JsonArray();
        months.forEach((month, records) -> {
            JsonObject group = new JsonObject();
            group.addProperty("text", month);
            group.add("data", records);
            list.add(group);
        });
        data.add("list", list);
        return data;
    }

    private List<JsonObject> records(String uid, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("balance_records")) {
            JsonObject record = e.getAsJsonObject();
            if (s(record, "uid").equals(uid) && ("0".equals(status) || status.isEmpty() || s(record, "status").equals(status))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "time", "price", "status"}) {
                    row.addProperty(key, s(record, key));
                }
                found.add(row);
            }
        }
        found.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        return found;
    }

    /** The ids in the follows (follower, followed) that match; null matches anyone. */
    private List<String> follows(String follower, String followed) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            String from = e.getAsJsonArray().get(0).getAsString();
            String to = e.getAsJsonArray().get(1).getAsString();
            if ((follower == null || follower.equals(from)) && (followed == null || followed.equals(to))) {
                ids.add(follower == null ? from : to);
            }
        }
        return ids;
    }

    /** The request's page (from 1) of the rows, as {page, total_page, list}; a page past the end is empty. */
    private static JsonObject page(Req req, List<JsonObject> rows, Function<JsonObject, JsonObject> shape) {
        int page = req.get("page").matches("\\d+") ? Math.max(1, Integer.parseInt(req.get("page"))) : 1;
        JsonArray list = new JsonArray();
        rows.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(row -> list.add(shape.apply(row)));
        JsonObject data = new JsonObject();
        data.addProperty("page", String.valueOf(page));
        data.addProperty("total_page", String.valueOf(Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
        data.add("list", list);
        return data;
    }

    // ---- users

    /** The user named by uid whose current token is the one sent, or code "201" "token过期". */
    private JsonObject me(Req req) {
        JsonObject user = find("id", req.get("uid"));
        if (user == null || req.get("token").isEmpty() || !req.get("token").equals(s(user, "token"))) {
            throw new Fail("201", "token过期");
        }
        return user;
    }

    /** A fresh token for the user, and the login reply. */
    private JsonObject session(JsonObject user) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append(Character.forDigit(random.nextInt(16), 16));
        }
        user.addProperty("token", token.toString());
        JsonObject data = new JsonObject();
        data.addProperty("uid", s(user, "id"));
        data.addProperty("token", s(user, "token"));
        data.addProperty("status", s(user, "status"));
        data.addProperty("role", s(user, "role"));
        data.addProperty("jiguang", s(user, "id"));
        data.addProperty("bind", s(user, "mobile").isEmpty() ? "1" : "0");
        data.addProperty("mobile", s(user, "mobile"));
        return data;
    }

    /** member_xinxi: the stored profile (ids as stored, with *_name beside them), avatar as a URL. */
    private JsonObject xinxi(JsonObject user, Req req) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", s(user, "id"));
        for (String key : FIELDS) {
            if (!key.equals("password") && !key.equals("token") && !key.equals("contact_mobile")) {
                data.addProperty(key, s(user, key));
            }
        }
        if (!s(user, "contact_mobile").isEmpty()) {
            data.addProperty("mobile", s(user, "contact_mobile"));
        }
        data.addProperty("avatar", url(req, s(user, "avatar")));
        data.addProperty("bg_img", url(req, s(user, "bg_img")));
        if (s(user, "age").matches("\\d+")) {
            data.addProperty("age", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(s(user, "age")) * 1000)));
        }
        JsonObject school = byId(seed.getAsJsonArray("schools"), s(user, "school"));
        data.addProperty("school_name", name(school));
        data.addProperty("major_name", school == null ? "" : name(byId(school.getAsJsonArray("majors"), s(user, "major"))));
        data.addProperty("edu_background_name", name(byId(seed.getAsJsonArray("edu_background"), s(user, "edu_background"))));
        JsonElement types = seed.getAsJsonObject("types").get(s(user, "role"));
        data.addProperty("type_name", types == null ? "" : name(byId(types.getAsJsonArray(), s(user, "type"))));
        data.addProperty("scale_name", name(byId(seed.getAsJsonArray("scales"), s(user, "scale"))));
        return data;
    }

    /** member_auth: the verification form's stored values; what was never given is left out (null to the app). */
    private JsonObject authInfo(Req req) {
        JsonObject data = xinxi(me(req), req);
        for (String key : new ArrayList<>(data.keySet())) {
            if (s(data, key).isEmpty()) {
                data.remove(key);
            }
        }
        return data;
    }

    /** member_info: the profile card, with names in place of ids and the follow counts. */
    private JsonObject info(JsonObject user, Req req) {
        JsonObject data = xinxi(user, req);
        for (String key : new String[]{"school", "major", "type", "scale"}) {
            data.addProperty(key, s(data, key + "_name"));
        }
        int following = 0;
        int fans = 0;
        for (JsonElement follow : seed.getAsJsonArray("follows")) {
            following += follow.getAsJsonArray().get(0).getAsString().equals(s(user, "id")) ? 1 : 0;
            fans += follow.getAsJsonArray().get(1).getAsString().equals(s(user, "id")) ? 1 : 0;
        }
        data.addProperty("number1", String.valueOf(following));
        data.addProperty("number2", String.valueOf(fans));
        data.addProperty("number3", "0");
        data.addProperty("like", "0");
        data.addProperty("recruitment_number", "0");
        data.addProperty("post_number", "0");
        if ("3".equals(s(user, "role"))) {
            // A company's card counts its recruitments and positions where others count fans and posts.
            data.addProperty("number2", s(data, "recruitment_number"));
            data.addProperty("number3", s(data, "post_number"));
        }
        return data;
    }

    /** {uid, touid}: touid's profile card as uid sees it; like is "1" when uid follows touid. */
    private Object infos(Req req) {
        JsonObject user = find("id", req.get("touid"));
        if (user == null) {
            throw new Fail("201", "用户不存在");
        }
        JsonObject data = info(user, req);
        for (JsonElement follow : seed.getAsJsonArray("follows")) {
            if (follow.getAsJsonArray().get(0).getAsString().equals(req.get("uid")) && follow.getAsJsonArray().get(1).getAsString().equals(s(user, "id"))) {
                data.addProperty("like", "1");
            }
        }
        return data;
    }

    private JsonObject newUser() {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(++lastUserId));
        user.addProperty("role", "1");
        user.addProperty("status", "1");
        user.addProperty("auth", "1");
        users.add(withDefaults(user));
        return user;
    }

    private static JsonObject withDefaults(JsonObject user) {
        for (String key : FIELDS) {
            if (!user.has(key)) {
                user.addProperty(key, key.equals("is_vip") ? "0" : "");
            }
        }
        return user;
    }

    private JsonObject find(String key, String value) {
        for (JsonObject user : users) {
            if (!value.isEmpty() && value.equals(s(user, key))) {
                return user;
            }
        }
        return null;
    }

    private int count(String key, String value) {
        int n = 0;
        for (JsonObject user : users) {
            n += "1".equals(s(user, "role")) && value.equals(s(user, key)) ? 1 : 0;
        }
        return n;
    }

    // ---- helpers

    private static String thirdKey(String type) {
        return "2".equals(type) ? "wechat" : "qq";
    }

    /** The request's 11-digit phone, for which a code must have been sent. */
    private String smsChecked(Req req) {
        String mobile = mobile(req);
        if (!smsCodes.containsKey(mobile)) {
            throw new Fail("201", "请先获取验证码");
        }
        return mobile;
    }

    private static String mobile(Req req) {
        String mobile = need(req, "mobile", "手机号不可为空");
        if (!mobile.matches("\\d{11}")) {
            throw new Fail("201", "请输入正确的手机号");
        }
        return mobile;
    }

    private static String need(Req req, String key, String message) {
        if (req.get(key).isEmpty()) {
            throw new Fail("201", message);
        }
        return req.get(key);
    }

    /** A stored upload path as a URL on the host the request came to; "" and full URLs stay. */
    private static String url(Req req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://" + req.host + "/port/" + path;
    }

    private static String initial(String name) {
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        char first = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray idNames(JsonArray array) {
        JsonArray result = new JsonArray();
        array.forEach(e -> result.add(idName(e.getAsJsonObject())));
        return result;
    }

    private static JsonObject idName(JsonObject o) {
        JsonObject result = new JsonObject();
        result.addProperty("id", s(o, "id"));
        result.addProperty("name", s(o, "name"));
        return result;
    }

    private static String name(JsonObject o) {
        return o == null ? "" : s(o, "name");
    }

    private static String s(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** {token, uid, touid}: follows touid, or unfollows when already following; data "1" followed, "2" unfollowed. */
    private Object like(Req req) {
        JsonObject user = me(req);
        JsonObject other = find("id", req.get("touid"));
        if (other == null) {
            throw new Fail("201", "用户不存在");
        }
        if (other == user) {
            throw new Fail("201", "不能关注自己");
        }
        JsonArray follows = seed.getAsJsonArray("follows");
        for (int i = 0; i < follows.size(); i++) {
            JsonArray follow = follows.get(i).getAsJsonArray();
            if (follow.get(0).getAsString().equals(s(user, "id")) && follow.get(1).getAsString().equals(s(other, "id"))) {
                follows.remove(i);
                req.message = "取消关注成功";
                return "2";
            }
        }
        JsonArray follow = new JsonArray();
        follow.add(s(user, "id"));
        follow.add(s(other, "id"));
        follows.add(follow);
        req.message = "关注成功";
        return "1";
    }

    /** {uid}: the user's VIP state (status "1" VIP, endtime the line under the name), the plans and the privileges. */
    private Object vip(Req req) {
        JsonObject user = find("id", req.get("uid"));
        if (user == null) {
            throw new Fail("201", "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", s(user, "name"));
        data.addProperty("avatar", url(req, s(user, "avatar")));
        boolean vip = "1".equals(s(user, "is_vip"));
        String end = s(seed.getAsJsonObject("vip_endtimes"), s(user, "id"));
        data.addProperty("status", vip ? "1" : "0");
        data.addProperty("endtime", !vip ? "您还未开通会员" : end.isEmpty() ? "会员有效" : "会员到期时间：" + end);
        data.add("list", seed.get("vip_plans"));
        JsonArray quanyi = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("vip_quanyi")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("pic", url(req, s(row, "pic")));
            row.addProperty("logo", url(req, s(row, "logo")));
            quanyi.add(row);
        }
        data.add("quanyi", quanyi);
        return data;
    }

    /**
     * {uid, token, id = plan, pay_type 1 Alipay / 2 WeChat}: an unpaid order for the plan; data is Alipay's order
     * string or WeChat's pay request. Nothing here marks it paid, so the user stays as they were.
     */
    private Object vipPay(Req req) {
        JsonObject user = me(req);
        JsonObject plan = byId(seed.getAsJsonArray("vip_plans"), req.get("id"));
        if (plan == null) {
            throw new Fail("201", "请选择会员套餐");
        }
        String order = "VIP" + s(user, "id") + "T" + System.currentTimeMillis();
        if ("1".equals(req.get("pay_type"))) {
            return "out_trade_no=" + order + "&total_amount=" + s(plan, "price") + "&subject=会员" + s(plan, "name");
        } else if ("2".equals(req.get("pay_type"))) {
            JsonObject data = new JsonObject();
            data.addProperty("appid", "wx_campus_app");
            data.addProperty("partnerid", "campus_partner");
            data.addProperty("prepayid", order);
            data.addProperty("noncestr", Long.toHexString(random.nextLong()));
            data.addProperty("timestamp", System.currentTimeMillis() / 1000);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("sign", Long.toHexString(random.nextLong()));
            return data;
        }
        throw new Fail("201", "请选择支付方式");
    }

    /** {token, uid, price, name, account}: takes the amount off the balance as a "提现" record, if it is enough. */
    private Object withdraw(Req req) {
        JsonObject user = me(req);
        String price = need(req, "price", "请输入提现金额");
        if (!price.matches("\\d+(\\.\\d{1,2})?")) {
            throw new Fail("201", "提现金额不正确");
        }
        need(req, "account", "请输入您要提现的支付宝账号");
        need(req, "name", "请输入您的真实姓名");
        double amount = Double.parseDouble(price);
        if (amount < Double.parseDouble(seed.get("min_withdraw").getAsString())) {
            throw new Fail("201", "提现金额不能小于最小提现金额");
        }
        JsonObject balance = (JsonObject) balance(req);
        if (amount > Double.parseDouble(s(balance, "balance"))) {
            throw new Fail("201", "余额不足");
        }
        JsonArray records = seed.getAsJsonArray("balance_records");
        int id = 0;
        for (JsonElement e : records) {
            id = Math.max(id, Integer.parseInt(s(e.getAsJsonObject(), "id")));
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(id + 1));
        record.addProperty("uid", s(user, "id"));
        record.addProperty("title", "提现");
        record.addProperty("price", String.format(Locale.ROOT, "%.2f", amount));
        record.addProperty("status", "2");
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        records.add(record);
        req.message = "提现申请已提交";
        return "";
    }

    /** {token, uid, info, pic = uploaded paths joined by ","}: keeps the feedback. */
    private Object feedback(Req req) {
        JsonObject user = me(req);
        String info = need(req, "info", "请输入反馈内容");
        for (String path : req.get("pic").split(",")) {
            if (!path.isEmpty() && !files.containsKey(path)) {
                throw new Fail("201", "图片不存在");
            }
        }
        if (!seed.has("feedbacks")) {
            seed.add("feedbacks", new JsonArray());
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("uid", s(user, "id"));
        feedback.addProperty("info", info);
        feedback.addProperty("pic", req.get("pic"));
        seed.getAsJsonArray("feedbacks").add(feedback);
        req.message = "提交成功，感谢您的反馈";
        return "";
    }
}
