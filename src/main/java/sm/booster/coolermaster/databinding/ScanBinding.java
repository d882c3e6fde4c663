/*
 * Locates the scan screen's views for direct use by the screen code, with no values bound from a
 * model. The id map gives each view a slot in the array that mapBindings returns, and the
 * constructor picks the views out by slot. onFieldChange passes slot-0 notices to
 * onChangeViewModel, which only sets bit 1. executeBindings then clears the mask without touching
 * any view.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.viewmodel.CoolingSummaryViewModel;

public class ScanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView appNameText;
    public final ImageView appIconImage;
    public final ImageView snowImage;
    private long mDirtyFlags;
    public final RelativeLayout rootLayout;
    public final TextView scanTitleText;
    public final ImageView overlayImage;
    public final ImageView scanBarImage;
    public final ImageView scanLineImage;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. These entries fill 1 to 7, the slots the constructor reads back
        // below.
        sViewsWithIds.put(R.id.imv_snow, 1);
        sViewsWithIds.put(R.id.imv_scan_line, 2);
        sViewsWithIds.put(R.id.imv_overlay, 3);
        sViewsWithIds.put(R.id.imv_scan_bar, 4);
        sViewsWithIds.put(R.id.tv_scan_title, 5);
        sViewsWithIds.put(R.id.imv_app_icon, 6);
        sViewsWithIds.put(R.id.tv_app_name, 7);
    }

    public ScanBinding(final DataBindingComponent bindingComponent, final View root) {
        // The last argument is the number of observed slots; onFieldChange handles slot 0 only.
        super(bindingComponent, root, 1);
        // invalidateAll at the end of the constructor replaces this placeholder with bit 2.
        this.mDirtyFlags = -1L;
        // The array has 8 slots, the root plus the seven id-mapped views. A view added to the
        // layout needs an id entry and a cast here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ScanBinding.sIncludes, ScanBinding.sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.appIconImage = (ImageView)bindings[6];
        this.overlayImage = (ImageView)bindings[3];
        this.scanBarImage = (ImageView)bindings[4];
        this.scanLineImage = (ImageView)bindings[2];
        this.snowImage = (ImageView)bindings[1];
        this.appNameText = (TextView)bindings[7];
        this.scanTitleText = (TextView)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ScanBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The tag check stops a view inflated from another layout from being bound here.
        if (!"layout/activity_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(final CoolingSummaryViewModel viewModel, final int fieldId) {
        // Only field 0 marks the binding dirty; other fields return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 8: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((CoolingSummaryViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the pending bits, which makes hasPendingBindings
        // false again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from invalidateAll or a field-0 notice until the next executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only records that a pass is due.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
