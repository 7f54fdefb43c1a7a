/*
 * Declares the typed view handles and the view-model slot for the item_maneuver row, plus the
 * static entry points that create a binding for it. Each inflate overload hands
 * R.layout.item_maneuver to ViewDataBinding.inflateInternal, and bind hands it to
 * ViewDataBinding.bind, so the concrete binding that fills these fields is picked by layout id
 * rather than built here. The view fields are set once in the constructor; mVm is written by the
 * subclass's setVm and read back by getVm.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;
import com.brisato.blind.view.routesummary.ItemManeuverViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ItemManeuverBinding extends ViewDataBinding {
  public final ImageView action;

  public final RelativeLayout distanceContainer;

  public final RelativeLayout imageInstructionContainer;

  public final RelativeLayout instructionContainer;

  public final RelativeLayout maneuverContainer;

  /**
   * Holds the current view model; it stays null until setVm runs, and getVm returns it as stored.
   */
  public ItemManeuverViewModel mVm;

  public ItemManeuverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView action, RelativeLayout distanceContainer, RelativeLayout imageInstructionContainer,
      RelativeLayout instructionContainer, RelativeLayout maneuverContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.distanceContainer = distanceContainer;
    this.imageInstructionContainer = imageInstructionContainer;
    this.instructionContainer = instructionContainer;
    this.maneuverContainer = maneuverContainer;
  }

  /**
   * ItemManeuverBindingImpl stores the model, listens for its change notifications and schedules a
   * rebind of the row.
   */
  public abstract void setVm(ItemManeuverViewModel vm);

  public ItemManeuverViewModel getVm() {
    return mVm;
  }

  public static ItemManeuverBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, passing DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManeuverBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemManeuverBinding>inflateInternal(inflater, R.layout.item_maneuver, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, because root is null and attachToRoot is false, so the caller must
   * add the returned root view to a hierarchy itself.
   */
  public static ItemManeuverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManeuverBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemManeuverBinding>inflateInternal(inflater, R.layout.item_maneuver, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from item_maneuver, using the default binding
   * component.
   */
  public static ItemManeuverBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManeuverBinding bind(View view, Object bindingComponent) {
    return (ItemManeuverBinding)bind(bindingComponent, view, R.layout.item_maneuver);
  }
}
