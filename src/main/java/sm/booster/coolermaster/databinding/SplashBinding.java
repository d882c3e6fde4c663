/*
 * Locates the splash screen's fan frame, progress wheel, cool-down frame and title for the screen
 * code to use directly; no values are bound from a model. The constructor reads each view from the
 * slot the id map assigns it. onFieldChange passes slot-0 notices to onChangeViewModel, which only
 * sets bit 1, and executeBindings clears the mask without touching a view.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberix.progresswheel.ProgressWheel;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.cooling.CoolingStatusViewModel;

public class SplashBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout coolDownButtonFrame;
    public final TextView appNameText;
    private long mDirtyFlags;
    public final FrameLayout fanFrame;
    public final RelativeLayout rootLayout;
    public final ProgressWheel fanWheel;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these views take slots 1 to 4, which the constructor casts back
        // in the same order.
        sViewsWithIds.put(R.id.fl_fan, 1);
        sViewsWithIds.put(R.id.pw_fan, 2);
        sViewsWithIds.put(R.id.button_cpu_cool_down, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
    }

    public SplashBinding(final DataBindingComponent bindingComponent, final View root) {
        // The last argument is the number of observed slots, matching the slot 0 case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The array has 5 slots, the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, SplashBinding.sIncludes, SplashBinding.sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.coolDownButtonFrame = (FrameLayout)bindings[3];
        this.fanFrame = (FrameLayout)bindings[1];
        this.fanWheel = (ProgressWheel)bindings[2];
        this.appNameText = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static SplashBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The tag check fails fast if the view came from another layout.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(final CoolingStatusViewModel viewModel, final int fieldId) {
        switch (fieldId) {
            // Only field 0 sets a bit and asks for a rebind; other fields return false.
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
                return this.onChangeViewModel((CoolingStatusViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, a pass only clears the pending bits.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
