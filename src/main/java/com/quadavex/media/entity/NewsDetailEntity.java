/*
 * Holds the full data of one article: text fields, several loosely typed Object fields, boxed
 * favorite and praise state, and a praise count. All members are plain accessors except
 * getPraiseUserNames, which splits the stored praiseUserNames string on "," through
 * ListUtils.split. So names are set as one string and read back as a list. Nothing here keeps
 * praiseCount, praiseType and the names consistent with one another.
 */
package com.quadavex.media.entity;

import app.util.ListUtils;

import java.util.List;

public class NewsDetailEntity {

    private String articleAuthor;
    private String articleContent;
    private String articleEditor;
    private String articleLeaderTitle;
    /**
     * articleMark, articleTopMark, click, pictureGroupDTOList, summary and videoUrl are all typed
     * Object. Callers must check and cast the runtime type before use, and nothing here limits
     * what is stored.
     */
    private Object articleMark;
    private String articleSource;
    private String articleSubTitle;
    private String articleTitle;
    private Object articleTopMark;
    private Object click;
    private String diffDateTime;
    /**
     * favoriteType, id and praiseType are boxed Integer and can be null. Assigning one of them to
     * an int while it is unset throws NullPointerException.
     */
    private Integer favoriteType;
    private Integer id;
    private Object pictureGroupDTOList;
    /**
     * praiseCount is a primitive that reads 0 when unset. It is stored apart from praiseUserNames,
     * and nothing here keeps it equal to the number of names.
     */
    private int praiseCount;
    private Integer praiseType;
    /**
     * Stored as a single string and exposed only in split form, through getPraiseUserNames.
     */
    private String praiseUserNames;
    private Object summary;
    private Object videoUrl;

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getArticleEditor() {
        return articleEditor;
    }

    public String getArticleLeaderTitle() {
        return articleLeaderTitle;
    }

    public Object getArticleMark() {
        return articleMark;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleSubTitle() {
        return articleSubTitle;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public Object getArticleTopMark() {
        return articleTopMark;
    }

    public Object getClick() {
        return click;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public Integer getFavoriteType() {
        return favoriteType;
    }

    public Integer getId() {
        return id;
    }

    public Object getPictureGroupDTOList() {
        return pictureGroupDTOList;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public Integer getPraiseType() {
        return praiseType;
    }

    /**
     * Calls ListUtils.split with a "," separator on every call, so each call builds its list from
     * the current string. What a null, empty or trailing-comma value produces is left to
     * ListUtils.split.
     */
    public List<String> getPraiseUserNames() {
        return ListUtils.split(praiseUserNames, ",");
    }

    public Object getSummary() {
        return summary;
    }

    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleEditor(String articleEditor) {
        this.articleEditor = articleEditor;
    }

    public void setArticleLeaderTitle(String articleLeaderTitle) {
        this.articleLeaderTitle = articleLeaderTitle;
    }

    public void setArticleMark(Object articleMark) {
        this.articleMark = articleMark;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public void setArticleSubTitle(String articleSubTitle) {
        this.articleSubTitle = articleSubTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleTopMark(Object articleTopMark) {
        this.articleTopMark = articleTopMark;
    }

    public void setClick(Object click) {
        this.click = click;
    }

    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }

    public void setFavoriteType(Integer favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPictureGroupDTOList(Object pictureGroupDTOList) {
        this.pictureGroupDTOList = pictureGroupDTOList;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraiseType(Integer praiseType) {
        this.praiseType = praiseType;
    }

    /**
     * Takes the raw string, not a list, so the getter and setter types differ. A read after a
     * write always goes through the split.
     */
    public void setPraiseUserNames(String praiseUserNames) {
        this.praiseUserNames = praiseUserNames;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
    }
}
