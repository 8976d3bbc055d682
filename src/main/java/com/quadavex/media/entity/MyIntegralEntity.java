/*
 * Holds the user's points summary: the name and point totals, the score earned today, and for each
 * activity today's count next to its daily maximum. Only getters are exposed, and nothing derives
 * one value from another.
 */
package com.quadavex.media.entity;

public class MyIntegralEntity {

    private String name;
    /**
     * The two point totals are strings, while every score below is an int, so they must be parsed
     * before any arithmetic.
     */
    private String integral;
    private String integralAll;
    private int userAllScore;
    private int allScoreOfToday;
    /**
     * The first-read and first-comment scores each come as a pair, a base value and its current
     * value.
     */
    private int firstReadNewsScore;
    private int currentFirstReadNewsScore;
    private int firstSubmitComment;
    private int currentFirstSubmitComment;
    /**
     * From here on, fields pair today's progress with a limit, for example readArticleScoreOfToday
     * against maxReadArticleOfDay. Nothing here computes the remainder: with 3 today and a max of
     * 10, the caller subtracts to get 7.
     */
    private int readArticleScoreOfToday;
    private int maxReadArticleOfDay;
    private int submitCommentOfToday;
    private int maxCommentOfDay;
    /**
     * The share limit is the only maximum whose name lacks OfDay, yet it follows the same pair
     * pattern.
     */
    private int shareArticleOfToday;
    private int maxShareArticle;
    private int collectArticleOfToday;
    private int maxCollectArticleOfDay;
    private int readVideoOfToday;
    private int maxReadVideoOfDay;

    public String getName() {
        return name;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegralAll() {
        return integralAll;
    }

    public int getUserAllScore() {
        return userAllScore;
    }

    public int getAllScoreOfToday() {
        return allScoreOfToday;
    }

    public int getFirstReadNewsScore() {
        return firstReadNewsScore;
    }

    public int getCurrentFirstReadNewsScore() {
        return currentFirstReadNewsScore;
    }

    public int getFirstSubmitComment() {
        return firstSubmitComment;
    }

    public int getCurrentFirstSubmitComment() {
        return currentFirstSubmitComment;
    }

    public int getReadArticleScoreOfToday() {
        return readArticleScoreOfToday;
    }

    public int getMaxReadArticleOfDay() {
        return maxReadArticleOfDay;
    }

    public int getSubmitCommentOfToday() {
        return submitCommentOfToday;
    }

    public int getMaxCommentOfDay() {
        return maxCommentOfDay;
    }

    public int getShareArticleOfToday() {
        return shareArticleOfToday;
    }

    public int getMaxShareArticle() {
        return maxShareArticle;
    }

    public int getCollectArticleOfToday() {
        return collectArticleOfToday;
    }

    public int getMaxCollectArticleOfDay() {
        return maxCollectArticleOfDay;
    }

    public int getReadVideoOfToday() {
        return readVideoOfToday;
    }

    public int getMaxReadVideoOfDay() {
        return maxReadVideoOfDay;
    }
}
