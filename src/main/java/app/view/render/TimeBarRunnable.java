package app.view.render;

public final class TimeBarRunnable implements Runnable {
    public final int mode;
    public final com.google.android.exoplayer2.ui.b_2 target;

    public TimeBarRunnable(com.google.android.exoplayer2.ui.b_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 calls m(); every other mode, not only 1, calls c().
        switch (this.mode) {
            case 0:
                this.target.m();
                return;
            default:
                this.target.c();
                return;
        }
    }
}
