/*
 * Holds one appraisal entry as plain strings: the order details, the date, the content and reply,
 * counts, grade, and media and user fields. Counts and the grade are strings, so callers must
 * parse them before doing arithmetic. Every field stays null until it is set.
 */
package com.galretec.merchant.beans;

public class Appraise {

    /**
     * Identifier kept as a string, not a number.
     */
    private String id;

    private String orderName;

    private String orderColor;

    private String orderStyle;

    private String appraiseDate;

    private String appraiseContent;

    private String replyAppraise;

    /**
     * scanCount, replyCount and goodCount are count values held as text.
     */
    private String scanCount;

    private String replyCount;

    private String goodCount;

    /**
     * Grade held as a string, with no range check in this class.
     */
    private String appraiseGrade;

    /**
     * audioUrl and imgUrl each hold a single URL string, not a list.
     */
    private String audioUrl;

    private String imgUrl;

    /**
     * userHeader and userName have no accessors here, unlike the fields above.
     */
    private String userHeader;

    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderColor() {
        return orderColor;
    }

    public void setOrderColor(String orderColor) {
        this.orderColor = orderColor;
    }

    public String getOrderStyle() {
        return orderStyle;
    }

    public void setOrderStyle(String orderStyle) {
        this.orderStyle = orderStyle;
    }

    public String getAppraiseDate() {
        return appraiseDate;
    }

    public void setAppraiseDate(String appraiseDate) {
        this.appraiseDate = appraiseDate;
    }

    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    public String getReplyAppraise() {
        return replyAppraise;
    }

    public void setReplyAppraise(String replyAppraise) {
        this.replyAppraise = replyAppraise;
    }

    public String getScanCount() {
        return scanCount;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getAppraiseGrade() {
        return appraiseGrade;
    }

    public void setAppraiseGrade(String appraiseGrade) {
        this.appraiseGrade = appraiseGrade;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
