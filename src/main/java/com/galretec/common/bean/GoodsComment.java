/*
 * Holds ten private fields, eight strings and two string arrays, with no accessors or constructor
 * declared.
 */
package com.galretec.common.bean;

public class GoodsComment {
    private String content;
    private String nickname;
    private String create_time;
    private String model_name;
    private String[] images;
    private String[] videos;
    private String reply;
    private String reply_time;
    private String goods_score;
    private String userpic;
}
