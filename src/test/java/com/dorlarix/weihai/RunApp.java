package com.dorlarix.weihai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.stub.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: starts the stand-in server and the launcher (or -Dscreen with -Dextras
 * "k=v&k=v") under Robolectric, prints the screen, then runs -Dsteps "id=text;id!;id;...": type
 * text into a view, press the keyboard's action in it, or click it (in the screen, or in the
 * dialog in front; a row is clicked through its text), following each screen that opens.
 */
public final class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launcher.class, "launch"));
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            StubServer server = StubServer.start();
            Context app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences(HttpUrl.SETTINGS, 0).edit().putString(HttpUrl.SERVER, server.getAddress()).commit();
            String screen = System.getProperty("screen", "");
            Intent intent = screen.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent(app, Class.forName(screen));
            for (String extra : System.getProperty("extras", "").split("&")) {
                if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
            Activity activity = open(intent);
            for (String step : System.getProperty("steps", "").split(";")) {
                if (step.trim().isEmpty()) continue;
                String name = step.contains("=") ? step.substring(0, step.indexOf('=')).trim() : step.trim().replace("!", "");
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                        ? dialog.findViewById(id) : activity.findViewById(id);
                if (step.contains("=")) {
                    System.out.println("type @id/" + name + " \"" + step.substring(step.indexOf('=') + 1) + "\"");
                    ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
                } else if (step.trim().endsWith("!")) {
                    System.out.println("keyboard action on @id/" + name);
                    ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
                } else {
                    System.out.println("click @id/" + name);
                    while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                }
                Intent next = null;
                for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
                ShadowToast.reset();
                Dialog shown = ShadowDialog.getLatestDialog();
                if (shown != null && shown.isShowing() && shown != dialog) {
                    System.out.println("  dialog");
                    print(shown.getWindow().getDecorView(), "    ");
                }
                if (activity.isFinishing()) {
                    Intent result = shadowOf(activity).getResultIntent();
                    System.out.println("  finished, result code " + shadowOf(activity).getResultCode()
                            + (result == null ? "" : " " + result.getExtras()));
                }
                if (next != null) activity = open(next);
            }
            server.stop();
        }

        private static Activity open(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("screen " + type.getName() + " " + (intent.getExtras() == null ? "" : intent.getExtras()));
            print(activity.findViewById(android.R.id.content), "  ");
            return activity;
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() == View.GONE) return;
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
                line.append(" @id/").append(view.getResources().getResourceEntryName(view.getId()));
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
                line.append(" hint \"").append(((TextView) view).getHint()).append('"');
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
