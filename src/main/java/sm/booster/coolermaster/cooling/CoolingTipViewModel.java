/*
 * Builds the four cooling tips shown in a vertical list and opens the help screen when any tip is
 * clicked. The adapter and click listener are created with the view model itself and read tips on
 * demand, so the list is null until handleCreate creates and fills it. handleCreate also starts
 * loading an interstitial ad and attaches TipClickListener as the adapter's item binder before the
 * tips exist.
 */
package sm.booster.coolermaster.cooling;

import android.support.v7.widget.LinearLayoutManager;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;
import com.valnerio.mvvmframework.adapter.ItemBinder;
import com.valnerio.mvvmframework.navigation.Navigator;

import java.util.ArrayList;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.ads.InterstitialAdBase;
import sm.booster.coolermaster.f.AppEntry;

public class CoolingTipViewModel extends InterstitialAdBase {
    private LinearLayoutManager layoutManager;
    /**
     * Shared by every row; its bindItem navigates to HelpActivity without looking at the clicked
     * item.
     */
    private ItemBinder clickListener = new TipClickListener(this);

    /**
     * Read by TipAdapter.getItems through package access; null before handleCreate.
     */
    ArrayList tips;

    public final HeaderFooterBindingAdapter adapter = new TipAdapter(this);

    public CoolingTipViewModel(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void handleCreate() {
        super.handleCreate();
        loadInterstitial();
        adapter.setItemBinder(clickListener);

        // Each entry stores the tip's description in the name slot and its heading in the
        // package-name slot, using AppEntry as a row model; the order of the adds below is the
        // display order.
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
        // A new manager is made on every call and kept in the field, replacing any earlier one.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }
}
