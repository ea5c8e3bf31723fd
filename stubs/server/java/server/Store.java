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
 * for a refused request ("token过期" for a wrong or missing token), "404" for an unknown script. Where the
 * app reads data as a string (STRING_DATA), a refusal's data is its message.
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
    /** The scripts whose reply the app parses with data as a string (CollectBean), refusals too. */
    private static final java.util.Set<String> STRING_DATA = java.util.Set.of("collect", "member_like", "member_role");
    /** delete.php's types as the callers send them, with the list each removes from (8, a position, is in its recruitment). */
    private static final Map<String, String> DELETES = Map.of("1", "posts", "3", "tasks", "4", "used", "5", "lost", "6", "news",
            "7", "recruitments");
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
        for (Map.Entry<String, JsonElement> file : seed.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        endpoints.put("send_sms", this::sendSms);
        endpoints.put("login", this::login);
        endpoints.put("member_bind", this::bind);
        endpoints.put("member_info", req -> info(me(req), req));
        endpoints.put("member_infos", this::infos);
        endpoints.put("member_xinxi", req -> {
            JsonObject data = xinxi(me(req), req);
            data.add("constellation_list", seed.get("constellations"));
            return data;
        });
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
        endpoints.put("used_index_list", this::usedList);
        endpoints.put("used_param", req -> usedParams());
        endpoints.put("used_info", this::usedInfo);
        endpoints.put("lost_index_list", this::lostList);
        endpoints.put("lost_param", req -> idNames(seed.getAsJsonArray("lost_classify")));
        endpoints.put("lost_info", this::lostInfo);
        endpoints.put("task_info", this::taskInfo);
        endpoints.put("recruitment_index_list", this::recruitmentList);
        endpoints.put("recruitment_info", this::recruitmentInfo);
        endpoints.put("post_info", this::postInfo);
        endpoints.put("resume_list", this::resumeList);
        endpoints.put("recruitment_submit", this::recruitmentSubmit);
        endpoints.put("collect", this::collect);
        endpoints.put("activity_classify", req -> seed.get("activity_classify"));
        endpoints.put("activity_index_list", this::activityList);
        endpoints.put("activity_info", this::activityInfo);
        endpoints.put("activity_apply", this::activityApply);
        endpoints.put("comment", req -> req.get("type").matches("[23]") ? circleComment(req) : comment(req));
        endpoints.put("tops", this::tops);
        endpoints.put("update_news_list", this::newsList);
        endpoints.put("update_news_info", this::newsInfo);
        endpoints.put("school_news_info", this::schoolNewsInfo);
        endpoints.put("like", this::like);
        endpoints.put("transpond", this::transpond);
        endpoints.put("school_search", this::schoolSearch);
        endpoints.put("update_news_submit", this::newsSubmit);
        endpoints.put("member_issue_unews", this::myNews);
        endpoints.put("activity_submit", this::activitySubmit);
        endpoints.put("group_id", this::groupId);
        endpoints.put("member_issue_activity", this::myActivities);
        endpoints.put("task_param", this::taskParams);
        endpoints.put("task_submit", this::taskSubmit);
        endpoints.put("member_issue_task", req -> myRows(req, "tasks", row -> row));
        endpoints.put("lost_submit", this::lostSubmit);
        endpoints.put("member_issue_lost", req -> myRows(req, "lost", row -> row));
        endpoints.put("member_issue_used", req -> myRows(req, "used", row -> row));
        endpoints.put("member_like", this::follow);
        endpoints.put("vip", this::vip);
        endpoints.put("vip_pay", this::vipPay);
        endpoints.put("withdraw_submit", this::withdraw);
        endpoints.put("feedback_submit", this::feedback);
        endpoints.put("get_like_list", this::likesGot);
        endpoints.put("get_comment_list", this::commentsGot);
        endpoints.put("get_transpond_list", this::forwardsGot);
        endpoints.put("member_notice", this::notices);
        endpoints.put("xiehou", req -> {
            me(req);
            JsonArray data = new JsonArray();
            encounters(req).forEach(user -> {
                JsonObject row = idName(user);
                row.addProperty("avatar", url(req, s(user, "avatar")));
                data.add(row);
            });
            return data;
        });
        endpoints.put("xiehou_find", this::encounter);
        endpoints.put("city", req -> places(seed.getAsJsonArray("provinces")));
        endpoints.put("jubao", req -> seed.get("jubao_reasons"));
        endpoints.put("jubao_submit", this::report);
        endpoints.put("member_role", this::role);
        endpoints.put("comment_like", this::commentLike);
        endpoints.put("delete", this::delete);
        endpoints.put("activity_cancel", this::activityCancel);
        endpoints.put("resume_submit", this::resumeSubmit);
        endpoints.put("resume_delete", this::resumeDelete);
        endpoints.put("member_chat_list", this::chatList);
        endpoints.put("pass_update", this::passUpdate);
        endpoints.put("mobile_update", this::mobileUpdate);
        endpoints.put("version", this::version);
        endpoints.put("bg_img", this::bgImg);
        endpoints.put("chat", this::chat);
        endpoints.put("balance_record_info", this::balanceRecordInfo);
        endpoints.put("member_issue_recruitment", req -> page(req, recruitmentsOf(s(me(req), "id")), r -> recruitmentItem(req, r)));
        endpoints.put("member_issue_post", req -> page(req, postsOf(s(me(req), "id")), post -> postRow(req, post)));
        endpoints.put("member_issue_snews", req -> myRows(req, "news", row -> headlineItem(req, row)));
        endpoints.put("member_collect_activity", req -> collectedRows(req, "3", "activities", a -> activityItem(req, a)));
        endpoints.put("member_collect_recruitment", req -> collectedRows(req, "1", "recruitments", r -> recruitmentItem(req, r)));
        endpoints.put("member_collect_snews", req -> collectedRows(req, "2", "news", n -> headlineItem(req, n)));
        endpoints.put("member_collect_task", req -> collectedRows(req, "4", "tasks", task -> {
            JsonObject row = postedItem(req, task);
            JsonObject more = byId(seed.getAsJsonArray("task_more"), s(task, "id"));
            row.addProperty("info", more == null ? s(task, "info") : s(more, "info"));
            return row;
        }));
        endpoints.put("member_collect_used", req -> collectedRows(req, "5", "used", item -> postedItem(req, item)));
        endpoints.put("member_collect_lost", req -> collectedRows(req, "6", "lost", item -> postedItem(req, item)));
        endpoints.put("member_canyu_activity", this::joinedActivities);
        endpoints.put("member_canyu_recruitment", this::appliedRecruitments);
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
            if (STRING_DATA.contains(name)) {
                reply.addProperty("data", fail.getMessage());
            } else {
                reply.add("data", data);
            }
        }
        return gson.toJson(reply);
    }

    synchronized String sms(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A stored upload, or a headline's page ("news/&lt;id&gt;.html"), or null. */
    synchronized byte[] file(String path) {
        JsonObject news = path.matches("news/\\d+\\.html") ? byId(seed.getAsJsonArray("news"), path.replaceAll("\\D", "")) : null;
        if (news != null) {
            return ("<html><head><meta charset=\"utf-8\"><title>" + s(news, "title") + "</title></head><body><h1>" + s(news, "title")
                    + "</h1><p>" + s(news, "name") + " " + s(news, "time") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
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

    /** type 4 {mobile} SMS login, 1 {mobile, password}, 2/3 {id} WeChat/QQ: finds or makes the user (a WeChat/QQ one only at bind). */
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
            if (user == null || s(user, "mobile").isEmpty()) {
                // not a user until member_bind puts a phone on it: bind "1", no completion status
                JsonObject data = new JsonObject();
                data.addProperty("bind", "1");
                data.addProperty("mobile", "");
                req.message = "登录成功";
                return data;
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
        if (school == null && !"3".equals(role)) {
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
            if (atSchool(news, req.get("school")) && s(news, "title").contains(req.get("title"))) {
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
     * relation to uid: in uid's own follow list (no touid, AttentionAdapter) "1" both follow, "2" uid follows,
     * "3" uid doesn't; where touid is named (FansAdapter) "1" uid follows the person, "2" uid doesn't.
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
            JsonObject row = personRow(req, user);
            boolean mine = !follows(req.get("uid"), s(user, "id")).isEmpty();
            boolean theirs = !follows(s(user, "id"), req.get("uid")).isEmpty();
            row.addProperty("like", following && req.get("touid").isEmpty() ? mine ? theirs ? "1" : "2" : "3" : mine ? "1" : "2");
            return row;
        });
    }

    /** A person as the people lists show them: id, name, role, gender, is_vip, avatar and the lines text1..3. */
    private JsonObject personRow(Req req, JsonObject user) {
        JsonObject row = idName(user);
        for (String key : new String[]{"role", "gender", "is_vip"}) {
            row.addProperty(key, s(user, key));
        }
        row.addProperty("avatar", url(req, s(user, "avatar")));
        JsonObject school = byId(seed.getAsJsonArray("schools"), s(user, "school"));
        boolean student = "1".equals(s(user, "role"));
        row.addProperty("text1", "3".equals(s(user, "role")) ? s(user, "industry") : name(school));
        row.addProperty("text2", student && school != null ? " " + name(byId(school.getAsJsonArray("majors"), s(user, "major")))
                : s(user, "department").isEmpty() ? "" : " " + s(user, "department"));
        row.addProperty("text3", student ? s(user, "label") : s(user, "info"));
        return row;
    }

    /**
     * {id = school, classid, types, title, page}: the school's tasks, newest first, with the classifies (全部, id "",
     * first), the reward types and a banner of the tasks that have a banner picture (type "3": opens the task sid).
     */
    private Object taskList(Req req) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray banner = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (atSchool(task, req.get("id")) && (req.get("classid").isEmpty() || s(task, "classify").equals(req.get("classid")))
                    && (req.get("types").isEmpty() || s(task, "type").equals(req.get("types"))) && s(task, "title").contains(req.get("title"))) {
                found.add(task);
            }
            if (atSchool(task, req.get("id")) && task.has("banner")) {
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
            row.addProperty("pic", url(req, s(task, "pic").split(",")[0]));
            row.addProperty("classify", name(byId(classifies, s(task, "classify"))));
            return row;
        });
        JsonArray classify = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", "");
        all.addProperty("name", "全部");
        all.addProperty("icon", "");
        classify.add(all);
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
        if (s(user, "native_place").isEmpty()) {
            data.addProperty("native_place", placeNames(user));
        }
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
        int published = 0;
        for (String key : new String[]{"posts", "activities", "tasks", "used", "lost", "news"}) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                published += s(e.getAsJsonObject(), "uid").equals(s(user, "id")) ? 1 : 0;
            }
        }
        data.addProperty("number3", String.valueOf(published));
        data.addProperty("like", "0");
        data.addProperty("recruitment_number", String.valueOf(recruitmentsOf(s(user, "id")).size()));
        data.addProperty("post_number", String.valueOf(postsOf(s(user, "id")).size()));
        if ("3".equals(s(user, "role"))) {
            // A company's card counts whom it has chatted with, its recruitments and positions where others count
            // follows, fans and posts.
            data.addProperty("number1", String.valueOf(chatted(s(user, "id")).size()));
            data.addProperty("number2", s(data, "recruitment_number"));
            data.addProperty("number3", s(data, "post_number"));
        }
        return data;
    }

    /**
     * {uid, touid, type, page}: touid's profile card as uid sees it; like is "1" when uid follows touid. With one page
     * of a home page tab: type "1" the posts (update_news; a company's recruitment), "2" the posts with pictures
     * (photo; a company's post), newest first.
     */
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
        boolean photos = "2".equals(req.get("type"));
        JsonObject tab;
        if ("3".equals(s(user, "role"))) {
            tab = photos ? page(req, postsOf(s(user, "id")), post -> postRow(req, post)) : page(req, recruitmentsOf(s(user, "id")), r -> recruitmentItem(req, r));
        } else {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("posts")) {
                JsonObject post = e.getAsJsonObject();
                if (s(post, "uid").equals(s(user, "id")) && (!photos || post.getAsJsonArray("info").size() > 0)) {
                    posts.add(post);
                }
            }
            posts.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
            tab = page(req, posts, post -> photos ? photo(req, post) : dynamic(req, post));
        }
        data.add("3".equals(s(user, "role")) ? photos ? "post" : "recruitment" : photos ? "photo" : "update_news", tab.get("list"));
        data.add("page", tab.get("page"));
        data.add("total_page", tab.get("total_page"));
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

    // ---- home: recruitment and activities

    /** Submitted resumes: {uid, sid (resume), id (post), time}. */
    private final List<JsonObject> submissions = new ArrayList<>();
    /** Collected items as "uid|type|id". */
    private final java.util.Set<String> collects = new java.util.HashSet<>();
    /** Top-level comments by "type|id", oldest first, each with its replies in "list". */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private int lastCommentId;

    /**
     * {id = school, uid, page, type 1 all / 2 this week / 3 next week / 4 this month / 5 past, title}: the school's
     * recruitments, newest first, with a banner of those that have a banner picture (type "3": opens the sid).
     */
    private Object recruitmentList(Req req) {
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate monday = today.with(java.time.DayOfWeek.MONDAY);
        List<JsonObject> found = new ArrayList<>();
        JsonArray banner = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("recruitments")) {
            JsonObject r = e.getAsJsonObject();
            if (!atSchool(r, req.get("id"))) {
                continue;
            }
            java.time.LocalDate day = java.time.LocalDate.parse(s(r, "time").substring(0, 10));
            boolean when;
            switch (req.get("type")) {
                case "2": when = !day.isBefore(monday) && day.isBefore(monday.plusWeeks(1)); break;
                case "3": when = !day.isBefore(monday.plusWeeks(1)) && day.isBefore(monday.plusWeeks(2)); break;
                case "4": when = day.getYear() == today.getYear() && day.getMonth() == today.getMonth(); break;
                case "5": when = day.isBefore(today); break;
                default: when = true;
            }
            if (when && name(find("id", s(r, "uid"))).contains(req.get("title"))) {
                found.add(r);
            }
            if (r.has("banner")) {
                JsonObject slide = new JsonObject();
                slide.addProperty("pic", url(req, s(r, "banner")));
                slide.addProperty("type", "3");
                slide.addProperty("sid", s(r, "id"));
                banner.add(slide);
            }
        }
        found.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        JsonObject data = page(req, found, r -> recruitmentRow(req, r));
        data.add("banner", banner);
        return data;
    }

    /** A recruitment as the lists show it: the company, place, time and the names of its posts. */
    private JsonObject recruitmentRow(Req req, JsonObject r) {
        JsonObject company = find("id", s(r, "uid"));
        JsonObject row = new JsonObject();
        row.addProperty("id", s(r, "id"));
        row.addProperty("uid", s(r, "uid"));
        row.addProperty("name", name(company));
        row.addProperty("avatar", company == null ? "" : url(req, s(company, "avatar")));
        row.addProperty("site", s(r, "site"));
        row.addProperty("time", s(r, "time"));
        JsonArray posts = new JsonArray();
        r.getAsJsonArray("posts").forEach(post -> posts.add(s(post.getAsJsonObject(), "name")));
        row.add("post", posts);
        return row;
    }

    /**
     * {id, uid}: the recruitment with its company, its posts (status "2" where uid has sent a resume), the
     * school's recruitments in list (this one among them) and collect "1" when uid collected it (type 1).
     */
    private Object recruitmentInfo(Req req) {
        JsonObject r = byId(seed.getAsJsonArray("recruitments"), req.get("id"));
        if (r == null) {
            throw new Fail("201", "招聘信息不存在");
        }
        JsonObject data = recruitmentRow(req, r);
        JsonObject company = find("id", s(r, "uid"));
        JsonElement types = seed.getAsJsonObject("types").get("3");
        data.addProperty("company_type", company == null || types == null ? "" : name(byId(types.getAsJsonArray(), s(company, "type"))));
        data.addProperty("scale", company == null ? "" : name(byId(seed.getAsJsonArray("scales"), s(company, "scale"))));
        data.addProperty("industry", company == null ? "" : s(company, "industry"));
        data.addProperty("auth", company != null && "3".equals(s(company, "auth")) ? "1" : "2");
        for (String key : new String[]{"type", "url", "group_id", "info", "company_info"}) {
            data.addProperty(key, s(r, key));
        }
        data.add("posts", data.remove("post"));
        JsonArray posts = new JsonArray();
        r.getAsJsonArray("posts").forEach(post -> posts.add(postRow(req, post.getAsJsonObject())));
        data.add("post", posts);
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("recruitments")) {
            if (s(e.getAsJsonObject(), "school").equals(s(r, "school"))) {
                others.add(e.getAsJsonObject());
            }
        }
        others.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        JsonArray list = new JsonArray();
        others.stream().limit(PAGE_SIZE).forEach(other -> list.add(recruitmentRow(req, other)));
        data.add("list", list);
        data.addProperty("collect", collected(req, "1", s(r, "id")));
        return data;
    }

    /** A post as the dialogs list it; status "2" once uid has sent a resume to it, else "1". */
    private JsonObject postRow(Req req, JsonObject post) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "name", "number", "site"}) {
            row.addProperty(key, s(post, key));
        }
        boolean sent = submissions.stream().anyMatch(sub -> s(sub, "uid").equals(req.get("uid")) && s(sub, "id").equals(s(post, "id")));
        row.addProperty("status", sent ? "2" : "1");
        row.add("major", post.get("major"));
        return row;
    }

    /** {id = post, uid}: the post with its recruitment's type, url and chat, and the recruitment's posts in list. */
    private Object postInfo(Req req) {
        for (JsonElement e : seed.getAsJsonArray("recruitments")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject post = byId(r.getAsJsonArray("posts"), req.get("id"));
            if (post != null) {
                JsonObject data = postRow(req, post);
                data.addProperty("endtime", s(post, "endtime"));
                data.addProperty("info", s(post, "info"));
                for (String key : new String[]{"type", "url", "group_id"}) {
                    data.addProperty(key, s(r, key));
                }
                JsonArray list = new JsonArray();
                r.getAsJsonArray("posts").forEach(other -> list.add(postRow(req, other.getAsJsonObject())));
                data.add("list", list);
                data.addProperty("collect", collected(req, "1", s(post, "id")));
                return data;
            }
        }
        throw new Fail("201", "岗位不存在");
    }

    /** {token, uid, page}: the user's resumes, newest first. */
    private Object resumeList(Req req) {
        JsonObject user = me(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("resumes")) {
            if (s(e.getAsJsonObject(), "uid").equals(s(user, "id"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> s(b, "create_time").compareTo(s(a, "create_time")));
        return page(req, found, resume -> {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "create_time"}) {
                row.addProperty(key, s(resume, key));
            }
            row.addProperty("url", url(req, s(resume, "url")));
            return row;
        });
    }

    /** {token, uid, sid = the user's resume, id = post ids joined by ","}: sends the resume to each post once. */
    private Object recruitmentSubmit(Req req) {
        JsonObject user = me(req);
        JsonObject resume = byId(seed.getAsJsonArray("resumes"), need(req, "sid", "请选择简历"));
        if (resume == null || !s(resume, "uid").equals(s(user, "id"))) {
            throw new Fail("201", "简历不存在");
        }
        List<JsonObject> posts = new ArrayList<>();
        for (String id : need(req, "id", "请选择岗位").split(",")) {
            JsonObject post = null;
            for (JsonElement e : seed.getAsJsonArray("recruitments")) {
                post = post != null ? post : byId(e.getAsJsonObject().getAsJsonArray("posts"), id.trim());
            }
            if (post == null) {
                throw new Fail("201", "岗位不存在");
            }
            if ("2".equals(s(postRow(req, post), "status"))) {
                throw new Fail("201", "您已投递过该岗位");
            }
            posts.add(post);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (JsonObject post : posts) {
            JsonObject sub = new JsonObject();
            sub.addProperty("uid", s(user, "id"));
            sub.addProperty("sid", s(resume, "id"));
            sub.addProperty("id", s(post, "id"));
            sub.addProperty("time", now);
            submissions.add(sub);
        }
        req.message = "投递成功";
        return "";
    }

    /** {uid, token, type, id}: collects the item, or uncollects it when collected; data "1" collected, "2" not. */
    private Object collect(Req req) {
        JsonObject user = me(req);
        String key = s(user, "id") + "|" + need(req, "type", "收藏类型不正确") + "|" + need(req, "id", "收藏内容不存在");
        if (collects.remove(key)) {
            req.message = "取消收藏";
            return "2";
        }
        collects.add(key);
        req.message = "收藏成功";
        return "1";
    }

    private String collected(Req req, String type, String id) {
        return collects.contains(req.get("uid") + "|" + type + "|" + id) ? "1" : "2";
    }

    /**
     * {id = school, uid, page, classid, title}: the school's activities, newest first; classify starts with
     * 全部 (id ""); banner: those with a banner picture (type "3": opens the sid).
     */
    private Object activityList(Req req) {
        JsonArray classifies = seed.getAsJsonArray("activity_classify");
        List<JsonObject> found = new ArrayList<>();
        JsonArray banner = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!atSchool(a, req.get("id"))) {
                continue;
            }
            if ((req.get("classid").isEmpty() || s(a, "classify").equals(req.get("classid"))) && s(a, "title").contains(req.get("title"))) {
                found.add(a);
            }
            if (a.has("banner")) {
                JsonObject slide = new JsonObject();
                slide.addProperty("pic", url(req, s(a, "banner")));
                slide.addProperty("type", "3");
                slide.addProperty("sid", s(a, "id"));
                slide.addProperty("classify", name(byId(classifies, s(a, "classify"))));
                banner.add(slide);
            }
        }
        found.sort((a, b) -> s(b, "create_time").compareTo(s(a, "create_time")));
        JsonObject data = page(req, found, a -> {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "time", "price"}) {
                row.addProperty(key, s(a, key));
            }
            row.addProperty("classify", name(byId(classifies, s(a, "classify"))));
            row.addProperty("pic", url(req, a.getAsJsonArray("picarr").get(0).getAsString()));
            row.addProperty("number", String.valueOf(a.getAsJsonArray("apply").size()));
            return row;
        });
        JsonArray classify = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", "");
        all.addProperty("name", "全部");
        classify.add(all);
        classifies.forEach(c -> classify.add(idName(c.getAsJsonObject())));
        data.add("banner", banner);
        data.add("classify", classify);
        return data;
    }

    /** {uid, id}: the activity with its organiser, who signed up, its comments (type 4) and uid's collect/follow. */
    private Object activityInfo(Req req) {
        JsonObject a = activity(req);
        JsonObject owner = find("id", s(a, "uid"));
        JsonObject data = new JsonObject();
        for (String key : new String[]{"uid", "title", "detail", "group_id", "price", "time", "site", "link"}) {
            data.addProperty(key, s(a, key));
        }
        data.addProperty("type", a.has("type") ? s(a, "type") : "1");
        data.addProperty("logo", owner == null ? "" : url(req, s(owner, "avatar")));
        data.addProperty("uavatar", s(data, "logo"));
        data.addProperty("uname", name(owner));
        data.addProperty("is_vip", owner == null ? "0" : s(owner, "is_vip"));
        data.addProperty("times", s(a, "create_time"));
        data.addProperty("ushcool", owner == null ? "" : name(byId(seed.getAsJsonArray("schools"), s(owner, "school"))));
        data.addProperty("is_like_user", follows(req.get("uid"), s(a, "uid")).isEmpty() ? "2" : "1");
        data.addProperty("collect", collected(req, "3", s(a, "id")));
        JsonArray pics = new JsonArray();
        a.getAsJsonArray("picarr").forEach(pic -> pics.add(url(req, pic.getAsString())));
        data.add("picarr", pics);
        JsonArray applies = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("apply")) {
            JsonObject row = new JsonObject();
            JsonObject user = find("id", id.getAsString());
            row.addProperty("avatar", user == null ? "" : url(req, s(user, "avatar")));
            applies.add(row);
        }
        data.add("apply_list", applies);
        JsonArray list = new JsonArray();
        int count = 0;
        for (JsonObject comment : comments.getOrDefault("4|" + s(a, "id"), new ArrayList<>())) {
            list.add(likedComment(req, comment));
            count += 1 + comment.getAsJsonArray("list").size();
        }
        data.add("list", list);
        data.addProperty("comment", String.valueOf(count));
        return data;
    }

    private JsonObject activity(Req req) {
        JsonObject a = byId(seed.getAsJsonArray("activities"), req.get("id"));
        if (a == null) {
            throw new Fail("201", "活动不存在");
        }
        return a;
    }

    /** {uid, id, token}: signs uid up for a free activity once; a priced one is signed up through payment. */
    private Object activityApply(Req req) {
        JsonObject user = me(req);
        JsonObject a = activity(req);
        if (!s(a, "price").isEmpty() && Double.parseDouble(s(a, "price")) > 0) {
            throw new Fail("201", "请先支付报名费");
        }
        if (a.getAsJsonArray("apply").contains(user.get("id"))) {
            throw new Fail("201", "您已报名参加该活动");
        }
        a.getAsJsonArray("apply").add(s(user, "id"));
        req.message = "报名成功";
        return "";
    }

    /**
     * {uid, token, type, id, info, parentid}: a comment under the item (type|id); with parentid a reply under the
     * comment it answers (to_name: the reply answered, when it was a reply).
     */
    private Object comment(Req req) {
        JsonObject user = me(req);
        String info = need(req, "info", "请输入评论内容");
        List<JsonObject> thread = comments.computeIfAbsent(need(req, "type", "评论类型不正确") + "|" + need(req, "id", "评论内容不存在"), k -> new ArrayList<>());
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(++lastCommentId));
        row.addProperty("name", name(user));
        row.addProperty("info", info);
        if (req.get("parentid").isEmpty()) {
            row.addProperty("uid", s(user, "id"));
            row.addProperty("avatar", url(req, s(user, "avatar")));
            row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row.addProperty("like", "0");
            row.addProperty("is_like", "2");
            row.addProperty("is_vip", s(user, "is_vip"));
            row.add("list", new JsonArray());
            thread.add(row);
        } else {
            JsonObject parent = null;
            String toName = "";
            for (JsonObject top : thread) {
                if (s(top, "id").equals(req.get("parentid"))) {
                    parent = top;
                }
                for (JsonElement reply : top.getAsJsonArray("list")) {
                    if (s(reply.getAsJsonObject(), "id").equals(req.get("parentid"))) {
                        parent = top;
                        toName = s(reply.getAsJsonObject(), "name");
                    }
                }
            }
            if (parent == null) {
                throw new Fail("201", "评论不存在");
            }
            row.addProperty("to_name", toName);
            parent.getAsJsonArray("list").add(row);
        }
        req.message = "评论成功";
        return "";
    }
    // ---- campus circle (posts: seed "posts", scope 1 高校圈 / 2 本校圈 / 3 both; comments inside a post or a headline)

    /** {school}: the school's members (VIPs first) and its pinned items: headlines (type 3) and tasks (type 4) with a banner. */
    private Object tops(Req req) {
        JsonArray member = new JsonArray();
        users.stream().filter(u -> s(u, "school").equals(req.get("school")) && "2".equals(s(u, "status")))
                .sorted((a, b) -> s(b, "is_vip").compareTo(s(a, "is_vip"))).forEach(u -> {
                    JsonObject row = idName(u);
                    row.addProperty("avatar", url(req, s(u, "avatar")));
                    row.addProperty("is_vip", s(u, "is_vip"));
                    member.add(row);
                });
        JsonArray tuijian = new JsonArray();
        String[][] kinds = {{"news", "3"}, {"tasks", "4"}};
        for (String[] kind : kinds) {
            for (JsonElement e : seed.getAsJsonArray(kind[0])) {
                JsonObject item = e.getAsJsonObject();
                if (s(item, "school").equals(req.get("school")) && item.has("banner")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s(item, "id"));
                    row.addProperty("type", kind[1]);
                    row.addProperty("pic", url(req, s(item, "banner")));
                    tuijian.add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("member", member);
        data.add("tuijian", tuijian);
        return data;
    }

    /** {token, uid, touid}: follows touid, or unfollows when already following; data "1" followed, "2" unfollowed. */
    private Object follow(Req req) {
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
                req.message = "取关成功";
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
     * {type 1 高校圈 / 2 本校圈 / 3 好友, school (else uid's), page, uid}: the posts, newest first, as uid sees them;
     * list2 the topics on page 1.
     */
    private Object newsList(Req req) {
        JsonObject viewer = find("id", req.get("uid"));
        String school = !req.get("school").isEmpty() ? req.get("school") : viewer == null ? "" : s(viewer, "school");
        List<String> friends = follows(req.get("uid"), null);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            JsonObject poster = find("id", s(post, "uid"));
            String type = req.get("type");
            if ("1".equals(type) ? !"2".equals(s(post, "scope"))
                    : "2".equals(type) ? !"1".equals(s(post, "scope")) && poster != null && s(poster, "school").equals(school)
                    : friends.contains(s(post, "uid"))) {
                found.add(post);
            }
        }
        found.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        JsonObject data = page(req, found, post -> circleRow(req, post));
        data.add("list1", data.remove("list"));
        JsonArray topics = new JsonArray();
        if ("1".equals(s(data, "page"))) {
            for (JsonElement e : seed.getAsJsonArray("topics")) {
                JsonObject topic = e.getAsJsonObject().deepCopy();
                topic.addProperty("pic", url(req, s(topic, "pic")));
                topics.add(topic);
            }
        }
        data.add("list2", topics);
        return data;
    }

    /** A post as the lists show it; a forward carries the forwarded post's author, text and pictures. */
    private JsonObject circleRow(Req req, JsonObject post) {
        JsonObject row = postHead(req, post, find("id", s(post, "uid")));
        JsonObject original = byId(seed.getAsJsonArray("posts"), s(post, "transpond_of"));
        JsonObject author = original == null ? null : find("id", s(original, "uid"));
        row.addProperty("transpond_status", original == null ? "2" : "1");
        row.addProperty("transpond_name", name(author));
        row.addProperty("transpond_info", original == null ? "" : s(original, "text"));
        if (original != null) {
            row.add("info", urls(req, original.getAsJsonArray("info")));
        }
        row.addProperty("logo", "");
        return row;
    }

    /** The fields a post's row and its detail share: author, text, pictures, counts, and uid's like and follow. */
    private JsonObject postHead(Req req, JsonObject post, JsonObject poster) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s(post, "id"));
        row.addProperty("uid", s(post, "uid"));
        row.addProperty("name", name(poster));
        row.addProperty("avatar", poster == null ? "" : url(req, s(poster, "avatar")));
        row.addProperty("type", poster == null ? "" : s(poster, "role"));
        row.addProperty("is_vip", poster == null ? "0" : s(poster, "is_vip"));
        row.addProperty("school", poster == null ? "" : name(byId(seed.getAsJsonArray("schools"), s(poster, "school"))));
        row.addProperty("time", s(post, "time"));
        row.addProperty("text", s(post, "text"));
        row.add("info", urls(req, post.getAsJsonArray("info")));
        row.addProperty("comment", String.valueOf(post.getAsJsonArray("comments").size()));
        row.addProperty("like", String.valueOf(post.getAsJsonArray("likes").size()));
        row.addProperty("transpond", String.valueOf(forwards(s(post, "id")).size()));
        row.addProperty("is_like", liked(post, req.get("uid")) ? "1" : "2");
        row.addProperty("is_user_like", follows(req.get("uid"), s(post, "uid")).isEmpty() ? "2" : "1");
        return row;
    }

    /** {uid, id, page, read 1 counts a reading, type 1 forwards / else comments}: the post, its likers and one page of the list. */
    private Object newsInfo(Req req) {
        JsonObject post = byId(seed.getAsJsonArray("posts"), req.get("id"));
        if (post == null) {
            throw new Fail("201", "动态不存在");
        }
        if ("1".equals(req.get("read"))) {
            post.addProperty("readnum", String.valueOf(Integer.parseInt(s(post, "readnum")) + 1));
        }
        JsonObject data = postHead(req, post, find("id", s(post, "uid")));
        data.addProperty("readnum", s(post, "readnum"));
        data.addProperty("is_like_user", s(data, "is_user_like"));
        if ("1".equals(req.get("type"))) {
            data.add("like_list", likers(req, post));
            JsonObject list = page(req, forwards(s(post, "id")), forward -> {
                JsonObject row = new JsonObject();
                JsonObject user = find("id", s(forward, "uid"));
                row.addProperty("name", name(user));
                row.addProperty("avatar", user == null ? "" : url(req, s(user, "avatar")));
                row.addProperty("time", s(forward, "time"));
                return row;
            });
            data.add("list", list.get("list"));
            data.add("total_page", list.get("total_page"));
            return data;
        }
        return withComments(req, post, data);
    }

    /**
     * {uid, id, page, read}: the headline with its page's URL (served here), its author (uid, avatar), uid's like,
     * follow and collect (type 2) state, its likers and one page of its comments.
     */
    private Object schoolNewsInfo(Req req) {
        JsonObject news = byId(seed.getAsJsonArray("news"), req.get("id"));
        if (news == null) {
            throw new Fail("201", "头条不存在");
        }
        if ("1".equals(req.get("read"))) {
            news.addProperty("readnum", String.valueOf((news.has("readnum") ? news.get("readnum").getAsInt() : 0) + 1));
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"title", "name", "time", "retitle", "uid"}) {
            data.addProperty(key, s(news, key));
        }
        JsonObject author = find("id", s(news, "uid"));
        data.addProperty("avatar", author == null ? "" : url(req, s(author, "avatar")));
        data.addProperty("url", url(req, "news/" + s(news, "id") + ".html"));
        data.addProperty("school", name(byId(seed.getAsJsonArray("schools"), s(news, "school"))));
        data.addProperty("readnum", news.has("readnum") ? s(news, "readnum") : "0");
        data.addProperty("is_vip", "0");
        data.addProperty("like", String.valueOf(likes(news).size()));
        data.addProperty("is_like", liked(news, req.get("uid")) ? "1" : "2");
        data.addProperty("is_like_user", follows(req.get("uid"), s(news, "uid")).isEmpty() ? "2" : "1");
        data.addProperty("is_collect", collected(req, "2", s(news, "id")));
        return withComments(req, news, data);
    }

    /** Adds the likers and the request's page of top-level comments, each with its replies, newest first. */
    private JsonObject withComments(Req req, JsonObject item, JsonObject data) {
        data.add("like_list", likers(req, item));
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement e : item.getAsJsonArray("comments")) {
            if (s(e.getAsJsonObject(), "parentid").isEmpty()) {
                top.add(0, e.getAsJsonObject());
            }
        }
        JsonObject list = page(req, top, comment -> {
            JsonObject row = new JsonObject();
            JsonObject user = find("id", s(comment, "uid"));
            for (String key : new String[]{"id", "uid", "info", "time"}) {
                row.addProperty(key, s(comment, key));
            }
            row.addProperty("name", name(user));
            row.addProperty("avatar", user == null ? "" : url(req, s(user, "avatar")));
            row.addProperty("is_vip", user == null ? "0" : s(user, "is_vip"));
            row.addProperty("like", String.valueOf(likes(comment).size()));
            row.addProperty("is_like", liked(comment, req.get("uid")) ? "1" : "2");
            JsonArray replies = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("comments")) {
                JsonObject reply = e.getAsJsonObject();
                if (s(reply, "top").equals(s(comment, "id"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", s(reply, "id"));
                    r.addProperty("name", name(find("id", s(reply, "uid"))));
                    r.addProperty("to_name", name(find("id", s(reply, "to"))));
                    r.addProperty("info", s(reply, "info"));
                    replies.add(r);
                }
            }
            row.add("list", replies);
            return row;
        });
        data.add("list", list.get("list"));
        data.add("total_page", list.get("total_page"));
        return data;
    }

    /** {id, type 2 post / 3 headline, uid, token}: likes the item, or takes the like back. */
    private Object like(Req req) {
        JsonObject user = me(req);
        return toggleLike(req, user, commented(req));
    }

    /** Adds the user's like to the item, or takes it back; data "1" liked, "2" not. */
    private Object toggleLike(Req req, JsonObject user, JsonObject item) {
        JsonArray likes = likes(item);
        JsonElement mine = new com.google.gson.JsonPrimitive(s(user, "id"));
        boolean had = likes.remove(mine);
        if (!had) {
            likes.add(mine);
            likeTimes.put(req.get("type") + "|" + req.get("id") + "|" + s(user, "id"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        req.message = had ? "取消点赞" : "点赞成功";
        return had ? "2" : "1";
    }

    /** {uid, id, info, type 2 post / 3 headline, parentid = the comment answered or "", token}: adds the comment. */
    private Object circleComment(Req req) {
        JsonObject user = me(req);
        JsonObject item = commented(req);
        String info = need(req, "info", "请输入评论内容");
        JsonArray comments = item.getAsJsonArray("comments");
        JsonObject comment = new JsonObject();
        // unique among the posts' (headlines') comments: comment_like names a comment by its id alone
        JsonArray all = new JsonArray();
        seed.getAsJsonArray("3".equals(req.get("type")) ? "news" : "posts").forEach(e -> all.addAll(e.getAsJsonObject().getAsJsonArray("comments")));
        comment.addProperty("id", nextId(all));
        comment.addProperty("uid", s(user, "id"));
        comment.addProperty("info", info);
        comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        comment.addProperty("parentid", req.get("parentid"));
        if (!req.get("parentid").isEmpty()) {
            JsonObject answered = byId(comments, req.get("parentid"));
            if (answered == null) {
                throw new Fail("201", "评论不存在");
            }
            comment.addProperty("top", s(answered, "parentid").isEmpty() ? s(answered, "id") : s(answered, "top"));
            comment.addProperty("to", s(answered, "uid"));
        }
        comments.add(comment);
        req.message = "评论成功";
        return "";
    }

    /** {uid, id, info, type 1 高校圈 / 2 本校圈 / 3 both, token}: a new post of uid's that forwards post id with the message. */
    private Object transpond(Req req) {
        JsonObject user = me(req);
        JsonObject post = byId(seed.getAsJsonArray("posts"), req.get("id"));
        if (post == null) {
            throw new Fail("201", "动态不存在");
        }
        String info = need(req, "info", "请输入信息");
        if (!req.get("type").matches("[123]")) {
            throw new Fail("201", "请选择转发范围");
        }
        JsonArray posts = seed.getAsJsonArray("posts");
        JsonObject forward = new JsonObject();
        forward.addProperty("id", nextId(posts));
        forward.addProperty("uid", s(user, "id"));
        forward.addProperty("scope", req.get("type"));
        forward.addProperty("text", info);
        forward.add("info", new JsonArray());
        forward.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        forward.addProperty("readnum", "0");
        forward.add("likes", new JsonArray());
        forward.add("comments", new JsonArray());
        forward.addProperty("transpond_of", s(post, "transpond_of").isEmpty() ? s(post, "id") : s(post, "transpond_of"));
        posts.add(forward);
        req.message = "转发成功";
        return "";
    }

    /** {type 1 posts / 2 users, info = keyword, page, uid}: posts whose text, or users whose name, holds the keyword. */
    private Object schoolSearch(Req req) {
        String word = req.get("info");
        if ("1".equals(req.get("type"))) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("posts")) {
                if (s(e.getAsJsonObject(), "text").contains(word)) {
                    found.add(0, e.getAsJsonObject());
                }
            }
            found.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
            return page(req, found, post -> circleRow(req, post));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users) {
            if (!word.isEmpty() && s(user, "name").contains(word)) {
                found.add(user);
            }
        }
        return page(req, found, user -> {
            JsonObject row = idName(user);
            row.addProperty("avatar", url(req, s(user, "avatar")));
            row.addProperty("is_vip", s(user, "is_vip"));
            JsonObject school = byId(seed.getAsJsonArray("schools"), s(user, "school"));
            row.addProperty("text1", "3".equals(s(user, "role")) ? s(user, "industry") : name(school));
            row.addProperty("text2", school == null ? "" : " " + name(byId(school.getAsJsonArray("majors"), s(user, "major"))));
            row.addProperty("text3", "1".equals(s(user, "role")) ? s(user, "label") : s(user, "info"));
            return row;
        });
    }

    /** The post (type 2) or headline (type 3) that the request's id names. */
    private JsonObject commented(Req req) {
        JsonObject item = byId(seed.getAsJsonArray("3".equals(req.get("type")) ? "news" : "posts"), req.get("id"));
        if (item == null || !req.get("type").matches("[23]")) {
            throw new Fail("201", "内容不存在");
        }
        return item;
    }

    private static JsonArray likes(JsonObject item) {
        if (!item.has("likes")) {
            item.add("likes", new JsonArray());
        }
        return item.getAsJsonArray("likes");
    }

    private static boolean liked(JsonObject item, String uid) {
        return likes(item).contains(new com.google.gson.JsonPrimitive(uid));
    }

    private JsonArray likers(Req req, JsonObject item) {
        JsonArray list = new JsonArray();
        for (JsonElement id : likes(item)) {
            JsonObject user = find("id", id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("uid", id.getAsString());
            row.addProperty("avatar", user == null ? "" : url(req, s(user, "avatar")));
            list.add(row);
        }
        return list;
    }

    /** The forwards of the post, newest first. */
    private List<JsonObject> forwards(String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            if (s(e.getAsJsonObject(), "transpond_of").equals(id)) {
                found.add(0, e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Uploaded paths joined by "," as a list. */
    private static JsonArray pictures(String joined) {
        JsonArray pics = new JsonArray();
        for (String pic : joined.split(",")) {
            if (!pic.isEmpty()) {
                pics.add(pic);
            }
        }
        return pics;
    }

    private static JsonArray urls(Req req, JsonArray paths) {
        JsonArray result = new JsonArray();
        paths.forEach(path -> result.add(url(req, path.getAsString())));
        return result;
    }
    // ---- publishing and "my publications"

    /** {token, uid, text, info = uploaded pictures, type 1 all schools / 2 own school / 3 both}: a new post. */
    private Object newsSubmit(Req req) {
        JsonObject user = me(req);
        if (req.get("text").isEmpty() && req.get("info").isEmpty()) {
            throw new Fail("201", "请输入内容或选择图片");
        }
        // kept like the circle's posts, so the feed shows it too
        JsonArray posts = seed.getAsJsonArray("posts");
        JsonObject post = new JsonObject();
        post.addProperty("id", nextId(posts));
        post.addProperty("uid", s(user, "id"));
        post.addProperty("scope", req.get("type"));
        post.addProperty("text", req.get("text"));
        JsonArray pics = new JsonArray();
        for (String pic : req.get("info").split(",")) {
            if (!pic.isEmpty()) {
                pics.add(pic);
            }
        }
        post.add("info", pics);
        post.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        post.addProperty("readnum", "0");
        post.add("likes", new JsonArray());
        post.add("comments", new JsonArray());
        posts.add(post);
        req.message = "发布成功";
        return "";
    }

    /** {uid, token, page}: the user's posts, newest first, with their day and month and pictures. */
    private Object myNews(Req req) {
        return myRows(req, "posts", row -> {
            row.addProperty("day", s(row, "time").substring(8, 10));
            row.addProperty("month", Integer.parseInt(s(row, "time").substring(5, 7)) + "月");
            row.addProperty("comment", String.valueOf(row.getAsJsonArray("comments").size()));
            row.addProperty("like", String.valueOf(row.getAsJsonArray("likes").size()));
            row.remove("pic");
            JsonArray pics = new JsonArray();
            row.getAsJsonArray("info").forEach(pic -> pics.add(url(req, pic.getAsString())));
            row.add("info", pics);
            return row;
        });
    }

    /** activity_submit: the form FabuHuodongActivity sends; a missing field gets the app's own message. Data: the new id. */
    private Object activitySubmit(Req req) {
        JsonObject user = me(req);
        String[][] needs = {{"title", "请输入活动标题"}, {"detail", "请输入活动详情"}, {"classid", "请选择活动类型"}, {"starttime", "请选择活动开始时间"},
                {"endtime", "请选择活动结束时间"}, {"site", "请输入活动地点"}, {"name", "请输入活动负责人姓名"}, {"mobile", "请输入负责人电话"},
                {"picarr", "请至少上一张活动图"}};
        for (String[] need : needs) {
            need(req, need[0], need[1]);
        }
        if (byId(seed.getAsJsonArray("activity_classify"), req.get("classid")) == null) {
            throw new Fail("201", "请选择活动类型");
        }
        if ("2".equals(req.get("type"))) {
            need(req, "types", "请输入外链地址");
        }
        JsonObject activity = publish(user, "activities", req, "title", "detail", "classid", "starttime", "endtime", "site", "price",
                "peoples", "buys", "picarr", "name", "mobile", "type", "types");
        // as the home list reads it
        activity.addProperty("classify", req.get("classid"));
        JsonArray pics = new JsonArray();
        for (String pic : req.get("picarr").split(",")) {
            if (!pic.isEmpty()) {
                pics.add(pic);
            }
        }
        activity.add("picarr", pics);
        activity.add("apply", new JsonArray());
        activity.addProperty("create_time", s(activity, "time"));
        req.message = "发布成功";
        return s(activity, "id");
    }

    /**
     * {sid, type ("1" a recruitment, "3" an activity, as collect names them), id = its IM group}: binds the group to
     * it; recruitment_info, post_info and activity_info then answer it as group_id.
     */
    private Object groupId(Req req) {
        String key = "1".equals(req.get("type")) ? "recruitments" : "3".equals(req.get("type")) ? "activities" : null;
        JsonObject item = key == null ? null : byId(seed.getAsJsonArray(key), req.get("sid"));
        if (item == null) {
            throw new Fail("201", "绑定的内容不存在");
        }
        item.addProperty("group_id", need(req, "id", "群ID不能为空"));
        return s(item, "group_id");
    }

    /** {uid, token, page}: the user's activities, newest first: start day and month, times, state, sign-ups, cover. */
    private Object myActivities(Req req) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        long now = System.currentTimeMillis() / 1000;
        return myRows(req, "activities", row -> {
            long start = Long.parseLong(s(row, "starttime"));
            long end = Long.parseLong(s(row, "endtime"));
            Date day = new Date(start * 1000);
            JsonObject out = new JsonObject();
            out.addProperty("id", s(row, "id"));
            out.addProperty("day", new SimpleDateFormat("dd").format(day));
            out.addProperty("month", new SimpleDateFormat("M").format(day) + "月");
            out.addProperty("title", s(row, "title"));
            out.addProperty("text", s(row, "detail"));
            out.addProperty("time", format.format(day) + " - " + format.format(new Date(end * 1000)));
            out.addProperty("status", row.has("cause") ? "已取消" : now < start ? "未开始" : now > end ? "已结束" : "进行中");
            out.addProperty("number", String.valueOf(row.has("apply") ? row.getAsJsonArray("apply").size() : 0));
            JsonArray pics = row.getAsJsonArray("pic");
            out.addProperty("pic", pics.size() > 0 ? pics.get(0).getAsString() : "");
            out.addProperty("classify", name(byId(seed.getAsJsonArray("activity_classify"), s(row, "classid"))));
            return out;
        });
    }

    /** task_param: the task classifies (picker) and the reward types (single choice), ids by position. */
    private Object taskParams(Req req) {
        JsonArray types = new JsonArray();
        JsonArray names = seed.getAsJsonArray("task_types");
        for (int i = 0; i < names.size(); i++) {
            JsonObject type = new JsonObject();
            type.addProperty("id", String.valueOf(i + 1));
            type.addProperty("name", names.get(i).getAsString());
            types.add(type);
        }
        JsonObject data = new JsonObject();
        data.add("classify", idNames(seed.getAsJsonArray("task_classify")));
        data.add("type", types);
        return data;
    }

    // ---- second-hand, lost & found and task details

    /**
     * {id = school, classid, types (trade type name), title, page}: the school's second-hand goods, newest first;
     * classify starts with 全部 (id ""), type holds the trade type names; banner: those with a banner picture.
     */
    private Object usedList(Req req) {
        JsonArray classifies = seed.getAsJsonArray("used_classify");
        JsonObject data = homeList(req, "used", classifies, item -> (req.get("classid").isEmpty() || s(item, "classify").equals(req.get("classid")))
                && (req.get("types").isEmpty() || s(item, "type").equals(req.get("types"))));
        JsonArray classify = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", "");
        all.addProperty("name", "全部");
        all.addProperty("icon", "");
        classify.add(all);
        for (JsonElement e : classifies) {
            JsonObject row = idName(e.getAsJsonObject());
            row.addProperty("icon", url(req, s(e.getAsJsonObject(), "icon")));
            classify.add(row);
        }
        JsonArray types = new JsonArray();
        seed.getAsJsonArray("used_types").forEach(t -> types.add(s(t.getAsJsonObject(), "name")));
        data.add("classify", classify);
        data.add("type", types);
        return data;
    }

    /** task_submit: a task at the user's school; kept like the seed's tasks (classify id, type name), so the home list shows it. */
    private Object taskSubmit(Req req) {
        JsonObject user = me(req);
        String[][] needs = {{"title", "请输入任务标题"}, {"info", "请输入任务描述"}, {"starttime", "请选择开始时间"}, {"endtime", "请选择结束时间"},
                {"site", "请输入详细地址"}, {"type", "请选择悬赏类型"}, {"classid", "请选择任务类型"}};
        for (String[] need : needs) {
            need(req, need[0], need[1]);
        }
        JsonArray types = seed.getAsJsonArray("task_types");
        int type = req.get("type").matches("\\d+") ? Integer.parseInt(req.get("type")) : 0;
        if (type < 1 || type > types.size()) {
            throw new Fail("201", "请选择悬赏类型");
        }
        if (byId(seed.getAsJsonArray("task_classify"), req.get("classid")) == null) {
            throw new Fail("201", "请选择任务类型");
        }
        JsonObject task = publish(user, "tasks", req, "title", "info", "starttime", "endtime", "site");
        task.addProperty("classify", req.get("classid"));
        task.addProperty("type", types.get(type - 1).getAsString());
        // its details kept as the seed's are (task_info reads them from task_more): pictures as a list, published time
        JsonObject more = task.deepCopy();
        more.add("pic", pictures(s(task, "pic")));
        more.addProperty("create_time", s(task, "time"));
        seed.getAsJsonArray("task_more").add(more);
        req.message = "发布成功";
        return "";
    }

    /** lost_submit: a lost (type 1) or found (2) item with at least one picture. */
    private Object lostSubmit(Req req) {
        JsonObject user = me(req);
        String[][] needs = {{"title", "请输入标题"}, {"info", "请输入描述"}, {"classid", "请选择物品类型"}, {"starttime", "请选择时间"},
                {"endtime", "请选择时间"}, {"site", "请输入详细地址"}, {"name", "请输入联系人姓名"}, {"mobile", "请输入联系人电话"},
                {"pic", "请至少上传一张图"}};
        for (String[] need : needs) {
            need(req, need[0], need[1]);
        }
        if (byId(seed.getAsJsonArray("lost_classify"), req.get("classid")) == null) {
            throw new Fail("201", "请选择物品类型");
        }
        if (!"1".equals(req.get("type")) && !"2".equals(req.get("type"))) {
            throw new Fail("201", "请选择失物或招领");
        }
        JsonObject lost = publish(user, "lost", req, "title", "info", "classid", "type", "starttime", "endtime", "site", "name", "mobile");
        // kept as the seed's lost posts are, so that the list and lost_info read it
        lost.addProperty("classify", req.get("classid"));
        lost.add("pic", pictures(s(lost, "pic")));
        lost.addProperty("create_time", s(lost, "time"));
        req.message = "发布成功";
        return "";
    }

    /**
     * Adds a record of the user to the list (made when the seed has none): the next id, uid, the user's school, the
     * time now, the named request fields and pic, the uploaded pictures (from "pic" or "picarr"), as sent.
     */
    private JsonObject publish(JsonObject user, String key, Req req, String... fields) {
        if (!seed.has(key)) {
            seed.add(key, new JsonArray());
        }
        int last = 0;
        for (JsonElement e : seed.getAsJsonArray(key)) {
            last = Math.max(last, Integer.parseInt(s(e.getAsJsonObject(), "id")));
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(last + 1));
        record.addProperty("uid", s(user, "id"));
        record.addProperty("school", s(user, "school"));
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        for (String field : fields) {
            record.addProperty(field, req.get(field));
        }
        record.addProperty("pic", req.get("pic").isEmpty() ? req.get("picarr") : req.get("pic"));
        seed.getAsJsonArray(key).add(record);
        return record;
    }

    /**
     * {token, uid, page}: one page of the user's records in the list, newest first, as {id, title, info, time, type,
     * pic = picture URLs} and what shape adds.
     */
    private Object myRows(Req req, String key, Function<JsonObject, JsonObject> shape) {
        JsonObject user = me(req);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray()) {
            if (s(e.getAsJsonObject(), "uid").equals(s(user, "id"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> Integer.parseInt(s(b, "id")) - Integer.parseInt(s(a, "id")));
        return page(req, mine, record -> {
            JsonObject row = record.deepCopy();
            row.add("pic", pics(req, record));
            return shape.apply(row);
        });
    }

    /** The record's pictures (a list, or paths joined by ",") as URLs. */
    private static JsonArray pics(Req req, JsonObject record) {
        JsonArray pics = new JsonArray();
        if (record.has("pic") && record.get("pic").isJsonArray()) {
            record.getAsJsonArray("pic").forEach(pic -> pics.add(url(req, pic.getAsString())));
        } else {
            for (String pic : s(record, "pic").split(",")) {
                if (!pic.isEmpty()) {
                    pics.add(url(req, pic));
                }
            }
        }
        return pics;
    }
    /** The filter dialog's second-hand classes and trade types. */
    private Object usedParams() {
        JsonObject data = new JsonObject();
        data.add("classify", idNames(seed.getAsJsonArray("used_classify")));
        data.add("type", idNames(seed.getAsJsonArray("used_types")));
        return data;
    }

    /** {id = school, types "1" lost / "2" found / "" all, title, page}: the school's lost & found posts, newest first. */
    private Object lostList(Req req) {
        return homeList(req, "lost", seed.getAsJsonArray("lost_classify"),
                item -> req.get("types").isEmpty() || s(item, "type").equals(req.get("types")));
    }

    /** {uid, id}: the item with its seller, pictures, comments (type 6) and uid's collect (type 5) and follow. */
    private Object usedInfo(Req req) {
        JsonObject item = byId(seed.getAsJsonArray("used"), req.get("id"));
        JsonObject data = homeDetails(req, item, "used_classify", "5", "6");
        data.addProperty("price", s(item, "price"));
        return data;
    }

    /** {uid, id}: the post with its publisher, pictures, when and where, comments (type 7), collect (type 6), follow. */
    private Object lostInfo(Req req) {
        JsonObject item = byId(seed.getAsJsonArray("lost"), req.get("id"));
        JsonObject data = homeDetails(req, item, "lost_classify", "6", "7");
        data.addProperty("time", s(item, "time"));
        data.addProperty("site", s(item, "site"));
        return data;
    }

    /** {uid, id}: the task (with its task_more fields) with its publisher, comments (type 5), collect (type 4), follow. */
    private Object taskInfo(Req req) {
        JsonObject task = byId(seed.getAsJsonArray("tasks"), req.get("id"));
        JsonObject more = byId(seed.getAsJsonArray("task_more"), req.get("id"));
        if (task != null && more != null) {
            task = task.deepCopy();
            for (Map.Entry<String, JsonElement> field : more.entrySet()) {
                task.add(field.getKey(), field.getValue());
            }
        }
        JsonObject data = homeDetails(req, task, "task_classify", "4", "5");
        data.addProperty("id", s(task, "id"));
        data.addProperty("time", s(task, "time"));
        data.addProperty("site", s(task, "site"));
        data.addProperty("type_icon", "");
        data.addProperty("member_school", s(data, "school"));
        return data;
    }

    /** Whether the item is at the school asked for: its id, or a province's name (a located company) for its schools. */
    private boolean atSchool(JsonObject item, String wanted) {
        JsonObject school = byId(seed.getAsJsonArray("schools"), s(item, "school"));
        return s(item, "school").equals(wanted) || !wanted.isEmpty() && school != null
                && wanted.equals(name(byId(seed.getAsJsonArray("provinces"), s(school, "province"))));
    }

    /** The school's items of the seed list that pass the filter and hold the title, newest first, paged. */
    private JsonObject homeList(Req req, String key, JsonArray classifies, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray banner = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject item = e.getAsJsonObject();
            if (!atSchool(item, req.get("id"))) {
                continue;
            }
            if (filter.test(item) && s(item, "title").contains(req.get("title"))) {
                found.add(item);
            }
            if (item.has("banner")) {
                JsonObject slide = new JsonObject();
                slide.addProperty("pic", url(req, s(item, "banner")));
                slide.addProperty("type", "3");
                slide.addProperty("sid", s(item, "id"));
                banner.add(slide);
            }
        }
        found.sort((a, b) -> s(b, "create_time").compareTo(s(a, "create_time")));
        JsonObject data = page(req, found, item -> {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "title", "type", "price"}) {
                row.addProperty(field, s(item, field));
            }
            row.addProperty("pic", url(req, item.getAsJsonArray("pic").get(0).getAsString()));
            row.addProperty("classify", name(byId(classifies, s(item, "classify"))));
            row.addProperty("time", s(item, "create_time").substring(0, 10));
            return row;
        });
        data.add("banner", banner);
        return data;
    }

    /** The fields the three detail screens share: the post, its publisher as uid sees them, pictures and comments. */
    private JsonObject homeDetails(Req req, JsonObject item, String classifies, String collectType, String commentType) {
        if (item == null) {
            throw new Fail("201", "内容不存在");
        }
        JsonObject owner = find("id", s(item, "uid"));
        JsonObject data = new JsonObject();
        for (String field : new String[]{"uid", "title", "info", "type", "create_time"}) {
            data.addProperty(field, s(item, field));
        }
        data.addProperty("classify", name(byId(seed.getAsJsonArray(classifies), s(item, "classify"))));
        data.addProperty("name", name(owner));
        data.addProperty("avatar", owner == null ? "" : url(req, s(owner, "avatar")));
        data.addProperty("logo", "");
        data.addProperty("is_vip", owner == null ? "0" : s(owner, "is_vip"));
        data.addProperty("school", owner == null ? "" : name(byId(seed.getAsJsonArray("schools"), s(owner, "school"))));
        data.addProperty("is_like_user", follows(req.get("uid"), s(item, "uid")).isEmpty() ? "2" : "1");
        data.addProperty("collect", collected(req, collectType, s(item, "id")));
        JsonArray pics = new JsonArray();
        item.getAsJsonArray("pic").forEach(pic -> pics.add(url(req, pic.getAsString())));
        data.add("pic", pics);
        JsonArray list = new JsonArray();
        int count = 0;
        for (JsonObject comment : comments.getOrDefault(commentType + "|" + s(item, "id"), new ArrayList<>())) {
            list.add(likedComment(req, comment));
            count += 1 + comment.getAsJsonArray("list").size();
        }
        data.add("list", list);
        data.addProperty("comment", String.valueOf(count));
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
        record.addProperty("result", "审核中");
        record.addProperty("pay_type", "2");
        record.addProperty("name", req.get("name"));
        record.addProperty("info", "提现到支付宝 " + req.get("account"));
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

    // ---- the messages tab's lists, the encounter screens and the birthplace picker

    /** When each like of a post or headline was given, by "type|id|uid" (the seed's likes have none). */
    private final Map<String, String> likeTimes = new HashMap<>();

    /**
     * {uid, token, page}: the likes others gave the user's posts (type "1") and headlines ("2"), newest first, each
     * with the liker (soucre_*) and the liked item (issue_*).
     */
    private Object likesGot(Req req) {
        JsonObject user = me(req);
        List<JsonObject> rows = new ArrayList<>();
        String[][] kinds = {{"posts", "2", "1"}, {"news", "3", "2"}};
        for (String[] kind : kinds) {
            for (JsonObject item : owned(user, kind[0])) {
                for (JsonElement id : likes(item)) {
                    JsonObject liker = find("id", id.getAsString());
                    if (liker != null && liker != user) {
                        JsonObject row = issue(req, user, item, liker, likeTimes.getOrDefault(kind[1] + "|" + s(item, "id") + "|" + s(liker, "id"), ""));
                        row.addProperty("type", kind[2]);
                        row.addProperty("content_id", s(item, "id"));
                        row.addProperty("soucre_name", name(liker));
                        row.addProperty("soucre_avatar", url(req, s(liker, "avatar")));
                        row.addProperty("soucre_logo", "");
                        row.addProperty("comment_name", "");
                        row.addProperty("comment_info", "");
                        rows.add(row);
                    }
                }
            }
        }
        return newestFirst(req, rows);
    }

    /**
     * {uid, token, page}: the comments and replies others made under the user's posts (type "2") and headlines ("3"),
     * and the comments under the user's activities, tasks, second-hand goods and lost and found posts ("4" to "7"),
     * newest first; a reply carries reply_* and the comment it answers in comment_name and info.
     */
    private Object commentsGot(Req req) {
        JsonObject user = me(req);
        List<JsonObject> rows = new ArrayList<>();
        String[][] kinds = {{"posts", "2"}, {"news", "3"}};
        for (String[] kind : kinds) {
            for (JsonObject item : owned(user, kind[0])) {
                JsonArray comments = item.getAsJsonArray("comments");
                for (JsonElement e : comments) {
                    JsonObject comment = e.getAsJsonObject();
                    JsonObject by = find("id", s(comment, "uid"));
                    if (by == null || by == user) {
                        continue;
                    }
                    JsonObject row = issue(req, user, item, by, s(comment, "time"));
                    boolean reply = !s(comment, "parentid").isEmpty();
                    JsonObject answered = reply ? byId(comments, s(comment, "parentid")) : comment;
                    JsonObject commenter = find("id", s(answered, "uid"));
                    row.addProperty("comment_name", name(commenter));
                    row.addProperty("comment_avatar", commenter == null ? "" : url(req, s(commenter, "avatar")));
                    row.addProperty("info", s(answered, "info"));
                    row.addProperty("reply_name", reply ? name(by) : "");
                    row.addProperty("reply_avatar", reply ? url(req, s(by, "avatar")) : "");
                    row.addProperty("reply_info", reply ? s(comment, "info") : "");
                    row.addProperty("type", kind[1]);
                    row.addProperty("sid", s(item, "id"));
                    rows.add(row);
                }
            }
        }
        String[][] homes = {{"activities", "4"}, {"tasks", "5"}, {"used", "6"}, {"lost", "7"}};
        for (String[] home : homes) {
            for (JsonObject item : owned(user, home[0])) {
                for (JsonObject comment : comments.getOrDefault(home[1] + "|" + s(item, "id"), new ArrayList<>())) {
                    JsonObject by = find("id", s(comment, "uid"));
                    if (by != null && by != user) {
                        JsonObject row = issue(req, user, item, by, s(comment, "time"));
                        row.addProperty("comment_name", name(by));
                        row.addProperty("comment_avatar", url(req, s(by, "avatar")));
                        row.addProperty("info", s(comment, "info"));
                        row.addProperty("reply_info", "");
                        row.addProperty("type", home[1]);
                        row.addProperty("sid", s(item, "id"));
                        rows.add(row);
                    }
                }
            }
        }
        return newestFirst(req, rows);
    }

    /** {uid, token, page}: the forwards others made of the user's posts, newest first; id: the forwarded post. */
    private Object forwardsGot(Req req) {
        JsonObject user = me(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : owned(user, "posts")) {
            for (JsonObject forward : forwards(s(post, "id"))) {
                JsonObject by = find("id", s(forward, "uid"));
                if (by != null && by != user) {
                    JsonObject row = issue(req, user, post, by, s(forward, "time"));
                    row.addProperty("id", s(post, "id"));
                    row.addProperty("transpond_name", name(by));
                    row.addProperty("transpond_avatar", url(req, s(by, "avatar")));
                    row.addProperty("transpond_logo", "");
                    rows.add(row);
                }
            }
        }
        return newestFirst(req, rows);
    }

    /** {uid, token, page}: the system notices held for the user, newest first. */
    private Object notices(Req req) {
        JsonObject user = me(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            if (s(e.getAsJsonObject(), "uid").equals(s(user, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("info", s(e.getAsJsonObject(), "info"));
                row.addProperty("create_time", s(e.getAsJsonObject(), "create_time"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> s(b, "create_time").compareTo(s(a, "create_time")));
        return page(req, rows, row -> row);
    }

    /** The user's items in the seed list. */
    private List<JsonObject> owned(JsonObject user, String key) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray()) {
            if (s(e.getAsJsonObject(), "uid").equals(s(user, "id"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    /** A message row's common fields: when, who did it (school, is_vip), and the user's item it was done to (issue_*). */
    private JsonObject issue(Req req, JsonObject user, JsonObject item, JsonObject by, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("time", time);
        row.addProperty("school", name(byId(seed.getAsJsonArray("schools"), s(by, "school"))));
        row.addProperty("is_vip", s(by, "is_vip"));
        row.addProperty("issue_name", name(user));
        row.addProperty("issue_text", item.has("text") ? s(item, "text") : s(item, "title"));
        String pic = "";
        // a post's pictures are in info, a published item's in pic (joined by ","), an activity's in picarr
        for (String key : new String[]{"info", "pic", "picarr"}) {
            JsonElement pics = item.get(key);
            if (pic.isEmpty() && pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0) {
                pic = pics.getAsJsonArray().get(0).getAsString();
            } else if (pic.isEmpty() && pics != null && pics.isJsonPrimitive() && !key.equals("info")) {
                pic = pics.getAsString().split(",")[0];
            }
        }
        row.addProperty("issue_pic", url(req, pic));
        return row;
    }

    private static JsonObject newestFirst(Req req, List<JsonObject> rows) {
        rows.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        return page(req, rows, row -> row);
    }

    /**
     * The students other than uid whom the request's filters match ("" for any): school, major, native_place (the
     * county id the birthplace picker gives), gender and constellation.
     */
    private List<JsonObject> encounters(Req req) {
        String[][] filters = {{"school", "school"}, {"major", "major"}, {"native_place", "county"}, {"gender", "gender"}, {"constellation", "constellation"}};
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users) {
            boolean match = "1".equals(s(user, "role")) && !s(user, "id").equals(req.get("uid"));
            for (String[] filter : filters) {
                match &= req.get(filter[0]).isEmpty() || req.get(filter[0]).equals(s(user, filter[1]));
            }
            if (match) {
                found.add(user);
            }
        }
        return found;
    }

    /** xiehou_find: one of the students the filters match, picked at random; data is their id. */
    private Object encounter(Req req) {
        List<JsonObject> found = encounters(req);
        if (found.isEmpty()) {
            throw new Fail("201", "暂无符合条件的同学");
        }
        return s(found.get(random.nextInt(found.size())), "id");
    }

    /** city: the places as the birthplace pickers read them: {id, title, list} with the cities, and their counties, in list. */
    private static JsonArray places(JsonArray places) {
        JsonArray result = new JsonArray();
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", s(place, "id"));
            row.addProperty("title", s(place, "name"));
            row.add("list", places(place.has("cities") ? place.getAsJsonArray("cities") : place.has("counties") ? place.getAsJsonArray("counties") : new JsonArray()));
            result.add(row);
        }
        return result;
    }

    /** The names of the user's province, city and county, as the birthplace picker shows them. */
    private String placeNames(JsonObject user) {
        JsonObject province = byId(seed.getAsJsonArray("provinces"), s(user, "province"));
        JsonObject city = province == null ? null : byId(province.getAsJsonArray("cities"), s(user, "city"));
        JsonObject county = city == null ? null : byId(city.getAsJsonArray("counties"), s(user, "county"));
        return county == null ? "" : name(province) + name(city) + name(county);
    }

    // ---- detail screens: report, publisher's role, comment likes, delete and cancel

    /** {uid, token, info = the reason chosen, id, type = what is reported, as each screen sends it}: keeps the report. */
    private Object report(Req req) {
        JsonObject user = me(req);
        String info = need(req, "info", "请选择举报原因");
        if (!seed.has("reports")) {
            seed.add("reports", new JsonArray());
        }
        JsonObject report = new JsonObject();
        report.addProperty("uid", s(user, "id"));
        report.addProperty("type", need(req, "type", "举报类型不正确"));
        report.addProperty("id", need(req, "id", "举报内容不存在"));
        report.addProperty("info", info);
        report.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        seed.getAsJsonArray("reports").add(report);
        req.message = "举报成功";
        return "";
    }

    /** {uid}: the user's role ("1" student, "2" organisation, "3" company), which picks their home page's layout. */
    private Object role(Req req) {
        JsonObject user = find("id", req.get("uid"));
        if (user == null) {
            throw new Fail("201", "用户不存在");
        }
        return s(user, "role");
    }

    /**
     * {id = a top-level comment, type 2 post / 3 headline / else the detail screens' comment type, uid, token}: likes
     * the comment, or takes the like back.
     */
    private Object commentLike(Req req) {
        JsonObject user = me(req);
        JsonObject comment = null;
        if (req.get("type").matches("[23]")) {
            for (JsonElement e : seed.getAsJsonArray("3".equals(req.get("type")) ? "news" : "posts")) {
                JsonObject found = byId(e.getAsJsonObject().getAsJsonArray("comments"), req.get("id"));
                comment = found != null && s(found, "parentid").isEmpty() ? found : comment;
            }
        } else {
            for (Map.Entry<String, List<JsonObject>> thread : comments.entrySet()) {
                for (JsonObject top : thread.getValue()) {
                    if (thread.getKey().startsWith(req.get("type") + "|") && s(top, "id").equals(req.get("id"))) {
                        comment = top;
                    }
                }
            }
        }
        if (comment == null) {
            throw new Fail("201", "评论不存在");
        }
        return toggleLike(req, user, comment);
    }

    /** A detail screen's comment as uid sees it: like counts its likes, is_like "1" when uid liked it. */
    private static JsonObject likedComment(Req req, JsonObject comment) {
        JsonObject row = comment.deepCopy();
        row.remove("likes");
        row.addProperty("like", String.valueOf(likes(comment).size()));
        row.addProperty("is_like", liked(comment, req.get("uid")) ? "1" : "2");
        return row;
    }

    /** {uid, token, id, type (DELETES, or 8 a position)}: the publisher deletes the record; the lists no longer show it. */
    private Object delete(Req req) {
        JsonObject user = me(req);
        String id = need(req, "id", "内容不存在");
        JsonArray list = null;
        JsonObject item = null;
        String owner = "";
        if ("8".equals(req.get("type"))) {
            for (JsonElement e : seed.getAsJsonArray("recruitments")) {
                JsonObject post = byId(e.getAsJsonObject().getAsJsonArray("posts"), id);
                if (post != null) {
                    list = e.getAsJsonObject().getAsJsonArray("posts");
                    item = post;
                    owner = s(e.getAsJsonObject(), "uid");
                }
            }
        } else if (DELETES.containsKey(req.get("type")) && seed.has(DELETES.get(req.get("type")))) {
            list = seed.getAsJsonArray(DELETES.get(req.get("type")));
            item = byId(list, id);
            // a seeded task keeps its publisher in task_more
            JsonObject more = "3".equals(req.get("type")) ? byId(seed.getAsJsonArray("task_more"), id) : null;
            owner = item == null ? "" : !s(item, "uid").isEmpty() || more == null ? s(item, "uid") : s(more, "uid");
            if (item != null && more != null && owner.equals(s(user, "id"))) {
                seed.getAsJsonArray("task_more").remove(more);
            }
        }
        if (item == null) {
            throw new Fail("201", "内容不存在");
        }
        if (!owner.equals(s(user, "id"))) {
            throw new Fail("201", "只能删除自己发布的内容");
        }
        list.remove(item);
        req.message = "删除成功";
        return "";
    }

    /** {token, uid, id, cause}: the organiser cancels the activity with the reason; 我的发布 then shows it 已取消. */
    private Object activityCancel(Req req) {
        JsonObject user = me(req);
        JsonObject a = activity(req);
        if (!s(a, "uid").equals(s(user, "id"))) {
            throw new Fail("201", "只能取消自己发布的活动");
        }
        String cause = need(req, "cause", "请输入取消原因");
        if (a.has("cause")) {
            throw new Fail("201", "该活动已取消");
        }
        a.addProperty("cause", cause);
        req.message = "取消成功";
        return "";
    }

    /** The next id after every record's id in the array. */
    private static String nextId(JsonArray rows) {
        int last = 0;
        for (JsonElement e : rows) {
            last = Math.max(last, Integer.parseInt(s(e.getAsJsonObject(), "id")));
        }
        return String.valueOf(last + 1);
    }

    // ---- my: resumes, contacts and settings

    /**
     * {token, uid, email}: the server mails the address how to upload a resume; the stand-in has no mail, so the
     * resume that upload brings is added at once: "name的简历", a one-page PDF showing the address and the day.
     */
    private Object resumeSubmit(Req req) {
        JsonObject user = me(req);
        String email = need(req, "email", "请输入邮箱");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("201", "请输入正确的邮箱");
        }
        JsonArray resumes = seed.getAsJsonArray("resumes");
        int last = 0;
        for (JsonElement e : resumes) {
            last = Math.max(last, Integer.parseInt(s(e.getAsJsonObject(), "id")));
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject resume = new JsonObject();
        resume.addProperty("id", String.valueOf(last + 1));
        resume.addProperty("uid", s(user, "id"));
        resume.addProperty("title", name(user) + "的简历");
        resume.addProperty("create_time", day);
        resume.addProperty("url", "uploadfile/resume" + (last + 1) + ".pdf");
        files.put(s(resume, "url"), pdf("Resume " + email + " " + day));
        resumes.add(resume);
        req.message = "提交成功";
        return "";
    }

    /** {token, id}: deletes the resume of the token's user, and its file. */
    private Object resumeDelete(Req req) {
        JsonObject user = find("token", req.get("token"));
        if (user == null) {
            throw new Fail("201", "token过期");
        }
        JsonObject resume = byId(seed.getAsJsonArray("resumes"), need(req, "id", "请选择简历"));
        if (resume == null || !s(resume, "uid").equals(s(user, "id"))) {
            throw new Fail("201", "简历不存在");
        }
        seed.getAsJsonArray("resumes").remove(resume);
        files.remove(s(resume, "url"));
        req.message = "删除成功";
        return "";
    }

    /** A one-page PDF showing the line (its printable ASCII, in Helvetica). */
    private static byte[] pdf(String line) {
        String text = "BT /F1 16 Tf 72 720 Td (" + line.replaceAll("[^ -~]|[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** {token, uid, page}: the people the user has chatted with (seed "chats": pairs of ids, as chat.php keeps them), latest first. */
    private Object chatList(Req req) {
        JsonObject user = me(req);
        List<JsonObject> people = new ArrayList<>();
        JsonArray chats = seed.getAsJsonArray("chats");
        for (int i = chats.size() - 1; i >= 0; i--) {
            JsonArray pair = chats.get(i).getAsJsonArray();
            String a = pair.get(0).getAsString();
            String b = pair.get(1).getAsString();
            JsonObject other = a.equals(s(user, "id")) ? find("id", b) : b.equals(s(user, "id")) ? find("id", a) : null;
            if (other != null && other != user && !people.contains(other)) {
                people.add(other);
            }
        }
        return page(req, people, other -> personRow(req, other)).get("list");
    }

    /** {token, uid, old_pass, new_pass}: the new password, once the old one is right. */
    private Object passUpdate(Req req) {
        JsonObject user = me(req);
        String old = need(req, "old_pass", "请输入原密码");
        String password = need(req, "new_pass", "请输入新密码");
        if (!old.equals(s(user, "password"))) {
            throw new Fail("201", "原密码错误");
        }
        if (password.length() < 6) {
            throw new Fail("201", "新密码至少6位");
        }
        user.addProperty("password", password);
        req.message = "修改成功";
        return "";
    }

    /** {token, uid, mobile}: the account's phone becomes the new one (a code was sent to it), unless another account has it. */
    private Object mobileUpdate(Req req) {
        JsonObject user = me(req);
        String mobile = smsChecked(req);
        JsonObject holder = find("mobile", mobile);
        if (holder != null && holder != user) {
            throw new Fail("201", "该手机号已被其他账号使用");
        }
        user.addProperty("mobile", mobile);
        req.message = "修改成功";
        return "";
    }

    /** {version, type 1 Android}: the platform's latest version (seed "versions"), update "1" when the sent one is older. */
    private Object version(Req req) {
        JsonElement latest = seed.getAsJsonObject("versions").get(req.get("type"));
        if (latest == null) {
            throw new Fail("201", "版本类型不正确");
        }
        String[] mine = req.get("version").split("\\.");
        String[] newest = s(latest.getAsJsonObject(), "version").split("\\.");
        int order = 0;
        for (int i = 0; order == 0 && i < Math.max(mine.length, newest.length); i++) {
            order = Integer.compare(i < mine.length && mine[i].matches("\\d+") ? Integer.parseInt(mine[i]) : 0,
                    i < newest.length && newest[i].matches("\\d+") ? Integer.parseInt(newest[i]) : 0);
        }
        JsonObject data = latest.getAsJsonObject().deepCopy();
        data.addProperty("update", order < 0 ? "1" : "2");
        req.message = order < 0 ? "发现新版本" + s(data, "version") : "已是最新版本";
        return data;
    }

    // ---- the "my" area: background, chats, balance details, a company's recruitments, favourites and sign-ups

    /** {token, uid, path = an uploaded picture}: the user's profile background. */
    private Object bgImg(Req req) {
        JsonObject user = me(req);
        String path = need(req, "path", "请选择背景图片");
        if (!files.containsKey(path)) {
            throw new Fail("201", "图片不存在");
        }
        user.addProperty("bg_img", path);
        req.message = "修改成功";
        return "";
    }

    /** {uids = "uid,touid"}: notes that the two have chatted (a company's 沟通过), once a pair. */
    private Object chat(Req req) {
        String[] ids = need(req, "uids", "用户不存在").split(",");
        if (ids.length != 2 || find("id", ids[0].trim()) == null || find("id", ids[1].trim()) == null || ids[0].trim().equals(ids[1].trim())) {
            throw new Fail("201", "用户不存在");
        }
        if (!chatted(ids[0].trim()).contains(ids[1].trim())) {
            JsonArray pair = new JsonArray();
            pair.add(ids[0].trim());
            pair.add(ids[1].trim());
            seed.getAsJsonArray("chats").add(pair);
        }
        req.message = "沟通成功";
        return "";
    }

    /** The users who have chatted with uid (seed "chats": pairs of ids, the one who started first). */
    private List<String> chatted(String uid) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("chats")) {
            for (int i = 0; i < 2; i++) {
                String other = e.getAsJsonArray().get(1 - i).getAsString();
                if (e.getAsJsonArray().get(i).getAsString().equals(uid) && !ids.contains(other)) {
                    ids.add(other);
                }
            }
        }
        return ids;
    }

    /** {uid, token, id}: one of the user's records with its order number, result, payment way (pay_type), other party (name) and note. */
    private Object balanceRecordInfo(Req req) {
        JsonObject user = me(req);
        JsonObject record = byId(seed.getAsJsonArray("balance_records"), req.get("id"));
        if (record == null || !s(record, "uid").equals(s(user, "id"))) {
            throw new Fail("201", "记录不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "code", "title", "result", "time", "info", "pay_type", "name", "status", "price"}) {
            data.addProperty(key, s(record, key));
        }
        return data;
    }

    /** The company's recruitments, newest first. */
    private List<JsonObject> recruitmentsOf(String uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("recruitments")) {
            if (s(e.getAsJsonObject(), "uid").equals(uid)) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        return found;
    }

    /** The posts of the company's recruitments, newest recruitment first. */
    private List<JsonObject> postsOf(String uid) {
        List<JsonObject> found = new ArrayList<>();
        recruitmentsOf(uid).forEach(r -> r.getAsJsonArray("posts").forEach(post -> found.add(post.getAsJsonObject())));
        return found;
    }

    /** A recruitment as the "my" lists show it: title (the company), time, place and its posts' names. */
    private JsonObject recruitmentItem(Req req, JsonObject r) {
        JsonObject row = recruitmentRow(req, r);
        row.addProperty("title", s(row, "name"));
        return row;
    }

    /** A headline as the "my" lists show it: title, time, comment count, pictures. */
    private JsonObject headlineItem(Req req, JsonObject news) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "title", "time"}) {
            row.addProperty(key, s(news, key));
        }
        row.addProperty("comment", String.valueOf(news.getAsJsonArray("comments").size()));
        row.add("pic", pics(req, news));
        return row;
    }

    /** An activity as the "my" lists show it: time, sign-ups, classify name, cover and state. */
    private JsonObject activityItem(Req req, JsonObject a) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "title", "time"}) {
            row.addProperty(key, s(a, key));
        }
        row.addProperty("number", String.valueOf(a.getAsJsonArray("apply").size()));
        row.addProperty("classify", name(byId(seed.getAsJsonArray("activity_classify"), s(a, "classify"))));
        row.addProperty("pic", url(req, a.getAsJsonArray("picarr").get(0).getAsString()));
        long now = System.currentTimeMillis() / 1000;
        row.addProperty("status", now < Long.parseLong(s(a, "starttime")) ? "未开始" : now > Long.parseLong(s(a, "endtime")) ? "已结束" : "进行中");
        return row;
    }

    /** A second-hand, lost and found or task item as the "my" lists show it: when it was posted and its pictures. */
    private JsonObject postedItem(Req req, JsonObject item) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "title", "info", "type", "price"}) {
            row.addProperty(key, s(item, key));
        }
        row.addProperty("time", s(item, item.has("create_time") ? "create_time" : "time"));
        row.add("pic", pics(req, item));
        return row;
    }

    /**
     * {token, uid, page}: the items of the list that the user collected with this collect.php type (a recruitment
     * also when one of its posts was), as shape makes them.
     */
    private Object collectedRows(Req req, String type, String key, Function<JsonObject, JsonObject> shape) {
        JsonObject user = me(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            List<String> ids = new ArrayList<>();
            ids.add(s(e.getAsJsonObject(), "id"));
            if (e.getAsJsonObject().has("posts")) {
                e.getAsJsonObject().getAsJsonArray("posts").forEach(post -> ids.add(s(post.getAsJsonObject(), "id")));
            }
            if (ids.stream().anyMatch(id -> collects.contains(s(user, "id") + "|" + type + "|" + id))) {
                found.add(e.getAsJsonObject());
            }
        }
        return page(req, found, shape);
    }

    /** {token, uid, page}: the activities the user signed up for (activity_apply.php). */
    private Object joinedActivities(Req req) {
        JsonObject user = me(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            if (e.getAsJsonObject().getAsJsonArray("apply").contains(user.get("id"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return page(req, found, a -> activityItem(req, a));
    }

    /** {token, uid, page}: the recruitments to whose posts the user sent a resume (recruitment_submit.php). */
    private Object appliedRecruitments(Req req) {
        JsonObject user = me(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("recruitments")) {
            for (JsonElement post : e.getAsJsonObject().getAsJsonArray("posts")) {
                if (submissions.stream().anyMatch(sub -> s(sub, "uid").equals(s(user, "id")) && s(sub, "id").equals(s(post.getAsJsonObject(), "id")))
                        && !found.contains(e.getAsJsonObject())) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        return page(req, found, r -> recruitmentItem(req, r));
    }

    /** A post on a home page's 动态 tab: day and month, text, counts, pictures and uid's like. */
    private JsonObject dynamic(Req req, JsonObject post) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s(post, "id"));
        row.addProperty("status", s(post, "transpond_of").isEmpty() ? "2" : "1");
        row.addProperty("text", s(post, "text"));
        row.addProperty("comment", String.valueOf(post.getAsJsonArray("comments").size()));
        row.addProperty("like", String.valueOf(likes(post).size()));
        row.addProperty("day", s(post, "time").substring(8, 10));
        row.addProperty("month", Integer.parseInt(s(post, "time").substring(5, 7)) + "月");
        row.add("info", urls(req, post.getAsJsonArray("info")));
        row.addProperty("is_like", liked(post, req.get("uid")) ? "1" : "2");
        return row;
    }

    /** A post on a home page's 相册 tab: when (seconds), text and pictures. */
    private JsonObject photo(Req req, JsonObject post) {
        JsonObject row = new JsonObject();
        try {
            row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s(post, "time")).getTime() / 1000);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        row.addProperty("text", s(post, "text"));
        row.add("pic", urls(req, post.getAsJsonArray("info")));
        return row;
    }
}
