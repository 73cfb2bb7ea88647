/*
 * A plain holder for a sentence category, its correct sentence and its star count. Public
 * snake_case fields and camelCase accessors read and write the same three values.
 */
package com.zenvotec.master.model;

public class SentenceDetails {

    public String sentence_cat;
    public String correct_sentence;
    /**
     * The star count is kept as a String, as in Level.
     */
    public String star_count;
    /**
     * Leaves all three fields null until the setters or direct field writes fill them.
     */
    public SentenceDetails() {
    }
    public SentenceDetails(String sentence_cat, String correct_sentence, String star_count) {
        this.sentence_cat = sentence_cat;
        this.correct_sentence = correct_sentence;
        this.star_count = star_count;
    }

    public String getSentenceCat() {
        return sentence_cat;
    }

    public void setSentenceCat(String sentence_cat) {
        this.sentence_cat = sentence_cat;
    }

    public String getCorrectSentence() {
        return correct_sentence;
    }

    public void setCorrectSentence(String correct_sentence) {
        this.correct_sentence = correct_sentence;
    }

    public String getStarCount() {
        return star_count;
    }

    public void setStarCount(String star_count) {
        this.star_count = star_count;
    }
}
