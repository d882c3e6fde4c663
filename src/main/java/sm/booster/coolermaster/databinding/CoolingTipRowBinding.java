/*
 * Binds one card row to an AppEntry. The setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then copies
 * the entry's icon, package name and name into the views. A tap on the card goes through the
 * generated OnClickListener into _internalCallbackOnClick, which hands the tapped view and the
 * current item to the presenter. The presenter is read only at click time, so replacing it changes
 * no view.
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

public class CoolingTipRowBinding
  extends ViewDataBinding
  implements OnClickListener.Listener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private AppEntry mItem;
  private ItemBinder mPresenter;
  // 0x1: item changed, 0x2: presenter changed, 0x4: full rebind
  private long mDirtyFlags = -1L;
  public final ImageView icon;
  private final CardView card;
  private final TextView title;
  public final TextView summary;
  private final View.OnClickListener clickListener;
  
  public CoolingTipRowBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // Collects 4 views from the root into an array. The casts below rely on slot 0 being the card,
    // 1 the icon, 2 the summary and 3 the title.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.icon = ((ImageView)bindings[1]);
    this.icon.setTag(null);
    this.card = ((CardView)bindings[0]);
    this.card.setTag(null);
    this.title = ((TextView)bindings[3]);
    this.title.setTag(null);
    this.summary = ((TextView)bindings[2]);
    this.summary.setTag(null);
    setRootTag(root);
    // Id 1 comes back as sourceId on each click; the callback ignores it because the card is the
    // only clickable view.
    this.clickListener = new OnClickListener(this, 1);
    // Marks a full rebind, so the first executeBindings fills every view and attaches the click
    // listener.
    invalidateAll();
  }
  
  public static CoolingTipRowBinding bind(View view, DataBindingComponent bindingComponent)
  {
    Object tag = view.getTag();
    // Only a root tagged for this layout is accepted. Any other tag, including null, throws
    // instead of casting views of the wrong type.
    if (!"layout/cooling_tip_row_0".equals(tag)) {
      throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
    return new CoolingTipRowBinding(bindingComponent, view);
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // Both fields are read at click time, so the presenter gets whichever item was set last,
    // possibly null. With no presenter the click is dropped.
    AppEntry item = this.mItem;
    
    ItemBinder presenter = this.mPresenter;
    
    if (presenter != null) {
      presenter.bindItem(view, item);
    }
  }
  
  public void setPresenter(ItemBinder Presenter)
  {
    this.mPresenter = Presenter;
    synchronized (this)
    {
      // executeBindings never tests bit 0x2, so setting the presenter updates no view; it only
      // matters at the next click.
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  public void setItem(AppEntry Item)
  {
    this.mItem = Item;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    switch (variableId)
    {
    // Ids 2 and 3 match the ids the setters pass to notifyPropertyChanged. A value of the wrong
    // type throws ClassCastException. Any other id returns false, so the caller can tell the
    // variable is not part of this layout.
    case 2: 
      setPresenter((ItemBinder)variable);
      break;
    case 3: 
      setItem((AppEntry)variable);
      break;
    default: 
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable is registered for this row, so field notifications never mark it dirty.
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setter that runs during this pass
      // sets fresh bits for the next pass and is not lost.
      this.mDirtyFlags = 0L;
    }
    AppEntry item = this.mItem;
    
    String itemName = null;
    Drawable iconDrawable = null;
    String itemPackageName = null;
    // Mask 0x5 covers an item change (0x1) or a full rebind (0x4). For example, flags of 0x2 alone
    // skip both blocks and leave the views as they are. A null item clears the icon and both texts
    // to null.
    if ((dirtyFlags & 0x5) != 0L) {
      if (item != null)
      {
        itemName = item.getName();
        
        iconDrawable = item.getIcon();
        

        itemPackageName = item.getPackageName();
      }
    }
    if ((dirtyFlags & 0x5) != 0L)
    {
      ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
      TextViewBindingAdapter.setText(this.title, itemPackageName);
      TextViewBindingAdapter.setText(this.summary, itemName);
    }
    // The listener is attached only on a full rebind, that is once after construction and again
    // after each invalidateAll.
    if ((dirtyFlags & 0x4) != 0L) {
      this.card.setOnClickListener(this.clickListener);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
}
