// Stand-in for the app's backend, part 1: app start (settings, start page, modules, device record, about,
// agreements, service library, points rules) and accounts (public key, SMS codes, register, password and
// third-party login, reset, profile, invitation codes, points). See AppServer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static server.AppServer.*;

final class AppRoutes {

    private AppRoutes() {
    }

    static final String[] UNION_IDS = {"wechatUnionId", "qqUnionId", "sinaUnionId"};

    static void register(AppServer s) {
        // ---- app start
        s.on("appSet/getAppAllSet.do", r -> ok(s.obj("appSet")));
        s.on("appstartadpage/getAppStartAdpage.do", r -> {
            List<JsonObject> l = s.rows("startPages", o -> r.p("appType", "android").equals(AppServer.str(o, "appType")));
            return ok(l.isEmpty() ? null : pick(l.get(0)));
        });
        s.on("module/getModuleList.do", r -> ok(all(s.rows("modules", null))));
        s.on("appDownloadRecord/submit.do", r -> {
            s.insert("downloadRecords", r.json.deepCopy());
            return okMsg("提交成功", null);
        });
        s.on("appAboutOurProduct/getAboutOurProduct.do", r -> ok(s.obj("about")));
        s.on("user/getUserAgreement.do", r -> ok(s.obj("userAgreement")));
        s.on("user/getAppPrivacyPolicy.do", r -> ok(s.obj("privacyPolicy")));
        s.on("appServiceLibrary/getAppServiceLibraryList.do", r -> ok(all(s.rows("serviceLibrary", null))));
        s.on("scoreRole/getScoreRole.do", r -> ok(pick(s.obj("scoreRule"), "roleContent")));

        // ---- accounts
        s.on("user/getPublicKey.do", r -> ok(s.publicKey()));
        s.on("phoneVerifyCode/getRegisterUserToken.do", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject session = new JsonObject();
            session.addProperty("token", token);
            session.addProperty("deviceId", r.p("deviceId"));
            s.insert("smsSessions", session);
            return ok(token);
        });
        s.on("phoneVerifyCode/getPhoneVerifyCode.do", r -> {
            String t = r.header("Authorization");
            if (t == null || s.rows("smsSessions", o -> t.equals(AppServer.str(o, "token"))).isEmpty()) {
                throw new Fail(1, "会话已失效，请重试");
            }
            String phone = r.p("phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
            s.sendSms(phone, "codeIndex " + r.p("codeIndex"));
            return okMsg("验证码已发送", null);
        });
        s.on("user/registeredUser.do", r -> {
            String phone = r.p("userPhone");
            if (s.userByPhone(phone) != null) throw new Fail(1, "该手机号已注册");
            return okMsg("注册成功", s.login(newUser(s, r, phone)));
        });
        s.on("user/loginByUser.do", r -> {
            JsonObject u = s.userByPhone(r.p("userPhone"));
            String password = s.decrypt(r.p("userPassword", ""));
            if (u == null || password == null || !password.equals(AppServer.str(u, "userPassword"))) {
                throw new Fail(1, "手机号或密码错误");
            }
            return okMsg("登录成功", s.login(u));
        });
        s.on("user/loginByThirdUser.do", r -> {
            JsonObject u = userByUnionId(s, r);
            if (u == null) throw new Fail(10001, "请先绑定手机号");
            return okMsg("登录成功", s.login(u));
        });
        s.on("user/bindThirdUserByUserPhone.do", r -> {
            // registers the phone with the third-party profile, or binds the profile to the phone's account
            String phone = r.p("userPhone");
            JsonObject u = s.userByPhone(phone);
            if (u == null) return okMsg("注册成功", s.login(newUser(s, r, phone)));
            s.checkSms(phone, r.p("phoneVerifyCode"));
            for (String k : UNION_IDS) {
                if (r.p(k) != null) u.addProperty(k, r.p(k));
            }
            return okMsg("绑定成功", s.login(u));
        });
        s.on("user/resetPasswordByPhone.do", r -> {
            String phone = r.p("userPhone");
            String password = plainPassword(s, r.p("userPassword"));
            String again = plainPassword(s, r.p("reUserPassword"));
            if (password == null || password.length() < 6) throw new Fail(1, "密码至少6位");
            if (again != null && !again.equals(password)) throw new Fail(1, "两次密码不一致");
            JsonObject u = s.userByPhone(phone);
            if (u == null) throw new Fail(1, "该手机号未注册");
            s.checkSms(phone, r.p("phoneVerifyCode"));
            u.addProperty("userPassword", password);
            return okMsg("密码已重置", null);
        });
        s.on("user/updateUserImgByPhoneNumber.do", r -> {
            JsonObject u = r.needUser();
            if (r.p("userImg") != null) u.addProperty("userImg", r.p("userImg"));
            if (r.p("nickName") != null) u.addProperty("nickName", r.p("nickName"));
            return okMsg("修改成功", s.loginEntity(u, r.token().trim()));
        });

        // ---- invitation codes
        s.on("invitationCode/getMyAppInvitationCode.do", r -> {
            JsonObject u = r.needUser();
            JsonObject o = pick(s.obj("invitePage"));
            o.addProperty("id", AppServer.num(u, "id"));
            o.addProperty("myInvitationCode", AppServer.str(u, "myInvitationCode"));
            o.addProperty("invitationCode", AppServer.str(u, "invitationCode"));
            return ok(o);
        });
        s.on("invitationCode/bindInvitationCode.do", r -> {
            JsonObject u = r.needUser();
            String code = r.p("invitationCode", "").trim();
            if (AppServer.str(u, "invitationCode") != null) throw new Fail(1, "您已绑定过邀请码");
            List<JsonObject> l = s.rows("users", o -> code.equalsIgnoreCase(AppServer.str(o, "myInvitationCode")));
            if (l.isEmpty()) throw new Fail(1, "邀请码不存在");
            JsonObject inviter = l.get(0);
            if (inviter == u) throw new Fail(1, "不能绑定自己的邀请码");
            u.addProperty("invitationCode", AppServer.str(inviter, "myInvitationCode"));
            u.addProperty("invitedBy", AppServer.num(inviter, "id"));
            u.addProperty("invitationTimeStr", AppServer.now());
            s.addScore(inviter, (int) AppServer.num(s.obj("scoreRule"), "invite"), "invite");
            return okMsg("绑定成功", null);
        });
        s.on("invitationCode/getMyInvitationDetail.do", r -> {
            long me = AppServer.num(r.needUser(), "id");
            List<JsonObject> l = s.rows("users", o -> AppServer.num(o, "invitedBy") == me);
            JsonArray out = page(r, l, "id", "nickName", "userImg", "userPhone", "invitationTimeStr");
            for (int k = 0; k < out.size(); k++) {
                JsonObject o = out.get(k).getAsJsonObject();
                String p = AppServer.str(o, "userPhone");
                if (p != null && p.length() == 11) o.addProperty("userPhone", p.substring(0, 3) + "****" + p.substring(7));
            }
            return count(ok(out), l.size());
        });

        // ---- points
        s.on("userScore/getUserScore.do", r -> ok(score(s, r.needUser())));
    }

