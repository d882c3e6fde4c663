/*
 * Data-binding class for the cool-down layout. The constructor maps the tagged root and seven id'd
 * views into public fields. Pending work is tracked in a dirty bit mask. The class keeps no view
 * model and binds no expressions, so executeBindings only clears the mask. setVariable accepts id
 * 8 but stores nothing. Both bind and the constructor expect the root view of this layout.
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
import sm.booster.coolermaster.cooling.CoolDownViewModel;

public class ActivityCoolDownBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imvFan;
    public final ImageView imvSnow1;
    public final ImageView imvSnow2;
    public final ImageView imvSuccess;
    public final TextView tvKillProcess;
    public final TextView tvMessage;
    public final View vLight1;
    private final RelativeLayout root;
    /**
     * Starts with every bit set, which marks a new binding as dirty. The constructor then replaces
     * this with 2 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Each view id maps to its slot in the array built by mapBindings. Slot 0 is the root,
        // which is found by its tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_light_1, 1);
        sViewsWithIds.put(R.id.imv_success, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.tv_kill_process, 4);
        sViewsWithIds.put(R.id.imv_fan, 5);
        sViewsWithIds.put(R.id.imv_snow_1, 6);
        sViewsWithIds.put(R.id.imv_snow_2, 7);
    }

    public ActivityCoolDownBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 is the number of observable fields this binding can register, which matches local
        // field id 0 in onFieldChange.
        super(bindingComponent, view, 1);
        // Eight slots: the root at 0 and the seven id'd views at 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.imvFan = (ImageView) bindings[5];
        this.imvSnow1 = (ImageView) bindings[6];
        this.imvSnow2 = (ImageView) bindings[7];
        this.imvSuccess = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind has already checked. setRootTag then records this
        // binding on the root view.
        this.root.setTag(null);
        this.tvKillProcess = (TextView) bindings[4];
        this.tvMessage = (TextView) bindings[3];
        this.vLight1 = (View) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityCoolDownBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag passes. Any other tag, including null, makes equals
        // return false and the call throws.
        if ("layout/activity_cool_down_0".equals(view.getTag())) {
            return new ActivityCoolDownBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeViewModel(CoolDownViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks a change in the observed view model, which is registered as
                    // local field 0.
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    // sets a binding variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 8 returns true but the value is not stored. Every other id returns false.
            case 8:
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
                return onChangeViewModel((CoolDownViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, a pass only clears the mask. For example, the 2 set by
            // invalidateAll becomes 0.
            this.dirtyFlags = 0;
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
     * Bit 2 forces a full rebind; requestRebind() then schedules the pending pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
