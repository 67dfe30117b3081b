package app.saver.support;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllMessagesActivity;

import gb.i_2;

/**
 * type decides which activity host is: 0 means MainActivity, and any other value means
 * AllMessagesActivity. If host is the other type, a ClassCastException is thrown when the task
 * completes.
 */
public final class ReviewFlowListener2 implements v6.c_2 {
    public final int type;
    public final d8.e_2 manager;
    public final g.h_2 host;

    public ReviewFlowListener2(d8.e_2 manager, g.h_2 host, int type) {
        this.type = type;
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final void a(v6.g_2 task) {
        int type = this.type;
        d8.e_2 manager = this.manager;
        g.h_2 host = this.host;

        switch (type) {
            case 0:
                MainActivity activity = (MainActivity) host;
                String[] permissions = MainActivity.REQUIRED_PERMISSIONS;
                i_2.e(manager, "$manager");
                i_2.e(activity, "this$0");
                i_2.e(task, "task");
                // The review flow is launched only when task.m() is true; otherwise the callback
                // returns quietly and reports nothing.
                if (task.m()) {
                    d8.a_2 reviewInfo = (d8.a_2) task.i();
                    v6.t_2 launchTask = manager.a(activity, reviewInfo);
                    i_2.d(launchTask, "launchReviewFlow(...)");
                    launchTask.o(new CompositeCallbacks(1));
                }
                break;

            default:
                // This branch differs from case 0 only in the host type and in the listener
                // attached to the launch task.
                AllMessagesActivity allMessagesActivity = (AllMessagesActivity) host;
                int value = AllMessagesActivity.DEFAULT_POSITION;
                i_2.e(manager, "$manager");
                i_2.e(allMessagesActivity, "this$0");
                i_2.e(task, "task");
                if (task.m()) {
                    d8.a_2 info = (d8.a_2) task.i();
                    v6.t_2 launchTask = manager.a(allMessagesActivity, info);
                    i_2.d(launchTask, "launchReviewFlow(...)");
                    launchTask.o(new com.facebook.login.m_2());
                }
                break;
        }
    }

}