    /** A new user from the register body (phone, password, SMS code, and any third-party profile). */
    static JsonObject newUser(AppServer s, AppServer.Req r, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        String password = plainPassword(s, r.p("userPassword"));
        if (password == null || password.length() < 6) throw new Fail(1, "密码至少6位");
        s.checkSms(phone, r.p("phoneVerifyCode"));
        JsonObject u = new JsonObject();
        u.addProperty("userPhone", phone);
        u.addProperty("userPassword", password);
        u.addProperty("nickName", r.p("nickName", "用户" + phone.substring(7)));
        u.addProperty("userImg", r.p("userImg", AppServer.str(s.db, "newUserImg")));
        u.addProperty("userEmail", "");
        u.addProperty("userAllScore", 0);
        for (String k : UNION_IDS) {
            if (r.p(k) != null) u.addProperty(k, r.p(k));
        }
        s.insert("users", u);
        u.addProperty("myInvitationCode", String.format("QX%04d", AppServer.num(u, "id")));
        return u;
    }

    static JsonObject count(JsonObject env, int count) {
        env.addProperty("count", count);
        return env;
    }

    /** The password in plain text, decrypted from the RSA-encrypted one the app sends; any other is refused. */
    static String plainPassword(AppServer s, String sent) {
        if (sent == null) return null;
        String p = s.decrypt(sent);
        if (p == null) throw new Fail(1, "密码解密失败");
        return p;
    }

