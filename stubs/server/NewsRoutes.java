// Stand-in for the app's backend, part 2: articles (channels, lists with banners and notices, details of
// news/picture/video articles, praise, favourites, comments, search, special topics and their sections),
// the video tab, live, political figures and the newspaper. See AppServer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.AppServer.*;

final class NewsRoutes {

    private NewsRoutes() {
    }

    /** NewsItemEntity. */
    static final String[] NEWS_ITEM = {"id", "articleTitle", "articleSource", "articleCoverPicture", "articleCoverPicture1",
            "articleCoverPicture2", "articleCoverPicture3", "articleListType", "articleTopMark", "articleUrl", "click",
            "contentModelId", "coverPictureShowType", "diffDateTime"};
    /** NewsDetailEntity, NewsPicEntity and VideoEntity (each reads its own part). */
    static final String[] DETAIL = {"id", "articleTitle", "articleSubTitle", "articleLeaderTitle", "articleAuthor", "articleEditor",
            "articleSource", "articleContent", "articleCoverPicture", "articleUrl", "articleMark", "articleTopMark", "click",
            "contentModelId", "diffDateTime", "summary", "videoUrl", "praiseCount", "praiseType", "favoriteType", "praiseUserNames",
            "pictureGroupDTOList"};

    static void register(AppServer s) throws IOException {
        // every seed video plays the one small H.264 file beside the seed (2 s, 96x54)
        byte[] video = Files.readAllBytes(s.seedDir.resolve("video.mp4"));
        for (JsonObject a : s.rows("articles", a -> a.has("videoUrl"))) {
            String url = str(a, "videoUrl");
            s.files.put(url.substring(url.indexOf("/files/") + 7), video);
        }
        // ---- channels and lists
        s.on("articleType/getArticleTypeList.do", r -> ok(all(s.rows("articleTypes", null), "id", "articleTypeName")));
        s.on("article/getArticleListByArticleTypeId.do", r -> {
            int type = r.i("articleTypeId", 0);
            List<JsonObject> list = articles(s, a -> num(a, "articleTypeId") == type && !a.has("specialTopicSectionId"));
            JsonArray banners = all(views(s, list, a -> a.has("banner") && a.get("banner").getAsBoolean()), NEWS_ITEM);
            JsonArray notices = all(views(s, list, a -> a.has("notice") && a.get("notice").getAsBoolean()), NEWS_ITEM);
            return ok(page(r, views(s, list, null), NEWS_ITEM), banners, notices, list.size());
        });
        s.on("article/searchArticle.do", r -> {
            String kw = r.p("articleTitle", "");
            List<JsonObject> l = articles(s, a -> contains(a, kw, "articleTitle"));
            JsonArray p = page(r, views(s, l, null), NEWS_ITEM);
            return AppRoutes.count(ok(p.size() > 0 ? p.get(0) : null), l.size());
        });
        s.on("article/searchArticleByKeyWord.do", r -> {
            String kw = r.p("keyWord", "");
            String type = r.p("type", "");
            List<JsonObject> l = articles(s, a -> contains(a, kw, "articleTitle", "articleContent", "summary")
                    && (type.isEmpty() || type.equals("0") || type.equals(String.valueOf(num(a, "contentModelId")))));
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, views(s, l, null))) {
                JsonObject a = e.getAsJsonObject();
                JsonObject o = pick(a, "id", "contentModelId", "articleUrl", "articleSource", "diffDateTime", "click", "coverPictureShowType");
                o.addProperty("title", str(a, "articleTitle"));
                o.addProperty("coverPictures", str(a, "articleCoverPicture"));
                out.add(o);
            }
            JsonObject env = ok(kw, out, null, l.size());
            env.remove("data2");
            return env;
        });

        // ---- details
        s.on("article/getArticleDetail.do", r -> ok(pick(detail(s, r, "read"), DETAIL)));
        s.on("article/getArticleVideoDetail.do", r -> ok(pick(detail(s, r, "video"), DETAIL)));
        s.on("article/getArticlePictureDetail.do", r -> {
            JsonObject o = pick(detail(s, r, "read"), DETAIL);
            o.add("pictureGroupDTOList", s.need("articles", r.i("id", 0), "文章").get("pictureGroupDTOList"));
            return ok(o);
        });

        // ---- praise, favourite, comment
        s.on("userPraise/addUserPraise.do", r -> {
            JsonObject u = r.needUser();
            long id = r.i("praiseSourceId", 0);
            s.need("articles", id, "文章");
            List<JsonObject> mine = s.rows("praises", p -> num(p, "userId") == num(u, "id") && num(p, "praiseSourceId") == id);
            if (r.i("praiseType", 0) == 0) {
                if (mine.isEmpty()) {
                    JsonObject p = new JsonObject();
                    p.addProperty("userId", num(u, "id"));
                    p.addProperty("praiseSourceId", id);
                    s.insert("praises", p);
                }
                return okMsg("点赞成功", null);
            }
            for (JsonObject p : mine) s.table("praises").remove(p);
            return okMsg("已取消点赞", null);
        });
        s.on("userFavorite/addUserFavorite.do", r -> {
            JsonObject u = r.needUser();
            long id = r.i("favoriteSourceId", 0);
            s.need("articles", id, "文章");
            List<JsonObject> mine = s.rows("favorites", p -> num(p, "userId") == num(u, "id") && num(p, "favoriteSourceId") == id);
            if (r.i("favoriteType", 0) == 0) {
                if (mine.isEmpty()) {
                    JsonObject p = new JsonObject();
                    p.addProperty("userId", num(u, "id"));
                    p.addProperty("favoriteSourceId", id);
                    s.insert("favorites", p);
                    AppRoutes.award(s, u, "collect");
                }
                return okMsg("收藏成功", null);
            }
            for (JsonObject p : mine) s.table("favorites").remove(p);
            return okMsg("已取消收藏", null);
        });
        s.on("userComment/addUserComment.do", r -> {
            JsonObject u = r.needUser();
            long id = r.i("commentSourceId", 0);
            s.need("articles", id, "文章");
            String text = r.p("commentContent", "").trim();
            if (text.isEmpty()) throw new Fail(1, "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("userId", num(u, "id"));
            c.addProperty("commentSourceId", id);
            c.addProperty("commentContent", text);
            c.addProperty("commentTime", AppServer.now());
            c.addProperty("passed", true);
            s.insert("comments", c);
            AppRoutes.award(s, u, "comment");
            return okMsg("评论成功", null);
        });
        s.on("userComment/getPassUserCommentList.do", r -> {
            long id = r.i("commentSourceId", 0);
            List<JsonObject> l = s.rows("comments", c -> num(c, "commentSourceId") == id && c.has("passed") && c.get("passed").getAsBoolean());
            l.sort(Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject c : slice(r, l)) {
                JsonObject o = pick(c, "id", "commentContent", "commentTime", "commentSourceId");
                JsonObject user = s.find("users", num(c, "userId"));
                o.addProperty("nickName", str(user, "nickName"));
                o.addProperty("userImg", str(user, "userImg"));
                out.add(o);
            }
            return AppRoutes.count(ok(out), l.size());
        });
        s.on("user/getMyFavoriteRecord.do", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> l = s.rows("favorites", f -> num(f, "userId") == num(u, "id"));
            l.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, l)) {
                JsonObject f = e.getAsJsonObject();
                JsonObject a = view(s, s.find("articles", num(f, "favoriteSourceId")));
                JsonObject o = pick(a, "articleCoverPicture", "articleCoverPicture1", "articleCoverPicture2", "articleCoverPicture3",
                        "articleSource", "articleUrl", "contentModelId", "coverPictureShowType");
                o.addProperty("id", num(f, "id"));
                o.addProperty("articleId", num(a, "id"));
                o.addProperty("favoriteSourceId", num(a, "id"));
                o.addProperty("coverPicture", str(a, "articleCoverPicture"));
                o.addProperty("favoriteRecordTitle", str(a, "articleTitle"));
                o.addProperty("favoriteRecordSource", str(a, "articleSource"));
                o.addProperty("favoriteRecordDateTimeStr", str(f, "createTime"));
                out.add(o);
            }
            return AppRoutes.count(ok(out), l.size());
        });
        s.on("user/getMyCommentRecord.do", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> l = s.rows("comments", c -> num(c, "userId") == num(u, "id"));
            l.sort(Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, l)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject a = view(s, s.find("articles", num(c, "commentSourceId")));
                JsonObject o = pick(a, "articleCoverPicture", "articleUrl", "contentModelId", "articleSource");
                o.addProperty("id", num(c, "id"));
                o.addProperty("commentSourceId", num(c, "commentSourceId"));
                o.addProperty("commentRecordTitle", str(a, "articleTitle"));
                o.addProperty("commentContent", str(c, "commentContent"));
                o.addProperty("commentTime", str(c, "commentTime"));
                out.add(o);
            }
            return AppRoutes.count(ok(out), l.size());
        });

        // ---- special topics (contentModelId 8): sections and their articles
        s.on("article/getSectionNameByArticleId.do", r -> {
            JsonObject topic = s.need("articles", r.i("specialTopicArticleId", 0), "专题");
            List<JsonObject> sections = s.rows("topicSections", t -> num(t, "specialTopicArticleId") == num(topic, "id"));
            JsonArray names = new JsonArray();
            for (JsonObject t : sections) names.add(str(t, "sectionName"));
            return ok(all(sections), names, null, sections.size());
        });
        s.on("article/getArticleListByArticleSpecialTopicId.do", r -> {
            int section = r.i("articleSpecialTopicId", 0);
            List<JsonObject> l = articles(s, a -> num(a, "specialTopicSectionId") == section);
            return AppRoutes.count(ok(page(r, views(s, l, null), NEWS_ITEM)), l.size());
        });

        // ---- video tab: video articles (contentModelId 4) by video type
        s.on("videoType/getVideoTypeList.do", r -> ok(all(s.rows("videoTypes", null), "id", "videoTypeName")));
        s.on("videoType/getVideoByTypeId.do", r -> {
            int type = r.i("typeId", 0);
            List<JsonObject> l = articles(s, a -> num(a, "videoTypeId") == type);
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, views(s, l, null))) {
                JsonObject a = e.getAsJsonObject();
                JsonObject o = pick(a, "id", "diffDateTime", "videoUrl");
                o.addProperty("videoTitle", str(a, "articleTitle"));
                o.addProperty("videoCoverPicture", str(a, "articleCoverPicture"));
                o.addProperty("videoClick", num(a, "click"));
                out.add(o);
            }
            return AppRoutes.count(ok(out), l.size());
        });

        // ---- live
        s.on("appLive/getLiveTypeList.do", r -> ok(all(s.rows("liveTypes", null), "id", "liveType")));
        s.on("appLive/getLiveListByTypeId.do", r -> {
            int type = r.i("typeId", 0);
            List<JsonObject> l = s.rows("lives", o -> num(o, "typeId") == type);
            String[] f = {"id", "liveTitle", "liveSummary", "liveSource", "liveIcon", "liveLink", "liveStatus", "liveClassify", "createDateStr"};
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject o : l) if (o.has("banner") && o.get("banner").getAsBoolean()) banners.add(o);
            return ok(page(r, l, f), all(banners, f), null, l.size());
        });
        s.on("appLive/getLiveContentByLiveId.do", r -> {
            int live = r.i("liveId", 0);
            List<JsonObject> l = s.rows("liveContents", o -> num(o, "liveId") == live);
            l.sort(Comparator.comparing((JsonObject c) -> str(c, "createDateStr")).reversed());
            return AppRoutes.count(ok(page(r, l, "id", "liveContent", "liveContentSource", "liveContentPicture", "createDateStr")), l.size());
        });

        // ---- political figures
        s.on("politicalSituation/getPoliticalSituationList.do", r -> {
            List<JsonObject> l = s.rows("leaders", null);
            return AppRoutes.count(ok(page(r, l, "id", "leaderName", "leaderPosition", "leaderHeadPortrait")), l.size());
        });
        s.on("politicalSituation/getLeaderCurriculumVitaeById.do", r -> ok(pick(s.need("leaders", r.i("id", 0), "简历"))));
        s.on("politicalSituation/getAboutNewsById.do", r -> {
            JsonObject leader = s.need("leaders", r.i("id", 0), "领导");
            String name = str(leader, "leaderName");
            List<JsonObject> l = articles(s, a -> num(a, "leaderId") == num(leader, "id") || contains(a, name, "articleTitle"));
            return AppRoutes.count(ok(page(r, views(s, l, null), NEWS_ITEM)), l.size());
        });

        // ---- newspaper
        s.on("tbpaper/getNewPaper.do", r -> {
            List<JsonObject> l = s.rows("papers", null);
            l.sort(Comparator.comparing((JsonObject p) -> str(p, "paperDate")).reversed());
            return ok(l.isEmpty() ? null : pick(l.get(0)));
        });
        s.on("tbpaper/getShareInfoByPaperUrl.do", r -> {
            String url = URLDecoder.decode(r.p("paperUrl", ""), StandardCharsets.UTF_8);
            for (JsonObject p : s.rows("papers", null)) {
                String own = str(p, "tbPaperUrl");
                if (own != null && (url.endsWith(own.replace("{base}", "")) || url.equals(own))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", str(p, "paperTitle"));
                    o.addProperty("imgUrl", str(p, "paperCover"));
                    o.addProperty("paperUrl", own);
                    o.addProperty("description", str(p, "paperSummary"));
                    return ok(o);
                }
            }
            throw new Fail(1, "未找到该期报纸");
        });
    }

    static boolean contains(JsonObject o, String kw, String... fields) {
        if (kw == null || kw.isEmpty()) return true;
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.contains(kw)) return true;
        }
        return false;
    }

    /** Published articles matching the filter, top-marked first, then newest first. */
    static List<JsonObject> articles(AppServer s, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> l = s.rows("articles", filter);
        l.sort(Comparator.comparing((JsonObject a) -> str(a, "articleTopMark") != null && !str(a, "articleTopMark").isEmpty() ? 0 : 1)
                .thenComparing(Comparator.comparing((JsonObject a) -> String.valueOf(str(a, "publishTime"))).reversed()));
        return l;
    }

    static List<JsonObject> views(AppServer s, List<JsonObject> rows, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            if (filter == null || filter.test(a)) out.add(view(s, a));
        }
        return out;
    }

    /** A copy of the article with its age as the app shows it and the defaults list rows need. */
    static JsonObject view(AppServer s, JsonObject a) {
        if (a == null) return new JsonObject();
        JsonObject o = a.deepCopy();
        o.addProperty("diffDateTime", diff(str(a, "publishTime")));
        o.addProperty("click", String.valueOf(num(a, "click")));
        if (!o.has("articleListType")) o.addProperty("articleListType", num(a, "contentModelId") == 9 ? "ad" : "article");
        if (!o.has("coverPictureShowType")) o.addProperty("coverPictureShowType", "default");
        return o;
    }

    static String diff(String time) {
        if (time == null) return "";
        try {
            long ms = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            long min = ms / 60000;
            if (min < 1) return "刚刚";
            if (min < 60) return min + "分钟前";
            if (min < 24 * 60) return (min / 60) + "小时前";
            if (min < 7 * 24 * 60) return (min / 1440) + "天前";
            return time.substring(0, 10);
        } catch (ParseException e) {
            return time;
        }
    }

    /** The article with the reader's praise/favourite state and the praise names; counts a read. */
    static JsonObject detail(AppServer s, AppServer.Req r, String readKind) {
        JsonObject a = s.need("articles", r.i("id", 0), "文章");
        a.addProperty("click", num(a, "click") + 1);
        JsonObject u = r.user();
        JsonObject o = view(s, a);
        long id = num(a, "id");
        List<JsonObject> praises = s.rows("praises", p -> num(p, "praiseSourceId") == id);
        List<String> names = new ArrayList<>();
        for (JsonObject p : praises) names.add(str(s.find("users", num(p, "userId")), "nickName"));
        o.addProperty("praiseCount", praises.size());
        o.addProperty("praiseUserNames", String.join(",", names));
        long uid = u == null ? -1 : num(u, "id");
        // 0 = praised / in favourites, 1 = not (as the detail screens read them)
        o.addProperty("praiseType", praises.stream().anyMatch(p -> num(p, "userId") == uid) ? 0 : 1);
        o.addProperty("favoriteType", s.rows("favorites", f -> num(f, "userId") == uid && num(f, "favoriteSourceId") == id).isEmpty() ? 1 : 0);
        AppRoutes.award(s, u, readKind);
        return o;
    }
}
