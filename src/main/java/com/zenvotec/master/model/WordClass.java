/*
 * Pairs a word with an integer id. toString gives a form such as "id 3 word cat".
 */
package com.zenvotec.master.model;

public class WordClass {
    public int wordId;
    public String word;

    public WordClass(int wordId, String word) {
        this.wordId = wordId;
        this.word = word;
    }

    @Override
    public String toString() {
        return "id " + wordId + " word " + word;
    }
}