    static JsonObject userByUnionId(AppServer s, AppServer.Req r) {
        for (String k : UNION_IDS) {
            String id = r.p(k);
            if (id == null || id.isEmpty()) continue;
            List<JsonObject> l = s.rows("users", o -> id.equals(AppServer.str(o, k)));
            if (!l.isEmpty()) return l.get(0);
        }
        return null;
    }

    /** MyIntegralEntity: the user's total, today's points per kind and the daily limits of the rules. */
    static JsonObject score(AppServer s, JsonObject u) {
        JsonObject rule = s.obj("scoreRule");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long uid = AppServer.num(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("userAllScore", AppServer.num(u, "userAllScore"));
        int all = 0;
        String[][] kinds = {
                {"firstRead", "currentFirstReadNewsScore", "firstReadNewsScore", "firstReadNews"},
                {"firstComment", "currentFirstSubmitComment", "firstSubmitComment", "firstSubmitComment"},
                {"read", "readArticleScoreOfToday", "maxReadArticleOfDay", "maxReadArticleOfDay"},
                {"comment", "submitCommentOfToday", "maxCommentOfDay", "maxCommentOfDay"},
                {"share", "shareArticleOfToday", "maxShareArticle", "maxShareArticle"},
                {"collect", "collectArticleOfToday", "maxCollectArticleOfDay", "maxCollectArticleOfDay"},
                {"video", "readVideoOfToday", "maxReadVideoOfDay", "maxReadVideoOfDay"}};
        for (String[] k : kinds) {
            int sum = 0;
            for (JsonObject rec : s.rows("scoreRecords", x -> AppServer.num(x, "userId") == uid && today.equals(AppServer.str(x, "day")) && k[0].equals(AppServer.str(x, "reason")))) {
                sum += AppServer.num(rec, "score");
            }
            all += sum;
            o.addProperty(k[1], sum);
            o.addProperty(k[2], AppServer.num(rule, k[3]));
        }
        o.addProperty("allScoreOfToday", all);
        return o;
    }

    /**
     * Awards the points of a rule kind ("read", "comment", "collect", "video"), the first read/comment of
     * the day getting the first-time points too, within the daily limits of the rules.
     */
    static void award(AppServer s, JsonObject u, String kind) {
        if (u == null) return;
        JsonObject rule = s.obj("scoreRule");
        JsonObject today = score(s, u);
        if (kind.equals("read") && AppServer.num(today, "currentFirstReadNewsScore") == 0) {
            s.addScore(u, (int) AppServer.num(rule, "firstReadNews"), "firstRead");
        }
        if (kind.equals("comment") && AppServer.num(today, "currentFirstSubmitComment") == 0) {
            s.addScore(u, (int) AppServer.num(rule, "firstSubmitComment"), "firstComment");
        }
        String[] field = {"read", "readArticleScoreOfToday", "maxReadArticleOfDay", "comment", "submitCommentOfToday", "maxCommentOfDay",
                "collect", "collectArticleOfToday", "maxCollectArticleOfDay", "video", "readVideoOfToday", "maxReadVideoOfDay"};
        for (int k = 0; k < field.length; k += 3) {
            if (!field[k].equals(kind)) continue;
            int points = (int) AppServer.num(rule, kind);
            long left = AppServer.num(today, field[k + 2]) - AppServer.num(today, field[k + 1]);
            if (points > 0 && left > 0) s.addScore(u, (int) Math.min(points, left), kind);
        }
    }
}
