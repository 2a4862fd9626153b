package stubserver;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stub server on a loopback port, starts the app under Robolectric from
 * the manifest's launcher activity (the Application first), follows the screens the app opens by itself, then
 * prints the screen's class and visible texts and writes its screenshot to target/start-screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtest.redirect=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            Activity screen = AppRunner.launch();
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                Intent next = AppRunner.nextStarted();
                if (next != null && next.getComponent() != null) {
                    screen = AppRunner.start(next);
                    end = System.currentTimeMillis() + 3000;
                }
                AppRunner.idle();
                Thread.sleep(20);
            }
            File png = new File("target/start-screen.png");
            AppRunner.screenshot(screen, png);
            System.out.println("screen: " + screen.getClass().getName());
            for (String text : AppRunner.texts(screen)) {
                System.out.println("  " + text);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
