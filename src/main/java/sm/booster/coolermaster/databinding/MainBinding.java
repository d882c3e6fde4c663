/*
 * Binds the main screen's CPU and memory arc gauges to a CoolingViewModel. setViewModel registers
 * the model in observed slot 0, so its change notices reach onFieldChange and then
 * onChangeViewModel, which turns the model's field ids into dirty bits. executeBindings takes the
 * mask under the lock and refreshes only the gauges whose bits are set, passing each value through
 * CoolingViewModel.updateArcProgress. The toolbar, temperature, message and ad views take no
 * values here and are exposed for the screen code to use directly.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.cooling.CoolingViewModel;

public class MainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AdView adView;
    public final ArcProgress cpuProgress;
    public final ArcProgress memoryProgress;
    public final TextView messageText;
    public final Toolbar toolbar;
    public final RelativeLayout tempLayout;
    public final TextView tempText;
    public final TextView tempUnitText;
    private CoolingViewModel mViewModel;
    // Dirty bits: 1 view model, 2 field 5, 4 field 4, 8 full rebind
    private long mDirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the view's slot in the array mapBindings returns. Slots 0 to 2 go to the
        // root and the two gauges, so these views take 3 to 8.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rlv_temp, 4);
        sViewsWithIds.put(R.id.tv_temp, 5);
        sViewsWithIds.put(R.id.tv_temp_unit, 6);
        sViewsWithIds.put(R.id.tv_message, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
    }

    public MainBinding(final DataBindingComponent bindingComponent, final View root) {
        // The last argument is the number of observed slots, matching the single slot 0 used by
        // setViewModel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The array has 9 slots: the root, the memory gauge in 1, the CPU gauge in 2, and 3 to 8
        // from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, MainBinding.sIncludes, MainBinding.sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.adView = (AdView)bindings[8];
        this.cpuProgress = (ArcProgress)bindings[2];
        this.cpuProgress.setTag(null);
        this.memoryProgress = (ArcProgress)bindings[1];
        this.memoryProgress.setTag(null);
        this.tempLayout = (RelativeLayout)bindings[4];
        this.toolbar = (Toolbar)bindings[3];
        this.messageText = (TextView)bindings[7];
        this.tempText = (TextView)bindings[5];
        this.tempUnitText = (TextView)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MainBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(final CoolingViewModel viewModel, final int fieldId) {
        // Field 0 means the whole model changed and sets bit 1, which refreshes both gauges.
        // Fields 5 and 4 set bits 2 and 4, which refresh only the memory gauge and only the CPU
        // gauge. Any other field returns false, so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 5: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 4: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    public void setViewModel(final CoolingViewModel viewModel) {
        // updateRegistration moves the observer from any earlier model to this one, so only the
        // current model's changes mark this binding dirty.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Id 8 is the variable id that setVariable maps back to this setter.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 8: {
                this.setViewModel((CoolingViewModel)variable);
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
                return this.onChangeViewModel((CoolingViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int memoryProgress = 0;
        int cpuProgress = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CoolingViewModel viewModel = this.mViewModel;
        // 0xF covers every bit; with none set, no value is read from the model.
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // 0xB = 1|2|8, so the memory gauge refreshes on a new model, on field 5 or on a full
            // rebind, but not on field 4. A null model leaves the value at 0.
            if ((dirtyFlags & 0xBL) != 0x0L && viewModel != null) {
                memoryProgress = viewModel.computeMemoryUsagePercent();
            }
            // 0xD = 1|4|8 drives the CPU gauge, which is fed from cpuUsagePercent. A null model
            // leaves it at 0.
            if ((dirtyFlags & 0xDL) != 0x0L && viewModel != null) {
                cpuProgress = viewModel.cpuUsagePercent;
            }
        }
        // Example: a change to field 4 sets only bit 4, so this branch runs and the memory gauge
        // keeps what it shows.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            CoolingViewModel.updateArcProgress(this.cpuProgress, cpuProgress);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            CoolingViewModel.updateArcProgress(this.memoryProgress, memoryProgress);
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
            // Bit 8 is part of both 0xB and 0xD, so a full rebind refreshes both gauges.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
