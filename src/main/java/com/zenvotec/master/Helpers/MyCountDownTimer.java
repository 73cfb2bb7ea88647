/*
 * Counts down, writing the whole seconds left into CreateSentenceActivity's timer text and into
 * static fields other code can read, and opens that activity's retry dialog near the end.
 */
package com.zenvotec.master.Helpers;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.zenvotec.master.CreateSentenceActivity;

public class MyCountDownTimer extends CountDownTimer {
    public static int timePerSec;
    public static boolean isTimesUp;
    public static int timeTaken;

    public MyCountDownTimer(long startTime, long interval) {
        super(startTime, interval);
    }

    @Override
    public void onFinish() {
        CreateSentenceActivity.textTimer.setText("0");
        isTimesUp = true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 42500 ms left shows 42.
        CreateSentenceActivity.textTimer.setText("" + millisUntilFinished / 1000);
        timePerSec = (int) (millisUntilFinished / 1000);
        System.out.println("Time per sec :::: " + timePerSec);
        // Elapsed seconds are measured against a 60-second span: with 42 seconds left, timeTaken
        // is 18.
        timeTaken = 60 - timePerSec;
        System.out.println("Time taken is ::: " + timeTaken);
        // Runs on every tick with at most one whole second left (1999 ms counts as 1), so the
        // dialog and replay controls appear before onFinish sets isTimesUp.
        if(timePerSec <= 1) {
            CreateSentenceActivity.dialog.show();
            CreateSentenceActivity.textTryAgain.setVisibility(View.VISIBLE);
            CreateSentenceActivity.textTryAgain.setTypeface(CreateSentenceActivity.correctSentenceFont);
            CreateSentenceActivity.dialogButtonReplay.setVisibility(View.VISIBLE);
        }
    }
}
