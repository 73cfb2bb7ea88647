/*
 * Holds one level's id, category, sentence, image, star count, completion status and pack, and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order and types. The framework rebuilds instances through
 * CREATOR.
 */
package com.zenvotec.master.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Level implements Parcelable {

    private int id;
    /**
     * The star count is kept as a String, not a number.
     */
    private String sentenceCat, sentence, image, starCount, levelPack;
    private int completionStatus;

    public Level() {

    }

    /**
     * The read order is int, four strings, int, string, matching writeToParcel. Changing one side
     * without the other shifts every later field.
     */
    protected Level(Parcel in) {
        id = in.readInt();
        sentenceCat = in.readString();
        sentence = in.readString();
        image = in.readString();
        starCount = in.readString();
        completionStatus = in.readInt();
        levelPack = in.readString();
    }

    /**
     * Parcel looks this field up by the name CREATOR, so it must stay public static.
     */
    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel in) {
            return new Level(in);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getSentenceCat() {
        return sentenceCat;
    }

    public String getSentence() {
        return sentence;
    }

    public String getImage() {
        return image;
    }

    public String getStarCount() {
        return starCount;
    }

    public int getCompletionStatus() {
        return completionStatus;
    }

    public String getLevelPack() {
        return levelPack;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSentenceCat(String sentenceCat) {
        this.sentenceCat = sentenceCat;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStarCount(String starCount) {
        this.starCount = starCount;
    }

    public void setCompletionStatus(int completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setLevelPack(String levelPack) {
        this.levelPack = levelPack;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // completionStatus is written between starCount and levelPack, not at the end, so it
        // mirrors the read order in the constructor.
        parcel.writeInt(id);
        parcel.writeString(sentenceCat);
        parcel.writeString(sentence);
        parcel.writeString(image);
        parcel.writeString(starCount);
        parcel.writeInt(completionStatus);
        parcel.writeString(levelPack);
    }
}
