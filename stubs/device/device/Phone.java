// Device stand-in (stubs/device): the phone that the app runs on under Robolectric. It starts the app from its
// launcher, starts the activities that the manifest declares, keeps their back stack, delivers results, runs the
// main looper until the app's background (RxJava) work is done, and does what a user does on the screen: type,
// click, pick menu items, list rows and dialog answers, set a date picker, answer a permission request, go back,
// read the screen, take a screenshot. As the phone's push service it hands the app's MESSAGING_EVENT service a
// push token when the app is first started. Used by the start command (Device) and by the tests.
package device;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import io.reactivex.plugins.RxJavaPlugins;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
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
    private final List<String> textMessages = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;
    private String pushToken;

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

    /**
     * Taps the app's icon: with no screen of the app left, starts what the package's launch intent resolves to,
     * keeping what the phone holds (local data, preferences); else the app's screens come back as they were.
     * At the app's first start the phone's push service hands it a push token.
     */
    public Phone launch() {
        if (stack.isEmpty()) {
            Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
            if (launcher == null) throw new ActivityNotFoundException("no launcher activity in " + app().getPackageName());
            startActivity(launcher, -1);
        }
        settle();
        if (pushToken == null) handPushToken(UUID.randomUUID().toString());
        return this;
    }

    /** As the phone's push service: hands the token to the app's service for MESSAGING_EVENT. */
    private void handPushToken(String token) {
        pushToken = token;
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName());
        for (ResolveInfo service : app().getPackageManager().queryIntentServices(event, 0)) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.serviceInfo.name);
                ((FirebaseMessagingService) Robolectric.buildService(type).create().get()).onNewToken(token);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    /** The push token that the phone's push service made for the app. */
    public String pushToken() {
        return pushToken;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Intents that no activity of the app handles (browser, SMS app...), in the order they were sent. */
    public List<Intent> outsideIntents() {
        return outside;
    }

    /** Text messages that the app sent, "to <number>: <text>", in the order they were sent. */
    public List<String> textMessages() {
        return textMessages;
    }

    // ---- the user's steps ----

    public Phone type(String idName, String text) {
        EditText edit = (EditText) enabled(view(idName), idName);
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
        enabled(v, idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        enabled(v, idOrText).performClick();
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
     * the answer is a number, by position. With an id name first, that list (or spinner, or a text field's
     * suggestion by its text) is used.
     */
    public Phone row(String listIdName, String textOrPosition) {
        View list = listIdName == null ? find(root(), v -> v instanceof RecyclerView || v instanceof AdapterView)
                : view(listIdName);
        if (list == null) throw new IllegalArgumentException("no list on " + describe());
        if (list instanceof AutoCompleteTextView) { // a text field's suggestions: picked from its drop-down
            AutoCompleteTextView field = (AutoCompleteTextView) list;
            int position = -1;
            for (int i = 0; i < field.getAdapter().getCount(); i++) {
                if (textOrPosition.equals(String.valueOf(field.getAdapter().getItem(i)))) position = i;
            }
            if (position < 0) throw new IllegalArgumentException("no suggestion " + textOrPosition + " on " + describe());
            field.showDropDown();
            layout();
            ListView suggestions = shadowOf(app()).getLatestListPopupWindow().getListView();
            suggestions.performItemClick(suggestions.getChildAt(position), position, suggestions.getItemIdAtPosition(position));
            settle();
            return this;
        }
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

    /** Clicks the view with that id name inside a row of a list (list and row picked as in row()), e.g. a row's icon. */
    public Phone click(String listIdName, String textOrPosition, String idName) {
        View list = listIdName == null ? find(root(), v -> v instanceof RecyclerView || v instanceof AdapterView)
                : view(listIdName);
        if (list == null) throw new IllegalArgumentException("no list on " + describe());
        int position = position(list, textOrPosition);
        View item;
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(position);
            layout();
            item = rv.findViewHolderForAdapterPosition(position).itemView;
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            item = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        }
        View target = item.findViewById(app().getResources().getIdentifier(idName, "id", app().getPackageName()));
        if (target == null) throw new IllegalArgumentException("no view " + idName + " in row " + textOrPosition + " on " + describe());
        enabled(target, idName).performClick();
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

    /** Sets the shown date picker to the day (yyyy-mm-dd) and accepts it. */
    public Phone date(String day) {
        Dialog dialog = shownDialog();
        if (!(dialog instanceof DatePickerDialog)) throw new IllegalStateException("no date picker on " + describe());
        LocalDate date = LocalDate.parse(day);
        ((DatePickerDialog) dialog).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return this;
    }

    /** Answers the app's pending permission request: allow or deny. */
    public Phone permission(boolean allow) {
        ShadowActivity.PermissionsRequest request = permissionRequest();
        if (request == null) throw new IllegalStateException("no permission request on " + describe());
        answered = request;
        if (allow) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app()).denyPermissions(request.requestedPermissions);
        }
        // as Android does, a denied permission asks the app to show its reason at the next request
        for (String permission : request.requestedPermissions) {
            shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(permission, !allow);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return this;
    }

    private ShadowActivity.PermissionsRequest permissionRequest() {
        ShadowActivity.PermissionsRequest request = activity() == null ? null : shadowOf(activity()).getLastRequestedPermission();
        return request == answered ? null : request;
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
        ShadowActivity.PermissionsRequest request = permissionRequest();
        if (request != null) sb.append("asks permission: ").append(String.join(", ", request.requestedPermissions)).append('\n');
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

    private View enabled(View v, String name) {
        if (!v.isEnabled()) throw new IllegalStateException(name + " is disabled on " + describe());
        return v;
    }

    /** A view's children that the screen shows: of a pager, only its decor and the page it shows. */
    private static List<View> shownChildren(View v) {
        List<View> children = new ArrayList<>();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (!(v instanceof ViewPager) || ((ViewPager.LayoutParams) c.getLayoutParams()).isDecor
                        || (c.getLeft() < v.getScrollX() + v.getWidth() && c.getRight() > v.getScrollX())) {
                    children.add(c);
                }
            }
        }
        return children;
    }

    private static View find(View v, Predicate<View> test) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (test.test(v)) return v;
        for (View c : shownChildren(v)) {
            View found = find(c, test);
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText && ((EditText) v).getText().length() == 0 ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
            CharSequence error = ((TextView) v).getError();
            if (error != null) out.add("error: " + error);
        }
        for (View c : shownChildren(v)) texts(c, out);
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

    private void startActivity(Intent intent, int requestCode) {
        try {
            app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ActivityNotFoundException("Unable to find explicit activity class " + intent.getComponent().getClassName()
                    + "; have you declared this activity in your AndroidManifest.xml?");
        }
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
                    startActivity(intent, forResult != null ? forResult.requestCode : -1);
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
            ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
            if (sms != null) {
                textMessages.add("to " + sms.getDestinationAddress() + ": " + sms.getText());
                shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
            }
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
