// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.WordSimple (not served): one recognised text.
// The stand-in OCR recognises nothing, so none is ever made.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    private WordSimple() {
    }

    public String getWords() {
        return words;
    }
}
