/*
 * Data-binding class for the cooling-tip layout. It maps the tagged root, the tagged recycler view
 * and nine id'd views into fields, and holds a view model set through variable id 8. Pending work
 * is tracked in a dirty bit mask. setViewModel and any change on the view model set bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the mask, then, if either bit was
 * set, gives the recycler view the view model's adapter and layout manager. The root view must
 * carry this layout's tag.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;
import com.google.android.gms.ads.AdView;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.cooling.CoolingTipViewModel;

public class ActivityCoolingTipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AdView adView;
    public final RelativeLayout root;
    public final LinearLayout rlvMain;
    public final RelativeLayout rlvTemp;
    public final RelativeLayout rlvTop;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvDesc;
    public final TextView tvMessage;
    public final TextView tvTemp;
    public final TextView tvTempUnit;
    private CoolingTipViewModel viewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_main, 2);
        sViewsWithIds.put(R.id.rlv_top, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rlv_temp, 5);
        sViewsWithIds.put(R.id.tv_temp, 6);
        sViewsWithIds.put(R.id.tv_temp_unit, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.ad_view, 10);
    }

    public ActivityCoolingTipBinding(DataBindingComponent bindingComponent, View view) {
        // One observable field slot, used by the view model at local id 0.
        super(bindingComponent, view, 1);
        // Eleven slots: the root at 0, the recycler view at 1 (found by its tag, so it is not in
        // the id map), and the id'd views at 2 to 10.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.adView = (AdView) bindings[10];
        this.rlvMain = (LinearLayout) bindings[2];
        this.rlvTemp = (RelativeLayout) bindings[5];
        this.rlvTop = (RelativeLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.tvDesc = (TextView) bindings[9];
        this.tvMessage = (TextView) bindings[8];
        this.tvTemp = (TextView) bindings[6];
        this.tvTempUnit = (TextView) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityCoolingTipBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, fails the equals check and throws.
        if ("layout/activity_cooling_tip_0".equals(view.getTag())) {
            return new ActivityCoolingTipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeViewModel(CoolingTipViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks a change on the registered view model and asks for a rebind.
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    public void setViewModel(CoolingTipViewModel viewModel) {
        // Registers the view model as observable field 0 so that its change events reach
        // onFieldChange and onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property 8, which is the same id setVariable uses for the view
        // model.
        notifyPropertyChanged(8);
        // Only schedules the rebind. The new view model is applied later, in executeBindings.
        super.requestRebind();
    }

    // sets a binding variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setViewModel((CoolingTipViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    // called when an observed field changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CoolingTipViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CoolingTipViewModel viewModel;
        HeaderFooterBindingAdapter adapter = null;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        LinearLayoutManager layoutManager = null;
        // Both values are read only when bit 1 or bit 2 is set and a view model exists. For
        // example, flags 2 with a null view model leave adapter and layoutManager null.
        if (!((dirtyFlags & 3L) == 0L || viewModel == null)) {
            adapter = viewModel.adapter;
            layoutManager = viewModel.createLayoutManager();
        }
        // When either bit is set, the recycler view is always updated. A null view model therefore
        // sets both its adapter and its layout manager to null.
        if ((dirtyFlags & 3L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    // whether any bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Setting bit 2 forces the next executeBindings to reapply the adapter and layout manager.
     * requestRebind schedules that pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
