/*
 * Runs the overheating scan screen. onCreate prepares empty process and result lists, a
 * main-thread Handler and the scanning sound, plays the sound in normal ringer mode and hands the
 * activity to ScanTask. updateMemoryUsage writes a memory size into each process item. The sound
 * is stopped in onStop and released in onDestroy.
 */
package sm.booster.coolermaster.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import com.valnerio.mvvmframework.base.BaseDataBindingActivity;

import java.util.ArrayList;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.f.AppStorageItem;
import sm.booster.coolermaster.g.AppUtils;

public class ScanActivity extends BaseDataBindingActivity {
    Context context;
    /**
     * Holds AppStorageItem entries, which updateMemoryUsage reads and updates by position.
     */
    ArrayList processes;
    ArrayList results;
    Handler handler;
    ActivityManager activityManager;
    ActivityManager.RunningServiceInfo serviceInfo;
    CharSequence label;
    android.graphics.drawable.Drawable icon;
    PackageManager packageManager;
    String currentName;

    @Override
    protected int getVariableId() {
        return 8;
    }

    public ArrayList ignoredApps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * The id array is built in list order and getProcessMemoryInfo answers in the same order, so
     * entry i updates item i; total PSS is in kilobytes.
     */
    public int updateMemoryUsage() {

        // Any failure ends the update, and items not yet reached keep their previous sizes.
        try {
            ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            int[] pids = new int[processes.size()];
            for(int i=0;i<processes.size();i++) {
                pids[i] = ((AppStorageItem)processes.get(i)).getUid();
            }
            Debug.MemoryInfo[] memInfoArray = am.getProcessMemoryInfo(pids);
            // store the memory usage of each process
            for (int i = 0; i < memInfoArray.length; i++) {
                AppStorageItem appStorageItem = (AppStorageItem)processes.get(i);
                appStorageItem.setSize(memInfoArray[i].getTotalPss());
            }
        }
        catch (Throwable t) {
        }

        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
        this.context = this;

        this.packageManager = this.getPackageManager();
        processes = new ArrayList();
        results = new ArrayList();

        // Created in onCreate on the main thread, so work posted to it runs there.
        this.handler = new Handler();

        // Music sound effect
        this.scanSound = MediaPlayer.create(getApplicationContext(), R.raw.scanning_sound);

        //Check ringer mode and play sound
        // Sound plays only in normal ringer mode; silent and vibrate stay quiet.
        switch (AppUtils.getAudioManager(this).getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                //Start scan sound
                this.scanSound.start();
                break;
        }

        //Begin live scan
        // The scan runs in the background, so onCreate returns right away.
        new ScanTask(this).execute(new String[0]);
    }

    /**
     * MediaPlayer.create returns null when it cannot build a player, which is why onStop and
     * onDestroy check for null.
     */
    private MediaPlayer scanSound;

    @Override
    protected void onStop() {
        super.onStop();
        //Stop loading sound
        if (this.scanSound != null && this.scanSound.isPlaying()) {
            this.scanSound.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released once the screen is gone; onStop only stops it.
        if (this.scanSound != null) {
            this.scanSound.release();
        }
    }
}
