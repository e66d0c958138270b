/* Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served: only the members the app calls. */
package com.baidu.ocr.sdk.model;

/** One recognised field; its text is its string form. */
public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
