/*
 * Plain mutable record of an app's icon, display name and package name. Setters store values
 * without checks, and fields that were never set read as null.
 */
package sm.booster.coolermaster.f;

import android.graphics.drawable.Drawable;

public class AppEntry {
    private Drawable icon;
    private String name;

    private String packageName;

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable draw) {this.icon = draw;}

    public void setName(String n) {
        this.name = n;
    }

    public void setPackageName(String pn) {
        this.packageName = pn;
    }
}
