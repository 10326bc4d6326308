// Stand-in for B4A's Msgbox (outside code, written from this app's callers): message dialogs, and a
// modal dialog that keeps the thread's message queue running until a button closes it.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<AlertDialog> open = new ArrayList<>();

    /** Shows the dialog; returns at once. */
    public static AlertDialog show(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
            String negative, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title)
                .setCancelable(false);
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        final AlertDialog d = b.create();
        d.setOnDismissListener(x -> open.remove(d));
        open.add(d);
        d.show();
        return d;
    }

    /** Shows the dialog and runs the message queue until a button is pressed; returns that button. */
    public static int showModal(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
            String negative) {
        final int[] result = { DialogResponse_CANCEL };
        final boolean[] done = { false };
        show(ba, message, title, positive, cancel, negative, (dialog, which) -> {
            result[0] = which;
            done[0] = true;
        });
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!done[0] && !isDismissing) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result[0];
    }

    private static final int DialogResponse_CANCEL = DialogInterface.BUTTON_NEUTRAL;

    /** Closes the open dialogs. */
    public static void dismiss(boolean force) {
        isDismissing = true;
        for (AlertDialog d : new ArrayList<>(open))
            d.dismiss();
        open.clear();
    }
}
