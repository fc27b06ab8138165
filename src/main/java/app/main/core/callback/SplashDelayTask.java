package app.main.core.callback;

import android.content.Intent;

import com.Vx54.VidMet.activity.First_Activity;
import com.Vx54.VidMet.activity.SplashScreen;

/**
 * Hands over from the splash screen to the first screen.
 */
public class SplashDelayTask implements Runnable {
    public final SplashScreen screen;

    public SplashDelayTask(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.startActivity(new Intent(screen, First_Activity.class));
        screen.finish();
    }
}
