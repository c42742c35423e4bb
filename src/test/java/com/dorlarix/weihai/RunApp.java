/*
 * Drives the app from the command line. main runs the single Robolectric test launch through
 * JUnitCore and exits 0 or 1 by its outcome. launch points the saved server setting at a
 * StubServer, grants every permission the package requests, opens the first activity and prints
 * its view tree, then applies each step in turn. Two stacks are pushed and popped together:
 * screens holds the open activity controllers and starts holds the intent and request code that
 * opened each. This lets a newly started activity open on top, and lets a finished one be popped
 * with its result handed to the one below. After every step the main looper runs, so server
 * answers, toasts, dialogs and new screens show up before the next step reads the screen.
 */
package com.dorlarix.weihai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command: starts the stand-in server and the launcher (or -Dscreen with -Dextras
 * "k=v&k=v") under Robolectric, prints the screen, then runs -Dsteps "id=text;id!;id;~text;...":
 * type text into a view, press the keyboard's action in it, or click it, or the view showing that
 * text (in the dialog in front, else the screen; a row is clicked through its text, a checkable
 * button itself), following each screen that opens and going back with its result when it
 * closes. Another app's picker is answered with the file -Dpick names, or cancelled without one.
 */
public final class RunApp {
    /**
     * Runs only Launcher.launch, so it gets the Robolectric runner. Each failure's stack trace
     * goes to stderr, and the exit code is 0 on success and 1 otherwise, so a script can check the
     * outcome.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launcher.class, "launch"));
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * A Robolectric test class only so launch runs inside the simulated Android environment; it
     * asserts nothing, and any uncaught exception becomes the failure main reports.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            StubServer server = StubServer.start();
            Application app = RuntimeEnvironment.getApplication();
            // Stores the server address before any activity exists, so the app's first request
            // already goes to the StubServer; commit writes synchronously.
            app.getSharedPreferences(HttpUrl.SETTINGS, 0).edit().putString(HttpUrl.SERVER, server.getAddress()).commit();
            // Grants every permission the package declares, so runtime permission checks pass
            // without a prompt interrupting the steps.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // An empty screen property means the launcher activity; otherwise the value must be a
            // fully qualified activity class name, or Class.forName throws.
            String screen = System.getProperty("screen", "");
            Intent intent = screen.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent(app, Class.forName(screen));
            // Each extra is split at its first '=', so "a=b=c" gives key a and value "b=c". Pieces
            // without '=' are skipped, including the single empty piece from an unset property.
            // Values are always put as strings.
            for (String extra : System.getProperty("extras", "").split("&")) {
                if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
            Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
            Deque<IntentForResult> starts = new ArrayDeque<>();
            screens.push(open(intent));
            // Request code -1 marks the first screen as not started for a result.
            starts.push(new IntentForResult(intent, -1));
            String pick = System.getProperty("pick", "");
            // Blank steps are skipped, and each step acts on the top screen. For example
            // "et_name=abc;bt_ok" types abc into et_name, then clicks bt_ok.
            for (String step : System.getProperty("steps", "").split(";")) {
                if (step.trim().isEmpty()) continue;
                Activity activity = screens.peek().get();
                // For "id=text" the name is what precedes the first '='; otherwise every '!' is
                // removed, so "bt_ok!" gives bt_ok. For a "~" step the name and id go unused.
                String name = step.contains("=") ? step.substring(0, step.indexOf('=')).trim() : step.trim().replace("!", "");
                // getIdentifier returns 0 when the package defines no id by that name.
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a dialog still showing counts as in front, since the latest dialog may
                // already be dismissed.
                boolean front = dialog != null && dialog.isShowing();
                // A view in the front dialog wins over a view with the same id on the screen
                // behind it.
                View view = front && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
                if (step.trim().startsWith("~")) {
                    String text = step.trim().substring(1);
                    // Searches the front dialog's window before the activity's, so a label in the
                    // dialog is clicked rather than the same text behind it.
                    view = front ? shows(dialog.getWindow().getDecorView(), text) : null;
                    view = view != null ? view : shows(activity.getWindow().getDecorView(), text);
                    System.out.println("click \"" + text + "\"");
                    // click climbs from the matched text to the nearest view with a click
                    // listener, which is how a list row gets clicked through its text.
                    click(view);
                } else if (step.contains("=")) {
                    // The text is set directly; any TextWatcher the screen attached still runs, as
                    // on setText.
                    System.out.println("type @id/" + name + " \"" + step.substring(step.indexOf('=') + 1) + "\"");
                    ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
                } else if (step.trim().endsWith("!")) {
                    // The view's OnEditorActionListener receives IME_ACTION_DONE as the action
                    // code.
                    System.out.println("keyboard action on @id/" + name);
                    ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
                } else {
                    System.out.println("click @id/" + name);
                    click(view);
                }
                // Polls for up to 3 seconds, idling the main looper every 20 ms, and stops as soon
                // as the current screen has started another activity.
                IntentForResult next = null;
                for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(activity).getNextStartedActivityForResult();
                }
                // The toast is printed once and then cleared, so it is not reported again after
                // the next step.
                if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
                ShadowToast.reset();
                Dialog shown = ShadowDialog.getLatestDialog();
                // A dialog is printed only if it differs from the one in front before the step, so
                // a dialog left open is not repeated.
                if (shown != null && shown.isShowing() && shown != dialog) {
                    System.out.println("  dialog");
                    print(shown.getWindow().getDecorView(), "    ");
                }
                // After finish() the screen reports the result code and extras it set with
                // setResult.
                if (activity.isFinishing()) {
                    Intent result = shadowOf(activity).getResultIntent();
                    System.out.println("  finished, result code " + shadowOf(activity).getResultCode()
                            + (result == null ? "" : " " + result.getExtras()));
                }
                // An intent without a component is implicit, such as a picker. It is answered at
                // once on the same screen: RESULT_OK with pick as a file Uri, or RESULT_CANCELED
                // with no data when pick is empty.
                if (next != null && next.intent.getComponent() == null) {
                    System.out.println("  picker " + next.intent.getAction() + (pick.isEmpty() ? " cancelled" : " answered with " + pick));
                    shadowOf(activity).receiveResult(next.intent, pick.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                            pick.isEmpty() ? null : new Intent().setData(Uri.fromFile(new File(pick).getAbsoluteFile())));
                    idle();
                } else if (next != null) {
                    // The new activity opens on top, and its IntentForResult is kept so its
                    // request code can route the result back when it finishes.
                    screens.push(open(next.intent));
                    starts.push(next);
                } else if (activity.isFinishing() && screens.size() > 1) {
                    screens.pop();
                    IntentForResult start = starts.pop();
                    // A request code of -1 means the screen was started without asking for a
                    // result, so none is delivered.
                    if (start.requestCode >= 0) {
                        // Hands the finished screen's result code and intent to the uncovered
                        // screen, as its onActivityResult would get them.
                        shadowOf(screens.peek().get()).receiveResult(start.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    // Pausing and resuming the uncovered screen runs its onPause and onResume, so
                    // code that refreshes on return runs before it is printed.
                    screens.peek().pause().resume();
                    idle();
                    System.out.println("back to screen " + screens.peek().get().getClass().getName());
                    print(screens.peek().get().findViewById(android.R.id.content), "  ");
                }
            }
            server.stop();
        }

        /**
         * Builds the activity named by the intent's component with setup (create, start, resume,
         * visible), waits a second for server answers, then prints the class name, extras and the
         * tree under android.R.id.content. The intent must name a component that is an Activity
         * subclass, or this throws.
         */
        private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            idle();
            System.out.println("screen " + type.getName() + " " + (intent.getExtras() == null ? "" : intent.getExtras()));
            print(screen.get().findViewById(android.R.id.content), "  ");
            return screen;
        }

        /** Lets answers from the server arrive for a second. */
        private static void idle() throws InterruptedException {
            // Runs for a fixed second rather than until a condition, so each call costs a full
            // second even when nothing is pending.
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        /** Clicks a checkable button itself, else the view or the first parent that takes clicks. */
        private static void click(View view) {
            while (!(view instanceof CompoundButton) && !view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            // If no ancestor has a listener, the climb ends at the root view, whose parent is not
            // a View, and that root is clicked.
            view.performClick();
        }

        /** The first view on show whose text is the given text. */
        private static View shows(View view, String text) {
            // isShown is false when the view or any ancestor is hidden, so returning here prunes
            // the whole hidden subtree.
            if (!view.isShown()) return null;
            // The whole text must match exactly, case and spaces included.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shows(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
            return null;
        }

        /**
         * Prints one line per non-GONE view, depth first, indenting two more spaces per level;
         * GONE views and their children are left out.
         */
        private static void print(View view, String indent) {
            if (view.getVisibility() == View.GONE) return;
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            // Ids above 0x7f000000 fall in the app package's id range, so only app-defined ids are
            // named and framework ids such as android.R.id.content are not looked up.
            if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
                line.append(" @id/").append(view.getResources().getResourceEntryName(view.getId()));
            }
            // A hint is printed only when the TextView's text is empty.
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
