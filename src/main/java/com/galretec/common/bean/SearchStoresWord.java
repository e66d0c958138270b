/*
 * Plain holder of an int id, a keyword string and a long value. It is not serializable, and its
 * fields default to 0, null and 0 until set.
 */
package com.galretec.common.bean;

public class SearchStoresWord {
    private int wordID;
    private String keyWord;
    private long updateTime;

    public int getWordID() {
        return wordID;
    }

    public void setWordID(int wordID) {
        this.wordID = wordID;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
