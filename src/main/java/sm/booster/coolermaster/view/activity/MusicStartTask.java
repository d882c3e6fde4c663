/*
 * Starts the cool-down fan sound; CoolDownMusicListener posts it 1900 ms after the fan animation
 * starts.
 */
package sm.booster.coolermaster.view.activity;

class MusicStartTask implements Runnable {
    final CoolDownMusicListener listener;

    MusicStartTask(CoolDownMusicListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.player.start();
    }
}
