/*
 * Builds the same four tips as CoolingTipViewModel for the help screen's vertical list, but loads
 * no interstitial and attaches no click binder. HelpAdapter reads tips on demand, so the list is
 * null until handleCreate creates and fills it.
 */
package sm.booster.coolermaster.cooling;

import android.support.v7.widget.LinearLayoutManager;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;
import com.valnerio.mvvmframework.navigation.Navigator;

import java.util.ArrayList;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.ads.InterstitialAdBase;
import sm.booster.coolermaster.f.AppEntry;

public class HelpViewModel extends InterstitialAdBase {
    private LinearLayoutManager layoutManager;

    /**
     * Shared with HelpAdapter through package access.
     */
    ArrayList tips;

    public final HeaderFooterBindingAdapter adapter = new HelpAdapter(this);

    public HelpViewModel(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void handleCreate() {
        super.handleCreate();

        // Each AppEntry carries a tip's icon, its description in the name field and its heading in
        // the package-name field; entries are added in display order.
        tips = new ArrayList();
        AppEntry appEntry = new AppEntry();
        appEntry.setIcon(getContext().getResources().getDrawable(R.drawable.work));
        appEntry.setName(getContext().getResources().getString(R.string.tip_des1));
        appEntry.setPackageName(getContext().getResources().getString(R.string.tip_heading1));
        AppEntry appEntry2 = new AppEntry();
        appEntry2.setIcon(getContext().getResources().getDrawable(R.drawable.cause));
        appEntry2.setName(getContext().getResources().getString(R.string.tip_des2));
        appEntry2.setPackageName(getContext().getResources().getString(R.string.tip_heading2));
        AppEntry appEntry3 = new AppEntry();
        appEntry3.setIcon(getContext().getResources().getDrawable(R.drawable.overheating));
        appEntry3.setName(getContext().getResources().getString(R.string.tip_des3));
        appEntry3.setPackageName(getContext().getResources().getString(R.string.tip_heading3));
        AppEntry appEntry4 = new AppEntry();
        appEntry4.setIcon(getContext().getResources().getDrawable(R.drawable.longlasting));
        appEntry4.setName(getContext().getResources().getString(R.string.tip_des4));
        appEntry4.setPackageName(getContext().getResources().getString(R.string.tip_heading4));

        tips.add(appEntry);
        tips.add(appEntry2);
        tips.add(appEntry3);
        tips.add(appEntry4);
    }

    public LinearLayoutManager createLayoutManager() {
        // Each call replaces the stored manager with a new vertical one bound to the current
        // context.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }
}
