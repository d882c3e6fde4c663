/*
 * Binds one list row to an AppEntry and a click handler. setItem and setPresenter store their
 * value, set a dirty bit under the object's lock and request a rebind. executeBindings later takes
 * and clears the whole mask at once, then copies the entry's icon, name and package name into the
 * row's views. A tap on the card goes through the single callback to _internalCallbackOnClick,
 * which hands the tapped view and the current item to the presenter.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnerio.mvvmframework.adapter.ItemBinder;

import sm.booster.coolermaster.f.AppEntry;

public class CoolingHelpRowBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView summaryText;
    public final ImageView iconImage;
    private final CardView cardView;
    private ItemBinder mPresenter;
    // Dirty bits: 1 item, 2 presenter, 4 full rebind
    private long mDirtyFlags;
    private final TextView titleText;
    private AppEntry mItem;
    private final View.OnClickListener callback;

    public CoolingHelpRowBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // The -1 is only a placeholder: invalidateAll at the end of the constructor overwrites it
        // with bit 4 alone.
        this.mDirtyFlags = -1L;
        // mapBindings fills a 4-slot array from the layout's tagged views: slot 0 is the card, 1
        // the icon, 2 the summary text and 3 the title. The casts below must match those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, CoolingHelpRowBinding.sIncludes, CoolingHelpRowBinding.sViewsWithIds);
        this.iconImage = (ImageView)bindings[1];
        // Each tag was only needed so mapBindings could find the view, and it is cleared once the
        // reference is held.
        this.iconImage.setTag(null);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView)bindings[3];
        this.titleText.setTag(null);
        this.summaryText = (TextView)bindings[2];
        this.summaryText.setTag(null);
        this.setRootTag(root);
        // A single listener with source id 1 is built here and reused. It is attached to the card
        // only when executeBindings sees bit 4, which the constructor's invalidateAll provides.
        this.callback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public static CoolingHelpRowBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view whose tag names another layout is rejected with a RuntimeException here, before
        // any cast in mapBindings can fail.
        if (!"layout/cooling_help_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoolingHelpRowBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // Both fields are read at tap time, so a recycled row reports the item it holds now. A
        // null presenter drops the tap, and a null item is passed on as is.
        final AppEntry item = this.mItem;
        final ItemBinder presenter = this.mPresenter;
        if (presenter != null) {
            presenter.bindItem(callbackArg, item);
        }
    }

    public void setPresenter(final ItemBinder presenter) {
        this.mPresenter = presenter;
        // Only the dirty mask is guarded by the lock; the field itself is written before it.
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Ids 2 and 3 are the same variable ids that setVariable dispatches on.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(final AppEntry item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Unknown ids return false, so the caller can tell that the variable was not applied to
        // this layout.
        switch (variableId) {
            case 2: {
                this.setPresenter((ItemBinder)variable);
                return true;
            }
            case 3: {
                this.setItem((AppEntry)variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        Drawable iconImageAndroidDrawableIcon = null;
        String itemName = null;
        String itemPackageName = null;
        synchronized (this) {
            // The mask is copied and zeroed in one locked step. A setter that runs after this
            // point queues a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AppEntry item = this.mItem;
        // 0x5 is item bit 1 or full-rebind bit 4. A presenter change (bit 2) alone touches no
        // view, because the presenter is only read at tap time. With a null item the three locals
        // stay null and are still pushed to the views.
        if ((dirtyFlags & 0x5L) != 0x0L && item != null) {
            itemPackageName = item.getPackageName();
            iconImageAndroidDrawableIcon = item.getIcon();
            itemName = item.getName();
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageAndroidDrawableIcon);
            TextViewBindingAdapter.setText(this.titleText, itemName);
            TextViewBindingAdapter.setText(this.summaryText, itemPackageName);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.cardView.setOnClickListener(this.callback);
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
            // Plain assignment replaces any pending item or presenter bits. Bit 4 alone still
            // refreshes everything, because it is part of both 0x5 and 0x4.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
