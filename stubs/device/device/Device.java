// Device stand-in (stubs/device): starts the app from its launcher under Robolectric and reads the user's steps
// from standard input, one a line, printing the screen after each:
//   type <id> <text> | click <id or text> | menu <id> | row [<list id>] <text or position> | dialog <answer>
//   tap <list id> <view id> <row text or position> (a view inside a row) | date <yyyy-mm-dd> | permission allow|deny
//   back | launch (the app's icon again) | print | shot <file.png> | quit
// Run by start.sh (README), with the server replacement already listening.
package device;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Device.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Phone phone = new Phone().launch();
        System.out.println(phone.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] w = line.split(" ", 2);
            String arg = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "type": {
                        String[] a = arg.split(" ", 2);
                        phone.type(a[0], a.length > 1 ? a[1] : "");
                        break;
                    }
                    case "click": phone.click(arg); break;
                    case "menu": phone.menu(arg); break;
                    case "row": {
                        String[] a = arg.split(" ", 2);
                        if (a.length > 1 && phone.app().getResources().getIdentifier(a[0], "id", phone.app().getPackageName()) != 0) {
                            phone.row(a[0], a[1]);
                        } else {
                            phone.row(null, arg);
                        }
                        break;
                    }
                    case "tap": {
                        String[] a = arg.split(" ", 3);
                        phone.click(a[0], a[2], a[1]);
                        break;
                    }
                    case "dialog": phone.dialog(arg); break;
                    case "date": phone.date(arg); break;
                    case "permission": phone.permission(arg.equals("allow")); break;
                    case "back": phone.back(); break;
                    case "launch": phone.launch(); break;
                    case "print": break;
                    case "shot": phone.screenshot(arg); System.out.println("saved " + arg); break;
                    case "quit": return;
                    default: System.out.println("steps: type, click, menu, row, tap, dialog, date, permission, back, launch, print, shot, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("step failed: " + e);
            }
            for (Intent outside : phone.outsideIntents()) System.out.println("sent outside the app: " + outside);
            phone.outsideIntents().clear();
            for (String sms : phone.textMessages()) System.out.println("text message sent " + sms);
            phone.textMessages().clear();
            System.out.println(phone.describe());
        }
    }
}
