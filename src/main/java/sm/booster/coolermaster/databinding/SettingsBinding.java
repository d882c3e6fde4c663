/*
 * Locates the settings screen's views, the toolbar, scroll view and four frames, each with an
 * image and texts, for the screen code to use directly; no values are bound from a model. The id
 * map assigns every view after the root a slot in the array mapBindings returns, and the
 * constructor casts each slot to its field. onFieldChange sends slot-0 notices to
 * onChangeViewModel, which only sets bit 1, and executeBindings just clears the dirty mask.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.cooling.CoolingInfoViewModel;

public class SettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final FrameLayout helpFrame;
    public final ImageView helpImage;
    public final TextView helpText;
    public final TextView helpNameText;
    public final FrameLayout moreAppFrame;
    public final ImageView moreAppImage;
    public final TextView moreAppText;
    public final TextView moreAppNameText;
    public final RelativeLayout toolbarLayout;
    public final FrameLayout rateUsFrame;
    public final ImageView rateUsImage;
    public final ScrollView scrollView;
    private long mDirtyFlags;
    public final TextView otherText;
    public final TextView rateText;
    public final Toolbar toolbar;
    public final TextView rateUsText;
    public final FrameLayout shareFrame;
    public final ImageView shareImage;
    public final TextView shareText;
    public final TextView shareNameText;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. These twenty entries fill slots 1 to 20 in layout order, and each
        // number must match an index read in the constructor.
        sViewsWithIds.put(R.id.rlv_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.tv_other, 4);
        sViewsWithIds.put(R.id.fl_rate_us, 5);
        sViewsWithIds.put(R.id.img_rate_us, 6);
        sViewsWithIds.put(R.id.tv_rate, 7);
        sViewsWithIds.put(R.id.tv_rate_us, 8);
        sViewsWithIds.put(R.id.fl_share, 9);
        sViewsWithIds.put(R.id.img_share, 10);
        sViewsWithIds.put(R.id.tv_share_name, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.fl_more_app, 13);
        sViewsWithIds.put(R.id.img_more_app, 14);
        sViewsWithIds.put(R.id.tv_more_app_name, 15);
        sViewsWithIds.put(R.id.tv_more_app, 16);
        sViewsWithIds.put(R.id.fl_help, 17);
        sViewsWithIds.put(R.id.img_help, 18);
        sViewsWithIds.put(R.id.tv_help_name, 19);
        sViewsWithIds.put(R.id.tv_help, 20);
    }

    public SettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        // The last argument is the number of observed slots; only slot 0 is handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // The constructor's invalidateAll replaces this placeholder with bit 2.
        this.mDirtyFlags = -1L;
        // The array has 21 slots, the root and the twenty id-mapped views. Adding a view needs a
        // new map entry here and a matching cast below, or the field stays unset.
        Object[] bindings = mapBindings(bindingComponent, root, 21, SettingsBinding.sIncludes, SettingsBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.helpFrame = (FrameLayout)bindings[17];
        this.moreAppFrame = (FrameLayout)bindings[13];
        this.rateUsFrame = (FrameLayout)bindings[5];
        this.shareFrame = (FrameLayout)bindings[9];
        this.helpImage = (ImageView)bindings[18];
        this.moreAppImage = (ImageView)bindings[14];
        this.rateUsImage = (ImageView)bindings[6];
        this.shareImage = (ImageView)bindings[10];
        this.toolbarLayout = (RelativeLayout)bindings[1];
        this.scrollView = (ScrollView)bindings[3];
        this.toolbar = (Toolbar)bindings[2];
        this.helpText = (TextView)bindings[20];
        this.helpNameText = (TextView)bindings[19];
        this.moreAppText = (TextView)bindings[16];
        this.moreAppNameText = (TextView)bindings[15];
        this.otherText = (TextView)bindings[4];
        this.rateText = (TextView)bindings[7];
        this.rateUsText = (TextView)bindings[8];
        this.shareText = (TextView)bindings[12];
        this.shareNameText = (TextView)bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static SettingsBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view inflated from another layout is rejected with a RuntimeException here.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(final CoolingInfoViewModel viewModel, final int fieldId) {
        // Field 0 sets bit 1 and returns true, which asks for a rebind. Any other field returns
        // false.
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
        // Notices from any slot other than 0 are ignored.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((CoolingInfoViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // No view takes a value, so a pass only resets the mask to 0.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or a field-0 notice until the next executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bit 1 with bit 2, which is enough for
            // hasPendingBindings to report work.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
