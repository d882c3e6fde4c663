/*
 * Binds the running-apps screen to a RunningAppsViewModel: four app icons, the list's adapter and
 * layout manager, a wave progress view and the action button. setViewModel registers the model in
 * observed slot 0. Its notices reach onChangeViewModel, where field 0 marks the whole model (bit
 * 1) and field 6 marks only the progress (bit 2). executeBindings snapshots and clears that mask
 * under the lock. It reapplies the icons and list setup for bit 1 or 4, and the wave progress for
 * any bit. A tap on the action button goes through the callback to _internalCallbackOnClick, which
 * calls killRunningApps on the current model.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;
import com.garberix.waveloadingview.WaveLoadingView;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.cooling.RunningAppsViewModel;

public class RunningListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button actionButton;
    public final ImageView firstIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView secondIcon;
    public final RecyclerView recyclerView;
    public final TextView messageText;
    public final RelativeLayout tempLayout;
    public final TextView tempText;
    public final TextView tempUnitText;
    public final Toolbar toolbar;
    public final TextView cpuStateText;
    public final RelativeLayout alreadyCoolLayout;
    public final TextView lastCoolDescText;
    public final LinearLayout lastCoolLayout;
    public final RelativeLayout descLayout;
    private RunningAppsViewModel mViewModel;
    // Dirty bits: 1 view model, 2 field 6, 4 full rebind
    private long mDirtyFlags;
    public final LinearLayout mainLayout;
    public final TextView killProcessText;
    public final WaveLoadingView waveView;
    private final RelativeLayout rootLayout;
    public final ImageView successImage;
    public final ImageView shadowImage;
    public final RelativeLayout topLayout;
    private final View.OnClickListener callback;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 7 hold the views that have binding expressions, so the views found only by id
        // are numbered from 8 to 22.
        sViewsWithIds.put(R.id.rlv_main, 8);
        sViewsWithIds.put(R.id.rlv_top, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.rlv_temp, 11);
        sViewsWithIds.put(R.id.tv_temp, 12);
        sViewsWithIds.put(R.id.tv_temp_unit, 13);
        sViewsWithIds.put(R.id.tv_cpu_state, 14);
        sViewsWithIds.put(R.id.rlv_desc, 15);
        sViewsWithIds.put(R.id.rlv_last_cool, 16);
        sViewsWithIds.put(R.id.tv_last_cool_desc, 17);
        sViewsWithIds.put(R.id.imv_shadow, 18);
        sViewsWithIds.put(R.id.rlv_already_cool, 19);
        sViewsWithIds.put(R.id.imv_success, 20);
        sViewsWithIds.put(R.id.tv_message, 21);
        sViewsWithIds.put(R.id.tv_kill_process, 22);
    }

    public RunningListBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observed slot, used by setViewModel's updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The array has 23 slots: root 0, wave 1, icons 2 to 5, list 6, button 7, and 8 to 22 from
        // the id map. The casts below must follow this layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, RunningListBinding.sIncludes, RunningListBinding.sViewsWithIds);
        this.actionButton = (Button)bindings[7];
        this.actionButton.setTag(null);
        this.firstIcon = (ImageView)bindings[2];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView)bindings[3];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView)bindings[4];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView)bindings[5];
        this.fourthIcon.setTag(null);
        this.shadowImage = (ImageView)bindings[18];
        this.successImage = (ImageView)bindings[20];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.alreadyCoolLayout = (RelativeLayout)bindings[19];
        this.descLayout = (RelativeLayout)bindings[15];
        this.lastCoolLayout = (LinearLayout)bindings[16];
        this.mainLayout = (LinearLayout)bindings[8];
        this.tempLayout = (RelativeLayout)bindings[11];
        this.topLayout = (RelativeLayout)bindings[9];
        this.recyclerView = (RecyclerView)bindings[6];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar)bindings[10];
        this.cpuStateText = (TextView)bindings[14];
        this.killProcessText = (TextView)bindings[22];
        this.lastCoolDescText = (TextView)bindings[17];
        this.messageText = (TextView)bindings[21];
        this.tempText = (TextView)bindings[12];
        this.tempUnitText = (TextView)bindings[13];
        this.waveView = (WaveLoadingView)bindings[1];
        this.waveView.setTag(null);
        this.setRootTag(root);
        // A single listener with source id 1 is built once. executeBindings attaches it to the
        // button only on a full rebind (bit 4).
        this.callback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public static RunningListBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_running_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunningListBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(final RunningAppsViewModel viewModel, final int fieldId) {
        // Field 0 sets bit 1 and redoes icons, list setup and wave. Field 6 sets bit 2 and redoes
        // only the wave. Other fields return false and request nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 6: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // The model is read at tap time, so a tap acts on whichever model is set then. With no
        // model the tap is ignored.
        final RunningAppsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.killRunningApps();
        }
    }

    public void setViewModel(final RunningAppsViewModel viewModel) {
        // Re-registering slot 0 moves the change observer to the new model, so notices from a
        // replaced model no longer mark this binding dirty.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Id 8 matches the case in setVariable.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 8: {
                this.setViewModel((RunningAppsViewModel)variable);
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
                return this.onChangeViewModel((RunningAppsViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        Drawable appIcon1 = null;
        HeaderFooterBindingAdapter adapter = null;
        Drawable appIcon2 = null;
        LinearLayoutManager layoutManager = null;
        int progress = 0;
        Drawable appIcon3 = null;
        Drawable appIcon4 = null;
        synchronized (this) {
            // The mask is copied and zeroed together under the lock, so a change arriving after
            // this point schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RunningAppsViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // 0x5 is model bit 1 or full-rebind bit 4. A progress-only change (bit 2) skips this
            // block, so createLayoutManager is not called and the adapter is not set again.
            if ((dirtyFlags & 0x5L) != 0x0L && viewModel != null) {
                appIcon1 = viewModel.appIcon1;
                adapter = viewModel.adapter;
                appIcon2 = viewModel.appIcon2;
                layoutManager = viewModel.createLayoutManager();
                appIcon3 = viewModel.appIcon3;
                appIcon4 = viewModel.appIcon4;
            }
            // progress is read for any dirty bit, so it follows field 6 as well as a new model.
            // With a null model it stays 0.
            if (viewModel != null) {
                progress = viewModel.progress;
            }
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.firstIcon, appIcon1);
            ImageViewBindingAdapter.setImageDrawable(this.secondIcon, appIcon2);
            ImageViewBindingAdapter.setImageDrawable(this.thirdIcon, appIcon3);
            ImageViewBindingAdapter.setImageDrawable(this.fourthIcon, appIcon4);
            // The adapter is set before the layout manager. With a null model both are set to
            // null, along with the four icons.
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Example: field 6 changes, the mask becomes 2, and only this call runs, with the
            // model's current progress.
            RunningAppsViewModel.setWaveProgress(this.waveView, progress);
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
            // Bit 4 lies in 0x4, 0x5 and 0x7, so one full rebind applies every view and attaches
            // the button listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
