/*
 * Data-binding class for the help layout. It maps a tagged root, a tagged recycler view and two
 * id'd views (the toolbar and its container) into fields. It holds a HelpViewModel set through
 * variable id 8. A dirty bit mask records pending work: bit 1 is set by setViewModel or by a
 * change on the view model, and bit 2 by invalidateAll. Each executeBindings pass takes and clears
 * the mask, then gives the recycler view the view model's adapter and a layout manager. The root
 * view must carry this layout's tag.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.cooling.HelpViewModel;

public class ActivityHelpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout root;
    public final RelativeLayout rlvToolbar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    private HelpViewModel viewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ActivityHelpBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Four slots: the root at 0, the recycler view at 1 (found by its tag), and the two id'd
        // views at 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rlvToolbar = (RelativeLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityHelpBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, fails the equals check and throws.
        if ("layout/activity_help_0".equals(view.getTag())) {
            return new ActivityHelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeViewModel(HelpViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    public void setViewModel(HelpViewModel viewModel) {
        // Registering the view model as local field 0 lets its change events reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property 8 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(8);
        // Only schedules the pass. executeBindings reads the new view model later.
        super.requestRebind();
    }

    // sets a binding variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setViewModel((HelpViewModel) variable);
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
                return onChangeViewModel((HelpViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        HelpViewModel viewModel;
        HeaderFooterBindingAdapter adapter = null;
        synchronized (this) {
            // Copying and clearing the mask under the lock means that bits set during this pass
            // are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        LinearLayoutManager layoutManager = null;
        // The adapter and layout manager are read only when bit 1 or bit 2 is set and a view model
        // exists. For example, flags 1 with a view model read both values.
        if (!((dirtyFlags & 3L) == 0L || viewModel == null)) {
            adapter = viewModel.adapter;
            layoutManager = viewModel.createLayoutManager();
        }
        // When either bit is set, the recycler view is updated even if the values are null, which
        // clears its adapter and layout manager.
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

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means invalidate all, and it alone passes the mask of 3 in executeBindings().
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
