/*
 * Timer task that posts its runnable to a Handler, so the work runs on the Handler's thread
 * instead of the timer's.
 */
package app.ads.adapter;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public HandlerTask(Handler handler, Runnable task) {
        super();
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.post(task);
    }
}
