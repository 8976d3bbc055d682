// Stand-in for the app's backend, part 3: events with sign-up, the online survey, news tips, public
// contributions, feedback, the points mall with orders, and file uploads. See AppServer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.AppServer.*;

final class ServiceRoutes {

    private ServiceRoutes() {
    }

    /** ActivityItemmEntity / ActivityDetailsEntity / SingUpCodeEntity. */
    static final String[] EVENT = {"id", "eventName", "posterPicture", "topPicture", "delFlag", "registrationTime", "eventTime",
            "eventAddress", "eventCost", "eventDetail", "numberApplicantsMax", "numberApplicantsNow", "virtualClick",
            "waysRegistration", "waysReceive"};
    static final String[] GOODS = {"id", "productName", "coverPicture", "productPrice", "marketPrice", "productInventory",
            "activityRules", "forInstructions"};
    /** ProductOrderInfo. */
    static final String[] ORDER = {"id", "orderNumber", "orderStatus", "orderStatusStr", "productId", "productName", "coverPicture",
            "productPrice", "marketPrice", "userPayPrice", "purchaseNumber", "createTimeStr", "activityRules", "forInstructions"};
    static final String[] EXPOSURE = {"id", "title", "content", "brokeTypeId", "brokeNewsType", "publishType", "brokeDateStr",
            "brokeImage", "brokeImage1", "brokeImage2", "brokeImage3", "brokeVideo", "brokeAudio", "brokeUserName",
            "brokeAddressProvince", "brokeAddressCity", "brokeAddressDistrict", "brokeAddressStreet", "brokeAddressDetail",
            "brokeAddressGpsLatitude", "brokeAddressGpsLongitude", "auditStatus", "replyContent"};

