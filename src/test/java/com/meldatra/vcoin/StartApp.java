package com.meldatra.vcoin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -B test -Pstart), not part of the test suite: starts the backend
 * stand-in, launches the app from its launcher intent, prints the visible texts and writes a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent extras = new Intent().putExtra("position", Integer.getInteger("start.position", 0));
        Activity activity = launch(extras);
        View root = activity.getWindow().getDecorView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 960);
        System.out.println("== " + activity.getClass().getName() + " ==");
        for (String text : texts(root)) System.out.println(text);
        Bitmap bitmap = Bitmap.createBitmap(480, 960, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
