// Device stand-in (stubs/device): the phone that the app runs on under Robolectric. It launches activities,
// keeps their back stack, delivers results, runs the main looper until the app's background (RxJava) work is
// done, and does what a user does on the screen: type, click, pick menu items, list rows and dialog answers,
// go back, read the screen, take a screenshot. Used by the start command (Device) and by the tests.
package device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import io.reactivex.plugins.RxJavaPlugins;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class Phone {
    private static final AtomicInteger BUSY = new AtomicInteger();

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final List<Intent> outside = new ArrayList<>();

    public Phone() {
        BUSY.set(0);
        // Counts the app's scheduled background and main-thread tasks, so that settle() knows when they are done.
        RxJavaPlugins.setScheduleHandler(run -> {
            BUSY.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    BUSY.decrementAndGet();
                }
            };
        });
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches an activity as the launcher would, and settles. */
    public Phone start(Class<? extends Activity> activity) {
        launch(new Intent(app(), activity), -1);
        settle();
        return this;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Intents that no activity of the app handles (browser, SMS app...), in the order they were sent. */
    public List<Intent> outsideIntents() {
        return outside;
    }

    // ---- the user's steps ----

    public Phone type(String idName, String text) {
        EditText edit = (EditText) view(idName);
        edit.requestFocus();
        edit.setText(text);
        settle();
        return this;
    }

    /** Clicks the view with that id name, or else the shown view with that text. */
    public Phone click(String idOrText) {
        View v = findById(idOrText);
        if (v == null) v = find(root(), t -> t instanceof TextView && idOrText.contentEquals(((TextView) t).getText()));
        if (v == null) throw new IllegalArgumentException("no view " + idOrText + " on " + describe());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
        return this;
    }

    public Phone menu(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) id = app().getResources().getIdentifier(idName, "id", "android");
        shadowOf(activity()).clickMenuItem(id);
        settle();
        return this;
    }

    /**
     * Picks a row of the shown list (a dialog's list, else the first list on the screen), by its text or, when
     * the answer is a number, by position. With an id name first, that list (or spinner) is used.
     */
    public Phone row(String listIdName, String textOrPosition) {
        View list = listIdName == null ? find(root(), v -> v instanceof RecyclerView || v instanceof AdapterView)
                : view(listIdName);
        if (list == null) throw new IllegalArgumentException("no list on " + describe());
        int position = position(list, textOrPosition);
        if (list instanceof Spinner) {
            ((Spinner) list).setSelection(position);
        } else if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(adapterView.getChildAt(position - adapterView.getFirstVisiblePosition()),
                    position, adapterView.getItemIdAtPosition(position));
        } else {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(position);
            layout();
            View item = rv.findViewHolderForAdapterPosition(position).itemView;
            View target = find(item, v -> v.isClickable() && v.hasOnClickListeners());
            (target != null ? target : item).performClick();
        }
        settle();
        return this;
    }

    /** Answers the shown dialog by its button's or list item's text. */
    public Phone dialog(String answer) {
        Dialog dialog = shownDialog();
        if (dialog == null) throw new IllegalStateException("no dialog on " + describe());
        View button = find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && answer.equalsIgnoreCase(((TextView) v).getText().toString()) && v.isShown());
        ListView list = (ListView) find(dialog.getWindow().getDecorView(), v -> v instanceof ListView);
        if (button != null && button.isClickable()) {
            button.performClick();
        } else if (list != null) {
            int position = position(list, answer);
            list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        } else if (button != null) {
            click(answer);
        } else {
            throw new IllegalArgumentException("no answer " + answer + " on " + describe());
        }
        settle();
        return this;
    }

    public Phone back() {
        Dialog dialog = shownDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            activity().onBackPressed();
        }
        settle();
        return this;
    }

    /** What a user sees: the activity, its title, the shown dialog and the visible texts, the latest toast. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity a = activity();
        if (a == null) return "(no activity)";
        sb.append("activity: ").append(a.getClass().getSimpleName()).append('\n');
        sb.append("title: ").append(a.getTitle()).append('\n');
        List<String> texts = new ArrayList<>();
        texts(a.getWindow().getDecorView(), texts);
        sb.append("texts: ").append(String.join(" | ", texts)).append('\n');
        Dialog dialog = shownDialog();
        if (dialog != null) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            sb.append("dialog: ").append(String.join(" | ", dialogTexts)).append('\n');
        }
        if (ShadowToast.getLatestToast() != null) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    /** All visible texts of the screen and of the shown dialog. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        texts(activity().getWindow().getDecorView(), texts);
        Dialog dialog = shownDialog();
        if (dialog != null) texts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public void screenshot(String file) throws IOException {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- views ----

    public View view(String idName) {
        View v = findById(idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + describe());
        return v;
    }

    private View findById(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) return null;
        Dialog dialog = shownDialog();
        View v = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
        // A view on the screen first: a pager's page beside the shown one holds the same ids.
        if (v == null) v = find(activity().getWindow().getDecorView(), c -> c.getId() == id && c.isShown()
                && c.getGlobalVisibleRect(new android.graphics.Rect()));
        if (v == null) v = find(activity().getWindow().getDecorView(), c -> c.getId() == id && c.isShown());
        return v;
    }

    public Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    private View root() {
        Dialog dialog = shownDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    private static View find(View v, Predicate<View> test) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText && ((EditText) v).getText().length() == 0 ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    private int position(View list, String textOrPosition) {
        if (textOrPosition.matches("\\d+")) return Integer.parseInt(textOrPosition);
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            for (int i = 0; i < a.getCount(); i++) {
                Object item = a.getItemAtPosition(i);
                if (item != null && textOrPosition.equals(item.toString())) return i;
            }
            for (int i = 0; i < a.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(a.getChildAt(i), texts);
                if (texts.contains(textOrPosition)) return a.getFirstVisiblePosition() + i;
            }
        } else {
            RecyclerView rv = (RecyclerView) list;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                layout();
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                if (holder == null) continue;
                List<String> texts = new ArrayList<>();
                texts(holder.itemView, texts);
                if (texts.contains(textOrPosition)) return i;
            }
        }
        throw new IllegalArgumentException("no row " + textOrPosition + " on " + describe());
    }

    // ---- running the app ----

    private void launch(Intent intent, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().controller.pause().stop().destroy();
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(s -> s.controller.get().getClass().getName().equals(intent.getComponent().getClassName()))) {
            while (!stack.peek().controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                stack.pop().controller.pause().stop().destroy();
            }
            stack.pop().controller.pause().stop().destroy();
        }
        if (!stack.isEmpty()) stack.peek().controller.pause().stop();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(new Screen(Robolectric.buildActivity(type, intent), intent, requestCode));
            stack.peek().controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app's background work is done and follows the activities it starts or ends. */
    public void settle() {
        for (int round = 0; round < 200; round++) {
            idle();
            Activity top = activity();
            if (top == null) return;
            ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (forResult != null || next != null) {
                Intent intent = forResult != null ? forResult.intent : next;
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app().getPackageName())) {
                    launch(intent, forResult != null ? forResult.requestCode : -1);
                } else {
                    outside.add(intent);
                }
                continue;
            }
            if (top.isFinishing()) {
                Screen done = stack.pop();
                ShadowActivity shadow = shadowOf(done.controller.get());
                done.controller.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.peek().controller;
                    below.restart();
                    if (done.requestCode >= 0) {
                        shadowOf(below.get()).callOnActivityResult(done.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    below.resume();
                }
                continue;
            }
            settlePagers(top.getWindow().getDecorView());
            return;
        }
    }

    /** Ends a pager's move to its current page, as the screen's frames would (Robolectric draws none). */
    private void settlePagers(View v) {
        if (v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()); i++) {
                layout();
                pager.computeScroll();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) settlePagers(((ViewGroup) v).getChildAt(i));
        }
    }

    private void idle() {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            layout();
            if (BUSY.get() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (BUSY.get() == 0) return;
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }
}
