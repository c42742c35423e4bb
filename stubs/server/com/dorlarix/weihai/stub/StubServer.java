package com.dorlarix.weihai.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the routes the app calls from data kept in memory, seeded from stubs/data.json.
 * Answers take the app's form: {"result": ..., "error": {"message": ...}}.
 */
public class StubServer {
    private final HttpServer server;
    /** The seeded data, changed by the requests. */
    public final JsonObject data;
    /** token → user. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** phone → the SMS code last sent to it. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private final Set<String> qiniuTokens = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public StubServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** A server on a free port. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address the app's "server" setting takes. */
    public String getAddress() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The SMS code last sent to phone, as an SMS gateway would have delivered it. */
    public synchronized String getSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    /** One request as the routes see it. */
    static class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body;
        JsonObject user;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                request.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        byte[] raw = readAll(exchange.getRequestBody());
        request.user = sessions.get(exchange.getRequestHeaders().getFirst("x-token"));
        Object answer;
        int status = 200;
        if (request.path.startsWith("/qiniu")) {
            answer = qiniuUpload(exchange.getRequestHeaders().getFirst("Content-Type"), raw);
            status = answer instanceof JsonObject && ((JsonObject) answer).has("error") ? 401 : 200;
            exchange.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
        } else {
            JsonElement body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            request.body = body.isJsonObject() ? body.getAsJsonObject() : null;
            synchronized (this) {
                answer = route(request);
            }
        }
        byte[] bytes;
        String type = "application/json;charset=utf-8";
        if (answer == null) {
            status = 404;
            bytes = ("no route " + request.method + " " + request.path).getBytes(StandardCharsets.UTF_8);
        } else if (answer instanceof String) {
            type = "text/html;charset=utf-8";
            bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
        } else {
            bytes = new Gson().toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Qiniu's form upload: a multipart form with token, key and file. A token this server issued
     * keeps the file under its key and answers {key, hash}; any other gets {error}.
     */
    private synchronized JsonObject qiniuUpload(String contentType, byte[] raw) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, String> fields = new HashMap<>();
        // ISO-8859-1 keeps every byte as one char, so the file's bytes survive the split
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(part);
            if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
                continue;
            }
            String value = part.substring(headersEnd + 4);
            fields.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        // Only membership in the set of tokens this server issued is checked: the policy's
        // deadline is never compared with the clock, so a token here never expires, while Qiniu
        // rejects an expired upload token.
        if (fields.get("token") == null || !qiniuTokens.contains(fields.get("token")) || fields.get("file") == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "bad token");
            return error;
        }
        // Any file already kept under the same key is replaced. Qiniu, given a token whose scope
        // names only the bucket, as this one does, refuses a different file under a key that
        // already exists.
        uploads.put(fields.get("key"), fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
        JsonObject answer = new JsonObject();
        // With no key field, the file is kept under a null key and the answer's key is null. Qiniu
        // instead names such a file by its hash.
        answer.addProperty("key", fields.get("key"));
        // This is Java's String hashCode of the file's ISO-8859-1 text, in hex, and not the
        // SHA-1-based etag that Qiniu answers as the hash.
        answer.addProperty("hash", Integer.toHexString(fields.get("file").hashCode()));
        return answer;
    }

    /** The files uploaded through Qiniu's form upload, by key. */
    public synchronized byte[] getUpload(String key) {
        return uploads.get(key);
    }

    /** The answer to a request: a JsonElement, an HTML page as a String, or null for no route. */
    private Object route(Request r) {
        String route = r.method + " " + r.path;
        if (route.startsWith("GET /api/app/biz/basic/params/siteList/")) {
            JsonElement sites = data.getAsJsonObject("sites").get(r.path.substring(r.path.lastIndexOf('/') + 1));
            return sites == null ? new JsonArray() : sites;
        }
        if (route.startsWith("GET /api/biz/dispatch/jobDetail/")) {
            JsonObject job = find(data.getAsJsonArray("jobDetails"), "jobId", r.path.substring(r.path.lastIndexOf('/') + 1));
            return job == null ? error("作业不存在") : result(job);
        }
        if (route.startsWith("GET /api/app/biz/tugBoat/list/")) {
            return result(select(data.getAsJsonArray("tugBoats"), "predictionId", r.path.substring(r.path.lastIndexOf('/') + 1)));
        }
        if (route.startsWith("DELETE /api/app/biz/tugBoat/")) {
            return deleteTugBoat(r.path.substring(r.path.lastIndexOf('/') + 1));
        }
        if (route.startsWith("GET /api/app/biz/ship/")) {
            JsonObject ship = find(data.getAsJsonArray("ships"), "mmsiNo", r.path.substring(r.path.lastIndexOf('/') + 1));
            return result(ship == null ? JsonNull.INSTANCE : ship);
        }
        if (route.startsWith("GET /api/app/biz/jobs/v2/lastJob/")) {
            return lastJob(r.path.split("/")[7]);
        }
        if (route.startsWith("GET /api/app/biz/jobs/v3/")) {
            JsonObject prediction = find(data.getAsJsonArray("predictions"), "predictionId", r.path.substring(r.path.lastIndexOf('/') + 1));
            return prediction == null ? error("预报不存在") : result(prediction);
        }
        if (route.startsWith("PUT /api/app/biz/jobs/v3/")) {
            return updatePrediction(r.path.substring(r.path.lastIndexOf('/') + 1), r.body);
        }
        switch (route) {
            case "POST /api/app/user/login":
                return login(r.body);
            case "POST /api/app/user/sms/code":
                return sendSmsCode(r);
            case "POST /api/app/user/password":
                return setPassword(r);
            case "POST /api/app/user/phone":
                return changePhone(r);
            case "GET /api/biz/visaForm/pilotList":
                return list(page(filter(data.getAsJsonArray("pilots"), "name", r.query.get("name")), r.query));
            case "POST /api/biz/visaForm/queryVisaHistory":
                return list(page(select(data.getAsJsonArray("visaForms"), "userId", string(r.body, "userId")), pageOf(r.body)));
            case "GET /api/app/biz/basic/params/ports":
                return page(filter(data.getAsJsonArray("ports"), "portName", r.query.get("portName")), r.query);
            case "GET /api/app/biz/basic/params/countries":
                return page(filter(data.getAsJsonArray("countries"), "countryName", r.query.get("countryName")), r.query);
            case "POST /api/biz/jobs/coldApply":
                if (find(data.getAsJsonArray("coldApplies"), "predictionId", string(r.body, "predictionId")) != null) {
                    return error("该预报已提交冷门申报");
                }
                data.getAsJsonArray("coldApplies").add(r.body);
                return result(new JsonPrimitive(true));
            case "GET /web/jiaofeitongzhidan.html":
                return paymentNotice(r.query.get("id"));
            case "GET /api/app/biz/basic/params/tugCompanyList":
                return list(data.getAsJsonArray("tugCompanies"));
            case "POST /api/app/biz/jobs/v3/im/":
                return declareJob(r.body);
            case "GET /web/doc.html":
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>模板文件</title></head><body>"
                        + "<h3>进港申请书模板（类型 " + r.query.get("type") + "）</h3><p>船名、船籍、吃水、申报港与泊位、到港时间，由船舶代理填写并盖章。</p></body></html>";
            case "POST /api/app/biz/jobs/confirm":
                JsonObject job = null;
                for (JsonElement each : select(data.getAsJsonArray("jobDetails"), "predictionId", string(r.body, "predictionId"))) {
                    if (Objects.equals(string(each.getAsJsonObject().getAsJsonObject("jobDetail"), "type"), string(r.body, "type"))) {
                        job = each.getAsJsonObject();
                    }
                }
                if (job == null) {
                    return error("作业不存在");
                }
                job.addProperty("receiveFlag", 1);
                return result(new JsonPrimitive(true));
            case "POST /api/app/biz/tugBoat":
                return saveTugBoat(r.body);
            case "GET /api/app/biz/basic/params/shipTypes":
                return list(data.getAsJsonArray("shipTypes"));
            case "GET /api/app/user/qiniu/token":
                return qiniuToken();
            case "GET /api/app/biz/basic/stationParam":
                return result(data.get("stationParam"));
            case "GET /api/app/biz/basic/params/arrivalTypeList":
                return dataList(data.getAsJsonArray("arrivalTypes"));
            case "GET /api/app/biz/basic/params/jobTypeList":
                return dataList(data.getAsJsonArray("jobTypes"));
            case "GET /api/app/biz/basic/basic/params":
                return data.getAsJsonArray("params");
            case "GET /api/app/biz/basic/params/areaList":
                return data.getAsJsonArray("areas");
            case "GET /api/app/biz/basic/params/channelList":
                return data.getAsJsonArray("channels");
            case "GET /api/app/user/customers/getCompanyUser":
                return list(data.getAsJsonArray("companyUsers"));
            case "GET /api/app/biz/basic/params/cargos":
                return list(data.getAsJsonArray("cargos"));
            case "POST /api/app/biz/basic/params/cargo":
                return addCargo(string(r.body, "cname"));
            case "GET /api/app/biz/basic/params/wharfCompanies":
                return list(data.getAsJsonArray("wharfCompanies"));
            case "GET /api/app/biz/prediction/extendParams":
                return extendParams(r.query.get("jobId"));
            case "POST /api/app/biz/visa/scanImage":
                return result(r.body);
            case "POST /api/app/biz/jobs/v3":
                return savePrediction(r.body);
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject user = find(data.getAsJsonArray("users"), "phone", string(body, "phone"));
        if (user == null || !user.get("password").getAsString().equals(string(body, "password"))) {
            return error("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("userId", user.get("userId").getAsString());
        result.addProperty("imToken", user.get("imToken").getAsString());
        return result(result);
    }

    private JsonObject sendSmsCode(Request r) {
        String phone = string(r.body, "phone");
        if (phone == null && r.user != null) {
            phone = string(r.user, "phone");
        }
        if (phone == null) {
            return error("请先登录");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub sms] code " + code + " to " + phone);
        return result(new JsonPrimitive(true));
    }

    /** Takes the code sent to phone once; false for a wrong or missing one. */
    private boolean checkSmsCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    private JsonObject setPassword(Request r) {
        if (r.user == null) {
            return error("请先登录");
        }
        if (!checkSmsCode(string(r.user, "phone"), string(r.body, "code"))) {
            return error("验证码错误");
        }
        r.user.addProperty("password", string(r.body, "password"));
        return result(new JsonPrimitive(true));
    }

    private JsonObject changePhone(Request r) {
        String phone = string(r.body, "phone");
        if (r.user == null) {
            return error("请先登录");
        }
        if (!checkSmsCode(phone, string(r.body, "code"))) {
            return error("验证码错误");
        }
        if (find(data.getAsJsonArray("users"), "phone", phone) != null) {
            return error("该手机号已注册");
        }
        r.user.addProperty("phone", phone);
        return result(new JsonPrimitive(true));
    }

    /** {"data": {"list": [...]}}, the job types' form. */
    static JsonObject dataList(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("data", list(list));
        return answer;
    }

    private JsonObject addCargo(String name) {
        if (name == null || name.isEmpty() || find(data.getAsJsonArray("cargos"), "name", name) != null) {
            return error("载货类型已存在");
        }
        JsonObject cargo = new JsonObject();
        cargo.addProperty("id", String.valueOf(data.getAsJsonArray("cargos").size() + 1));
        cargo.addProperty("name", name);
        data.getAsJsonArray("cargos").add(cargo);
        return result(new JsonPrimitive(true));
    }

    /** The ship's last job for an MMSI: from the last application for it, else the ship alone, else a new ship. */
    private JsonObject lastJob(String mmsi) {
        JsonObject job = new JsonObject();
        for (JsonElement prediction : data.getAsJsonArray("predictions")) {
            if (mmsi.equals(string(prediction.getAsJsonObject().getAsJsonObject("ship"), "mmsiNo"))) {
                job = prediction.getAsJsonObject().deepCopy();
            }
        }
        JsonObject ship = find(data.getAsJsonArray("ships"), "mmsiNo", mmsi);
        if (!job.has("ship")) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("mmsiNo", mmsi);
            job.add("ship", ship == null ? unknown : ship.deepCopy());
            job.addProperty("isNewJob", 1);
        } else {
            job.addProperty("isNewJob", 0);
        }
        job.addProperty("isNew", job.getAsJsonObject("ship").has("chnName") ? 0 : 1);
        return result(job);
    }

    /** The extension form's fields, each with the value saved for jobId as its default. */
    private JsonObject extendParams(String jobId) {
        JsonArray fields = data.getAsJsonArray("extendParams").deepCopy();
        JsonObject prediction = find(data.getAsJsonArray("predictions"), "predictionId", jobId);
        if (prediction != null && prediction.has("extendParams")) {
            for (JsonElement saved : prediction.getAsJsonArray("extendParams")) {
                JsonObject field = find(fields, "id", string(saved.getAsJsonObject(), "id"));
                if (field != null) {
                    field.addProperty("defaultValue", string(saved.getAsJsonObject(), "value"));
                }
            }
        }
        return list(fields);
    }

    /** 进港申请: stored under a new prediction id, which the answer also gives as "predictionId". */
    private JsonObject savePrediction(JsonObject prediction) {
        JsonObject ship = prediction.getAsJsonObject("ship");
        if (ship == null || string(ship, "mmsiNo") == null || string(prediction, "aimPort") == null) {
            return error("申报数据不完整");
        }
        String id = "P" + (1000 + data.getAsJsonArray("predictions").size());
        prediction.addProperty("predictionId", id);
        namePort(prediction);
        prediction.addProperty("state", "0");
        data.getAsJsonArray("predictions").add(prediction);
        JsonObject answer = result(new JsonPrimitive(id));
        answer.addProperty("predictionId", id);
        return answer;
    }

    /** The start port's name for its code. */
    private void namePort(JsonObject prediction) {
        JsonObject port = find(data.getAsJsonArray("ports"), "portCode", string(prediction, "beginPort"));
        prediction.addProperty("beginPortName", port == null ? null : string(port, "portName"));
    }

    private JsonObject updatePrediction(String id, JsonObject prediction) {
        JsonObject old = find(data.getAsJsonArray("predictions"), "predictionId", id);
        if (old == null) {
            return error("预报不存在");
        }
        prediction.addProperty("predictionId", id);
        prediction.addProperty("state", string(old, "state"));
        namePort(prediction);
        data.getAsJsonArray("predictions").remove(old);
        data.getAsJsonArray("predictions").add(prediction);
        return result(new JsonPrimitive(true));
    }

    /** A self-brought tug of a prediction: one with a uuid is changed, one without is added. */
    private JsonObject saveTugBoat(JsonObject body) {
        JsonObject tug = body.getAsJsonObject("ship").deepCopy();
        tug.addProperty("predictionId", string(body, "predictionId"));
        JsonArray tugs = data.getAsJsonArray("tugBoats");
        JsonObject old = find(tugs, "uuid", string(tug, "uuid"));
        if (old != null && old.has("using") && old.get("using").getAsBoolean()) {
            return error("作业已审核不能修改信息。");
        }
        if (old == null) {
            for (JsonElement other : select(tugs, "predictionId", string(tug, "predictionId"))) {
                if (Objects.equals(string(other.getAsJsonObject(), "mmsiNo"), string(tug, "mmsiNo"))) {
                    return error("该船舶已是本预报的自带拖船。");
                }
            }
            tug.addProperty("uuid", UUID.randomUUID().toString());
        } else {
            tugs.remove(old);
        }
        tugs.add(tug);
        return result(tug.get("uuid"));
    }

    private JsonObject deleteTugBoat(String uuid) {
        JsonObject tug = find(data.getAsJsonArray("tugBoats"), "uuid", uuid);
        if (tug == null) {
            return error("拖船不存在");
        }
        if (tug.has("using") && tug.get("using").getAsBoolean()) {
            return error("作业已审核不能删除该拖船。");
        }
        data.getAsJsonArray("tugBoats").remove(tug);
        return result(new JsonPrimitive(uuid));
    }

    /** An upload token in Qiniu's form: key:sign:policy, the policy's scope and deadline in Base64. */
    private JsonObject qiniuToken() {
        String policy = "{\"scope\":\"weihai\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The middle part is a random UUID rather than Qiniu's HMAC-SHA1 signature of the encoded
        // policy, so the token can't be verified with a secret key and is only recognised by being
        // in qiniuTokens.
        String token = "stub-ak:" + UUID.randomUUID() + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        qiniuTokens.add(token);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return result(result);
    }

    /** 作业申报: one job per prediction and job type. */
    private JsonObject declareJob(JsonObject job) {
        if (string(job, "predictionId") == null) {
            return error("预报不存在");
        }
        for (JsonElement old : data.getAsJsonArray("imJobs")) {
            if (string(job, "predictionId").equals(string(old.getAsJsonObject(), "predictionId"))
                    && String.valueOf(string(job, "jobType")).equals(string(old.getAsJsonObject(), "jobType"))) {
                return error("该作业已申报");
            }
        }
        job.addProperty("jobId", "J" + (data.getAsJsonArray("imJobs").size() + 1));
        data.getAsJsonArray("imJobs").add(job);
        return result(job.get("jobId"));
    }

    /** The payment notice page (缴费通知单); its script asks the app's bridge for the token. */
    private String paymentNotice(String id) {
        JsonObject notice = find(data.getAsJsonArray("paymentNotices"), "id", id);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>缴费通知单</title></head><body>");
        if (notice == null) {
            page.append("<p>未找到缴费通知单 ").append(id).append("</p>");
        } else {
            page.append("<h3>缴费通知单 ").append(id).append("</h3><p>船名：").append(string(notice, "shipName"))
                    .append("</p><p>付款单位：").append(string(notice, "payer")).append("</p><table>");
            for (JsonElement item : notice.getAsJsonArray("items")) {
                page.append("<tr><td>").append(string(item.getAsJsonObject(), "name")).append("</td><td>")
                        .append(string(item.getAsJsonObject(), "amount")).append("</td></tr>");
            }
            page.append("</table><p>合计：").append(string(notice, "total")).append("</p>");
        }
        return page.append("<script>var token = window.Android ? Android.getToken() : \"\";</script></body></html>").toString();
    }

    /** The elements whose key contains part; all of them when part is empty. */
    static JsonArray filter(JsonArray array, String key, String part) {
        JsonArray out = new JsonArray();
        for (JsonElement element : array) {
            String value = string(element.getAsJsonObject(), key);
            if (part == null || part.isEmpty() || (value != null && value.contains(part))) {
                out.add(element);
            }
        }
        return out;
    }

    /** The elements whose key equals value. */
    static JsonArray select(JsonArray array, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement element : array) {
            if (value != null && value.equals(string(element.getAsJsonObject(), key))) {
                out.add(element);
            }
        }
        return out;
    }

    static Map<String, String> pageOf(JsonObject body) {
        Map<String, String> paging = new HashMap<>();
        paging.put("pageNumber", string(body, "pageNumber"));
        paging.put("pageSize", string(body, "pageSize"));
        return paging;
    }

    /** The page that pageNumber (from 1) and pageSize ask for; everything without them. */
    static JsonArray page(JsonArray array, Map<String, String> paging) {
        if (paging.get("pageNumber") == null || paging.get("pageSize") == null) {
            return array;
        }
        int size = Integer.parseInt(paging.get("pageSize"));
        int from = (Integer.parseInt(paging.get("pageNumber")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(array.size(), from + size); i++) {
            out.add(array.get(i));
        }
        return out;
    }

    static JsonObject list(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    static String string(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? null : object.get(key).getAsString();
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (value != null && value.equals(string(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject result(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }
}
