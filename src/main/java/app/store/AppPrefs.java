/*
 * Singleton store built on SpUtils for login data, search history, font size, gray theme flag,
 * launch time and an edited tag list, each under its own key. Search history is one comma-joined
 * string and the tag list is a JSON array. Login data is read back as a LoginEntity, which
 * ApiRepository uses to get the token.
 */
package app.store;

import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SearchHisEntity;
import com.quadavex.media.entity.TagEditEntity;

import app.common.JsonUtils;
import app.common.base.util.StringUtils;
import app.storage.SpUtils;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用数据
 */
public class AppPrefs {

    private static AppPrefs instance = new AppPrefs();

    public static final String AGREEMENT_KEY = "showAgreement";
    private String loginKey = "login";
    private String launchKey = "launch";
    private String searchHisKey = "searchHis";
    private String fontSizeKey = "fontSize";
    private String tagListKey = "tagList";
    public String grayThemeKey = "isGrayTheme";

    public static AppPrefs getInstance() {
        return instance;
    }

    /**
     * Only the login entry is removed; after this ApiRepository.getToken returns null while other
     * preferences stay.
     */
    public void logout() {
        SpUtils.remove(loginKey);
    }

    /**
     * Stores an empty string instead of removing the key; addSearchHistory treats that as no
     * history.
     */
    public void clearSearchHistory() {
        SpUtils.put(searchHisKey, "");
    }

    public void removeSearchHistory(String text) {
        String result = SpUtils.getString(searchHisKey);
        if (result != null) {
            List<String> list = ListUtils.split(result, ",");
            // Only the first matching entry is removed, and the break right after remove stops the
            // loop before the iterator sees the changed list.
            for (String s : list) {
                if (s.equals(text)) {
                    list.remove(s);
                    break;
                }
            }
            // Rejoins with commas and drops the trailing one: removing "b" from "a,b,c" stores
            // "a,c", and removing the last entry stores an empty string.
            StringBuffer sb = new StringBuffer();
            for (String data : list) {
                sb.append(data).append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            SpUtils.put(searchHisKey, sb.toString());
        }
    }

    public int getFontSize() {
        // Falls back to 14 when no size has been saved.
        return SpUtils.getInt(fontSizeKey, 14);
    }

    public List<SearchHisEntity> getSearchHistory() {
        List<SearchHisEntity> listData = new ArrayList<>();
        List<String> list = ListUtils.split(SpUtils.getString(searchHisKey), ",");
        for (String s : list) {
            listData.add(new SearchHisEntity(s));
        }
        return listData;
    }

    public boolean isGrayTheme() {
        return SpUtils.getBoolean(grayThemeKey);
    }

    public long getLaunchTime() {
        return SpUtils.getLong(launchKey);
    }

    public LoginEntity getLoginEntity() {
        return SpUtils.getObject(loginKey, LoginEntity.class);
    }

    public List<TagEditEntity> getTagList() {
        List<TagEditEntity> tagList = new ArrayList<>();
        String in = SpUtils.getString(tagListKey);
        // Parsing is skipped when the stored string fails isNotEmpty, leaving the list empty.
        if (StringUtils.isNotEmpty(in)) {
            tagList.addAll(JsonUtils.parseList(in, TagEditEntity.class));
        }
        return tagList;
    }

    public void setFontSize(int value) {
        SpUtils.put(fontSizeKey, value);
    }

    public void setGrayTheme(boolean value) {
        SpUtils.put(grayThemeKey, value);
    }

    public void saveLaunchTime() {
        SpUtils.put(launchKey, System.currentTimeMillis());
    }

    /**
     * Save the login user data
     *
     * @param data login data as a string
     */
    public void saveLoginJson(String data) {
        SpUtils.put(loginKey, data);
    }

    /**
     * Save the login user data
     *
     * @param entity LoginEntity
     */
    public void saveLoginEntity(LoginEntity entity) {
        SpUtils.put(loginKey, entity);
    }

    public void addSearchHistory(String text) {
        String result = SpUtils.getString(searchHisKey);
        // Appends to the end unless the exact text is already present: with "a,b" stored, adding
        // "c" gives "a,b,c" and adding "b" changes nothing. Text containing a comma is split into
        // separate entries when read back.
        if (StringUtils.isNotEmpty(result)) {
            List<String> list = ListUtils.split(result, ",");
            for (String s : list) {
                if (s.equals(text)) {
                    return;
                }
            }
            StringBuffer sb = new StringBuffer(result).append(",").append(text);
            SpUtils.put(searchHisKey, sb.toString());
        } else {
            SpUtils.put(searchHisKey, text);
        }
    }

    public void saveTagList(List<TagEditEntity> list) {
        SpUtils.put(tagListKey, JsonUtils.toJson(list));
    }
}