    static void register(AppServer s) {
        // ---- events
        s.on("eventRegistration/getEventRegistrationList.do", r -> {
            int flag = r.i("delFlag", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : s.rows("events", null)) {
                JsonObject v = event(e);
                if (flag == 0 || num(v, "delFlag") == flag) l.add(v);
            }
            return AppRoutes.count(ok(page(r, l, EVENT)), l.size());
        });
        s.on("eventRegistration/getEventRegistrationDetailById.do", r -> {
            JsonObject e = s.need("events", r.i("id", 0), "活动");
            e.addProperty("virtualClick", num(e, "virtualClick") + 1);
            return ok(pick(event(e), EVENT));
        });
        s.on("eventRegistration/getEventRegistrationFieldById.do", r -> {
            JsonObject e = s.need("events", r.i("id", 0), "活动");
            JsonObject mine = signUp(s, r.user(), e);
            // a user who has signed up gets the code and no form to fill again
            JsonArray fields = new JsonArray();
            for (JsonElement f : mine != null ? new JsonArray() : e.getAsJsonArray("fields")) {
                JsonObject o = pick(f.getAsJsonObject());
                o.addProperty("inputContnet", "");
                fields.add(o);
            }
            return ok(fields, mine == null ? null : code(e, mine), null, fields.size());
        });
        s.on("eventRegistration/submitEventRegistrationRecord.do", r -> {
            JsonObject u = r.needUser();
            JsonObject e = s.need("events", r.i("eventRegistrationId", 0), "活动");
            JsonObject v = event(e);
            if (num(v, "delFlag") != 4) throw new Fail(1, "当前不在报名时间内");
            if (signUp(s, u, e) != null) throw new Fail(1, "您已报名");
            if (num(e, "numberApplicantsNow") >= num(e, "numberApplicantsMax")) throw new Fail(1, "名额已满");
            Map<String, String> answers = new HashMap<>();
            for (String kv : r.p("answerUser", "").split("--!1--")) {
                int c = kv.indexOf(':');
                if (c > 0) answers.put(kv.substring(0, c), kv.substring(c + 1));
            }
            for (JsonElement f : e.getAsJsonArray("fields")) {
                String id = str(f.getAsJsonObject(), "id");
                if (answers.getOrDefault(id, "").trim().isEmpty()) throw new Fail(1, "请填写" + str(f.getAsJsonObject(), "fieldName"));
            }
            JsonObject su = new JsonObject();
            su.addProperty("userId", num(u, "id"));
            su.addProperty("eventId", num(e, "id"));
            su.add("answers", GSON.toJsonTree(answers));
            s.insert("signUps", su);
            su.addProperty("eventRegistrationCode", String.format("%03d%04d", num(e, "id"), num(su, "id")));
            e.addProperty("numberApplicantsNow", num(e, "numberApplicantsNow") + 1);
            return okMsg("报名成功", code(e, su));
        });
        s.on("eventRegistration/getMyEventRegistrationList.do", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject su : s.rows("signUps", x -> num(x, "userId") == num(u, "id"))) {
                JsonObject v = event(s.find("events", num(su, "eventId")));
                v.addProperty("eventRegistrationCode", str(su, "eventRegistrationCode"));
                l.add(0, v);
            }
            List<String> f = new ArrayList<>(List.of(EVENT));
            f.add("eventRegistrationCode");
            return AppRoutes.count(ok(page(r, l, f.toArray(new String[0]))), l.size());
        });

        // ---- online survey
        s.on("onlineSurvey/getEnableOnlineSurvey.do", r -> {
            List<JsonObject> l = s.rows("surveys", o -> o.has("enable") && o.get("enable").getAsBoolean());
            if (l.isEmpty()) throw new Fail(1, "暂无进行中的问卷");
            return ok(pick(l.get(0)));
        });
        s.on("onlineSurveyRecord/addOnlineSurveyRecord.do", r -> {
            JsonObject u = r.needUser();
            JsonObject survey = s.need("surveys", r.i("onlineSurveyId", 0), "问卷");
            if (!s.rows("surveyAnswers", a -> num(a, "userId") == num(u, "id") && num(a, "onlineSurveyId") == num(survey, "id")).isEmpty()) {
                throw new Fail(1, "您已参与过本次问卷");
            }
            String answers = r.p("questionAnswerUser", "");
            if (answers.trim().isEmpty()) throw new Fail(1, "请填写问卷");
            JsonObject a = new JsonObject();
            a.addProperty("userId", num(u, "id"));
            a.addProperty("onlineSurveyId", num(survey, "id"));
            a.addProperty("questionAnswerUser", answers);
            s.insert("surveyAnswers", a);
            return okMsg("提交成功，感谢您的参与", null);
        });

        // ---- news tips
        s.on("appBrokeNewsType/getAppBrokeNewsTypeList.do", r -> ok(all(s.rows("exposureTypes", null), "id", "brokeNewsType")));
        s.on("appBrokeNews/searchAppBrokeNewsList.do", r -> {
            long type = r.i("typeId", 0);
            // Public list: reports that passed review; a new report waits in its author's own list.
            List<JsonObject> l = exposures(s, x -> !"待审核".equals(str(x, "auditStatus")) && (type == 0 || num(x, "brokeTypeId") == type));
            return AppRoutes.count(ok(page(r, l, EXPOSURE)), l.size());
        });
        s.on("appBrokeNews/searchMyAppBrokeNewsList.do", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> l = exposures(s, x -> num(x, "userId") == num(u, "id"));
            return AppRoutes.count(ok(page(r, l, EXPOSURE)), l.size());
        });
        s.on("appBrokeNews/getAppBrokeNewsById.do", r -> {
            JsonObject x = s.need("exposures", r.i("id", 0), "报料");
            return ok(pick(exposure(s, x), EXPOSURE));
        });
        s.on("appBrokeNews/submit.do", r -> {
            JsonObject u = r.needUser();
            if (r.p("title", "").trim().isEmpty()) throw new Fail(1, "请输入标题");
            if (r.p("content", "").trim().isEmpty()) throw new Fail(1, "请输入内容");
            JsonObject x = r.json.deepCopy();
            x.addProperty("userId", num(u, "id"));
            x.addProperty("auditStatus", "待审核");
            s.insert("exposures", x);
            return okMsg("提交成功", null);
        });

        // ---- contributions and feedback
        s.on("appPublication/submit.do", r -> {
            JsonObject u = r.needUser();
            if (r.p("title", "").trim().isEmpty() || r.p("publicationContent", "").trim().isEmpty()) throw new Fail(1, "请填写标题和内容");
            JsonObject x = r.json.deepCopy();
            x.addProperty("userId", num(u, "id"));
            s.insert("publications", x);
            return okMsg("投稿成功", null);
        });
        s.on("appFeedBack/submit.do", r -> {
            JsonObject u = r.needUser();
            if (r.p("feedBackContent", "").trim().isEmpty()) throw new Fail(1, "请输入反馈内容");
            JsonObject x = r.json.deepCopy();
            x.addProperty("userId", num(u, "id"));
            s.insert("feedbacks", x);
            return okMsg("提交成功，感谢您的反馈", null);
        });

        // ---- points mall
        s.on("scoreProduct/getScoreProductList.do", r -> {
            List<JsonObject> l = s.rows("products", null);
            return AppRoutes.count(ok(page(r, l, GOODS)), l.size());
        });
        s.on("scoreProduct/getProductById.do", r -> ok(pick(s.need("products", r.i("id", 0), "商品"), GOODS)));
        s.on("scoreOrder/purchaseCommodity.do", r -> {
            JsonObject u = r.needUser();
            JsonObject g = s.need("products", r.i("productId", 0), "商品");
            long price = (long) Double.parseDouble(str(g, "productPrice"));
            if (num(g, "productInventory") <= 0) throw new Fail(1, "库存不足");
            if (num(u, "userAllScore") < price) throw new Fail(1, "积分不足");
            g.addProperty("productInventory", num(g, "productInventory") - 1);
            u.addProperty("userAllScore", num(u, "userAllScore") - price);
            JsonObject o = pick(g, "productName", "coverPicture", "productPrice", "marketPrice", "activityRules", "forInstructions");
            o.addProperty("productId", num(g, "id"));
            o.addProperty("userId", num(u, "id"));
            o.addProperty("purchaseNumber", 1);
            o.addProperty("userPayPrice", str(g, "productPrice"));
            o.addProperty("orderStatus", 0);
            o.addProperty("orderStatusStr", "兑换成功");
            o.addProperty("createTimeStr", AppServer.now());
            s.insert("orders", o);
            o.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", num(o, "id")));
            return okMsg("兑换成功", String.valueOf(num(o, "id")));
        });
        s.on("scoreOrder/getUserOrderList.do", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> l = s.rows("orders", o -> num(o, "userId") == num(u, "id"));
            l.sort(Comparator.comparing((JsonObject o) -> num(o, "id")).reversed());
            return AppRoutes.count(ok(page(r, l, ORDER)), l.size());
        });
        s.on("scoreOrder/getOrderById.do", r -> {
            JsonObject u = r.needUser();
            JsonObject o = s.need("orders", r.i("id", 0), "订单");
            if (num(o, "userId") != num(u, "id")) throw new Fail(1, "订单不存在");
            return ok(pick(o, ORDER));
        });

        // ---- uploads
        s.on("file/uploadImage.do", r -> upload(s, r, ".jpg"));
        s.on("file/uploadVideo.do", r -> upload(s, r, ".mp4"));
        s.on("file/uploadAudio.do", r -> upload(s, r, ".aac"));
    }

    static JsonObject upload(AppServer s, AppServer.Req r, String ext) {
        Part p = r.file();
        if (p.bytes == null || p.bytes.length == 0) throw new Fail(1, "文件为空");
        return okMsg("上传成功", s.storeFile(p.filename, p.bytes, ext));
    }

    /** The event with its times and status (delFlag) worked out from day offsets against today. */
    static JsonObject event(JsonObject e) {
        JsonObject v = e.deepCopy();
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        long today = now - (now + java.util.TimeZone.getDefault().getOffset(now)) % day;
        long rs = today + num(e, "registrationStartDay") * day + 9 * 3600 * 1000, re = today + num(e, "registrationEndDay") * day + 18 * 3600 * 1000;
        long es = today + num(e, "eventStartDay") * day + 9 * 3600 * 1000, ee = today + num(e, "eventEndDay") * day + 18 * 3600 * 1000;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        v.addProperty("registrationTime", f.format(new Date(rs)) + " 至 " + f.format(new Date(re)));
        v.addProperty("eventTime", f.format(new Date(es)) + " 至 " + f.format(new Date(ee)));
        v.addProperty("delFlag", now < rs ? 3 : now <= re ? 4 : now < es ? 5 : now <= ee ? 6 : 88);
        return v;
    }

    static JsonObject signUp(AppServer s, JsonObject u, JsonObject e) {
        if (u == null) return null;
        List<JsonObject> l = s.rows("signUps", x -> num(x, "userId") == num(u, "id") && num(x, "eventId") == num(e, "id"));
        return l.isEmpty() ? null : l.get(0);
    }

    /** SingUpCodeEntity: the sign-up code with the event it belongs to. */
    static JsonObject code(JsonObject e, JsonObject signUp) {
        JsonObject o = pick(event(e), EVENT);
        o.addProperty("eventRegistrationCode", str(signUp, "eventRegistrationCode"));
        return o;
    }

    static List<JsonObject> exposures(AppServer s, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.rows("exposures", filter)) l.add(0, exposure(s, x));
        return l;
    }

    /** A news tip with its type name, date and first three pictures split out, the name hidden when anonymous. */
    static JsonObject exposure(AppServer s, JsonObject x) {
        JsonObject o = x.deepCopy();
        o.addProperty("brokeNewsType", str(s.find("exposureTypes", num(x, "brokeTypeId")), "brokeNewsType"));
        String date = str(x, "brokeDate");
        o.addProperty("brokeDateStr", date != null && !date.isEmpty() ? date : str(x, "createTime"));
        String[] pics = String.valueOf(str(x, "brokeImage") == null ? "" : str(x, "brokeImage")).split(",");
        for (int k = 0; k < 3; k++) o.addProperty("brokeImage" + (k + 1), k < pics.length && !pics[k].isEmpty() ? pics[k] : "");
        for (String a : new String[]{"brokeAddressProvince", "brokeAddressCity", "brokeAddressDistrict"}) {
            if (!o.has(a) || o.get(a).isJsonNull()) o.addProperty(a, "");
        }
        if ("1".equals(str(x, "publishType"))) o.addProperty("brokeUserName", "匿名用户");
        return o;
    }
}
