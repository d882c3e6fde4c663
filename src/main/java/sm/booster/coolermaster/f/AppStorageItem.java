/*
 * Observable data-binding model of one app's storage entry: icon, label, package name, uid, size
 * and a selection flag. The size is an int that AppUtils.formatSize turns into text, and
 * AppSizeComparator sorts items by it.
 */
package sm.booster.coolermaster.f;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import sm.booster.coolermaster.g.AppUtils;

public class AppStorageItem extends BaseObservable {
    private Drawable icon;
    private String packageName;
    private int uid;
    private CharSequence label;
    private int size;

    private boolean selected;

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getLabel() {
        return label;
    }

    public int getSize() {
        return size;
    }

    /**
     * formatSize labels values below 1024 as KB, e.g. 2048 becomes "2 MB".
     */
    public String getSizeText() {
        return AppUtils.formatSize(size);
    }

    public int getUid() {
        return uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable i) {
        this.icon = i;
    }

    public void setLabel(CharSequence s) {
        this.label = s;
    }

    public void setSize(int s) {
        this.size = s;
    }

    public void setUid(int u) {
        this.uid = u;
    }

    public void setPackageName(String pn) {
        this.packageName = pn;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this setter raises a change notification; the other setters update their fields without
     * notifying bound views.
     */
    public void setSelected(boolean sel) {
        this.selected = sel;
        // notify observers that the selection changed
        notifyPropertyChanged(1);
    }
}
