/*
 * Binds a running-app row to an AppStorageItem that it also observes. setItem registers the item
 * in observed slot 0, so the item's own change notifications return through onFieldChange and set
 * dirty bits just as the setters do. executeBindings then clears the bits and updates only the
 * views whose inputs changed: the checkbox for the selection, and the icon and two texts for the
 * item's data. Clicks on the container reach _internalCallbackOnClick, which passes the view and
 * the current item to the presenter.
 */
package sm.booster.coolermaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnerio.mvvmframework.adapter.ItemBinder;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.f.AppStorageItem;

public class RunningRowBinding
  extends ViewDataBinding
  implements OnClickListener.Listener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private ItemBinder mPresenter;
  private AppStorageItem mItem;
  // 0x1: item changed, 0x2: presenter changed, 0x4: item's checked state changed, 0x8: full rebind
  private long mDirtyFlags = -1L;
  public final AppCompatCheckBox checkBox;
  public final ImageView icon;
  private final RelativeLayout container;
  public final TextView title;
  public final TextView subtitle;
  public final View divider;
  private final View.OnClickListener clickListener;
  
  static
  {
    // Maps the divider's id to array slot 5 so mapBindings can place it. The divider takes no
    // bound value, and its tag is not cleared below.
    sViewsWithIds.put(R.id.v_divider, 5);
  }
  
  public RunningRowBinding(DataBindingComponent bindingComponent, View root)
  {
    // The last argument reserves one observed-field slot, which setItem uses for the item.
    super(bindingComponent, root, 1);
    // The six views sit in these slots: 0 container, 1 icon, 2 title, 3 subtitle, 4 checkbox, 5
    // divider.
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.checkBox = ((AppCompatCheckBox)bindings[4]);
    this.checkBox.setTag(null);
    this.icon = ((ImageView)bindings[1]);
    this.icon.setTag(null);
    this.container = ((RelativeLayout)bindings[0]);
    this.container.setTag(null);
    this.title = ((TextView)bindings[2]);
    this.title.setTag(null);
    this.subtitle = ((TextView)bindings[3]);
    this.subtitle.setTag(null);
    this.divider = ((View)bindings[5]);
    setRootTag(root);
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  public static RunningRowBinding bind(View view, DataBindingComponent bindingComponent)
  {
    Object tag = view.getTag();
    if (!"layout/running_row_0".equals(tag)) {
      throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
    return new RunningRowBinding(bindingComponent, view);
  }
  
  /**
   * Turns the observed item's property ids into dirty bits. Id 0 marks all item data dirty (0x1),
   * and id 1 marks only the checked state (0x4). Any other id is reported as unhandled and adds no
   * bit.
   */
  private boolean onFieldChange(AppStorageItem Item, int fieldId)
  {
    boolean fieldHandled = true;
    switch (fieldId)
    {
    case 0: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
      }
      break;
    case 1: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
      }
      break;
    default: 
      fieldHandled = false;
    }
    return fieldHandled;
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // Both fields are read when the click arrives. A null item is still passed on, and the click
    // is ignored when no presenter is set.
    ItemBinder presenter = this.mPresenter;
    
    AppStorageItem item = this.mItem;
    
    if (presenter != null) {
      presenter.bindItem(view, item);
    }
  }
  
  public void setPresenter(ItemBinder Presenter)
  {
    this.mPresenter = Presenter;
    synchronized (this)
    {
      // executeBindings never tests bit 0x2, so the presenter only takes effect at the next click.
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  public void setItem(AppStorageItem Item)
  {
    // Moves slot 0's observation to the new item, so a replaced item no longer marks this row
    // dirty. Passing null leaves nothing observed.
    updateRegistration(0, Item);
    
    this.mItem = Item;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    switch (variableId)
    {
    // Ids 2 and 7 mirror the ids the setters pass to notifyPropertyChanged; any other id returns
    // false.
    case 2: 
      setPresenter((ItemBinder)variable);
      break;
    case 7: 
      setItem((AppStorageItem)variable);
      break;
    default: 
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean localFieldVariableSet = true;
    switch (localFieldId)
    {
    // Only slot 0, the item, is ever registered, so any other slot is reported as unhandled.
    case 0: 
      localFieldVariableSet = onFieldChange((AppStorageItem)object, fieldId);
      break;
    default: 
      localFieldVariableSet = false;
    }
    return localFieldVariableSet;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      // The bits are copied and cleared under the lock, so changes made during this pass leave
      // bits for the next pass.
      this.mDirtyFlags = 0L;
    }
    boolean itemSelected = false;
    
    String itemSizeText = null;
    
    CharSequence itemLabel = null;
    Drawable iconDrawable = null;
    
    AppStorageItem item = this.mItem;
    // Mask 0xD is 0x1, 0x4 and 0x8 together, so any item, checked-state or full-rebind change
    // re-reads isSelected. The inner mask 0x9 leaves out 0x4. For example, after onFieldChange
    // with id 1 the flags are 0x4, so only the checkbox is updated and the label, size and icon
    // getters are skipped.
    if ((dirtyFlags & 0xD) != 0L)
    {
      if ((dirtyFlags & 0x9) != 0L) {
        if (item != null)
        {
          itemSizeText = item.getSizeText();
          
          itemLabel = item.getLabel();
          
          iconDrawable = item.getIcon();
        }
      }
      // A null item leaves itemSelected false, which unchecks the box.
      if (item != null) {
        itemSelected = item.isSelected();
      }
    }
    if ((dirtyFlags & 0xD) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
    }
    if ((dirtyFlags & 0x9) != 0L)
    {
      // These run for an item change or a full rebind; a null item clears the icon and both texts.
      ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
      TextViewBindingAdapter.setText(this.title, itemLabel);
      TextViewBindingAdapter.setText(this.subtitle, itemSizeText);
    }
    // The click listener is attached only on a full rebind, once after construction and again
    // after each invalidateAll.
    if ((dirtyFlags & 0x8) != 0L) {
      this.container.setOnClickListener(this.clickListener);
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
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
}
