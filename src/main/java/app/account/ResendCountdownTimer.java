/*
 * Counts down the wait before another reset request and writes the remaining time into the owning
 * ForgotPasswordViewModel.
 */
package app.account;

import android.os.CountDownTimer;

/**
 * CountDownTimer which shows a remaining time until user will be able to request password reset
 * again.
 */
public class ResendCountdownTimer extends CountDownTimer
{
    public final ForgotPasswordViewModel owner;
    public final String message;

    public ResendCountdownTimer(ForgotPasswordViewModel owner, long totalTime, long interval, String message)
    {
        super(totalTime, interval);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onFinish()
    {
        owner.timerText.setValue(null);
        owner.timerFinished.setValue(true);
        owner.timerRunning.setValue(false);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Ticks under one second are skipped, so "0" is never shown; onFinish clears the text
        // instead.
        if (millisUntilFinished > 999) {
            // Whole seconds replace the %{timer} placeholder, so 4500 ms left gives "4".
            owner.timerText.setValue(message.replace("%{timer}", String.valueOf(millisUntilFinished / 1000)));
        }
    }
}
